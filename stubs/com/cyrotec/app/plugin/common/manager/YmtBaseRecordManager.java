// Stand-in for the loading app's voice recorder (a device, not rebuilt): only its send callback.
package com.cyrotec.app.plugin.common.manager;

public class YmtBaseRecordManager {
    public interface SendMessageCallback {
        /** 200 where the voice message was sent. */
        void sendMessagestatus(int code);
    }
}
