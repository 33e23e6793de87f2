/*
 * Hosts a vertical video pager with four channel tabs (hot, follow, search, mine) and a comment
 * panel for the video on screen. A tab click hides the current channel's list through
 * hideChannelFragment and shows the new one through switchChannel. Tapping an entry in a list
 * calls back onListRefresh or onTagListOnRefresh, which clear the pages and rebuild them through
 * initFragments. getTreasureDetailList fetches more entries for currentChannel as the pager nears
 * its end, and onPageSelected keeps currentPosition, the bound video fields and the comment panel
 * in step with the visible page. The shared state is fragments, treasureList and channelList, plus
 * flags such as isChannelSwitching and isSelectingMedia that onResume and the tap handler read.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.MyFragmentStatePagerAdapter;
import com.cyrotec.app.mass.user_auth.adapter.TreasureDetailCommentAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoMenuEntity;
import com.cyrotec.app.mass.user_auth.fragment.TreasureViewPagerFragment;
import com.cyrotec.app.mass.user_auth.fragment.VideoChannelMineFragment;
import com.cyrotec.app.mass.user_auth.fragment.VideoChannelNormalFragment;
import com.cyrotec.app.mass.user_auth.fragment.VideoChannelSearchFragment;
import com.cyrotec.app.mass.user_auth.linstener.KeyboardChangeListener;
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
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.sdk.media.video.fragment.jc.JcVideoFragment;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小视频频道界面
 */
