/*
 * Shows one supply video inside a vertical player screen. It embeds a child player fragment and
 * overlays the poster's details, follow and praise buttons, a call button, a voice-message button
 * and a scrolling avatar danmaku layer. Arguments are read when the root view is first inflated,
 * and bindSupplyInfo fills the overlay. setUserVisibleHint drives the per-page refresh: follow,
 * praise, shop and barrage data are requested when the page becomes visible, and the danmaku layer
 * is paused when it is hidden. The player reports progress through onPlayTimeBack, which releases
 * the first queued danmaku and times the pull, remind and call hints, while danmakuShown feeds the
 * rest of danmakuList to the view one at a time.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.GroundPlayerActivity;
import com.cyrotec.app.mass.user_auth.helper.GlideCircleTransform;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.ScrollViewEntity;
import com.cyrotec.app.plugin.common.entity.SupplyItemInSupplyListEntity;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.YmtBaseRecordManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.RxPrefrences;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AutoHelpRecyclerView;
import com.cyrotec.app.plugin.common.view.CommonVoiceView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.FolderTextView;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.RelativeOnTouchView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.media.video.fragment.AbsPlayerFragment;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.stat.ymtinternal.listener.OnFragmentVisibilityChangedListener;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 视频播放fragment
 */
@PageName(value = "mvp详情组件")
@PageID("ground_detail")
public class GroundVideoFragment extends YmtPluginFragment implements View.OnClickListener, YmtBaseRecordManager.SendMessageCallback, CommonVoiceView.VoiceCallBack, FolderTextView.ClickListener, AbsPlayerFragment.OnPlayTimeBackListener, AbsPlayerFragment.PlayCallBack {
    /**
     * Event key that clickOpen posts on the RxEvents bus, with the host activity's simple class
     * name as the payload, when the folded title is in its show-more state.
     */
    public static final String ACTION_SHOW_MORE = "action_show_more";
    private static final String ACTION_SHOW_COMMENT_GROUND = "action_show_comment_ground";
    private static final int SWIPE_MIN_DISTANCE = 50;
    private static final int DEFAULT_STATE = 0;
    /**
     * Template name that makes updateProductInfo show the shipping block with origin, destination
     * and dispatch time; any other template name shows the product block instead.
     */
    public static final String TEMPLATE_SHIP_LOADING = "发货装车";
    /**
     * Page source value for which onUserCardClick opens the user card on the "shoot" tab rather
     * than the default "dynamic" tab.
     */
    public static final String SOURCE_COMMISSION_AGENT = "commission_agent";
    /**
     * Argument key for pageSource; it is a mutable static shared by every instance, so reassigning
     * it changes the key that every fragment's loadArguments reads.
     */
    public static String sourceKey = "source";
    private RelativeOnTouchView videoPlayerLayout;
    private ImageView ivHeart;
    private ImageView ivComment;
    private FolderTextView tvTitle;
    DanmakuView danmakuView;
    private RelativeLayout rlTreasure;
    private TextView tvHeartNum;
    private LinearLayout llHeart;
    private LinearLayout llComment;
    private LinearLayout llSellerInfoContainer;
    private View rootView;
    private String videoUrl;
    private String coverUrl;
    SupplyItemInSupplyListEntity supplyItem;
    private FirstNameImageView userAvatar;
    private TextView tvUserName;
    private TextView tvLocation;
    private TextView tvProductName;
    private TextView tvPlace;
    private TextView tvAddress;
    private TextView tvPlaceRight;
    private TextView tvAddressRight;
    private TextView tvSendCarTime;
    private LinearLayout llProductInfoContainer;
    private LinearLayout llProductInfo;
    private TextView tvFocusStatus;//关注按钮
    private TextView tvCategoryText;
    private TextView tvTime;
    TextView tvBarrageText;//评论
    TextView tvShopName;
    public long supplyId;//supplyId
    public long customerId;// 线索客户id
    private int displayState;
    private ImageView ivShootIcon;//是否和采货视频证一致状态图标
    private CommonVoiceView voiceView;//语音聊天对话框
    private AutoHelpRecyclerView autoScrollComments;
    View voiceTipsView;//语音提示图
    private View llFocus;//关注区域
    TextView tvTips;
    private GifView gifView;//上滑提示gif
    RelativeLayout rlGifView;//上滑提示区域
    private int indexInList;
    /**
     * hideVoiceTips reaches the tip view through this reference and skips hiding once the
     * reference has been cleared; focusRef wraps the follow area the same way.
     */
    private WeakReference<View> voiceTipsRef;
    private WeakReference<View> focusRef;
    View autoScrollCommentsView;
    private boolean extraFlag;
    View topShadow;//滚动评论区域顶部阴影
    private GifView gifCallPhone;//拨打电话动画
    public QuickBuyEntity quickBuyEntity;
    DanmakuContext danmakuContext;
    private volatile int loadState;
    /**
     * Set in loadArguments when the poster's customer id equals the logged-in user's id; it hides
     * the follow area and suppresses the remind tip and the call animation in onPlayTimeBack.
     */
    private boolean isSelf;//是否是自己发布的
    /**
     * Set once onPlayerVisibilityChanged starts a prepared danmaku view; sendCallDanmaku then
     * times an inserted call danmaku from the next queued one instead of from the view clock.
     */
    boolean danmakuStarted;//弹幕是否已开始播放
    /**
     * Created anew on every bindViews; it is null before the first view build and after onDestroy,
     * which is why every method that touches the player checks it first.
     */
    public AbsPlayerFragment playerFragment;//播放界面
    public NBSTraceUnit traceUnit;
    /**
     * Overwritten by loadArguments with the "source" argument, which can be null; every tracking
     * call therefore substitutes an empty string for null.
     */
    private String pageSource = "quotes_search";//来源
    private String videoUrlKey = "v_url";//视频链接key
    private String coverUrlKey = "p_url";//视频封面key
    private String detailKey = "detail";
    /**
     * Set by markNeedRefresh and cleared by the next bindSupplyInfo, which then re-checks follow
     * and praise status once.
     */
    private boolean needRefresh = false;

    private List<ScrollViewEntity> scrollEntities = new ArrayList<>();
    /**
     * Queue of prepared danmakus in the order they were added; element 0 is sent by onPlayTimeBack
     * and the rest are released one by one by danmakuShown through danmakuIndex.
     */
    List<BaseDanmaku> danmakuList = new ArrayList<>();//弹幕集合
    /**
     * One-shot flags: loadShopList requests the shop list at most once per instance, and
     * onPlayTimeBack sends the first queued danmaku only once.
     */
    private boolean needLoadShopList = true;//是否需要重新加载商家列表信息
    private boolean firstDanmaku = true;//是否需要第一轮滚动弹幕

