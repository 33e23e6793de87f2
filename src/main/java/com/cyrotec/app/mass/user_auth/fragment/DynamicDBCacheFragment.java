/*
 * Shows a channel's dynamic list by merging server results with rows cached in a local database. A
 * load or refresh fetches page 0 through fetchFromCache or fetchFromNetwork. handleListResponse
 * then puts the server rows on top, caches them in the background, and appends up to 20 cached
 * rows below a marker. Scrolling to the bottom pages further through loadMoreFromCache, using
 * lastDbId as the cursor. The shared loading flag lets one fetch run at a time, and the nested
 * handler classes update the headers, the recommended-follow bars and the bus events.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.manager.YMTExecutors;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserDynamicChannelActivity;
import com.cyrotec.app.mass.user_auth.adapter.UserBusinessCircleListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.QaInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.database.DynamicCacheDB;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.entity.MerchantSku;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.manager.EventManagerHelper;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AutoLoadMoreListView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 缓存动态列表
 */
@PageID(value = "sub_dynamic_local")
@PageName(value = "动态本地历史列表")
public class DynamicDBCacheFragment extends DynamicSuperFragment implements View.OnClickListener, BuyHotListener, AutoLoadMoreListView.OnLoadMoreListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {

    private static String urlKey = "url";

    public static String fragmentTypeKey = "fragment_type";

    public static final String refreshRedAction = "com.cyrotec.app.mass.ymt_main_REFRESH_RED";

    public static final String refreshChannelRedAction = "com.cyrotec.app.mass.ymt_main_REFRESH_CHANNEL_RED";
    private String url;
    /**
     * Marker row with dynamic_id "-1", placed between the fresh server rows and the cached rows.
     * It is removed again before each reload on visibility or on a refresh event.
     */
    private UserBusinessCircleEntity lastSeenEntity;
    /**
     * End marker with dynamic_id "-2". contains is checked before each add, so it appears at most
     * once.
     */
    UserBusinessCircleEntity noMoreEntity;
    TextView refreshHintView;
    View followInfoHeader;
    /**
     * db_id of the last cached row shown, used as the cursor for the next loadMoreFromCache call.
     */
    int lastDbId;
    PublishActionEntity publishAction;
    private RelativeLayout followAllLayout;
    private RelativeLayout followBottomLayout;
    TextView followAllButton;
    private TextView followCountView;
    private List<FollowCustomerInfoEntity> recommendFollowList;
    private UserBusinessCircleEntity recommendEntity;
    /**
     * Number of recommended users followed, counted from bus events. It drives the bottom bar text
     * and whether follow-all is enabled.
     */
    private int followedCount;
    /**
     * Pending batch-add subscription; $14 unsubscribes it and clears it when the result arrives.
     */
    Subscription batchAddSubscription;

    @Override
    public void initPublishButton() {
        ((UserDynamicChannelActivity) getBaseActivity()).initPublishButton(publishAction);
    }

