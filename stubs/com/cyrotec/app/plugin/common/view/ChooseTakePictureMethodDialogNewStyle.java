// Stand-in for the loading app's photo source dialog (the camera and album are not rebuilt): asks
// for the camera or the album and starts it for a result, request 1111 or 2222.
package com.cyrotec.app.plugin.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;

public class ChooseTakePictureMethodDialogNewStyle {
    private final AlertDialog dialog;

    public ChooseTakePictureMethodDialogNewStyle(Activity activity, int theme, String title, boolean crop, boolean camera, boolean album) {
        dialog = new AlertDialog.Builder(activity).setTitle(title)
                .setItems(new String[]{"拍照", "从相册选择"}, (d, which) -> activity.startActivityForResult(which == 0
                        ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), which == 0 ? 1111 : 2222))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
