package com.cyrotec.app.mass.user_auth.fragment;

class DynamicDBCacheFragment$2
    implements Runnable
{

    final DynamicDBCacheFragment fragment;

    DynamicDBCacheFragment$2(DynamicDBCacheFragment dynamicdbcachefragment)
    {
        fragment = dynamicdbcachefragment;
    }

    /**
     * Clears the spinner 500 ms after the offline check in fetchFromCache.
     */
    public void run()
    {
        if(fragment.refreshLayout.isRefreshing())
            fragment.refreshLayout.setRefreshing(false);
    }
}
