/*
 * Subscribes a page to the app's RxEvents bus for the tcoin payment callback event and forwards
 * each posted order id to the page's onBuyResult. The returned UnBinder holds the subscription,
 * and the activity releases it when it finishes.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class UserDynamicInfoActivity$$EventBinder implements IEventBinder<UserDynamicInfoActivity> {
    @Override
    public UnBinder binding(UserDynamicInfoActivity target) {
        return bindActivity(target);
    }

    public UnBinder bindActivity(final UserDynamicInfoActivity activity) {
        final UnBinder binder = new UnBinder();
        // Holds the activity only weakly, so the live subscription does not keep a closed page
        // reachable; once it has been collected, events are ignored.
        final WeakReference<UserDynamicInfoActivity> reference = new WeakReference<>(activity);
        // Runs on the posting thread because of Schedulers.immediate().
        binder.add(RxEvents.getInstance().asObservable(String.class, "start_do_pay_with_tcoin_callback").observeOn(Schedulers.immediate()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity$$EventBinder$1", "rx");
                onPayResult(s);
            }

            public void onPayResult(String orderId) {
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity$$EventBinder$1", "rx");
                if (reference.get() != null) {
                    reference.get().onBuyResult(orderId);
                }
            }

        }));
        return binder;
    }
}
