// Stand-in for the loading app's status bar helper: colour, light icons and height of the window's
// status bar.
package com.cyrotec.app.plugin.common.util;

import android.app.Activity;
import android.content.Context;

public class StatusBarUtil {
    public static void setColor(Activity activity, int color, int alpha) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        StatusbarColorUtils.setStatusBarTextColor(activity, dark);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
