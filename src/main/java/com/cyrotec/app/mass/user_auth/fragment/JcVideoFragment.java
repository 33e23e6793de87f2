/*
 * Plays one video in a standard JC player, with its back button, title, bottom layout, progress
 * bar and loading bar hidden and autoplay on. onCreate inflates and configures the player once.
 * onCreateView reads the video and poster URLs from the arguments, sets up the player and loads
 * the poster into its thumbnail. Playback starts in onViewCreated, in setVideo and whenever the
 * fragment becomes visible. buildArguments makes the Bundle this fragment reads.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.dynamicload.pluginConnector.PluginFragment;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.lib.view.JCVideoPlayerStandard;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.stat.annotation.PageInfo;

@PageInfo(business = "jishi",
        owner = "李四",
        pageName = "内容-视频播放",
        pageSubtitle = "")
public class JcVideoFragment extends PluginFragment {
    /**
     * Package-visible keys that buildArguments writes and onCreateView reads.
     */
    static String VIDEO_URL_KEY = "v_url";
    static String POSTER_URL_KEY = "p_url";
    JCVideoPlayerStandard videoPlayer;
    String videoUrl;
    String posterUrl;
    View rootView;
    public NBSTraceUnit traceUnit;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.JcVideoFragment", container);
        // rootView comes from onCreate, so onCreate must run first; it is detached from any
        // earlier parent before being returned again.
        if (rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        Bundle arguments = getArguments();
        if (arguments != null) {
            videoUrl = arguments.getString(VIDEO_URL_KEY);
            posterUrl = arguments.getString(POSTER_URL_KEY);
        }
        videoPlayer.setAutoPlay(true);
        // Sets the player up again with the argument URL each time the view is created.
        videoPlayer.setUp(videoUrl, 0, "");
        ImageLoadManager.loadImage(this,
                posterUrl,
                videoPlayer.thumbImageView);

       
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.JcVideoFragment");
       
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());

       
        super.onCreate(savedInstanceState);
        // Inflated with no parent and held in rootView until onCreateView hands it out as its
        // return value.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_jc_video_layout, null);
        videoPlayer = (JCVideoPlayerStandard) (rootView.findViewById(R.id.videoplayer));
        videoPlayer.backButton.setVisibility(View.GONE);
        videoPlayer.titleTextView.setVisibility(View.GONE);
        videoPlayer.bottomProgressBar.setVisibility(View.GONE);
        videoPlayer.loadingProgressBar.setVisibility(View.GONE);
        videoPlayer.setShowLayoutBottom(false);
        videoPlayer.setShowBottomProgressBar(false);
        videoPlayer.setAutoPlay(true);
       
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts playback as soon as the view exists, whether or not the fragment is visible.
        videoPlayer.startVideo();
    }

    public static Bundle buildArguments(String v_url, String p_url) {
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_URL_KEY, v_url);
        bundle.putString(POSTER_URL_KEY, p_url);
        return bundle;
    }

    /**
     * Ignored when the player is gone or either URL is empty. Otherwise it releases all playing
     * videos first so only the new one plays, then sets up, loads the poster and starts.
     */
    public void setVideo(String videoUrl, String posterUrl) {
        if (videoPlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(posterUrl)) {
            return;
        }
        this.videoUrl = videoUrl;
        this.posterUrl = posterUrl;
        JCVideoPlayer.releaseAllVideos();
        videoPlayer.setUp(this.videoUrl, 0, "");
        ImageLoadManager.loadImage(this,
                posterUrl,
                videoPlayer.thumbImageView);
        videoPlayer.startVideo();

    }

    /**
     * These getters read the player directly, so they need it non-null, that is between onCreate
     * and onDestroy.
     */
    public int getProgress() {
        return videoPlayer.getPlayProgress();
    }

    public int getCurrentPosition() {
        return videoPlayer.getCurrentPositionWhenPlaying();
    }

    public int getTotalDuration() {
        return videoPlayer.getDuration();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && videoPlayer != null) {
            // The start is posted to the player's queue and the field is checked again, since
            // onDestroy may null it before the post runs.
            videoPlayer.post(() -> {
                if (videoPlayer != null) {
                    videoPlayer.startVideo();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all player videos and drops the reference, so later setVideo and visibility
        // calls do nothing.
        if (videoPlayer != null) {
            JCVideoPlayer.releaseAllVideos();
            videoPlayer = null;
        }
    }

    /**
     * Reports whether the fragment is visible at pause time, then pauses; onResume and onStart
     * likewise wrap the base call in session hooks.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.JcVideoFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.JcVideoFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.JcVideoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.JcVideoFragment");
    }
}
