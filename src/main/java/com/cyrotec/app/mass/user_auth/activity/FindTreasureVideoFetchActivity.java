/*
 * Shows a guide screen with buttons to record a new video or pick one from the gallery, above an
 * auto-rotating carousel of operation ads fetched for the "xunbao_publish" position. onCreate
 * inflates the layout and initFetchViews wires the buttons and the page listener, then requests
 * the ads; the result goes to showAds unless the activity is already destroyed. showAds fills the
 * shared ads list, builds one indicator dot per ad, attaches the adapter and starts a one-thread
 * scheduler whose ScrollTask advances the page on the UI thread every 5 seconds. The ads list is
 * read by the adapter, the dot builder and ScrollTask, and currentPosition is written by both the
 * page listener and ScrollTask. onDestroy sets the destroyed flag and shuts the scheduler down,
 * and the lifecycle overrides report to the NBS tracing agent around the super calls.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.plugin.common.entity.AdMateriel;
import com.cyrotec.app.plugin.common.manager.AdvertDataManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.YmtThreadFactory;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

@PageID("page_find_treasure_video_fetch")
@PageName("寻宝视频引导页")
@NBSInstrumented
public class FindTreasureVideoFetchActivity extends UserAuthActivity implements View.OnClickListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {
    private ImageView backView;
    private TextView recordVideoView;
    private TextView chooseVideoView;
    ViewPager viewPager;
    /**
     * Stays null until createDots runs in showAds, which happens before the adapter is attached,
     * so onPageSelected can only fire once the array exists.
     */
    @Nullable
    View[] dots;
    @Nullable
    private ScheduledThreadPoolExecutor executor;
    @Nullable
    private ScrollTask scrollTask;
    /**
     * Written only in onDestroy; the ad callback checks it so a response arriving after
     * destruction does not touch the views.
     */
    private boolean destroyed;
    /**
     * Index of the page shown; both writers run on the UI thread, so no locking is used.
     */
    int currentPosition = 0;
    /**
     * Page whose dot is currently filled, so the next selection knows which dot to turn back to an
     * outline.
     */
    int lastPosition = 0;
    /**
     * Backs getCount and every page; showAds refills this same list in place, so the adapter never
     * needs a new reference.
     */
    List<AdMateriel> ads = new ArrayList<>();

    /**
     * Each page is a freshly inflated view; nothing is recycled, and destroyItem only detaches it.
     */
    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            AdvertFrameLayout itemView = (AdvertFrameLayout) LayoutInflater.from(FindTreasureVideoFetchActivity.this).inflate(R.layout.view_advert, null);
            itemView.setData(ads.get(position), 1000);
            final ImageView view = (ImageView) itemView.findViewById(R.id.image_ad);
            ImageLoadManager.loadImage(FindTreasureVideoFetchActivity.this, ads.get(position).img_url, view);
            // position is captured per page, so each image opens its own ad's url; with an empty
            // url the click is logged and then ignored.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    LocalLog.log(v);
                    if (TextUtils.isEmpty(ads.get(position).url)) {
                        return;
                    }
                    PluginWorkHelper.jump(ads.get(position).url);

                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    };


    @Override
    public void onClick(View v) {
        // Rapid repeat clicks return here before logging or navigating.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            return;
        }
        LocalLog.log(v);
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_record_video://录制视频
                // Configures a video-only pick: 15 to 30 second recordings, one file, and no
                // practical byte limit through Integer.MAX_VALUE.
                PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder()
                        .setSource("xunbao")//来源
                        .setAllow_gallery(true)//是否允许从相册选择
                        .setHas_pic(false)//是否允许图片
                        .setHas_video(true)//      是否允许视频录制
                        .setMax_file_byte(Integer.MAX_VALUE)//允许最大图片支持的字节数，拍摄的视频允许最大的字节数
                        .setMin_record_time(15)//视频允许录制最短时间
                        .setMax_record_time(30)//拍摄最长时间
                        .setLimit_size(1)//允许支持上传的最大视频数量
                        .setAdd_bgm(true)//是否支持添加背景音
                        .setAdd_gif(true)//是否支持添加动图
                        .setLeft_size(1));//剩余的最大视频数量
                // Each media action closes this screen straight after launching the picker, so
                // going back skips this guide.
                finish();
                break;
            case R.id.tv_choose_video://选择视频
                // Opens the gallery with the same "xunbao" source as the recording path.
                PluginWorkHelper.goGallery("1", true, false, "xunbao", -1);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after view setup, so the measured time
        // covers the layout and listener wiring.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_treasure_fetch_video);
        initFetchViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initFetchViews() {
        backView = (ImageView) findViewById(R.id.iv_back);
        recordVideoView = (TextView) findViewById(R.id.tv_record_video);
        chooseVideoView = (TextView) findViewById(R.id.tv_choose_video);
        backView.setOnClickListener(this);
        recordVideoView.setOnClickListener(this);
        chooseVideoView.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.vp_nav_topic);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Dots are sized to ads, so adapter positions always pass; e.g. with 3 ads moving
                // from page 2 to 0, dot 2 is outlined, dot 0 filled and lastPosition becomes 0.
                if (position < dots.length) {
                    dots[lastPosition].setBackgroundResource(R.drawable.green_box_yuan_dian);
                    dots[position].setBackgroundResource(R.drawable.green_solid_yuan_dian);
                }
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        int pos_id = AdvertDataManager.fetchAdPosId("xunbao_publish");
        // With no positive position id nothing is requested and the pager is left without an
        // adapter.
        if (pos_id > 0) {
            AdvertDataManager.getOperationAds(pos_id).subscribe(new Action1<List<AdMateriel>>() {
                @Override
                public void call(List<AdMateriel> adMateriels) {
                    if (destroyed) {
                        return;
                    }
                    showAds(adMateriels);
                }
            });
        }
    }

    /**
     * A null or empty list hides the pager and keeps any earlier ads and dots; otherwise ads must
     * be filled before createDots, which sizes from it, and the adapter set after the dots exist.
     */
    final void showAds(List<AdMateriel> adMateriels) {
        if (ListUtil.isEmpty(adMateriels)) {
            viewPager.setVisibility(View.GONE);
            return;
        }
        ads.clear();
        ads.addAll(adMateriels);
        createDots();
        viewPager.setAdapter(adapter);
        startAutoScroll();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRefresh() {
    }

    private void createDots() {
        // ImageView instances are stored in the View array because only setBackgroundResource is
        // used on them later.
        dots = new ImageView[ads.size()];
        // Dots are 10dp squares spaced by a 7dp left margin, converted to pixels once before the
        // loop.
        int w = DisplayUtil.dpToPx(10);
        int h = DisplayUtil.dpToPx(10);
        int left = DisplayUtil.dpToPx(7);
        final LinearLayout dotsView = (LinearLayout) findViewById(R.id.ll_dots);
        // Clears dots from an earlier showAds call so the row always matches the current ads.
        dotsView.removeAllViews();
        for (int i = 0; i < ads.size(); i++) {
            ImageView dot = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            params.setMargins(left, 0, 0, 0);
            dot.setLayoutParams(params);
            dots[i] = dot;
            // The first dot starts filled to match page 0, which the pager shows after setAdapter.
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.green_solid_yuan_dian);
            } else {
                dots[i].setBackgroundResource(R.drawable.green_box_yuan_dian);
            }
            dotsView.addView(dots[i]);
        }
        // With a single ad the indicator is pointless and hidden, though the pager still shows
        // that ad.
        if (ads.size() <= 1) {
            dotsView.setVisibility(View.GONE);
        }
    }

    private void startAutoScroll() {
        // Stops any scheduler from an earlier showAds call so two timers never advance the pager
        // together.
        if (executor != null) {
            executor.shutdownNow();
        }
        executor = new ScheduledThreadPoolExecutor(1, new YmtThreadFactory("com/cyrotec/app/mass/user_auth/activity/FindTreasureVideoFetchActivity"));
        scheduleScroll();
    }

    private void scheduleScroll() {
        scrollTask = new ScrollTask();
        // First advance comes 5 seconds after start, then every 5 seconds at a fixed rate.
        executor.scheduleAtFixedRate(scrollTask, 5, 5, TimeUnit.SECONDS);
    }

    @Override
    protected void onDestroy() {
        // The flag is set before teardown so a pending ad callback sees it; shutdown cancels the
        // periodic task, though a page change already posted to the UI thread may still run.
        destroyed = true;
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        super.onDestroy();
    }

    /**
     * Runs on the executor's worker thread. The index is advanced and the pager moved only on the
     * UI thread via runOnUiThread.
     */
    class ScrollTask implements Runnable {

        private ScrollTask() {

        }

        public void run() {

            // Checking size here avoids posting work with nothing to show; the modulo itself is
            // computed on the UI thread with the size at that moment.
            if (ads.size() > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Wraps to the start, e.g. with 3 ads (2 + 1) % 3 = 0; setCurrentItem then
                        // fires onPageSelected, which updates the dots and lastPosition.
                        currentPosition = (currentPosition + 1) % ads.size();
                        viewPager.setCurrentItem(currentPosition);
                    }
                });
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to tracing before the default handling decides the return
        // value.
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
        // The state monitor learns of the start before super.onStart, while the end marker follows
        // it.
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
