/*
 * Screen that waits for an OCR authentication outcome, then shows a success or failure view whose
 * button returns that outcome to the caller. onCreate places an authing placeholder in a
 * container. A showOcrAuthResult event then swaps in the result view, or, on success with the
 * PswResetByVideo source, first posts a password-reset request whose callback shows success or
 * closes the screen. Lifecycle bodies run inside EventHandler hooks through closure objects, and
 * the integer statuses of showOcrNetworkStatus drive the progress dialog and error close.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.util.OcrAuthManager;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 活体识别OCR认证结果通知页
 */
@PageID(id = "page_ocr_auth")
@PageName(name = "活体认证结果通知页面|活体认证结果通知")
public class OcrAuthNotifyActivity extends UserAuthActivity {

    /**
     * Status codes read by showOcrNetworkStatus; its switch ignores any other value.
     */
    public static final int STATUS_SHOW_PROGRESS = 0;
    public static final int STATUS_DISMISS_PROGRESS = 1;
    public static final int STATUS_SERVICE_ERROR = 2;
    /**
     * Returned to the caller when the failure view's button is pressed.
     */
    public static final int RESULT_FAILED = 11;
    public static final int RESULT_RETRY_DELAY = 15;
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    /**
     * Last outcome from showOcrAuthResult; onBackPressed sets RESULT_OK only when it is true.
     */
    boolean ocrAuthSucceeded;
    private LinearLayout notifyContainer;
    /**
     * Placeholder shown until an outcome arrives; while it is still attached to the container, the
     * screen counts as waiting.
     */
    private View authingView;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OcrAuthNotifyActivity.java", OcrAuthNotifyActivity.class);
        // Pairs the onCreate and onResume signatures with the join points passed to
        // aroundLifecycle.
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.OcrAuthNotifyActivity",
                "android.os.Bundle", "bundle", "", "void"), 45);
        onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.cyrotec.app.mass.user_auth.activity.OcrAuthNotifyActivity",
                "", "", "", "void"), 55);
    }

    /**
     * Package-level entry so the request callback can reach the private showResultView.
     */
    static void callShowResultView(OcrAuthNotifyActivity activity, boolean succeeded) {
        activity.showResultView(succeeded);
    }

    static final void doOnCreate(OcrAuthNotifyActivity activity, Bundle bundle, JoinPoint point) {
        // The superclass onCreate must run before setContentView and findViewById.
        activity.callSuperOnCreate(bundle);

        activity.setContentView(R.layout.activity_ocr_result_notify);
        activity.setTitleText(UserAuthApp.getInstance().getString(R.string.ocr_auth_title));

        activity.notifyContainer = activity.findViewById(R.id.ll_ocr_notify);
        // Inflated without a parent and then added, so showResultView can later detach it by
        // reference.
        activity.authingView = View.inflate(activity, R.layout.view_ocr_authing, null);
        activity.notifyContainer.addView(activity.authingView);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The real body lives in doOnCreate, reached through the closure, so creation steps belong
        // there rather than here.
        JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, bundle);
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {this, bundle, point};
        handler.aroundLifecycle(new OcrAuthNotifyActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void doOnResume(OcrAuthNotifyActivity activity, JoinPoint point) {
        activity.callSuperOnResume();
        // Shown on resume while the outcome is still pending; showOcrNetworkStatus or
        // showResultView dismisses it.
        if (activity.authingView.getParent() != null) {
            activity.showProgressDialog();
        }
    }

    @Override
    protected void onResume() {
        JoinPoint point = Factory.makeJP(onResumeJoinPoint, this, this);
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {this, point};
        // Same pattern as onCreate; the resume body is in doOnResume.
        handler.aroundLifecycle(new OcrAuthNotifyActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

    @Receive(tag = "showOcrAuthResult")
    public void showOcrAuthResult(Boolean succeeded) {
        // Unboxing means a null event value throws here.
        ocrAuthSucceeded = succeeded;
        if (succeeded) {
            // Only the PswResetByVideo source needs a server password reset before success is
            // shown; a null source throws here.
            if (OcrAuthManager.getInstance().getSource().equals("PswResetByVideo")) {
                showOcrNetworkStatus(STATUS_SHOW_PROGRESS);
                resetPasswordByOcr();
            } else {
                showResultView(true);
            }
        } else {
            showResultView(false);
        }
    }

    /**
     * ocr重置密码
     */
    private void resetPasswordByOcr() {
        // One timestamp is sent both in the request body and in the query string.
        String clientTime = String.valueOf(System.currentTimeMillis());
        api.fetch(new UserInfoApi.PswResetByOcrRequest(OcrAuthManager.getInstance().getSubSource(),
                OcrAuthManager.getInstance().getPayNo(), clientTime), "ymtpay_account/reset_password_ocr?client_time=" + clientTime,
                new OcrAuthNotifyActivity$1(this));
    }

    private void showResultView(boolean succeeded) {
        // Dismissing first keeps the dialog raised in onResume or for the reset request from
        // outliving the wait.
        dismissProgressDialog();
        // Once removed, onResume stops showing the progress dialog.
        notifyContainer.removeView(authingView);
        int layout;
        if (succeeded) {
            layout = R.layout.view_ocr_auth_succ;
        } else {
            layout = R.layout.view_ocr_auth_fail;
        }
        View resultView = View.inflate(this, layout, null);
        notifyContainer.addView(resultView);
        // Found in the whole window after the result view is added, so both result layouts need
        // btn_check_ocr_result.
        Button btnCheckResult = findViewById(R.id.btn_check_ocr_result);
        btnCheckResult.setOnClickListener(OcrAuthNotifyActivity$$Lambda$1.create(this, succeeded));
    }

    static void onResultButtonClick(OcrAuthNotifyActivity activity, boolean succeeded, View view) {
        // Example: true gives RESULT_OK (-1) and false gives RESULT_FAILED (11); either way the
        // screen closes.
        if (succeeded) {
            activity.setResult(RESULT_OK);
        } else {
            activity.setResult(RESULT_FAILED);
        }
        activity.finish();
    }

    @Receive(tag = "showOcrNetworkStatus")
    public void showOcrNetworkStatus(Integer used) {
        // A null status throws on unboxing; values other than 0, 1 and 2 do nothing.
        switch (used) {
            case STATUS_SHOW_PROGRESS:
                showProgressDialog();
                break;
            case STATUS_DISMISS_PROGRESS:
                dismissProgressDialog();
                break;
            case STATUS_SERVICE_ERROR:
                dismissProgressDialog();
                // A service error closes the screen without setting a result.
                finish();
                ToastUtil.show("服务暂不可用，请稍后再试");
                break;
        }
    }

    public static Intent getIntent2Me() {
        return createIntent(OcrAuthNotifyActivity.class);
    }

    @Override
    public void onBackPressed() {
        // A success event sets the flag before any reset request finishes, so pressing back during
        // that request still reports RESULT_OK.
        if (ocrAuthSucceeded) {
            setResult(RESULT_OK);
        }
        finish();
    }

    private void callSuperOnCreate(Bundle bundle) {
        // Lets the static doOnCreate reach the superclass onCreate, which a static method cannot
        // call through super.
        super.onCreate(bundle);
    }

    private void callSuperOnResume() {
        super.onResume();
    }
}
