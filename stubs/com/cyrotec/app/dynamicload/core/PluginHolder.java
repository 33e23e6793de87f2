// Stand-in for the loading app's registry of loaded plug-ins: only this plug-in runs here, so no
// other plug-in (such as the video plug-in txvideo) is listed.
package com.cyrotec.app.dynamicload.core;

import java.util.HashMap;
import java.util.Map;

public class PluginHolder {
    private static final PluginHolder INSTANCE = new PluginHolder();
    public final Map<String, Object> loadedPlugins = new HashMap<>();

    public static PluginHolder getInstance() {
        return INSTANCE;
    }
}
