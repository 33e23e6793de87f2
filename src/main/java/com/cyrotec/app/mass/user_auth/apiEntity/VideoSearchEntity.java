/*
 * A video search block: a tag icon and name, a target link with its text, style, content, and a
 * list of tag entries.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.List;

public class VideoSearchEntity {
    public String tag_icon;
    public String tag_name;
    public String target_url;
    public String target_text;
    public String style;
    public String content;
    public List<VideoSearchTagEntity> list;
}
