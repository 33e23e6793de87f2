/*
 * Screen where a seller writes and submits a reply to a received comment, whose id arrives as the
 * long extra that getIntent2Me stores. onCreate hands its body to EventHandler.aroundOnCreate
 * through a closure. initViews wires a tap area, a text watcher capping input at 200 characters,
 * and the submit button. Submit leads to confirmSubmit and a confirm popup, whose confirm listener
 * calls submitReply; a non-error response closes the screen with RESULT_OK. focusReplyInput
 * assigns inputMethodManager, and hideKeyboard later reads it.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.api.EvaluationApi;
import com.cyrotec.app.plugin.common.view.CommonPopupView;
import com.cyrotec.app.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 卖家我收到的评价-回复管理界面
 */
@PageID(value = "page_seller_comment_reply")
@PageName(value = "我收到的评价|卖家回复评价页面")
public class SellerCommentReplyActivity extends UserAuthActivity {

    private EditText replyEditText;
    /**
     * Intent extra key written by getIntent2Me and read by submitReply.
     */
    public static final String COMMENT_ID_KEY = "comment_id";
    /**
     * Stays null until focusReplyInput runs; hideKeyboard depends on it having been set.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Declared above the static block so its null initializer runs before initJoinPointParts
     * assigns it.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initJoinPointParts();
    }

    private static void initJoinPointParts() {
        Factory factory = new Factory("SellerCommentReplyActivity.java", SellerCommentReplyActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate",
                "com.cyrotec.app.mass.user_auth.activity.SellerCommentReplyActivity", "android.os.Bundle", "bundle", "",
                "void"), 42);
    }

    // The actual onCreate body, run from the event handler's around advice
    static final void onCreateBody(SellerCommentReplyActivity activity, Bundle bundle, JoinPoint point) {
        // This method is static, so it cannot call super.onCreate directly; superOnCreate reaches
        // the base class on its behalf.
        activity.superOnCreate(bundle);
        activity.setContentView(R.layout.activity_seller_comment_reply);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The real body sits in onCreateBody and runs when EventHandler invokes the closure that
        // carries this activity, the bundle and the join point.
        JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, bundle);
        EventHandler.getInstance().aroundOnCreate(
                new SellerCommentReplyActivity$AjcClosure1(new Object[]{this, bundle, point}).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected void initViews() {
        super.initViews();

        setTitleText("评价回复");
        final RelativeLayout edtLayout = (RelativeLayout) findViewById(R.id.rl_seller_reply_edt);
        replyEditText = (EditText) findViewById(R.id.edt_seller_reply);
        final TextView replyLength = (TextView) findViewById(R.id.tv_seller_comment_reply_length);
        final TextView btnUploadComment = (TextView) findViewById(R.id.btn_upload_seller_comment_reply);

        // A tap anywhere on the input's surrounding layout calls focusReplyInput, via the same
        // EventHandler path as the other listeners.
        edtLayout.setOnClickListener(SellerCommentReplyActivity$$Lambda$1.create(this));

        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, a 250-character paste is cut to its first 200 characters. setText
                // fires this watcher again with a length of 200, which skips this branch. The
                // cursor is then placed at the end.
                if (replyEditText.getText().length() > 200) {
                    replyEditText.setText(replyEditText.getText().toString().substring(0, 200));
                    ToastUtil.show("最多可输入200字哦");
                    replyEditText.requestFocus();
                    replyEditText.setSelection(200);
                }
                // Counts UTF-16 chars of the text after any truncation, so the label reads at most
                // "200/200".
                replyLength.setText(String.format("%d/200", replyEditText.getText().toString().length()));
                // Whitespace-only text such as "   " trims to empty and leaves the button
                // disabled.
                btnUploadComment.setEnabled(!TextUtils.isEmpty(replyEditText.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Delayed by 400 ms after initViews, after which the keyboard is raised and
        // inputMethodManager is assigned.
        replyEditText.postDelayed(this::focusReplyInput, 400);

        btnUploadComment.setOnClickListener(SellerCommentReplyActivity$$Lambda$3.create(this));
        // Starts disabled because the watcher only fires on edits, and the field begins empty.
        btnUploadComment.setEnabled(false);
    }

    final void submitReply() {
        // A missing extra sends comment id 0. Errors show a toast, and the empty error consumer
        // keeps them from being rethrown by RxJava. Responses with a status error are filtered
        // out, so the screen stays open with no message from this code.
        rxAPI.fetch(new EvaluationApi.SellerReplyRequest(getIntent().getLongExtra(COMMENT_ID_KEY, 0), replyEditText.getText().toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> ToastUtil.show("服务暂不可用, 请稍后重试 !"))
                .filter(sellerReplyResponse -> !sellerReplyResponse.isStatusError())
                .subscribe(sellerReplyResponse -> finishWithResult(), throwable -> {
                });
    }

    final void finishWithResult() {
        // Tells the caller the reply was accepted before this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    final void confirmSubmit() {
        // Empty or whitespace-only input does nothing, matching the rule the text watcher uses to
        // enable the button.
        if (!TextUtils.isEmpty(replyEditText.getText().toString().trim())) {
            hideKeyboard();
            // The confirm action gets a listener bound to this activity that calls submitReply;
            // cancel gets the shared no-op listener.
            CommonPopupView.Popup_3.show(this, "提交后无法修改<br/>确认提交评论 ?", "", "确定",
                    SellerCommentReplyActivity$$Lambda$7.create(this), "取消",
                    SellerCommentReplyActivity$$Lambda$8.getInstance(), true);
        }
    }

    final void focusReplyInput() {
        replyEditText.requestFocus();
        inputMethodManager = (InputMethodManager) replyEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than shows, so a call made while the keyboard is already visible can hide
        // it.
        inputMethodManager.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideKeyboard() {
        // Uses the manager that focusReplyInput assigned.
        inputMethodManager.hideSoftInputFromWindow(replyEditText.getWindowToken(), 0);
    }

    public static Intent getIntent2Me(long commentId) {
        Intent intent = newIntent(SellerCommentReplyActivity.class);
        // The id is stored as a long, which submitReply reads back with a default of 0.
        intent.putExtra(COMMENT_ID_KEY, commentId);
        return intent;
    }

    private void superOnCreate(Bundle bundle) {
        // Gives the static onCreateBody a way to run the base class's onCreate.
        super.onCreate(bundle);
    }
}
