/*
 * Receives String values from the "action_dismiss_loading" bus stream and forwards each one to the
 * fragment's dismissLoading method. call hands the value straight to dispatchDismissLoading. The
 * fragment is reached through a WeakReference shared with the other two receivers, so the
 * subscription never keeps a finished fragment alive.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class VideoChannelPlayFragment$$EventBinder$3 implements Action1<String> {
    final VideoChannelPlayFragment$$EventBinder binder;
    final WeakReference fragmentRef;

    VideoChannelPlayFragment$$EventBinder$3(VideoChannelPlayFragment$$EventBinder binder, WeakReference weakReference) {
        this.binder = binder;
        this.fragmentRef = weakReference;
    }

    public void call(String value) {
        AppMethodBeat.i(12452);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/VideoChannelPlayFragment$$EventBinder$3", "rx");
        dispatchDismissLoading(value);
        AppMethodBeat.o(12452);
    }

    public void dispatchDismissLoading(String value) {
        AppMethodBeat.i(12451);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/VideoChannelPlayFragment$$EventBinder$3", "rx");
        // get() returns null once the fragment has been collected, and the event is then dropped
        // without error.
        VideoChannelPlayFragment fragment = (VideoChannelPlayFragment) this.fragmentRef.get();
        if (fragment != null) {
            fragment.dismissLoading(value);
        }
        AppMethodBeat.o(12451);
    }
}
