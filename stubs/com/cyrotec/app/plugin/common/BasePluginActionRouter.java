// Stand-in for the loading app's plug-in router base: the host hands each plug-in its package here.
package com.cyrotec.app.plugin.common;

import com.cyrotec.app.dynamicload.entity.PluginPackage;

public class BasePluginActionRouter {
    protected PluginPackage pluginPackage;

    public void initApplication(PluginPackage pluginPackage) {
        this.pluginPackage = pluginPackage;
    }
}
