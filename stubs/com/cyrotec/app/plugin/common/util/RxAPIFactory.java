// Stand-in for the loading app's factory of the rx API client a page or presenter uses.
package com.cyrotec.app.plugin.common.util;

import com.cyrotec.app.internet.RxAPI;

public class RxAPIFactory {
    public static RxAPI getRxAPI(Object owner) {
        return new RxAPI();
    }
}
