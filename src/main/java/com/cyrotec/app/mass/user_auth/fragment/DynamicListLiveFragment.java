/*
 * Shows a two-column grid of live or video items for one channel, fetched page by page from a URL
 * passed in the fragment arguments, with banner, follow and Q&A header views rebuilt from each
 * response. Loads start either from setUserVisibleHint through reloadList and requestList, or from
 * pull-to-refresh, scroll-to-end, load-more and the follow bar through fetchListData. Both paths
 * end in handleLiveResponse, which refills businessCircleList and advances pageOffset and hasMore.
 * Both paths share the loading flag, so a new request is dropped while one is in flight. Bus
 * events bound in onCreate drive onAddRecommendUser and onRemoveRecommendUser, which keep a
 * followed count for the follow-all bar.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.log.trace.Trace;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserCenterConstants;
import com.cyrotec.app.mass.user_auth.activity.HeadLineActivity;
import com.cyrotec.app.mass.user_auth.adapter.LiveGridAdapter;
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
import com.cyrotec.app.plugin.common.util.ListUtil;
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
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 直播列表
 */
@PageInfo(business = "jishi", owner = "example_owner", pageName = "内容-直播列表子页面V2", pageSubtitle = "")
public class DynamicListLiveFragment extends DynamicSuperFragmentV2
        implements View.OnClickListener, BuyHotListener,
        AutoLoadMoreListView.OnLoadMoreListener,
        SwipeRefreshLayoutWithHeaderView.OnRefreshListener {
    /**
     * Argument key for the list URL; getUrlPath and getQueryPart split its value into request path
     * and query.
     */
    private static String URL_KEY = "url";
    public final static int REQUEST_CODE = 1998;
    /**
     * Argument key for the channel type; the value "channel_live" switches paging, empty-state
     * text and plugin loading.
     */
    public static String FRAGMENT_TYPE_KEY = "fragment_type";
    public static String PARAMETER_KEY = "parameter";
    /**
     * Static, so every instance shares it, and the last initData that finds arguments overwrites
     * it. Each list request sends its own instance's copy instead.
     */
    public static String parameter;
    /**
     * Broadcast action names shared with other screens; CANCEL_RED_ACTION is posted with the
     * channel type after a first-page load.
     */
    public static final String REFRESH_RED_ACTION = "com.cyrotec.app.mass.ymt_main_REFRESH_RED";
    public static final String REFRESH_CHANNEL_RED_ACTION = "com.cyrotec.app.mass.ymt_main_REFRESH_CHANNEL_RED";
    public static final String CANCEL_RED_ACTION = "com.cyrotec.app.mass.ymt_main_CANCEL_RED";

    /**
     * Handles the follow bar: its bottom layout refreshes the list from page 0, and the follow-all
     * text starts a batch follow.
     */
    @Override
    public void onClick(View view) {
        // The fast-double-click check is keyed on this fragment's hash code and the clicked view.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_recommend_follow_bottom:
                // Refreshes only when at least one user has been followed; the progress dialog
                // shown here is dismissed in handleLiveResponse.
                if (followedCount > 0) {
                    if (getContext() != null) {
                        ((YmtPluginActivity) getContext()).showProgressDialog();
                    }
                    // Resetting pageOffset and hasMore first makes handleLiveResponse clear the
                    // old items instead of appending.
                    pageOffset = 0;
                    hasMore = true;
                    fetchListData(0, pageSize, false, REFRESH_TYPE, channelType == null ? "" : channelType);
                }
                break;
            case R.id.tv_follow_all:
                batchFollowAll();
                break;
        }
    }

    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private String url;
    private String listParameter;

    /**
     * Header views are kept in fields so the next response can remove exactly the instance it
     * added before.
     */
    View followHeaderView;//follow头View
    PublishActionEntity publishAction;
    private RelativeLayout followAllLayout;
    private RelativeLayout followBottomLayout;
    TextView followAllView;
    private TextView followCountView;
    /**
     * followCustomers and followedCount are compared in the add and remove handlers: when every
     * customer is followed, the follow-all text is disabled.
     */
    private List<FollowCustomerInfoEntity> followCustomers;
    private UserBusinessCircleEntity businessCircle;
    private int followedCount;

    /**
     * Holds the batch-follow subscription so the completion callback can unsubscribe it.
     */
    Subscription batchSubscription;

    private GifView loadingGif;
    LinearLayout emptyView;


    GridLayoutManager layoutManager;
    LoadPluginView loadPluginView;

    TreasureBroadcastView broadcastView;
    PublishActionEntity hotSpot;
    public View qaHeaderView;


    public NBSTraceUnit traceUnit;
    private View rootView;
    SwipeRefreshLayoutWithHeaderView swipeRefresh;
    RecyclerView recyclerView;
    LiveGridAdapter adapter;
    String channelType;
    private Handler handler;
    int lastVisiblePosition;
    private UnBinder eventBinder;
    /**
     * Item list shown by the adapter; it is cleared and refilled in place on each load and then
     * deduplicated.
     */
    private List<UserBusinessCircleEntity> businessCircleList = new ArrayList<>();
    /**
     * Shared guard for requestList and fetchListData: it is set before a request and cleared in
     * handleLiveResponse or on failure.
     */
    boolean loading = false;
    /**
     * For "channel_live" this counts the items received so far; for other channels it counts
     * pages. It is sent as the start value of the next load-more request.
     */
    int pageOffset = 0;
    int pageSize = 20;
    /**
     * Set by handleLiveResponse; while false, scroll-to-end does not request more.
     */
    boolean hasMore = true;//是否有更多数据
    /**
     * Labels sent as the "function" field of the list-load tracking event.
     */
    private String LOAD_TYPE = "load";
    String REFRESH_TYPE = "refresh";
    String LOAD_MORE_TYPE = "load_more";
    /**
     * Buy-hot banner header, built at most once until a non-load-more response without top_action
     * removes it.
     */
    View topActionHeader = null;//购买最热

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public DynamicListLiveFragment() {
    }

    /**
     * Binds the bus events in onCreate, before any view exists. The handlers touch views only when
     * the followCustomers list is non-empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Binds the bus events through the generated EventBinder; onDestroy or onDetach unbinds
        // the returned UnBinder.
        eventBinder = RxEvents.getInstance().binding(this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Inflates and binds the layout only once per fragment instance and reuses it afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.cyrotec.app.mass.user_auth.fragment.DynamicListLiveFragment", container);
        // bindViews runs only on first creation, so listeners and the adapter are not set up
        // twice.
        if (rootView == null) {
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.fragment_live_list, container, false);
            bindViews(rootView);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.cyrotec.app.mass.user_auth.fragment.DynamicListLiveFragment");
        return view;
    }

    /**
     * Reloads from offset 0 on the rx path; the channel type is sent as the tracking position, or
     * "" when it is null.
     */
    public void reloadList() {
        requestList(0, pageSize, false, LOAD_TYPE, channelType == null ? "" : channelType);
    }

    /**
     * 绑定View
     *
     * @param rootView
     */
    public void bindViews(View rootView) {
        // initData runs first so that channelType, url and listParameter are set before any
        // request is built.
        initData();
        swipeRefresh = (SwipeRefreshLayoutWithHeaderView) rootView.findViewById(R.id.srlwhv_user_business_list_refrensh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.lv_user_business_list);

        swipeRefresh.setOnRefreshListener(this);

        TextView emptyTv = (TextView) rootView.findViewById(R.id.tv_empty_view);
        emptyTv.setText(Html.fromHtml("正在加载最新动态"));
        emptyView = (LinearLayout) rootView.findViewById(R.id.ll_empty_view);
        loadingGif = (GifView) rootView.findViewById(R.id.gif_view);
        broadcastView = (TreasureBroadcastView) rootView.findViewById(R.id.broadcast_view);
        loadPluginView = (LoadPluginView) rootView.findViewById(R.id.load_plugin_view);
        loadingGif.setGifResource(R.raw.load);

        // A span count of 2 gives two items per row.
        layoutManager = new GridLayoutManager(BaseYMTApp.getApp().getCurrentActivity(), 2);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new LiveGridAdapter(BaseYMTApp.getApp().getCurrentActivity(), layoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter starts with the empty list; loads refill that same list object and call
        // notifyDataSetChanged.
        adapter.updateData(businessCircleList);
        adapter.setFooterViewEnabled(false);

        // Scroll-to-end loading: onScrolled records the last visible position, and
        // onScrollStateChanged requests the next page once scrolling stops there.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While a request is in flight, scroll state changes are ignored.
                if (loading) {
                    return;
                }
                setAdapterInit(true);
                // State 0 is RecyclerView's idle state, so the check runs only after the scroll
                // has settled.
                if (newState == 0) {
                    if (hasMore && adapter != null && adapter.getItemCount() > 1) {
                        // Example: with 21 items including headers and footer, a last visible
                        // position of 20 gives 20 + 1 == 21, which triggers a load-more from
                        // pageOffset.
                        if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                            fetchListData(pageOffset, pageSize, true, LOAD_MORE_TYPE, channelType == null ? "" : channelType);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }

                // Scrolling down while more data exists shows the loading footer;
                // handleLiveResponse hides it again.
                if (dy > 0 && hasMore && adapter != null) {
                    adapter.setFooterViewEnabled(true);
                }
                // Inside HeadLineActivity, scrolling down also asks the host to hide its
                // extra-channel view and reset its unread count to 0.
                if (getAttachActivity() instanceof HeadLineActivity) {
                    if (dy < 0) {
                        return;
                    }
                    if (dy > 0) {
                        RxEvents.getInstance().post(UserCenterConstants.ACTION_HIDE_MORE_CHANNEL, "");
                        RxEvents.getInstance().post("action_set_unread_num", 0);
                    }
                }
            }
        });

        // Posts delayed Runnables on the thread that runs bindViews; the no-network branches use
        // it to stop the refresh spinner.
        handler = new Handler();

        followAllLayout = (RelativeLayout) rootView.findViewById(R.id.rl_recommend_follow_all);
        followBottomLayout = (RelativeLayout) rootView.findViewById(R.id.rl_recommend_follow_bottom);
        followAllView = (TextView) rootView.findViewById(R.id.tv_follow_all);
        followCountView = (TextView) rootView.findViewById(R.id.tv_follow_count);
        followBottomLayout.setOnClickListener(this);
        followAllView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelType = bundle.getString(FRAGMENT_TYPE_KEY);
            url = bundle.getString(URL_KEY);
            listParameter = bundle.getString(PARAMETER_KEY);
            parameter = listParameter;
        }

        // For the live channel this sets right_jump, a field not declared in this class, to the
        // live home page route.
        if ("channel_live".equals(channelType)) {
            right_jump = "weex?page_name=live_my_home";
        }

    }

    /**
     * List load through rxAPI.fetchOverCache. Results are observed on the main thread, so the
     * callback can change views directly.
     */
    private void requestList(final int startBouId, int size, boolean isLoadMore, String function, String position) {
        StatServiceUtil.trackEvent(new String[]{"DynamicList", "select", "getListData_" + isLoadMore, "function", function, "position", position});
        if (loading) {
            return;
        }
        // Network type 0 means no connection: a toast is shown and the refresh spinner is stopped
        // after 500 ms.
        if (NetUtil.getNetType(PluginApp.getContext()) == 0) {
            if (swipeRefresh != null) {
                ToastUtil.show("当前无网络链接请检查");
                this.loading = false;
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                        }
                    }, 500);
                }

            }
        }
        loading = true;
        // On a first-page load the adapter is refreshed before the request goes out.
        if (startBouId == 0) {
            setAdapterInit(false);
        }

        // The request carries startBouId, size, the instance's listParameter and the URL's query
        // part, and is sent to the URL's path.
        rxAPI.fetchOverCache(new UserInfoApi.LiveListRequest(startBouId, size, listParameter, getQueryPart(url)), getUrlPath(url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoApi.LiveResponse>() {
                    @Override
                    public void call(UserInfoApi.LiveResponse liveResponse) {
                        // A null or error response clears the loading flag and stops the spinner,
                        // leaving the list unchanged.
                        if (liveResponse == null || liveResponse.isStatusError()) {
                            loading = false;
                            swipeRefresh.setRefreshing(false);
                            return;
                        }
                        // Set before handleLiveResponse, so a first-page response (start 0) clears
                        // the old items there.
                        pageOffset = startBouId;

                        if (!ListUtil.isEmpty(liveResponse.top_action)) {
                            //最热
                            if (topActionHeader == null) {
                                if (liveResponse.top_action != null) {
                                    //初始化购买最热,每页只初始化一次
                                    View actionHeader = buildBuyHotBanner(liveResponse.top_action);
                                    topActionHeader = actionHeader;
                                }
                                // buildBuyHotBanner returns null when there is no context;
                                // topActionHeader then stays null and the next response tries
                                // again.
                                if (adapter != null && topActionHeader != null) {
                                    adapter.addHeaderView(topActionHeader);
                                }
                            }
                        } else {
                            //删除购买最热
                            if (topActionHeader != null && !isLoadMore) {
                                if (adapter != null) {
                                    adapter.removeHeader(topActionHeader);
                                }
                                topActionHeader = null;
                            }
                        }

                        if (liveResponse.tips != null) {
                            showBroadcast(liveResponse.tips);
                        }
                        // Publish and hot-spot data are refreshed on every response on this path,
                        // not only on the first page.
                        publishAction = liveResponse.publish_action;
                        if (publishAction != null) {
                            //初始化发布按钮
                            RxEvents.getInstance().post(UserCenterConstants.ACTION_INIT_PUBLISH_BUTTON, publishAction);
                        }
                        hotSpot = liveResponse.hot_spot;
                        //初始化买热按钮
                        initBuyHotButton();

                        // The follow and Q&A headers are replaced on every response: the old
                        // instance is removed, and a new one is added only if the response carries
                        // its data.
                        if (followHeaderView != null && adapter != null) {
                            adapter.removeHeader(followHeaderView);
                        }
                        if (liveResponse.follow_info != null) {
                            followHeaderView = buildFollowHeader(liveResponse.follow_info);
                            if (adapter != null) {
                                adapter.addHeaderView(followHeaderView);
                            }
                        } else {
                            followHeaderView = null;
                        }
                        if (qaHeaderView != null && adapter != null) {
                            adapter.removeHeader(qaHeaderView);
                        }

                        if (liveResponse.qa_info != null) {
                            qaHeaderView = buildQaHeader(liveResponse.qa_info);
                            if (adapter != null) {
                                adapter.addHeaderView(qaHeaderView);
                            }
                        } else {
                            qaHeaderView = null;
                        }
                        // The empty placeholder is hidden as soon as any valid response arrives;
                        // handleLiveResponse may show the empty text instead.
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        handleLiveResponse(liveResponse, isLoadMore);

                        //消除红点
                        RxEvents.getInstance().post(CANCEL_RED_ACTION, position);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        loading = false;
                    }
                });
    }

    /**
     * 动态播报内容
     *
     * @param tips
     */
    private void showBroadcast(TreasureCommentEntity tips) {
        // With null tips the broadcast view is hidden; otherwise it animates in and hides itself
        // 10 seconds (10000 ms) later.
        if (tips == null) {
            broadcastView.setVisibility(View.GONE);
            return;
        }
        broadcastView.setUpView(tips);
        broadcastView.showWithAnim();

        broadcastView.postDelayed(new Runnable() {
            @Override
            public void run() {
                broadcastView.hideWithAnim();
            }
        }, 10000);
    }

    /**
     * 初始化购买最热 View
     *
     * @return
     */
    private View buildBuyHotBanner(List<QuickBuyEntity> quickBuyList) {
        if (getContext() == null) {
            return null;
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                AbsListView.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;

        for (int i = 0; i < quickBuyList.size(); i++) {
            // The index is copied into a final local so each click listener refers to its own
            // entry.
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(layoutParams);
            if (PluginApp.getInstance() != null) {
                ImageLoadManager.loadImage(PluginApp.getInstance(), quickBuyList.get(i).bg_pic, imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In this anonymous listener hashCode() is the listener's own hash, so the
                    // double-click check is per image.
                    if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                        return;
                    }
                    //购买最热
                    if (quickBuyList.get(index).action_type == 1) {
                        if (PhoneNumberManager.getInstance().isLogin()) {
                            StatServiceUtil.trackEvent("dynamic_frag", "select", "buy_hot");
                            StatServiceUtil.trackEvent(new String[]{"spend_tcoin", "source", "top_banner", "function", "buy_hot_dynamic"});
                            PluginWorkHelper.goBuyDynamicHot(quickBuyList.get(index));
                        } else {
                            ToastUtil.show("请先登录");
                            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getAttachActivity());
                        }
                    } else {
                        StatServiceUtil.trackEvent("dynamic_frag", "select", "go_mall");
                        PluginWorkHelper.goMallDetail(quickBuyList.get(index).spu_id, quickBuyList.get(index).sku_id);
                    }
                }
            });
            linearLayout.addView(imageView);
        }
        return linearLayout;
    }

    /**
     * 构建头条子频道顶部关注View
     *
     * @return
     */
    public View buildFollowHeader(FollowInfoEntity followInfo) {
        View followHeaderView = LayoutInflater.from(getAttachActivity()).inflate(R.layout.view_head_follow_info_layout, null);
        //头贴显示头像列表
        final RelativeLayout relativeLayout = (RelativeLayout) followHeaderView.findViewById(R.id.rl_avatar);
        //头贴 显示描述
        TextView descView = (TextView) followHeaderView.findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(followInfo.desc)) {
            descView.setText(Html.fromHtml(followInfo.desc));
        }
        // The click check uses the anonymous listener's hash code, as in the banner.
        followHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                StatServiceUtil.trackEvent("click_follow_info", "", "");
                PluginWorkHelper.goFollowMeList();
            }
        });

        // Without an avatar list the avatar row is hidden and the header shows only the
        // description.
        if (followInfo.avatar_list == null) {
            relativeLayout.setVisibility(View.GONE);
            return followHeaderView;
        } else {
            int radius = getAttachActivity().getResources().getDimensionPixelOffset(R.dimen.px_56);
            int offset = getAttachActivity().getResources().getDimensionPixelOffset(R.dimen.px_40);
            int padding = getAttachActivity().getResources().getDimensionPixelOffset(R.dimen.px_4);
            // Each avatar is a white circle of side radius + 2 * padding at left margin i *
            // offset, with the image of side radius drawn over it at padding + i * offset. The
            // background is added first, so the image sits on top and a white ring of width
            // padding shows around it.
            for (int i = 0; i < followInfo.avatar_list.size(); i++) {
                FirstNameImageView img = new FirstNameImageView(getAttachActivity());
                RelativeLayout.LayoutParams imglayoutParams = new RelativeLayout.LayoutParams(radius, radius);
                // Example: if offset resolved to 40 px and padding to 4 px, the third avatar (i =
                // 2) would start 84 px from the left and its ring 80 px from the left.
                imglayoutParams.setMargins(padding + i * offset, padding, 0, 0);
                img.setLayoutParams(imglayoutParams);
                img.setImageResource(R.drawable.avatar_img);
                img.setBackgroundResource(R.drawable.bg_circle_white);

                ImageLoadManager.loadAvatar(getAttachActivity(), followInfo.avatar_list.get(i), img);
                TextView bg = new TextView(getAttachActivity());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(radius + padding * 2, radius + padding * 2);
                layoutParams.setMargins(i * offset, 0, 0, 0);
                bg.setLayoutParams(layoutParams);
                bg.setBackgroundResource(R.drawable.bg_circle_white);
                relativeLayout.addView(bg);
                relativeLayout.addView(img);
            }
        }
        return followHeaderView;
    }

    /**
     * 构建问答Header View
     *
     * @return
     */
    public View buildQaHeader(final QaInfoEntity qaInfoEntity) {
        View qaHeaderView = LayoutInflater.from(getAttachActivity()).inflate(R.layout.view_head_qa_info_layout, null);

        final TextView descView = (TextView) qaHeaderView.findViewById(R.id.tv_qa_info);
        if (qaInfoEntity != null && qaInfoEntity.desc != null) {
            descView.setText(Html.fromHtml(qaInfoEntity.desc));
        }
        qaHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    return;
                }
                StatServiceUtil.trackEvent("business_circle_qa_info", "function", channelType == null ? "" : channelType);
                // Without login, the click only starts SMS verification and leaves the header in
                // place.
                if (!PhoneNumberManager.getInstance().isLogin()) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", PluginApp.getInstance(), false);
                    return;
                }

                if (qaInfoEntity != null && !TextUtils.isEmpty(qaInfoEntity.target_url)) {
                    PluginWorkHelper.jump(qaInfoEntity.target_url);
                }
                // Uses the field, not the local view, so the header that was last added to the
                // adapter is the one removed.
                if (DynamicListLiveFragment.this.qaHeaderView != null && adapter != null) {
                    adapter.removeHeader(DynamicListLiveFragment.this.qaHeaderView);
                }
            }
        });
        return qaHeaderView;
    }

    /**
     * 获取列表数据
     *
     * @param startBouId
     */
    final void fetchListData(final int startBouId, int size, boolean isLoadMore, String function, String position) {
        StatServiceUtil.trackEvent(new String[]{"DynamicList", "select", "getListData_" + isLoadMore, "function", function, "position", position});
        if (loading) {
            return;
        }
        //当前无网络状态下
        if (NetUtil.getNetType(getAttachActivity()) == 0) {
            if (swipeRefresh != null) {
                ToastUtil.show("当前无网络链接请检查");
                this.loading = false;
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                        }
                    }, 500);
                }
                return;
            }
        }
        loading = true;
        if (startBouId == 0) {
            setAdapterInit(false);
        }
        // Request and path are built the same way as in requestList: the instance's listParameter,
        // the URL's query part, and the URL's path.
        api.fetch(new UserInfoApi.LiveListRequest(startBouId, size, listParameter, getQueryPart(url)), getUrlPath(url), new IAPICallback<UserInfoApi.LiveResponse>() {
            @Override
            public void receivedResponse(IAPIRequest request, DataResponse dataResponse) {

            }

            @Override
            public void completedResponse(IAPIRequest request, DataResponse dataResponse) {
                // Only list responses with data are handled; an error status clears loading and
                // stops the spinner.
                if (request instanceof UserInfoApi.LiveListRequest && dataResponse != null) {
                    UserInfoApi.LiveResponse response = (UserInfoApi.LiveResponse) dataResponse.responseData;
                    if (response != null && !response.isStatusError()) {
                        // Header rebuilding sits in a try block so that an exception there is
                        // logged and the list is still updated below.
                        try {
                            if (response.tips != null) {
                                showBroadcast(response.tips);
                            }
                            if (followHeaderView != null && adapter != null) {
                                adapter.removeHeader(followHeaderView);
                            }
                            if (response.follow_info != null) {
                                followHeaderView = buildFollowHeader(response.follow_info);
                                if (adapter != null) {
                                    adapter.addHeaderView(followHeaderView);
                                }
                            } else {
                                followHeaderView = null;
                            }
                            hotSpot = response.hot_spot;
                            if (hotSpot != null) {
                                //初始化买热按钮
                                RxEvents.getInstance().post("action_init_hot_spot", hotSpot);
                            }
                            if (qaHeaderView != null && adapter != null) {
                                adapter.removeHeader(qaHeaderView);
                            }

                            if (response.qa_info != null) {
                                qaHeaderView = buildQaHeader(response.qa_info);
                                if (adapter != null) {
                                    adapter.addHeaderView(qaHeaderView);
                                }
                            } else {
                                qaHeaderView = null;
                            }
                        } catch (Exception e) {
                            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/DynamicListLiveFragment$10");
                        }
                        // Runs after the headers are rebuilt, so new items and new headers appear
                        // in the same pass.
                        handleLiveResponse(response, isLoadMore);
                        // Publish, hot-spot and red-dot events are posted here only for first-page
                        // loads.
                        if (startBouId == 0) {
                            if (response.publish_action != null) {
                                publishAction = response.publish_action;
                            }
                            hotSpot = response.hot_spot;
                            if (hotSpot != null) {
                                //初始化买热按钮
                                RxEvents.getInstance().post("action_init_hot_spot", hotSpot);
                            }
                            if (publishAction != null) {
                                //初始化发布按钮
                                RxEvents.getInstance().post(UserCenterConstants.ACTION_INIT_PUBLISH_BUTTON, publishAction);
                            }
                            //消除红点
                            RxEvents.getInstance().post(CANCEL_RED_ACTION, position);
                        }
                    } else {
                        loading = false;
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * 加载数据结束后
     *
     * @param response
     */
    private void handleLiveResponse(IAPIResponse response, boolean isLoadMore) {
        UserInfoApi.LiveResponse liveResponse = (UserInfoApi.LiveResponse) response;
        List<UserBusinessCircleEntity> data = liveResponse.result;
        // Cleared before the status check, so even an error response lets the next request
        // through.
        loading = false;
        if (getAttachActivity() != null) {
            ((YmtPluginActivity) getAttachActivity()).dismissProgressDialog();
        }
        if (response.isStatusError()) {
            return;
        }
        // A full load, or any load at offset 0, replaces the list; a load-more appends to it.
        if (!isLoadMore || pageOffset == 0) {
            businessCircleList.clear();
        }
        TextView emptyTv = (TextView) rootView.findViewById(R.id.tv_empty_view);
        emptyTv.setVisibility(View.GONE);
        // An empty first page shows a text saying there are no lives or no videos, chosen by
        // channel type, instead of the loading placeholder.
        if (pageOffset == 0 && (data == null || data.size() == 0)) {
            emptyView.setVisibility(View.GONE);
            if ("channel_live".equals(channelType)) {
                emptyTv.setText(Html.fromHtml("暂无直播"));
            } else {
                emptyTv.setText(Html.fromHtml("暂无视频"));
            }

            emptyTv.setVisibility(View.VISIBLE);
        }
        if (data != null) {
            businessCircleList.addAll(data);
        }
        // Deduplication keeps the first occurrence of each item, so an item repeated across pages
        // is shown once.
        removeDuplicates(businessCircleList);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Example for "channel_live": a page of 20 items moves pageOffset from 20 to 40, and an
        // empty page sets hasMore to false. Other channels add 1 per page and take hasMore from
        // getNext() == 1.
        if ("channel_live".equals(channelType)) {
            if (data != null) {
                pageOffset += data.size();
            }
            hasMore = (data != null && data.size() > 0);
        } else {
            pageOffset++;
            hasMore = (liveResponse.getNext() == 1);
        }
        if (adapter != null) {
            adapter.setFooterViewEnabled(false);
        }
        // The spinner is stopped here on success; the failure paths stop it themselves.
        swipeRefresh.setRefreshing(false);
    }

    //对list去重
    public static void removeDuplicates(List list) {
        Set<Object> elements = new HashSet<>();
        List<Object> result = new ArrayList<>();
        for (Object item : list) {
            if (elements.add(item)) {
                result.add(item);
            }
        }
        list.clear();
        list.addAll(result);
    }

    /**
     * Adds a header from outside this class. A null header, or a call before bindViews or after
     * the adapter is destroyed, is ignored.
     */
    @Override
    public void addHeaderView(View header) {
        if (header != null && recyclerView != null && adapter != null) {
            adapter.addHeaderView(header);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除列表顶部HeaderView
     *
     * @param header
     */
    @Override
    public void removeHeaderView(View header) {
        if (header != null && recyclerView != null && adapter != null) {
            adapter.removeHeader(header);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 进入页面初始化数据
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible after bindViews (emptyView is set there), the list is
        // reloaded from offset 0.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && emptyView != null) {
            StatServiceUtil.trackEvent("live_fragment", "function", "setUserVisibleHint");
            // The live channel needs the live plugin; while it is missing, a loader view replaces
            // the placeholder and the list reloads only after the plugin has loaded.
            if (PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.live") == null && "channel_live".equals(channelType)) {
                StatServiceUtil.trackEvent("live_fragment", "function", "load_plugin_view");
                emptyView.setVisibility(View.GONE);
                loadPluginView.setVisibility(View.VISIBLE);
                loadPluginView.loadPlugin("com.cyrotec.app.mass.live", "正在加载直播相关资源", new LoadPluginView.Callback() {
                    @Override
                    public void failLoad() {
                        Trace.logError("load live fail", "", "com/cyrotec/app/mass/user_auth/fragment/DynamicListLiveFragment$11");
                    }

                    @Override
                    public void loadOk() {
                        // The loader callback may arrive off the main thread, so view changes and
                        // the reload are posted to the UI thread.
                        getAttachActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StatServiceUtil.trackEvent("live_fragment", "function", "load_plugin_view_success");
                                emptyView.setVisibility(View.VISIBLE);
                                loadPluginView.setVisibility(View.GONE);
                                reloadList();
                            }
                        });
                    }
                });
            } else {
                loadPluginView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                reloadList();
            }
        }
    }

    /**
     * 初始化首页按钮
     */
    @Override
    public void initPublishButton() {
        if (publishAction != null) {
            //初始化分享发布按钮
            RxEvents.getInstance().post(UserCenterConstants.ACTION_INIT_PUBLISH_BUTTON, publishAction);
        }
    }

    /**
     * 初始化买热按钮
     */
    @Override
    public void initBuyHotButton() {
        // With no hot spot an empty PublishActionEntity is posted, so listeners still get an event
        // and can reset the button.
        if (hotSpot == null) {
            //初始化买热按钮
            RxEvents.getInstance().post("action_init_hot_spot", new PublishActionEntity());
        } else {
            //初始化买热按钮
            RxEvents.getInstance().post("action_init_hot_spot", hotSpot);
        }
    }

    @Override
    public void setAdapterInit(boolean isInit) {
        if (adapter != null && !isInit) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 自动加载更多回调事件
     */
    @Override
    public void onLoadMore() {
        fetchListData(pageOffset, pageSize, true, LOAD_MORE_TYPE, channelType == null ? "" : channelType);
    }

    @Override
    public void onRefresh() {
        pageOffset = 0;
        hasMore = true;
        fetchListData(0, pageSize, false, REFRESH_TYPE, channelType == null ? "" : channelType);
    }

    /**
     * The type is stored as a String because initData reads the key with getString.
     */
    public static Bundle createArgs(int fragmentType) {
        Bundle bundle = new Bundle();
        bundle.putString(DynamicListLiveFragment.FRAGMENT_TYPE_KEY, String.valueOf(fragmentType));
        return bundle;
    }

    public static Bundle createArgsWithUrl(String channelType, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(DynamicListLiveFragment.FRAGMENT_TYPE_KEY, channelType);
        bundle.putString(DynamicListLiveFragment.URL_KEY, url);
        return bundle;
    }

    /**
     * Unbinds the bus events first, so no handler runs against a torn-down fragment. The adapter
     * is destroyed and nulled, which turns the null-guarded adapter calls into no-ops.
     */
    @Override
    public void onDestroy() {
        // The isUnbind check avoids unbinding twice when onDetach runs after onDestroy.
        if (eventBinder != null && !eventBinder.isUnbind()) {
            eventBinder.unbind();
        }
        super.onDestroy();
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (eventBinder != null && !eventBinder.isUnbind()) {
            eventBinder.unbind();
        }
        super.onDestroy();
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
    }

    public void onSkuSelected(MerchantSku sku) {

    }

    @Override
    public void onOrderCreated(MerchantSku sku) {
        com.cyrotec.app.plugin.common.manager.EventManagerHelper.doPayWithTcoin(sku);
    }

    /**
     * Target of the pay-result bus event bound in the EventBinder.
     */
    public void onPayResult(Boolean success) {
    }

    /**
     * @param url 带参数的地址
     * @return url推荐位相关参数
     */

    private String getQueryPart(String url) {
        if (url == null) {
            return "";
        }
        String[] split = url.split("\\?");
        if (split.length == 1) {
            return null;
        } else {
            return split[1];
        }
    }

    /**
     * Returns the text before the first "?": "a/b?x=1" gives "a/b"; a null url gives "".
     */
    private String getUrlPath(String url) {
        if (url == null) {
            return "";
        }
        String[] split = url.split("\\?");
        return split[0];
    }

    /**
     * Bus handler for a follow made elsewhere. It counts only events for this channel type, and
     * only while followCustomers is non-empty.
     */
    public void onAddRecommendUser(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals(channelType) && followCustomers != null && followCustomers.size() > 0) {
            followedCount++;
            followCountView.setText(Html.fromHtml("已关注<font color='#ff7901'>" + followedCount + "</font>田友 现在就去看看 >"));
            if (followBottomLayout.getVisibility() != View.VISIBLE) {
                followBottomLayout.setVisibility(View.VISIBLE);
            }
            // Example: with 3 customers, the third follow makes the count 3, and the follow-all
            // text is disabled.
            if (followedCount == followCustomers.size()) {
                followAllView.setEnabled(false);
            }
        }
    }

    /**
     * Bus handler for an unfollow. The count never drops below 0, and at 0 the bar asks the user
     * to follow at least one person.
     */
    public void onRemoveRecommendUser(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals(channelType) && followCustomers != null && followCustomers.size() > 0) {
            if (followedCount > 0) {
                followedCount--;
            }
            if (followedCount > 0) {
                followCountView.setText(Html.fromHtml("已关注<font color='#ff7901'>" + followedCount + "</font>田友 现在就去看看 >"));
            } else {
                followCountView.setText(Html.fromHtml("至少要关注一位田友哦"));
            }
            // Any count below the customer total enables follow-all again.
            if (followedCount < followCustomers.size()) {
                followAllView.setEnabled(true);
            }
        }
    }

    /**
     * Collects the ids of customers with a non-zero id and relation 1, batch-adds them, and on
     * success reports the follows to the server and reloads the list from page 0.
     */
    private void batchFollowAll() {
        StatServiceUtil.trackEvent("recommend_follow_module", "function", "batch_add_recommend_follow");
        final List<Long> selectedIds = new ArrayList<>();
        if (followCustomers != null && followCustomers.size() > 0) {
            for (FollowCustomerInfoEntity info : followCustomers) {
                if (info.client_customer_id != 0 && info.relation == 1) {
                    selectedIds.add(info.client_customer_id);
                }
            }
        }
        SimpleEventCallback simpleEventCallback = new SimpleEventCallback() {
            @Override
            public void onCallback(Object success) {
                onBatchDone((Boolean) success);
            }

            public void onBatchDone(final Boolean success) {
                // The batch subscription is dropped once its callback fires, since it has
                // delivered its result.
                if (batchSubscription != null && !batchSubscription.isUnsubscribed()) {
                    try {
                        batchSubscription.unsubscribe();
                        batchSubscription = null;
                    } catch (Throwable e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/DynamicListLiveFragment$12");
                    }
                }
                // The callback may run off the main thread, so dialog and view updates go through
                // runOnUiThread.
                if (getContext() != null) {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getContext() != null) {
                                ((YmtPluginActivity) getContext()).dismissProgressDialog();
                            }
                            if (success) {
                                //禁用关注按钮
                                followAllView.setEnabled(false);
                                //调用服务器接口，通知已关注
                                UserInfoApi.insertNewCollectRequest request = new UserInfoApi.insertNewCollectRequest(selectedIds);
                                api.fetch(request, new IAPICallback<UserInfoApi.insertNewCollectResponse>() {
                                    @Override
                                    public void completedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {
                                        if (iapiRequest instanceof UserInfoApi.insertNewCollectRequest && dataResponse != null
                                                && !((UserInfoApi.insertNewCollectResponse) dataResponse.responseData).isStatusError()) {
                                            // Only a successful server reply resets paging and
                                            // triggers a full refresh.
                                            pageOffset = 0;
                                            hasMore = true;
                                            fetchListData(0, pageSize, false, REFRESH_TYPE, channelType == null ? "" : channelType);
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
        // The batch starts only when businessCircle is set; otherwise the method has no effect
        // beyond the tracking event.
        if (businessCircle != null) {
            batchSubscription = PluginWorkHelper.batchAddUsersInPhoneBook(selectedIds, "", "", simpleEventCallback, "business_circle", businessCircle.getStag());
            if (getContext() != null) {
                ((YmtPluginActivity) getContext()).showProgressDialog();
            }
        }
    }

    @Override
    public void onActivityDestroy() {
        if (adapter != null) {
            adapter.destroy();
        }
        super.onActivityDestroy();
    }

    @Override
    public boolean showPublish() {
        return publishAction != null && publishAction.is_show;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.cyrotec.app.mass.user_auth.fragment.DynamicListLiveFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.DynamicListLiveFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.cyrotec.app.mass.user_auth.fragment.DynamicListLiveFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.cyrotec.app.mass.user_auth.fragment.DynamicListLiveFragment");
    }
}
