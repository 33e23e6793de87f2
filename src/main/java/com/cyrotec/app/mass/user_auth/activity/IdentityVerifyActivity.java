/*
 * Shows the user's real-name verification status and sends the user on to the forms that change
 * it. onCreate hands the work to EventHandler.aroundCreate. onCreateAdvice inflates the layout,
 * and initStatusViews finds the views and calls requestVerifyStatus, which either shows
 * UserRealAuthFragment at once or fetches the status. The status callback feeds
 * applyVerifyResponse, which fills in the name, ID number and status text and rebuilds
 * bottomLayout with one of six status views, each wiring its own Lambda listeners. An uncommitted
 * status goes to changePage instead, which either starts fast real-name auth and finishes a second
 * later or shows the fragment. onActivityResult reloads the status after successful returns.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.plugin.common.entity.IdentityVerifyEntity;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.fragment.UserRealAuthFragment;
import com.cyrotec.app.mass.util.CallPhoneUtil;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.view.YmtCollegeGuideView;
import com.cyrotec.app.util.StatServiceUtil;

import java.util.List;
import java.util.Timer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@PageID(value = "page_identity_verify")
@PageName(value = "实名认证|实名认证界面")
public class IdentityVerifyActivity extends UserAuthActivity implements View.OnClickListener, View.OnTouchListener {
    public static final String BUSINESS_JOIN_SUCCESS = "business_join_success";
    public static final String REAL_NAME_VERIFY = "real_name_verify";
    public static final String MY_REFUND = "my_refund";
    public static final String ORDER_LIST = "order_list";
    public static final String MY_HOME = "my_home";
    public static final String RECENT_CALL = "recent_call";
    public static final String PUSH = "push";
    /**
     * Same value as Activity.RESULT_OK; onActivityResult compares resultCode against it.
     */
    public static final int RESULT_CODE_OK = -1;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_VERIFYING = 3;
    /**
     * The request code the advance-verify listeners pass to startActivityForResult. Those results
     * reach the default branch of onActivityResult.
     */
    static final int REQUEST_ADVANCE_VERIFY = 11;
    public static String COMMIT_IDENTITY_VERIFY_SUCCESS = "commit_identity_verify_success";

    /**
     * Toggled opposite to fragmentContainer by applyVerifyResponse and onClickAdvice;
     * requestVerifyStatus hides it when it goes straight to the form.
     */
    private LinearLayout statusLayout;
    private EditText nameEditText;
    private EditText idNumberEditText;
    private ImageView statusIcon;
    private ImageView idCardFrontImage;
    private ImageView idCardBackImage;
    /**
     * Looked up again by every status view after new bottom content is inflated, so it refers to
     * the latest lookup rather than the one from initStatusViews.
     */
    private TextView callServiceText;
    private TextView statusText;
    private TextView hintText;
    private Button actionButton;
    /**
     * Its visibility decides what btn_2_verify does in onClickAdvice; each status view looks it up
     * again.
     */
    private TextView verifyingText;
    private TextView noticeText;
    private LinearLayout bannerLayout;
    private LinearLayout tipLayout;
    private TextView realNameText;
    private TextView idNumberText;
    /**
     * Every status view empties it before adding its own inflated view, so after any show call it
     * holds exactly one child.
     */
    private LinearLayout bottomLayout;

    private String idCardNumber;
    private String realName;
    private String verifyStatusInfo;
    private String verifyCode;
    private String noteText;
    private String verifyTip;
    private String pageTitle;
    private String pageSource;
    /**
     * Survives recreation through onSaveInstanceState under uploading_image_id; onCreateAdvice
     * restores it only when a saved Bundle exists, and Bundle.getInt yields 0 if the key is
     * absent.
     */
    private int uploadingImageId;
    private View placeholderView;
    private LinearLayout extraLayout;
    private FrameLayout fragmentContainer;
    /**
     * Set on the first changePage call and never cleared, so later calls on the same instance do
     * nothing.
     */
    private boolean pageChanged = false;
    /** Runs the delayed finish of changePage; cancelled with the page. */
    private Timer finishTimer;

    /**
     * super.onCreate runs only inside onCreateAdvice through superOnCreate, so the platform rule
     * that it be called holds only if EventHandler runs the closure it receives.
     */
    @Override
    public void onCreate(Bundle bundle) {
        JoinPoint joinPoint = Factory.makeJP(onCreatePart, this, this, bundle);
        EventHandler.getInstance().aroundCreate(
                new IdentityVerifyActivity$AjcClosure1(new Object[]{this, bundle, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one onCreateAdvice reads back.
        outState.putInt("uploading_image_id", uploadingImageId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Needs setContentView done first, since every lookup here targets that layout.
     * onActivityResult calls it again after successful returns, which sends a new status request
     * and rebuilds the bottom view.
     */
    private void initStatusViews() {
        setTitleText(getResources().getString(R.string.real_name_act_title));
        fragmentContainer = (FrameLayout) findViewById(R.id.fl_identity_verify_fragment);
        statusLayout = (LinearLayout) findViewById(R.id.ll_real_name_verify_status);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        realNameText = (TextView) findViewById(R.id.tv_real_name);
        statusText = (TextView) findViewById(R.id.tv_status);
        statusIcon = (ImageView) findViewById(R.id.iv_verify_status);
        actionButton = (Button) findViewById(R.id.btn_2_verify);
        verifyingText = (TextView) findViewById(R.id.tv_verifying_text);
        callServiceText = (TextView) findViewById(R.id.tv_call_ymt);
        idNumberText = (TextView) findViewById(R.id.tv_id_number);
        requestVerifyStatus();
    }

    private void requestVerifyStatus() {
        // The extra is compared as a string: is_direct_auth "1" skips the request, while a missing
        // extra gives null, fails the equals and falls through to the network request.
        if ("1".equals(getIntent().getStringExtra("is_direct_auth"))) {
            showRealAuthFragment();
            statusLayout.setVisibility(View.GONE);
        } else {
            // The callback dismisses this dialog on every outcome: through applyVerifyResponse on
            // success, or directly on an error status or a failed request.
            showProgressDialog();
            UserInfoApi.GetRealNameVerifyRequest request = new UserInfoApi.GetRealNameVerifyRequest();
            // The callback keeps this activity and finishes it when the status cannot be read.
            api.fetch(request, new IdentityVerifyActivity$1(this));
        }
    }

    // lets the status callback reach the private response handler
    static void deliverVerifyResponse(IdentityVerifyActivity activity, UserInfoApi.GetRealNameVerifyResponse response, boolean isReapply) {
        activity.applyVerifyResponse(response, isReapply);
    }

    private void applyVerifyResponse(UserInfoApi.GetRealNameVerifyResponse response, boolean isReapply) {
        dismissProgressDialog();
        idCardNumber = response.getId_card_number();
        realName = response.getReal_name();
        verifyStatusInfo = response.getId_verify_status_info();
        int idVerifyCode = response.getId_verify_status_code();
        IdentityVerifyEntity identityVerifyEntity = new IdentityVerifyEntity();
        identityVerifyEntity.setIdVerifyCode(idVerifyCode);
        identityVerifyEntity.setRealName(realName);//实名认证姓名
        // A committed status is shown in statusLayout; an uncommitted one goes through changePage
        // and shows the form container instead.
        if (!response.isUserAuthNotCommint()) {
            idNumberText.setText(idCardNumber);
            realNameText.setText(realName);
            statusText.setText(verifyStatusInfo);
            // Branches are tested in order and the first match wins; for example, a response with
            // basic auth passed and advance auth not committed gets the guide view whatever its
            // other flags say. If no branch matches, the texts above change but bottomLayout keeps
            // its earlier content.
            if (response.isUserAuthSucc() && response.isAdvanceUserAuthNotCommint()) {//身份验证通过，高级认证未提交
                showAuthPassGuideView(response);
            } else if (response.isAdvanceUserAuthSucc()) {//高级认证审核成功
                showAdvancePassView();
            } else if (response.isUserAuthFail()) {//基础认证审核失败
                showUnpassView();
            } else if (response.isUserAuthVerifing()) {//基础认证审核中
                showVerifyingView();
            } else if (response.isAdvanceUserAuthFail()) {//高级认证审核失败
                showAdvanceUnpassView(response);
            } else if (response.isAdvanceUserAuthVerifing()) {//高级认证审核中
                showAdvanceVerifyingView(response);
            }
            fragmentContainer.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            // changePage runs before the containers swap; on a repeat call it does nothing, and
            // the container is shown with whatever it already holds.
            changePage();
            statusLayout.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Advance auth under review: pass icon, new bottom view with a call-service link (Lambda$1)
     * and the trade_verify_err_msg text.
     */
    private void showAdvanceVerifyingView(UserInfoApi.GetRealNameVerifyResponse response) {
        statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.user_auth_pass));
        // Clearing before adding keeps bottomLayout at one inflated view, so the lookups below
        // cannot match a copy left from an earlier status.
        bottomLayout.removeAllViews();
        View view = View.inflate(this, R.layout.view_advance_auth_verifing, null);
        bottomLayout.addView(view);
        callServiceText = (TextView) findViewById(R.id.tv_call_ymt);
        callServiceText.setOnClickListener(IdentityVerifyActivity$$Lambda$1.create(this));
        verifyingText = (TextView) findViewById(R.id.tv_verifying_text);
        verifyingText.setText(response.trade_verify_err_msg);
    }

    /**
     * Advance auth rejected: the reason in red, a call-service link (Lambda$2) and a resubmit
     * button (Lambda$3) that opens AdvanceVerifyActivity for a result.
     */
    private void showAdvanceUnpassView(UserInfoApi.GetRealNameVerifyResponse response) {
        statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.user_auth_pass));
        bottomLayout.removeAllViews();
        View view = View.inflate(this, R.layout.view_auth_unpass, null);
        bottomLayout.addView(view);
        callServiceText = (TextView) findViewById(R.id.tv_call_ymt);
        callServiceText.setOnClickListener(IdentityVerifyActivity$$Lambda$2.create(this));
        verifyingText = (TextView) findViewById(R.id.tv_verifying_text);
        verifyingText.setTextColor(Color.RED);
        verifyingText.setText(response.trade_verify_reason);
        actionButton = (Button) view.findViewById(R.id.btn_2_verify);
        actionButton.setText("重新提交");
        actionButton.setOnClickListener(IdentityVerifyActivity$$Lambda$3.create(this));
        setCollegeGuideStyle(view, YmtCollegeGuideView.Style.STYLE_ADVANCE_AUTH);
    }

    /**
     * Basic auth under review: replaces the server status text with a fixed one, shows
     * verifyStatusInfo below it, and offers only the call-service link (Lambda$4).
     */
    private void showVerifyingView() {
        statusText.setText("实名认证审核中");
        statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.user_auth_verifying));
        bottomLayout.removeAllViews();
        View view = View.inflate(this, R.layout.view_auth_verifing, null);
        bottomLayout.addView(view);
        callServiceText = (TextView) findViewById(R.id.tv_call_ymt);
        callServiceText.setOnClickListener(IdentityVerifyActivity$$Lambda$4.create(this));
        verifyingText = (TextView) findViewById(R.id.tv_verifying_text);
        verifyingText.setText(verifyStatusInfo);
    }

    /**
     * Basic auth rejected: red failure text, a call-service link (Lambda$5) and a button
     * (Lambda$6) that runs changePage to reach the form.
     */
    private void showUnpassView() {
        statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.user_auth_unpass));
        bottomLayout.removeAllViews();
        View view = View.inflate(this, R.layout.view_auth_unpass, null);
        statusText.setText("实名认证审核失败");
        bottomLayout.addView(view);
        callServiceText = (TextView) findViewById(R.id.tv_call_ymt);
        callServiceText.setOnClickListener(IdentityVerifyActivity$$Lambda$5.create(this));
        verifyingText = (TextView) findViewById(R.id.tv_verifying_text);
        verifyingText.setText(verifyStatusInfo);
        verifyingText.setTextColor(Color.RED);
        actionButton = (Button) view.findViewById(R.id.btn_2_verify);
        actionButton.setText("去修改");
        actionButton.setOnClickListener(IdentityVerifyActivity$$Lambda$6.create(this));
        setCollegeGuideStyle(view, YmtCollegeGuideView.Style.STYLE_AUTH);
    }

    /**
     * Advance auth passed: the link text changes but Lambda$7 still dials the service line, the
     * button (Lambda$8) opens the complete-info page, and the college guide is hidden.
     */
    private void showAdvancePassView() {
        statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.advance_user_auth_pass));
        bottomLayout.removeAllViews();
        View view = View.inflate(this, R.layout.view_advance_auth_guide, null);
        bottomLayout.addView(view);
        // getLayoutParams is read only after addView, because a view inflated with a null root has
        // no layout params until a parent gives it some; adding it to the LinearLayout
        // bottomLayout is what makes this cast hold.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.weight = 1.0f;
        view.setLayoutParams(layoutParams);
        verifyingText = (TextView) findViewById(R.id.tv_verifying_text);
        actionButton = (Button) findViewById(R.id.btn_2_verify);
        callServiceText = (TextView) findViewById(R.id.tv_call_ymt);
        statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.advance_user_auth_pass));
        callServiceText.setText("完善身份信息 获得更多客户关注");
        callServiceText.setOnClickListener(IdentityVerifyActivity$$Lambda$7.create(this));
        view.findViewById(R.id.tv_verifying_text).setVisibility(View.GONE);//隐藏高级认证成功提示
        actionButton = (Button) view.findViewById(R.id.btn_2_verify);
        actionButton.setText("去完善信息");
        actionButton.setOnClickListener(IdentityVerifyActivity$$Lambda$8.create(this));
        hideCollegeGuide(view);
    }

    /**
     * Basic auth passed and advance auth not submitted: a guide view whose button (Lambda$10)
     * starts advance verification and whose link (Lambda$9) dials the service line.
     */
    private void showAuthPassGuideView(UserInfoApi.GetRealNameVerifyResponse response) {
        bottomLayout.removeAllViews();
        View view = View.inflate(this, R.layout.view_advance_auth_guide, null);
        bottomLayout.addView(view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.weight = 1.0f;
        view.setLayoutParams(layoutParams);
        verifyingText = (TextView) findViewById(R.id.tv_verifying_text);
        // A null or empty trade_verify_err_msg leaves the text the layout was inflated with.
        if (!TextUtils.isEmpty(response.trade_verify_err_msg)) {
            verifyingText.setText(response.trade_verify_err_msg);
        }
        actionButton = (Button) findViewById(R.id.btn_2_verify);
        callServiceText = (TextView) findViewById(R.id.tv_call_ymt);
        statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.user_auth_pass));
        callServiceText.setText("如需修改，请拨打客服电话：" + getString(R.string.ymt_service));
        callServiceText.setOnClickListener(IdentityVerifyActivity$$Lambda$9.create(this));
        actionButton = (Button) view.findViewById(R.id.btn_2_verify);
        actionButton.setOnClickListener(IdentityVerifyActivity$$Lambda$10.create(this));
        setCollegeGuideStyle(view, YmtCollegeGuideView.Style.STYLE_ADVANCE_AUTH);
    }

    /**
     * The view must contain ymt_college_guide; findViewById returns null otherwise and setStyle
     * would throw.
     */
    private void setCollegeGuideStyle(View view, YmtCollegeGuideView.Style style) {
        YmtCollegeGuideView collegeGuide = (YmtCollegeGuideView) view.findViewById(R.id.ymt_college_guide);
        collegeGuide.setStyle(style);
    }

    private void hideCollegeGuide(View view) {
        YmtCollegeGuideView collegeGuide = (YmtCollegeGuideView) view.findViewById(R.id.ymt_college_guide);
        collegeGuide.setVisibility(View.GONE);
    }

    /**
     * replace leaves one UserRealAuthFragment in the container. commitAllowingStateLoss lets the
     * commit happen even after state was saved, for example when called from the network callback,
     * at the cost of the transaction not being restored.
     */
    private void showRealAuthFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_identity_verify_fragment, UserRealAuthFragment.newInstance())
                .commitAllowingStateLoss();
    }

    public static Intent getIntent2Me() {
        return createIntent(IdentityVerifyActivity.class);
    }

    public void changePage() {
        if (!pageChanged) {
            pageChanged = true;
            //是否需要显示快速实名认证
            if (UserAuthApp.getInstance().getAppPrefs().getPreferences().getBoolean("BANK_BIN_API", true)) {

                StatServiceUtil.trackEvent(IdentityVerifyActivity.REAL_NAME_VERIFY, "action",
                        "to_fast_verify_page", "", "");
                //跳到快速实名认证
                PluginWorkHelper.goFastRealNameAuth("9");
                //1s后结束当前界面
                finishTimer = new Timer();
                // finishTimer is non-null only on this route, which is why onDestroy checks it
                // before cancelling.
                finishTimer.schedule(new IdentityVerifyActivity$2(this), 1000);
            } else {
                showRealAuthFragment();
            }
        }
    }

    /**
     * Trace: resultCode -1 with 1215 and key_has_verified true reloads the status once and
     * returns, skipping the reload at the end. resultCode -1 with 11 (REQUEST_ADVANCE_VERIFY)
     * forwards to the fragments and then reloads. resultCode 0 with 11 does nothing, and with 1215
     * it finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1215: request code of the fast real-name verification page
        if (resultCode != RESULT_CODE_OK) {
            if (requestCode == 1215) {
                finish();
            }
        } else {
            switch (requestCode) {
                case 1215:
                    boolean isVerifiedSuccess = data.getBooleanExtra("key_has_verified", false);
                    if (isVerifiedSuccess) {
                        initStatusViews();
                        return;
                    } else {
                        finish();
                    }
                    break;
                default:
                    try {
                        List<Fragment> fragments = getSupportFragmentManager().getFragments();
                        if (fragments != null) {
                            // Each non-null fragment receives the result with the request and
                            // result codes unchanged; null entries are skipped.
                            for (Fragment fragment : fragments) {
                                if (fragment != null) {
                                    fragment.onActivityResult(requestCode, resultCode, data);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Reports the throwable to EventHandler with the exception-handler join
                        // point, then prints it; the status reload after the switch still runs.
                        EventHandler.getInstance().beforeCatch(
                                Factory.makeJP(activityResultCatchPart, this, null, e));
                        e.printStackTrace();
                    }
                    break;
            }
            initStatusViews();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch-down outside the focused EditText's visible rectangle clears its focus and hides
        // the keyboard; the event is dispatched normally either way.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    hideImm();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        if (finishTimer != null) {
            finishTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Tracked before super, which may finish the activity.
        StatServiceUtil.trackEvent(REAL_NAME_VERIFY, "action", "quit_page", "", "");
        super.onBackPressed();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideImm();
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }

    static {
        // Java runs static initializers in textual order; the three fields below have no
        // initializer, so the values set here stand. Giving them one, even = null, would overwrite
        // those values after this block.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart onCreatePart;
    private static JoinPoint.StaticPart onClickPart;
    private static JoinPoint.StaticPart activityResultCatchPart;

    /**
     * Body of onCreate. setContentView must come before initStatusViews, which finds views in that
     * layout. When interceptUnbound returns true, initStatusViews is skipped, so no status request is
     * sent and the view fields stay null. An empty from_page falls back to the current page name.
     */
    static final void onCreateAdvice(IdentityVerifyActivity identityVerifyActivity, Bundle bundle, JoinPoint joinPoint) {
        identityVerifyActivity.superOnCreate(bundle);
        identityVerifyActivity.setContentView(R.layout.activity_identity_verify);

        if (!identityVerifyActivity.getPhoneNumberManager().interceptUnbound("", identityVerifyActivity.getPageTag())) {
            identityVerifyActivity.initStatusViews();
        }

        if (bundle != null) {
            identityVerifyActivity.uploadingImageId = bundle.getInt("uploading_image_id");
        }

        String pageSource = identityVerifyActivity.getIntent().getStringExtra("from_page");
        StatServiceUtil.trackEvent(IdentityVerifyActivity.REAL_NAME_VERIFY, "from_page", TextUtils.isEmpty(pageSource) ? UserAuthApp.getInstance().getCurrentPage() : pageSource, "", "");
    }

    /**
     * Only btn_2_verify is handled. If the verifying text is visible, the button calls the service
     * line; otherwise the form replaces the status layout. verifyingText must already be set by
     * initStatusViews. The getClientConfig result is not used here.
     */
    static final void onClickAdvice(IdentityVerifyActivity identityVerifyActivity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_2_verify:
                TextView tvVerifying = identityVerifyActivity.verifyingText;
                if (tvVerifying.getVisibility() == View.VISIBLE) {
                    YmtPluginApp.getInstance().getClientConfig();
                    CallPhoneUtil.callPhone(identityVerifyActivity, ClientConfigManager.getYMT_TEL());//拨打客服
                } else {
                    identityVerifyActivity.statusLayout.setVisibility(View.GONE);
                    identityVerifyActivity.fragmentContainer.setVisibility(View.VISIBLE);
                    identityVerifyActivity.changePage();
                }
                break;
        }
    }

    /**
     * Middle layer of a click on the activity: packs the same values into AjcClosure3 for
     * aroundClickInner.
     */
    static final void dispatchClick(IdentityVerifyActivity identityVerifyActivity, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickInner(
                new IdentityVerifyActivity$AjcClosure3(new Object[]{identityVerifyActivity, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            // Builds the join point from onClickPart and passes AjcClosure5 to aroundClick; any
            // throwable from EventHandler is rethrown unchanged through sneakyThrow.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
            EventHandler.getInstance().aroundClick(
                    new IdentityVerifyActivity$AjcClosure5(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the three static parts: the executions of onCreate(Bundle) and onClick(View), and the
     * handler catching Throwable in onActivityResult. onCreate, onClick and onActivityResult pass
     * them to makeJP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("IdentityVerifyActivity.java", IdentityVerifyActivity
                .class);
        onCreatePart = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.IdentityVerifyActivity", "android.os.Bundle",
                "bundle", "", "void"), 98);
        onClickPart = factory.makeSJP
                ("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.cyrotec.app.mass.user_auth.activity.IdentityVerifyActivity", "android.view.View", "v", "",
                        "void"), 337);
        activityResultCatchPart = factory.makeSJP("exception-handler", factory
                        .makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.IdentityVerifyActivity",
                                "java.lang.Throwable", "e"), 397);
    }

    /**
     * The unchecked cast lets a checked throwable leave onClick, which declares none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A static method cannot call super.onCreate, so onCreateAdvice reaches it through this
     * instance method.
     */
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
