/*
 * Logs each click on the comment text box and passes it on to the view's commentClickListener, if
 * showWithInfo has set one.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;

class InputClickListener implements View.OnClickListener {

    final BCommentInputView outer;

    InputClickListener(BCommentInputView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
            LocalLog.log(v);
        if (outer.commentClickListener != null) {
            outer.commentClickListener.onCommentClick();
        }
    }
}
