// Stand-in for the loading app's API client: each call goes through the server stand-in
// (StubServer); callbacks are delivered on the main thread, after the call returns.
package com.cyrotec.app.internet;

import android.os.Handler;
import android.os.Looper;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.YmtRequest;

public class API {
    /** Posts on the calling thread; null where the call fails. */
    public static <T extends IAPIResponse> T fetchSync(YmtRequest<T> request, String stagPage) {
        return StubServer.post(request, StubServer.path(request));
    }

    public <T extends IAPIResponse> T fetchSync(YmtRequest<T> request) {
        return fetchSync(request, null);
    }

    public static <T extends IAPIResponse> void fetch(YmtRequest<T> request, APICallback<T> callback, String stagPage) {
        fetch(request, StubServer.path(request), callback, stagPage);
    }

    /** Posts to url (path and query) in place of the request's own path. */
    public static <T extends IAPIResponse> void fetch(YmtRequest<T> request, String url, APICallback<T> callback, String stagPage) {
        T response = StubServer.post(request, url);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response != null) {
                callback.completedResponse(request, response);
            } else {
                callback.failedResponse(404, "no answer for " + url, null);
            }
        });
    }

    public static <T extends IAPIResponse> void fetch(YmtRequest<T> request, APICallback<T> callback, Object tag) {
        fetch(request, callback, (String) null);
    }

    /** Always null: the stand-in keeps no cache, so the answer comes through the callback. */
    public static <T extends IAPIResponse> void fetch(YmtRequest<T> request, IAPICallback<T> callback, Object tag) {
        new API().fetch(request, callback);
    }

    public <T extends IAPIResponse> IAPIResponse fetchOverCache(YmtRequest<T> request, APICallback<T> callback) {
        return fetch(request, callback);
    }

    /** Always null: the stand-in keeps no cache, so the answer comes through the callback. */
    public <T extends IAPIResponse> IAPIResponse fetch(YmtRequest<T> request, APICallback<T> callback) {
        fetch(request, callback, null);
        return null;
    }

    /** As fetch: the stand-in shows no error message of its own either way. */
    public <T extends IAPIResponse> IAPIResponse fetchQuietly(YmtRequest<T> request, APICallback<T> callback) {
        return fetch(request, callback);
    }

    public <T extends IAPIResponse> IAPIResponse fetch(YmtRequest<T> request, String url, APICallback<T> callback) {
        fetch(request, url, callback, null);
        return null;
    }

    /** As fetch; the tag names the calling page. */
    public static <T extends IAPIResponse> void request(YmtRequest<T> request, APICallback<T> callback, Object tag) {
        fetch(request, callback, null);
    }

    public <T extends IAPIResponse> IAPIResponse fetch(YmtRequest<T> request, IAPICallback<T> callback) {
        return fetch(request, StubServer.path(request), callback);
    }

    /** The answer reaches completedResponse wrapped, its responseData null where the call fails. */
    public <T extends IAPIResponse> IAPIResponse fetch(YmtRequest<T> request, String url, IAPICallback<T> callback) {
        T response = StubServer.post(request, url);
        new Handler(Looper.getMainLooper()).post(() -> callback.completedResponse(request, new DataResponse<>(response)));
        return null;
    }
}
