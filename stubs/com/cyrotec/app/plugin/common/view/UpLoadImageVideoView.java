// Stand-in for the loading app's picture and video grid: shows the entities it holds (one image
// each, the picture or the video's preview) and hands them back; picking and uploading new media is
// not rebuilt, so a picker result only marks the grid changed.
package com.cyrotec.app.plugin.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class UpLoadImageVideoView extends LinearLayout {
    public boolean isAddDeleVideo;
    private final List<VideoPicUploadEntity> entities = new ArrayList<>();

    public interface DataChangeListener {
        void dataChange();
    }

    public interface UploadFileCallback {
        void onUpload(boolean upload, List<VideoPicUploadEntity> entities);
    }

    public UpLoadImageVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The grid's settings: at most limit items, which kinds may be added. */
    public static Bundle getBundle2Me(Context context, int limit, boolean pic, boolean video, boolean edit) {
        return new Bundle();
    }

    public void initView(Activity activity, Bundle bundle) {
    }

    /** Told when uploads start and end; the stand-in uploads nothing. */
    public void setUploadFileCallback(UploadFileCallback callback) {
    }

    public void handleServerList(List<VideoPicUploadEntity> list) {
    }

    public void setVideoPicEntities(List<VideoPicUploadEntity> list) {
        entities.clear();
        entities.addAll(list);
    }

    public void refreshGv() {
        removeAllViews();
        for (VideoPicUploadEntity entity : entities) {
            ImageView image = new ImageView(getContext());
            addView(image, new LayoutParams(120, 120));
            ImageLoadManager.loadImage(getContext(), entity.getFile_type() == 0 ? entity.getP_url() : entity.getPre_url(), image);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        isAddDeleVideo = true;
    }

    public List<VideoPicUploadEntity> getUpLoadEntities() {
        return entities;
    }

    public boolean getIsDeletePic() {
        return false;
    }
}
