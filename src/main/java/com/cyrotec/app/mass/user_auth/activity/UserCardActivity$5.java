/*
 * Image-load listener that, when loading finishes, sets the loaded bitmap as the background of the
 * activity's userInfoLayout, ignoring the URI and view arguments.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class UserCardActivity$5 extends SimpleImageLoadingListener {
    final UserCardActivity activity;

    UserCardActivity$5(final UserCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        activity.userInfoLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }
}
