/*
 * A tab header built from a title, an underline image and an unread dot, inflated from a layout in
 * either constructor. Callers set the title with setChannelTitle, toggle the dot with
 * isShowUnreadRed and switch the selected look with isSelect. The three child references are
 * looked up once at construction, and each setter skips its work when its lookup came back null.
 * Selection restyles the title's color, size and weight but leaves the dot as it was.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;

public class ChannelNewTadView extends FrameLayout {
    ImageView unreadDot;
    TextView titleView;
    ImageView lineView;

    public ChannelNewTadView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelNewTadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's views directly under this frame,
        // so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_channel_tab_new_layout, this);
        unreadDot = findViewById(R.id.iv_not_read);
        lineView = findViewById(R.id.iv_line);
        titleView = findViewById(R.id.tv_channel);
    }

    public void isShowUnreadRed(boolean show) {
        if (unreadDot != null) {
            // INVISIBLE rather than GONE keeps the dot's space, so the title does not shift when
            // the dot toggles.
            unreadDot.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void isSelect(boolean isSelect) {
        if (lineView != null) {
            lineView.setVisibility(isSelect ? VISIBLE : View.INVISIBLE);
        }
        if (titleView != null) {
            titleView.setTextColor(getResources().getColor(isSelect ? R.color.color_D13E3E : R.color.color_444444));
            // COMPLEX_UNIT_PX applies the value from getDimensionPixelSize as is, with no second
            // scaling by the user's font settings.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(isSelect ? R.dimen.px_32 : R.dimen.px_30));
            // Fake bold is set on the paint rather than through a typeface, and postInvalidate
            // requests a redraw so the paint change appears.
            titleView.getPaint().setFakeBoldText(isSelect);
            titleView.postInvalidate();
        }
    }

    public void setChannelTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

}
