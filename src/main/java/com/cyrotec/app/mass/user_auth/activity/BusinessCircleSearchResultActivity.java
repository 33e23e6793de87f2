/*
 * Shows a paged list of business-circle search results for one query taken from the launching
 * intent, and closes with different result codes depending on which control the user taps.
 * onCreate reads the query, wires the views in initView, then calls loadData for page 0. The
 * request callback passes successful responses to handleResponse, which fills dataList, advances
 * pageIndex and records whether another page exists. Pull-to-refresh resets pageIndex and hasNext
 * before reloading page 0, and the scroll listener asks for the next page when the list comes to
 * rest at its last row. The shared loading flag makes the load-more, refresh and initial-load
 * paths return early while a request is in flight.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.BusinessCircleRecyclerViewAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListNewDynamicView;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

@PageInfo(pageName = "内容-生意圈搜索结果页", business = "jishi", owner = "李明", pageSubtitle = "")
public class BusinessCircleSearchResultActivity extends UserAuthActivity implements View.OnClickListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {

    /**
     * Intent extra key; getIntent2Me writes the query under it and onCreate reads it back.
     */
    private static String queryKey = "query";
    /**
     * Static, so one value is shared by every instance of this activity; each onCreate overwrites
     * it with its own intent's query.
     */
    private static String query;

    private TextView backView, searchInput;
    private Button cancelButton;
    private ImageView clearButton;

    public NBSTraceUnit _nbs_trace;

    SwipeRefreshLayoutWithHeaderView refreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    TextView emptyView;
    private Handler handler;
    private View noMoreView;

    /**
     * Backing list given to the adapter; handleResponse clears or appends to it and may end it
     * with one "search_no_more" placeholder, so its size can be one more than the real result
     * count.
     */
    List<UserBusinessCircleEntity> dataList = new ArrayList<>();

    BusinessCircleRecyclerViewAdapter adapter;
    /**
     * Next page to request: 0 at start, set back to 0 by onRefresh, and incremented once per
     * successful response in handleResponse.
     */
    int pageIndex;
    /**
     * True from just before a request is sent until its callback resets it; loadData, onRefresh
     * and the scroll listener all return at once while it is set.
     */
    boolean loading;
    int lastVisiblePosition;//最后一个显示的item位置
    /**
     * Stored as the first visible position minus one, so it can be -1; the scroll listener clamps
     * it to 0 before using it as a loop start.
     */
    int firstPosition = 0;//第一个显示
    /**
     * Updated from the response's next flag; it gates both the load-more trigger and the list
     * footer.
     */
    boolean hasNext = true;//是否有更多的动态

    int pageSize = 20;
    private String pageSource = "";
    private String loadType = "load";
    private String refreshType = "refresh";
    String loadMoreType = "load_more";
    /**
     * onClick passes this code to setResult for the cancel button and the clear icon, so the
     * caller can tell them apart from backResultCode.
     */
    private int cancelResultCode = 1111;//点击取消的时候
    private int backResultCode = 2222;//返回键


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A tap that XClickUtil treats as a fast double click is dropped, but the instrumentation
        // exit is still called so enter and exit stay paired.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/BusinessCircleSearchResultActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // The back arrow and the read-only search text both return backResultCode; cancel and
        // clear return cancelResultCode; the empty-result view opens a fresh search screen and
        // closes this one.
        switch (v.getId()) {
            case R.id.tv_title_bar_back:
            case R.id.tv_common_search_input:
                setResult(backResultCode);
                finish();
                break;
            case R.id.bt_cancel_button:
            case R.id.iv_common_search_clear:
                setResult(cancelResultCode);
                finish();
                break;
            case R.id.tv_empty_view:
                StatServiceUtil.trackEvent("business_circle_search", "function", "click_no_result");
                startActivity(BusinessCircleSearchActivity.getIntent2Me());
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * If the query is null or empty, initView leaves the clear icon hidden and the search text
     * unset.
     */
    public static Intent getIntent2Me(String query) {
        Intent intent = newIntent(
                BusinessCircleSearchResultActivity.class);
        intent.putExtra(queryKey, query);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circle_search_result_layout);
        // The query must be read before initView, which displays it, and before loadData, which
        // sends it in the request.
        query = getIntent().getStringExtra(queryKey);
        initView();
        // Every path through loadData and its callback ends in dismissProgressDialog, so this
        // dialog is closed whether the load succeeds, fails or finds no network.
        showProgressDialog();
        loadData(0, pageSize, false, loadType);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    public void initView() {
        refreshLayout = (SwipeRefreshLayoutWithHeaderView) findViewById(R.id.srlwhv_user_business_list_refrensh);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.lv_user_business_list);
        // The layout manager is built with the context returned by
        // BaseYMTApp.getApp().getCurrentActivity(), not with this activity.
        layoutManager = new LinearLayoutManager(BaseYMTApp.getApp().getCurrentActivity());
        recyclerView.setHasFixedSize(true);
        //创建并设置Adapter
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BusinessCircleRecyclerViewAdapter(this, layoutManager, pageSource);
        recyclerView.setAdapter(adapter);
        adapter.updateData(dataList);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll-state changes during a request are ignored, which also keeps a second
                // load-more from starting.
                if (loading) {
                    return;
                }
                // Passing true updates the adapter's init flag without the full
                // notifyDataSetChanged that setAdapterInit does for false.
                setAdapterInit(true);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The count above one keeps an empty or one-row list from triggering
                    // load-more.
                    if (hasNext && adapter.getItemCount() > 1) {
                        // Example: if getItemCount() is 21 and the last visible position is 20,
                        // then 20 + 1 == 21 and page pageIndex is requested with the load_more
                        // type.
                        if (lastVisiblePosition + 1 == adapter.getItemCount()) {//手指离开屏幕，如果到达底部那么，并且后面还有数据那么，我们自动加载第下一页
                            adapter.setInit(false);
                            loadData(pageIndex, pageSize, true, loadMoreType);
                        }
                    }
                    if (firstPosition < 0) {
                        firstPosition = 0;
                    }
                    // Once scrolling stops, each visible row is found by its "normal" + position
                    // tag and rebound to its dataList entry, but only when the wrapper and its
                    // "child" view are both visible and dataList has that index; the end bound
                    // lastVisiblePosition is exclusive.
                    for (int i = firstPosition; i < lastVisiblePosition; i++) {

                        AdvertFrameLayout yourLayout = (AdvertFrameLayout) recyclerView.findViewWithTag("normal" + i);
                        if (yourLayout != null) {
                            if (yourLayout.getVisibility() == View.VISIBLE) {
                                BusinessCircleListNewDynamicView businessCircleDynamicView = (BusinessCircleListNewDynamicView) yourLayout.findViewWithTag("child");
                                if (businessCircleDynamicView != null) {
                                    if (businessCircleDynamicView.getVisibility() == View.VISIBLE) {
                                        if (dataList.size() > i) {
                                            businessCircleDynamicView.setUpView(dataList.get(i), true, true, dataList.get(i).getStag(), "");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Positions are recorded on every scroll step so the idle handler above can read
                // them without querying the layout manager again.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();// 更新底部位置
                firstPosition = layoutManager.findFirstVisibleItemPosition() - 1;
                // The footer is switched on only while scrolling down and only if another page
                // exists.
                if (dy > 0) {//向下滑动才设置
                    if (hasNext) {
                        adapter.setFooterViewEnabled(true);
                    }
                }

            }
        });

        emptyView = (TextView) findViewById(R.id.tv_empty_view);

        emptyView.setText(Html.fromHtml("<font color='#333333'><big>什么都没找到</big></font><br>试试搜别的>"));
        emptyView.setOnClickListener(this);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set explicitly
        // here to the two dimension resources.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_buscircle_no_result);
        drawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.px_187), getResources().getDimensionPixelSize(R.dimen.px_288));
        emptyView.setCompoundDrawables(null, drawable, null, null);

        // Created on the UI thread during onCreate; loadData uses it to stop the refresh spinner
        // after a delay.
        handler = new Handler();

        noMoreView = LayoutInflater.from(this.getActivity()).inflate(R.layout.view_no_more_dynamic_search, null);
        TextView tvNoMore = (TextView) noMoreView.findViewById(R.id.tv_no_more);
        tvNoMore.setText(Html.fromHtml("没有更多动态"));
        noMoreView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        backView = (TextView) findViewById(R.id.tv_title_bar_back);
        backView.setOnClickListener(this);

        searchInput = (TextView) findViewById(R.id.tv_common_search_input);
        searchInput.setOnClickListener(this);

        cancelButton = (Button) findViewById(R.id.bt_cancel_button);
        cancelButton.setOnClickListener(this);

        clearButton = (ImageView) findViewById(R.id.iv_common_search_clear);
        clearButton.setOnClickListener(this);
        // The clear icon is shown and the search text filled only for a non-empty query.
        if (!TextUtils.isEmpty(query)) {
            clearButton.setVisibility(View.VISIBLE);
            searchInput.setText(query);
        }
    }


    /**
     * 加载第一页数据（下拉刷新），或者加载更多(加载下一页数据)
     */
    final void loadData(final int pageIndex, final int pageSize,
                        final boolean isLoadMore, String type) {
        // The tracking event is sent before the loading check, so it is recorded even for calls
        // that then return without a request.
        StatServiceUtil.trackEvent(new String[]{"dynamic_search_result_list", "select", "getListData_" + isLoadMore, "function", type});
        if (loading) {
            return;
        }
        // With no network this only shows a toast and stops the refresh spinner after 500 ms; no
        // request is issued.
        if (NetUtil.getNetworkType(PluginApp.getContext()) == 0) {
            // With no network, a toast is shown and the spinner is stopped 500 ms later on the
            // handler, and no request is sent.
            if (refreshLayout != null) {
                ToastUtil.show("当前无网络链接请检查");
                loading = false;
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
            dismissProgressDialog();
            return;
        }
        // Set before the request is issued so triggers arriving before the callback return early.
        loading = true;
        // This is the parameter, not the field: onCreate and onRefresh pass 0, while load-more
        // passes the current field value.
        if (pageIndex == 0) {
            // For a first page the adapter's init flag is cleared and the whole list is redrawn.
            setAdapterInit(false);
        }
        api.fetch(
                new UserInfoApi.BusinessCircleSearchRequest(query, pageIndex, pageSize),
                new APICallback() {

                    public void completedResponse(IAPIRequest iapiRequest, IAPIResponse iapiResponse) {
                        handleSearchResult(iapiRequest, (UserInfoApi.BusinessCircleSearchResponse) iapiResponse);
                    }

                    public void handleSearchResult(IAPIRequest request, UserInfoApi.BusinessCircleSearchResponse response) {
                        // On a null or error response, the empty view replaces the list only if
                        // the field pageIndex is still 0; otherwise the loaded rows stay and only
                        // the footer is turned off.
                        if (response == null || response.isStatusError()) {
                            if (BusinessCircleSearchResultActivity.this.pageIndex == 0) {
                                refreshLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            loading = false;
                            refreshLayout.setRefreshing(false);
                            adapter.setFooterViewEnabled(false);
                        } else {
                            handleResponse(response, isLoadMore);

                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void failedResponse(
                            int httpStatusCode,
                            String statusError,
                            Header[] headers) {
                        // After an HTTP failure the list and footer are left as they were;
                        // clearing loading lets the next refresh or scroll retry.
                        super.failedResponse(
                                httpStatusCode,
                                statusError,
                                headers);
                        dismissProgressDialog();
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                        loading = false;
                    }

                });

    }

    final void handleResponse(IAPIResponse response, boolean isLoadMore) {
        // The cast assumes the response came from BusinessCircleSearchRequest, which is the only
        // request this class sends.
        UserInfoApi.BusinessCircleSearchResponse businessCircleResponse = (UserInfoApi.BusinessCircleSearchResponse) response;

        List<UserBusinessCircleEntity> result = businessCircleResponse.getResult();
        // Cleared before the status check, so an error response still leaves the screen able to
        // load again.
        loading = false;
        if (response.isStatusError()) {
            return;
        }

        // A refresh or first page replaces dataList; a load-more on a later page appends, e.g.
        // page 1 adds its rows after page 0's.
        if (!isLoadMore || pageIndex == 0) {//刷新或第一页
            dataList.clear();
        }
        // An empty first page hides both the refresh layout and the list and shows the empty view
        // instead.
        if (pageIndex == 0 && (result == null || result.size() == 0)) {
            refreshLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        if (result != null) {
            dataList.addAll(result);
        }
        adapter.notifyDataSetChanged();
        // Incremented even when the page had no rows, so the next request asks for the following
        // page.
        pageIndex++;
        hasNext = businessCircleResponse.getNext() == 1;
        adapter.setFooterViewEnabled(hasNext);
        // Example: page 0 returns 5 rows with next != 1, so dataList ends with those 5 plus this
        // placeholder, the footer is off and pageIndex becomes 1.
        if (!hasNext) {
            UserBusinessCircleEntity userBusinessCircleEntity = new UserBusinessCircleEntity();
            userBusinessCircleEntity.style = "search_no_more";
            userBusinessCircleEntity.content = "没有更多了";
            dataList.add(userBusinessCircleEntity);
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // A pull during a running request is ignored, with no spinner reset here.
        if (loading) {
            return;
        }
        // Resetting the page and hasNext before loadData makes the first-page branches in loadData
        // and handleResponse apply.
        pageIndex = 0;
        hasNext = true;
        loadData(0, pageSize, false, refreshType);
    }

    /**
     * 初始化adapter，比如刷新或者第一次加载
     */
    public void setAdapterInit(boolean isLoadMore) {
        if (adapter != null) {
            adapter.setInit(isLoadMore);
            if (!isLoadMore) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Records the key event for instrumentation, then leaves handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Each lifecycle override wraps the superclass call in instrumentation begin and end hooks and
     * adds no behaviour of its own.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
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
