/*
 * Receives the list read by the cache query in loadMoreFromCache and applies it on the activity's
 * UI thread through DynamicDBCacheFragment$11, because dataList and the adapter are touched there.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.List;

import rx.functions.Action1;

final class DynamicDBCacheFragment$$Lambda$2 implements Action1 {

    private final DynamicDBCacheFragment fragment;

    private DynamicDBCacheFragment$$Lambda$2(DynamicDBCacheFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(DynamicDBCacheFragment fragment) {
        return new DynamicDBCacheFragment$$Lambda$2(fragment);
    }

    public void call(Object o) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$$Lambda$2", "rx");
        // The raw result is cast to List. A null list reaches $11, which treats it as no more
        // data.
        fragment.getBaseActivity().runOnUiThread(new DynamicDBCacheFragment$11(fragment, (List) o));
    }
}
