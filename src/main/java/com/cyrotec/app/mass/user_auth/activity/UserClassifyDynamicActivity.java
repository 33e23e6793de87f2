/*
 * Shows a paged, pull-to-refresh list of dynamic posts filtered by the tag type passed in the
 * launching Intent, plus an optional topic header, tip banner, explain button and publish button
 * taken from the server response. onCreate calls loadData for page 0. loadData may fill the list
 * at once from the value returned by fetchOverCache, then updates it again from the callback.
 * Later pages, refreshes and reloads after publishing go through fetchList. Both loaders share the
 * loading flag, page counter and hasNext flag, and they reach the list through handleResponse. The
 * scroll and layout listeners use the same state to trigger the next page and to show or hide the
 * publish button.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.BusinessCircleRecyclerViewAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.DynamicTopicEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.ExplainEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.view.BCommentInputView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListNewDynamicView;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.CommonTitleTipsManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;
import com.cyrotec.app.plugin.common.view.AutoLoadMoreListView;
import com.cyrotec.app.plugin.common.view.CommonPopupView;
import com.cyrotec.app.plugin.common.view.RoundCornerImageView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.stat.AdvertTrackUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态分类列表
 */
@PageInfo(business = "jishi", owner = "张三", pageName = "内容-动态分类列表", pageSubtitle = "")
public class UserClassifyDynamicActivity extends UserAuthActivity implements View.OnClickListener, View.OnLayoutChangeListener, AutoLoadMoreListView.OnLoadMoreListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {

