/*
 * Plays a vertically paged feed of supply videos, one GroundVideoFragment per item, and adds a
 * comment panel, a follow button and slide-up info and shop drawers. onCreate reads the intent
 * extras, builds the views and requests the first page. requestUserVideos picks a request by the
 * source extra, and each answer goes through applyFeedsResponse and then initFragments.
 * initFragments appends fragments and the matching entries of supplyItems in the same order, so
 * one pager position indexes both lists. onPageSelected reports play time for the page being left,
 * moves currentEntity to the new item and prefetches when the second-last page is reached.
 * Comments are paged into commentList by getDynamicCommentList and posted by sendComment.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.StagManager;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPICallbackYmtOnlyHandleErr;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.log.trace.Trace;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.MyFragmentStatePagerAdapter;
import com.cyrotec.app.mass.user_auth.adapter.TreasureDetailCommentAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.fragment.GroundVideoFragment;
import com.cyrotec.app.mass.user_auth.view.TreasureSendCommentDialog;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.ImageUrlEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.SupplyItemInSupplyListEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.RxPrefrences;
import com.cyrotec.app.plugin.common.util.UserCardVideoUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.FolderTextView;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.ShopRecyclerView;
import com.cyrotec.app.sdk.media.video.fragment.jc.JcVideoFragment;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The activity is itself the listener for clicks, layout changes and pager events, and it receives
 * the comment dialog's send, change and dismiss callbacks. The PageInfo annotation tags the page
 * for statistics.
 */
@PageInfo(business = "jishi", owner = "王小明", pageName = "供应-feed产地联播", pageSubtitle = "")
public class GroundPlayerActivity extends UserAuthActivity implements View.OnClickListener, View.OnLayoutChangeListener, ViewPager.OnPageChangeListener, TreasureSendCommentDialog.OnTextSendListener, FolderTextView.ClickListener {
    /**
     * Bundle key for the video URL of each GroundVideoFragment that initFragments creates.
     */
    String videoUrlKey = "v_url";
    /**
     * Bundle key for the preview image URL, which falls back to a default image when the item has
     * none.
     */
    String previewUrlKey = "p_url";
    EditText commentEditText;
    RelativeLayout commentInputLayout;
    public static final String ACTION_SHOW_COMMENT_GROUND = "action_show_comment_ground";
    private static final String ACTION_DISMISS_LOADING = "action_dismiss_loading";
    TextView commentNumView;
    TextView toastView;
    View commentHeaderView;
    /**
     * A third of the display height, set in initGroundViews. onLayoutChange counts a growth of the
     * bottom edge larger than this as the keyboard closing. It stays 0 when no activity is
     * available, and then any growth counts.
     */
    int screenThreshold = 0;
    /**
     * Starts from the current item's comment_num in setCurrentEntity and is raised locally after
     * each successful send, so the header count updates without a refetch.
     */
    long commentCount = 0;
    RelativeLayout treasureLayout;
    RelativeLayout commentPanel; //评论区域
    private RelativeLayout commentsContainer; //评论区域
    private VerticalViewPager videoViewPager;
    private static final int DEFAULT_LIST_SIZE = 50;
    /**
     * Shared with commentAdapter, so it must be changed only together with a notify call. A fresh
     * load clears it, and each later page is appended.
     */
    ArrayList<BusinessCircleCommentEntity> commentList = new ArrayList<>();  //评论数据
    /**
     * Number of comments asked for per page. It is also the step by which commentOffset advances.
     */
    private int pageSize = 20;
    private MyFragmentStatePagerAdapter pagerAdapter;
    ListView commentListView;
    TreasureDetailCommentAdapter commentAdapter;
    /**
     * Offset of the next comment page. A non-scroll load resets it to 0, and handleCommentList
     * adds pageSize after each non-empty page, so after two pages of 20 the next request starts at
     * 40.
     */
    private int commentOffset;
    int lastVisibleItem;
    /**
     * Cleared when a page is shorter than pageSize or empty. The list's scroll listener only asks
     * for more while it is set.
     */
    boolean hasMoreComments = true;
    private TextView publishView;
    /**
     * Set while a comment request is in flight.
     */
    boolean loadingComments = false;
    /**
     * Created once in initGroundViews and reused. Its send, change and dismiss callbacks come back
     * to onTextSend, onTextChanged and onDialogDismiss.
     */
    TreasureSendCommentDialog commentDialog;
    /**
     * Loading footer, attached to the list at start-up and swapped for noMoreFooterView once no
     * more comments come.
     */
    View listFooterView;
    View noMoreFooterView;
    /**
     * Pager pages, in the same order as supplyItems. releaseFragments sets it to null, which is
     * why most readers check it for null.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Only the items that received a fragment, so index i here is pager page i.
     */
    List<SupplyItemInSupplyListEntity> supplyItems = new ArrayList<>();
    /** Every item received, those without a video too; the card's video paging counts from it. */
    List<SupplyItemInSupplyListEntity> receivedItems = new ArrayList<>();
    public static final String ACTION_SHOW_MORE = "action_show_more";
    /**
     * Values of the source extra. requestUserVideos, reportPlayDuration, goToUserCard, finish and
     * the swipe handling branch on them.
     */
    public static String shortVideosMineType = "short_videos_mine";//我的产地联播
    public static String mainRecType = "mainrec";//主页feed中的产地联播
    public static String dynamicIdExtra = "dynamic_id";
    public static String subjectTitleExtra = "video_subject_title";
    public static String purchaseListType = "purchase_list";//采购助手列表联播
    public static String purchaseDetailType = "purchase_detail";//采购助手详情联播
    public static String userCardFrameType = "usercard_farme";//个人名片预览
    public static String commissionAgentType = "commission_agent"; //佣金代理
    public static String userCardListType = "usercard_list";//个人名片实拍
    public static String supplyPolymerizeType = "supply_polymerize";//供应商品聚合
    /**
     * Intent extra keys read by parseIntentExtras. Every value is read as a string, so numeric
     * extras must be sent as strings.
     */
    public static String keyWordExtra = "key_word";//在搜索结果页调入
    public static String sourceExtra = "source";
    public static String typeExtra = "type";
    public static String tagExtra = "tag";
    public static String pageSizeExtra = "page_size";
    public static String categoryIdExtra = "category_id";
    public static String locationIdExtra = "location_id";
    public static String customerIdExtra = "customer_id";
    public static String productIdExtra = "product_id";
    public static String indexExtra = "index";
    /**
     * Dynamic id from the intent. The detail sources load it alone, and the feed requests send it
     * along.
     */
    long detailDynamicId;
    /**
     * Page size for the network feeds. requestIndex advances by this after each answer.
     */
    int pageSizeValue = 20;
    /**
     * Set on every page selection. showComment reloads the comment list while it is set.
     */
    boolean pageSelectedFlag = true;
    private LinearLayout currentInfoLayout;
    private LinearLayout shopInfoLayout;
    private View bottomLine;
    /**
     * Cleared when initFragments gets an empty batch, which stops onPageSelected from asking for
     * more pages.
     */
    private boolean hasMorePages = true;
    private TextView contentCurrentView;
    private TextView videoTitleView;
    private View focusLayout;
    BusinessCircleCommentEntity replyTargetComment;
    private boolean firstVisit = true;//首次进入联播视频
    private boolean firstResume = true;
    private String timeText = "刚刚";//发布时间
    private String showCountText;//播放量
    /**
     * Used when the intent has no source extra. That value falls through to the quotes feed
     * request in requestUserVideos.
     */
    private String sourceValue = "quotes_search";
    private String keyWord;
    /**
     * Version of the pull-down tip. onPageSelected compares it with the version stored in
     * preferences, so each version is shown once.
     */
    int tipDownVersion;//下拉tip版本
    /**
     * One-based page number for the tip: a value of 3 shows it on pager position 2.
     */
    private int tipDownNumber;//下拉tip位置（第几个）
    private String tipDownText;//下拉tip文案
    private String remindKey;//点呼icon标识
    private String remindText;//点呼文案
    /**
     * Filters read from the intent and passed into the feed requests. A value that fails to parse
     * keeps its default of 0.
     */
    private int tagValue;
    private String typeValue;
    private long categoryId;
    private long locationId;
    private long productIdValue;
    /**
     * Customer whose card videos are listed. The card-list and commission sources use it as the
     * cache key and as a request field.
     */
    long userCustomerId;
    /**
     * Current pager page. It is seeded from the index extra, so the pager opens on that item once
     * fragments exist.
     */
    int currentPosition = 0;
    /**
     * initFragments ignores any batch while this is false. The card-list paths set it before
     * loading.
     */
    boolean canInitFragments = true;
    /**
     * Recomputed on each page selection as position == count - 1. onPageScrolled uses it to detect
     * a drag past the end.
     */
    private boolean atLastPage = false; //判断当前的viewPager是否为最后一页
    private boolean isDragging = false; //判断viewPager是否在滑动
    /**
     * Once cleared, the end-of-feed toast or finish in onPageScrolled does not happen again for
     * this activity.
     */
    private boolean showedMoreTip = true;//判断是否显示more字样
    /**
     * Switch from the last feed answer, read through getShowCallGif.
     */
    private int showCallGif = 0;//显示点呼动画开关
    private int showTipDown2 = 0;//开showTipDown2的tip开关
    /**
     * Item of the current page, set by setCurrentEntity. goToUserCard, setActionShowMore and the
     * follow-button updates read it.
     */
    private SupplyItemInSupplyListEntity currentEntity;
    /**
     * Id and owner of the current item, copied in setCurrentEntity. The comment list and
     * add-comment requests use them.
     */
    public long dynamicId;
    public long customerId;
    public QuickBuyEntity quickBuyEntity;
    private FirstNameImageView avatarView;//头像
    private ImageView shootIconView;//摄制icon
    private TextView userNameView;//用户姓名
    private TextView focusStatusView;//关注状态
    public String contentText;//内容文字

