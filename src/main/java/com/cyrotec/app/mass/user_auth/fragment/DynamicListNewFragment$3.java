/*
 * Success handler for the cached rx fetch in fetchBusinessCircleList, observed on the main thread.
 * A response without a status error commits pageIndex and rebuilds the top action strip,
 * follow-info and Q&A headers. It passes the publish action to the host page, shows the list and
 * hands the data to handleListResponse. It then saves unread counts, resets the channel's stored
 * red-dot counter and posts both red-dot events. A null or error response only ends loading and
 * stops the refresh spinner.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.rxbus.RxEvents;

import rx.functions.Action1;

class DynamicListNewFragment$3 implements Action1<UserInfoApi.UserBusinessCircleListResponse> {
    final DynamicListNewFragment fragment;
    final int pageIndex;
    final boolean forward;
    final String stag;

    DynamicListNewFragment$3(DynamicListNewFragment fragment, int pageIndex, boolean forward, String stag) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.forward = forward;
        this.stag = stag;
    }

    public void call(UserInfoApi.UserBusinessCircleListResponse response) {
        handleResponse(response);
    }

    public void handleResponse(UserInfoApi.UserBusinessCircleListResponse userBusinessCircleListResponse) {
        if (userBusinessCircleListResponse != null && !userBusinessCircleListResponse.isStatusError()) {
            // pageIndex takes the requested page before handleListResponse increments it; a
            // request for page 0 leaves the field at 1.
            this.fragment.pageIndex = this.pageIndex;
            //列表头部的活动运营位
            if (ListUtil.isEmpty(userBusinessCircleListResponse.top_action)) {
                if (this.fragment.topActionView != null && !this.forward) {
                    this.fragment.adapter.removeHeader(this.fragment.topActionView);
                    this.fragment.topActionView = null;
                }
            } else if (this.fragment.topActionView == null) {
                this.fragment.topActionView = DynamicListNewFragment.createTopActionView(this.fragment, userBusinessCircleListResponse.top_action);
                this.fragment.adapter.addHeaderView(this.fragment.topActionView);
            }
            this.fragment.publishAction = userBusinessCircleListResponse.publish_action;
            if (this.fragment.hostPage != null) {
                this.fragment.hostPage.initPublishButton(this.fragment.publishAction);
            }
            // The follow and Q&A headers are removed and rebuilt from each response, so they are
            // replaced rather than stacked. A null entry leaves the field null.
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
            this.fragment.emptyViewLayout.setVisibility(View.GONE);
            this.fragment.recyclerView.setVisibility(View.VISIBLE);
            DynamicListNewFragment.handleListResponse(this.fragment, userBusinessCircleListResponse, this.forward);
            UserAuthPrefrences.getSharedInstance().setUnreadCommentMsgNum(userBusinessCircleListResponse.unread_comments_num);
            if (!this.forward && this.fragment.hostPage != null) {
                this.fragment.hostPage.setUnreadCommentNumFloating(true, userBusinessCircleListResponse.unread_comments_num);
            }
            // Only the find and hot tags reset a stored counter; every tag still gets both bus
            // posts below.
            if (UserAuthActivity.TAG_FIND_DYNAMIC.equals(this.stag)) {
                UserAuthPrefrences.getSharedInstance().zeroFindDynamic();
            } else if (UserAuthActivity.TAG_HOT_DYNAMIC.equals(this.stag)) {
                UserAuthPrefrences.getSharedInstance().zeroHotDynamic();
            }
            RxEvents.getInstance().post(DynamicListNewFragment.REFRESH_CHANNEL_RED_ACTION, this.stag);
            RxEvents.getInstance().post(DynamicListNewFragment.CANCEL_RED_ACTION, this.stag);
            return;
        }
        this.fragment.loading = false;
        this.fragment.refreshLayout.setRefreshing(false);
    }
}
