// Stand-in for the loading app's entity TreasureTagItemEntity: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class TreasureTagItemEntity implements Serializable {
    public String tag;
    public String target_url;
    public int highlight;
    public int is_select;
}
