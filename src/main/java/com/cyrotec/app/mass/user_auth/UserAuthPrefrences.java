/*
 * Persisted user settings for this plugin. A single instance, created when the class loads, wraps
 * an RxPrefrences store named after the class. init(Context) must run before use, and
 * UserAuthApp.onCreate calls it. Until then prefs is null: setters do nothing, Observable getters
 * return null and synchronous getters return their defaults. Some values are read through prefs as
 * Observables; others are read and written synchronously through the inherited sPreferences with
 * commit(). Lists are kept as JSON text and parsed back into entity lists on read.
 */
package com.cyrotec.app.mass.user_auth;

import android.content.Context;
import android.text.TextUtils;

import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.YmtPluginPrefrences;
import com.cyrotec.app.plugin.common.entity.ChannelTadItem;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.SearchEntity;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.entity.TreasureTagItemEntity;
import com.cyrotec.app.plugin.common.util.RxPrefrences;
import com.cyrotec.app.util.JsonHelper;

import java.util.List;

import rx.Observable;

public class UserAuthPrefrences extends YmtPluginPrefrences {
    /**
     * Per-user key prefix; for example, user "42" is stored under "user_business_42".
     */
    public static final String BUSINESS_PREFIX = "user_business_";
    /**
     * Per-user key prefix as spelled; for example, user "42" is stored under "user_adress_42".
     */
    public static final String ADDRESS_PREFIX = "user_adress_";

    private static final String MARKET_HISTORY = "MARKET_HISTORY";
    private static final String UNREAD_COMMENT_MSG_NUM = "unread_comment_msg_num";
    public static UserAuthPrefrences instance;
    private RxPrefrences prefs;
    private Context appContext;
    /**
     * Prefix of business-auth keys, built as prefix + current uid + type or shopId. For uid 42 and
     * shopId "7", the key is "businessAuth427".
     */
    private static final String BUSINESS_AUTH = "businessAuth";

    public static UserAuthPrefrences getSharedInstance() {
        return instance;
    }

    static {
        // Created eagerly, and the constructor is private, so getSharedInstance() always returns
        // this one object.
        instance = new UserAuthPrefrences();
    }

    private UserAuthPrefrences() {
    }

    public void init(Context context) {
        // The application context is kept rather than the caller's, so the singleton does not hold
        // on to an Activity.
        appContext = context.getApplicationContext();

        // The store's name is the class's full name,
        // "com.cyrotec.app.mass.user_auth.UserAuthPrefrences".
        prefs = RxPrefrences.create(getClass().getName());
    }

    /**
     * The key uses the uid current at call time, so a value saved for one user is not found after
     * the uid changes.
     */
    public void putBusinessAuth(String type, String bugineInfo) {
        if (prefs != null) {
            prefs.put(BUSINESS_AUTH + UserInfoManager.getInstance().getUid() + type, bugineInfo);
        }
    }


    /**
     * Reads the key written by putBusinessAuth, with shopId in the place of type. It emits null
     * where nothing is stored.
     */
    public Observable<String> getBusinessAuth(String shopId) {
        if (prefs != null) {
            return prefs.getString(BUSINESS_AUTH + UserInfoManager.getInstance().getUid() + shopId, null);
        }
        return null;
    }


    /**
     * Reads the same key synchronously from the store's underlying SharedPreferences, without
     * going through an Observable.
     */
    public String getBusinessAuthSync(String shopId) {
        if (prefs != null) {
            return prefs.sharedPreferences().getString(BUSINESS_AUTH + UserInfoManager.getInstance().getUid() + shopId, null);
        }
        return null;
    }

    /**
     * Keeps a form draft value under its key; null removes it.
     */
    public void put(String key, String value) {
        if (prefs != null) {
            prefs.put(key, value);
        }
    }

    /**
     * The draft value kept under key, empty where none; null before init.
     */
    public Observable<String> observe(String key) {
        return prefs == null ? null : prefs.getString(key, "");
    }

    private static final String USER_DYNAMIC_LIST_RED = "user_dynamic_list_red";
    private static final String USER_DYNAMIC_LIST_RED_DATE = "user_dynamic_list_red_date";
    private static final String FIRST_SHOW_TOPIC_NOTICE = "first_show_topic_notice";
    private static final String USER_DYNAMIC_AGREEMENT = "user_dynamic_agreement";
    private static final String USER_PULL_REFRESH = "user_pull_refresh";