    private BCommentInputView commentInputView;
    private Handler handler;
    private ImageView publishButton;
    private TextView emptyView;
    SwipeRefreshLayoutWithHeaderView refreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    BusinessCircleRecyclerViewAdapter adapter;
    /**
     * The adapter gets this same list instance in initClassifyViews, so the loaders change it in
     * place and then call notifyDataSetChanged.
     */
    List<UserBusinessCircleEntity> dataList = new ArrayList<>();
    /**
     * Guards against overlapping requests: both loaders return at once while it is true. It is
     * cleared in handleResponse, on failure, or on an error response.
     */
    boolean loading = false;
    /**
     * Index of the next page to request. handleResponse increments it after each successful
     * response, and onRefresh resets it to 0.
     */
    int page = 0;
    int pageSize = 20;
    /**
     * Mirrors the server's next flag (1 means more pages exist). The idle-scroll check and the
     * footer both use it.
     */
    boolean hasNext = true;
    private int listState = 0;
    /**
     * Set to false by initPublishButton when the response has no action_url. That stops the scroll
     * and keyboard handlers from showing the button again.
     */
    boolean showPublishButton = true;
    /**
     * halfScreenHeight actually holds a third of the screen height (see initClassifyViews). It is
     * the jump in layout bottom that onLayoutChange treats as the keyboard opening or closing.
     */
    private int halfScreenHeight = 0, screenHeight = 0;
    /**
     * Updated on every scroll. On idle, it decides whether the last row is showing and bounds the
     * row re-setup loop.
     */
    int lastVisiblePosition;
    String tagType;//标签分类
    YmtTagEntity tagEntity;
    public static String TAG_TYPE_KEY = "tag_type";
    public static String STAG_KEY = "stag";
    /**
     * Stays empty unless the Intent carries a non-empty stag. It is passed to the adapter and to
     * each re-bound row.
     */
    String classifyTag = "";
    private View topicView;
    String topicNotice;
    private LinearLayout tipLayout;
    TextView tipContent;
    ImageView closeButton;
    private LinearLayout classifyLayout;
    public static int PUBLISH_REQUEST_CODE = 11;
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        AdvertTrackUtil.getInstance().reset();
        super.onStop();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        setContentView(R.layout.activity_classify_dynamic_layout);
        // The extras must be read before initClassifyViews, because the adapter takes classifyTag
        // when it is built and tagEntity is looked up from tagType.
        if (getIntent() != null) {
            tagType = getIntent().getStringExtra(TAG_TYPE_KEY);
            String stag = getIntent().getStringExtra(STAG_KEY);
            if (!TextUtils.isEmpty(stag)) {
                classifyTag = stag;
            }
        }
        initClassifyViews();
        // The first load goes through loadData, not fetchList, so any value fetchOverCache returns
        // can fill the list before the network callback arrives.
        loadData(0, pageSize, false, loadType, tagType);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        CommonTitleTipsManager.dismissCommonTipView(findViewById(R.id.view_ymt_common_title_tips));
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Wires the refresh layout, the list, the publish and close buttons and the layout listener,
     * then resolves tagEntity, which later serves as a title fallback.
     */
    private void initClassifyViews() {

        refreshLayout = findViewById(R.id.srlwhv_user_business_list_refrensh);
        refreshLayout.setOnRefreshListener(this);


        recyclerView = findViewById(R.id.lv_user_business_list);
        emptyView = findViewById(R.id.tv_empty_view);
        publishButton = findViewById(R.id.iv_publish_dynamic);
        publishButton.setOnClickListener(this);
        commentInputView = findViewById(R.id.view_input_comment);
        commentInputView.setShowPraise(false);
        layoutManager = new LinearLayoutManager(BaseYMTApp.getApp().getCurrentActivity());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BusinessCircleRecyclerViewAdapter(this, layoutManager, classifyTag);
        recyclerView.setAdapter(adapter);
        // The adapter is handed the activity's own dataList once here, and every later load
        // mutates that list in place.
        adapter.updateData(dataList);
        recyclerView.addItemDecoration(new DividerItemDecoration(BaseYMTApp.getApp().getCurrentActivity(), LinearLayoutManager.VERTICAL));


        // Scroll handling drives both pagination and the publish button. The whole idle branch is
        // skipped while a request is in flight.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (loading) {
                    return;
                }
                setAdapterInit(true);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. For example, with 21 items and the
                // last visible position at 20, 20 + 1 == 21, so if hasNext is true page `page` is
                // requested in append mode.
                if (newState == 0) {
                    // 滑动停止时判定是否停留在了最后一个可见view,是否需要加载下一页
                    if (hasNext && adapter.getItemCount() > 1 && lastVisiblePosition + 1 == adapter.getItemCount()) {
                        // 不需要刷新数据
                        adapter.setNeedRefresh(false);
                        fetchList(page, pageSize, true, loadMoreType,tagType);
                    }
                    // The first visible position minus one is -1 at the top of the list, so it is
                    // clamped to 0 before indexing.
                    if (prefetchStart < 0) {
                        prefetchStart = 0;
                    }
                    // Re-binds each visible row from prefetchStart up to, but not including, the
                    // last visible position. A row is found by its "normal"+index tag, and the
                    // dataList.size() check stops a stale index from overrunning the list.
                    for (int i = prefetchStart; i < lastVisiblePosition; i++) {
                        AdvertFrameLayout view = recyclerView.findViewWithTag("normal" + i);
                        if (view != null && view.getVisibility() == View.VISIBLE) {
                            BusinessCircleListNewDynamicView dynamicView = view.findViewWithTag("child");
                            if (dynamicView != null && dynamicView.getVisibility() == View.VISIBLE && dataList.size() > i) {
                                dynamicView.setUpView(dataList.get(i), true, true, dataList.get(i).getStag(), classifyTag);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Starts one row above the first visible row, so the row just scrolled past is
                // also re-bound when scrolling stops.
                prefetchStart = layoutManager.findFirstVisibleItemPosition() - 1;

                // Turns the footer on only while scrolling down with more pages left.
                // handleResponse sets it again from the server's next flag.
                if (dy > 0 && hasNext) {
                    // 控制footview的显示
                    adapter.setFooterViewEnabled(true);
                }

                // A negative dy brings the button back and a positive dy hides it. Both helpers do
                // nothing if the button is already in that state.
                if (showPublishButton) {
                    // 控制显示隐藏 发布按钮
                    if (dy < 0) { //上滑
                        showButton();
                    } else if (dy > 0) {//下滑
                        hideButton();
                    }
                }
            }
        });

        handler = new Handler();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // For example, on a 1920-pixel-high display this gives 640, so the layout bottom must move
        // by more than 640 pixels to count as a keyboard change.
        halfScreenHeight = screenHeight / 3;
        classifyLayout = findViewById(R.id.ll_classify_dynamic);
        classifyLayout.addOnLayoutChangeListener(this);
        findViewById(R.id.tv_title_bar_action).setOnClickListener(this);
        tipLayout = findViewById(R.id.ll_tip);
        tipContent = findViewById(R.id.tv_tip_content);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        // A failed tag lookup is only logged; tagEntity stays null and the title fallback is
        // skipped.
        try {
            if (!TextUtils.isEmpty(tagType)) {
                tagEntity = YmtTagsConfigManager.getInstance().getDynamicTagByType(tagType);
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserClassifyDynamicActivity");
        }
    }

    private String loadType = "load";
    private String refreshType = "refresh";
    String loadMoreType = "load_more";

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        fetchList(page, pageSize, true, loadMoreType,tagType);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Resets paging before fetching page 0 with append off, so the response replaces the list
        // and hasNext is re-read.
        page = 0;
        hasNext = true;
        fetchList(0, pageSize, false, refreshType,tagType);
    }

