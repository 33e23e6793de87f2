// Stand-in for the loading app's entity ShareEntity: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class ShareEntity implements Serializable {
    public String targetUrl;
}
