package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthItemEntity;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;

import java.util.List;

/**
 * Handles the response for one picture upload in the chain that submit starts. On success it
 * stores the returned picture in the current item and moves uploadIndex forward. It then either
 * uploads the next item or, after the last one, sends the verification request.
 */
class UserRealAuthFragment$5 extends APICallback<PublishPictureUploadApi.PublishPictureUploadResponse> {
    final UserRealAuthFragment fragment;

    UserRealAuthFragment$5(UserRealAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void completedResponse(IAPIRequest iapiRequest, PublishPictureUploadApi.PublishPictureUploadResponse response) {
        // An error status ends the chain here: nothing is stored and no further request is made.
        if (!response.isStatusError()) {
            List list = this.fragment.adapter.getList();
            // The index is read and increased before the item is updated, so the item written is
            // the one just uploaded and uploadIndex already points to the next.
            int index = this.fragment.uploadIndex;
            this.fragment.uploadIndex = index + 1;
            ((AuthItemEntity) list.get(index)).authImg = response.getPicture();
            // With three items, the reply for index 2 raises uploadIndex to 3, which equals the
            // count, so the verify request is sent.
            if (this.fragment.uploadIndex == this.fragment.adapter.getCount()) {
                this.fragment.doRealNameVerify();
            } else {
                // The next item's path goes back through uploadPictures, which may skip it without
                // an upload.
                this.fragment.uploadPictures(((AuthItemEntity) list.get(this.fragment.uploadIndex)).authImg);
            }
        }
    }
}
