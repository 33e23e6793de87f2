// Stand-in for the loading app's picture and video panel of a publish page: its add button opens
// the loading app's picker (the page hands the result, request 2222, back with the picked file as
// its data); each picture is uploaded (PublishPictureUploadRequest) as it comes, each video kept as
// its local path.
package com.cyrotec.app.plugin.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.entity.PicNameEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

public class PublishImageFragment extends Fragment {
    private final List<PicNameEntity> fileNames = new ArrayList<>();
    private final List<String> videoPaths = new ArrayList<>();
    private int uploading;

    public static Bundle getBundle2Me(Context context, int maxCount, boolean hasVideo, boolean hasCamera, boolean hasGallery) {
        Bundle arguments = new Bundle();
        arguments.putInt("max_count", maxCount);
        arguments.putBoolean("has_video", hasVideo);
        return arguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView add = new ImageView(getContext());
        add.setImageResource(getArguments().getInt("add_pic_img_id"));
        add.setOnClickListener(v -> PluginWorkHelper.jumpForResult("media_pick?limit_size=" + getArguments().getInt("max_count")
                + "&has_video=" + getArguments().getBoolean("has_video"), 2222));
        return add;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = data.getData().getPath();
        if (path.endsWith(".mp4")) {
            videoPaths.add(path);
            return;
        }
        uploading++;
        PublishPictureUploadApi.PublishPictureUploadRequest request = new PublishPictureUploadApi.PublishPictureUploadRequest();
        request.picFilePath = path;
        new API().fetch(request, new APICallback<PublishPictureUploadApi.PublishPictureUploadResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, PublishPictureUploadApi.PublishPictureUploadResponse response) {
                uploading--;
                if (!response.isStatusError()) {
                    fileNames.add(new PicNameEntity(response.getPicture()));
                }
            }

            @Override
            public void failedResponse(int statusCode, String errorString, Header[] headers) {
                uploading--;
            }
        });
    }

    /** False while pictures are still uploading. */
    public boolean confirm() {
        return uploading == 0;
    }

    public List<PicNameEntity> getFileNameList() {
        return fileNames;
    }

    public List<String> getVideoPath() {
        return videoPaths;
    }

    /** Empties the panel. */
    public void clearPicGridView(boolean notify) {
        fileNames.clear();
        videoPaths.clear();
    }
}
