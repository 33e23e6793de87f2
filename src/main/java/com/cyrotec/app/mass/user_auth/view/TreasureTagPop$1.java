/*
 * Handler that shows a toast about the 30-Chinese-character length limit for a message whose what
 * is 0, ignoring null and any other message beyond the base handling.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.os.Handler;
import android.os.Message;

import com.cyrotec.app.util.ToastUtil;

/**
 * Shows the length-limit hint when a message with what == 0 arrives.
 */
class TreasureTagPop$1 extends Handler {
    final TreasureTagPop pop;

    TreasureTagPop$1(TreasureTagPop pop) {
        this.pop = pop;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg != null && msg.what == 0) {
            ToastUtil.show("最多支持30个汉字长度");
        }
    }
}
