// Stand-in for the loading app's entity EditUserInfoEntity: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;
import java.util.List;

public class EditUserInfoEntity implements Serializable {
    private String introduce;
    private String portrait;
    private List<String> introduce_img;
    private int introduce_status;

    public String getIntroduce() {
        return introduce;
    }

    public String getPortrait() {
        return portrait;
    }

    public List<String> getIntroduce_img() {
        return introduce_img;
    }

    public int getIntroduce_status() {
        return introduce_status;
    }
}
