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

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
