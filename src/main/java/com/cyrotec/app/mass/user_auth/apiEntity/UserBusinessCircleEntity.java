/*
 * Holds one business-circle feed entry in public fields: author, media, counters, tag lists,
 * forward data, and nested lists for live, article, follow and tab blocks. Two entries are
 * compared by id first, and otherwise by the dynamic_id and customer_id pair. hashCode returns a
 * constant so that hashed collections stay consistent with that two-way rule. getStag combines the
 * app's current stag with this entry's own stag object, serialized to JSON.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import android.text.TextUtils;

import com.cyrotec.app.internet.StagManager;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.entity.YaTrackEntity;
import com.cyrotec.app.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class UserBusinessCircleEntity extends YaTrackEntity {
    public Object extra;
    public String pid;
    public int db_id;// 数据库ID
    public String id; // 唯一ID
    public String customer_id; //ID
    public String from;

    public String dynamic_id; // dynamic ID

    public int ad_id;
    public String nick_name; //name
    public List<String> img; // pictures
    public String time; // time
    public String content; // content
    public String auth_url;
    public ArrayList<BusinessCircleCommentEntity> comment; //dynamic comment list
    public int status = 1; // 0：隐藏，1：显示
    public long start_time;
    public int check_time;
    public boolean is_tracked_brow = false;
    public boolean collected = false;
    public String url;
    public int view_num;
    public int comment_num;
    public int support;
    public String my_tip;
    public List<VideoPicPreviewEntity> video;

    public int is_virtual = 0;


    public String source_name;
    public int is_praise = 0;
    public String share_content;
    public String style;
    /**
     * Nests another entry of this same type; equals and hashCode never look into it.
     */
    public UserBusinessCircleEntity source_info;
    public ArrayList<Integer> dynamic_ad_tags;//Dynamic广告标签
    public ArrayList<Integer> user_cert_tags;//认证标签
    public ArrayList<Integer> user_privilege_tags;//特权标签
    public ArrayList<Integer> user_medal_tags;//勋章标签
    public ArrayList<Integer> user_news_tags;//消息标签
    public String location;
    public String stag_url_usercard;
    public String stag_url_comment;
    public String stag_url_add_focus;
    public String stag_url_remove_focus;
    /**
     * Held as any Object, not a string; getStag turns it into JSON with JsonHelper.toJson before
     * using it.
     */
    public Object stag;
    public String area_title;
    public String tag_text;
    public int collect_count;
    public int collect;
    public String origin_dynamic_id;
    public String title;
    public String target_url;
    public String icon_target_url;
    public QuickBuyEntity buy_hot;
    public String sku_price;
    public List<LiveInfoEntity> avatar_list;
    public List<LiveBannerEntity> banner_list;
    public ImageButtonEntity live_button;
    public int online_user;
    public int can_call = 0;
    public int show_contract_bar = 0;
    public ImageButtonEntity dynamic_button;
    public String avatar_url;
    public String tag_url;
    public String detail_text;
    public ForwardInfoEntity forward_info;
    public List<BCForwardEntity> forward_list;
    public int layout_type = 0;
    public int forward_count;
    public String forward_dynamic_id;
    public List<UserBusinessCircleArticleListEntity> article_list;
    public String type;
    public List<FollowCustomerInfoEntity> recommend_follow_list;
    public List<UserBusinessCircleTabEntity> table_list;
    public List<LiveButtonEntity> button_list;


    // Equal when the ids match, otherwise when both dynamic_id and customer_id match
    @Override
    public boolean equals(Object obj) {
        // The instanceof test also rejects null, so cs is never null below and the null checks on
        // cs always pass.
        if (!(obj instanceof UserBusinessCircleEntity)) {
            return false;
        }
        UserBusinessCircleEntity cs = (UserBusinessCircleEntity) obj;
        if (cs != null && cs.id != null) {
            // The id rule applies only when this id is non-blank after trimming and equals cs.id.
            // For example, ids "a1" and "a1" match here, while a local id of "  " falls through to
            // the second rule.
            if (!(this.id == null || TextUtils.isEmpty(this.id) || "".equals(this.id.trim())) && this.id.equals(cs.id)) {
                return true;
            }
        }
        // The second rule needs the other entry to carry a non-empty dynamic_id and a non-empty
        // customer_id. If either is empty the result is false, even when both sides hold the same
        // empty value.
        if (!(cs != null && !TextUtils.isEmpty(cs.dynamic_id)) || TextUtils.isEmpty(cs.customer_id)) {
            return false;
        }
        boolean isDynamicIdEqual = false;
        // A null dynamic_id on either side leaves the flag false, which makes the final result
        // false.
        if (dynamic_id != null && cs.dynamic_id != null) {
            isDynamicIdEqual = dynamic_id.equals(cs.dynamic_id);
        }

        boolean isCustomerIdEqual = false;
        if (customer_id != null && cs.customer_id != null) {
            isCustomerIdEqual = customer_id.equals(cs.customer_id);
        }

        // Example: with both ids null and both sides holding dynamic_id "d9" and customer_id "c3",
        // the result is true; the same dynamic_id with customer_ids "c3" and "c4" gives false.
        return isDynamicIdEqual && isCustomerIdEqual;
    }

    @Override
    public int hashCode() {
        // Constant: entries may be equal by id alone or by dynamic_id and customer_id alone, so no
        // field can be hashed consistently with equals.
        return 0;
    }

    public int getAd_id() {
        return ad_id;
    }

    /**
     * With no entry stag, the current stag is returned unchanged; otherwise the entry's JSON is
     * added to it through StagManager.appendStag.
     */
    public String getStag() {
        if (stag == null) {
            return StagManager.getCurrentStag();
        }
        return StagManager.appendStag(StagManager.getCurrentStag(), JsonHelper.toJson(stag));
    }
}
