package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

class OcrAuthNotifyActivity$$EventBinder$1 implements Action1<Boolean> {
    final OcrAuthNotifyActivity activity;
    final OcrAuthNotifyActivity$$EventBinder binder;

    OcrAuthNotifyActivity$$EventBinder$1(OcrAuthNotifyActivity$$EventBinder binder, OcrAuthNotifyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The stream is built with Boolean.class, so every value is a Boolean. Each showOcrAuthResult
     * event is forwarded to the activity.
     */
    public void call(Boolean value) {
        notifyOcrAuthResult(value);
    }

    public void notifyOcrAuthResult(Boolean param) {
        this.activity.showOcrAuthResult(param);
    }
}
