// Stand-in for the loading app's entity VideoPicUploadEntity: an uploaded picture (file_type 0) or video.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class VideoPicUploadEntity implements Serializable {
    private int file_type;
    private String p_url;
    private String pre_url;
    private String v_url;
    private String gif_url;
    private float duration;

    public int getFile_type() {
        return file_type;
    }

    public String getP_url() {
        return p_url;
    }

    public String getPre_url() {
        return pre_url;
    }

    public String getGif_url() {
        return gif_url;
    }

    public String getV_url() {
        return v_url;
    }

    public float getDuration() {
        return duration;
    }
}
