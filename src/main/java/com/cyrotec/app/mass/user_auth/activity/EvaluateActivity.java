/*
 * Lets the user rate an order with one to five stars, pick up to six option tags tied to that
 * score, add a comment, pictures and videos, and post it all as one evaluation request. Intent
 * extras are parsed first in onCreate, and each star click rebuilds the option tags. The confirm
 * button runs submit, which checks that the pictures are uploaded and a score is set, then either
 * sends the evaluation at once or uploads the videos on an IO thread first. The confirm button's
 * enabled state is the guard against double submission across these steps; submit, video upload
 * and the request callbacks each turn it off or back on.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.plugin.common.entity.EvaluationTypeQuestionsEntity;
import com.cyrotec.app.plugin.common.entity.IdNameEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.plugin.common.api.EvaluationApi;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.plugin.common.entity.PicNameEntity;
import com.cyrotec.app.plugin.common.fragment.PublishImageFragment;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.TradingEvaluationManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.CommentAnonymousView;
import com.cyrotec.app.plugin.common.view.FiveStarsView;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.plugin.common.view.TitleBar;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@PageName(value = "评价页面|订单评价")
@PageID(value = "page_order_evaluate")
public class EvaluateActivity extends UserAuthActivity {
    public static final int requestCode = 109;
    /**
     * Parsed from the "customer_id" extra; it stays 0 when the extra is missing or not a number,
     * and 0 makes readIntentExtras finish the activity.
     */
    long customerId;
    String type;
    private String name;
    private String iconUrl;
    private String product;
    private String price;
    private String location;
    private String subtitle;
    /**
     * Dial start time in epoch seconds, parsed from "dialStartTimeLong"; 0 means no time was
     * given, so no date is shown and the interval sent on submit is measured from the epoch.
     */
    private long startTime;
    private String customerIdStr;
    private long relatedId;
    private int priceUnit;
    private String relatedIdStr;
    private String showTypeStr, dialStartTimeStr, priceUnitStr;
    private CommentAnonymousView anonymousView;
    View selectedLayout;//选择了评价
    TextView unselectedView;
    private TitleBar titleBar;
    private CircleImageView iconView;
    Button confirmButton;
    private TextView nameView, productInfoView;
    TextView commentView;
    FiveStarsView fiveStarsView;
    EditText otherCommentEdit;
    private FlowLayout tagsLayout;
    ScrollView scrollView;

    /**
     * Cache of score question entities keyed by star score (1–5), so each score's question is
     * looked up in TradingEvaluationManager at most once.
     */
    private SparseArray<EvaluationTypeQuestionsEntity.EvaluationScoreQuestionEntity> scoreQuestions = new SparseArray<>();

    PublishImageFragment picFragment;
    /**
     * Built in submit from the picture fragment's file names; stays null when no pictures were
     * attached.
     */
    private ArrayList<String> picFileNames;
    /**
     * Filled by uploadVideo with the returned video and preview URLs, and cleared before each
     * upload run so a retry does not add duplicates.
     */
    private ArrayList<VideoPicPreviewEntity> videoPreviews = new ArrayList<>();

    private String dialogTitle; //标题栏文字
    int showType; //展示评价标签类型，4021/4022/4023是电话评价

    /**
     * The same list object is assigned to optionRequest.option_id, so toggling a tag changes the
     * request directly.
     */
    ArrayList<Integer> selectedOptionIds; //评价问题选中的选项id
    /**
     * Recreated on every score change; it carries the question id of the current score and the ids
     * of the chosen tags.
     */
    EvaluationTypeQuestionsEntity.EvaluationQuestionOption4Request optionRequest;
    /**
     * Upper limit on the tags shown for a score; any further options of the question are not
     * displayed.
     */
    private static final int maxOptions = 6;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evalute);
        // Must run before the views are filled, because name, product, price, dialogTitle and
        // startTime are read from the intent here.
        readIntentExtras();

        nameView = (TextView) findViewById(R.id.tv_name);
        productInfoView = (TextView) findViewById(R.id.tv_product_info);
        commentView = (TextView) findViewById(R.id.tv_comment);
        titleBar = findViewById(R.id.tb);
        iconView = (CircleImageView) findViewById(R.id.iv_icon);
        scrollView = (ScrollView) findViewById(R.id.sv);
        otherCommentEdit = (EditText) findViewById(R.id.et_other_comment);
        // When the comment box gains focus, scroll it into view; the click listener below does the
        // same for taps while it already has focus.
        otherCommentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int[] otherLoc = new int[2];
                    int[] scvLoc = new int[2];
                    otherCommentEdit.getLocationInWindow(otherLoc);
                    scrollView.getLocationInWindow(scvLoc);
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The target is the box's offset inside the scroll content: its window
                            // y minus the scroll view's window y plus the current scroll, e.g. 900
                            // − 200 + 100 = 800.
                            scrollView.smoothScrollTo(0, otherLoc[1] - scvLoc[1] + scrollView.getScrollY());
                        }
                    }, 150);
                }
            }
        });
        otherCommentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int[] otherLoc = new int[2];
                int[] scvLoc = new int[2];
                otherCommentEdit.getLocationInWindow(otherLoc);
                scrollView.getLocationInWindow(scvLoc);
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, otherLoc[1] - scvLoc[1] + scrollView.getScrollY());
                    }
                }, 150);
            }
        });
        tagsLayout = (FlowLayout) findViewById(R.id.fl_tags);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        fiveStarsView = (FiveStarsView) findViewById(R.id.fsv);
        selectedLayout = findViewById(R.id.ll_selected);
        unselectedView = (TextView) findViewById(R.id.tv_unselected);

        titleBar.setTitleText(dialogTitle);
        titleBar.getTitleView().setTextColor(0xff333333);

        fiveStarsView.setScroe(0);
        fiveStarsView.setStarPadding(getResources().getDimensionPixelSize(R.dimen.px_38));
        fiveStarsView.setSelectable(true);
        // The stars are selectable, so a click changes the score; the handler reads the new score
        // and only reacts when it is above 0.
        fiveStarsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fiveStarsView.getScore() > 0) {
                    selectedLayout.setVisibility(View.VISIBLE);
                    unselectedView.setVisibility(View.GONE);
                    // Maps the score to a text label, e.g. 3 stars shows "一般"; any other value
                    // leaves the previous label.
                    switch (fiveStarsView.getScore()) {
                        case 1:
                            commentView.setText("很差");
                            break;
                        case 2:
                            commentView.setText("差");
                            break;
                        case 3:
                            commentView.setText("一般");
                            break;
                        case 4:
                            commentView.setText("好");
                            break;
                        case 5:
                            commentView.setText("很好");
                            break;
                        default:
                            break;
                    }
                    // A score is now set, so submitting is allowed; tags are rebuilt because each
                    // score has its own question and options.
                    confirmButton.setEnabled(true);
                    refreshOptionTags();
                }
            }
        });

        nameView.setText(name);
        productInfoView.setText(product + price + StringUtil.getPriceUnit(priceUnit));
        ImageLoadManager.loadImage(this, iconUrl, iconView);
        // startTime is in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects, e.g. 1700000000 becomes 1700000000000.
        if (startTime != 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            productInfoView.setText(product + price + StringUtil.getPriceUnit(priceUnit) + "  " + format.format(new Date(startTime * 1000L)));

        }
        otherCommentEdit.setHintTextColor(0xff999999);

        //初始化pic fragment
        picFragment = new PublishImageFragment();
        Bundle arguments = PublishImageFragment.getBundle2Me(getApplicationContext(), 9, true, true, true);
        arguments.putInt("add_pic_img_id",R.drawable.icon_supply_photo);
        picFragment.setArguments(arguments);
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rl_container, picFragment)
                .commitAllowingStateLoss();

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatServiceUtil.trackEvent(new String[]{"ymt_comment", "customer_id", customerId + "", "select", type, "function", "evaluate_submit"});
                // Disabled before submit so a second tap cannot start another submission; the
                // paths of submit re-enable it when the user has to retry.
                confirmButton.setEnabled(false);
                submit();
            }
        });

        anonymousView = (CommentAnonymousView) findViewById(R.id.comment_anonymous);
        // Anonymous posting is on by default.
        anonymousView.setAnonymousStatus(true);
        anonymousView.setStateSource("order_evaluation");
    }

    /**
     * Reads every value as a string extra and parses the numeric ones; a missing or malformed
     * value throws NumberFormatException, which is caught so the field keeps its default of 0.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            ToastUtil.show("评价数据为空");
            finish();
            return;
        }
        name = getIntent().getStringExtra("name");
        iconUrl = getIntent().getStringExtra("icon");
        product = getIntent().getStringExtra("product");
        price = getIntent().getStringExtra("price");
        priceUnitStr = getIntent().getStringExtra("price_unit");
        location = getIntent().getStringExtra("location");
        subtitle = getIntent().getStringExtra("arg_subtitle");
        customerIdStr = getIntent().getStringExtra("customer_id");
        type = getIntent().getStringExtra("type");
        relatedIdStr = getIntent().getStringExtra("related_id");
        dialogTitle = getIntent().getStringExtra("dialogTitle");
        showTypeStr = getIntent().getStringExtra("show_type");
        dialStartTimeStr = getIntent().getStringExtra("dialStartTimeLong");
        try {
            customerId = Long.parseLong(customerIdStr);
        } catch (NumberFormatException e) {
            // 解析失败时保持默认值
        }
        try {
            showType = Integer.parseInt(showTypeStr);
        } catch (NumberFormatException e) {
            // 解析失败时保持默认值
        }
        try {
            startTime = Long.parseLong(dialStartTimeStr);
        } catch (NumberFormatException e) {
            // 解析失败时保持默认值
        }
        try {
            priceUnit = Integer.parseInt(priceUnitStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            relatedId = Long.parseLong(relatedIdStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // customer id and type are the required fields; without either one the evaluation cannot
        // be sent, so the user is told and the activity finishes.
        if (customerId == 0 || TextUtils.isEmpty(type)) {
            ToastUtil.show("评价数据异常");
            finish();
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Results for request codes 1111 and 2222 are forwarded to the picture fragment; all
            // others are ignored here.
            case 1111:
            case 2222:
                if (picFragment != null) {
                    picFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: pictures must be done uploading, then a score must be set, then the
     * videos decide whether to send now or upload first.
     */
    final void submit() {

        // confirm() returning false means pictures are still uploading, so the button is
        // re-enabled for a later retry.
        if (!picFragment.confirm()) {
            confirmButton.setEnabled(true);

            ToastUtil.show("图片上传中，请稍后提交评价");
        } else {
            List<PicNameEntity> fileNameList = picFragment.getFileNameList();
            if (!checkScoreSelected()) {
                return;
            }

            // File names are copied into picFileNames and those starting with "app/" are counted;
            // only when every name has that prefix does submission continue, e.g. 3 of 3 proceeds.
            if (fileNameList != null && fileNameList.size() > 0) {
                picFileNames = new ArrayList<>();
                int count = 0;
                for (int i = 0; i < fileNameList.size(); i++) {
                    String filename = fileNameList.get(i).getFilename();
                    if (filename.startsWith("app/")) {
                        count++;
                    }
                    picFileNames.add(filename);
                }
                if (count >= picFileNames.size()) {
                    // With no videos the evaluation is sent directly; otherwise the videos are
                    // uploaded first and the request is sent from the upload callback.
                    if (picFragment.getVideoPath() == null || picFragment.getVideoPath().size() == 0) {
                        submitEvaluateRequest();
                        return;
                    } else {
                        uploadVideosAsync();
                    }
                }
            } else {
                // Same choice as above for the case with no pictures at all.
                if (picFragment.getVideoPath() == null || picFragment.getVideoPath().size() == 0) {
                    submitEvaluateRequest();
                    return;
                } else {
                    uploadVideosAsync();
                }
            }
        }
    }

    /**
     * Uploads every video on an IO thread, then hands the result back to the main thread: success
     * sends the evaluation, failure closes the progress dialog and re-enables the button.
     */
    private void uploadVideosAsync() {
        if (picFragment.getVideoPath() == null || picFragment.getVideoPath().size() == 0) {
            return;
        } else {
            videoPreviews.clear();
            showProgressDialog();
            ToastUtil.show("视频上传中...");
            // The map step runs on the IO scheduler because uploadVideo makes blocking network
            // calls; uploads go one by one and stop at the first failure.
            Observable.just(null).subscribeOn(Schedulers.io()).map(new Func1<Object, Boolean>() {
                @Override
                public Boolean call(Object o) {
                    if (picFragment.getVideoPath() != null) {
                        for (String path : picFragment.getVideoPath()) {
                            if (!uploadVideo(path)) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                @Override
                public void call(final Boolean aBoolean) {
                    // The subscriber posts to the UI thread because it touches views and toasts.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (aBoolean) {
                                ToastUtil.show("视频上传成功");
                                submitEvaluateRequest();
                            } else {
                                dismissProgressDialog();
                                confirmButton.setEnabled(true);
                                ToastUtil.show("上传视频失败");
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows a toast and returns false when no star has been chosen (score 0).
     */
    private boolean checkScoreSelected() {
        if (fiveStarsView.getScore() <= 0) {
            ToastUtil.show("请打分后评价");
            return false;
        }
        return true;
    }

    /**
     * Blocking upload of one video file via api.fetchSync, so it must not run on the main thread;
     * it returns false when the file is missing or the response lacks a status-ok result with both
     * a video URL and a preview URL.
     */
    public boolean uploadVideo(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            // This local list is only handed to the request; the successful result goes into the
            // field of the same name.
            List<VideoPicPreviewEntity> videoPreviews = new ArrayList<>();
            PublishVideoUploadApi.PublishVideoUploadRequestV5 publishVideoUploadRequest = new PublishVideoUploadApi.PublishVideoUploadRequestV5(filePath, videoPreviews, 6);
            PublishVideoUploadApi.PublishVideoUploadResponseV5 jsContentResponse = api.fetchSync(publishVideoUploadRequest);
            if (jsContentResponse != null && !jsContentResponse.isStatusError()
                    && !TextUtils.isEmpty(jsContentResponse.url) && !TextUtils.isEmpty(jsContentResponse.pre_url)) {
                VideoPicPreviewEntity videoPreview = new VideoPicPreviewEntity();
                videoPreview.setPre_url(jsContentResponse.pre_url);
                videoPreview.setV_url(jsContentResponse.url);
                // Stored in the field so submitEvaluateRequest can send all uploaded videos.
                this.videoPreviews.add(videoPreview);
                return true;
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showError("视频上传失败，请稍后重试");
                    }
                });
            }
        }
        return false;
    }

    /**
     * Rebuilds the tag buttons for the current score: clears old tags and selections, finds the
     * score's question from the cache or TradingEvaluationManager, and adds one toggle button per
     * option up to maxOptions.
     */
    final void refreshOptionTags() {
        //刷新选项
        tagsLayout.removeAllViews();
        if (selectedOptionIds == null) {
            selectedOptionIds = new ArrayList<>();
        }
        // Selections from a previous score are dropped, because their option ids belong to another
        // question.
        selectedOptionIds.clear();//清空已选选项
        optionRequest = new EvaluationTypeQuestionsEntity.EvaluationQuestionOption4Request();

        int selectedScore = fiveStarsView.getScore();

        EvaluationTypeQuestionsEntity.EvaluationScoreQuestionEntity scoreQuestionEntity;

        // A cache miss asks TradingEvaluationManager and caches only non-null results, so a
        // missing question is looked up again next time.
        if (scoreQuestions.get(selectedScore) != null) {
            scoreQuestionEntity = scoreQuestions.get(selectedScore);
        } else {
            scoreQuestionEntity = TradingEvaluationManager.getInstance()
                    .getEvaluationQuestion(type, selectedScore);
            if (scoreQuestionEntity != null) {
                scoreQuestions.put(selectedScore, scoreQuestionEntity);
            }
        }

        if (scoreQuestionEntity != null) {
            //根据选择的评分刷新问题
            optionRequest.question_id = scoreQuestionEntity.question_id;
            if (scoreQuestionEntity.options != null) {
                //评分问题的选项
                List<Integer> optionIDs;
                // Keeps only the first six options, e.g. 8 options show ids 0–5 of the list.
                if (scoreQuestionEntity.options.size() > maxOptions) {
                    optionIDs = scoreQuestionEntity.options.subList(0, maxOptions);
                } else {
                    optionIDs = scoreQuestionEntity.options;
                }

                for (Integer optionId : optionIDs) {

                    RadioButton optionRadioButton;

                    final IdNameEntity option = TradingEvaluationManager.getInstance().getOptionByOptionId(optionId);

                    View view;
                    LinearLayout linearLayout;
                    int layout = R.layout.view_radio_button_grey_green;
                    // For show types 4021–4023 the inflated layout is a LinearLayout that wraps
                    // the RadioButton with id rb, and the wrapper is added; otherwise the inflated
                    // root is the RadioButton itself.
                    if (showType == 4021 || showType == 4022 || showType == 4023) {
                        layout = R.layout.view_radio_button_grey_green_phone_evaluate;
                    }
                    if (showType == 4021 || showType == 4022 || showType == 4023) {
                        view = LayoutInflater.from(this).inflate(layout, null);
                        linearLayout = (LinearLayout) view;
                        optionRadioButton = (RadioButton) linearLayout.findViewById(R.id.rb);
                        tagsLayout.addView(linearLayout);
                    } else {
                        optionRadioButton = (RadioButton) LayoutInflater.from(this).inflate(layout, null);
                        tagsLayout.addView(optionRadioButton);
                    }

                    // Reuses the button's layout params when present, else creates wrap-content
                    // params, then sets the same horizontal and vertical spacing from
                    // R.dimen.px_24.
                    ViewGroup.LayoutParams buttonLayoutParams = optionRadioButton.getLayoutParams();
                    FlowLayout.LayoutParams flowLayoutParams;
                    if (buttonLayoutParams == null) {
                        flowLayoutParams = new FlowLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        flowLayoutParams = (FlowLayout.LayoutParams) optionRadioButton.getLayoutParams();
                    }

                    flowLayoutParams.setVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.px_24));
                    flowLayoutParams.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.px_24));

                    optionRadioButton.setLayoutParams(flowLayoutParams);

                    optionRadioButton.setText(option.name);

                    optionRadioButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // selectId is an Integer, so remove takes the object overload and
                            // deletes that id rather than an index; a second tap on the same tag
                            // undoes the selection.
                            Integer selectId = option.id;
                            if (selectedOptionIds.contains(selectId)) {
                                selectedOptionIds.remove(selectId);
                                ((RadioButton) view).setChecked(false);
                            } else {
                                selectedOptionIds.add(selectId);
                            }
                            // Points the request at the live selection list so submit sends the
                            // current tags.
                            optionRequest.option_id = selectedOptionIds;
                            if (selectedOptionIds != null && selectedOptionIds.size() != 0 || 4021 == showType) {
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * Sends the evaluation with the star score, comment, chosen tags, pictures, videos and
     * anonymous flag, and shows a progress dialog until the API answers.
     */
    final void submitEvaluateRequest() {
        confirmButton.setEnabled(false);

        String comment = otherCommentEdit.getText().toString();

        // startTime holds the dial start time in seconds, so the interval is the seconds since then.
        int interval = (int) (System.currentTimeMillis() / 1000 - startTime);

        // Tags are sent only when a question id above 0 exists and at least one option is chosen;
        // otherwise null is sent.
        boolean isSelectOption = optionRequest != null && optionRequest.question_id > 0 && optionRequest.option_id != null && optionRequest.option_id.size() > 0;
        // The star score is scaled to 0–100, e.g. 4 stars sends 80; empty picture or video lists
        // are sent as null.
        EvaluationApi.EvaluateRequest evaluateRequest = new EvaluationApi.EvaluateRequest(customerId, type, relatedId,
                fiveStarsView.getScore() * 20, comment, interval,
                isSelectOption ? optionRequest : null,
                picFileNames == null || picFileNames.size() != 0 ? picFileNames : null,
                videoPreviews == null || videoPreviews.size() != 0 ? videoPreviews : null,
                anonymousView.getAnonymousStatus());

        DialogHelper.showProgressDialog(this);

        // Asynchronous request; both callbacks close the dialog and re-enable the button before
        // looking at the result.
        api.fetch(evaluateRequest, new IAPICallback() {
            @Override
            public void completedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {
                DialogHelper.dismissDialog();
                confirmButton.setEnabled(true);
                if (dataResponse != null && dataResponse.responseData != null) {
                    final EvaluationApi.EvaluateResponse evaluateResponse = (EvaluationApi.EvaluateResponse) dataResponse.responseData;
                    // A status-ok response ends the page; status 2007 keeps the button usable, and
                    // any other error status disables it again.
                    if (!evaluateResponse.isStatusError()) {
                        ToastUtil.show("评价成功！");
                        finish();
                    } else if (evaluateResponse.getStatus() == 2007) {
                        // 按钮保持可用
                    } else {
                        confirmButton.setEnabled(false);
                    }
                }
            }

            // On a request failure the button stays enabled so the user can submit again.
            public void failedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {
                DialogHelper.dismissDialog();
                confirmButton.setEnabled(true);
                ToastUtil.showError("评价提交失败，请稍后重试");
            }
        });

    }

    @Override
    public void finish() {
        // Clears the picture grid before closing; the null check covers a finish from
        // readIntentExtras, which runs before the fragment is created.
        if (picFragment != null) {
            picFragment.clearPicGridView(false);
        }
        super.finish();
    }
}
