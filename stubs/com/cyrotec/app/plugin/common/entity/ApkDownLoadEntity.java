// Stand-in for the loading app's entity ApkDownLoadEntity: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class ApkDownLoadEntity implements Serializable {
    public String content;
    public String icon;
    public String target_url;
    public String download_url;
    public String md5;
}
