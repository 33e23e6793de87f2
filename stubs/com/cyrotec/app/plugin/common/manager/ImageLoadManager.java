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

    public static void loadImage(Context context, String url, ImageView view) {
        Log.d("ImageLoadManager", "not fetched: " + url);
    }
}
