/*
 * A video menu entry: a title, a count, and an int dot value.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class VideoMenuEntity
{
    public int  dot;
    public int num;
    public String title;
}