    /**
     * Collects the ids of recommended users whose client_customer_id is non-zero and whose
     * relation is 1. It then starts one batch add whose result goes to $14. For example, three
     * entries with relations 1, 0 and 1 send two ids.
     */
    private void batchFollowRecommended() {
        StatServiceUtil.trackEvent("recommend_follow_module", "function", "batch_add_recommend_follow");
        List<Long> clientCustomerIds = new ArrayList<>();
        if (recommendFollowList != null && recommendFollowList.size() > 0) {
            for (int index = 0; index < recommendFollowList.size(); index++) {
                FollowCustomerInfoEntity followCustomerInfoEntity = recommendFollowList.get(index);
                if (followCustomerInfoEntity.client_customer_id != 0 && followCustomerInfoEntity.relation == 1) {
                    clientCustomerIds.add(followCustomerInfoEntity.client_customer_id);
                }
            }
        }
        DynamicDBCacheFragment$14 simpleEventCallback = new DynamicDBCacheFragment$14(this, clientCustomerIds);
        // The recommendation entry's stag is passed when present; otherwise an empty string is
        // passed.
        batchAddSubscription = PluginWorkHelper.batchAddUsersInPhoneBook(clientCustomerIds, "", "", simpleEventCallback, "business_circle", recommendEntity != null && recommendEntity.getStag() != null ? recommendEntity.getStag() : "");
        if (getContext() != null) {
            ((YmtPluginActivity) getContext()).showProgressDialog();
        }
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.tv_follow_all:
                batchFollowRecommended();
                break;
            // The bottom bar reloads the first page from the network only after at least one
            // follow; with followedCount 0 the tap does nothing.
            case R.id.rl_recommend_follow_bottom:
                if (followedCount > 0) {
                    if (getContext() != null) {
                        ((YmtPluginActivity) getContext()).showProgressDialog();
                    }
                    page = 0;
                    hasMore = true;
                    fetchFromNetwork(0, pageSize, false, refreshType, fragmentType == null ? "" : fragmentType,false);
                }
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public NBSTraceUnit traceUnit;

    SwipeRefreshLayoutWithHeaderView refreshLayout;
    /**
     * 动态列表
     */
    AutoLoadMoreListView listView;
    UserBusinessCircleListAdapter adapter;

    private Handler handler;
    private long userId;

    private View rootView;
    String fragmentType;
    public View qaInfoHeader;
    /**
     * Rows are kept in display order: fresh server rows, then the lastSeen marker, then cached
     * rows, then possibly the end marker.
     */
    List<UserBusinessCircleEntity> dataList = new ArrayList<>();
    /**
     * Guard shared by fetchFromCache, fetchFromNetwork and loadMoreFromCache. A call made while it
     * is true returns at once, so a fetch that never clears it blocks all later ones.
     */
    boolean loading = false;
    /**
     * Next page number. The response handlers set it, and handleListResponse increments it after
     * each handled page.
     */
    int page = 0;
    int pageSize = 10;
    int firstVisibleIndex = 0;
    int lastVisibleIndex;
    int lastScrollPosition = 0;   // 上次滚动时所在第一个位置
    boolean hasMore = true;
    private UnBinder unBinder;
    private String loadType = "load";
    String refreshType = "refresh";
    private String loadMoreType = "load_more";
    boolean manualRefresh = false;
    /**
     * Number of rows $10 deletes when a channel's cache for the user holds more than maxCacheCount
     * rows.
     */
    int trimCount = 20;
    int maxCacheCount = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(DynamicDBCacheFragment.this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Registers this fragment's bus event handlers; onDestroy releases the returned UnBinder.
        unBinder = com.cyrotec.app.rxbus.RxEvents.getInstance().binding(this);
        NBSFragmentSession.fragmentOnCreateEnd(DynamicDBCacheFragment.this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(DynamicDBCacheFragment.this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.DynamicDBCacheFragment", container);
        // The root view is built once and reused. On later calls it is first detached from its old
        // parent, because a view can have only one parent.
        if (rootView == null) {
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.fragment_dynamic_list, container, false);

            initData();
            initViews(rootView);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        View returnInflate = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(DynamicDBCacheFragment.this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.DynamicDBCacheFragment");
        return returnInflate;
    }

    private void initViews(View view) {
        refreshLayout = (SwipeRefreshLayoutWithHeaderView) view.findViewById(R.id.srlwhv_user_business_list_refrensh);
        listView = (AutoLoadMoreListView) view.findViewById(R.id.lv_user_business_list);
        refreshLayout.setOnRefreshListener(this);

        // The adapter wraps dataList itself, so list changes show after notifyDataSetChanged.
        adapter = new UserBusinessCircleListAdapter(dataList, BaseYMTApp.getApp().getCurrentActivity(),fragmentType==null?"":fragmentType);
        adapter.setBuyHotListener(this);
        TextView emptyView = (TextView) view.findViewById(R.id.tv_empty_view);
        emptyView.setText(Html.fromHtml("暂无最新动态"));
        listView.setEmptyView(emptyView);
        listView.setFastScrollEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new DynamicDBCacheFragment$1(this));
        refreshHintView = (TextView) view.findViewById(R.id.tv_refresh);
        refreshHintView.setText("为您找到10条新动态");
        // The two marker rows are created once here, so the visibility and refresh handlers can
        // find and remove them by reference.
        lastSeenEntity = new UserBusinessCircleEntity();
        lastSeenEntity.dynamic_id = "-1";
        lastSeenEntity.customer_id = "-1";
        lastSeenEntity.style = "refresh";
        lastSeenEntity.title = "上次看到这里，点击刷新";
        noMoreEntity = new UserBusinessCircleEntity();
        noMoreEntity.dynamic_id = "-2";
        noMoreEntity.customer_id = "-2";
        noMoreEntity.style = "refresh";
        noMoreEntity.title = "点击刷新，已经到底了";
        // This handler is created on the main thread and runs the delayed spinner stop, the
        // refresh start and the hint hide.
        handler = new Handler();
        followAllLayout = (RelativeLayout) view.findViewById(R.id.rl_recommend_follow_all);
        followBottomLayout = (RelativeLayout) view.findViewById(R.id.rl_recommend_follow_bottom);
        followAllButton = (TextView) view.findViewById(R.id.tv_follow_all);
        followCountView = (TextView) view.findViewById(R.id.tv_follow_count);
        followBottomLayout.setOnClickListener(this);
        followAllButton.setOnClickListener(this);
    }

    private synchronized void updateVisibleItems() {
        if (firstVisibleIndex < 0) {
            firstVisibleIndex = 0;
        }
        for (int i = firstVisibleIndex; i < lastVisibleIndex && i < dataList.size(); i++) {
            UserBusinessCircleEntity entity = dataList.get(i);
        }
    }

    @Override
    public void initData() {
        // The arguments come from createBundleWithType or createBundleWithUrl. Without a url,
        // every fetch returns early.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentType = bundle.getString(fragmentTypeKey);
            url = bundle.getString(urlKey);
        }
    }

    /**
     * 初次进入页面加载
     */
    private void fetchFromCache(int nPage, final int nPageSize, final boolean append, final String refreshType, String position, final boolean keepTop) {
        // Requests a page through rxAPI.fetchOverCache and handles it on the main thread with $3
        // and $4. The page, append, keepTop and position values travel on to $3.
        StatServiceUtil.trackEvent(new String[]{"DynamicList", "select", "getListData_" + append, "function", refreshType, "position", position});
        userId = UserInfoManager.getInstance().getUserId();

        // The analytics event above is still recorded when an earlier fetch is loading and this
        // call is skipped.
        if (loading) {
            return;
        }

        // Without a network, this step only shows a toast and schedules a delayed spinner stop;
        // the request still proceeds below.
        if (NetUtil.getNetworkType(PluginApp.getInstance()) == 0 && refreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            loading = false;
            handler.postDelayed(new DynamicDBCacheFragment$2(this), 500);
        }
        loading = true;
        // A first-page load collapses the adapter items and redraws before the request is sent.
        if (0 == nPage) {
            setAdapterInit(false);
        }
        if (url == null) {
            loading = false;
            return;
        }

        // The url is split at '?': the path selects the endpoint, and the query string goes into
        // the request.
        rxAPI.fetchOverCache(new UserInfoApi.UserBusinessCircleListRequest(userId, nPage, nPageSize, getQueryPart(url)), getUrlPath(url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DynamicDBCacheFragment$3(this, nPage, append, keepTop, position), new DynamicDBCacheFragment$4(this));
    }

    /**
     * Static entry point that lets $3 build the banner through the private builder.
     */
    static View createBuyHotBanner(DynamicDBCacheFragment fragment, List<QuickBuyEntity> top_action) {
        return fragment.buildBuyHotBanner(top_action);
    }

    /**
     * Builds one horizontal row with one image per top action, each with its own $5 click handler;
     * for example, three actions give three images of a third of the width each. It returns null
     * when there is no context.
     */
    private View buildBuyHotBanner(List<QuickBuyEntity> top_action) {
        if (getContext() == null) {
            return null;
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 makes all the images share the row equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        for (int index = 0; index < top_action.size(); index++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(params);
            ImageLoadManager.loadImage(getContext(), top_action.get(index).bg_pic, imageView);
            imageView.setOnClickListener(new DynamicDBCacheFragment$5(this, top_action, index));
            linearLayout.addView(imageView);
        }
        return linearLayout;
    }

    /**
     * Inflates the follow-info header with its HTML description, a $6 click handler and a row of
     * avatars. It returns null when the fragment has no context.
     */
    public View buildFollowInfoHeader(final FollowInfoEntity followInfo) {
        if (getContext() == null) {
            return null;
        }
        View inflate = LayoutInflater.from(getBaseActivity()).inflate(R.layout.view_head_follow_info_layout, null);
        final RelativeLayout rl_avatar = (RelativeLayout) inflate.findViewById(R.id.rl_avatar);
        TextView tv_desc = (TextView) inflate.findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(followInfo.desc)) {
            tv_desc.setText(Html.fromHtml(followInfo.desc));
        }

        inflate.setOnClickListener(new DynamicDBCacheFragment$6(this));
        // A null avatar list hides the avatar area and skips the layout loop.
        if (followInfo.avatar_list == null) {
            rl_avatar.setVisibility(View.GONE);
            return inflate;
        }
        int avatarWidth = getBaseActivity().getResources().getDimensionPixelOffset(R.dimen.px_56);
        int additionWidth = getBaseActivity().getResources().getDimensionPixelOffset(R.dimen.px_40);
        int marginWidth = getBaseActivity().getResources().getDimensionPixelOffset(R.dimen.px_4);
        for (int index = 0; index < followInfo.avatar_list.size(); index++) {
            FirstNameImageView imageView = new FirstNameImageView(getBaseActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(avatarWidth, avatarWidth);
            // Each avatar is shifted right by additionWidth times its index. The white circle
            // behind it is 2 * marginWidth larger and offset by marginWidth less, which frames the
            // image with an even ring.
            params.setMargins(additionWidth * index + marginWidth, marginWidth, 0, 0);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.avatar_img);
            imageView.setBackgroundResource(R.drawable.bg_circle_white);
            ImageLoadManager.loadAvatar(getContext(), followInfo.avatar_list.get(index), imageView);

            TextView textView = new TextView(getBaseActivity());
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(avatarWidth + marginWidth * 2, avatarWidth + marginWidth * 2);
            params1.setMargins(additionWidth * index, 0, 0, 0);
            textView.setLayoutParams(params1);
            textView.setBackgroundResource(R.drawable.bg_circle_white);
            // The circle is added before the image, so the image draws on top of it.
            rl_avatar.addView(textView);
            rl_avatar.addView(imageView);
        }
        return inflate;
    }

    /**
     * Inflates the Q&A header with its HTML description and a $7 click handler.
     */
    public View buildQaInfoHeader(final QaInfoEntity qaInfo) {
        View inflate = LayoutInflater.from(getBaseActivity()).inflate(R.layout.view_head_qa_info_layout, null);
        TextView tv_desc = (TextView) inflate.findViewById(R.id.tv_qa_info);
        if (qaInfo.desc != null) {
            tv_desc.setText(Html.fromHtml(qaInfo.desc));
        }

        inflate.setOnClickListener(new DynamicDBCacheFragment$7(this, qaInfo));
        return inflate;
    }

    /**
     * Network counterpart of fetchFromCache that uses the $9 callback instead of an Rx
     * subscription. onRefresh, onPayCallback, the bottom-bar click and $14$1$1 call it.
     */
    final void fetchFromNetwork(final int nPage, final int nPageSize, final boolean append, final String refreshType, String position, final boolean keepTop) {
        StatServiceUtil.trackEvent(new String[]{"DynamicList", "function", "getListData_" + append, "function", refreshType, "position", position});
        userId = UserInfoManager.getInstance().getUserId();

        if (loading) {
            return;
        }

        // Without a network, this path returns before setting loading, and $8 stops the spinner
        // after 500 ms.
        if (NetUtil.getNetworkType(getBaseActivity()) == 0 && refreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            loading = false;
            handler.postDelayed(new DynamicDBCacheFragment$8(this), 500);
            return;
        }
        loading = true;
        if (0 == nPage) {
            setAdapterInit(false);
        }
        if (url == null) {
            loading = false;
            return;
        }
        api.fetch(new UserInfoApi.UserBusinessCircleListRequest(userId, nPage, nPageSize, getQueryPart(url)), getUrlPath(url), new DynamicDBCacheFragment$9(this, append, keepTop, nPage, position));
    }


    private void updateListFromResponse(IAPIResponse response) {
        List<UserBusinessCircleEntity> list = ((UserInfoApi.UserBusinessCircleListResponse) response).getResult();
        if (list == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(list);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Merges a response into dataList. For a first-page or non-append load, the server list
     * replaces the data, up to 20 cached rows are appended below a marker, and the server list is
     * cached in the background. After that, the recommend-follow bars, the page counter, the
     * load-more flag and the visible window are updated.
     */
    final void handleListResponse(IAPIResponse response, boolean append, boolean keepTop) {
        List<UserBusinessCircleEntity> list = ((UserInfoApi.UserBusinessCircleListResponse) response).getResult();

        if (response.isStatusError()) {
            loading = false;
            return;
        }
        // An empty server list with keepTop false returns without touching the list, the spinner
        // or the page. With keepTop true, the current rows stay and the cached rows are appended
        // after them.
        if (!append || page == 0) {
            if (list == null || list.size() == 0) {
                if (!keepTop)
                    return;
            } else {
                dataList.clear();
                dataList.addAll(list);
            }

            //从数据库查询
            DynamicCacheDB dynamicCacheDB = DynamicCacheDB.getInstance(getBaseActivity());
            // Up to 20 cached rows are read here, before the background insert below is submitted.
            List<UserBusinessCircleEntity> entities = dynamicCacheDB.queryByChannelAndUser(fragmentType == null ? "" : fragmentType, String.valueOf(UserInfoManager.getInstance().getUserId()), 0, 20);
            if (list != null && list.size() > 0) {
                //缓存过滤后的帖子
                YMTExecutors.getDefaultExecutor().execute(new DynamicDBCacheFragment$10(this, "dynamicDBFrag-insert", list));
            }
            // hasMore means cached rows exist, not that the server has more pages. For example, 5
            // server rows and 0 cached rows give hasMore false and add the end marker.
            hasMore = entities != null && entities.size() > 0;
            if (entities != null && entities.size() > 0) {
                lastDbId = entities.get(entities.size() - 1).db_id;
                if (list != null && list.size() > 0) {
                    dataList.add(lastSeenEntity);
                }
                dataList.addAll(entities);
            } else {
                if (list != null && list.size() > 0) {
                    if (!dataList.contains(noMoreEntity)) {
                        dataList.add(noMoreEntity);
                    }
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // A first page made of a single recommend_follow row switches to recommended-follow mode:
        // both bars are shown, follow-all is enabled and the recommendations are kept.
        if ((page == 0) && list != null && list.size() == 1 && "recommend_follow".equals(list.get(0).style)) {
            followAllLayout.setVisibility(View.VISIBLE);
            followBottomLayout.setVisibility(View.VISIBLE);
            if (recommendFollowList != null) {
                recommendFollowList.clear();
                recommendFollowList = null;
            }
            recommendFollowList = list.get(0).recommend_follow_list;
            recommendEntity = list.get(0);
            followAllButton.setEnabled(true);
            followCountView.setText(Html.fromHtml("至少要关注一位田友哦"));
        } else {
            if (recommendFollowList != null) {
                recommendFollowList = null;
            }
            followAllLayout.setVisibility(View.GONE);
            followBottomLayout.setVisibility(View.GONE);
        }

        // page advances only after the check above, which needs the page still at 0.
        page++;
        listView.setLoadMoreEnable(hasMore);
        refreshLayout.setRefreshing(false);
        if (!append || page == 0) {
            // The visible window is reset from the list positions, so the next idle scroll redraws
            // the right rows.
            firstVisibleIndex = listView.getFirstVisiblePosition() - 1;
            lastVisibleIndex = listView.getLastVisiblePosition();
        }
    }

    /**
     * Reads a cached page keyed by dbId on the io scheduler through $$Lambda$1. $$Lambda$2 then
     * applies the page on the UI thread via $11, and loading blocks overlapping reads until $11
     * clears it.
     */
    final void loadMoreFromCache(String dbId) {
        StatServiceUtil.trackEvent(new String[]{"DynamicList", "select", "getListData_" + loadMoreType, "function", fragmentType, "position", fragmentType});
        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        if (loading) {
            return;
        }
        loading = true;
        Observable.just(null).subscribeOn(Schedulers.io()).map(DynamicDBCacheFragment$$Lambda$1.create(this, dbId)).subscribeOn(AndroidSchedulers.mainThread()).subscribe(DynamicDBCacheFragment$$Lambda$2.create(this));
    }

    @Override
    public void onLoadMore() {

    }

    private void addUniqueEntities(List<UserBusinessCircleEntity> updateList) {
        if (updateList == null) {
            return;
        }
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        for (UserBusinessCircleEntity updateEntity : updateList) {
            if (Collections.frequency(dataList, updateEntity) < 1) {
                dataList.add(updateEntity);
            }
        }
    }

    /**
     * The header is added only while the list has no header at all, so a second header is refused
     * here.
     */
    @Override
    public void addHeaderView(View headView) {
        if (headView != null && listView != null && listView.getHeaderViewsCount() == 0 && adapter != null) {
            listView.addHeaderView(headView);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeHeaderView(View headView) {
        if (headView != null && listView != null && listView.getHeaderViewsCount() > 0 && adapter != null) {
            listView.removeHeaderView(headView);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each time the page becomes visible, the list jumps to the top, drops both marker rows and
     * reloads page 0 through the cache path with keepTop true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (listView != null && listView.getCount() > 0) {
                listView.setSelection(0);
            }
            if (dataList.contains(lastSeenEntity)) {
                dataList.remove(lastSeenEntity);
            }
            if (dataList.contains(noMoreEntity)) {
                dataList.remove(noMoreEntity);
            }
            hasMore = true;
            manualRefresh = true;
            reloadList();
        }
    }

    public void reloadList() {
        fetchFromCache(0, pageSize, false, loadType, fragmentType == null ? "" : fragmentType, true);
    }

    /**
     * Passing false also calls notifyDataSetChanged, so the change is drawn at once; passing true
     * waits for the next redraw.
     */
    @Override
    public void setAdapterInit(boolean b) {
        if (adapter != null) {
            adapter.setExpanded(b);
            if (!b) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A pull to refresh restarts paging at 0 from the network and sets manualRefresh, so $9 shows
     * the refresh hint.
     */
    @Override
    public void onRefresh() {
        page = 0;
        hasMore = true;
        manualRefresh = true;
        fetchFromNetwork(0, pageSize, false, refreshType, fragmentType == null ? "" : fragmentType,false);
    }

    /**
     * Stores the type as text under the same key that createBundleWithUrl fills, as initData reads it.
     */
    public static Bundle createBundleWithType(int type) {
        Bundle bundle = new Bundle();
        bundle.putString(fragmentTypeKey, String.valueOf(type));
        return bundle;
    }

    /**
     * Fetching needs both values; initData reads them back under fragmentTypeKey and urlKey.
     */
    public static Bundle createBundleWithUrl(String type, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(fragmentTypeKey, type);
        bundle.putString(urlKey, url);
        return bundle;
    }

    public void onMerchantSkuChanged(MerchantSku sku) {

    }

    /**
     * The bus subscriptions are unbound first, so no event reaches the fragment after its adapter
     * is released.
     */
    @Override
    public void onDestroy() {
        if (unBinder != null && !unBinder.isUnbind())
            unBinder.unbind();
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    /**
     * Releases the adapter when the host activity is destroyed. Once the field is null, onDestroy
     * skips the release.
     */
    @Override
    public void onActivityDestroy() {
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    /**
     * Only a true result reloads page 0 from the network.
     */
    public void onPayCallback(Boolean isSuccess) {
        if (isSuccess) {
            fetchFromNetwork(0, pageSize, false, loadType, fragmentType == null ? "" : fragmentType,false);
        }
    }

    @Override
    public void onOrderCreated(MerchantSku item) {
        EventManagerHelper.doPayWithTcoin(item);
    }

    /**
     * Returns the text after the first '?', or null when there is none; for example, "a/b?x=1"
     * gives "x=1". A url with two '?' keeps only the text between them.
     */
    private String getQueryPart(String url){
        String[] split = url.split("\\?");
                    if(split.length==1){
                        return null;
                    }
                    return split[1];
    }
    /**
     * Returns the text before the first '?', or the whole url when there is none.
     */
    private String getUrlPath(String url){
        String[] split = url.split("\\?");
        return split[0];
    }
    /**
     * Handles the refresh bus event only for this channel's tag. It scrolls to the top, drops the
     * marker rows, and after 300 ms starts a pull-to-refresh through $12.
     */
    public void onRefreshDynamicList(String tag) {
        if (!tag.equals(fragmentType))
            return;
        StatServiceUtil.trackEvent("click_refresh", "function", fragmentType == null ? "" : fragmentType);
        if (listView != null && listView.getCount() > 0) {
            listView.setSelection(0);
            if (dataList.contains(lastSeenEntity)) {
                dataList.remove(lastSeenEntity);
            }
            if (dataList.contains(noMoreEntity)) {
                dataList.remove(noMoreEntity);
            }
        }

        handler.postDelayed(new DynamicDBCacheFragment$12(this), 300);
    }

    /**
     * Scrolls to the top only when the tag names this fragment's channel.
     */
    public void scrollList(String tag) {
        if (!tag.equals(fragmentType))
            return;
        if (listView != null && listView.getCount() > 0) {
            listView.setSelection(0);
        }
    }

    /**
     * Slides the hint down from one view-height above and schedules $13 to hide it after 2
     * seconds. A hint that is already visible is left alone, so hide tasks do not stack.
     */
    final void showRefreshHint() {
        if (refreshHintView.getVisibility() == View.VISIBLE) {
            return;
        }
        refreshHintView.setVisibility(View.VISIBLE);
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(500);
        refreshHintView.setAnimation(animation);
        handler.postDelayed(new DynamicDBCacheFragment$13(this), 2000);
    }

    /**
     * Buy-hot banner header. $3 creates it once and removes it when a non-append response has no
     * top actions.
     */
    View topActionHeader = null;


    /**
     * Counts a follow from the bus for this channel while recommendations are shown; for example,
     * with 3 recommendations the third follow disables follow-all.
     */
    public void onFollowAdded(String tag) {
        if (TextUtils.isEmpty(tag) || !tag.equals(fragmentType))
            return;
        if (recommendFollowList != null && recommendFollowList.size() > 0) {
            followedCount ++;
            followCountView.setText(Html.fromHtml("以关注<font color='#ff7901'>" + followedCount + "</font>田友 现在就去看看 >"));
            if(followBottomLayout.getVisibility() != View.VISIBLE){
                followBottomLayout.setVisibility(View.VISIBLE);
            }
            if (followedCount == recommendFollowList.size()) {
                followAllButton.setEnabled(false);
            }
        }
    }

    /**
     * Decrements the follow count, never below 0. follow-all is re-enabled once the count is below
     * the number of recommendations, and at 0 the prompt text returns.
     */
    public void onFollowRemoved(String tag) {
        if (TextUtils.isEmpty(tag) || !tag.equals(fragmentType))
            return;
        if (recommendFollowList != null && recommendFollowList.size() > 0) {
            if(followedCount >0){
                followedCount --;
            }
            if(followedCount > 0) {
                followCountView.setText(Html.fromHtml("以关注<font color='#ff7901'>" + followedCount + "</font>田友 现在就去看看 >"));
            } else{
                followCountView.setText(Html.fromHtml("至少要关注一位田友哦"));
            }
            if (followedCount < recommendFollowList.size()) {
                followAllButton.setEnabled(true);
            }

        }
    }
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(DynamicDBCacheFragment.this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    /**
     * The session-tracking calls surround super.onResume, so the timing covers it.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(DynamicDBCacheFragment.this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.DynamicDBCacheFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.DynamicDBCacheFragment");

    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(DynamicDBCacheFragment.this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.DynamicDBCacheFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(DynamicDBCacheFragment.this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.DynamicDBCacheFragment");
    }

}
