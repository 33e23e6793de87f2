// Stand-in for the loading app's title bar: the page title above each plug-in screen.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView titleView;

    public TitleBar(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 24, 0, 24);
        addView(titleView, new LayoutParams(-1, -2));
    }

    public TextView getTitleView() {
        return titleView;
    }
}
