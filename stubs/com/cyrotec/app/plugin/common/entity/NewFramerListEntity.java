// Stand-in for the loading app's entity NewFramerListEntity: a new-farmer video post, the fields the
// plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;
import java.util.List;

public class NewFramerListEntity implements Serializable {
    public long id;
    public long customer_id;
    public String nick_name;
    public String avatar_url;
    public String content;
    public String location;
    public int distance = -1;
    public long created_time;
    public long show_count;
    public long clap_count;
    public long clap_num;
    public long comment_num;
    public long share_num;
    public int collect;
    public String add_focus;
    public String usercard_url;
    public String v_tag_url;
    public TagImage niuren_tag_url;
    public List<VideoPicUploadEntity> video;

    /** The post's id, as the comment requests take it. */
    public String getDynamicId() {
        return String.valueOf(id);
    }

    public static class TagImage implements Serializable {
        public String url;
        public int width;
        public int height;
    }
}
