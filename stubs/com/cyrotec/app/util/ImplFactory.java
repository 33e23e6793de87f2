// Stand-in for the loading app's factory of its services by interface: here only the pushed
// message store, which keeps each message's status in the app settings ("polling_msg.<id>").
package com.cyrotec.app.util;

import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.push.dao.IPollingMsgDao;

public class ImplFactory {
    private static final IPollingMsgDao POLLING_MSG_DAO = (msgId, status) ->
            YmtPluginApp.getInstance().getAppPrefs().getPreferences().edit().putString("polling_msg." + msgId, status).apply();

    @SuppressWarnings("unchecked")
    public static <T> T getImpl(Class<T> type) {
        return type == IPollingMsgDao.class ? (T) POLLING_MSG_DAO : null;
    }
}
