/*
 * Handles the reply to the single treasure detail request that fetchTreasureDetail sends. A
 * matching non-null reply closes the host's progress dialog and, unless its status is an error,
 * goes to updateTreasureDetail. That method drops replies for a video the user has already paged
 * away from.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

class VideoChannelPlayFragment$10 extends APICallback {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$10(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(31818);
        handleDetailResponse(request, (UserInfoApi.GetTreasureDetailResponse) response);
        AppMethodBeat.o(31818);
    }

    public void handleDetailResponse(IAPIRequest request, UserInfoApi.GetTreasureDetailResponse response) {
        AppMethodBeat.i(31817);
        if ((request instanceof UserInfoApi.GetTreasureDetailRequest) && response != null) {
            ((YmtPluginActivity) this.fragment.getHostActivity()).dismissProgressDialog();
            if (!response.isStatusError()) {
                VideoChannelPlayFragment.updateTreasureDetail(this.fragment, response);
            }
        }
        // Cleared for every completed reply, matching or not, so fetchTreasureDetail can send the
        // next request.
        this.fragment.isDetailLoading = false;
        AppMethodBeat.o(31817);
    }
}
