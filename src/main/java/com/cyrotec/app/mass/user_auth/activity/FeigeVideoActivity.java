/*
 * Shows product videos as vertical pages, with one FeigeVideoFragment per page. onCreate uses the
 * videos ProductVideoInfoUtil already holds, or else asks it for page pageNum. Each delivered list
 * passes through appendVideos, which builds fragments, keeps fragments and videoItems
 * index-aligned and sets up or refreshes the pager adapter. onPageSelected records currentIndex,
 * reports the play, rebinds the recommended agent and requests more pages near the end, with
 * loadingVideos and hasMore guarding those requests. On back press, currentIndex and pageNum go
 * back to the caller.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.FeigeFragmentStatePagerAdapter;
import com.cyrotec.app.mass.user_auth.fragment.FeigeVideoFragment;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.api.FeigeApi;
import com.cyrotec.app.plugin.common.entity.RecmdAgentEntity;
import com.cyrotec.app.plugin.common.entity.VideoListEntity;
import com.cyrotec.app.plugin.common.util.ProductVideoInfoUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.util.YMTToastUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 视频播放页
 */
@PageInfo(business = "feige", owner = "张三", pageName = "内容-货源列表页", pageSubtitle = "")
@PageName("货源列表页|视频播放")
@PageID("feige_video")
public class FeigeVideoActivity extends YmtPluginActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Indices in fragments and videoItems line up because only items with a video_url get a
     * fragment and are cached.
     */
    List<FeigeVideoFragment> fragments = new ArrayList<>();
    /**
     * This starts from the caller's current_index extra and is replaced on each page selection;
     * appendVideos scrolls to it.
     */
    int currentIndex = 0;//当前视频条目索引
    private VerticalViewPager viewPager;
    private FeigeFragmentStatePagerAdapter pagerAdapter;
    private Context context;
    /**
     * Lets onResume skip the resume that follows onCreate; later resumes show the current page
     * again after onPause hid it.
     */
    private boolean firstResume = true;
    /**
     * Parsed from the ps_id extra, and 0 when that extra is missing or not a number. It is sent
     * with the video, agent and play requests and put into each fragment's arguments.
     */
    private int psId = 0;
    /**
     * Sent with the next video request; it is advanced after each non-empty page and returned to
     * the caller.
     */
    int pageNum = 1;//页码
    /**
     * Cleared once a request delivers an empty or null list, after which onPageSelected stops
     * asking for pages.
     */
    boolean hasMore = true;
    /**
     * Set while a page request is on its way, so that further page selections do not ask for it
     * again.
     */
    boolean loadingVideos = false;
    /**
     * uploadVideoPlay reads the pt_id of the page at a given index from here.
     */
    private List<VideoListEntity.VideoItem> videoItems = new ArrayList<>();//缓存所有视频条目
    /**
     * Kept so that the agent can be bound again whenever the shown page or the page list changes.
     */
    private RecmdAgentEntity recmdAgent;//推荐经纪人
    public NBSTraceUnit _nbs_trace;

    /**
     * These static bridges let the separate callback classes reach the private instance methods.
     */
    static void showRecmdAgent(FeigeVideoActivity activity, RecmdAgentEntity entity) {
        activity.showRecmdAgent(entity);
    }

    static void appendVideos(FeigeVideoActivity activity, List list) {
        activity.appendVideos(list);
    }

    /**
     * A fast repeated click, as judged by XClickUtil, is dropped; otherwise the click is only
     * logged and tracked, with no action of its own.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/FeigeVideoActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feige_video);
        this.context = this;
        // The extras must be read before any request, because the requests and appendVideos use
        // currentIndex, psId and pageNum. initViews must run before appendVideos, which uses
        // viewPager.
        readIntentExtras();
        initViews();
        // Videos already held by ProductVideoInfoUtil are shown at once; the network is asked only
        // when it holds none.
        List<VideoListEntity.VideoItem> items = ProductVideoInfoUtil.getInstance().getProductVideoList();

        if (items == null || items.isEmpty()) {
            requestVideos2();
        } else {
            appendVideos(items);
        }
        // Runs alongside the video load. If the agent arrives first it is only stored, and
        // appendVideos binds it once pages exist.
        requestRecAgent();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 读取并解析intent中的键值对
     */
    private void readIntentExtras() {
        // Each extra is read as a String. A missing extra keeps the field's default, and a null or
        // non-numeric string resets it; for example, current_index "abc" gives currentIndex 0.
        if (getIntent() == null) return;
        try {
            if (getIntent().hasExtra("current_index")) {
                currentIndex = Integer.parseInt(getIntent().getStringExtra("current_index"));
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/FeigeVideoActivity");
            currentIndex = 0;
            e.printStackTrace();
        }
        try {
            if (getIntent().hasExtra("ps_id")) {
                psId = Integer.parseInt(getIntent().getStringExtra("ps_id"));
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/FeigeVideoActivity");
            psId = 0;
            e.printStackTrace();
        }

        try {
            if (getIntent().hasExtra("page_num")) {
                pageNum = Integer.parseInt(getIntent().getStringExtra("page_num"));
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/FeigeVideoActivity");
            pageNum = 1;
            e.printStackTrace();
        }
    }

    /**
     * 请求下一页视频列表
     */
    private void requestVideos2() {

        // When NetUtil reports type 0, the request is skipped with a toast and loadingVideos stays
        // false, so a later page selection can try again.
        if (NetUtil.getNetType(this) == 0) {
            YMTToastUtil.showToast(this, "当前无网络链接请检查");
            return;
        }
        // The progress dialog covers only the first load; later pages load behind the videos
        // already shown.
        if (fragments == null || fragments.isEmpty()) {
            showProgressDialog();
        }

        // Set before the call; FeigeVideoActivity$1 clears it on a delivered list or a failure.
        loadingVideos = true;
        ProductVideoInfoUtil.getInstance().requestVideos(pageNum, psId, new FeigeVideoActivity$1(this));

    }

    private void requestRecAgent() {
        api.fetch(new FeigeApi.RecAgentRequest(psId), new FeigeVideoActivity$2(this));
    }

    /**
     * 显示推荐经纪人
     */
    private void showRecmdAgent(RecmdAgentEntity recmdAgentEntity) {
        // Stored before the bounds check so appendVideos and onPageSelected can bind it later.
        recmdAgent = recmdAgentEntity;
        // 视频列表尚未加载时，等加载完成后再显示
        if (fragments == null || currentIndex < 0 || currentIndex >= fragments.size()) {
            return;
        }
        FeigeVideoFragment currentFragment = fragments.get(currentIndex);
        if (currentFragment != null) {
            currentFragment.bindAgent(recmdAgentEntity);
        }
    }

    /**
     * 初始化一些views
     */
    private void initViews() {
        viewPager = findViewById(R.id.video_view_pager);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(this);
        // gestureListener is set by a field initializer, so it already exists when onCreate
        // reaches this line.
        gestureDetector = new GestureDetector(this,gestureListener);
    }

    private GestureDetector gestureDetector;
    private GestureDetector.OnGestureListener gestureListener = new FeigeVideoActivity$3(this);

    /**
     * Null items and items without a video_url are dropped, so fragments and videoItems grow
     * together. For example, a page of 10 with 2 lacking a URL adds 8 pages.
     */
    private void appendVideos(List<VideoListEntity.VideoItem> videos) {
        if (videos == null || videos.isEmpty()) {
            return;
        }
        int size = videos.size();
        for (int i = 0; i < size; i++) {
            VideoListEntity.VideoItem item = videos.get(i);
            if (item != null && !TextUtils.isEmpty(item.video_url)) {
                FeigeVideoFragment videoFragment = new FeigeVideoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("video_title", item.title);
                bundle.putString("p_url", item.preview_url);
                bundle.putString("v_url", item.video_url);
                bundle.putString("video_desc", item.desc);
                bundle.putString("created_date", item.created_at);
                bundle.putInt("ps_id", psId);
                videoFragment.setArguments(bundle);

                if (fragments != null) {
                    fragments.add(videoFragment);
                }
                if (videoItems != null) {
                    videoItems.add(item);
                }
            }
        }

        if (fragments != null) {
            // The adapter is created by the first call that gets past the empty check; later calls
            // only call notifyDataSetChanged.
            if (pagerAdapter == null) {
                pagerAdapter = new FeigeFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(pagerAdapter);

                // Reports the play for the starting page; later pages are reported from
                // onPageSelected.
                uploadVideoPlay(currentIndex);
            } else {
                pagerAdapter.notifyDataSetChanged();
            }
            // Jumps to currentIndex, which on the first call is the position the caller passed in.
            viewPager.setCurrentItem(currentIndex);
            if (currentIndex >= 0 && currentIndex < fragments.size() && fragments.get(currentIndex) != null) {
                fragments.get(currentIndex).setUserVisibleHint(true);
            }

        }
        if (recmdAgent != null) {
            showRecmdAgent(recmdAgent);
        }
        // Hides the dialog on the success path too, since the callback hides it only for empty
        // lists and failures.
        dismissProgressDialog();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The gesture detector sees every touch first; its result is ignored, so the pager and its
        // children still get the event.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        currentIndex = position;
        uploadVideoPlay(currentIndex);
        // With no adapter, or an empty one, there is no agent binding and no preloading.
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            if (recmdAgent != null) {
                showRecmdAgent(recmdAgent);
            }
            // 用户翻页到剩下最后两条的时候，要预加载数据
            if (position >= pagerAdapter.getCount() - 2 && hasMore && !loadingVideos) {
                // Example: with 10 pages loaded, selecting position 8 or 9 requests the next page
                // (once, while its answer is on the way).
                requestVideos2();
            }
            NBSActionInstrumentation.onPageSelectedExit();
        } else {
            NBSActionInstrumentation.onPageSelectedExit();
        }
    }

    /**
     * Sends psId and the pt_id of the item at the given index. An out-of-range index, a null item
     * or an empty pt_id sends nothing.
     */
    public void uploadVideoPlay(int currentIndex) {
        if (currentIndex < 0 || currentIndex >= videoItems.size()) {
            return;
        }
        if (videoItems.get(currentIndex) == null) {
            return;
        }
        String ptId = videoItems.get(currentIndex).pt_id;
        if (TextUtils.isEmpty(ptId)) {
            return;
        }
        api.fetch(new FeigeApi.PlayVideoRequest(psId + "", ptId), new FeigeVideoActivity$4(this));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        // When JCVideoPlayer.backPress returns true, the press is consumed and the activity stays
        // open; otherwise the result is set and the activity finishes.
        if (JCVideoPlayer.backPress()) {

        } else
            setResultForWeex();
    }

    public void setResultForWeex() {
        Intent intent = new Intent();
        // The caller receives the last selected page and the page number the next request would
        // use.
        intent.putExtra("current_index", currentIndex);
        intent.putExtra("page_num", pageNum);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Fullscreen is applied again on every resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (firstResume) {
            firstResume = false;
        } else
            try {
                // If currentIndex lies beyond the list, get throws; the catch logs it and resume
                // carries on.
                if (fragments != null && fragments.size() > 0 && fragments.get(currentIndex) != null) {
                    fragments.get(currentIndex).setUserVisibleHint(true);
                }
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/FeigeVideoActivity");
                e.printStackTrace();
            }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        try {
            if (fragments != null && fragments.size() > 0) {
                // The current page is hidden before all players are released. An exception is
                // logged, and super.onPause still runs.
                fragments.get(currentIndex).setUserVisibleHint(false);
            }
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/FeigeVideoActivity");
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The lists are nulled only when pages exist. After that, a late callback reaching
            // appendVideos adds nothing because both lists are null.
            if (fragments != null && fragments.size() > 0) {
                fragments.clear();
                fragments = null;
                if (videoItems != null) {
                    videoItems.clear();
                }
                videoItems = null;
                viewPager = null;
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/FeigeVideoActivity");
            e.printStackTrace();
        }
    }

    /**
     * This and the remaining lifecycle overrides only wrap the superclass calls with NBS
     * monitoring.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
