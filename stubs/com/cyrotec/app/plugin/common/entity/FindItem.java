// Stand-in for the loading app's entity FindItem: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;
import java.util.List;

public class FindItem implements Serializable {
    public List<ChannelTadItem> tab_list;
    public News news;

    /** The red dots and unread count of the circle. */
    public static class News implements Serializable {
        public Integer unread_num;
        public int hot_new;
        public String hot_head;
        public int has_new;
        public String user_head;
    }
}
