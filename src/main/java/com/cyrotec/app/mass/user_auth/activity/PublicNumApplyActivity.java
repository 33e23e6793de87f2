/*
 * Screen where a user applies for a public account. onCreate and onResume hand their work to
 * EventHandler.aroundLifecycle inside closures whose run calls onCreateBody or onResumeBody, and
 * those bodies reach the framework methods through the super$ helpers. onCreateBody lays out the
 * banner image, the apply button and the answer text with its rules link. Tapping apply leads to
 * requestVerifyStatus, whose callback picks the next page and finishes this one.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.util.DisplayUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@PageName(value = "申请公号")
@PageID(value = "page_public_num_apply")
public class PublicNumApplyActivity extends UserAuthActivity {
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private static JoinPoint.StaticPart onResumeStaticPart = null;
    ImageView publicNumImageView;
    Button publicNumButton;
    TextView answerTextView;
    boolean idVerified = false;
    // the verify-status request names the signed-in user
    String verifyStatusParam = String.valueOf(UserInfoManager.getInstance().getUid());

    static {
        // Builds both static parts once at class load, before any lifecycle call needs them.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PublicNumApplyActivity.java", PublicNumApplyActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.PublicNumApplyActivity",
                "android.os.Bundle", "bundle", "", "void"), 52);
        onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.cyrotec.app.mass.user_auth.activity.PublicNumApplyActivity",
                "", "", "", "void"), 61);
    }

    // Body of onCreate, run through EventHandler's around advice.
    static final void onCreateBody(PublicNumApplyActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // The framework onCreate must run before setContentView; super$onCreate reaches it from
        // this static method.
        activity.super$onCreate(savedInstanceState);
        // The layout must be set before initApplyViews, which looks its views up by id.
        activity.setContentView(R.layout.activity_public_num_apply_layout);
        activity.initApplyViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreateBody runs only when the aroundLifecycle advice proceeds through the closure
        // built here.
        JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        EventHandler handler = EventHandler.getInstance();
        Object[] args = {this, savedInstanceState, point};
        handler.aroundLifecycle(new PublicNumApplyActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    // Body of onResume, run through EventHandler's around advice.
    static final void onResumeBody(PublicNumApplyActivity activity, JoinPoint point) {
        activity.super$onResume();
        // The check runs on every resume, so the phone number is requested again each time until
        // PhoneNumberManager reports one.
        if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
            PhoneNumberManager.getInstance().requestPhoneNumber("", activity);
        }
    }

    @Override
    protected void onResume() {
        JoinPoint point = Factory.makeJP(onResumeStaticPart, this, this);
        EventHandler handler = EventHandler.getInstance();
        Object[] args = {this, point};
        handler.aroundLifecycle(new PublicNumApplyActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
    }

    private void initApplyViews() {
        setTitleText("青禾公众号");
        publicNumImageView = (ImageView) findViewById(R.id.iv_public_num);
        LinearLayout.LayoutParams publicImgParams = (LinearLayout.LayoutParams) publicNumImageView.getLayoutParams();
        publicImgParams.width = DisplayUtil.getScreenWidth();
        // The banner keeps a 750:300 shape at full screen width: a 1080 px screen gives 1080 * 300
        // / 750 = 432. Multiplying before dividing loses less to integer division.
        publicImgParams.height = DisplayUtil.getScreenWidth() * 300 / 750;
        publicNumImageView.setLayoutParams(publicImgParams);

        publicNumButton = (Button) findViewById(R.id.btn_public_num);
        // The listener holds this activity so its click can call requestVerifyStatus.
        publicNumButton.setOnClickListener(new PublicNumApplyActivity$1(this));

        answerTextView = (TextView) findViewById(R.id.tv_answer);
        StringBuffer aggrementBuffer = new StringBuffer(getResources().getString(R.string.public_num_answer_1));
        // This text must stay identical to the string used for the span start below, or the link
        // covers the wrong characters.
        aggrementBuffer.append("点击查看《青禾公众号申请规范》");
        SpannableString spannableString = new SpannableString(aggrementBuffer);

        // The span covers exactly the appended suffix: with a 20-character base and the
        // 15-character suffix it runs from 35 - 15 = 20 to 35.
        spannableString.setSpan(new PublicNumApplyActivity$2(this), aggrementBuffer.length() - "点击查看《青禾公众号申请规范》".length(), aggrementBuffer.length(), 33);
        answerTextView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        answerTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    final void requestVerifyStatus() {
        // The dialog shown here is dismissed by PublicNumApplyActivity$3 as the first step of a
        // completed response.
        showProgressDialog();
        // The callback holds this activity so it can start the next page and finish this one.
        api.fetch(new UserInfoApi.PublicNumVerifyStatusRequest(verifyStatusParam), new PublicNumApplyActivity$3(this));
    }

    private void requestRealNameVerify() {
        UserInfoApi.GetRealNameVerifyRequest request = new UserInfoApi.GetRealNameVerifyRequest();
        api.fetchQuietly(request, new PublicNumApplyActivity$4(this));
    }

    /**
     * Lets the static onCreateBody call the framework onCreate, which it cannot reach with super
     * directly.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets the static onResumeBody call the framework onResume in the same way.
     */
    private void super$onResume() {
        super.onResume();
    }

}
