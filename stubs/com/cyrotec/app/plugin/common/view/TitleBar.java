// Stand-in for the loading app's title bar: the page title above each plug-in screen, a back button, an action
// button (tv_title_bar_action) and a menu icon (iv_title_bar_menu, hidden until a page shows it).
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView titleView;
    private final TextView backView;
    private final TextView menuView;
    private ScrollModeChangedListener scrollModeListener;

    /** Told 0 while the page is scrolled to the top, 1 once it is scrolled past the given height. */
    public interface ScrollModeChangedListener {
        void onScrollModeChanged(int mode);
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 24, 0, 24);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        backView = new TextView(context);
        backView.setText("返回");
        backView.setPadding(24, 24, 24, 24);
        backView.setOnClickListener(v -> ((android.app.Activity) getContext()).onBackPressed());
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        menuView = new TextView(context);
        menuView.setId(getResources().getIdentifier("tv_title_bar_action", "id", context.getPackageName()));
        menuView.setPadding(24, 24, 24, 24);
        menuView.setVisibility(GONE);
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        ImageView menuImage = new ImageView(context);
        menuImage.setId(getResources().getIdentifier("iv_title_bar_menu", "id", context.getPackageName()));
        menuImage.setVisibility(GONE);
        addView(menuImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public TextView getBackView() {
        return backView;
    }

    public TextView getMenuView() {
        return menuView;
    }

    public void setScrollModeListener(ScrollModeChangedListener listener) {
        this.scrollModeListener = listener;
    }

    /** Tells the listener whether the page has scrolled past height. */
    public void doScrollMode(int height, android.widget.ScrollView scrollView) {
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (scrollModeListener != null && (y > height) != (oldY > height)) {
                scrollModeListener.onScrollModeChanged(y > height ? 1 : 0);
            }
        });
    }

    /** Fades the bar's white background in as the page scrolls from 0 to height. */
    public void doOnScroll(int scrollY, int height) {
        setBackgroundColor(android.graphics.Color.argb(height <= 0 ? 255 : Math.max(0, Math.min(255, scrollY * 255 / height)), 255, 255, 255));
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /** Shows the menu button with the given word. */
    public void setButtonText(String text) {
        menuView.setText(text);
        menuView.setVisibility(VISIBLE);
    }

    /** The button at the right end (the menu button). */
    public TextView getActionButton() {
        return menuView;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
