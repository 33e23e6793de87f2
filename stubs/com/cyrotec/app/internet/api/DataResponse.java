// Stand-in for the loading app's wrapped answer: the parsed response, null where the call failed.
package com.cyrotec.app.internet.api;

public class DataResponse<T extends IAPIResponse> {
    public T responseData;
    public boolean success;

    public DataResponse(T responseData) {
        this.responseData = responseData;
        this.success = responseData != null;
    }
}
