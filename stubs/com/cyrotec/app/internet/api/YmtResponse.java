// Stand-in for the loading app's response base: fills the response's own fields from the reply
// with Gson; status 0 is success.
package com.cyrotec.app.internet.api;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson parses the reply into a fresh instance of the runtime class; each non-static field,
 * subclasses' included, is then copied onto this one.
 */
public class YmtResponse implements IAPIResponse {
    public int status;
    public String msg;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public IAPIObject commonResponseData() {
        return null;
    }

    @Override
    public boolean isStatusError() {
        return status != 0;
    }

    @Override
    public void populateUsingJSONObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        Object parsed = new Gson().fromJson(jsonObject.toString(), getClass());
        try {
            for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(this, f.get(parsed));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new JSONException(e.toString());
        }
    }
}
