/*
 * fetchFromCache posts this 500 ms after its no-network toast, to stop a refresh spinner that may
 * still be showing.
 */
package com.cyrotec.app.mass.user_auth.fragment;

class DynamicDBCacheFragment$2
    implements Runnable
{

    final DynamicDBCacheFragment fragment;

    DynamicDBCacheFragment$2(DynamicDBCacheFragment fragment)
    {
        this.fragment = fragment;
    }

    public void run()
    {
        if(fragment.refreshLayout.isRefreshing())
            fragment.refreshLayout.setRefreshing(false);
    }
}
