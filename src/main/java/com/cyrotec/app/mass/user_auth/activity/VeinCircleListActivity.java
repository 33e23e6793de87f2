/*
 * Shows a paged list of circles fetched from the server, with pull-to-refresh and loading of the
 * next page when the list is scrolled to its last item. The source extra picks one of two requests
 * through loadCircles: "my_vein" fetches the user's own circles, and any other value fetches all
 * of them. Both request paths share the loading flag, the page counter and circleItems. Both
 * finish in handleCircleList, which clears or appends items, advances the page and decides whether
 * more pages exist. initView must run before the first load, since the callbacks use the refresh
 * layout and the adapter it creates.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.VeinCircleListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.VeinCircleItemEntity;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有人脉列表/我的圈子
 * 有分页功能
 *
 * source=my_vein，表示我的
 * 其他 source，表示所有的
 */

@PageName("所有人脉圈子")
@PageID("page_vein_list")
@NBSInstrumented
public class VeinCircleListActivity extends UserAuthActivity implements SwipeRefreshLayoutWithHeaderView.OnRefreshListener {
    /**
     * Chooses both the request and the title by comparison with myVeinSource, so null or any other
     * value means the list of all circles.
     */
    private String source;
    /**
     * Parsed from a string extra and handed to the adapter; stays 0 when the extra is missing or
     * is not a number.
     */
    private int veinId;
    public static final String EXTRA_VEIN_ID = "vein_id";
    public static final String EXTRA_VEIN_NAME = "vein_name";
    int previousPosition = 0;
    private List<VeinCircleItemEntity> circleItems = new ArrayList<>();
    int visibleCount;
    @Nullable
    LinearLayoutManager layoutManager;
    @Nullable
    VeinCircleListAdapter adapter;
    SwipeRefreshLayoutWithHeaderView swipeRefreshLayout;
    RecyclerView recyclerView;
    int firstVisiblePosition;
    /**
     * After each successful load, holds the index of the next page to request: the callback stores
     * the requested page and handleCircleList then adds one.
     */
    int page;
    int lastVisiblePosition;
    /**
     * Set while a request is in flight; both load methods return at once while it is true, so a
     * scroll or refresh during a request is dropped.
     */
    boolean loading = false;
    /**
     * True only when the last page returned at least one item; an empty page stops scroll loading
     * until a refresh sets it again.
     */
    boolean hasMore;
    /**
     * Items per request, and also the multiplier that turns a page index into a server offset.
     */
    int pageSize = 20;
    @Nullable
    private Handler handler = new Handler();
    private final String sourceKey = "source";
    private final String myVeinSource = "my_vein";

