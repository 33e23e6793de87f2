/*
 * Builds a full-screen popup in code: a black column holding the decoded photo, with a remove
 * button below it when removal is allowed. Tapping the photo closes the popup, and removing closes
 * it before the listener is told the position.
 */
package com.cyrotec.app.mass.user_auth.util;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Shows a picked photo full screen; with canRemove a remove button drops it, telling the listener
 * the photo's position.
 */
public class ShowBigBitmapPopPublish extends PopupWindow {

    /**
     * Implemented by the photo grid so it can drop the photo at the given position.
     */
    public interface RefreshGvListener {
        void onPhotoRemoved(int position);
    }

    public ShowBigBitmapPopPublish(String imgPath, int position, RefreshGvListener listener, Activity activity, boolean canRemove) {
        // The popup covers the whole window.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(BitmapFactory.decodeFile(imgPath));
        image.setOnClickListener(v -> dismiss());
        // With zero height and weight 1, the photo takes all the space left above the remove
        // button.
        content.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (canRemove) {
            Button remove = new Button(activity);
            remove.setText("删除");
            remove.setOnClickListener(v -> {
                // The popup is closed before the listener runs, so the grid updates with the popup
                // already gone.
                dismiss();
                if (listener != null) {
                    listener.onPhotoRemoved(position);
                }
            });
            content.addView(remove);
        }
        setContentView(content);
        // A focusable popup takes key input, so the back key can close it.
        setFocusable(true);
    }

    public void show(View anchor) {
        // Centred in the window that holds the anchor; the anchor only supplies that window.
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
