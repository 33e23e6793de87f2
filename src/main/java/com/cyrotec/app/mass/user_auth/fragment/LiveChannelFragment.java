/*
 * Shows one live-stream channel as a two-column staggered grid, loading pages from a URL passed in
 * the fragment arguments. Becoming visible triggers checkPluginAndLoad, which makes sure the live
 * plugin is loaded and then calls reload; pull-to-refresh, scrolling to the end and load-more all
 * go through fetchLiveList, whose callback hands the result to handleLiveResponse to replace or
 * extend businessCircles and advance offset. The loading flag, offset and hasMore are shared by
 * these paths, so a new fetch is skipped while one is in flight and paging resumes from the last
 * page. Bus events bound in onCreate and released in onDestroy reload the channel and keep the
 * follow counter and buttons up to date.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.log.trace.Trace;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.LiveChannelActivity;
import com.cyrotec.app.mass.user_auth.adapter.LiveChannelListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.QaInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.mass.user_auth.view.TreasureBroadcastView;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.entity.MerchantSku;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.TreasureCommentEntity;
import com.cyrotec.app.plugin.common.fragment.DynamicSuperFragmentV2;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.EventManagerHelper;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AutoLoadMoreListView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.LoadPluginView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 直播栏目
 */
@PageInfo(business = "jishi", owner = "王小明", pageName = "内容-直播列表子页面", pageSubtitle = "频道标题")
public class LiveChannelFragment extends DynamicSuperFragmentV2 implements View.OnClickListener, BuyHotListener, AutoLoadMoreListView.OnLoadMoreListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {
    /**
     * Argument key for the list URL; initData reads it back and extractPath and extractQuery split
     * it for each request.
     */
    private static String urlArgKey = "url";
    public static final int requestCode = 1998;
    /**
     * Argument key for the channel type, which doubles as the id compared in onChannelRefresh,
     * onFollowAdded and onFollowRemoved.
     */
    public static String fragmentTypeKey = "fragment_type";
    public static final String refreshRedAction = "com.cyrotec.app.mass.ymt_main_REFRESH_RED";
    public static final String refreshChannelRedAction = "com.cyrotec.app.mass.ymt_main_REFRESH_CHANNEL_RED";
    /**
     * Posted on the event bus with the channel type after a first page loads successfully.
     */
    public static final String cancelRedAction = "com.cyrotec.app.mass.ymt_main_CANCEL_RED";
    private String sourceUrl;

    private View rootView;

    PublishActionEntity publishAction;//快速发布按钮

    private RelativeLayout followAllLayout; //全部关注布局
    private RelativeLayout followBottomLayout;//底部跳转布局
    TextView followAllButton; //全部关注按钮
    private TextView followCountView; //已关注的数目

    /**
     * Recommended users for batch follow; its size is the total that followedCount is compared
     * against to enable or disable the follow-all button.
     */
    private List<FollowCustomerInfoEntity> followCustomers;//推荐用户列表
    private UserBusinessCircleEntity businessCircle;

    /**
     * Number of recommended users followed so far, raised and lowered by the follow bus events and
     * never taken below zero.
     */
    private int followedCount;

    /**
     * Kept so the batch-follow callback can unsubscribe it once the operation reports back.
     */
    Subscription batchAddSubscription;

    private GifView loadingGif; //加载动画
    LinearLayout emptyLayout;
    StaggeredGridLayoutManager layoutManager;
    LoadPluginView loadPluginView;
    TreasureBroadcastView broadcastView;

    /**
     * Per-column scratch arrays filled by the staggered layout manager; they are allocated lazily,
     * sized to the span count.
     */
    int[] lastVisiblePositions;
    int[] firstVisiblePositions;

    public View headerView;
    public NBSTraceUnit traceUnit;
    private View inflatedView;
    /*下拉刷新*/
    SwipeRefreshLayoutWithHeaderView refreshLayout;
    RecyclerView recyclerView;

    LiveChannelListAdapter adapter;

    String fragmentType;
    private Handler handler;
    private UnBinder eventUnBinder;

    /**
     * Backing list shared with the adapter through setData, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<UserBusinessCircleEntity> businessCircles = new ArrayList<>();
    /**
     * True while a list request is in flight; fetch calls made during that time return at once,
     * and the response or error handlers reset it.
     */
    boolean loading = false;
    /**
     * Start index for the next page; set to the request start on success and then advanced by
     * pageSize.
     */
    int offset = 0;
    int pageSize = 20;
    boolean hasMore = true;
    /**
     * These action strings are only passed through as the "function" value in tracking events.
     */
    private String loadAction = "load";
    String refreshAction = "refresh";
    String loadMoreAction = "load_more";


