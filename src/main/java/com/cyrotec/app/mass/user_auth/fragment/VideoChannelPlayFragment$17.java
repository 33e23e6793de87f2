package com.cyrotec.app.mass.user_auth.fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

import org.apache.http.Header;

/**
 * initFragments runs only when data is present. The hint check runs after any matching non-null
 * response, even one without data. Any answer lets the next batch be asked; a failed call also
 * takes down the progress dialog.
 */
class VideoChannelPlayFragment$17 extends APICallback {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$17(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(31781);
        handleDetailListResponse(request, (UserInfoApi.GetTreasureDetailListResponse) response);
        AppMethodBeat.o(31781);
    }

    public void handleDetailListResponse(IAPIRequest request, UserInfoApi.GetTreasureDetailListResponse response) {
        AppMethodBeat.i(31780);
        if ((request instanceof UserInfoApi.GetTreasureDetailListRequest) && response != null) {
            if (response.data != null) {
                this.fragment.initFragments(response.data);
            }
            // show the swipe hints only once
            if (UserAuthPrefrences.getSharedInstance().getTreasureDetailHint() == 0) {
                VideoChannelPlayFragment.showHintsDelayed(this.fragment);
                UserAuthPrefrences.getSharedInstance().setTreasureDetailHint(1);
            }
        }
        this.fragment.isLoadingDetails = false;
        AppMethodBeat.o(31780);
    }

    @Override
    public void failedResponse(int statusCode, String errorString, Header[] headers) {
        ((YmtPluginActivity) this.fragment.getHostActivity()).dismissProgressDialog();
        this.fragment.isLoadingDetails = false;
    }
}
