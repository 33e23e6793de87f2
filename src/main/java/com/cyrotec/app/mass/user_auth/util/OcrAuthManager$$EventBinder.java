/*
 * Subscribes an OcrAuthManager to String events tagged getAdvanceVerifyConfig on the RxEvents bus
 * and passes each one to handleVerifyConfig. The returned UnBinder holds the subscription so that
 * it can be released later.
 */
package com.cyrotec.app.mass.user_auth.util;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final  class OcrAuthManager$$EventBinder implements IEventBinder<OcrAuthManager> {
public UnBinder binding(OcrAuthManager target) {
    return this.bind(target);
}

public UnBinder bind(final OcrAuthManager host) {
    UnBinder unBinder = new UnBinder();
    // Schedulers.immediate runs the callback on whatever thread posts the event.
    unBinder.add(RxEvents.getInstance().asObservable(java.lang.String.class, new String[]{"getAdvanceVerifyConfig"}).observeOn(Schedulers.immediate()).subscribe(new  Action1<String>() {
        public void call(java.lang.String source) {
            host.handleVerifyConfig(source);
        }
    }));
    return unBinder;
}
}
