/*
 * Binds a UserAuthApp to the RxEvents bus by subscribing to Intent events tagged
 * "action_deletePublishVideo". Delivery moves to an io-scheduler thread, and the returned UnBinder
 * holds the subscription.
 */
package com.cyrotec.app.mass.user_auth;

import android.content.Intent;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;

import rx.schedulers.Schedulers;

public final class UserAuthApp$$EventBinder implements IEventBinder<UserAuthApp> {
    public UnBinder binding(UserAuthApp object) {
        return this.bindEvents(object);
    }

    public UnBinder bindEvents(UserAuthApp app) {
        UnBinder unBinder = new UnBinder();
        // Held weakly so that the bus subscription alone does not keep the app object alive.
        WeakReference appRef = new WeakReference(app);
        unBinder.add(RxEvents.getInstance().asObservable(Intent.class, new String[]{"action_deletePublishVideo"}).observeOn(Schedulers.io()).subscribe(new UserAuthApp$$EventBinder$1(this, appRef)));
        return unBinder;
    }
}
