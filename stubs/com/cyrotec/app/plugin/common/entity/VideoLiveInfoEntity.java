// Stand-in for the loading app's entity VideoLiveInfoEntity: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class VideoLiveInfoEntity implements Serializable {
    public String live_icon;
    public String target_url;
}
