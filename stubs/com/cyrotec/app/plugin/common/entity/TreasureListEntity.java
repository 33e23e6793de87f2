// Stand-in for the loading app's entity TreasureListEntity: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

import java.util.List;

public class TreasureListEntity implements Serializable {
    public String title;
    public String target_url;
    public int is_buyout;
    public int width;
    public int height;
    public long check_time;
    public List<TreasureTagItemEntity> tag_list;
    public List<VideoPicPreviewEntity> video;
}