    private static final String BUSINESS_CIRCLE_TAB = "business_circle_tab";
    private static final String USER_DYNAMIC_MORE_CHANNEL = "user_dynamic_more_channel";
    private static final String MORE_CHANNEL_TIP_COUNT = "more_channel_tip_count";
    private static final String BUSINESS_CIRCLE_TOP_ACTION = "business_circle_top_action";
    private static final String BUSINESS_CIRCLE_IS_REPLY_COMMENT_BTN = "business_circle_is_reply_comment_btn";
    private static final String FIND_DYNAMIC_NUM = "find_dynamic_num";
    private static final String HOT_DYNAMIC_NUM = "hot_dynamic_num";
    private static final String FIND_DYNAMIC_HEAD = "find_dynamic_head";
    private static final String HOT_DYNAMIC_HEAD = "hot_dynamic_head";
    private static final String UNREAD_NEWS = "unread_news";

    private static final String BUSINESS_CIRCLE_HISTORY = "business_circle_history";
    private static final String FIND_TREASURE_TAG_HISTORY = "find_treasure_tag_history";
    private static final String TREASURE_LIST_HISTORY = "treasure_list_history";
    private static final String TREASURE_DETAIL_HINT = "treasure_detail_hint";
    private static final String VIDEO_CHANNEL_BUBBLE = "video_channle_bubble";
    private static final String UP_SLIDE_GUIDE_STATE = "up_slide_guide_state";
    private static final String VEIN_CIRCLE_BUBBLE = "vein_circle_bubble";

    private static final String TREASURE_DETAIL_HINT_KEY = "treasure_detail_hint";
    private static final String TREASURE_LIANBO_HINT = "treasure_lianbo_hint";
    private static final String SEARCH_SUGGEST_URL = "search_suggest_url";

    /** The search page the headline page opens instead of its own, where the app configured one. */
    public String getSearchSuggestUrl() {
        return sPreferences.getString(SEARCH_SUGGEST_URL, "");
    }

    public void setCardShareText(String text) {
        // Null or empty text is ignored, so this method cannot clear a stored text.
        if (prefs != null && !TextUtils.isEmpty(text)) {
            prefs.put("user_card_share_test", text);
        }
    }

    public Observable<String> getCardShareText() {
        // The default is a format string with one %1$s placeholder, which callers fill in
        // themselves.
        return prefs == null ? null : prefs.getString("user_card_share_test", "%1$s邀请您加入示例集市，一起免费做买卖。点此下载：");
    }

    public void setUnreadCommentMsgNum(int num) {
        if (prefs != null)
            prefs.put(UNREAD_COMMENT_MSG_NUM, num);
    }


    public Observable<Integer> getUnreadCommentMsgNum() {
        if (prefs != null)
            return prefs.getInt(UNREAD_COMMENT_MSG_NUM, 0);
        else
            return null;
    }


    public void putAddress(String userId, String userAddress) {
        if (prefs != null) {
            prefs.put(ADDRESS_PREFIX + userId, userAddress);
        }
    }


    public Observable<String> getAddress(String userId) {
        if (prefs != null) {
            // Emits "" for a user with no stored address.
            return prefs.getString(ADDRESS_PREFIX + userId, "");
        }
        return null;
    }

    public void putBusiness(String userId, String business) {
        if (prefs != null) {
            prefs.put(BUSINESS_PREFIX + userId, business);
        }
    }

    public Observable<String> getBusiness(String userId) {
        if (prefs != null) {
            // Emits "" for a user with no stored business.
            return prefs.getString(BUSINESS_PREFIX + userId, "");
        }
        return null;
    }

    /**
     * This value and those after it go through sPreferences with commit(), which writes
     * synchronously before returning. The prefs check makes each of them a no-op before init.
     */
    public void setDynamicListRed(boolean isRed) {
        if (prefs != null)
            sPreferences.edit().putBoolean(USER_DYNAMIC_LIST_RED, isRed).commit();
    }

    public boolean isDynamicListRed() {
        if (prefs != null)
            return sPreferences.getBoolean(USER_DYNAMIC_LIST_RED, true);
        return true;
    }

    public void setDynamicListRedDate(String date) {
        if (prefs != null)
            sPreferences.edit().putString(USER_DYNAMIC_LIST_RED_DATE, date).commit();
    }

    public String getDynamicListRedDate() {
        if (prefs != null)
            return sPreferences.getString(USER_DYNAMIC_LIST_RED_DATE, "");
        return "";
    }

    public void setFirstShowTopicNotice(boolean isFirst) {
        if (prefs != null)
            sPreferences.edit().putBoolean(FIRST_SHOW_TOPIC_NOTICE, isFirst).commit();
    }

    public boolean isFirstShowTopicNotice() {
        if (prefs != null)
            return sPreferences.getBoolean(FIRST_SHOW_TOPIC_NOTICE, true);
        return true;
    }