    /**
     * Playback seconds after which onPlayTimeBack swaps the call icon for the call animation;
     * loadArguments replaces it with the item's call_remind_time. With 3, the swap happens on the
     * first progress report above 3.
     */
    private int callRemindTime = 3;//拨打提示展示秒数
    /**
     * Returns an empty collection, so the danmaku view is prepared with no content and every
     * danmaku enters later through addDanmaku.
     */
    BaseDanmakuParser danmakuParser = new BaseDanmakuParser() {

        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };
    /**
     * Empty hooks passed to setCacheStuffer; no per-danmaku resource work is done here.
     */
    private BaseCacheStuffer.Proxy cacheStufferProxy = new BaseCacheStuffer.Proxy() {

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
        }

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        }
    };
    /**
     * Cleared by checkRemindTip once the voice tip has been shown, so later progress reports stop
     * asking for it.
     */
    boolean needShowRemindTip = true;//是否需要展示提醒
    /**
     * Next position in danmakuList for the danmakuShown chain; it starts at 1 because
     * onPlayTimeBack sends element 0 itself.
     */
    int danmakuIndex = 1;

    /**
     * Cleared only when checkPullTopStatus actually shows the hint; if the stored flag is already
     * set, the check runs again on later progress reports.
     */
    boolean needShowPullTip = true;//是否需要展示上滑引导

    /**
     * Shared click handler for the views registered with this in bindViews and bindSupplyInfo. A
     * fast repeat on the same view returns early, but only after closing the instrumentation
     * enter/exit pair so the two calls stay balanced. rl_treasure is registered but falls to the
     * default case, so its clicks are only logged and tracked.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/GroundVideoFragment");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Cases without a dedicated action only record a tracking event tagged with the current
        // page source.
        switch (v.getId()) {
            case R.id.ll_comment:
                onCallClick();
                break;
            case R.id.tv_title://文案展开打开
                clickOpen();
                break;
            case R.id.tv_categroy_text://文案点击品类打开
                StatServiceUtil.track("ground_video", "function", "点击品类", "source", pageSource == null ? "" : pageSource);
                break;
            // The name, the avatar and the user-info row all fall through to the same user card
            // action.
            case R.id.tv_user_name://用户名片
            case R.id.user_avatar:
            case R.id.ll_user_info:
                onUserCardClick();
                break;
            // 定位
            case R.id.tv_location:
                StatServiceUtil.track("ground_video", "function", "点击地址", "source", pageSource == null ? "" : pageSource);
                break;
            //进入有关注视频账户信息展示界面
            case R.id.tv_shop_name:
                showShopList();
                break;
            case R.id.tv_focus_status://关注按钮
                onFocusClick();
                break;
            case R.id.tv_time:
                StatServiceUtil.track("ground_video", "function", "点击时间", "source", pageSource == null ? "" : pageSource);
                break;
            case R.id.ll_auto_scroll_comments:
                StatServiceUtil.track("ground_video", "function", "轮播语音", "source", pageSource == null ? "" : pageSource);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Runs after onCreateView has bound the views and the supply data, so the steps below can
     * touch views directly; updateBarrageVisibility also starts the barrage request that feeds the
     * danmaku layer.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateBarrageVisibility();
        resetVideoState();
        updateProductInfo();
    }

    /**
     * Chooses between the shipping block and the product block. Example: category "ABCDEFGH" with
     * price "5.0" becomes "ABCDEF... 5.0", while a category of six characters or fewer is shown
     * whole with a single space before the price. Origin text joins province and city, or uses the
     * province alone when the city is missing.
     */
    private void updateProductInfo() {
        if (supplyItem != null) {
            if (supplyItem.video_template_name != null && supplyItem.video_template_name.equals(TEMPLATE_SHIP_LOADING)) {

                llSellerInfoContainer.setVisibility(View.VISIBLE);
                llProductInfo.setVisibility(View.GONE);

                if (supplyItem.category_name != null && supplyItem.price != null) {
                    if (supplyItem.category_name.length() > 6) {
                        tvProductName.setText(supplyItem.category_name.substring(0, 6) + "... " + supplyItem.price);
                    } else {
                        tvProductName.setText(supplyItem.category_name + " " + supplyItem.price);
                    }

                }

                if (supplyItem.from_location_county != null) {
                    tvPlace.setText(supplyItem.from_location_county);
                }

                if (supplyItem.from_location_city != null && supplyItem.from_location_province != null) {
                    tvAddress.setText(supplyItem.from_location_province + supplyItem.from_location_city);
                } else if (supplyItem.from_location_province != null) {
                    tvAddress.setText(supplyItem.from_location_province);
                }

                // The destination city box is sized to the wider of the province and city text as
                // each view's paint measures it, capped at the px_180 dimension; e.g. widths 90
                // and 120 under a 180 cap give 120, while 90 and 240 give 180. The width is
                // applied only when a city is present.
                float toLocationMaxWidth = 0;
                final TextPaint toLocationPaint = tvAddressRight.getPaint();
                final TextPaint toCityPaint = tvPlaceRight.getPaint();

                if (supplyItem.to_location_province != null) {
                    toLocationMaxWidth = toLocationPaint.measureText(supplyItem.to_location_province);
                    tvAddressRight.setText(supplyItem.to_location_province);
                }

                if (supplyItem.to_location_city != null) {
                    toLocationMaxWidth = Math.max(toLocationMaxWidth, toCityPaint.measureText(supplyItem.to_location_city));
                    float maxToWidth = getResources().getDimensionPixelSize(R.dimen.px_180);
                    toLocationMaxWidth = toLocationMaxWidth > maxToWidth ? maxToWidth : toLocationMaxWidth;
                    ViewGroup.LayoutParams params = tvPlaceRight.getLayoutParams();
                    params.width = (int) toLocationMaxWidth;
                    tvPlaceRight.setLayoutParams(params);
                    tvPlaceRight.setText(supplyItem.to_location_city);
                }

                if (supplyItem.time != null) {
                    tvSendCarTime.setText(supplyItem.time);
                }
            } else {
                //采货视频
                llSellerInfoContainer.setVisibility(View.GONE);
                llProductInfo.setVisibility(View.VISIBLE);
            }


        } else {
            // Without supply data the seller block stays hidden and the product block keeps its
            // layout default.
            llSellerInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The root view is inflated once and reused whenever the view is created again; arguments are
     * read only on that first inflate. bindViews and bindSupplyInfo run on every call, so
     * listeners, the child player and the overlay text are rebuilt each time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.GroundVideoFragment", container);
        View view = null;
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_ground_video_detail_layout, container, false);
            loadArguments();
        } else {
            // A reused root is detached from its old parent first, because a view that already has
            // a parent cannot be added to a new one.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        bindViews(rootView);
        bindSupplyInfo(supplyItem);
        view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.GroundVideoFragment");
        return view;
    }

    /**
     * Looks up every overlay view, wires the listeners, attaches a fresh player fragment and
     * configures the danmaku context. It relies on videoUrl and coverUrl having been set by
     * loadArguments, since they are packed into the player's arguments here.
     */
    public void bindViews(View view) {
        videoPlayerLayout = (RelativeOnTouchView) view.findViewById(R.id.rl_video_player);
        videoPlayerLayout.setOnGestureListener(gestureListener);
        voiceTipsView = view.findViewById(R.id.tips_voice);//发送语音提示图
        ivComment = (ImageView) view.findViewById(R.id.iv_comment);
        topShadow = view.findViewById(R.id.bg_top_shadow);//滚动评论区域顶部阴影
        rlGifView = (RelativeLayout) view.findViewById(R.id.rl_gif_view);
        rlGifView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/GroundVideoFragment$$Lambda$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                rlGifView.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        gifView = (GifView) view.findViewById(R.id.gif_view);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);
        tvBarrageText = (TextView) view.findViewById(R.id.tv_c1_c2);//评论滚动信息
        ivHeart = (ImageView) view.findViewById(R.id.iv_heart);
        tvTitle = (FolderTextView) view.findViewById(R.id.tv_title);
        tvLocation = (TextView) view.findViewById(R.id.tv_location);
        tvHeartNum = (TextView) view.findViewById(R.id.tv_heart_num);
        llHeart = (LinearLayout) view.findViewById(R.id.ll_heart);//点赞区域
        llHeart.setOnClickListener(new ClupClick());
        llComment = (LinearLayout) view.findViewById(R.id.ll_comment);//拨打区域
        llSellerInfoContainer = (LinearLayout) view.findViewById(R.id.ll_seller_info_container);
        llComment.setOnClickListener(this);
        rlTreasure = (RelativeLayout) view.findViewById(R.id.rl_treasure);//探宝
        rlTreasure.setOnClickListener(this);
        //启动播放界面
        playerFragment = AbsPlayerFragment.VideoFragmentFactor.createVideoFragment();
        playerFragment.setOnPlayTimeBackListener(this);
        playerFragment.setArguments(AbsPlayerFragment.getBundle(videoUrl, coverUrl));
        // The replace transaction runs asynchronously, but the icon, visibility hint and callback
        // below are set directly on the fragment object, so they do not wait for the transaction.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.rl_video_player, playerFragment)
                .commit();
        playerFragment.setIcon(R.drawable.icon_pause_theme);//设置默认图片
        // Mirrors this page's current visibility so a player on an off-screen page does not start;
        // setUserVisibleHint forwards later changes.
        playerFragment.setUserVisibleHint(getUserVisibleHint());//获取是否可见
        playerFragment.setPlayCallBack(this);
        userAvatar = (FirstNameImageView) view.findViewById(R.id.user_avatar);//客户头像
        tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        tvProductName = (TextView) view.findViewById(R.id.tv_product_name);//货品名称，
        tvPlace = (TextView) view.findViewById(R.id.tv_place);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvLocation = (TextView) view.findViewById(R.id.tv_location);
        tvPlaceRight = (TextView) view.findViewById(R.id.tv_place_right);
        tvAddressRight = (TextView) view.findViewById(R.id.tv_address_right);
        tvSendCarTime = (TextView) view.findViewById(R.id.send_car_time);
        tvFocusStatus = (TextView) view.findViewById(R.id.tv_focus_status);
        tvFocusStatus.setOnClickListener(this);
        tvCategoryText = (TextView) view.findViewById(R.id.tv_categroy_text);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        autoScrollComments = (AutoHelpRecyclerView) view.findViewById(R.id.auto_scroll_comments);
        llProductInfoContainer = (LinearLayout) view.findViewById(R.id.ll_product_info_container);
        llProductInfo = (LinearLayout) view.findViewById(R.id.ll_product_info);
        llSellerInfoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/fragment/GroundVideoFragment$$Lambda$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                trackSellerInfoClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        autoScrollCommentsView = view.findViewById(R.id.ll_auto_scroll_comments);//滚动区域
        autoScrollCommentsView.setOnClickListener(this);
        tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);//展示商家信息按钮
        tvShopName.setOnClickListener(this);
        ivShootIcon = (ImageView) view.findViewById(R.id.iv_shoot_icon_fragment);//采货视频证状态标示
        voiceView = (CommonVoiceView) view.findViewById(R.id.common_voice_btn);//语音聊天区域
        voiceView.setSendMessageCallback(this);//发送语音消息回调类
        voiceView.setVoiceCallBack(this);//发送语音动作
        voiceTipsRef = new WeakReference<View>(voiceTipsView);
        llFocus = view.findViewById(R.id.ll_focus);//关注区域
        focusRef = new WeakReference<View>(llFocus);
        //拨打电话动画
        gifCallPhone = (GifView) view.findViewById(R.id.gif_item_comment);
        danmakuView = (DanmakuView) view.findViewById(R.id.sv_danmaku);
        // Danmaku limits: key 1, which the note marks as right-to-left scrolling, is capped at 2
        // lines, and preventOverlapping receives true for keys 1 and 5.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(1, 2); // 从右向左滚动的弹幕最大显示2行
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        danmakuContext = DanmakuContext.create();
        // Applies style 0 with parameter 3, no merging of duplicate text, scroll speed factor 2,
        // text scale 1, and a spanned-text stuffer so that the avatar ImageSpan built by
        // buildAvatarSpan is drawn inside each danmaku.
        danmakuContext.setDanmakuStyle(0, new float[]{3}).setDuplicateMergingEnabled(false).setScrollSpeedFactor(2).setScaleTextSize(1).setCacheStuffer(new SpannedCacheStuffer(), cacheStufferProxy).setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);

        danmakuView.enableDanmakuDrawingCache(false);
        gifCallPhone.setGifResource(R.raw.gif_call_phone);
    }


    private void trackSellerInfoClick() {
        StatServiceUtil.track("ground_video", "function", "发货装车信息点击", "source", pageSource == null ? "" : pageSource);
    }

    /**
     * 输入源处理
     */
    private void loadArguments() {
        // Reads the fragment arguments, once, on the first inflate in onCreateView. The supply
        // item arrives as a Serializable under "detail"; when present it supplies supplyId, the
        // self check and the call reminder delay. Without a bundle the field defaults stay,
        // including pageSource "quotes_search" and a 3 second reminder; a bundle without "source"
        // sets pageSource to null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoUrl = bundle.getString(videoUrlKey);
            coverUrl = bundle.getString(coverUrlKey);
            pageSource = bundle.getString(sourceKey);
            indexInList = bundle.getInt("index");
            supplyItem = (SupplyItemInSupplyListEntity) bundle.getSerializable(detailKey);//源
            if (supplyItem != null) {
                supplyId = supplyItem.id;
                isSelf = isOwnCustomer(supplyItem.customer_id);
                callRemindTime = supplyItem.call_remind_time;//拨打提示展示秒数
            }
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.GroundVideoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.GroundVideoFragment");
    }

    /**
     * Only a prepared and paused danmaku view is resumed, so resuming before the barrage data has
     * loaded leaves the view alone.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.GroundVideoFragment");
        super.onResume();
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.GroundVideoFragment");
    }

    /**
     * Pauses the danmaku view once it has been prepared; onResume undoes this.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    /**
     * 绑定数据
     *
     * @param supplyEntity
     */
    public void bindSupplyInfo(SupplyItemInSupplyListEntity supplyEntity) {
        // Fills the overlay from a supply item and does nothing for null. It runs from
        // onCreateView on every view build and takes customerId and supplyId from the item each
        // time, so passing a different item retargets the voice button and the follow checks.
        if (supplyEntity == null) return;
        customerId = supplyEntity.customer_id;
        supplyId = supplyEntity.id;
        if (!TextUtils.isEmpty(supplyEntity.content)) {
            tvTitle.setText(supplyEntity.content);
        }
        tvTitle.setClickListener(this);
        tvTitle.setOnClickListener(this);
        if (supplyEntity.address != null) {
            tvLocation.setText(supplyEntity.address);
            tvLocation.setOnClickListener(this);
        }
        //用户点赞信息
        ivHeart.setVisibility(View.VISIBLE);
        //设置头像
        if (!TextUtils.isEmpty(supplyEntity.avatar_url)) {
            ImageLoadManager.loadAvatar(this, supplyEntity.avatar_url, userAvatar);
        } else if (!TextUtils.isEmpty(supplyEntity.nick_name)) {
            userAvatar.setFirstName(supplyEntity.nick_name);
        }
        //采货视频证图标
        if (supplyEntity != null && supplyEntity.shoot_icon != null && !TextUtils.isEmpty(supplyEntity.shoot_icon)) {
            ivShootIcon.setVisibility(View.VISIBLE);
            ImageLoadManager.loadImage(this, supplyEntity.shoot_icon, ivShootIcon);
        } else {
            ivShootIcon.setVisibility(View.GONE);
        }
        if (supplyEntity.time != null) {
            tvTime.setText(supplyEntity.time);
            tvTime.setOnClickListener(this);
        }

        userAvatar.setOnClickListener(this);

        // nickName and avatarUrl start as empty strings so the voice button builder below always
        // receives non-null values.
        String nickName = "";
        String avatarUrl = "";
        if (!TextUtils.isEmpty(supplyEntity.nick_name)) {
            nickName = supplyEntity.nick_name;
            // Names longer than 6 characters are cut to their first 5 plus "..."; e.g. a
            // 7-character name shows 5 characters, while a 6-character name is shown whole.
            if (supplyEntity.nick_name.length() > 6) {
                tvUserName.setText(supplyEntity.nick_name.substring(0, 5) + "...");
            } else {
                tvUserName.setText(supplyEntity.nick_name);
            }
        }
        if (!TextUtils.isEmpty(supplyEntity.avatar_url)) {
            avatarUrl = supplyEntity.avatar_url;
        }
        //语音按钮设置头像图片等
        voiceView
                .setCustomerId(customerId)
                .setPeerName(nickName)
                .setPeerAvatar(avatarUrl)
                .create();
        //展示语音信息
        if (!TextUtils.isEmpty(supplyEntity.voice_text)) {
            voiceView.setVoiceText(supplyEntity.voice_text);
        }
        //设置为已关注
        boolean isFollow = false;
        // The button shows followed when the item is collected or when the poster is the current
        // user, so users never get a follow prompt for their own item.
        if (supplyEntity.collect != 0) {
            isFollow = true;
        }
        if (isFollow || UserInfoManager.getInstance().getCustomerId() == supplyEntity.customer_id) {
            isFollow = true;
        }

        updateFocusButton(isFollow, false);
        tvUserName.setOnClickListener(this);


        //赞
        DecimalFormat df = new DecimalFormat("#.0");
        // A zero count shows praise_text or the fallback label rather than 0. Counts above 9999
        // are shown in units of ten thousand with one decimal via "#.0"; e.g. 15000 gives 1.5 and
        // 12345 gives 1.2, each followed by the ten-thousand suffix.
        if (supplyEntity.praise_num == 0) {
            if (!TextUtils.isEmpty(supplyEntity.praise_text)) {
                tvHeartNum.setText(supplyEntity.praise_text);
            } else {
                tvHeartNum.setText("赞");
            }
        } else {
            tvHeartNum.setText(supplyEntity.praise_num > 9999 ? (df.format(new BigDecimal(supplyEntity.praise_num / 10000.0)) + "万") : ("" + supplyEntity.praise_num));
        }
        //检查详情的点赞情况
        if (needRefresh) {
            // The flag is cleared before the requests, so one markNeedRefresh triggers one
            // refresh.
            needRefresh = false;
            checkCollectStatus();//是否已经关注
            checkPraiseStatus();//是否已经赞过
        }
        //品类信息
        if (supplyEntity.category_name != null && TextUtils.isEmpty(supplyEntity.category_name) == false) {
            // The " | " separator is appended only when an address follows in the location view;
            // e.g. category "Apple" with an address gives "Apple | ", without one just "Apple".
            tvCategoryText.setText(supplyEntity.category_name + (supplyEntity.address == null || TextUtils.isEmpty(supplyEntity.address) ? "" : " | "));
            tvCategoryText.setOnClickListener(this);
        }


    }

    /**
     * 根据条件展示语音提示
     */
    private void checkRemindTip() {
        // Shows the voice remind tip at most once per remind key: key and text come from the host
        // activity, and a non-empty stored value under that key means it was shown before. On
        // first show it stores the text, clears needShowRemindTip and schedules hideVoiceTips
        // after 3000 ms. Any other host, a missing key or text, or an earlier showing hides the
        // tip.
        if (getActivity() != null && getActivity() instanceof GroundPlayerActivity) {
            final String key = ((GroundPlayerActivity) getActivity()).getRemindKey();
            final String text = ((GroundPlayerActivity) getActivity()).getRemindText();
            if (needShowRemindTip && key != null && text != null && !TextUtils.isEmpty(text)) {
                // The stored value is observed on the main thread because the callback changes
                // view visibility and text.
                RxPrefrences.create(getContext()).getString(key, "").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {


                    @Override
                    public void call(String value) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/GroundVideoFragment$$Lambda$3", "rx");
                        if (TextUtils.isEmpty(value) && supplyItem != null) {
                            voiceTipsView.setVisibility(View.VISIBLE);
                            tvTips.setText(text);
                            needShowRemindTip = false;//避免重复展示
                            RxPrefrences.create(BaseYMTApp.getContext()).put(key, text);
                            voiceTipsView.postDelayed(() -> hideVoiceTips(), 3000);
                        } else {
                            voiceTipsView.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                voiceTipsView.setVisibility(View.GONE);
            }
        } else {
            voiceTipsView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载与该视频有关的商家list信息
     */
    private void loadShopList() {
        // Requests the poster's supply list for this item's location and category at most once:
        // needLoadShopList is cleared before any other check, so a hidden button or a failed
        // request is not retried by later visibility changes.
        if (needLoadShopList) {
            needLoadShopList = false;
        } else {
            return;
        }
        // Only show_shop equal to 1 offers the shop button; any other value hides it and skips the
        // request.
        if (supplyItem != null && supplyItem.show_shop == 1) {
        } else {
            tvShopName.setVisibility(View.GONE);
            return;
        }
        API.fetch(new UserInfoApi.SellerSupplyListRequest(supplyItem.customer_id, supplyItem.location_id, supplyItem.category_id), new APICallback<UserInfoApi.SellerSupplyListResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.SellerSupplyListResponse response) {
                //更新状态
                onSellerListLoaded(request, response);
            }

            @Override
            public void failedResponse(int errorCode, String msg, Header[] headers) {
                // The shared dialog is dismissed on failure as well as on success.
                DialogHelper.dismissDialog();
                super.failedResponse(errorCode, msg, headers);
            }

            private void onSellerListLoaded(IAPIRequest request, UserInfoApi.SellerSupplyListResponse response) {
                DialogHelper.dismissDialog();
                // A non-empty result shows the button, preferring the item's shop_title and
                // falling back to the first entry's supply_name, and hands the whole list to a
                // GroundPlayerActivity host for its shop panel; an empty or missing list hides the
                // button.
                if (response.result != null && ListUtil.isEmpty(response.result) == false) {
                    //优先展示店铺名称
                    if (supplyItem.shop_title != null && TextUtils.isEmpty(supplyItem.shop_title) == false) {
                        tvShopName.setVisibility(View.VISIBLE);
                        setShopName(supplyItem.shop_title);
                    } else {
                        tvShopName.setVisibility(View.VISIBLE);
                        //否则展示第一条供应名称
                        if (response.result.get(0).supply_name != null) {
                            setShopName(response.result.get(0).supply_name);
                        }
                    }
                    if (getActivity() != null && getActivity() instanceof GroundPlayerActivity) {
                        ((GroundPlayerActivity) getActivity()).showShoplistData(response.result);
                    }
                } else {
                    tvShopName.setVisibility(View.GONE);
                }
            }
        }, YMTSupportApp.getApp().getRequestTag());
    }

    /**
     * Names longer than 8 characters are shown as their first 8 plus "..."; e.g. a 10-character
     * name becomes 8 characters and the ellipsis.
     */
    public void setShopName(String shopName) {
        if (shopName.length() > 8) {
            tvShopName.setText(shopName.substring(0, 8) + "...");
        } else {
            tvShopName.setText(shopName);
        }
    }

    /**
     * Hides the voice tip through its weak reference, under the same conditions checkRemindTip
     * needed to show it: a GroundPlayerActivity host with a remind key and text, and loaded supply
     * data. It runs from the 3000 ms delay, from start, and when the page becomes invisible.
     */
    final void hideVoiceTips() {
        if (getActivity() != null && getActivity() instanceof GroundPlayerActivity) {
            final String key = ((GroundPlayerActivity) getActivity()).getRemindKey();
            final String text = ((GroundPlayerActivity) getActivity()).getRemindText();
            if (supplyItem != null && key != null && text != null) {
                if (voiceTipsRef != null && voiceTipsRef.get() != null) {
                    voiceTipsRef.get().setVisibility(View.GONE);
                }
            }
        }
    }

    /*更新关注区域*/
    private void updateFocusButton(boolean isFollow, boolean isAnimation) {
        // Switches the follow pill between a grey "followed" style at px_22 text size and a green
        // "follow" style at px_24, setting background, label and colour together so no mix of the
        // two styles remains.
        if (isFollow) {
            llFocus.setBackgroundResource(R.drawable.bg_f2f2f2_radius_px_22);
            tvFocusStatus.setText("已关注");
            tvFocusStatus.setTextColor(Color.parseColor("#999999"));
            tvFocusStatus.setTextSize(DisplayUtil.getFontSize(R.dimen.px_22));
        } else {
            llFocus.setBackgroundResource(R.drawable.bg_00cc99_radius_px_22);
            tvFocusStatus.setText("关注");
            tvFocusStatus.setTextColor(Color.parseColor("#FFFFFF"));
            tvFocusStatus.setTextSize(DisplayUtil.getFontSize(R.dimen.px_24));
        }
    }

    /*点击拨打按钮*/
    private void onCallClick() {
        // An unbound phone number is sent to SMS verification and the call stops there; with a
        // bound number the supplier of the current item is called and the call is tracked.
        if (PhoneNumberManager.getInstance().isPhoneBound()) {
        } else {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext());
            return;
        }
        if (supplyItem != null) {
            callSupplier(String.valueOf(supplyItem.id), supplyItem.customer_id);
            StatServiceUtil.track("ground_video", "function", "打电话", "source", pageSource == null ? "" : pageSource);
        }
    }

    /*进入有关注视频账户信息展示界面*/
    private void showShopList() {
        // Opens the shop panel only under a GroundPlayerActivity host, which received the list
        // earlier from loadShopList.
        if (getActivity() != null && getActivity() instanceof GroundPlayerActivity) {
            ((GroundPlayerActivity) getActivity()).showShoplist();
        }
    }

    /*判断传入id是否属于自己*/
    private boolean isOwnCustomer(long uid) {
        // Compares the decimal strings of the two ids, which matches numeric equality for longs;
        // e.g. 42 and 42 both give "42".
        return ("" + uid).equals(UserInfoManager.getInstance().getCustomerId() + "");
    }

    /**
     * 拨打电话
     */
    private void callSupplier(String supplyId, long dstCustomerId) {
        // Returns early when the verification helper returns true, refuses a call to the user's
        // own id with a toast, and otherwise places the relay call and queues a call danmaku. Any
        // Throwable, including one from the danmaku step, is logged and swallowed so the click
        // does not end the page.
        if (PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext())) {
            return;
        }
        try {
            String dstUid = dstCustomerId + "";
            String myUId = UserInfoManager.getInstance().getCustomerId() + "";
            if (dstUid.equals(myUId)) {
                ToastUtil.show("不能给您自己打电话哦");
            } else if (getActivity() != null) {
                CallTransferManager.getInstance().
                        call400(getActivity(), "quotes_search_call", supplyId, dstCustomerId);
                sendCallDanmaku();
            }
        } catch (Throwable e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/GroundVideoFragment");
            e.printStackTrace();
        }

    }

    /**
     * Builds a scrolling danmaku announcing the call, with the user's round avatar in front. The
     * avatar loads asynchronously, so every field is filled in onResourceReady; a missing avatar
     * URL falls back to a default image.
     */
    private void sendCallDanmaku() {
        // 规定参数
        final BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);

        String me = UserInfoManager.getInstance().getNickName();
        // Nicknames longer than 5 characters become their first 4 plus an ellipsis; e.g. 6
        // characters give 4 and "…".
        if (me.length() > 5) {
            me = me.substring(0, 4) + "…";
        }
        String avatarUrl = UserInfoManager.getInstance().getAvatarUrl();


        if (avatarUrl == null || TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = "http://img.avatar-cdn.example/misc/5faa8038b827730a883ec667006a006a.png";
        }

        final String finMe = me;
        Glide.with(getAttachActivity()).load(avatarUrl).asBitmap()
                .transform(new GlideCircleTransform(getAttachActivity())).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                try {
                    Bitmap scaleBitmap = scaleAvatar(resource);
                    final SpannableStringBuilder spannable = buildAvatarSpan(scaleBitmap, finMe + "刚刚给商家打过电话");

                    danmaku.text = spannable;
                    danmaku.padding = 5;
                    danmaku.textSize = getAttachActivity().getResources().getDimensionPixelSize(R.dimen.px_28);
                    danmaku.textColor = Color.parseColor("#FDC123");
                    // Default timing is 3000 ms after the view's current time.
                    danmaku.setTime(danmakuView.getCurrentTime() + 3 * 1000);
                    danmaku.priority = 0;

                    // Once the queue is used up the danmaku goes straight to the view; otherwise
                    // it is inserted at danmakuIndex so danmakuShown releases it next, ahead of
                    // the remaining comments. Example: with 5 queued and danmakuIndex 2, it
                    // becomes element 2 and the former element 2 moves to 3.
                    if (danmakuIndex >= danmakuList.size()) {
                        danmakuView.addDanmaku(danmaku);
                    } else {
                        if (danmakuStarted) {
                            danmaku.setTime(danmakuList.get(danmakuIndex).getTime() + 3 * 1000);
                        }
                        danmakuList.add(danmakuIndex, danmaku);
                    }

                } catch (Exception e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/GroundVideoFragment$4");
                }

            }
        });
    }

    /**
     * 关注
     */
    public void onFocusClick() {
        // Requires a bound phone, refuses self-follow with a toast, and for an item not yet
        // followed opens the item's add_focus link; the button changes later through
        // onFollowSuccess or checkCollectStatus. The click is tracked whenever the phone is bound,
        // even without supply data.
        if (PhoneNumberManager.getInstance().isPhoneBound()) {
        } else {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
            return;
        }
        if (supplyItem != null) {
            if (UserInfoManager.getInstance().getCustomerId() == supplyItem.customer_id) {
                ToastUtil.show("不能关注自己！");
                return;
            }
            if (supplyItem.collect == 0) {
                //关注
                PluginWorkHelper.jump(supplyItem.add_focus);
            }
        }
        StatServiceUtil.track("ground_video", "function", "点击关注", "source", pageSource == null ? "" : pageSource);
    }

    /**
     * Applies a follow result only when to_id matches the poster's id as a decimal string; it
     * marks the item collected, then restyles the button when a 200 ms fade of the label to full
     * opacity ends.
     */
    public void onFollowSuccess(String to_id) {
        if (supplyItem != null && to_id.equals(supplyItem.customer_id + "")) {
            supplyItem.collect = 1;
            tvFocusStatus.animate().alpha(1).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    updateFocusButton(true, true);
                }
            });
        }
    }


    /**
     * Sends a praise only when the item is loaded and not yet praised by this user; success sets
     * mine_praise, swaps the heart icon and increments the shown count locally without reading it
     * back from the server. A repeat praise shows a toast instead, and the tracking event fires
     * for every bound-phone click.
     */
    public void onPraiseClick() {
        if (PhoneNumberManager.getInstance().isPhoneBound()) {
        } else {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
            return;
        }
        if (supplyItem != null && PhoneNumberManager.getInstance().isPhoneBound() && !supplyItem.mine_praise) {
            API.fetch(new UserInfoApi.AddBusinessCircleFavorRequest(supplyItem.id, supplyItem.customer_id), new APICallback<YmtResponse>() {
                @Override
                public void completedResponse(IAPIRequest request, YmtResponse response) {
                    //更新状态
                    onPraiseSuccess(request, response);
                }

                @Override
                public void failedResponse(int errorCode, String msg, Header[] headers) {
                    super.failedResponse(errorCode, msg, headers);

                }

                private void onPraiseSuccess(IAPIRequest request, YmtResponse response) {
                    if (!response.isStatusError()) {
                        if (supplyItem != null) {
                            supplyItem.mine_praise = true;
                            updatePraiseIcon(supplyItem.mine_praise);
                            increasePraiseNum();
                        }
                    }
                }
            }, YMTSupportApp.getApp().getRequestTag());
        } else if (supplyItem != null && PhoneNumberManager.getInstance().isPhoneBound() && supplyItem.mine_praise) {
            //已点赞
            ToastUtil.show("您已经点过赞了");
        }
        StatServiceUtil.track("ground_video", "function", "点赞", "source", pageSource == null ? "" : pageSource);
    }

    /**
     * 获取是否已点赞
     */
    public void checkPraiseStatus() {
        // Asks the server whether this user has praised the item and sets mine_praise to true only
        // when data is 1; a status error or a failure leaves the icon as it was. It is skipped
        // without supply data or a bound phone.
        if (supplyItem != null && PhoneNumberManager.getInstance().isPhoneBound()) {
            API.fetch(new UserInfoApi.CheckPraiseRequest(supplyItem.id), new APICallback<UserInfoApi.CheckPraiseResponse>() {
                @Override
                public void completedResponse(IAPIRequest request, UserInfoApi.CheckPraiseResponse response) {
                    //更新状态
                    onPraiseChecked(request, response);
                }

                @Override
                public void failedResponse(int errorCode, String msg, Header[] headers) {
                    super.failedResponse(errorCode, msg, headers);

                }

                private void onPraiseChecked(IAPIRequest request, UserInfoApi.CheckPraiseResponse response) {
                    if (!response.isStatusError()) {
                        if (supplyItem != null) {
                            supplyItem.mine_praise = (response.data == 1);
                            updatePraiseIcon(supplyItem.mine_praise);
                        }
                    }
                }
            }, YMTSupportApp.getApp().getRequestTag());
        }
    }

    /*切换点赞状态*/
    final void updatePraiseIcon(boolean isPraise) {
        ivHeart.setImageResource(isPraise ? R.drawable.icon_heart_press : R.drawable.icon_heart_2);
    }

    /**
     * Increments the stored count and formats it with the same ten-thousand rule as
     * bindSupplyInfo; e.g. 9999 becomes 10000, shown as 1.0 with the ten-thousand suffix.
     */
    final void increasePraiseNum() {
        if (supplyItem != null) {
            supplyItem.praise_num = (supplyItem.praise_num + 1);
            DecimalFormat df = new DecimalFormat("#.0");
            tvHeartNum.setText(supplyItem.praise_num > 9999 ? (df.format(new BigDecimal(supplyItem.praise_num / 10000.0)) + "万") : ("" + supplyItem.praise_num));
        }
    }


    /**
     * Click listener for the praise area; it applies the same fast-repeat guard and tracking as
     * onClick, then delegates to onPraiseClick.
     */
    public class ClupClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/GroundVideoFragment$ClupClick");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            onPraiseClick();
            NBSActionInstrumentation.onClickEventExit();
        }
    }


    /**
     * 名片
     */
    public void onUserCardClick() {

        // Reached by taps on the user area and by left or down flings; repeats within 1000 ms are
        // dropped. For the two user-card page sources the host activity is finished rather than
        // opening another card; otherwise the card page opens with the poster and item ids, on the
        // "shoot" tab for the commission-agent source and "dynamic" for all others.
        if (OnSingleClickListenerUtil.isQuickDoubleClick(1000)) return;

        if (pageSource != null && (pageSource.equals("usercard_farme")//从供求名片进入
                || pageSource.equals("usercard_list") //用户名片进入
        )) {
            if (getActivity() != null && getActivity() instanceof GroundPlayerActivity) {
                getActivity().finish();
            }
        } else if (supplyItem != null) {
            String jumpFragment = "dynamic";//默认从动态tab进入
            if (pageSource != null && pageSource.equals(SOURCE_COMMISSION_AGENT)) {
                jumpFragment = "shoot";
            }
            PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=user_card&default_tab=" + jumpFragment
                    + "&customer_id=" + supplyItem.customer_id + "&dynamic_id=" + supplyItem.id);
        }
        StatServiceUtil.track("ground_video", "function", "去用户名片", "source", pageSource == null ? "" : pageSource);
    }

    /**
     * 可见跳转状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwarded to the player to start or stop playback. It can run before bindViews has
        // created the player, and then returns early with none of the refreshes below. On becoming
        // visible the follow, praise, shop and barrage data are requested and the host's follow
        // control follows isSelf; on becoming hidden the danmaku view is paused and the voice tip
        // hidden.
        super.setUserVisibleHint(isVisibleToUser);
        if (playerFragment == null) {
            return;
        }
        playerFragment.setUserVisibleHint(isVisibleToUser);//控制播放
        if (isVisibleToUser) {
            //是否关注账户状态 更新
            checkCollectStatus();
            checkPraiseStatus();
            //账户商家列表 更新
            loadShopList();
            loadBarrageInfo();

            //控制关注按钮显示状态
            if (isSelf) {
                if (getActivity() instanceof GroundPlayerActivity) {
                    ((GroundPlayerActivity) getActivity()).setFocusVisibleStatus(View.GONE);
                }
            } else {
                if (getActivity() instanceof GroundPlayerActivity) {
                    ((GroundPlayerActivity) getActivity()).setFocusVisibleStatus(View.VISIBLE);
                }
            }
        } else {
            if (danmakuView != null && danmakuView.isPrepared()) {
                danmakuView.pause();
            }
            hideVoiceTips();
        }
    }

    /**
     * 加载弹幕文字
     */
    private void loadBarrageInfo() {
        // Fetches the barrage data again only for its summary line: show_text and contact_text are
        // joined with a comma when both are non-empty, e.g. "A" and "B" give "A,B", and either
        // alone is used as is. Text is written only when result is non-null; a failure hides the
        // text and scroll area and shows the shadow.
        if (supplyItem != null) {
            API.fetch(new UserInfoApi.QuotesBarrageRequest(supplyItem.id), new APICallback<UserInfoApi.QuotesBarrageResponse>() {
                @Override
                public void completedResponse(IAPIRequest request, UserInfoApi.QuotesBarrageResponse response) {
                    //更新状态
                    onBarrageTextLoaded(request, response);
                }

                @Override
                public void failedResponse(int errorCode, String msg, Header[] headers) {
                    super.failedResponse(errorCode, msg, headers);
                    tvBarrageText.setVisibility(View.GONE);
                    autoScrollCommentsView.setVisibility(View.GONE);
                    topShadow.setVisibility(View.VISIBLE);
                }

                private void onBarrageTextLoaded(IAPIRequest request, UserInfoApi.QuotesBarrageResponse response) {

                    if (response.result != null) {
                        StringBuilder stringBuilderText = new StringBuilder();
                        if (response.show_text != null && !TextUtils.isEmpty(response.show_text)) {
                            stringBuilderText.append(response.show_text);
                        }
                        if (response.contact_text != null && !TextUtils.isEmpty(response.contact_text)) {
                            if (stringBuilderText.length() > 0) {
                                stringBuilderText.append(",");
                                stringBuilderText.append(response.contact_text);
                            } else {
                                stringBuilderText.append(response.contact_text);
                            }
                        }
                        tvBarrageText.setText(stringBuilderText.toString());
                    }

                }
            }, YMTSupportApp.getApp().getRequestTag());
        }
    }


    /**
     * 展示上滑引导
     */
    private void checkPullTopStatus() {
        // Shows the pull-up gif hint once, guarded by the stored flag "pull_top_status": an empty
        // stored value shows the hint and writes "1", while a set value keeps the hint area
        // hidden.
        RxPrefrences.create(getContext()).getString("pull_top_status", "").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String value) {
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/GroundVideoFragment$$Lambda$4", "rx");
                if (TextUtils.isEmpty(value)) {
                    showGifHint();
                    needShowPullTip = false;
                    RxPrefrences.create(getContext()).put("pull_top_status", "1");
                } else {
                    rlGifView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 重置状态
     */
    private void resetVideoState() {
        // Returns the call button to its static icon, stops the call animation and sets the follow
        // area from isSelf; each view is null-checked, so views not yet bound are skipped.
        if (ivComment != null) {
            ivComment.setVisibility(View.VISIBLE);
        }
        if (gifCallPhone != null) {
            gifCallPhone.setVisibility(View.GONE);
            gifCallPhone.pause();
        }
        if (llFocus != null) {
            if (isSelf) {
                llFocus.setVisibility(View.GONE);//隐藏关注按钮
            } else {
                llFocus.setVisibility(View.VISIBLE);//显示关注按钮
            }
        }
    }

    /*需要刷新则标注更新*/
    public void markNeedRefresh() {
        needRefresh = true;
    }

    /*是否已关注*/
    public void checkCollectStatus() {
        // Reads the follow relation for the poster: follow values 1 and 3 count as followed and
        // any other value as not followed. The button and, under GroundPlayerActivity, the host's
        // follow view are updated with the same rule as bindSupplyInfo, so the user's own item
        // shows as followed. It is skipped without supply data or a bound phone.
        if (supplyItem != null && PhoneNumberManager.getInstance().isPhoneBound()) {
            API.fetch(new UserInfoApi.CheckCollectSupplyShopRequest(supplyItem.customer_id, null), new APICallback<UserInfoApi.CheckCollectSupplyShopResponse>() {
                @Override
                public void completedResponse(IAPIRequest request, UserInfoApi.CheckCollectSupplyShopResponse response) {
                    //更新状态
                    onCollectStatusLoaded(request, response);
                }

                @Override
                public void failedResponse(int errorCode, String msg, Header[] headers) {
                    super.failedResponse(errorCode, msg, headers);
                }

                private void onCollectStatusLoaded(IAPIRequest request, UserInfoApi.CheckCollectSupplyShopResponse response) {
                    if (response.result != null) {

                        if (supplyItem != null) {
                            if (response.result.follow == 3 || response.result.follow == 1) {
                                supplyItem.collect = 1;
                            } else {
                                supplyItem.collect = 0;
                            }
                            updateFocusButton(supplyItem.collect != 0 || UserInfoManager.getInstance().getCustomerId() == supplyItem.customer_id, false);
                            if (getActivity() instanceof GroundPlayerActivity) {
                                ((GroundPlayerActivity) getActivity()).collectView(supplyItem.collect != 0 || UserInfoManager.getInstance().getCustomerId() == supplyItem.customer_id, supplyItem.customer_id + "", supplyItem.collect);
                            }
                        }
                    }
                }
            }, YMTSupportApp.getApp().getRequestTag());

        }
    }


    /**
     * Registration errors from the base class are logged and swallowed, so attaching a visibility
     * listener does not throw out of this fragment.
     */
    @Override
    public void setOnFragmentVisibilityChangedListener(OnFragmentVisibilityChangedListener listener) {
        try {
            super.setOnFragmentVisibilityChangedListener(listener);
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/GroundVideoFragment");
            e.printStackTrace();
        }
    }

    /**
     * Destroys the child player and removes it with commitAllowingStateLoss, since a plain commit
     * throws once the state has been saved, which can already be the case at this point. When no
     * player exists the method returns before the danmaku view is released. Exceptions during
     * teardown are logged and ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (playerFragment == null) {
                return;
            }
            playerFragment.onDestroy();
            getChildFragmentManager().beginTransaction().remove(playerFragment).commitAllowingStateLoss();
            playerFragment = null;
            rootView = null;
            if (gifView != null) {
                gifView = null;
            }
            if (danmakuView != null) {
                danmakuView.release();//否则弹幕会内存泄露 context被fragment引用
                danmakuView = null;
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/GroundVideoFragment");

        }
    }

    /**
     * Simulates a tap on the player to switch between playing and paused; does nothing without a
     * player.
     */
    public void togglePlay() {
        if (playerFragment == null) {
            return;
        }
        playerFragment.onClickPlay();//模拟页面点击事件
    }

    /**
     * Both player getters return 0 when no player exists.
     */
    public int getPlayerPosition() {
        if (playerFragment != null) {
            return playerFragment.getCurrentPosition();
        }
        return 0;
    }

    public int getPlayerDuration() {
        if (playerFragment != null) {
            return playerFragment.getDuration();
        }
        return 0;
    }

    /**
     * 开始播放
     *
     * @param visible 视频是否可见
     */
    public void onPlayerVisibilityChanged(boolean visible) {
        // Starts the danmaku view when the page is shown and the view has been prepared, recording
        // danmakuStarted for sendCallDanmaku; resetVideoState runs whether the page is shown or
        // hidden.
        if (visible) {
            if (danmakuView != null && danmakuView.isPrepared()) {
                danmakuStarted = true;
                danmakuView.start();
            }
        }
        resetVideoState();
    }

    /**
     * Posts ACTION_SHOW_MORE only when the folded title is in its show-more state; the tap is
     * tracked either way.
     */
    public void clickOpen() {
        if (getActivity() != null && tvTitle.isDisplayMore()) {
            RxEvents.getInstance().post(ACTION_SHOW_MORE, getActivity().getClass().getSimpleName());
        }
        StatServiceUtil.track("ground_video", "function", "点击展开", "source", pageSource == null ? "" : pageSource);
    }

    /**
     * 是否展示滚动评论区域
     */
    public void updateBarrageVisibility() {
        // Sets the barrage areas from show_barrage and starts the request that drives the danmaku
        // layer. A value of 0 or no item hides scroll area, shadow and text and skips the request;
        // 3 shows only the scroll area, 2 only the text, 1 both. Any other non-zero value sets
        // only the shadow, and the request still runs.
        if (supplyItem != null && supplyItem.show_barrage != 0) {
        } else {
            autoScrollCommentsView.setVisibility(View.GONE);
            topShadow.setVisibility(View.GONE);
            tvBarrageText.setVisibility(View.GONE);
            return;
        }

        topShadow.setVisibility(View.VISIBLE);
        if (supplyItem.show_barrage == 3) {//仅弹幕
            autoScrollCommentsView.setVisibility(View.VISIBLE);
            tvBarrageText.setVisibility(View.GONE);
        }
        if (supplyItem.show_barrage == 2) {//仅文字
            tvBarrageText.setVisibility(View.VISIBLE);
            autoScrollCommentsView.setVisibility(View.GONE);
        }
        if (supplyItem.show_barrage == 1) {//弹幕 + 文字
            tvBarrageText.setVisibility(View.VISIBLE);
            autoScrollCommentsView.setVisibility(View.VISIBLE);
        }
        API.fetch(new UserInfoApi.QuotesBarrageRequest(supplyItem.id), new APICallback<UserInfoApi.QuotesBarrageResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.QuotesBarrageResponse response) {
                //更新状态
                onBarrageLoaded(request, response);
            }

            @Override
            public void failedResponse(int errorCode, String msg, Header[] headers) {
                super.failedResponse(errorCode, msg, headers);
                tvBarrageText.setVisibility(View.GONE);
                autoScrollCommentsView.setVisibility(View.GONE);
                topShadow.setVisibility(View.VISIBLE);
            }

            private void onBarrageLoaded(IAPIRequest request, UserInfoApi.QuotesBarrageResponse response) {

                // The danmaku path needs show_barrage 1 or 3 and the text path further down needs
                // 1 or 2, so with 1 both run.
                if (response.result != null && (supplyItem.show_barrage == 1 || supplyItem.show_barrage == 3)) {

                    // The callback is set before prepare so the prepared signal is not missed;
                    // prepared posts the work onto the view's queue before queuing the barrages
                    // and starting their image loads.
                    danmakuView.setCallback(new DrawHandler.Callback() {
                        @Override
                        public void prepared() {
                            danmakuView.post(() -> {
                                addScrollBarrages(response.result);
                            });
                        }

                        @Override
                        public void updateTimer(DanmakuTimer timer) {
                        }

                        @Override
                        public void danmakuShown(BaseDanmaku danmaku) {
                            // Each shown danmaku releases the next queued one 3000 ms after its
                            // own time and advances danmakuIndex; e.g. one shown at time 10000
                            // schedules the next at 13000. The chain stops once danmakuIndex
                            // reaches the end of the list.
                            if (danmakuIndex >= danmakuList.size()) return;
                            BaseDanmaku bm = danmakuList.get(danmakuIndex);
                            bm.setTime(danmaku.getTime() + 3 * 1000);
                            danmakuView.addDanmaku(bm);
                            danmakuIndex++;
                        }

                        @Override
                        public void drawingFinished() {
                        }
                    });
                    danmakuView.prepare(danmakuParser, danmakuContext);
                } else {
                    // With no result, or in text-only mode, the scroll area is hidden and the
                    // shadow shown.
                    autoScrollCommentsView.setVisibility(View.GONE);
                    topShadow.setVisibility(View.VISIBLE);
                }

                // Builds the same comma-joined summary line as loadBarrageInfo, written only for
                // text modes 1 and 2.
                if (response.result != null && (supplyItem.show_barrage == 1 || supplyItem.show_barrage == 2)) {
                    StringBuilder stringBuilderText = new StringBuilder();
                    if (response.show_text != null && !TextUtils.isEmpty(response.show_text)) {
                        stringBuilderText.append(response.show_text);
                    }
                    if (response.contact_text != null && !TextUtils.isEmpty(response.contact_text)) {
                        if (stringBuilderText.length() > 0) {
                            stringBuilderText.append(",");
                            stringBuilderText.append(response.contact_text);
                        } else {
                            stringBuilderText.append(response.contact_text);
                        }
                    }
                    tvBarrageText.setText(stringBuilderText.toString());
                }

            }


        }, YMTSupportApp.getApp().getRequestTag());
    }


    /**
     * Callback after a voice message has been sent; only status code 200 in a danmaku mode (1 or
     * 3) adds a "sent a voice message" danmaku. It uses the same avatar span as sendCallDanmaku,
     * resumes a paused view before adding the danmaku directly once the queue is used up, and
     * otherwise inserts it at danmakuIndex to go out next.
     */
    public void sendMessagestatus(int code) {
        if (code == 200 && danmakuView != null) {
            if (supplyItem != null && (supplyItem.show_barrage == 1 || supplyItem.show_barrage == 3)) {
                // 规定参数
                final BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);

                String me = UserInfoManager.getInstance().getNickName();
                if (me.length() > 5) {
                    me = me.substring(0, 4) + "…";
                }
                String avatarUrl = UserInfoManager.getInstance().getAvatarUrl();


                if (avatarUrl == null || TextUtils.isEmpty(avatarUrl)) {
                    avatarUrl = "http://img.avatar-cdn.example/misc/5faa8038b827730a883ec667006a006a.png";
                }

                final String finMe = me;
                Glide.with(getAttachActivity()).load(avatarUrl).asBitmap()
                        .transform(new GlideCircleTransform(getAttachActivity())).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        try {
                            Bitmap scaleBitmap = scaleAvatar(resource);
                            final SpannableStringBuilder spannable = buildAvatarSpan(scaleBitmap, finMe + "刚刚给商家发了语音");

                            danmaku.text = spannable;
                            danmaku.padding = 5;
                            danmaku.textSize = getAttachActivity().getResources().getDimensionPixelSize(R.dimen.px_28);
                            danmaku.textColor = Color.parseColor("#FDC123");
                            danmaku.setTime(danmakuView.getCurrentTime() + 3 * 1000);

                            if (danmakuIndex >= danmakuList.size()) {
                                if (danmakuView.isPaused()) {
                                    danmakuView.resume();
                                }
                                danmakuView.addDanmaku(danmaku);
                            } else {
                                danmakuList.add(danmakuIndex, danmaku);
                            }

                        } catch (Exception e) {
                            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/GroundVideoFragment$11");
                        }

                    }
                });
            }
        }
    }

    /**
     * Hides the remind tip when the voice view reports a start.
     */
    public void start() {
        hideVoiceTips();
    }

    public void onSupplyChanged(long supplyId) {

    }

    /**
     * Tells a GroundPlayerActivity host that playback ended; other hosts receive nothing.
     */
    public void playCompleted(int status) {
        if (getActivity() instanceof GroundPlayerActivity) {
            ((GroundPlayerActivity) getActivity()).playEnd();
        }
    }


    /**
     * Progress callback from the player, compared in seconds with callRemindTime, that times the
     * overlay hints only under a GroundPlayerActivity host. Each threshold is tested on every
     * report: above 0.5 the first queued danmaku is sent once, above 1 the pull hint is checked
     * when the host enables it and the source is not one of the two excluded pages, above 2 the
     * voice tip is checked while the gif area is hidden, and past callRemindTime the call
     * animation replaces the call icon for other users' videos.
     */
    @Override
    public void onPlayTimeBack(float playTime) {
        if (getActivity() instanceof GroundPlayerActivity) {
            int showTipDown2 = ((GroundPlayerActivity) getActivity()).getShowTipDown2();
            int showCallGif = ((GroundPlayerActivity) getActivity()).getShowCallGif();

            // Element 0 starts the chain, after which danmakuShown releases element 1 onward.
            if (playTime > 0.5 && firstDanmaku && danmakuView != null && danmakuList.size() > 0) {
                danmakuView.addDanmaku(danmakuList.get(0));
                firstDanmaku = false;
            }

            //判断展示引导
            if (playTime > 1 && needShowPullTip && showTipDown2 == 1) {
                if (pageSource != null && !pageSource.equals("short_videos_mine") && !pageSource.equals("usercard_farme")) {
                    checkPullTopStatus();
                }
            }

            if (playTime > 2 && needShowRemindTip) {
                if (rlGifView != null && rlGifView.getVisibility() == View.GONE && !isSelf) {
                    checkRemindTip();
                }
            }

            //展示拨打提示
            if (playTime > callRemindTime && !isSelf && showCallGif == 1) {
                ivComment.setVisibility(View.GONE);
                gifCallPhone.setVisibility(View.VISIBLE);
                gifCallPhone.play();
            }
        }
    }

    /**
     * Loads the pull-up gif, shows its area and hides it again after 2000 ms, unless a tap on the
     * area has hidden it sooner; the delayed hide checks rlGifView for null before using it.
     */
    final void showGifHint() {

        if (gifView != null) {
            gifView.setGifResource(R.raw.gif_up_silde);
            rlGifView.setVisibility(View.VISIBLE);
            rlGifView.postDelayed(() -> {
                if (rlGifView != null) {
                    rlGifView.setVisibility(View.GONE);

                }
            }, 2000);
        }

    }

    /**
     * Queues one avatar danmaku per barrage entry and starts the view 200 ms later. A non-empty
     * queue means this already ran, so a repeated prepared callback adds nothing. Entries enter
     * danmakuList as their avatars finish loading, and the entry at result index 0 gets its own
     * time, 2500 ms ahead, and priority 1.
     */
    private void addScrollBarrages(List<ScrollViewEntity> result) {

        if (danmakuList.size() > 0) {
            return;
        }

        for (int i = 0; i < result.size(); i++) {
            addAvatarDanmaku("" + result.get(i).text, result.get(i).avatar_url, i);
        }
        if (danmakuView != null) {
            danmakuView.postDelayed(() -> {
                if (danmakuView != null) {
                    danmakuView.start();
                }
            }, 200);
        }
    }

    /**
     * Rounds the screen density to a whole multiplier, rounding up only when the fraction exceeds
     * 0.5, and scales the avatar to the px_44 by px_45 dimensions times that multiplier. Example:
     * density 2.75 leaves 0.75 and gives 3; density 2.5 leaves exactly 0.5 and stays 2; density
     * 3.0 gives 3.
     */
    private Bitmap scaleAvatar(Bitmap resource) {
        int scale;
        if (getResources().getDisplayMetrics().density % ((int) getResources().getDisplayMetrics().density) > 0.5) {
            scale = (int) getResources().getDisplayMetrics().density + 1;
        } else {
            scale = (int) getResources().getDisplayMetrics().density;
        }

        return Bitmap.createScaledBitmap(resource, getResources().getDimensionPixelSize(R.dimen.px_44) * scale,
                getResources().getDimensionPixelSize(R.dimen.px_45) * scale,
                false);
    }

    /**
     * Creates a scrolling danmaku for one barrage entry, using the default avatar when the URL is
     * empty, and appends it to danmakuList after the circular avatar has loaded. A load or build
     * error is logged and that entry never reaches the queue.
     */
    private void addAvatarDanmaku(final String text, final String avatarUrl, final int addFlag) {
        // 规定参数
        final BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);

        String avatarUrld = TextUtils.isEmpty(avatarUrl) ? "http://img.avatar-cdn.example/misc/5faa8038b827730a883ec667006a006a.png" : avatarUrl;
        Glide.with(getAttachActivity()).load(avatarUrld).asBitmap()
                .transform(new GlideCircleTransform(getAttachActivity())).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                try {

                    resource = scaleAvatar(resource);

                    final SpannableStringBuilder spannable = buildAvatarSpan(resource, text);

                    danmaku.text = spannable;
                    danmaju();

                } catch (Exception e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/GroundVideoFragment$12");
                }

            }

            // Sets padding, size and white text; only the entry with addFlag 0 gets its own time,
            // 2500 ms after the view's current time, and priority 1, while later entries receive
            // their time from danmakuShown when released.
            private void danmaju() {

                danmaku.padding = 5;
                danmaku.textSize = getActivity().getResources().getDimensionPixelSize(R.dimen.px_28);
                if (addFlag == 0) {
                    danmaku.setTime(danmakuView.getCurrentTime() + 2500);
                    danmaku.priority = 1;
                } else {
                    danmaku.priority = 0;
                }
                danmaku.textColor = Color.parseColor("#FFFFFF");
                danmakuList.add(danmaku);
            }
        });
    }

    /**
     * Starts the text with s as a placeholder and covers exactly those characters with the avatar
     * ImageSpan, so the drawn line is the avatar, a space, s and trailing padding spaces. Example:
     * s "Hi" yields "Hi Hi" followed by spaces, with the first "Hi" drawn as the image.
     */
    private SpannableStringBuilder buildAvatarSpan(Bitmap resource, String s) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(s);
        ImageSpan span = new ImageSpan(resource);
        spannable.append(" " + s + "           ");
        spannable.setSpan(span, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /*给播放界面传入事件*/
    public void dispatchTouch(MotionEvent ev) {
        // Lets the host forward touch events into the player container, whose gesture listener
        // below turns them into flings and taps.
        videoPlayerLayout.dispatchTouchEvent(ev);
    }

    /**
     * Gesture handling for the player area, installed on the container in bindViews.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Horizontal checks come first, so a diagonal fling with more than 50 px of sideways
            // travel counts as left or right even if it also moves down; any non-zero velocity is
            // enough. A right fling finishes only a GroundPlayerActivity host, and every fling is
            // reported as consumed.
            if (e1.getX() - e2.getX() > 50 && Math.abs(velocityX) > 0) {//向左滑动
                onUserCardClick();
            } else if (e2.getX() - e1.getX() > 50 && Math.abs(velocityX) > 0) {//向右滑动
                if (getActivity() instanceof GroundPlayerActivity) {
                    getActivity().finish();
                }
            } else if (e2.getY() - e1.getY() > 50 && Math.abs(velocityY) > 0) {//向下滑动
                onUserCardClick();
                Log.d("TAGFBBBB", "onFling: downdowndown ");
            }
            return true;
        }

        // Under GroundPlayerActivity the tap goes first to the host's info display and toggles
        // playback only when that returns false; under any other host it always toggles.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (getActivity() instanceof GroundPlayerActivity) {
                if (!((GroundPlayerActivity) getActivity()).displayCurrentInfo()) {
                    togglePlay();
                }
            } else {
                togglePlay();
            }

            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        // Double-tap events are reported as consumed and start no action.
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }
    };
}
