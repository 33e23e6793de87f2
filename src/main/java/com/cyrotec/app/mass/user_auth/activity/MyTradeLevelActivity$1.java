/*
 * Receives the result of the trade-level request started in MyTradeLevelActivity.loadTradeLevel
 * and passes it back to the activity. On success it stores the response and binds it unless the
 * response reports a status error. On failure it shows a fixed toast and closes the screen.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

class MyTradeLevelActivity$1 extends APICallback<UserInfoApi.MyTradeLevelResponse> {
    final MyTradeLevelActivity activity;

    MyTradeLevelActivity$1(MyTradeLevelActivity myTradeLevelActivity) {
        this.activity = myTradeLevelActivity;
    }

    @Override
    public void completedResponse(IAPIRequest iAPIRequest, UserInfoApi.MyTradeLevelResponse myTradeLevelResponse) {
        activity.dismissProgressDialog();
        // The response is stored even when it carries a status error, because the adapters and the
        // read-me listener read activity.response.
        activity.response = myTradeLevelResponse;
        if (!myTradeLevelResponse.isStatusError()) {
            //绑定数据
            MyTradeLevelActivity.bindResponse(activity, myTradeLevelResponse);
        }
    }

    @Override
    public void failedResponse(int i, String str, Header[] headerArr) {
        super.failedResponse(i, str, headerArr);
        activity.dismissProgressDialog();
        ToastUtil.show("\u670d\u52a1\u6682\u4e0d\u53ef\u7528,\u8bf7\u7a0d\u540e\u518d\u8bd5");
        // Closing the screen here means the user never sees a half-empty page when the request
        // fails.
        activity.finish();
    }
}
