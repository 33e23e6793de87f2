/*
 * Error handler paired with $3 in the rx fetch. Any throwable stops the refresh spinner if it is
 * showing and clears loading, so the next scroll or pull can request again.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import rx.functions.Action1;

class DynamicListNewFragment$4 implements Action1<Throwable> {
    final DynamicListNewFragment fragment;

    public void call(Throwable throwable) {
        handleError(throwable);
    }

    DynamicListNewFragment$4(DynamicListNewFragment dynamicListNewFragment) {
        this.fragment = dynamicListNewFragment;
    }

    public void handleError(Throwable th) {
        if (this.fragment.refreshLayout != null && this.fragment.refreshLayout.isRefreshing()) {
            this.fragment.refreshLayout.setRefreshing(false);
        }
        this.fragment.loading = false;
    }
}
