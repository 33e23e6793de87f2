// Stand-in for the loading app's entity BusinessIconEntity: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class BusinessIconEntity implements Serializable {
    public String img_url;
    public String target_url;
    public String title;
    public int type;
    public int supply_count;
}
