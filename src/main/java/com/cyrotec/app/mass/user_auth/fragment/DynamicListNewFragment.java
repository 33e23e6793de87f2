/*
 * Paged feed of dynamics in a RecyclerView with pull-to-refresh, optional header views and a
 * recommend-follow panel. Lifecycle and listener methods only build a join point and hand a
 * closure to EventHandler; matching static methods hold the bodies. fetchBusinessCircleList (rx)
 * and loadBusinessCircleList (callback) both skip while loading is true. Their handlers in $3 and
 * $9 rebuild headers and call handleListResponse, which fills businessCircleList, advances
 * pageIndex and sets hasMore. Bus events bound in onCreate and released in onDestroy adjust the
 * follow counter or reload after payment.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.BusinessCircleRecyclerViewAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.QaInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.cyrotec.app.plugin.common.entity.MerchantSku;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.manager.EventManagerHelper;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.view.AutoLoadMoreListView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@PageName(value = "动态列表")
@PageID(value = "sub_dynamic_list")
public class DynamicListNewFragment extends DynamicSuperFragment implements View.OnClickListener, BuyHotListener, AutoLoadMoreListView.OnLoadMoreListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onCreateViewJoinPoint;
    private static JoinPoint.StaticPart setUserVisibleHintJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart onLoadMoreJoinPoint;
    private static JoinPoint.StaticPart onRefreshJoinPoint;
    public static final String REFRESH_RED_ACTION = "com.cyrotec.app.mass.ymt_main_REFRESH_RED";
    public static final String REFRESH_CHANNEL_RED_ACTION = "com.cyrotec.app.mass.ymt_main_REFRESH_CHANNEL_RED";
    public static final String CANCEL_RED_ACTION = "com.cyrotec.app.mass.ymt_main_CANCEL_RED";
    public static String FRAGMENT_TYPE_KEY = "fragment_type";
    private static String URL_KEY = "url";
    /**
     * Bus subscriptions made in onCreate; onDestroy unbinds them.
     */
    private UnBinder unBinder;
    /**
     * Endpoint from the arguments, split by getUrlPath and getQueryPart into path and query for
     * every list request.
     */
    private String url;
    /**
     * Current follow-info header; each successful response removes it and replaces it, or nulls
     * it.
     */
    View followInfoView;
    PublishActionEntity publishAction;
    private RelativeLayout recommendFollowAllLayout;
    private RelativeLayout recommendFollowBottomLayout;
    TextView followAllText;
    private TextView followCountText;
    /**
     * Set only when page 0 holds exactly one recommend_follow entry; its size is the target that
     * recommendFollowedCount is compared with.
     */
    private List<FollowCustomerInfoEntity> recommendFollowList;
    private UserBusinessCircleEntity userBusinessCircle;
    /**
     * Number of recommended users followed, changed by the add and remove bus events and reset to
     * 0 when the panel appears. The bottom bar reloads only while it is above 0.
     */
    private int recommendFollowedCount;
    /**
     * Pending batch-follow call; cancelled by its own callback $10 or in onDestroy.
     */
    Subscription batchFollowSubscription;
    private GifView loadingGifView;
    LinearLayout emptyViewLayout;
    LinearLayoutManager layoutManager;
    public View qaInfoView;

    private View rootView;
    SwipeRefreshLayoutWithHeaderView refreshLayout;//下拉刷新对象
    RecyclerView recyclerView; //动态列表
    BusinessCircleRecyclerViewAdapter adapter;

    /**
     * Re-read from UserInfoManager on every call to either fetch method.
     */
    private long userId;

    String fragmentType;
    private Handler handler;
    /**
     * Updated by the scroll listener; equal to itemCount - 1 when the list is scrolled to the
     * bottom.
     */
    int lastVisiblePosition;

    /**
     * Handed to the adapter in initView and refilled in place by handleListResponse before
     * notifyDataSetChanged.
     */
    List<UserBusinessCircleEntity> businessCircleList = new ArrayList<>();//动态数据集

    /**
     * Set true when a request is sent and false again by handleListResponse or the error paths.
     * While it is true, both fetch methods return at once and the scroll-state handler does
     * nothing.
     */
    boolean loading = false;

    /**
     * pageIndex is the next page to request, reset to 0 before refreshes and incremented after
     * each successful page; pageSize is the rows asked for per request.
     */
    int pageIndex = 0, pageSize = 20;

    int firstVisiblePosition = 0;
    private int initialOffset = 0;

    /**
     * True while the server's next flag is 1; gates load-more in the scroll listener.
     */
    boolean hasMore = true;

    /**
     * Function labels sent to statistics with each request: loadType for visibility and pay
     * reloads, refreshType for pulls and follow reloads, loadMoreType for paging.
     */
    private String loadType = "load";

    String refreshType = "refresh";

    String loadMoreType = "load_more";

    View topActionView = null;

    static {
        initJoinPoints();
    }

    /**
     * Builds one static join-point description per wrapped method when the class loads, so each
     * call adds only its runtime arguments.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DynamicListNewFragment.java", DynamicListNewFragment.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.fragment.DynamicListNewFragment",
                "android.os.Bundle", "bundle", "", "void"), 145);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                "com.cyrotec.app.mass.user_auth.fragment.DynamicListNewFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "layoutInflater:viewGroup:bundle", "", "android.view.View"), 157);
        setUserVisibleHintJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUserVisibleHint",
                "com.cyrotec.app.mass.user_auth.fragment.DynamicListNewFragment", "boolean", "b", "", "void"), 689);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.DynamicListNewFragment",
                "android.view.View", "v", "", "void"), 723);
        onLoadMoreJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onLoadMore",
                "com.cyrotec.app.mass.user_auth.fragment.DynamicListNewFragment", "", "", "", "void"), 743);
        onRefreshJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRefresh", "com.cyrotec.app.mass.user_auth.fragment.DynamicListNewFragment",
                "", "", "", "void"), 748);
    }

    /**
     * Static bridges that let the listener classes reach the private createTopActionView and
     * handleListResponse.
     */
    static View createTopActionView(DynamicListNewFragment fragment, List list) {
        return fragment.createTopActionView(list);
    }

    static void handleListResponse(DynamicListNewFragment fragment, IAPIResponse response, boolean forward) {
        fragment.handleListResponse(response, forward);
    }

    static final void bindEventsOnCreate(DynamicListNewFragment fragment, Bundle bundle, JoinPoint joinPoint) {
        fragment.superOnCreate(bundle);
        fragment.unBinder = RxEvents.getInstance().binding(fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // super.onCreate and the bus binding run only inside the closure passed here.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, bundle);
        EventHandler.getInstance().aroundPageShowing(new DynamicListNewFragment$AjcClosure1(new Object[]{this, bundle, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Body of onCreateView. It inflates and initialises the root view only the first time. Later
     * calls detach the cached view from its old parent and return it, so the list, adapter and
     * data survive view recreation. readArguments has to come first because initView builds the
     * adapter with fragmentType.
     */
    static final View createViewAdvice(DynamicListNewFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        if (fragment.rootView == null) {
            fragment.rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.new_fragment_dynamic_list, container, false);
            fragment.readArguments();//读取参数，需要将此方法放在initUI前面。
            fragment.initView(fragment.rootView);
        } else {
            // A view returned from onCreateView must have no parent, or adding it to the new
            // container throws.
            if (fragment.rootView.getParent() != null) {
                ((ViewGroup) fragment.rootView.getParent()).removeView(fragment.rootView);
            }
        }
        return fragment.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
        return (View) EventHandler.getInstance().aroundPageShowing(new DynamicListNewFragment$AjcClosure3(new Object[]{this, inflater, container, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * First-page rx load, non-forward, labelled load; runs each time the fragment becomes visible.
     */
    public void initGetData() {
        fetchBusinessCircleList(0, pageSize, false, loadType, fragmentType);
    }

    /**
     * Wires the refresh layout, the empty and loading views, the RecyclerView with its adapter and
     * scroll listener, and the recommend-follow panel. It reads the arguments first because the
     * adapter takes fragmentType.
     */
    public void initView(View view) {
        readArguments();//读取参数，需要将此方法放在initUI前面。
        refreshLayout = (SwipeRefreshLayoutWithHeaderView) view.findViewById(R.id.srlwhv_user_business_list_refrensh);
        recyclerView = (RecyclerView) view.findViewById(R.id.lv_user_business_list);

        refreshLayout.setOnRefreshListener(this);
        ((TextView) view.findViewById(R.id.tv_empty_view)).setText(Html.fromHtml("正在加载最新动态"));
        emptyViewLayout = (LinearLayout) view.findViewById(R.id.ll_empty_view);
        loadingGifView = (GifView) view.findViewById(R.id.gif_view);
        loadingGifView = (GifView) view.findViewById(R.id.gif_view);
        loadingGifView.setGifResource(R.raw.load);

        layoutManager = new LinearLayoutManager(PluginApp.getInstance().getCurrentContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BusinessCircleRecyclerViewAdapter(PluginApp.getInstance().getCurrentContext(), layoutManager, fragmentType);
        adapter.setBuyHotListener(this);
        recyclerView.setAdapter(adapter);
        adapter.updateData(businessCircleList);
        recyclerView.addItemDecoration(new DividerItemDecoration(PluginApp.getInstance().getCurrentContext(), 1));

        // Added after layoutManager and adapter exist, since the listener reads both.
        recyclerView.addOnScrollListener(new DynamicListNewFragment$1(this));
        // Created during onCreateView on the main thread; used to delay the spinner stop when
        // offline.
        handler = new Handler();

        //是否展示顶部的推荐关注布局
        recommendFollowAllLayout = (RelativeLayout) view.findViewById(R.id.rl_recommend_follow_all);
        recommendFollowBottomLayout = (RelativeLayout) view.findViewById(R.id.rl_recommend_follow_bottom);
        followAllText = (TextView) view.findViewById(R.id.tv_follow_all);
        followCountText = (TextView) view.findViewById(R.id.tv_follow_count);
        // Both the follow-all text and the bottom bar go to onClick, which tells them apart by
        // view id.
        recommendFollowBottomLayout.setOnClickListener(this);
        followAllText.setOnClickListener(this);
    }

    private synchronized void preloadVisibleItems() {
        if (firstVisiblePosition < 0) {
            firstVisiblePosition = 0;
        }
        for (int i = firstVisiblePosition; i < lastVisiblePosition && i < businessCircleList.size(); i++) {
            UserBusinessCircleEntity tmpEntity = businessCircleList.get(i);
        }
    }

    //从bundle 中获取数据
    private void readArguments() {

        // Without arguments, or from getBundle(int), url stays null. Any fetch then goes to an
        // empty path, because getQueryPart and getUrlPath give "" for a null url.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentType = bundle.getString(FRAGMENT_TYPE_KEY);
            url = bundle.getString(URL_KEY);
        }
    }

    /**
     * Rx variant used for the visibility load. userId is read before the loading check, so it is
     * refreshed even when the call is skipped.
     */
    private void fetchBusinessCircleList(final int pageIndex, int pageSize, final boolean forward, String function, final String stag) {
        StatServiceUtil.trackEvent(new String[]{"DynamicList", "select", "getListData_" + forward, "function", function, "position", stag});
        userId = UserInfoManager.getInstance().getCustomerId();

        if (loading) {
            return;
        }
        if (NetUtil.getNetworkType(PluginApp.getAppContext()) == 0 && refreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            loading = false;
            handler.postDelayed(new DynamicListNewFragment$2(this), 500L);
        }
        loading = true;

        // For a first-page request, setAdapterInit(false) resets the adapter's init flag and
        // redraws before the data arrives.
        if (pageIndex == 0) {
            setAdapterInit(false);
        }

        // Results are observed on the main thread because $3 touches views; $4 handles errors.
        rxAPI.fetchOverCache(new UserInfoApi.UserBusinessCircleListRequest(userId, pageIndex, pageSize, getQueryPart(url)), getUrlPath(url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DynamicListNewFragment$3(this, pageIndex, forward, stag), new DynamicListNewFragment$4(this));
    }

    /**
     * Builds a horizontal strip with one image per entity. Width 0 with weight 1 splits the row
     * evenly, so three entities get a third each. All images share one LayoutParams, and each gets
     * its own $5 listener bound to its index.
     */
    private View createTopActionView(List<QuickBuyEntity> action) {

        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, AbsListView.LayoutParams.WRAP_CONTENT);
        param.weight = 1;
        for (int i = 0; i < action.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);//调整边界
            imageView.setLayoutParams(param);
            if (PluginApp.getInstance() != null) {
                ImageLoadManager.loadImage(PluginApp.getInstance(), action.get(i).bg_pic, imageView);
            }

            imageView.setOnClickListener(new DynamicListNewFragment$5(this, action, i));
            layout.addView(imageView);
        }
        return layout;
    }

    /**
     * Inflates the follow-info header, sets its HTML description when it is not empty and adds
     * overlapping avatars. A null avatar_list hides the avatar area.
     */
    public View getFollowMeInfoView(FollowInfoEntity follow_info) {
        View convertView = LayoutInflater.from(getAttachActivity()).inflate(R.layout.view_head_follow_info_layout, null);
        RelativeLayout avatarLayout = (RelativeLayout) convertView.findViewById(R.id.rl_avatar);
        TextView descText = (TextView) convertView.findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(follow_info.desc)) {
            descText.setText(Html.fromHtml(follow_info.desc));
        }
        convertView.setOnClickListener(new DynamicListNewFragment$6(this));

        if (null == follow_info.avatar_list) {
            avatarLayout.setVisibility(View.GONE);
        } else {
            int avatarSizeId = R.dimen.px_56;
            int avatarSize = getAttachActivity().getResources().getDimensionPixelOffset(avatarSizeId);
            int marginId = R.dimen.px_4;
            int margin = getAttachActivity().getResources().getDimensionPixelOffset(marginId);
            int marginLeftId = R.dimen.px_40;
            int marginLeft = getAttachActivity().getResources().getDimensionPixelOffset(marginLeftId);
            for (int i = 0; i < follow_info.avatar_list.size(); i++) {

                FirstNameImageView avatarImageView = new FirstNameImageView(getAttachActivity());
                RelativeLayout.LayoutParams avatarLayoutParams = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
                // Each avatar steps right by marginLeft and sits inset by margin inside a white
                // circle of avatarSize + 2*margin. If the three dimensions resolve to 40, 4 and 56
                // pixels, avatar 2 sits at x=84 inside a 64-wide circle at x=80, and neighbours
                // overlap by 24.
                avatarLayoutParams.setMargins(marginLeft * i + margin, margin, 0, 0);
                avatarImageView.setLayoutParams(avatarLayoutParams);
                avatarImageView.setImageResource(R.drawable.avatar_img);
                avatarImageView.setBackgroundResource(R.drawable.bg_circle_white);
                ImageLoadManager.loadAvatar(getAttachActivity(), follow_info.avatar_list.get(i), avatarImageView);

                TextView avatarBackgroundTextView = new TextView(getAttachActivity());
                RelativeLayout.LayoutParams avatarBackgroundLayoutParams = new RelativeLayout.LayoutParams(avatarSize + margin * 2, avatarSize + margin * 2);
                avatarBackgroundLayoutParams.setMargins(marginLeft * i, 0, 0, 0);
                avatarBackgroundTextView.setLayoutParams(avatarBackgroundLayoutParams);
                avatarBackgroundTextView.setBackgroundResource(R.drawable.bg_circle_white);
                // The circle is added before the avatar so the avatar draws on top of it.
                avatarLayout.addView(avatarBackgroundTextView);

                avatarLayout.addView(avatarImageView);
            }
        }

        return convertView;
    }


    /**
     * Inflates the Q&A header with its HTML text and a $7 listener that keeps qaEntity for the
     * jump.
     */
    public View getQaInfoView(QaInfoEntity qaEntity) {
        View convertView = LayoutInflater.from(getAttachActivity()).inflate(R.layout.view_head_qa_info_layout, null);
        TextView qaText = (TextView) convertView.findViewById(R.id.tv_qa_info);
        qaText.setText(Html.fromHtml(qaEntity.desc));
        convertView.setOnClickListener(new DynamicListNewFragment$7(this, qaEntity));

        return convertView;
    }

    /**
     * Callback variant used for paging, refresh, pay reloads and follow reloads. When offline it
     * only shows a toast and schedules the spinner stop 500 ms later, so no request is sent and
     * loading stays false. Otherwise it marks loading, resets the adapter for page 0 and sends the
     * request with $9 as callback.
     */
    final void loadBusinessCircleList(final int pageIndex, final int pageSize, final boolean forward, String function, final String stag) {
        StatServiceUtil.trackEvent(new String[]{"DynamicList", "select", "getListData_" + forward, "function", function, "position", stag});
        userId = UserInfoManager.getInstance().getCustomerId();
        if (loading) {
            return;
        }

        if (NetUtil.getNetworkType(getAttachActivity()) == 0 && refreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            loading = false;
            handler.postDelayed(new DynamicListNewFragment$8(this), 500L);
        } else {
            loading = true;
            if (pageIndex == 0) {
                setAdapterInit(false);
            }

            api.fetch(new UserInfoApi.UserBusinessCircleListRequest(userId, pageIndex, pageSize, getQueryPart(url)), getUrlPath(url), new DynamicListNewFragment$9(this, forward, pageIndex, stag));
        }
    }

    private void applyListResponse(IAPIResponse response) {
        List<UserBusinessCircleEntity> list = ((UserInfoApi.UserBusinessCircleListResponse) response).getResult();

        businessCircleList.clear();
        businessCircleList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies one page of results. It clears loading and the progress dialog. On success it
     * replaces or appends the rows, shows or hides the recommend-follow panel, advances pageIndex,
     * and sets hasMore and the footer from next.
     */
    private void handleListResponse(IAPIResponse response, boolean forward) {
        UserInfoApi.UserBusinessCircleListResponse listResponse = (UserInfoApi.UserBusinessCircleListResponse) response;
        List<UserBusinessCircleEntity> list = listResponse.getResult();

        loading = false;
        if (getAttachActivity() != null) {
            ((YmtPluginActivity) getAttachActivity()).dismissProgressDialog();
        }
        if (!response.isStatusError()) {
            // Rows are kept only for a forward load past page 0. A load-more at pageIndex 2
            // appends, while a refresh or any load at page 0 clears the list first.
            if (!(forward && (pageIndex != 0))) {
                businessCircleList.clear();
            }
            //当首页没有评论的情况下，隐藏‘空’的View
            if (pageIndex == 0 && (list == null || list.size() == 0)) {
                TextView emptyView = (TextView) rootView.findViewById(R.id.tv_empty_view);
                emptyViewLayout.setVisibility(View.GONE);
                emptyView.setText(Html.fromHtml("暂无最新动态"));
            }
            if (list != null) {
                businessCircleList.addAll(list);
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }

            //添加免费推荐关注标志
            if (pageIndex == 0 && list != null && list.size() == 1 && "recommend_follow".equals(list.get(0).style)) {
                recommendFollowAllLayout.setVisibility(View.VISIBLE);
                recommendFollowBottomLayout.setVisibility(View.VISIBLE);
                if (recommendFollowList != null) {
                    recommendFollowList.clear();
                    recommendFollowList = null;
                }
                recommendFollowList = list.get(0).recommend_follow_list;
                userBusinessCircle = list.get(0);
                followAllText.setEnabled(true);
                followCountText.setText(Html.fromHtml("至少要关注一位田友哦"));
                recommendFollowedCount = 0;
            } else {
                if (recommendFollowList != null) {
                    recommendFollowList = null;
                }
                recommendFollowAllLayout.setVisibility(View.GONE);
                recommendFollowBottomLayout.setVisibility(View.GONE);
            }

            // Runs after every successful page, so the next load-more asks for the following page.
            pageIndex++;

            // Only next == 1 means more pages; any other value stops load-more and hides the
            // footer.
            hasMore = (listResponse.getNext() == 1);

            adapter.setFooterViewEnabled(listResponse.getNext() == 1);
            refreshLayout.setRefreshing(false);
        }

    }

    private void appendUniqueEntities(List<UserBusinessCircleEntity> businessCircleEntities) {
        if (businessCircleEntities != null) {
            if (businessCircleList == null) {
                businessCircleList = new ArrayList<>();
            }
            for (UserBusinessCircleEntity businessCircleEntity : businessCircleEntities) {
                if (Collections.frequency(businessCircleList, businessCircleEntity) < 1)
                    businessCircleList.add(businessCircleEntity);
            }
        }
    }


    /**
     * Ignores a null header or a call made before initView has created the list.
     */
    @Override
    public void addHeaderView(View headerView) {
        if (headerView != null && recyclerView != null) {
            adapter.addHeaderView(headerView);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeHeaderView(View headerView) {
        if (headerView != null && recyclerView != null) {
            adapter.removeHeader(headerView);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Body of setUserVisibleHint: runs the real super method, then loads page 0 every time the
     * fragment becomes visible; becoming hidden loads nothing.
     */
    static final void refreshOnVisibleAdvice(DynamicListNewFragment fragment, boolean isVisibleToUser, JoinPoint joinPoint) {
        fragment.superSetUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            fragment.initGetData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean b) {
        // The flag is boxed because closure state is an Object array.
        JoinPoint joinPoint = Factory.makeJP(setUserVisibleHintJoinPoint, (Object) this, (Object) this, Conversions.booleanObject(b));
        EventHandler.getInstance().aroundPageShowing(new DynamicListNewFragment$AjcClosure5(new Object[]{this, Conversions.booleanObject(b), joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void initPublishButton() {
        hostPage.initPublishButton(publishAction);
    }

    /**
     * false also redraws at once; true only sets the flag.
     */
    @Override
    public void setAdapterInit(boolean b) {
        if (null != adapter) {
            adapter.setInit(b);
            if (!b)
                adapter.notifyDataSetChanged();
        }
    }

    public void payByTcoin(MerchantSku merchantSku) {

    }

    /**
     * tv_follow_all starts the batch follow. The bottom bar reloads page 0 as a refresh behind a
     * progress dialog, but only after at least one recommended user was followed.
     */
    static final void handleClick(DynamicListNewFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tv_follow_all:
                fragment.batchFollowRecommended();
                break;
            case R.id.rl_recommend_follow_bottom:
                if (fragment.recommendFollowedCount > 0) {
                    ((YmtPluginActivity) fragment.getContext()).showProgressDialog();
                    fragment.pageIndex = 0;
                    fragment.hasMore = true;
                    fragment.loadBusinessCircleList(fragment.pageIndex, fragment.pageSize, false, fragment.refreshType, fragment.fragmentType);
                }
                break;

            default:
                break;
        }
    }

    static final void dispatchClick(DynamicListNewFragment fragment, View v, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundInteraction(new DynamicListNewFragment$AjcClosure7(new Object[]{fragment, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Outer wrapper: aroundClick gets AjcClosure9, whose dispatchClick passes AjcClosure7 to
     * aroundInteraction, which runs handleClick; throwables are rethrown unchecked.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventHandler.getInstance().aroundClick(new DynamicListNewFragment$AjcClosure9(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Load-more body: requests the page at pageIndex with forward=true, so rows are appended.
     */
    static final void reloadMore(DynamicListNewFragment fragment, JoinPoint joinPoint) {

        fragment.loadBusinessCircleList(fragment.pageIndex, fragment.pageSize, true, fragment.loadMoreType, fragment.fragmentType);
    }

    @Override
    public void onLoadMore() {
        JoinPoint joinPoint = Factory.makeJP(onLoadMoreJoinPoint, this, this);
        EventHandler.getInstance().aroundPageShowing(new DynamicListNewFragment$AjcClosure11(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Pull-to-refresh body: resets paging so the response clears the list and starts again from
     * page 0.
     */
    static final void reloadFromStart(DynamicListNewFragment fragment, JoinPoint joinPoint) {
        fragment.pageIndex = 0;
        fragment.hasMore = true;
        fragment.loadBusinessCircleList(fragment.pageIndex, fragment.pageSize, false, fragment.refreshType, fragment.fragmentType);
    }

    @Override
    public void onRefresh() {
        JoinPoint joinPoint = Factory.makeJP(onRefreshJoinPoint, this, this);
        EventHandler.getInstance().aroundPageShowing(new DynamicListNewFragment$AjcClosure13(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Stores the type as a decimal string, so 3 becomes "3", because readArguments reads it with
     * getString.
     */
    public static Bundle getBundle(int fragmentType) {

        Bundle bundle = new Bundle();
        bundle.putString(FRAGMENT_TYPE_KEY, String.valueOf(fragmentType));
        return bundle;

    }

    public static Bundle getBundle(String fragmentType, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(FRAGMENT_TYPE_KEY, fragmentType);
        bundle.putString(URL_KEY, url);
        return bundle;
    }

    /**
     * Releases the bus bindings, any pending batch follow and the adapter, which is nulled after
     * release.
     */
    @Override
    public void onDestroy() {
        if (unBinder != null && !unBinder.isUnbind()) {
            unBinder.unbind();
        }
        super.onDestroy();
        if (batchFollowSubscription != null && !batchFollowSubscription.isUnsubscribed()) {
            batchFollowSubscription.unsubscribe();
            batchFollowSubscription = null;
        }
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }

    }

    /**
     * A successful coin payment reloads page 0 with the load label; false does nothing.
     */
    @Receive(tag = "start_do_pay_with_tcoin_callback")
    public void onPayResult(Boolean isSuccess) {
        if (isSuccess) {
            pageIndex = 0;
            hasMore = true;
            loadBusinessCircleList(0, pageSize, false, loadType, fragmentType);
        }
    }

    /**
     * Starts coin payment for the created order through EventManagerHelper.
     */
    @Override
    public void onOrderCreated(MerchantSku merchantSku) {
        EventManagerHelper.doPayWithTcoin(merchantSku);
    }

    /**
     * Returns the text after the first '?', or null if there is none. "a/b?x=1" gives "x=1", while
     * "a/b" and "a/b?" give null, because split drops trailing empty parts. A second '?' cuts the
     * query: "a?x?y" gives "x". A null url gives "".
     */
    private String getQueryPart(String url) {
        if (url == null) {
            return "";
        }
        String[] urls = url.split("\\?");
        if (urls.length == 1) {
            return null;
        } else {
            return urls[1];
        }

    }

    /**
     * "a/b?x=1" gives "a/b". A url without '?' is returned whole; a null url gives "".
     */
    private String getUrlPath(String url) {
        if (url == null) {
            return "";
        }
        String[] urls = url.split("\\?");
        return urls[0];
    }

    /**
     * Counts one more followed user only for events tagged with this fragment's type while a
     * recommend list exists, and shows the count in the bottom bar. With 3 recommended users, the
     * third add disables follow-all.
     */
    @Receive(tag = "add_recommend_user")
    public void addRecommendUser(String tag) {
        if (!TextUtils.isEmpty(tag) && tag.equals(fragmentType) && recommendFollowList != null && recommendFollowList.size() > 0) {
            recommendFollowedCount++;
            followCountText.setText(Html.fromHtml("已关注<font color='#ff7901'>" + recommendFollowedCount + "</font>田友 现在就去看看 >"));
            if (recommendFollowBottomLayout.getVisibility() != View.VISIBLE) {
                recommendFollowBottomLayout.setVisibility(View.VISIBLE);
            }
            if (recommendFollowedCount == recommendFollowList.size()) {
                followAllText.setEnabled(false);
            }
        }
    }

    /**
     * Mirror of addRecommendUser: the count never goes below 0, and at 0 the prompt text returns.
     * Follow-all is re-enabled whenever fewer than all users are followed, so 3 of 3 followed
     * followed by one remove gives 2 and enables it.
     */
    @Receive(tag = "remove_recommend_user")
    public void removeRecommendUser(String tag) {
        if (!TextUtils.isEmpty(tag) && tag.equals(fragmentType) && recommendFollowList != null && recommendFollowList.size() > 0) {
            if (recommendFollowedCount > 0) {
                recommendFollowedCount--;
            }
            if (recommendFollowedCount > 0) {
                followCountText.setText(Html.fromHtml("已关注<font color='#ff7901'>" + recommendFollowedCount + "</font>田友 现在就去看看 >"));
            } else {
                followCountText.setText(Html.fromHtml("至少要关注一位田友哦"));
            }

            if (recommendFollowedCount < recommendFollowList.size()) {
                followAllText.setEnabled(true);
            }
        }
    }

    /**
     * Collects the ids of recommended users with a non-zero id and relation 1 and starts the batch
     * add with $10 as callback. It keeps the subscription so it can be cancelled, then shows a
     * progress dialog that $10$1 dismisses.
     */
    private void batchFollowRecommended() {
        StatServiceUtil.trackEvent("recommend_follow_module", "function", "batch_add_recommend_follow");
        List<Long> list = new ArrayList<Long>();
        if (recommendFollowList != null && recommendFollowList.size() > 0) {
            for (FollowCustomerInfoEntity entity : recommendFollowList) {
                if (entity.client_customer_id != 0L && entity.relation == 1) {//未关注用户
                    list.add(entity.client_customer_id);
                }
            }
        }

        batchFollowSubscription = PluginWorkHelper.batchAddUsersInPhoneBook(list, "", "", new DynamicListNewFragment$10(this, list), "business_circle", userBusinessCircle.getStag());
        ((YmtPluginActivity) getContext()).showProgressDialog();
    }

    /**
     * Unchecked rethrow used by onClick, which declares no exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Let the static bodies call the superclass versions, which code outside an instance method
     * cannot reach through super.
     */
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void superSetUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }
}
