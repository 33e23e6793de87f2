// Stand-in for the loading app's popup helper: a two-button confirm dialog.
package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows a platform AlertDialog that uses the given title, message and cancelable flag, with cancel
 * and confirm buttons.
 */
public class PopupViewManager {
    private static final PopupViewManager INSTANCE = new PopupViewManager();

    public static PopupViewManager getInstance() {
        return INSTANCE;
    }

    public void showConfirmDialog(Activity activity, String title, String content, boolean cancelable,
                                  String cancelTitle, DialogInterface.OnClickListener cancelListener,
                                  String confirmTitle, DialogInterface.OnClickListener confirmListener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(content).setCancelable(cancelable)
                .setNegativeButton(cancelTitle, cancelListener).setPositiveButton(confirmTitle, confirmListener).show();
    }
}
