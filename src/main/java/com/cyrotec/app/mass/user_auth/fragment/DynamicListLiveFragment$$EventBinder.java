/*
 * Subscribes a DynamicListLiveFragment to three bus events and forwards each payload to the
 * matching fragment method: a Boolean pay result goes to onPayResult, and a String type goes to
 * onAddRecommendUser or onRemoveRecommendUser. All three subscriptions go into one UnBinder, which
 * the caller must unbind to stop delivery.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 订阅事件的包装类
 */
public final class DynamicListLiveFragment$$EventBinder implements IEventBinder<DynamicListLiveFragment> {

    /**
     * Delegates to bindEvents, so the interface entry point and the public method return the same
     * kind of UnBinder.
     */
    @Override
    public UnBinder binding(DynamicListLiveFragment host) {
        return bindEvents(host);
    }

    public UnBinder bindEvents(DynamicListLiveFragment host) {
        UnBinder unBinder = new UnBinder();

        // The subscribers hold only a weak reference, so a pending subscription does not keep a
        // discarded fragment reachable.
        final WeakReference<DynamicListLiveFragment> wrf = new WeakReference<DynamicListLiveFragment>(host);

        // Schedulers.immediate runs the handler on whichever thread posted the event, with no
        // thread switch.
        unBinder.add(RxEvents.getInstance().asObservable(Boolean.class, new String[]{"start_do_pay_with_tcoin_callback"})
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        dispatchPayResult(aBoolean);
                    }

                    private void dispatchPayResult(Boolean aBoolean) {
                        // Events that arrive after the fragment has been collected are ignored.
                        if (wrf.get() != null) {
                            wrf.get().onPayResult(aBoolean);
                        }
                    }
                }));

        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"add_recommend_user"})
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        dispatchAddUser(s);
                    }

                    private void dispatchAddUser(String s) {
                        if (wrf.get() != null) {
                            wrf.get().onAddRecommendUser(s);
                        }
                    }
                }));

        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"remove_recommend_user"})
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        dispatchRemoveUser(s);
                    }

                    private void dispatchRemoveUser(String s) {
                        if (wrf.get() != null) {
                            wrf.get().onRemoveRecommendUser(s);
                        }
                    }
                }));

        // The caller owns this UnBinder and must unbind it when the fragment goes away.
        return unBinder;
    }
}
