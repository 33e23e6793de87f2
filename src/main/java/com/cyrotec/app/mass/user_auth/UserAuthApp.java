/*
 * Application class of the user_auth plugin. onCreate publishes this object as the static
 * instance, initialises UserAuthPrefrences and binds its event handlers on RxEvents. setApp lets
 * PluginActionRouter.initApplication install an instance from outside. handleDeletePublishVideo is
 * reached through UserAuthApp$$EventBinder on an io thread; it sends a blocking delete request and
 * posts whether the request succeeded.
 */
package com.cyrotec.app.mass.user_auth;

import android.content.Context;
import android.content.Intent;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.util.OcrAuthManager;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

public class UserAuthApp extends YmtPluginApp {
    private UnBinder unBinder;
    public static UserAuthApp instance;

    public static UserAuthApp getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static String couponsTag = "coupons";

    // Comment type of a promotion evaluation
    public static final String COMMENT_TYPE_PROMOTION = "promotion";

    public static final String PACKAGE_NAME = "com.cyrotec.app.mass.user_auth";

    @Override
    public void onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();

        // Set first: getApp() and getContext() return null until this line runs.
        instance = this;
        UserAuthPrefrences.getSharedInstance().init(instance);
        // The UnBinder returned here holds the subscription created by
        // UserAuthApp$$EventBinder.bindEvents.
        unBinder = RxEvents.getInstance().binding(this);
        // The returned object is discarded; the call only makes sure the singleton exists from
        // start-up on.
        OcrAuthManager.getInstance();

        NBSAppInstrumentation.applicationCreateEndIns();
    }

    // Subscribed to "action_deletePublishVideo" through UserAuthApp$$EventBinder
    public void handleDeletePublishVideo(Intent intent) {
        if (intent == null) {
            return;
        }
        // An event whose "type" extra is not exactly "user", including one with the extra missing,
        // is ignored, and no result is posted for it.
        if (!"user".equals(intent.getStringExtra("type"))) {
            return;
        }
        String originalFileUrl = intent.getStringExtra("originalFileUrl");
        // The uid is turned into text by concatenation; for example, uid 42 becomes "42". The data
        // type "5" is sent as it stands.
        boolean resultBoolean = deleteIntroduceVideo(UserInfoManager.getInstance().getUid() + "", originalFileUrl, "5");
        RxEvents.getInstance().post("action_delete_publish_video_result", resultBoolean);
    }

    private boolean deleteIntroduceVideo(String supplyId, String vUrl, String dataType) {
        UserInfoApi.DeleteUserIntroduceVideoRequest request = new UserInfoApi.DeleteUserIntroduceVideoRequest();
        request.setSupply_id(supplyId);
        request.setV_url(vUrl);
        request.setData_type(dataType);
        // fetchSync blocks until the response arrives. That is acceptable here because the event
        // subscription delivers on Schedulers.io(), not on the main thread.
        PublishVideoUploadApi.VideoDelResponse response = API.fetchSync(request, YmtPluginApp.getInstance().getCurrentStagPage());
        // Success requires all three: a response is present, it is not flagged as a status error,
        // and its status is exactly 0.
        if (response == null || response.isStatusError() || response.getStatus() != 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sets both this class's static instance and YmtPluginApp's. As a result,
     * YmtPluginApp.getInstance() in deleteIntroduceVideo resolves to this app.
     */
    public static void setApp(UserAuthApp userAuthApp) {
        UserAuthApp.instance = userAuthApp;
        YmtPluginApp.setInstance(userAuthApp);
    }

    @Override
    protected void attachBaseContext(Context context) {
        NBSAppInstrumentation.attachBaseContextBeginIns(context);
        super.attachBaseContext(context);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }
}
