// Stand-in for the loading app's rx API client: each request goes through the server stand-in
// (StubServer) when subscribed; a call that fails ends the stream with an error.
package com.cyrotec.app.internet;

import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.YmtRequest;

import java.io.IOException;

import rx.Observable;

public class RxAPI {
    /** The answer (the stand-in keeps no cache to answer from first). */
    public <T extends IAPIResponse> Observable<T> fetchOverCache(YmtRequest<T> request) {
        return fetch(request);
    }

    public <T extends IAPIResponse> Observable<T> fetch(YmtRequest<T> request) {
        return fetch(request, StubServer.path(request));
    }

    /** Posts to url (path and query) in place of the request's own path. */
    public <T extends IAPIResponse> Observable<T> fetchOverCache(YmtRequest<T> request, String url) {
        return fetch(request, url);
    }

    public <T extends IAPIResponse> Observable<T> fetch(YmtRequest<T> request, String url) {
        return Observable.fromCallable(() -> {
            T response = StubServer.post(request, url);
            if (response == null) {
                throw new IOException("no answer for " + url);
            }
            return response;
        });
    }
}
