/*
 * Shows a tag's short videos as a two-column staggered grid and, when a grid item is opened, as a
 * vertical pager of video fragments with a slide-up comment panel. loadVideoTagList pages the list
 * from the server with lastDynamicId as the cursor; handleVideoTagList appends each page to
 * treasureList, which the grid shows, and builds one TreasureViewPagerFragment per playable video
 * into fragments, keeping treasureEntities index-aligned with fragments. currentIndex ties pager,
 * fragments and treasureEntities together: onListRefresh and onPageSelected set it, while the
 * detail, comment and playback-report calls read it. Comments are paged separately by
 * getDynamicList with commentOffset. Pull-to-refresh, a tip click or a publish-success broadcast
 * set the cursor back to "0" and reload the first page.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import com.cyrotec.app.mass.user_auth.apiEntity.ListTabEntity;
import com.cyrotec.app.mass.user_auth.fragment.JcVideoFragment;
import com.cyrotec.app.mass.user_auth.fragment.TreasureViewPagerFragment;
import com.cyrotec.app.mass.user_auth.linstener.OnListTipClickLinstener;
import com.cyrotec.app.mass.user_auth.linstener.VideoChannelListRefreshListener;
import com.cyrotec.app.mass.user_auth.view.TreasureSendCommentDialog;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;
import com.cyrotec.app.mass.user_auth.view.VideoChannelTagBannerView;
import com.cyrotec.app.mass.user_auth.view.VideoListTipView;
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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements the click, pager, header-tip, grid-item, comment-dialog and pull-to-refresh callbacks
 * itself, so all of them read and change the same fields below.
 */
