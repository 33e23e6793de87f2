/*
 * Shows a vertically paged feed of treasure videos with a comment panel, praise, order creation
 * and swipe shortcuts. getTreasureDetailList fetches detail entries five at a time, and
 * initFragments turns each entry that has a video URL into a TreasureViewPagerFragment, so
 * fragments, treasureDetails and pager positions share one index, tracked by currentPosition.
 * Selecting a page reports play progress for the page being left, shows the new entry's ids and
 * comment count, and prefetches the next batch two pages before the end. Comments load in pages of
 * 20 through getDynamicList and onCommentListLoaded into commentEntities, which the list adapter
 * shares. Bus events reach onevent, showComment and dismissLoading; onDestroy nulls the lists so
 * late callbacks skip their updates.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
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

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.MyFragmentStatePagerAdapter;
import com.cyrotec.app.mass.user_auth.adapter.TreasureDetailCommentAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.TreasureDetailEntity;
import com.cyrotec.app.mass.user_auth.fragment.JcVideoFragment;
import com.cyrotec.app.mass.user_auth.fragment.TreasureViewPagerFragment;
import com.cyrotec.app.mass.user_auth.linstener.KeyboardChangeListener;
import com.cyrotec.app.mass.user_auth.view.TreasureSendCommentDialog;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.plugin.common.entity.BusinessIconEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.TreasureCommentEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
@PageName("寻宝详情")
@PageID("page_treasure_detail")
public class TreasureDetailViewPagerActivity extends UserAuthActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnLayoutChangeListener, TreasureSendCommentDialog.OnTextSendListener {
    /**
     * Tag for the bus event that hides the loading gif; the event binder repeats this literal
     * because the field is private.
     */
    private static final String ACTION_DISMISS_LOADING = "action_dismiss_loading";
    /**
     * Public so the event binder can subscribe showComment to it.
     */
    public static final String ACTION_SHOW_COMMENT = "action_show_comment";
    /**
     * Intent extra carrying the entry id as a string; onCreate parses it into treasureId.
     */
    public static String DYNAMIC_ID_KEY = "dynamic_id";
    @Nullable
    private String dynamicId;
    private GestureDetector gestureDetector;
    private ImageView videoButton;
    private ImageView titleIconView;
    private int screenHeightThird;
    private String userName;
    ImageView praiseHeart;
    private FirstNameImageView avatarView;
    ListView commentList;
    View loadingFooter;
    ArrayList<BusinessCircleCommentEntity> commentEntities = new ArrayList<>();
    RelativeLayout commentLayout;
    View noMoreCommentView;
    TextView commentCountText;
    RelativeLayout commentRoot;
    View gradientLine;
    RelativeLayout sendCommentLayout;
    LinearLayout textHintLayout;
    TextView hintBubble;
    EditText commentInput;
    RelativeLayout treasureLayout;
    /**
     * Set by onScroll to firstVisibleItem + visibleItemCount. Footers count as list rows but not
     * as adapter rows: with 20 comments, first visible 5 and 16 rows shown, the value is 21 >= 20,
     * so the next scroll-state change loads more.
     */
    int lastVisibleIndex;
    private VerticalViewPager viewPager;
    private GifView loadingGif;
    /**
     * Index into fragments and treasureDetails. onPageSelected updates it only after
     * reportVideoPlay, so the report uses the page being left.
     */
    int currentPosition;
    public long customerId;
    public long treasureId;
    private ImageView closeCommentButton;
    private TextView publishButton;
    int praiseCount;
    int commentCount;
    /**
     * Drops overlapping fetchTreasureDetail calls; both callbacks clear it.
     */
    boolean isRequestingDetail;
    boolean isLoggedIn;
    private boolean isInitialized;
    boolean isPraising;
    int isBuy;
    @Nullable
    BusinessIconEntity titleIconEntity;
    @Nullable
    public QuickBuyEntity buyCall;
    int isBuyout;
    @Nullable
    String videoUrl;
    @Nullable
    String preUrl;
    /**
     * Used both as intent extra keys in onCreate and as fragment argument keys in initFragments.
     */
    String videoUrlKey = "v_url";
    String preUrlKey = "p_url";
    TreasureSendCommentDialog commentDialog;
    /**
     * One third of the default display height, set in initPagerViews; onLayoutChange uses it as a
     * jump threshold.
     */
    int commentListMaxHeight = 0;
    @Nullable
    private String treasureTitle;
    private View titleLine;
    boolean isLoadingComments;
    private int commentPageSize = 20;
    /**
     * Offset of the next comment page; onCommentListLoaded advances it by commentPageSize after
     * each non-empty page, and a first-page load resets it to 0.
     */
    private int commentOffset;
    /**
     * Cleared when a page comes back shorter than commentPageSize or empty; the scroll listener
     * loads more only while it is true.
     */
    boolean hasMoreComments = true;
    private String sourceListKey = "source_list";
    public NBSTraceUnit _nbs_trace;
    private String listType = "default_list";
    @Nullable
    List<Fragment> fragments = new ArrayList<>();
    @Nullable
    List<TreasureDetailEntity> treasureDetails = new ArrayList<>();
    @Nullable
    private MyFragmentStatePagerAdapter pagerAdapter;
    /**
     * Request offset for the detail list, advanced by the raw batch size, entries without video
     * included.
     */
    private int listOffset;
    private int listPageSize = 5;
    /**
     * Set true on every page change and false after a comment request completes, so showComment
     * reloads comments only for a newly selected entry.
     */
    boolean needRefreshComments = true;
    private boolean hasTreasureData = true;
    private RelativeLayout avatarLayout;
    @Nullable
    private KeyboardChangeListener keyboardListener;
    /**
     * Turned false once a batch comes back empty; onPageSelected stops prefetching after that.
     */
    private boolean hasMoreDetails = true;
    /**
     * Fed every touch by dispatchTouchEvent. Horizontal flings open recording or the user's own
     * list, a double tap praises the current video, and a single tap closes the comment panel or
     * toggles playback.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // While the comment panel is open, flings are consumed without action so scrolling
            // comments cannot trigger navigation.
            if (commentLayout.getVisibility() == View.VISIBLE) {
                return true;
            }
            // 向右滑
            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();
            // A swipe must travel more than 300 px horizontally and more horizontally than
            // vertically: x=350, y=-100 opens recording, x=-320, y=50 opens the list, and x=200
            // does nothing.
            if (x > 300 && Math.abs(x) > Math.abs(y)) {
                //上传视频
                StatServiceUtil.trackEvent("find_treasure_silde", "function", "silde_left");
                StatServiceUtil.trackEvent("find_treasure", "function", "video_shoot");
                // Same picker setup as the video button in onClick: video only, no pictures, 10 to
                // 30 seconds of recording, one file, target "publish_treasure".
                PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder().setSource("xunbao").setAllow_gallery(true).setHas_pic(false).setHas_video(true).setMax_file_byte(Integer.MAX_VALUE)
                        .setMin_record_time(10).setMax_record_time(30).setTarget_url("publish_treasure").setLimit_size(1).setAdd_bgm(true).setAdd_gif(true).setLeft_size(1));
                overridePendingTransition(com.cyrotec.app.R.anim.slide_in_left, com.cyrotec.app.R.anim.slide_out_right);
            } else if (x < -300 && Math.abs(x) > Math.abs(y)) {
                StatServiceUtil.trackEvent("find_treasure_silde", "function", "silde_right");
                // isLoggedIn is refreshed in onResume and onActivityResult, so this branch uses
                // the state from the last resume.
                if (!isLoggedIn) {
                    PhoneNumberManager.getInstance().goLogin("", PluginApp.getInstance(), isLoggedIn);
                } else {
                    PluginWorkHelper.jump("my_treasure_list");
                }
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // Ignored when it comes within 500 ms of a previous click, or before any fragment
            // exists.
            if (!OnSingleClickListenerUtil.isQuickDoubleClick(500) && fragments != null && fragments.size() > 0) {
                ((TreasureViewPagerFragment) fragments.get(currentPosition)).praise();
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            try {
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    return true;
                }
                // The panel counts as open only when both the send bar and the comment list are
                // visible; otherwise the tap goes to the current fragment.
                if (sendCommentLayout.getVisibility() == View.VISIBLE && commentLayout.getVisibility() == View.VISIBLE) {
                    commentLayout.setVisibility(View.GONE);
                    sendCommentLayout.setVisibility(View.GONE);
                    gradientLine.setVisibility(View.GONE);
                } else if (fragments != null && fragments.size() > 0) {
                    ((TreasureViewPagerFragment) fragments.get(currentPosition)).clickPlay();
                }
            } catch (Exception e1) {
                LocalLog.log(e1);
                e1.printStackTrace();
            }

            return true;
        }
    };
    private int commentUpdatePosition;
    boolean isCreatingOrder = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_viewpager_detail_layout);
        // A missing id becomes "0" so parseLong succeeds; a non-numeric id throws, which finishes
        // the activity, although the setup and list fetch after the try still run.
        dynamicId = getIntent().getStringExtra(DYNAMIC_ID_KEY);
        if (TextUtils.isEmpty(dynamicId))
            dynamicId = "0";
        try {
            treasureId = Long.parseLong(dynamicId);
            // Both URLs are URL-decoded before they are stored.
            if (getIntent().hasExtra(videoUrlKey) && !TextUtils.isEmpty(getIntent().getStringExtra(videoUrlKey))) {
                videoUrl = URLDecoder.decode(getIntent().getStringExtra(videoUrlKey));
            }
            if (getIntent().hasExtra(videoUrlKey) && !TextUtils.isEmpty(getIntent().getStringExtra(preUrlKey))) {
                preUrl = URLDecoder.decode(getIntent().getStringExtra(preUrlKey));
            }
            // Becomes null when the intent has no source list extra, replacing the "default_list"
            // default; it is later sent with GetTreasureDetailRequest.
            listType = getIntent().getStringExtra(sourceListKey);
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
            finish();
        }
        initPagerViews();
        getTreasureDetailList();//获取寻宝列表详情
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化布局
     * void
     */
    private void initPagerViews() {
        commentInput = (EditText) findViewById(R.id.et_comment);
        commentInput.setOnClickListener(this);
        /**
         * 输入框获得焦点时显示评论对话框
         */
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    return;
                }
                if (hasFocus && commentLayout.getVisibility() == View.VISIBLE) {
                    showCommentDialog();
                }
            }
        });
        commentRoot = (RelativeLayout) findViewById(R.id.rl_comment);
        sendCommentLayout = (RelativeLayout) findViewById(R.id.rl_send_comment);
        sendCommentLayout.setOnClickListener(this);
        // A third of the screen height; for example, 1920 px gives 640.
        commentListMaxHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
        userName = UserInfoManager.getInstance().getNickName();
        praiseHeart = (ImageView) findViewById(R.id.iv_praise_heart);
        praiseHeart.setVisibility(View.GONE);
        avatarView = (FirstNameImageView) findViewById(R.id.iv_avatar);
        avatarView.setOnClickListener(this);
        videoButton = (ImageView) findViewById(R.id.iv_video);
        videoButton.setOnClickListener(this);
        commentList = (ListView) findViewById(R.id.list_comment);
        // The loading footer starts attached; onCommentListLoaded swaps it for noMoreCommentView
        // when the comments run out.
        loadingFooter = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_footer, null);
        loadingFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        commentList.addFooterView(loadingFooter);
        noMoreCommentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_more_comment, null);
        TextView noMore = (TextView) noMoreCommentView.findViewById(R.id.tv_no_more);
        noMoreCommentView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        noMore.setOnClickListener(this);
        // The adapter is given commentEntities itself, so additions and clears on that list
        // followed by a notify call are what the list shows.
        commentAdapter = new TreasureDetailCommentAdapter(this, commentEntities, String.valueOf(treasureId));
        commentList.setFastScrollEnabled(false);
        commentList.setVerticalScrollBarEnabled(false);
        commentList.setAdapter(commentAdapter);
        commentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when the last visible row has reached the adapter count
                // and more pages remain; getDynamicList drops the call while a request is already
                // running.
                if (commentAdapter.getCount() > 0 && lastVisibleIndex >= commentAdapter.getCount()) {
                    if (hasMoreComments) {
                        getDynamicList(true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleIndex = firstVisibleItem + visibleItemCount;
            }
        });
        commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (XClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    return;
                }

            }
        });
        commentCountText = (TextView) findViewById(R.id.tv_commen_num);
        closeCommentButton = (ImageView) findViewById(R.id.iv_close_commen);
        closeCommentButton.setOnClickListener(this);
        commentLayout = (RelativeLayout) findViewById(R.id.ll_comments);
        commentLayout.setOnClickListener(this);
        gradientLine = findViewById(R.id.gradient_line);
        textHintLayout = (LinearLayout) findViewById(R.id.ll_text_hint);
        hintBubble = (TextView) findViewById(R.id.tv_hint_bubble);
        // Uses gestureListener, which the detector only sees because dispatchTouchEvent forwards
        // every event to it.
        gestureDetector = new GestureDetector(this, gestureListener);
        viewPager = (VerticalViewPager) findViewById(R.id.video_view_pager);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(this);
        treasureLayout = (RelativeLayout) findViewById(R.id.rl_treasure);
        treasureLayout.setOnClickListener(this);
        addLayoutListener(commentLayout);
        publishButton = (TextView) findViewById(R.id.tv_publish);
        publishButton.setOnClickListener(this);
        avatarLayout = (RelativeLayout) findViewById(R.id.rl_avatar);
        avatarLayout.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The dialog reports back through onTextSend, onTextChanged, onDialogDismiss and
        // onCommentAreaDismiss.
        commentDialog = new TreasureSendCommentDialog(this, R.style.InputDialog);
        commentDialog.setOnTextSendListener(this);
        loadingGif = (GifView) findViewById(R.id.loading_gif);
        loadingGif.setGifResource(R.raw.video_loadding);
        loadingGif.setVisibility(View.GONE);
        titleLine = findViewById(R.id.title_line);
        titleIconView = (ImageView) findViewById(R.id.iv_title_icon);

    }

    /**
     * 显示文本框对话框
     * void
     */
    final void showCommentDialog() {
        // Stretches the dialog to the display width and opens the soft keyboard with it. The send
        // bar and gradient line become invisible while the dialog shows; onDialogDismiss makes
        // them visible again.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = commentDialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        commentDialog.getWindow().setAttributes(attributes);
        commentDialog.setCancelable(true);
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        commentDialog.show();
        gradientLine.setVisibility(View.INVISIBLE);
        sendCommentLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Forces the next showComment to reload, because the comment list still belongs to the
        // previous entry.
        needRefreshComments = true;
        // Comparing with the old position tells the swipe direction; a smaller index is tracked as
        // down, a larger one as up.
        if (currentPosition > position) {
            StatServiceUtil.trackEvent("find_treasure_silde", "function", "silde_down");
        } else if (currentPosition < position) {
            StatServiceUtil.trackEvent("find_treasure_silde", "function", "silde_up");
        }
        reportVideoPlay();
        currentPosition = position;
        if (sendCommentLayout.getVisibility() == View.VISIBLE && commentLayout.getVisibility() == View.VISIBLE) {
            commentLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
        }
        if (treasureDetails != null) {
            // Relies on treasureDetails and fragments sharing indexes with pager positions; this
            // also updates treasureId and customerId for later requests.
            showDetailEntity(treasureDetails.get(position));
        }
        // Unless the page's fragment is a JcVideoFragment, the loading gif shows and the title
        // line hides until an ACTION_DISMISS_LOADING event arrives.
        if (fragments != null && !(fragments.get(position) instanceof JcVideoFragment)) {
            loadingGif.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.GONE);
        }
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
            return;
        }
        // Prefetches when the second-to-last page is selected: with 5 pages, selecting index 3
        // requests the next batch.
        if (position == pagerAdapter.getCount() - 2 && hasMoreDetails) {
            getTreasureDetailList();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 上报视频播放记录
     * void
     */
    private void reportVideoPlay() {
        // Skips reporting when there are no fragments or currentPosition is past the end.
        if (fragments == null || fragments.size() == 0 || currentPosition >= fragments.size()) {
            return;
        }
        // The progress value decides the status: 95 sends 1 and 40 sends 2. The response is
        // ignored.
        int type = ((TreasureViewPagerFragment) fragments.get(currentPosition)).currentPlayProgress();
        int play_status = 2;
        if (type >= 90) {//大于等于90视为完整播放
            play_status = 1;
        }
        api.fetch(new UserInfoApi.TreasureVideoPlayCallBackRequest(treasureId, play_status), new APICallback<UserInfoApi.TreasureVideoPlayCallBackResponse>() {
            @Override
            public void completedResponse(IAPIRequest iRequest, UserInfoApi.TreasureVideoPlayCallBackResponse treasureVideoPlayCallBackResponse) {

            }
        });
    }

    /**
     * 展示提示动画
     * void
     */
    final void startHintAnimation() {
        // All four steps are posted on videoButton, so they run on the UI thread: the text hint
        // shows from 2 s to 6 s, then the bubble shows from 8 s to 12 s.
        videoButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                textHintLayout.setVisibility(View.VISIBLE);
            }
        }, 2000);
        videoButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                textHintLayout.setVisibility(View.GONE);
            }
        }, 6000);
        videoButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                hintBubble.setVisibility(View.VISIBLE);
            }
        }, 8000);
        videoButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                hintBubble.setVisibility(View.GONE);
            }
        }, 12000);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event first, and the event goes to the normal dispatch in both
        // branches, so gestures are observed without being consumed.
        boolean result = gestureDetector.onTouchEvent(ev);
        if (result) {

        } else {//如果手势检测器没有处理事件, 那么把本次事件走正常的流程
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取寻宝详情
     * void
     */
    final void fetchTreasureDetail() {
        // The progress dialog is shown before the in-flight check; the callbacks dismiss it.
        showProgressDialog();
        if (isRequestingDetail) {
            return;
        }
        isRequestingDetail = true;
        api.fetch(new UserInfoApi.GetTreasureDetailRequest(treasureId, listType), new APICallback<UserInfoApi.GetTreasureDetailResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.GetTreasureDetailResponse response) {
                // The entry is updated only for a non-null response; the progress dialog is
                // dismissed for any answer or failure.
                dismissProgressDialog();
                // On success the reply is written into the entry at the current position, which
                // may differ from the one requested if the page changed in the meantime.
                if (request instanceof UserInfoApi.GetTreasureDetailRequest && response != null) {
                    if (!response.isStatusError()) {
                        updateFromDetailResponse(response);
                    }
                }
                isRequestingDetail = false;
            }

            @Override
            public void failedResponse(int statusCode, String errorString, Header[] headers) {
                dismissProgressDialog();
                isRequestingDetail = false;
            }
        });
    }

    /**
     * void
     *
     * @param response 详情结果
     */
    private void updateFromDetailResponse(UserInfoApi.GetTreasureDetailResponse response) {
        // Stores the buy state both in the activity fields that buyCall reads and in the current
        // entry, so the entry has the latest counts when it is selected again.
        buyCall = response.buy_call;
        isBuyout = response.is_buyout;
        isBuy = response.is_buy;
        if (treasureDetails != null) {
            treasureDetails.get(currentPosition).buy_call = buyCall;
            treasureDetails.get(currentPosition).is_buyout = isBuyout;
            treasureDetails.get(currentPosition).is_buy = isBuy;
            treasureDetails.get(currentPosition).info_user_count = response.info_user_count;
            treasureDetails.get(currentPosition).support = response.support;
            treasureDetails.get(currentPosition).comment_num = response.comment_num;
            treasureDetails.get(currentPosition).share_num = response.share_num;
        }
        // Reuses the entry's existing info_list, clearing it, or creates a new one. An empty or
        // missing list in the reply leaves the old comments in place.
        if (response.info_list != null && response.info_list.size() > 0 && treasureDetails != null) {
            List<TreasureCommentEntity> commentLists = treasureDetails.get(currentPosition).info_list;
            if (commentLists == null) {
                commentLists = new ArrayList<>();
            } else {
                commentLists.clear();
            }
            commentLists.addAll(response.info_list);
            treasureDetails.get(currentPosition).info_list = commentLists;
        }
    }

    /**
     * void
     *
     * @param detailEntity 寻宝详情
     */
    private void showDetailEntity(TreasureDetailEntity detailEntity) {
        // Parses both ids with Long.parseLong; a non-numeric customer_id or dynamic_id throws from
        // here.
        if (detailEntity.customer_id != null) {
            customerId = Long.parseLong(detailEntity.customer_id);
        }
        dynamicId = detailEntity.dynamic_id;
        if (dynamicId != null) {
            treasureId = Long.parseLong(dynamicId);
        }
        commentCount = detailEntity.comment_num;
        // Header text is "全部评论(n)"; sendComment rewrites it in the same format after a post.
        commentCountText.setText("全部评论(" + commentCount + ")");

    }

    @Override
    public void onClick(View v) {
        // Two debounce checks run in turn: a fast repeat on the same view, then any click within
        // 500 ms.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            return;
        }
        if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_video:
                StatServiceUtil.trackEvent("find_treasure", "function", "video_shoot");
                PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder().setSource("xunbao").setAllow_gallery(true).setHas_pic(false).setHas_video(true).setMax_file_byte(Integer.MAX_VALUE)
                        .setMin_record_time(10).setMax_record_time(30).setTarget_url("publish_treasure").setLimit_size(1).setAdd_bgm(true).setAdd_gif(true).setLeft_size(1));
                overridePendingTransition(com.cyrotec.app.R.anim.slide_in_left, com.cyrotec.app.R.anim.slide_out_right);
                break;
            case R.id.rl_avatar:
            // Same behavior as a left fling: log in first if logged out, otherwise open
            // "my_treasure_list".
            case R.id.iv_avatar:
                if (!isLoggedIn) {
                    PhoneNumberManager.getInstance().goLogin("", PluginApp.getInstance(), isLoggedIn);
                } else {
                    PluginWorkHelper.jump("my_treasure_list");
                }
                break;
            case R.id.iv_close_commen:
                commentLayout.setVisibility(View.GONE);
                sendCommentLayout.setVisibility(View.GONE);
                gradientLine.setVisibility(View.GONE);
                break;
            case R.id.tv_publish:
                // Sends the trimmed input text; blank input does nothing.
                if (commentInput != null && !TextUtils.isEmpty(commentInput.getText().toString().trim())) {
                    sendComment(commentInput.getText().toString().trim());
                }
                break;
            case R.id.et_comment:
                if (commentLayout.getVisibility() == View.VISIBLE) {
                    showCommentDialog();
                }
                break;
            case R.id.iv_back:
                // Reports progress before finishing, since onPause runs after finish() and would
                // report again.
                reportVideoPlay();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 点赞
     * void
     */
    private void doPraise() {
        StatServiceUtil.trackEvent("find_treasure", "function", "do_praise");
        // Stops and asks the user to log in only when both the stored customer id is 0 and the
        // login manager reports logged out.
        if (UserInfoManager.getInstance().getCustomerId() == 0 && !PhoneNumberManager.getInstance().isLogin()) {
            PhoneNumberManager.getInstance().goLogin("", this, false);
            return;
        }
        // isPraising is reset for a non-null response or a failed request.
        isPraising = true;
        showProgressDialog();
        api.fetch(new UserInfoApi.BusinessCircleAddPraiseRequest(customerId, treasureId, 0), new APICallback<UserInfoApi.BusinessCircleAddPraiseResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.BusinessCircleAddPraiseResponse response) {
                dismissProgressDialog();
                if (request instanceof UserInfoApi.BusinessCircleAddPraiseRequest && response != null) {
                    if (!response.isStatusError()) {
                        praiseHeart.setVisibility(View.VISIBLE);
                        // Shows the heart for one second after a successful praise.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                praiseHeart.setVisibility(View.GONE);
                            }
                        }, 1000);
                        // support for the current entry is set from this activity's own
                        // praiseCount, which starts at 0 and counts successful praises.
                        praiseCount++;
                        if (treasureDetails != null) {
                            treasureDetails.get(currentPosition).is_praise = 1;
                            treasureDetails.get(currentPosition).support = praiseCount;
                        }
                    }
                    isPraising = false;
                }
            }

            @Override
            public void failedResponse(int statusCode, String errorString, Header[] headers) {
                dismissProgressDialog();
                isPraising = false;
            }
        });
    }

    /**
     * 发布评论
     * void
     *
     * @param content 评论内容
     */
    private void sendComment(final String content) {
        StatServiceUtil.trackEvent("find_treasure", "function", "send_comment");
        if (content == null || TextUtils.isEmpty(content.trim())) {
            return;
        }
        // With customer id 0, the toast is shown and the method stops; a logged-out user is
        // also sent to log in.
        if (UserInfoManager.getInstance().getCustomerId() == 0) {
            ToastUtil.show("您还未登陆，无法发表评论！");
            if (!PhoneNumberManager.getInstance().isLogin()) {
                PhoneNumberManager.getInstance().goLogin("", this, false);
            }
            return;
        }
        showProgressDialog();
        // The entry's customerId is passed in two argument positions, and the two trailing zeros
        // are fixed.
        api.fetch(new UserInfoApi.AddBusinessCircleCommentRequest(treasureId, content, UserInfoManager.getInstance().getCustomerId(), customerId, customerId, 0, 0),
                new APICallback<UserInfoApi.AddBusinessCircleCommentResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, UserInfoApi.AddBusinessCircleCommentResponse response) {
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
                                BusinessCircleCommentEntity businessCircleCommentEntity = new BusinessCircleCommentEntity();
                                businessCircleCommentEntity.content = content;
                                businessCircleCommentEntity.msg_time = "刚刚";
                                businessCircleCommentEntity.from_customer_id = UserInfoManager.getInstance().getCustomerId();
                                businessCircleCommentEntity.from_customer_name = UserInfoManager.getInstance().getNickName();
                                businessCircleCommentEntity.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
                                // The new comment is built locally and inserted at the top with
                                // the time "刚刚", so it appears without reloading the list.
                                commentEntities.add(0, businessCircleCommentEntity);
                                commentAdapter.notifyDataSetChanged();
                                // The count is kept in step in three places: the entry, the
                                // current fragment, and the header text.
                                commentCount++;
                                if (treasureDetails != null) {
                                    treasureDetails.get(currentPosition).comment_num = commentCount;
                                }
                                if (fragments != null) {
                                    ((TreasureViewPagerFragment) fragments.get(currentPosition)).setCommentCount(commentCount);
                                }
                                commentCountText.setText("全部评论(" + commentCount + ")");
                            }
                        }
                    }

                    @Override
                    public void failedResponse(int statusCode, String error, Header[] headers) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 构建订单
     * void
     */
    private void buyCall() {
        // Requires buyCall from a detail response; without it, or while an order is being created,
        // nothing is requested.
        showProgressDialog();
        if (isCreatingOrder) {
            return;
        }
        if (buyCall != null) {
            isCreatingOrder = true;
            DialogHelper.showProgressDialog(this);
            StatServiceUtil.trackEvent("find_treasure", "function", "buy_call");
            if (dynamicId != null) {
                api.fetch(new MarketApi.MarketCreateOrderRequest(
                        buyCall.spu_id,
                        buyCall.sku_id,
                        buyCall.promotion_id,
                        buyCall.price,
                        buyCall.pay_type,
                        dynamicId), new APICallback<MarketApi.MarketCreateOrderResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, MarketApi.MarketCreateOrderResponse response) {
                        DialogHelper.dismissProgressDialog();
                        isCreatingOrder = false;
                        if (!response.isStatusError()) {
                            // Opens the payment page only when the order id, trans category,
                            // merchant id and buyCall's description are all present; otherwise the
                            // reply is silently dropped.
                            if (response.result != null && buyCall != null && buyCall.desc != null && response.result.order_id != null
                                    && response.result.trans_category != null && response.result.merchant_id != null) {
                                PluginWorkHelper.goOrderPay(response.result.order_id,
                                        response.result.price,
                                        buyCall.desc,
                                        "抢先联系持宝人",
                                        response.result.trans_category,
                                        response.result.merchant_id,
                                        "",
                                        buyCall.pay_type,
                                        "service_store"
                                );

                            }
                        }

                    }

                    @Override
                    public void failedResponse(int statusCode, String errorMessage, Header[] headerMessage) {
                        // Clears the in-flight flag and closes the dialog, then shows an "ordering
                        // unavailable" toast.
                        super.failedResponse(statusCode, errorMessage, headerMessage);
                        isCreatingOrder = false;
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.show("下单服务暂不可用，请稍后再试");
                    }
                });
            }
        }
    }

    @Receive(tag = "start_do_pay_with_tcoin_callback")
    public void onevent(Boolean data) {
        // A true payload schedules a detail refresh two seconds later on the app handler, which
        // reloads the buy state; false is ignored.
        if (data) {
            BaseYMTApp.getApp().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchTreasureDetail();
                }
            }, 2000);
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Fullscreen is set again on every resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isLoggedIn = PhoneNumberManager.getInstance().isLogin();
        if (isLoggedIn) {
            loadAvatar();
        }
        // After the first batch has loaded, each resume marks the current fragment visible and
        // refreshes its detail.
        if (fragments != null && treasureDetails != null && fragments.size() > 0 && treasureDetails.size() > 0) {
            try {
                if (fragments != null) {
                    fragments.get(currentPosition).setUserVisibleHint(true);
                }
                fetchTreasureDetail();
            } catch (Exception e) {
                LocalLog.log(e);
                e.printStackTrace();
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and drops the lists, so callbacks that arrive late find null
        // and skip.
        clearData();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the first chance to handle back. Next, an open comment panel is
        // closed. Only after that is progress reported and the activity left.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        if (sendCommentLayout.getVisibility() == View.VISIBLE && commentLayout.getVisibility() == View.VISIBLE) {
            sendCommentLayout.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
        } else {
            reportVideoPlay();
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1215 is handled: detail, name, login state and avatar are reloaded.
        if (requestCode == 1215) {
            fetchTreasureDetail();
            userName = UserInfoManager.getInstance().getNickName();
            isLoggedIn = PhoneNumberManager.getInstance().isLogin();
            if (isLoggedIn) {
                loadAvatar();
            }
        }
    }

    @Override
    protected void onPause() {
        // Reports progress, hides the current fragment and releases all players; any exception is
        // logged so that super.onPause still runs.
        try {
            reportVideoPlay();
            if (fragments != null && fragments.size() > 0) {
                fragments.get(currentPosition).setUserVisibleHint(false);
            }
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Hides the send bar when the bottom edge grows by more than a third of the screen height,
        // for example 1200 to 1900 with a threshold of 640. Zero bounds from a first layout are
        // ignored.
        if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > commentListMaxHeight) {
            sendCommentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * void
     *
     * @param rootView 虚拟键盘父布局
     */
    private void addLayoutListener(final View rootView) {
        // On every layout pass, the visible window frame is computed into a local Rect.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //r will be populated with the coordinates of your view that area still visible.
                        rootView.getWindowVisibleDisplayFrame(r);
                    }
                });
    }

    /**
     * 清除所有data
     * void
     */
    private void clearData() {
        // Clears only when fragments is non-empty; nulling the fields makes later null checks skip
        // their work.
        try {
            if (fragments != null && fragments.size() > 0) {
                fragments.clear();
                fragments = null;
                if (treasureDetails != null) {
                    treasureDetails.clear();
                }
                treasureDetails = null;
                viewPager = null;
            }
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
    }

    /**
     * 加载头像
     * void
     */
    private void loadAvatar() {
        // An avatar URL wins; otherwise the nickname's initial is drawn; with neither, the view is
        // left unchanged.
        String avatarUrl = UserInfoManager.getInstance().getAvatarUrl();
        String firstName = UserInfoManager.getInstance().getNickName();
        if (avatarView != null) {
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoadManager.loadAvatar(this, avatarUrl, avatarView);
            } else if (!TextUtils.isEmpty(firstName)) {
                avatarView.setFirstName(firstName);
            }
        }

    }

    TreasureDetailCommentAdapter commentAdapter;

    /**
     * 获取评论列表
     * void
     *
     * @param isLoadMore 是否加载更多
     */
    public void getDynamicList(final boolean isLoadMore) {
        // With no network, this toasts and clears the loading flag, even if a request is still in
        // flight.
        if (NetUtil.getNetworkType(this) == 0) {
            isLoadingComments = false;
            ToastUtil.show("当前无网络链接请检查");
            return;
        }
        if (isLoadingComments) {
            return;
        }
        // A first-page load resets paging; a load-more keeps commentOffset and continues from it.
        if (!isLoadMore) {
            commentOffset = 0;
            hasMoreComments = true;
        }
        isLoadingComments = true;
        api.fetch(new UserInfoApi.BusinessCirlceDynamicListRequest(treasureId, commentOffset, commentPageSize, "desc"),
                new APICallback<UserInfoApi.BusinessCircleDynamicListResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, UserInfoApi.BusinessCircleDynamicListResponse response) {
                        if (request instanceof UserInfoApi.BusinessCirlceDynamicListRequest && response != null) {
                            // A first page clears the entries and removes both footers before the
                            // new rows are added, so the two footers never pile up.
                            if (!isLoadMore) {
                                commentEntities.clear();
                                if (commentList.getFooterViewsCount() > 0) {
                                    commentList.removeFooterView(loadingFooter);
                                    commentList.removeFooterView(noMoreCommentView);
                                }
                            }
                            // false is passed for both kinds of load; onCommentListLoaded does not
                            // read this argument.
                            onCommentListLoaded(response, false);
                        }
                        isLoadingComments = false;
                        needRefreshComments = false;
                    }

                    @Override
                    public void failedResponse(int statusCode, String errorString, Header[] headers) {
                        isLoadingComments = false;
                    }
                });
    }

    /**
     * void
     *
     * @param response    寻宝评论列表
     * @param isLoadMore
     */
    final void onCommentListLoaded(UserInfoApi.BusinessCircleDynamicListResponse response, boolean isLoadMore) {
        // Each non-empty page is appended and moves commentOffset forward by 20. A short page,
        // such as 7 rows at offset 20, swaps in the no-more footer, sets hasMoreComments false and
        // still moves the offset to 40.
        if (response != null && !response.isStatusError() && response.getResult() != null && response.getResult().size() > 0) {
            int size = response.getResult().size();
            commentEntities.addAll(response.getResult());
            if (size < commentPageSize) {
                if (loadingFooter != null) {
                    loadingFooter.setVisibility(View.GONE);
                    noMoreCommentView.setVisibility(View.VISIBLE);
                    commentList.removeFooterView(loadingFooter);
                    commentList.addFooterView(noMoreCommentView);
                }
                hasMoreComments = false;
            }
            if (commentEntities.size() == 0) {
                loadingFooter.setVisibility(View.GONE);
                commentList.removeFooterView(loadingFooter);
                noMoreCommentView.setVisibility(View.VISIBLE);
                commentList.addFooterView(noMoreCommentView);
            }
            if (commentAdapter != null) {
                // A first page invalidates the adapter; later pages only notify a change.
                if (commentOffset == 0) {
                    commentAdapter.notifyDataSetInvalidated();
                } else {
                    commentAdapter.notifyDataSetChanged();
                }
            }
            commentOffset += commentPageSize;
        } else {
            // An empty, failed or error reply ends paging: both footers are removed and only the
            // no-more footer is added back.
            if (commentList.getFooterViewsCount() > 0) {
                commentList.removeFooterView(loadingFooter);
                commentList.removeFooterView(noMoreCommentView);
            }
            if (loadingFooter != null) {
                loadingFooter.setVisibility(View.GONE);
            }
            noMoreCommentView.setVisibility(View.VISIBLE);
            commentList.addFooterView(noMoreCommentView);
            hasMoreComments = false;
        }
    }

    /**
     * 获取寻宝详情列表
     * void
     */
    public void getTreasureDetailList() {
        if (NetUtil.getNetworkType(this) == 0) {
            ToastUtil.show("当前无网络链接请检查");
            return;
        }
        // The progress dialog is shown only for the very first batch; prefetches load silently.
        if (fragments == null || fragments.size() == 0) {
            showProgressDialog();
        }
        api.fetch(new UserInfoApi.GetTreasureDetailListRequest(listOffset, listPageSize), new APICallback<UserInfoApi.GetTreasureDetailListResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.GetTreasureDetailListResponse response) {
                if (request instanceof UserInfoApi.GetTreasureDetailListRequest && response != null) {
                    if (response.data != null) {
                        initFragments(response.data);
                    }
                    // The hint animation runs once: the preference flag is set to 1 after the
                    // first successful batch.
                    if (UserAuthPrefrences.getSharedInstance().getTreasureDetailHint() == 0) {//第一次进入
                        startHintAnimation();
                        UserAuthPrefrences.getSharedInstance().setTreasureDetailHint(1);
                    }
                }
            }

            @Override
            public void failedResponse(int statusCode, String errorString, Header[] headers) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * void
     * 初始化寻宝详情视频fragment
     *
     * @param data 寻宝详情
     */
    public void initFragments(List<TreasureDetailEntity> data) {
        // An empty batch ends prefetching and closes the dialog.
        if (data == null || data.size() == 0) {
            hasMoreDetails = false;
            dismissProgressDialog();
            return;
        }
        hasTreasureData = true;
        // The title icon comes from each batch's first entry, and its image and click target are
        // replaced with every batch.
        if (data.get(0).title_icon != null) {
            titleIconEntity = data.get(0).title_icon;
            if (titleIconEntity != null && titleIconEntity.img_url != null) {
                ImageLoader.getInstance().displayImage(titleIconEntity.img_url, titleIconView);
            }
            titleIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    OnSingleClickListenerUtil.isQuickDoubleClick(500);
                    if (titleIconEntity != null && !TextUtils.isEmpty(titleIconEntity.target_url)) {
                        PluginWorkHelper.jump(titleIconEntity.target_url);
                    }
                }
            });
        }
        List<TreasureDetailEntity> videoEntries = new ArrayList<>();
        for (TreasureDetailEntity fragment : data) {
            // Entries without a first video URL get no fragment and are left out of
            // treasureDetails too, so pager positions and treasureDetails indexes match.
            if (fragment.video == null || fragment.video.size() <= 0 || TextUtils.isEmpty(fragment.video.get(0).getV_url())) {
                continue;
            }
            videoEntries.add(fragment);
            TreasureViewPagerFragment treasureViewPagerFragment = new TreasureViewPagerFragment();
            Bundle args = new Bundle();
            args.putString(videoUrlKey, fragment.video.get(0).getV_url());
            args.putString(preUrlKey, fragment.video.get(0).getPre_url());
            // The entry goes through JSON into a TreasureListEntity, so the fragment gets a
            // separate object of another type.
            args.putSerializable("detail", JsonHelper.fromJson(JsonHelper.toJson(fragment), TreasureListEntity.class));
            treasureViewPagerFragment.setArguments(args);
            if (fragments != null) {
                fragments.add(treasureViewPagerFragment);
            }
        }
        if (treasureDetails != null) {
            treasureDetails.addAll(videoEntries);
        }
        // The adapter is created once over the shared fragments list; later batches only notify
        // it.
        if (pagerAdapter == null) {
            if (fragments != null) {
                pagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
            }
            if (null != pagerAdapter) {
                viewPager.setAdapter(pagerAdapter);
            }
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // Refreshes ids and comment count for the current page, because onPageSelected does not
        // fire for the first page.
        if (treasureDetails != null && currentPosition < treasureDetails.size()) {
            showDetailEntity(treasureDetails.get(currentPosition));
        }
        // On the first batch only, the loading gif shows until a dismiss event arrives.
        if (listOffset == 0) {
            titleLine.setVisibility(View.GONE);
            loadingGif.setVisibility(View.VISIBLE);
        }
        // Advances by the full batch size, skipped entries included: a batch of 5 with one entry
        // lacking video adds 4 pages and moves the offset by 5.
        listOffset += data.size();
        dismissProgressDialog();
    }

    @Receive(tag = ACTION_SHOW_COMMENT)
    public void showComment(String tag) {
        if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
            return;
        }
        // Reloads from the first page only after a page change; otherwise the panel reopens with
        // the comments already loaded.
        if (needRefreshComments) {
            getDynamicList(false);
        }
        commentLayout.setVisibility(View.VISIBLE);
        sendCommentLayout.setVisibility(View.VISIBLE);
        gradientLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextSend(String msg) {
        sendComment(msg);
    }

    @Override
    public void onTextChanged(String msg) {
        // Mirrors the dialog's text into the inline input, so the publish button sends what was
        // typed.
        if (commentInput != null) {
            commentInput.setText(msg);
        }
    }

    @Override
    public void onDialogDismiss() {
        // Brings back the send bar and gradient line that showCommentDialog hid.
        if (sendCommentLayout != null) {
            gradientLine.setVisibility(View.VISIBLE);
            sendCommentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommentAreaDismiss() {
        // Closes the whole comment panel and the keyboard, but only if the panel is open.
        if (commentLayout.getVisibility() == View.VISIBLE) {
            commentLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
            hideImm();
        }
    }

    @Receive(tag = ACTION_DISMISS_LOADING)
    public void dismissLoading(String msg) {
        // Hides the gif and shows the title line again; this reverses what onPageSelected and
        // initFragments do.
        if (loadingGif != null) {
            loadingGif.setVisibility(View.GONE);
            titleLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
