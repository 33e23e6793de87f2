/*
 * Handles the status reply requested by loadVerifyStatus and sets the three card statuses: 0
 * clickable, 1 done, 2 disabled. If the advance check has already passed, all cards are marked
 * done. If basic verification has not passed, only the bank card becomes clickable. In every other
 * case the dialog stays open and a bank-count action is started; the activity listens for that
 * count on the onGetReceivingBankCountResult tag. A network failure shows a toast and finishes the
 * page.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

class AdvanceVerifyActivity$4 extends APICallback<UserInfoApi.GetRealNameVerifyResponse> {

    final AdvanceVerifyActivity activity;

    AdvanceVerifyActivity$4(AdvanceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.GetRealNameVerifyResponse getRealNameVerifyResponse) {
        // The reply is stored even when it is null or an error. doCardClick opens the bank-add
        // page only while this field is non-null.
        activity.realNameResponse = getRealNameVerifyResponse;
        // On an error reply only the dialog closes, so the cards keep their earlier statuses,
        // which are all 2 on first load.
        if (getRealNameVerifyResponse == null || getRealNameVerifyResponse.isStatusError()) {
            activity.tradeVerifyReason = "";
            activity.dismissProgressDialog();
            return;
        }
        if (getRealNameVerifyResponse.isAdvanceUserAuthSucc()) {
            // 高级实名状态
            activity.dismissProgressDialog();
            activity.bankCardView.setCardStatus(1);
            activity.pswCardView.setCardStatus(1);
            activity.videoCardView.setCardStatus(1);
        } else if (!getRealNameVerifyResponse.isUserAuthSucc()) {
            // 未通过普通实名
            activity.dismissProgressDialog();
            activity.bankCardView.setCardStatus(0);
            activity.pswCardView.setCardStatus(2);
            activity.videoCardView.setCardStatus(2);
        } else {
            // 已通过基本实名验证且高级实名未提交或未通过
            activity.advanceAuthFailed = getRealNameVerifyResponse.isAdvanceUserAuthFail();
            if (activity.advanceAuthFailed) {
                activity.tradeVerifyReason = getRealNameVerifyResponse.trade_verify_reason;
            }
            // 查询收款银行卡数量
            PluginWorkHelper.jump("ymtaction://com.cyrotec.app.mass.pay/getReceivingBankCount");
        }
    }

    @Override
    public void failedResponse(int statusCode, String errorString, Header[] headers) {
        super.failedResponse(statusCode, errorString, headers);
        activity.tradeVerifyReason = "";
        activity.dismissProgressDialog();
        ToastUtil.show("服务暂不可用，请稍后再试");
        activity.finish();
    }
}
