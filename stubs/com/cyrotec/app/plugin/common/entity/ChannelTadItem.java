// Stand-in for the loading app's entity ChannelTadItem: one channel tab of the business circle, as
// the channel list answer holds it (filled by Gson).
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class ChannelTadItem implements Serializable {
    public String name;
    public String source_name;
    /** The list's address: path, then the query merged into the list request. */
    public String url;
    public int load_type;
    public int is_default;
    public int is_fold;
    public int has_new;
    public String jump_channel_url;
}
