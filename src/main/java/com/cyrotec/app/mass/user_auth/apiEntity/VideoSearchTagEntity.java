/*
 * One search tag: a picture, a name, a dynamic id and a target link.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class VideoSearchTagEntity
{
    public String pic;
    public String tag_name;
    public String dynamic_id;
    public String target_url;
}
