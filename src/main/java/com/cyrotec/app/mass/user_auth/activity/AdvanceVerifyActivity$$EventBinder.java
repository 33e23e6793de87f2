/*
 * Subscribes one AdvanceVerifyActivity to three Integer streams on the RxEvents bus, each chosen
 * by a string tag. Every value goes to the matching activity method through the Action1 classes
 * $1, $2 and $3. All three subscriptions are collected in one UnBinder, so whoever holds it can
 * release them together.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import rx.schedulers.Schedulers;

public final class AdvanceVerifyActivity$$EventBinder implements IEventBinder<AdvanceVerifyActivity> {

    @Override
    public UnBinder binding(AdvanceVerifyActivity arg) {
        return bindSubscriptions(arg);
    }

    public UnBinder bindSubscriptions(AdvanceVerifyActivity activity) {
        UnBinder rlt = new UnBinder();

        // Schedulers.immediate() runs each handler at once on the thread that emits the value. No
        // thread switch happens before the view updates inside the handlers.
        rlt.add(RxEvents.getInstance()
                .asObservable(Integer.class, new String[]{"onIsSetPswResult"})
                .observeOn(Schedulers.immediate())
                .subscribe(new AdvanceVerifyActivity$$EventBinder$1(this, activity)));

        rlt.add(RxEvents.getInstance()
                .asObservable(Integer.class, new String[]{"onGetReceivingBankCountResult"})
                .observeOn(Schedulers.immediate())
                .subscribe(new AdvanceVerifyActivity$$EventBinder$2(this, activity)));

        rlt.add(RxEvents.getInstance()
                .asObservable(Integer.class, new String[]{"showOcrNetworkStatus"})
                .observeOn(Schedulers.immediate())
                .subscribe(new AdvanceVerifyActivity$$EventBinder$3(this, activity)));

        return rlt;
    }
}
