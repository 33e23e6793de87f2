// Stand-in for the loading app's entity ImageUrlEntity: one video of a supply item.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class ImageUrlEntity implements Serializable {
    public String v_url;
    public String pre_url;
    /** Seconds. */
    public float duration;
}
