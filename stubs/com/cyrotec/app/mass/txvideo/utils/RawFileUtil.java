// Stand-in for the txvideo plug-in's file helper: where played videos are cached.
package com.cyrotec.app.mass.txvideo.utils;

import com.cyrotec.app.plugin.common.YmtPluginApp;

public class RawFileUtil {
    public static String getCacheDir() {
        return YmtPluginApp.getInstance().getCacheDir().getPath();
    }
}
