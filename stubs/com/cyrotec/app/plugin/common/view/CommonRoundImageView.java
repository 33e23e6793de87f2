// Stand-in for the loading app's rounded image view: clips the picture to a round shape.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class CommonRoundImageView extends ImageView {
    public enum Type {TYPE_ALL}

    public CommonRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundCircle(final int width, final int height, Type type) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, width, height);
            }
        });
        setClipToOutline(true);
    }
}
