/*
 * Subscribes a NewAgricultureActivity to the "publishing_switch_tab" tag on the RxEvents bus. Each
 * event is delivered on the Android main thread to the activity's publishingSwitchTab method. The
 * returned UnBinder holds the subscription so the caller can end it.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class NewAgricultureActivity$$EventBinder implements IEventBinder<NewAgricultureActivity> {

    @Override
    public UnBinder binding(final NewAgricultureActivity instance) {
        final UnBinder unBinder = new UnBinder();
        // The subscription keeps only a weak reference to the activity, so a live subscription
        // does not hold the activity in memory.
        final WeakReference<NewAgricultureActivity> referenceHolder = new WeakReference<NewAgricultureActivity>(instance);
        {
            // publishingSwitchTab binding
            String[] tags = {"publishing_switch_tab"};
            // The subscription is added to unBinder, so a single unbind call on the returned
            // object stops delivery.
            unBinder.add(RxEvents.getInstance()
                    .asObservable(Object.class, tags)

                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {

                        @Override
                        public void call(Object url) {
                            // Once the activity has been collected, the reference is empty and the
                            // event is dropped.
                            if (referenceHolder.get() != null) {
                                referenceHolder.get().publishingSwitchTab(url);
                            }
                        }
                    }));
        }
        return unBinder;
    }

}
