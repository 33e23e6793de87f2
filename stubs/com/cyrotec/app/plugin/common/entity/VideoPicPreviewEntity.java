// Stand-in for the loading app's entity VideoPicPreviewEntity: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class VideoPicPreviewEntity implements Serializable {
}
