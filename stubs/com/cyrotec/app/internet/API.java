// Stand-in for the loading app's API client: each call goes through the server stand-in (StubServer).
package com.cyrotec.app.internet;

import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.YmtRequest;

public class API {
    /** Posts on the calling thread; null where the call fails. */
    public static <T extends IAPIResponse> T fetchSync(YmtRequest<T> request, String stagPage) {
        return StubServer.post(request);
    }
}
