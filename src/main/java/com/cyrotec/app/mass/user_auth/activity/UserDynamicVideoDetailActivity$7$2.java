/*
 * Praise callback handed to the comment input when replying. It passes the added-or-removed flag
 * straight to the enclosing activity's updatePraiseState, so the praise display follows the
 * result.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user_auth.linstener.onAddPraiseSuccessLinstener;

class UserDynamicVideoDetailActivity$7$2 implements onAddPraiseSuccessLinstener {
    final /* synthetic */ UserDynamicVideoDetailActivity$7 this$1;

    UserDynamicVideoDetailActivity$7$2(UserDynamicVideoDetailActivity$7 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onPraiseAdded(boolean isAdd) {
        AppMethodBeat.i(9996);
        this.this$1.this$0.updatePraiseState(isAdd);
        AppMethodBeat.o(9996);
    }
}
