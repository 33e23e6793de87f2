/*
 * Removal callback given to the photo preview popup. When the shown photo is removed, it clears
 * the captured item's image path, saves the cleared value under the item's field key, rebuilds the
 * item views and logs the removal with the fragment's current item index.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthItemEntity;
import com.cyrotec.app.mass.user_auth.util.ShowBigBitmapPopPublish;
import com.cyrotec.app.util.StatServiceUtil;

class UserRealAuthFragment$4 implements ShowBigBitmapPopPublish.RefreshGvListener {
    /**
     * The item that takePhoto captured when opening the preview; the removal always acts on this
     * item.
     */
    final AuthItemEntity entity;
    final UserRealAuthFragment fragment;

    UserRealAuthFragment$4(UserRealAuthFragment userRealAuthFragment, AuthItemEntity authItemEntity) {
        this.fragment = userRealAuthFragment;
        this.entity = authItemEntity;
    }

    @Override
    public void onPhotoRemoved(int position) {
        this.entity.authImg = null;
        // Saving the cleared value under the same key that onActivityResult writes keeps the
        // stored photo path in step with the form.
        UserAuthPrefrences.getSharedInstance().put(this.entity.filed, this.entity.authImg);
        this.fragment.refreshItemViews();
        StatServiceUtil.trackEvent("real_auth", "remove_photo", "true", "index", this.fragment.currentItemIndex + "");
    }
}
