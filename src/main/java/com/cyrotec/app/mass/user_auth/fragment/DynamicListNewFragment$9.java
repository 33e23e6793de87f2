/*
 * Callback for the request sent by loadBusinessCircleList, used for scroll paging,
 * pull-to-refresh, pay reloads and follow reloads. A completed response of the expected type with
 * null or error data only ends loading. Otherwise it rebuilds the follow and Q&A headers and
 * passes the data to handleListResponse. It then saves the unread comment count and, for page 0
 * only, resets the channel's red-dot state. failedResponse and a null response do nothing.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.rxbus.RxEvents;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicListNewFragment$9 implements IAPICallback<UserInfoApi.UserBusinessCircleListResponse> {
    private static JoinPoint.StaticPart exceptionJoinPoint;
    final DynamicListNewFragment fragment;
    final int pageIndex;
    final boolean forward;
    final String stag;

    private static void initJoinPoints() {
        Factory factory = new Factory("DynamicListNewFragment.java", DynamicListNewFragment$9.class);
        exceptionJoinPoint = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.fragment.DynamicListNewFragment$9", "java.lang.Exception", "<missing>"), 552);
    }

    static {
        initJoinPoints();
    }

    /**
     * Argument order differs from $3: forward comes before pageIndex.
     */
    DynamicListNewFragment$9(DynamicListNewFragment fragment, boolean forward, int pageIndex, String stag) {
        this.fragment = fragment;
        this.forward = forward;
        this.pageIndex = pageIndex;
        this.stag = stag;
    }

    public void failedResponse(IAPIRequest request, DataResponse response) {
    }

    public void completedResponse(IAPIRequest request, DataResponse response) {
        if ((request instanceof UserInfoApi.UserBusinessCircleListRequest) && response != null) {
            UserInfoApi.UserBusinessCircleListResponse userBusinessCircleListResponse = (UserInfoApi.UserBusinessCircleListResponse) response.responseData;
            if (userBusinessCircleListResponse == null || userBusinessCircleListResponse.isStatusError()) {
                this.fragment.loading = false;
                this.fragment.refreshLayout.setRefreshing(false);
                return;
            }
            // A header rebuild failure is logged to EventHandler and swallowed, so the list data
            // is still applied below.
            try {
                if (this.fragment.followInfoView != null) {
                    this.fragment.adapter.removeHeader(this.fragment.followInfoView);
                }
                if (userBusinessCircleListResponse.follow_info != null) {
                    this.fragment.followInfoView = this.fragment.getFollowMeInfoView(userBusinessCircleListResponse.follow_info);
                    this.fragment.adapter.addHeaderView(this.fragment.followInfoView);
                } else {
                    this.fragment.followInfoView = null;
                }
                if (this.fragment.qaInfoView != null) {
                    this.fragment.adapter.removeHeader(this.fragment.qaInfoView);
                }
                if (userBusinessCircleListResponse.qa_info != null) {
                    this.fragment.qaInfoView = this.fragment.getQaInfoView(userBusinessCircleListResponse.qa_info);
                    this.fragment.adapter.addHeaderView(this.fragment.qaInfoView);
                } else {
                    this.fragment.qaInfoView = null;
                }
            } catch (Exception e) {
                EventHandler.getInstance().logHandlerException(Factory.makeJP(exceptionJoinPoint, this, null, e));
            }
            // This path never sets fragment.pageIndex; handleListResponse increments the current
            // value, so a load-more of page 2 leaves it at 3.
            DynamicListNewFragment.handleListResponse(this.fragment, userBusinessCircleListResponse, this.forward);
            // The unread count is saved for every page, but the floating badge is updated only on
            // non-forward loads.
            UserAuthPrefrences.getSharedInstance().setUnreadCommentMsgNum(userBusinessCircleListResponse.unread_comments_num);
            if (!this.forward && this.fragment.hostPage != null) {
                this.fragment.hostPage.setUnreadCommentNumFloating(true, userBusinessCircleListResponse.unread_comments_num);
            }
            //存储小红点的状态
            if (this.pageIndex == 0) {
                if (UserAuthActivity.TAG_FIND_DYNAMIC.equals(this.stag)) {
                    UserAuthPrefrences.getSharedInstance().zeroFindDynamic();
                } else if (UserAuthActivity.TAG_HOT_DYNAMIC.equals(this.stag)) {
                    UserAuthPrefrences.getSharedInstance().zeroHotDynamic();
                }
                RxEvents.getInstance().post(DynamicListNewFragment.REFRESH_CHANNEL_RED_ACTION, this.stag);
                RxEvents.getInstance().post(DynamicListNewFragment.CANCEL_RED_ACTION, this.stag);
            }
        }
    }
}
