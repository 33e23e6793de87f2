// Stand-in for the loading app's entity CommonTipsConfigEntity: a title-bar tip's settings.
package com.cyrotec.app.plugin.common.entity;

public class CommonTipsConfigEntity {
    public String text;
    public String target_url;
}
