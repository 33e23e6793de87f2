/*
 * Shows search results for short videos and lets the user watch them and read or post comments.
 * The query is paged from the server into a two-column staggered grid backed by treasures. Each
 * result that has a playable URL also gets a full-screen page in a vertical ViewPager, and
 * fragments and treasureList are kept in the same order. A grid tap arrives through onListRefresh
 * and opens that pager at the matching index; currentIndex then selects the video used by
 * comments, detail refresh and playback reports. onResume starts the first fetch, and the event
 * binder forwards show-comment and dismiss-loading bus events to showComment and dismissLoading.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.MyFragmentStatePagerAdapter;
import com.cyrotec.app.mass.user_auth.adapter.TreasureDetailCommentAdapter;
import com.cyrotec.app.mass.user_auth.adapter.VideoChannelListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.fragment.JcVideoFragment;
import com.cyrotec.app.mass.user_auth.fragment.TreasureViewPagerFragment;
import com.cyrotec.app.mass.user_auth.linstener.VideoChannelListRefreshListener;
import com.cyrotec.app.mass.user_auth.view.TreasureSendCommentDialog;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 小视频搜索结果页面
 */
@PageName("小视频搜索结果页")
@PageID("page_video_channel_result_list")
public class VideoSearchResultListActivity extends UserAuthActivity implements View.OnClickListener, View.OnLayoutChangeListener, ViewPager.OnPageChangeListener, VideoChannelListRefreshListener, TreasureSendCommentDialog.OnTextSendListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {
    /**
     * The event binder subscribes with its own literal of this text, so renaming this constant
     * alone does not change which events reach dismissLoading.
     */
    private static final String actionDismissLoading = "action_dismiss_loading";
    private static final String queryKey = "query";
    /**
     * Intent extra holding the id of the starting item. onCreate reads it once and substitutes "0"
     * when it is missing, so Long.parseLong can still run.
     */
    public static String dynamicIdKey = "dynamic_id";
    public static final String actionShowComment = "action_show_comment";
    public NBSTraceUnit traceUnit;
    public String time;
    public String content;
    /**
     * buyCall, isBuyout and isBuy are filled by applyTreasureDetail from the latest detail
     * response for the current video.
     */
    public QuickBuyEntity buyCall;
    String videoUrlKey = "v_url";
    String preUrlKey = "p_url";
    /**
     * Blocks overlapping fetchTreasureDetail calls. It is set before the request and cleared in
     * handleResponse.
     */
    boolean detailRequesting;
    int isBuyout, isBuy;
    String extraText;
    /**
     * Re-read from PhoneNumberManager in onResume and onActivityResult, because login state can
     * change while another screen is open.
     */
    boolean phoneBound;
    TreasureSendCommentDialog commentDialog;
    ListView commentList;
    TextView commentCountView;
    private VerticalViewPager viewPager;
    private GifView loadingGif;
    private TextView publishButton;
    private GestureDetector gestureDetector;

    RelativeLayout treasureLayout;

    private ImageView closeCommentButton;
    EditText commentInput;
    RelativeLayout commentRoot, sendCommentLayout;
    ImageView praiseHeart;
    /**
     * Set in initChannelViews to one third of the display height, not half. onLayoutChange uses it
     * as its threshold.
     */
    int halfScreenHeight = 0;
    TreasureDetailCommentAdapter commentAdapter;
    /**
     * The same list object is passed to commentAdapter, so adding to it in place and then
     * notifying the adapter is enough to update the ListView.
     */
    ArrayList<BusinessCircleCommentEntity> comments = new ArrayList<>();
    View footerView, noMoreView, commentHeader;
    /**
     * Shared page size for both the video search and the comment list. handleCommentList treats
     * any comment page shorter than this as the last one.
     */
    int pageSize = 20;

    /**
     * Written by video paging (appendTreasureList, onRefresh). Comment paging (getDynamicList,
     * handleCommentList) uses commentHasMore instead.
     */
    boolean hasMore = true; // 是否有更多动态，默认为是
    /**
     * Lets the comment list's scroll listener request the next page. getDynamicList resets it to
     * true on a refresh, and handleCommentList sets it false on a short, empty or failed page.
     */
    boolean commentHasMore = true;
    /**
     * Keeps getDynamicList to one request at a time. The response handler clears it.
     */
    boolean loading = false; //是否在从服务器加载，默认为否
    /**
     * Null means a top-level comment on the video. A row tap sets it, and it is cleared after a
     * successful send or when the dialog closes with the input empty.
     */
    BusinessCircleCommentEntity replyTarget; //要回复的目标
    private String dynamicId;
    /**
     * onCreate overwrites this default with the intent extra. It is sent with the detail request.
     */
    private String listType = "default_list";

    private String sourceListKey = "source_list";
    private String query;

    /**
     * One pager page per result with a video URL. appendTreasureList adds the matching entity to
     * treasureList at the same index. treasures keeps every result, including ones without video,
     * and backs the grid.
     */
    List<Fragment> fragments = new ArrayList<>();
    private List<TreasureListEntity> treasures = new ArrayList<>();
    List<TreasureListEntity> treasureList = new ArrayList<>();
    /**
     * checkTime, treasureId and customerId describe the current video and are refreshed by
     * updateCommentInfo. treasureId keys both the comment list request and the comment post.
     */
    public int checkTime;
    public long treasureId;
    public long customerId;
    private MyFragmentStatePagerAdapter pagerAdapter;

    RelativeLayout commentsLayout;
    View gradientLine;

    int commentCount;
    /**
     * resultCodeCancel is the code the search-bar buttons pass to setResult before finishing.
     */
    private int resultCodeBack = 1111;
    private int resultCodeCancel = 2222;

    //视频列表
    private RecyclerView videoRecyclerView;
    /**
     * Counts video pages fetched and is passed as the page argument, so the first next-page
     * request asks for page 1. Zero makes the next response replace the lists instead of
     * appending.
     */
    private int loadedCount; // 已加载次数
    private boolean fragmentsReady = true;
    private boolean noMoreTreasure = true;
    /**
     * Index into fragments and treasureList for the visible pager page. onPageSelected and
     * onListRefresh set it, and indexOf can make it -1.
     */
    int currentIndex = 1;
    VideoChannelListAdapter videoAdapter;
    SwipeRefreshLayoutWithHeaderView refreshLayout;
    /**
     * Makes onResume run the initial search only on the first resume.
     */
    private boolean firstLoad = true;
    /**
     * When true, the next showComment reloads comments from offset 0. Opening or changing a video
     * sets it, and a comment-list response clears it.
     */
    boolean autoRefresh = true;

