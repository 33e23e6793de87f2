// Stand-in for the loading app's entity VideoListEntity: a page of a goods source's videos, the
// fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.util.List;

public class VideoListEntity {
    public List<VideoItem> list;

    public static class VideoItem {
        public String pt_id;
        public String title;
        public String desc;
        public String preview_url;
        public String video_url;
        public String created_at;
    }
}
