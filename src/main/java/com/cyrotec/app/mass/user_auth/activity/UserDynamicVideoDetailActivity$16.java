/*
 * Passes the add-praise result flag to the activity's updatePraiseState, which alone updates the
 * praise state on screen.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user_auth.linstener.onAddPraiseSuccessLinstener;

class UserDynamicVideoDetailActivity$16 implements onAddPraiseSuccessLinstener {
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$16(UserDynamicVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddPraiseSuccess(boolean isAdded) {
        AppMethodBeat.i(9765);
        this.activity.updatePraiseState(isAdded);
        AppMethodBeat.o(9765);
    }
}
