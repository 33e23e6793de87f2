/*
 * Shows a full-width share dialog with two share actions, a promotion jump and a close button.
 * Each tap is tracked with StatServiceUtil, and shares are started through ShareManager with the
 * item id and share URL. The constructors that take share data register the dialog on RxEvents
 * through its EventBinder. A close_dialog event then hides the loading overlay that a share shows,
 * and dismiss unbinds those subscriptions and clears any queued share. A share can also be queued
 * through the constructor and fires one second after show. createOrder separately places an order
 * for a QuickBuyEntity and passes the result to a Tcoin payment, guarded against repeat taps.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.plugin.common.entity.MerchantSku;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.manager.EventManagerHelper;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.ShareManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.BaseDialog;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.util.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BusinessShareDialog extends BaseDialog implements View.OnClickListener {

    private LinearLayout hotLayout;
    /**
     * Replaced by the constructor's list. It can therefore be null, which the circle-share branch
     * checks.
     */
    public List<String> selectedItems = new ArrayList<>();
    /**
     * Refilled from selectedItems only when the circle share button is tapped.
     */
    public List<String> displayItems = new ArrayList<>();
    /**
     * Set to true only by the cancel and promotion taps before they dismiss. It stays false when
     * the dialog is closed by other means, such as the back key or a caller's dismiss.
     */
    public boolean dismissedByUser = false;
    /**
     * Appended to the tracking labels. For example, sourceId 5 gives "close_dialog_5" and
     * "share_friend_5".
     */
    public int sourceId;
    public long itemId;
    public TextView friendButton;
    public ImageView cancelButton;
    public String shareUrl;
    public TextView circleButton;
    public TextView tcoinButton;
    public QuickBuyEntity quickBuyEntity;
    public String shareDesc, shareImageUrl, shareTitle, shareContent;
    private Bitmap screenshot;
    /**
     * Assigned in onCreate. onClick and the delayed runnable in show use it without a null check,
     * so they need onCreate to have run. hideLoadingView does check for null.
     */
    View loadingView;

    @Override
    public void onClick(View view) {
        // Filtering is keyed by this dialog's hash code and the tapped view, and it applies to all
        // four buttons handled below.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_cancel:
                StatServiceUtil.trackEvent("dynamic_share_dialog", "function",
                        "close_dialog_" + sourceId);
                dismissedByUser = true;
                dismiss();
                break;

            case R.id.share_friend:
                StatServiceUtil.trackEvent("dynamic_share_dialog", "function",
                        "share_friend_" + sourceId);
                // The overlay stays visible, and the dialog stays open, until a close_dialog event
                // reaches hideLoadingView.
                loadingView.setVisibility(View.VISIBLE);
                //创建分享对象
                ShareManager.ShareBuilder shareBuilder = new ShareManager.ShareBuilder();
                // The cast requires that the dialog was built with an Activity. Any other Context
                // throws ClassCastException here.
                shareBuilder.setActivity(((Activity) (activityContext))).setShare_target(3).setShare_type(32)
                        .setArg("id=" + String.valueOf(itemId))
                        .setShare_url(shareUrl)
                        .setShare_style(1);
                shareBuilder.build().getShareUrl();
                break;

            case R.id.share_circle:
                StatServiceUtil.trackEvent("dynamic_share_dialog", "function",
                        "share_circle_" + sourceId);
                loadingView.setVisibility(View.VISIBLE);
                // Copies the constructor's list into displayItems at the moment of a circle share.
                // A null list on either side skips the copy.
                if (displayItems != null && selectedItems != null) {
                    displayItems.clear();
                    displayItems.addAll(selectedItems);
                }
                //创建分享对象
                ShareManager.ShareBuilder shareBuilder1 = new ShareManager.ShareBuilder();
                shareBuilder1.setActivity(((Activity) (activityContext))).setShare_target(4).setShare_type(31)
                        .setArg("id=" + String.valueOf(itemId))
                        .setShare_url(shareUrl)
                        .setShare_style(2);
                shareBuilder1.build().getShareUrl();
                break;
            case R.id.share_tcoin:
                StatServiceUtil.trackEvent("dynamic_share_dialog", "function",
                        "go_to_hot");
                // jumpUrl is set only by the two longest constructors. Otherwise, or when it is
                // empty, the fixed weex page is opened.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    PluginWorkHelper.jump(jumpUrl);
                } else {
                    PluginWorkHelper.jump("weex?page_name=business_circle_promotion_hot");
                }
                dismissedByUser = true;
                dismiss();
                break;
        }
    }

    /**
     * A Dialog's getContext() may be a theme wrapper, so the constructor argument is kept
     * separately for the Activity casts.
     */
    Context activityContext;
    private UnBinder eventBinder;
    private String jumpUrl;

    /**
     * This constructor does not bind events. eventBinder stays null, which dismiss tolerates, and
     * no close_dialog event will hide the loading overlay for this instance.
     */
    public BusinessShareDialog(Context context) {
        super(context);
        this.activityContext = context;
    }

    public BusinessShareDialog(Context context, int theme, int sourceId, long itemId, String shareUrl, List<String> list, QuickBuyEntity entity) {
        super(context, theme);
        this.activityContext = context;
        this.shareUrl = shareUrl;
        this.sourceId = sourceId;
        this.itemId = itemId;
        selectedItems = list;
        quickBuyEntity = entity;
        // Binding happens at construction rather than at show, so the subscriptions are active
        // from here until dismiss unbinds them.
        eventBinder = RxEvents.getInstance().binding(this);
    }

    public BusinessShareDialog(Context context, int theme, int sourceId, long itemId, String shareUrl, List<String> list, QuickBuyEntity entity, String jumpUrl) {
        super(context, theme);
        this.activityContext = context;
        this.shareUrl = shareUrl;
        this.sourceId = sourceId;
        this.itemId = itemId;
        selectedItems = list;
        quickBuyEntity = entity;
        this.jumpUrl = jumpUrl;
        eventBinder = RxEvents.getInstance().binding(this);
    }

    /**
     * Read by the delayed runnable in show: 3 runs the friend-share path and 4 runs the
     * circle-share path. Zero or any other value does nothing, and dismiss resets it to 0.
     */
    int pendingShareTarget;//需在show之后触发

    public BusinessShareDialog(Context context, int theme, int sourceId, long itemId, String shareUrl, List<String> list, QuickBuyEntity entity, String jumpUrl, int pendingShareTarget) {
        super(context, theme);
        this.activityContext = context;
        this.shareUrl = shareUrl;
        this.sourceId = sourceId;
        this.itemId = itemId;
        selectedItems = list;
        quickBuyEntity = entity;
        this.jumpUrl = jumpUrl;
        this.pendingShareTarget = pendingShareTarget;
        eventBinder = RxEvents.getInstance().binding(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_share_dialog_layout);

        friendButton = (TextView) findViewById(R.id.share_friend);
        circleButton = (TextView) findViewById(R.id.share_circle);
        tcoinButton = (TextView) findViewById(R.id.share_tcoin);
        cancelButton = (ImageView) findViewById(R.id.iv_cancel);

        friendButton.setOnClickListener(this);
        circleButton.setOnClickListener(this);
        tcoinButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        loadingView = findViewById(R.id.share_load);
        hotLayout = (LinearLayout) findViewById(R.id.ll_go_hot);

        // Sizes the promotion block from the screen width. For example, if the screen width minus
        // px_60 is 920, the width is 920 and the height is 920*12/23 = 480.
        RelativeLayout.LayoutParams hotLayoutParams = (RelativeLayout.LayoutParams) hotLayout.getLayoutParams();;
        hotLayoutParams.width = DisplayUtil.getScreenWidth() - getContext().getResources().getDimensionPixelSize(R.dimen.px_60);
        hotLayoutParams.height = hotLayoutParams.width * 12 / 23;
        hotLayout.setLayoutParams(hotLayoutParams);

        // Sizes and places the promotion button relative to that block, using integer division.
        // With 920×480 the button is 920*13/23 = 520 wide and 480*11/45 = 117 high, with a top
        // margin of 480*19/36 = 253.
        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) tcoinButton.getLayoutParams();
        param2.width = hotLayoutParams.width * 13 / 23;
        param2.height = hotLayoutParams.height * 11 / 45;
        param2.setMargins(0, hotLayoutParams.height * 19 / 36, 0, 0);
        tcoinButton.setLayoutParams(param2);


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
        // Centres the loading overlay in its RelativeLayout parent; the cast requires that parent
        // type.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setLayoutParams(params);

        // The overlay starts hidden and is shown only by a share action.
        loadingView.setVisibility(View.GONE);
    }

    private void dismissDelayed() {
        cancelButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss();
                } catch (Exception e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/BusinessShareDialog$1");
                }
            }
        }, 500);
    }

    private void configureWindow() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogWindow.getAttributes());
            lp.gravity = Gravity.CENTER;
            lp.width = DisplayUtil.getScreenWidth();
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    // Reads the status bar height from the internal dimen resource, falling back to 38px
    public static int getStatusBarHeight(Activity activity) {
        // The 38 px fallback is returned if the class lookup, field read or resource lookup
        // throws.
        int statusBarHeight = 38;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object instance = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The static field holds a resource id, read through a throwaway instance and
            // converted to pixels for the activity's display.
            int x = Integer.parseInt(field.get(instance).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/BusinessShareDialog");
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Returns a cropped, scaled snapshot of the activity window taken from the decor view's
     * drawing cache. For example, a 1080×1920 cache with a 63 px status bar is cropped to
     * 1080×1857 and scaled to 108×185.
     */
    public static Bitmap captureScreen(Activity activity) {
        View cv = activity.getWindow().getDecorView();

        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        View v = activity.getWindow().getDecorView();
        Bitmap b1 = cv.getDrawingCache();
        int statusBarHeight = getStatusBarHeight(activity);
        // getDrawingCache can return null, for instance when the view has not been laid out, and
        // then null is returned.
        if (b1 != null) {
            // The crop width comes from the display, not from the bitmap. createBitmap throws if
            // the display is wider than the cache.
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            int height = b1.getHeight() - statusBarHeight;
            Bitmap bmp = Bitmap.createBitmap(b1, 0, statusBarHeight, width, height);
            Bitmap resultBmp = Bitmap.createScaledBitmap(bmp, width / 10, height / 10, true);
            // The cache and the intermediate crop are released; the caller owns the returned
            // scaled bitmap.
            v.destroyDrawingCache();
            bmp.recycle();
            return resultBmp;
        } else {
            return null;
        }
    }



    @SuppressLint("NewApi")
    @Override
    public void show() {
        super.show();
        // Runs 1000 ms after super.show. pendingShareTarget is read when the runnable runs, so a
        // dismiss within that second resets it to 0 and no share fires.
        hotLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pendingShareTarget == 0) {
                    return;
                }
                switch (pendingShareTarget) {
                    // Same builder settings as the friend-share tap, but without the tracking
                    // event.
                    case 3: {
                        loadingView.setVisibility(View.VISIBLE);
                        //创建分享对象
                        ShareManager.ShareBuilder shareBuilder = new ShareManager.ShareBuilder();
                        shareBuilder.setActivity(((Activity) (activityContext))).setShare_target(3).setShare_type(32)
                                .setArg("id=" + String.valueOf(itemId))
                                .setShare_url(shareUrl)
                                .setShare_style(1);
                        shareBuilder.build().getShareUrl();
                    }
                    break;
                    case 4: {
                        loadingView.setVisibility(View.VISIBLE);
                        //创建分享对象
                        ShareManager.ShareBuilder shareBuilder1 = new ShareManager.ShareBuilder();
                        shareBuilder1.setActivity(((Activity) (activityContext))).setShare_target(4).setShare_type(31)
                                .setArg("id=" + String.valueOf(itemId))
                                .setShare_url(shareUrl)
                                .setShare_style(2);
                        shareBuilder1.build().getShareUrl();
                    }
                    break;
                }


            }
        }, 1000);

    }

    public void createOrder(final QuickBuyEntity entity) {
        // Two guards apply: a 1000 ms double-click window and orderInProgress. Both callbacks
        // reset the flag, so another order can start only after the request has finished.
        if (!OnSingleClickListenerUtil.isQuickDoubleClick(1000) && !orderInProgress) {
            orderInProgress = true;
            // The progress dialog is shown on the app's current activity and is dismissed in both
            // the success and failure callbacks.
            DialogHelper.showProgressDialog(BaseYMTApp.getApp().getCurrentActivity());
            API.fetch(new MarketApi.MarketCreateOrderRequest(entity.spu_id, entity.sku_id, entity.promotion_id, entity.price, entity.pay_type, String.valueOf(itemId)), new APICallback<MarketApi.MarketCreateOrderResponse>() {
                @Override
                public void completedResponse(IAPIRequest request, MarketApi.MarketCreateOrderResponse response) {
                    onOrderCreated(request, response);
                }

                public void onOrderCreated(IAPIRequest request, MarketApi.MarketCreateOrderResponse createOrderResponse) {
                    DialogHelper.dismissProgressDialog();
                    // Payment starts only for a non-error response with a result; otherwise the
                    // progress dialog just closes. The cast to int drops any fractional part of
                    // the result price if it is a floating-point value.
                    if (!createOrderResponse.isStatusError() && createOrderResponse.result != null) {
                        MerchantSku merchantSku = new MerchantSku();
                        merchantSku.price_type = entity.pay_type;
                        merchantSku.price = (int) createOrderResponse.result.price;
                        merchantSku.title = "一键上热门";
                        merchantSku.desc = entity.desc;
                        merchantSku.spu_id = entity.spu_id;
                        merchantSku.sku_id = entity.sku_id;
                        merchantSku.order_id = createOrderResponse.result.order_id;
                        merchantSku.merchant_id = createOrderResponse.result.merchant_id;
                        merchantSku.trans_category = createOrderResponse.result.trans_category;
                        // The MerchantSku combines price, order, merchant and category from the
                        // server with pay type, description and ids from the entity.
                        EventManagerHelper.doPayWithTcoin(merchantSku);
                    }
                    orderInProgress = false;
                }

                @Override
                public void failedResponse(int statusCode, String content, org.apache.http.Header[] headers) {
                    super.failedResponse(statusCode, content, headers);
                    DialogHelper.dismissProgressDialog();
                    ToastUtil.show("下单服务暂不可用，请稍后再试");
                    orderInProgress = false;
                }
            }, getWindow().getDecorView());
        }
    }

    /**
     * Also checked at the start of createOrder, so a second order waits for the first response.
     */
    boolean orderInProgress = false;

    /**
     * Called for close_dialog events through the EventBinder; it hides the overlay that a share
     * tap showed.
     */
    public void hideLoadingView(String id) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // After the window closes, the bus subscriptions are released and any queued share is
        // cleared. The same instance shown again receives no events and runs no delayed share.
        super.dismiss();
        if (eventBinder != null) {
            eventBinder.unbind();
        }
        pendingShareTarget = 0;
    }

    public void onWechatResponse(BaseResp response) {
        if (response == null) {
            return;
        }
        switch (response.errCode) {
            case BaseResp.ErrCode.ERR_OK: {
                break;
            }
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                break;
            default:
                break;
        }
    }
}
