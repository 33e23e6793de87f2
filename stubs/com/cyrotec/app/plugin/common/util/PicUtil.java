// Stand-in for the loading app's picture helper: the URL of a picture scaled to a size.
package com.cyrotec.app.plugin.common.util;

public class PicUtil {
    public static String PicUrl4Scale(String url, int width, int height) {
        return url == null || url.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    public static String PicUrlParse(String url, int width, int height) {
        return PicUrl4Scale(url, width, height);
    }
}
