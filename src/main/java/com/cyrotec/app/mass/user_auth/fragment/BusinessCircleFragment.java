package com.cyrotec.app.mass.user_auth.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.YMTApp;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.activity.BusinessCircleCommentMsgListActivity;
import com.cyrotec.app.mass.user_auth.activity.BusinessCircleSearchActivity;
import com.cyrotec.app.mass.user_auth.activity.SelectDynamicClassifyActivity;
import com.cyrotec.app.mass.user_auth.activity.UserPublishDynamicActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.mass.user_auth.view.BCommentInputView;
import com.cyrotec.app.mass.user_auth.view.BusinessShareDialog;
import com.cyrotec.app.mass.user_auth.view.ChannelNewTadView;
import com.cyrotec.app.mass.user_auth.view.UnlikeOptionDialog;
import com.cyrotec.app.mass.user_auth.viewEntity.UnlikeEntity;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.YmtHoldedFragment;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.entity.ChannelTadItem;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.SavedPicPath;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.view.AutofitTextView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.util.StatServiceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@PageName(value = "首页-生意圈|首页tab-生意圈")
@PageID(value = "sub_business_circle")
public class BusinessCircleFragment extends YmtHoldedFragment implements View.OnClickListener {
    protected static final int loginRequestCode = 1215;

    public static final String refreshRedAction = "com.cyrotec.app.mass.ymt_main_REFRESH_RED";
    public static final String refreshChannelRedAction = "com.cyrotec.app.mass.ymt_main_REFRESH_CHANNEL_RED";
    public static final String cancelRedAction = "com.cyrotec.app.mass.ymt_main_CANCEL_RED";
    public static final String publishSuccessAction = "com.cyrotec.app.mass.ymt_main_PUBLISH_SUCCESS";
    public static final String getDynamicChannelAction = "com.cyrotec.app.mass.ymt_main_GET_DYNAMIC_CHANNEL";

    public static int publishRequestCode = 11;
    private static final int floatingState = 1;
    private static final int headerState = 2;
    public static int flagNone = 0;
    public static int flagDefault = 1;
    private static UnlikeOptionDialog unlikeOptionDialog;

    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart channelLoopErrorJoinPoint;
    private static JoinPoint.StaticPart channelErrorJoinPoint;
    private static JoinPoint.StaticPart addFragmentErrorJoinPoint;
    private static JoinPoint.StaticPart makeDataJoinPoint;
    private static JoinPoint.StaticPart visibleHintErrorJoinPoint;
    private static JoinPoint.StaticPart setUserVisibleHintJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    int unreadCommentState;//0:不显示新消息Header；1:浮动显示新消息Header；2:添加到头部显示新消息Header
    int unreadCommentNum;
    private FragmentManager childFragmentManager;
    private boolean isLoggedIn;//默认未登录
    private LinearLayout channelContainer;
    private TextView goToLoginText;
    private TextView loginHintText;
    TextView moreChannelText;
    private TextView floatingUnreadText;
    private RelativeLayout businessCircleLayout;
    public ImageView publishButton;
    public ImageView collectButton;
    public ImageView topActionButton;
    private RelativeLayout goToLoginLayout;
    List<ChannelTadItem> channelTadItems;
    private FrameLayout frameContainer;
    private DynamicSuperFragment currentChannelFragment;
    int selectedChannelIndex = 0;
    PopupWindow moreChannelPopup;
    private View moreChannelView;
    private boolean pendingPublish = false;
    private boolean publishButtonVisible = true;//发布按钮是否显示
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
    private String todayDate = dateFormat.format(System.currentTimeMillis());
    private String defaultChannelName;
    private BCommentInputView commentInputView;
    RelativeLayout channelLayout;
    HorizontalScrollView channelScrollView;
    private View topActionView;
    List<ChannelNewTadView> channelViews = new ArrayList<>();
    private boolean isInitializing = false;
    private FirstNameImageView avatarImage;
    private LinearLayout searchLayout;
    private UnBinder rxUnbinder;
    boolean canRefresh = true;
    private int screenHeight = 0;    //窗口高度
    private int thirdScreenHeight = 0;//窗口1/3
    private View unreadHeaderView;
    private LogoutReceiver logoutReceiver;
    private BusinessShareDialog shareDialog;
    boolean isRequestingChannels;
    List<UnlikeEntity> unlikeEntities;
    PopupWindow topActionPopup;

