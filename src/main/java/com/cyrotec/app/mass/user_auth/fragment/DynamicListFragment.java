/*
 * Shows one channel's paged feed of business-circle entries in a pull-to-refresh list, fetched
 * from a URL taken from the fragment arguments and split into path and query for each request. Two
 * loaders, requestListData (reactive, cache-aware) and loadListData (callback-based), share the
 * loading flag, pageIndex and hasMore. Both rebuild the header views from each reply and hand the
 * items to handleListResponse, which replaces or appends them, advances pageIndex and records
 * whether another page exists. Scroll callbacks track the visible range to trigger load-more and
 * to rebind visible item views. Bus events bound in onCreate and released in onDestroy drive a
 * recommend-follow counter and post-payment reloads, and a follow-all action follows the
 * recommended users and then reloads page 0.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.activity.UserDynamicChannelActivity;
import com.cyrotec.app.mass.user_auth.adapter.UserBusinessCircleListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.QaInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListDynamicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleTopicView;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.entity.MerchantSku;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.EventManagerHelper;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AutoLoadMoreListView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 描述：动态列表页
 */

@PageName("动态列表|动态列表")
@PageID("sub_dynamic")
public class DynamicListFragment extends DynamicSuperFragment implements View.OnClickListener, BuyHotListener,
        AutoLoadMoreListView.OnLoadMoreListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {

    /**
     * Argument keys written by createArguments and read back in initData; both sides must use
     * these same keys.
     */
    private static String urlKey = "url";
    public static String fragmentTypeKey = "fragment_type";
    private GifView loadingGif;
    private LinearLayout emptyViewLayout;
    public static final String refreshRedAction = "com.cyrotec.app.mass.ymt_main_REFRESH_RED";
    /**
     * channelRedAction and cancelRedAction are posted with this fragment's type as payload after a
     * page loads (see requestListData and loadListData).
     */
    public static final String channelRedAction = "com.cyrotec.app.mass.ymt_main_REFRESH_CHANNEL_RED";
    public static final String cancelRedAction = "com.cyrotec.app.mass.ymt_main_CANCEL_RED";
    /**
     * refreshTag, loadTag and loadMoreTag are only passed as the "function" label of the tracking
     * event at the start of a load; they do not change how the load behaves.
     */
    String refreshTag = "refresh";
    private RelativeLayout recommendFollowAllLayout;
    private RelativeLayout recommendFollowBottomLayout;
    TextView followAllButton;
    private TextView followCountText;
    /**
     * Recommended users taken from a first page that consists of a single recommend_follow item,
     * otherwise null. Its size is the upper bound that followedCount is compared with to enable or
     * disable follow-all.
     */
    private List<FollowCustomerInfoEntity> recommendFollowList;
    private UserBusinessCircleEntity recommendFollowEntity;
    /**
     * Users followed from the recommend card in this channel. It is raised and lowered by the add
     * and remove bus events, reset to 0 when a recommend card is shown, and never goes below 0.
     */
    private int followedCount;
    /**
     * Subscription returned by the batch-follow call; it is unsubscribed and cleared inside that
     * call's own callback.
     */
    Subscription batchAddSubscription;
    /**
     * Publish and hot-spot actions from the latest reply, forwarded to the host activity when it
     * is a UserDynamicChannelActivity.
     */
    PublishActionEntity publishAction;
    PublishActionEntity buyHotAction;
    /**
     * Current follow-info and Q&A headers are kept so the next reply can remove them before adding
     * new ones; otherwise headers would accumulate on each load.
     */
    View followInfoHeader;
    public View qaInfoHeader;
    public NBSTraceUnit traceUnit;

    @Override
    public void onClick(View v) {
        // Fast repeated clicks are dropped. Both the early return and the normal path call
        // onClickEventExit to balance the enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.rl_recommend_follow_bottom:
                // The bottom bar reloads only after at least one recommended user was followed.
                // Resetting pageIndex and hasMore first makes the reply load as page 0 and replace
                // the list.
                if (followedCount > 0) {
                    if (getContext() != null && getContext() instanceof YmtPluginActivity) {
                        ((YmtPluginActivity) getContext()).showProgressDialog();
                    }
                    pageIndex = 0;
                    hasMore = true;
                    if (fragmentType != null) {
                        loadListData(0, pageSize, false, refreshTag, fragmentType);
                    }
                }
                break;
            case R.id.tv_follow_all:
                batchAddRecommendUsers();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private String requestUrl;
    private long userId;
    /**
     * Items shown by the list. It is handed to the adapter at construction and afterwards only
     * changed in place by clear and addAll, followed by notifyDataSetChanged.
     */
    List<UserBusinessCircleEntity> businessCircleList = new ArrayList<>();
    UserBusinessCircleListAdapter adapter;
    private Handler handler;
    String fragmentType;
    AutoLoadMoreListView listView;
    SwipeRefreshLayoutWithHeaderView refreshLayout;

    /**
     * Guards against overlapping requests. It is set before a fetch and cleared in
     * handleListResponse or on an error reply. While it is true, new load calls and scroll-state
     * handling return early.
     */
    boolean loading = false;
    /**
     * Next page to request. handleListResponse increments it after each successful reply, so once
     * page 0 has loaded it is 1 and load-more asks for page 1.
     */
    int pageIndex = 0;
    int pageSize = 20;
    private String loadTag = "load";
    /**
     * 滑动时ListView中可见的第一个view和最后一个view的索引
     */
    int firstVisibleIndex = 0;
    /**
     * One past the last visible row, headers included, as set by onScroll; for example, first
     * visible item 3 with 5 rows visible gives 8.
     */
    int lastVisibleIndex;
    /**
     * First visible position from the previous onScroll call, used to tell a downward scroll
     * (position not decreasing) from an upward one.
     */
    int previousFirstVisible = 0;
    /**
     * True while the server reports another page (next == 1); it gates scroll-triggered load-more.
     */
    boolean hasMore = true;
    private UnBinder eventUnBinder;
    String loadMoreTag = "load_more";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);

        // Binds this fragment to its bus events through its event binder. onDestroy unbinds, so
        // onPayCallback and the recommend handlers stop being called after destruction.
        eventUnBinder = RxEvents.getInstance().binding(DynamicListFragment.this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.DynamicListFragment", container);

        // The root view is inflated once and reused on later onCreateView calls, so list contents,
        // headers and scroll state survive recreation of the fragment's view.
        if (rootView == null) {

            // Inflated from the PluginApp context rather than the passed inflater, so layout and
            // resources resolve against that context.
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.fragment_dynamic_list, container, false);
            initData();
            initViews(rootView);

        } else {
            // A reused root view can still be attached to its previous container. A View may have
            // only one parent, so it is detached here before the framework adds it again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.DynamicListFragment");
        return rootView;
    }


    /**
     * Reloads page 0 through requestListData; it does nothing until initData has read a fragment
     * type.
     */
    public void refreshList() {
        if (fragmentType != null) {
            requestListData(0, pageSize, false, loadTag, fragmentType);
        }
    }

    /**
     * 初始化ListView中的View
     */
    public void initViews(View rootView) {
        // initData runs again here so that fragmentType and requestUrl are set before the adapter
        // below is created from them.
        initData();
        //刷新布局
        refreshLayout = (SwipeRefreshLayoutWithHeaderView) rootView.findViewById(R.id.srlwhv_user_business_list_refrensh);
        listView = (AutoLoadMoreListView) rootView.findViewById(R.id.lv_user_business_list);
        // Footer load-more stays off until handleListResponse sees next == 1.
        listView.setLoadMoreEnable(false);
        refreshLayout.setOnRefreshListener(this);
        // Without a fragment type no adapter is created, and the list keeps showing its empty
        // view.
        if (fragmentType != null) {
            adapter = new UserBusinessCircleListAdapter(businessCircleList, BaseYMTApp.getApp().getCurrentActivity(), fragmentType);
            adapter.setBuyHotListener(this);
        }


        TextView emptyView = (TextView) rootView.findViewById(R.id.tv_empty_view);
        emptyView.setText(Html.fromHtml("正在加载最新动态"));
        emptyViewLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty_view);
        loadingGif = (GifView) rootView.findViewById(R.id.gif_view);
        loadingGif.setGifResource(R.raw.load);
        // The loading layout (spinner and text) is shown while the adapter is empty.
        // handleListResponse swaps it for the plain text view when page 0 comes back empty.
        listView.setEmptyView(emptyViewLayout);

        listView.setFastScrollEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        if (adapter != null)
            listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (loading) { //防止滑动导致多次loading
                    return;
                }
                // Each scroll-state change marks the adapter as expanded. The load-more branch
                // below collapses it again before fetching.
                setAdapterInit(true);
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if (adapter != null && adapter.getCount() > 0) {
                            // Load-more fires at the bottom of the list. With 20 items and one
                            // header there are 21 rows, so a lastVisibleIndex of 21 meets 20 + 1
                            // and the next page is requested if hasMore is set.
                            if (lastVisibleIndex >= adapter.getCount() + 1) // plus the headerView
                                if (hasMore) {
                                    //加载更多
                                    setAdapterInit(false);
                                    if (fragmentType != null) {
                                        loadListData(pageIndex, pageSize, true, loadMoreTag, fragmentType);
                                    }
                                }
                        }


                        // firstVisibleIndex is firstVisibleItem - 1 to skip a header, so it is -1
                        // while the top row is visible; it is clamped before being used as a data
                        // index.
                        if (firstVisibleIndex < 0)
                            firstVisibleIndex = 0;
                        /**
                         * 如果BusinessCircleListDynamicView可见，重绘
                         */
                        for (int i = firstVisibleIndex; i < lastVisibleIndex; i++) {
                            // Item views are tagged with their data index, for example
                            // "dynamic_view5" for businessCircleList.get(5). Tagged views that are
                            // found and visible are rebound with fresh data once scrolling stops,
                            // and the size check skips indexes past the current list.
                            BusinessCircleListDynamicView theView = (BusinessCircleListDynamicView) listView.findViewWithTag("dynamic_view" + i);
                            if (theView != null && theView.getVisibility() == View.VISIBLE)
                                if (businessCircleList.size() > i) {
                                    theView.setUpView(businessCircleList.get(i), true, true, businessCircleList.get(i).getStag());
                                }
                            // Topic views use the same tag scheme with the "topic_view" prefix and
                            // are rebound the same way.
                            BusinessCircleTopicView theTopicView = (BusinessCircleTopicView) listView.findViewWithTag("topic_view" + i);
                            if (theTopicView != null && theTopicView.getVisibility() == View.VISIBLE)
                                if (businessCircleList.size() > i) {
                                    theTopicView.setUpView(businessCircleList.get(i), true);
                                }
                        }

                        if (getAttachActivity() instanceof UserDynamicChannelActivity) {
                        }
                        break;
                }
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Example: firstVisibleItem 3 with 5 visible rows gives lastVisibleIndex 8 and
                // firstVisibleIndex 2. The -1 converts the list position into a data index past
                // one header.
                lastVisibleIndex = firstVisibleItem + visibleItemCount;
                firstVisibleIndex = firstVisibleItem - 1;
                // Work happens only when the first visible row changes. A downward move inside a
                // channel activity closes its channel popup and updates the floating unread badge,
                // and any change hides the soft keyboard.
                if (firstVisibleItem != previousFirstVisible) {
                    if (getAttachActivity() != null) {
                        if (getAttachActivity() instanceof UserDynamicChannelActivity && firstVisibleItem >= previousFirstVisible) {
                            ((UserDynamicChannelActivity) getAttachActivity()).hideMoreChannelPopu();
                            ((UserDynamicChannelActivity) getAttachActivity()).setUnreadCommentNumFloating(true, -5);
                        }
                        ((YmtPluginActivity) getAttachActivity()).hideImm(); // 滑动listview时，隐藏软键盘
                    }
                }
                // Updated on every callback so the next comparison is against the latest position.
                previousFirstVisible = firstVisibleItem;
            }
        });
        // Used for the delayed spinner reset and the simulated pull gesture. It is bound to the
        // main looper because initViews runs from onCreateView on the main thread.
        handler = new Handler();
        recommendFollowAllLayout = (RelativeLayout) rootView.findViewById(R.id.rl_recommend_follow_all);
        recommendFollowBottomLayout = (RelativeLayout) rootView.findViewById(R.id.rl_recommend_follow_bottom);
        followAllButton = (TextView) rootView.findViewById(R.id.tv_follow_all);
        followCountText = (TextView) rootView.findViewById(R.id.tv_follow_count);

        // Both recommend-follow controls route to this fragment's onClick, which tells them apart
        // by view id.
        recommendFollowBottomLayout.setOnClickListener(this);
        followAllButton.setOnClickListener(this);

    }


    /**
     * 修正首个可见索引并遍历可见条目
     */
    private synchronized void updateVisibleItems() {
        if (firstVisibleIndex < 0)
            firstVisibleIndex = 0;
        for (int i = firstVisibleIndex; i < lastVisibleIndex && i < businessCircleList.size(); i++) {
            UserBusinessCircleEntity theItem = businessCircleList.get(i);
        }
    }


    @Override
    public void initData() {
        // Fragment type and request URL stay null when no arguments were set. With either one
        // null, the load methods make no request.
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            fragmentType = args.getString(fragmentTypeKey);
            requestUrl = args.getString(urlKey);
        }
    }


    /**
     * Reactive page loader used by refreshList. It fetches through rxAPI.fetchOverCache and
     * handles the reply on the main thread. Unlike loadListData, it stores the requested page
     * number in the field before processing, manages the quick-buy banner, and posts the channel
     * events for every reply.
     */
    private void requestListData(final int pageIndex, int pagesize, final boolean isRefresh, String function, final String position) {
        // The tracked label records isRefresh, the function tag and the position, which callers
        // pass as the fragment type.
        StatServiceUtil.trackEvent(new String[]{"DynamicList", "select", "getListData_" + isRefresh, "function", function, "position", position});
        userId = UserInfoManager.getInstance().getUserId();
        // A request already in flight takes precedence; this call is dropped, not queued.
        if (loading) {
            // 避免多次请求
            return;
        }
        // With no network, a toast is shown and the refresh spinner is cleared 500 ms later
        // through the handler; execution then continues to the fetch below.
        if (NetUtil.getNetworkType(PluginApp.getContext()) == 0) {
            //无网络
            if (refreshLayout != null) {
                ToastUtil.show("当前无网络链接请检查");
                loading = false;
                Handler handler = this.handler;
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    }, 500);

                }
            }

        }
        loading = true;
        // A first-page load collapses the adapter and notifies it before the fetch starts.
        if (pageIndex == 0) {
            setAdapterInit(false);
        }
        if (requestUrl != null) {
            // The URL is split at '?': the path selects the endpoint and the query string is sent
            // inside the request object.
            rxAPI.fetchOverCache(new UserInfoApi.UserBusinessCircleListRequest(userId, pageIndex, pagesize, extractQuery(requestUrl))
                    , extractPath(requestUrl)
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UserInfoApi.UserBusinessCircleListResponse>() {
                @Override
                public void call(UserInfoApi.UserBusinessCircleListResponse userBusinessCircleListResponse) {
                    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$3", "rx");
                    // Null or error replies only clear loading and the spinner; pageIndex, the
                    // list and the headers are left unchanged.
                    if (userBusinessCircleListResponse == null || userBusinessCircleListResponse.isStatusError()) {
                        loading = false;
                        refreshLayout.setRefreshing(false);
                        return;
                    }
                    DynamicListFragment.this.pageIndex = pageIndex;
                    // The quick-buy banner is built and added only while none exists. It is
                    // removed when a reply has no top actions and isRefresh is false, which is
                    // what refreshList passes.
                    if (!ListUtil.isEmpty(userBusinessCircleListResponse.top_action)) {
                        if (topActionHeader == null && userBusinessCircleListResponse.top_action != null) {
                            topActionHeader = buildQuickBuyBanner(userBusinessCircleListResponse.top_action);
                            listView.addHeaderView(topActionHeader);
                        }
                    } else {
                        if (topActionHeader != null && !isRefresh) {
                            listView.removeHeaderView(topActionHeader);
                            topActionHeader = null;
                        }
                    }

                    publishAction = userBusinessCircleListResponse.publish_action;
                    if (getAttachActivity() != null && getAttachActivity() instanceof UserDynamicChannelActivity
                            && publishAction != null) {
                        ((UserDynamicChannelActivity) getAttachActivity()).initPublishButton(publishAction);
                    }

                    buyHotAction = userBusinessCircleListResponse.hot_spot;
                    if (getAttachActivity() != null && getAttachActivity() instanceof UserDynamicChannelActivity
                            && buyHotAction != null) {
                        ((UserDynamicChannelActivity) getAttachActivity()).initBuyHotButton(buyHotAction);
                    }

                    // Follow-info and Q&A headers are replaced on every reply. The old view is
                    // removed first, and a new one is added only when the reply carries that
                    // section.
                    if (listView.getHeaderViewsCount() > 0 && followInfoHeader != null) {
                        listView.removeHeaderView(followInfoHeader);
                    }
                    if (userBusinessCircleListResponse.follow_info != null) {
                        followInfoHeader = createFollowInfoHeader(userBusinessCircleListResponse.follow_info);
                        listView.addHeaderView(followInfoHeader);
                    } else {
                        followInfoHeader = null;
                    }
                    if (listView.getHeaderViewsCount() > 0 && qaInfoHeader != null) {
                        listView.removeHeaderView(qaInfoHeader);
                    }
                    if (userBusinessCircleListResponse.qa_info != null) {
                        qaInfoHeader = createQaInfoHeader(userBusinessCircleListResponse.qa_info);
                        listView.addHeaderView(qaInfoHeader);
                    } else {
                        qaInfoHeader = null;
                    }


                    // handleListResponse clears loading, merges the items, advances pageIndex and
                    // updates the load-more state.
                    handleListResponse(userBusinessCircleListResponse, isRefresh);
                    // The unread count is saved to preferences on every reply, but pushed to the
                    // floating badge only for replace loads (isRefresh false).
                    UserAuthPrefrences.getSharedInstance().setUnreadCommentMsgNum(userBusinessCircleListResponse.unread_comments_num);

                    if (!isRefresh && getAttachActivity() instanceof UserDynamicChannelActivity) {
                        if ((UserDynamicChannelActivity) getAttachActivity() != null) {
                            ((UserDynamicChannelActivity) getAttachActivity()).setUnreadCommentNumFloating(true, userBusinessCircleListResponse.unread_comments_num);
                        }
                    }

                    // Posted on every successful reply from this loader, with the fragment type as
                    // payload.
                    RxEvents.getInstance().post(channelRedAction, position);
                    RxEvents.getInstance().post(cancelRedAction, position);

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Any failure stops the spinner and clears loading so later loads can run.
                    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$4", "rx");
                    if (refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    loading = false;
                }
            });


        }
    }

    /**
     * Quick-buy banner header, created only by requestListData; null while none is shown.
     */
    View topActionHeader = null;

    /**
     * 构建头部顶部快捷购买入口
     */
    private View buildQuickBuyBanner(List<QuickBuyEntity> top_action) {
        // Lays out one image per quick-buy entry in a horizontal row. Each image has width 0 and
        // weight 1, so three entries, for example, split the width into thirds. Returns null when
        // there is no context.
        if (getContext() == null)
            return null;
        LinearLayout topActionOnTop = new LinearLayout(getContext());
        topActionOnTop.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        topActionOnTop.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, LinearLayout
                .LayoutParams.WRAP_CONTENT);
        p.weight = 1;

        for (int i = 0; i < top_action.size(); i++) {
            if (getContext() == null)
                continue;

            final int position = i; // i 是内部类需要的变量必须要要这样做
            ImageView actionImage = new ImageView(getContext());
            actionImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            actionImage.setAdjustViewBounds(true);
            actionImage.setLayoutParams(p);

            if (PluginApp.getInstance() != null) {
                ImageLoadManager.loadImage(PluginApp.getInstance(), top_action.get(i).bg_pic, actionImage);
            }
            actionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$5");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // action_type 1 buys directly and needs a logged-in user, otherwise the user
                    // is sent to SMS verification. Any other type opens the mall detail page for
                    // the entry's spu and sku.
                    if (top_action.get(position).action_type == 1) {
                        //直接购买商品
                        if (PhoneNumberManager.getInstance().isLogin()) {
                            //已经登录
                            StatServiceUtil.trackEvent("dynamic_frag", "select", "buy_hot");
                            StatServiceUtil.trackEvent(new String[]{"spend_tcoin", "source", "top_banner", "source", "buy_hot_dynamic"});
                            PluginWorkHelper.goBuyDynamicHot(top_action.get(position));
                        } else {
                            //未登录
                            com.cyrotec.app.util.ToastUtil.show("请先登录");
                            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getAttachActivity());
                        }
                    } else {
                        //到商城购买
                        StatServiceUtil.trackEvent("dynamic_frag", "select", "go_mall");
                        PluginWorkHelper.goMallDetail(top_action.get(position).spu_id, top_action.get(position).sku_id);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            topActionOnTop.addView(actionImage);
        }
        return topActionOnTop;
    }

    /**
     * Inflates the follow-info header: the description is rendered from HTML, and a click opens
     * the follow list. Avatars are stacked left to right, each shifted by image_part_size times
     * its index. Each avatar sits on a white circle that is stroke_width larger on every side; the
     * circle is added first so the avatar draws above it. For index 2, the ring starts at 2 ×
     * image_part_size and the avatar at 2 × image_part_size + stroke_width. With no avatar list,
     * the avatar row is hidden.
     */
    public View createFollowInfoHeader(FollowInfoEntity followData) {
        View followInfoHeader = LayoutInflater.from(getAttachActivity()).inflate(R.layout.view_head_follow_info_layout, null);
        RelativeLayout avatarLayout = (RelativeLayout) followInfoHeader.findViewById(R.id.rl_avatar);
        TextView tvFollowInfoDesc = (TextView) followInfoHeader.findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(followData.desc)) {
            tvFollowInfoDesc.setText(Html.fromHtml(followData.desc));
        }
        followInfoHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$6");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                StatServiceUtil.trackEvent("click_follow_info", "", "");
                PluginWorkHelper.goFollowMeList();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (followData.avatar_list == null) {
            avatarLayout.setVisibility(View.GONE);
            return followInfoHeader;
        }
        int image_size = getAttachActivity().getResources().getDimensionPixelOffset(R.dimen.px_56);
        int image_part_size = getAttachActivity().getResources().getDimensionPixelOffset(R.dimen.px_40);
        int stroke_width = getAttachActivity().getResources().getDimensionPixelOffset(R.dimen.px_4);
        for (int i = 0; i < followData.avatar_list.size(); i++) {
            FirstNameImageView imageView = new FirstNameImageView(getAttachActivity());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(image_size, image_size);
            lp.setMargins(image_part_size * i + stroke_width, stroke_width, 0, 0);
            imageView.setLayoutParams(lp);
            imageView.setImageResource(R.drawable.avatar_img);
            imageView.setBackgroundResource(R.drawable.bg_circle_white);
            ImageLoadManager.loadAvatar(getAttachActivity(), followData.avatar_list.get(i), imageView);

            TextView strokeTextView = new TextView(getAttachActivity());
            RelativeLayout.LayoutParams slp = new RelativeLayout.LayoutParams(image_size + stroke_width * 2, image_size + stroke_width * 2);
            slp.setMargins(image_part_size * i, 0, 0, 0);
            strokeTextView.setLayoutParams(slp);
            strokeTextView.setBackgroundResource(R.drawable.bg_circle_white);
            avatarLayout.addView(strokeTextView);

            avatarLayout.addView(imageView);
        }
        return followInfoHeader;
    }

    /**
     * Inflates the Q&A header. A click requires login; otherwise it opens SMS verification and
     * stops. After login, a click jumps to the target URL when one is present, then removes the
     * fragment's current qaInfoHeader from the list, so the prompt stays hidden until a later
     * reply rebuilds it.
     */
    public View createQaInfoHeader(QaInfoEntity qa_info) {
        View qaInfoHeader = LayoutInflater.from(getAttachActivity()).inflate(R.layout.view_head_qa_info_layout, null);
        final TextView tvQaInfoDesc = (TextView) qaInfoHeader.findViewById(R.id.tv_qa_info);
        if (qa_info != null) {
            if (qa_info.desc != null) {
                tvQaInfoDesc.setText(Html.fromHtml(qa_info.desc));
            }
        }

        qaInfoHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$7");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (fragmentType != null) {
                    StatServiceUtil.trackEvent("business_circle_qa_info", "function", fragmentType);
                }
                if (!PhoneNumberManager.getInstance().isLogin()) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", PluginApp.getInstance(), false);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (qa_info != null && !TextUtils.isEmpty(qa_info.target_url)) {
                    PluginWorkHelper.jump(qa_info.target_url);
                }
                if (listView.getHeaderViewsCount() > 0 && DynamicListFragment.this.qaInfoHeader != null) {
                    listView.removeHeaderView(DynamicListFragment.this.qaInfoHeader);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return qaInfoHeader;
    }


    /// 加载列表数据
    final void loadListData(final int pageIndex, int pagesize, final boolean isRefresh, String function, final String position) {
        // Callback-based loader used by pull-to-refresh, load-more, payment, the bottom bar and
        // follow-all. It shares the loading guard with requestListData but returns early when
        // offline and posts the channel events only for page 0. Its pageIndex parameter shadows
        // the field; handleListResponse reads only the field to decide between replace and append.
        StatServiceUtil.trackEvent(new String[]{"DynamicList", "select", "getListData_" + isRefresh, "function", function, "position", position});
        userId = UserInfoManager.getInstance().getUserId();
        if (loading) {
            // 避免多次请求
            return;
        }
        // Connectivity is checked against the attached activity here, while requestListData uses
        // the PluginApp context.
        if (NetUtil.getNetworkType(getAttachActivity()) == 0) {
            //无网络
            if (refreshLayout != null) {
                ToastUtil.show("当前无网络链接请检查");
                loading = false;
                Handler handler = this.handler;
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    }, 500);
                }
                return;
            }
        }
        loading = true;
        if (pageIndex == 0) {
            setAdapterInit(false);
        }
        if (requestUrl != null) {
            api.fetch(new UserInfoApi.UserBusinessCircleListRequest(userId, pageIndex, pagesize, extractQuery(requestUrl)), extractPath(requestUrl), new IAPICallback<UserInfoApi.UserBusinessCircleListResponse>() {
                @Override
                public void completedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {
                    if (iapiRequest instanceof UserInfoApi.UserBusinessCircleListRequest && dataResponse != null) {
                        UserInfoApi.UserBusinessCircleListResponse response = (UserInfoApi.UserBusinessCircleListResponse) dataResponse.responseData;
                        // A failed reply leaves pageIndex and the list as they were, so the same
                        // page can be requested again.
                        if (response == null || response.isStatusError()) { //load next page error
                            loading = false;
                            refreshLayout.setRefreshing(false);
                            return;
                        }

                        // Header rebuilding is wrapped in try/catch so a failure there is logged
                        // and the item list below is still updated.
                        try {

                            if (listView.getHeaderViewsCount() > 0 && followInfoHeader != null) {
                                listView.removeHeaderView(followInfoHeader);
                            }
                            if (response.follow_info != null) {
                                followInfoHeader = createFollowInfoHeader(response.follow_info);
                                listView.addHeaderView(followInfoHeader);
                            } else {
                                followInfoHeader = null;
                            }
                            if (listView.getHeaderViewsCount() > 0 && qaInfoHeader != null) {
                                listView.removeHeaderView(qaInfoHeader);
                            }
                            if (response.qa_info != null) {
                                qaInfoHeader = createQaInfoHeader(response.qa_info);
                                listView.addHeaderView(qaInfoHeader);
                            } else {
                                qaInfoHeader = null;
                            }
                        } catch (Exception e) {
                            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$9");
                        }

                        // Only the hot-spot action is forwarded here; publishAction is set only by
                        // requestListData.
                        buyHotAction = response.hot_spot;
                        if (getAttachActivity() != null && getAttachActivity() instanceof UserDynamicChannelActivity
                                && buyHotAction != null) {
                            ((UserDynamicChannelActivity) getAttachActivity()).initBuyHotButton(buyHotAction);
                        }
                        handleListResponse(response, isRefresh);
                        UserAuthPrefrences.getSharedInstance().setUnreadCommentMsgNum(response.unread_comments_num);

                        if (!isRefresh && getAttachActivity() instanceof UserDynamicChannelActivity) {
                            if ((UserDynamicChannelActivity) getAttachActivity() != null) {
                                ((UserDynamicChannelActivity) getAttachActivity()).setUnreadCommentNumFloating(true, response.unread_comments_num);
                            }
                        }
                        // Red-dot events are sent only for a first-page load (parameter pageIndex
                        // 0), not for load-more pages.
                        if (pageIndex == 0) {
                            RxEvents.getInstance().post(channelRedAction, position);
                            RxEvents.getInstance().post(cancelRedAction, position);
                        }
                    }
                }

                @Override
                public void receivedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {

                }
            });
        }
    }

    /**
     * 解析entity并替换列表内容
     */
    private void updateListFromResponse(IAPIResponse response) {
        // Replaces all items with the reply's result; a null result leaves the list empty.
        List<UserBusinessCircleEntity> theList = ((UserInfoApi.UserBusinessCircleListResponse) response)
                .getResult();
        businessCircleList.clear();
        if (theList != null)
            businessCircleList.addAll(theList);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * 解析entity并更新列表
     */
    private void handleListResponse(IAPIResponse response, boolean isRefresh) {
        UserInfoApi.UserBusinessCircleListResponse listResponse = (UserInfoApi.UserBusinessCircleListResponse) response;
        List<UserBusinessCircleEntity> theList = listResponse.getResult();
        // loading is cleared and the progress dialog dismissed before the status check, so even an
        // error reply unblocks later loads.
        loading = false;
        if (getAttachActivity() != null)
            ((YmtPluginActivity) getAttachActivity()).dismissProgressDialog();
        if (response.isStatusError()) {
            return;
        }
        // The list is cleared unless this is an append (isRefresh true) with the field past page
        // 0. Refresh always replaces, while load-more with pageIndex 2 keeps the 40 loaded items
        // and adds the new page.
        if (!isRefresh || pageIndex == 0)
            businessCircleList.clear();
        if (pageIndex == 0) {
            // An empty first page replaces the spinner layout with the plain text empty view and a
            // no-content message.
            if (null == theList || theList.size() == 0) { //如果返回的初始list没有内容 显示无内容
                TextView emptyView = (TextView) rootView.findViewById(R.id.tv_empty_view);
                emptyViewLayout.setVisibility(View.GONE);
                listView.setEmptyView(emptyView);
                emptyView.setText(Html.fromHtml("暂无最新动态"));
            }
        }
        if (theList != null) {
            businessCircleList.addAll(theList);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }


        // A first page made of exactly one recommend_follow item shows the follow-all card and
        // bottom bar, takes that item's recommend list and resets followedCount to 0. Any other
        // reply hides both and drops the list, after which the add and remove handlers ignore
        // events.
        if (pageIndex == 0 && null != theList && theList.size() == 1 && "recommend_follow".equals(theList.get(0).style)) {
            recommendFollowAllLayout.setVisibility(View.VISIBLE);
            recommendFollowBottomLayout.setVisibility(View.VISIBLE);
            if (recommendFollowList != null) {
                recommendFollowList.clear();
                recommendFollowList = null;
            }
            recommendFollowList = theList.get(0).recommend_follow_list;
            recommendFollowEntity = theList.get(0);

            followAllButton.setEnabled(true);
            followCountText.setText(Html.fromHtml("至少要关注一位田友哦"));
            followedCount = 0;
        } else {
            if (recommendFollowList != null) {
                recommendFollowList = null;
            }
            recommendFollowAllLayout.setVisibility(View.GONE);
            recommendFollowBottomLayout.setVisibility(View.GONE);
        }

        // Advances once per successful reply: after page 0 loads it becomes 1. hasMore and the
        // list's load-more switch both follow next == 1.
        this.pageIndex++;
        this.hasMore = listResponse.getNext() == 1;
        listView.setLoadMoreEnable(listResponse.getNext() == 1);
        refreshLayout.setRefreshing(false);
        // After a replace, the visible range is read again from the list so scroll handling starts
        // from current positions; the -1 matches onScroll's header offset.
        if (!isRefresh || pageIndex == 0) {
            firstVisibleIndex = listView.getFirstVisiblePosition() - 1;
            lastVisibleIndex = listView.getLastVisiblePosition();
        }
    }


    /**
     * Appends only entries not already present, comparing with equals through
     * Collections.frequency, so the cost grows with list size times batch size. A null batch is
     * ignored, and a null list is created first.
     */
    private void appendUniqueEntities(List<UserBusinessCircleEntity> theList) {
        if (theList == null) {
            return;
        }
        if (businessCircleList == null) {
            businessCircleList = new ArrayList<UserBusinessCircleEntity>();
        }

        for (UserBusinessCircleEntity entity : theList) {
            if (Collections.frequency(businessCircleList, entity) < 1) {
                businessCircleList.add(entity);
            }
        }
    }

    public void onBuyHotClick(MerchantSku sku) {
    }

    /**
     * Adds the view only when the list has no header yet and an adapter exists, so this path never
     * adds a second header.
     */
    @Override
    public void addHeaderView(View headerView) {
        if (null != headerView && null != listView && listView.getHeaderViewsCount() == 0 && null != adapter) {
            listView.addHeaderView(headerView);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeHeaderView(View headerView) {
        // Removes the view only when at least one header is present and an adapter exists, then
        // redraws.
        if (null != headerView && null != listView && listView.getHeaderViewsCount() > 0 && null != adapter) {
            listView.removeHeaderView(headerView);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Becoming visible jumps to the top and reloads page 0 through refreshList; the jump is
     * skipped while the list is missing or empty.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (null != listView && listView.getCount() > 0) {
                listView.setSelection(0);
            }
            refreshList();
        }
    }

    /**
     * Lets the host re-show the publish button from the last reply's action; it does nothing
     * before any reply has set it.
     */
    @Override
    public void initPublishButton() {
        if (getAttachActivity() != null && getAttachActivity() instanceof UserDynamicChannelActivity
                && publishAction != null) {
            ((UserDynamicChannelActivity) getAttachActivity()).initPublishButton(publishAction);
        }
    }

    @Override
    public void setAdapterInit(boolean isInit) {
        if (adapter != null) {
            adapter.setExpanded(isInit);
            if (!isInit) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (fragmentType != null) {
            loadListData(pageIndex, pageSize, true, loadMoreTag, fragmentType);
        }
    }


    @Override
    public void onRefresh() {
        pageIndex = 0;
        hasMore = true;
        if (fragmentType != null) {
            loadListData(0, pageSize, false, refreshTag, fragmentType);
        }
    }


    /**
     * Stores the type as text (for example 3 becomes "3") because initData reads it with
     * getString. No URL is stored, so the load methods skip the fetch.
     */
    public static Bundle createArguments(int type) {
        Bundle bundle = new Bundle();
        bundle.putString(fragmentTypeKey, String.valueOf(type));
        return bundle;
    }

    /**
     * Stores both the type and the request URL that the load methods split into path and query.
     */
    public static Bundle createArguments(String type, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(fragmentTypeKey, type);
        bundle.putString(urlKey, url);
        return bundle;
    }

    @Override
    public void onDestroy() {
        // Unbinding happens before super.onDestroy so bus events stop before teardown. The adapter
        // is released and dropped afterwards.
        if (eventUnBinder != null && !eventUnBinder.isUnbind()) {
            eventUnBinder.unbind();
        }
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    /**
     * After a successful payment, only the fragment whose type matches the host activity's current
     * channel reloads page 0. Other channels and failed payments are ignored.
     */
    public void onPayCallback(Boolean payResult) {
        if (payResult) {

            if (getAttachActivity() != null && getAttachActivity() instanceof UserDynamicChannelActivity &&
                    fragmentType != null && (((UserDynamicChannelActivity) getAttachActivity()).getCurrentChannelName() != null &&
                    ((UserDynamicChannelActivity) getAttachActivity()).getCurrentChannelName().equals(fragmentType))) {
                loadListData(0, pageSize, false, loadTag, fragmentType);
            }


        }
    }

    @Override
    public void onOrderCreated(MerchantSku sku) {
        // Passes the order's sku on to pay with T-coin; the result returns through the pay-result
        // bus event handled by onPayCallback.
        EventManagerHelper.doPayWithTcoin(sku);
    }

    /**
     * Returns the text between the first '?' and any second one: "path?a=1" gives "a=1", "path"
     * gives null, "path?" also gives null because split drops trailing empty parts, and "p?a?b"
     * gives "a".
     */
    private String extractQuery(String url) {
        String[] urlAndQuery = url.split("\\?");
        if (urlAndQuery.length == 1) {
            return null;
        }
        return urlAndQuery[1];
    }

    /**
     * Returns the text before the first '?', or the whole URL when there is none.
     */
    private String extractPath(String url) {
        String[] urlAndQuery = url.split("\\?");
        return urlAndQuery[0];
    }


    /**
     * Bus handler for a follow inside the recommend card; it ignores other channels and does
     * nothing when no recommend list is active. With 3 recommended users, the third add brings
     * followedCount to 3 and disables follow-all.
     */
    public void onRecommendUserAdded(String channel) {
        if (!TextUtils.isEmpty(channel) && channel.equals(fragmentType)) {
            if (recommendFollowList != null && recommendFollowList.size() > 0) {
                followedCount += 1;
                followCountText.setText(Html.fromHtml("已关注<font color='#ff7901'>" + followedCount + "</font>田友 现在就去看看 >"));
                if (recommendFollowBottomLayout.getVisibility() != View.VISIBLE) {
                    recommendFollowBottomLayout.setVisibility(View.VISIBLE);
                }
                if (followedCount == recommendFollowList.size()) {
                    followAllButton.setEnabled(false);
                }
            }
        }

    }

    /**
     * Decrements without going below 0. At 0 the prompt to follow at least one user is shown
     * again, and follow-all is re-enabled whenever the count is below the list size.
     */
    public void onRecommendUserRemoved(String channel) {
        if (!TextUtils.isEmpty(channel) && channel.equals(fragmentType)) {
            if (recommendFollowList != null && recommendFollowList.size() > 0) {
                if (followedCount > 0) {
                    followedCount -= 1;
                }
                if (followedCount > 0) {
                    followCountText.setText(Html.fromHtml("已关注<font color='#ff7901'>" + followedCount + "</font>田友 现在就去看看 >"));
                } else {
                    followCountText.setText(Html.fromHtml("至少要关注一位田友哦"));
                }
                if (followedCount < recommendFollowList.size()) {
                    followAllButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * For the matching channel, jumps to the top. After 300 ms, the refresh layout receives a
     * synthetic press at screen centre that is dragged 1200 px down and released, so its pull
     * handling runs as if the user had pulled.
     */
    public void scrollToTopAndRefresh(final String channel) {
        if (!channel.equals(fragmentType)) {
            return;
        }
        if (null != listView && listView.getCount() > 0) {
            listView.setSelection(0);
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout != null) {
                        int width = DisplayUtil.getScreenWidth();
                        int height = DisplayUtil.getScreenHeight();

                        refreshLayout.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, width / 2, height / 2, 0));
                        refreshLayout.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, width / 2, height / 2 + 600, 0));
                        refreshLayout.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, width / 2, height / 2 + 900, 0));
                        refreshLayout.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, width / 2, height / 2 + 1200, 0));
                        refreshLayout.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, width / 2, height / 2 + 1200, 0));
                    }
                }
            }, 300);
        }
    }

    /**
     * For the matching channel, jumps to the first row without reloading.
     */
    public void scrollList(final String channel) {
        if (!channel.equals(fragmentType)) {
            return;
        } else {
            if (null != listView && listView.getCount() > 0) {
                listView.setSelection(0);
            }
        }
    }

    /**
     * Follow-all: collects recommended users with a non-zero id and relation 1, starts the batch
     * add tagged with the recommend entity's stag, and shows a progress dialog. The callback ends
     * the subscription and hides the dialog on the UI thread. On success it disables follow-all,
     * sends the ids through insertNewCollectRequest and, once that succeeds, reloads page 0.
     */
    private void batchAddRecommendUsers() {
        StatServiceUtil.trackEvent("recommend_follow_module", "function", "batch_add_recommend_follow");
        final List<Long> customerIds = new ArrayList<>();
        if (recommendFollowList != null && recommendFollowList.size() > 0) {
            for (FollowCustomerInfoEntity entity : recommendFollowList) {
                if (entity.client_customer_id != 0 && entity.relation == 1) {
                    customerIds.add(entity.client_customer_id);
                }
            }
        }
        SimpleEventCallback handler = new SimpleEventCallback<Boolean>() {

            @Override
            public void onCallback(Boolean data) {
                handleBatchAddResult(data);
            }

            void handleBatchAddResult(Boolean success) {
                // The subscription is ended inside its own callback; a throw from unsubscribe is
                // logged so the UI update below still runs.
                if (batchAddSubscription != null && !batchAddSubscription.isUnsubscribed()) {
                    try {
                        batchAddSubscription.unsubscribe();
                        batchAddSubscription = null;
                    } catch (Throwable e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/DynamicListFragment$11");
                    }

                }
                if (getContext() != null) {
                    // UI work is posted through runOnUiThread so it runs on the main thread
                    // whichever thread delivers the callback.
                    Activity activity = (Activity) getContext();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getContext() != null && getContext() instanceof YmtPluginActivity) {
                                ((YmtPluginActivity) getContext()).dismissProgressDialog();
                            }
                            if (success) {
                                followAllButton.setEnabled(false);
                                api.fetch(new UserInfoApi.insertNewCollectRequest(customerIds), new IAPICallback<UserInfoApi.insertNewCollectResponse>() {
                                    @Override
                                    public void completedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {
                                        if (iapiRequest instanceof UserInfoApi.insertNewCollectRequest && dataResponse != null) {
                                            UserInfoApi.insertNewCollectResponse response = (UserInfoApi.insertNewCollectResponse) dataResponse.responseData;
                                            if (response == null || response.isStatusError()) {
                                                return;
                                            }
                                            // Resetting paging before the reload makes the
                                            // refreshed feed replace the recommend card with the
                                            // followed users' entries.
                                            pageIndex = 0;
                                            hasMore = true;
                                            if (fragmentType != null) {
                                                loadListData(0, pageSize, false, refreshTag, fragmentType);
                                            }
                                        }
                                    }

                                    @Override
                                    public void receivedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {

                                    }
                                });
                            }
                        }
                    });
                }
            }
        };

        // recommendFollowEntity is set only when a first page held a single recommend_follow item;
        // without it no batch call is started.
        if (recommendFollowEntity != null) {
            batchAddSubscription = PluginWorkHelper.batchAddUsersInPhoneBook(customerIds, "", "", handler, "business_circle", recommendFollowEntity.getStag());
        }
        if (getContext() != null && getContext() instanceof YmtPluginActivity) {
            ((YmtPluginActivity) getContext()).showProgressDialog();
        }
    }

    @Override
    public void onPause() {
        // Lifecycle overrides wrap the super calls with page-session timing hooks; they do not
        // change fragment state.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.DynamicListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.DynamicListFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.DynamicListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.DynamicListFragment");
    }
}
