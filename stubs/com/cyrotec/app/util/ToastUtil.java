// Stand-in for the loading app's toast helper: a short Android toast.
package com.cyrotec.app.util;

import android.widget.Toast;

import com.cyrotec.app.plugin.common.YmtPluginApp;

public class ToastUtil {
    public static void show(String message) {
        Toast.makeText(YmtPluginApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showInCenter(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showWarningToast(String message) {
        show(message);
    }
}
