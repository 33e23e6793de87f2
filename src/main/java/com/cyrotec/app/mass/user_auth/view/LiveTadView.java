/*
 * Draws a tab header with a title, an underline shown when the tab is selected, and an unread red
 * dot; callers toggle these through the three setters after construction.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;

public class LiveTadView extends FrameLayout {

    ImageView unreadRedDot;
    ImageView lineView;
    TextView channelTextView;

    public LiveTadView(Context context) {
        super(context);
        initView(context);
    }

    public LiveTadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_live_tab_layout, this);
        unreadRedDot = findViewById(R.id.iv_not_read);
        lineView = findViewById(R.id.iv_line);
        channelTextView = findViewById(R.id.tv_channel);
    }

    /**
     * INVISIBLE rather than GONE keeps the dot's space, so the tab layout does not shift when the
     * dot toggles. The null check covers a layout lacking iv_not_read.
     */
    public void isShowUnreadRed(boolean isShow) {
        if (unreadRedDot != null) {
            unreadRedDot.setVisibility(isShow ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * A selected tab gets the underline and white text; an unselected one hides the underline,
     * keeping its space, and uses color_b3ffffff.
     */
    public void isSelect(boolean isSelect) {
        if (lineView != null) {
            lineView.setVisibility(isSelect ? VISIBLE : INVISIBLE);
        }

        if (channelTextView != null) {
            channelTextView.setTextColor(getResources().getColor(isSelect ? R.color.white : R.color.color_b3ffffff));
        }
    }

    public void setChannelTitle(String channelTitle) {
        if (channelTextView != null) {
            channelTextView.setText(channelTitle);
        }
    }
}
