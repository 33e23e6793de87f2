// Stand-in for the loading app's entity SearchEntity: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class SearchEntity implements Serializable {
    public String searchString;
}
