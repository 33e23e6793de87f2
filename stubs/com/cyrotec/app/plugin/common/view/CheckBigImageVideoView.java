// Stand-in for the loading app's full-screen image and video viewer (its player is not rebuilt):
// a frame the page shows and hides, with the player calls it makes.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CheckBigImageVideoView extends FrameLayout {
    public CheckBigImageVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onStartVideo() {
    }

    public void onPauseVideo() {
    }

    public void destoryView() {
    }
}
