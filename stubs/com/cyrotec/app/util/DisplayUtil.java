// Stand-in for the loading app's display helper (util package): screen size and dp in pixels.
package com.cyrotec.app.util;

import android.content.res.Resources;

public class DisplayUtil {
    /** The screen's width in pixels. */
    public static int a() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The screen's height in pixels. */
    public static int b() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** A dimension resource in pixels. */
    public static int getDimenSize(int resId) {
        return com.cyrotec.app.application.BaseYMTApp.getContext().getResources().getDimensionPixelSize(resId);
    }

    /** A dimension resource in scaled pixels (a text size). */
    public static float dimenToSp(int resId) {
        android.content.res.Resources res = com.cyrotec.app.application.BaseYMTApp.getContext().getResources();
        return res.getDimension(resId) / res.getDisplayMetrics().scaledDensity;
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
