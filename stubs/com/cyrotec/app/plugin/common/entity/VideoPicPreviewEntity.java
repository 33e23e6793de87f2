// Stand-in for the loading app's entity VideoPicPreviewEntity: a picture or video (url_type 1) and its preview.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class VideoPicPreviewEntity implements Serializable {
    private String pre_url;
    private String v_url;
    private int url_type;
    private String gif_url;

    public String getGif_url() {
        return gif_url;
    }

    public String getPre_url() {
        return pre_url;
    }

    public void setPre_url(String pre_url) {
        this.pre_url = pre_url;
    }

    public String getV_url() {
        return v_url;
    }

    public void setV_url(String v_url) {
        this.v_url = v_url;
    }

    public int getUrl_type() {
        return url_type;
    }

    public void setUrl_type(int url_type) {
        this.url_type = url_type;
    }
}
