/*
 * Shows a two-column staggered grid of treasure entries for the tag passed in the launching
 * intent, loading them page by page with a cursor. onCreate reads the tag, builds the views and
 * requests the first page. Scrolling to the last item and stopping requests the next page, and
 * pull-to-refresh resets the cursor and page counter to start over. loadTreasureList and
 * handleListResponse share treasureList, pageCursor, pageIndex, isLoading and hasMore: the first
 * blocks overlapping requests and the second merges results into the list given to the adapter.
 * Scrolling also slides the publish button out and back, and the button opens a video picker.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.TreasureListRecyclerViewAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.view.SpacesItemDecoration;
import com.cyrotec.app.mass.user_auth.view.TreasureBroadcastView;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

@PageName("寻宝便签聚合页")
@PageID("treasure_tag_list")
@NBSInstrumented
public class TreasureTagListActivity extends UserAuthActivity implements View.OnClickListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {
    private LinearLayout emptyView;
    private GifView loadingView;
    public NBSTraceUnit _nbs_trace;
    SwipeRefreshLayoutWithHeaderView refreshLayout;
    RecyclerView recyclerView;
    StaggeredGridLayoutManager layoutManager; //瀑布流布局
    TreasureListRecyclerViewAdapter adapter;
    /**
     * Rows shown by the adapter; cleared when a response replaces the list, extended when one
     * appends.
     */
    private List<TreasureListEntity> treasureList = new ArrayList<TreasureListEntity>();
    /**
     * True while a fetch is outstanding; scroll and refresh requests made meanwhile return without
     * fetching.
     */
    boolean isLoading = false;
    /**
     * Counts responses handled since the last refresh; at 0 the next response replaces the list.
     * It is passed as the offset argument, which the request does not send.
     */
    int pageIndex = 0;
    int pageSize = 20;
    @Nullable
    ImageView headerImage, publishButton;
    /**
     * Sized to the span count on the first scroll and reused after that.
     */
    @Nullable
    int[] firstVisiblePositions;
    @Nullable
    int[] lastVisiblePositions;
    /**
     * Updated only in onScrolled, so the idle check uses the position from the last scroll event.
     */
    int firstVisibleItem = 0;
    int lastVisibleItem = 0;
    /**
     * Set from the response's next flag and forced false on an empty page; on downward scroll it
     * decides whether the footer is shown.
     */
    boolean hasMore = true;
    /**
     * The dynamic_id of the last entry received; null asks the server for the first page.
     */
    @Nullable
    private String pageCursor;
    TreasureBroadcastView broadcastView;
    Timer timer;
    private String tagValue;
    /**
     * Used to hide the refresh spinner after a delay when there is no network.
     */
    private Handler handler = new Handler();

    /**
     * Intent extra key whose value filters the list and forms the title.
     */
    private String tagKey = "tag";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_tag_list_layout);
        tagValue = getIntent().getStringExtra(tagKey);
        // When the tag is empty the activity finishes and returns before setting up views or
        // requesting the first page.
        if (TextUtils.isEmpty(tagValue)) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        initListViews();
        // The first request starts with pageIndex 0 and a null cursor, so its result fills an
        // empty list.
        loadTreasureList(pageIndex, pageSize, false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(TreasureTagListActivity.this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initListViews() {

        refreshLayout = (SwipeRefreshLayoutWithHeaderView) findViewById(R.id.srlwhv_user_refrensh);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rl_list);
        // Two vertical columns, so the visible-position arrays each hold two entries.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.px_1)));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TreasureListRecyclerViewAdapter(this, layoutManager);
        adapter.setEnabled(false);
        adapter.setData(treasureList);
        recyclerView.setAdapter(adapter);
        //RecyclerView 滑动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当前显示的子 view 数量
                int lastChildCount = layoutManager.getChildCount();
                //列表中最后一个item的position
                int lastItemPosition = layoutManager.getItemCount() - 1;
                // Loads more only when children are laid out, scrolling has stopped and the last
                // visible position is the last index. For example, with 20 items lastVisibleItem
                // must be 19.
                if (lastChildCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == lastItemPosition) {
                    loadTreasureList(pageIndex, pageSize, true);

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Positive dy shows the footer if more pages exist and hides the button; negative
                // dy shows the button; zero changes neither.
                if (dy > 0) {
                    if (hasMore) {
                        adapter.setShowFooter(true);
                    }
                    hideButton();
                } else if (dy < 0) {
                    showButton();
                }

                //因为流式布局并不只有一列，所以得到的是一个跟列数相同的数组
                if (lastVisiblePositions == null) {
                    lastVisiblePositions = new int[layoutManager.getSpanCount()];
                }

                if (firstVisiblePositions == null) {
                    firstVisiblePositions = new int[layoutManager.getSpanCount()];
                }
                //获取可视的第一个view
                layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
                // With two columns, end positions such as {18, 19} give lastVisibleItem 19.
                layoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                //得到该数组的最大值即最后一个view
                lastVisibleItem = findMax(lastVisiblePositions);
                //得到该数组的最小值即第一个view
                firstVisibleItem = findMin(firstVisiblePositions);

            }
        });
        broadcastView = (TreasureBroadcastView) findViewById(R.id.tb_treasure);
        timer = new Timer();
        emptyView = (LinearLayout) findViewById(R.id.ll_empty_view);
        loadingView = (GifView) findViewById(R.id.gif_view);
        loadingView.setGifResource(R.raw.load);
        publishButton = (ImageView) findViewById(R.id.iv_publish_dynamic);
        publishButton.setOnClickListener(this);
        // A tag of "food" gives the title "#food".
        setTitleText("#" + tagValue);
    }

    /**
     * Only one request runs at a time: isLoading is set before the fetch and cleared when a
     * successful response is handled or when the response is missing or carries an error status. The request
     * sends pageCursor and count; the offset argument is not part of it.
     */
    final void loadTreasureList(int offset, int count, final boolean isLoadmore) {

        // A request is already running; its response will update the list.
        if (isLoading) {
            return;
        }
        // With no network a toast is shown and the refresh spinner is hidden after 500 ms. The
        // method then returns without issuing the fetch.
        if (NetUtil.getNetworkType(PluginApp.getContext()) == 0) {
            if (refreshLayout != null) {
                ToastUtil.show("当前无网络链接请检查");
                isLoading = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is cleared only if it is still showing when the 500 ms delay
                        // ends.
                        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                    }
                }, 500);
            }
            return;
        }

        // Set before the fetch so scroll events during the request cannot send a duplicate.
        isLoading = true;

        // Only the cursor, page size and tag reach the request.
        api.fetch(new UserInfoApi.GetTreasureTagListRequest(pageCursor, count, tagValue), new IAPICallback<UserInfoApi.GetTreasureTagListResponse>() {
            @Override
            public void receivedResponse(IAPIRequest iapiRequest, DataResponse dataresponse) {
            }

            @Override
            public void completedResponse(IAPIRequest iapiRequest, DataResponse dataresponse) {
                // Ignores completions for any other request type.
                if (iapiRequest instanceof UserInfoApi.GetTreasureTagListRequest) {
                    final UserInfoApi.GetTreasureTagListResponse response = dataresponse != null ? (UserInfoApi.GetTreasureTagListResponse) dataresponse.responseData : null;
                    if (response != null && !response.isStatusError()) {
                        // The empty view is hidden for any successful response, including one with
                        // no entries.
                        emptyView.setVisibility(View.GONE);
                        handleListResponse(response, isLoadmore);
                    } else {
                        // On failure the list, cursor and pageIndex stay unchanged, so the next
                        // load retries the same cursor.
                        isLoading = false;
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }


    final void handleListResponse(IAPIResponse response, boolean append) {
        // The cast relies on the caller passing only tag list responses.
        final UserInfoApi.GetTreasureTagListResponse response1 = (UserInfoApi.GetTreasureTagListResponse) response;
        List<TreasureListEntity> list = response1.result;
        // The flag is cleared before the status check, so an error response here still allows a
        // new request.
        isLoading = false;
        dismissProgressDialog();

        // The caller has already checked the status, so this returns before the list is touched.
        if (response.isStatusError()) {
            return;
        }
        // After a refresh pageIndex is 0, so the list is replaced even when append is true.
        if (!append || (pageIndex == 0)) {
            treasureList.clear();
        }
        if (list != null && list.size() != 0) {
            treasureList.addAll(list);
            // The next page starts after the last treasure shown.
            pageCursor = list.get(list.size() - 1).dynamic_id;
        }

        if (adapter != null) {
            // Called after the clear and add steps so the adapter redraws the merged list.
            adapter.notifyDataSetChanged();
        }
        // Advances even when the page was empty.
        pageIndex++;
        hasMore = response1.getNext() == 1;

        // A response with next set to 1 but no entries still ends paging.
        if (list == null || list.size() == 0) {
            hasMore = false;
        }
        if (adapter != null)
            adapter.setShowFooter(response1.getNext() == 1);

        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Resetting pageIndex to 0 makes the next response replace the list rather than append to
        // it, and clearing the cursor asks for the first page.
        pageIndex = 0;
        pageCursor = null;
        hasMore = true;
        // If a request is running, this call returns at the isLoading check and only the resets
        // above take effect.
        loadTreasureList(0, pageSize, false);
    }


    /**
     * Starts from the first element, so the array must not be empty; the callers pass arrays sized
     * to the span count. {18, 19} returns 19.
     */
    final int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Same precondition as findMax; {16, 17} returns 16.
     */
    final int findMin(int[] lastPositions) {
        int min = lastPositions[0];
        for (int value : lastPositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }


    /**
     * Acts only when the button is visible, so repeated downward scroll events do not restart the
     * animation. It slides the button 200 px down over 300 ms and then removes it from layout.
     */
    public void hideButton() {
        if (publishButton == null) return;
        if (publishButton.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 200);
            animation.setDuration(300);
            publishButton.setAnimation(animation);
            animation.startNow();
            publishButton.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of hideButton: acts only when the button is gone and slides it up from 200 px below.
     */
    public void showButton() {
        if (publishButton == null) return;
        if (publishButton.getVisibility() == View.GONE) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, 200, 0);
            animation.setDuration(300);
            publishButton.setAnimation(animation);
            animation.startNow();
            publishButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Fast repeat taps are dropped, and the exit hook still runs so every enter call is paired
        // with an exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v);
        switch (v.getId()) {
            case R.id.iv_publish_dynamic:
                StatServiceUtil.trackEvent("find_treasure", "function", "publish_treasure");

                // Opens the picker for a single video from camera or gallery: pictures off,
                // recording bounded by 10 and 30, no practical byte cap, with background music and
                // gif options on.
                PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder()
                        .setSource("xunbao")
                        .setAllow_gallery(true)
                        .setHas_pic(false)
                        .setHas_video(true)
                        .setMax_file_byte(Integer.MAX_VALUE)
                        .setMin_record_time(10)
                        .setMax_record_time(30)
                        .setTarget_url("publish_treasure")
                        .setLimit_size(1)
                        .setAdd_bgm(true)
                        .setAdd_gif(true)
                        .setLeft_size(1)
                );
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(TreasureTagListActivity.this.getClass().getName());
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

    @Override
    protected void onDestroy() {
        // Timer is null when onCreate returned early for an empty tag, hence the check before
        // cancelling.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
