/*
 * Subscribes an OcrAuthNotifyActivity to two tagged RxEvents streams and collects both
 * subscriptions in one UnBinder, so the caller can release them together.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import rx.schedulers.Schedulers;

public final class OcrAuthNotifyActivity$$EventBinder implements IEventBinder<OcrAuthNotifyActivity> {
    public UnBinder binding(OcrAuthNotifyActivity target) {
        return bindEvents(target);
    }

    public UnBinder bindEvents(OcrAuthNotifyActivity activity) {
        UnBinder unBinder = new UnBinder();
        // Boolean values tagged showOcrAuthResult and, on the next line, Integer values tagged
        // showOcrNetworkStatus are delivered on Schedulers.immediate, so on the emitting thread,
        // to the matching activity methods.
        unBinder.add(RxEvents.getInstance().asObservable(Boolean.class, new String[]{"showOcrAuthResult"}).observeOn(Schedulers.immediate()).subscribe(new OcrAuthNotifyActivity$$EventBinder$1(this, activity)));
        unBinder.add(RxEvents.getInstance().asObservable(Integer.class, new String[]{"showOcrNetworkStatus"}).observeOn(Schedulers.immediate()).subscribe(new OcrAuthNotifyActivity$$EventBinder$2(this, activity)));
        return unBinder;
    }
}
