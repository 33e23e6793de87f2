/*
 * Receives String values from the "action_show_comment" bus stream and forwards each one to the
 * fragment's showComment method. call hands the value straight to dispatchShowComment. The
 * fragment is reached through a WeakReference shared with the other two receivers, so the
 * subscription never keeps a finished fragment alive.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class VideoChannelPlayFragment$$EventBinder$2 implements Action1<String> {
    final VideoChannelPlayFragment$$EventBinder binder;
    final WeakReference fragmentRef;

    VideoChannelPlayFragment$$EventBinder$2(VideoChannelPlayFragment$$EventBinder binder, WeakReference weakReference) {
        this.binder = binder;
        this.fragmentRef = weakReference;
    }

    public void call(String value) {
        AppMethodBeat.i(12072);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/VideoChannelPlayFragment$$EventBinder$2", "rx");
        dispatchShowComment(value);
        AppMethodBeat.o(12072);
    }

    public void dispatchShowComment(String value) {
        AppMethodBeat.i(12071);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/VideoChannelPlayFragment$$EventBinder$2", "rx");
        // get() returns null once the fragment has been collected, and the event is then dropped
        // without error.
        VideoChannelPlayFragment fragment = (VideoChannelPlayFragment) this.fragmentRef.get();
        if (fragment != null) {
            fragment.showComment(value);
        }
        AppMethodBeat.o(12071);
    }
}
