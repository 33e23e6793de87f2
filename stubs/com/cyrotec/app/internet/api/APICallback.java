// Stand-in for the loading app's API callback: the server stand-in calls completedResponse with the
// parsed answer, or failedResponse where the call fails.
package com.cyrotec.app.internet.api;

import org.apache.http.Header;

public abstract class APICallback<T extends IAPIResponse> {
    public void completedResponse(IAPIRequest request, T response) {
    }

    public void failedResponse(int statusCode, String errorString, Header[] headers) {
    }
}
