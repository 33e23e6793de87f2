/*
 * Subscribes a fragment to Boolean events tagged "start_do_pay_with_tcoin_callback" on the app's
 * RxJava event bus. It returns an UnBinder that holds the subscription, and unbind() on that
 * UnBinder ends it.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;

import rx.schedulers.Schedulers;

public final class VideoChannelNormalFragment$$EventBinder implements IEventBinder<VideoChannelNormalFragment> {
    public UnBinder binding(VideoChannelNormalFragment object) {
        return bindEvents(object);
    }

    public UnBinder bindEvents(VideoChannelNormalFragment target) {
        UnBinder unBinder = new UnBinder();
        WeakReference reference = new WeakReference(target);
        unBinder.add(RxEvents.getInstance()
                .asObservable(Boolean.class, new String[]{"start_do_pay_with_tcoin_callback"})
                .observeOn(Schedulers.immediate())
                .subscribe(new VideoChannelNormalFragment$$EventBinder$1(this, reference)));
        return unBinder;
    }
}
