/*
 * Shows a user's treasure list in a two-column staggered grid with pull-to-refresh and paging on
 * scroll. onCreate inflates the layout and wires the views once, and onCreateView reads the URL
 * from the arguments and starts the first load. Scrolling to the last item while idle requests the
 * next page. loadData guards with the loading flag, checks the network and fetches one page for
 * the current user; good replies go to handleResponse, which fills the shared entries list,
 * advances page and sets hasNext and the footer. onRefresh resets page to 0 and reloads, replacing
 * the list.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.activity.MyTreasureListActivity;
import com.cyrotec.app.mass.user_auth.adapter.TreasureListRecyclerViewAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.view.SpacesItemDecoration;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.CommonEmptyView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@PageID("sub_treasure_list")
@PageName("我翻牌宝贝｜我发布宝贝")
@NBSInstrumented
public class TreasureListFragment extends YmtPluginFragment implements View.OnClickListener,
        SwipeRefreshLayoutWithHeaderView.OnRefreshListener {

    /**
     * Argument key written by getBundle and read in onCreateView.
     */
    static final String urlKey = "url";
    View rootView;
    String url;

    TreasureListRecyclerViewAdapter adapter;
    SwipeRefreshLayoutWithHeaderView refreshLayout;
    RecyclerView recyclerView;
    StaggeredGridLayoutManager layoutManager;// 网格布局管理器
    private Handler handler;
    CommonEmptyView emptyView;
    /**
     * The same list is given to the adapter in initViews, so handleResponse edits it in place and
     * then notifies the adapter rather than passing a new list.
     */
    private List<TreasureListEntity> entries = new ArrayList<>();
    /**
     * True from the moment a request is sent until its reply is handled or fails; loadData returns
     * early while it is set, so one page request runs at a time.
     */
    boolean loading = false;
    /**
     * Index of the next page to request: starts at 0, is reset to 0 by onRefresh, and goes up by
     * one after each handled reply.
     */
    int page = 0;
    int pageSize = 20;
    /**
     * Both positions are worked out in onScrolled from the grid's per-column positions;
     * lastVisiblePosition decides when the next page loads.
     */
    int firstVisiblePosition = 0;
    int lastVisiblePosition = 0;
    private long userId;

    public TreasureListFragment() {
        AppMethodBeat.i(12364);
        AppMethodBeat.o(12364);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(12370);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A click that comes too soon after the previous one is dropped before it is logged.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(12370);
            return;
        }
        LocalLog.log(v);
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(12370);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(12365);
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.TreasureListFragment", container);
        // rootView is built once in onCreate and returned again each time the view is recreated,
        // so it must be detached from its old parent before it is added to a new container.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);//如果是同一控件，先从父布局中移除
        }
        Bundle args = getArguments();
        // url is empty only before the first pass, so the first page loads once per fragment
        // instance, not each time the view is recreated.
        if (args != null && TextUtils.isEmpty(url)) {
            this.url = args.getString(urlKey);
            // Passing false makes handleResponse replace the list rather than append to it.
            loadData(page, pageSize, false);
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.TreasureListFragment");
        AppMethodBeat.o(12365);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(12366);
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Inflating here with a null parent means the views and the scroll listener exist before
        // onCreateView runs and survive view recreation.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_treasure_list_layout, null);
        initViews();
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
        AppMethodBeat.o(12366);
    }

    private void initViews() {
        AppMethodBeat.i(12367);
        //初始化下拉刷新组件
        refreshLayout = (SwipeRefreshLayoutWithHeaderView) rootView.findViewById(R.id.srlwhv_user_refrensh);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rl_list);
        // 设置布局管理器
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置item装饰器
        recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.px_1)));
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        adapter = new TreasureListRecyclerViewAdapter(getAttachActivity(), layoutManager);
        //数据加载
        adapter.setData(entries);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                AppMethodBeat.i(12288);
                super.onScrollStateChanged(recyclerView, newState);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // With 20 items, positions run 0 to 19; when scrolling stops and the furthest
                // visible item is 19, the next page is requested with true, so its items are
                // appended.
                if ((visibleItemCount > 0) && (newState == RecyclerView.SCROLL_STATE_IDLE) && (lastVisiblePosition == (totalItemCount - 1))) {
                    loadData(page, pageSize, true);
                }
                AppMethodBeat.o(12288);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                AppMethodBeat.i(12289);
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling toward the end shows the footer while more pages remain and asks the
                // host, cast to MyTreasureListActivity, to hide its button; scrolling back shows
                // the button again.
                if (dy > 0) {//向下滚动
                    if (hasNext) {
                        adapter.setShowFooter(true);
                    }
                    if (getAttachActivity() != null)
                        ((MyTreasureListActivity) getAttachActivity()).hideButton();
                } else if (dy < 0) {//向上滚动

                    if (getAttachActivity() != null)
                        ((MyTreasureListActivity) getAttachActivity()).showButton();
                }
                // Both arrays are sized once to the span count, here 2, and reused on each scroll
                // event.
                if (lastVisiblePositions == null) {
                    lastVisiblePositions = new int[layoutManager.getSpanCount()];
                }
                if (firstVisiblePositions == null) {
                    firstVisiblePositions = new int[layoutManager.getSpanCount()];
                }
                layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
                layoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                // Each column reports its own position; the largest last position and the smallest
                // first position cover the whole grid.
                lastVisiblePosition = findMaxPosition(lastVisiblePositions);// 找到可视的最后一个view，并获取其位置
                firstVisiblePosition = findMinPosition(firstVisiblePositions);
                AppMethodBeat.o(12289);
            }
        });

        emptyView = (CommonEmptyView) rootView.findViewById(R.id.list_empty);
        emptyView.setTitle("没有您要找的宝贝");
        emptyView.setImage(CommonEmptyView.EMPTY_IMAGE_DEFAULT);
        handler = new Handler();
        AppMethodBeat.o(12367);
    }

    boolean hasNext = true;
    @Nullable
    int[] lastVisiblePositions;
    @Nullable
    int[] firstVisiblePositions;

    final void loadData(final int pageNo, final int pageSize, final boolean isRefresh) {
        AppMethodBeat.i(12368);
        // The user id is read on each call, so a request uses whoever is signed in at that moment.
        userId = UserInfoManager.getInstance().getUid();
        if (loading) {
            //请求没有返回之前不重
            AppMethodBeat.o(12368);
            return;
        }
        // Offline, a toast is shown and the refresh spinner is stopped after 500 ms, while loading
        // stays false so a later call can retry.
        if (NetUtil.getNetworkType(PluginApp.getContext()) == 0 && refreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            loading = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(12096);
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    AppMethodBeat.o(12096);
                }
            }, 500);
            AppMethodBeat.o(12368);
            return;
        }
        loading = true;

        // Only the query part is removed from the URL; the paging values travel in the request
        // object.
        api.fetch(new UserInfoApi.GetTreasureListRequest(userId, pageNo, pageSize),
                stripQuery(url), new IAPICallback<UserInfoApi.GetTreasureListResponse>() {
                    @Override
                    public void receivedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {
                    }

                    @Override
                    public void completedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {
                        AppMethodBeat.i(31767);
                        // A null reply or an error status only clears loading and the spinner,
                        // leaving entries, page and hasNext unchanged, so the same page is asked
                        // for next time.
                        if (iapiRequest instanceof UserInfoApi.GetTreasureListRequest)  {
                            UserInfoApi.GetTreasureListResponse getTreasureListResponse = dataResponse != null ? (UserInfoApi.GetTreasureListResponse) dataResponse.responseData : null;
                            if (getTreasureListResponse == null || getTreasureListResponse.isStatusError()) {
                                loading = false;
                                refreshLayout.setRefreshing(false);
                            } else {
                                handleResponse(getTreasureListResponse, isRefresh);
                            }
                        }
                        AppMethodBeat.o(31767);
                    }
                });
        AppMethodBeat.o(12368);
    }

    final void handleResponse(IAPIResponse iapiResponse, boolean isRefresh) {
        AppMethodBeat.i(31793);
        UserInfoApi.GetTreasureListResponse response = (UserInfoApi.GetTreasureListResponse) iapiResponse;
        List<TreasureListEntity> data = response.result;
        loading = false;
        ((UserAuthActivity) getAttachActivity()).dismissProgressDialog();
        if (iapiResponse.isStatusError()) {
            AppMethodBeat.o(31793);
            return;
        }

        // The list is replaced when isRefresh is false or page is 0, and appended otherwise;
        // onRefresh calls with page 0 and false, scrolling calls with true and a later page.
        if (!isRefresh || page == 0) {
            entries.clear();
        }
        if (data != null && data.size() != 0) {
            entries.addAll(data);
        }
        // Shows the empty view when nothing is listed, and hides it otherwise.
        if (entries == null || entries.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // After the first reply page goes from 0 to 1, so the next scroll load asks for page 1.
        page++;
        // hasNext needs next to be 1 and the reply to carry items, so an empty page ends paging
        // even when next is 1, while the footer follows next alone.
        hasNext = (response.getNext() == 1);
        if (data == null || data.size() == 0) {
            hasNext = false;
        }
        if (adapter != null) {
            adapter.setShowFooter(response.getNext() == 1);
        }
        refreshLayout.setRefreshing(false);
        AppMethodBeat.o(31793);
    }


    /**
     * Expects a non-empty array; for column positions [7, 8] it returns 8.
     */
    private int findMaxPosition(int[] positions) {
        int max = positions[0];
        for (int p : positions) {
            if (p > max) {
                max = p;
            }
        }
        return max;
    }

    /**
     * For first positions [0, 1] it returns 0.
     */
    private int findMinPosition(int[] positions) {
        int min = positions[0];
        for (int p : positions) {
            if (p < min) {
                min = p;
            }
        }
        return min;
    }

    @Override
    public void onRefresh() {
        AppMethodBeat.i(12371);
        // A pull during a running request only stops the spinner; the running request is left to
        // finish.
        if (loading) {
            refreshLayout.setRefreshing(false);
            AppMethodBeat.o(12371);
            return;
        }
        page = 0;
        // hasNext is reset so that the footer can show again after a refresh.
        hasNext = true;
        loadData(page, pageSize, false);
        AppMethodBeat.o(12371);
    }

    /**
     * Splits on "?" and keeps the part before it, so "host/path?a=1" becomes "host/path"; split
     * yields an empty array only when the URL is made of "?" characters alone, and then the URL is
     * returned as it is.
     */
    private String stripQuery(String url) {
        AppMethodBeat.i(12372);
        String[] items = url.split("\\?");
        if (items.length == 0) {
            AppMethodBeat.o(12372);
            return url;
        }
        AppMethodBeat.o(12372);
        return items[0];
    }

    /**
     * Builds the arguments from which onCreateView reads the URL.
     */
    public static Bundle getBundle(String url) {
        AppMethodBeat.i(12373);
        Bundle bundle = new Bundle();
        bundle.putString(urlKey, url);
        AppMethodBeat.o(12373);
        return bundle;
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * onPause, onResume and onStart only wrap the superclass call in session and tracing hooks.
     */
    @Override
    public void onPause() {
        AppMethodBeat.i(12380);
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
        AppMethodBeat.o(12380);
    }


    @Override
    public void onResume() {
        AppMethodBeat.i(12379);
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.TreasureListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.TreasureListFragment");
        AppMethodBeat.o(12379);
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(12378);
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.TreasureListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.TreasureListFragment");
        AppMethodBeat.o(12378);
    }

}
