/*
 * fetchFromNetwork posts this 500 ms after its no-network toast, to stop a refresh spinner that
 * may still be showing.
 */
package com.cyrotec.app.mass.user_auth.fragment;

class DynamicDBCacheFragment$8
    implements Runnable
{

    final DynamicDBCacheFragment fragment;

    DynamicDBCacheFragment$8(DynamicDBCacheFragment fragment)
    {
        this.fragment = fragment;
    }

    public void run()
    {
        if(fragment.refreshLayout.isRefreshing())
            fragment.refreshLayout.setRefreshing(false);
    }
}
