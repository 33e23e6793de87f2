/*
 * Handles the answer to a page request for videos. An empty or null page clears hasMore and hides
 * the progress dialog. A non-empty page goes to appendVideos, which hides the dialog itself, and
 * pageNum moves on by one.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.plugin.common.entity.VideoListEntity;
import com.cyrotec.app.plugin.common.util.ProductVideoInfoUtil;

import java.util.List;

class FeigeVideoActivity$1 implements ProductVideoInfoUtil.CallBack {
	final FeigeVideoActivity activity;

	FeigeVideoActivity$1(FeigeVideoActivity feigeVideoActivity) {
		this.activity = feigeVideoActivity;
	}

	@Override
	public void requestSucceed() {

	}

	@Override
	public void requestResponse(List<VideoListEntity.VideoItem> videos) {
		// This is cleared for every delivered list, empty or not, so onPageSelected can ask for
		// another page later.
		this.activity.loadingVideos = false;
		if (videos == null || videos.isEmpty()) {
			this.activity.hasMore = false;
			this.activity.dismissProgressDialog();
		} else {

			FeigeVideoActivity.appendVideos(this.activity, videos);
			// 页码
			this.activity.pageNum++;
		}

	}

	@Override
	public void requestFailed() {
		this.activity.loadingVideos = false;
		this.activity.dismissProgressDialog();
	}
}
