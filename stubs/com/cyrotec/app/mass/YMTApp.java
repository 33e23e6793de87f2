// Stand-in for the loading app's application as the mass module names it (the same app as
// BaseYMTApp), with its API client, whose simple callback is handed each answer.
package com.cyrotec.app.mass;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;

public class YMTApp extends BaseYMTApp {
    public static API getApiManager() {
        return new API();
    }

    public abstract static class SimpleCallback<T extends IAPIResponse> extends APICallback<T> {
        public abstract void handleResult(T response);

        @Override
        public void completedResponse(IAPIRequest request, T response) {
            handleResult(response);
        }
    }
}
