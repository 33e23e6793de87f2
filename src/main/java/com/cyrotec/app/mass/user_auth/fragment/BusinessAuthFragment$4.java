/*
 * Callback for each single-picture upload started by uploadPicture in BusinessAuthFragment. On
 * success it stores the returned picture in the current item and advances the fragment's
 * uploadIndex. It then either uploads the next item or, after the last one, sends the final
 * request through submitAuthRequest.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthItemEntity;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;

import java.util.List;

class BusinessAuthFragment$4 extends APICallback {

    final BusinessAuthFragment fragment;

    BusinessAuthFragment$4(BusinessAuthFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void completedResponse(IAPIRequest apiRequest, IAPIResponse apiResponse) {
        // A status error ends the chain here: uploadIndex is not advanced and neither the next
        // upload nor the final request is started.
        if (apiResponse.isStatusError()) {
            return;
        }
        // For example, with 3 items and uploadIndex 2, item 2 takes the picture and the index
        // becomes 3, which equals getCount(), so the final request is sent.
        PublishPictureUploadApi.PublishPictureUploadResponse response = (PublishPictureUploadApi.PublishPictureUploadResponse) apiResponse;
        //更新图片URL
        List authItemEntities = fragment.adapter.getList();
        ((AuthItemEntity) authItemEntities.get(fragment.uploadIndex++)).authImg = response.getPicture();
        //完成最后一项上传
        if (fragment.uploadIndex == fragment.adapter.getCount()) {
            fragment.submitAuthRequest();
        } else {//上传下一项
            // The next item goes back through uploadPicture, which may skip it without uploading
            // when its path starts with "app".
            fragment.uploadPicture(((AuthItemEntity) authItemEntities.get(fragment.uploadIndex)).authImg);
        }
    }
}
