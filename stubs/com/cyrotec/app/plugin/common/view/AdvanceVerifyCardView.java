// Stand-in for the loading app's advanced-verification step card: its order, its step (bank card,
// password, video) and its status (0 to do, 1 done, 2 locked), and the recorded video's
// description and preview.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdvanceVerifyCardView extends LinearLayout {
    private static final String[] TITLES = {"绑定银行卡", "设置支付密码", "录制本人视频"};
    private static final String[] STATUS = {"去完成", "已完成", "未开始"};
    private final TextView titleView;
    private final TextView descView;
    private final ImageView previewView;
    private int order;
    private int viewType;
    private int cardStatus;

    public AdvanceVerifyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        descView = new TextView(context);
        previewView = new ImageView(context);
        addView(titleView);
        addView(descView);
        addView(previewView);
    }

    public void setOrder(int order) {
        this.order = order;
        show();
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        show();
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
        show();
    }

    public void setVideoInfo(String videoPath, String previewUri) {
        descView.setText(TextUtils.isEmpty(videoPath) ? "" : "重新录制");
        previewView.setImageURI(TextUtils.isEmpty(previewUri) ? null : Uri.parse(previewUri));
    }

    public TextView getDescView() {
        return descView;
    }

    public ImageView getPreviewView() {
        return previewView;
    }

    private void show() {
        titleView.setText(order + ". " + TITLES[viewType] + "  " + STATUS[cardStatus]);
        setEnabled(cardStatus == 0);
    }
}
