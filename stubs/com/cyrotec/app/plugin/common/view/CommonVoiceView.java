// Stand-in for the loading app's hold-to-talk voice button (recording is a device, not rebuilt):
// shows its text and keeps the peer it would send to; it records and sends nothing.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.manager.YmtBaseRecordManager;

public class CommonVoiceView extends TextView {
    private YmtBaseRecordManager.SendMessageCallback sendMessageCallback;
    private VoiceCallBack voiceCallBack;
    private long customerId;
    private String peerName;
    private String peerAvatar;

    public CommonVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSendMessageCallback(YmtBaseRecordManager.SendMessageCallback callback) {
        sendMessageCallback = callback;
    }

    public void setVoiceCallBack(VoiceCallBack callBack) {
        voiceCallBack = callBack;
    }

    public CommonVoiceView setCustomerId(long customerId) {
        this.customerId = customerId;
        return this;
    }

    public CommonVoiceView setPeerName(String peerName) {
        this.peerName = peerName;
        return this;
    }

    public CommonVoiceView setPeerAvatar(String peerAvatar) {
        this.peerAvatar = peerAvatar;
        return this;
    }

    public void create() {
        setContentDescription(peerName);
    }

    public void setVoiceText(String text) {
        setText(text);
    }

    public interface VoiceCallBack {
        /** Recording starts. */
        void start();
    }
}
