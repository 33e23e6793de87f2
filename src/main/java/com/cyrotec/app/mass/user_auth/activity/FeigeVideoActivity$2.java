/*
 * Passes a recommended-agent answer to the activity's showRecmdAgent, which stores it and binds it
 * to the page on screen. A null response or null data leaves the activity untouched, and so does
 * any failure.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.plugin.common.api.FeigeApi;

import org.apache.http.Header;

class FeigeVideoActivity$2 extends APICallback<FeigeApi.RecAgentResponse> {
	final FeigeVideoActivity activity;

	FeigeVideoActivity$2(FeigeVideoActivity feigeVideoActivity) {
		this.activity = feigeVideoActivity;
	}

	@Override
	public void completedResponse(IAPIRequest iapiRequest, FeigeApi.RecAgentResponse response) {
		if (response != null && response.data != null) {
			FeigeVideoActivity.showRecmdAgent(this.activity, response.data);
		}
	}

	@Override
	public void failedResponse(int statusCode, String errMsg, Header[] header) {

	}
}