    public void setDynamicAgreement(boolean isDynamic) {
        if (prefs != null)
            sPreferences.edit().putBoolean(USER_DYNAMIC_AGREEMENT, isDynamic).commit();
    }

    public boolean isDynamicAgreement() {
        if (prefs != null)
            return sPreferences.getBoolean(USER_DYNAMIC_AGREEMENT, false);
        return false;
    }

    public void setPullRefresh(boolean isPullRefresh) {
        if (prefs != null)
            sPreferences.edit().putBoolean(USER_PULL_REFRESH, isPullRefresh).commit();
    }

    public boolean isPullRefresh() {
        if (prefs != null)
            return sPreferences.getBoolean(USER_PULL_REFRESH, false);
        return false;
    }

    public void setDynamicMoreChannel(int index) {
        if (prefs != null)
            sPreferences.edit().putInt(USER_DYNAMIC_MORE_CHANNEL, index).commit();
    }

    public int getDynamicMoreChannel() {
        if (prefs != null)
            return sPreferences.getInt(USER_DYNAMIC_MORE_CHANNEL, 0);
        return 0;
    }

    public Observable<List<SearchEntity>> getBusinessCircleHistory() {
        if (prefs != null)
            return prefs.getString(BUSINESS_CIRCLE_HISTORY).map(s -> JsonHelper.fromJsonToList(s, SearchEntity[].class));
        return null;
    }

    public void setBusinessCircleHistory(List<SearchEntity> list) {
        if (prefs != null)
            prefs.put(BUSINESS_CIRCLE_HISTORY, JsonHelper.toJson(list));
    }

    public Observable<List<TreasureTagItemEntity>> getFindTreasureTagHistory() {
        if (prefs != null)
            return prefs.getString(FIND_TREASURE_TAG_HISTORY).map(s -> JsonHelper.fromJsonToList(s, TreasureTagItemEntity[].class));
        return null;
    }

    public void setFindTreasureTagHistory(List<TreasureTagItemEntity> list) {
        if (prefs != null)
            prefs.put(FIND_TREASURE_TAG_HISTORY, JsonHelper.toJson(list));
    }

    public Observable<List<TreasureListEntity>> getTreasureListHistory() {
        if (prefs != null)
            return prefs.getString(TREASURE_LIST_HISTORY).map(s -> JsonHelper.fromJsonToList(s, TreasureListEntity[].class));
        return null;
    }

    public void setTreasureListHistory(List<TreasureListEntity> list) {
        if (prefs != null)
            prefs.put(TREASURE_LIST_HISTORY, JsonHelper.toJson(list));
    }

    /**
     * TREASURE_DETAIL_HINT_KEY holds the same string as TREASURE_DETAIL_HINT, so this pair, the
     * Alt pair and the AltTwo pair all share one stored int. For example, after
     * setTreasureDetailHintAlt(3), getTreasureDetailHint() returns 3.
     */
    public int getTreasureDetailHint() {
        if (prefs != null)
            return sPreferences.getInt(TREASURE_DETAIL_HINT, 0);
        return 0;
    }

    public void setTreasureDetailHint(int index) {
        if (prefs != null)
            sPreferences.edit().putInt(TREASURE_DETAIL_HINT, index).commit();
    }

    public int getTreasureDetailHintAlt() {
        if (prefs != null)
            return sPreferences.getInt(TREASURE_DETAIL_HINT_KEY, 0);
        return 0;
    }
    public void setTreasureDetailHintAlt(int index) {
        if (prefs != null)
            sPreferences.edit().putInt(TREASURE_DETAIL_HINT_KEY, index).commit();
    }

    public int getTreasureDetailHintAltTwo() {
        if (prefs != null)
            return sPreferences.getInt(TREASURE_DETAIL_HINT, 0);
        return 0;
    }
    public void setTreasureDetailHintAltTwo(int index) {
        if (prefs != null)
            sPreferences.edit().putInt(TREASURE_DETAIL_HINT, index).commit();
    }

    public int getTreasureLianboHint() {
        if (prefs != null)
            return sPreferences.getInt(TREASURE_LIANBO_HINT, 0);
        return 0;
    }

    public void setTreasureLianboHint(int index) {
        if (prefs != null)
            sPreferences.edit().putInt(TREASURE_LIANBO_HINT, index).commit();
    }

    public int getVideoChannelBubble() {
        // Defaults to 0 when unset or before init.
        if (prefs != null)
            return sPreferences.getInt(VIDEO_CHANNEL_BUBBLE, 0);
        return 0;
    }

