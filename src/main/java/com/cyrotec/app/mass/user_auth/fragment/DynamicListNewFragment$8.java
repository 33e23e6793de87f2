/*
 * Posted 500 ms after loadBusinessCircleList finds no network; it stops the refresh spinner if it
 * is still running, since no request was sent.
 */
package com.cyrotec.app.mass.user_auth.fragment;

class DynamicListNewFragment$8 implements Runnable {
    final DynamicListNewFragment fragment;

    DynamicListNewFragment$8(DynamicListNewFragment dynamicListNewFragment) {
        this.fragment = dynamicListNewFragment;
    }

    @Override
    public void run() {
        if (this.fragment.refreshLayout.isRefreshing()) {
            this.fragment.refreshLayout.setRefreshing(false);
        }
    }
}