@PageID("page_video_channel")
@PageName("小视频频道")
public class VideoChannelActivity extends UserAuthActivity implements View.OnClickListener,
        View.OnLayoutChangeListener, ViewPager.OnPageChangeListener,
        VideoChannelListRefreshListener, TreasureSendCommentDialog.OnTextSendListener {
    /**
     * Channel keys sent with the list requests and compared with currentChannel;
     * switchChannelByName and cancleRedDot compare against the same values written as literals, so
     * a renamed key has to change there as well.
     */
    private static String CHANNEL_HOT = "hot";
    private static String CHANNEL_CIRCLE = "circle";
    private static String CHANNEL_MY = "my";
    private static String CHANNEL_SEARCH = "search";
    /**
     * Local broadcast action handled by PublishSuccessReceiver, which is registered in onCreate
     * and unregistered in onDestroy; receiving it moves the screen to the mine channel.
     */
    public static final String ACTION_PUBLISH_VIDEO_SUCCESS = "com.cyrotec.app.mass.ymt_main_PUBLISH_VIDEO_SUCCESS"; //发布视频成功
    /**
     * Event key that the generated event binder subscribes to; the string payload of each event is
     * handed to showComment.
     */
    public static final String ACTION_SHOW_COMMENT = "action_show_comment"; //点击评论图标，弹出评论框
    private final static String ACTION_DISMISS_LOADING = "action_dismiss_loading"; //通知关闭loading图标
    /**
     * Intent extra with the id of the video to open first; a missing or empty value becomes "0" in
     * onCreate, and a value that does not parse as a long makes onCreate call finish.
     */
    public static String EXTRA_DYNAMIC_ID = "dynamic_id";

    public NBSTraceUnit traceUnit;

    private String dynamicId;// 商友圈ID
    private GestureDetector gestureDetector;
    private ImageView praiseHeartView;
    boolean isLogin;

    //关于评论
    private KeyboardChangeListener keyboardChangeListener;
    private int lastCheckedPosition;
    int commentCount;
    ListView commentListView;
    View commentFooterView;
    private int commentOffset;
    /**
     * Position one past the last visible row, counting header and footer rows; onScroll sets it
     * from first visible plus visible count, and the scroll-state listener compares it with the
     * adapter count to load the next comment page.
     */
    int lastVisibleItem;
    View noMoreCommentView;
    TreasureDetailCommentAdapter commentAdapter;
    private TextView publishView;
    private ImageView closeCommentView;
    TextView commentTitleView;
    RelativeLayout commentsLayout;
    View gradientLine;
    View commentHeaderView;


    //fragment相关
    private VideoChannelNormalFragment hotFragment;
    private VideoChannelNormalFragment followFragment;
    private VideoChannelSearchFragment searchFragment;
    private VideoChannelMineFragment mineFragment;
    private FragmentManager fragmentManager;
    private String searchTag;
    private PublishSuccessReceiver publishReceiver;

    /**
     * Comment being replied to. A list row tap sets it, and a successful send or a reset of an
     * empty input clears it. While it is set, sendComment addresses the new comment to that author
     * with that comment as parent.
     */
    BusinessCircleCommentEntity replyTarget;

    private View bottomLine;//底部下划线，loading时隐藏

    //各个频道的小红点
    ImageView hotRedView;
    ImageView followRedView;
    ImageView searchRedView;
    ImageView mineRedView;

    private VerticalViewPager videoPager;
    private MyFragmentStatePagerAdapter pagerAdapter;
    /**
     * Page number sent with hot and follow list requests. initFragments increments it after each
     * non-empty batch, and onListRefresh seeds it from the tapped list's own page index so paging
     * continues after what the list already showed.
     */
    private int pageIndex;
    TreasureSendCommentDialog sendCommentDialog;

    private GifView loadingGif;

    //各个频道的Tab
    private LinearLayout hotTab, followTab, searchTab, mineTab;
    private ImageView videoIcon;
    private TextView hotText, followText, searchText, mineText;
    private View hotLine, followLine, searchLine, mineLine;

    //默认频道
    private String defaultChannel;

    //滑动引导图
    private GifView guideGif;
    RelativeLayout guideLayout;

    //当前视频相关数据
    public long treasureId, ownerCustomerId;
    public String contentText;
    public int checkTime;
    public String timeText;
    public QuickBuyEntity quickBuyEntity;
    EditText commentInput;
    RelativeLayout commentSendLayout, sendCommentLayout;
    RelativeLayout treasureLayout;
    /**
     * Purchase flags copied from the latest non-chunk detail response and written back into the
     * current entry.
     */
    int isBuyout, isBuy;
    String pendingTag;
    /**
     * Bundle keys under which initFragments passes the first video URL and poster URL to each
     * TreasureViewPagerFragment.
     */
    String videoUrlKey = "v_url"; //传递给TreasureViewPagerFragment的key
    String posterUrlKey = "p_url";//传递给TreasureViewPagerFragment的key
    /**
     * A third of the display height in pixels, set in initChannelViews; onLayoutChange hides the
     * send bar when a bottom edge moves down by more than this.
     */
    int commentBarHeight = 0;
    ArrayList<BusinessCircleCommentEntity> comments = new ArrayList<BusinessCircleCommentEntity>();
    /**
     * Comments per page and the step of commentOffset; a response with fewer rows than this ends
     * comment paging.
     */
    private int pageSize = 20; //评论列表每页的个数
    boolean hasMoreComments = true;//是否有更多评论
    boolean isCommentLoading = false;
    private String sourceKey = "source_list";//事件来源
    private String source = "default_list";//默认来源
    List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Kept parallel to fragments: initFragments adds an entry here only when it adds that entry's
     * page, so index i in both lists refers to the same pager page and to currentPosition.
     */
    List<TreasureListEntity> treasureList = new ArrayList<TreasureListEntity>();// 视频详情数据列表
    /**
     * Every loaded entry, banners and tips too, as the channel lists show them; treasureList holds
     * only the entries that got a page.
     */
    List<TreasureListEntity> channelList = new ArrayList<TreasureListEntity>();
    /**
     * Entries asked for per hot or follow list request.
     */
    private int pageLimit = 5; //每次从服务器拿的列表个数
    /**
     * True when the comment list may belong to another video. Page changes and list jumps set it,
     * and any comment-list response clears it. showComment refetches only while it is true, so
     * reopening the panel on the same video keeps the loaded list.
     */
    boolean shouldRefreshComments = true;///是否需要更新视频对应的评论信息
    private boolean fragmentsReady = true;// Fragment是否加载完毕
    /**
     * Set false when a batch comes back empty and reset to true on each list jump; the preload
     * checks in onPageSelected and onListRefresh stop fetching while it is false.
     */
    private boolean hasMoreTreasures = true;// 是否还有更多的宝贝可预加载
    /**
     * Index into fragments and treasureList, not into channelList; pageOf converts a list position
     * to this index.
     */
    int currentPosition = 0; // 当前视频位置
    /**
     * Keyed by channelType; only the search channel (key 3) reads and writes it, so search loads
     * its list on the first switch only.
     */
    private Map<Integer, Boolean> loadedTypes = new HashMap<>(); //分别存储各个类型是否已经加载
    /**
     * Separates the first onResume, which starts the initial load, from later ones, which reload
     * the current video.
     */
    private boolean isFirstResume = true;//区分是否是第一次进入onResume
    /**
     * Channel whose entries fill the pager. getTreasureDetailList picks its request from this
     * value, and switchChannel restores a list from channelList only when it matches that list's
     * channel.
     */
    private String currentChannel = "";//存储当前Channel
    /**
     * Channel whose list is showing or was shown last. Back and hideChannelFragment use it, and it
     * stays 0 only until any channel is shown.
     */
    private int channelType = 0; // 0 未选 1 hot 2 follow 3 search 4 mine
    /**
     * Set on every tab change and cleared when a list entry is opened. While it is set, onResume
     * does not reload the current video and a single tap does not toggle playback.
     */
    boolean isChannelSwitching = false;//是否正在切换channel
    /**
     * Set before opening the media picker. The next onResume skips reloading the current video and
     * clears it, and single taps do not toggle playback in between.
     */
    boolean isSelectingMedia = false;//是否跳转了选择视频
    private String defaultChannelKey = "default_channel";
    /**
     * Fed by dispatchTouchEvent with every touch on the window, so taps anywhere on screen act on
     * the current page.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            try {
                if (!OnSingleClickListenerUtil.isQuickDoubleClick(800)) {
                    // A single tap first closes an open comment panel and stops there; only when
                    // no panel is open does it toggle playback of the current page.
                    if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
                        commentsLayout.setVisibility(View.GONE);
                        sendCommentLayout.setVisibility(View.GONE);
                        gradientLine.setVisibility(View.GONE);
                        return true;
                    }

                    // The tap reaches the page at currentPosition only when pages exist and no
                    // channel switch or media pick is pending.
                    if (fragments != null && fragments.size() > 0 && !isChannelSwitching && !isSelectingMedia) {
                        TreasureViewPagerFragment treasureViewPagerFragment = (TreasureViewPagerFragment) fragments.get(currentPosition);
                        treasureViewPagerFragment.clickPlay();
                    }
                }
            } catch (Exception e1) {
                LocalLog.log(e1, "com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity$5");
                e1.printStackTrace();
            } finally {
                // Returning from finally makes every tap count as consumed, including when the
                // page lookup or cast throws.
                return true;
            }
        }

        //双击快捷点赞
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // Double taps within 500 ms of the last guarded click are ignored; otherwise the
            // current page is praised and the action is counted.
            if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                if (fragments != null && fragments.size() > 0) {
                    StatServiceUtil.trackEvent("video_channel", "function", "do_double_praise");
                    TreasureViewPagerFragment treasureViewPagerFragment = (TreasureViewPagerFragment) fragments.get(currentPosition);
                    treasureViewPagerFragment.praise();
                }
            }

            return true;
        }

        // dispatchTouchEvent ignores the detector's result, so returning true here does not keep
        // flings from reaching the pager.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    };

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Fast repeats on the same view are dropped here; most cases add their own 500 ms guard.
        // Every early return closes the click trace first so enter and exit stay paired.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            // Tapping the inline input opens the full input dialog, but only while the comment
            // panel is showing.
            case R.id.et_comment: {//点击弹出评论框
                if (commentsLayout.getVisibility() == View.VISIBLE) {
                    showCommentDialog();
                }
                break;
            }
            case R.id.iv_close_commen: { //关闭评论列表
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                commentsLayout.setVisibility(View.GONE);
                sendCommentLayout.setVisibility(View.GONE);
                gradientLine.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_publish: {//发布评论
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Sends the trimmed text; empty or blank input does nothing.
                if (commentInput != null && !TextUtils.isEmpty(commentInput.getText().toString().trim())) {
                    sendComment(commentInput.getText().toString().trim());
                }
                break;
            }
            case R.id.iv_video: {//跳转到发视频的界面
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Makes the next onResume skip reloading the current video and blocks tap-to-play
                // until that resume.
                isSelectingMedia = true;
                StatServiceUtil.trackEvent("video_channel", "function", "video_shoot");
                // Asks for a single video (gallery allowed, no pictures) with record limits of 7
                // and 30 and no byte cap, plus background music and gif options.
                PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder()
                        .setSource("xunbao")
                        .setAllow_gallery(true)
                        .setHas_pic(false)
                        .setHas_video(true)
                        .setMax_file_byte(Integer.MAX_VALUE)
                        .setMin_record_time(7)
                        .setMax_record_time(30)
                        .setTarget_url("publish_treasure")
                        .setLimit_size(1)
                        .setAdd_bgm(true)
                        .setAdd_gif(true)
                        .setLeft_size(1));
                overridePendingTransition(com.cyrotec.app.R.anim.activity_transition_left_in, com.cyrotec.app.R.anim.activity_transition_right_out);

                //更改新按钮气泡逻辑，点击后气泡消失
                if (videoBubbleView.getVisibility() == View.VISIBLE) {
                    videoBubbleView.setVisibility(View.GONE);
                    UserAuthPrefrences.getSharedInstance().setVideoChannelBubble(1);
                }
                break;
            }
            case R.id.ll_fragment_hot: {//切换HOT
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Each tab case hides the current channel's list before switchChannel shows the
                // new one; switchChannel also stops playback and records the new channelType.
                isChannelSwitching = true;
                StatServiceUtil.trackEvent("video_channel", "function", "channel_hot");
                hideChannelFragment(channelType);
                switchChannel(1);
                break;
            }
            case R.id.ll_fragment_follow: { //切换关注
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                isChannelSwitching = true;
                StatServiceUtil.trackEvent("video_channel", "function", "channel_circle");
                hideChannelFragment(channelType);
                switchChannel(2);
                break;
            }
            case R.id.ll_fragment_search: { //切换搜索
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                isChannelSwitching = true;
                StatServiceUtil.trackEvent("video_channel", "function", "channel_search");
                hideChannelFragment(channelType);
                switchChannel(3);
                break;
            }
            case R.id.ll_fragment_mine: {//切换我的
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                StatServiceUtil.trackEvent("video_channel", "function", "channel_mine");
                // The mine tab needs a login. Without one, SMS verification starts and the tab
                // stays as it was; onActivityResult switches to mine when request 1215 returns
                // logged in.
                if (!isLogin) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification(
                            "", VideoChannelActivity.this, isLogin);
                } else {
                    hideChannelFragment(channelType);
                    switchChannel(4);
                    isChannelSwitching = true;
                }
                break;
            }
            case R.id.iv_back: {///返回键
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Reports the leaving video's play progress first. If a channel has been shown
                // before, back returns to that channel's list and closes an open comment panel. If
                // no channel has ever been shown, as when the activity opened straight into a
                // video, back finishes the activity.
                reportPlayTime();
                //切换回原始Channel
                if (channelType != 0) {
                    switchChannel(channelType);
                    if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
                        sendCommentLayout.setVisibility(View.GONE);
                        commentsLayout.setVisibility(View.GONE);
                        gradientLine.setVisibility(View.GONE);
                    }
                } else {
                    finish();
                }
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Passing null means no saved fragment state is restored here; initChannelFragments adds
        // fresh channel fragments on every create.
        super.onCreate(null);
        setContentView(R.layout.activity_channel_video_layout);
        dynamicId = getIntent().getStringExtra(EXTRA_DYNAMIC_ID);
        if (TextUtils.isEmpty(dynamicId)) {
            dynamicId = "0";
        }
        try {
            // A non-numeric id is caught, logged and ends the activity.
            treasureId = Long.parseLong(dynamicId);
            source = getIntent().getStringExtra(sourceKey);
            defaultChannel = getIntent().getStringExtra(defaultChannelKey);
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity");
            e.printStackTrace();
            finish();
        }
        // initChannelViews must run before initChannelFragments because it assigns
        // fragmentManager, which the fragment transactions use.
        initChannelViews();
        getVideoMenu();//获取频道菜单小红点信息
        initChannelFragments();//初始化频道Fragment页面
        // Registered for the lifetime of the activity and unregistered in onDestroy.
        publishReceiver = new PublishSuccessReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PUBLISH_VIDEO_SUCCESS);
        LocalBroadcastManager.getInstance(this).registerReceiver(publishReceiver, filter);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initChannelViews() {
        commentInput = (EditText) findViewById(R.id.et_comment);
        commentInput.setOnClickListener(this);
        // Focusing the input opens the dialog under the same condition as clicking it, so keyboard
        // focus alone also brings up the full editor.
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    return;
                }

                if (b && commentsLayout.getVisibility() == View.VISIBLE) {
                    showCommentDialog();
                }
            }
        });
        commentSendLayout = (RelativeLayout) findViewById(R.id.rl_comment);
        sendCommentLayout = (RelativeLayout) findViewById(R.id.rl_send_comment);
        sendCommentLayout.setOnClickListener(this);
        // For example, a 2400-pixel-high display gives 800.
        commentBarHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;

        praiseHeartView = (ImageView) findViewById(R.id.iv_praise_heart);
        praiseHeartView.setVisibility(View.GONE);//不需要给用户看到
        videoIcon = (ImageView) findViewById(R.id.iv_video);
        videoIcon.setOnClickListener(this);

        commentListView = (ListView) findViewById(R.id.list_comment);
        // The loading footer is attached now; handleCommentList later swaps it for
        // noMoreCommentView when paging ends.
        commentFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_footer, null);
        commentFooterView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        commentListView.addFooterView(commentFooterView);

        //评论底部没有更多的view
        noMoreCommentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_more_comment, null);
        TextView noMoreText = (TextView) noMoreCommentView.findViewById(R.id.tv_no_more);
        noMoreCommentView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        noMoreText.setOnClickListener(this);

        // The adapter shares the comments list, so lists change by editing comments and then
        // notifying the adapter.
        commentAdapter = new TreasureDetailCommentAdapter(this, comments, String.valueOf(treasureId));
        commentListView.setFastScrollEnabled(false);
        commentListView.setVerticalScrollBarEnabled(false);
        commentListView.setAdapter(commentAdapter);

        // A scroll state change loads the next page once lastVisibleItem reaches the adapter's
        // item count, which happens as the bottom of the list comes into view because header and
        // footer rows are counted too. getDynamicCommentList drops the call while a page is still
        // loading.
        commentListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
                // 滑动到底部自动加载数据
                if (commentAdapter.getCount() > 0
                        && (lastVisibleItem >= commentAdapter.getCount())) {
                    if (hasMoreComments) {
                        getDynamicCommentList(true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
                lastVisibleItem = arg1 + arg2;
            }
        });

        //点击评论 回复
        commentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position,
                                    long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                if (XClickUtil.isFastDoubleClick()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                SensorsDataAutoTrackHelper.trackListView(arg0, view, position);

                OnSingleClickListenerUtil.isQuickDoubleClick(500);

                // Assumes the header row at position 0, so list position p maps to comments[p -
                // 1]; header and footer taps fall outside that range and are ignored.
                int index = position - 1;
                if (index > comments.size() - 1 || index < 0) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                // Replying to one's own comment is refused with a toast.
                if (comments.get(index).from_customer_id == UserInfoManager.getInstance().getCustomerId()) {
                    ToastUtil.show("不能给自己评论哦");
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                replyTarget = comments.get(index);
                // The hint goes to both the inline input and the dialog, so whichever one is used
                // shows the reply target.
                commentInput.setHint("回复@" + replyTarget.from_customer_name);
                if (sendCommentDialog != null) {
                    sendCommentDialog.setHint("回复@" + replyTarget.from_customer_name);
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        commentTitleView = (TextView) findViewById(R.id.tv_commen_num);

        closeCommentView = (ImageView) findViewById(R.id.iv_close_commen);
        closeCommentView.setOnClickListener(this);

        commentsLayout = (RelativeLayout) findViewById(R.id.ll_comments);
        commentsLayout.setOnClickListener(this);
        gradientLine = findViewById(R.id.gradient_line);//分割评论列表和发送评论固定分割线

        // Gets its touches from dispatchTouchEvent rather than from a view.
        gestureDetector = new GestureDetector(this, gestureListener);

        videoPager = (VerticalViewPager) findViewById(R.id.video_view_pager);
        // Keeps one page on each side of the current page attached.
        videoPager.setOffscreenPageLimit(1);
        videoPager.setOnPageChangeListener(this);
        treasureLayout = (RelativeLayout) findViewById(R.id.rl_treasure);
        treasureLayout.setOnClickListener(this);

        observeKeyboard(commentsLayout);

        publishView = (TextView) findViewById(R.id.tv_publish);
        publishView.setOnClickListener(this);

        // Created once and reused. Its callbacks come back through onTextSend, onTextChanged,
        // onDialogDismiss and onCommentAreaDismiss.
        sendCommentDialog = new TreasureSendCommentDialog(this, R.style.InputDialog);
        sendCommentDialog.setOnTextSendListener(this);

        //loading图标
        loadingGif = (GifView) findViewById(R.id.loading_gif);
        loadingGif.setGifResource(R.raw.video_loadding);
        loadingGif.setVisibility(View.GONE);//初始化agif为隐藏

        //频道切换
        hotTab = (LinearLayout) findViewById(R.id.ll_fragment_hot);//热门
        followTab = (LinearLayout) findViewById(R.id.ll_fragment_follow);//关注
        searchTab = (LinearLayout) findViewById(R.id.ll_fragment_search);//搜索
        mineTab = (LinearLayout) findViewById(R.id.ll_fragment_mine);//我的

        hotText = (TextView) findViewById(R.id.tv_fragment_hot);//热门文字
        followText = (TextView) findViewById(R.id.tv_fragment_follow);//关注
        searchText = (TextView) findViewById(R.id.tv_fragment_search);//搜索
        mineText = (TextView) findViewById(R.id.tv_fragment_mine);//我的

        hotLine = findViewById(R.id.line_hot);//热门下划线
        followLine = findViewById(R.id.line_follow);//关注下划线
        searchLine = findViewById(R.id.line_search);//搜索下划线
        mineLine = findViewById(R.id.line_mine);//我的下划线


        hotTab.setOnClickListener(this);//点击热门
        followTab.setOnClickListener(this);//点击关注
        searchTab.setOnClickListener(this);//点击搜索
        mineTab.setOnClickListener(this);//点击我的

        videoIcon = (ImageView) findViewById(R.id.iv_video);
        videoIcon.setOnClickListener(this);//上传视频

        videoBubbleView = (ImageView) findViewById(R.id.iv_video_channel_bubble);//上传视频气泡

        backView = (ImageView) findViewById(R.id.iv_back);//点击返回键
        backView.setOnClickListener(this);

        // Used by initChannelFragments, switchChannel, hideChannelFragment and the publish
        // receiver for all channel list transactions.
        fragmentManager = getSupportFragmentManager();

        bottomLine = findViewById(R.id.line_bottom);//底部下划线

        hotRedView = (ImageView) findViewById(R.id.iv_hot_red);//热门小红点
        followRedView = (ImageView) findViewById(R.id.iv_follow_red);//关注小红点
        searchRedView = (ImageView) findViewById(R.id.iv_search_red); //搜索小红点
        mineRedView = (ImageView) findViewById(R.id.iv_mine_red); //我的小红点

        guideLayout = (RelativeLayout) findViewById(R.id.rl_gif_view); //引导页
        guideGif = (GifView) findViewById(R.id.gif_view);
    }

    //初始化各频道Fragment - hot ,follow ,mine ,search
    private void initChannelFragments() {
        //热门频道
        hotFragment = new VideoChannelNormalFragment();
        Bundle arguments1 = VideoChannelNormalFragment.createArguments(CHANNEL_HOT, "", "热门视频");
        hotFragment.setArguments(arguments1);
        // Each channel list is added hidden into the same container with a synchronous commit, so
        // all four exist before the first switch and later switches only show or hide them.
        fragmentManager.beginTransaction().add(R.id.rl_channel, hotFragment, "fragment_hot").hide(hotFragment).commitNowAllowingStateLoss();

        //关注频道
        followFragment = new VideoChannelNormalFragment();
        Bundle arguments2 = VideoChannelNormalFragment.createArguments(CHANNEL_CIRCLE, "", "关注");
        followFragment.setArguments(arguments2);
        fragmentManager.beginTransaction().add(R.id.rl_channel, followFragment, "fragment_follow").hide(followFragment).commitNowAllowingStateLoss();


        //我的频道
        mineFragment = new VideoChannelMineFragment();
        Bundle arguments4 = VideoChannelMineFragment.createBundleWithUrlAndTitle(CHANNEL_MY, "", "我的");
        mineFragment.setArguments(arguments4);
        fragmentManager.beginTransaction().add(R.id.rl_channel, mineFragment, "fragment_mine").hide(mineFragment).commitNowAllowingStateLoss();

        //搜索频道
        searchFragment = new VideoChannelSearchFragment();
        Bundle arguments3 = VideoChannelSearchFragment.createArguments(CHANNEL_SEARCH, "");
        searchFragment.setArguments(arguments3);
        fragmentManager.beginTransaction().add(R.id.rl_channel, searchFragment, "fragment_search").hide(searchFragment).commitNowAllowingStateLoss();
    }

    //显示评论dialog呼出键盘
    final void showCommentDialog() {
        // Stretches the dialog to the full display width and asks for the soft keyboard when it
        // shows. The inline send bar and divider become INVISIBLE, keeping their space, until
        // onDialogDismiss shows them again.
        Display d = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = sendCommentDialog
                .getWindow().getAttributes();
        p.width = d.getWidth();
        sendCommentDialog.getWindow().setAttributes(p);
        sendCommentDialog.setCancelable(true);
        sendCommentDialog.setCanceledOnTouchOutside(true);
        sendCommentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//弹出输入框
        sendCommentDialog.show();
        gradientLine.setVisibility(View.INVISIBLE);
        sendCommentLayout.setVisibility(View.INVISIBLE);
    }

    //隐藏loading图标，同时停止视频播放
    private void stopPlayback() {
        // Hides the current page through its visibility hint, puts the loading indicator back to
        // hidden, and releases every player. Errors are logged and swallowed so a channel switch
        // goes on.
        try {
            if (fragments != null && fragments.size() > 0) {
                fragments.get(currentPosition).setUserVisibleHint(false);//切换时关闭
            }
            loadingGif.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
            //释放播放
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity");
            e.printStackTrace();
        }
    }


    //隐藏Channel
    private void hideChannelFragment(int pos) {
        // pos is a channelType value; 0 (no channel yet) and values outside 1 to 4 change nothing.
        // Hiding commits asynchronously, unlike the synchronous adds.
        switch (pos) {
            case 0:
                break;
            case 1: //热门
                if (hotFragment != null) {
                    fragmentManager.beginTransaction().hide(hotFragment).commitAllowingStateLoss();
                }
                setTabUnselected(hotText, hotLine);
                break;
            case 2:// 关注
                if (followFragment != null) {
                    fragmentManager.beginTransaction().hide(followFragment).commitAllowingStateLoss();
                }
                setTabUnselected(followText, followLine);
                break;
            case 3: // 搜索
                if (searchFragment != null) {
                    fragmentManager.beginTransaction().hide(searchFragment).commitAllowingStateLoss();
                }
                setTabUnselected(searchText, searchLine);
                break;
            case 4: // 我的
                if (mineFragment != null) {
                    fragmentManager.beginTransaction().hide(mineFragment).commitAllowingStateLoss();
                }
                setTabUnselected(mineText, mineLine);
                break;
        }
    }


    //切换频道
    private void switchChannel(int pos) {
        // Always stops playback first and stores pos as channelType at the end, including for 0.
        // Hot and follow share one pattern, mine follows it through its own data accessors, and
        // search loads only once.
        stopPlayback(); //切换时关闭所有视频
        isChannelSwitching = true;
        switch (pos) {
            case 0:
                break;
            case 1: //热门
                // The fragment is null only if initChannelFragments has not run; one created here
                // gets no arguments.
                if (hotFragment == null) { //创建或者显示
                    hotFragment = new VideoChannelNormalFragment();
                    fragmentManager.beginTransaction().add(R.id.rl_channel, hotFragment, "fragment_hot").commitNowAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().show(hotFragment).commitAllowingStateLoss();
                }
                //判断显示直接查看数据还是内存创建
                if (hotFragment.getItems().size() == 0 && channelList.size() == 0) {
                    // With no rows in this list and nothing loaded in channelList, the visibility
                    // hint makes the fragment load its own first page.
                    hotFragment.setUserVisibleHint(true);
                } else {
                    // If the pager's entries came from this channel, the list is replaced with
                    // channelList, banners and entries without video included, so it shows
                    // everything paged so far, and its red dot is cleared. For another channel the
                    // list loads only when empty.
                    if (CHANNEL_HOT.equals(currentChannel)) {
                        // treasureList is null only after releaseFragments has run.
                        if (treasureList != null) {
                            hotFragment.replaceItems(channelList);
                        }
                        cancleRedDot("hot");
                    } else {
                        if (hotFragment.getItems().size() == 0) {
                            hotFragment.setUserVisibleHint(true);
                        }
                    }
                }
                // Set again on every switch so taps in this list call back onListRefresh or
                // onTagListOnRefresh on this activity.
                hotFragment.setRefreshListener(this);//切换Fragment后置监听到新的Fragment
                setTabSelected(hotText, hotLine);//切换UI
                break;
            case 2:// 关注
                if (followFragment == null) {
                    followFragment = new VideoChannelNormalFragment();
                    fragmentManager.beginTransaction().add(R.id.rl_channel, followFragment, "fragment_follow").commitNowAllowingStateLoss();
                } else { //显示Fragment
                    fragmentManager.beginTransaction().show(followFragment).commitAllowingStateLoss();
                }
                // Same three outcomes as the hot channel, against the circle key.
                if (followFragment.getItems().size() == 0 && channelList.size() == 0) {
                    followFragment.setUserVisibleHint(true);
                } else {
                    if (CHANNEL_CIRCLE.equals(currentChannel)) {
                        if (treasureList != null) {
                            followFragment.replaceItems(channelList);
                        }
                        cancleRedDot("circle");
                    } else {
                        if (followFragment.getItems().size() == 0) {
                            followFragment.setUserVisibleHint(true);
                        }
                    }
                }
                followFragment.setRefreshListener(this);//切换Fragment后置监听到新的Fragment
                setTabSelected(followText, followLine);//切换UI
                break;
            case 3: // 搜索
                if (searchFragment == null) { //创建或者显示
                    searchFragment = new VideoChannelSearchFragment();
                    fragmentManager.beginTransaction().add(R.id.rl_channel, searchFragment, "fragment_search").commitNowAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().show(searchFragment).commitAllowingStateLoss();
                }
                //首次切换到该频道时加载数据
                if ((loadedTypes.get(pos) == null || !loadedTypes.get(pos))) {
                    // Search loads only on its first switch, tracked in loadedTypes under key 3;
                    // later switches keep whatever the search list shows.
                    searchFragment.setUserVisibleHint(true);
                    loadedTypes.put(pos, true);
                }
                searchFragment.setRefreshListener(this);//切换Fragment后置监听到新的Fragment
                setTabSelected(searchText, searchLine);//切换UI
                break;
            case 4: // 我的
                if (mineFragment == null) { //创建或者显示
                    mineFragment = new VideoChannelMineFragment();
                    fragmentManager.beginTransaction().add(R.id.rl_channel, mineFragment, "fragment_mine").commitNowAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().show(mineFragment).commitAllowingStateLoss();
                }
                // The mine list uses getDataList and setData, but the decision is the same as for
                // hot and follow, against the my key.
                if (mineFragment.getDataList().size() == 0 && channelList.size() == 0) {
                    mineFragment.setUserVisibleHint(true);
                    mineFragment.setUserVisibleHint(true);
                } else {
                    if (CHANNEL_MY.equals(currentChannel)) {
                        if (treasureList != null) {
                            mineFragment.setData(channelList);
                        }
                        cancleRedDot("my");
                    } else {
                        if (mineFragment.getDataList().size() == 0) {
                            mineFragment.setUserVisibleHint(true);
                        }
                    }
                }
                mineFragment.setRefreshListener(this);//切换Fragment后置监听到新的Fragment
                setTabSelected(mineText, mineLine); //切换UI
                break;
        }
        // Recorded after the switch, so back and the next hideChannelFragment act on this channel.
        this.channelType = pos;
    }

    //设置选中切换图标
    private void setTabSelected(TextView mTextView, View mLine) {
        // Bold text plus a visible underline mark the selected tab; postInvalidate redraws the
        // text after the paint change.
        mLine.setVisibility(View.VISIBLE);
        mTextView.getPaint().setFakeBoldText(true);
        mTextView.postInvalidate();
    }

    //取消选中切换图标
    private void setTabUnselected(TextView mTextView, View mLine) {
        // Undoes setTabSelected: underline gone, normal weight.
        mLine.setVisibility(View.GONE);
        mTextView.getPaint().setFakeBoldText(false);
        mTextView.postInvalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Marks comments stale and reports the play progress of the page being left.
        // reportPlayTime must run before currentPosition moves, because it reads the old index.
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        shouldRefreshComments = true;
        // 统计用户滑动方向
        int statFlag = currentPosition;

        // The old and new index give the swipe direction: a lower index is logged as down and a
        // higher one as up. For example 3 to 2 is down and 3 to 4 is up; the same index logs
        // nothing.
        if (statFlag > position) {
            StatServiceUtil.trackEvent("video_channel", "function", "silde_down");
        } else if (statFlag < position) {
            StatServiceUtil.trackEvent("video_channel", "function", "silde_up");
        }

        reportPlayTime();

        currentPosition = position;
        // An open comment panel belongs to the previous video, so it closes on every page change.
        if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
            commentsLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
        }
        if (treasureList != null) {
            // Points treasureId, the owner id and the comment title at the new page's entry.
            bindTreasureInfo(treasureList.get(position));
        }

        if (fragments != null && treasureList != null) {
            TreasureViewPagerFragment treasureViewPagerFragment = (TreasureViewPagerFragment) fragments.get(position);
            treasureViewPagerFragment.bindDownloadInfo(treasureList.get(position));
        }
        // Pages whose video fragment is not a JcVideoFragment show the loading gif and hide the
        // bottom line until dismissLoading hides the gif again.
        if (fragments != null && !(((TreasureViewPagerFragment) fragments.get(position)).videoFragment instanceof JcVideoFragment)) {
            loadingGif.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
        }

        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {//adapter的个数为0跳过预加载，防止null.
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Preloads when the second-to-last page is selected. With 10 pages, selecting index 8
        // fetches the next batch; after an empty batch hasMoreTreasures is false and nothing is
        // fetched.
        if (position == pagerAdapter.getCount() - 2) {//只剩下一个item了，就自动加载下一页数据
            if (hasMoreTreasures) {
                getTreasureDetailList();
            }
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    // 上报当前视频的播放完成状态
    private void reportPlayTime() {
        // Reports the current page as finished (1) when its currentPlayProgress() is at least 90
        // and as not finished (2) otherwise, so 95 sends 1 and 40 sends 2. Nothing is sent when
        // there are no pages or currentPosition is out of range. The response is ignored.
        if (treasureList == null || treasureList.size() == 0) {
            return;
        }
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        if (currentPosition >= fragments.size()) {
            return;
        }
        if (currentPosition == -1) {
            return;
        }
        int play_state = 2;
        TreasureViewPagerFragment treasureViewPagerFragment = (TreasureViewPagerFragment) fragments.get(currentPosition);
        if (treasureViewPagerFragment.currentPlayProgress() >= 90) {
            play_state = 1;
        } else {
            play_state = 2;
        }
        // The entry's dynamic_id is parsed as a long for the request.
        api.fetch(new UserInfoApi.TreasureVideoPlayCallBackRequest(Long.parseLong(this.treasureList
                .get(currentPosition).dynamic_id), play_state),
                new APICallback<UserInfoApi.TreasureVideoPlayCallBackResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, UserInfoApi.TreasureVideoPlayCallBackResponse response) {
                    }
                });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes through the gesture detector before normal dispatch, so single and
        // double taps are seen even over child views that consume them; the detector's result does
        // not change dispatch.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    //是否正在加载详情
    boolean isDetailLoading;

    /**
     * 获取商圈动态详情
     */
    private void fetchTreasureDetail(final boolean isChunk) {
        // Allows one detail request at a time. onResume clears the flag before each reload. The
        // isChunk flag is passed through to handleTreasureDetail.
        if (isDetailLoading) return;
        isDetailLoading = true;
        api.fetch(new UserInfoApi.GetTreasureDetailRequest(treasureId, source),
                new APICallback<UserInfoApi.GetTreasureDetailResponse>() {

                    @Override
                    public void completedResponse(IAPIRequest request, UserInfoApi.GetTreasureDetailResponse response) {
                        if (!(request instanceof UserInfoApi.GetTreasureDetailRequest) || response == null || response.isStatusError()){
                            isDetailLoading = false;
                            return;
                        }
                        handleTreasureDetail(response, isChunk);
                        isDetailLoading = false;
                    }
                });
    }

    //处理详情数据
    private void handleTreasureDetail(UserInfoApi.GetTreasureDetailResponse response, final boolean isChunk) {
        // When isChunk is false, fresh counts and flags are merged into the current entry and its
        // page is rebound. When it is true, the response becomes a new entry added as a page.
        if (!isChunk) {
            quickBuyEntity = response.buy_call;
            isBuyout = response.is_buyout;
            isBuy = response.is_buy;
            //更新当前视频数据：is_buyout，is_buy ，info_user_count，support，comment_num，share_num,collect ,is_praise ,live_info.
            if (treasureList != null) {
                treasureList.get(currentPosition).is_buyout = isBuyout;
                treasureList.get(currentPosition).is_buy = isBuy;
                treasureList.get(currentPosition).info_user_count = response.info_user_count;
                treasureList.get(currentPosition).support = response.support;
                treasureList.get(currentPosition).comment_num = response.comment_num;
                treasureList.get(currentPosition).share_num = response.share_num;
                treasureList.get(currentPosition).collect = response.collect;
                treasureList.get(currentPosition).is_praise = response.is_praise;
                treasureList.get(currentPosition).live_info = response.live_info;

            }

            if (response.info_list != null && response.info_list.size() > 0) {
                if (treasureList != null) {
                    // Reuses the entry's info list when it has one, replacing its contents; an
                    // empty or missing list in the response keeps the old one.
                    List infoList = treasureList.get(currentPosition).info_list;
                    if (infoList == null) {
                        infoList = new ArrayList<>();
                    } else {
                        infoList.clear();
                    }
                    infoList.addAll(response.info_list);
                    treasureList.get(currentPosition).info_list = infoList;
                }
            }
            if (fragments != null && treasureList != null) {
                TreasureViewPagerFragment treasureViewPagerFragment = (TreasureViewPagerFragment) fragments
                        .get(currentPosition);
                treasureViewPagerFragment.bindEntity(treasureList.get(currentPosition));
            }
        } else {
            // Builds a list entry from the detail response so it can go through the same page path
            // as list results.
            TreasureListEntity treasureListEntity = new TreasureListEntity();
            treasureListEntity.video = response.video;
            treasureListEntity.dynamic_id = response.dynamic_id;
            treasureListEntity.comment_num = response.comment_num;
            treasureListEntity.avatar_url = response.avatar_url;
            treasureListEntity.tag_list = response.tag_list;
            treasureListEntity.collect = response.collect;
            treasureListEntity.nick_name = response.nick_name;
            treasureListEntity.content = response.content;
            treasureListEntity.check_time = response.check_time;
            treasureListEntity.share_num = response.share_num;
            treasureListEntity.support = response.support;
            treasureListEntity.location = response.location;
            treasureListEntity.is_praise = response.is_praise;
            treasureListEntity.customer_id = response.customer_id;
            treasureListEntity.collect = response.collect;
            List<TreasureListEntity> treasureListEntityList = new ArrayList<TreasureListEntity>();
            treasureListEntityList.add(treasureListEntity);
            // initFragments appends this entry as a page and, because isClear is true, sets a new
            // adapter over the pages.
            initFragments(treasureListEntityList, true);
        }
    }

    private void bindTreasureInfo(TreasureListEntity treasureListEntity) { //绑定详情数据
        try {
            // A null customer_id keeps the previous owner id. A dynamic_id that does not parse
            // throws, is logged, and leaves the counts and texts after it at their old values.
            if (treasureListEntity.customer_id != null) {
                ownerCustomerId = Long.parseLong(treasureListEntity.customer_id);
            }
            dynamicId = treasureListEntity.dynamic_id;
            treasureId = Long.parseLong(dynamicId);
            commentCount = treasureListEntity.comment_num;
            checkTime = treasureListEntity.check_time;
            timeText = treasureListEntity.time;
            contentText = treasureListEntity.content;
            // For example, comment_num 12 shows as 全部评论(12).
            commentTitleView.setText("全部评论(" + commentCount + ")");
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity");
            e.printStackTrace();
        }
    }

    /**
     * 发送评论
     */
    private void sendComment(final String comment) {
        // The send is counted before the blank check, so empty sends are counted too.
        StatServiceUtil.trackEvent("video_channel", "function", "send_comment");
        if (comment == null || TextUtils.isEmpty(comment.trim())) {
            return;
        }

        // A customer id of 0 ends the send; without a login SMS verification opens first.
        if (UserInfoManager.getInstance().getCustomerId() == 0) {
            ToastUtil.show("您还未登陆，无法发表评论！");
            if (!PhoneNumberManager.getInstance().isLogin()) {
                PhoneNumberManagerHelp.getInstance().goes2SmsVerification(
                        "", VideoChannelActivity.this, false);
            }
            return;
        }

        showProgressDialog();


        // A top-level comment is addressed to the video owner with parent 0. A reply is addressed
        // to the replied comment's author with that comment's id as parent. The owner id is sent
        // in both cases.
        long targetCustomerId = ownerCustomerId;
        long parentId = 0;

        //只有回复评论的时候才会出现@
        if (replyTarget != null) {
            targetCustomerId = replyTarget.from_customer_id;
            parentId = replyTarget.id;
        }
        api.fetch(new UserInfoApi.AddBusinessCircleCommentRequest(treasureId, comment,
                        UserInfoManager.getInstance().getCustomerId(), targetCustomerId, ownerCustomerId, parentId, 0),
                new APICallback<UserInfoApi.AddBusinessCircleCommentResponse>() {

                    @Override
                    public void completedResponse(IAPIRequest request, UserInfoApi.AddBusinessCircleCommentResponse response) {
                        // The progress dialog closes on every completed response, before any
                        // check.
                        dismissProgressDialog();
                        if (!(request instanceof UserInfoApi.AddBusinessCircleCommentRequest) || response == null) {
                            return;
                        }
                        if (!response.isStatusError()) {
                            if (commentInput != null) {
                                commentInput.setText("");
                                commentInput.setHint("我也来说说...");
                                hideImm();
                            }
                            if (sendCommentDialog != null) { //清除输入内容或者改变Hint提示
                                sendCommentDialog.setText("");
                                sendCommentDialog.setHint("我也来说说...");
                            }
                            // On success the comment is inserted at the top of the local list
                            // instead of reloading. It carries the server's comment_id and the
                            // current user's name and avatar, with lz set to 1 when that user owns
                            // the video.
                            BusinessCircleCommentEntity comentEntity = new BusinessCircleCommentEntity();
                            comentEntity.content = comment;
                            comentEntity.msg_time = "刚刚";
                            comentEntity.from_customer_id = UserInfoManager.getInstance().getCustomerId();
                            comentEntity.from_customer_name = UserInfoManager.getInstance().getNickName();
                            comentEntity.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
                            comentEntity.id = response.comment_id;
                            if (UserInfoManager.getInstance().getCustomerId() == ownerCustomerId) {
                                comentEntity.lz = 1;
                            }
                            if (replyTarget != null) {
                                comentEntity.to_customer_name = replyTarget.from_customer_name;
                                comentEntity.to_customer_id = replyTarget.from_customer_id;
                            }
                            comments.add(0, comentEntity);
                            commentAdapter.notifyDataSetChanged();
                            // The count goes up by one and is written to the entry, the page and
                            // the panel title so all three agree; 12 becomes 13.
                            commentCount++;
                            if (treasureList != null) { //更新列表被评论的总数
                                TreasureListEntity itemEntity = treasureList.get(currentPosition);
                                itemEntity.comment_num = commentCount;
                            }
                            if (fragments != null) {
                                ((TreasureViewPagerFragment) fragments
                                        .get(currentPosition)).setCommentCount(commentCount);
                            }
                            commentTitleView.setText("全部评论(" + commentCount + ")");
                            replyTarget = null;// 回复评论，回复id默认为空
                        }
                    }

                    @Override
                    public void failedResponse(int statusCode, String content, Header[] headers) {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Full screen is set again on each resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Read again on each resume because SMS verification elsewhere can change it.
        isLogin = PhoneNumberManager.getInstance().isLogin();
        // On the first resume the upload bubble shows while its stored flag is 0. The slide guide
        // appears after 500 ms and is marked shown at the same moment, so it appears only once.
        if (isFirstResume) { //第一次进入自动加载数据
            if (UserAuthPrefrences.getSharedInstance().getVideoChannelBubble() == 0) {
                videoBubbleView.setVisibility(View.VISIBLE);
            }
            if (UserAuthPrefrences.getSharedInstance().getTreasureDetailHint() == 0) {
                // Posting on the gif view delays the guide by 500 ms.
                guideGif.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSlideGuide();
                        UserAuthPrefrences.getSharedInstance().setTreasureDetailHint(1);
                    }
                }, 500);
            }
            // Without a default channel the pager starts on hot, and the intent's treasureId goes
            // with the first list request. With one, only that channel's list shows, and the pager
            // stays empty until an entry is opened.
            if (TextUtils.isEmpty(defaultChannel)) {
                currentChannel = "hot";
                getTreasureDetailList();//非跳转进入
            } else {
                switchChannelByName(defaultChannel);
            }
            isFirstResume = false;
        } else { //非第一次进入，指定当前Fragment可见
            try {
                if (fragments != null && treasureList != null && fragments.size() > 0 && treasureList.size() > 0) {
                    // Reloads the current page's playback and detail only when coming back from
                    // elsewhere; a pending tab switch or media pick skips it.
                    if (!isChannelSwitching && !isSelectingMedia) {//不是切换tab进来的，reload当前视频
                        fragments.get(currentPosition).setUserVisibleHint(true);
                        isDetailLoading = false; //重新开始加载
                        isChannelSwitching = false;
                        fetchTreasureDetail(false);
                    }
                }
                // Cleared here so a media pick skips exactly one reload.
                isSelectingMedia = false;
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity");
                e.printStackTrace();
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    protected void onDestroy() {
        // Releases pages and unregisters the publish receiver that onCreate registered.
        super.onDestroy();
        releaseFragments();//释放资源
        if (publishReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(publishReceiver);
            publishReceiver = null;
        }
        if (guideGif != null) {
            guideGif = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is consumed in order: first by the player if it handles it, then by closing an open
        // comment panel, then by hiding the guide. Only then is play progress reported and the
        // activity left.
        if (JCVideoPlayer.backPress()) {
            return;
        }

        if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
            sendCommentLayout.setVisibility(View.GONE);
            commentsLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
            return;
        }

        // A visible guide takes one back press just to hide it.
        if (guideLayout.getVisibility() == View.VISIBLE) {
            guideLayout.setVisibility(View.GONE);
        } else {
            reportPlayTime();
            super.onBackPressed();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1215 is treated as the login flow returning; result code 0 means cancelled
        // and changes nothing. Once logged in, the screen moves to the mine channel.
        if (requestCode == 1215) {//如果从登陆页返回 则需要刷新
            if (resultCode == 0) {
                return;
            }
            isLogin = PhoneNumberManager.getInstance().isLogin();
            if (isLogin) {//切换再次到我的fragment
                isChannelSwitching = true;
                hideChannelFragment(channelType);//先隐藏之前的fragment
                switchChannel(4);
            }
        }
    }


    @Override
    protected void onPause() {
        try {
            // Reports progress and stops the current page before the activity leaves the
            // foreground; errors are logged so super.onPause still runs.
            reportPlayTime(); //切换时报告播放状态
            if (fragments != null && fragments.size() > 0) {
                fragments.get(currentPosition).setUserVisibleHint(false);//切换时关闭
            }
            JCVideoPlayer.releaseAllVideos();

        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity");
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Handles a published video. If the mine list is already showing and no switch is pending, it
     * only reloads that list. Otherwise it hides the current list and shows mine like
     * switchChannel(4), but always reloads. Any throwable is caught and logged.
     */
    private class PublishSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (!ACTION_PUBLISH_VIDEO_SUCCESS.equals(intent.getAction())) {
                return;
            }
            // 发布成功后刷新或切换到我的频道
            try {
                // channelType 4 means mine is the list in front.
                if (channelType == 4 && !isChannelSwitching) {
                    mineFragment.setUserVisibleHint(true);
                    return;
                }
                //切换到我的
                hideChannelFragment(channelType);
                // channelType is set directly here instead of through switchChannel, so
                // hideChannelFragment has already used the old value.
                channelType = 4;
                stopPlayback(); //切换时关闭所有视频
                if (mineFragment == null) {
                    mineFragment = new VideoChannelMineFragment();
                    fragmentManager.beginTransaction().add(R.id.rl_channel, mineFragment, "fragment_mine").commitNowAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().show(mineFragment).commitAllowingStateLoss();
                }
                setTabSelected(mineText, mineLine);//切换UI
                mineFragment.setRefreshListener(VideoChannelActivity.this);//切换Fragment后置监听到新的Fragment
                mineFragment.setUserVisibleHint(true);
            } catch (Throwable e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity$PublishSuccessReceiver");
            }
        }
    }

    private void observeKeyboard(final View rootView) {
        rootView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                //r will be populated with the coordinates of your view that area still visible.
                                rootView.getWindowVisibleDisplayFrame(r);

                                rootView.getRootView().getHeight();
                            }
                        });
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The first layout, with an old bottom of 0, is ignored. For example, with a 2400-pixel
        // display (commentBarHeight 800), a bottom moving from 1400 to 2400 grows by 1000 and
        // hides the send bar, while a move of 400 does not.
        if (oldBottom != 0 && bottom != 0) {
            if (bottom - oldBottom > commentBarHeight) {
                sendCommentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 释放Fragment
     */
    private void releaseFragments() {
        // Runs only when pages exist. It nulls fragments, treasureList and videoPager, which is
        // why code elsewhere checks fragments and treasureList for null.
        try {
            if (fragments != null && fragments.size() > 0) {
                fragments.clear();
                fragments = null;
                if (treasureList != null) {
                    treasureList.clear();
                }
                treasureList = null;
                videoPager = null;
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity");
            e.printStackTrace();
        }
    }

    /**
     * 获取当前内容信息的评论列表
     *
     * @param isGoMore 是否是查看更多，true：加载下一页，false：从头加载评论列表
     */
    public void getDynamicCommentList(final boolean isGoMore) {

        // Offline, the call shows a toast and clears the loading flag without requesting.
        if (NetUtil.getNetworkType(VideoChannelActivity.this) == 0) {
            isCommentLoading = false;
            ToastUtil.show("当前无网络链接请检查");
            return;
        }

        if (isCommentLoading) {
            return;
        }

        // A fresh load starts again from offset 0 and allows paging again; a load-more call keeps
        // the offset.
        if (!isGoMore) {
            commentOffset = 0;
            hasMoreComments = true;
        }
        //动态评论
        isCommentLoading = true;
        // Comments are requested newest first, pageSize at a time from commentOffset.
        api.fetch(new UserInfoApi.BusinessCirlceDynamicListRequest(treasureId, commentOffset, pageSize, "desc"),
                new APICallback<UserInfoApi.BusinessCircleDynamicListResponse>() {

                    @Override
                    public void completedResponse(IAPIRequest request, UserInfoApi.BusinessCircleDynamicListResponse response) {
                        if (request instanceof UserInfoApi.BusinessCirlceDynamicListRequest && response != null) {
                            // A fresh load clears the old comments and rebuilds the header from
                            // the current video's text, time and view count. It also removes both
                            // footers so handleCommentList can attach the right one.
                            if (!isGoMore) {
                                comments.clear();

                                if (commentListView.getHeaderViewsCount() > 0 && commentHeaderView != null) {
                                    commentListView.removeHeaderView(commentHeaderView);
                                }
                                initCommentHeader();
                                if (commentHeaderView != null) {
                                    commentListView.addHeaderView(commentHeaderView);
                                }
                                if (commentListView.getFooterViewsCount() > 0) {
                                    commentListView.removeFooterView(commentFooterView);
                                    commentListView.removeFooterView(noMoreCommentView);
                                }
                            }
                            handleCommentList(response, false);
                        }
                        // The loading flag and shouldRefreshComments are cleared on any completed
                        // response, error responses included.
                        isCommentLoading = false;
                        shouldRefreshComments = false;
                    }

                });
    }

    public void initCommentHeader() {
        // The header is inflated once and refilled on each fresh load; null text fields keep the
        // text they showed before.
        if (commentHeaderView == null) {
            commentHeaderView = LayoutInflater.from(this).inflate(R.layout.view_header_comment_list_layout, null);
        }
        if (commentHeaderView != null) {
            TextView contentText = (TextView) commentHeaderView.findViewById(R.id.tv_content);
            if (this.contentText != null) {
                contentText.setText(this.contentText);
            }
            TextView timeText = (TextView) commentHeaderView.findViewById(R.id.tv_time);
            if (this.timeText != null) {
                timeText.setText(this.timeText);
            }
            TextView viewNumText = (TextView) commentHeaderView.findViewById(R.id.tv_check_num);
            // For example, checkTime 250 shows as 250浏览.
            viewNumText.setText(checkTime + "浏览");
        }
    }

    private void handleCommentList(UserInfoApi.BusinessCircleDynamicListResponse response, boolean isGoMore) {
        // A null, failed or empty result ends paging. Both footers are removed before the no-more
        // footer is added, so it appears once.
        if (response == null || response.isStatusError() || response.getResult() == null
                || response.getResult().size() <= 0) {
            if (commentListView.getFooterViewsCount() > 0) {
                commentListView.removeFooterView(commentFooterView);
                commentListView.removeFooterView(noMoreCommentView);
            }
            if (commentFooterView != null) {
                commentFooterView.setVisibility(View.GONE);
            }
            noMoreCommentView.setVisibility(View.VISIBLE);
            commentListView.addFooterView(noMoreCommentView);
            hasMoreComments = false;
            return;
        }
        // With pageSize 20, a full page of 20 keeps paging, while a page of 7 swaps in the no-more
        // footer and stops.
        int resultCount = response.getResult().size();
        //返回数据个数小于pageSize的时候 需要移除footer， 不再加载
        comments.addAll(response.getResult());
        if (resultCount < pageSize) {
            if (commentFooterView != null) {
                commentFooterView.setVisibility(View.GONE);
                noMoreCommentView.setVisibility(View.VISIBLE);
                commentListView.removeFooterView(commentFooterView);
                commentListView.addFooterView(noMoreCommentView);
            }
            hasMoreComments = false;
        }
        if (comments.size() == 0) {
            commentFooterView.setVisibility(View.GONE);
            commentListView.removeFooterView(commentFooterView);
            noMoreCommentView.setVisibility(View.VISIBLE);
            commentListView.addFooterView(noMoreCommentView);
        }
        if (commentAdapter != null) {
            // Offset 0 marks the first page, whose adapter data is invalidated; later pages only
            // notify a change.
            if (commentOffset == 0) { //第一页
                commentAdapter.notifyDataSetInvalidated();
            } else {
                commentAdapter.notifyDataSetChanged();
            }
        }
        // The offset moves by pageSize, not by the rows received, so 0 becomes 20 then 40; a short
        // page has already ended paging.
        commentOffset += pageSize;
    }

    public void getTreasureDetailList() {

        // Offline, nothing is requested and the toast is the only result.
        if (NetUtil.getNetworkType(VideoChannelActivity.this) == 0) {
            ToastUtil.show("当前无网络链接请检查");
            return;
        }

        // The blocking progress dialog shows only for the first batch; initFragments dismisses it.
        if (fragments == null || fragments.size() == 0) {
            showProgressDialog();
        }

        // Hot and follow page by pageIndex and send treasureId; search and mine send the
        // dynamic_id of the last entry in channelList as the cursor.
        if (CHANNEL_HOT.equals(currentChannel) || CHANNEL_CIRCLE.equals(currentChannel)) {
            api.fetch(new UserInfoApi.GetVideoChannelListRequest(pageIndex, currentChannel, pageLimit, treasureId),
                    new APICallback<UserInfoApi.GetVideoChannelListResponse>() {

                        @Override
                        public void completedResponse(IAPIRequest request, UserInfoApi.GetVideoChannelListResponse response) {
                            if (request instanceof UserInfoApi.GetVideoChannelListRequest && response != null) {
                                initFragments(response.result, false);
                            }
                        }

                    });
        }
        else if (CHANNEL_SEARCH.equals(currentChannel)) { //搜索频道
            // The cursor comes from channelList, banners included, so the server continues after
            // the last entry the list showed. A null searchTag is sent as an empty string.
            String lastDynamicId = "";
            int size = 0;
            if (treasureList != null) {
                size = channelList.size();
                lastDynamicId = channelList.get(size - 1).dynamic_id;
            }
            api.fetch(new UserInfoApi.GetVideoTagListRequest(lastDynamicId, searchTag != null ? searchTag : ""), new APICallback<UserInfoApi.GetVideoTagListResponse>() {
                @Override
                public void completedResponse(IAPIRequest request, UserInfoApi.GetVideoTagListResponse response) {
                    if (request instanceof UserInfoApi.GetVideoTagListRequest && response != null) {
                        if (response.data != null && response.data.list != null) {
                            initFragments(response.data.list, false);
                        }
                    }
                }
            });
        }
        else if (CHANNEL_MY.equals(currentChannel)) { //我的频道
            // Mine uses the same last-entry cursor without a tag.
            String lastDynamicId = "";
            int size = 0;
            if (treasureList != null) {
                size = channelList.size();
                lastDynamicId = channelList.get(size - 1).dynamic_id;
            }
            api.fetch(new UserInfoApi.GetVideoMineListRequest(lastDynamicId), new APICallback<UserInfoApi.GetVideoMineListResponse>() {
                @Override
                public void completedResponse(IAPIRequest request, UserInfoApi.GetVideoMineListResponse response) {
                    if (request instanceof UserInfoApi.GetVideoMineListRequest && response != null) {
                        if (response.result != null) {
                            initFragments(response.result, false);
                        }

                    }
                }

            });
        }

    }

    /** Whether the entry gets a pager page: only entries with a first video URL do. */
    private static boolean hasPage(TreasureListEntity entity) {
        return entity.video != null && entity.video.size() > 0 && !TextUtils.isEmpty(entity.video.get(0).getV_url());
    }

    /** The pager page of the list entry at position. */
    private static int pageOf(List<TreasureListEntity> list, int position) {
        int page = 0;
        // Counts the entries with a page that come before position. For [video, banner, video,
        // video] and position 3 the result is 2; a position past the end counts the whole list.
        for (int i = 0; i < position && i < list.size(); i++) {
            if (hasPage(list.get(i))) {
                page++;
            }
        }
        return page;
    }

    public void initFragments(List<TreasureListEntity> treasureListEntityList, boolean isClear) {
        // A null or empty batch means no more entries: preloading stops and the progress dialog
        // closes.
        if (treasureListEntityList == null || treasureListEntityList.size() == 0) { //没有更多数据
            hasMoreTreasures = false;
            dismissProgressDialog();
            return;
        }

        fragmentsReady = true; //异步加载完成，可以进行初始化
        List<TreasureListEntity> playableList = new ArrayList<TreasureListEntity>();
        // Each entry with a first video URL gets a page whose arguments carry that URL, its poster
        // URL and the whole entry. Entries without one get no page here but still go into
        // channelList below.
        for (TreasureListEntity entity : treasureListEntityList) {
            if (!hasPage(entity)) {
                continue;
            }
            Fragment treasureViewPagerFragment = new TreasureViewPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString(videoUrlKey, entity.video.get(0).getV_url());
            bundle.putString(posterUrlKey, entity.video.get(0).getPre_url());
            bundle.putSerializable("detail", entity);
            treasureViewPagerFragment.setArguments(bundle);
            // playableList collects an entry only when its page was added, which keeps
            // treasureList index-aligned with fragments.
            if (fragments != null) {
                fragments.add(treasureViewPagerFragment);
                playableList.add(entity);
            }
        }
        if (treasureList != null) {
            treasureList.addAll(playableList);
        }
        // channelList keeps every entry in the batch, so channel lists rebuilt from it match the
        // server's order.
        channelList.addAll(treasureListEntityList);

        // A new adapter is set for the first batch and whenever isClear asks for a rebuild after a
        // list jump; later batches only notify the existing adapter.
        if (pagerAdapter == null || isClear) {//创建
            if (fragments != null) {
                pagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(),
                        fragments);
            }
            if (pagerAdapter != null) {
                videoPager.setAdapter(pagerAdapter);
            }
        } else { // 更新
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
        // Rebinds the current entry so its ids and counts are fresh once pages exist.
        if (treasureList != null && currentPosition < treasureList.size()) {
            bindTreasureInfo(treasureList.get(currentPosition)); //绑定当前视频的信息
        }

        // When pageIndex is 0, page 0 gets the same loading-gif rule that onPageSelected applies
        // to other pages.
        int tPosition = pageIndex; //加载完成更改游标
        if (tPosition == 0) {
            if (fragments != null && fragments.size() > 0 && !(((TreasureViewPagerFragment) fragments.get(tPosition)).videoFragment instanceof JcVideoFragment)) {
                loadingGif.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.GONE);
            }
        }

        // pageIndex advances once per non-empty batch, so the next hot or follow request asks for
        // the following page.
        pageIndex++;
        dismissProgressDialog();
    }

    /**
     * 点击事件弹出评论列表
     */
    public void showComment(String dynamicId) {
        // Reopening within 500 ms of the last guarded click is ignored.
        if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
            return;
        }

        // The list is refetched only when it may belong to another video. The reply target and
        // hint are reset only while the input is empty, so typed text keeps its target.
        if (shouldRefreshComments) {
            getDynamicCommentList(false);
            if (commentInput != null && TextUtils.isEmpty(commentInput.getText())) {
                commentInput.setHint("我也来说说...");
                sendCommentDialog.setHint("我也来说说...");
                replyTarget = null;
            }
        }
        // The panel shows in every other case, even while a refetch is still in flight.
        commentsLayout.setVisibility(View.VISIBLE);
        sendCommentLayout.setVisibility(View.VISIBLE);
        gradientLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextSend(String pStrContent) {
        // Text sent from the dialog takes the same path as the publish button.
        sendComment(pStrContent);
    }

    @Override
    public void onTextChanged(String pStrContent) {
        if (commentInput != null) {
            // Mirrors the dialog's text into the inline input so the publish button would send the
            // same text.
            commentInput.setText(pStrContent);
        }
    }

    @Override
    public void onDialogDismiss() {
        // Shows the send bar and divider that showCommentDialog made invisible. An empty input
        // also drops the reply target and restores the default hint.
        if (sendCommentLayout != null) {
            if (commentInput != null && TextUtils.isEmpty(commentInput.getText())) {
                commentInput.setHint("我也来说说...");
                sendCommentDialog.setHint("我也来说说...");
                replyTarget = null;
            }
            gradientLine.setVisibility(View.VISIBLE);
            sendCommentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommentAreaDismiss() {
        // Only an open panel is closed; the keyboard is hidden along with it.
        if (commentsLayout.getVisibility() == View.VISIBLE) {
            commentsLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
            hideImm();
        }
    }

    /**
     * 关闭loading图标
     */
    public void dismissLoading(String dynamicId) {
        // The payload is not compared with the current video, so any dismiss event hides a visible
        // gif.
        if (loadingGif != null && loadingGif.getVisibility() == View.VISIBLE) {
            loadingGif.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    //热门/关注channel的列表的跳转
    @Override
    public void onListRefresh(String type, int position, TreasureListEntity entity, List<TreasureListEntity> dataList) { //从列表进入，channel更改
        // Called when an entry is opened from a channel list. Hot and follow pass their page index
        // on so paging continues after what the list loaded. All pages are cleared and rebuilt
        // from dataList before the pager jumps to the tapped entry.
        hideChannelFragment(channelType);
        isChannelSwitching = false;
        // Other channel types keep the current pageIndex.
        if (channelType == 1) {
            pageIndex = hotFragment.getPageIndex();
        } else if (channelType == 2) {
            pageIndex = followFragment.getPageIndex();
        }
        hasMoreTreasures = true;
        if (fragments != null) { //列表进入初始化数据
            fragments.clear();
        }
        if (treasureList != null) {
            treasureList.clear();
        }
        channelList.clear();
        // dataList positions include entries without a page, so the position becomes a page index.
        // Tapping position 3 in [video, banner, video, video] opens page 2.
        currentPosition = pageOf(dataList, position);//初始化游标位置
        currentChannel = type; //初始化当前channel
        initFragments(dataList, true);
        // The jump happens after initFragments has set the new adapter.
        videoPager.setCurrentItem(currentPosition); //跳转到选定位置
        if (fragments != null) { //初始化视频
            // Playback of the chosen page starts here, and its download info is bound.
            fragments.get(currentPosition).setUserVisibleHint(true);
            if (treasureList != null) {
                TreasureViewPagerFragment treasureViewPagerFragment = (TreasureViewPagerFragment) fragments.get(currentPosition);
                treasureViewPagerFragment.bindDownloadInfo(treasureList.get(currentPosition));
            }
        }
        shouldRefreshComments = true;
        // If the chosen page is one of the last two, the next batch is fetched at once. For
        // example, with 5 pages, page 3 or 4 triggers it.
        if (pagerAdapter != null && currentPosition >= pagerAdapter.getCount() - 2 && hasMoreTreasures) {
            getTreasureDetailList();
        }
    }

    //搜索channel的列表跳转
    @Override
    public void onTagListOnRefresh(String type, String tag, int position, List<TreasureListEntity> dataList) {
        // The tag is kept for the cursor requests getTreasureDetailList makes while paging the
        // search channel. Unlike onListRefresh, pageIndex is left as it is and nothing is
        // preloaded.
        searchTag = tag;
        isChannelSwitching = false;
        hideChannelFragment(channelType);
        if (fragments != null) { //列表进入初始化数据
            fragments.clear();
        }
        if (treasureList != null) {
            treasureList.clear();
        }
        channelList.clear();
        currentPosition = pageOf(dataList, position);//初始化游标位置
        currentChannel = type; //初始化当前channel
        hasMoreTreasures = true;
        initFragments(dataList, true);
        videoPager.setCurrentItem(currentPosition); //跳转到选定位置
        if (fragments != null) { //初始化视频
            fragments.get(currentPosition).setUserVisibleHint(true);
        }
        shouldRefreshComments = true;
    }

    //获取频道菜单小红点
    public void getVideoMenu() {
        // Tabs are matched by their displayed title. A dot of 1 shows that tab's red dot; this
        // method never hides one, which only cancleRedDot does.
        api.fetch(new UserInfoApi.GetVideoMenuRequest(), new APICallback<UserInfoApi.GetVideoMenuResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.GetVideoMenuResponse response) {
                if (response == null || response.isStatusError() || response.data == null || response.data.size() <= 0) {
                    return;
                }
                // Titles that match no tab are ignored.
                for (VideoMenuEntity v : response.data) {
                    if ("热门".equals(v.title)) {
                        if (v.dot == 1) {
                            hotRedView.setVisibility(View.VISIBLE);
                        }
                    }
                    if ("关注".equals(v.title)) {
                        if (v.dot == 1) {
                            followRedView.setVisibility(View.VISIBLE);
                        }
                    }
                    if ("搜索".equals(v.title)) {
                        if (v.dot == 1) {
                            searchRedView.setVisibility(View.VISIBLE);
                        }
                    }
                    if ("我的".equals(v.title)) {
                        if (v.dot == 1) {
                            mineRedView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    //取消频道小红点
    public void cancleRedDot(String channelId) {
        // Keys are the channel keys; any other value changes nothing.
        if ("hot".equals(channelId)) {
            hotRedView.setVisibility(View.GONE);
        }
        if ("circle".equals(channelId)) {
            followRedView.setVisibility(View.GONE);
        }
        if ("search".equals(channelId)) {
            searchRedView.setVisibility(View.GONE);
        }
        if ("my".equals(channelId)) {
            mineRedView.setVisibility(View.GONE);
        }
    }

    /**
     * currentChannel is set before the switch so switchChannel restores lists against the new key;
     * an unknown key still sets it but shows no channel.
     */
    private void switchChannelByName(String key) {
        isChannelSwitching = true;
        currentChannel = key;//更改默认Channel Tag
        if ("hot".equals(key)) {
            switchChannel(1);
        }
        if ("circle".equals(key)) {
            switchChannel(2);
        }
        if ("search".equals(key)) {
            switchChannel(3);
        }
        if ("my".equals(key)) {
            switchChannel(4);
        }
    }

    private ImageView videoBubbleView;
    private ImageView backView;

    /**
     * 滑动指引
     */
    final void showSlideGuide() {
        // The guide closes on a tap outside the fast-click windows or on back.
        if (guideGif != null) {
            guideGif.setGifResource(R.raw.gif_up_silde);
        }
        guideLayout.setVisibility(View.VISIBLE);
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/VideoChannelActivity$15");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                guideLayout.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only adds a trace call before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Marks the start for app state tracking before the platform's onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
