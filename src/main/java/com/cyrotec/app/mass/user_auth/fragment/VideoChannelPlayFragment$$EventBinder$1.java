/*
 * Receives Boolean values from the "start_do_pay_with_tcoin_callback" bus stream and forwards each
 * one to the fragment's onevent method. call hands the value straight to dispatchPayEvent. The
 * fragment is reached through a WeakReference shared with the other two receivers, so the
 * subscription never keeps a finished fragment alive.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class VideoChannelPlayFragment$$EventBinder$1 implements Action1<Boolean> {
    final VideoChannelPlayFragment$$EventBinder binder;
    final WeakReference fragmentRef;

    VideoChannelPlayFragment$$EventBinder$1(VideoChannelPlayFragment$$EventBinder binder, WeakReference weakReference) {
        this.binder = binder;
        this.fragmentRef = weakReference;
    }

    public void call(Boolean result) {
        AppMethodBeat.i(12163);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/VideoChannelPlayFragment$$EventBinder$1", "rx");
        dispatchPayEvent(result);
        AppMethodBeat.o(12163);
    }

    public void dispatchPayEvent(Boolean value) {
        AppMethodBeat.i(12162);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/VideoChannelPlayFragment$$EventBinder$1", "rx");
        // get() returns null once the fragment has been collected, and the value is then dropped
        // without error.
        VideoChannelPlayFragment fragment = (VideoChannelPlayFragment) this.fragmentRef.get();
        if (fragment != null) {
            fragment.onevent(value);
        }
        AppMethodBeat.o(12162);
    }
}
