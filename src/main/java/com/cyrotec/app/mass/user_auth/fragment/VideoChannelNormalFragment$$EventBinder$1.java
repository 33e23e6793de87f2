/*
 * Forwards a Boolean bus event to the fragment's onPayCallback. The fragment is reached only
 * through a weak reference, so the subscription does not keep it alive, and the event is dropped
 * once the fragment has been collected.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class VideoChannelNormalFragment$$EventBinder$1 implements Action1<Boolean> {
    final VideoChannelNormalFragment$$EventBinder binder;
    final WeakReference fragmentRef;

    VideoChannelNormalFragment$$EventBinder$1(VideoChannelNormalFragment$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.fragmentRef = reference;
    }

    public void call(Boolean o) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/VideoChannelNormalFragment$$EventBinder$1","rx");
        // The payload must be a Boolean or the call throws ClassCastException.
        handlePayCallback(o);
    }

    public void handlePayCallback(Boolean isPayed) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/VideoChannelNormalFragment$$EventBinder$1","rx");
        // get() returns null after the fragment has been garbage-collected, and the null check
        // then turns the event into a no-op.
        VideoChannelNormalFragment fragment = (VideoChannelNormalFragment) fragmentRef.get();
        if (fragment != null) {
            fragment.onPayCallback(isPayed);
        }

    }
}
