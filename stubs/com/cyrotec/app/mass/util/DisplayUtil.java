// Stand-in for the loading app's display helper: the screen's size in pixels.
package com.cyrotec.app.mass.util;

import android.content.res.Resources;

public class DisplayUtil {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
