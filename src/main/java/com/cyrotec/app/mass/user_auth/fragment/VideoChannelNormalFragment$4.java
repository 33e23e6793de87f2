/*
 * Callback for one video-channel list request, built by requestPage with the requested page index,
 * the append flag and the channel name used as the red-dot key. On a successful response it
 * records the page index, shows the first page's notice and hands the items to handleListResult.
 * It then clears the channel's red dot on a VideoChannelActivity host and schedules the
 * visible-range refresh and autoplay. On an error status it only clears the loading state.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.activity.VideoChannelActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;

import java.util.List;

class VideoChannelNormalFragment$4 implements IAPICallback<UserInfoApi.GetVideoChannelListResponse> {
    final VideoChannelNormalFragment fragment;
    final int pageIndex;
    final boolean append;
    final String redDotKey;

    public void receivedResponse(IAPIRequest req, DataResponse res) {
        
    }

    public void completedResponse(IAPIRequest req, DataResponse res) {
        if (req instanceof UserInfoApi.GetVideoChannelListRequest && res != null) {
            UserInfoApi.GetVideoChannelListResponse responseData = (UserInfoApi.GetVideoChannelListResponse) res.responseData;
            if ((responseData != null) && !responseData.isStatusError()) {
                // The page index must be stored before handleListResult runs. That method replaces
                // the list and tests for an empty result when the index is 0, then increments it.
                fragment.pageIndex = pageIndex;
                List<TreasureListEntity> results = responseData.result;
                if (fragment.pageIndex == 0 && responseData.list_notice != null) {//成功加载第一页的数据才会显示通知。
                    fragment.showNotice(responseData.list_notice);
                }
                fragment.handleListResult(results, append);

                if (fragment.getPluginActivity() != null && fragment.getPluginActivity() instanceof VideoChannelActivity) {
                    ((VideoChannelActivity) fragment.getPluginActivity()).cancleRedDot(redDotKey);
                }

                fragment.recyclerView.postDelayed(new VideoChannelNormalFragment$4$1(this), 500);
            } else {
                // Both are reset here so that the isLoading check in requestPage does not block a
                // later pull or load-more.
                fragment.isLoading = false;
                fragment.refreshLayout.setRefreshing(false);
            }
        }
    }

    VideoChannelNormalFragment$4(VideoChannelNormalFragment fragment, int pageIndex, boolean append, String redDotKey) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.append = append;
        this.redDotKey = redDotKey;
    }
}
