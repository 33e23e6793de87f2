// Stand-in for the loading app's router: the query parameters of a route URL.
package com.cyrotec.app.router;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class YmtRouter {
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        // A bare query ("a=1&b=2", as the lists pass the part after "?") is read as one.
        Uri uri = Uri.parse(url.contains("?") || url.contains("://") ? url : "?" + url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }
}
