// Stand-in for the loading app's call transfer (calls through the hotline): opens the dialer on the hotline.
package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;

import com.cyrotec.app.mass.util.CallPhoneUtil;

public class CallTransferManager {
    private static final CallTransferManager INSTANCE = new CallTransferManager();

    public static CallTransferManager getInstance() {
        return INSTANCE;
    }

    public void call400(Activity activity, String source, String target, long customerId) {
        CallPhoneUtil.callPhone(activity, ClientConfigManager.getYMT_TEL());
    }

    public void call400(Activity activity, String source, String target, long customerId, String stag, String extra) {
        call400(activity, source, target, customerId);
    }
}
