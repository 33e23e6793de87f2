// Stand-in for the loading app's entity KeyValueEntity: a labelled value, with the page it links to.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class KeyValueEntity implements Serializable {
    private String key;
    private String value;
    private String target_url;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getTarget_url() {
        return target_url;
    }
}
