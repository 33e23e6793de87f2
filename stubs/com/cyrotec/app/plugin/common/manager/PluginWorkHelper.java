// Stand-in for the loading app's page and device jumps (its pages, web view, camera and OCR are
// not rebuilt): each jump starts an intent for the route from the screen in front, so a run shows
// what was asked (a bus action, ymtaction://rx_event, is posted on the rx bus), and the plug-in's own pages (user info, user card) are started by class name as
// the loading app starts a plug-in's screens; the OCR start posts the bus event the plug-in's OcrAuthManager listens to. The
// user's phone book is kept in the loading app's settings.
package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.rxbus.RxEvents;

import rx.Observable;
import rx.Subscription;

public class PluginWorkHelper {
    /** Request code of the video recorder's result. */
    public static final int REQUEST_VIDEO_RECORD = 109;

    /** A bus action (ymtaction://rx_event?tag=..&msg=..) is posted on the rx bus; other routes are opened. */
    public static void jump(String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri != null && "ymtaction".equals(uri.getScheme()) && "rx_event".equals(uri.getHost())) {
            RxEvents.getInstance().post(uri.getQueryParameter("tag"), uri.getQueryParameter("msg"));
            return;
        }
        open(url, -1);
    }

    public static void jumpForResult(String url, int requestCode) {
        open(url.contains("://") ? url : "ymtpage://com.cyrotec.app.mass/" + url, requestCode);
    }

    public static void jumpWebPage(String url) {
        open(url, -1);
    }

    public static void goFastRealNameAuth(String from) {
        open("ymtpage://com.cyrotec.app.mass/fast_real_name_auth?from=" + from, 1215);
    }

    /** Starts liveness verification: 0 from advanced verification, 1 from the password reset. */
    public static void goOcrWithConfig(int pageType) {
        RxEvents.getInstance().post("getAdvanceVerifyConfig", pageType == 1 ? "PswResetByVideo" : "AdvanceVerifyActivity");
    }

    public static void startQupaiVideoRecorder() {
        open("ymtpage://com.cyrotec.app.mass/qupai_video_recorder", REQUEST_VIDEO_RECORD);
    }

    public static void startVideoRecorder() {
        open("ymtpage://com.cyrotec.app.mass/video_recorder", REQUEST_VIDEO_RECORD);
    }

    public static void goBigPic(String[] urls, int position, String title, String source) {
        open("ymtpage://com.cyrotec.app.mass/big_pic?position=" + position + "&url=" + (urls.length > position ? urls[position] : ""), -1);
    }

    /** Opens the loading app's media picker (recorder and gallery) with the builder's settings. */
    public static void startMediaPick(com.cyrotec.app.plugin.common.view.UpLoadMediaView.Builder builder) {
        open("ymtpage://com.cyrotec.app.mass/media_pick?" + builder.toQuery(), REQUEST_VIDEO_RECORD);
    }

    public static void goGallery(String type, boolean hasVideo, boolean hasPic, String source, int limit) {
        open("ymtpage://com.cyrotec.app.mass/gallery?type=" + type + "&source=" + source, -1);
    }

    public static void editUserInfo() {
        open("ymtpage://com.cyrotec.app.mass/edit_user_info", -1);
    }

    public static void goMain() {
        open("ymtpage://com.cyrotec.app.mass/main", -1);
    }

    /** The plug-in's user info page, for a result (request 0). */
    public static void goWriteUserInfo(boolean isFinish) {
        openPlugin(new Intent().putExtra("isFinish", isFinish), "WriteUserInfoActivity", 0);
    }

    /** The plug-in's user card of the customer. */
    public static void showUserCard(long customerId, Activity activity, String source) {
        openPlugin(new Intent().putExtra("customer_id", String.valueOf(customerId)).putExtra("source", source), "UserCardActivity", -1);
    }

    public static void showUserCard(long customerId, Activity activity, String dynamicId, String stag) {
        showUserCard(customerId, activity, dynamicId);
    }

    public static void showUserCard(long customerId, String page, String source) {
        showUserCard(customerId, (Activity) null, source);
    }

    public static void showUserCard(long customerId, String source) {
        showUserCard(customerId, (Activity) null, source);
    }

    public static void showUserCard(long customerId) {
        showUserCard(customerId, (Activity) null, "");
    }

    public static void goRealAuth() {
        open("ymtpage://com.cyrotec.app.mass/real_name_auth", -1);
    }

    public static void goShop(long customerId) {
        open("ymtpage://com.cyrotec.app.mass/shop?customer_id=" + customerId, -1);
    }

    public static void goUserDynamic(long customerId) {
        open("ymtpage://com.cyrotec.app.mass/user_dynamic?customer_id=" + customerId, -1);
    }

    public static void goIM(long customerId, String name, String source) {
        open("ymtpage://com.cyrotec.app.mass/im?customer_id=" + customerId + "&source=" + source, -1);
    }

    public static void goIM(long customerId, String name, String source, String stag) {
        goIM(customerId, name, source);
    }

    /** Opens the loading app's album of a post's pictures and videos at the given one. */
    public static void goPhotoAlbum(java.util.List<com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity> list, String title, String location, String checkTime,
                                    String nickName, boolean showInfo, int position, int commentNum, String dynamicId, String source, String customerId, String stag) {
        open("ymtpage://com.cyrotec.app.mass/photo_album?dynamic_id=" + dynamicId + "&position=" + position + "&count=" + list.size(), -1);
    }

    public static void showUserAuthInfo(long customerId) {
        open("ymtpage://com.cyrotec.app.mass/user_auth_info?customer_id=" + customerId, -1);
    }

    public static void showSupplyDetail(long supplyId, boolean self, int position, boolean fromPush) {
        open("ymtpage://com.cyrotec.app.mass/supply_detail?supply_id=" + supplyId, -1);
    }

    public static void goTradingOrderDetail(long orderId) {
        open("ymtpage://com.cyrotec.app.mass/trading_order_detail?order_id=" + orderId, -1);
    }

    public static void goBidDetail4Buyer(String bidId) {
        open("ymtpage://com.cyrotec.app.mass/bid_detail_buyer?bid_id=" + bidId, -1);
    }

    public static void goRemarkAndGroupPageForResult(Activity activity, long customerId, String name, boolean fromChat, int requestCode) {
        open("ymtpage://com.cyrotec.app.mass/remark_and_group?customer_id=" + customerId, requestCode);
    }

    public static void goVideoPlayerActivity(Context context, String videoUrl, String type, String previewUrl, String title) {
        open("ymtpage://com.cyrotec.app.mass/video_play?filePathOrUrl=" + videoUrl + "&videoFileType=" + type, -1);
    }

    /** Adds the user to the phone book; answers "add_contact_sucess". */
    public static Subscription addInPhoneBook(long customerId, String name, YmtPluginActivity.StringCallback callback, String source) {
        return Observable.fromCallable(() -> {
            phoneBook().edit().putString("contact_" + customerId, name == null ? "" : name).commit();
            return "add_contact_sucess";
        }).subscribe(callback::callback);
    }

    /** Removes the user from the phone book; answers "remove_contact_sucess". */
    public static Subscription removeInPhoneBook(long customerId, YmtPluginActivity.StringCallback callback, String source) {
        return Observable.fromCallable(() -> {
            phoneBook().edit().remove("contact_" + customerId).commit();
            return "remove_contact_sucess";
        }).subscribe(callback::callback);
    }

    /** Answers "add_contact_sucess" where the user is in the phone book, else "". */
    public static Subscription checkInPhoneBook(long customerId, YmtPluginActivity.StringCallback callback) {
        return Observable.fromCallable(() -> phoneBook().contains("contact_" + customerId) ? "add_contact_sucess" : "")
                .subscribe(callback::callback);
    }

    /** Answers the call information the user submitted to the hotline, "" where none. */
    public static Subscription checkInSysConstant(long customerId, YmtPluginActivity.StringCallback callback) {
        return Observable.fromCallable(() -> phoneBook().getString("call_info_" + customerId, ""))
                .subscribe(callback::callback);
    }

    public static void jump(String url, String title) {
        open(url, -1);
    }

    public static void showUserCard(long customerId, String pageName, String dynamicId, String stag) {
        showUserCard(customerId, pageName, dynamicId);
    }

    public static void goDynamicDetails(String dynamicId) {
        goDynamicDetails(dynamicId, "");
    }

    public static void goDynamicDetails(String dynamicId, String stag) {
        goDynamicDetails(dynamicId, false, stag);
    }

    public static void goDynamicDetails(String dynamicId, boolean showInput) {
        goDynamicDetails(dynamicId, showInput, "");
    }

    public static void goDynamicDetails(String dynamicId, boolean showInput, String stag) {
        open("ymtpage://com.cyrotec.app.mass/dynamic_detail?dynamic_id=" + dynamicId + "&show_input=" + showInput, -1);
    }

    public static void goFollowMeList() {
        open("ymtpage://com.cyrotec.app.mass/follow_me_list", -1);
    }

    public static void goBuyDynamicHot(com.cyrotec.app.plugin.common.entity.QuickBuyEntity entity) {
        open("ymtpage://com.cyrotec.app.mass/buy_dynamic_hot?sku_id=" + entity.sku_id, -1);
    }

    public static void goMallDetail(String spuId, String skuId) {
        open("ymtpage://com.cyrotec.app.mass/mall_detail?spu_id=" + spuId + "&sku_id=" + skuId, -1);
    }

    /** Follows the user: puts them in the phone book and answers true. */
    public static Subscription addInPhoneBook(long customerId, String dynamicId, String name, com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback<Boolean> callback, String source, String stag) {
        return Observable.fromCallable(() -> {
            phoneBook().edit().putString("contact_" + customerId, name == null ? "" : name).commit();
            return true;
        }).subscribe(callback::onCallback);
    }

    public static Subscription addInPhoneBook(long customerId, String dynamicId, String name, com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback<Boolean> callback, String source) {
        return addInPhoneBook(customerId, dynamicId, name, callback, source, "");
    }

    public static Subscription addInPhoneBook(long customerId, String name, com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback<Boolean> callback, String source) {
        return addInPhoneBook(customerId, "", name, callback, source, "");
    }

    /** Removes the user from the phone book; answers true. */
    public static Subscription removeInPhoneBook(long customerId, com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback<Boolean> callback, String source) {
        return Observable.fromCallable(() -> phoneBook().edit().remove("contact_" + customerId).commit()).subscribe(callback::onCallback);
    }

    /** Answers whether the user is in the phone book. */
    public static Subscription checkInPhoneBook(long customerId, com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback<Boolean> callback) {
        return Observable.fromCallable(() -> phoneBook().contains("contact_" + customerId)).subscribe(callback::onCallback);
    }

    public static Subscription addInPhoneBook(long customerId, String dynamicId, com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback<Boolean> callback, String source, String stag) {
        return addInPhoneBook(customerId, dynamicId, "", callback, source, stag);
    }

    /** Follows each user of the list and answers true. */
    public static Subscription batchAddUsersInPhoneBook(java.util.List<Long> customerIds, String dynamicId, String name, com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback<Boolean> callback, String source, String stag) {
        return Observable.fromCallable(() -> {
            for (Long id : customerIds) {
                phoneBook().edit().putString("contact_" + id, "").commit();
            }
            return true;
        }).subscribe(callback::onCallback);
    }

    private static SharedPreferences phoneBook() {
        return YmtPluginApp.getInstance().getAppPrefs().getPreferences();
    }

    private static void openPlugin(Intent intent, String activityName, int requestCode) {
        Activity activity = YmtPluginApp.getInstance().getCurrentActivity();
        Log.i("PluginWorkHelper", "open " + activityName + " " + intent.getExtras());
        if (activity != null) {
            activity.startActivityForResult(intent.setClassName(activity, "com.cyrotec.app.mass.user_auth.activity." + activityName), requestCode);
        }
    }

    /** Opens the loading app's payment page for the order. */
    public static void goOrderPay(String orderId, double price, String desc, String title, String transCategory, String merchantId, String couponId, int payType, String source) {
        open("ymtpage://com.cyrotec.app.mass/order_pay?order_id=" + orderId + "&price=" + price + "&source=" + source, -1);
    }

    private static void open(String url, int requestCode) {
        Log.i("PluginWorkHelper", "open " + url);
        Activity activity = YmtPluginApp.getInstance().getCurrentActivity();
        if (activity != null && url != null) {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode);
        }
    }
}
