/*
 * Handles the reply to the praise request that doPraise sends, keeping the fragment's praiseCount
 * and the current TreasureDetailEntity in step with the server. completedResponse casts the reply
 * and passes it to handlePraiseResponse; failedResponse covers network errors.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Handler;
import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

import org.apache.http.Header;

/**
 * On success, shows the heart for 1 s, increments praiseCount and marks the current entity as
 * praised with that count. isPraising resets for a matching request with a non-null response, and
 * on a failed request, which also dismisses the progress dialog.
 */
class VideoChannelPlayFragment$11 extends APICallback {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$11(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(31763);
        handlePraiseResponse(request, (UserInfoApi.BusinessCircleAddPraiseResponse) response);
        AppMethodBeat.o(31763);
    }

    public void failedResponse(int statusCode, String errorString, Header[] headers) {
        ((YmtPluginActivity) this.fragment.getHostActivity()).dismissProgressDialog();
        this.fragment.isPraising = false;
    }

    /**
     * The dialog is dismissed before any check, so even a reply of another request type clears it.
     */
    public void handlePraiseResponse(IAPIRequest request, UserInfoApi.BusinessCircleAddPraiseResponse response) {
        AppMethodBeat.i(31762);
        ((YmtPluginActivity) this.fragment.getHostActivity()).dismissProgressDialog();
        if ((request instanceof UserInfoApi.BusinessCircleAddPraiseRequest) && response != null) {
            if (!response.isStatusError()) {
                this.fragment.praiseHeartView.setVisibility(View.VISIBLE);
                // new Handler() binds to the calling thread's looper, so this callback must run on
                // a looper thread such as the main thread for the delayed hide to run.
                new Handler().postDelayed(new VideoChannelPlayFragment$11$1(this), 1000);
                // Example: praiseCount 4 becomes 5, and the entity at currentPosition gets
                // is_praise 1 and support 5.
                this.fragment.praiseCount++;
                if (this.fragment.treasureDetails != null) {
                    // currentPosition must be a valid index into treasureDetails; that list is
                    // null only after clearFragments has run on destroy.
                    this.fragment.treasureDetails.get(this.fragment.currentPosition).is_praise = 1;
                    this.fragment.treasureDetails.get(this.fragment.currentPosition).support = this.fragment.praiseCount;
                }
            }
            this.fragment.isPraising = false;
        }
        AppMethodBeat.o(31762);
    }
}
