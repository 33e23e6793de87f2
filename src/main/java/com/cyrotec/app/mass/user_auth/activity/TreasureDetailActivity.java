/*
 * Shows one treasure post: a video at the top, title, tags, praise and comment counts, a paid
 * contact button and a paged comment list. onCreate reads the post id and optional URL-encoded
 * video URLs from the intent and builds the views. Each onResume calls fetchDetail, which copies
 * the server state (praise, buy and buyout flags, owner id) into fields before bindDetail renders
 * them. Comments load through getDynamicList in pages of pageSize and are appended to the list
 * behind commentAdapter. Taps, double taps and horizontal flings reach a GestureDetector through
 * dispatchTouchEvent, and the plugin video player, when present, is driven only by reflection.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.TreasureDetailCommentAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.fragment.JcVideoFragment;
import com.cyrotec.app.mass.user_auth.linstener.KeyboardChangeListener;
import com.cyrotec.app.mass.user_auth.view.TreasureSendCommentDialog;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.TreasureCommentEntity;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.entity.TreasureTagItemEntity;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.ShareManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.plugin.common.view.SocialSharePop;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 寻宝详情
 */
@PageID("page_treasure_detail")
@PageName("寻宝详情")
@NBSInstrumented
public class TreasureDetailActivity extends UserAuthActivity implements View.OnClickListener, View.OnLayoutChangeListener, TreasureSendCommentDialog.OnTextSendListener {

    /**
     * Intent extra key for the post id. buildIntent writes it and onCreate reads it.
     */
    public static String dynamicIdExtra = "dynamic_id";
    @Nullable
    String videoUrl, previewUrl;
    RelativeLayout detailLayout;
    RelativeLayout videoPlayerLayout;
    ImageView heartIcon, buyOutIcon;

    @Nullable
    TextView titleView, subtitleView, praiseView,
            buyAllTitleView, buyAllHintView, publishButton;

    EditText commentInput;

    RelativeLayout treasureLayout;
    @Nullable
    Fragment videoFragment;
    LinearLayout buyCallLayout;
    @Nullable
    public QuickBuyEntity quickBuy;

    /**
     * numericId is the parsed post id and stays 0 until known. ownerId is the post owner's
     * customer id, parsed in fetchDetail and sent with the praise and comment requests.
     */
    public long numericId, ownerId;

    FlowLayout tagLayout;
    /**
     * These keys name both the intent extras and the argument bundle handed to the plugin video
     * fragment, so the plugin reads the same names.
     */
    String videoUrlKey = "v_url", previewUrlKey = "p_url";
    /**
     * Set in initDetailViews to one third of the display height. onLayoutChange compares the
     * growth of the layout's bottom edge against it.
     */
    int halfScreenHeight = 0;
    /**
     * Short comments shown joined on one line in userPraiseText. bindDetail replaces them from the
     * response's info_list, and appendComment adds to them.
     */
    List<TreasureCommentEntity> commentEntities = new ArrayList<>();
    private String slideKey = "is_slide";
    private boolean isSlide = false;
    private String startTag = "start";
    ImageView praiseHeart;
    TextView commentCountView, heartCountView, commentTitleView;
    RelativeLayout commentLayout, sendCommentLayout;
    private LinearLayout commentPraiseLayout, businessLayout;
    private TextView userPraiseText, shareCountView;
    private FirstNameImageView avatarView;
    private ImageView commentIcon, closeCommentIcon;
    TextView hintBubble;
    private ImageView backButton, businessIcon;
    private TextView businessName;
    LinearLayout commentsLayout, textHintLayout;
    private LinearLayout shareLayout;
    View gradientLine;
    private LinearLayout heartLayout, commentButton;
    @Nullable
    String customerId;
    @Nullable
    private String title, content;
    @Nullable
    String preTargetUrl, nextTargetUrl;
    private ListView commentList;
    TreasureDetailCommentAdapter commentAdapter;
    /**
     * Paging state for the comment list. pageOffset is the next start offset sent with the list
     * request, and lastVisibleIndex is updated by the scroll listener. hasMore stops further loads
     * once a short or empty page arrives, and requesting keeps a second list request from starting
     * while one is pending.
     */
    private int pageOffset;
    private int pageSize = 20;
    int lastVisibleIndex;
    boolean hasMore = true, requesting = false;
    private View loadingFooter, noMoreView;
    @Nullable
    private List<TreasureListEntity> treasureList;
    /**
     * Backing list of commentAdapter. Pages are appended here, and a successful new comment is
     * inserted at index 0, so each change must be followed by notifyDataSetChanged.
     */
    ArrayList<BusinessCircleCommentEntity> comments = new ArrayList<>();
    @Nullable
    private KeyboardChangeListener keyboardListener;
    private String userName;

    /**
     * Detail state copied from each detail response. praiseState, buyoutState and buyState are
     * used as 0/1 flags that select the heart icon and the contact button action. supportCount and
     * commentCount are incremented locally after a successful praise or comment.
     */
    int praiseState, buyoutState, buyState, infoUserCount, supportCount, commentCount;
    /**
     * String form of the post id. It is "0" when the intent carries none and is then replaced by
     * the response's dynamic_id. It is sent with orders, calls, shares and play statistics.
     */
    @Nullable
    String dynamicId;

    /**
     * Source page marker forwarded with the detail request. onCreate replaces this default with
     * the intent extra, which is null when the extra is absent.
     */
    private String sourceListKey = "source_list", listType = "default_list";//详情前一个页面来源
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        getWindow();

        setContentView(R.layout.activity_treasure_detail_layout);

        // An empty or missing id becomes "0", which parses to numericId 0. fetchDetail then takes
        // the real id from the response and requests the first comment page itself.
        dynamicId = getIntent().getStringExtra(dynamicIdExtra);
        isSlide = getIntent().getBooleanExtra(slideKey, false);
        if (TextUtils.isEmpty(dynamicId)) {
            dynamicId = "0";
        }
        try {
            numericId = Long.parseLong(dynamicId);
            // Extras arrive URL-encoded by buildIntent and are decoded here with the
            // single-argument overload, which uses the platform default charset.
            if (getIntent().hasExtra(videoUrlKey) && !TextUtils.isEmpty(getIntent().getStringExtra(videoUrlKey))) {
                videoUrl = URLDecoder.decode(getIntent().getStringExtra(videoUrlKey));
            }
            if (getIntent().hasExtra(videoUrlKey) && !TextUtils.isEmpty(getIntent().getStringExtra(previewUrlKey))) {
                previewUrl = URLDecoder.decode(getIntent().getStringExtra(previewUrlKey));
            }
            listType = getIntent().getStringExtra(sourceListKey);

        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
            finish();
        }
        initDetailViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public TreasureDetailActivity() {
        firstResume = true;
    }

