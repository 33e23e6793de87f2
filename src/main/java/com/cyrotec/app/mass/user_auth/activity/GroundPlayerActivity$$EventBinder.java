/*
 * Subscribes a GroundPlayerActivity to four tagged events on the RxEvents bus and returns one
 * UnBinder holding all four subscriptions. Each subscription is a numbered Action1 class that
 * forwards the payload to one activity method. Three deliver on the publishing thread via
 * Schedulers.immediate(), while dismiss-loading is moved to the Android main thread. binding is
 * the IEventBinder entry point and simply delegates to bindEvents.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class GroundPlayerActivity$$EventBinder implements IEventBinder<GroundPlayerActivity> {

    @Override
    public UnBinder binding(final GroundPlayerActivity target) {
        return bindEvents(target);
    }

    public UnBinder bindEvents(final GroundPlayerActivity target) {
        UnBinder unBinder = new UnBinder();

        // All four actions share this one weak reference, so the bus subscriptions never keep the
        // activity reachable. Events that arrive after collection are dropped by the actions
        // themselves.
        WeakReference reference = new WeakReference<>(target);
        /**
         * {@link GroundPlayerActivity#showComment(String)}
         */
        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"action_show_comment_ground"}).observeOn(Schedulers.immediate()).subscribe(new GroundPlayerActivity$$EventBinder$1(this, reference)));

        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"action_show_more"}).observeOn(Schedulers.immediate()).subscribe(new GroundPlayerActivity$$EventBinder$2(this, reference)));

        // Only this event switches to AndroidSchedulers.mainThread(), so dismissLoading runs on
        // the UI thread whatever thread publishes it.
        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"action_dismiss_loading"}).observeOn(AndroidSchedulers.mainThread()).subscribe(new GroundPlayerActivity$$EventBinder$3(this, reference)));

        unBinder.add(RxEvents.getInstance().asObservable(Map.class, new String[]{"add_focus_callback"}).observeOn(Schedulers.immediate()).subscribe(new GroundPlayerActivity$$EventBinder$4(this, reference)));
        return unBinder;
    }
}
