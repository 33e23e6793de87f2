/*
 * Subscribes a TreasureDetailViewPagerActivity to three tagged event streams on the RxEvents bus
 * and returns one UnBinder that collects all three subscriptions so they can be released together.
 * binding only delegates to bindEvents. Each subscriber reaches the activity through one shared
 * weak reference and forwards its payload to onevent, showComment or dismissLoading. Because only
 * the weak reference is captured, the bus subscriptions do not keep the activity reachable.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class TreasureDetailViewPagerActivity$$EventBinder implements IEventBinder<TreasureDetailViewPagerActivity> {
    @Override
    public UnBinder binding(TreasureDetailViewPagerActivity target) {
        AppMethodBeat.i(9579);
        UnBinder bindEvents = bindEvents(target);
        AppMethodBeat.o(9579);
        return bindEvents;
    }

    public UnBinder bindEvents(final TreasureDetailViewPagerActivity target) {
        AppMethodBeat.i(9578);
        UnBinder unBinder = new UnBinder();
        // Shared by all three subscribers; once the activity has been collected, events still
        // arrive but the null checks drop them.
        final WeakReference<TreasureDetailViewPagerActivity> reference = new WeakReference<TreasureDetailViewPagerActivity>(target);
        // Boolean payload on the "start_do_pay_with_tcoin_callback" tag goes to onevent;
        // Schedulers.immediate() runs the handler on whatever thread emits the event, with no
        // thread switch.
        unBinder.add(RxEvents.getInstance().asObservable(Boolean.class, new String[]{"start_do_pay_with_tcoin_callback"})
                .observeOn(Schedulers.immediate()).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean data) {
                        AppMethodBeat.i(9586);
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/TreasureDetailViewPagerActivity$$EventBinder$1", "rx");
                        handleEvent(data);
                        AppMethodBeat.o(9586);
                    }

                    // call and handleEvent both report to ThreadMonitor before delivery, so one
                    // event is reported twice.
                    public void handleEvent(Boolean data) {
                        AppMethodBeat.i(9585);
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/TreasureDetailViewPagerActivity$$EventBinder$1", "rx");
                        // Delivers only while the activity is still reachable.
                        if (reference.get() != null) {
                            reference.get().onevent(data);
                        }
                        AppMethodBeat.o(9585);
                    }
                }));
        // Uses the activity's public constant, so this tag stays in step with the @Receive
        // annotation on showComment.
        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{TreasureDetailViewPagerActivity.ACTION_SHOW_COMMENT})
                .observeOn(Schedulers.immediate()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        AppMethodBeat.i(10001);
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/TreasureDetailViewPagerActivity$$EventBinder$2", "rx");
                        handleEvent(data);
                        AppMethodBeat.o(10001);
                    }

                    public void handleEvent(String data) {
                        AppMethodBeat.i(10000);
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/TreasureDetailViewPagerActivity$$EventBinder$2", "rx");
                        if (reference.get() != null) {
                            reference.get().showComment(data);
                        }
                        AppMethodBeat.o(10000);
                    }
                }));
        // Same literal as the activity's private ACTION_DISMISS_LOADING, which is why it is
        // repeated here rather than referenced.
        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"action_dismiss_loading"})
                .observeOn(Schedulers.immediate()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        AppMethodBeat.i(10061);
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/TreasureDetailViewPagerActivity$$EventBinder$3", "rx");
                        handleEvent(data);
                        AppMethodBeat.o(10061);
                    }

                    public void handleEvent(String data) {
                        AppMethodBeat.i(10060);
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/TreasureDetailViewPagerActivity$$EventBinder$3", "rx");
                        if (reference.get() != null) {
                            reference.get().dismissLoading(data);
                        }
                        AppMethodBeat.o(10060);
                    }
                }));
        AppMethodBeat.o(9578);
        return unBinder;
    }
}