    /**
     * Looks up and wires every view, chooses the video player, and sets up comment paging and the
     * gesture detector. When the id is already known, it also starts loading the first comment
     * page.
     */
    private void initDetailViews() {
        videoPlayerLayout = (RelativeLayout) findViewById(R.id.rl_video_player);
        heartIcon = (ImageView) findViewById(R.id.iv_heart);
        buyOutIcon = (ImageView) findViewById(R.id.iv_buy_out);
        titleView = (TextView) findViewById(R.id.tv_title);
        praiseView = (TextView) findViewById(R.id.tv_praise);
        buyAllTitleView = (TextView) findViewById(R.id.tv_buy_all_title);
        buyAllHintView = (TextView) findViewById(R.id.tv_buy_all_hint);
        publishButton = (TextView) findViewById(R.id.tv_publish);
        publishButton.setOnClickListener(this);
        commentInput = (EditText) findViewById(R.id.et_comment);
        commentInput.setOnClickListener(this);
        // Opens the comment dialog when the input gains focus, but only while the comments panel
        // is open. The same rule applies to a click on the input in onClick.
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                OnSingleClickListenerUtil.isQuickDoubleClick(500);
                if (hasFocus) {
                    if (commentsLayout.getVisibility() == View.VISIBLE) {
                        showCommentInput();
                    }
                }
            }
        });
        buyCallLayout = (LinearLayout) findViewById(R.id.ll_buy_call);
        buyCallLayout.setOnClickListener(this);
        tagLayout = (FlowLayout) findViewById(R.id.fl_treasure_tag);
        commentLayout = (RelativeLayout) findViewById(R.id.rl_comment);
        sendCommentLayout = (RelativeLayout) findViewById(R.id.rl_send_comment);
        sendCommentLayout.setOnClickListener(this);
        detailLayout = (RelativeLayout) findViewById(R.id.rl_detail);

        // Integer division: a display 1920 px high gives 640.
        halfScreenHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
        userName = UserInfoManager.getInstance().getNickName();

        praiseHeart = (ImageView) findViewById(R.id.iv_praise_heart);
        praiseHeart.setVisibility(View.GONE);
        commentCountView = (TextView) findViewById(R.id.tv_comment_num);
        commentIcon = (ImageView) findViewById(R.id.iv_comment);
        heartCountView = (TextView) findViewById(R.id.tv_heart_num);
        heartLayout = (LinearLayout) findViewById(R.id.ll_heart);
        heartLayout.setOnClickListener(this);
        commentButton = (LinearLayout) findViewById(R.id.ll_comment);
        commentButton.setOnClickListener(this);

        // Uses the external player plugin's fragment when that plugin is loaded, otherwise
        // JcVideoFragment. JcVideoFragment is also the fallback when creating the plugin fragment
        // throws. fetchDetail repeats the same choice for URLs taken from the response.
        if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(previewUrl)) {
            if (!(PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.txvideo") != null)) {
                videoFragment = new JcVideoFragment();
                Bundle bundle = JcVideoFragment.buildArguments(videoUrl, previewUrl);
                videoFragment.setArguments(bundle);
            } else {
                try {
                    videoFragment = PluginManager.getInstance().createFragment("com.cyrotec.app.mass.txvideo",
                            "com.tencent.liteav.video.fragment.TxPlayerFragment");
                    Bundle bundle = new Bundle();
                    bundle.putString(videoUrlKey, videoUrl);
                    bundle.putString(previewUrlKey, previewUrl);
                    videoFragment.setArguments(bundle);
                } catch (Exception e) {
                    LocalLog.log(e);
                    videoFragment = new JcVideoFragment();
                    Bundle bundle = JcVideoFragment.buildArguments(videoUrl, previewUrl);
                    videoFragment.setArguments(bundle);
                }
            }
            // commit is asynchronous, so the fragment is attached to the video container later,
            // not before this method returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.rl_video_player, videoFragment).commit();

        }


        userPraiseText = (TextView) findViewById(R.id.tv_user_praise);
        shareCountView = (TextView) findViewById(R.id.tv_share_num);
        avatarView = (FirstNameImageView) findViewById(R.id.user_avatar);
        commentPraiseLayout = (LinearLayout) findViewById(R.id.ll_comment_praise);
        commentList = (ListView) findViewById(R.id.list_comment);
        // Footer views are inflated with no parent, so list layout params are set explicitly. The
        // loading footer is attached first; handleDynamicList later swaps it for noMoreView.
        loadingFooter = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_footer, null);
        loadingFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        commentList.addFooterView(loadingFooter);
        noMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_more_comment, null);
        noMoreView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        commentAdapter = new TreasureDetailCommentAdapter(this, comments, String.valueOf(numericId));
        commentList.setFastScrollEnabled(false);
        commentList.setVerticalScrollBarEnabled(false);
        commentList.setAdapter(commentAdapter);
        commentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page when the scroll state changes while the last visible
                // position is at or past the adapter count, which happens once the footer row is
                // on screen. Example: with 20 comments, first visible item 15 and 6 visible items,
                // lastVisibleIndex is 21, and 21 >= 20 calls getDynamicList.
                if (commentAdapter.getCount() > 0 && lastVisibleIndex >= commentAdapter.getCount()
                        && hasMore) {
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (XClickUtil.isFastDoubleClick()) {
                    return;
                }
                OnSingleClickListenerUtil.isQuickDoubleClick(500);
            }
        });
        // Comments load here only when the id is already known. For id 0, fetchDetail requests the
        // first page once the response supplies the id.
        if (numericId != 0)
            getDynamicList(true);

        commentTitleView = (TextView) findViewById(R.id.tv_commen_num);
        closeCommentIcon = (ImageView) findViewById(R.id.iv_close_commen);
        closeCommentIcon.setOnClickListener(this);
        commentsLayout = (LinearLayout) findViewById(R.id.ll_comments);
        commentsLayout.setOnClickListener(this);
        gradientLine = findViewById(R.id.gradient_line);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        shareLayout.setOnClickListener(this);

        textHintLayout = (LinearLayout) findViewById(R.id.ll_text_hint);
        hintBubble = (TextView) findViewById(R.id.tv_hint_bubble);

        treasureLayout = (RelativeLayout) findViewById(R.id.rl_treasure);

        // Only logs keyboard estimates; nothing in this class acts on them.
        observeKeyboard(treasureLayout);
        // dispatchTouchEvent feeds this detector, so it must exist before the first touch arrives.
        gestureDetector = new GestureDetector(this, gestureListener);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        findViewById(R.id.iv_video).setOnClickListener(this);
        findViewById(R.id.iv_avatar).setOnClickListener(this);

        // The dialog is created once and reused by showCommentInput. This activity receives its
        // send, text-change and dismiss callbacks.
        commentDialog = new TreasureSendCommentDialog(this, R.style.InputDialog);
        commentDialog.setOnTextSendListener(this);

        businessLayout = (LinearLayout) findViewById(R.id.ll_business);
        businessIcon = (ImageView) findViewById(R.id.iv_business);
        businessName = (TextView) findViewById(R.id.tv_business_name);
    }

    TreasureSendCommentDialog commentDialog;

    /**
     * Schedules one-time hints on the share layout's message queue. The text hint shows from 2 s
     * to 6 s after the call, and the bubble from 8 s to 12 s. fetchDetail calls this only while
     * the stored hint flag is 0 and sets the flag to 1 right after.
     */
    final void startHintTimers() {
        shareLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (textHintLayout != null) {
                    textHintLayout.setVisibility(View.VISIBLE);
                }
            }
        }, 2000);
        shareLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (textHintLayout != null) {
                    textHintLayout.setVisibility(View.GONE);
                }
            }
        }, 6000);
        shareLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hintBubble != null) {
                    hintBubble.setVisibility(View.VISIBLE);
                }
            }
        }, 8000);
        shareLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hintBubble != null) {
                    hintBubble.setVisibility(View.GONE);
                }
            }
        }, 12000);
    }

    private GestureDetector gestureDetector;
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // While the comments panel is open, every fling is consumed and does nothing.
            if (commentsLayout.getVisibility() == View.VISIBLE) {
                return true;
            }
            // beginX is the horizontal distance from the start of the fling to its end, not a
            // position. Start 100 and end 450 give 350, above 300, so the media picker opens.
            // Start 500 and end 150 give -350, which leads to the treasure list or to login.
            // Values from -300 to 300 do nothing.
            float beginX = e2.getX()
                    - e1.getX();

            if (beginX > 300) {
                StatServiceUtil.trackEvent("find_treasure_silde", "function", "silde_left");
                PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder().setSource("xunbao")
                        .setAllow_gallery(true).setHas_pic(false).setHas_video(true).setMax_file_byte(Integer.MAX_VALUE)
                        .setMin_record_time(15).setMax_record_time(30).setTarget_url("publish_treasure")
                        .setLimit_size(1).setAdd_bgm(true).setAdd_gif(true
                        ).setLeft_size(1));
                overridePendingTransition(com.cyrotec.app.R.anim.slide_in_left, com.cyrotec.app.R.anim.slide_out_right);
            } else if (beginX < -300) {
                StatServiceUtil.trackEvent("find_treasure_silde", "function", "silde_right");

                // Without a logged-in phone the user is sent to login instead. hasPhone is
                // refreshed in onResume and onActivityResult.
                if (!hasPhone) {
                    PhoneNumberManager.getInstance().goLogin("", PluginApp.getInstance(), hasPhone);
                } else {
                    PluginWorkHelper.jump("my_treasure_list");
                }
            }

            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // A double tap praises the post. onDoubleTapEvent is delivered for the down, move and
            // up events of the second tap, so the quick-click check runs first to keep one gesture
            // from calling praise several times.
            if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                return true;
            }
            praise();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                return true;
            }
            try {
                // A confirmed single tap closes the comments panel when both the panel and the
                // send bar are showing. Otherwise it calls the plugin fragment's onClickPlay by
                // name through reflection, so a renamed plugin method only produces a logged
                // exception.
                if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
                    sendCommentLayout.setVisibility(View.GONE);
                    commentsLayout.setVisibility(View.GONE);
                    gradientLine.setVisibility(View.GONE);
                } else {
                    if ((PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.txvideo") != null) && videoFragment != null) {
                        Class.forName("com.tencent.liteav.video.fragment.TxPlayerFragment").getMethod("onClickPlay").invoke(videoFragment);
                    }
                }
            } catch (Exception e1) {
                LocalLog.log(e1);
                e1.printStackTrace();
            }
            return true;
        }

    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {

        // Every touch goes to the gesture detector first and is then always passed to super,
        // whatever the detector returns. A tap on a button therefore reaches the button's click
        // listener and can also count toward the gesture callbacks.
        if (gestureDetector.onTouchEvent(motionEvent)) {


        }
        return super.dispatchTouchEvent(motionEvent);

    }

    /**
     * Closes this screen and opens targetUrl. slideToLeft true uses the slide-in-from-bottom
     * animation pair, and false uses slide-in-from-top. An empty URL does nothing, and exceptions
     * are only logged.
     */
    private void jumpTo(String targetUrl, boolean slideToLeft) {
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(targetUrl)) {

                if (slideToLeft) {
                    finish();
                    PluginWorkHelper.jump(targetUrl);
                    overridePendingTransition(com.cyrotec.app.R.anim.slide_in_bottom, com.cyrotec.app.R.anim.slide_out_top);
                } else {
                    finish();
                    PluginWorkHelper.jump(targetUrl);
                    overridePendingTransition(com.cyrotec.app.R.anim.slide_in_top, com.cyrotec.app.R.anim.slide_out_bottom);
                }

            }
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();

        }

    }

    /**
     * loading and praising keep a second detail or praise request from starting while one is
     * pending. Each is cleared in both its success and failure callbacks.
     */
    boolean loading, praising, buying;

    /**
     * Requests the post detail. On a non-error response it stores the server state, loads the
     * first comment page if the id was unknown, renders through bindDetail, and builds the video
     * fragment when the intent gave no URLs. It then starts the hints once and shows the detail
     * layout.
     */
    final void fetchDetail() {
        showProgressDialog();
        if (loading) {
            return;
        }
        loading = true;
        api.fetch(new UserInfoApi.GetTreasureDetailRequest(numericId, listType), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleDetailResponse(request, (UserInfoApi.GetTreasureDetailResponse) response);
            }

            public void handleDetailResponse(IAPIRequest request, UserInfoApi.GetTreasureDetailResponse response) {
                if (request instanceof UserInfoApi.GetTreasureDetailRequest && response != null) {
                    dismissProgressDialog();
                    if (!response.isStatusError()) {
                        // These fields are set before bindDetail runs, because bindDetail reads
                        // praiseState to pick the heart icon.
                        quickBuy = response.buy_call;
                        buyoutState = response.is_buyout;
                        buyState = response.is_buy;
                        customerId = response.customer_id;
                        praiseState = response.is_praise;
                        preTargetUrl = response.pre_target_url;
                        nextTargetUrl = response.next_target_url;
                        if (response.customer_id != null)
                            ownerId = Long.parseLong(response.customer_id);
                        // When the screen opened with id 0, the response supplies the real id. It
                        // must be parsed before getDynamicList so the comment request uses it.
                        if (numericId == 0) {
                            dynamicId = response.dynamic_id;
                            if (dynamicId != null) {
                                numericId = Long.parseLong(dynamicId);
                            }
                            getDynamicList(true);
                        }
                        bindDetail(response);
                        // The response's first video is used only when the intent gave neither
                        // URL. If the intent supplied a video, the response's list is ignored.
                        if (TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(previewUrl) &&
                                response.video != null && response.video.size() > 0) {
                            videoUrl = response.video.get(0).getV_url();
                            previewUrl = response.video.get(0).getPre_url();
                            if (!(PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.txvideo") != null)) {
                                videoFragment = new JcVideoFragment();
                                Bundle bundle = JcVideoFragment.buildArguments(videoUrl, previewUrl);
                                videoFragment.setArguments(bundle);
                            } else {
                                try {
                                    videoFragment = PluginManager.getInstance().createFragment("com.cyrotec.app.mass.txvideo",
                                            "com.tencent.liteav.video.fragment.TxPlayerFragment");
                                    Bundle bundle = new Bundle();
                                    bundle.putString(videoUrlKey, videoUrl);
                                    bundle.putString(previewUrlKey, previewUrl);
                                    videoFragment.setArguments(bundle);
                                } catch (Exception e) {
                                    LocalLog.log(e);
                                    videoFragment = new JcVideoFragment();
                                    Bundle bundle = JcVideoFragment.buildArguments(videoUrl, previewUrl);
                                    videoFragment.setArguments(bundle);
                                }
                            }
                            getSupportFragmentManager().beginTransaction().replace(R.id.rl_video_player, videoFragment).commit();
                        }

                        if (UserAuthPrefrences.getSharedInstance().getTreasureDetailHint() == 0) {
                            startHintTimers();
                            UserAuthPrefrences.getSharedInstance().setTreasureDetailHint(1);
                        }
                        detailLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Cleared after any completed response, including one of the wrong type or null,
                // so a later resume can fetch again.
                loading = false;

            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                dismissProgressDialog();
                loading = false;
            }
        });
    }

    /**
     * Renders one detail response. It runs after every successful fetch, so each part resets what
     * an earlier call set; for example, the tag views are removed before they are rebuilt.
     */
    private void bindDetail(final UserInfoApi.GetTreasureDetailResponse response) {
        // The title view shows title and content joined by one space: title "Jade" and content
        // "old piece" give "Jade old piece". The title and content fields used for sharing are set
        // only when the response values are non-empty.
        StringBuffer titleBufer = new StringBuffer();
        if (!TextUtils.isEmpty(response.title)) {
            titleBufer.append(response.title + " ");
            title = response.title;
        }
        if (!TextUtils.isEmpty(response.content)) {
            titleBufer.append(response.content);
            content = response.content;
        }
        if (titleView != null) {
            titleView.setText(titleBufer.toString());
        }

        if (praiseView != null) {
            // A non-zero info_user_count is shown in highlighted HTML. Zero uses INVISIBLE, so the
            // view keeps its space in the layout.
            if (response.info_user_count != 0) {
                praiseView.setVisibility(View.VISIBLE);
                praiseView.setText(Html.fromHtml("<font color='#F8C625'>" + response.info_user_count + "个老板</font>垂涎这个宝贝"));
            } else {
                praiseView.setVisibility(View.INVISIBLE);
            }
        }
        infoUserCount = response.info_user_count;
        tagLayout.removeAllViews();
        if (response.tag_list != null && response.tag_list.size() > 0) {
            tagLayout.setVisibility(View.VISIBLE);
            for (final TreasureTagItemEntity entity : response.tag_list) {
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_treasure_detail_tag_textview, null);
                textView.setText(Html.fromHtml("<font color='#F8C625'>#</font>" + entity.tag));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.px_28));
                tagLayout.addView(textView);

                // Layout params are read after addView. A view inflated with no parent has none
                // until the parent assigns defaults, so reading them earlier would return null.
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.height = getResources().getDimensionPixelSize(R.dimen.px_50);
                textView.setLayoutParams(params);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Inside this anonymous listener, hashCode() is the listener's own, not
                        // the activity's, so each tag gets its own fast-click key.
                        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                            return;
                        }
                        OnSingleClickListenerUtil.isQuickDoubleClick(500);
                        if (!TextUtils.isEmpty(entity.target_url)) {
                            PluginWorkHelper.jump(entity.target_url);
                        }

                    }
                });
            }
        } else {
            tagLayout.setVisibility(View.GONE);
        }
        avatarView.setVisibility(View.GONE);
        // Three button states. Bought out (is_buyout 1) is grey with the offer text. Not bought
        // (is_buy 0) is highlighted with the same offer text. Bought (any other is_buy) is green
        // and shows the owner's avatar, nickname and location. onClick uses the matching fields to
        // choose between ordering, calling, or nothing.
        if (response.is_buyout == 1) {
            buyOutIcon.setVisibility(View.VISIBLE);
            buyCallLayout.setBackgroundResource(R.drawable.bg_treasure_call_phone_grey);
            if (buyAllTitleView != null) {
                buyAllTitleView.setText("5元翻牌子");
                buyAllTitleView.setTextColor(getResources().getColor(R.color.color_4A4A4A));
            }
            if (buyAllHintView != null) {
                buyAllHintView.setText("翻牌后联系老板");
                buyAllHintView.setTextColor(getResources().getColor(R.color.color_666666));
                buyAllHintView.setAlpha(1f);
            }
        } else {
            buyOutIcon.setVisibility(View.GONE);
            if (response.is_buy == 0) {
                buyCallLayout.setBackgroundResource(R.drawable.bg_treasure_call_phone);
                if (buyAllTitleView != null) {
                    buyAllTitleView.setText("5元翻牌子");
                    buyAllTitleView.setTextColor(getResources().getColor(R.color.color_333333));
                }
                if (buyAllHintView != null) {
                    buyAllHintView.setText("翻牌后联系老板");
                    buyAllHintView.setTextColor(getResources().getColor(R.color.color_69573d));
                    buyAllHintView.setAlpha(1f);
                }
            } else {
                buyCallLayout.setBackgroundResource(R.drawable.bg_treasure_call_phone_green);
                avatarView.setVisibility(View.VISIBLE);
                if (buyAllTitleView != null) {
                    buyAllTitleView.setTextColor(getResources().getColor(R.color.white));
                    if (response.nick_name != null) {
                        buyAllTitleView.setText(response.nick_name);
                    }
                }
                if (buyAllHintView != null) {
                    if (!TextUtils.isEmpty(response.location)) {
                        buyAllHintView.setText(response.location);
                    } else {
                        buyAllHintView.setVisibility(View.GONE);
                    }
                    buyAllHintView.setTextColor(getResources().getColor(R.color.white));
                    buyAllHintView.setAlpha(0.75f);
                }
            }
        }

        if (praiseState == 0) {
            heartIcon.setImageResource(R.drawable.icon_treasure_white_heart);
        } else {
            heartIcon.setImageResource(R.drawable.icon_treasure_red_heart);
        }

        if (!TextUtils.isEmpty(response.avatar_url)) {
            ImageLoadManager.loadAvatar(this, response.avatar_url, avatarView);
        }

        // Counts are stored so praise and sendComment can increment them locally. The comment
        // title repeats the count in brackets.
        supportCount = response.support;
        commentCount = response.comment_num;
        heartCountView.setText("" + supportCount);
        commentCountView.setText("" + commentCount);
        commentTitleView.setText("全部评论(" + commentCount + ")");
        shareCountView.setText("" + response.share_num);

        // Entries are joined with "&nbsp&nbsp" and parsed as HTML, so markup inside a comment's
        // content is rendered.
        if (response.info_list != null && response.info_list.size() > 0) {
            commentEntities.clear();
            commentEntities.addAll(response.info_list);
            StringBuffer buffer = new StringBuffer();
            for (TreasureCommentEntity entity : commentEntities) {
                if (entity != null && entity.content != null) {
                    buffer.append(entity.content).append("&nbsp&nbsp");
                }
            }
            userPraiseText.setText(Html.fromHtml(buffer.toString()));
            commentPraiseLayout.setVisibility(View.VISIBLE);
        } else {
            commentPraiseLayout.setVisibility(View.GONE);
        }

        // The business entry appears only when the response has a business_icon. Its click
        // listener re-checks the captured response for a target URL before jumping.
        if (response.business_icon != null) {
            businessLayout.setVisibility(View.VISIBLE);
            ImageLoadManager.loadImage(this, response.business_icon.img_url, businessIcon);
            if (response.business_icon.title != null) {
                businessName.setText(response.business_icon.title);
            }
            businessLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                        return;
                    }
                    if (response.business_icon != null && !TextUtils.isEmpty(response.business_icon.target_url)) {
                        PluginWorkHelper.jump(response.business_icon.target_url);
                    }
                }
            });
        } else {
            businessLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one praise for the post. On success it flashes the large heart for 1000 ms and
     * increments supportCount locally instead of refetching. It returns early once praiseState is
     * 1 or while a praise request is pending.
     */
    final void praise() {
        if (praiseState == 1) {
            return;
        }
        if (praising) {
            return;
        }
        StatServiceUtil.trackEvent("find_treasure", "function", "do_praise");
        praising = true;
        showProgressDialog();
        api.fetch(new UserInfoApi.BusinessCircleAddPraiseRequest(ownerId, numericId, 0), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handlePraiseResponse(request, (UserInfoApi.BusinessCircleAddPraiseResponse) response);
            }

            public void handlePraiseResponse(IAPIRequest request, UserInfoApi.BusinessCircleAddPraiseResponse response) {
                dismissProgressDialog();
                if (request instanceof UserInfoApi.BusinessCircleAddPraiseRequest && response != null) {
                    heartIcon.setImageResource(R.drawable.icon_treasure_red_heart);
                    if (!response.isStatusError()) {
                        praiseHeart.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                TreasureDetailActivity.this.praiseHeart.setVisibility(View.GONE);
                            }
                        }, 1000);
                        // praiseState 1 makes later taps and double taps return early. The next
                        // fetchDetail overwrites it with the server value.
                        praiseState = 1;
                        supportCount++;
                        heartCountView.setText("" + supportCount);
                    }
                }
                praising = false;
            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                dismissProgressDialog();
                praising = false;
            }
        });
    }

    /**
     * Posts content as a comment. On success it clears both inputs and inserts a local entry at
     * the top of the list instead of reloading a page. Blank or whitespace-only text is ignored;
     * the text is checked trimmed but sent exactly as given.
     */
    private void sendComment(final String content) {
        StatServiceUtil.trackEvent("find_treasure", "function", "send_comment");
        if (content == null || TextUtils.isEmpty(content.trim())) {
            return;
        }
        // A uid of 0 means no user. A toast is shown, login opens only when the phone login check
        // also fails, and nothing is sent.
        if (UserInfoManager.getInstance().getUid() == 0) {
            //点击评论事，还未登录，则立刻登录
            ToastUtil.show("您还未登陆，无法发表评论！");
            if (!PhoneNumberManager.getInstance().isLogin()) {
                PhoneNumberManager.getInstance().goLogin("", TreasureDetailActivity.this, false);
            }
            return;
        }
        showProgressDialog();
        api.fetch(new UserInfoApi.AddBusinessCircleCommentRequest(numericId, content, UserInfoManager.getInstance().getUid(), ownerId, ownerId, 0, 0), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleCommentResponse(request, (UserInfoApi.AddBusinessCircleCommentResponse) response);
            }

            public void handleCommentResponse(IAPIRequest request, UserInfoApi.AddBusinessCircleCommentResponse response) {
                if (request instanceof UserInfoApi.AddBusinessCircleCommentRequest && response != null) {
                    dismissProgressDialog();
                    if (!response.isStatusError()) {
                        if (commentInput != null) {
                            commentInput.setText("");
                            hideImm();
                        }
                        if (commentDialog != null) {
                            commentDialog.setText("");
                        }
                        // The local entry uses the current user's id, name and avatar and a fixed
                        // relative-time label. It goes to index 0 because the list is requested
                        // newest first ("desc").
                        BusinessCircleCommentEntity entity = new BusinessCircleCommentEntity();
                        entity.content = content;
                        entity.msg_time = "刚刚";
                        entity.from_customer_id = UserInfoManager.getInstance().getUid();
                        entity.from_customer_name = UserInfoManager.getInstance().getNickName();
                        entity.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
                        comments.add(0, entity);
                        commentAdapter.notifyDataSetChanged();
                        commentCount++;
                        commentCountView.setText("" + commentCount);
                        commentTitleView.setText("全部评论(" + commentCount + ")");
                    }

                }
            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Adds a text-only entry (type 0) to the one-line comment strip and rebuilds the whole HTML
     * string each call. Entries "a" and "b" render as "a&nbsp&nbspb&nbsp&nbsp".
     */
    private void appendComment(String content) {
        TreasureCommentEntity entity = new TreasureCommentEntity();
        entity.content = content;
        entity.type = 0;
        commentEntities.add(entity);
        StringBuffer buffer = new StringBuffer();
        for (TreasureCommentEntity commentEntity : commentEntities) {
            if (commentEntity != null && commentEntity.content != null) {
                buffer.append(commentEntity.content).append("&nbsp&nbsp");
            }
        }
        userPraiseText.setText(Html.fromHtml(buffer.toString()));
        commentPraiseLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Set while an order request is pending so buyCall cannot start a second one. It is cleared in
     * both callbacks.
     */
    boolean orderInProgress;

    /**
     * Creates an order from quickBuy and the post id. The pay screen opens only when the response
     * carries an order id, transaction category and merchant id and quickBuy still has a
     * description. Both the activity's progress dialog and DialogHelper's are shown, and both are
     * dismissed on every outcome.
     */
    private void buyCall() {
        showProgressDialog();
        if (!orderInProgress && quickBuy != null) {
            orderInProgress = true;
            DialogHelper.showProgressDialog(this);
            StatServiceUtil.trackEvent("find_treasure", "function", "buy_call");
            api.fetch(new MarketApi.MarketCreateOrderRequest(quickBuy.spu_id,
                    quickBuy.sku_id,
                    quickBuy.promotion_id,
                    quickBuy.price,
                    quickBuy.pay_type, dynamicId == null ? "" : dynamicId), new APICallback() {
                @Override
                public void completedResponse(IAPIRequest request, IAPIResponse response) {
                    handleOrderResponse(request, (MarketApi.MarketCreateOrderResponse) response);
                }

                @Override
                public void failedResponse(int statusCode, String content, Header[] headers) {
                    super.failedResponse(statusCode, content, headers);
                    orderInProgress = false;
                    DialogHelper.dismissProgressDialog();
                    dismissProgressDialog();
                    ToastUtil.show("下单服务暂不可用，请稍后再试");
                }

                public void handleOrderResponse(IAPIRequest request, MarketApi.MarketCreateOrderResponse response) {
                    DialogHelper.dismissProgressDialog();
                    dismissProgressDialog();
                    orderInProgress = false;
                    if (response != null && !response.isStatusError() && response.result != null &&
                            quickBuy != null && quickBuy.desc != null &&
                            response.result.order_id != null &&
                            response.result.trans_category != null &&
                            response.result.merchant_id != null
                            ) {
                        PluginWorkHelper.goOrderPay(response.result.order_id, response.result.price,
                                quickBuy.desc,
                                "抢先联系持宝人",
                                response.result.trans_category, response.result.merchant_id, "", quickBuy.pay_type, "service_store");
                    }
                }

            });

        } else {
            // With an order already pending or no quickBuy, only the dialog opened at the top of
            // the method is closed.
            dismissProgressDialog();
        }
    }

    /**
     * Receives the Boolean bus event bound by TreasureDetailActivity$$EventBinder. On true it
     * refetches the detail after 2000 ms on the application handler, so the buy flags and contact
     * button are redrawn. false is ignored.
     */
    @Receive(tag = "start_do_pay_with_tcoin_callback")
    public void onevent(Boolean b) {
        if (b) {
            BaseYMTApp.getApp().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchDetail();
                }
            }, 2000);
        }
    }

    /**
     * Starts a relayed call for this post. When interceptUnbound returns true, no call is made. A
     * null customerId sends 0; a non-numeric one makes parseLong throw, which is caught and logged
     * along with any call failure.
     */
    private void callMerchant() {
        boolean loginRequired = PhoneNumberManager.getInstance().interceptUnbound("", getClass().getName());
        if (loginRequired) {
            return;
        }
        try {
            CallTransferManager.getInstance().call400(getActivity(), "xunbao", dynamicId == null ? "" : dynamicId, customerId == null ? 0 : Long.parseLong(customerId));
        } catch (Throwable throwable) {
            LocalLog.log(throwable);
            throwable.printStackTrace();
            dismissProgressDialog();
        }

    }

    /**
     * Tells the first onResume, which follows onCreate, apart from later ones, which also restart
     * the plugin player.
     */
    boolean firstResume = true;

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Fullscreen is re-applied on every resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hasPhone = PhoneNumberManager.getInstance().isLogin();
        // Only resumes after the first reach this block, and on those a plugin video fragment is
        // told to play again through its onPlay method. If no video fragment exists, the method
        // returns before fetchDetail, so the detail is not refetched on that resume.
        if (!firstResume) {
            try {
                if (videoFragment == null) {
                    NBSAppInstrumentation.activityResumeEndIns();
                    return;
                }
                if (!(videoFragment instanceof JcVideoFragment) &&
                        (PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.txvideo") != null)) {
                    Class.forName("com.tencent.liteav.video.fragment.TxPlayerFragment").getMethod("onPlay").invoke(videoFragment);
                }
            } catch (Exception e) {
                LocalLog.log(e);

            }
        }
        // The first resume loads the detail, and later resumes refetch it so counts and buy state
        // are current.
        fetchDetail();
        firstResume = false;
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseVideo();
    }

    @Override
    public void onBackPressed() {
        // Back first lets the JC player handle the press, then closes an open comments panel, and
        // only after that leaves the screen.
        if (JCVideoPlayer.backPress()) {
            return;
        } else if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
            sendCommentLayout.setVisibility(View.GONE);
            commentsLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
        } else {
            // Leaving reports finish when the play progress is 90 or more and un_finish otherwise,
            // which includes -1 when there is no video.
            StatServiceUtil.trackEvent(new String[]{"find_treasure_play", "function", getPlayProgress2() >= 90 ? "finish" : "un_finish", "supply_id", dynamicId});
            super.onBackPressed();
        }
    }

    boolean hasPhone;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1215 refreshes the detail, nickname and login state; all other results
        // are ignored.
        if (requestCode == 1215) {
            fetchDetail();
            userName = UserInfoManager.getInstance().getNickName();
            hasPhone = PhoneNumberManager.getInstance().isLogin();

        }
    }

    @Override
    protected void onPause() {
        try {
            // Play progress is reported and JC videos are released on every pause. Exceptions are
            // caught so that super.onPause, which the platform requires, always runs.
            StatServiceUtil.trackEvent(new String[]{"find_treasure_play", "function", getPlayProgress2() >= 90 ? "finish" : "un_finish", "supply_id", dynamicId});
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Builds an intent that opens this screen. The video URLs are URL-encoded here and decoded
     * again in onCreate. URLEncoder.encode throws on null, so both URLs must be supplied.
     */
    private Intent buildIntent(String dynamicId, String v_url, String pre_url, boolean isSlide) {
        Intent intent = newIntent(TreasureDetailActivity.class);
        intent.putExtra(TreasureDetailActivity.dynamicIdExtra, dynamicId);
        intent.putExtra(videoUrlKey, URLEncoder.encode(v_url));
        intent.putExtra(previewUrlKey, URLEncoder.encode(pre_url));
        intent.putExtra(slideKey, isSlide);
        return intent;
    }

    @Override
    public void onClick(View view) {
        // The activity-level fast-click guard is keyed on the activity's hashCode and the clicked
        // view.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            return;
        }
        LocalLog.log(view);
        OnSingleClickListenerUtil.isQuickDoubleClick(500);
        switch (view.getId()) {
            case R.id.ll_share:
                showSharePop(shareLayout);
                break;
            case R.id.ll_buy_call:
                // A bought-out post ignores the tap. Otherwise buyState 0 starts an order and
                // buyState 1 calls the owner.
                if (buyoutState == 0) {
                    if (buyState == 0) {
                        buyCall();
                    } else if (buyState == 1) {
                        callMerchant();
                    }
                }
                break;
            case R.id.ll_heart:
            case R.id.iv_heart:
                //如果已经点过赞，不再响应点击事件
                praise();
                break;
            case R.id.et_comment:
                if (commentsLayout.getVisibility() == View.VISIBLE) {
                    showCommentInput();
                }
                break;
            case R.id.tv_publish:
                // The trimmed input is what gets sent.
                if (commentInput != null && !TextUtils.isEmpty(commentInput.getText().toString().trim())) {
                    sendComment(commentInput.getText().toString().trim());
                }
                break;
            case R.id.iv_close_commen:
                commentsLayout.setVisibility(View.GONE);
                sendCommentLayout.setVisibility(View.GONE);
                gradientLine.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                StatServiceUtil.trackEvent(new String[]{"find_treasure_play", "function", getPlayProgress2() >= 90 ? "finish" : "un_finish", "supply_id", dynamicId});
                finish();
                break;
            case R.id.ll_comment:
                commentsLayout.setVisibility(View.VISIBLE);
                sendCommentLayout.setVisibility(View.VISIBLE);
                gradientLine.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_avatar:
                if (!hasPhone) {
                    PhoneNumberManager.getInstance().goLogin("", PluginApp.getInstance(), hasPhone);

                } else {
                    PluginWorkHelper.jump("my_treasure_list");
                }
                break;
            case R.id.iv_video:
                // Opens the media picker with the same settings as a rightward fling: video only,
                // gallery allowed, one file, and 15 to 30 s of recording.
                PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder().setSource("xunbao")
                        .setAllow_gallery(true).setHas_pic(false).setHas_video(true).setMax_file_byte(Integer.MAX_VALUE)
                        .setMin_record_time(15).setMax_record_time(30).setLimit_size(1)
                        .setAdd_bgm(true).setTarget_url("publish_treasure").setAdd_gif(true).
                                setLeft_size(1));
                overridePendingTransition(com.cyrotec.app.R.anim.slide_in_left, com.cyrotec.app.R.anim.slide_out_right);
                break;
            default:
                break;
        }

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Hides the send bar and shows the detail when the bottom edge grows by more than
        // halfScreenHeight, a third of the display. On a 1920 px display the limit is 640, so a
        // bottom moving from 1200 to 1920 (720) triggers it. A zero old or new bottom never
        // triggers it.
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > halfScreenHeight) {
            sendCommentLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On every global layout, logs an estimate of the soft keyboard height. The keyboard counts as
     * shown when the visible frame height divided by the view height is below 0.8: a 1000 px frame
     * over a 1920 px view gives 0.52, shown, with a keyboard height of 920.
     */
    private void observeKeyboard(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int endHeight = r.bottom - r.top;
                int startHeight = view.getHeight();
                // The division is done in double, so a view height of 0 gives infinity or NaN
                // instead of an exception, and shown is then false.
                double show = (double) endHeight / startHeight;
                int keyboardHeight = startHeight - endHeight;
                boolean shown = show < 0.8;
                LogUtil.h("keyboardHeight = " + keyboardHeight);
                LogUtil.h("keyboardHeight show " + shown);

            }

        });
    }

    /**
     * Returns -1 with no video fragment and 0 if the lookup throws. Otherwise it returns the
     * plugin fragment's getPlayProgress through reflection or JcVideoFragment.getProgress. The
     * cast assumes the plugin check gives the same answer as when the fragment was created; a
     * mismatch lands in the catch and returns 0.
     */
    private int getPlayProgress2() {
        int progress = -1;
        try {
            if (videoFragment != null) {
                progress = (PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.txvideo") != null) ? ((int) Class.forName("com.tencent.liteav.video.fragment.TxPlayerFragment").getMethod("getPlayProgress").invoke(videoFragment))
                        : ((JcVideoFragment) videoFragment).getProgress();
            }
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
            return 0;
        }

        return progress;
    }

    /**
     * Calls the plugin fragment's method named onDestory by reflection, with that exact name. A
     * JcVideoFragment is not touched here, since onPause already releases JC videos.
     */
    private void releaseVideo() {
        try {
            if ((PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.txvideo") != null) && videoFragment != null) {
                Class.forName("com.tencent.liteav.video.fragment.TxPlayerFragment").getMethod("onDestory").invoke(videoFragment);
            }
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();

        }
    }

    private void refreshUserInfo() {
        UserInfoManager.getInstance().getAvatarUrl();
        UserInfoManager.getInstance().getNickName();
    }

    /**
     * Requests one page of comments. With no network it shows a toast and stops, and while a
     * request is pending further calls return at once. refresh false resets pageOffset and hasMore
     * and clears comments when the response arrives; refresh true, used by every caller here,
     * keeps them and appends.
     */
    public void getDynamicList(boolean refresh) {

        if (NetUtil.getNetworkType(this) == 0) {
            requesting = false;
            ToastUtil.show("当前无网络链接请检查");
            return;
        }
        if (requesting) {
            return;
        }
        if (!refresh) {
            pageOffset = 0;
            hasMore = true;
        }
        requesting = true;
        api.fetch(new UserInfoApi.BusinessCirlceDynamicListRequest(numericId, pageOffset, pageSize, "desc"), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleListResponse(request, (UserInfoApi.BusinessCircleDynamicListResponse) response);
            }

            public void handleListResponse(IAPIRequest request, UserInfoApi.BusinessCircleDynamicListResponse response) {
                if (request instanceof UserInfoApi.BusinessCirlceDynamicListRequest && response != null) {
                    if (!refresh) {
                        comments.clear();
                    }
                    // handleDynamicList always receives false here, so a full page advances
                    // pageOffset.
                    handleDynamicList(response, false);
                }
                requesting = false;
            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                requesting = false;
            }
        });
    }

    /**
     * A null, error or empty result ends paging: hasMore becomes false and noMoreView replaces the
     * loading footer. A page shorter than pageSize is appended and also ends paging, while a full
     * page advances pageOffset. With pageSize 20, a page of 20 moves pageOffset from 0 to 20, and
     * a following page of 7 stops loading.
     */
    private void handleDynamicList(UserInfoApi.BusinessCircleDynamicListResponse response, boolean refresh) {
        commentCountView.setVisibility(View.VISIBLE);
        if (response == null || response.isStatusError() || response.getResult() == null || response.getResult().size() <= 0) {
            if (loadingFooter != null) {
                loadingFooter.setVisibility(View.GONE);
            }
            noMoreView.setVisibility(View.VISIBLE);
            commentList.removeFooterView(loadingFooter);
            commentList.addFooterView(noMoreView);
            hasMore = false;
        } else {
            int size = response.getResult().size();
            comments.addAll(response.getResult());
            if (size < pageSize) {
                if (loadingFooter != null) {
                    loadingFooter.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                    commentList.removeFooterView(loadingFooter);
                    commentList.addFooterView(noMoreView);
                }
                hasMore = false;
            } else if (!refresh) {
                pageOffset += pageSize;
            }

            if (comments.size() == 0) {
                loadingFooter.setVisibility(View.GONE);
                commentList.removeFooterView(loadingFooter);
                noMoreView.setVisibility(View.VISIBLE);
                commentList.addFooterView(noMoreView);
            }
            if (commentAdapter != null) {
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 单击分享按钮弹出分享框
     */
    public void showSharePop(View parentView) {
        // Sharing works only after bindDetail has stored a non-empty title and content; otherwise
        // the tap does nothing. The share argument carries the post id as id=<dynamicId>.
        StatServiceUtil.trackEvent("share_dynamic_article", "", "");
        if (!TextUtils.isEmpty(title) && content != null) {
            ShareManager.ShareBuilder shareBuilder = new ShareManager.ShareBuilder().setShare_type(43).setArg("id=" + dynamicId)
                    .setActivity(this).setTitle(title).setSummary(content);
            SocialSharePop sharePop = new SocialSharePop(shareBuilder);
            sharePop.show(parentView);
        }

    }

    /**
     * Opens the input dialog at full display width with the keyboard requested visible. The
     * gradient line and send bar are hidden while the dialog is up, and onDialogDismiss shows them
     * again.
     */
    final void showCommentInput() {
        //获取屏幕宽度
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = commentDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为全屏
        commentDialog.getWindow().setAttributes(p);     //设置生效
        commentDialog.setCancelable(true);
        commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        commentDialog.show();
        gradientLine.setVisibility(View.INVISIBLE);
        sendCommentLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTextSend(String msg) {
        // The dialog's text is passed untrimmed; sendComment ignores blank text.
        sendComment(msg);
    }

    @Override
    public void onTextChanged(String msg) {
        // Mirrors the dialog text into the inline input, so tv_publish sends the same text.
        if (commentInput != null) {
            commentInput.setText(msg);
        }
    }

    @Override
    public void onDialogDismiss() {
        if (sendCommentLayout != null) {
            gradientLine.setVisibility(View.VISIBLE);
            sendCommentLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCommentAreaDismiss() {
        // Closes the panel and hides the keyboard only when the panel is open; otherwise it does
        // nothing.
        if (commentsLayout.getVisibility() == View.VISIBLE) {
            commentsLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
            hideImm();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The lifecycle and key overrides here only report to the performance-monitoring agent
        // around the normal handling.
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
