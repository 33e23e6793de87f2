/*
 * Installs the plugin package's Application object as the shared UserAuthApp instance once the
 * base router has set up the package, but only when no instance is set yet.
 */
package com.cyrotec.app.mass.user_auth;

import com.cyrotec.app.dynamicload.entity.PluginPackage;
import com.cyrotec.app.log.trace.Trace;
import com.cyrotec.app.plugin.common.BasePluginActionRouter;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class PluginActionRouter extends BasePluginActionRouter{
    @Override
    public void initApplication(PluginPackage packageIntance) {
        super.initApplication(packageIntance);
        if (UserAuthApp.getApp() == null) {
            try {
                if (packageIntance.getApplication() == null) {
                    Trace.d("plugin application is null", packageIntance.getPackageName() + "",
                            "com/cyrotec/app/mass/user_auth/PluginActionRouter");
                }
                // A null application is logged and still passed on, which leaves getApp() null. An
                // application that isn't a UserAuthApp throws ClassCastException, which is logged
                // and swallowed.
                UserAuthApp.setApp((UserAuthApp) packageIntance.getApplication());
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/PluginActionRouter");
                e.printStackTrace();
            }
        }
    }
}
