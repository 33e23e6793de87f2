// Stand-in for the loading app's empty-list view: a title above a picture, with an optional button
// word below the title; the whole view is the button.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CommonEmptyView extends TextView {
    public static final int EMPTY_IMAGE_DEFAULT = android.R.drawable.ic_menu_search;

    private String title = "";

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
        setText(title);
    }

    public void setButton(String button) {
        setText(title + "\n" + button);
    }

    public void setOnButtonClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setStyle(int style) {
    }

    public void setImage(int image) {
        setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
    }
}
