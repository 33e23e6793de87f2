/*
 * Tab view for a video tag list. It inflates one layout into itself and offers setters that toggle
 * an unread marker and a selection line and set the channel title. Both constructors run the same
 * inflation, so the child views are looked up before any setter can run.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;

public class VideoTagListTabView extends FrameLayout {
    ImageView lineView;
    ImageView unreadRedView;
    TextView channelTextView;

    public VideoTagListTabView(Context context) {
        super(context);
        initView(context);
    }

    public VideoTagListTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.video_tag_tab_new_layout, this);
        unreadRedView = findViewById(R.id.iv_not_read);
        lineView = findViewById(R.id.iv_line);
        channelTextView = findViewById(R.id.tv_channel);
    }

    /**
     * Hidden uses INVISIBLE rather than GONE, so the marker keeps its space and the tab's layout
     * does not shift.
     */
    public void isShowUnreadRed(boolean unreadRed) {
        if (unreadRedView != null) {
            unreadRedView.setVisibility(unreadRed ? VISIBLE : INVISIBLE);
        }
    }

    public void isSelect(boolean isSelect) {
        if (lineView != null) {
            lineView.setVisibility(isSelect ? VISIBLE : INVISIBLE);
        }
    }

    public void setChannelTitle(String title) {
        if (channelTextView != null) {
            channelTextView.setText(title);
        }
    }

}
