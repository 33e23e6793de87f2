// Stand-in for the loading app's entity ScrollViewEntity: one line of a scrolling ticker.
package com.cyrotec.app.plugin.common.entity;

public class ScrollViewEntity {
    /** The line as HTML. */
    public String tip;
    public String text;
    public String avatar_url;
}
