// Stand-in for the loading app's request base: T is the response class the reply is parsed into.
// The body is getPostBlob() where a request gives one, else toJSONObject() (Gson of the request's
// non-transient fields), with getExtraParameters() merged in.
package com.cyrotec.app.internet.api;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class YmtRequest<T extends IAPIResponse> implements IAPIRequest {
    public byte[] getPostBlob() {
        return null;
    }

    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject(new Gson().toJson(this));
    }

    public Map<String, String> getExtraParameters() {
        return new HashMap<>();
    }
}
