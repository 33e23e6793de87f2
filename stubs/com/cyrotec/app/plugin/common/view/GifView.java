// Stand-in for the loading app's GIF view: shows the animation's resource as a still picture.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        setImageResource(resId);
    }

    /** A still picture: playing and pausing keep it as it is. */
    public void play() {
    }

    public void pause() {
    }
}
