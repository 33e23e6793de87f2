/*
 * Plays one video behind a cover image, with a play button, loading bar and duration label.
 * setPath chooses the source: a cached copy in the SD cache directory, or any path not starting
 * with "http", is played directly, while a remote URL is first downloaded to the cache through
 * YmtDownLoad and played once the download completes. Taps, setAutoPlay and onStart all reach the
 * same start logic, and isLocalFile, uriLoaded, downloading and autoPlay carry state between those
 * calls and the MediaPlayer and download callbacks. setPath must run before playback is requested;
 * onPause pauses playback and onDetachedFromWindow cancels a running download.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.lib.download.DownloadTask;
import com.cyrotec.app.lib.download.YmtDownLoad;
import com.cyrotec.app.lib.download.listener.FileDownloadListener;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;

public class PlayVideoView extends LinearLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener {

    VideoView videoView;
    ImageView coverImage;
    /**
     * True once the source can be handed to VideoView directly; set by setPath, and set again when
     * a download completes.
     */
    boolean isLocalFile = false;
    ImageView playButton;
    private String videoPath = "";
    ProgressBar loadingBar;
    private TextView timeText;
    private RelativeLayout.LayoutParams coverParams;
    private FrameLayout.LayoutParams videoParams;
    private int videoWidth;
    private int videoHeight;
    /**
     * Resolved once when the class loads; every cached video is stored directly in this directory.
     */
    private static final String cachePath = BaseYMTApp.getApp().getSdPath();
    /**
     * Guards startDownload, so a request made while a download runs is ignored.
     */
    boolean downloading;
    /**
     * When true, a completed download starts playback at once instead of only loading the source.
     */
    boolean autoPlay = false;

    private DownloadTask downloadTask;

    /**
     * Whether videoView already has the current source set; setPath and onError clear it so the
     * next play sets the source again.
     */
    private boolean uriLoaded = false;

    private String posterUrl;

    public PlayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initView(context);
    }

    public PlayVideoView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        UserAuthApp.getApp().getLayouInflater().inflate(R.layout.view_video, this);
        videoView = (VideoView) this.findViewById(R.id.video);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        coverImage = (ImageView) this.findViewById(R.id.iv_bg);
        // The cover starts as a square sized DisplayUtil.getScreenWidth() on both sides. onPrepared later
        // resizes it to the video's aspect ratio.
        coverParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        coverParams.width = DisplayUtil.getScreenWidth();
        coverParams.height = DisplayUtil.getScreenWidth();
        coverImage.setLayoutParams(coverParams);
        playButton = (ImageView) this.findViewById(R.id.iv_play);
        loadingBar = (ProgressBar) this.findViewById(R.id.pb_loading);
        loadingBar.setVisibility(GONE);
        playButton.setOnClickListener(this);
        timeText = (TextView) this.findViewById(R.id.tv_time);
        this.setOnClickListener(this);
    }

    /**
     * A null or empty videoPath hides the view after storing only imageUrl. Otherwise a file
     * already cached under the URL's last path segment replaces the path, so a previously
     * downloaded video plays without being downloaded again.
     */
    public void setPath(String videoPath, String imageUrl) {
        this.posterUrl = imageUrl;
        if (videoPath == null || TextUtils.isEmpty(videoPath)) {
            setVisibility(GONE);
            return;
        }
        File file = getCacheFile(videoPath);
        if (file.exists()) {
            videoPath = file.getAbsolutePath();
        }
        setVisibility(VISIBLE);
        // Any path starting with "http", which includes "https", is treated as remote and
        // downloaded on play.
        if (videoPath.startsWith("http")) {
            isLocalFile = false;
        } else {
            isLocalFile = true;
        }
        this.videoPath = videoPath;
        uriLoaded = false;

        ImageLoadManager.loadImage(getContext(), imageUrl, coverImage);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(XClickUtil.isFastDoubleClick(hashCode(), v)){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/PlayVideoView");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // A tap toggles: it pauses when playing, otherwise it starts playback.
        if (videoView.isPlaying()) {
            videoView.pause();
            loadingBar.setVisibility(GONE);
            playButton.setVisibility(VISIBLE);
        } else {
            playButton.setVisibility(GONE);
            if (isLocalFile) {
                // start is called before setVideoURI; VideoView keeps the request to play and
                // begins playback once the newly set source is prepared.
                videoView.start();
                if (!uriLoaded) {
                    videoView.setVideoURI(Uri.parse(videoPath));
                    uriLoaded = true;
                }
                coverImage.setVisibility(GONE);
            } else {
                // For a remote source the loading bar is shown and autoPlay is set, so the
                // finished download starts playing.
                loadingBar.setVisibility(VISIBLE);
                autoPlay = true;
                startDownload(videoPath);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Forces the source to be set again on the next play. Returning true marks the error as
        // handled, so MediaPlayer does not go on to call onCompletion.
        uriLoaded = false;
        ToastUtil.show(YmtPluginApp.getInstance().getString(R.string.supply_detail_video_error));
        loadingBar.setVisibility(GONE);
        playButton.setVisibility(VISIBLE);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        int duration = mp.getDuration();
        // The duration in milliseconds is shown to one decimal of a second, truncated: 12345 ms
        // gives 12 and 3, shown as 12.3.
        timeText.setText("视频时长：" + duration / 1000 + "." + (duration % 1000) / 100 + "秒");
        loadingBar.setVisibility(GONE);
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        // A video reporting no width falls back to 320x320, a square, which also keeps the
        // divisions below from dividing by zero.
        if (videoWidth <= 0) {
            videoWidth = 320;
            videoHeight = 320;
        }
        // Height scales DisplayUtil.getScreenWidth() by the video's aspect ratio. For example, 1080 with a
        // 1920x1080 video gives 1080*1080/1920 = 607.
        videoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenWidth() * videoHeight / videoWidth);
        videoView.setLayoutParams(videoParams);
        // The cover gets the same size as the video, so the two line up.
        coverParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        coverParams.width = DisplayUtil.getScreenWidth();
        coverParams.height = DisplayUtil.getScreenWidth() * videoHeight / videoWidth;
        coverImage.setLayoutParams(coverParams);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Only true triggers anything: it runs onClick as a tap on videoView, including the
        // double-click check and click tracking. If the video is already playing, that tap pauses
        // it.
        if (autoPlay) {
            onClick(videoView);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The cover stays hidden after playback ends; only the play button comes back.
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
    }

    /**
     * Only one download runs at a time. downloading is cleared in completed and error, and when the
     * view is detached.
     */
    private void startDownload(String url) {
        //如果正在下载，不再接受下载任务
        if (downloading) return;
        // Set before the task is created, so a second call arriving now is rejected.
        downloading = true;
        // The download target is the same cache file that setPath checks, so later setPath calls
        // find the finished download.
        final File file = getCacheFile(url);
        downloadTask = YmtDownLoad.getInstance().create(url, 2)
                .setPath(file.getAbsolutePath())
                .setListener(new FileDownloadListener() {
                    @Override
                    public void paused(DownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void completed(DownloadTask task, int soFarBytes, int totalBytes) {
                        // Cleared first, so a new download can start even if the file check below
                        // fails.
                        downloading = false;
                        // Only an existing regular file switches the view to local playback.
                        if (file.exists() && file.isFile()) {
                            //下载完毕播放
                            isLocalFile = true;
                            if (autoPlay) {
                                // View.post runs the UI updates on the main thread.
                                playButton.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        videoView.setVideoURI(Uri.parse(file.getAbsolutePath()));
                                        uriLoaded = true;
                                        loadingBar.setVisibility(GONE);
                                        playButton.setVisibility(GONE);
                                        videoView.start();
                                        coverImage.setVisibility(GONE);
                                    }
                                });

                            } else {
                                // Without autoPlay the source is only loaded; a later tap sees
                                // isLocalFile and uriLoaded set and just calls start.
                                coverImage.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        videoView.setVideoURI(Uri.parse(file.getAbsolutePath()));
                                        uriLoaded = true;
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void error(DownloadTask task, Throwable e, int errorCode) {
                        // Cleared so that a later tap can retry the download.
                        downloading = false;
                        // Shows the error toast and restores the play button so the user can try
                        // again.
                        playButton.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(YmtPluginApp.getInstance().getString(R.string.supply_detail_video_error));
                                loadingBar.setVisibility(GONE);
                                playButton.setVisibility(VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void progress(DownloadTask task, final int soFarBytes, final int totalBytes) {
                        // The long cast keeps soFarBytes*100 from overflowing int once more than
                        // 21,474,836 bytes have arrived; for 50,000,000 of 100,000,000 bytes the
                        // progress is 50. A total of 0 or less shows 0.
                        final int progress = totalBytes > 0 ? (int) ((long) soFarBytes * 100 / totalBytes) : 0;//当前的进度
                        playButton.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingBar.setProgress(progress);
                            }
                        });
                    }
                });
        downloadTask.startTask();
    }

    /**
     * Creates the cache directory if it is missing and names the file after the text following the
     * last File.separator in url; for "x/y/clip.mp4" that is "clip.mp4". A url with no separator
     * is used whole as the name, and URLs ending in the same name share one cache file.
     */
    private File getCacheFile(String url) {
        File dir = new File(cachePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, url.substring(url.lastIndexOf(File.separator) + 1));
    }


    /**
     * Acts only while playing: it pauses and shows the play button, so a later tap or onStart
     * resumes playback.
     */
    public void onPause() {
        if (videoView != null && videoView.isPlaying()) {
            playButton.setVisibility(VISIBLE);
            videoView.pause();
            loadingBar.setVisibility(GONE);
            playButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Runs the same start path as a tap on a paused view, but without the double-click check or
     * click tracking.
     */
    public void onStart() {

        if (videoView == null) {
            return;
        }
        playButton.setVisibility(GONE);
        if (isLocalFile) {
            videoView.start();
            if (!uriLoaded) {
                videoView.setVideoURI(Uri.parse(videoPath));
                uriLoaded = true;
            }
            coverImage.setVisibility(GONE);
        } else {
            loadingBar.setVisibility(VISIBLE);
            autoPlay = true;
            startDownload(videoPath);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        if (downloadTask != null) {
            // The listener is dropped first so no callback touches the detached view, and
            // downloading is cleared so a later startDownload is not blocked.
            downloadTask.setListener(null);
            downloading = false;
            // Only a task with a positive id is cancelled through YmtDownLoad.
            if (downloadTask.getId() > 0) {
                YmtDownLoad.getInstance().cancelTask(downloadTask.getId());
            }
        }
        super.onDetachedFromWindow();
    }
}
