/*
 * This preview fragment shows either a video or an image, plus an optional caption, for one
 * VideoPreviewEntity passed in its arguments. getInstance stores the entity under VIDEO_KEY.
 * onCreate, onCreateView and makeData each build a join point and hand a closure to
 * EventHandler.onMethodAround. Each closure's run calls initFromArguments, createContentView or
 * showPreview respectively. initFromArguments reads the entity back. createContentView inflates or
 * reuses rootView, binds the child views, then calls makeData. showPreview fills those views, so
 * the entity and bound views must already be set when it runs.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoPreviewEntity;
import com.cyrotec.app.mass.user_auth.view.PlayVideoView;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.view.ZoomImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import rx.functions.Action0;

/**
 * 播放视频或图片
 */
@PageName(value = "显示大图或默认播放视频|显示大图或默认播放视频")
public class ImageAndVideoShowFragment extends YmtPluginFragment {

    /**
     * Bundle key shared by getInstance, which writes the entity, and initFromArguments, which
     * reads it back.
     */
    private static final String VIDEO_KEY = "video";
    /**
     * Join-point descriptions built once in the static initializer and reused on every call of
     * onCreate, onCreateView and makeData.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;
    private static JoinPoint.StaticPart makeDataJoinPoint = null;
    private VideoPreviewEntity videoEntity;

    /**
     * Kept across onCreateView calls, so the inflated layout and the child views bound to it are
     * reused rather than inflated again.
     */
    private View rootView;
    private PlayVideoView videoView;
    ProgressBar progressBar;
    private ZoomImageView imageView;
    private TextView descView;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ImageAndVideoShowFragment.java", ImageAndVideoShowFragment.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.fragment.ImageAndVideoShowFragment", "android.os.Bundle", "bundle", "", "void"), 39);
        onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.cyrotec.app.mass.user_auth.fragment.ImageAndVideoShowFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "layoutInflater:viewGroup:bundle", "", "android.view.View"), 47);
        makeDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makeData", "com.cyrotec.app.mass.user_auth.fragment.ImageAndVideoShowFragment", "", "", "", "void"), 58);
    }

    /**
     * super.onCreate is reached through super$onCreate because a static method cannot use super.
     * getArguments must be non-null, so the fragment has to be created with getInstance.
     */
    final static void initFromArguments(ImageAndVideoShowFragment ajc$this, Bundle bundle, JoinPoint thisJoinPoint) {
        ajc$this.super$onCreate(bundle);
        ajc$this.videoEntity = ajc$this.getArguments().getParcelable(VIDEO_KEY);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        JoinPoint thisJoinPoint = Factory.makeJP(onCreateJoinPoint, this, this, bundle);
        EventHandler.getInstance().onMethodAround(((AroundClosure) new ImageAndVideoShowFragment$AjcClosure1(new Object[] { this, bundle, thisJoinPoint })).linkClosureAndJoinPoint(69648));
    }

    final static View createContentView(ImageAndVideoShowFragment ajc$this, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, JoinPoint thisJoinPoint) {
        // The first call inflates without attaching (false) and binds the child views once. Later
        // calls reuse rootView and first detach it from any earlier parent, because Android
        // rejects adding a view that already has a parent.
        if (ajc$this.rootView == null) {
            ajc$this.rootView = layoutInflater.inflate(R.layout.fragment_imgage_and_video, viewGroup, false);
            ajc$this.bindViews(ajc$this.rootView);
        } else if (ajc$this.rootView.getParent() != null) {
            ((ViewGroup) ajc$this.rootView.getParent()).removeView(ajc$this.rootView);
        }
        // Runs on every view creation, whether the view is new or reused, so the preview is filled
        // again each time.
        ajc$this.makeData();
        return ajc$this.rootView;
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        JoinPoint thisJoinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[] { layoutInflater, viewGroup, bundle });
        return (View) EventHandler.getInstance().onMethodAround(((AroundClosure) new ImageAndVideoShowFragment$AjcClosure3(new Object[] { this, layoutInflater, viewGroup, bundle, thisJoinPoint })).linkClosureAndJoinPoint(69648));
    }

    final static void showPreview(final ImageAndVideoShowFragment ajc$this, JoinPoint thisJoinPoint) {
        // The cast requires videoView to sit in a FrameLayout. The video is sized to the full
        // screen width with wrap-content height.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ajc$this.videoView.getLayoutParams();
        params.width = DisplayUtil.getScreenWidth();
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        ajc$this.videoView.setLayoutParams(params);
        // A non-empty v_url selects video mode: the video is set from v_url with pre_url passed
        // alongside, auto-play is switched on, and the spinner is hidden at once. Otherwise
        // pre_url is loaded into imageView, and the spinner stays until loading completes.
        if (!TextUtils.isEmpty(ajc$this.videoEntity.getV_url())) {
            ajc$this.videoView.setVisibility(View.VISIBLE);
            ajc$this.videoView.setPath(ajc$this.videoEntity.getV_url(),ajc$this.videoEntity.getPre_url());
            ajc$this.videoView.setAutoPlay(true);
            ajc$this.progressBar.setVisibility(View.GONE);
        } else {
            // hide the progress bar once the original image has loaded
            ImageLoadManager.loadOrignImage(ajc$this,ajc$this.videoEntity.getPre_url(),ajc$this.imageView).onCompleted(new Action0() {
                public void call() {
                    ajc$this.progressBar.setVisibility(View.GONE);
                }
            });
        }
        // An empty description hides the caption view; otherwise the caption shows the description
        // text.
        if(TextUtils.isEmpty(ajc$this.videoEntity.getDesc())){
            ajc$this.descView.setVisibility(View.GONE);
        }else{
            ajc$this.descView.setText(ajc$this.videoEntity.getDesc());
        }
    }

    private void makeData() {
        JoinPoint thisJoinPoint = Factory.makeJP(makeDataJoinPoint, this, this);
        EventHandler.getInstance().onMethodAround(((AroundClosure) new ImageAndVideoShowFragment$AjcClosure5(new Object[] { this, thisJoinPoint })).linkClosureAndJoinPoint(69648));
    }

    private void bindViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.pv_progress);
        imageView = (ZoomImageView) view.findViewById(R.id.ziv_image);
        videoView = (PlayVideoView) view.findViewById(R.id.pvv_video);
        descView = (TextView) view.findViewById(R.id.tv_desc);
    }

    /**
     * Creates the fragment with the entity stored in the arguments bundle under VIDEO_KEY, where
     * initFromArguments reads it during onCreate.
     */
    public static ImageAndVideoShowFragment getInstance(VideoPreviewEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(VIDEO_KEY,entity);
        ImageAndVideoShowFragment fragment = new ImageAndVideoShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
