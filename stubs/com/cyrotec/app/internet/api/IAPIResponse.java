// Stand-in for the loading app's API response contract: the server stand-in fills a new instance
// with populateUsingJSONObject(reply).
package com.cyrotec.app.internet.api;

import org.json.JSONException;
import org.json.JSONObject;

public interface IAPIResponse {
    IAPIObject commonResponseData();

    boolean isStatusError();

    void populateUsingJSONObject(JSONObject jsonObject) throws JSONException;
}
