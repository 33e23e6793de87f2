// Stand-in for the loading app's centred toast: a system toast in the middle of the screen.
package com.cyrotec.app.plugin.common.util;

import android.view.Gravity;
import android.widget.Toast;

import com.cyrotec.app.plugin.common.YmtPluginApp;

public class CustomToast {
    private static Toast toast;

    public static void showCustomInCenter(String text) {
        destroyToast();
        toast = Toast.makeText(YmtPluginApp.getInstance(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void destroyToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