    private LinearLayout emptyView;
    private GifView emptyGif;
    StaggeredGridLayoutManager layoutManager;
    /**
     * Keeps fetchVideoList to one request at a time. It also stops the grid's scroll-to-bottom
     * check while a page is loading.
     */
    boolean fetching = false;
    /**
     * Per-span position buffers. onScrolled allocates them lazily with the layout manager's span
     * count, which is two here.
     */
    int lastPositions[];
    int firstPositions[];
    /**
     * Largest last-visible adapter position across both spans. It equals itemCount - 1 when the
     * grid's bottom is on screen.
     */
    int lastVisiblePosition = 0;
    int lastFirstPosition = 0;  // 第一个可见item的position


    /**
     * Given to the grid adapter and matched in onListRefresh, so only this screen's grid opens the
     * full-screen pager.
     */
    private String searchListType = "search_list";//小视频搜索页的标识
    /**
     * True while the full-screen pager layout is open. onResume only resumes the video and
     * refreshes its detail in that case.
     */
    private boolean fragmentVisible = false;//treasureLayout大详情页是否可见

    /**
     * firstVisibleItem + visibleItemCount from the comment ListView. It counts the header and
     * footer rows as well as comments.
     */
    int lastVisibleIndex;//  评论列表最后可见item
    /**
     * Offset of the next comment page. A refresh resets it to 0, and each successful page advances
     * it by pageSize.
     */
    private int commentOffset; // 评论的偏移量
    private int unusedSpanCount = 5;
    private int unusedSpanFlag;
    private TextView titleBarBack;
    private TextView searchInput;
    private ImageView searchClearButton;
    private Button cancelButton;
    private ImageView videoBackButton;

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A fast repeat click on the same view leaves early. Every early return must call
        // onClickEventExit to match the onClickEventEnter above.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/VideoSearchResultListActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                // Reports the play status of the current video before the screen closes.
                stopCurrentPlayback();
                finish();
                break;
            case R.id.tv_publish:
                // A second tap within 500 ms is dropped, so one comment is not posted twice.
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Input that is empty after trimming sends nothing. The trimmed text is what gets
                // posted.
                if (commentInput != null && !TextUtils.isEmpty(commentInput.getText().toString().trim())) {
                    sendComment(commentInput.getText().toString().trim());
                }
                break;
            case R.id.et_comment:
                // Tapping the inline input opens the full-width dialog only while the comment
                // panel is showing.
                if (commentsLayout.getVisibility() == View.VISIBLE) {
                    showCommentInput();
                }
                break;
            case R.id.iv_close_commen:
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                commentsLayout.setVisibility(View.GONE);
                sendCommentLayout.setVisibility(View.GONE);
                gradientLine.setVisibility(View.GONE);
                break;
            case R.id.iv_video:
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                StatServiceUtil.trackEvent("video_search", "function", "video_shoot");
                // Opens the media picker for video only: recordings of 10 to 30 seconds, one file,
                // and no byte limit (Integer.MAX_VALUE).
                PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder()
                        .setSource("xunbao").setAllow_gallery(true).setHas_pic(false)
                        .setHas_video(true).setMax_file_byte(Integer.MAX_VALUE).setMin_record_time(10)
                        .setMax_record_time(30).setTarget_url("publish_treasure")
                        .setLimit_size(1).setAdd_bgm(true).setAdd_gif(true).setLeft_size(1));
                overridePendingTransition(com.cyrotec.app.R.anim.activity_transition_left_in, com.cyrotec.app.R.anim.activity_transition_right_out);
                break;
            case R.id.iv_video_back:
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Closes the full-screen pager. The current video is paused and all players are
                // released first. The comment panel is hidden only when both it and the send bar
                // are visible.
                releaseCurrentVideo();
                fragmentVisible = false;
                treasureLayout.setVisibility(View.GONE);
                if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
                    sendCommentLayout.setVisibility(View.GONE);
                    commentsLayout.setVisibility(View.GONE);
                    gradientLine.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_title_bar_back:
                // Returns resultCodeCancel with extra "result" 0 to the caller, then finishes.
                Intent intent = new Intent();
                intent.putExtra("result", 0);
                setResult(resultCodeCancel, intent);
                finish();
            case R.id.tv_common_search_input:
                Intent intent1 = new Intent();
                intent1.putExtra("result", 0);
                setResult(resultCodeCancel, intent1);
                finish();
                break;
            case R.id.bt_cancel_button:
                Intent intent2 = new Intent();
                intent2.putExtra("result", 0);
                setResult(resultCodeCancel, intent2);
                finish();
                break;
            // The clear button finishes without setting a result.
            case R.id.iv_common_search_clear:
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_video_search_result_layout);
        dynamicId = getIntent().getStringExtra(dynamicIdKey);
        // A missing or empty id becomes "0". That value also makes fetchTreasureDetail return
        // without requesting.
        if (TextUtils.isEmpty(dynamicId)) {
            dynamicId = "0";
        }
        // If the id is not numeric, the activity finishes with listType left at "default_list" and
        // query left null. initChannelViews still runs afterwards.
        try {
            treasureId = Long.parseLong(dynamicId);
            listType = getIntent().getStringExtra(sourceListKey);
            query = getIntent().getStringExtra(queryKey);
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoSearchResultListActivity");
            e.printStackTrace();
            finish();
        }
        initChannelViews();
        NBSAppInstrumentation.activityCreateEndIns();

    }

    private void initChannelViews() {
        commentInput = (EditText) findViewById(R.id.et_comment);
        commentInput.setOnClickListener(this);
        // Gaining focus opens the comment dialog while the panel is visible. The call returns
        // early when isQuickDoubleClick(500) reports a repeat.
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    return;
                }
                if (hasFocus && commentsLayout.getVisibility() == View.VISIBLE) {
                    showCommentInput();
                }
            }
        });
        commentRoot = (RelativeLayout) findViewById(R.id.rl_comment);
        sendCommentLayout = (RelativeLayout) findViewById(R.id.rl_send_comment);
        sendCommentLayout.setOnClickListener(this);
        // For example, a 1920-pixel-high display gives 640.
        halfScreenHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
        praiseHeart = (ImageView) findViewById(R.id.iv_praise_heart);
        praiseHeart.setVisibility(View.GONE);

        commentList = (ListView) findViewById(R.id.list_comment);
        // The loading footer is added before setAdapter. handleCommentList later swaps it for the
        // no-more-comments view.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_footer, null);
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        commentList.addFooterView(footerView);

        noMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_more_comment, null);
        TextView noMoreCommentView = (TextView) noMoreView.findViewById(R.id.tv_no_more);
        noMoreView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        noMoreCommentView.setOnClickListener(this);

        // The adapter shares the comments list. It is built with the treasureId taken from the
        // intent.
        commentAdapter = new TreasureDetailCommentAdapter(this, comments, String.valueOf(treasureId));
        commentList.setFastScrollEnabled(false);
        commentList.setVerticalScrollBarEnabled(false);
        commentList.setAdapter(commentAdapter);

        // 滑动到评论列表底部时加载更多评论
        commentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Asks for the next page when scrolling changes state with the last visible row at
                // or past the adapter's count. For example, 20 comments plus header and footer
                // give lastVisibleIndex 22, and 22 ≥ 20 passes. The loading flag in getDynamicList
                // drops repeats.
                if (commentAdapter.getCount() > 0 && lastVisibleIndex >= commentAdapter.getCount() && commentHasMore) {
                    getDynamicList(true);
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleIndex = firstVisibleItem + visibleItemCount;
            }
        });

        commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                if (XClickUtil.isFastDoubleClick()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                OnSingleClickListenerUtil.isQuickDoubleClick(500);
                // Position 0 is the header that getDynamicList adds, and positions past the list
                // are footer rows; both are ignored. Row p maps to comments.get(p - 1).
                if (position == 0 || position - 1 > comments.size() - 1) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                // A comment written by the logged-in user cannot be replied to.
                if (comments.get(position - 1).from_customer_id == UserInfoManager.getInstance().getCustomerId()) {
                    ToastUtil.show("不能给自己评论哦");
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                // The hint is set on both the inline input and the dialog, so whichever one sends
                // the text shows who is being replied to.
                replyTarget = comments.get(position - 1);
                commentInput.setHint("回复@" + replyTarget.from_customer_name);
                if (commentDialog != null) {
                    commentDialog.setHint("回复@" + replyTarget.from_customer_name);
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        commentCountView = (TextView) findViewById(R.id.tv_commen_num);
        closeCommentButton = (ImageView) findViewById(R.id.iv_close_commen);
        closeCommentButton.setOnClickListener(this);
        commentsLayout = (RelativeLayout) findViewById(R.id.ll_comments);
        commentsLayout.setOnClickListener(this);
        gradientLine = findViewById(R.id.gradient_line);

        // Receives every touch from dispatchTouchEvent. It handles tap-to-pause,
        // tap-to-close-comments and double-tap praise.
        gestureDetector = new GestureDetector(this, gestureListener);

        viewPager = (VerticalViewPager) findViewById(R.id.video_view_pager);
        // Keeps one neighbouring page on each side of the visible one.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(this);
        treasureLayout = (RelativeLayout) findViewById(R.id.rl_treasure);
        treasureLayout.setOnClickListener(this);

        observeLayoutChange(commentsLayout);

        publishButton = (TextView) findViewById(R.id.tv_publish);
        publishButton.setOnClickListener(this);

        //评论弹窗
        commentDialog = new TreasureSendCommentDialog(this, R.style.InputDialog);
        commentDialog.setOnTextSendListener(VideoSearchResultListActivity.this);

        loadingGif = findViewById(R.id.loading_gif);
        loadingGif.setGifResource(R.raw.video_loadding);
        refreshLayout = findViewById(R.id.srlwhv_user_business_list_refrensh);
        videoRecyclerView = (RecyclerView) findViewById(R.id.lv_user_business_list);
        refreshLayout.setOnRefreshListener(this);
        ((TextView) findViewById(R.id.tv_empty_view)).setText(Html.fromHtml("正在加载最新动态"));
        emptyView = (LinearLayout) findViewById(R.id.ll_empty_view);
        emptyGif = findViewById(R.id.gif_view);
        emptyGif.setGifResource(R.raw.load);

        // Two spans. The span count sizes the position arrays used in onScrolled.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videoRecyclerView.setHasFixedSize(true);
        videoRecyclerView.setLayoutManager(layoutManager);
        videoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // setData hands over the treasures list itself, so appendTreasureList's changes show after
        // notifyDataSetChanged.
        videoAdapter = new VideoChannelListAdapter(this, layoutManager, searchListType);
        videoRecyclerView.setAdapter(videoAdapter);
        if (treasures == null) {
            treasures = new ArrayList<>();
        }
        videoAdapter.setData(treasures);
        videoAdapter.setShowFooter(false);
        videoAdapter.setRefreshListener(this);
        videoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll events are ignored while a page is loading.
                if (fetching) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int childCount = layoutManager.getChildCount();
                    int itemCount = layoutManager.getItemCount();
                    // 到底部了自动加载下一页
                    if (childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition == itemCount - 1) {
                        fetchVideoList(loadedCount, pageSize, true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The loading footer appears on a downward scroll while more pages are expected.
                // appendTreasureList hides it after an empty page.
                if (dy > 0 && hasMore) {
                    videoAdapter.setShowFooter(true);
                }
                if (lastPositions == null) {
                    lastPositions = new int[layoutManager.getSpanCount()];
                }
                if (firstPositions == null) {
                    firstPositions = new int[layoutManager.getSpanCount()];
                }
                layoutManager.findFirstVisibleItemPositions(firstPositions);
                layoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisiblePosition = findMaxValue(lastPositions);
                lastFirstPosition = findMinValue(firstPositions);
            }
        });
        videoBackButton = findViewById(R.id.iv_video_back);
        videoBackButton.setOnClickListener(this);
        findViewById(R.id.iv_video).setOnClickListener(this);
        titleBarBack = findViewById(R.id.tv_title_bar_back);
        titleBarBack.setOnClickListener(this);
        searchInput = findViewById(R.id.tv_common_search_input);
        searchInput.setOnClickListener(this);
        searchClearButton = findViewById(R.id.iv_common_search_clear);
        searchClearButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.bt_cancel_button);
        cancelButton.setOnClickListener(this);
        // Puts the query back into the search box and shows the clear button.
        if (!TextUtils.isEmpty(query)) {
            searchClearButton.setVisibility(View.VISIBLE);
            searchInput.setText(query);
        }
    }

    /**
     * 获取最大值
     */
    private int findMaxValue(int lastPositions[]) {
        // Reads index 0 first, so the array must not be empty. With {38, 39} the method returns
        // 39.
        int maxValue = lastPositions[0];
        for (int value : lastPositions) {
            if (value > maxValue) {
                maxValue = value;
            }
        }
        return maxValue;
    }

    /**
     * Smallest first-visible position across spans; for example {0, 1} gives 0. The result is
     * stored in lastFirstPosition.
     */
    final int findMinValue(int lastPositions[]) {
        int minValue = lastPositions[0];
        for (int value : lastPositions) {
            if (value < minValue) {
                minValue = value;
            }
        }
        return minValue;
    }

    /**
     * Requests one page of search results (a null query is sent as "") and passes a non-null list
     * to appendTreasureList. isNext false makes that call replace the current lists.
     */
    final void fetchVideoList(int page, int pageSize, final boolean isNext) {
        if (fetching) {
            return;
        }
        // With no network it shows a toast and turns off the refresh spinner 500 ms later, without
        // sending a request.
        if (NetUtil.getNetType(this) == 0 && refreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            fetching = false;
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
            return;
        }
        fetching = true;
        api.fetch(new UserInfoApi.VideoChannelSearchRequest(
                query == null ? "" : query, page, pageSize), new IAPICallback<UserInfoApi.VideoChannelSearchResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, DataResponse dataResponse) {
                if (request instanceof UserInfoApi.VideoChannelSearchRequest && dataResponse != null) {
                    UserInfoApi.VideoChannelSearchResponse response = (UserInfoApi.VideoChannelSearchResponse) dataResponse.responseData;
                    if (response != null && !response.isStatusError()) {
                        List<TreasureListEntity> treasureList = response.result;
                        // A null list ends the fetch without touching any list. An empty list
                        // still goes to appendTreasureList, which then marks the end of results.
                        if (treasureList != null) {
                            appendTreasureList(treasureList, isNext);
                        } else {
                            fetching = false;
                            refreshLayout.setRefreshing(false);
                        }
                    } else {
                        fetching = false;
                        refreshLayout.setRefreshing(false);
                    }

                }
            }

            @Override
            public void receivedResponse(IAPIRequest request, DataResponse dataResponse) {

            }
        });
    }

    private void appendTreasureList(List<TreasureListEntity> data, final boolean isNext) {
        emptyView.setVisibility(View.GONE);
        videoRecyclerView.setVisibility(View.VISIBLE);

        dismissProgressDialog();
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (treasures == null) {
            treasures = new ArrayList<>();
        }
        if (treasureList == null) {
            treasureList = new ArrayList<>();
        }

        // Replaces rather than appends on a first load or whenever loadedCount is 0. onRefresh
        // resets loadedCount to 0, so its isNext true still clears the lists.
        if (!isNext || loadedCount == 0) {
            if (treasures != null) {
                treasures.clear();
            }
            if (fragments != null) {
                fragments.clear();
            }
            if (treasureList != null) {
                treasureList.clear();
            }
        }
        // This local TextView hides the emptyView layout field. It shows the no-content text only
        // when the very first page comes back empty.
        final TextView emptyView = findViewById(R.id.tv_empty_view);
        emptyView.setVisibility(View.GONE);

        if (loadedCount == 0 && (data == null || data.size() == 0)) {
            emptyView.setText(Html.fromHtml("暂无内容"));
            emptyView.setVisibility(View.VISIBLE);
        }
        if (data != null) {
            for (TreasureListEntity each : data) {
                // Only items whose first video has a non-empty URL get a page. Each such item goes
                // into treasureList at the same index as its fragment, while treasures gets every
                // item. Grid and pager indexes can therefore differ, and onListRefresh maps
                // between them with indexOf.
                if (each.video != null && each.video.size() > 0 && !TextUtils.isEmpty(each.video.get(0).getV_url())) {
                    Fragment fragment = new TreasureViewPagerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(videoUrlKey, each.video.get(0).getV_url());
                    bundle.putString(preUrlKey, each.video.get(0).getPre_url());
                    bundle.putSerializable("detail", each);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    treasureList.add(each);
                }
            }
        }
        // The pager adapter is created once over the fragments list. Later pages only notify it of
        // the change.
        if (pagerAdapter == null) {
            pagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        if (treasures != null && data != null) {
            treasures.addAll(data);
        }
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        // Counts pages, not items. After the first page it is 1, and that becomes the next page
        // argument.
        loadedCount++;
        // An empty page clears hasMore. That stops the grid footer and the prefetch in
        // onPageSelected.
        hasMore = data != null && data.size() > 0;
        if (videoAdapter != null && !hasMore) {
            videoAdapter.setShowFooter(false);
        }

        refreshLayout.setRefreshing(false);
        fetching = false;

    }

    /**
     * Drops later duplicates and keeps first occurrences in order, using equals and hashCode
     * through a HashSet. The list is rewritten in place; for example [a, b, a, c] becomes [a, b,
     * c].
     */
    public static void removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Object element : list) {
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
    }

    final void showCommentInput() {
        // Stretches the dialog to the display width and asks for the soft keyboard. The send bar
        // and gradient line become INVISIBLE, which keeps their space, until onDialogDismiss shows
        // them again.
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = commentDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为全屏
        commentDialog.getWindow().setAttributes(p);  //设置生效
        commentDialog.setCancelable(true);
        commentDialog.setCanceledOnTouchOutside(true);

        commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        commentDialog.show();
        gradientLine.setVisibility(View.INVISIBLE);

        sendCommentLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 释放当前视频
     */
    private void releaseCurrentVideo() {
        // Pauses the current page by clearing its visibility hint, then releases every player. An
        // index outside fragments throws, and the exception is only logged.
        try {
            if (fragments != null && fragments.size() > 0) {
                Fragment fragment = fragments.get(currentIndex);
                fragment.setUserVisibleHint(false);
            }
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoSearchResultListActivity");
            e.printStackTrace();
        }
    }

    @Override //ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // Marks the comments as stale so the next open reloads them for the new video.
        autoRefresh = true;

        // The old index is compared with the new one to record the swipe direction.
        // stopCurrentPlayback must run before currentIndex changes so it reports the video being
        // left.
        if (currentIndex > position) {
            StatServiceUtil.trackEvent("video_search", "function", "silde_down");
        } else if (currentIndex < position) {
            StatServiceUtil.trackEvent("video_search", "function", "silde_up");
        }
        /*------------------------------ 上报当前页面的播放情况 ------------------------------*/
        stopCurrentPlayback();
        /*------------------------------ 初始化下一个页面的信息 ------------------------------*/
        currentIndex = position;

        if (sendCommentLayout.getVisibility()  == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
            commentsLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
        }
        // Safe to use position here because treasureList and fragments share the same indexes.
        updateCommentInfo(treasureList.get(position));
        //loading
        if (fragments != null && fragments.size() > 0 && !(fragments.get(position) instanceof JcVideoFragment)) {
            // The loading GIF stays up until a dismiss-loading event reaches dismissLoading
            // through the bus.
            loadingGif.setVisibility(View.VISIBLE);
        }
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Prefetches the next search page when the second-to-last page is selected; for example,
        // with 20 pages that happens at position 18.
        if (position == pagerAdapter.getCount() - 2 && hasMore) {
            // 请求加载剩余列表数据
            fetchVideoList(loadedCount, pageSize, true);
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    /**
     * 上报当前视频的播放情况
     * 注意，currentIndex还未更新
     */
    private void stopCurrentPlayback() {
        // Skips the report when there are no pages or the index is -1 or past the end. Status 1 is
        // sent when play progress is at least 90, otherwise 2, and the server reply is ignored.
        if (!(fragments == null || fragments.size() == 0 || currentIndex >= fragments.size() || currentIndex == -1)) {
            //上报当前视频播放结束
            int playStatus = 2;
            if (((TreasureViewPagerFragment) fragments.get(currentIndex)).currentPlayProgress() >= 90) {
                playStatus = 1;
            }
            // The play report parses dynamic_id with Long.parseLong, which throws on a non-numeric
            // id.
            api.fetch(new UserInfoApi.TreasureVideoPlayCallBackRequest(Long.parseLong(treasureList.get(currentIndex).dynamic_id), playStatus)
                    , new APICallback() {
                        @Override
                        public void completedResponse(IAPIRequest request, IAPIResponse response) {
                            handleResponse(request, (UserInfoApi.TreasureVideoPlayCallBackResponse) response);
                        }

                        public void handleResponse(IAPIRequest request, UserInfoApi.TreasureVideoPlayCallBackResponse response) {
                        }
                    });
        }
    }

    /**
     * 屏幕点击事件的回调接口
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            try {
                // A second tap within 800 ms is ignored.
                if (OnSingleClickListenerUtil.isQuickDoubleClick(800)) {
                    return true;
                }
                // 控制评论的出现和消失
                if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
                    commentsLayout.setVisibility(View.GONE);
                    sendCommentLayout.setVisibility(View.GONE);
                    gradientLine.setVisibility(View.GONE);
                    return true;
                } else {
                    // 控制视频播放和暂停
                    if (fragments != null && fragments.size() > 0) {
                        ((TreasureViewPagerFragment) fragments.get(currentIndex)).clickPlay();
                    }
                }

                return true;
            } catch (Exception ex) {
                LocalLog.log(ex, "com/cyrotec/app/mass/user_auth/activity/VideoSearchResultListActivity$8");
                ex.printStackTrace();
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                return true;
            }
            // A double tap praises the current video, but only when currentIndex points inside
            // fragments.
            if (!(fragments == null || fragments.size() == 0 || currentIndex == -1 || currentIndex > fragments.size() - 1)) {
                ((TreasureViewPagerFragment) fragments.get(currentIndex)).praise();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are not handled; returning true has no effect through dispatchTouchEvent.
            return true;
        }


    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every touch before normal dispatch. Its result is discarded, so child
        // views still receive the events.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void fetchTreasureDetail() {
        // Returns when a request is already running or no video id is set.
        if (detailRequesting || this.treasureId == 0) {
            return;
        }

        detailRequesting = true;
        api.fetch(new UserInfoApi.GetTreasureDetailRequest(this.treasureId, listType)
          , new APICallback() {
                    @Override
                    public void completedResponse(IAPIRequest request, IAPIResponse response) {
                        handleResponse(request, (UserInfoApi.GetTreasureDetailResponse) response);
                    }

                    public void handleResponse(IAPIRequest request, UserInfoApi.GetTreasureDetailResponse response) {
                        // detailRequesting is cleared after every completed response, including
                        // one with an error status.
                        if (request instanceof UserInfoApi.GetTreasureDetailRequest && response != null && !response.isStatusError()) {
                            applyTreasureDetail(response);
                        }
                        detailRequesting = false;
                    }
                });
    }

    /**
     * Copies the fresh counters into the cached entity at currentIndex and rebinds that page.
     * currentIndex is read when the response arrives, so swiping during the request writes onto
     * the newly selected video.
     */
    private void applyTreasureDetail(UserInfoApi.GetTreasureDetailResponse response) {
        buyCall = response.buy_call;
        isBuyout = response.is_buyout;
        isBuy = response.is_buy;

        treasureList.get(currentIndex).is_buyout = isBuyout;
        treasureList.get(currentIndex).is_buy = isBuy;
        treasureList.get(currentIndex).info_user_count = response.info_user_count;
        treasureList.get(currentIndex).support = response.support;
        treasureList.get(currentIndex).comment_num = response.comment_num;
        treasureList.get(currentIndex).share_num = response.share_num;
        treasureList.get(currentIndex).collect = response.collect;
        treasureList.get(currentIndex).is_praise = response.is_praise;
        treasureList.get(currentIndex).live_info = response.live_info;
        // info_list is replaced only when the response has entries. An empty or null list keeps
        // the old one.
        if (response.info_list != null && response.info_list.size() > 0) {
            if (treasureList != null && treasureList.size() > 0) {
                if (treasureList.get(currentIndex).info_list == null) {
                    treasureList.get(currentIndex).info_list = new ArrayList<>();
                }
                TreasureListEntity each = treasureList.get(currentIndex);
                if (each != null && each.info_list != null) {
                    each.info_list.clear();
                    each.info_list.addAll(response.info_list);
                }
            }
        }
        if (fragments != null && fragments.size() > 0) {
            ((TreasureViewPagerFragment) fragments.get(currentIndex)).bindEntity(treasureList.get(currentIndex));
        }
    }

    /**
     * Copies the current video's ids and header texts into fields used by the comment panel. A
     * blank id keeps the previous value. A non-numeric id is logged and stops the method, leaving
     * the later fields unchanged.
     */
    private void updateCommentInfo(TreasureListEntity data) {
        try {
            if (!TextUtils.isEmpty(data.customer_id)) {
                customerId = Long.parseLong(data.customer_id);
            }
            dynamicId = data.dynamic_id;
            if (!TextUtils.isEmpty(data.dynamic_id)) {
                treasureId = Long.parseLong(data.dynamic_id);
            }
            commentCount = data.comment_num;
            checkTime = data.check_time;
            time = data.time;
            content = data.content;
            // The count label is refreshed here, and again after each successful post.
            commentCountView.setText("全部评论(" + commentCount + ")");
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoSearchResultListActivity");
            e.printStackTrace();
        }
    }

    /**
     * @param content 发送评论 content
     */
    private void sendComment(final String content) {
        StatServiceUtil.trackEvent("video_search", "function", "send_comment");
        // Blank text is ignored. The analytics event above is still recorded first.
        if (content != null && !TextUtils.isEmpty(content.trim())) {
            // Customer id 0 means not logged in and the request is abandoned; without a login
            // SMS verification opens first.
            if (UserInfoManager.getInstance().getCustomerId() == 0) {
                ToastUtil.show("您还未登陆，无法发表评论！");
                if (!PhoneNumberManager.getInstance().isLogin()) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", this, false);
                }
                return;
            }
            showProgressDialog();
            // By default the comment is addressed to the video owner with reply id 0. Replying to
            // a comment uses that comment's author and id instead.
            long fromCustomerId = this.customerId;
            long replyId = 0;
            if (this.replyTarget != null) {
                fromCustomerId = this.replyTarget.from_customer_id;
                replyId = this.replyTarget.id;
            }
            api.fetch(
                    new UserInfoApi.AddBusinessCircleCommentRequest(this.treasureId,
                            content,
                            UserInfoManager.getInstance().getCustomerId(),
                            fromCustomerId,
                            this.customerId,
                            replyId,
                            0),
                    new APICallback() {
                        @Override
                        public void failedResponse(int statusCode, String content, Header[] headers) {
                            // On a network failure only the progress dialog closes. The input text
                            // and replyTarget stay, so the user can retry.
                            dismissProgressDialog();
                        }

                        @Override
                        public void completedResponse(IAPIRequest request, IAPIResponse response) {
                            handleResponse(request, (UserInfoApi.AddBusinessCircleCommentResponse) response);
                        }

                        public void handleResponse(IAPIRequest request, UserInfoApi.AddBusinessCircleCommentResponse response) {
                            if (request instanceof UserInfoApi.AddBusinessCircleCommentRequest && response != null) {
                                dismissProgressDialog();
                                if (!response.isStatusError()) {
                                    if (commentInput != null) {
                                        commentInput.setText("");
                                        commentInput.setHint("我也来说说...");
                                        hideImm();
                                    }
                                    if (commentDialog != null) {
                                        commentDialog.setText("");
                                        commentDialog.setHint("我也来说说...");
                                    }
                                    // On success the new comment is inserted at the top locally
                                    // instead of reloading the list. lz is 1 when the poster owns
                                    // the video.
                                    BusinessCircleCommentEntity commentEntity = new BusinessCircleCommentEntity();
                                    commentEntity.content = content;
                                    commentEntity.msg_time = "刚刚";
                                    commentEntity.from_customer_id = UserInfoManager.getInstance().getCustomerId();
                                    commentEntity.from_customer_name = UserInfoManager.getInstance().getNickName();
                                    commentEntity.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
                                    if (UserInfoManager.getInstance().getCustomerId() == VideoSearchResultListActivity.this.customerId) {
                                        commentEntity.lz = 1;
                                    }
                                    if (replyTarget != null) {
                                        commentEntity.to_customer_name = replyTarget.from_customer_name;
                                        commentEntity.to_customer_id = replyTarget.from_customer_id;
                                    }
                                    comments.add(0, commentEntity);
                                    commentAdapter.notifyDataSetChanged();
                                    // The new count is written to the cached entity, the current
                                    // page and the header label, so all three agree.
                                    commentCount++;

                                    treasureList.get(currentIndex).comment_num = commentCount;
                                    if (fragments != null && fragments.size() > 0) {
                                        ((TreasureViewPagerFragment) fragments.get(currentIndex)).setCommentCount(commentCount);
                                    }
                                    commentCountView.setText("全部评论(" + commentCount + ")");
                                    // Clearing the reply target makes the next comment a top-level
                                    // one again.
                                    replyTarget = null;
                                }

                            }
                        }
                    });
        }

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Full-screen mode is reapplied on every resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 活动由其他界面返回，需要更新是否有手机号的验证
        phoneBound = PhoneNumberManager.getInstance().isLogin();
        // The first resume loads search page 0 and replaces the lists. Later resumes restart the
        // current video and refresh its detail, but only while the full-screen pager is open.
        if (firstLoad && !TextUtils.isEmpty(dynamicId)) {
            fetchVideoList(0, pageSize, false);
            firstLoad = false;
        } else {
            try {
                if (fragments != null && fragments.size() > 0 && treasures != null && treasures.size() > 0 && fragmentVisible) {
                    Fragment fragment = fragments.get(currentIndex);
                    fragment.setUserVisibleHint(true);
                    fetchTreasureDetail();
                }
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoSearchResultListActivity");
                e.printStackTrace();
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onBackPressed() {
        // Back first reports playback, then lets the player leave its own full-screen mode. Next
        // it closes the comment panel, then the full-screen pager, and only after that leaves the
        // screen; each step consumes the press.
        stopCurrentPlayback();
        if (JCVideoPlayer.backPress()) {
            return;
        }
        if (sendCommentLayout.getVisibility()  == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
            sendCommentLayout.setVisibility(View.GONE);
            commentsLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
            return;
        }
        if (treasureLayout.getVisibility() == View.VISIBLE) {
            releaseCurrentVideo();
            treasureLayout.setVisibility(View.GONE);
            fragmentVisible = false;
            return;
        }

        super.onBackPressed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning with request code 1215 refreshes the current video's detail and re-reads login
        // state.
        if (requestCode == 1215) {
            fetchTreasureDetail();
            phoneBound = PhoneNumberManager.getInstance().isLogin();
        }
    }

    @Override
    protected void onPause() {
        // Reports and stops playback before calling super. Any exception is logged so that
        // super.onPause still runs.
        try {
            stopCurrentPlayback();
            if (fragments != null && fragments.size() > 0) {
                Fragment fragment = fragments.get(currentIndex);
                fragment.setUserVisibleHint(false);
            }
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoSearchResultListActivity");
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 底部上移超过屏幕高度的三分之一时隐藏发送评论栏
        if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > halfScreenHeight) {
            sendCommentLayout.setVisibility(View.GONE);
        }
    }

    private void observeLayoutChange(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                view.getWindowVisibleDisplayFrame(r);
            }
        });
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Clears the lists and drops the references after destroy. Later callbacks that null-check
        // fragments skip their work.
        try {
            if (fragments != null && fragments.size() > 0) {
                fragments.clear();
                fragments = null;
                if (treasures != null && treasures.size() > 0) {
                    treasures.clear();
                    treasures = null;
                }
                viewPager = null;
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoSearchResultListActivity");
            e.printStackTrace();
        }

    }

    public void getDynamicList(final boolean isLoadMore) {
        if (NetUtil.getNetType(this) == 0) {
            loading = false;
            ToastUtil.show("当前无网络链接请检查");
            return;
        }
        // Only one comment request may run at a time.
        if (loading) { // 正在请求
            return;
        }
        // A refresh starts from offset 0 and allows paging again. Loading more continues from
        // commentOffset.
        if (!isLoadMore) { // 刷新
            commentOffset = 0;
            commentHasMore = true;
        }
        loading = true;
        api.fetch(new UserInfoApi.BusinessCirlceDynamicListRequest(this.treasureId,
                commentOffset, pageSize, "desc"), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleResponse(request, (UserInfoApi.BusinessCircleDynamicListResponse) response);
            }

            public void handleResponse(final IAPIRequest request, final UserInfoApi.BusinessCircleDynamicListResponse response) {
                if (request instanceof UserInfoApi.BusinessCirlceDynamicListRequest && response != null) {
                    // A refresh clears the loaded comments and rebuilds the header with the
                    // current texts. It removes both footers so that handleCommentList adds
                    // exactly one back.
                    if (!isLoadMore) { // 刷新
                        comments.clear();
                        if (commentList.getHeaderViewsCount() > 0 && commentHeader != null) {
                            commentList.removeHeaderView(commentHeader);
                        }
                        initCommentHeader(); // 添加头布局
                        if (commentHeader != null) {
                            commentList.addHeaderView(commentHeader);
                        }
                        if (commentList.getFooterViewsCount() > 0) { // 刷新时避免多次添加
                            commentList.removeFooterView(footerView);
                            commentList.removeFooterView(noMoreView);
                        }
                    }
                    handleCommentList(response, false);
                }
                loading = false;
                // Clearing autoRefresh means reopening the panel on the same video keeps the
                // loaded comments.
                autoRefresh = false;
            }
        });
    }

    public void initCommentHeader() {
        // The header view is inflated once and reused. Its texts are refreshed from the fields set
        // by updateCommentInfo.
        if (commentHeader == null) {
            commentHeader = LayoutInflater.from(this).inflate(R.layout.view_header_comment_list_layout, null);
        }
        if (commentHeader != null) {
            TextView contentView = (TextView) commentHeader.findViewById(R.id.tv_content);
            contentView.setText(content == null ? "" : content);
            TextView timeView = (TextView) commentHeader.findViewById(R.id.tv_time);
            timeView.setText(time == null ? "" : time);
            TextView checkNumView = (TextView) commentHeader.findViewById(R.id.tv_check_num);
            checkNumView.setText(checkTime + "浏览");
        }
    }


    /**
     * A page shorter than pageSize is the last one and swaps the loading footer for the "no more"
     * footer; e.g. 7 results set commentHasMore false. The offset always advances by pageSize, e.g. 0 to
     * 20.
     */
    private void handleCommentList(UserInfoApi.BusinessCircleDynamicListResponse response, boolean isLoadMore) {
        if (response != null && !response.isStatusError() && response.getResult() != null && response.getResult().size() > 0) {
            int size = response.getResult().size();
            comments.addAll(response.getResult());
            if (size < pageSize) {
                if (footerView != null) {
                    footerView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                    commentList.removeFooterView(footerView);
                    commentList.addFooterView(noMoreView);
                }
                commentHasMore = false;
            }
            if (comments.size() == 0) { // 返回成功，内容size为0
                footerView.setVisibility(View.GONE);
                commentList.removeFooterView(footerView);
                noMoreView.setVisibility(View.VISIBLE);
                commentList.addFooterView(noMoreView);
            }
            if (commentAdapter != null) {
                // At offset 0 this is the first page, so the adapter is invalidated. Later pages
                // only notify it of a change.
                if (commentOffset == 0) {
                    commentAdapter.notifyDataSetInvalidated();
                } else {
                    commentAdapter.notifyDataSetChanged();
                }
            }
            commentOffset += pageSize;

        } else {
            // A failed, error-status or empty response replaces any footer with the no-more view
            // and stops further paging.
            if (commentList.getFooterViewsCount() > 0) { // 避免多次添加
                commentList.removeFooterView(footerView);
                commentList.removeFooterView(noMoreView);
            }
            if (footerView != null) {
                footerView.setVisibility(View.GONE);

            }
            noMoreView.setVisibility(View.VISIBLE);
            commentList.addFooterView(noMoreView);
            commentHasMore = false;
        }
    }

    /**
     * 无网络时提示，无数据时显示加载框
     */
    public void getTreasureDetailList() {
        if (NetUtil.getNetType(this) == 0) {
            ToastUtil.show("当前无网络链接请检查");
            return;
        }
        // Sends no request. It only shows a toast when offline or a progress dialog when no pages
        // exist yet.
        if (fragments == null || fragments.size() == 0) {
            showProgressDialog();
        }

    }

    public void initFragments(List<TreasureListEntity> data) {
        // Empty input only closes the progress dialog.
        if (data == null || data.size() == 0) {
            // 没有请求到数据
            noMoreTreasure = false;
            dismissProgressDialog();
            return;
        }
        fragmentsReady = true;

        // Builds pages the same way appendTreasureList does but does not add to treasureList.
        // loadedCount grows by the number of items, so 20 items add 20.
        for (TreasureListEntity each : data) {
            if (each.video == null || each.video.size() == 0 || TextUtils.isEmpty(each.video.get(0).getV_url())) {
                continue;
            }
            Fragment fragment = new TreasureViewPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString(videoUrlKey, each.video.get(0).getV_url());
            bundle.putString(preUrlKey, each.video.get(0).getPre_url());
            bundle.putSerializable("detail", each);
            fragment.setArguments(bundle);
            if (fragments != null) {
                fragments.add(fragment);
            }
        }
        if (data != null && treasures != null) {
            treasures.addAll(data);
        }

        if (pagerAdapter == null) {
            if (fragments != null) {
                pagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(pagerAdapter);
            }
        } else {
            pagerAdapter.notifyDataSetChanged();
        }

        if (treasures != null && treasures.size() > 0) {
            updateCommentInfo(treasures.get(currentIndex));
        }
        if (loadedCount == 0) {
            loadingGif.setVisibility(View.VISIBLE);
        }
        loadedCount += data.size();
        dismissProgressDialog();
    }

    /**
     * 显示评论框
     */
    public void showComment(String content) {
        // A second call within 500 ms is ignored.
        if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
            return;
        }
        // When stale, the first comment page is reloaded. If the input is empty, the hint and
        // reply target are reset as well.
        if (autoRefresh) {
            getDynamicList(false); // 拉取动态评论
            if (commentInput != null && TextUtils.isEmpty(commentInput.getText())) {
                commentInput.setHint("我也来说说...");
                commentDialog.setHint("我也来说说...");
                replyTarget = null;
            }
        }
        // The panel becomes visible right away, before the comments arrive.
        commentsLayout.setVisibility(View.VISIBLE);
        sendCommentLayout.setVisibility(View.VISIBLE);
        gradientLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextSend(String message) {
        // 发表评论
        sendComment(message);

    }

    @Override
    public void onTextChanged(String message) {
        // Mirrors the dialog's text into the inline input, so the publish button sends the same
        // text.
        if (commentInput != null) {
            commentInput.setText(message);
        }

    }

    @Override
    public void onDialogDismiss() {
        // Shows the send bar and line again after showCommentInput hid them. An empty input also
        // drops any pending reply.
        if (sendCommentLayout != null) {
            if (commentInput != null && TextUtils.isEmpty(commentInput.getText())) {
                commentInput.setHint("我也来说说...");
                commentDialog.setHint("我也来说说...");
                replyTarget = null;
            }
            gradientLine.setVisibility(View.VISIBLE);
            sendCommentLayout.setVisibility(View.VISIBLE);
        }
    }

    // 评论区域消失
    @Override
    public void onCommentAreaDismiss() {
        // Closes the comment panel and the keyboard, but only if the panel was open.
        if (commentsLayout.getVisibility() == View.VISIBLE) {
            commentsLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
            hideImm();
        }
    }

    /**
     * 隐藏加载动画
     */
    public void dismissLoading(String type) {
        // Reached through the event binder when a dismiss-loading event is posted on the bus.
        if (loadingGif != null) {
            loadingGif.setVisibility(View.GONE);
        }

    }


    /**
     * 监听切换了大详情页
     */
    @Override
    public void onListRefresh(String type, int position, TreasureListEntity entity, List<TreasureListEntity> treasures) {
        // Handles a grid tap from this screen's adapter. The tapped entity is mapped to its pager
        // index with indexOf on treasureList. An item without video gives -1: the layout still
        // opens but the pager does not move.
        if (searchListType.equals(type)) {
            if (treasureList == null || treasureList.size() <= 0) {
                return;
            }
            currentIndex = treasureList.indexOf(entity);
            treasureLayout.setVisibility(View.VISIBLE);
            if (currentIndex >= 0 && fragments != null && fragments.size() > 0 && currentIndex <= fragments.size() - 1) {
                viewPager.setCurrentItem(currentIndex);
                Fragment fragment = fragments.get(currentIndex);
                fragment.setUserVisibleHint(true);

                updateCommentInfo(treasureList.get(currentIndex));
                fragmentVisible = true;
            }
            autoRefresh = true;
        }
    }

    @Override
    public void onTagListOnRefresh(String type, String content, int position, List<TreasureListEntity> treasures) {

    }

    /**
     * 刷新的时候
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh resets paging. loadedCount 0 makes appendTreasureList replace the lists
        // even though isNext is true.
        loadedCount = 0;
        hasMore = true;
        fetchVideoList(loadedCount, pageSize, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }


}
