// Stand-in for the loading app's second API callback form: the API client calls completedResponse
// with the answer wrapped in a DataResponse (its responseData null where the call fails).
package com.cyrotec.app.internet.api;

public interface IAPICallback<T extends IAPIResponse> {
    default void receivedResponse(IAPIRequest request, DataResponse<T> response) {
    }

    void completedResponse(IAPIRequest request, DataResponse<T> response);
}
