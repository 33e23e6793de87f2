/*
 * Base for this plugin's API requests: each request reports the plugin name "user_auth" and
 * BuildConfig.VERSION_CODE, currently 2, as its plugin version.
 */
package com.cyrotec.app.mass.user_auth;

import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.YmtPluginRequest;

public class UserAuthRequest<T extends IAPIResponse> extends YmtPluginRequest<T> {

    @Override
    public int getPluginVersion() {
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public String getPluginName() {
        return "user_auth";
    }
}
