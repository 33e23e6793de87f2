/*
 * Subscribes a VideoChannelPlayFragment to three tags on the RxEvents bus and returns one UnBinder
 * that owns all three subscriptions. binding delegates to bindEvents, which creates the receivers
 * $1, $2 and $3 for the pay callback, show-comment and dismiss-loading tags.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;

import rx.schedulers.Schedulers;

public final class VideoChannelPlayFragment$$EventBinder implements IEventBinder<VideoChannelPlayFragment> {
    public UnBinder binding(VideoChannelPlayFragment activity) {
        AppMethodBeat.i(12516);
        UnBinder binding = bindEvents(activity);
        AppMethodBeat.o(12516);
        return binding;
    }

    public UnBinder bindEvents(VideoChannelPlayFragment activity) {
        AppMethodBeat.i(12515);
        UnBinder unBinder = new UnBinder();
        // One weak reference is shared by all three receivers, so the bus never holds the fragment
        // strongly; the caller must still unbind the returned UnBinder to end the subscriptions.
        WeakReference weakReference = new WeakReference(activity);
        // Schedulers.immediate() runs each receiver on the thread that posts the event, so the
        // fragment's UI work happens on the poster's thread.
        unBinder.add(RxEvents.getInstance().asObservable(Boolean.class, new String[]{"start_do_pay_with_tcoin_callback"}).observeOn(Schedulers.immediate()).subscribe(new VideoChannelPlayFragment$$EventBinder$1(this, weakReference)));
        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"action_show_comment"}).observeOn(Schedulers.immediate()).subscribe(new VideoChannelPlayFragment$$EventBinder$2(this, weakReference)));
        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"action_dismiss_loading"}).observeOn(Schedulers.immediate()).subscribe(new VideoChannelPlayFragment$$EventBinder$3(this, weakReference)));
        AppMethodBeat.o(12515);
        return unBinder;
    }
}
