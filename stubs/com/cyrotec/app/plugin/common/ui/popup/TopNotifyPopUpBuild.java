// Stand-in for the loading app's top notice pop-up: a dialog with the title, a link line and one
// button.
package com.cyrotec.app.plugin.common.ui.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TopNotifyPopUpBuild extends Dialog {
    private final LinearLayout content;

    public TopNotifyPopUpBuild(Activity activity) {
        super(activity);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
        getWindow().setGravity(Gravity.TOP);
    }

    /** The draft's video, as a thumbnail: a local path that the stand-in doesn't show. */
    public TopNotifyPopUpBuild setLeftIcon(String path) {
        return this;
    }

    public TopNotifyPopUpBuild setTitle(String title) {
        line(title, null);
        return this;
    }

    public TopNotifyPopUpBuild setSubTitle(String subTitle, View.OnClickListener listener) {
        line(subTitle, listener);
        return this;
    }

    public TopNotifyPopUpBuild setRightButton(String text, View.OnClickListener listener) {
        line(text, listener);
        return this;
    }

    public TopNotifyPopUpBuild setStatus(boolean success) {
        return this;
    }

    private void line(String text, View.OnClickListener listener) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 12, 24, 12);
        view.setOnClickListener(listener);
        content.addView(view);
    }
}
