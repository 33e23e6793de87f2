/*
 * Callback for the play-progress report that reportPlayProgress sends; completedResponse casts the
 * reply and passes it to handleVideoPlayResponse. No fragment state depends on this reply.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

class VideoChannelPlayFragment$4 extends APICallback {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$4(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(31805);
        // The cast assumes the API layer delivers the response type matching the request.
        handleVideoPlayResponse(request, (UserInfoApi.TreasureVideoPlayCallBackResponse) response);
        AppMethodBeat.o(31805);
    }

    public void handleVideoPlayResponse(IAPIRequest request, UserInfoApi.TreasureVideoPlayCallBackResponse response) {
    }
}