    private static void initJoinPoints() {
        Factory factory = new Factory("BusinessCircleFragment.java", BusinessCircleFragment.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment", "android.os.Bundle", "bundle", "", "void"), 183);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment", "", "", "", "void"), 191);
        channelLoopErrorJoinPoint = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment", "java.lang.Exception", "<missing>"), 385);
        channelErrorJoinPoint = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment", "java.lang.Exception", "<missing>"), 385);
        addFragmentErrorJoinPoint = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment", "java.lang.Exception", "<missing>"), 526);
        makeDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "makeData", "com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment", "", "", "", "void"), 633);
        visibleHintErrorJoinPoint = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment", "java.lang.Exception", "<missing>"), 658);
        setUserVisibleHintJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUserVisibleHint", "com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment", "boolean", "b", "", "void"), 648);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment", "android.view.View", "v", "", "void"), 664);
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static final void onCreateAdvice(BusinessCircleFragment businessCircleFragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        businessCircleFragment.superOnCreate(savedInstanceState);
        businessCircleFragment.setPageId("sub_business_circle");
        businessCircleFragment.channelTadItems = UserAuthPrefrences.getSharedInstance().getBusinessCircleTad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventHandler.getInstance().aroundExecution(new BusinessCircleFragment$AjcClosure1(new Object[]{this, savedInstanceState, Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState)}).linkClosureAndJoinPoint(69648));
    }

    private void superOnResume() {
        super.onResume();
    }

    static final void onResumeAdvice(BusinessCircleFragment businessCircleFragment, JoinPoint joinPoint) {
        businessCircleFragment.superOnResume();
        businessCircleFragment.rxUnbinder = RxEvents.getInstance().binding(businessCircleFragment);
        businessCircleFragment.refreshChannelState();
        businessCircleFragment.getDynamicChannel(false);
    }

    @Override
    public void onResume() {
        EventHandler.getInstance().aroundExecution(new BusinessCircleFragment$AjcClosure3(new Object[]{this, Factory.makeJP(onResumeJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rxUnbinder != null && !rxUnbinder.isUnbind()) {
            rxUnbinder.unbind();
            rxUnbinder = null;
        }
    }

    public String getCircleTitle() {
        return "生意圈";
    }

    @Override
    public void setDefaultShowPageName(String aa) {
        super.setDefaultShowPageName(aa);
        defaultChannelName = aa;
        if (currentChannelFragment != null && !TextUtils.isEmpty(defaultChannelName)) {
            goToChannel(defaultChannelName);
        }
    }

    public void initView(View view) {
        businessCircleLayout = (RelativeLayout) view.findViewById(R.id.rl_business_circle);
        channelContainer = (LinearLayout) view.findViewById(R.id.rg_business_circle);
        loginHintText = (TextView) view.findViewById(R.id.tv_hint_go_to_login);
        loginHintText.setText(Html.fromHtml("您还没有登录，下方展示的是热门动态<br>登录后，就可以看到朋友的生意动态了"));
        goToLoginText = (TextView) view.findViewById(R.id.tv_go_to_login);
        goToLoginText.setOnClickListener(this);
        publishButton = (ImageView) view.findViewById(R.id.iv_publish_dynamic);
        publishButton.setOnClickListener(this);
        publishButton.setVisibility(View.GONE);
        view.findViewById(R.id.iv_publish_video).setOnClickListener(this);
        goToLoginLayout = (RelativeLayout) view.findViewById(R.id.rl_go_to_login);
        floatingUnreadText = (TextView) view.findViewById(R.id.tv_floating_unread_comment_num);
        floatingUnreadText.setOnClickListener(this);
        commentInputView = (BCommentInputView) view.findViewById(R.id.view_input_comment);
        commentInputView.setShowPraise(false);

        Activity activity = PluginApp.getInstance().getCurrentActivity();
        if (activity != null) {
            screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        }
        thirdScreenHeight = screenHeight / 3;
        childFragmentManager = getChildFragmentManager();
        moreChannelText = (TextView) view.findViewById(R.id.tv_more_channel);
        moreChannelText.setOnClickListener(this);
        channelLayout = (RelativeLayout) view.findViewById(R.id.rl_channel);
        channelScrollView = (HorizontalScrollView) view.findViewById(R.id.hs_business_circle);

        if (channelTadItems != null && channelTadItems.size() > 0) {
            initMoreChannelPopup();
            addChannelTabs();
        }
        topActionButton = (ImageView) view.findViewById(R.id.iv_business_top_action);
        topActionButton.setOnClickListener(this);
        avatarImage = (FirstNameImageView) view.findViewById(R.id.iv_business_circle_avatar);
        avatarImage.setOnClickListener(this);
        searchLayout = (LinearLayout) view.findViewById(R.id.ll_top_search);
        searchLayout.setOnClickListener(this);
        logoutReceiver = new LogoutReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("logout");
        filter.addAction("login");
        filter.addAction(publishSuccessAction);
        LocalBroadcastManager.getInstance(getAttachActivity()).registerReceiver(logoutReceiver, filter);
        initTopActionPopup();
    }

    final void initMoreChannelPopup() {
        if (channelTadItems == null || channelTadItems.size() == 0) {
            return;
        }
        moreChannelView = View.inflate(getAttachActivity(), R.layout.pop_more_channel_layout, null);
        FlowLayout movieLayout = (FlowLayout) moreChannelView.findViewById(R.id.pop_channel);
        int paddingSize = getAttachActivity().getResources().getDimensionPixelSize(R.dimen.px_23);
        int horizontalSpacing = getAttachActivity().getResources().getDimensionPixelSize(R.dimen.px_16);
        int maxTextSize = getAttachActivity().getResources().getDimensionPixelSize(R.dimen.px_28);
        int itemWidth = (DisplayUtil.getScreenWidth() - paddingSize * 2 - horizontalSpacing * 4) / 5;
        int itemHeight = getAttachActivity().getResources().getDimensionPixelSize(R.dimen.px_68);
        movieLayout.setHorizontalSpacing(horizontalSpacing);
        for (int i = 0; i < channelTadItems.size(); i++) {
            final ChannelTadItem entity = channelTadItems.get(i);
            // only folded channels go into the popup
            if (entity.is_fold == 0) {
                continue;
            }
            AutofitTextView autofitTextView = new AutofitTextView(getAttachActivity());
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            autofitTextView.setTextColor(0xFF666666);
            autofitTextView.setGravity(Gravity.CENTER);
            autofitTextView.setBackgroundResource(R.drawable.bg_border_solid_fcfcfc_stroke_cfcfcf);
            autofitTextView.setLayoutParams(itemParams);
            autofitTextView.setPadding(horizontalSpacing, 0, horizontalSpacing, 0);
            autofitTextView.setLines(1);
            autofitTextView.setMaxTextSize(DisplayUtil.pxToSp(maxTextSize));
            autofitTextView.setText(entity.name);
            autofitTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToChannel(entity.source_name);
                }
            });
            movieLayout.addView(autofitTextView);
        }
        moreChannelPopup = new PopupWindow(moreChannelView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        moreChannelPopup.setAnimationStyle(R.style.more_popwindow_anim_style);
        moreChannelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = getAttachActivity().getResources().getDrawable(R.drawable.icon_more_down);
                moreChannelText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        });
        moreChannelPopup.setFocusable(false);
        moreChannelView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    moreChannelPopup.dismiss();
                }
                return true;
            }
        });
    }

    final void addChannelTabs() {
        try {
            for (int i = 0; i < channelTadItems.size(); i++) {
                final ChannelTadItem entity = channelTadItems.get(i);
                final int position = i;
                ChannelNewTadView channelTadView = new ChannelNewTadView(getAttachActivity());
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                if (i == channelTadItems.size() - 1) {
                    itemParams.setMargins(0, 0, getAttachActivity().getResources().getDimensionPixelSize(R.dimen.px_50), 0);
                }
                channelTadView.setLayoutParams(itemParams);
                channelTadView.setChannelTitle(entity.name);
                channelTadView.setTag(entity.source_name);
                channelTadView.isShowUnreadRed(entity.has_new > 0);
                if (TextUtils.isEmpty(defaultChannelName)) {
                    if (entity.is_default == 1) {
                        selectedChannelIndex = i;
                        channelTadView.isSelect(true);
                    } else {
                        channelTadView.isSelect(false);
                    }
                } else {
                    if (!TextUtils.isEmpty(entity.source_name) && entity.source_name.equals(defaultChannelName)) {
                        selectedChannelIndex = i;
                        channelTadView.isSelect(true);
                    } else {
                        channelTadView.isSelect(false);
                    }
                }

                channelTadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        StatServiceUtil.trackEvent("business_channel_click", "function", entity.source_name);

                        for (int j = 0; j < channelViews.size(); j++) {
                            if (v == channelViews.get(j)) {
                                channelViews.get(j).isSelect(true);
                            } else {
                                channelViews.get(j).isSelect(false);
                            }
                        }
                        Drawable drawable = getAttachActivity().getResources().getDrawable(R.drawable.icon_more_down);
                        moreChannelText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        selectedChannelIndex = position;
                        if (moreChannelPopup != null && moreChannelPopup.isShowing()) {
                            moreChannelPopup.dismiss();
                        }

                        if (PluginApp.getInstance().getCurrentActivity() != null && PluginApp.getInstance().getCurrentActivity() instanceof YmtPluginActivity) {
                            ((YmtPluginActivity) PluginApp.getInstance().getCurrentActivity()).hideImm();
                        }
                        setUnreadCommentNumFloating(false, null);
                        switchChannelFragment(position);
                        if (publishButtonVisible) {
                            publishButton.setVisibility(View.VISIBLE);
                        }
                        goToLoginLayout.setVisibility(View.GONE);
                        if (!isLoggedIn && UserAuthActivity.FRIEND_CHANNEL.equals(channelTadItems.get(selectedChannelIndex).source_name)) {
                            goToLoginLayout.setVisibility(View.VISIBLE);
                            avatarImage.setImageResource(R.drawable.avatar_img);
                        }
                        if (isLoggedIn) {
                            goToLoginLayout.setVisibility(View.GONE);
                            refreshAvatar();
                        } else {
                            avatarImage.setImageResource(R.drawable.avatar_img);
                        }
                    }
                });

                channelContainer.addView(channelTadView);
                channelViews.add(channelTadView);

            }
            channelLayout.setVisibility(View.VISIBLE);
            if (channelScrollView == null || channelViews == null) {
                return;
            }
            if (channelViews.get(selectedChannelIndex) == null) {
                return;
            }
        } catch (Exception e) {
            EventHandler.getInstance().onExceptionCaught(Factory.makeJP(channelLoopErrorJoinPoint, this, null, e));
            EventHandler.getInstance().onExceptionCaught(Factory.makeJP(channelErrorJoinPoint, this, null, e));
            return;
        }
        try {
            channelScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    channelScrollView.scrollTo(channelViews.get(selectedChannelIndex).getLeft() - DisplayUtil.getScreenWidth() / 2 + channelViews.get(selectedChannelIndex).getWidth() / 2, 0);
                }
            }, 500);
        } catch (Exception e) {
            EventHandler.getInstance().onExceptionCaught(Factory.makeJP(channelErrorJoinPoint, this, null, e));
        }
    }

    final void refreshChannelState() {
        if (!(canRefresh && channelTadItems != null && channelTadItems.size() != 0)) {
            return;
        }
        if (!isInitializing) {
            isInitializing = true;
        }
        switchChannelFragment(selectedChannelIndex);
        isLoggedIn = PhoneNumberManager.getInstance().isLogin();
        goToLoginLayout.setVisibility(View.GONE);
        if (!isLoggedIn && UserAuthActivity.FRIEND_CHANNEL.equals(channelTadItems.get(selectedChannelIndex).source_name)) {
            goToLoginLayout.setVisibility(View.VISIBLE);
            avatarImage.setImageResource(R.drawable.avatar_img);
        }
        if (isLoggedIn) {
            goToLoginLayout.setVisibility(View.GONE);
            refreshAvatar();
        } else {
            avatarImage.setImageResource(R.drawable.avatar_img);
        }

        // the "more channel" popup is shown automatically for the first three visits
        int newTip = UserAuthPrefrences.getSharedInstance().getMoreChannelTipCount();
        if (newTip < 3) {
            if (moreChannelPopup != null && !moreChannelPopup.isShowing()) {
                Drawable drawable = getAttachActivity().getResources().getDrawable(R.drawable.icon_more_up);
                moreChannelText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moreChannelPopup.showAsDropDown(channelLayout);
                    }
                }, 1000);
            }
            UserAuthPrefrences.getSharedInstance().setMoreChannelTipCount(++newTip);
        }

        isInitializing = false;
    }

    public BCommentInputView getBottomInputView() {
        return commentInputView;
    }

    @Receive(tag = "jump_dynamic_channel")
    public void goToChannel(String channelName) {
        if (channelTadItems == null || channelTadItems.size() == 0 || TextUtils.isEmpty(channelName)) {
            return;
        }
        int index = 0;
        for (int i = 0; i < channelTadItems.size(); i++) {
            if (channelName.equals(channelTadItems.get(i).source_name)) {
                index = i;
                break;
            }
        }
        if (selectedChannelIndex != index) {
            selectedChannelIndex = index;
            StatServiceUtil.trackEvent("business_channel_click", "function", channelTadItems.get(selectedChannelIndex).source_name);
            switchChannelFragment(index);
            if (YMTApp.getApp().getCurrentActivity() != null && YMTApp.getApp().getCurrentActivity() instanceof YmtPluginActivity) {
                ((YmtPluginActivity) YMTApp.getApp().getCurrentActivity()).hideImm();
            }

            if (publishButtonVisible) {
                publishButton.setVisibility(View.VISIBLE);
            }
            goToLoginLayout.setVisibility(View.GONE);
            if (!isLoggedIn && UserAuthActivity.FRIEND_CHANNEL.equals(channelTadItems.get(selectedChannelIndex).source_name)) {
                goToLoginLayout.setVisibility(View.VISIBLE);
                avatarImage.setImageResource(R.drawable.avatar_img);
            }
            if (isLoggedIn) {
                goToLoginLayout.setVisibility(View.GONE);
                refreshAvatar();
            } else {
                avatarImage.setImageResource(R.drawable.avatar_img);
            }
        }
        if (moreChannelPopup != null && moreChannelPopup.isShowing()) {
            moreChannelPopup.dismiss();
        }

        if (channelViews.get(index) == null) {
            return;
        }

        channelScrollView.scrollTo(channelViews.get(index).getLeft() - DisplayUtil.getScreenWidth() / 2 + channelViews.get(index).getWidth() / 2, 0);
    }

    private void switchChannelFragment(int position) {
        try {
            YmtPluginActivity ymtPluginActivity = (YmtPluginActivity) getAttachActivity();
            if (ymtPluginActivity == null || ymtPluginActivity.isFinishing()) {
                return;
            }

            for (int i = 0; i < channelViews.size(); i++) {
                if (i == position) {
                    channelViews.get(i).isSelect(true);
                } else {
                    channelViews.get(i).isSelect(false);
                }
            }

            ChannelTadItem channelTadItem = channelTadItems.get(position);

            if (currentChannelFragment != null) {
                childFragmentManager.beginTransaction().hide(currentChannelFragment).commitNowAllowingStateLoss();
                childFragmentManager.beginTransaction().remove(currentChannelFragment);
                currentChannelFragment.setUserVisibleHint(false);
                currentChannelFragment = null;
            }

            if (channelTadItem.load_type == 0) {
                currentChannelFragment = new DynamicListFragment();
            } else if (channelTadItem.load_type == 1) {
                currentChannelFragment = new DynamicDBCacheFragment();
            } else if (channelTadItem.load_type == 2) {
                currentChannelFragment = new DynamicListNewFragment();
            } else if (channelTadItem.load_type == 3) {
                currentChannelFragment = new DynamicDBCacheFragment();
            } else {
                currentChannelFragment = new DynamicListNewFragment();
            }
            currentChannelFragment.setSourceName(channelTadItem.source_name);
            currentChannelFragment.setBusinessCircleFragment(this);
            Bundle bundle = DynamicSuperFragment.getBundle(channelTadItem.source_name, channelTadItem.url);
            currentChannelFragment.setArguments(bundle);
            childFragmentManager.beginTransaction().add(R.id.rl_frgment, currentChannelFragment, channelTadItem.source_name).commitNowAllowingStateLoss();
            currentChannelFragment.setUserVisibleHint(true);

            publishButton.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            EventHandler.getInstance().onExceptionCaught(Factory.makeJP(addFragmentErrorJoinPoint, this, null, e));
        }
    }

    private void onUnreadCommentClick(int id) {
        if (id == R.id.tv_floating_unread_comment_num) {
            StatServiceUtil.trackEvent("new_message_box", "position", "floating");
        } else if (id == R.id.tv_unread_comment_num) {
            StatServiceUtil.trackEvent("new_message_box", "position", "list_header");
        }
        startActivity(BusinessCircleCommentMsgListActivity.getIntent2me(true));
        floatingUnreadText.postDelayed(new BusinessCircleFragment$7(this), 500);
    }

    /**
     * @param num 为null即不更新
     */
    public void setUnreadCommentNumFloating(boolean visible, Integer num) {
        boolean changed;
        if (num != null && num >= 0) {
            changed = unreadCommentNum != num;
            unreadCommentNum = num;
        } else {
            num = unreadCommentNum;
            changed = false;
        }
        if (!visible || unreadCommentState != floatingState || changed) {
            removeUnreadHeader();
            if (num > 0 && visible) {
                if (unreadCommentState != floatingState) {
                    int offset = getAttachActivity().getResources().getDimensionPixelOffset(R.dimen.px_24);
                    TranslateAnimation showAction = new TranslateAnimation(0, 0, -offset, 0);
                    showAction.setInterpolator(AnimationUtils.loadInterpolator(getAttachActivity(), android.R.anim.decelerate_interpolator));
                    showAction.setDuration(300);
                    floatingUnreadText.setAnimation(showAction);
                    showAction.startNow();
                }
                unreadCommentState = floatingState;
                floatingUnreadText.setVisibility(View.VISIBLE);
                floatingUnreadText.setText(num + "条新消息");
            } else {
                floatingUnreadText.setVisibility(View.GONE);
            }
        }
    }

    private void showUnreadHeader(Integer num) {
        if (unreadCommentState == floatingState)
            return;
        boolean changed = true;
        if (num == null || num < 0) {
            num = unreadCommentNum;
            changed = false;
        } else {
            if (unreadCommentNum == num)
                changed = false;
            unreadCommentNum = num;
        }
        if (unreadCommentNum > 0) {
            if (unreadHeaderView == null || changed) {
                unreadHeaderView = createUnreadHeader(num);
            }
            if (currentChannelFragment != null)
                currentChannelFragment.addHeaderView(unreadHeaderView);
            unreadCommentState = headerState;
        } else {
            removeUnreadHeader();
        }
    }

    private View createUnreadHeader(int num) {
        if (unreadHeaderView == null) {
            unreadHeaderView = LayoutInflater.from(getAttachActivity()).inflate(R.layout.view_unread_comment_msg_num, null);
        }
        TextView view = (TextView) unreadHeaderView.findViewById(R.id.tv_unread_comment_num);
        view.setText(num + "条新消息");
        view.setOnClickListener(this);
        return unreadHeaderView;
    }

    final void removeUnreadHeader() {
        if (currentChannelFragment != null)
            currentChannelFragment.removeHeaderView(unreadHeaderView);
    }

    static final void makeDataAdvice(BusinessCircleFragment businessCircleFragment, JoinPoint joinPoint) {
    }

    public void makeData() {
        EventHandler.getInstance().aroundExecution(new BusinessCircleFragment$AjcClosure5(new Object[]{this, Factory.makeJP(makeDataJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
    }

    public int getLayoutId() {
        return R.layout.fragment_business_dynamic_channel_layout;
    }

    public String getModuleId() {
        return "com.cyrotec.app.mass.user_auth";
    }

    private void superSetUserVisibleHint(boolean b) {
        super.setUserVisibleHint(b);
    }

    static final void setUserVisibleHintAdvice(BusinessCircleFragment businessCircleFragment, boolean b, JoinPoint joinPoint) {
        businessCircleFragment.superSetUserVisibleHint(b);
        if (!b) {
            try {
                if (businessCircleFragment.moreChannelPopup != null && businessCircleFragment.moreChannelPopup.isShowing()) {
                    businessCircleFragment.moreChannelPopup.dismiss();
                }
            } catch (Exception e) {
                EventHandler.getInstance().onExceptionCaught(Factory.makeJP(visibleHintErrorJoinPoint, businessCircleFragment, (Object) null, (Throwable) e));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean b) {
        EventHandler.getInstance().aroundExecution(new BusinessCircleFragment$AjcClosure7(new Object[]{this, Conversions.booleanObject(b), Factory.makeJP(setUserVisibleHintJoinPoint, (Object) this, (Object) this, Conversions.booleanObject(b))}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(BusinessCircleFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_go_to_login:
                StatServiceUtil.trackEvent("circle_go_login", "click", "type_top", null, null);
                PhoneNumberManager.getInstance().goLogin("", fragment.getAttachActivity(), fragment.isLoggedIn);
                break;
            case R.id.tv_floating_unread_comment_num:
            case R.id.tv_unread_comment_num:
                fragment.onUnreadCommentClick(id);
                break;
            case R.id.iv_publish_dynamic:
                if (null != fragment.channelTadItems && !TextUtils.isEmpty(fragment.channelTadItems.get(fragment.selectedChannelIndex).source_name)) {
                    StatServiceUtil.trackEvent("click_go_publish_dynamic", "function", fragment.channelTadItems.get(fragment.selectedChannelIndex).source_name);
                }
                fragment.startActivityForResult(SelectDynamicClassifyActivity.getIntent2Me(), publishRequestCode);
                break;
            case R.id.iv_publish_video:
                StatServiceUtil.trackEvent("circle_go_publish_video", "", "", null, null);
                fragment.startActivityForResult(UserPublishDynamicActivity.getIntent2Me(1, UserPublishDynamicActivity.PUBLISH_VIDEO), publishRequestCode);
                break;
            case R.id.iv_business_circle_avatar:
                StatServiceUtil.trackEvent("circle_go_mine", "", "", null, null);
                if (fragment.isLoggedIn) {
                    PluginWorkHelper.goUserDynamic(UserInfoManager.getInstance().getCustomerId());
                    UserAuthPrefrences.getSharedInstance().setDynamicListRed(false);
                } else {
                    PhoneNumberManager.getInstance().goLogin("", PluginApp.getInstance(), fragment.isLoggedIn);
                }
                break;
            case R.id.tv_more_channel:
                StatServiceUtil.trackEvent("click_more_channel", "", "");
                if (fragment.moreChannelPopup != null && !fragment.moreChannelPopup.isShowing()) {
                    Drawable drawable = fragment.getAttachActivity().getResources().getDrawable(R.drawable.icon_more_up);
                    fragment.moreChannelText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    fragment.moreChannelPopup.showAsDropDown(fragment.channelLayout);
                } else {
                    if (fragment.moreChannelPopup != null && fragment.moreChannelPopup.isShowing()) {
                        fragment.moreChannelPopup.dismiss();
                    }
                }
                break;
            case R.id.ll_top_search:
                StatServiceUtil.trackEvent("business_circle_search", "function", "click_search");
                fragment.startActivity(BusinessCircleSearchActivity.getIntent2Me());
                break;
            case R.id.iv_business_top_action:
                StatServiceUtil.trackEvent("business_circle_search", "function", "click_search");
                if (fragment.topActionPopup != null) {
                    if (!fragment.topActionPopup.isShowing()) {
                        fragment.topActionPopup.showAsDropDown(fragment.topActionButton);
                    } else {
                        fragment.topActionPopup.dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    static final void onClickHandlerAdvice(BusinessCircleFragment businessCircleFragment, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickExecution(new BusinessCircleFragment$AjcClosure9(new Object[]{businessCircleFragment, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            EventHandler.getInstance().aroundClick(new BusinessCircleFragment$AjcClosure11(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Receive(tag = getDynamicChannelAction)
    public void getDynamicChannel(final Boolean isInColda) {
        if (isRequestingChannels) {
            return;
        }
        isRequestingChannels = true;
        api.fetch(new UserInfoApi.DynamicChannelRequest(), new BusinessCircleFragment$11(this, isInColda));
    }

    void updateChannelUnreadRed(List<ChannelTadItem> channelTadItems, Boolean isInColda) {
        if (channelTadItems == null || channelTadItems.size() == 0 || channelViews == null || channelViews.size() == 0) {
            return;
        }
        if (channelTadItems.get(selectedChannelIndex).has_new > 0) {
            channelViews.get(selectedChannelIndex).isShowUnreadRed(true);
            if (currentChannelFragment != null && isInColda) {
                currentChannelFragment.setUserVisibleHint(true);
                currentChannelFragment.setAdapterInit(false);
            }
        }
        for (int i = 0; i < channelViews.size(); i++) {
            if (selectedChannelIndex != i) {
                channelViews.get(i).isShowUnreadRed(channelTadItems.get(i).has_new > 0);
            }
        }
    }

    @Receive(tag = cancelRedAction)
    public void cancelChannelRed(String tag) {
        if (TextUtils.isEmpty(tag) || channelViews == null || channelViews.size() == 0) {
            return;
        }
        for (int i = 0; i < channelViews.size(); i++) {
            if (tag.equals((String) channelViews.get(i).getTag())) {
                channelViews.get(i).isShowUnreadRed(false);
                break;
            }
        }

    }

    public void setFragmentAdapterInit(boolean isRefreshData) {
        if (currentChannelFragment != null) {
            currentChannelFragment.setAdapterInit(isRefreshData);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            pendingPublish = false;
            return;
        }

        if (requestCode == loginRequestCode) {
            isLoggedIn = PhoneNumberManager.getInstance().isLogin();
            if (isLoggedIn) {
                goToLoginLayout.setVisibility(View.GONE);
                refreshAvatar();

                if (currentChannelFragment != null) {
                    currentChannelFragment.setUserVisibleHint(true);
                    currentChannelFragment.setAdapterInit(false);
                }
                if (pendingPublish) {
                    startActivityForResult(UserPublishDynamicActivity.getIntent2Me(9), publishRequestCode);
                    pendingPublish = false;
                }
            } else {
                goToLoginLayout.setVisibility(View.VISIBLE);
                avatarImage.setImageResource(R.drawable.avatar_img);
            }

        }
    }

    public List<String> initSharePic() {
        List<String> picPathList = SavedPicPath.getInstance().getPicPathList();
        if (picPathList != null && picPathList.size() > 8) {
            return picPathList.subList(0, 8);
        }
        return picPathList;
    }

    /**
     * 隐藏发布按钮
     */
    public void hideButton() {
        if (publishButton != null && publishButton.getVisibility() == View.VISIBLE) {
            TranslateAnimation hideAction = new TranslateAnimation(0, 0, 0, 200);
            hideAction.setDuration(300);
            publishButton.setAnimation(hideAction);
            hideAction.startNow();
            publishButton.setVisibility(View.GONE);
            publishButtonVisible = false;
        }
    }

    public void hideMoreChannelPopu() {
        if (moreChannelPopup != null && moreChannelPopup.isShowing()) {
            moreChannelPopup.dismiss();
        }
        if (topActionPopup != null && topActionPopup.isShowing()) {
            topActionPopup.dismiss();
        }
    }

    /**
     * 显示发布按钮
     */
    public void showButton() {
        if (publishButton != null && publishButton.getVisibility() == View.GONE) {
            TranslateAnimation hideAction = new TranslateAnimation(0, 0, 200, 0);
            hideAction.setDuration(300);
            publishButton.setAnimation(hideAction);
            hideAction.startNow();
            publishButton.setVisibility(View.VISIBLE);
            publishButtonVisible = true;
        }
    }

    public void initPublishButton(final PublishActionEntity publishButtonEntity) {
        if (publishButtonEntity == null || TextUtils.isEmpty(publishButtonEntity.action_url)) {
            publishButton.setImageResource(R.drawable.icon_publish_dynamic_button);
            publishButton.setOnClickListener(new BusinessCircleFragment$8(this));
        } else {
            if (!TextUtils.isEmpty(publishButtonEntity.icon)) {
                ImageLoader.getInstance().displayImage(publishButtonEntity.icon, publishButton);
            }
            if (!TextUtils.isEmpty(publishButtonEntity.action_url)) {
                publishButton.setOnClickListener(new BusinessCircleFragment$9(this, publishButtonEntity));
            }
        }
    }

    public void initUnlikeDialog() {
        if (!canRefresh) {
            return;
        }
        api.fetch(new UserInfoApi.getUnlikeOptionRequest(), new APICallback<UserInfoApi.getUnlikeOptionResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.getUnlikeOptionResponse getUnlikeOptionResponse) {
                if (getUnlikeOptionResponse != null && getUnlikeOptionResponse.result != null) {
                    unlikeEntities = getUnlikeOptionResponse.result;
                    if (unlikeOptionDialog == null) {
                        unlikeOptionDialog = new UnlikeOptionDialog(PluginApp.getInstance().getCurrentActivity(), unlikeEntities);
                    }
                }
            }
        });
    }

    private void refreshAvatar() {
        String avatar = UserInfoManager.getInstance().getAvatarUrl();
        String firstName = UserInfoManager.getInstance().getNickName();
        if (avatarImage == null) {
            return;
        }
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoadManager.loadAvatar(this, avatar, avatarImage);
        } else if (!TextUtils.isEmpty(firstName)) {
            avatarImage.setFirstName(firstName);
        }
        avatarImage.setVisibility(View.VISIBLE);
    }

    private void initTopActionPopup() {
        List<QuickBuyEntity> topActionList = UserAuthPrefrences.getSharedInstance().getBusinessCircleTopAction();
        if (topActionList == null || topActionList.size() == 0) {
            return;
        }
        topActionView = View.inflate(PluginApp.getInstance(), R.layout.view_dynamic_pop_top_action, null);
        topActionPopup = new PopupWindow(topActionView, getResources().getDimensionPixelSize(R.dimen.px_300), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        topActionPopup.setFocusable(false);
        LinearLayout topActionContainer = (LinearLayout) topActionView.findViewById(R.id.ll_top_action);
        for (int i = 0; i < topActionList.size(); i++) {
            final QuickBuyEntity entity = topActionList.get(i);
            View itemView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.item_dynamic_top_action_layout, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageView topActionIcon = (ImageView) itemView.findViewById(R.id.iv_top_action);
            TextView toActionTitle = (TextView) itemView.findViewById(R.id.tv_top_action);
            View line = itemView.findViewById(R.id.line_top_action);

            if (!TextUtils.isEmpty(entity.icon)) {
                ImageLoader.getInstance().displayImage(entity.icon, topActionIcon);
            }
            if (!TextUtils.isEmpty(entity.btn_text)) {
                toActionTitle.setText(entity.btn_text);
            }
            if (i == topActionList.size() - 1) {
                line.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new BusinessCircleFragment$12(this, entity));
            topActionContainer.addView(itemView);
        }

    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class LogoutReceiver extends BroadcastReceiver {
        private static JoinPoint.StaticPart publishErrorJoinPoint;
        private static JoinPoint.StaticPart publishOuterErrorJoinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("BusinessCircleFragment.java", LogoutReceiver.class);
            publishErrorJoinPoint = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment$LogoutReceiver", "java.lang.Throwable", "<missing>"), 925);
            publishOuterErrorJoinPoint = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.fragment.BusinessCircleFragment$LogoutReceiver", "java.lang.Throwable", "<missing>"), 925);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if ("logout".equals(intent.getAction()) || "login".equals(intent.getAction())) {
                isLoggedIn = PhoneNumberManager.getInstance().isLogin();
                goToLoginLayout.setVisibility(View.GONE);
                if (!isLoggedIn && UserAuthActivity.FRIEND_CHANNEL.equals(channelTadItems.get(selectedChannelIndex).source_name)) {
                    goToLoginLayout.setVisibility(View.VISIBLE);
                    avatarImage.setImageResource(R.drawable.avatar_img);
                }
                if (isLoggedIn) {
                    goToLoginLayout.setVisibility(View.GONE);
                    refreshAvatar();
                } else {
                    avatarImage.setImageResource(R.drawable.avatar_img);
                }
                if (currentChannelFragment != null) {
                    currentChannelFragment.setUserVisibleHint(true);
                    currentChannelFragment.setAdapterInit(false);
                }
            }
            if (publishSuccessAction.equals(intent.getAction())) {
                try {
                    long dynamicId = intent.getLongExtra("dynamic_id", 0);
                    int dialogType = intent.getIntExtra("dialog_type", 0);
                    if ("publish_dynamic".equals(intent.getStringExtra("source"))) {
                        return;
                    }
                    try {
                        QuickBuyEntity quickBuyEntity = (QuickBuyEntity) intent.getSerializableExtra("buy_hot");
                        if (dialogType > 0 && dynamicId > 0 && getAttachActivity() != null && !getAttachActivity().isFinishing()) {
                            String shareUrl = "pages/feed/feed?" + "id=" + dynamicId;
                            shareDialog = new BusinessShareDialog(getAttachActivity(), android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar, dialogType, dynamicId, shareUrl, initSharePic(), quickBuyEntity);
                            shareDialog.show();
                        }
                        if (currentChannelFragment != null) {
                            goToChannel(UserAuthActivity.FRIEND_CHANNEL);
                        }
                    } catch (Throwable throwable) {
                        EventHandler.getInstance().onExceptionCaught(Factory.makeJP(publishErrorJoinPoint, this, null, throwable));
                        throw throwable;
                    }
                } catch (Throwable throwable) {
                    EventHandler.getInstance().onExceptionCaught(Factory.makeJP(publishOuterErrorJoinPoint, this, null, throwable));
                }
            }
        }
    }

}
