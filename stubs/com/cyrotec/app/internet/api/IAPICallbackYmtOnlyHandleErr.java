// Stand-in for the loading app's callback that leaves errors to the API client: onRes gets each
// answer; a failed call (no answer) reaches it not at all.
package com.cyrotec.app.internet.api;

public interface IAPICallbackYmtOnlyHandleErr<T extends IAPIResponse> extends IAPICallback<T> {
    void onRes(T res);

    @Override
    default void completedResponse(IAPIRequest request, DataResponse<T> response) {
        if (response != null && response.responseData != null) {
            onRes(response.responseData);
        }
    }
}
