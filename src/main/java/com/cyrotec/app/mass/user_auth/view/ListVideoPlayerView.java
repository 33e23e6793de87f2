/*
 * A LinearLayout subclass with the two standard constructors and no behavior of its own, usable
 * from code or XML.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ListVideoPlayerView extends LinearLayout {

    public ListVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListVideoPlayerView(Context context) {
        super(context);
    }

}
