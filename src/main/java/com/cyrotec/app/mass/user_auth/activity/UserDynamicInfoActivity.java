/*
 * Shows one customer's list of posted dynamics, with pull-to-refresh and paged load-more, and lets
 * the viewer follow or remark that customer. It also offers a bottom bar that buys promotion of
 * the selected dynamic with tcoin. onCreate reads the intent extras first, because initListViews
 * uses them to choose between self mode (menu and publish button) and other-user mode (follow
 * button). The list rests on shared state: page, loading and dynamicList, which is the same list
 * the adapter shows. The follow state lives in followed, kept in step with the title button
 * through the handler and the phone-book callbacks. A tcoin purchase creates a market order and
 * starts payment. The payment outcome then arrives through the RxEvents binding made in onCreate,
 * which ends the page with RESULT_OK.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.DynamicListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.UserDynamicListEntity;
import com.cyrotec.app.mass.user_auth.view.BusinessShareDialog;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.plugin.common.entity.MerchantSku;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.SavedPicPath;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.EventManagerHelper;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.view.TitleBar;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AutoLoadMoreListView;
import com.cyrotec.app.plugin.common.view.CommonEmptyView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.DateUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 标记一个页面：用户动态信息列表页面，页面ID：page_dynamic_self
 */
@PageID("page_dynamic_self")
@PageName("用户动态信息列表页面")
public class UserDynamicInfoActivity extends UserAuthActivity implements View.OnClickListener, AutoLoadMoreListView.OnLoadMoreListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {
    DynamicListAdapter adapter;
    private TitleBar titleBar;
    private TextView actionButton;
    private Drawable followDrawable;
    private Drawable remarkDrawable;
    private SwipeRefreshLayoutWithHeaderView refreshLayout;
    long customerId;
    String username;
    private AutoLoadMoreListView listView;
    /**
     * The adapter is built on this same list instance, so every change here must be followed by
     * adapter.notifyDataSetChanged().
     */
    private List<UserDynamicListEntity> dynamicList = new ArrayList<>();
    /**
     * Guards against overlapping list requests. It is set before a fetch and cleared when the
     * response is handled or fails, and a load started while it is true is dropped.
     */
    private boolean loading = false;
    /**
     * Zero-based index of the next page to request. It goes up by one after each handled response
     * and is reset to 0 by refresh and by the publish broadcast.
     */
    private int page = 0;
    private int pageSize = 20;
    private static final int REQUEST_REFRESH_CODE = 10;
    Subscription phoneBookSubscription;
    Subscription addPhoneBookSubscription;
    /**
     * Whether the shown customer is in the viewer's phone book. It decides whether the title
     * button opens the remark page or adds a follow.
     */
    boolean followed = false;
    /**
     * Values of msg.what that the handler created in initState switches on.
     */
    private final int modeZero = 0, modeOne = 1, modeTwo = 2, modeThree = 3;
    /**
     * This page's own handler, created in initState. The follow callback posts to it, with what
     * codes 2 and 3 matching modeTwo and modeThree; a result after onDestroy finds it still set.
     */
    private Handler handler;
    private CommonEmptyView emptyView;
    private BusinessShareDialog shareDialog;
    /**
     * True when the shown customer is the logged-in user. It switches the title bar to the menu
     * icon and enables the empty view and the date header entry.
     */
    private boolean isSelf = false;
    /**
     * Set when the intent's "mode" extra is "1". It shows the tip text and is passed to the
     * adapter.
     */
    private boolean isSpecialMode = false;

