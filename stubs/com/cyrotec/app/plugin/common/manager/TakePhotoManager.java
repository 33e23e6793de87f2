// Stand-in for the loading app's photo helper (the camera is not rebuilt): the photo a camera or
// album result points at, as a file.
package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class TakePhotoManager {
    private static final TakePhotoManager INSTANCE = new TakePhotoManager();

    public static TakePhotoManager getInstance() {
        return INSTANCE;
    }

    /** The picture file of the result, or null where it has none or it does not exist. */
    public File handlerTakePhoto(int requestCode, Intent data, Activity activity) {
        if (data == null || data.getData() == null || data.getData().getPath() == null) {
            return null;
        }
        File file = new File(data.getData().getPath());
        return file.isFile() ? file : null;
    }
}
