/*
 * Screen that shows a tip video and a capture button for recording a verification video, used for
 * advanced verification and for resetting the payment password. onCreate passes through the
 * EventHandler page advice to onCreateImpl, which picks the title and tip text from the from_page
 * extra, wires the capture click and starts loading the remote video. A recording that comes back
 * through onActivityResult with an existing file closes the screen with that result, and a -110
 * result opens another recorder instead.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@PageName(value = "拍摄视频认证页面|拍摄认证视频")
@PageID(value = "page_verify_video")
public class IdVerifyVideoActivity extends UserAuthActivity {

    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private TextView descView;
    /**
     * Values of the from_page extra that select the title and the tip text.
     */
    public static final String FIND_PSW_FROM = "find_psw";
    public static final String ADVANCE_VERIFY_FROM = "advance_verify";
    private String fromPage = ADVANCE_VERIFY_FROM;// source page, e.g. ADVANCE_VERIFY_FROM or FIND_PSW_FROM
    private ImageView captureView;
    private ImageView coverView;
    private static final String VIDEO_URL = "http://media.example/misc/5927926d30d6b05681a04a3fb7ba4f10.mp4";

    VideoView videoView;

    private MediaPlayer mediaPlayer = new MediaPlayer();

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("IdVerifyVideoActivity.java", IdVerifyVideoActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.IdVerifyVideoActivity",
                "android.os.Bundle", "bundle", "", "void"), 42);
    }

    /**
     * Real body of onCreate, run inside the page advice; the super call and the layout must come
     * before any view lookup.
     */
    static final void onCreateImpl(IdVerifyVideoActivity activity, Bundle bundle, JoinPoint point) {
        activity.callSuperOnCreate(bundle);
        activity.setContentView(R.layout.activity_identity_verify_video);

        activity.descView = (TextView) activity.findViewById(R.id.tv_desc);
        activity.captureView = (ImageView) activity.findViewById(R.id.iv_capture);
        // Overwrites the field's default, so a missing extra leaves fromPage null; then neither
        // branch below runs and the title and tip text stay untouched.
        activity.fromPage = activity.getIntent().getStringExtra("from_page");

        activity.getTitleBar().getTitleView().setTextColor(0xff333333);

        if (ADVANCE_VERIFY_FROM.equals(activity.fromPage)) {
            activity.setTitleText("拍摄本人视频");
            activity.descView.setText(R.string.advance_verify_tip);
        } else if (FIND_PSW_FROM.equals(activity.fromPage)) {
            activity.setTitleText("重设支付密码");
            activity.descView.setText(R.string.reset_psw_tip);
        }

        activity.captureView.setOnClickListener(new IdVerifyVideoActivity$1(activity));

        // The video view must be assigned before initVideoPlayer, which uses it directly.
        activity.videoView = (VideoView) activity.findViewById(R.id.sfv);
        activity.initVideoPlayer();
    }

    @Override
    public void onCreate(Bundle bundle) {
        JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, bundle);
        EventHandler eventHandler = EventHandler.aspectOf();
        Object[] state = {this, bundle, point};
        eventHandler.aroundPageMethod(((AroundClosure) new IdVerifyVideoActivity$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 109 is handled here; all other results go only to the superclass.
        if (requestCode == 109) {
            // RESULT_OK carries the recorded path in the videoFilePath extra; a result of -110
            // opens PluginWorkHelper.startVideoRecorder instead, and any other result is ignored.
            if (resultCode == RESULT_OK) {
                //拍摄成功
                String videoPath = data.getStringExtra("videoFilePath");
                // Closes with RESULT_OK and the same Intent only when a non-empty path names a
                // file that exists; otherwise the screen stays open.
                if (!TextUtils.isEmpty(videoPath)) {
                    File file = new File(videoPath);
                    if (file.exists()) {
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
            }else if(resultCode == -110){
                //拍摄失败 切换到系统摄像机
                PluginWorkHelper.startVideoRecorder();
            }
        }
    }

    private void initVideoPlayer() {

        // Playback starts on its own once the source is prepared, through IdVerifyVideoActivity$2;
        // the media controller anchored to the view gives the on-screen playback controls.
        videoView.setVideoURI(Uri.parse(VIDEO_URL));
        videoView.setOnPreparedListener(new IdVerifyVideoActivity$2(this));

        android.widget.MediaController mediaController = new android.widget.MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
    }


    /**
     * onCreateImpl recognises only FIND_PSW_FROM and ADVANCE_VERIFY_FROM; any other value leaves
     * the title and tip text unchanged.
     */
    public static Intent getIntent2Me(String fromSource) {
        Intent intent = newIntent(IdVerifyVideoActivity.class);
        intent.putExtra("from_page", fromSource);
        return intent;
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    private void callSuperOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
