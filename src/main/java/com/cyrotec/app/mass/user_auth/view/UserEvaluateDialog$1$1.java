/*
 * Updates the dialog's polling message to status "evaluate_done" off the main thread through the
 * IPollingMsgDao from ImplFactory; doInBackground logs the run with ThreadMonitor and delegates to
 * markEvaluateDone.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.os.AsyncTask;

import com.cyrotec.app.push.dao.IPollingMsgDao;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.ImplFactory;

class UserEvaluateDialog$1$1 extends AsyncTask {
    final UserEvaluateDialog$1 callback;

    UserEvaluateDialog$1$1(UserEvaluateDialog$1 callback) {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/view/UserEvaluateDialog$1$1", "AsyncTask");
        // The cast holds because the submit callback executes this task with an empty Void array.
        return markEvaluateDone((Void[]) params);
    }

    protected Void markEvaluateDone(Void... voids) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/view/UserEvaluateDialog$1$1", "AsyncTask");
        ImplFactory.getImpl(IPollingMsgDao.class).updateStatus(callback.dialog.pollingId, "evaluate_done");
        return null;
    }
}