@PageName("小视频标签页")
@PageID("page_video_tag_list")
public class VideoTagListActivity extends UserAuthActivity implements View.OnClickListener, View.OnLayoutChangeListener, ViewPager.OnPageChangeListener, OnListTipClickLinstener,
        VideoChannelListRefreshListener, TreasureSendCommentDialog.OnTextSendListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {

    /**
     * Bundle argument keys for each pager fragment's video and preview addresses, filled in
     * handleVideoTagList and initFragments.
     */
    String VIDEO_URL_KEY = "v_url"; //视频地址key
    String PRE_URL_KEY = "p_url"; //预览地址key
    /**
     * Set in initChannelViews to a third of the display height; onLayoutChange treats a bottom
     * that grows by more than this as the keyboard closing. Example: a 1920-pixel display gives
     * 640.
     */
    int keyboardThreshold = 0;//软件键盘阈值
    /**
     * Backing list of commentAdapter: a fresh comment load clears it, each page appends to it, and
     * a sent comment is inserted at index 0.
     */
    ArrayList<BusinessCircleCommentEntity> comments = new ArrayList<>(); //评论entities
    //1：UI标识：
    private VerticalViewPager videoPager;//垂直方向ViewPager，用来加载多个fragment，用来加载多个VideoPlayer
    private TextView publishButton;//发布评论按钮
    RelativeLayout commentsLayout, treasureLayout, sendCommentLayout, commentContainer;//评论布局，视频播放布局，底部输入框布局，评论栏布局
    private ImageView shootVideoButton, videoBackButton, praiseHeartView, closeCommentButton;//拍摄视频按钮，视频返回按钮，点赞图标，关闭评论
    ListView commentListView; //评论列表
    TextView commentNumText; //评论数量
    EditText commentEditText; //评论输入框
    View listHeaderView, commentHeaderView; //列表头部view
    /**
     * First visible position plus visible row count, updated on every comment-list scroll and
     * compared with the adapter count to decide when to fetch the next comment page.
     */
    int lastVisibleIndex;//上次刷新的位置，用来对比
    private GifView emptyGif;//列表为空时的gifView
    private RecyclerView videoRecyclerView;
    StaggeredGridLayoutManager staggeredLayoutManager;
    private LinearLayout emptyView;
    SwipeRefreshLayoutWithHeaderView swipeRefreshLayout;

    private GifView loadingGif; //动态详情加载出来之前的Gif Loading
    View gradientLine; //底部展开布局，底部输入框布局的横线
    private GestureDetector gestureDetector; //手势检测处理
    //2：数据相关：
    TreasureSendCommentDialog commentDialog;  //评论输入dialog
    boolean isLoggedIn; //用户是否登陆标识
    /**
     * Paging cursor for the tag list: after each load it holds the dynamic_id of the last entry in
     * treasureList, and "0" requests the first page. It starts from the launching intent,
     * defaulting to "0".
     */
    private String lastDynamicId; //上次刷新的dynamic_id
    /**
     * Sent with every list request; with no tag title it also switches the title to the
     * nearby-videos heading.
     */
    private String locationDynamicId;//定位视频
    public NBSTraceUnit traceUnit;
    /**
     * Filter picked in the header tip row; sent as an empty string while null.
     */
    private String listTipTag;//列表携带的tip标签
    /**
     * dynamicId is the video shown in the pager and is used by detail and comment requests;
     * customerId is its author and the default recipient of a new comment.
     */
    public long dynamicId, customerId;  //当前详情的dynamicId 、customerId 动态id , 用户id
    public String commentTime, commentContent; //详情评论content、time
    public int checkTime;//详情浏览次数
    int commentCount;//评论次数

    /**
     * Guard against overlapping detail and comment requests; each flag is cleared in its own
     * response handler.
     */
    boolean isDetailLoading, isCommentLoading = false;//评论loading标识
    public QuickBuyEntity quickBuy;//快速购买信息
    /**
     * Purchase flags copied from the detail response into the current entity by
     * applyTreasureDetail.
     */
    int isBuyout, isBuy;   //快速购买用户标识
    /**
     * Comment being replied to, or null for a top-level comment. Set by tapping a comment row;
     * cleared after a successful send and when the input closes empty.
     */
    BusinessCircleCommentEntity replyTarget;  //待回复的评论
    /**
     * commentOffset moves forward by pageSize (20) after each non-empty comment page and goes back
     * to 0 on a fresh load.
     */
    private int pageIndex, commentOffset, pageSize = 20; //评论的页码，评论偏移量，评论页面size
    /**
     * Becomes false once a list page comes back empty; the grid footer is then hidden and
     * onPageSelected stops asking for more pages until a refresh or tip click sets it back to
     * true.
     */
    boolean hasMore = true; //是否有更多标识
    /**
     * Cleared when a comment page is short or empty, which stops the comment list's scroll
     * listener from requesting more.
     */
    boolean hasMoreComments = true; //评论是否有更多标识
    TreasureDetailCommentAdapter commentAdapter; //评论列表适配器
    String pendingText; //底部输入框输入数据临时缓存
    private String tagName;//标签名
    private String tagTitle;//标签标题
    /**
     * Intent extra key, not a value: the launching screen passes listType under this name, and
     * listType is sent with detail requests.
     */
    private String sourceListType = "source_list";//列表类型的intent key
    private String listType = "default_list";//列表类型
    /**
     * One fragment per playable video, in the same order as treasureEntities; the pager adapter is
     * built from this list and notified after it changes.
     */
    List<Fragment> fragments = new ArrayList<>();//videoPlayer的页面
    /**
     * Every entry returned by list requests, playable or not; the grid adapter shows it and its
     * last entry supplies the paging cursor.
     */
    private List<TreasureListEntity> treasureList = new ArrayList<>(); //视频列表
    private int preloadCount = 5;//预加载动态数量
    VideoChannelListAdapter videoListAdapter;//视频列表适配器
    /**
     * Set whenever the shown video changes; showComment reloads comments only while it is true,
     * and each completed comment load clears it.
     */
    boolean needCommentRefresh = true; //是否需要刷新评论标识

    private boolean isInitialized = true;//第一次刷新标识
    private boolean hasNoTreasure = true;//是否正常刷新标识
    /**
     * -1 until a video is opened; indexes fragments and treasureEntities, and several guards test
     * for -1 before using it.
     */
    int currentIndex = -1;//当前滑动index 当前播放index
    /**
     * Lets onResume issue the first list load once; later resumes restart the current video
     * instead.
     */
    private boolean isFirstLoad = true; //第一次加载
    private PublishSuccessReceiver publishReceiver; //发布成功后刷新列表

    /**
     * Guards loadVideoTagList against overlapping list requests; set when a request is sent,
     * cleared in handleVideoTagList or on an error response.
     */
    boolean isLoading = false;//上啦加载数据标识
    /**
     * Lowest first and highest last visible adapter positions across both grid columns, recomputed
     * in onScrolled; the idle-scroll check compares lastVisiblePosition with the last item to
     * fetch the next page.
     */
    int firstVisiblePosition = 0;
    int lastVisiblePosition = 0;
    private MyFragmentStatePagerAdapter pagerAdapter;//ViewPager适配器
    private String tagListType = "tag_list";
    private int loadedCount;//已经加载数量
    /**
     * Only the playable entries of treasureList, so treasureEntities.get(i) is the data behind
     * pager page i.
     */
    List<TreasureListEntity> treasureEntities = new ArrayList<>();//带视频的动态列表
    /**
     * True while the pager overlay is open; single taps reach the player and onResume restarts
     * playback only while it is set.
     */
    private boolean isFragmentVisible = false;//fragment是否可见标识

    /**
     * Receives every touch through dispatchTouchEvent, so these gestures are seen before child
     * views handle the event.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            try {
                // Throttled through OnSingleClickListenerUtil with an 800 ms window.
                if (!OnSingleClickListenerUtil.isQuickDoubleClick(800)) {
                    // With the comment panel open, a tap only closes the panel and its input bar.
                    if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
                        commentsLayout.setVisibility(View.GONE);
                        sendCommentLayout.setVisibility(View.GONE);
                        gradientLine.setVisibility(View.GONE);
                    } else {
                        // Otherwise the tap reaches the current fragment's clickPlay, but only
                        // while the pager overlay is open and currentIndex points inside
                        // fragments.
                        if (isFragmentVisible && null != fragments && fragments.size() > 0 && currentIndex <= fragments.size() - 1 && currentIndex != -1) {
                            TreasureViewPagerFragment currentFragment = (TreasureViewPagerFragment) fragments.get(currentIndex);
                            currentFragment.clickPlay();
                        }
                    }
                }
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity$8");
                e.printStackTrace();
            } finally {
                // Returning from finally reports the tap as handled even after an exception has
                // been logged.
                return true;
            }

        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // 双击点赞
            if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                // Same bounds check as the single tap, but without requiring the overlay to be
                // open.
                if (null != fragments && fragments.size() > 0 && currentIndex <= fragments.size() - 1 && currentIndex != -1) {
                    TreasureViewPagerFragment currentFragment = (TreasureViewPagerFragment) fragments.get(currentIndex);
                    currentFragment.praise();
                }
            }

            return true;
        }
    };

    /**
     * Bus event names; the event binder subscribes to these same strings and routes them to
     * showComment and dismissLoading.
     */
    public static final String SHOW_COMMENT_ACTION = "action_show_comment";
    private static final String DISMISS_LOADING_ACTION = "action_dismiss_loading";
    private static final String TAG_EXTRA = "tag";
    private static final String TITLE_EXTRA = "title";
    /**
     * Local broadcast action that PublishSuccessReceiver listens for to reload the list from its
     * first page.
     */
    public static final String PUBLISH_SUCCESS_ACTION = "com.cyrotec.app.mass.ymt_main_PUBLISH_VIDEO_SUCCESS";//发布成功后更新列表
    /**
     * Intent extra keys read in onCreate.
     */
    public static String DYNAMIC_ID_EXTRA = "dynamic_id"; //启动详情的dynamic_id
    public static String LOCATION_DYNAMIC_ID_EXTRA = "location_dynamic_id"; //定位视频的dynamic_id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channel_video_tag_list_layout);
        // A passed id becomes the starting cursor; without one the first request starts from "0".
        lastDynamicId = getIntent().getStringExtra(DYNAMIC_ID_EXTRA); //获取首页列表最后一个动态的dynamicId
        locationDynamicId = getIntent().getStringExtra(LOCATION_DYNAMIC_ID_EXTRA); //定位视频id
        if (TextUtils.isEmpty(lastDynamicId)) {
            lastDynamicId = "0";
        }
        try {
            // A non-numeric id throws here, skipping the remaining extras and finishing the
            // activity; the view setup and receiver registration below still run in this call.
            dynamicId = Long.parseLong(lastDynamicId);
            listType = getIntent().getStringExtra(sourceListType);
            tagName = getIntent().getStringExtra(TAG_EXTRA);
            tagTitle = getIntent().getStringExtra(TITLE_EXTRA);
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity");
            e.printStackTrace();
            finish();
        }

        // Views and adapters exist before the receiver is registered, so a publish broadcast finds
        // them ready.
        initChannelViews();
        publishReceiver = new PublishSuccessReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PUBLISH_SUCCESS_ACTION);
        // Registered on the local broadcast manager and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(publishReceiver, filter);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    /**
     * Binds views, listeners and adapters for the comment panel, the pager and the grid. Nothing
     * loads here; onResume issues the first list request.
     */
    private void initChannelViews() {

        commentEditText = findViewById(R.id.et_comment);
        commentEditText.setOnClickListener(this);
        // Focusing the inline input while the comment panel is open switches to the full-width
        // input dialog.
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    if (focus && commentsLayout.getVisibility() == View.VISIBLE) {
                        showCommentDialog();
                    }
                }
            }
        });

        commentContainer = findViewById(R.id.rl_comment);
        sendCommentLayout = findViewById(R.id.rl_send_comment);
        sendCommentLayout.setOnClickListener(this);
        keyboardThreshold = getWindowManager().getDefaultDisplay().getHeight() / 3;  //软键盘的触发阈值为全局高度 / 3

        praiseHeartView = findViewById(R.id.iv_praise_heart); //点赞图标
        praiseHeartView.setVisibility(View.GONE);

        shootVideoButton = findViewById(R.id.iv_video); //录制视频按钮
        shootVideoButton.setOnClickListener(this);

        commentListView = findViewById(R.id.list_comment); //评论列表
        // Two footers that handleCommentList swaps: loadMoreFooter while more comment pages may
        // follow, noMoreCommentView once a short or empty page arrives.
        loadMoreFooter = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_footer, null);
        loadMoreFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        commentListView.addFooterView(loadMoreFooter);

        noMoreCommentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_more_comment, null);
        TextView tv_no_more = (TextView) noMoreCommentView.findViewById(R.id.tv_no_more);
        noMoreCommentView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_no_more.setOnClickListener(this);

        commentAdapter = new TreasureDetailCommentAdapter(this, comments, String.valueOf(dynamicId));

        commentListView.setFastScrollEnabled(false);
        commentListView.setVerticalScrollBarEnabled(false);
        commentListView.setAdapter(commentAdapter); //评论列表
        commentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Example: one header plus 20 comments; if scrolling stops with first position 10
                // and 10 rows visible, lastVisibleIndex is 20, which is at least the count of 20,
                // so the next page is requested while hasMoreComments holds.
                if (commentAdapter.getCount() > 0 && lastVisibleIndex >= commentAdapter.getCount() && hasMoreComments) {
                    getDynamicList(true);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // i is the first visible position and i1 the number of visible rows.
                lastVisibleIndex = i + i1;
            }
        });

        commentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSActionInstrumentation.onItemClickEnter(view, i, this);
                hashCode();
                if (XClickUtil.isFastDoubleClick()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                OnSingleClickListenerUtil.isQuickDoubleClick(500);
                // Shifted by one for the header row added in getDynamicList, so the header and
                // footer positions fall outside the range and are ignored.
                int realPosition = i - 1;
                if (realPosition >= 0 && realPosition <= comments.size() - 1) {
                    // Replying to one's own comment is refused with a toast.
                    if (comments.get(realPosition).from_customer_id == UserInfoManager.getInstance().getCustomerId()) {
                        ToastUtil.show("不能给自己评论哦");
                        NBSActionInstrumentation.onItemClickExit();
                        return;
                    }
                    // The tapped row becomes the reply target and its author's name goes into the
                    // hint of both the inline input and the dialog.
                    replyTarget = comments.get(realPosition);
                    commentEditText.setHint("回复@" + replyTarget.from_customer_name);
                    if (null != commentDialog) {
                        commentDialog.setHint("回复@" + replyTarget.from_customer_name);
                    }
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        commentNumText = findViewById(R.id.tv_commen_num); //评论数文字显示
        closeCommentButton = findViewById(R.id.iv_close_commen); //关闭评论按钮
        closeCommentButton.setOnClickListener(this);
        commentsLayout = findViewById(R.id.ll_comments); //评论布局
        commentsLayout.setOnClickListener(this);

        gradientLine = findViewById(R.id.gradient_line); //底部展开布局，底部输入框布局的横线
        // Touches reach this detector from dispatchTouchEvent.
        gestureDetector = new GestureDetector(this, gestureListener);
        videoPager = findViewById(R.id.video_view_pager); //视频切换用的影片
        // Keeps one page on each side of the current page alive.
        videoPager.setOffscreenPageLimit(1);  //预加载 1帧
        videoPager.setOnPageChangeListener(this);
        treasureLayout = findViewById(R.id.rl_treasure);
        treasureLayout.setOnClickListener(this);
        observeLayoutChanges(commentsLayout); //监听布局变换，触发软键盘显示
        publishButton = findViewById(R.id.tv_publish);
        publishButton.setOnClickListener(this);
        // Text and dismissal from this dialog come back through onTextSend, onTextChanged and
        // onDialogDismiss.
        commentDialog = new TreasureSendCommentDialog(this, R.style.InputDialog);
        commentDialog.setOnTextSendListener(this);
        loadingGif = findViewById(R.id.loading_gif); //动态详情加载出来之前的Gif Loading
        loadingGif.setGifResource(R.raw.video_loadding);

        swipeRefreshLayout = (SwipeRefreshLayoutWithHeaderView) findViewById(R.id.srlwhv_user_business_list_refrensh);
        videoRecyclerView = findViewById(R.id.lv_user_business_list); //视频列表
        swipeRefreshLayout.setOnRefreshListener(this);

        ((TextView) findViewById(R.id.tv_empty_view)).setText(Html.fromHtml("正在加载最新动态"));
        emptyView = (LinearLayout) findViewById(R.id.ll_empty_view);
        emptyGif = (GifView) findViewById(R.id.gif_view);
        emptyGif.setGifResource(R.raw.load);

        // Two columns, so visible positions come back per column and onScrolled reduces them with
        // findMinValue and findMaxValue.
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL); //瀑布流效果,参数：2列，方向
        videoRecyclerView.setHasFixedSize(true);
        videoRecyclerView.setLayoutManager(staggeredLayoutManager);
        videoRecyclerView.setItemAnimator(new DefaultItemAnimator()); //设置动画效果
        // tagListType is handed to the grid adapter; onListRefresh acts only on calls carrying
        // this same value.
        videoListAdapter = new VideoChannelListAdapter(this, staggeredLayoutManager, tagListType);//采用GridView 显示
        videoRecyclerView.setAdapter(videoListAdapter); //视频列表

        if (this.treasureList != null) {
            videoListAdapter.setData(treasureList);
        }
        // The footer stays hidden until a downward scroll in onScrolled shows it.
        videoListAdapter.setShowFooter(false);
        videoListAdapter.setRefreshListener(this);

        videoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                  @Override
                                                  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                      super.onScrollStateChanged(recyclerView, newState);
                                                      // No paging while a list request is in flight.
                                                      if (isLoading) {
                                                          return;
                                                      }
                                                      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                          int itemCount = staggeredLayoutManager.getChildCount();
                                                          int totalCount = staggeredLayoutManager.getItemCount();
                                                          // Example: 30 items with last visible position 29
                                                          // equal totalCount - 1, so once scrolling is idle
                                                          // the next page is requested.
                                                          if (itemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE &&
                                                                  lastVisiblePosition == totalCount - 1) {
                                                              loadVideoTagList(true);

                                                          }
                                                      }
                                                  }

                                                  @Override
                                                  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                      super.onScrolled(recyclerView, dx, dy);
                                                      // A downward scroll while pages remain shows the
                                                      // loading footer; handleVideoTagList hides it when a
                                                      // page comes back empty.
                                                      if (dy > 0 && hasMore) {
                                                          videoListAdapter.setShowFooter(true);
                                                      }
                                                      // Arrays are sized to the span count on the first
                                                      // scroll and reused afterwards.
                                                      if (lastVisiblePositions == null) {
                                                          lastVisiblePositions = new int[staggeredLayoutManager.getSpanCount()];
                                                      }
                                                      if (firstVisiblePositions == null) {
                                                          firstVisiblePositions = new int[staggeredLayoutManager.getSpanCount()];
                                                      }
                                                      staggeredLayoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
                                                      staggeredLayoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                                                      lastVisiblePosition = findMaxValue(lastVisiblePositions);
                                                      firstVisiblePosition = findMinValue(firstVisiblePositions);
                                                  }
                                              }
        );

        videoBackButton = findViewById(R.id.iv_video_back);
        videoBackButton.setOnClickListener(this);
        // A tag title wins; otherwise a location id gives the nearby heading; with neither the
        // title is left as set by the base activity.
        if (!TextUtils.isEmpty(tagTitle)) {
            setTitleText("#" + tagTitle);
        } else if (!TextUtils.isEmpty(locationDynamicId)) {
            setTitleText("#附近视频");
        }
    }

    /**
     * Largest entry of a non-empty array. Example: per-column last positions {7, 8} give 8.
     */
    private int findMaxValue(int[] array) {
        int max = array[0];
        for (int num : array) {
            if (num > max) {
                max = num;
            }
        }
        return max;
    }

    int[] lastVisiblePositions, firstVisiblePositions;

    /**
     * 查询最小值
     */
    final int findMinValue(int[] arr) {
        // Smallest entry of a non-empty array. Example: per-column first positions {0, 1} give 0.
        int minValue = arr[0];

        for (int value : arr) {
            if (value < minValue) {
                minValue = value;
            }
        }

        return minValue;
    }

    /**
     * 加载标签视频列表数据
     *
     * @param isAutoLoad 是否为加载更多
     */
    private void loadVideoTagList(final boolean isAutoLoad) {
        // One list request at a time. isAutoLoad false asks for a first page and also rebuilds the
        // grid header from the response; true appends the next page after lastDynamicId.
        if (isLoading) {
            return;
        }
        // Offline: a toast, and the pull-to-refresh spinner is stopped after 500 ms. The check is
        // skipped when swipeRefreshLayout is null.
        if (NetUtil.getNetType(this) == 0 && swipeRefreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            isLoading = false;
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 停止刷新
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
            return;
        }
        isLoading = true;
        // Request carries the cursor, the tag (empty string if null), the location id and the tip
        // filter (empty string if null).
        api.fetch(new UserInfoApi.GetVideoTagListRequest(lastDynamicId, tagName == null ? "" : tagName, locationDynamicId,
                listTipTag != null ? listTipTag : ""), new IAPICallback<UserInfoApi.GetVideoTagListResponse>() {

            @Override
            public void completedResponse(IAPIRequest baseApiRequest, DataResponse dataResponse) {
                dismissProgressDialog();
                if (baseApiRequest instanceof UserInfoApi.GetVideoTagListRequest && dataResponse != null) {
                    UserInfoApi.GetVideoTagListResponse response = (UserInfoApi.GetVideoTagListResponse) dataResponse.responseData;
                    if (null != response && !response.isStatusError() && response.data != null) {
                        if (response.data.list != null) {
                            // Entries go to handleVideoTagList, which updates grid, pager and
                            // cursor and clears isLoading.
                            handleVideoTagList(response.data.list, isAutoLoad);
                        }
                        // Only a first page rebuilds the header, and only when tabs, item count
                        // and tag info are all present.
                        if(!isAutoLoad) {
                            if (response.data.list_tab != null && response.data.item_count != null && response.data.tag_info != null) {
                                initListHeader(response.data.list_tab, response.data.item_count, response.data.tag_info);
                            }
                            if (listHeaderView != null) {
                                videoListAdapter.setHeaderView(listHeaderView);
                            }
                        }
                    } else {
                        // Error status or missing data clears the loading flag and stops the
                        // spinner so another attempt can run.
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);//停止刷新动作
                    }
                }
            }

            @Override
            public void receivedResponse(IAPIRequest baseApiRequest, DataResponse dataResponse) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 处理标签视频列表数据
     */
    private void handleVideoTagList(List<TreasureListEntity> videoList, boolean isAutoLoad) {
        // Merges one page into the grid and the pager. Example: a later page of 20 entries of
        // which 15 are playable adds 20 entries to treasureList and 15 fragments, then moves the
        // cursor to the 20th entry's dynamic_id.
        emptyView.setVisibility(View.GONE);
        videoRecyclerView.setVisibility(View.VISIBLE);
        dismissProgressDialog();
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (treasureList == null) {
            treasureList = new ArrayList<>();
        }
        if (treasureEntities == null) {
            treasureEntities = new ArrayList<>();
        }
        // A first page, or any page requested with cursor "0", replaces the old data; other pages
        // append. Example: onRefresh sets "0" and passes false, so the old lists are dropped.
        if (!isAutoLoad||"0".equals(lastDynamicId)) {
            if (this.treasureList != null) {
                treasureList.clear();
            }
            if (this.fragments != null) {
                fragments.clear();
            }
            if(treasureEntities != null){
                treasureEntities.clear();
            }
        }
        TextView tvEmptyView = findViewById(R.id.tv_empty_view);
        tvEmptyView.setVisibility(View.GONE);
        // The no-content text appears only for an empty first page; an empty later page leaves the
        // list as it is.
        if ("0".equals(lastDynamicId) && (videoList == null || videoList.size() == 0)) {
            tvEmptyView.setText(Html.fromHtml("暂无内容"));
            tvEmptyView.setVisibility(View.VISIBLE);
        }
        if (null != videoList) {
            for (TreasureListEntity entity : videoList) {
                // Only entries of style "video" whose first video has a non-empty play address get
                // a page, so treasureEntities can be shorter than treasureList.
                if ("video".equals(entity.style) && entity.video != null && entity.video.size() > 0 && !TextUtils.isEmpty(entity.video.get(0).getV_url())) {
                    TreasureViewPagerFragment fragment = new TreasureViewPagerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(VIDEO_URL_KEY, entity.video.get(0).getV_url());
                    bundle.putString(PRE_URL_KEY, entity.video.get(0).getPre_url());
                    // The whole entry travels to the fragment as a Serializable under "detail".
                    bundle.putSerializable("detail", entity);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    treasureEntities.add(entity);
                }
            }
        }
        // The pager adapter is created once from fragments; later pages only notify it.
        if (pagerAdapter == null) {
            if (null != fragments) {
                pagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
                videoPager.setAdapter(pagerAdapter);
            }
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        if (treasureList != null && videoList != null) {
            treasureList.addAll(videoList);
        }
        if (videoListAdapter != null) {
            videoListAdapter.notifyDataSetChanged();
        }
        // 保存最后一个动态的动态id，用作分段刷新
        if (null != treasureList && treasureList.size() > 0) {
            // The cursor is taken from the last entry of the whole list, playable or not.
            lastDynamicId = treasureList.get(treasureList.size() - 1).dynamic_id;
        } else {
            lastDynamicId = "0";
        }
        // An empty page ends paging; any non-empty page, even a short one, keeps hasMore true.
        hasMore = videoList != null && videoList.size() > 0;
        if (videoListAdapter != null && !hasMore) {
            videoListAdapter.setShowFooter(false);
        }
        // Stops the spinner and allows the next request.
        swipeRefreshLayout.setRefreshing(false);
        isLoading = false;
    }

    /**
     * Removes repeated elements in place while keeping each first occurrence in its original
     * order; equality follows equals and hashCode. Example: [a, b, a, c] becomes [a, b, c].
     */
    public static void removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            // Set.add returns false for an element already seen, so only first occurrences are
            // kept.
            if (set.add(element))
                newList.add(element);
        }
        // The list is refilled rather than replaced, so the caller's reference sees the result.
        list.clear();
        list.addAll(newList);
    }

    /**
     * Inflates the grid header once and reuses it. The banner shows tag info and the tip row shows
     * item count and tabs; each part is hidden when its data is missing, and tip clicks arrive at
     * onTipClick.
     */
    public void initListHeader(List<ListTabEntity> list_tab, String item_count, TreasureListEntity tagInfo) {
        if (listHeaderView == null) {
            listHeaderView = LayoutInflater.from(this).inflate(R.layout.header_video_tag_list_layout, null);
        }
        if (listHeaderView != null) {
            VideoChannelTagBannerView header_vt = listHeaderView.findViewById(R.id.header_vt);
            VideoListTipView header_lt = listHeaderView.findViewById(R.id.header_lt);
            if (null != tagInfo) {
                header_vt.setUpData(tagInfo);
                header_vt.setVisibility(View.VISIBLE);
            } else {
                header_vt.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item_count) && null != list_tab) {
                header_lt.setUpData(item_count, list_tab);
                header_lt.setOnListTipClickLinstener(this);
                header_lt.setVisibility(View.VISIBLE);
            } else {
                header_lt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles clicks from views registered in initChannelViews. Fast repeat clicks on the same
     * view are dropped before any case runs, and every early return calls onClickEventExit so the
     * instrumentation enter and exit calls stay paired.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

        switch (v.getId()) {
            case R.id.iv_back:
                // The playback report is sent before the activity closes.
                reportVideoPlayback();
                finish();
                break;
            case R.id.et_comment:
                if (commentsLayout.getVisibility() == View.VISIBLE) {
                    showCommentDialog();
                }
                break;
            //评论
            case R.id.tv_publish:
                // Sending has its own 500 ms throttle on top of the fast-click check.
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Only non-blank trimmed text is sent.
                if (commentEditText != null && !TextUtils.isEmpty(commentEditText.getText().toString().trim())) {
                    sendComment(commentEditText.getText().toString().trim());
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
            case R.id.iv_video://录像
                StatServiceUtil.trackEvent("video_tag_list", "function", "video_shoot");
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Opens the media picker for video only: one file, 7 to 30 seconds, with
                // background music and gifs allowed. After publishing it targets the publish page,
                // passing the tag title as default_tag when one exists.
                PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder()
                        .setSource("xunbao")   //来源
                        .setAllow_gallery(true)   //是否允许相册上传图片
                        .setHas_pic(false)         //是否支持上传图片
                        .setHas_video(true)         //是否支持上传视频
                        .setMax_file_byte(Integer.MAX_VALUE)//最大视频文件大小
                        .setMin_record_time(7)           //最小拍摄时
                        .setMax_record_time(30)            //最大拍摄时
                        .setTarget_url(!TextUtils.isEmpty(tagTitle) ? "publish_treasure?default_tag=" + tagTitle : "publish_treasure")         //成功后跳转的target uri(非必填)
                        .setLimit_size(1)           //最大限制张数
                        .setAdd_bgm(true)         //是否支持背景音乐
                        .setAdd_gif(true)       //是否支持gif  默认否
                        .setLeft_size(1)
                );
                //自定义切换动画
                overridePendingTransition(com.cyrotec.app.R.anim.activity_transition_left_in, com.cyrotec.app.R.anim.activity_transition_right_out);
                break;
            case R.id.iv_video_back:
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Leaving the pager overlay stops playback and returns to the grid; an open
                // comment panel closes with it.
                releaseCurrentVideo();
                treasureLayout.setVisibility(View.GONE);
                isFragmentVisible = false;
                if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
                    sendCommentLayout.setVisibility(View.GONE);
                    commentsLayout.setVisibility(View.GONE);
                    gradientLine.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 展示评论弹框
     */
    final void showCommentDialog() {
        // Opens the input dialog at full display width with the soft keyboard requested visible.
        // The inline input bar and its divider become INVISIBLE, keeping their space, until
        // onDialogDismiss shows them again.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = commentDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        commentDialog.getWindow().setAttributes(lp);
        commentDialog.setCancelable(true);
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        commentDialog.show();
        gradientLine.setVisibility(View.INVISIBLE);
        sendCommentLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 释放当前页面的资源
     */
    private void releaseCurrentVideo() {
        // Hides the current fragment from the user, then releases every player; exceptions are
        // logged and swallowed.
        try {
            if (null != fragments && fragments.size() > 0) {
                fragments.get(currentIndex).setUserVisibleHint(false);
            }
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity");
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
    }

    /**
     * Runs when a swipe settles on another video. The old currentIndex is used first for the
     * swipe-direction statistic and the playback report, then replaced, so the report describes
     * the video being left.
     */
    @Override
    public void onPageSelected(int index) {
        NBSActionInstrumentation.onPageSelectedEnter(index, this);
        // The new video needs its own comments, so the next showComment reloads them.
        needCommentRefresh = true;
        if (currentIndex > index) {
            StatServiceUtil.trackEvent("video_tag_list", "function", "silde_down");
        } else if (currentIndex < index) {
            StatServiceUtil.trackEvent("video_tag_list", "function", "silde_up");
        }
        reportVideoPlayback();

        this.currentIndex = index;

        // An open comment panel belongs to the previous video and is closed.
        if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
            commentsLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
        }
        // Relies on treasureEntities lining up with pager pages to pick the video now on screen.
        TreasureListEntity currentEntity = treasureEntities.get(index);
        updateCurrentEntity(currentEntity);

        // Shows the loading animation until dismissLoading hides it, which the event binder calls
        // on "action_dismiss_loading".
        if (null != fragments && !(fragments.get(index) instanceof JcVideoFragment)) {
            loadingGif.setVisibility(View.VISIBLE);
        }
        if (null != pagerAdapter && pagerAdapter.getCount() != 0) {
            // Example: with 10 pages, landing on index 8 fetches the next page before the user
            // reaches the end.
            if (index == pagerAdapter.getCount() - 2 && hasMore) {//如果滑到了倒数第二个就会刷新
                loadVideoTagList(true);
            }
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    /**
     * 发布播放、完播回调给后台
     */
    private void reportVideoPlayback() {
        // Sends how the current video was watched: type 1 when the fragment's progress is at least
        // 90, otherwise type 2. Example: progress 95 sends 1, progress 40 sends 2. Nothing is sent
        // before a video is opened (currentIndex -1) or when there are no pages, and the response
        // is ignored.
        if (fragments == null || fragments.size() == 0 || currentIndex >= fragments.size() || currentIndex == -1) {
            return;
        }
        int playType = ((TreasureViewPagerFragment) fragments.get(currentIndex)).currentPlayProgress() >= 90 ? 1 : 2;
        //当前dynamic_id
        long currentDynamicId = Long.parseLong(treasureEntities.get(currentIndex).dynamic_id);
        api.fetch(new UserInfoApi.TreasureVideoPlayCallBackRequest(currentDynamicId, playType), new APICallback() {

            @Override
            public void completedResponse(IAPIRequest baseApiRequest, IAPIResponse baseApiResponse) {
                handlePlayCallback(baseApiRequest, ((UserInfoApi.TreasureVideoPlayCallBackResponse) baseApiResponse));
            }

            public void handlePlayCallback(IAPIRequest baseApiRequest, UserInfoApi.TreasureVideoPlayCallBackResponse response) {
            }

        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Every touch goes to the gesture detector and then on to normal dispatch; the detector's
        // result does not change dispatch.
        gestureDetector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    /**
     * 获取动态详情数据
     */
    private void fetchTreasureDetail() {
        // Fetches details for the video on screen, skipping while a request is in flight or while
        // no id is known (0).
        if (isDetailLoading || dynamicId == 0) {
            return;
        }
        isDetailLoading = true;
        // Captured so a response that arrives after the user has swiped to another video is
        // dropped instead of overwriting the new one.
        final long requestedId = dynamicId;
        api.fetch(new UserInfoApi.GetTreasureDetailRequest(dynamicId, listType), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest baseApiRequest, IAPIResponse baseApiResponse) {
                handleTreasureDetail(baseApiRequest, ((UserInfoApi.GetTreasureDetailResponse) baseApiResponse));
            }

            public void handleTreasureDetail(IAPIRequest baseApiRequest, UserInfoApi.GetTreasureDetailResponse response) {
                if (baseApiRequest instanceof UserInfoApi.GetTreasureDetailRequest && response != null && !response.isStatusError()
                        && requestedId == dynamicId && currentIndex != -1) {
                    applyTreasureDetail(response);
                }
                // Cleared whatever the outcome so the next call can fetch.
                isDetailLoading = false;
            }
        });
    }

    /**
     * 设置动态详情数据
     */
    private void applyTreasureDetail(UserInfoApi.GetTreasureDetailResponse response) {
        // Copies purchase state, counts and live info from the response into the current entity,
        // then rebinds the current fragment so its page shows the server values.
        quickBuy = response.buy_call;
        isBuyout = response.is_buyout;
        isBuy = response.is_buy;
        treasureEntities.get(currentIndex).is_buyout = isBuyout;
        treasureEntities.get(currentIndex).is_buy = isBuy;
        treasureEntities.get(currentIndex).info_user_count = response.info_user_count;
        treasureEntities.get(currentIndex).support = response.support;
        treasureEntities.get(currentIndex).comment_num = response.comment_num;
        treasureEntities.get(currentIndex).share_num = response.share_num;
        treasureEntities.get(currentIndex).collect = response.collect;
        treasureEntities.get(currentIndex).is_praise = response.is_praise;
        treasureEntities.get(currentIndex).live_info = response.live_info;
        // info_list is refilled in place only when the response carries a non-empty list;
        // otherwise the old contents stay.
        if (null != response.info_list && response.info_list.size() > 0 && null != treasureEntities && null != treasureEntities.get(currentIndex)) {
            if (null == treasureEntities.get(currentIndex).info_list) {
                treasureEntities.get(currentIndex).info_list = new ArrayList<>();
            }
            List infoList = treasureEntities.get(currentIndex).info_list;
            if (null != infoList) {
                infoList.clear();
                infoList.addAll(response.info_list);
            }
        }

        if (null != fragments) {
            TreasureViewPagerFragment fragment = ((TreasureViewPagerFragment) fragments.get(currentIndex));
            fragment.bindEntity(treasureEntities.get(currentIndex));
        }
    }

    /**
     * Copies the shown video's author, id, view count, text, time and comment count into the
     * fields used by the comment header, comment requests and sendComment. A non-numeric id
     * throws; the exception is logged and the later fields keep their old values.
     */
    private void updateCurrentEntity(TreasureListEntity currentEntity) {
        //设置当前item需要用到的字段
        if (null != currentEntity) {
            try {
                if (null != currentEntity.customer_id) {
                    customerId = Long.parseLong(currentEntity.customer_id);
                }

                // lastDynamicId stays the paging cursor for loadVideoTagList; only dynamicId
                // follows the video now on screen.
                if (null != currentEntity.dynamic_id) {
                    dynamicId = Long.parseLong(currentEntity.dynamic_id);
                }
                checkTime = currentEntity.check_time;
                commentTime = currentEntity.time;
                commentContent = currentEntity.content;
                commentCount = currentEntity.comment_num;
                // The comment-count label follows the entity's count.
                commentNumText.setText("全部评论(" + commentCount + ")");
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity");
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a comment on the current video and, on success, shows it at the top of the list
     * without reloading.
     */
    private void sendComment(final String input) {
        StatServiceUtil.trackEvent("video_tag_list", "function", "send_comment");
        if (input == null || TextUtils.isEmpty(input.trim())) {
            return;
        }
        // A zero customer id shows a toast and the method returns, first opening SMS
        // verification when the phone login is also absent.
        if (UserInfoManager.getInstance().getCustomerId() == 0) {
            ToastUtil.show("您还未登陆，无法发表评论！");
            if (!PhoneNumberManager.getInstance().isLogin()) {
                // SMS verification is opened only when the phone login is also missing.
                PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", this, false);
            }
            return;
        }
        // The progress dialog is closed in the success handler or in failedResponse.
        showProgressDialog();

        // Without a reply target the comment goes to the video's author with optional id 0; with
        // one, it goes to that comment's author and carries that comment's id.
        long to_customer_id = customerId;
        long optional_id = 0;
        if (replyTarget != null) {
            to_customer_id = replyTarget.from_customer_id;
            optional_id = replyTarget.id;
        }

        api.fetch(new UserInfoApi.AddBusinessCircleCommentRequest(dynamicId, input, UserInfoManager.getInstance().getCustomerId(),
                        to_customer_id, customerId, optional_id, 0),
                new APICallback() {
                    @Override
                    public void completedResponse(IAPIRequest baseApiRequest, IAPIResponse baseApiResponse) {
                        handleCommentAdded(baseApiRequest, ((UserInfoApi.AddBusinessCircleCommentResponse) baseApiResponse));
                    }

                    public void handleCommentAdded(IAPIRequest baseApiRequest, UserInfoApi.AddBusinessCircleCommentResponse response) {
                        // On error status only the dialog closes; the input text is kept so it can
                        // be sent again.
                        if (baseApiRequest instanceof UserInfoApi.AddBusinessCircleCommentRequest && response != null) {
                            dismissProgressDialog();
                            if (response.isStatusError()) {
                                return;
                            }
                            // Both inputs are emptied and reset to the default hint, and the
                            // keyboard is hidden.
                            if (commentEditText != null) {
                                commentEditText.setText("");
                                commentEditText.setHint("我也来说说...");
                                hideImm();
                            }
                            if (null != commentDialog) {
                                commentDialog.setText("");
                                commentDialog.setHint("我也来说说...");
                            }

                            // Local entry built from the user's own profile with a just-now time
                            // label, so it shows before any server reload.
                            BusinessCircleCommentEntity commentEntity = new BusinessCircleCommentEntity();
                            commentEntity.content = input;
                            commentEntity.msg_time = "刚刚";
                            commentEntity.from_customer_id = UserInfoManager.getInstance().getCustomerId();
                            commentEntity.from_customer_name = UserInfoManager.getInstance().getNickName();
                            commentEntity.avatar_url = UserInfoManager.getInstance().getAvatarUrl();

                            // lz is set to 1 when the sender is the video's author.
                            if (UserInfoManager.getInstance().getCustomerId() == customerId) {
                                commentEntity.lz = 1;
                            }
                            if (replyTarget != null) {
                                commentEntity.to_customer_name = replyTarget.from_customer_name;
                                commentEntity.to_customer_id = replyTarget.from_customer_id;
                            }
                            // Inserted at 0, then the count is raised wherever it appears: the
                            // entity, the fragment and the label.
                            comments.add(0, commentEntity);
                            commentAdapter.notifyDataSetChanged();
                            ++commentCount;
                            treasureEntities.get(currentIndex).comment_num = commentCount;
                            if (null != fragments) {
                                ((TreasureViewPagerFragment) fragments.get(currentIndex)).setCommentCount(commentCount);
                            }
                            commentNumText.setText("全部评论(" + commentCount + ")");
                            // Clearing the target makes the next comment top-level.
                            replyTarget = null;
                        }

                    }

                    @Override
                    public void failedResponse(int error, String errorMessage, Header[] headers) {
                        // A failed request only closes the progress dialog; the input is left for
                        // another try.
                        dismissProgressDialog();
                    }
                });

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Full-screen flag is set on every resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        isLoggedIn = PhoneNumberManager.getInstance().isLogin();
        // The first resume loads the list; later resumes undo onPause when the pager overlay is
        // open, making the current fragment visible again and refreshing its details.
        if (isFirstLoad && !TextUtils.isEmpty(lastDynamicId)) { //查找列表首次加载执行
            loadVideoTagList(false); //加载视频标签列表数据
            isFirstLoad = false;
        } else {
            try {
                if (null != fragments && fragments.size() > 0) {
                    if (treasureList != null && treasureList.size() > 0 && isFragmentVisible) {
                        fragments.get(currentIndex).setUserVisibleHint(true); //执行fragment的页面属性回调以实现播放（预加载情况）
                        fetchTreasureDetail(); //更新动态详情
                    }
                }

            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity");
                e.printStackTrace();
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Unregisters the publish receiver after super.onDestroy, then drops list and fragment
     * references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (publishReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(publishReceiver);
            publishReceiver = null;
        }
        releaseResources();
    }

    /**
     * Back is handled in layers: a full-screen player first, then the comment panel, then the
     * pager overlay; the activity closes only when none of those is open. The playback report is
     * sent on every press.
     */
    @Override
    public void onBackPressed() {
        reportVideoPlayback();
        if (JCVideoPlayer.backPress()) {
            return;
        }
        if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
            sendCommentLayout.setVisibility(View.GONE);
            commentsLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
            return;
        }
        if (treasureLayout.getVisibility() == View.VISIBLE) {
            releaseCurrentVideo();
            isFragmentVisible = false;
            treasureLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 1215, refreshes the current video's details and the login flag.
        if (requestCode == 1215) {
            fetchTreasureDetail();
            isLoggedIn = PhoneNumberManager.getInstance().isLogin();
        }
    }

    /**
     * Reports playback, hides the current fragment and releases every player before pausing;
     * exceptions are logged so super.onPause still runs.
     */
    @Override
    protected void onPause() {
        try {
            reportVideoPlayback();
            if (null != fragments && fragments.size() > 0) {
                fragments.get(currentIndex).setUserVisibleHint(false);
            }
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity");
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: with a threshold of 640, a bottom moving from 1100 to 1920 grows by 820, so the
        // input bar is hidden; a zero old or new bottom is ignored.
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {//收起键盘
            sendCommentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 添加ViewTree监听
     */
    private void observeLayoutChanges(final View view) {
        // Reads the window's visible frame on each global layout of the given view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
            }
        });
    }

    /**
     * 内存泄露，viewPager fragment
     */
    private void releaseResources() {
        // Drops the fragment and list references when the activity is destroyed. This runs only
        // while fragments is non-empty, so otherwise treasureList and videoPager keep their
        // values.
        try {
            if (null != fragments && fragments.size() > 0) {
                fragments.clear();
                fragments = null;
                if (treasureList != null) {
                    treasureList.clear();
                }
                treasureList = null;
                videoPager = null;
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity");
            e.printStackTrace();
        }
    }

    /**
     * 加载评论列表数据
     *
     * @param isLoadMore 是否为加载更多
     */
    public void getDynamicList(final boolean isLoadMore) {

        // Loads one comment page for dynamicId. isLoadMore false restarts at offset 0 and, once
        // the response arrives, clears the list and rebuilds header and footers before the page is
        // added; true appends from commentOffset.
        if (NetUtil.getNetType(this) == 0) {
            isCommentLoading = false;
            ToastUtil.show("当前无网络链接请检查");
            return;
        }
        // Only one comment request at a time.
        if (isCommentLoading) {
            return;
        }
        // A fresh load starts from offset 0.
        if (!isLoadMore) {
            commentOffset = 0;
            // Resetting the comment list also sets hasMoreComments back to true.
            hasMoreComments = true;
        }
        isCommentLoading = true;
        api.fetch(new UserInfoApi.BusinessCirlceDynamicListRequest(dynamicId, commentOffset, pageSize, "desc"),
                new APICallback() {

                    @Override
                    public void completedResponse(IAPIRequest baseApiRequest, IAPIResponse baseApiResponse) {
                        handleDynamicList(baseApiRequest, ((UserInfoApi.BusinessCircleDynamicListResponse) baseApiResponse));
                    }

                    public void handleDynamicList(IAPIRequest baseApiRequest, UserInfoApi.BusinessCircleDynamicListResponse response) {
                        if (baseApiRequest instanceof UserInfoApi.BusinessCirlceDynamicListRequest && response != null) {
                            if (!isLoadMore) {
                                comments.clear();
                                // The header is removed and added again so it shows the current
                                // video's text, time and view count.
                                if (commentListView.getHeaderViewsCount() > 0 && commentHeaderView != null) {
                                    commentListView.removeHeaderView(commentHeaderView);
                                }
                                initCommentHeader();
                                if (commentHeaderView != null) {
                                    commentListView.addHeaderView(commentHeaderView);
                                }

                                // Both footers are removed; handleCommentList adds the right one
                                // back.
                                if (commentListView.getFooterViewsCount() > 0) {
                                    commentListView.removeFooterView(loadMoreFooter);
                                    commentListView.removeFooterView(noMoreCommentView);
                                }
                            }
                            handleCommentList(response, false);
                        }
                        // Both flags clear after each completed response, so a later page can load
                        // and showComment stops reloading the same video's comments.
                        isCommentLoading = false;
                        needCommentRefresh = false;
                    }


                });
    }

    /**
     * Footers created in initChannelViews and swapped by handleCommentList.
     */
    View loadMoreFooter, noMoreCommentView;

    /**
     * Fills the comment-list header from fields set by updateCurrentEntity; a null text or time
     * keeps the previous value, and the view count is shown with its suffix.
     */
    public void initCommentHeader() {
        if (commentHeaderView == null) {
            commentHeaderView = LayoutInflater.from(this).inflate(R.layout.view_header_comment_list_layout, null);
        }
        if (commentHeaderView != null) {
            TextView tv_content = (TextView) commentHeaderView.findViewById(R.id.tv_content);
            if (commentContent != null) {
                tv_content.setText(commentContent);
            }
            TextView tv_time = (TextView) commentHeaderView.findViewById(R.id.tv_time);
            if (commentTime != null) {
                tv_time.setText(commentTime);
            }
            TextView tv_check_num = (TextView) commentHeaderView.findViewById(R.id.tv_check_num);
            tv_check_num.setText(checkTime + "浏览");
        }
    }

    /**
     * Appends a non-empty page. A page shorter than pageSize is the last one: the load-more footer
     * gives way to the no-more footer and hasMoreComments goes false. Example: with pageSize 20, a
     * page of 12 ends paging, while a page of 20 moves commentOffset from 0 to 20.
     */
    private void handleCommentList(UserInfoApi.BusinessCircleDynamicListResponse response, boolean isLoadMore) {
        if (response != null && !response.isStatusError() && (response.getResult() != null) && (response.getResult().size() > 0)) {
            int newlyAddedConutSize = response.getResult().size();
            comments.addAll(response.getResult());

            if (newlyAddedConutSize < pageSize) {
                if (loadMoreFooter != null) {
                    loadMoreFooter.setVisibility(View.GONE);
                    noMoreCommentView.setVisibility(View.VISIBLE);
                    commentListView.removeFooterView(loadMoreFooter);
                    commentListView.addFooterView(noMoreCommentView);
                }

                hasMoreComments = false;
            }
            if (comments.size() == 0) {
                loadMoreFooter.setVisibility(View.GONE);
                commentListView.removeFooterView(loadMoreFooter);
                noMoreCommentView.setVisibility(View.VISIBLE);
                commentListView.addFooterView(noMoreCommentView);
            }

            if (null != commentAdapter) {
                // Offset 0 means a fresh list, so the adapter is invalidated; later pages only
                // report a change.
                if (commentOffset == 0) {
                    commentAdapter.notifyDataSetInvalidated();
                } else {
                    commentAdapter.notifyDataSetChanged();
                }
            }
            // Moves forward by pageSize rather than by the number of comments received.
            commentOffset = commentOffset + pageSize;
        } else {

            // An empty or failed response shows only the no-more footer and stops paging.
            if (commentListView.getFooterViewsCount() > 0) {
                commentListView.removeFooterView(loadMoreFooter);
                commentListView.removeFooterView(noMoreCommentView);
            }
            if (loadMoreFooter != null) {
                loadMoreFooter.setVisibility(View.GONE);
            }
            noMoreCommentView.setVisibility(View.VISIBLE);
            commentListView.addFooterView(noMoreCommentView);
            hasMoreComments = false;
        }
    }

    /**
     * 无网络时提示，列表为空时显示加载框
     */
    public void getTreasureDetailList() {
        // Shows an offline toast, or the progress dialog while no pager pages exist yet.
        if (NetUtil.getNetType(this) == 0) {
            ToastUtil.show("当前无网络链接请检查");
            return;
        }
        if (fragments == null || fragments.size() == 0) {
            showProgressDialog();
        }
    }

    /**
     * 初始化ViewPager适配器
     */
    public void initFragments(List<TreasureListEntity> videoList) {
        // Builds a fragment for each entry whose first video has a non-empty play address, appends
        // all entries to treasureList, notifies or creates the pager adapter and refreshes the
        // current entity. An empty or null list only clears hasNoTreasure and closes the dialog.
        if (videoList == null || videoList.size() == 0) {
            hasNoTreasure = false; //正常刷新
            dismissProgressDialog();
            return;
        }
        isInitialized = true;
        for (TreasureListEntity entity : videoList) {
            if (null == entity || null == entity.video || entity.video.size() <= 0 || TextUtils.isEmpty(entity.video.get(0).getV_url())) {
                continue;
            }
            TreasureViewPagerFragment fragment = new TreasureViewPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString(VIDEO_URL_KEY, entity.video.get(0).getV_url());
            bundle.putString(PRE_URL_KEY, entity.video.get(0).getPre_url());
            bundle.putSerializable("detail", entity);
            fragment.setArguments(bundle);
            if (fragments != null) {
                fragments.add(fragment);
            }
        }
        if (treasureList != null) {
            treasureList.addAll(videoList);
        }
        if (null == pagerAdapter) {
            if (null != fragments) {
                pagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
                videoPager.setAdapter(pagerAdapter);
            }
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        if (treasureList != null && treasureList.size() > 0) {
            TreasureListEntity currentEntity = treasureList.get(currentIndex);
            updateCurrentEntity(currentEntity);
        }
        // The loading animation shows on the first batch only; loadedCount then adds the size of
        // every list passed in.
        if (loadedCount == 0) {
            loadingGif.setVisibility(View.VISIBLE);
        }
        loadedCount = loadedCount + videoList.size();
        dismissProgressDialog();
    }

    /**
     * Bus handler for "action_show_comment". It opens the comment panel, reloading comments and
     * resetting an empty input to a top-level comment only when the video has changed since the
     * last load.
     */
    public void showComment(String dynamicId) {
        if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
            return;
        }
        if (needCommentRefresh) {
            getDynamicList(false);
            if (null != commentEditText && TextUtils.isEmpty(commentEditText.getText())) {
                commentEditText.setHint("我也来说说...");
                commentDialog.setHint("我也来说说...");
                replyTarget = null;
            }
        }
        // The panel opens even while the reload is still in flight.
        commentsLayout.setVisibility(View.VISIBLE);
        sendCommentLayout.setVisibility(View.VISIBLE);
        gradientLine.setVisibility(View.VISIBLE);
    }

    /**
     * A send from the dialog takes the same path as the publish button.
     */
    @Override
    public void onTextSend(final String msg) {
        sendComment(msg);
    }

    /**
     * Mirrors the dialog's text into the inline input so both hold the same draft.
     */
    @Override
    public void onTextChanged(String msg) {
        if (null != commentEditText) {
            commentEditText.setText(msg);
        }
    }

    /**
     * When the dialog closes with an empty input, the reply target is dropped and the default hint
     * comes back; the bar and divider hidden by showCommentDialog are shown again.
     */
    @Override
    public void onDialogDismiss() {
        if (null != sendCommentLayout) {
            if (null != commentEditText && TextUtils.isEmpty(commentEditText.getText())) {
                commentEditText.setHint("我也来说说...");
                commentDialog.setHint("我也来说说...");
                replyTarget = null;
            }
            gradientLine.setVisibility(View.VISIBLE);
            sendCommentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the comment panel, its input bar and the keyboard.
     */
    @Override
    public void onCommentAreaDismiss() {
        if (commentsLayout.getVisibility() == View.VISIBLE) {
            commentsLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
            hideImm();
        }
    }

    /**
     * Hides the loading animation shown by onPageSelected; reached through the event binder.
     */
    public void dismissLoading(String dynamicId) {
        if (null != loadingGif) {
            loadingGif.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh restarts paging from the first page and resets hasMore so the footer and
     * end-of-pager loading work again.
     */
    @Override
    public void onRefresh() {
        lastDynamicId = "0";
        hasMore = true;
        loadVideoTagList(false);
    }

    /**
     * A non-empty tip becomes the filter for every later request: the pager overlay is marked
     * closed and the list reloads from the first page behind a progress dialog.
     */
    @Override
    public void onTipClick(String tip) {
        if(!TextUtils.isEmpty(tip)){
            isFragmentVisible = false;
            listTipTag = tip;
            lastDynamicId = "0";
            hasMore = true;
            showProgressDialog();
            loadVideoTagList(false);
        }
    }

    @Override
    public void onTagListOnRefresh(String listType, String tag, int isWant, List<TreasureListEntity> newEntities) {

    }

    /**
     * Opening a grid item: only calls carrying this screen's tagListType are handled. The overlay
     * is shown and, when the entry has a page, the pager jumps to it and that page becomes
     * current.
     */
    @Override
    public void onListRefresh(String listType, int position, TreasureListEntity entity, List<TreasureListEntity> newEntities) {
        if (tagListType.equals(listType)) {
            // indexOf compares with equals; an entry without a page yields -1, which skips the
            // pager update.
            currentIndex = treasureEntities.indexOf(entity);
            treasureLayout.setVisibility(View.VISIBLE);
            if (null != fragments && currentIndex >= 0 && currentIndex <= fragments.size() - 1) {
                videoPager.setCurrentItem(currentIndex);
                fragments.get(currentIndex).setUserVisibleHint(true); //执行fragment的页面属性回调以实现播放（预加载情况）
                updateCurrentEntity(treasureEntities.get(currentIndex));
            }
            // The newly opened video needs its comments loaded, and taps now reach its player.
            needCommentRefresh = true;
            isFragmentVisible = true;
        }
    }

    /**
     * After a publish, reloads the list from the first page so the new video can appear; any
     * Throwable is logged so the broadcast cannot crash the app.
     */
    private class PublishSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (null != intent && PUBLISH_SUCCESS_ACTION.equals(intent.getAction())) {
                    lastDynamicId = "0";
                    loadVideoTagList(false);
                }
            } catch (Throwable e) {
                LocalLog.log(e,"com/cyrotec/app/mass/user_auth/activity/VideoTagListActivity$PublishSuccessReceiver");
            }

        }
    }
    //页面统计时长使用
    @Override
    protected void onRestart() {
        // These lifecycle overrides only wrap the super calls with tracing hooks used for page
        // timing.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The start hook runs before super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to tracing, then handled as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    // 页面统计方法结束
}
