// Stand-in for the loading app's entity YmtTagEntity: one configured tag (role, medal, privilege).
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class YmtTagEntity implements Serializable {
    public int id;
    /** 1 where the tag is offered for picking. */
    public int show_type;
    public String title;
    public String name_short;
    public String desc;
    public String text;
    public String icon;
    public String big_icon;
    public String middle_icon;
    public String bg;
    public String target_url;
    public String name_full;
    public String color;

    public String getNameFull() {
        return name_full;
    }
}