    /**
     * Extremes of the visible positions across both columns, refreshed on every scroll;
     * lastVisiblePosition decides when the end of the list is reached.
     */
    int firstVisiblePosition = 0;
    int lastVisiblePosition = 0;
    private View pendingView = null;

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Rapid repeat clicks return early, but still close the instrumentation bracket opened by
        // onClickEventEnter.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/fragment/LiveChannelFragment");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            // The bottom bar reloads the list from the start, and only once at least one user is
            // followed; handleLiveResponse dismisses the progress dialog shown here.
            case R.id.rl_recommend_follow_bottom:
                if (followedCount > 0) {
                    if (getContext() != null) {
                        ((YmtPluginActivity) getContext()).showProgressDialog();
                    }
                    // Resetting offset and hasMore first lets the reload page forward again from
                    // zero.
                    offset = 0;
                    hasMore = true;
                    fetchLiveList(offset, pageSize, false, refreshAction, fragmentType == null ? "" : fragmentType);
                }

                break;
            case R.id.tv_follow_all:
                batchFollowAll();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Subscribes the bus events; the generated binder calls onChannelRefresh, onFollowAdded
        // and onFollowRemoved, and onDestroy or onDetach unbinds.
        eventUnBinder = RxEvents.getInstance().binding(this);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.LiveChannelFragment", container);
        // The layout is inflated with the plugin application context and kept across view
        // recreation, so bindViews and its listener setup run only once per fragment instance.
        if (inflatedView == null) { //首次创建时加载布局，之后复用
            inflatedView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.live_channel_list, container, false);
            bindViews(inflatedView);
        } else {
            // A reused view may still be attached to an earlier container; Android lets a View
            // have only one parent, so it is detached before being returned.
            if (inflatedView.getParent() != null) {
                ((ViewGroup) inflatedView.getParent()).removeView(inflatedView);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.LiveChannelFragment");
        return inflatedView;
    }

    public void reload() {
        // Loads the first page without resetting hasMore; offset is reset by the response handler,
        // which sets it to the start value of 0.
        fetchLiveList(0, pageSize, false, loadAction, fragmentType == null ? "" : fragmentType);
    }

    public void bindViews(View view) {
        // Runs first so fragmentType is known before the adapter below is created with it.
        initData();
        refreshLayout = (SwipeRefreshLayoutWithHeaderView) view.findViewById(R.id.srlwhv_user_business_list_refrensh);
        recyclerView = (RecyclerView) view.findViewById(R.id.lv_user_business_list);
        refreshLayout.setOnRefreshListener(this);

        TextView emptyTextView = (TextView) view.findViewById(R.id.tv_empty_view);
        emptyTextView.setText(Html.fromHtml("正在加载最新动态"));
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty_view);
        loadingGif = (GifView) view.findViewById(R.id.gif_view);
        broadcastView = (TreasureBroadcastView) view.findViewById(R.id.broadcast_view);
        broadcastView.setBroadcastBg(R.drawable.bg_broadcast_live);
        broadcastView.setContentTextSize(R.dimen.px_30);
        loadPluginView = view.findViewById(R.id.load_plugin_view);

        loadingGif.setGifResource(R.raw.load);
        // Two vertical columns; each scroll listener pass reads per-column visible positions, so
        // the arrays allocated later have two entries.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new LiveChannelListAdapter(getAttachedActivity(), layoutManager, fragmentType == null ? "" : fragmentType);
        recyclerView.setAdapter(adapter);
        // The adapter shares businessCircles itself, so later clear and addAll calls change its
        // data directly and only need a notify.
        adapter.setData(businessCircles);
        adapter.setShowFooter(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Ignores scroll-state changes while a request is in flight, so reaching the end
                // cannot start a second load.
                if (loading) return;
                setAdapterInit(true);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager != null) {
                        int childCount = layoutManager.getChildCount();
                        int totalCount = layoutManager.getItemCount();
                        // Loads the next page when scrolling stops with the last item visible; for
                        // example with 20 items the fetch fires once lastVisiblePosition reaches
                        // 19, using the current offset.
                        if (hasMore && childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition == totalCount - 1) {
                            fetchLiveList(offset, pageSize, true, loadMoreAction, fragmentType == null ? "" : fragmentType);
                        }
                    }

                    // When scrolling stops, the publish button comes back if the last response
                    // allowed it.
                    if (getAttachedActivity() instanceof LiveChannelActivity && publishAction != null && publishAction.is_show) {
                        ((LiveChannelActivity) getAttachedActivity()).showButton();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Downward scrolling shows the loading footer only while more pages are expected.
                if (dy > 0 && hasMore && adapter != null) {
                    adapter.setShowFooter(true);
                }
                if (getAttachedActivity() instanceof LiveChannelActivity) {
                    // Upward scrolling shows the publish button; downward scrolling hides it and
                    // closes the channel pop-up.
                    if (dy < 0) {
                        if (publishAction != null && publishAction.is_show) {
                            ((LiveChannelActivity) getAttachedActivity()).showButton();
                        }
                    } else if (dy > 0) {
                        if (publishAction != null && publishAction.is_show) {
                            ((LiveChannelActivity) getAttachedActivity()).hideButton();
                        }

                        ((LiveChannelActivity) getAttachedActivity()).hideMoreChannelPopu();
                    }
                }

                if (layoutManager != null) {
                    if (lastVisiblePositions == null) {
                        lastVisiblePositions = new int[layoutManager.getSpanCount()];
                    }
                    if (firstVisiblePositions == null) {
                        firstVisiblePositions = new int[layoutManager.getSpanCount()];
                    }
                    layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
                    layoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                    // The highest position over all columns is the lowest visible item, which is
                    // what the end-of-list check compares with.
                    lastVisiblePosition = maxValue(lastVisiblePositions);
                    firstVisiblePosition = minValue(firstVisiblePositions);
                }
            }
        });
        // Used to delay hiding the refresh spinner when there is no network.
        handler = new Handler();
        followAllLayout = (RelativeLayout) view.findViewById(R.id.rl_recommend_follow_all);
        followBottomLayout = (RelativeLayout) view.findViewById(R.id.rl_recommend_follow_bottom);
        followAllButton = (TextView) view.findViewById(R.id.tv_follow_all);
        followCountView = (TextView) view.findViewById(R.id.tv_follow_count);

        // Both views route to onClick, which branches on the view id.
        followBottomLayout.setOnClickListener(this);
        followAllButton.setOnClickListener(this);
    }

    /**
     * Requires a non-empty array, since array[0] seeds the result; with span count 2 the arrays
     * always have two entries.
     */
    private int maxValue(int[] array) {
        int max = array[0];
        for (int anArray : array) {
            if (anArray > max) {
                max = anArray;
            }
        }
        return max;
    }

    private int minValue(int[] array) {
        int min = array[0];
        for (int anArray : array) {
            if (anArray < min) {
                min = anArray;
            }
        }
        return min;
    }

    /**
     * 读取栏目类型和列表地址参数
     */
    @Override
    public void initData() {
        // With no arguments both fields stay null; callers then pass "" as the type, and the URL
        // helpers turn a null URL into "".
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentType = bundle.getString(fragmentTypeKey);
            sourceUrl = bundle.getString(urlArgKey);
        }
    }

    /**
     * Rx variant of fetchLiveList that goes through fetchOverCache and handles the result on the
     * main thread. Unlike fetchLiveList it replaces publishAction even with null and posts
     * cancelRedAction on every success, not only for the first page.
     */
    private void requestLiveList(final int start, int count, final boolean needAppend, final String function, final String position) {
        StatServiceUtil.trackEvent(new String[]{"live_list", "select", "getListData_" + needAppend, "function", function, "position", position}
        );

        if (loading) {
            return;
        }

        // A network type of 0 means no connection; the toast is shown and the spinner is stopped
        // after 500 ms.
        if (NetUtil.getNetworkType(PluginApp.getContext()) == 0) {
            if (refreshLayout != null) {
                ToastUtil.show("当前无网络链接请检查");
                loading = false;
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
        // A request from 0 notifies the adapter before the data is replaced.
        if (start == 0) {
            setAdapterInit(false);
        }
        rxAPI.fetchOverCache(new UserInfoApi.LiveListRequest(start, count, extractQuery(sourceUrl)), extractPath(sourceUrl))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoApi.LiveResponse>() {
                    @Override
                    public void call(UserInfoApi.LiveResponse liveResponse) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/LiveChannelFragment$3", "rx");
                        if (liveResponse == null || liveResponse.isStatusError()) {
                            loading = false;
                            refreshLayout.setRefreshing(false);
                            return;
                        }
                        // handleLiveResponse relies on offset already being the request start when
                        // it decides whether to clear the list.
                        offset = start;
                        if (liveResponse.tips != null) {
                            showBroadcast(liveResponse.tips);
                        }
                        publishAction = liveResponse.publish_action;
                        if (getAttachedActivity() != null && getAttachedActivity() instanceof LiveChannelActivity && publishAction != null) {
                            ((LiveChannelActivity) getAttachedActivity()).initPublishButton(publishAction);
                        }
                        // A successful response hides the loading placeholder and shows the list.
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        handleLiveResponse(liveResponse, needAppend);

                        RxEvents.getInstance().post(cancelRedAction, position);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/LiveChannelFragment$4", "rx");
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                        loading = false;
                    }
                });
    }


    private void showBroadcast(TreasureCommentEntity entity) {
        // Null tips hide the broadcast bar; otherwise it animates in and hides itself 10,000 ms
        // later.
        if (entity == null) {
            broadcastView.setVisibility(View.GONE);
            return;
        }
        broadcastView.setUpView(entity);
        broadcastView.showWithAnim();
        broadcastView.postDelayed(new Runnable() {
            @Override
            public void run() {
                broadcastView.hideWithAnim();
            }
        }, 10000);
    }

    /**
     * Builds a horizontal row of banner images that share the width equally, since each has width
     * 0 and weight 1. Returns null when the fragment has no context.
     */
    private View buildQuickBuyView(final List<QuickBuyEntity> list) {
        if (getContext() != null) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;

            for (int i = 0; i < list.size(); i++) {
                // Copied into a final local so each click listener reads its own list entry.
                final int index = i;
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(params);
                if (PluginApp.getInstance() != null) {
                    ImageLoadManager.loadImage(PluginApp.getInstance(), list.get(i).bg_pic, imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/LiveChannelFragment$6");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                        // action_type 1 buys promotion for a post and requires login, sending
                        // logged-out users to SMS verification; any other value opens the mall
                        // item by spu_id and sku_id.
                        if (list.get(index).action_type == 1) {
                            if (!PhoneNumberManager.getInstance().isLogin()) {
                                ToastUtil.show("请先登录");
                                PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getAttachedActivity());
                            } else {
                                StatServiceUtil.trackEvent("dynamic_frag", "select", "buy_hot");
                                StatServiceUtil.trackEvent(new String[]{"spend_tcoin", "source", "top_banner", "function", "buy_hot_dynamic"});
                                PluginWorkHelper.goBuyDynamicHot(list.get(index));
                            }
                        } else {
                            StatServiceUtil.trackEvent("dynamic_frag", "select", "go_mall");
                            PluginWorkHelper.goMallDetail(list.get(index).spu_id, list.get(index).sku_id);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                layout.addView(imageView);
            }
            return layout;
        } else {
            return null;
        }

    }

    /**
     * Builds the follower header: an optional HTML description plus a row of overlapping avatars,
     * and a click on the whole header opens the follower list. followInfo must not be null.
     */
    public View buildFollowHeader(FollowInfoEntity followInfo) {
        View headView;
        headView = LayoutInflater.from(getAttachedActivity()).inflate(R.layout.view_head_follow_info_layout, null);
        RelativeLayout relativeLayout = (RelativeLayout) headView.findViewById(R.id.rl_avatar);
        TextView textView = (TextView) headView.findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(followInfo.desc)) {
            textView.setText(Html.fromHtml(followInfo.desc));
        }
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/fragment/LiveChannelFragment$7");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                StatServiceUtil.trackEvent("click_follow_info", "", "");
                PluginWorkHelper.goFollowMeList();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Without an avatar list the avatar strip is hidden and only the description remains.
        if (followInfo.avatar_list == null) {
            relativeLayout.setVisibility(View.GONE);
            return headView;
        }
        int avatarSize = getAttachedActivity().getResources().getDimensionPixelOffset(R.dimen.px_56);
        int avatarOffSet = getAttachedActivity().getResources().getDimensionPixelOffset(R.dimen.px_40);
        int avatarMargin = getAttachedActivity().getResources().getDimensionPixelOffset(R.dimen.px_4);
        for (int i = 0; i < followInfo.avatar_list.size(); i++) {
            FirstNameImageView imageView = new FirstNameImageView(getAttachedActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
            // Each avatar is shifted right by one offset step, so with i = 2 the ring starts two
            // steps in and the avatar sits one margin further right and down, inside the ring.
            int left = i * avatarOffSet;
            params.setMargins(avatarMargin + left, avatarMargin, 0, 0);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.avatar_img);
            imageView.setBackgroundResource(R.drawable.bg_circle_white);
            ImageLoadManager.loadAvatar(getAttachedActivity(), followInfo.avatar_list.get(i), imageView);


            TextView textView1 = new TextView(getAttachedActivity());
            RelativeLayout.LayoutParams params1;

            // The white ring is the avatar size plus a margin on each side, so the avatar appears
            // with a white border.
            params1 = new RelativeLayout.LayoutParams(avatarSize + 2 * avatarMargin, avatarSize + 2 * avatarMargin);

            params1.setMargins(left, 0, 0, 0);
            textView1.setLayoutParams(params1);
            textView1.setBackgroundResource(R.drawable.bg_circle_white);
            // The ring is added before the avatar, so the avatar is drawn on top of it.
            relativeLayout.addView(textView1);

            relativeLayout.addView(imageView);
        }
        return headView;

    }

    /**
     * Builds the Q&A header, whose click needs login, opens target_url when present and then
     * removes headerView from the adapter.
     */
    public View buildQaHeader(final QaInfoEntity qaInfo) {
        View headView = LayoutInflater.from(getAttachedActivity()).inflate(R.layout.view_head_qa_info_layout, null);
        TextView textView = (TextView) headView.findViewById(R.id.tv_qa_info);
        if (qaInfo.desc != null) {
            textView.setText(Html.fromHtml(qaInfo.desc));
        }
        headView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/fragment/LiveChannelFragment$8");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                StatServiceUtil.trackEvent("business_circle_qa_info", "function", fragmentType == null ? "" : fragmentType);
                // Logged-out users are sent to SMS verification and the header stays in place.
                if (!PhoneNumberManager.getInstance().isLogin()) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", PluginApp.getInstance(), false);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (qaInfo != null && !TextUtils.isEmpty(qaInfo.target_url)) {
                    PluginWorkHelper.jump(qaInfo.target_url);
                }

                if (headerView != null && adapter != null) {
                    adapter.removeExtraView(headerView);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return headView;
    }

    /**
     * Main list loader used by reload, refresh, load-more, scrolling, channel events and batch
     * follow. It skips the call while loading is true, stops early when there is no network, and
     * otherwise fetches count items from start; handleLiveResponse merges the result.
     */
    final void fetchLiveList(final int start, int count, final boolean needAppend, final String function, final String position) {
        StatServiceUtil.trackEvent(new String[]{"live_list", "select", "getListData_" + needAppend, "function", function, "position", position}
        );

        if (loading)
            return;

        // Unlike requestLiveList, this path returns here, so loading is never set and a later
        // fetch can still run.
        if (NetUtil.getNetworkType(getAttachedActivity()) == 0) {
            if (refreshLayout != null) {
                ToastUtil.show("当前无网络链接请检查");
                loading = false;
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
        // A request from 0 refreshes the adapter before the new page arrives.
        if (start == 0) {
            setAdapterInit(false);
        }

        api.fetch(new UserInfoApi.LiveListRequest(start, count, extractQuery(sourceUrl)), extractPath(sourceUrl), new IAPICallback<UserInfoApi.LiveResponse>() {
            @Override
            public void receivedResponse(IAPIRequest request, DataResponse response) {

            }

            @Override
            public void completedResponse(IAPIRequest request, DataResponse response) {
                // Ignores callbacks for other request types or without a response.
                if (!(request instanceof UserInfoApi.LiveListRequest) || response == null)
                    return;

                UserInfoApi.LiveResponse liveResponse = (UserInfoApi.LiveResponse) response.responseData;

                if (liveResponse == null || liveResponse.isStatusError()) {
                    loading = false;
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // Recorded before handleLiveResponse, which clears the list when this is 0 and
                // then advances offset from it.
                offset = start;

                // A failure while showing the broadcast is only logged, so the list below still
                // updates.
                try {
                    if (liveResponse.tips != null) {
                        showBroadcast(liveResponse.tips);
                    }
                } catch (Exception e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/LiveChannelFragment$10");
                }
                handleLiveResponse(liveResponse, needAppend);
                // Only a first-page response updates the publish button; a null publish_action
                // keeps the previous one.
                if (start == 0) {
                    if (liveResponse.publish_action != null) {
                        publishAction = liveResponse.publish_action;
                    }
                    if (publishAction != null && getAttachedActivity() != null && getAttachedActivity() instanceof LiveChannelActivity) {
                        ((LiveChannelActivity) getAttachedActivity()).initPublishButton(publishAction);
                    }
                    RxEvents.getInstance().post(cancelRedAction, position);
                }

            }
        });
    }

    /**
     * Merges one page into businessCircles and updates paging state. A non-load-more call, or any
     * call with offset 0, replaces the list; the rest append. For example a first page of 20 items
     * leaves offset at 20, and a following load-more with start 20 that returns 20 more leaves
     * offset at 40 and 40 items.
     */
    private void handleLiveResponse(IAPIResponse response, boolean isLoadMore) {
        final List<UserBusinessCircleEntity> dataList = ((UserInfoApi.LiveResponse) response).result;
        // The progress dialog from onClick is dismissed before any other check, so it also closes
        // on an error status.
        if (getAttachedActivity() != null) {
            ((YmtPluginActivity) getAttachedActivity()).dismissProgressDialog();
        }
        if (response.isStatusError()) {
            return;
        }

        if (!isLoadMore || offset == 0) {
            businessCircles.clear();
        }

        TextView emptyTextView = (TextView) inflatedView.findViewById(R.id.tv_empty_view);
        emptyTextView.setVisibility(View.GONE);
        // An empty first page shows the empty-list message in place of the loading placeholder.
        if (offset == 0 && (dataList == null || dataList.size() == 0)) {
            emptyLayout.setVisibility(View.GONE);
            emptyTextView.setText(Html.fromHtml("暂无直播"));
            emptyTextView.setVisibility(View.VISIBLE);
        }

        if (dataList != null) {
            businessCircles.addAll(dataList);
        }
        // Pages can overlap, so repeated entries are dropped, keeping the first of each.
        removeDuplicates(businessCircles);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // offset grows whenever the list has any items, even if this page returned none; hasMore
        // then becomes false, which stops further scroll-triggered loads.
        if (businessCircles.size() == 0) {
            offset = 0;
        } else {
            offset += pageSize;
        }

        hasMore = dataList != null && dataList.size() > 0;
        if (adapter != null && !hasMore) {
            adapter.setShowFooter(false);
        }
        // Clearing loading here ends the request that fetchLiveList started, letting the next
        // fetch through.
        refreshLayout.setRefreshing(false);
        loading = false;
    }

    /**
     * Keeps the first occurrence of each element in order, using the elements' equals and
     * hashCode; for example [a, b, a, c] becomes [a, b, c]. The list is rewritten in place, so it
     * must be modifiable.
     */
    public static void removeDuplicates(List list) {
        Set<Object> set = new HashSet<Object>();
        List<Object> newList = new ArrayList<Object>();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
    }

    @Override
    public void addHeaderView(View view) {
        // Header views go into the adapter as extra views, and only once the list and adapter
        // exist.
        if (view != null && recyclerView != null) {
            if (adapter != null) {
                adapter.addExtraView(view);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void removeHeaderView(View view) {
        if (view != null && recyclerView != null) {
            if (adapter != null) {
                adapter.removeExtraView(view);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible is what starts loading; it relies on the views from onCreateView
        // already being bound.
        if (isVisibleToUser) {
            checkPluginAndLoad();
        }
    }

    @Override
    public void initPublishButton() {
        if (getAttachedActivity() instanceof LiveChannelActivity) {
            if (publishAction != null) {
                ((LiveChannelActivity) getAttachedActivity()).initPublishButton(publishAction);
            }
        }
    }

    @Override
    public void setAdapterInit(boolean isInit) {
        // Only a false argument triggers the refresh; true does nothing.
        if (adapter != null && !isInit) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onLoadMore() {
        fetchLiveList(offset, pageSize, true, loadMoreAction, fragmentType == null ? "" : fragmentType);
    }

    /**
     * Pull-to-refresh resets the paging state and loads from 0.
     */
    public void onRefresh() {
        offset = 0;
        hasMore = true;
        fetchLiveList(0, pageSize, false, refreshAction, fragmentType == null ? "" : fragmentType);
    }

    /**
     * Builds arguments for initData from an int type; for example 3 is stored as "3". No URL is
     * set, so requests use an empty path and query.
     */
    public static Bundle newArgsByType(int fragmentType) {
        Bundle bundle = new Bundle();
        bundle.putString(fragmentTypeKey, String.valueOf(fragmentType));
        return bundle;
    }

    public static Bundle newArgsByTypeAndUrl(String fragmentType, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(fragmentTypeKey, fragmentType);
        bundle.putString(urlArgKey, url);
        return bundle;
    }

    @Override
    public void onDestroy() {
        // Unbinding before the adapter is destroyed stops bus events from reaching a fragment
        // whose adapter is gone.
        if (eventUnBinder != null && !eventUnBinder.isUnbind()) {
            eventUnBinder.unbind();
        }
        super.onDestroy();

        if (adapter != null) {
            // The adapter is nulled after destroy so later calls in the fragment skip it.
            adapter.destroy();
            adapter = null;
        }
    }

    @Override
    public void onDetach() {
        // Repeats onDestroy's own cleanup, not the base class teardown. The isUnbind and null
        // checks make the second pass do nothing.
        super.onDetach();
        if (eventUnBinder != null && !eventUnBinder.isUnbind()) {
            eventUnBinder.unbind();
        }

        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
    }


    /**
     * Reloads from the start only when the event is true and this fragment's type matches the
     * activity's current channel name, so other channel pages are not reloaded.
     */
    public void onChannelRefresh(Boolean isRefresh) {
        if (isRefresh && getAttachedActivity() != null && getAttachedActivity() instanceof LiveChannelActivity && ((LiveChannelActivity) getAttachedActivity()).getCurrentChannelName() != null &&
                ((LiveChannelActivity) getAttachedActivity()).getCurrentChannelName().equals(fragmentType)) {
            fetchLiveList(0, pageSize, false, loadAction, fragmentType == null ? "" : fragmentType);
        }

    }

    @Override
    public void onOrderCreated(MerchantSku event) {
        EventManagerHelper.doPayWithTcoin(event);
    }

    public void onMerchantSku(MerchantSku event) {

    }

    /**
     * Returns the part after the first '?', for example "x=1" for "list?x=1". A null URL gives "",
     * a URL without '?' gives null, and text after a second '?' is dropped.
     */
    private String extractQuery(String url) {
        if (url == null)
            return "";
        // '?' is a regex metacharacter, so split needs it escaped.
        String[] urlAndQueryArray = url.split("\\?");
        if (urlAndQueryArray.length == 1) {
            return null;
        } else {
            return urlAndQueryArray[1];
        }
    }

    /**
     * Returns the part before the first '?', or the whole URL when there is none; null gives "".
     */
    private String extractPath(String url) {
        if (url == null)
            return "";
        String[] urlAndQueryArray = url.split("\\?");
        return urlAndQueryArray[0];
    }

    /**
     * Only counts follows tagged with this channel's type, and only when recommended users are
     * present. Once every recommended user is followed, the follow-all button is disabled.
     */
    public void onFollowAdded(String id) {
        if (!TextUtils.isEmpty(id) && id.equals(fragmentType)) {
            if (followCustomers != null && followCustomers.size() > 0) {
                followedCount++;
                followCountView.setText(Html.fromHtml("已关注<font color='#ff7901'>" + followedCount + "</font>田友 现在就去看看 >"));
                if (followBottomLayout.getVisibility() != View.VISIBLE) {
                    followBottomLayout.setVisibility(View.VISIBLE);
                }

                if (followedCount == followCustomers.size()) {
                    followAllButton.setEnabled(false);
                }
            }
        }

    }

    /**
     * Lowers the count no further than zero, shows the prompt to follow at least one user when it
     * reaches zero, and re-enables follow-all once fewer than all are followed.
     */
    public void onFollowRemoved(String id) {
        if (!TextUtils.isEmpty(id) && id.equals(fragmentType)) {
            if (followCustomers != null && followCustomers.size() > 0) {
                if (followedCount > 0) {
                    followedCount--;
                }
                if (followedCount > 0) {
                    followCountView.setText(Html.fromHtml("已关注<font color='#ff7901'>" + followedCount + "</font>田友 现在就去看看 >"));
                } else {
                    followCountView.setText(Html.fromHtml("至少要关注一位田友哦"));
                }
                if (followedCount < followCustomers.size()) {
                    followAllButton.setEnabled(true);
                }
            }
        }
    }

    private void batchFollowAll() {
        StatServiceUtil.trackEvent("recommend_follow_module", "function", "batch_add_recommend_follow");

        final List<Long> customers = new ArrayList<>();
        if (followCustomers != null && followCustomers.size() > 0) {
            for (FollowCustomerInfoEntity infoEntity : followCustomers) {
                // Only entries with a non-zero customer id and relation 1 are sent.
                if (infoEntity.client_customer_id != 0 && infoEntity.relation == 1) {
                    customers.add(infoEntity.client_customer_id);
                }
            }
        }

        SimpleEventCallback simpleEventCallback = new SimpleEventCallback<Boolean>() {
            @Override
            public void onCallback(final Boolean success) {
                // The subscription is no longer needed once the result arrives, so it is released
                // here; failures are only logged.
                if (batchAddSubscription != null && !batchAddSubscription.isUnsubscribed()) {
                    try {
                        batchAddSubscription.unsubscribe();
                        batchAddSubscription = null;
                    } catch (Throwable e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/LiveChannelFragment$11");
                    }
                }
                if (getContext() != null) {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getContext() != null) {
                                ((YmtPluginActivity) getContext()).dismissProgressDialog();
                            }
                            if (success) {
                                followAllButton.setEnabled(false);
                                // After a successful batch follow the same ids are also saved
                                // through insertNewCollectRequest, and once that succeeds the list
                                // is reloaded from the start.
                                api.fetch(new UserInfoApi.insertNewCollectRequest(customers), new IAPICallback<UserInfoApi.insertNewCollectResponse>() {
                                    @Override
                                    public void receivedResponse(IAPIRequest request, DataResponse response) {

                                    }

                                    @Override
                                    public void completedResponse(IAPIRequest request, DataResponse response) {
                                        if (!(request instanceof UserInfoApi.insertNewCollectRequest) || response == null
                                                || response != null && (response.responseData == null || ((UserInfoApi.insertNewCollectResponse) response.responseData).isStatusError())) {
                                            return;
                                        }
                                        offset = 0;
                                        hasMore = true;
                                        fetchLiveList(0, pageSize, false, refreshAction, fragmentType == null ? "" : fragmentType);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        };

        // Nothing starts, and no dialog shows, unless businessCircle is set.
        if (businessCircle != null) {
            batchAddSubscription = PluginWorkHelper.batchAddUsersInPhoneBook(customers, "", "", simpleEventCallback, "business_circle", businessCircle.getStag());
            if (getContext() != null) {
                ((YmtPluginActivity) getContext()).showProgressDialog();
            }
        }
    }


    @Override
    public void onActivityDestroy() {
        // The adapter is destroyed but not nulled here; onDestroy or onDetach later destroy and
        // null it.
        if (adapter != null) {
            adapter.destroy();
        }
        if (loadPluginView != null) {
            loadPluginView.release();
        }
        super.onActivityDestroy();
    }

    @Override
    public boolean showPublish() {
        // True only when the last response carried a publish action marked to show.
        return publishAction != null && publishAction.is_show;
    }


    @Override
    public void onResume() {
        // The begin and end instrumentation calls wrap super.onResume so the timing covers it.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.LiveChannelFragment");

        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.LiveChannelFragment");
    }


    /**
     * Shows a plugin loader while the live plugin is missing and reloads once it has loaded; if it
     * is already present, the placeholder is shown and the list reloads at once.
     */
    private void checkPluginAndLoad() {
        //检验直播插件是否加载，未加载则加载
        if (PluginManager.getInstance().getLoadedPlugin("com.cyrotec.app.mass.live") == null) {
            emptyLayout.setVisibility(View.GONE);
            loadPluginView.setVisibility(View.VISIBLE);
            loadPluginView.loadPlugin("com.cyrotec.app.mass.live", "正在加载直播相关资源", new LoadPluginView.Callback() {
                @Override
                public void loadOk() {
                    // loadOk may arrive off the main thread, so view changes and reload are posted
                    // to the UI thread.
                    getAttachedActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            emptyLayout.setVisibility(View.VISIBLE);
                            loadPluginView.setVisibility(View.GONE);
                            reload();
                        }
                    });
                }

                @Override
                public void failLoad() {
                    // A failed load is only logged; the loader view stays visible and the list is
                    // not requested.
                    Trace.logError("load live fail", "", "com/cyrotec/app/mass/user_auth/fragment/LiveChannelFragment$12");
                }
            });
        } else {
            loadPluginView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            reload();
        }
    }

    @Override
    public void onPause() {
        // Reports whether the fragment is visible at pause time along with its class name.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        // Brackets super.onStart with session start and end calls, as onResume does.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.LiveChannelFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.LiveChannelFragment");
    }
}
