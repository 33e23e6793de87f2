/*
 * Hosts the headline screen: a bottom tab bar whose headline, focus and mine tabs swap feed
 * fragments inside one container, plus search, voice search, a hot-spot image, a floating
 * unread-comment button and a promotion entry. Each fragment is created the first time its tab is
 * selected and is later hidden and shown rather than replaced, and currentTab records which one is
 * visible. On each resume after the first permission request, the activity re-reads the login
 * state and fetches the feed menu, whose callback fills the badges and unread counters that
 * switchTab reads. Login, logout and publish results arrive as local broadcasts; publish-button,
 * hot-spot, cancel-red and unread-count updates arrive through the RxEvents binder.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.fragment.HeadLineFragment;
import com.cyrotec.app.mass.user_auth.view.BusinessShareDialog;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.plugin.common.YmtPluginPrefrences;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.SavedPicPath;
import com.cyrotec.app.plugin.common.fragment.DynamicSuperFragmentV2;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.CustomToast;
import com.cyrotec.app.plugin.common.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.mass.user_auth.view.BCommentInputView;
import com.cyrotec.app.plugin.common.view.CheckBigImageVideoView;
import com.cyrotec.app.plugin.common.view.IFLYPopupViewWindow;
import com.cyrotec.app.plugin.common.view.PopupNotify;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.util.List;
import java.util.Map;

@PageInfo
(
        owner = "张三",
        business = "jishi",
        pageName = "内容-头条首页页面",
        pageSubtitle = ""
)
public class HeadLineActivity extends UserAuthActivity implements View.OnClickListener, View.OnLayoutChangeListener,IFLYPopupViewWindow.Callback {
    // Intent extra naming the first tab: focus or mine open those tabs, and head_line, any other
    // value or no value opens the headline tab.
    private static final String MAIN_DEFAULT_CHANNEL_KEY = "main_default_channel";
    // Intent extra passed to HeadLineFragment as its default channel.
    private static final String DEFAULT_CHANNEL_KEY = "default_channel";
    // Values compared with currentTab. The mine tab is the literal 3 in switchTab, hideTab,
    // selectDefaultTab and the receiver.
    private static final int TAB_HEAD_LINE = 0x01;
    private static final int TAB_FOCUS = 0x02;

    // Intent extra that defaults to true when absent and is passed to HeadLineFragment.
    private static String SHOW_MORE_CHANNEL_KEY = "is_show_more_channel";
    // Of these action names, only the three publish actions are registered with the local
    // receiver, together with login and logout. The cancel-red value matches the RxEvents tag that
    // the binder subscribes to.
    public static final String ACTION_REFRESH_CHANNEL_RED = "com.cyrotec.app.mass.ymt_main_REFRESH_CHANNEL_RED";
    public static final String ACTION_CANCEL_RED = "com.cyrotec.app.mass.ymt_main_CANCEL_RED";
    public static final String ACTION_PUBLISH_SUCCESS = "com.cyrotec.app.mass.ymt_main_PUBLISH_SUCCESS";
    public static final String ACTION_PUBLISH_TOP_LINE_SUCCESS = "publish_top_line_success";
    public static final String ACTION_PUBLISH_FORWARD_SUCCESS = "publish_forward_success";
    public static final String ACTION_INIT_PUBLISH_BUTTON = "action_init_publish_button";
    public static final String ACTION_INIT_HOT_SPOT = "action_init_hot_spot";

    // Passed as a string to the voice popup's upVoiceMsg after a search phrase is recognised.
    private static final String VOICE_DISPLAY_TIMEOUT = "300";
    // Preferences key read into searchSuggestFlag, and also the key passed to the voice popup when
    // listening starts.
    private static final String SEARCH_SUGGEST_KEY = "business_circle_search_suggest";
    private TextView tabHeadLine, tabFocus, tabVideo,tabPublish, tabMine;
    private ImageView backButton;
    private RelativeLayout headLineLayout;
    private LinearLayout voiceInputLayout, searchLayout;
    //当前正在展示的频道
    private int currentTab;
    // Package-visible so that the feed-menu callback can show, hide and fill these views.
    // redDotBuy is looked up near the end of initTabViews.
    TextView  redDotFeed, redDotFocus, redDotVideo, redDotMine, redDotBuy;
    private RelativeLayout feedChannelLayout;
    private boolean mineTabPending;

    private HeadLineFragment headLineFragment; //头条流
    private DynamicSuperFragmentV2 focusFragment; //关注流
    private DynamicSuperFragmentV2 videoFragment;//视频流
    private DynamicSuperFragmentV2 mineFragment;//我的流

    private FragmentManager fragmentManager;
    private LogoutReceiver logoutReceiver; //检测登出/登入
    private RelativeLayout.LayoutParams floatingLayoutParams;

    private BCommentInputView commentInputView;
    private CheckBigImageVideoView imageVideoView;

    // Set to 1 while the floating unread button is shown. setUnreadCommentNumFloating checks it to
    // decide whether to animate, and the delayed task resets it to 0.
    int floatingShownState;
    private TextView unreadCommentButton;
    // Last unread comment count applied. A null or negative count passed in falls back to this
    // value.
    int unreadCommentCount;

    private IFLYPopupViewWindow voicePopup;
    private PopupNotify popupNotify;
    private ImageView voiceInputImage, hotSpotImage;

    // Cached login state, refreshed on resume, on login and logout broadcasts, and on result 1215.
    // The mine tab and the hot-spot listener read this value.
    boolean loggedIn;

    public NBSTraceUnit traceUnit;

    // True until refreshAfterPermission has run once, so the viewer's video is restarted only on
    // later refreshes.
    private boolean firstResume = true;
    // Stays true until the first onResume starts the location request. While it is true,
    // initTabViews skips selectDefaultTab and the permission callback picks the tab instead.
    private boolean permissionChecked=true;
    private Drawable headLineIcon,focusIcon,videoIcon,mineIcon,publishIcon;

    private View mineTitleBar;
    private RelativeLayout headLineTitleBar;
    private ImageView mineBackButton;

    private FrameLayout promotionLayout;
    // Promotion page URL from the feed menu. While it is empty, the promotion click opens the
    // built-in promotion page.
    String buyManageUrl;
    ImageView downloadIcon;
    private BusinessShareDialog shareDialog;
    private int screenHeight = 0;
    // keyboardThreshold is a third of the display height, and a change in the bottom edge larger
    // than it counts as the keyboard opening or closing. For a 1920-pixel display the threshold is
    // 640.
    private int keyboardThreshold = 0;
    private boolean loggedOutFlag = false;
    private String mainDefaultChannel, defaultChannel, voiceTitleText = "您可以这样说", voiceContentText = "我要买苹果";
    private int searchSuggestFlag = 0;
    // Read from the plugin preferences in onCreate and appended to every feed fragment's
    // parameters as zhuayu_install=<value>.
    private int zhuayuInstalled;

    private View headerSpacerView;
    private boolean showMoreChannel;

    // Passed to the permission request in onResume and set to null in onDestroy.
    PermissionPluglnUtil.PermissionCallback permissionCallback = new HeadLineActivity$1(this);

    // Dispatches clicks by view id after the shared double-click guard, logging and tracking. The
    // exit call at the end runs for every id, including ids that have no case.
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The early return repeats onClickEventExit so that the enter and exit calls stay paired.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/HeadLineActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                StatServiceUtil.trackEvent("head_line", "function", "back");
                finish();
                break;
            case R.id.ll_top_search:
                StatServiceUtil.trackEvent("head_line", "function", "search");
                // A configured search suggestion URL takes priority over the built-in search
                // screen.
                if (!TextUtils.isEmpty(UserAuthPrefrences.getSharedInstance().getSearchSuggestUrl())) {
                    PluginWorkHelper.jump(UserAuthPrefrences.getSharedInstance().getSearchSuggestUrl());
                } else {
                    startActivity(BusinessCircleSearchActivity.getIntent2Me());
                }
                break;
            case R.id.tv_floating_unread_comment_num:
                onFloatingCommentClick(R.id.tv_floating_unread_comment_num);
                break;
            case R.id.rb_head_line:
                StatServiceUtil.trackEvent("head_line", "function", "channel_head_line");
                headLineTitleBar.setVisibility(View.VISIBLE);
                mineTitleBar.setVisibility(View.INVISIBLE);
                // The current tab is hidden before the new one is shown. Tapping the tab that is
                // already current hides its fragment and then shows the same fragment again.
                hideTab(currentTab);
                switchTab(TAB_HEAD_LINE);
                break;
            case R.id.rb_my_foucs:
                StatServiceUtil.trackEvent("head_line", "function", "channel_focus");
                headLineTitleBar.setVisibility(View.VISIBLE);
                mineTitleBar.setVisibility(View.INVISIBLE);
                hideTab(currentTab);
                switchTab(TAB_FOCUS);
                break;
            case R.id.rb_publish:
                StatServiceUtil.trackEvent("head_line", "function", "publish");
                PluginWorkHelper.jump("publish_moments");
                break;
            case R.id.rb_mine:
                StatServiceUtil.trackEvent("head_line", "function", "channel_mine");
                // Uses the cached loggedIn. A logged-out user is sent to SMS verification, and the
                // tab stays as it is.
                if (!loggedIn) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", this, loggedIn);
                } else {
                    headLineTitleBar.setVisibility(View.INVISIBLE);
                    mineTitleBar.setVisibility(View.VISIBLE);
                    hideTab(currentTab);
                    switchTab(3);
                }
                break;
            // The video tab only opens another page and does not change currentTab.
            case  R.id.rb_video:
                StatServiceUtil.trackEvent("head_line", "function", "channel_video");
                PluginWorkHelper.jump("new_agriculture_video");
                break;
            case R.id.iv_mine_back:
                finish();
                break;
            case R.id.ll_edit_input:
                startVoiceInput();
                break;
            case R.id.fl_promotion:
                StatServiceUtil.trackEvent("head_line", "function", "promotion_manage");
                if (!TextUtils.isEmpty(buyManageUrl)) {
                    PluginWorkHelper.jump(buyManageUrl);
                } else {
                    PluginWorkHelper.jump("weex?page_name=business_circle_promotion_main");//推广中心
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // Static bridges that let the publish click listener reach the private URL helpers.
    static String getUrlQuery(HeadLineActivity activity, String url) {
        return activity.getUrlQuery(url);
    }

    static String getUrlPath(HeadLineActivity activity, String url) {
        return activity.getUrlPath(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        setContentView(R.layout.activity_head_line_layout);
        // The extras and zhuayuInstalled are read before initTabViews because switchTab uses
        // defaultChannel, showMoreChannel and zhuayuInstalled when it builds fragment arguments.
        mainDefaultChannel = getIntent().getStringExtra(MAIN_DEFAULT_CHANNEL_KEY);
        defaultChannel = getIntent().getStringExtra(DEFAULT_CHANNEL_KEY);
        showMoreChannel = getIntent().getBooleanExtra(SHOW_MORE_CHANNEL_KEY, true);
        searchSuggestFlag = AppPreferences.getInstance().getPreferences().getInt(SEARCH_SUGGEST_KEY, 0);
        this.zhuayuInstalled = YmtPluginPrefrences.getInstance().getHasDownLoadZY();

        initTabViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    // Opens the tab named by mainDefaultChannel. Only the mine branch swaps the title bars, and
    // switchTab is called without hideTab, so this method expects that no tab is showing yet.
    final void selectDefaultTab() {
        if ("head_line".equals(mainDefaultChannel)) {
            switchTab(TAB_HEAD_LINE);
        } else if ("focus".equals(mainDefaultChannel)) {
            switchTab(TAB_FOCUS);
        }else if("mine".equals(mainDefaultChannel)){
            switchTab(3);
            headLineTitleBar.setVisibility(View.INVISIBLE);
            mineTitleBar.setVisibility(View.VISIBLE);
        } else {
            switchTab(TAB_HEAD_LINE);
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The first resume only starts the location permission request. Its callback later selects
        // the default tab and runs the refresh, so on this resume nothing is refreshed, and a
        // cancelled request skips both steps. Every later resume refreshes directly.
        if (permissionChecked) {
            permissionChecked = false;
            PermissionPluglnUtil
                    .getInstance()
                    .setRequestTip("授权示例App位置权限，助您获得当地商机。")
                    .setDeniedTip("请在“权限”设置中开启定位权限，助您获得当地商机。")
                    .setPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                    .request(permissionCallback);
        } else {
            refreshAfterPermission();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    // Re-reads the login state and fetches the feed menu for the badges. The viewer's video is
    // restarted only on calls after the first, because firstResume is cleared only after that
    // check.
    final void refreshAfterPermission() {
        loggedIn = PhoneNumberManager.getInstance().isLogin();
        fetchFeedMenu();
        if (!firstResume) {
            if (imageVideoView.getVisibility() == View.VISIBLE) {
                imageVideoView.onStartVideo();
            }
        }
        firstResume = false;
        // The voice entry follows the client config switch on every refresh, so a changed switch
        // takes effect on the next resume.
        voiceInputLayout.setVisibility(ClientConfigManager.getVoiceSwitch() ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onPause() {
        LogUtil.log("advert:Dynamicsync");
        super.onPause();
        //暂停全局播放视频
        JCVideoPlayer.releaseAllVideos();
        //暂停单个视频播放
        if (imageVideoView.getVisibility() == View.VISIBLE) {
            // The viewer is paused only while it is visible, which matches the restart check in
            // refreshAfterPermission.
            imageVideoView.onPauseVideo();
        }
        // Dismisses any open voice popup so that it is not left open while the activity is paused.
        if(voicePopup!=null){
            voicePopup.dismiss();
        }
    }

    /**
     * 初始化view
     */
    private void initTabViews() {
        // Looks up and wires the views, the tab icons and the broadcast receiver. It must run
        // after setContentView and before any switchTab, which uses fragmentManager, the tab views
        // and floatingLayoutParams.
        fragmentManager = getSupportFragmentManager();
        voiceInputLayout = (LinearLayout) findViewById(R.id.ll_edit_input);
        voiceInputLayout.setOnClickListener(this);
        searchLayout = (LinearLayout) findViewById(R.id.ll_top_search);
        searchLayout.setOnClickListener(this);

        tabHeadLine = (TextView) findViewById(R.id.rb_head_line);
        tabHeadLine.setOnClickListener(this);
        tabFocus = (TextView) findViewById(R.id.rb_my_foucs);
        tabFocus.setOnClickListener(this);
        tabPublish=(TextView)findViewById(R.id.rb_publish);
        tabVideo = (TextView) findViewById(R.id.rb_video);
        tabVideo.setOnClickListener(this);
        tabMine = (TextView) findViewById(R.id.rb_mine);
        tabMine.setOnClickListener(this);

        feedChannelLayout = (RelativeLayout) findViewById(R.id.rl_feed_channel);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        redDotFeed = (TextView) findViewById(R.id.tv_red_dot_feed);
        redDotFocus = (TextView) findViewById(R.id.tv_red_dot_foucs);
        redDotVideo = (TextView) findViewById(R.id.tv_red_dot_video);
        redDotMine = (TextView) findViewById(R.id.tv_red_dot_mine);
        commentInputView = findViewById(R.id.view_input_comment);
        imageVideoView = findViewById(R.id.cv_image_video);
        // The display height is read only here, so the keyboard threshold is not recomputed later.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;
        headLineLayout = findViewById(R.id.rl_head_line);
        // Layout changes of this container drive the keyboard-close handling in onLayoutChange.
        headLineLayout.addOnLayoutChangeListener(this);


        //头条图标设置
        headLineIcon = getResources().getDrawable(R.drawable.head_line_tab_icon_top_selector);
        // setCompoundDrawables draws using the drawable's own bounds, so each icon is first given
        // a px_44 square.
        headLineIcon.setBounds(0,0,getResources().getDimensionPixelOffset(R.dimen.px_44),getResources().getDimensionPixelOffset(R.dimen.px_44));
        tabHeadLine.setCompoundDrawables(null,headLineIcon,null,null);
        //关注图标设置
        focusIcon = getResources().getDrawable(R.drawable.head_line_tab_icon_focus_selector);
        focusIcon.setBounds(0,0,getResources().getDimensionPixelOffset(R.dimen.px_44),getResources().getDimensionPixelOffset(R.dimen.px_44));
        tabFocus.setCompoundDrawables(null,focusIcon,null,null);
        //发布图标
        publishIcon = getResources().getDrawable(R.drawable.icon_head_line_publish);
        publishIcon.setBounds(0,0,getResources().getDimensionPixelOffset(R.dimen.px_44),getResources().getDimensionPixelOffset(R.dimen.px_44));
        tabPublish.setCompoundDrawables(null,publishIcon,null,null);
        //视频图标设置
        videoIcon = getResources().getDrawable(R.drawable.icon_head_line_video);
        videoIcon.setBounds(0,0,getResources().getDimensionPixelOffset(R.dimen.px_44),getResources().getDimensionPixelOffset(R.dimen.px_44));
        tabVideo.setCompoundDrawables(null,videoIcon,null,null);
        //我的图标设置
        mineIcon = getResources().getDrawable(R.drawable.head_line_tab_icon_mine_selector);
        mineIcon.setBounds(0,0,getResources().getDimensionPixelOffset(R.dimen.px_44),getResources().getDimensionPixelOffset(R.dimen.px_44));
        tabMine.setCompoundDrawables(null,mineIcon,null,null);

        logoutReceiver = new LogoutReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("logout");
        filter.addAction("login");
        filter.addAction(ACTION_PUBLISH_SUCCESS);
        filter.addAction(ACTION_PUBLISH_TOP_LINE_SUCCESS);
        filter.addAction(ACTION_PUBLISH_FORWARD_SUCCESS);
        // The receiver is registered with LocalBroadcastManager, so only broadcasts sent through
        // that local manager reach it. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filter);
        unreadCommentButton = (TextView) findViewById(R.id.tv_floating_unread_comment_num);
        unreadCommentButton.setOnClickListener(this);
        // The button's own layout params are kept here, and switchTab changes their top margin for
        // each tab.
        floatingLayoutParams = (RelativeLayout.LayoutParams) unreadCommentButton.getLayoutParams();

        voiceInputLayout.setVisibility(ClientConfigManager.getVoiceSwitch() ? View.VISIBLE : View.GONE);

        hotSpotImage = findViewById(R.id.iv_hot_spot);
        floatingLayoutParams = (RelativeLayout.LayoutParams) unreadCommentButton.getLayoutParams();

        voiceInputImage = (ImageView)this.findViewById(R.id.image_edit_input);
        voiceInputImage.setImageResource(R.drawable.icon_iflytek_voice_def);
        voiceInputLayout.setVisibility(ClientConfigManager.getVoiceSwitch() ? View.VISIBLE : View.GONE);
        headLineTitleBar = (RelativeLayout)findViewById(R.id.rl_title);
        mineTitleBar = findViewById(R.id.mine_fragment_title);
        mineBackButton = (ImageView)findViewById(R.id.iv_mine_back);
        mineBackButton.setOnClickListener(this);
        promotionLayout = findViewById(R.id.fl_promotion);
        promotionLayout.setOnClickListener(this);
        redDotBuy = findViewById(R.id.tv_red_dot_buy);
        if(!permissionChecked)
        {
            selectDefaultTab();
        }
        // The feed-menu callback uses downloadIcon, and that fetch starts only from
        // refreshAfterPermission, after creation has finished.
        downloadIcon = findViewById(R.id.iv_download_icon);
    }


    //切换频道fragment
    private void switchTab(int tab) {
        // Shows the fragment for the given tab, creating it and adding it synchronously on first
        // use and otherwise showing it. It then marks the tab selected, sets the floating button's
        // top margin and records the tab. Any other value only updates currentTab.
        switch (tab) {
            case TAB_HEAD_LINE:
                if (headLineFragment == null) {
                    headLineFragment = new HeadLineFragment();
                    // The arguments come from the extras read in onCreate. For example, a stored
                    // value of 1 becomes the parameter string zhuayu_install=1.
                    Bundle headLineBundle = HeadLineFragment.newArgumentsWithParameter(showMoreChannel, defaultChannel, "zhuayu_install=" + zhuayuInstalled);
                    headLineFragment.setArguments(headLineBundle);

                    // commitNowAllowingStateLoss adds the fragment synchronously, so it is
                    // attached before switchTab returns.
                    fragmentManager.beginTransaction()
                            .add(R.id.rl_feed_channel, headLineFragment, "fragment_feed")
                            .commitNowAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction()
                            .show(headLineFragment)
                            .commitAllowingStateLoss();
                    // When shown again, the fragment receives the headline unread count from the
                    // last feed menu, which may be 0.
                    headLineFragment.onRedDotChanged(headLineUnread);
                    headLineFragment.refreshBuyHotButton();
                }
                tabHeadLine.setSelected(true);
                // The headline tab sets the floating button's top margin to px_200; focus and mine
                // use px_130.
                floatingLayoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.px_200), 0, 0);

                break;
            case TAB_FOCUS:
                if (focusFragment == null) {
                    focusFragment = (DynamicSuperFragmentV2) PluginManager.getInstance().createFragment("com.cyrotec.app.mass.ymt_main", "com.cyrotec.app.mass.ymt_main.fragment.DynamicListNewFragment");
                    // The shared viewer and comment input are handed over only here at creation.
                    // Fragments created earlier than initTabViews would not get them.
                    if (imageVideoView != null) {
                        focusFragment.setCv_image_video(imageVideoView);
                    }
                    if (commentInputView != null) {
                        focusFragment.setBc_comment_input(commentInputView);
                    }
                    // Focus and mine create the same fragment class and differ only in their
                    // channel and in the JSON path placed in their bundle.
                    focusFragment.setChannel(focusChannel);
                    Bundle focusBundle = DynamicSuperFragmentV2.getBundle(focusChannel, "zhuayu_install=" + zhuayuInstalled, "moments/dynamic/app_circle_v2.json");
                    focusFragment.setArguments(focusBundle);
                    fragmentManager.beginTransaction()
                            .add(R.id.rl_feed_channel, focusFragment, "fragment_focus")
                            .commitNowAllowingStateLoss();
                    // The new fragment is marked visible here; the login receiver marks existing
                    // fragments visible again.
                    focusFragment.setUserVisibleHint(true);
                } else {
                    fragmentManager.beginTransaction()
                            .show(focusFragment)
                            .commitAllowingStateLoss();
                    // When the focus tab is shown again, its list is refreshed only if the last
                    // feed menu reported unread focus items.
                    if (focusUnread > 0) {
                        focusFragment.refreshListForRedDot();
                    }
                    focusFragment.initBuyHotButton();
                }
                floatingLayoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.px_130), 0, 0);
                // Focus and mine call initPublishButton both on creation and when shown again; the
                // headline tab does not.
                focusFragment.initPublishButton();
                tabFocus.setSelected(true);

                break;
            case 3://我的头条
                if (mineFragment == null) {
                    mineFragment = (DynamicSuperFragmentV2) PluginManager.getInstance().createFragment("com.cyrotec.app.mass.ymt_main", "com.cyrotec.app.mass.ymt_main.fragment.DynamicListNewFragment");
                    if (imageVideoView != null) {
                        mineFragment.setCv_image_video(imageVideoView);
                    }
                    if (commentInputView != null) {
                        mineFragment.setBc_comment_input(commentInputView);
                    }
                    mineFragment.setChannel(mineChannel);
                    Bundle focusBundle = DynamicSuperFragmentV2.getBundle(mineChannel, "zhuayu_install=" + zhuayuInstalled, "moments/dynamic/app_my_list_v2.json");
                    mineFragment.setArguments(focusBundle);

                    fragmentManager.beginTransaction().add(R.id.rl_feed_channel, mineFragment, "fragment_mine").commitNowAllowingStateLoss();
                    mineFragment.setUserVisibleHint(true);
                } else {
                    fragmentManager.beginTransaction()
                            .show(mineFragment)
                            .commitAllowingStateLoss();
                    mineFragment.initBuyHotButton();
                }
                mineFragment.initPublishButton();
                floatingLayoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.px_130), 0, 0);
                tabMine.setSelected(true);
                break;
            default:
                break;
        }
        this.currentTab = tab;
    }

    // Hides the given tab's fragment if it exists and clears the tab's selection; for the headline
    // tab it also dismisses the channel popup. currentTab is left unchanged, so callers follow
    // this with switchTab.
    private void hideTab(int tab) {
        switch (tab) {
            case TAB_HEAD_LINE:
                if (headLineFragment != null) {
                    fragmentManager.beginTransaction()
                            .hide(headLineFragment)
                            .commitAllowingStateLoss();
                    headLineFragment.dismissChannelPopup();
                }
                tabHeadLine.setSelected(false);
                break;
            case TAB_FOCUS:
                if (focusFragment != null) {
                    fragmentManager.beginTransaction()
                            .hide(focusFragment)
                            .commitAllowingStateLoss();
                }
                tabFocus.setSelected(false);
                break;
            case 3:
                if (mineFragment != null) {
                    fragmentManager.beginTransaction()
                            .hide(mineFragment)
                            .commitAllowingStateLoss();
                }
                tabMine.setSelected(false);
                break;
            default:
                break;
        }
    }

    // Unread counts from the last feed menu, which cancelChannelRed sets to 0. switchTab reads
    // them when the headline or focus tab is shown again.
    int headLineUnread, focusUnread;
    // The channels the tabs' lists are given; a list's cancel-red event names its channel.
    private final String headLineChannel = "head_line", focusChannel = "focus", mineChannel = "mine";

    // The response is applied asynchronously by HeadLineActivity$2, which writes to views assigned
    // in initTabViews.
    private void fetchFeedMenu() {
        api.fetch(new UserInfoApi.GetFeedMenuRequest(), new HeadLineActivity$2(this));
    }

    // For request code 1215, a cancelled result (0) changes nothing and any other result re-reads
    // the login state. Other request codes are ignored.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1215) {
            if (resultCode == 0) {
                return;
            }

            loggedIn = PhoneNumberManager.getInstance().isLogin();
        }
    }


    // While the image and video viewer is visible, back closes and pauses the viewer instead of
    // leaving the screen.
    @Override
    public void onBackPressed() {
        if (imageVideoView.getVisibility() == View.VISIBLE) {
            imageVideoView.setVisibility(View.GONE);
            imageVideoView.onPauseVideo();
        } else {
            super.onBackPressed();
        }
    }

    // Handles the local broadcasts registered in initTabViews. Each action is checked in its own
    // if block, and an intent carries only one action, so at most one block runs.
    private class LogoutReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("logout".equals(intent.getAction()) || "login".equals(intent.getAction())) {
                    // On login, the existing focus and mine fragments are marked visible again. On
                    // logout only loggedOutFlag is set.
                    loggedIn = PhoneNumberManager.getInstance().isLogin();
                    if ("logout".equals(intent.getAction())) {
                        loggedOutFlag = true;
                    }
                    if (loggedIn) {
                        if (focusFragment != null) {
                            focusFragment.setUserVisibleHint(true);
                        }
                        if (mineFragment != null) {
                            mineFragment.setUserVisibleHint(true);
                        }
                        loggedOutFlag = false;
                    }
                }
                if (ACTION_PUBLISH_SUCCESS.equals(intent.getAction())) {
                    try {
                        long dynamicId = intent.getLongExtra("dynamic_id", 0);
                        int dialogType = intent.getIntExtra("dialog_type", 0);
                        String source = intent.getStringExtra("source");
                        String targetUrl = intent.getStringExtra("buy_target_url");
                        int sharePic = intent.getIntExtra("share_target", 0);
                        // A publish whose source is publish_dynamic returns before any dialog or
                        // tab change.
                        if ("publish_dynamic".equals(source)) {
                            return;
                        }
                        QuickBuyEntity quickBuyEntity = (QuickBuyEntity) intent.getSerializableExtra("buy_hot");
                        // Missing extras default to 0, so the share dialog opens only with a
                        // positive type and id and only while the activity is not finishing.
                        if (dialogType > 0 && dynamicId > 0 && !isFinishing()) {
                            shareDialog = new BusinessShareDialog(HeadLineActivity.this, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar
                                    , dialogType, dynamicId, "", initSharePic(), quickBuyEntity, targetUrl, sharePic);
                            shareDialog.show();
                        }
                        if(currentTab!=3)//如果不是我的页面去我的页面
                        {
                            // The title bars are switched here because switchTab does not change
                            // them.
                            headLineTitleBar.setVisibility(View.INVISIBLE);
                            mineTitleBar.setVisibility(View.VISIBLE);
                            hideTab(currentTab);
                            switchTab(3);
                        }
                        if (mineFragment != null) {
                            mineFragment.setUserVisibleHint(true);
                        }
                    } catch (Throwable e) {
                        // Any failure while reading extras, building the dialog or switching tabs
                        // is logged and does not propagate out of onReceive.
                        LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$LogoutReceiver");
                    }
                }

                if (ACTION_PUBLISH_TOP_LINE_SUCCESS.equals(intent.getAction())) {
                    ToastUtil.show("购买成功！");
                    if(currentTab!=3)
                    {
                        headLineTitleBar.setVisibility(View.INVISIBLE);
                        mineTitleBar.setVisibility(View.VISIBLE);
                        hideTab(currentTab);
                        switchTab(3);
                    }
                    if (mineFragment != null) {
                        mineFragment.setUserVisibleHint(true);
                    }
                }

                if (ACTION_PUBLISH_FORWARD_SUCCESS.equals(intent.getAction())) {
                    if (currentTab == TAB_FOCUS && focusFragment != null) {
                        // The forward count is added only in the focus or mine list when that tab
                        // is current; on the headline tab the broadcast changes nothing.
                        focusFragment.addForwardCount(intent.getStringExtra("dynamic_id"));
                    } else if(currentTab==3&&mineFragment!=null){//转发加一
                        mineFragment.addForwardCount(intent.getStringExtra("dynamic_id"));
                        mineFragment.setUserVisibleHint(true);
                    }
                }
            }
        }
    }

    // Returns null after onDestroy.
    public CheckBigImageVideoView getCv_image_video() {
        return imageVideoView;
    }

    public BCommentInputView getBottomInputView() {
        return commentInputView;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        CustomToast.destroyToast();
        if (imageVideoView != null) {
            imageVideoView.destoryView();
            imageVideoView = null;
        }
        if (logoutReceiver != null) {
            // The receiver is an inner class that holds this activity, so it must be unregistered
            // here.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
            logoutReceiver = null;
        }
        JCVideoPlayer.clearSavedProgress(this, null);
        if(voicePopup!=null)
        {
            voicePopup.dismiss();
        }
        if(permissionCallback!=null)
        {
            permissionCallback = null;
        }
        // The app's current-activity slot is cleared only if it still points at this instance, so
        // a newer activity stored there is left alone.
        if(BaseYMTApp.getApp().getCurrentActivity()==this){
            BaseYMTApp.getApp().setCurrentActivity(null);
        }

    }


    // Compares the old and new bottom edges: a drop larger than keyboardThreshold counts as the
    // keyboard opening and is ignored, and a rise larger than it counts as closing, which hides
    // the comment input and resets its hint. With a threshold of 640, a bottom edge moving from
    // 1100 to 1900 counts as closing. A zero bottom edge skips both checks.
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //监听虚拟键盘是否弹出，并解决
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {// 虚拟键盘弹出
            // 键盘弹出时不做处理
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {// 虚拟键盘收起
            BCommentInputView bc_comment_input = getBottomInputView();
            if (bc_comment_input != null) {
                bc_comment_input.setVisibility(View.GONE);
                bc_comment_input.setHint("在这里写评论");
            }
        }
    }

    //初始化分享图片
    public List<String> initSharePic() {
        // For example, 12 saved paths yield the first 8, and a null list is returned as null.
        // subList returns a view backed by the saved list, not a copy.
        List<String> picPathList = SavedPicPath.getInstance().getPicPathList();
        //控制生成的图片数量
        if (picPathList != null && picPathList.size() > 8) {
            picPathList = picPathList.subList(0, 8);
        }
        return picPathList;
    }



    // Sets the publish tab's listener from a publish-button event. A null entity or empty
    // action_url gives the plain publish-page listener; otherwise the listener checks login and
    // auth first when auth_url is set. Each event replaces the previous listener.
    public void initPublishButton(PublishActionEntity entity) {
        if(entity==null||TextUtils.isEmpty(entity.action_url)){
            //如果没有活动地址跳到发布页
            tabPublish.setOnClickListener(new HeadLineActivity$3(this));
            return;
        }
        //活动地址不为空，需要时检测登录与认证，活动地址跳转内页的地址，也可能是外部链接地址
        if(!TextUtils.isEmpty(entity.action_url))
        {
            tabPublish.setOnClickListener(new HeadLineActivity$4(this, entity));
        }
    }

    // Shows the hot-spot image with a listener only when the entity has an action_url. The icon is
    // loaded only when one is given, so an empty icon keeps the image the view already had.
    public void initHotSpot(PublishActionEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.action_url)) {
            hotSpotImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.icon)) {
                ImageLoadManager.loadImage(HeadLineActivity.this, entity.icon, hotSpotImage);
            }
            hotSpotImage.setOnClickListener(new HeadLineActivity$5(this, entity));
        } else {
            hotSpotImage.setVisibility(View.GONE);
        }
    }

    // For a/b?x=1 this returns x=1; a URL with no '?', or with nothing after a trailing '?',
    // returns null. Text after a second '?' is dropped.
    private String getUrlQuery(String url) {
        String[] strings = url.split("\\?");
        if (strings.length == 1) {//没有get参数
            return null;
        } else {
            return strings[1];
        }
    }

    // Returns the text before the first '?', or the whole URL when it contains none.
    private String getUrlPath(String url) {
        return url.split("\\?")[0];
    }

    // Clears the unread count and badge for the named channel; the mine channel and any unknown
    // flag change nothing.
    public void cancelChannelRed(String channelFlag) {
        if (headLineChannel.equals(channelFlag)) {
            headLineUnread = 0;
            redDotFeed.setVisibility(View.GONE);
        } else if (focusChannel.equals(channelFlag)) {
            focusUnread = 0;
            redDotFocus.setVisibility(View.GONE);
        } else if (mineChannel.equals(channelFlag)) {
            // 我的频道不处理红点
        }
    }

    // Shows, refreshes or hides the floating button. The early return skips work when the button
    // is enabled, already shown and the count is unchanged. A positive count while enabled slides
    // the button in over 300 ms the first time and sets its text; any other case makes it
    // invisible without resetting floatingShownState. For example, a stored 3 followed by a call
    // with true and 5 updates the text without animating.
    public void setUnreadCommentNumFloating(boolean enable, Integer count) {
        boolean changed = false;
        if (count == null || count < 0) {
            count = unreadCommentCount;
        } else {
            changed = unreadCommentCount != count;
            unreadCommentCount = count;
        }

        //增量不来，已显示情况
        if (enable && floatingShownState == 1 && !changed) {
            return;
        }

        if (count > 0 && enable) {
            if (floatingShownState != 1) {
                int offset = getResources().getDimensionPixelOffset(R.dimen.px_24);
                // Slides the button down from px_24 above its position to its position.
                TranslateAnimation anim = new TranslateAnimation(0, 0, -offset, 0);
                anim.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.decelerate_interpolator));
                anim.setDuration(300);
                unreadCommentButton.setAnimation(anim);
                anim.startNow();
            }

            floatingShownState = 1;
            unreadCommentButton.setVisibility(View.VISIBLE);
            unreadCommentButton.setText(count + "条新消息");
        } else {
            unreadCommentButton.setVisibility(View.INVISIBLE);
        }
    }
    // Entry point for the unread-count event, and it always enables the button.
    public void setUnreadNum(Integer count){
        setUnreadCommentNumFloating(true,count);
    }

    // Tracks which entry was clicked and opens the comment message list, then hides the floating
    // button 500 ms later. onClick passes only the floating button's id.
    private void onFloatingCommentClick(int buttonClicked) {
        if (buttonClicked == R.id.tv_floating_unread_comment_num) {
            StatServiceUtil.trackEvent("new_message_box", "position", "floating");
        } else if (buttonClicked == R.id.tv_unread_comment_num) {
            StatServiceUtil.trackEvent("new_message_box", "position", "list_header");
        }
        startActivity(BusinessCircleCommentMsgListActivity.getIntent2me(true));
        unreadCommentButton.postDelayed(new HeadLineActivity$6(this), 500);
    }

    // Switches the mic icon to its active image and opens a new voice popup on each click, storing
    // it for pause, destroy and result handling. dismiss restores the idle icon.
    private void startVoiceInput(){
        voiceInputImage.setImageResource(R.drawable.icon_iflytek_voice);
        voicePopup = new IFLYPopupViewWindow(getActivity(),this)
                .setTitle(voiceTitleText)
                .setContentTitle(voiceContentText)
                .setTitleSize(14)
                .setContentSize(20)
                .setContentColor("#ffffff")
                .setTitleColor("#ffffff");
        voicePopup.startAccrept(SEARCH_SUGGEST_KEY);
        StatServiceUtil.trackEvent("business_voice_input", "function", "business_headline_click");
    }

    // Acts only on an onEndOfSpeech callback that carries a result. A non-empty trimmed result
    // opens the search result page with it as the keyword and reports it back to the popup. An
    // empty result asks the user to speak again.
    @Override
    public void callbackResult(String jsonStr, Map<String, Object> params) {
        if (params.get("voice_function") != null  && params.get("voice_function").equals("onEndOfSpeech")
                && params.get("result") != null){
            String keyWorkd = params.get("result").toString().trim();
            if (!TextUtils.isEmpty(keyWorkd)) {
                //跳转
                PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=business_circle_search_result&keyword="+keyWorkd);
                if(voicePopup!=null){
                    voicePopup.upVoiceMsg(keyWorkd,"3","-1",VOICE_DISPLAY_TIMEOUT);
                }
                StatServiceUtil.trackEvent("business_voice_input", "function", "has_result");
            }else {
                showVoiceNotRecognized();
                StatServiceUtil.trackEvent("business_voice_input", "function", "not_has_result");
            }
        }
    }

    // Popup callback that restores the idle mic icon.
    @Override
    public void dismiss() {
        voiceInputImage.setImageResource(R.drawable.icon_iflytek_voice_def);
    }

    // Speaks the prompt through the popup when one exists and also shows it as a centred toast.
    private void showVoiceNotRecognized(){
        if(voicePopup!=null){
            voicePopup.startReaderText("请您说清楚您想搜索的内容");
        }
        CustomToast.showCustomInCenter("请您说清楚您想搜索的内容");
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    // These lifecycle overrides add instrumentation calls around the framework behaviour and
    // change nothing else.
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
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
