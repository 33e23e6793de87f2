/*
 * The same tab-header structure as the other channel tab, built from a separate layout, with a
 * different selected look. Selecting recolors the title between two color resources and also
 * clears the unread dot, while deselecting leaves the dot as it was. Callers drive the view
 * through setChannelTitle, isShowUnreadRed and isSelect after construction.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;

public class ChannelTadView extends FrameLayout {
    ImageView unreadDot;
    TextView titleView;
    ImageView lineView;

    public ChannelTadView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelTadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_channel_tab_layout, this);
        unreadDot = findViewById(R.id.iv_not_read);
        lineView = findViewById(R.id.iv_line);
        titleView = findViewById(R.id.tv_channel);
    }

    public void isShowUnreadRed(boolean show) {
        if (unreadDot != null) {
            unreadDot.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void isSelect(boolean isSelect) {
        if (lineView != null) {
            lineView.setVisibility(isSelect ? VISIBLE : View.INVISIBLE);
        }
        // Selecting a tab hides the dot, and a false argument never turns it back on, so callers
        // must call isShowUnreadRed(true) to show it again.
        if (isSelect) {
            isShowUnreadRed(false);
        }
        if (titleView != null) {
            // Only the color changes here; unlike the other tab view, the size and weight stay as
            // the layout set them.
            titleView.setTextColor(getResources().getColor(isSelect ? R.color.white : R.color.color_b3e6dc));
        }
    }

    public void setChannelTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

}