    /**
     * 各类列表加载数据统一方法，先读取缓存
     */
    private void loadData(final int pageIndex, final int pageSize, final boolean isRefresh, String function, String tagType) {
        // The event is tracked before the loading check, so calls that are skipped are still
        // counted.
        StatServiceUtil.trackEvent(new String[]{"classify_dynamicList", "select", "getListData_" + isRefresh, "function", function, "position", TextUtils.isEmpty(tagType) ? "" : tagType});
        if (loading) return;
        // With no network, nothing is requested and the spinner is stopped after 500 ms. The null
        // check on refreshLayout means this branch only runs once the views exist.
        if (NetUtil.getNetworkType(this) == 0 && refreshLayout != null) {//当前网络不可用
            ToastUtil.show("当前无网络链接请检查");
            loading = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
            return;
        }
        loading = true;
        // For page 0 the adapter is told not to refresh; the scroll listener sets it back to true
        // on the next scroll-state change.
        if (pageIndex == 0) {
            setAdapterInit(false);
        }

        // The synchronous return value (the cached read named in the method comment) is handled
        // below, and the callback delivers the fresh response later. Both write into dataList.
        UserInfoApi.BusinessCircleClassifyListResponse response = (UserInfoApi.BusinessCircleClassifyListResponse) api.fetchOverCache(new UserInfoApi.BusinessCircleClassifyListRequest(pageIndex, pageSize, tagType), new APICallback<UserInfoApi.BusinessCircleClassifyListResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.BusinessCircleClassifyListResponse response) {
                if (request instanceof UserInfoApi.BusinessCircleClassifyListRequest && response != null && !response.isStatusError()) {
                    // Topic, publish button and tip are set up only for the first page. Later
                    // pages leave them as they are.
                    if (pageIndex == 0) {
                        showTopic(response.getTopic());
                        initPublishButton(response.publish_action);
                        showTip(response.tip_desc);
                    }
                    if (response.getTopic() != null) {
                        //公告
                        topicNotice = response.getTopic().topic_notice;
                        // The notice popup is shown once overall: the preference is cleared right
                        // after the first display.
                        if (UserAuthPrefrences.getSharedInstance().isFirstShowTopicNotice()) {
                            showPopup(topicNotice);
                            UserAuthPrefrences.getSharedInstance().setFirstShowTopicNotice(false);
                        }
                    }
                    if (response.explain != null) {
                        showExplain(response.explain);
                    }
                    // The server's head_title wins. Otherwise the title becomes "#" plus the
                    // configured tag's full name, if one was resolved in initClassifyViews.
                    if (!TextUtils.isEmpty(response.head_title)) {
                        setTitleText(response.head_title);
                    } else if (tagEntity != null && !TextUtils.isEmpty(tagEntity.name_full)) {
                        setTitleText("#" + tagEntity.name_full);
                    }
                    // handleResponse clears loading, fills the list, advances the page and updates
                    // hasNext and the footer.
                    handleResponse(response, isRefresh);
                } else {
                    loading = false;
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void failedResponse(int statusCode, String message, Header[] headers) {
                loading = false;
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        // A usable returned value replaces the list at once, without touching page, hasNext or
        // loading, so the callback's handleResponse still runs as usual.
        if (response != null && !response.isStatusError()) {
            updateList(response);
        }
    }

    /**
     * Only replaces the list contents. Paging state and the loading flag are left to
     * handleResponse.
     */
    private void updateList(IAPIResponse response) {
        UserInfoApi.BusinessCircleClassifyListResponse bizResponse = (UserInfoApi.BusinessCircleClassifyListResponse) response;
        List<UserBusinessCircleEntity> list = bizResponse.getResult();
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新加载
     */
    final void fetchList(final int pageIndex, final int pageSize, final boolean isRefresh, String function, String tagType) {
        // Same guards as loadData, but it calls api.fetch, which gives no synchronous value, so
        // the list changes only in the callback.
        StatServiceUtil.trackEvent(new String[]{"classify_dynamicList", "select", "getListData_" + isRefresh, "function", function, "position", tagType});
        if (loading) return;
        if (NetUtil.getNetworkType(this) == 0 && refreshLayout != null) {//当前网络不可用
            ToastUtil.show("当前无网络链接请检查");
            loading = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
            return;
        }
        loading = true;
        if (pageIndex == 0) {
            setAdapterInit(false);
        }
        api.fetch(new UserInfoApi.BusinessCircleClassifyListRequest(pageIndex, pageSize, tagType), new APICallback<UserInfoApi.BusinessCircleClassifyListResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.BusinessCircleClassifyListResponse response) {
                if (request instanceof UserInfoApi.BusinessCircleClassifyListRequest && response != null && !response.isStatusError()) {
                    // Here the notice popup uses the topicNotice field as it stands, since this
                    // callback does not read topic_notice from the response.
                    if (pageIndex == 0) {
                        showTopic(response.getTopic());
                        initPublishButton(response.publish_action);
                        showTip(response.tip_desc);
                        //显示公告
                        if (response.getTopic() != null) {
                            if (UserAuthPrefrences.getSharedInstance().isFirstShowTopicNotice()) {
                                showPopup(topicNotice);
                                UserAuthPrefrences.getSharedInstance().setFirstShowTopicNotice(false);
                            }
                        }
                    }
                    // Unlike loadData, the list is updated before the explain button and title are
                    // applied.
                    handleResponse(response, isRefresh);
                    if (response.explain != null) {
                        showExplain(response.explain);
                    }
                    if (!TextUtils.isEmpty(response.head_title)) {
                        setTitleText(response.head_title);
                    } else if (tagEntity != null && !TextUtils.isEmpty(tagEntity.name_full)) {
                        setTitleText("#" + tagEntity.name_full);
                    }
                } else {
                    loading = false;
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void failedResponse(int statusCode, String message, Header[] headers) {
                loading = false;
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Written by onScrolled and read in onScrollStateChanged. It can be -1 until it is clamped.
     */
    int prefetchStart = 0;

    /**
     * 处理reponse
     */
    final void handleResponse(IAPIResponse response, boolean isRefresh) {
        UserInfoApi.BusinessCircleClassifyListResponse bizResponse = (UserInfoApi.BusinessCircleClassifyListResponse) response;
        List<UserBusinessCircleEntity> list = bizResponse.getResult();
        // Cleared before the status check, so an error response still lets the next request start.
        loading = false;
        if (response.isStatusError()) return;
        // When isRefresh is false the list is replaced (first load, pull-to-refresh, reload after
        // publishing). When it is true the new page is appended (load more).
        if (!isRefresh) {
            dataList.clear();
        }
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
        // For example, after the first response page goes from 0 to 1, so the next load-more asks
        // for page 1.
        page++;
        // Any next value other than 1 stops further paging until onRefresh sets hasNext back to
        // true.
        hasNext = bizResponse.getNext() == 1 ? true : false;
        if (this.adapter != null) {
            this.adapter.setFooterViewEnabled(bizResponse.getNext() == 1 ? true : false);
        }
        refreshLayout.setRefreshing(false);
    }

    public BCommentInputView getBottomInputView() {
        return commentInputView;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If XClickUtil.isFastDoubleClick reports true, the click is dropped; the instrumentation
        // exit call still runs so that enter and exit stay paired.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/UserClassifyDynamicActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        int id = view.getId();
        // The title-bar action opens the topic notice only while this listener is attached;
        // showExplain replaces it with its own.
        if (id == R.id.iv_close) {
            tipLayout.setVisibility(View.GONE);
        } else if (id == R.id.tv_title_bar_action) {
            showPopup(topicNotice);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void hideButton() {
        if (publishButton != null && publishButton.getVisibility() == View.VISIBLE) {
            // Slides the button 200 pixels down over 300 ms and sets it GONE at once, so
            // showButton's GONE check sees the new state.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 200);
            translateAnimation.setDuration(300);
            publishButton.setAnimation(translateAnimation);
            translateAnimation.startNow();
            publishButton.setVisibility(View.GONE);
        }
    }

    public void showButton() {
        if (publishButton != null && publishButton.getVisibility() == View.GONE) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 200, 0);

            translateAnimation.setDuration(300);
            publishButton.setAnimation(translateAnimation);
            translateAnimation.startNow();
            publishButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both bottoms must be non-zero, which skips the first layout pass. A bottom that shrinks
        // by more than a third of the screen is treated as the keyboard opening, and the publish
        // button is hidden.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > halfScreenHeight)) {//键盘显示
            if (showPublishButton) {
                publishButton.setVisibility(View.GONE);
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > halfScreenHeight)) {//键盘隐藏
            if (commentInputView != null) {
                commentInputView.setVisibility(View.GONE);
                commentInputView.setHint("在这里写评论");
            }
            if (showPublishButton) {
                publishButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The stag extra is left out here, so classifyTag stays empty in onCreate.
     */
    public static Intent getIntent2Me(String tagType) {
        Intent intent = newIntent(UserClassifyDynamicActivity.class);
        intent.putExtra(TAG_TYPE_KEY, tagType);
        return intent;
    }

    /**
     * An empty stag is not put in the Intent, which leaves classifyTag at its empty default.
     */
    public static Intent getIntent2Me(String tagType, String stag) {
        Intent intent = newIntent(UserClassifyDynamicActivity.class);
        intent.putExtra(TAG_TYPE_KEY, tagType);
        if (!TextUtils.isEmpty(stag)) {
            intent.putExtra(STAG_KEY, stag);
        }
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful publish, page 0 is fetched again with append off, so the list is
        // replaced by fresh data.
        if (resultCode == RESULT_OK) {
            if (requestCode == PUBLISH_REQUEST_CODE) {
                fetchList(0, pageSize, false, loadType,tagType);
            }
        }
    }

    /**
     * 显示提示消息
     */
    private void showTip(String content) {
        // The tip text is parsed as HTML. An empty tip leaves the banner as it was rather than
        // hiding it.
        if (!TextUtils.isEmpty(content)) {
            TextView tipView = findViewById(R.id.tv_tip_content);
            tipView.setText(Html.fromHtml(content));
            tipLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * Passes the flag to the adapter's needRefresh. It is false at the start of a page-0 load and
     * true whenever the scroll state changes while idle.
     */
    public void setAdapterInit(boolean init) {
        if (this.adapter != null) {
            this.adapter.setNeedRefresh(init);
        }
    }

    /**
     * 显示那个查看公告
     */
    private void showTopic(DynamicTopicEntity entity) {
        if (entity == null) {
            return;
        }
        //右上角按钮
        getTitleBar().setButtonText("公告");
        // The topic view is inflated once and reused; later calls only update its picture and
        // texts.
        boolean topicAdded = topicView != null;
        if (topicView == null) {
            topicView = LayoutInflater.from(getActivity()).inflate(R.layout.view_business_circle_topic_layout, null);
        }
        RoundCornerImageView imageView = topicView.findViewById(R.id.iv_topic_pic);
        TextView title = topicView.findViewById(R.id.tv_topic_title);
        TextView content = topicView.findViewById(R.id.tv_topic_content);
        int normalRadius = getResources().getDimensionPixelSize(R.dimen.px_150);
        if (!TextUtils.isEmpty(entity.topic_pic)) {
            ImageLoadManager.loadImage(UserClassifyDynamicActivity.this, PicUtil.PicUrlParse(entity.topic_pic, normalRadius, normalRadius), imageView);
        }

        if (!TextUtils.isEmpty(entity.topic_title)) {
            title.setText(entity.topic_title);
        }

        if (!TextUtils.isEmpty(entity.topic_content)) {
            content.setText(entity.topic_content);
        }
        // It is added as a header only on the first call, so repeated page-0 loads do not stack
        // duplicate headers.
        if (adapter != null && !topicAdded) {
            adapter.addHeaderView(topicView);
        }
    }


    /**
     * 公用弹窗
     */
    final void showPopup(String notice) {
        // An empty or null notice shows no popup.
        if (!TextUtils.isEmpty(notice)) {
            CommonPopupView.Popup_1.show(this, notice, "知道了", null);
        }
    }

    /**
     * 显示说明按钮
     */
    private void showExplain(final ExplainEntity explain) {
        if (explain == null) {
            return;
        }
        // Replaces the activity's own click handler on the title-bar action, so from then on it
        // opens explain_popup instead of the topic notice.
        getTitleBar().setButtonText(explain.explain_title);
        findViewById(R.id.tv_title_bar_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/UserClassifyDynamicActivity$6");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                StatServiceUtil.trackEvent("dialog_click", "function", "top_line");
                PluginWorkHelper.jump(explain.explain_popup);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Called by the event binder for "i_know"; it only records the click.
     */
    public void dialogConfirmIKnow(String tag) {
        StatServiceUtil.trackEvent("dialog_click","function", "i_know");
    }

    public void dialogConfirmWritePhone(String tag) {
        StatServiceUtil.trackEvent("dialog_click", "function", "write_on_phone");
        ToastUtil.show("收到反馈，会努力开发到手机上哦");
    }

    /**
     * A response with a non-empty action_url shows the button, loads its icon and makes a click
     * open that URL for a result with PUBLISH_REQUEST_CODE, which onActivityResult handles.
     */
    public void initPublishButton(PublishActionEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.action_url)) {
            showPublishButton = true;
            if (!TextUtils.isEmpty(entity.icon)) {
                ImageLoader.getInstance().displayImage(entity.icon, publishButton);
            }
            if (!TextUtils.isEmpty(entity.action_url)) {
                publishButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/UserClassifyDynamicActivity$7");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        PluginWorkHelper.jumpForResult(entity.action_url, PUBLISH_REQUEST_CODE);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        } else {
            // Without an action_url the button is hidden, and showPublishButton is cleared so that
            // scrolling and keyboard changes cannot show it again.
            publishButton.setVisibility(View.GONE);
            showPublishButton = false;
        }
    }

}
