// Stand-in for the loading app's status bar text colour helper: dark icons on a light bar, or light
// ones.
package com.cyrotec.app.plugin.common.util;

import android.app.Activity;
import android.view.View;

public class StatusbarColorUtils {
    public static void setStatusBarTextColor(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
