/*
 * Subscribes a HeadLineActivity to four RxEvents topics and returns the subscriptions in one
 * UnBinder, which the caller must keep and release to stop delivery. binding casts its Object
 * argument, so it accepts only a HeadLineActivity. Each subscription wraps the same weak reference
 * in its own numbered Action1 relay, which calls back into the activity.
 * observeOn(Schedulers.immediate()) runs each callback on whatever thread posts the event.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class HeadLineActivity$$EventBinder implements IEventBinder
{
    @Override
    public UnBinder binding(final Object source) {
        return this.bindEvents((HeadLineActivity)source);
    }
    
    public UnBinder bindEvents(final HeadLineActivity source) {
        final UnBinder unBinder = new UnBinder();
        // All four relays share this one weak reference, so no subscription keeps the activity
        // from being garbage collected.
        final WeakReference<HeadLineActivity> weakReference = new WeakReference<HeadLineActivity>(source);
        unBinder.add(RxEvents.getInstance().asObservable(PublishActionEntity.class, new String[] { "action_init_publish_button" }).observeOn(Schedulers.immediate()).subscribe((Action1<? super PublishActionEntity>)new HeadLineActivity$$EventBinder$1(this, (WeakReference)weakReference)));
        unBinder.add(RxEvents.getInstance().asObservable(PublishActionEntity.class, new String[] { "action_init_hot_spot" }).observeOn(Schedulers.immediate()).subscribe((Action1<? super PublishActionEntity>)new HeadLineActivity$$EventBinder$2(this, (WeakReference)weakReference)));
        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[] { "com.cyrotec.app.mass.ymt_main_CANCEL_RED" }).observeOn(Schedulers.immediate()).subscribe((Action1<? super String>)new HeadLineActivity$$EventBinder$3(this, (WeakReference)weakReference)));
        unBinder.add(RxEvents.getInstance().asObservable(Integer.class, new String[] { "action_set_unread_num" }).observeOn(Schedulers.immediate()).subscribe((Action1<? super Integer>)new HeadLineActivity$$EventBinder$4(this, (WeakReference)weakReference)));
        return unBinder;
    }
}
