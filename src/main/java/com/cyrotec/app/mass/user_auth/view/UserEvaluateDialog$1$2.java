/*
 * Runnable that the submit callback posts with a two-second delay to dismiss the dialog.
 */
package com.cyrotec.app.mass.user_auth.view;

class UserEvaluateDialog$1$2 implements Runnable {
    final UserEvaluateDialog$1 callback;

    UserEvaluateDialog$1$2(UserEvaluateDialog$1 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
    }
}
