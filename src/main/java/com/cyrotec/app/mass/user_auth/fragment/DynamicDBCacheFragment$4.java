/*
 * Error path for the fetchFromCache subscription. It stops the refresh spinner if one is running.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.functions.Action1;

class DynamicDBCacheFragment$4
    implements Action1<Throwable>
{

    final DynamicDBCacheFragment fragment;

    DynamicDBCacheFragment$4(DynamicDBCacheFragment fragment)
    {
        this.fragment = fragment;
    }

    public void call(Throwable obj)
    {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$4", "rx");
        onError(obj);
    }

    public void onError(Throwable throwable)
    {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$4", "rx");
        if(fragment.refreshLayout != null && fragment.refreshLayout.isRefreshing())
            fragment.refreshLayout.setRefreshing(false);
        // Without this reset, every later call to fetchFromCache or fetchFromNetwork would return
        // at its loading check.
        fragment.loading = false;
    }
}
