// Stand-in for the loading app's ad entity: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

public class AdMateriel {
    public String img_url;
    public String url;
}
