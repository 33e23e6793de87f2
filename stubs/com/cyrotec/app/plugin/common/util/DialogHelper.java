// Stand-in for the loading app's dialog helper: one shared progress dialog.
package com.cyrotec.app.plugin.common.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class DialogHelper {
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Activity activity) {
        showProgressDialog(activity, null);
    }

    public static void showProgressDialog(Activity activity, String message) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public static void showHintDialog(Activity activity, String title, String message) {
        new android.app.AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("知道了", null).show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void dismissDialog() {
        dismissProgressDialog();
    }

    public static void showProgressDialogV2(Activity activity) {
        showProgressDialog(activity);
    }
}
