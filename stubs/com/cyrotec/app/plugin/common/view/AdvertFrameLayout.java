// Stand-in for the loading app's exposure-tracking frame (analytics is not rebuilt): it holds the
// item it shows and logs its exposure.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdvertFrameLayout extends FrameLayout {
    public AdvertFrameLayout(Context context) {
        super(context);
    }

    public AdvertFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(Object entity, int type) {
        setTag(entity);
        Log.d("AdvertFrameLayout", "shown " + type + " " + entity);
    }
}
