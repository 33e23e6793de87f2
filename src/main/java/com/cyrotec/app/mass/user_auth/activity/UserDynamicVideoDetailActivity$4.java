/*
 * Turns the sticky layout's slide gestures into video size changes on the enclosing activity:
 * sliding up expands the video and sliding down collapses it. Each callback is bracketed by
 * matching AppMethodBeat enter and exit calls.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user_auth.view.StickyLinearLayout;

class UserDynamicVideoDetailActivity$4 implements StickyLinearLayout.UpOrDown {
    final /* synthetic */ UserDynamicVideoDetailActivity this$0;

    UserDynamicVideoDetailActivity$4(UserDynamicVideoDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSlideUp() {
        AppMethodBeat.i(10508);
        this.this$0.expandVideo();
        AppMethodBeat.o(10508);
    }

    @Override
    public void onSlideDown() {
        AppMethodBeat.i(10509);
        this.this$0.collapseVideo();
        AppMethodBeat.o(10509);
    }
}
