/*
 * Forwards three named event-bus events to a LiveChannelFragment: a Boolean event to
 * onChannelRefresh and two String events to onFollowAdded and onFollowRemoved. bindFragment
 * subscribes once per event and collects every Subscription in one UnBinder, which the fragment
 * keeps and unbinds when it is torn down. Each handler reaches the fragment only through a
 * WeakReference, so the bus subscriptions do not keep a discarded fragment in memory.
 * Schedulers.immediate runs each handler on whatever thread posted the event.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Event Binder for Fragment LiveChannelFragment
 */
public final class LiveChannelFragment$$EventBinder implements IEventBinder<LiveChannelFragment> {

    @Override
    public UnBinder binding(LiveChannelFragment target) {
        // Delegates to bindFragment; the returned UnBinder is how the caller later cancels all
        // three subscriptions together.
        return bindFragment(target);
    }

    public UnBinder bindFragment(final LiveChannelFragment target) {
        final UnBinder unBinder = new UnBinder();

        final LiveChannelFragment _target = target;
        WeakReference<LiveChannelFragment> weakReference;
        // The anonymous handlers below hold only this weak reference, so each one checks get() and
        // skips delivery once the fragment has been collected.
        weakReference = new WeakReference<LiveChannelFragment>(_target);

        // The event name selects which bus stream this subscribes to, and Boolean.class sets the
        // type each event arrives as.
        unBinder.add(RxEvents.getInstance().asObservable(Boolean.class, new String[]{"start_do_pay_with_tcoin_callback"})
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1 <Boolean>(){
                        @Override
                        public void call(Boolean event) {
                            ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/LiveChannelFragment$$EventBinder$1", "rx");
                            // get() is read twice, so the fragment could in theory be collected
                            // between the null check and the call.
                            if (weakReference.get() != null) weakReference.get().onChannelRefresh(event);
                        }
                }));

        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"add_recommend_user"})
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1 <String>(){
                        @Override
                        public void call(String event) {
                            ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/LiveChannelFragment$$EventBinder$2", "rx");
                            if (weakReference.get() != null) weakReference.get().onFollowAdded(event);
                        }
                }));

        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"remove_recommend_user"})
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1 <String>(){
                        @Override
                        public void call(String event) {
                            ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/LiveChannelFragment$$EventBinder$3", "rx");
                            if (weakReference.get() != null) weakReference.get().onFollowRemoved(event);
                        }
                }));

        return unBinder;
    }
}
