/*
 * Callback for the praise request sent by the praise-button listener. On a successful response it
 * marks the entry as praised, switches the button to its green style, shows a toast and raises the
 * shown count by one.
 */
package com.cyrotec.app.mass.user_auth.view;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.util.ToastUtil;

class BusinessCircleVideoFullView$3$1 extends APICallback {
    /**
     * Gives access to the entry and the card view captured by the listener that sent the request.
     */
    final BusinessCircleVideoFullView$3 parentListener;

    @Override
    public void completedResponse(final IAPIRequest request, final IAPIResponse response) {
        // The cast requires the praise request to yield a BusinessCircleAddPraiseResponse. Any
        // other response type throws ClassCastException.
        this.handlePraiseResponse(request, (UserInfoApi.BusinessCircleAddPraiseResponse) response);
    }

    public void handlePraiseResponse(final IAPIRequest request, final UserInfoApi.BusinessCircleAddPraiseResponse response) {
        ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).dismissProgressDialog();
        // The progress dialog is dismissed for every response. The state change happens only for a
        // praise request with a non-null response and no status error.
        if (request instanceof UserInfoApi.BusinessCircleAddPraiseRequest && response != null && !response.isStatusError()) {
            // Setting is_praise to 1 makes later taps on the praise listener return early, so no
            // second request is sent.
            parentListener.entity.is_praise = 1;
            parentListener.outerView.praiseIconView.setImageResource(R.drawable.icon_video_praise);
            parentListener.outerView.praiseLayout.setBackgroundResource(R.drawable.bg_green_stroke_with_corners_px_18);
            parentListener.outerView.praiseCountView.setTextColor(parentListener.outerView.getResources().getColor(R.color.color_00ac8b));
            ToastUtil.show("+1赞");
            // Both this value and addPraise use praiseCount + 1. For example, support 5 becomes 6
            // and the label reads 6.
            parentListener.entity.support = parentListener.outerView.praiseCount + 1;
            parentListener.outerView.addPraise();
        }
    }

    BusinessCircleVideoFullView$3$1(final BusinessCircleVideoFullView$3 parentListener) {
        this.parentListener = parentListener;
    }
}
