// Stand-in for the loading app's plug-in request base: a request that names its plug-in.
package com.cyrotec.app.plugin.common;

import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.YmtRequest;

public abstract class YmtPluginRequest<T extends IAPIResponse> extends YmtRequest<T> {
    public abstract int getPluginVersion();

    public abstract String getPluginName();
}
