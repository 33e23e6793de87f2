/*
 * Holds one post as the server sends it: the list reads the public fields directly, while the four
 * text fields below sit behind getters.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One post in a user's post list (UserInfoApi.UserDynamicInfoResponse): the fields the post list
 * (DynamicListAdapter) reads; date is "MM-dd".
 */
public class UserDynamicListEntity implements Serializable {
    public String dynamic_id;
    public String type;
    public String style;
    public String source_name;
    public String share_content;
    public List<VideoPreviewEntity> video;
    public List<String> img;
    public ForwardInfoEntity forward_info;
    public int check_time;
    public int comment_num;
    public int support;
    /**
     * Of these private fields only date has a setter, so it is the one value a caller may replace
     * after parsing.
     */
    private String date;
    private String content;
    private String title;
    private String target_url;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getTarget_url() {
        return target_url;
    }
}
