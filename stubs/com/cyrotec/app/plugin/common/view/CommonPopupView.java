// Stand-in for the loading app's popup views: Popup_3 is a confirm dialog with two buttons whose
// listeners get the tapped button.
package com.cyrotec.app.plugin.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;

public class CommonPopupView {
    /** A message dialog with one button. */
    public static class Popup_1 {
        public static AlertDialog show(Activity activity, String content, String okText, DialogInterface.OnClickListener ok) {
            return new AlertDialog.Builder(activity).setMessage(content).setPositiveButton(okText, ok).show();
        }
    }

    public static class Popup_3 {
        public static AlertDialog show(Activity activity, String content, String title, String okText, View.OnClickListener ok,
                                       String cancelText, View.OnClickListener cancel, boolean cancelable) {
            DialogInterface.OnClickListener tap = (dialog, which) -> {
                View.OnClickListener listener = which == DialogInterface.BUTTON_POSITIVE ? ok : cancel;
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            };
            return new AlertDialog.Builder(activity).setTitle(title).setMessage(Html.fromHtml(content)).setCancelable(cancelable)
                    .setPositiveButton(okText, tap).setNegativeButton(cancelText, tap).show();
        }
    }
}
