/*
 * Shows one video channel as a paged two-column staggered grid, with pull-to-refresh, a load-more
 * footer, a timed notice banner, and autoplay of a fully visible video on Wi-Fi in the "hot"
 * channel. Views are built once in initViews and reused on later onCreateView calls, and the
 * channel type and title come from the arguments made by createArguments. requestPage sends a list
 * request guarded by isLoading. Its callback applies the data through handleListResult, which
 * replaces or appends items and advances pageIndex. A delayed runnable then recomputes the visible
 * range for playVisibleVideo, and onPayCallback reloads the first page after a successful payment.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.LiveChannelActivity;
import com.cyrotec.app.mass.user_auth.adapter.VideoChannelListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.linstener.VideoChannelListRefreshListener;
import com.cyrotec.app.mass.user_auth.view.VideoChannelDownLoadView;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.view.TitleBar;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AutoLoadMoreListView;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@PageInfo(business = "jishi", owner = "王小明", pageName = "内容-小视频频道", pageSubtitle = "")
public class VideoChannelNormalFragment extends YmtPluginFragment implements View.OnClickListener, AutoLoadMoreListView.OnLoadMoreListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {

    public static final int VIDEO_CHANNEL_REQUEST_CODE = 1998;
    public static String FRAGMENT_TYPE_KEY = "fragment_type";
    public static String FRAGMENT_TITLE_KEY = "fragment_title";
    /**
     * Static, so every instance shares it. readArguments overwrites it and initViews puts it on
     * the title bar.
     */
    public static String pageTitle;
    private static String URL_KEY = "url";
    TextView noticeView;
    VideoChannelDownLoadView playingView;
    public NBSTraceUnit _nbs_trace;
    private View rootView;
    SwipeRefreshLayoutWithHeaderView refreshLayout;
    RecyclerView recyclerView;
    VideoChannelListAdapter adapter;
    private TextView emptyView;
    private LinearLayout emptyLayout;
    private GifView loadingView;
    private List<TreasureListEntity> items = new ArrayList<>();
    /**
     * Set by requestPage and cleared by handleListResult or by the callback's error branch. While
     * it is true, requestPage ignores every new call.
     */
    boolean isLoading = false;
    /**
     * Holds the next page to request: the callback sets it to the page that was requested, and
     * handleListResult then adds one.
     */
    int pageIndex = 0;//分页加载时的页码
    int pageSize = 20;
    /**
     * Becomes false when a page returns no items, which stops scroll-triggered loading and hides
     * the footer. onRefresh sets it back to true.
     */
    boolean hasMore = true;//是否有下一页数据
    private String loadType = "load";
    private String refreshType = "refresh";
    String loadMoreType = "load_more";
    int firstVisiblePosition = 0;
    int lastVisiblePosition = 0;

    private Handler handler;
    StaggeredGridLayoutManager layoutManager;
    private UnBinder eventUnBinder;
    private VideoChannelListRefreshListener refreshListener;
    String channelType;
    int visibleItemCount;// 当前可见的条目数
    int[] lastVisiblePositions;
    int[] firstVisiblePositions;

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/fragment/VideoChannelNormalFragment");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // The returned UnBinder is kept so that onDestroy and onDetach can end the event
        // subscriptions.
        eventUnBinder = RxEvents.getInstance().binding(this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelNormalFragment", container);
        // rootView survives view recreation. The first call inflates it from the plugin
        // application context and wires it up. Later calls detach it from its old parent, because
        // a view can have only one parent when it is returned again.
        if (rootView == null) {
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.fragment_video_channel_normal_layout, container, false);

            initViews(rootView);

        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }


        View fragmentView = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelNormalFragment");
        return fragmentView;
    }

    /**
     * 加载第一页数据
     */
    public void loadFirstPage() {
        // Page 0 goes with isLoadMore false, so handleListResult replaces the list instead of
        // appending.
        requestPage(0, pageSize, false, loadType, channelType != null ? channelType : "");
    }


    public void initViews(View rootView) {
        // Arguments are read first because channelType is passed to the adapter and pageTitle is
        // set on the title bar below.
        readArguments();
        refreshLayout = (SwipeRefreshLayoutWithHeaderView) rootView.findViewById(R.id.srlwhv_user_business_list_refrensh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.lv_user_business_list);
        refreshLayout.setOnRefreshListener(this);


        emptyView = (TextView) rootView.findViewById(R.id.tv_empty_view);
        emptyView.setText(Html.fromHtml("正在加载最新动态"));
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty_view);
        loadingView = (GifView) rootView.findViewById(R.id.gif_view);
        loadingView.setGifResource(R.raw.load);
        // Two vertical columns. This span count also sizes the position arrays that the scroll
        // code fills.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new VideoChannelListAdapter(getPluginActivity(), layoutManager, channelType != null ? channelType : "");
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            adapter.setData(items);
            adapter.setShowFooter(false);
        }
        recyclerView.addOnScrollListener(new VideoChannelNormalFragment$1(this));


        // Handler() takes the looper of the calling thread, here the UI thread running
        // onCreateView. It posts the spinner-stop and notice-hide runnables.
        handler = new Handler();
        TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.tb_common_titlebar);
        titleBar.setTitleText(pageTitle);
        titleBar.getBackView().setOnClickListener(new VideoChannelNormalFragment$2(this));
        noticeView = (TextView) rootView.findViewById(R.id.tv_list_notice);


    }


    /**
     * Returns the largest entry, for example 9 for {7, 9}. The array must be non-empty or array[0]
     * throws. It merges the per-column last positions.
     */
    int findMaxValue(int[] array) {
        int max = array[0];
        for (int i : array) {
            if (i > max)
                max = i;
        }
        return max;
    }

    /**
     * Returns the smallest entry, for example 3 for {4, 3}. It merges the per-column first
     * positions and has the same non-empty precondition.
     */
    int findMinValue(int[] array) {
        int min = array[0];
        for (int i : array) {
            if (i < min)
                min = i;
        }
        return min;
    }


    //读取参数
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key leaves these null. Callers then pass an empty channel name, and
            // autoplay stays off.
            channelType = arguments.getString(FRAGMENT_TYPE_KEY);
            pageTitle = arguments.getString(FRAGMENT_TITLE_KEY);
        }
    }

    /**
     * @param pageIndex 页码
     * @param pageSize  页大小
     * @param isLoadMore 是否为加载更多
     */
    final void requestPage(int pageIndex, int pageSize, boolean isLoadMore, String type, String pageName) {
        if (isLoading) {
            return;
        }
        // Network type 0 is treated as offline: a toast is shown and the spinner is stopped half a
        // second later through the handler.
        if ((NetUtil.getNetType(getPluginActivity()) == 0) && refreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            isLoading = false;
            if (handler != null) {
                handler.postDelayed(new VideoChannelNormalFragment$3(this), 500);
            }
            return;
        }
        isLoading = true;
        // The request carries the pageIndex argument, which the callback also stores in the field
        // on success. pageName also becomes the red-dot key.
        api.fetch(new UserInfoApi.GetVideoChannelListRequest(pageIndex, pageName), new VideoChannelNormalFragment$4(this, pageIndex, isLoadMore, pageName));

    }

    /**
     * Applies one page. When isLoadMore is false or pageIndex is 0 it replaces the list, otherwise
     * it appends; then it advances pageIndex and sets hasMore from whether the page had items. For
     * example, a load-more of page 2 with 20 items appends them, pageIndex becomes 3 and hasMore
     * stays true. An empty later page keeps the current items and hides the footer.
     */
    void handleListResult(List<TreasureListEntity> results, boolean isLoadMore) {
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (getPluginActivity() != null) {
            ((YmtPluginActivity) getPluginActivity()).dismissProgressDialog();
        }
        if (!isLoadMore || pageIndex == 0) {//如果是刷新 或第一页需要重置列表
            items.clear();
        }
        emptyView.setVisibility(View.GONE);
        // The "no content" text appears only when the first page comes back empty.
        if (pageIndex == 0 && (results == null || results.size() == 0)) {
            emptyView.setText(Html.fromHtml("暂无内容"));
            emptyView.setVisibility(View.VISIBLE);
        }

        if (results != null)
            items.addAll(results);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        pageIndex++;

        hasMore = (results != null && results.size() > 0) ? true : false;
        if (adapter != null && !hasMore) {
            adapter.setShowFooter(false);

        }
        refreshLayout.setRefreshing(false);
        // Clearing the flag last lets requestPage accept the next load.
        isLoading = false;

    }

    //集合去重
    public static void removeDuplicates(List list) {
        // Keeps the first occurrence of each element, judged by equals and hashCode, preserves
        // order, and rewrites the given list in place. For example, [a, b, a, c] becomes [a, b,
        // c].
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
    }


    /**
     * 为框架添加头
     *
     * @param view
     */
    public void addHeaderView(View view) {
        // Does nothing for a null view or before initViews has created the list.
        if (view == null || recyclerView == null) {
            return;
        }
        if (adapter != null) {
            adapter.addExtraView(view);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 为框架添加脚
     *
     * @param view
     */

    public void addFooterView(View view) {
        if (view == null || recyclerView == null) {
            return;
        }
        if (adapter != null) {
            adapter.addExtraView(view);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty message hides the banner, and an already visible banner is left alone, so only one
     * hide runnable is pending per showing. Otherwise the text slides down from one view height
     * above over 500 ms and is hidden two seconds later.
     */
    void showNotice(String message) {
        if (TextUtils.isEmpty(message)) {
            noticeView.setVisibility(View.GONE);
            return;
        }
        if (noticeView.getVisibility() == View.VISIBLE) //如果已经出于展示状态。不应该重复展示。
            return;

        noticeView.setText(message);
        noticeView.setVisibility(View.VISIBLE);

        Animation showNotice = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        showNotice.setDuration(500);
        noticeView.setAnimation(showNotice);
        if (handler != null) {
            handler.postDelayed(new VideoChannelNormalFragment$5(this), 2000);
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible with its views created, it shows the loading layout
        // and reloads page 0.
        if (isVisibleToUser && emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            loadFirstPage();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (recyclerView != null && layoutManager != null) {
                // The visible-range refresh and autoplay run 500 ms later, through the list's own
                // message queue.
                recyclerView.postDelayed(new VideoChannelNormalFragment$6(this), 500);
            }
        }
    }


    @Override
    public void onLoadMore() {
        // Requests the page held in pageIndex, which handleListResult has already advanced, and
        // asks for the result to be appended.
        requestPage(pageIndex, pageSize, true, loadMoreType, channelType != null ? channelType : "");
    }

    @Override
    public void onRefresh() {
        // Resets paging so the refreshed result is handled as page 0.
        pageIndex = 0;
        // Resetting hasMore lets scroll loading work again after an earlier empty page.
        hasMore = true;
        requestPage(0, pageSize, false, refreshType, channelType != null ? channelType : "");
    }

    public static Bundle createArguments(int fragmentType) {
        Bundle extras = new Bundle();
        // The int is stored as a string because readArguments reads this key with getString.
        extras.putString(FRAGMENT_TYPE_KEY, String.valueOf(fragmentType));
        return extras;
    }

    public static Bundle createArguments(String fragmentType, String url) {
        Bundle extras = new Bundle();
        extras.putString(FRAGMENT_TYPE_KEY, fragmentType);
        extras.putString(URL_KEY, url);
        return extras;
    }

    public static Bundle createArguments(String fragmentType, String url, String fragmentTitle) {
        Bundle extras = new Bundle();
        extras.putString(FRAGMENT_TYPE_KEY, fragmentType);
        extras.putString(URL_KEY, url);
        // Only this overload supplies the title that readArguments copies into pageTitle.
        extras.putString(FRAGMENT_TITLE_KEY, fragmentTitle);
        return extras;
    }

    @Override
    public void onDestroy() {
        // The isUnbind check makes the matching release in onDetach a no-op after this one has
        // run.
        if (eventUnBinder != null && !eventUnBinder.isUnbind()) {
            eventUnBinder.unbind();
        }
        super.onDestroy();
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (eventUnBinder != null && !eventUnBinder.isUnbind()) {
            eventUnBinder.unbind();
        }
        super.onDestroy();
        if (adapter != null) {
            adapter = null;
        }
        releaseAllVideos();
    }

    public void onPayCallback(Boolean isPayed) {
        // The reload happens only for a successful payment while the host is a LiveChannelActivity
        // whose current channel name equals channelType. The first page then replaces the list.
        if (isPayed && getPluginActivity() != null) {
            if (getPluginActivity() instanceof LiveChannelActivity) {
                if (channelType != null && !TextUtils.isEmpty(channelType)) {
                    if (((LiveChannelActivity) getPluginActivity()).getCurrentChannelName() != null && ((LiveChannelActivity) getPluginActivity()).getCurrentChannelName().equals(channelType)) {
                        requestPage(0, pageSize, false, loadType, channelType != null ? channelType : "");
                    }
                }
            }
        }
    }

    // 返回 url 中 ? 之后的参数部分，没有则返回 null
    private String getUrlParams(String url) {
        // For example, "a/b?x=1" splits into "a/b" and "x=1". Any text after a second '?' is
        // dropped, because only parts[1] is returned.
        String[] parts = url.split("\\?");
        if (parts.length == 1) {
            return null;
        }
        return parts[1];
    }

    // 返回 url 中 ? 之前的部分
    private String getUrlPath(String url) {
        // For example, "a/b?x=1" gives "a/b", and a url without '?' comes back whole.
        return url.split("\\?")[0];
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }

    public void replaceItems(List<TreasureListEntity> items1) {
        // Null or empty input leaves the current items untouched. Otherwise the list is replaced
        // as a non-append result, and pageIndex goes up by one from its current value.
        if (items1 != null && items1.size() > 0) {
            items.clear();
            handleListResult(items1, false);
        }
    }


    public List<TreasureListEntity> getItems() {
        return items;
    }


    public void setRefreshListener(VideoChannelListRefreshListener refreshListener) {
        // Only the first listener is kept and later calls are ignored. It reaches the adapter only
        // if the adapter already exists.
        if (this.refreshListener == null) {
            this.refreshListener = refreshListener;
            if (adapter != null) {
                adapter.setRefreshListener(refreshListener);
            }
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * 回收所有的视频
     */
    private void releaseAllVideos() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Walks the attached child views and releases each one that is a VideoChannelDownLoadView.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            if (layoutManager != null && layoutManager.getChildAt(i) != null) {
                if (layoutManager.getChildAt(i) instanceof VideoChannelDownLoadView && layoutManager.getChildAt(i) instanceof VideoChannelDownLoadView) {
                    VideoChannelDownLoadView holder = (VideoChannelDownLoadView) layoutManager.getChildAt(i);
                    holder.releaseVideo();
                }
            }
        }

    }

    /**
     * 播放当前可见视频
     */
    public void playVisibleVideo() {
        if(recyclerView == null){
            return;
        }
        if(channelType == null || !channelType.equals("hot")){
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Checks the first visibleItemCount children. The first fully visible video starts when on
        // Wi-Fi, and that ends the scan.
        for (int i = 0; i < visibleItemCount; i++) {//遍历所有可见的视图布局
            if (layoutManager != null && layoutManager.getChildAt(i) != null) {
                if (layoutManager.getChildAt(i) instanceof VideoChannelDownLoadView) {


                    VideoChannelDownLoadView holder = (VideoChannelDownLoadView) layoutManager.getChildAt(i);
                    RelativeLayout relativeLayout = holder.videoContainer;//找到播放的容器
                    if (relativeLayout == null) {
                        continue;
                    }
                    Rect rect = new Rect();
                    relativeLayout.getLocalVisibleRect(rect);
                    int videoheight = relativeLayout.getHeight();
                    // Fully visible means the local visible rect spans the whole container height,
                    // for example top 0 and bottom 300 for a 300 px container. Partly hidden
                    // videos are released.
                    if (rect.top == 0 && rect.bottom == videoheight) {//说明视频显示的高度是全屏
                        if (NetUtil.isWifi()) {//如果当前时wifi
                            // Remembered so that the scroll listener can release it and
                            // resumePlayingVideo can restart it.
                            playingView = (VideoChannelDownLoadView) layoutManager.getChildAt(i);
                            holder.start(); //开启播放
                            return;
                        }
                    } else {
                        holder.releaseVideo();

                    }
                }
            }
        }
    }

    public void resumePlayingVideo() {
        // Restarts the last video chosen by playVisibleVideo, if there is one.
        if (playingView != null) {
            playingView.start();
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelNormalFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.VideoChannelNormalFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelNormalFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelNormalFragment");
    }
}
