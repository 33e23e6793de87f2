/*
 * Receiver that lowers the comment count in commentNumView by one whenever an intent with the
 * activity's deleteCommentAction arrives.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.matrix.trace.core.AppMethodBeat;

class UserDynamicVideoDetailActivity$22 extends BroadcastReceiver {
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$22(UserDynamicVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(10352);
        // Other actions, a missing view or a missing tag leave the count untouched; the count is
        // read from the Integer tag, not from the text.
        if(this.activity.deleteCommentAction.equals(intent.getAction()) && this.activity.commentNumView != null && this.activity.commentNumView.getTag() != null) {
            int count = ((Integer)this.activity.commentNumView.getTag()).intValue();
            // The count never goes below zero: at 0 nothing changes, and going from 1 to 0 shows
            // the label text instead of "0".
            if(count > 0) {
                --count;
                this.activity.commentNumView.setText(count == 0 ? "评论" : ("" + count));
                this.activity.commentNumView.setTag(Integer.valueOf(count));
                AppMethodBeat.o(10352);
                return;
            }
        }

        AppMethodBeat.o(10352);
    }
}
