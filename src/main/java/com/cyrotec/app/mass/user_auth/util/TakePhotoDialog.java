package com.cyrotec.app.mass.user_auth.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Asks where a photo comes from, the camera or the album, and starts it for a result. The screen's
 * onActivityResult then reads the photo through TakePhotoManager.handlerTakePhoto.
 */
public class TakePhotoDialog {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;

    public static AlertDialog create(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                    } else {
                        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
