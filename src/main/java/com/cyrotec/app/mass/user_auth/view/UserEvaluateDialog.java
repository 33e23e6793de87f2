/*
 * Bottom-anchored, non-cancelable dialog that lets a user rate a counterpart with one to five
 * stars, pick up to six follow-up options, add a remark and submit it through EvaluationApi.
 * Callers set the display and request data through the setters before the dialog is shown, because
 * onCreate reads those fields once in bindViews when building the view. Confirm sends a full
 * EvaluateRequest answered by UserEvaluateDialog$1; closing or cancelling sends a status-only
 * report through submitWithStatus. The package-private fields are shared with the helper
 * listeners, which update score, optionRequest and selectedOptionIds as the user chooses.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.plugin.common.api.EvaluationApi;
import com.cyrotec.app.plugin.common.entity.EvaluationTypeQuestionsEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.TradingEvaluationManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.BaseDialog;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;

public class UserEvaluateDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Status codes passed to submitWithStatus: 2 when the dialog is cancelled, 1 when the close
     * button is tapped.
     */
    private static final int REASON_CANCEL = 2;
    private static final int REASON_IGNORE = 1;
    private static final int MAX_OPTION_COUNT = 6;
    private long targetId;
    TextView clickStarHintView;
    ImageView closeButton;
    Button confirmButton;
    EditText adviceEdit;
    /**
     * 评分相关
     */
    private RadioGroup ratingGroup;
    RadioButton ratingButton1;
    RadioButton ratingButton2;
    RadioButton ratingButton3;
    RadioButton ratingButton4;
    RadioButton ratingButton5;
    FlowLayout optionsLayout;

    private TextView titleView, startTimeView, bidPriceView, nameView, productNameView, hintView;
    private CircleImageView avatarView;
    private String title = "", timeText, avatarUrl, userName, productName, bidPrice, bidUnit;
    private long startTimeMillis;
    /**
     * When non-empty, the message with this id is marked evaluate_done after a successful
     * submission whose status is 0 or 2011.
     */
    String pollingId;
    long relatedId;
    /**
     * Also picks the order-specific time text in bindViews and the question set for each star
     * level.
     */
    String scene;
    private Context context;

    /**
     * Questions already fetched, keyed by star level 1 to 5 (score / 20), so repeat star choices
     * reuse them.
     */
    SparseArray<EvaluationTypeQuestionsEntity.EvaluationScoreQuestionEntity> questionCache = new SparseArray<>();
    /**
     * Rebuilt on every star change; it goes out with the submission only when it has a question id
     * above zero and at least one selected option.
     */
    EvaluationTypeQuestionsEntity.EvaluationQuestionOption4Request optionRequest;
    ArrayList<Integer> selectedOptionIds;
    /**
     * Stays 0 until a star is chosen, and confirm refuses to submit while it is 0 or less;
     * otherwise 20, 40, 60, 80 or 100.
     */
    int score;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Taps the click guard treats as a fast double click are dropped; the exit hook is still
        // called so every enter is paired with an exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/UserEvaluateDialog");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm_to_evaluate:
                // The submit event is logged before the score check, so a rejected attempt is
                // still counted.
                StatServiceUtil.trackEvent(new String[]{"ymt_comment", "related_id", relatedId + "", "select", scene, "function", "evaluate_submit"});
                if (score <= 0) {
                    ToastUtil.show("请选择评价的星级");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                submitEvaluation();
                break;
            case R.id.btn_close_me:
                StatServiceUtil.trackEvent(new String[]{"ymt_comment", "related_id", relatedId + "", "select", scene, "function", "evaluate_ignore"});
                // Closing reports the evaluation as ignored before dismissing; dismiss does not
                // fire the cancel listener, so no cancel report follows.
                submitWithStatus(REASON_IGNORE);
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public UserEvaluateDialog(Context context) {
        super(context, R.style.ymt_dialog_fullscreen);
        this.context = context;
        getWindow().setGravity(Gravity.BOTTOM);
        // With cancel disabled, the back key and outside touches do not cancel the dialog.
        setCancelable(false);
    }

    /**
     * startTimeMillis is the base for the duration sent on submit; the formatted time replaces any
     * text set earlier by setTimeText, so call setTimeText afterwards to override it.
     */
    public void setStartTime(long startTimeMillis, String title) {
        this.startTimeMillis = startTimeMillis;
        timeText = TradingEvaluationManager.TIME_FORMAT.format(new Date(startTimeMillis));
        this.title = title;
    }

    public void setRequestIds(long relatedId, String scene, long targetId) {
        this.relatedId = relatedId;
        this.scene = scene;
        this.targetId = targetId;
    }

    public void setEvaluateTarget(String avatarUrl, String userName, String productName, String bidPrice, String bidUnit) {
        this.avatarUrl = avatarUrl;
        this.userName = userName;
        this.productName = productName;
        this.bidPrice = bidPrice;
        this.bidUnit = bidUnit;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setPollingId(String pollingId) {
        this.pollingId = pollingId;
    }

    private void submitEvaluation() {
        // Submit is disabled until the reply arrives; UserEvaluateDialog$1 re-enables it.
        confirmButton.setEnabled(false);
        String remark = adviceEdit.getText().toString();
        // Whole seconds since startTimeMillis: a start 90,500 ms ago gives 90. If setStartTime was
        // never called the base is 0, giving seconds since the epoch.
        int duration = (int) ((System.currentTimeMillis() - startTimeMillis) / 1000);
        boolean hasOptions = optionRequest != null && optionRequest.question_id > 0
                && optionRequest.option_id != null && optionRequest.option_id.size() > 0;
        EvaluationApi.EvaluateRequest request = new EvaluationApi.EvaluateRequest(relatedId, scene, targetId, score, remark, duration, hasOptions ? optionRequest : null, null, null);
        // The progress dialog needs the constructor's context to be an Activity;
        // UserEvaluateDialog$1 hides it when the reply completes.
        DialogHelper.showProgressDialog((Activity) context);
        API.fetch(request, new UserEvaluateDialog$1(this), getWindow().getDecorView());
    }

    /**
     * Sends a status-only request with relatedId, scene, targetId and elapsed seconds, without
     * score, remark or options; UserEvaluateDialog$2 ignores the reply.
     */
    void submitWithStatus(int status) {
        int duration = (int) ((System.currentTimeMillis() - startTimeMillis) / 1000);
        API.fetch(new EvaluationApi.EvaluateRequest(relatedId, scene, targetId, duration, status), new UserEvaluateDialog$2(this), getWindow().getDecorView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme();
        // Full width with height wrapping the content, so with BOTTOM gravity the dialog sits as a
        // sheet along the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(UserAuthApp.getApp()).inflate(R.layout.user_evaluate_dialog, null);
        setContentView(view);
        bindViews();

        // The cancel listener is installed here, after the views exist, and sends the cancel
        // report with status 2.
        setOnCancelListener(new UserEvaluateDialog$3(this));
    }

    private void applyTheme() {
        Resources.Theme themeNew = UserAuthApp.getApp().getResources().newTheme();
        themeNew.applyStyle(R.style.ymt_dialog_fullscreen, true);
        getWindow().getContext().getTheme().setTo(themeNew);
    }

    private void bindViews() {

        avatarView = (CircleImageView) findViewById(R.id.iv_avatar_to_be_evaluated);
        // Without an avatar URL the default image is shown; otherwise the URL goes through
        // PicUtil.PicUrlParse with the px_64 size for width and height, and the default image
        // serves as placeholder and error image.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarView.setImageResource(R.drawable.avatar_img);
        } else {
            ImageLoadManager.loadImage(
                    context,
                    PicUtil.PicUrlParse(avatarUrl, UserAuthApp.getApp().getResources().getDimensionPixelSize(R.dimen.px_64),
                            UserAuthApp.getApp().getResources().getDimensionPixelSize(R.dimen.px_64)),
                    avatarView,
                    R.drawable.avatar_img,
                    R.drawable.avatar_img
            );
        }

        nameView = (TextView) findViewById(R.id.tv_name_to_be_evaluated);
        nameView.setText(userName);

        productNameView = (TextView) findViewById(R.id.tv_product_name_to_be_evaluated);
        // Without a product name its row is hidden and the name is centred vertically.
        if (TextUtils.isEmpty(productName)) {
            productNameView.setVisibility(View.GONE);
            nameView.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            productNameView.setVisibility(View.VISIBLE);
            productNameView.setText(productName);
        }

        titleView = (TextView) findViewById(R.id.tv_user_evaluate_title);
        titleView.setText(title);

        startTimeView = (TextView) findViewById(R.id.tv_dial_start_time);
        // The two order scenes use a different time wording; any other scene, including null, uses
        // the start-time text.
        if ("dingdan_to_buyer".equals(scene) || "dingdan_to_seller".equals(scene)) {
            //来自订单的评价，文案做特殊处理
            startTimeView.setText(Html.fromHtml(UserAuthApp.getApp().getString(R.string.evaluate_order_time, timeText)));
        } else {
            startTimeView.setText(Html.fromHtml(UserAuthApp.getApp().getString(R.string.evaluate_dial_start_time, timeText)));
        }

        bidPriceView = (TextView) findViewById(R.id.tv_seller_to_evaluate_bid_price);
        // The bid price line appears only when both price and unit are non-empty.
        if (TextUtils.isEmpty(bidPrice) || TextUtils.isEmpty(bidUnit)) {
            bidPriceView.setVisibility(View.GONE);
        } else {
            bidPriceView.setVisibility(View.VISIBLE);
            bidPriceView.setText(Html.fromHtml(UserAuthApp.getApp().getString(R.string.evaluate_bid_price_with_unit, bidPrice, bidUnit)));
        }

        hintView = (TextView) findViewById(R.id.tv_evaluate_hint);
        hintView.setText(Html.fromHtml(UserAuthApp.getApp().getString(R.string.evaluate_hint)));
        adviceEdit = (EditText) findViewById(R.id.et_other_advice);

        confirmButton = (Button) findViewById(R.id.btn_confirm_to_evaluate);
        confirmButton.setOnClickListener(this);
        closeButton = (ImageView) findViewById(R.id.btn_close_me);
        closeButton.setOnClickListener(this);
        clickStarHintView = (TextView) findViewById(R.id.tv_hint_click_star_to_evaluate);
        optionsLayout = (FlowLayout) findViewById(R.id.rg_evaluation_options);
        // Options stay hidden until a star is chosen; UserEvaluateDialog$4 shows them.
        optionsLayout.setVisibility(View.GONE);

        ratingGroup = (RadioGroup) findViewById(R.id.rg_evaluation_ratings);
        ratingButton1 = (RadioButton) findViewById(R.id.rb_evaluation_rating_1);
        ratingButton2 = (RadioButton) findViewById(R.id.rb_evaluation_rating_2);
        ratingButton3 = (RadioButton) findViewById(R.id.rb_evaluation_rating_3);
        ratingButton4 = (RadioButton) findViewById(R.id.rb_evaluation_rating_4);
        ratingButton5 = (RadioButton) findViewById(R.id.rb_evaluation_rating_5);

        ratingGroup.setOnCheckedChangeListener(new UserEvaluateDialog$4(this));
    }
}
