/*
 * Registers two string events on the shared RxEvents bus for a UserClassifyDynamicActivity and
 * sends each payload to a matching activity method. binding simply delegates to bindEvents. Each
 * subscription reaches the activity only through one shared WeakReference, so the bus does not
 * hold it strongly. Both subscriptions go into one UnBinder, which the caller keeps and uses to
 * unsubscribe them together.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class UserClassifyDynamicActivity$$EventBinder implements IEventBinder<UserClassifyDynamicActivity> {

    @Override
    public UnBinder binding(UserClassifyDynamicActivity target) {
        return bindEvents(target);
    }

    public UnBinder bindEvents(UserClassifyDynamicActivity target) {

        // Both anonymous actions capture this reference rather than the target. If the activity
        // has been collected, each handler returns without doing anything.
        final WeakReference<UserClassifyDynamicActivity> reference = new WeakReference<UserClassifyDynamicActivity>(target);
        final UnBinder unBinder = new UnBinder();
        RxEvents rxEvents = RxEvents.getInstance();

        // Schedulers.immediate runs the action on whatever thread emits the "i_know" event, so the
        // activity method runs on that thread too.
        unBinder.add(rxEvents.asObservable(String.class, "i_know")
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/UserClassifyDynamicActivity$$EventBinder$1", "rx");

                        dispatchIKnow(result);
                    }

                    void dispatchIKnow(String result) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/UserClassifyDynamicActivity$$EventBinder$1", "rx");
                        // A null result means the activity has already been garbage-collected, so
                        // the event is dropped.
                        UserClassifyDynamicActivity activity = reference.get();
                        if (activity == null) {
                            return;
                        }

                        activity.dialogConfirmIKnow(result);
                    }
                }));
        // Works the same as the "i_know" subscription, but forwards the "write_on_phone" payload
        // to dialogConfirmWritePhone.
        unBinder.add(rxEvents.asObservable(String.class, "write_on_phone")
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/UserClassifyDynamicActivity$$EventBinder$2", "rx");

                        dispatchWritePhone(s);
                    }

                    void dispatchWritePhone(String s) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/UserClassifyDynamicActivity$$EventBinder$2", "rx");
                        UserClassifyDynamicActivity activity = reference.get();
                        if (activity == null) {
                            return;
                        }

                        activity.dialogConfirmWritePhone(s);
                    }
                }));
        // The caller must keep this UnBinder and unbind it, or both subscriptions stay on the bus.
        return unBinder;
    }
}
