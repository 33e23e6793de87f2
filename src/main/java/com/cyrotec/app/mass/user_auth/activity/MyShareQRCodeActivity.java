/*
 * Shows the user's share QR code by hosting a ShareQRCodeFragment in a full-screen container.
 * onCreate and onResume hand closures to EventHandler's around advice, and those closures call the
 * static performOnCreate and performOnResume. performOnCreate asks PhoneNumberManager to check
 * login, sets the title and adds the fragment. performOnResume records a first-open flag for
 * logged-in users and marks the fragment visible. onActivityResult closes the screen unless an OK
 * result for request 1215 reports key_has_verified as true.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.fragment.ShareQRCodeFragment;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.YmtPluginPrefrences;
import com.cyrotec.app.plugin.common.manager.UserShareManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//com.cyrotec.app.mass.user_auth.activity.MyShareQRCodeActivity
@PageName(value = "个人中心分享二维码|我的二维码页面")
@PageID(value = "page_QRCode_share")
public class MyShareQRCodeActivity extends YmtPluginActivity {

    /**
     * Join point descriptors built once at class load for the two wrapped lifecycle methods.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private static JoinPoint.StaticPart onResumeStaticPart = null;
    private ShareQRCodeFragment shareQRCodeFragment;

    static {
        initStaticParts();
    }

    // 初始化切面连接点
    private static void initStaticParts() {
        Factory factory = new Factory("MyShareQRCodeActivity.java", MyShareQRCodeActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.MyShareQRCodeActivity",
                "android.os.Bundle", "bundle", "", "void"), 26);
        onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.cyrotec.app.mass.user_auth.activity.MyShareQRCodeActivity",
                "", "", "", "void"), 38);
    }

    /**
     * Static so the closure can call it; the fragment it stores is the one performOnResume later
     * marks visible, so onCreate must run before onResume.
     */
    static final void performOnCreate(MyShareQRCodeActivity activity, Bundle bundle, JoinPoint point) {
        activity.callSuperOnCreate(bundle);
        activity.setContentView(R.layout.activity_fill_fragment);
        PhoneNumberManager.getInstance().checkLogin("", activity);
        activity.setTitleText(UserAuthApp.getContext().getString(R.string.qrcode_my_qrcode));
        activity.shareQRCodeFragment = new ShareQRCodeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.rl_fill_fragment, activity.shareQRCodeFragment).commit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // 经 EventHandler 切面包装后执行
        JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, bundle);
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = {this, bundle, point};
        handler.aroundExecution(new MyShareQRCodeOnCreateClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void performOnResume(MyShareQRCodeActivity activity, JoinPoint point) {
        activity.callSuperOnResume();
        if (PhoneNumberManager.getInstance().isLogin()) {
            //首次打开我的分享时记录标记
            if (!UserShareManager.getInstance().hasOpenedMyShare()) {
                // Written only while logged in and only when UserShareManager reports the screen
                // as not yet opened, so later resumes skip the write.
                new YmtPluginPrefrences().saveString("has_opened_my_share", "1");
            }
        }
        // Runs on every resume, not just the first.
        activity.shareQRCodeFragment.setUserVisibleHint(true);
    }

    @Override
    protected void onResume() {
        JoinPoint point = Factory.makeJP(onResumeStaticPart, this, this);
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = {this, point};
        handler.aroundExecution(new MyShareQRCodeOnResumeClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Plain explicit intent with no extras; the screen reads no launch arguments.
     */
    public static Intent getIntent2Me(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyShareQRCodeActivity.class);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The screen stays open only when the result is RESULT_OK, the request code is 1215 and
        // key_has_verified is true; any other result finishes it, including a missing extra, which
        // defaults to false.
        if (resultCode == Activity.RESULT_OK && requestCode == 1215) {
            boolean hasVerified = data.getBooleanExtra("key_has_verified", false);
            if (!hasVerified) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Gives the static perform methods a way to reach the superclass lifecycle calls, since they
     * cannot use super.
     */
    private void callSuperOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void callSuperOnResume() {
        super.onResume();
    }
}
