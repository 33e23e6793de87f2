/*
 * Callback for the join-circle request sent by joinCircle. Both completion and failure dismiss the
 * progress dialog that joinCircle opened. On a non-error status it gives the join button the grey
 * joined text and style and sets is_join on the shared entity. It then posts
 * VeinCircleItemView$2$1 to run 500 ms later. An error status only dismisses the dialog.
 */
package com.cyrotec.app.mass.user_auth.view;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.VeinCircleItemEntity;
import com.cyrotec.app.plugin.common.util.DialogHelper;

import org.apache.http.Header;

class VeinCircleItemView$2 extends APICallback<UserInfoApi.JoinCircleResponse> {
    final VeinCircleItemEntity entity;
    final VeinCircleItemView itemView;

    public void completedResponse(IAPIRequest req, UserInfoApi.JoinCircleResponse res) {
        handleJoinResponse(req, res);
    }

    public void handleJoinResponse(IAPIRequest req, UserInfoApi.JoinCircleResponse jsonResponse) {
        DialogHelper.dismissProgressDialog();
        // Dismissing comes first, so the dialog closes whatever the status.
        if (!jsonResponse.isStatusError()) {
            itemView.joinButton.setText("已加入");
            itemView.joinButton.setBackground(itemView.getResources().getDrawable(R.drawable.bg_b7b7b7_stroke_with_corners_px_6));
            itemView.joinButton.setTextColor(itemView.getResources().getColor(R.color.color_b7b7b7));
            // The entity object is the one the list bound, so a later setUpData with it draws the
            // grey joined style.
            entity.is_join = 1;
            // Posted on the button's handler, which keeps the joined state visible for half a
            // second before the publish page opens and the Activity finishes.
            itemView.joinButton.postDelayed(new VeinCircleItemView$2$1(this), 500L);
            return;
        } else {
            return;
        }
    }

    @Override
    public void failedResponse(int i, String str, Header[] headerArr) {
        DialogHelper.dismissProgressDialog();
    }

    VeinCircleItemView$2(VeinCircleItemView itemView, VeinCircleItemEntity entity) {
        this.itemView = itemView;
        this.entity = entity;
    }
}
