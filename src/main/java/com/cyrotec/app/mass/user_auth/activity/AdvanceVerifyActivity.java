/*
 * Screen for the advanced verification, which moves the user through three cards in a fixed order:
 * a bank card, a password and a video, followed by a submit. Each card has a status, 0 clickable,
 * 1 done or 2 disabled. These statuses are set by the server reply in $4 and by Integer events on
 * the RxEvents bus tags that $$EventBinder binds. The onCreate entry point and card clicks pass
 * through EventHandler closures before reaching doOnCreate and doCardClick. Submitting uploads the
 * video when its URLs are not yet known and then sends the advance request. Child pages report
 * back through onActivityResult.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.manager.NativePageJumpManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.view.AdvanceVerifyCardView;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 高级实名认证
 */
@PageName(value = "高级实名页面|高级实名认证")
@PageID(value = "page_advance_verify")
public class AdvanceVerifyActivity extends UserAuthActivity implements View.OnClickListener {

    /**
     * These descriptors are filled once by initJoinPoints. The first and last describe method
     * executions, and the middle two describe the two catch clauses in doCardClick.
     */
    private static JoinPoint.StaticPart onCreatePoint = null;
    private static JoinPoint.StaticPart bankAddFailedPoint = null;
    private static JoinPoint.StaticPart setPswFailedPoint = null;
    private static JoinPoint.StaticPart onClickPoint = null;

    public static final int REQUEST_VIDEO_RECORD = 11;
    /**
     * This code and REQUEST_SET_PSW have no case of their own in onActivityResult, so their
     * results fall to the default branch, which reloads the whole status.
     */
    public static final int REQUEST_BANK_ADD = 12;
    public static final int REQUEST_SET_PSW = 13;
    private static final int REQUEST_VIDEO_PLAY = 14;
    private static final int REQUEST_AUTH_FINISH = 15;

    /**
     * These values tell each card view which step it shows.
     */
    public static final int VIEW_TYPE_BANKCARD = 0; // 绑定银行卡
    public static final int VIEW_TYPE_PSW = 1; // 设置密码
    public static final int VIEW_TYPE_VIDEO = 2; // 录制视频

    // 卡片状态: 0 可点击, 1 已完成, 2 不可点击
    Button commitButton;
    AdvanceVerifyCardView bankCardView;
    AdvanceVerifyCardView pswCardView;
    AdvanceVerifyCardView videoCardView;

    String videoPath; // 视频本地路径
    String videoPreviewPath; // 视频预览图片本地路径
    /**
     * The upload reply fills videoUrl and videoPreviewUrl, and removing the recording clears them.
     * When both are non-empty, submitVerify skips the upload.
     */
    String videoUrl;
    String videoPreviewUrl;

    /**
     * 高级实名失败原因
     */
    String tradeVerifyReason = "";


    /**
     * doOnCreate registers this receiver and onDestroy unregisters it, so these two must stay
     * paired.
     */
    private BroadcastReceiver resultReceiver = new AdvanceVerifyActivity$1(this);

    /**
     * Stays null until the first status reply arrives. While it is null, the bank card does
     * nothing on click even if its status is 0.
     */
    UserInfoApi.GetRealNameVerifyResponse realNameResponse = null;
    /**
     * Holds the latest status reply's advance-failure flag. onIsSetPswResult uses it to keep
     * tradeVerifyReason.
     */
    boolean advanceAuthFailed = false;

    static {
        initJoinPoints();
    }

