/*
 * Shows the 70-character limit toast for each message that CommentTextWatcher sends after cutting
 * the text; the message's contents are never read.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.os.Handler;
import android.os.Message;

import com.cyrotec.app.util.ToastUtil;

class ToastHandler extends Handler {

    final BCommentInputView outer;

    ToastHandler(BCommentInputView outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg!=null){
            ToastUtil.show("评论文字字数不能超过70字");
        }
    }
}
