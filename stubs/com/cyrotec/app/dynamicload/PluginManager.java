// Stand-in for the loading app's plug-in loader (other plug-ins are not rebuilt): a fragment of
// another plug-in is its stand-in where there is one, else the Weex page stand-in.
package com.cyrotec.app.dynamicload;

import androidx.fragment.app.Fragment;

import com.cyrotec.app.plugin.common.fragment.BaseWeexFragment;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    /** The loaded plug-in of that package; none but this one runs here (see core.PluginHolder). */
    public Object getPlugin(String pluginPackage) {
        return com.cyrotec.app.dynamicload.core.PluginHolder.getInstance().loadedPlugins.get(pluginPackage);
    }

    public Object getLoadedPlugin(String pluginPackage) {
        return getPlugin(pluginPackage);
    }

    /** Loads the package's plug-in (LoadPluginView asks for it); it is then listed as loaded. */
    public void load(String pluginPackage) {
        com.cyrotec.app.dynamicload.core.PluginHolder.getInstance().loadedPlugins.put(pluginPackage,
                new com.cyrotec.app.dynamicload.entity.PluginPackage(pluginPackage, com.cyrotec.app.plugin.common.YmtPluginApp.getInstance()));
    }

    /** The plug-in's own package information (the app's, which holds the plug-in here). */
    public android.content.pm.PackageInfo getPackageInfo() {
        android.content.Context app = com.cyrotec.app.plugin.common.YmtPluginApp.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return new android.content.pm.PackageInfo();
        }
    }

    /** The other plug-in's fragment where its stand-in is here (stubs/com/cyrotec/app/mass/...), else a Weex page. */
    public Fragment createFragment(String pluginPackage, String fragmentClass) {
        try {
            return (Fragment) Class.forName(fragmentClass).newInstance();
        } catch (ReflectiveOperationException e) {
            return new BaseWeexFragment();
        }
    }
}
