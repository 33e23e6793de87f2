/*
 * String keys and two int codes shared by the user-center code. Each string constant's value is
 * its own name in lower case; for example, FEED_SKU_ONE_PIC is "feed_sku_one_pic". The constants
 * are grouped loosely as item types, circle and channel names, and names beginning with "action_".
 */
package com.cyrotec.app.mass.user_auth;

public class UserCenterConstants {
    public static final String AVATAR_LIST = "avatar_list";
    public static final String BANNER = "banner";
    public static final String AREA_TITLE = "area_title";
    public static final String TOP_LINE_AD = "top_line_ad";
    public static final String VIDEO_SIMPLE = "video_simple";
    public static final String VIDEO_LIVE = "video_live";
    public static final String START_LIVE = "start_live";
    public static final String PUBLISH_DYNAMIC = "publish_dynamic";
    public static final String FORWARD_DYNAMIC = "forward_dynamic";
    public static final String QUOTE = "quote";

    public static final String FEED_TEXT = "feed_text";
    public static final String FEED_LIVE = "feed_live";
    public static final String FEED_SKU_ONE_PIC = "feed_sku_one_pic";
    public static final String FEED_VIDEO = "feed_video";
    public static final String FEED_SKU_MULTI_PIC = "feed_sku_multi_pic";
    public static final String LIVE = "live";
    /**
     * Each code's value equals the digits in its name. Because the codes are final ints, the
     * compiler copies their values into calling classes, so changing one means recompiling those
     * callers.
     */
    public final static int CODE_33 = 33;
    public final static int CODE_1222 = 1222;
    public static final String DOWNLOAD = "download";
    public static final String FEED_ONE_PIC = "feed_one_pic";
    public static final String FEED_MULTI_PIC = "feed_multi_pic";

    /**
     * Not final, so it can be reassigned at run time. Callers read the current value instead of a
     * copy fixed at compile time.
     */
    public static String IDENTIFY_TYPE = "identify_type";

    public static final String FOLLOW_INFO = "follow_info";
    public static final String LIVE_LIST = "live_list";

    public static final String TOP_LINE_GUIDE = "top_line_guide";


    public static final String SEARCH_BANNER = "search_banner";
    public static final String TOP_RECOMM = "top_recomm";
    public static final String TAG_SEARCH_TITLE = "tag_search_title";
    public static final String TAG_BANNER = "tag_banner";
    public static final String TAG_DYNAMIC_LIST = "tag_dynamic_list";

    /**
     * These four circle and channel names are also non-final statics, so each can be changed at
     * run time.
     */
    public static String HOT_CIRCLE = "hot_circle";
    public static String MY_CIRCLE = "my_circle";
    public static String CHANNEL_VIDEO = "channel_video";
    public static String CHANNEL_MINE = "channel_mine";

    /**
     * These two are non-final like the names above, unlike the final item-type constants around
     * them.
     */
    public static String CLASSIFY_CIRCLE = "classify_circle";
    public static String BUSINESS_CIRCLE_SEARCH = "business_circle_search";

    public static final String NORMAL = "normal";
    public static final String LIST_TIP = "list_tip";
    public static final String CARD = "card";
    public static final String TOPIC = "topic";
    public static final String BIG_PIC = "big_pic";
    public static final String MIDDLE_PIC = "middle_pic";
    public static final String ARTICLE = "article";

    public static final String VIDEO = "video";
    public static final String VIDEO_FULL = "video_full";
    public static final String QA = "qa";

    public static final String LEFT_PIC = "left_pic";
    public static final String GUIDE = "guide";

    public static final String SUB_LIST = "sub_list";
    public static final String REFRESH = "refresh";
    public static final String RECOMMEND_FOLLOW = "recommend_follow";
    public static final String PROBABLY_FOLLOW = "probably_follow";

    /**
     * Not final, so it can be reassigned at run time, unlike the item types just before it.
     */
    public static String PUBLIC_ACCOUNT = "public_account";

    /**
     * The "action_" names use the same form as the event tags that UserAuthApp subscribes to and
     * posts on RxEvents. This one and ACTION_INIT_PUBLISH_BUTTON are mutable statics.
     */
    public static String ACTION_HIDE_MORE_CHANNEL ="action_hide_more_channel";
    /**
     * Final, unlike its two neighbours, so its value is inlined into callers at compile time.
     */
    public static final String ACTION_SET_UNREAD_NUM = "action_set_unread_num";
    public static String ACTION_INIT_PUBLISH_BUTTON = "action_init_publish_button";
    public static final String LIVE_INTERRUPT = "live_interrupt";

    /**
     * Search result item types, final like the other item-type strings.
     */
    public static final String SEARCH_SINGLE_PIC = "search_single_pic";
    public static final String SEARCH_MULTI_PIC = "search_multi_pic";
    public static final String SEARCH_NO_MORE = "search_no_more";
    public static final String FORWARD = "forward";
    public static final String LINK_IMG = "link_img";
    public static final String TOP_PIC = "top_pic";
}