    private LogoutReceiver publishReceiver;//广播接收器
    /**
     * Local broadcast that triggers a reload of the first page after a dynamic has been published.
     */
    public static final String ACTION_PUBLISH_SUCCESS = "com.cyrotec.app.mass.ymt_main_PUBLISH_SUCCESS";
    /**
     * Request code for the publish page. The reload after publishing comes from
     * ACTION_PUBLISH_SUCCESS, not from onActivityResult, which only checks REQUEST_REFRESH_CODE.
     */
    public static int PUBLISH_REQUEST_CODE = 11;//发布动态
    private UnBinder unBinder;//tcoin购买回调unbinder

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Drops a second click arriving too soon after the first, still closing the
        // instrumentation bracket opened above.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Only the title menu icon, which is visible in self mode only, is handled here.
        if (v.getId() == R.id.iv_title_bar_menu) {
            StatServiceUtil.trackEvent("dynamic_list_go_message", "function","click");
            // Reads the unread comment count and opens the comment message list, passing whether
            // any unread messages exist (count > 0). The delivery is moved to the main thread
            // because it starts an activity.
            UserAuthPrefrences.getSharedInstance().getUnreadCommentMsgNum()
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity$$Lambda$1", "rx");
                    startActivity(BusinessCircleCommentMsgListActivity.getIntent2me(integer > 0));
                }
            });
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Listens for ACTION_PUBLISH_SUCCESS. It restarts paging from page 0 and replaces the list,
     * logging any error instead of letting it escape onReceive.
     */
    private class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && ACTION_PUBLISH_SUCCESS.equals(intent.getAction())) {
                try {
                    page = 0;
                    loadDynamics(0, pageSize, false);
                } catch (Throwable throwable) {
                    LocalLog.log(throwable , "com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity$LogoutReceiver");
                }

            }
        }
    }

    @Override
    public void onCreate(Bundle b) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(b);
        setContentView(R.layout.activity_user_dynamic);
        try {
            // The customer_id extra arrives as a string. Without it, the logged-in user's id is
            // used. If parsing fails, the error is logged and customerId stays 0, so loadDynamics
            // returns at once and queryPhoneBookStatus does nothing.
            if (getIntent().getStringExtra("customer_id") != null) {
                customerId = Long.parseLong(getIntent().getStringExtra("customer_id"));
            } else {
                customerId = UserInfoManager.getInstance().getCustomerId();
            }

        } catch (Exception e) {
            LocalLog.log(e , "com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity");
            e.printStackTrace();
        }
        if ("1".equals(getIntent().getStringExtra("mode"))) {
            isSpecialMode = true;
        }
        // An optional promotion offer. When it is null, the buy bar shows no price and clicking it
        // does nothing.
        quickBuyEntity = (QuickBuyEntity) getIntent().getSerializableExtra("sku");
        // Formats tcoin amounts with at most two decimals and none forced. For example, 1990 / 100
        // shows as "19.9" and 500 / 100 as "5".
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(0);
        initListViews();
        initState();
        // Attaches the generated event binder so payment results reach onBuyResult. The returned
        // UnBinder is released in finish().
        unBinder = RxEvents.getInstance().binding(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /*初始化控件*/
    private void initListViews() {
        refreshLayout = (SwipeRefreshLayoutWithHeaderView) findViewById(R.id.srlwhv_user_dynamic_list_refrensh);
        refreshLayout.setOnRefreshListener(this);
        listView = (AutoLoadMoreListView) findViewById(R.id.lv_user_dynamic_list);
        listView.setFastScrollEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnLoadMoreListener(this);
        followDrawable = getResources().getDrawable(R.drawable.add_to_phone_book_blow);
        remarkDrawable = getResources().getDrawable(R.drawable.add_remark_blow);
        titleBar = (TitleBar) findViewById(R.id.header_title);
        actionButton = titleBar.getActionButton();
        menuView = (ImageView) titleBar.findViewById(R.id.iv_title_bar_menu);
        buyHotView = (TextView) findViewById(R.id.tv_buy_hot);
        bottomLayout = findViewById(R.id.ll_bottom);
        tipText = (TextView) findViewById(R.id.htv);
        if (isSpecialMode) {
            tipText.setVisibility(View.VISIBLE);
        }
        if (quickBuyEntity != null) {
            // The price is a string in hundredths. For example, "1990" parses to 1990.0, divides
            // to 19.9 and is shown as "19.9" before the suffix.
            buyHotView.setText(numberFormat.format(Double.parseDouble(quickBuyEntity.price) / 100d) + "田币上热门");
        }
        bottomLayout.setOnClickListener(new View.OnClickListener() {//购买上热门
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (quickBuyEntity != null) {
                    showProgressDialog();
                    // Creates a market order for the offer, tied to the dynamic currently selected
                    // in the adapter. The progress dialog shown above is dismissed in both
                    // callbacks.
                    api.fetch(new MarketApi.MarketCreateOrderRequest(quickBuyEntity.spu_id, quickBuyEntity.sku_id, quickBuyEntity.promotion_id, quickBuyEntity.price, quickBuyEntity.pay_type, adapter.getSelectedDynamicId()), new APICallback() {
                        @Override
                        public void completedResponse(IAPIRequest request, IAPIResponse response) {
                            handleOrderResponse(request, (MarketApi.MarketCreateOrderResponse) response);
                        }

                        public void handleOrderResponse(IAPIRequest request,
                                                        final MarketApi.MarketCreateOrderResponse response) {
                            dismissProgressDialog();
                            // Payment starts only when there is no status error, a result is
                            // present and it carries an order id. Otherwise the dialog closes with
                            // no message.
                            if (!response.isStatusError() && response.result != null && !TextUtils.isEmpty(response.result.order_id)) {
                                MerchantSku merchantSKU = new MerchantSku();
                                merchantSKU.spu_id = quickBuyEntity.spu_id;
                                merchantSKU.sku_id = quickBuyEntity.sku_id;
                                // The charged price is taken from the created order, not from the
                                // offer, and is narrowed to int.
                                merchantSKU.price = (int) response.result.price;
                                merchantSKU.desc = "一键上热门";
                                merchantSKU.title = quickBuyEntity.desc;
                                merchantSKU.price_type = quickBuyEntity.pay_type;
                                merchantSKU.order_id = response.result.order_id;
                                merchantSKU.merchant_id = response.result.merchant_id;
                                merchantSKU.trans_category = response.result.trans_category;
                                // Starts the tcoin payment. Its outcome returns through the
                                // RxEvents callback event bound in onCreate.
                                EventManagerHelper.doPayWithTcoin(merchantSKU);
                            }
                        }

                        @Override
                        public void failedResponse(int statusCode, String content, Header[] headers) {
                            super.failedResponse(statusCode, content, headers);
                            dismissProgressDialog();
                            ToastUtil.show("下单服务暂不可用,请稍后重试");
                        }
                    });
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Following requires a bound phone number, so the user is sent to SMS verification
                // first and nothing else happens on this click.
                if (!PhoneNumberManager.getInstance().isPhoneBound()) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", UserDynamicInfoActivity.this, false);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (followed) {
                    // Already following: opens the remark and group page. A RESULT_OK return with
                    // REQUEST_REFRESH_CODE re-queries the follow state in onActivityResult.
                    PluginWorkHelper.goRemarkAndGroupPageForResult(getActivity(), customerId, username, false, REQUEST_REFRESH_CODE);
                    StatServiceUtil.trackEvent("dynamic_remark","","","","");
                } else {
                    // Not following: adds the customer to the phone book. The callback releases
                    // the subscription, then posts what 2 (success) or 3 (failure) to the handler
                    // for the button and toast, and records the outcome in followed.
                    addPhoneBookSubscription = PluginWorkHelper.addInPhoneBook(customerId, username, new SimpleEventCallback<Boolean>() {
                        @Override
                        public void onCallback(Boolean followed) {
                            onFollowResult(followed);
                        }

                        public void onFollowResult(Boolean success) {
                            if (addPhoneBookSubscription != null && !addPhoneBookSubscription.isUnsubscribed()) {
                                try {
                                    addPhoneBookSubscription.unsubscribe();
                                    addPhoneBookSubscription = null;
                                } catch (Throwable e) {
                                    LocalLog.log(e , "com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity$2$1");
                                }
                            }
                            Message msg = new Message();
                            if (success) {
                                msg.what = 2;
                                handler.sendMessage(msg);
                                followed = true;
                            } else {
                                msg.what = 3;
                                handler.sendMessage(msg);
                                followed = false;
                            }
                        }
                    },"");

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Viewing one's own dynamics hides the follow button. A customerId left at 0 by a failed
        // parse compares against the logged-in id here.
        if (customerId == UserInfoManager.getInstance().getCustomerId()) {
            actionButton.setVisibility(View.GONE);
            isSelf = true;
        }
        if (isSelf) {
            actionButton.setVisibility(View.GONE);
            menuView.setVisibility(View.VISIBLE);
            menuView.setImageResource(R.drawable.icon_commen_title);
            menuView.setOnClickListener(this);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            menuView.setVisibility(View.GONE);
        }
        emptyView = (CommonEmptyView) findViewById(R.id.empty_view);
        emptyView.setTitle("快快发布您的第一条动态吧");
        emptyView.setButton("发布动态");
        emptyView.setImage(CommonEmptyView.EMPTY_IMAGE_DEFAULT);
        emptyView.setStyle(2);
        emptyView.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity$3");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Opens the publish page for result; the list reloads when ACTION_PUBLISH_SUCCESS
                // is broadcast.
                PluginWorkHelper.jumpForResult("publish_moments?source=publish_dynamic", PUBLISH_REQUEST_CODE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The adapter shares dynamicList and receives the self and special-mode flags, so it can
        // render the date header entry and selection.
        adapter = new DynamicListAdapter(dynamicList, getActivity(), isSelf, "publish_dynamic", isSpecialMode);
        adapter.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        // Tracks vertical drags to slide the buy bar, but only while a dynamic is selected. For
        // example, a press at rawY 600 moved to 540 gives -60, below -50, so the bar hides. A move
        // to 660 gives +60, so it shows. downY is reset to 0 after each trigger, so the next move
        // re-anchors.
        listView.setOnTouchListener(new View.OnTouchListener() {
            float downY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // downY is 0 after a trigger or if no ACTION_DOWN was seen, so the current
                        // position becomes the new anchor.
                        if (downY == 0f) {
                            downY = event.getRawY();
                        }
                        if ((event.getRawY() - downY) < -50) {//隐藏
                            if (!TextUtils.isEmpty(adapter.getSelectedDynamicId())) {
                                hideTcoinByHot();
                                downY = 0;
                            }
                        } else if ((event.getRawY() - downY) > 50) {//显示
                            if (!TextUtils.isEmpty(adapter.getSelectedDynamicId())) {
                                showTcoinByHot();
                                downY = 0;
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the touch to the list, so scrolling still works.
                return false;
            }
        });
        publishReceiver = new LogoutReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PUBLISH_SUCCESS);
        // Registered on the plugin application's LocalBroadcastManager and unregistered in
        // onDestroy.
        LocalBroadcastManager.getInstance(PluginApp.getInstance()).registerReceiver(publishReceiver, filter);
    }


    @Override
    public void finish() {
        super.finish();
        if (unBinder != null && !unBinder.isUnbind()) {
            unBinder.unbind();
        }
    }

    public void onBuyResult(String orderId) {
        // Reports a finished purchase to the caller as RESULT_OK with no data, then closes.
        setResult(RESULT_OK);
        finish();
    }

    /*初始化关注状态*/
    private void initState() {
        // Starts the follow-state query before the handler exists; that query's callback updates
        // the button directly and does not use the handler.
        queryPhoneBookStatus();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Codes 0 and 1 cover unfollow success and failure, and codes 2 and 3 cover
                    // follow success and failure. Each sets the matching button and shows a toast.
                    case modeZero://取消关注
                        showFollowButton();
                        ToastUtil.showMessage("成功取消关注");
                        break;
                    case modeOne:
                        showRemarkButton();
                        ToastUtil.showMessage("取消失败");
                        break;
                    case modeTwo://关注
                        showRemarkButton();
                        ToastUtil.showMessage("关注成功");
                        break;
                    case modeThree:
                        showFollowButton();
                        ToastUtil.showMessage("关注失败");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /*查询关注定状态*/
    private void queryPhoneBookStatus() {
        // Runs only for a positive customer id.
        if (customerId > 0) {
            phoneBookSubscription = PluginWorkHelper.checkInPhoneBook(customerId, new SimpleEventCallback<Boolean>() {
                @Override
                public void onCallback(Boolean isInPhoneBook) {
                    onPhoneBookChecked(isInPhoneBook);
                }

                public void onPhoneBookChecked(Boolean isInPhoneBook) {
                    // The one-shot subscription is released first. A failure there is logged and
                    // does not stop the button update below.
                    try {
                        phoneBookSubscription.unsubscribe();
                        phoneBookSubscription = null;
                    } catch (Throwable e) {
                        LocalLog.log(e , "com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity$6");
                    }
                    followed = isInPhoneBook;
                    if (isInPhoneBook) {
                        showRemarkButton();
                    } else {
                        showFollowButton();
                    }
                }
            });
        }
    }

    /*获取用户动态信息*/
    private void loadDynamics(int page, int pageSize, final boolean append) {
        // With no customer id (0), nothing is requested.
        if (customerId == 0)
            return;
        if (loading) {
            return;
        }
        loading = true;
        // The page and pageSize parameters shadow the fields. handleDynamicResponse then reads and
        // advances the page field itself.
        api.fetch(new UserInfoApi.UserDynamicInfoRequest(customerId, page, pageSize), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                dismissProgressDialog();
                if (request instanceof UserInfoApi.UserDynamicInfoRequest && response != null) {
                    handleDynamicResponse(response, append);
                }
            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                // On failure the spinner stops and loading is cleared, so a later refresh or
                // load-more can retry. page is left unchanged.
                super.failedResponse(statusCode, content, headers);
                dismissProgressDialog();
                refreshLayout.setRefreshing(false);
                loading = false;
            }
        });
    }

    /*处理getUserDynamicInfoResponse*/
    final void handleDynamicResponse(IAPIResponse response, boolean append) {
        UserInfoApi.UserDynamicInfoResponse dynamicResponse = (UserInfoApi.UserDynamicInfoResponse) response;
        List<UserDynamicListEntity> getResult = dynamicResponse.getResult();
        // A status error closes the whole page.
        if (response.isStatusError()) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(dynamicResponse.tip_desc)) {
            tipText.setText(Html.fromHtml(dynamicResponse.tip_desc));
        }
        // The username from the response titles the page and is later passed to the remark and
        // add-to-phone-book calls.
        if (dynamicResponse.getUsername() != null) {
            username = dynamicResponse.getUsername();
            titleBar.setTitleText(username + "的" + "动态");
        }
        // An empty first page in self mode shows the publish prompt and turns off load-more. page
        // stays 0, so the next refresh asks for page 0 again.
        if (page == 0 && (getResult == null || getResult.size() == 0) && isSelf) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setLoadMoreEnable(false);
            refreshLayout.setRefreshing(false);
            loading = false;
            return;
        }
        // A refresh or broadcast reload replaces the list and clears the adapter's date cache,
        // while load-more appends.
        if (!append) {
            dynamicList.clear();
            adapter.clearDateCache();
        }
        if (getResult != null && getResult.size() > 0) {
            emptyView.setVisibility(View.GONE);
        }
        // In self mode, an empty list gets a leading entry holding today's date before the items.
        // For example, a first page of 20 items yields 21 rows.
        if (dynamicList.size() == 0 && isSelf) {
            UserDynamicListEntity dayEntity = new UserDynamicListEntity();
            dayEntity.setDate(DateUtil.getCurrentDate());
            dynamicList.add(dayEntity);
        }
        if (getResult != null) {
            dynamicList.addAll(getResult);
        }
        adapter.notifyDataSetChanged();
        // Advances to the next page only after a handled response. For example, after page 0
        // loads, onLoadMore asks for page 1.
        page += 1;
        // A page with no items ends paging, while any non-empty page keeps load-more on.
        if (getResult == null || getResult.size() == 0) {
            listView.setLoadMoreEnable(false);
        } else {
            listView.setLoadMoreEnable(true);
        }
        refreshLayout.setRefreshing(false);
        loading = false;
    }


    @Override
    public void onLoadMore() {
        // Continues from the page field and appends to the list.
        loadDynamics(page, pageSize, true);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 0 and replaces the list. A refresh made while a load is running is
        // dropped by the loading guard.
        page = 0;
        loadDynamics(page, pageSize, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REFRESH_CODE && resultCode == RESULT_OK) {
            queryPhoneBookStatus();
        }
    }

    /*显示备注按钮*/
    final void showRemarkButton() {
        actionButton.setText("备注");
        actionButton.setTextColor(getResources().getColor(R.color.cgn));
        actionButton.setCompoundDrawablesWithIntrinsicBounds(remarkDrawable, null, null, null);
    }

    /*显示关注按钮*/
    final void showFollowButton() {
        actionButton.setText("加关注");
        actionButton.setTextColor(getResources().getColor(R.color.cgn));
        if (followDrawable != null) {
            actionButton.setCompoundDrawablesWithIntrinsicBounds(followDrawable, null, null, null);
        }
    }

    @Override
    protected void onDestroy() {
        StatServiceUtil.trackEvent("user_dynamic_info_page", "back","","","");
        if (adapter != null) {
            // Lets the adapter drop its own receiver before the page goes away.
            adapter.unregisterReceiver();
        }
        // Stops a follow query or add request still in flight, so its callback no longer touches
        // this page's views.
        if (phoneBookSubscription != null && !phoneBookSubscription.isUnsubscribed()) {
            try {
                phoneBookSubscription.unsubscribe();
                phoneBookSubscription = null;
            } catch (Throwable e) {
                LocalLog.log(e , "com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity");
            }
        }
        if (addPhoneBookSubscription != null && !addPhoneBookSubscription.isUnsubscribed()) {
            try {
                addPhoneBookSubscription.unsubscribe();
                addPhoneBookSubscription = null;
            } catch (Throwable e) {
                LocalLog.log(e , "com/cyrotec/app/mass/user_auth/activity/UserDynamicInfoActivity");
            }
        }
        if (publishReceiver != null) {
            LocalBroadcastManager.getInstance(PluginApp.getInstance()).unregisterReceiver(publishReceiver);
            publishReceiver = null;
        }
        // Drops pending follow messages 0–3 so no queued toast or button update runs after
        // teardown.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
        }
        super.onDestroy();
    }

    private TextView buyHotView;
    private ImageView menuView;
    QuickBuyEntity quickBuyEntity = null;
    private NumberFormat numberFormat = null;
    View bottomLayout;
    private TextView tipText;

    public void showTcoinByHot() {
        // The slide-in animation is loaded once and reused. The bar is made visible when the
        // animation starts, so it is seen while it slides in.
        if (showAnimation == null) {
            showAnimation = AnimationUtils
                    .loadAnimation(this, R.anim.slide_in_from_bottom);
            showAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animator) {
                    animating = true;
                    bottomLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                }
            });
        }
        // It starts only when the bar is hidden and no show or hide is running, so repeated drags
        // do not restart or overlap it.
        if (!animating && bottomLayout.getVisibility() == View.GONE) {
            bottomLayout.startAnimation(showAnimation);
        }
    }

    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * True while either bar animation runs. It is shared by show and hide, so neither can start
     * during the other.
     */
    boolean animating = false;

    public void hideTcoinByHot() {
        // Loaded once, like the show animation. The bar is set to GONE only when the slide-out
        // ends, so it stays drawn while it leaves.
        if (hideAnimation == null) {
            hideAnimation = AnimationUtils
                    .loadAnimation(this, R.anim.slide_out_to_bottom);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animator) {
                    animating = true;

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomLayout.setVisibility(View.GONE);
                    animating = false;
                }
            });
        }

        if (!animating && bottomLayout.getVisibility() == View.VISIBLE) {
            bottomLayout.startAnimation(hideAnimation);
        }
    }

    /**
     * Returns at most the first eight saved picture paths; a longer list is cut with subList,
     * which is a view of the original list. A null list is passed through as null.
     */
    public List<String> initSharePic() {
        List<String> mSavedPicPathList = SavedPicPath.getInstance().getPicPathList();
        if (mSavedPicPathList != null && mSavedPicPathList.size() > 8) {
            return mSavedPicPathList.subList(0, 8);
        } else {
            return mSavedPicPathList;
        }
    }

    /**
     * Returns the chosen dynamic to the caller under EXTRA_DYNAMIC_INFO with RESULT_OK and closes
     * the page.
     */
    public void chooseDynamic(UserDynamicListEntity dynamicListEntity) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DYNAMIC_INFO, dynamicListEntity);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static final String EXTRA_DYNAMIC_INFO = "dynamic_info";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the NBS instrumentation and then defers to the normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public NBSTraceUnit traceUnit;

    @Override
    protected void onRestart() {
        // Lifecycle callbacks are bracketed by NBS begin and end calls around the superclass call.
        // onStart and onStop also notify the application state monitor.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
