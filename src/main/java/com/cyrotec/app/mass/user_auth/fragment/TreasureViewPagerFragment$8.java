/*
 * Handles the response to the request that praise sends. On success it plays the overlay heart,
 * raises the like count and writes the new state back into the shared treasureEntity, so later
 * binds show it.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.util.DialogHelper;

import org.apache.http.Header;

/**
 * Praise response handler. The dialog is dismissed for every response or failure, and isPraising is
 * cleared when a response object is present or the request fails.
 */
class TreasureViewPagerFragment$8 extends APICallback {
    final TreasureViewPagerFragment outerFragment;

    TreasureViewPagerFragment$8(TreasureViewPagerFragment fragment) {
        this.outerFragment = fragment;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse rsp) {
        this.onPraiseResponse(request, (UserInfoApi.BusinessCircleAddPraiseResponse)rsp);
    }

    public void failedResponse(int statusCode, String errorString, Header[] headers) {
        // Clearing isPraising here lets the next tap on the heart send a new request instead of
        // only replaying the animation.
        DialogHelper.dismissProgressDialog();
        this.outerFragment.isPraising = false;
    }

    public void onPraiseResponse(IAPIRequest request, UserInfoApi.BusinessCircleAddPraiseResponse response) {
        DialogHelper.dismissProgressDialog();
        if (request instanceof UserInfoApi.BusinessCircleAddPraiseRequest) {
            if (response != null) {
                // The heart turns red for any non-null response, even one with a status error;
                // only the count and isPraise depend on success.
                this.outerFragment.heartIcon.setImageResource(R.drawable.icon_treasure_red_heart);
                if (!response.isStatusError()) {
                    this.outerFragment.praiseHeartIcon.setVisibility(View.VISIBLE);
                    // 1000L matches the delay praise uses when the page is already liked.
                    this.outerFragment.praiseHeartIcon.postDelayed(new TreasureViewPagerFragment$8$1(this), 1000L);
                    this.outerFragment.isPraise = 1;
                    // Example: a support count of 5 becomes 6, and that value goes to
                    // treasureEntity.support and the heart counter text, keeping all three in
                    // step.
                    ++this.outerFragment.supportCount;
                    if (this.outerFragment.treasureEntity != null) {
                        this.outerFragment.treasureEntity.is_praise = this.outerFragment.isPraise;
                        this.outerFragment.treasureEntity.support = this.outerFragment.supportCount;
                    }

                    this.outerFragment.heartNumView.setText(this.outerFragment.supportCount + "");
                }

                this.outerFragment.isPraising = false;
            }
        }

    }
}
