/*
 * Callback for the PlayVideoRequest sent by uploadVideoPlay. Both handlers are empty, so the
 * answer and any failure are dropped without effect.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.YmtResponse;

import org.apache.http.Header;

class FeigeVideoActivity$4 extends APICallback<YmtResponse> {
	final FeigeVideoActivity activity;

	FeigeVideoActivity$4(FeigeVideoActivity feigeVideoActivity) {
		this.activity = feigeVideoActivity;
	}

	@Override
	public void completedResponse(IAPIRequest iapiRequest, YmtResponse response) {

	}

	@Override
	public void failedResponse(int statusCode, String errMsg, Header[] header) {

	}
}
