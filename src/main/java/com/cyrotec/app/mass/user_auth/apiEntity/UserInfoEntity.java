/*
 * Serializable holder of a user's profile: name, credit score, custom type, avatar and nickname,
 * photos and videos, a location list and tag-edit timing. Most fields are private and read through
 * getters, and only name has a setter. The photo, video and tag-edit fields are also public, so
 * callers can read or write them directly as well as through their getters.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.plugin.common.entity.City;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;

import java.io.Serializable;
import java.util.List;

public class UserInfoEntity implements Serializable {

    private String name;
    private String credit_score;
    private int custom_type;
    /**
     * Starting as empty strings means getAvatar_url and getNickname return "" rather than null
     * when never assigned; name and credit_score get no such default.
     */
    private String avatar_url = "";
    private String nickname = "";
    public List<String> introduce_img;//我的照片
    public List<VideoPicPreviewEntity> introduce_video;//我的视频
    private int credit_level;

    private String trans_count;
    private long merchant_id;

    private int login_days;

    private List<City> location_info;

    public List<City> getLocation_info() {
        return location_info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCredit_score() {
        return credit_score;
    }

    public int getCustom_type() {
        return custom_type;
    }

    public String getAvatar_url() {

        return avatar_url;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getIntroduce_img() {
        return introduce_img;
    }

    public List<VideoPicPreviewEntity> getIntroduce_video() {
        return introduce_video;
    }

    public String last_time_modify_usertag;//最近修改用户标签时间
    public int modify_usertag_time_conf;//可以修改用户标签的天数

    public String getLast_time_modify_usertag() {
        return last_time_modify_usertag;
    }

    public int getModify_usertag_time_conf() {
        return modify_usertag_time_conf;
    }

}
