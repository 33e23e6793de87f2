// Stand-in for the loading app's image loader: local files are decoded into the view; remote
// images are not fetched (no network here).
package com.cyrotec.app.plugin.common.manager;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;

public class ImageLoadManager {
    public static void loadImage(Context context, File file, ImageView view, float scale) {
        view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    public static Load loadImage(Context context, String url, ImageView view) {
        Log.d("ImageLoadManager", "not fetched: " + url);
        return new Load();
    }

    /** Shows the placeholder while the remote image is not fetched. */
    public static void loadImage(Context context, String url, ImageView view, int loadingRes, int failRes) {
        view.setImageResource(loadingRes);
        loadImage(context, url, view);
    }

    public static Load loadAvatar(Context context, String url, ImageView view) {
        return loadImage(context, url, view);
    }

    /** Loads the full-size picture; the returned load tells when it has ended. */
    public static Load loadOrignImage(androidx.fragment.app.Fragment owner, String url, ImageView view) {
        loadImage(owner.getContext(), url, view);
        return new Load();
    }

    public static class Load {
        public void onCompleted(rx.functions.Action0 action) {
            action.call();
        }

        /** Told where the load fails; a remote image that is not fetched has not failed. */
        public Load onError(rx.functions.Action1<Throwable> action) {
            return this;
        }

        /** Told the loaded picture; none arrives, as remote images are not fetched. */
        public void onCompleted(rx.functions.Action1<android.graphics.Bitmap> action) {
        }
    }

    public static void loadImage(androidx.fragment.app.Fragment owner, String url, ImageView view) {
        loadImage(owner.getContext(), url, view);
    }

    public static void loadAvatar(androidx.fragment.app.Fragment owner, String url, ImageView view) {
        loadImage(owner.getContext(), url, view);
    }

    public static void loadImageSkipMemory(Context context, String url, ImageView view, int loadingRes, int failRes, int width, int height) {
        loadImage(context, url, view);
    }
}
