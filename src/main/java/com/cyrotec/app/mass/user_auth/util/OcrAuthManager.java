/*
 * Runs an OCR identity-verification flow from one process-wide singleton that talks to the UI only
 * through RxEvents posts. A String posted under getAdvanceVerifyConfig reaches handleVerifyConfig,
 * which records the source and fetches the verification config. Depending on that config, it
 * either requests OCR order parameters or starts IdVerifyVideoActivity on the current activity.
 * submitIdentifyReport uploads a report for the stored payNo. When asked to show the result, it
 * starts a loop in which pollResultOrFinish and requestIdentifyResult alternate, sharing
 * retryCount, until a final result arrives or three attempts are used up. Progress is broadcast as
 * showOcrNetworkStatus codes and the outcome as showOcrAuthResult.
 */
package com.cyrotec.app.mass.user_auth.util;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.YMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.mass.user_auth.activity.IdVerifyVideoActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.OcrAuthParamEntity;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.rxbus.RxEvents;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ocr认证事件管理器
 *
 * @Deprecated
 */
@Deprecated
public class OcrAuthManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile OcrAuthManager instance = null;
    /**
     * Second segment of the last slash-separated source string; a later string with only one
     * segment leaves the earlier value in place.
     */
    private String subSource;
    private Handler handler;
    /**
     * Counts identify_result requests made since the last submitIdentifyReport; pollResultOrFinish
     * stops polling once it reaches 3.
     */
    private int retryCount;
    private boolean ocrEnabled;
    private JSONObject jsonParams;
    /**
     * Order number from the OCR parameter response, reused as the key for the identify_report and
     * identify_result requests.
     */
    private String payNo;
    private boolean verifying;
    private boolean resultShown;

    String source;//来源声明。

    /**
     * Registers this object on the bus so handleVerifyConfig receives getAdvanceVerifyConfig
     * events. The Handler binds to the Looper of the thread that first calls getInstance, and poll
     * retries run on that thread.
     */
    private OcrAuthManager(){
        RxEvents.getInstance().binding(this);
        handler = new Handler();
    }

    public static OcrAuthManager getInstance(){
        if(instance == null){
            // The second null check inside the lock stops two racing callers from each creating an
            // instance.
            synchronized (OcrAuthManager.class){
                if(instance == null){
                    instance = new OcrAuthManager();
                }
            }
        }
        return instance;
    }

    //获取配置项
    @Receive(tag = "getAdvanceVerifyConfig")
    public void handleVerifyConfig(String source){
        // Splits e.g. "PswResetByVideo/abc" into source "PswResetByVideo" and subSource "abc". A
        // string with three or more segments changes neither field, and an empty string keeps the
        // previous values.
        if(!TextUtils.isEmpty(source)) {
            String[] sourceGroup = source.split("/");

            if(sourceGroup.length == 2){
                this.source = sourceGroup[0];
                this.subSource = sourceGroup[1];
            }

            if(sourceGroup.length == 1){
                this.source = sourceGroup[0];
            }
        }

        // The config request is sent even when the source string was empty, so fields left by an
        // earlier call decide the branch below.
        API.fetch(new UserInfoApi.AdvanceVerifyConfigRequest(), new APICallback<UserInfoApi.AdvanceVerifyConfigResponse>() {
            @Override
            public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.AdvanceVerifyConfigResponse advanceVerifyConfigResponse) {
                // A null response and an error status both end in the error status code.
                if(advanceVerifyConfigResponse != null && !advanceVerifyConfigResponse.isStatusError()){
                    // With OCR enabled the flow goes on to fetch order parameters; otherwise the
                    // video verification screen opens, with its mode chosen from source.
                    if(advanceVerifyConfigResponse.data.is_ocr_enabled){
                        showNetworkLoading();
                        requestOcrAuthParams();
                    }else {
                        Intent intent = null;
                        YmtPluginActivity activity = (YmtPluginActivity)YMTApp.getApp().getCurrentActivity();
                        if(OcrAuthManager.this.source.equals("AdvanceVerifyActivity")){
                            intent = IdVerifyVideoActivity.getIntent2Me("advance_verify");
                        }else if(OcrAuthManager.this.source.equals("PswResetByVideo")){
                            intent = IdVerifyVideoActivity.getIntent2Me("find_psw");
                        }
                        activity.startActivityForResult(intent, 11);
                    }
                }else {
                    showNetworkError();
                }
            }

            @Override
            public void failedResponse(int i, String s, Header[] headers) {
                super.failedResponse(i, s, headers);
                showNetworkError();
            }
        }, YMTApp.getApp().getCurrentStagPage());
    }

    /**
     * Sends the page type and a client time in the request and, through a second currentTimeStamp
     * call, in the URL query. Any failure, error status or null data ends in the error status
     * code.
     */
    void requestOcrAuthParams(){
        API.fetch(new UserInfoApi.OcrAuthParamRequest(getPageType(), currentTimeStamp()), "ymtpay_riskcontrol/ocr/placeorder?client_time=" + currentTimeStamp(), new APICallback<UserInfoApi.OcrAuthParamResponse>() {
            /**
             * 一些网络错误触发
             *
             * @param statusCode
             * @param rawJsonData
             * @param headers
             */
            @Override
            public void failedResponse(int statusCode, String rawJsonData, Header[] headers) {
                super.failedResponse(statusCode, rawJsonData, headers);
                showNetworkError();
            }

            /**
             * 获取服务端数据成功业务层回调
             *
             * @param iapiRequest
             * @param ocrAuthParamResponse
             */
            @Override
            public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.OcrAuthParamResponse ocrAuthParamResponse) {
                if(ocrAuthParamResponse == null || ocrAuthParamResponse.isStatusError()){
                    showNetworkError();
                }else {
                    OcrAuthParamEntity entity = ocrAuthParamResponse.data;
                    // When data is null, an error status is posted.
                    if(entity != null) {
                        showNetworkDone();
                        applyAuthParams(entity);
                    }else {
                        showNetworkError();
                    }
                }
            }
        }, YMTApp.getApp().getCurrentStagPage());
    }

    private String currentTimeStamp(){
        return String.valueOf(System.currentTimeMillis());
    }

    //页面来源类别 0：高级认证页 1：找回密码页
    private int getPageType() {
        if (source.equals("AdvanceVerifyActivity")) {
            return 0;
        } else if (source.equals("PswResetByVideo")) {
            return 1;
        }
        return -1;
    }

    /**
     * Stores payNo before the remaining fields are checked, so later report and result requests
     * use it whatever the check decides.
     */
    private void applyAuthParams(OcrAuthParamEntity entity){
        payNo = entity.getPay_no();
        String authKey = entity.getExt().getAuth_key();
        String notifyUrl = entity.getNotify_url();
        String idNo = entity.getId_no();
        String realName = entity.getReal_name();
        String safeMode = entity.getExt().getSafe_mode();
        String sign = entity.getExt().getSign();
        String signTime = entity.getExt().getSign_time();
        // True only when all eight values, taken from the entity and its ext object, are
        // non-empty; a single empty sign, for example, makes it false.
        boolean idLocked = !TextUtils.isEmpty(payNo) && !TextUtils.isEmpty(authKey) && !TextUtils.isEmpty(notifyUrl)
                && !TextUtils.isEmpty(idNo) && !TextUtils.isEmpty(realName) && !TextUtils.isEmpty(safeMode)
                && !TextUtils.isEmpty(sign) && !TextUtils.isEmpty(signTime);

        if(idLocked){
            YMTApp.getApp().getCurrentActivity();
        }
    }

    /**
     * Parses value as a JSON object and stores it under key. If parsing fails nothing is stored,
     * and the exception goes to EventHandler before being printed.
     */
    private void putJsonParam(String key, String value){
        try {
            JSONObject jo = new JSONObject(value);
            jsonParams.put(key, jo);
        } catch (JSONException e) {
            EventHandler.getInstance().beforeCatch(Factory.makeJP(jsonPutSjp, this, null, e));
            e.printStackTrace();
        }
    }
    private static JoinPoint.StaticPart jsonPutSjp;
    /**
     * Builds the static join-point descriptors that the two catch blocks pass to
     * EventHandler.beforeCatch. The static block below runs it once at class load, before any
     * catch can fire.
     */
    private static void ajc$preClinit(){
        Factory factory = new Factory("OcrAuthManager.java", OcrAuthManager.class);
        jsonPutSjp = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.util.OcrAuthManager", "org.json.JSONException", "e"), 241);
        jsonParseSjp = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.util.OcrAuthManager", "org.json.JSONException", "e"), 252);
    }



    private static JoinPoint.StaticPart jsonParseSjp;
    static {
        ajc$preClinit();
    }

    /**
     * Returns true only when the body parses and its errorcode string equals "900001". Bad JSON or
     * a missing errorcode key is reported and yields false.
     */
    private boolean isRiskBlocked(String rawJSON){
        try {
            JSONObject jsonObj = new JSONObject(rawJSON);
            String errorCode = jsonObj.getString("errorcode");
            return errorCode.equals ("900001");
        } catch (JSONException e) {
            EventHandler.getInstance().beforeCatch(Factory.makeJP(jsonParseSjp, this, null, e));
            e.printStackTrace();
        }
        return false;
    }

    private void submitIdentifyReport(String identifyReport, boolean showResult){
        // Resetting the counter here gives each report its own budget of three result requests.
        retryCount = 0;
        API.fetch(new UserInfoApi.OcrAuthInfoRequest(payNo, identifyReport, currentTimeStamp()), "ymtpay_riskcontrol/ocr/identify_report?client_time=" + currentTimeStamp(), new APICallback<UserInfoApi.OcrAuthInfoResponse>() {
            /**
             * 一些网络错误触发
             *
             * @param statusCode
             * @param rawJsonData
             * @param headers
             */
            @Override
            public void failedResponse(int statusCode, String rawJsonData, Header[] headers) {
                super.failedResponse(statusCode, rawJsonData, headers);
                showNetworkError();
            }

            /**
             * 获取服务端数据成功业务层回调
             *
             * @param iapiRequest
             * @param ocrAuthInfoResponse
             */
            @Override
            public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.OcrAuthInfoResponse ocrAuthInfoResponse) {
                if(ocrAuthInfoResponse == null || ocrAuthInfoResponse.isStatusError()){
                    showNetworkError();
                }else if(showResult){
                    pollResultOrFinish();
                }else {
                    showNetworkDone();
                }
            }
        }, YMTApp.getApp().getCurrentStagPage());
    }

    /**
     * Trace: right after a report retryCount is 0, so a request is scheduled 1000 ms later. Each
     * requestIdentifyResult raises the count. After the third request, the next call posts done
     * and a false result instead of scheduling again.
     */
    void pollResultOrFinish(){
        if(retryCount < 3){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestIdentifyResult();
                }
            }, 1000);
        }else {
            showNetworkDone();
            RxEvents.getInstance().post("showOcrAuthResult", false);
        }
    }

    void requestIdentifyResult(){
        // Incremented before sending, so failed, errored and still-pending attempts all count
        // against the same limit.
        retryCount++;
        API.fetch(new UserInfoApi.OcrAuthResultRequest(payNo, currentTimeStamp()), "ymtpay_riskcontrol/ocr/identify_result?client_time=" + currentTimeStamp(), new APICallback<UserInfoApi.OcrAuthResultResponse>() {
            /**
             * 一些网络错误触发
             *
             * @param statusCode
             * @param rawJsonData
             * @param headers
             */
            @Override
            public void failedResponse(int statusCode, String rawJsonData, Header[] headers) {
                super.failedResponse(statusCode, rawJsonData, headers);
                // Network failures here are retried through the shared counter rather than
                // reported as an error status.
                pollResultOrFinish();
            }

            /**
             * 获取服务端数据成功业务层回调
             *
             * @param iapiRequest
             * @param authResultResponse
             */
            @Override
            public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.OcrAuthResultResponse authResultResponse) {
                if(authResultResponse == null || authResultResponse.isStatusError()){
                    pollResultOrFinish();
                }else {
                    showNetworkDone();
                    // Codes 1 and 2 are final: 1 posts true and 2 posts false. Code 3 means not
                    // yet decided and polls again. Any other code posts nothing beyond the done
                    // status.
                    int result = authResultResponse.data.result;
                    switch (result){
                        case 1:
                        case 2:
                            boolean success = authResultResponse.data.result == 1;
                            RxEvents.getInstance().post("showOcrAuthResult", success);
                            break;
                        case 3:
                            pollResultOrFinish();
                            break;
                        default:
                            break;
                    }
                }

            }

        }, YMTApp.getApp().getCurrentStagPage());
    }

    /**
     * Status codes on showOcrNetworkStatus: 0 loading, 1 done, 2 error.
     */
    void showNetworkLoading(){
        RxEvents.getInstance().post("showOcrNetworkStatus", 0);
    }
    void showNetworkDone(){
        RxEvents.getInstance().post("showOcrNetworkStatus", 1);
    }
    void showNetworkError(){
        RxEvents.getInstance().post("showOcrNetworkStatus", 2);
    }

    /**
     * These getters return state left by the last event and parameter response; they stay null
     * until those have arrived.
     */
    public String getSubSource() {
        return subSource;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getSource() {
        return source;
    }
}