    private ShopRecyclerView shopRecyclerView;
    private GifView loadingGif;
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A fast second tap on the same view is dropped. The instrumentation exit must still be
        // called, because every enter needs a matching exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            // Both the close icon and the outer container close the whole comment area: panel,
            // input bar, gradient line and container.
            case R.id.iv_close_commen:
            case R.id.rl_comments: //关闭评论区域
                commentPanel.setVisibility(View.GONE);
                commentInputLayout.setVisibility(View.GONE);
                gradientLine.setVisibility(View.GONE);
                commentsContainer.setVisibility(View.GONE);
                StatServiceUtil.track("ground_video", "function", "评论消失", "source", sourceValue != null ? sourceValue : "");
                break;
            // Tapping the inline field opens the full-width dialog only while the panel is open.
            // The tap is tracked either way.
            case R.id.et_comment: //评论
                if (commentPanel.getVisibility() == View.VISIBLE) {
                    showCommentInput();
                }
                StatServiceUtil.track("ground_video", "function", "开始评论", "source", sourceValue != null ? sourceValue : "");
                break;
            case R.id.ll_current_info:
                clickOpen();
                break;
            case R.id.ll_shop_info:
                clickShopDismiss();
                break;
            // Only non-blank trimmed text is sent, but the publish tap is tracked even when
            // nothing is sent.
            case R.id.tv_publish:
                if (commentEditText != null && !TextUtils.isEmpty(commentEditText.getText().toString().trim())) {
                    sendComment(commentEditText.getText().toString().trim());
                }
                StatServiceUtil.track("ground_video", "function", "发布评论", "source", sourceValue != null ? sourceValue : "");
                break;
            // The follow action lives in the current fragment. triggerFocus bounds-checks the
            // position before delegating.
            case R.id.tv_focus_status_act:
                triggerFocus();
                break;
            case R.id.user_avatar_act://点击名片跳转
                goToUserCard();
                break;
            case R.id.iv_back: //关闭当前页面或返回视频首页
                finish();
                break;
            default:
                break;
        }NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_layout);
        parseIntentExtras();
        initGroundViews();
        getTreasureDetailList();NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Each extra is read only when present. Numeric values are parsed inside try, so a bad value
     * such as index "abc" logs the error and leaves currentPosition at 0.
     */
    private void parseIntentExtras() {
        if (getIntent() != null) {
            if (getIntent().hasExtra(keyWordExtra)) { //搜索关键词
                keyWord = getIntent().getStringExtra(keyWordExtra);
            }
            if (getIntent().hasExtra(sourceExtra)) {
                sourceValue = getIntent().getStringExtra(sourceExtra);
            }
            if (getIntent().hasExtra(pageSizeExtra)) {
                // A page_size extra replaces the feed page size, which then sets the step of
                // requestIndex.
                pageSizeValue = Integer.parseInt(getIntent().getStringExtra(pageSizeExtra));
            }
            if (getIntent().hasExtra(dynamicIdExtra)) { //dynamic_id
                try {
                    detailDynamicId = Long.parseLong(getIntent().getStringExtra(dynamicIdExtra));
                } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");
                }
            }
            if (getIntent().hasExtra(categoryIdExtra)) { //category_id
                try {
                    categoryId = Long.parseLong(getIntent().getStringExtra(categoryIdExtra));
                } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");

                }
            }
            if (getIntent().hasExtra(locationIdExtra)) { //location_id
                try {
                    locationId = Long.parseLong(getIntent().getStringExtra(locationIdExtra));
                } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");

                }
            }
            if (getIntent().hasExtra(customerIdExtra)) { //customer_id
                try {
                    userCustomerId = Long.parseLong(getIntent().getStringExtra(customerIdExtra));
                } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");

                }
            }
            if (getIntent().hasExtra(productIdExtra)) { //product_id
                try {
                    productIdValue = Long.parseLong(getIntent().getStringExtra(productIdExtra));
                } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");

                }
            }
            // Starting page. initFragments later calls setCurrentItem with it once the fragments
            // exist.
            if (getIntent().hasExtra(indexExtra)) { //当前index
                try {
                    currentPosition = Integer.parseInt(getIntent().getStringExtra(indexExtra));
                } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");

                }
            }
            if (getIntent().hasExtra(typeExtra)) { //当前type
                try {
                    typeValue = getIntent().getStringExtra(typeExtra);
                } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");

                }
            }
            if (getIntent().hasExtra(tagExtra)) { //当前tag
                try {
                    tagValue = Integer.parseInt(getIntent().getStringExtra(tagExtra));
                } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");

                }
            }
            if (getIntent().hasExtra(subjectTitleExtra)) { //视频标题
                try {
                    videoSubjectTitle = getIntent().getStringExtra(subjectTitleExtra);
                } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");

                }
            }
        }
    }

    private void initGroundViews() {
        commentEditText = (EditText) findViewById(R.id.et_comment);
        commentEditText.setOnClickListener(this);
        // Gaining focus opens the dialog only while the panel is visible and no other quick click
        // happened within 500 ms. This keeps focus and a click from opening it twice.
        commentEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (!OnSingleClickListenerUtil.isQuickDoubleClick(500) && hasFocus && commentPanel.getVisibility() == View.VISIBLE) {//打开输入框
                showCommentInput();
            }
        });
        commentInputLayout = (RelativeLayout) findViewById(R.id.rl_send_comment);
        commentInputLayout.setOnClickListener(this);

        if (getActivity() != null) {
            // For example, a 1920 px tall display gives a threshold of 640.
            screenThreshold = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 3;
        }
        commentListView = (ListView) findViewById(R.id.list_comment);
        listFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_footer, null);
        listFooterView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // The loading footer is attached before setAdapter. On older platform versions, footers
        // can only be added before the adapter is set.
        commentListView.addFooterView(listFooterView);
        shopRecyclerView = findViewById(R.id.rv_shop_list);


        // 没有更多
        noMoreFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_more_comment, null);
        final TextView noMoreTextView = (TextView) noMoreFooterView.findViewById(R.id.tv_no_more);
        noMoreFooterView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        noMoreTextView.setOnClickListener(this);
        //评论列表
        commentAdapter = new TreasureDetailCommentAdapter(this, commentList, String.valueOf(dynamicId));

        commentListView.setFastScrollEnabled(false);
        commentListView.setVerticalScrollBarEnabled(false);
        commentListView.setAdapter(commentAdapter);

        backButton = (ImageView) findViewById(R.id.iv_back);
        // The card preview source gets a cancel icon and every other source gets a back arrow.
        // Both finish the activity.
        if (sourceValue.equals(userCardFrameType)) {
            backButton.setImageResource(com.cyrotec.app.mass.user_auth.R.drawable.icon_cancel_ground_up);
        } else {
            backButton.setImageResource(com.cyrotec.app.mass.user_auth.R.drawable.video_icon_back);
        }
        backButton.setOnClickListener(this);
        commentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                final int lastPosition = view.getLastVisiblePosition();
                // State 0 is SCROLL_STATE_IDLE. When the list comes to rest with its last row
                // visible and more comments may exist, the next page is appended. With 20 rows, a
                // last visible position of 19 or higher triggers it.
                if (scrollState == 0) {
                    if ((lastPosition >= commentAdapter.getCount() - 1)
                            && hasMoreComments) { //滑到底部加载更多评论
                        getDynamicCommentList(true);
                    }
                } else {
                    // While the list is still moving at its end, it is disabled to stop the
                    // motion. The post below enables it again after the current event pass.
                    if (((lastPosition >= commentAdapter.getCount() - 1))) { //滑动时无评论数据则停止滑动
                        commentListView.setEnabled(false);
                    }
                }
                commentListView.post(() -> {
                    commentListView.setEnabled(true);
                });
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // The debounce call only records the tap time; its result is not used.
        commentListView.setOnItemClickListener((parent, view, position, id) -> {
            OnSingleClickListenerUtil.isQuickDoubleClick(500);
            // List positions match commentList, since the list has no header view. Any index
            // outside the list is ignored.
            int index = position;
            if (index <= commentList.size() - 1 && index >= 0) {
                // Tapping someone else's saved comment makes it the reply target and shows its
                // author in the hint of both the inline field and the dialog. A comment of your
                // own, or one with id 0, falls through to the toast.
                if (commentList.get(index).from_customer_id != UserInfoManager.getInstance().getCustomerId() && commentList.get(index).id != 0L) {
                    replyTargetComment = commentList.get(index);
                    commentEditText.setHint("回复@" + replyTargetComment.from_customer_name);
                    if (commentDialog != null) {
                        commentDialog.setHint("回复@" + replyTargetComment.from_customer_name);
                    }
                    return;
                }
                ToastUtil.showInCenter("不能给自己评论哦");
            }
        });
        commentsContainer = (RelativeLayout) findViewById(R.id.rl_comments);
        commentsContainer.setOnClickListener(this);
        focusLayout = findViewById(R.id.ll_focus_act);
        commentNumView = (TextView) findViewById(R.id.tv_commen_num);
        closeCommentView = (ImageView) findViewById(R.id.iv_close_commen);
        closeCommentView.setOnClickListener(this);
        commentPanel = (RelativeLayout) findViewById(R.id.ll_comments);
        commentPanel.setOnClickListener(this);
        gradientLine = findViewById(R.id.gradient_line);
        videoViewPager = (VerticalViewPager) findViewById(R.id.video_view_pager);
        // Keeps one page on each side of the current one created, so the next video is ready
        // before a swipe.
        videoViewPager.setOffscreenPageLimit(1);
        videoViewPager.setOnPageChangeListener(this);
        treasureLayout = (RelativeLayout) findViewById(R.id.rl_treasure);
        treasureLayout.setOnClickListener(this);
        publishView = (TextView) findViewById(R.id.tv_publish);
        publishView.setOnClickListener(this);
        commentDialog = new TreasureSendCommentDialog(getActivity(), R.style.InputDialog);
        commentDialog.setOnTextSendListener(this);
        loadingGif = (GifView) findViewById(R.id.loading_gif);
        // The loading animation starts hidden. onPageSelected or initFragments shows it for
        // players that are not JcVideoFragment, and dismissLoading hides it again.
        loadingGif.setGifResource(R.raw.video_loadding);
        loadingGif.setVisibility(View.GONE);

        bottomLine = findViewById(R.id.line_bottom);
        currentInfoLayout = (LinearLayout) findViewById(R.id.ll_current_info);
        currentInfoLayout.setOnClickListener(this);
        shopInfoLayout = (LinearLayout) findViewById(R.id.ll_shop_info);
        shopInfoLayout.setOnClickListener(this);
        avatarView = (FirstNameImageView) findViewById(R.id.user_avatar_act);
        shootIconView = (ImageView) findViewById(R.id.iv_shoot_icon);
        userNameView = (TextView) findViewById(R.id.tv_user_name_act);
        focusStatusView = (TextView) findViewById(R.id.tv_focus_status_act);
        focusStatusView.setOnClickListener(this);
        toastView = findViewById(R.id.tv_toast);
        contentCurrentView = findViewById(R.id.floder_content_current);
        videoTitleView = findViewById(R.id.tv_video_title);
        // The title bar appears only when the subject title extra was passed.
        if (videoSubjectTitle != null && !TextUtils.isEmpty(videoSubjectTitle)) {
            videoTitleView.setVisibility(View.VISIBLE);
            videoTitleView.setText(videoSubjectTitle);
        } else {
            videoTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is stretched to the screen width and opened with the keyboard visible. The inline
     * bar and gradient become INVISIBLE, keeping their layout space, until onDialogDismiss shows
     * them again. Without an activity no dialog opens, but the tap is still tracked.
     */
    final void showCommentInput() {
        if (getActivity() != null && getActivity().getWindowManager() != null) {
            Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = commentDialog.getWindow().getAttributes(); //获取对话框当前的参数值
            p.width = d.getWidth(); //宽度设置为屏幕宽度

            commentDialog.getWindow().setAttributes(p); //设置生效
            commentDialog.setCancelable(true); //用户可以点击后退键关闭Dialog
            commentDialog.setCanceledOnTouchOutside(true); //用户可以点击外部关闭Dialog
            commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            commentDialog.show();

            gradientLine.setVisibility(View.INVISIBLE);
            commentInputLayout.setVisibility(View.INVISIBLE);
        }

        StatServiceUtil.track("ground_video", "function", "点击开始输入评论", "source", sourceValue != null ? sourceValue : "");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { //当前页面，及其偏移量
        // Acts only on the last page or when at most one video exists, because only there can a
        // drag not change the page.
        if (atLastPage || (supplyItems != null && supplyItems.size() <= 1)) { //最后一页，或只有一个视频，需要判断当前viewpager是否在滑动
            // A drag that leaves the page offset at 0 means the user pulled past the end.
            if (isDragging && positionOffsetPixels == 0) {//手指在滑动，并且当前页面的偏移量为0（可作为滑动停止时的判断）才进行toast提示
                // For the commission source with more than one video, pulling past the last one
                // opens the user card. The single-video case is handled in dispatchTouchEvent
                // instead.
                if (sourceValue.equals(commissionAgentType) && supplyItems.size() != 1) {//佣金代理来源，跳转用户名片
                    goToUserCard();
                }
                // Runs once per activity. The card preview finishes, other sources show an
                // end-of-feed toast, and the "mine" source does nothing.
                if (showedMoreTip && sourceValue != null && !sourceValue.equals(shortVideosMineType)) { //我的产地联播（来源）不能显示more字样
                    showedMoreTip = false;
                    if (sourceValue.equals(userCardFrameType)) {
                        finish();
                    } else {
                        ToastUtil.showInCenter("暂时没有更多了");
                    }
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {NBSActionInstrumentation.onPageSelectedEnter(position, this);
        pageSelectedFlag = true; //判断是否为正常的界面切换
        // Tells the newly selected fragment that it is now the visible one.
        if (fragments != null && fragments.size() > 0 && fragments.get(position) != null) {
            ((GroundVideoFragment) fragments.get(position)).onPlayerVisibilityChanged(fragments.get(position) instanceof GroundVideoFragment);
        }
        // Comparing the old and new position gives the swipe direction for tracking. For example,
        // going from 4 to 3 is logged as a slide down.
        if (currentPosition > position) { //下滑
            StatServiceUtil.track("ground_video", "function", "silde_down", "source", sourceValue != null ? sourceValue : "");
        } else if (currentPosition < position) { //上滑
            StatServiceUtil.track("ground_video", "function", "silde_up", "source", sourceValue != null ? sourceValue : "");
        }
        reportPlayDuration();
        currentPosition = position;

        // An open comment area belongs to the previous video, so it is closed on every page
        // change.
        if (commentInputLayout.getVisibility() == View.VISIBLE && commentPanel.getVisibility() == View.VISIBLE) { //隐藏输入框
            commentPanel.setVisibility(View.GONE);
            commentInputLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
        }

        // Both lists and the fragment type are checked before the page's item becomes
        // currentEntity.
        if (supplyItems != null && currentPosition < supplyItems.size() && supplyItems.get(currentPosition) != null && fragments != null &&
                fragments.size() > 0 && currentPosition < fragments.size() && fragments.get(currentPosition) != null && fragments.get(currentPosition) instanceof GroundVideoFragment) {
            setCurrentEntity(supplyItems.get(currentPosition));
            // Shows the loading animation for players that are not JcVideoFragment. dismissLoading
            // clears it when the player is ready.
            if (!(((GroundVideoFragment) fragments.get(position)).playerFragment instanceof JcVideoFragment)) {
                loadingGif.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.GONE);
            }
        }
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            // Prefetches when the second-last page is selected. With 20 pages, selecting position
            // 18 requests the next batch.
            if (position == pagerAdapter.getCount() - 2) { //加载更多
                if (hasMorePages) {
                    getTreasureDetailList();
                }
            }

            atLastPage = position == pagerAdapter.getCount() - 1;
            // The tip is considered only on the page tipDownNumber - 1.
            if (supplyItems != null && !TextUtils.isEmpty(tipDownText) && supplyItems.get(currentPosition) != null && position == tipDownNumber - 1) { //下拉版本
                // The preference holds the last shown tip version. If it is empty or different,
                // the tip is shown and the new version is stored; otherwise the toast view is
                // hidden.
                RxPrefrences.create(this).getString("tip_down_version", "").observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    if (supplyItems != null && supplyItems.get(currentPosition) != null && (TextUtils.isEmpty(s) || !s.equals("" + tipDownVersion))) { //当前版本的tip未显示过
                        showTipToast();
                        RxPrefrences.create(this).put("tip_down_version", "" + tipDownVersion);
                    } else {
                        toastView.setVisibility(View.GONE);
                    }
                });
            }NBSActionInstrumentation.onPageSelectedExit();
        }else {NBSActionInstrumentation.onPageSelectedExit();}
    }

    /**
     * The tip stays visible for 2500 ms. The delayed task hides it only if it is still visible
     * then.
     */
    final void showTipToast() {
        if (supplyItems != null && supplyItems.get(currentPosition) != null) {
            if (!TextUtils.isEmpty(tipDownText)) {
                toastView.setText(tipDownText);
                toastView.setVisibility(View.VISIBLE);
                toastView.postDelayed(() -> {
                    if (toastView != null && toastView.getVisibility() == View.VISIBLE) {
                        toastView.setVisibility(View.GONE);
                    }
                }, 2500);

            }
        } else {
            toastView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 1 is SCROLL_STATE_DRAGGING. onPageScrolled reads this flag to tell a finger drag
        // from settling.
        isDragging = (state == 1);//当用户拖拽时，state==1，判断viewpager是否在滑动
    }

    /**
     * Sends play progress for the page at currentPosition. Empty lists and out-of-range positions
     * send nothing.
     */
    private void reportPlayDuration() {
        if (supplyItems == null || supplyItems.size() == 0 || fragments == null || fragments.size() == 0 || currentPosition >= fragments.size() || currentPosition == -1 || currentPosition >= supplyItems.size()) {
            return;
        }
        // This local shadows the field: here it is the playback position, while
        // this.currentPosition stays the page index.
        float currentPosition = ((GroundVideoFragment) fragments.get(this.currentPosition)).getPlayerPosition(); //当前播放的位置
        float duration = ((GroundVideoFragment) fragments.get(this.currentPosition)).getPlayerDuration();
        // A negative position or duration from the player means nothing is reported.
        if (duration >= 0 && currentPosition >= 0) { //检测当前位置和duration是否为负数
            String category_name = supplyItems.get(this.currentPosition).category_name;
            String sourceShow = "";
            if (sourceValue != null) {
                // Known sources are turned into a display label for the report. Any other source
                // is sent as it is.
                switch (sourceValue) {
                    case "quotes_rec":
                        sourceShow = "产地联播";
                        break;
                    case "quotes_search":
                        sourceShow = "搜索";
                        break;
                    case "short_videos_mine":
                        sourceShow = "我的短视频";
                        break;
                    case "purchase_list":
                        sourceShow = "采购助手联播";
                        break;
                    case "purchase_detail":
                        sourceShow = "采购详情联播";
                        break;
                    case "mainrec":
                        sourceShow = "首页feed";
                        break;
                    case "usercard_list":
                        sourceShow = "名片实拍";
                        break;
                    case "usercard_farme":
                        sourceShow = "名片预览";
                        break;
                    default:
                        sourceShow = sourceValue;
                        break;
                }
            }
            // When the player gives a duration of 0, the duration stored on the item's first video
            // is used instead.
            if (duration <= 0) {
                SupplyItemInSupplyListEntity entity = supplyItems.get(this.currentPosition);
                if (entity != null && entity.video != null && entity.video.size() > 0) {
                    ImageUrlEntity imageUrlEntity = entity.video.get(0);
                    if (imageUrlEntity != null) {
                        duration = imageUrlEntity.duration;
                    }
                }
            }
            // The app-wide stag is combined with the item's own stag in JSON form and sent along
            // with the request.
            String allStag = StagManager.combineStag(YMTSupportApp.getApp().getStagProvider().getCurrentAllStag(), JsonHelper.toJson(supplyItems.get(this.currentPosition).stag));
            // Fire-and-forget: the success callback is empty.
            API.fetch(new UserInfoApi.VideoDurationPlayCallBackRequest(supplyItems.get(this.currentPosition).id, category_name != null ? category_name : "", duration, currentPosition, sourceShow), new IAPICallbackYmtOnlyHandleErr<UserInfoApi.VideoDurationPlayCallBackResponse>() {
                @Override
                public void onRes(UserInfoApi.VideoDurationPlayCallBackResponse res) {

                }
            }, allStag);
        }
    }

    /**
     * Copies the fields that the comment requests, the header and the follow button read, so it
     * must run whenever the visible page changes.
     */
    private void setCurrentEntity(SupplyItemInSupplyListEntity entity) {
        if (entity != null) {
            try {
                this.currentEntity = entity;
                customerId = entity.customer_id;
                dynamicId = entity.id;
                commentCount = entity.comment_num;
                contentText = entity.content;
                timeText = entity.time;
                showCountText = entity.show_count;
                commentNumView.setText("全部评论(" + commentCount + ")");

            } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same bounds guard as reportPlayDuration, because currentPosition can point past the
     * lists after a failed load or releaseFragments.
     */
    private void triggerFocus() {
        if (supplyItems == null || supplyItems.size() == 0 || fragments == null || fragments.size() == 0
                || currentPosition >= fragments.size() || currentPosition == -1 || currentPosition >= supplyItems.size()) {
            return;
        }
        ((GroundVideoFragment) fragments.get(currentPosition)).onFocusClick();
    }

    /**
     * A 1000 ms debounce guards against double jumps. The two card sources came from a card, so
     * they finish instead of opening another one.
     */
    public void goToUserCard() {//跳转到个人名片
        if (!OnSingleClickListenerUtil.isQuickDoubleClick(1000)) {
            if (sourceValue != null && (sourceValue.equals(userCardFrameType) || sourceValue.equals(userCardListType))) {
                finish();
            } else {
                if (currentEntity != null) {
                    // The card opens on the "shoot" tab for the commission source and on the
                    // "dynamic" tab otherwise, with the current item's customer and dynamic ids
                    // appended.
                    PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=user_card&default_tab=" + ((sourceValue != null && sourceValue.equals(commissionAgentType)) ? "shoot" : "dynamic") + "&customer_id=" + currentEntity.customer_id +
                            "&dynamic_id=" + currentEntity.id);
                }
            }
            StatServiceUtil.track("ground_activity", "function", "去用户名片", "source", sourceValue != null ? sourceValue : "");
        }
    }

    private void sendComment(String comment) {
        // Tracked before validation, so even blank or logged-out attempts are counted.
        StatServiceUtil.track("video_channel", "function", "send_comment", "source", sourceValue == null ? "" : sourceValue);

        if (comment == null || TextUtils.isEmpty(comment.trim())) {
            return;
        }
        // A customer id of 0 means not logged in: nothing is posted, and without a phone number
        // the user is sent to SMS verification.
        if (UserInfoManager.getInstance().getCustomerId() == 0L) {
            ToastUtil.show("您还未登陆，无法发表评论！");
            if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
                PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", this, false);
            }
            return;
        }
        DialogHelper.showProgressDialog(this);
        // A plain comment targets the video owner with comment id 0. A reply targets the replied
        // comment's author and carries that comment's id.
        long pCustomerId = customerId;
        long commentId = 0;
        if (replyTargetComment != null) {
            pCustomerId = replyTargetComment.from_customer_id;
            commentId = replyTargetComment.id;
        }

        api.fetch(new com.cyrotec.app.mass.user_auth.api.UserInfoApi.AddCommentRequest(dynamicId, comment, pCustomerId, customerId, commentId, 0), new IAPICallback() {

            @Override
            public void completedResponse(IAPIRequest request, DataResponse data) {
                // On a missing response the progress dialog is dismissed and a failure toast
                // shown.
                if (data.responseData == null) {
                    DialogHelper.dismissProgressDialog();
                    ToastUtil.show("评论失败！");
                    return;
                }
                IAPIResponse res = data.responseData;
                DialogHelper.dismissProgressDialog();

                try {
                    com.cyrotec.app.mass.user_auth.api.UserInfoApi.AddCommentResponse sendRes = (com.cyrotec.app.mass.user_auth.api.UserInfoApi.AddCommentResponse) res;
                    // A status error shows the server message, or a generic failure when there is
                    // none.
                    if (sendRes.isStatusError()) {
                        ToastUtil.show(TextUtils.isEmpty(sendRes.getMsg()) ? "评论失败！" : sendRes.getMsg());
                        return;
                    }

                    //增加评论数量
                    commentCount++;
                    commentNumView.setText("全部评论(" + commentCount + ")");
                    commentEditText.setText("");
                    // Reloads the comments from offset 0 so that the new one appears.
                    getDynamicCommentList(false);
                } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");
                    ToastUtil.show("评论失败！" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onResume() {NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        if (getActivity() != null && getActivity().getWindow() != null) {
            isLoggedIn = PhoneNumberManager.getInstance().hasPhoneNumber();
            // firstVisit is cleared on the first resume, except for the "mine" source.
            if (firstVisit && sourceValue != null && !sourceValue.equals(shortVideosMineType)) { //第一次进入联播视频且不为自己的视频
                firstVisit = false;
            }
            try {
                if (fragments != null && fragments.size() > 0 && currentPosition < fragments.size() && supplyItems != null && supplyItems.size() > 0 && fragments.get(currentPosition) != null) {
                    fragments.get(currentPosition).setUserVisibleHint(true);
                }
            } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");
                e.printStackTrace();
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and drops the fragment and item lists, so any callback
        // arriving later finds them null.
        releaseFragments();
    }

    @Override
    public void onBackPressed() { //评论区域打开时先关闭评论区域
        if (commentInputLayout.getVisibility() == View.VISIBLE && commentPanel.getVisibility() == View.VISIBLE) {
            commentInputLayout.setVisibility(View.GONE);
            commentPanel.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        // The play report is sent before the fragment is hidden and the players released, while
        // the player still knows its position.
        reportPlayDuration();
        try {
            if (fragments != null && fragments.size() > 0 && currentPosition < fragments.size()) {
                fragments.get(currentPosition).setUserVisibleHint(false);
            }
            // Stops every player of that view library, not only the current page's.
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override//软键盘
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms, as in a first layout, are ignored. With a threshold of 640, a bottom edge
        // moving from 1200 to 1920 counts as the keyboard closing and hides the input bar.
        if ((oldBottom != 0 && bottom != 0) && bottom - oldBottom > screenThreshold) {
            commentInputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when fragments exist. It clears and nulls both lists and drops the pager
     * reference, so later callbacks skip their work through their null checks.
     */
    private void releaseFragments() {
        try {
            if (fragments != null && fragments.size() > 0) {
                fragments.clear();
                fragments = null;
                if (supplyItems != null) {
                    supplyItems.clear();
                }
                supplyItems = null;
                videoViewPager = null;
            }
        } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");
            e.printStackTrace();
        }
    }

    /**
     * With scroll false it starts over from offset 0 and clears the list. With scroll true it
     * appends the next page.
     */
    public void getDynamicCommentList(boolean scroll) {
        if (NetUtil.getNetType(this) == 0) {
            loadingComments = false;
            ToastUtil.show("当前无网络链接请检查");
            return;
        }
        // Only one comment request runs at a time. The flag is cleared on an answer and on a failure,
        // and also on the no-network path above, so a failure never leaves loading
        // blocked.
        if (loadingComments) {
            return;
        }
        // The list is cleared and notified before the request, so stale comments of the previous
        // video never show while loading.
        if (!scroll) {
            commentOffset = 0;
            hasMoreComments = true;
            commentList.clear();
            commentAdapter.notifyDataSetChanged();
        }
        loadingComments = true;
        // Asks for pageSize comments of the current dynamic, starting at commentOffset, newest
        // first.
        api.fetch(new com.cyrotec.app.mass.user_auth.api.UserInfoApi.DynamicCommentListRequest(dynamicId, commentOffset, pageSize, "desc"), new IAPICallback() {

            @Override
            public void completedResponse(IAPIRequest request, DataResponse data) {
                if (data.responseData == null) {
                    loadingComments = false;
                    return;
                }
                IAPIResponse res = data.responseData;
                loadingComments = false;
                handleCommentList((com.cyrotec.app.mass.user_auth.api.UserInfoApi.DynamicCommentListResponse) res, scroll);
            }
        });
    }

    /**
     * Inflates the header once and refills it from the current item's text, time and show count.
     * The count is only overwritten when one is known.
     */
    public void initCommentHeader() {
        if (commentHeaderView == null) {
            commentHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_comment_list_layout, null);
        }
        if (commentHeaderView != null) {
            ((TextView) commentHeaderView.findViewById(R.id.tv_content)).setText(contentText != null ? contentText : "");
            ((TextView) commentHeaderView.findViewById(R.id.tv_time)).setText(timeText != null ? timeText : "");
            TextView checkNumView = commentHeaderView.findViewById(R.id.tv_check_num);
            if (showCountText != null) {
                checkNumView.setText(showCountText);
            }
        }
    }

    final void handleCommentList(com.cyrotec.app.mass.user_auth.api.UserInfoApi.DynamicCommentListResponse res, boolean scroll) {
        // A non-empty, error-free page is appended.
        if (res != null && (!res.isStatusError()) && res.getResult() != null && res.getResult().size() > 0) {
            int size = res.getResult().size();
            commentList.addAll(res.getResult());
            // A short page, for example 7 of 20, is the last one. The loading footer is swapped
            // for the no-more footer, which is removed first so that it is never attached twice.
            if (size < pageSize) { //评论少于一页则不再显示加载更多
                if (listFooterView != null) {
                    listFooterView.setVisibility(View.GONE);
                    noMoreFooterView.setVisibility(View.VISIBLE);
                    commentListView.removeFooterView(listFooterView);
                    commentListView.removeFooterView(noMoreFooterView);
                    commentListView.addFooterView(noMoreFooterView);
                }
                hasMoreComments = false;
            }
            if (commentList.size() == 0) {
                listFooterView.setVisibility(View.GONE);
                commentListView.removeFooterView(listFooterView);
                noMoreFooterView.setVisibility(View.VISIBLE);
                commentListView.addFooterView(noMoreFooterView);
            }

            if (commentAdapter != null) {
                // The first page invalidates the adapter and later pages only notify a change.
                if (commentOffset == 0) {
                    commentAdapter.notifyDataSetInvalidated();
                } else {
                    commentAdapter.notifyDataSetChanged();
                }
            }
            // Advances by the requested page size, not by the number of rows received.
            commentOffset += pageSize;
        } else {
            // An empty page or an error also ends paging: both footers come off, and the no-more
            // footer is attached alone.
            if (commentListView.getFooterViewsCount() > 0) {
                commentListView.removeFooterView(listFooterView);
                commentListView.removeFooterView(noMoreFooterView);
            }
            if (listFooterView != null) {
                listFooterView.setVisibility(View.GONE);
            }
            noMoreFooterView.setVisibility(View.VISIBLE);
            commentListView.addFooterView(noMoreFooterView);
            hasMoreComments = false;
        }
    }

    /**
     * Loads the feed from requestIndex, which is 0 on the first call.
     */
    public void getTreasureDetailList() {
        requestUserVideos(requestIndex);
    }

    /**
     * Next request index for the video feed. The card-list and supply-aggregation sources restore
     * it from the cache; the network feeds move it on by a page after each answer.
     */
    int requestIndex;

    public void requestUserVideos(int index) {
        if (NetUtil.getNetType(getActivity()) == 0) {
            ToastUtil.show("当前无网络链接请检查");
            return;
        }
        // The blocking progress dialog is shown only for the first load, while no fragment exists.
        if (fragments == null || fragments.size() == 0) {
            DialogHelper.showProgressDialogV2(getActivity());
        }
        // The "mine" and card preview sources load a single detail item for detailDynamicId and
        // never page further.
        if (sourceValue != null && (sourceValue.equals(shortVideosMineType) || sourceValue.equals(userCardFrameType))) { //我的短视频or用户名片-视频预览
            api.fetch(new UserInfoApi.QuotesDetailRequest(detailDynamicId, sourceValue), new IAPICallback() {
                @Override
                public void completedResponse(IAPIRequest request, DataResponse data) {
                    if (data.responseData == null) {
                        DialogHelper.dismissProgressDialog();
                        return;
                    }
                    IAPIResponse res = data.responseData;
                    applyFeedsResponse(((UserInfoApi.QuotesDetailResponse) res));
                    initFragments(((UserInfoApi.QuotesDetailResponse) res).getItems(), false);
                }
            });
        } else if ((sourceValue != null && sourceValue.equals(userCardListType)) || sourceValue.equals(supplyPolymerizeType)) {//用户名片-视频列表
            // On first entry, the tip data, the next index and the videos already cached for that
            // key are restored without a network call.
            if (index == 0) {
                applyFeedsResponse(sourceValue.equals(supplyPolymerizeType) ? UserCardVideoUtil.getInstance().getBasePageInfo(-2000l) : UserCardVideoUtil.getInstance().getBasePageInfo(userCustomerId));
                requestIndex = (sourceValue.equals(supplyPolymerizeType) ? UserCardVideoUtil.getInstance().getCurrentIndex(-2000l) : UserCardVideoUtil.getInstance().getCurrentIndex(userCustomerId));
                canInitFragments = true;
                initFragments(sourceValue.equals(supplyPolymerizeType) ? UserCardVideoUtil.getInstance().getAllVideos(-2000l) : UserCardVideoUtil.getInstance().getAllVideos(userCustomerId), false);
                // If the start position lies within the last two cached items, the next page is
                // requested at once. A cached index of 0 would restart at 0 again, so that case is
                // only logged.
                if (supplyItems != null && currentPosition > supplyItems.size() - 2) {//当前位置接近列表末尾时继续请求
                    if (requestIndex != 0) {
                        requestUserVideos(requestIndex);
                    } else {
                        Trace.log("缓存业务逻辑产生死循环", "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");
                    }
                }
            } else {
                // Later pages come from UserCardVideoUtil and are appended, with isAppend set to
                // true.
                if (sourceValue.equals(supplyPolymerizeType)) {
                    UserCardVideoUtil.getInstance().post(index, productIdValue, userCustomerId, new UserCardVideoUtil.VideoItemsCallback() {
                        @Override
                        public void onResponse(List<SupplyItemInSupplyListEntity> items) {
                            if (items != null) {
                                initFragments(items, true);
                            }
                        }
                    });
                } else {
                    // Card-list paging is given every item received so far, videoless ones
                    // included, so its count matches the server's.
                    UserCardVideoUtil.getInstance().post(index, userCustomerId, receivedItems, new UserCardVideoUtil.VideoItemsCallback() {
                        @Override
                        public void onResponse(List<SupplyItemInSupplyListEntity> items) {
                            if (items != null) {
                                canInitFragments = true;
                                initFragments(items, true);
                            }
                        }
                    });
                }
            }
        } else if (sourceValue != null && sourceValue.equals(mainRecType)) {//主页feed进入
            // The network feeds below share one pattern: apply the tip fields, append the items,
            // then advance requestIndex by pageSizeValue. This gives 0, 20, 40 and so on, even
            // when a batch turns out empty.
            api.fetch(new UserInfoApi.MainFeedsRequest(index, pageSizeValue, sourceValue, detailDynamicId, typeValue, tagValue), new IAPICallback() {
                @Override
                public void completedResponse(IAPIRequest request, DataResponse data) {
                    if (data.responseData == null) {
                        DialogHelper.dismissProgressDialog();
                        return;
                    }
                    IAPIResponse res = data.responseData;
                    applyFeedsResponse(((UserInfoApi.MainFeedsResponse) res));
                    initFragments(((UserInfoApi.MainFeedsResponse) res).getItems(), false);
                    requestIndex += pageSizeValue;
                }
            });
        } else if (sourceValue != null && (sourceValue.equals(purchaseListType) || sourceValue.equals(purchaseDetailType))) {
            // The purchase sources filter the nearby feed by category and location.
            api.fetch(new UserInfoApi.NearlyFeedRequest(index, pageSizeValue, categoryId, locationId, sourceValue, detailDynamicId), new IAPICallback() {
                @Override
                public void completedResponse(IAPIRequest request, DataResponse data) {
                    if (data.responseData == null) {
                        DialogHelper.dismissProgressDialog();
                        return;
                    }
                    IAPIResponse res = data.responseData;
                    applyFeedsResponse(((UserInfoApi.NearlyFeedsResponse) res));
                    initFragments(((UserInfoApi.NearlyFeedsResponse) res).getItems(), false);
                    requestIndex += pageSizeValue;
                }
            });
        } else if (sourceValue != null && sourceValue.equals(commissionAgentType)) {//佣金代理
            // The commission feed also sends the current page index and the customer and location
            // filters.
            api.fetch(new UserInfoApi.CommissionAgentVideoRequest(index, pageSizeValue, currentPosition, detailDynamicId, userCustomerId, locationId, sourceValue), new IAPICallback() {
                @Override
                public void completedResponse(IAPIRequest request, DataResponse data) {
                    if (data.responseData == null) {
                        DialogHelper.dismissProgressDialog();
                        return;
                    }
                    IAPIResponse res = data.responseData;
                    applyFeedsResponse(((UserInfoApi.CommissionAgentVideoResponse) res));
                    initFragments(((UserInfoApi.CommissionAgentVideoResponse) res).getItems(), false);
                    requestIndex += pageSizeValue;
                }
            });
        } else {
            // Any other source, including the default, searches the quotes feed with the keyword
            // and filters.
            api.fetch(new UserInfoApi.QuotesFeedsRequest(index, pageSizeValue, keyWord, categoryId, locationId, sourceValue, detailDynamicId), new IAPICallback() {
                @Override
                public void completedResponse(IAPIRequest request, DataResponse data) {
                    if (data.responseData == null) {
                        DialogHelper.dismissProgressDialog();
                        return;
                    }
                    IAPIResponse res = data.responseData;
                    applyFeedsResponse(((UserInfoApi.QuotesFeedsResponse) res));
                    initFragments(((UserInfoApi.QuotesFeedsResponse) res).getItems(), false);
                    requestIndex += pageSizeValue;
                }
            });
        }
    }

    /**
     * Text fields are replaced only by non-empty values, so a later page without a tip keeps the
     * earlier one. The numeric fields are overwritten by every answer.
     */
    private void applyFeedsResponse(UserInfoApi.BaseQuotesFeedsResponse res) {
        if (res != null) {
            if (res.tip_down_text != null && !TextUtils.isEmpty(res.tip_down_text)) {
                tipDownText = res.tip_down_text;
            }
            if (res.remind_key != null && !TextUtils.isEmpty(res.remind_key)) {
                this.remindKey = res.remind_key;
            }
            if (res.remind_text != null && !TextUtils.isEmpty(res.remind_text)) {
                this.remindText = res.remind_text;
            }
            this.tipDownVersion = res.tip_down_version;
            this.tipDownNumber = res.tip_down_number;
            this.showCallGif = res.show_call_gif;
            this.showTipDown2 = res.show_tip_down2;
        }
    }

    /**
     * An empty batch, or one that arrives while canInitFragments is false, ends paging and
     * dismisses the progress dialog.
     */
    public void initFragments(List<SupplyItemInSupplyListEntity> items, boolean isAppend) {
        if (items == null || items.size() == 0 || !canInitFragments) {
            hasMorePages = false;
            DialogHelper.dismissProgressDialog();
            return;
        }

        List<SupplyItemInSupplyListEntity> shownItems = new ArrayList<>();
        for (int i = 0; i < items.size(); ++i) {
            SupplyItemInSupplyListEntity entity = items.get(i);
            // Only items whose first video has a URL get a page. Items without a video are skipped
            // but still counted in receivedItems.
            if (entity != null && entity.video != null && !ListUtil.isEmpty(entity.video)) {
                ImageUrlEntity imageUrlEntity = entity.video.get(0);
                if (imageUrlEntity != null) {
                    //默认图
                    String data = imageUrlEntity.v_url;
                    String preUrlData = TextUtils.isEmpty(imageUrlEntity.pre_url) ? "http://img.example/misc/5b59844a6ef1433be5097b821f4b2aff.png" : imageUrlEntity.pre_url;

                    if (preUrlData == null || data == null || TextUtils.isEmpty(data) || TextUtils.isEmpty(preUrlData)) {
                        continue;
                    }

                    Fragment fragment = new GroundVideoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(videoUrlKey, data);
                    bundle.putString(previewUrlKey, preUrlData);
                    bundle.putString(sourceExtra, sourceValue);
                    bundle.putSerializable("detail", entity);
                    // This index is the position within this batch, not within the pager.
                    bundle.putSerializable("index", i);

                    fragment.setArguments(bundle);
                    if (fragments != null) {
                        fragments.add(fragment);
                    }
                    shownItems.add(entity);
                }
            }
        }
        if (supplyItems != null) {
            // supplyItems receives only the items that got a fragment above, so positions match.
            supplyItems.addAll(shownItems);
        }
        receivedItems.addAll(items);

        // A network answer with an existing adapter only notifies it. The first batch and every
        // appended batch get a new adapter over the same list.
        if (pagerAdapter != null && !isAppend) {
            pagerAdapter.notifyDataSetChanged();
        } else if (fragments != null && getActivity() != null && getSupportFragmentManager() != null) {
            pagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
            videoViewPager.setAdapter(pagerAdapter);
        }
        if (supplyItems != null && currentPosition < supplyItems.size() && supplyItems.get(currentPosition) != null) {
            setCurrentEntity(supplyItems.get(currentPosition));
        }
        if (videoViewPager != null) {
            // Keeps the pager on currentPosition, which on the first batch is the start index from
            // the intent.
            videoViewPager.setCurrentItem(currentPosition);
        }
        if (fragments != null && currentPosition < fragments.size() && fragments.get(currentPosition) != null) {
            fragments.get(currentPosition).setUserVisibleHint(true);
            ((GroundVideoFragment) fragments.get(currentPosition)).markNeedRefresh();
            // requestIndex is still 0 only on the first network batch, since the feeds advance it
            // after this method returns. So the loading animation is shown only then.
            if (requestIndex == 0) {
                if (!(((GroundVideoFragment) fragments.get(requestIndex)).playerFragment instanceof JcVideoFragment)) { //不是jc视频
                    loadingGif.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.GONE);
                }
            }
        }
        DialogHelper.dismissProgressDialog();
    }

    /**
     * The key must match this activity's simple class name, so that an event meant for another
     * screen is ignored. A 500 ms debounce drops repeats.
     */
    public void showComment(String key) {
        if (getActivity() != null && getActivity().getClass().getSimpleName().equals(key)) {
            if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                return;
            }
            commentsContainer.setVisibility(View.VISIBLE);
            if (pageSelectedFlag) { //点击评论时刷新当前评论列表
                getDynamicCommentList(false);
                // The hint and the reply target are reset only when nothing is typed, so a
                // half-written reply survives reopening.
                if (commentEditText != null && TextUtils.isEmpty(commentEditText.getText())) {
                    commentEditText.setHint("我也来说说...");
                    commentDialog.setHint("我也来说说...");
                    replyTargetComment = null;
                }
            }

            commentPanel.setVisibility(View.VISIBLE);
            commentInputLayout.setVisibility(View.VISIBLE);
            gradientLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the info drawer from currentEntity (avatar or initial, shoot icon, name, follow state,
     * content) and slides it up over 400 ms. A tap within 500 ms of the previous one is ignored,
     * but it is still tracked.
     */
    public void setActionShowMore(String key) {
        if (getActivity() != null && getActivity().getClass().getSimpleName().equals(key)) {
            if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                if (currentEntity != null) {
                    if (!TextUtils.isEmpty(currentEntity.avatar_url)) {
                        ImageLoadManager.loadAvatar(this, currentEntity.avatar_url, avatarView);
                    } else if (!TextUtils.isEmpty(currentEntity.nick_name)) {
                        avatarView.setFirstName(currentEntity.nick_name);
                    }
                    avatarView.setOnClickListener(this);
                    if (currentEntity != null && currentEntity.shoot_icon != null && !TextUtils.isEmpty(currentEntity.shoot_icon)) {
                        shootIconView.setVisibility(View.VISIBLE);
                        ImageLoadManager.loadImage(this, currentEntity.shoot_icon, shootIconView);
                    } else {
                        shootIconView.setVisibility(View.GONE);
                    }
                    if (currentEntity.nick_name != null && !TextUtils.isEmpty(currentEntity.nick_name)) {
                        // Names longer than 6 characters are cut to 5 plus an ellipsis, so an
                        // 8-character name shows 5 characters and "...". A 6-character name is
                        // shown whole.
                        if (currentEntity.nick_name.length() > 6) {
                            userNameView.setText((currentEntity.nick_name.substring(0, 5)) + "...");
                        } else {
                            userNameView.setText(currentEntity.nick_name);
                        }
                    }
                    // The button shows "followed" when collect is non-zero or the video belongs to
                    // the logged-in user.
                    updateFocusButton(currentEntity.collect != 0 || UserInfoManager.getInstance().getCustomerId() == currentEntity.customer_id, String.valueOf(currentEntity.customer_id), false);
                    if (currentEntity.content != null && !TextUtils.isEmpty(currentEntity.content)) {
                        contentCurrentView.setText(currentEntity.content);
                    }
                    setViewAnimation(true, 400, currentInfoLayout);
                }
            }
            StatServiceUtil.track("ground_activity", "function", "内容区域", "source", sourceValue == null ? "" : sourceValue);
        }
    }

    @Override
    public void onTextSend(String contentText) {
        sendComment(contentText);
    }

    @Override
    public void onTextChanged(String contentText) {
        if (commentEditText != null) {
            commentEditText.setText(contentText);
        }
    }

    @Override
    public void onDialogDismiss() {
        if (commentInputLayout != null) {
            if (commentEditText != null && TextUtils.isEmpty(commentEditText.getText())) {
                commentEditText.setHint("我也来说说...");
                commentDialog.setHint("我也来说说...");
                replyTargetComment = null;
            }

            gradientLine.setVisibility(View.VISIBLE);
            commentInputLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommentAreaDismiss() {
        if (commentPanel.getVisibility() == View.VISIBLE) {
            commentPanel.setVisibility(View.GONE);
            commentInputLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
            if (getActivity() instanceof YmtPluginActivity) {
                ((YmtPluginActivity) getActivity()).hideImm();
            }
        }
    }

    /**
     * Hides the loading animation and shows the bottom line again, whatever key is given.
     */
    public void dismissLoading(String key) {
        if (loadingGif != null && loadingGif.getVisibility() == View.VISIBLE) {
            loadingGif.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads customer_id from the event, lets the current fragment update itself, then updates this
     * activity's follow button.
     */
    public void addFocusCallback(Map<String, String> data) {
        try {
            if (fragments != null && fragments.size() > 0 && currentPosition < fragments.size() && fragments.get(currentPosition) != null && fragments.get(currentPosition) instanceof GroundVideoFragment) {
                String targetCustomerId = data.get("customer_id");
                ((GroundVideoFragment) fragments.get(currentPosition)).onFollowSuccess(targetCustomerId);
                addFocusCallback(targetCustomerId);
            }
        } catch (Exception e) {LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity");
            e.printStackTrace();
        }
    }

    /**
     * Applies only when the id matches the current item's owner. It marks the item as followed and
     * switches the button to the followed style once a 200 ms fade-in ends.
     */
    public void addFocusCallback(String targetCustomerId) {
        if (currentEntity != null && targetCustomerId.equals(String.valueOf(currentEntity.customer_id))) {
            currentEntity.collect = 1;
            focusStatusView.animate().alpha(1f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    updateFocusButton(true, targetCustomerId, true);
                }
            });
        }
    }

    /**
     * Stores the follow state on the current item. The button style follows the first argument,
     * not the stored value.
     */
    public void collectView(boolean isToastEnable, String customerId, long collect) {
        if (currentEntity != null && customerId.equals(String.valueOf(currentEntity.customer_id))) {
            currentEntity.collect = collect;
            updateFocusButton(isToastEnable, customerId, false);
        }
    }

    /**
     * The first argument picks the style: grey "followed" or green "follow". Events for any other
     * customer are ignored.
     */
    final void updateFocusButton(boolean isToastEnable, String customerId, boolean shouldToastEnable) {
        if (currentEntity != null && customerId.equals(String.valueOf(currentEntity.customer_id))) {
            if (isToastEnable) { //已关注
                focusLayout.setBackgroundResource(R.drawable.bg_f2f2f2_radius_px_22);
                focusStatusView.setText("已关注");
                focusStatusView.setTextColor(Color.parseColor("#999999"));
                focusStatusView.setTextSize(DisplayUtil.getDimenSize(R.dimen.px_22));
            } else {//未关注
                focusLayout.setBackgroundResource(R.drawable.bg_00cc99_radius_px_22);
                focusStatusView.setText("关注");
                focusStatusView.setTextColor(Color.parseColor("#FFFFFF"));
                focusStatusView.setTextSize(DisplayUtil.getDimenSize(R.dimen.px_24));
            }
        }
    }

    public int getCurrentIndex() {
        return currentPosition;
    }

    /**
     * Returns the next request index of the feed, not a page position.
     */
    public int getIndex() {
        return requestIndex;
    }

    /**
     * Loads the shop list for the current item's owner and slides the shop drawer up.
     */
    public void showShoplist() { //显示购物车标签商品列表
        if (shopRecyclerView != null) {
            shopRecyclerView.initData(customerId);
            setViewAnimation(true, 400, shopInfoLayout);
            StatServiceUtil.track("ground_activity", "function", "购物车商品", "source", sourceValue == null ? "" : sourceValue);
        }
    }

    public void showShoplistData(List<SupplyItemInSupplyListEntity> mData) {
        if (shopRecyclerView != null) {
            shopRecyclerView.initRequestData(mData);
        }
    }

    /**
     * Type 1 is Animation.RELATIVE_TO_SELF. Showing slides the view up from one own height below
     * into place, and hiding slides it down by its own height. The visibility is set before the
     * animation starts.
     */
    public void setViewAnimation(boolean rule, int duration, LinearLayout view) {
        TranslateAnimation translateAnimation;
        if (rule) {
            translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0, 1, 1f, 1, 0);
        } else {
            translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0, 1, 0, 1, 1f);
        }
        translateAnimation.setDuration(duration);
        view.setVisibility(rule ? View.VISIBLE : View.GONE);
        view.startAnimation(translateAnimation);
    }

    public void clickOpen() {
        setViewAnimation(false, 200, currentInfoLayout);
        StatServiceUtil.track("ground_video", "function", "点击关闭", "source", sourceValue == null ? "" : sourceValue);
    }

    public void clickShopDismiss() {
        setViewAnimation(false, 200, shopInfoLayout);
        StatServiceUtil.track("ground_video", "function", "商品列表关闭", "source", sourceValue == null ? "" : sourceValue);
    }

    /**
     * Closes whichever drawers are open. It returns true only when the shop list was open.
     */
    public boolean displayCurrentInfo() {
        boolean status = false;
        if (currentInfoLayout.getVisibility() == View.VISIBLE) {
            clickOpen();
        }
        if (shopInfoLayout.getVisibility() == View.VISIBLE) {
            clickShopDismiss();
            status = true;
        }
        return status;
    }

    @Override
    public void finish() {
        // Only the card preview source changes the inherited finish_anim, and it does so before
        // super.finish so the value is in place when the activity closes.
        if (sourceValue != null && sourceValue.equals(userCardFrameType)) {
            finish_anim = 2;
        }
        super.finish();
    }

    /**
     * Page index at touch-down. The swipe to the card counts only if the touch also began on page
     * 0.
     */
    int downPosition = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) { //佣金代理来源只有一条视频时，上滑跳转名片
        // With a single commission video on page 0, the pager has nowhere to go. So each touch
        // event is also passed to onTouchEvent to detect an upward swipe, and normal dispatch
        // still follows.
        if (currentPosition == 0 && sourceValue.equals(commissionAgentType) && (supplyItems != null && supplyItems.size() <= 1)) {//第一条视频的滑动
            onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    float downX = 0;
    float upX = 0;
    float downY = 0;
    float upY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downPosition = currentPosition;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            upY = event.getY();
            // An upward swipe longer than 50 px on page 0 opens the user card. For example, down
            // at y 900 and up at y 800 gives 100.
            if (downY - upY > 50 && currentPosition == 0 && downPosition == 0) {
                goToUserCard();
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Called when a video ends. Only the card preview closes itself then.
     */
    public void playEnd() {
        if (sourceValue.equals(userCardFrameType)) {
            finish();
        }
    }

    /**
     * Switches and texts from the last feed answer, set in applyFeedsResponse.
     */
    public int getShowCallGif() {
        return showCallGif;
    }

    public int getShowTipDown2() {
        return showTipDown2;
    }

    public String getRemindKey() {
        return remindKey;
    }

    public String getRemindText() {
        return remindText;
    }

    /**
     * The status is a View visibility constant applied to the follow button's container.
     */
    public void setFocusVisibleStatus(int status) {
        if (focusLayout != null) {
            focusLayout.setVisibility(status);
        }
    }

    private void resetViews() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle override below wraps its super call in the instrumentation's begin and
        // end calls, in that order.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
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

    private String videoSubjectTitle; //视频标题
    private ImageView backButton;
    private ImageView closeCommentView;
    private View gradientLine;
    boolean isLoggedIn;
    public NBSTraceUnit traceUnit;
}
