/*
 * Subscribes one BusinessAuthActivity to five String event tags on the shared RxEvents bus. Each
 * tag gets its own Action1 class, which calls the matching activity method. Every subscription is
 * added to a single UnBinder, which is returned so the caller holds them all together. Each
 * subscription uses observeOn(Schedulers.immediate()), so a handler runs on whichever thread posts
 * the event.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import rx.schedulers.Schedulers;

public final class BusinessAuthActivity$$EventBinder implements IEventBinder<BusinessAuthActivity> {

    @Override
    public UnBinder binding(BusinessAuthActivity target) {
        // This is the IEventBinder entry point and only delegates, so the tags are wired up in
        // bindActivity.
        return bindActivity(target);
    }

    public UnBinder bindActivity(final BusinessAuthActivity activity) {

        // One UnBinder collects all five subscriptions, so they share a single lifetime.
        final UnBinder unBinder = new UnBinder();

        // Binder for begin Auth
        unBinder.add(RxEvents.getInstance().asObservable(java.lang.String.class, new String[]{"start_auth"})
                .observeOn(Schedulers.immediate())
                .subscribe(new BusinessAuthActivity$$EventBinder$1(this, activity)));
        // Binder for legal person Auth
        unBinder.add(RxEvents.getInstance().asObservable(java.lang.String.class, new String[]{"legal_persion_auth"})
                .observeOn(Schedulers.immediate())
                .subscribe(new BusinessAuthActivity$$EventBinder$2(this, activity)));
        // Binder for not legal person Auth
        unBinder.add(RxEvents.getInstance().asObservable(java.lang.String.class, new String[]{"not_legal_persion_auth"})
                .observeOn(Schedulers.immediate())
                .subscribe(new BusinessAuthActivity$$EventBinder$3(this, activity)));
        // Binder for submitting Auth with legal person
        unBinder.add(RxEvents.getInstance().asObservable(java.lang.String.class, new String[]{"submit_auth_width_legal"})
                .observeOn(Schedulers.immediate())
                .subscribe(new BusinessAuthActivity$$EventBinder$4(this, activity)));
        // Binder for submitting Auth with not legal person
        unBinder.add(RxEvents.getInstance().asObservable(java.lang.String.class, new String[]{"submit_auth_width_not_legal"})
                .observeOn(Schedulers.immediate())
                .subscribe(new BusinessAuthActivity$$EventBinder$5(this, activity)));

        // All five subscriptions are already active when this returns.
        return unBinder;

    }
}
