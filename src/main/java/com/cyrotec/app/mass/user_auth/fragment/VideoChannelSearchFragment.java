/*
 * Shows a paged, pull-to-refresh list of video channel search entries fetched through UserInfoApi,
 * with a search bar that opens a search page and a back button that finishes the host activity.
 * When the fragment becomes visible, loadData runs; when the user swipes, onRefresh runs. Both
 * reset paging, bump requestGeneration and call loadList, while the scroll listener calls loadList
 * for the next page once scrolling stops on the last item. loadList fetches one page and passes
 * successful responses to handleListResponse, which rebuilds or extends dataList, updates the
 * empty view and advances pageIndex and hasMore. The shared fields isLoading, requestGeneration,
 * pageIndex and hasMore keep one request in flight at a time and drop stale replies.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.VideoChannelActivity;
import com.cyrotec.app.mass.user_auth.adapter.VideoChannelSearchAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.linstener.VideoChannelListRefreshListener;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@PageInfo(business = "jishi", owner = "李明",
        pageName = "内容-小视频搜索频道", pageSubtitle = "")
public class VideoChannelSearchFragment extends YmtPluginFragment implements View.OnClickListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {
    private View rootView;
    SwipeRefreshLayoutWithHeaderView refreshLayout;
    private RecyclerView recyclerView;
    VideoChannelSearchAdapter adapter;
    private long userId;
    private Handler handler;
    private LinearLayout emptyViewLayout, topSearchLayout;
    private TextView searchTextView;
    private ImageView backImageView;
    private int statusCode, sceneCode;
    private GifView loadingGifView;

    private UnBinder eventUnbinder;

    /**
     * Argument key for the type string; its value is given to the adapter, sent as the stat
     * position and passed to VideoChannelActivity.cancleRedDot after a successful load.
     */
    public static String FRAGMENT_TYPE_KEY = "fragment_type";
    private static String URL_KEY = "url";
    String fragmentType, loadMoreType;
    private String loadType, refreshType;

    /**
     * Updated from the layout manager on every onScrolled and read when scrolling goes idle to
     * decide whether the last item is on screen.
     */
    int lastVisiblePosition;
    LinearLayoutManager layoutManager;
    private List<TreasureListEntity> dataList = new ArrayList<>();
    /**
     * Set when a request is issued and cleared when its response is handled or fails; loadList
     * returns early while it is set.
     */
    boolean isLoading = false;
    /**
     * Bumped by loadData and onRefresh; each request captures the value when issued and its
     * callback drops the reply if the counter has moved on, e.g. a load-more captured 3, the user
     * refreshes to 4, and the late reply for 3 is ignored.
     */
    private int requestGeneration = 0;
    /**
     * Index of the next page to request; reset to 0 by loadData and onRefresh and incremented by
     * one after each handled response.
     */
    int pageIndex = 0;
    int pageSize = 20;
    /**
     * Cleared when a response carries a null or empty list; while false, the scroll listener
     * requests nothing more.
     */
    boolean hasMore = true;
    private int offset;
    private String url;
    private VideoChannelListRefreshListener refreshListener;


    /**
     * These tags are sent as the stat function value for first load, pull refresh and load more
     * respectively.
     */
    public VideoChannelSearchFragment() {
        loadType = "load";
        refreshType = "refresh";
        loadMoreType = "load_more";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/VideoChannelSearchFragment");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int id = v.getId();
        if (id == R.id.ll_top_search || id == R.id.tv_search) {
            StatServiceUtil.trackEvent("video_channel", "function", "go_search");
            PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=business_circle_search_suggest&source=search_video");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        eventUnbinder = RxEvents.getInstance().binding(this);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelSearchFragment", container);
        // The inflated view is cached across view recreation; on reuse it is first detached from
        // its previous parent, because a view that still has a parent cannot be added to a new
        // container.
        if (rootView == null) {
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.fragment_video_channel_search_layout, container, false);
            readArguments();
            bindViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelSearchFragment");
        return rootView;
    }

    /**
     * Clearing isLoading after the generation bump lets this call pass the in-flight guard in
     * loadList, while the bumped counter makes the superseded reply be ignored.
     */
    public void loadData() {
        this.pageIndex = 0;
        hasMore = true;
        requestGeneration++;
        isLoading = false;
        this.loadList(0, pageSize, false, loadType, fragmentType);
    }

    /**
     * Creates refreshLayout, recyclerView, emptyViewLayout and the adapter that handleListResponse
     * later uses; the adapter starts with the current dataList and its footer off.
     */
    public void bindViews(View rootView) {
        readArguments();
        refreshLayout = (SwipeRefreshLayoutWithHeaderView) rootView.findViewById(R.id.srlwhv_search_list_refrensh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.lv_search_list);
        refreshLayout.setOnRefreshListener(this);

        TextView emptyView = (TextView) rootView.findViewById(R.id.tv_empty_view);
        emptyView.setText(Html.fromHtml("正在加载最新动态"));
        emptyViewLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty_view);

        loadingGifView = (GifView) rootView.findViewById(R.id.gif_view);
        loadingGifView.setGifResource(R.raw.load);

        layoutManager = new LinearLayoutManager(BaseYMTApp.getApp().getCurrentActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new VideoChannelSearchAdapter(BaseYMTApp.getApp().getCurrentActivity(),
                layoutManager,fragmentType);
        recyclerView.setAdapter(adapter);

        adapter.updateData(dataList);
        adapter.setFooterViewEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more only starts when no request is in flight and the last page was not
                // empty.
                if (isLoading || !hasMore)
                    return;
                // load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore) {
                    // Example: with itemCount 21 the next page is requested only when
                    // lastVisiblePosition is 20; a count of 0 or 1 never triggers a request.
                    int itemCount = adapter.getItemCount();
                    if (itemCount > 1 && hasMore) {
                        if ((lastVisiblePosition + 1) == adapter.getItemCount()) {
                            loadList(pageIndex, pageSize, true, loadMoreType, fragmentType);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // The footer is turned on by a downward scroll while more pages may exist and
                // turned off by handleListResponse once a page comes back empty.
                if (dy > 0 && hasMore) {
                    adapter.setFooterViewEnabled(true);
                }
            }
        });

        handler = new Handler();
        topSearchLayout = (LinearLayout) rootView.findViewById(R.id.ll_top_search);
        topSearchLayout.setOnClickListener(this);
        searchTextView = (TextView) rootView.findViewById(R.id.tv_search);
        searchTextView.setOnClickListener(this);
        backImageView = (ImageView) rootView.findViewById(R.id.iv_back);

        // Back button: same debounce and instrumentation pattern as onClick, then finishes the
        // host activity.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/VideoChannelSearchFragment$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                getHostActivity().finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    /**
     * Without arguments, fragmentType and url keep their current values.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            fragmentType = arguments.getString(FRAGMENT_TYPE_KEY);
            url = arguments.getString(URL_KEY);
        }
    }


    /**
     * The pageIndex parameter, not the field, goes into the request; load-more passes the field,
     * while fresh loads and refreshes pass 0.
     */
    final void loadList(int pageIndex, int pageSize, final boolean isLoadMore, final String function, final String position) {
        StatServiceUtil.trackEvent(new String[]{"DynamicList", "select", "getListData_" + isLoadMore, "function", function, "position", position});
        this.userId = UserInfoManager.getInstance().getUserId();
        // This guard runs before the network check, so overlapping scroll triggers produce at most
        // one request at a time. Refresh and visibility reloads clear isLoading first and supersede
        // a pending request.
        if (isLoading) {
            return;
        }

        // When NetUtil reports network type 0 and the views exist, no request is made: a toast is
        // shown and the refresh spinner is stopped 500 ms later, checked only when the delayed
        // task runs.
        if (NetUtil.getNetworkType(getHostActivity()) == 0 && refreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            isLoading = false;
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
        isLoading = true;
        // Captured so the callback can tell whether loadData or onRefresh ran after this request
        // went out.
        final int generation = requestGeneration;

        api.fetch(new UserInfoApi.VideoChannelSearchListRequest(pageIndex, pageSize), new IAPICallback<UserInfoApi.VideoChannelSearchListResponse>() {
            @Override
            public void receivedResponse(IAPIRequest taskRequest, DataResponse<UserInfoApi.VideoChannelSearchListResponse> taskResponse) {
            }

            @Override
            public void completedResponse(IAPIRequest taskRequest, DataResponse<UserInfoApi.VideoChannelSearchListResponse> taskResponse) {
                if (generation != requestGeneration) {
                    return;
                }
                // A null body or an error status resets isLoading and stops the spinner so later
                // loads can proceed; a stale generation returns without touching either.
                if (taskRequest instanceof UserInfoApi.VideoChannelSearchListRequest && taskResponse != null) {
                    UserInfoApi.VideoChannelSearchListResponse response = taskResponse.responseData;
                    if (response != null && !response.isStatusError()) {
                        handleListResponse(response, isLoadMore);

                        // After a successful page the host's red dot for this fragment's type is
                        // cleared, but only when the host is a VideoChannelActivity.
                        if (getHostActivity() != null && getHostActivity() instanceof VideoChannelActivity) {
                          ((VideoChannelActivity)getHostActivity()).cancleRedDot(position);
                        }
                    } else {
                        isLoading = false;
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        });

    }


    /**
     * Reached from loadList's callback with a non-error response; the progress dialog is dismissed
     * before any list work.
     */
    private void handleListResponse(IAPIResponse response, boolean isLoadMore) {
        UserInfoApi.VideoChannelSearchListResponse search_response = (UserInfoApi.VideoChannelSearchListResponse) response;
        List<TreasureListEntity> list = search_response.getResult();
        isLoading = false;
        if (getHostActivity() != null && getHostActivity() instanceof YmtPluginActivity) {
            ((YmtPluginActivity) getHostActivity()).dismissProgressDialog();
        }

        if (response.isStatusError()) {
            return;
        }
        // A fresh load or refresh replaces the list, and load-more appends. Because the field is 0
        // after a reset, a reply to page 0 always clears first.
        if (!isLoadMore || pageIndex == 0) {
            dataList.clear();
        }

        // Both the loading layout and the message text are hidden before deciding whether an empty
        // state is needed.
        emptyViewLayout.setVisibility(View.GONE);
        TextView emptyView = (TextView) rootView.findViewById(R.id.tv_empty_view);
        emptyView.setVisibility(View.GONE);

        // Only an empty first page shows the empty message; an empty later page keeps the existing
        // items and just ends paging.
        if (pageIndex == 0 && (list == null || list.size() == 0)) {
            emptyViewLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(Html.fromHtml("暂无最新动态"));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (list != null) {
            dataList.addAll(list);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Example: pages 0 and 1 return 20 items each and page 2 returns none; pageIndex ends at
        // 3, hasMore becomes false and the footer is turned off.
        this.pageIndex++;
        hasMore = list != null && list.size() > 0;
        if (adapter != null && !hasMore) {
            adapter.setFooterViewEnabled(false);
        }

        isLoading = false;
        refreshLayout.setRefreshing(false);


    }

    /**
     * Appends each entity that equals nothing already in dataList, recreating the list if it is
     * null; a null input is ignored. Each check scans the whole list, so cost grows with list size
     * times input size.
     */
    private void appendUniqueEntities(List<TreasureListEntity> treasureEntities) {
        if (treasureEntities == null) return;
        if( dataList ==  null){
            dataList =  new ArrayList<TreasureListEntity>();
        }
        for (TreasureListEntity treasureEntity : treasureEntities) {
            if (Collections.frequency(dataList, treasureEntity) < 1) {
                dataList.add(treasureEntity);
            }
        }
    }


    /**
     * The recyclerView check also implies the adapter exists, since bindViews creates both.
     */
    public void addHeader(View header) {
        if (header == null || null == recyclerView)
            return;
        adapter.addHeaderView(header);
        adapter.notifyDataSetChanged();
    }

    public void removeHeader(View header) {
        if (header == null || null == recyclerView)
            return;
        adapter.removeHeader(header);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each time the fragment becomes visible to the user, it reloads from page 0, superseding any
     * pending request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadData();
        }
    }


    @Override
    public void onRefresh() {
        this.pageIndex = 0;
        hasMore = true;
        requestGeneration++;
        isLoading = false;
        loadList(0, pageSize, false, refreshType, fragmentType);

    }

    /**
     * The int type is stored as its decimal string, e.g. 2 becomes "2"; no URL is set.
     */
    public static Bundle createArguments(int view_type) {
        Bundle arguments = new Bundle();
        arguments.putString(FRAGMENT_TYPE_KEY, String.valueOf(view_type));
        return arguments;
    }

    public static Bundle createArguments(String type,String url) {
        Bundle arguments = new Bundle();
        arguments.putString(FRAGMENT_TYPE_KEY, type);
        arguments.putString(URL_KEY, url);
        return arguments;
    }

    @Override
    public void onDestroy() {
        if (eventUnbinder != null && !eventUnbinder.isUnbind()) {
            eventUnbinder.unbind();
        }
        super.onDestroy();
        if (adapter != null) {
            adapter = null;
        }
    }


    /**
     * Only the first listener is kept, and later calls are ignored; it reaches the adapter only if
     * the adapter already exists when this is called.
     */
    public void setRefreshListener(VideoChannelListRefreshListener refreshListener) {
        if (this.refreshListener == null) {
            this.refreshListener = refreshListener;
            if (this.adapter != null) {
                this.adapter.setRefreshListener(refreshListener);
            }
        }
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelSearchFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.VideoChannelSearchFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelSearchFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelSearchFragment");
    }
}