    /**
     * Builds each static join-point descriptor once, when the class loads, before any instance
     * method can use them.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AdvanceVerifyActivity.java", AdvanceVerifyActivity.class);
        onCreatePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.AdvanceVerifyActivity",
                "android.os.Bundle", "bundle", "", "void"), 73);
        bankAddFailedPoint = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.AdvanceVerifyActivity",
                "com.cyrotec.app.mass.manager.NativePageJumpManager$NullReturnException", "e"), 310);
        setPswFailedPoint = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.AdvanceVerifyActivity",
                "com.cyrotec.app.mass.manager.NativePageJumpManager$NullReturnException", "e"), 321);
        onClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.AdvanceVerifyActivity",
                "android.view.View", "v", "", "void"), 304);
    }

    /**
     * Runs the real onCreate body when the OnCreateClosure is run. superOnCreate must come first
     * so the activity is set up before the receiver, the layout and the views are touched. All
     * three cards start at 2 (disabled), so nothing can be clicked until loadVerifyStatus and the
     * events that follow set real statuses.
     */
    static final void doOnCreate(AdvanceVerifyActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.superOnCreate(savedInstanceState);
        activity.registerReceiver(activity.resultReceiver, new IntentFilter("ocr_got_result"));
        activity.setContentView(R.layout.activity_advance_verify);
        activity.setTitleText(UserAuthApp.getInstance().getString(R.string.user_auth_advance));
        activity.getTitleBar().getTitleView().setTextColor(0xFF333333);
        activity.bankCardView = (AdvanceVerifyCardView) activity.findViewById(R.id.cardview_bankcard);
        activity.pswCardView = (AdvanceVerifyCardView) activity.findViewById(R.id.cardview_psw);
        activity.videoCardView = (AdvanceVerifyCardView) activity.findViewById(R.id.cardview_video);
        activity.commitButton = (Button) activity.findViewById(R.id.btn_commit);
        // The commit button uses its own listener, $$Lambda$1. The three cards share this
        // activity's onClick, which tells them apart by view id.
        activity.commitButton.setOnClickListener(AdvanceVerifyActivity$$Lambda$1.forActivity(activity));
        // 初始化各个卡片view
        activity.bankCardView.setOrder(1);
        activity.bankCardView.setViewType(VIEW_TYPE_BANKCARD);
        activity.bankCardView.setCardStatus(2);
        activity.bankCardView.setOnClickListener(activity);
        activity.pswCardView.setOrder(2);
        activity.pswCardView.setViewType(VIEW_TYPE_PSW);
        activity.pswCardView.setCardStatus(2);
        activity.pswCardView.setOnClickListener(activity);
        activity.videoCardView.setOrder(3);
        activity.videoCardView.setViewType(VIEW_TYPE_VIDEO);
        activity.videoCardView.setCardStatus(2);
        activity.videoCardView.setOnClickListener(activity);
        // 请求接口加载页面显示状态
        activity.loadVerifyStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint point = Factory.makeJP(onCreatePoint, this, this, savedInstanceState);
        // super.onCreate runs only inside superOnCreate, which is reached through doOnCreate when
        // EventHandler runs this closure.
        EventHandler.getInstance().onCreateAround(new AdvanceVerifyActivity$OnCreateClosure(new Object[]{this, savedInstanceState, point}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Starts a submission. The button stays disabled and the dialog stays shown until the $2 or $3
     * handler restores them, so repeated taps do nothing while a request is in flight.
     */
    final void submitVerify() {
        commitButton.setEnabled(false);
        DialogHelper.showProgressDialog(getActivity());
        // 视频已上传的情况下，直接提交整体认证
        if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(videoPreviewUrl)) {
            // Example: after an earlier upload succeeded but the advance request failed, both URLs
            // are still set, so only the advance request is sent again.
            requestAdvanceAuth();
        } else {
            // 没有正确上传过视频，调用接口上传
            ArrayList<String> filePathList = new ArrayList<>();
            PublishVideoUploadApi.PublishVideoUploadRequestV5 request = new PublishVideoUploadApi.PublishVideoUploadRequestV5(videoPath, filePathList, 6);
            // On success, $2 stores the returned URLs and calls requestAdvanceAuth itself.
            api.fetch(request, new AdvanceVerifyActivity$2(this));
        }
    }

    /**
     * Sends the stored video URL and preview URL. It is called by submitVerify when both are
     * known, and by $2 right after an upload.
     */
    final void requestAdvanceAuth() {
        com.cyrotec.app.mass.user_auth.api.UserInfoApi.AdvanceUserAuthRequest request = new com.cyrotec.app.mass.user_auth.api.UserInfoApi.AdvanceUserAuthRequest(videoUrl, videoPreviewUrl);
        api.fetch(request, new AdvanceVerifyActivity$3(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver that doOnCreate registered, so the page is not left registered
        // after it is destroyed.
        unregisterReceiver(resultReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on which child page returned. Only the recording, playback and finish codes
        // have their own handling.
        switch (requestCode) {
            case REQUEST_VIDEO_RECORD:
                if (resultCode == Activity.RESULT_OK) {
                    String videoFilePath = data.getStringExtra("videoFilePath");
                    String videoFilePreviewFilePath = data.getStringExtra("videoPreviewFilePath");
                    data.getStringExtra("videoDurationInSecond");
                    // If the path is empty or the file does not exist, the earlier video state is
                    // left as it was.
                    if (!TextUtils.isEmpty(videoFilePath) && new File(videoFilePath).exists()) {
                        videoPath = videoFilePath;
                        videoPreviewPath = videoFilePreviewFilePath;
                        // 视频录制完成，展示视频，可重新录制或预览
                        videoCardView.setVideoInfo(videoFilePath, "file://" + videoFilePreviewFilePath);
                        // A recorded video makes the card clickable again, so it can be recorded
                        // again or previewed.
                        videoCardView.setCardStatus(0);
                        // The description view reopens the recorder and the preview view plays the
                        // file. Both listeners are attached again on every successful recording.
                        videoCardView.getDescView().setOnClickListener(AdvanceVerifyActivity$$Lambda$2.forActivity(this));
                        videoCardView.getPreviewView().setOnClickListener(AdvanceVerifyActivity$$Lambda$3.forActivity(this));
                        // videoPath was just set to a non-empty path, so the tips row is shown
                        // whenever this branch is reached.
                        if (!TextUtils.isEmpty(videoPath)) {
                            findViewById(R.id.ll_tips).setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case REQUEST_VIDEO_PLAY:
                // A missing extra counts as false, so the stored video is kept unless the player
                // explicitly reports it removed.
                if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("has_removed_recorded", false)) {
                    videoPath = "";
                    videoPreviewPath = "";
                    // The URLs are cleared together with the local paths, so the next submit
                    // uploads a new recording instead of reusing the old one.
                    videoUrl = "";
                    videoPreviewUrl = "";
                    videoCardView.setVideoInfo(videoPath, videoPreviewPath);
                    videoCardView.setCardStatus(0);
                    findViewById(R.id.ll_tips).setVisibility(View.GONE);
                }
                break;
            case REQUEST_AUTH_FINISH:
                if(resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            // Every other request code, such as REQUEST_BANK_ADD or REQUEST_SET_PSW, reloads the
            // status from the server whatever the result code. This picks up a card that was bound
            // or a password that was set.
            default:
                loadVerifyStatus();
                break;
        }

    }

    static void recordVideo(AdvanceVerifyActivity activity, View view) {
        // The recorded file's path and preview path return as extras under REQUEST_VIDEO_RECORD.
        activity.startActivityForResult("ymtpage://com.cyrotec.app.mass/advance_verify_vedio?from_page=find_psw", REQUEST_VIDEO_RECORD);
    }

    static void previewVideo(AdvanceVerifyActivity activity, View view) {
        // The local paths are joined into the query as they are, and the video file type is fixed
        // at 1.
        PluginWorkHelper.jumpForResult("video_play?filePathOrUrl=" + activity.videoPath + "&videoFileType=" + 1 + "&videoPreviewImgUrl=" + activity.videoPreviewPath, REQUEST_VIDEO_PLAY);
    }

    /**
     * Shows the dialog and hides the tips before asking the server for status. The $4 handler, or
     * the bus events it sets off, closes the dialog.
     */
    private void loadVerifyStatus() {
        showProgressDialog();
        // The tips row is hidden on every reload and shown again only when the card states allow
        // it and a video is recorded.
        findViewById(R.id.ll_tips).setVisibility(View.GONE); // 加载状态前先隐藏提示
        // 请求接口加载页面显示状态
        UserInfoApi.GetRealNameVerifyRequest request = new UserInfoApi.GetRealNameVerifyRequest();
        api.fetch(request, new AdvanceVerifyActivity$4(this));
    }

    @Receive(tag = "onIsSetPswResult")
    public void onIsSetPswResult(Integer pswResult){
        if (pswResult == 1) {// 已设置过密码， 设置密码相关的都完成了
            dismissProgressDialog();
            bankCardView.setCardStatus(1);
            pswCardView.setCardStatus(1);
            videoCardView.setCardStatus(0);
            // 已录制视频时展示提示
            if (!TextUtils.isEmpty(videoPath)) {
                findViewById(R.id.ll_tips).setVisibility(View.VISIBLE);
            }
            // The failure reason is kept only while the last status reply reported a failed
            // advance check.
            if (!advanceAuthFailed) {
                tradeVerifyReason = "";
            }
        } else if (pswResult == 0) {// 已绑卡但未设置过密码
            dismissProgressDialog();
            bankCardView.setCardStatus(1);
            pswCardView.setCardStatus(0);
            videoCardView.setCardStatus(2);
        } else { // 其他结果
            dismissProgressDialog();
            bankCardView.setCardStatus(1);
            pswCardView.setCardStatus(2);
            videoCardView.setCardStatus(2);
        }
    }

    @Receive(tag = "onGetReceivingBankCountResult")
    public void ongetCountResult(Integer count) {
        if(count < 1){
            dismissProgressDialog();
            bankCardView.setCardStatus(0);
            pswCardView.setCardStatus(2);
            videoCardView.setCardStatus(2);
            return;
        }
        // Cards are not touched here. They change only if a value later arrives on the
        // onIsSetPswResult tag.
        RxEvents.getInstance().post("isSetPassWord", new Object());
    }

    /**
     * Reached from onClick through two EventHandler closures. A card reacts only when its status
     * is 0, so disabled cards and finished cards ignore clicks.
     */
    static final void doCardClick(AdvanceVerifyActivity activity, View v, JoinPoint point) {
        // 判断各个卡片是否可以点击
        switch (v.getId()) {
            case R.id.cardview_bankcard:
                if (activity.bankCardView.getCardStatus() == 0) {
                    // The bank-add page also needs a status reply on record, so a click before the
                    // first reply does nothing.
                    if (activity.realNameResponse != null) {
                        try {
                            Intent intent = NativePageJumpManager.getInstance().getTargetIntent(activity.getActivity(), "ymtpage://com.cyrotec.app.mass/wallet_bank_add?from_page=10");
                            activity.startActivityForResult(intent, REQUEST_BANK_ADD);
                        } catch (NativePageJumpManager.NullReturnException e) {
                            JoinPoint exceptionPoint = Factory.makeJP(bankAddFailedPoint, activity, null, e);
                            EventHandler.getInstance().onCatch(exceptionPoint);
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.cardview_psw:
                if (activity.pswCardView.getCardStatus() == 0) {
                    try {
                        Intent intent = NativePageJumpManager.getInstance().getTargetIntent(activity.getActivity(), "ymtpage://com.cyrotec.app.mass/set_psw?action=ACTION_SET_PSW");
                        activity.startActivityForResult(intent, REQUEST_SET_PSW);
                    } catch (NativePageJumpManager.NullReturnException e) {
                        JoinPoint exceptionPoint = Factory.makeJP(setPswFailedPoint, activity, null, e);
                        EventHandler.getInstance().onCatch(exceptionPoint);
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.cardview_video:
                if (activity.videoCardView.getCardStatus() == 0) {
                    // This page listens for the OCR progress on the showOcrNetworkStatus tag and
                    // for the ocr_got_result broadcast.
                    PluginWorkHelper.goOcrWithConfig(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Second layer: runs when the OnClickClosure is run, and passes the click to executionAround
     * inside an OnCardClickClosure that ends in doCardClick.
     */
    static final void dispatchOnClick(AdvanceVerifyActivity activity, View v, JoinPoint point) {
        EventHandler.getInstance().executionAround(new AdvanceVerifyActivity$OnCardClickClosure(new Object[]{activity, v, point}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);
            EventHandler.getInstance().onClickAround(new AdvanceVerifyActivity$OnClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    @Receive(tag = "showOcrNetworkStatus")
    public void showOcrNetworkStatus(Integer status){
        switch (status) {
            case 0:
                showProgressDialog();
                videoCardView.setCardStatus(2);
                break;
            case 1:
                dismissProgressDialog();
                videoCardView.setCardStatus(0);
                break;
            case 2:
                dismissProgressDialog();
                ToastUtil.show("服务暂不可用，请稍后再试");
                videoCardView.setCardStatus(0);
                break;
            default:
                break;
        }
    }

    public static Intent getIntent2Me() {
        // Builds an intent that opens this screen, through the parent class's createIntent helper.
        return createIntent(AdvanceVerifyActivity.class);
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static doOnCreate cannot call super.onCreate directly, so this instance method gives it
     * that access.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
