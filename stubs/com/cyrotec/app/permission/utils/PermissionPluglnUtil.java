// Stand-in for the loading app's permission helper (its request dialogs are not rebuilt): answers
// at once whether the app holds every permission asked for.
package com.cyrotec.app.permission.utils;

import android.content.pm.PackageManager;

import com.cyrotec.app.plugin.common.YmtPluginApp;

public class PermissionPluglnUtil {
    private String[] permissions = new String[0];

    public static PermissionPluglnUtil create() {
        return new PermissionPluglnUtil();
    }

    public static PermissionPluglnUtil getInstance() {
        return create();
    }

    public PermissionPluglnUtil setRequestTip(String tip) {
        return this;
    }

    public PermissionPluglnUtil setDeniedTip(String tip) {
        return this;
    }

    public PermissionPluglnUtil setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(PermissionCallback callback) {
        for (String permission : permissions) {
            if (YmtPluginApp.getInstance().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        void onCancel();
    }
}
