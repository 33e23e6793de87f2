// Stand-in for the loading app's server (no real server is reached). Each request class carries
// @Post("path"); the answer is the JSON file <dir>/<path> (".json" added where the path lacks it),
// dir being the system property ymt.api.dir (default stubs/api-data). Each request is logged with its
// JSON body; where no file answers, the call fails (null).
package com.cyrotec.app.internet;

import android.util.Log;

import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONObject;

public final class StubServer {
    private StubServer() {
    }

    public static String path(Object request) {
        for (Class<?> c = request.getClass(); c != null; c = c.getSuperclass()) {
            Post post = c.getAnnotation(Post.class);
            if (post != null) {
                return (post.value().isEmpty() ? post.path() : post.value()).replaceFirst("^/", "");
            }
        }
        return null;
    }

    public static String body(YmtRequest<?> request) throws Exception {
        byte[] blob = request.getPostBlob();
        if (blob != null) {
            return new String(blob, StandardCharsets.UTF_8);
        }
        JSONObject json = request.toJSONObject();
        for (Map.Entry<String, String> e : request.getExtraParameters().entrySet()) {
            json.put(e.getKey(), e.getValue());
        }
        return json.toString();
    }

    /** Posts the request to url (its query left out) and returns the parsed answer, or null where no file answers it. */
    @SuppressWarnings("unchecked")
    public static <T extends IAPIResponse> T post(YmtRequest<T> request, String url) {
        String path = url.replaceFirst("\\?.*", "").replaceFirst("^/", "");
        try {
            Log.i("StubServer", "POST " + url + " " + body(request));
            File file = new File(System.getProperty("ymt.api.dir", "stubs/api-data"),
                    path.endsWith(".json") ? path : path + ".json");
            if (!file.isFile()) {
                Log.w("StubServer", "no answer for " + path + " (" + file + ")");
                return null;
            }
            T response = (T) responseClass(request.getClass()).getDeclaredConstructor().newInstance();
            response.populateUsingJSONObject(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            return response;
        } catch (Exception e) {
            Log.w("StubServer", "request " + path + " failed", e);
            return null;
        }
    }

    private static Class<?> responseClass(Class<?> requestClass) {
        for (Class<?> c = requestClass; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class && IAPIResponse.class.isAssignableFrom((Class<?>) arg)) {
                    return (Class<?>) arg;
                }
            }
        }
        throw new IllegalArgumentException("no response class for " + requestClass);
    }
}
