// Stand-in for the loading app's display helper: the screen's size, dimensions in pixels and sp.
package com.cyrotec.app.mass.util;

import android.content.res.Resources;

import com.cyrotec.app.plugin.common.YmtPluginApp;

public class DisplayUtil {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** A dimension resource in pixels. */
    public static int getDimenSize(int resId) {
        return YmtPluginApp.getInstance().getResources().getDimensionPixelSize(resId);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A dimension resource as a text size in sp. */
    public static float getFontSize(int dimenId) {
        Resources resources = YmtPluginApp.getInstance().getResources();
        return resources.getDimension(dimenId) / resources.getDisplayMetrics().scaledDensity;
    }

    /** Pixels as scaled pixels (sp) of the screen. */
    public static float pxToSp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** A screen taller than 16:9 (e.g. 18:9). */
    public static boolean isTallScreen() {
        return getScreenHeight() * 9L > getScreenWidth() * 16L;
    }
}
