package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

class OcrAuthNotifyActivity$$EventBinder$2 implements Action1<Integer> {
    final OcrAuthNotifyActivity activity;
    final OcrAuthNotifyActivity$$EventBinder binder;

    OcrAuthNotifyActivity$$EventBinder$2(OcrAuthNotifyActivity$$EventBinder binder, OcrAuthNotifyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The stream is built with Integer.class, so every value is an Integer. Each
     * showOcrNetworkStatus event is forwarded to the activity.
     */
    public void call(Integer value) {
        notifyOcrNetworkStatus(value);
    }

    public void notifyOcrNetworkStatus(Integer param) {
        this.activity.showOcrNetworkStatus(param);
    }
}