    @Nullable
    private String veinName;
    public NBSTraceUnit _nbs_trace;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_vein_circle_layout);
        this.source = getIntent().getStringExtra(sourceKey);
        if (getIntent().hasExtra(EXTRA_VEIN_ID)) {
            try {
            // getStringExtra gives null for a non-string extra, and parseInt then throws just as
            // it does for non-numeric text; both cases fall back to 0.
            this.veinId = Integer.parseInt(getIntent().getStringExtra(EXTRA_VEIN_ID));
            } catch (Exception e) {
                LocalLog.log(e);
                this.veinId = 0;
            }
        }
        if(myVeinSource.equals(source)){
            setTitleText("我的圈子");
        }else {
            setTitleText("选择圈子");
        }
        initView();
        // The first load asks for page 0 with refresh false, so handleCircleList replaces the list
        // instead of appending to it.
        loadCircles(0, pageSize, false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rl_list);
        swipeRefreshLayout = (SwipeRefreshLayoutWithHeaderView) findViewById(R.id.srlwhv_user_business_list_refrensh);
        swipeRefreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(BaseYMTApp.getApp().getCurrentActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The layout manager is shared with the adapter, and circleItems is passed in before any
        // load; later loads change that list in place and then notify the adapter.
        adapter = new VeinCircleListAdapter(this, layoutManager,source,veinId);
        recyclerView.setAdapter(adapter);
        adapter.setFooterViewEnabled(false);
        adapter.updateData(circleItems);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped, more pages are expected and
                // the last visible position is the final adapter item (with 21 items it must be
                // 20); true tells handleCircleList to append.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && adapter.getItemCount() > 1 && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    VeinCircleListActivity.this.loadCircles(VeinCircleListActivity.this.page, VeinCircleListActivity.this.pageSize, true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stored on every scroll event, because the idle check above reads this field
                // rather than asking the layout manager.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // One before the first visible row, so firstVisiblePosition equals the first
                // visible position and visibleCount counts rows inclusively, e.g. 3 to 9 gives 7.
                previousPosition = layoutManager.findFirstVisibleItemPosition() - 1;

                firstVisiblePosition = previousPosition + 1;
                visibleCount = lastVisiblePosition - firstVisiblePosition + 1;
                // Scrolling down while more pages remain shows the footer; handleCircleList hides
                // it again once a page comes back empty.
                if (dy > 0) {
                    if (hasMore) {
                        adapter.setFooterViewEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Begin and end instrumentation calls wrap the superclass call here and in onRestart.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void loadAllCircles(final int page, final int pageSize, final boolean refresh) {
        if (loading) return;
        // With network type 0 and a refresh layout present, no request is sent: a toast is shown,
        // and after 500 ms the spinner is stopped if it is still running.
        if (NetUtil.getNetworkType(this) == 0 && swipeRefreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            loading = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
        } else {
            loading = true;
            // The request takes an offset, not a page number: page 2 with pageSize 20 asks for
            // items from 40.
            api.fetch(new UserInfoApi.AllCircleListRequest(page * pageSize, pageSize), new APICallback<UserInfoApi.CircleListResponse>() {
                @Override
                public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.CircleListResponse response) {
                    // The page field changes only on success, so a failed request leaves it as it
                    // was and the same page is requested next time; the error branch only clears
                    // loading and the spinner.
                    if (!response.isStatusError()) {
                        VeinCircleListActivity.this.page = page;
                        handleCircleList(response, refresh);
                    } else {
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Same flow as loadAllCircles; only the request type differs.
     */
    private void loadMyCircles(final int page, final int pageSize, final boolean refresh) {
        if (loading) return;
        if (NetUtil.getNetworkType(this) == 0 && swipeRefreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            loading = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
        } else {
            loading = true;
            api.fetch(new UserInfoApi.MyCircleListRequest(page * pageSize, pageSize), new APICallback<UserInfoApi.CircleListResponse>() {
                @Override
                public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.CircleListResponse response) {
                    if (!response.isStatusError()) {
                        VeinCircleListActivity.this.page = page;
                        handleCircleList(response, refresh);
                    } else {
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    final void handleCircleList(UserInfoApi.CircleListResponse responseResponse, boolean refresh) {
        List<VeinCircleItemEntity> result = responseResponse.result;
        loading = false;
        // Clearing loading first lets the next scroll or refresh go ahead; only this success path
        // dismisses the progress dialog.
        VeinCircleListActivity.this.dismissProgressDialog();
        // A false refresh flag marks a first load or pull-to-refresh, so old items are dropped; a
        // scroll load appends unless the stored page is 0. Trace: after page 0 loads, page becomes
        // 1; a scroll load requests offset 20, the callback stores 1, items are appended and page
        // becomes 2.
        if (this.page == 0 || !refresh)
            this.circleItems.clear();
        if (result != null)
            this.circleItems.addAll(result);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.page++;
        // Any non-empty result keeps hasMore true, so a short final page still allows one more
        // request; only an empty or null result ends paging.
        this.hasMore = (result != null && result.size() > 0);
        if (!this.hasMore && adapter != null) {
            adapter.setFooterViewEnabled(false);
        }
        VeinCircleListActivity.this.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Resetting page and hasMore turns scroll loading back on after an empty page had switched
        // it off.
        this.page = 0;
        hasMore = true;
        loadCircles(0, pageSize, false);
    }

    /**
     * Single entry point for every load; the source chooses the request, and the page index and
     * refresh flag pass through unchanged.
     */
    final void loadCircles(int page, int pageSize, boolean refresh) {
        if(myVeinSource.equals(source)){
            loadMyCircles(page, pageSize, refresh);
        }else {
            loadAllCircles(page, pageSize, refresh);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told before super.onStart, matched by the stopped report before
        // super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
