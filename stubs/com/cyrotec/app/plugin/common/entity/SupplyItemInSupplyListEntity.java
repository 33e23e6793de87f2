// Stand-in for the loading app's entity SupplyItemInSupplyListEntity: one supply video of the
// supply feeds, with its seller, goods, route and counts.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;
import java.util.List;

public class SupplyItemInSupplyListEntity implements Serializable {
    public long id;
    public long customer_id;
    public String nick_name;
    public String avatar_url;
    public String shoot_icon;
    public String content;
    public String time;
    public String show_count;
    public long comment_num;
    public long praise_num;
    public String praise_text;
    public boolean mine_praise;
    public long collect;
    public String add_focus;
    public List<ImageUrlEntity> video;
    public Object stag;
    public long category_id;
    public String category_name;
    public String price;
    public long location_id;
    public String address;
    public String video_template_name;
    public String from_location_province;
    public String from_location_city;
    public String from_location_county;
    public String to_location_province;
    public String to_location_city;
    public int call_remind_time;
    public String voice_text;
    /** 0 none, 1 scrolling lines and text, 2 text only, 3 scrolling lines only. */
    public int show_barrage;
    public int show_shop;
    public String shop_title;
    public String supply_name;
}
