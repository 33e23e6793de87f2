/*
 * Sends the text in the comment box when the send button is tapped, after a repeat-tap check and a
 * tracking event.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.StatServiceUtil;

class SendClickListener implements View.OnClickListener {

    final BCommentInputView outer;

    SendClickListener(BCommentInputView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
            LocalLog.log(v);
            // A tap within 1000 ms of the last one, as OnSingleClickListenerUtil judges it, is
            // dropped before the event is tracked.
            if (OnSingleClickListenerUtil.isQuickDoubleClick(1000)){
                return;
            }
            StatServiceUtil.trackEvent("dynamic_list_comment_publish", "function", "click");
                if (!TextUtils.isEmpty(outer.inputEditText.getText())) {
                    // sendComment does the trim, the login check and the request.
                    outer.sendComment(outer.inputEditText.getText().toString());
                }
    }
}