    public void setVideoChannelBubble(int index) {
        if (prefs != null)
            sPreferences.edit().putInt(VIDEO_CHANNEL_BUBBLE, index).commit();
    }

    public int getUpSlideGuideState() {
        // Defaults to 0 when unset or before init.
        if (prefs != null)
            return sPreferences.getInt(UP_SLIDE_GUIDE_STATE, 0);
        return 0;
    }

    public void setUpSlideGuideState(int state) {
        if (prefs != null)
            sPreferences.edit().putInt(UP_SLIDE_GUIDE_STATE, state).commit();
    }

    public int getVeinCircleBubble() {
        // Defaults to 0 when unset or before init.
        if (prefs != null)
            return sPreferences.getInt(VEIN_CIRCLE_BUBBLE, 0);
        return 0;
    }

    public void setVeinCircleBubble(int index) {
        if (prefs != null)
            sPreferences.edit().putInt(VEIN_CIRCLE_BUBBLE, index).commit();
    }

    /** The circle's channel tabs of the last channel answer, null before the first. */
    public List<ChannelTadItem> getBusinessCircleTad() {
        // Missing or empty JSON yields null, not an empty list. The string is read twice: once for
        // the check and once for parsing.
        if (prefs != null && !TextUtils.isEmpty(sPreferences.getString(BUSINESS_CIRCLE_TAB, "")))
            return JsonHelper.fromJsonToList(sPreferences.getString(BUSINESS_CIRCLE_TAB, ""), ChannelTadItem[].class);
        return null;
    }

    public void setBusinessCircleTad(List<ChannelTadItem> list) {
        if (prefs != null)
            sPreferences.edit().putString(BUSINESS_CIRCLE_TAB, JsonHelper.toJson(list)).commit();
    }

    /** How often the "more channels" tip was shown. */
    public int getMoreChannelTipCount() {
        if (prefs != null)
            return sPreferences.getInt(MORE_CHANNEL_TIP_COUNT, 0);
        return 0;
    }

    public void setMoreChannelTipCount(int count) {
        if (prefs != null)
            sPreferences.edit().putInt(MORE_CHANNEL_TIP_COUNT, count).commit();
    }

    /** The circle's top actions (buy-hot products), null where none are kept. */
    public List<QuickBuyEntity> getBusinessCircleTopAction() {
        // As with the channel tabs, empty or missing JSON gives null, and the text is read a
        // second time for parsing.
        if (prefs != null && !TextUtils.isEmpty(sPreferences.getString(BUSINESS_CIRCLE_TOP_ACTION, "")))
            return JsonHelper.fromJsonToList(sPreferences.getString(BUSINESS_CIRCLE_TOP_ACTION, ""), QuickBuyEntity[].class);
        return null;
    }

    /** 1 where a post's comments show a reply button. */
    public int getBusinessCircleIsReplyCommentBtn() {
        // Defaults to 0 when unset; this class only reads the value and never writes it.
        if (prefs != null)
            return sPreferences.getInt(BUSINESS_CIRCLE_IS_REPLY_COMMENT_BTN, 0);
        return 0;
    }

    /** Clears the new-post count of the "find" channel once its list is seen. */
    public void zeroFindDynamic() {
        // Only the count is reset; the avatar stored by saveFindDynamic stays.
        if (prefs != null)
            sPreferences.edit().putInt(FIND_DYNAMIC_NUM, 0).commit();
    }

    /** Clears the new-post count of the "hot" channel once its list is seen. */
    public void zeroHotDynamic() {
        // Only the count is reset; the avatar stored by saveHotDynamic stays.
        if (prefs != null)
            sPreferences.edit().putInt(HOT_DYNAMIC_NUM, 0).commit();
    }

    /** The "hot" channel's new-post count and the avatar shown with it, from the channel answer. */
    public void saveHotDynamic(int num, String head) {
        // Count and avatar go into one edit, so they are committed together.
        if (prefs != null)
            sPreferences.edit().putInt(HOT_DYNAMIC_NUM, num).putString(HOT_DYNAMIC_HEAD, head).commit();
    }

    /** The "find" channel's new-post count and the avatar shown with it. */
    public void saveFindDynamic(int num, String head) {
        if (prefs != null)
            sPreferences.edit().putInt(FIND_DYNAMIC_NUM, num).putString(FIND_DYNAMIC_HEAD, head).commit();
    }

    public void saveUnReadNews(Integer num) {
        // A null num is skipped; passing it to putInt(int) would unbox it and throw
        // NullPointerException.
        if (prefs != null && num != null)
            sPreferences.edit().putInt(UNREAD_NEWS, num).commit();
    }
}
