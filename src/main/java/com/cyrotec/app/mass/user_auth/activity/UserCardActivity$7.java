/*
 * Image-load listener that sets a loaded bitmap as the background of the activity's
 * businessInfoLayout.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class UserCardActivity$7 extends SimpleImageLoadingListener {
    final UserCardActivity activity;

    UserCardActivity$7(final UserCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // A null bitmap is skipped, so the existing background stays in place.
        if (bitmap != null) {
            activity.businessInfoLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

}
