package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.FindItem;

import org.apache.http.Header;

class BusinessCircleFragment$11 extends APICallback<UserInfoApi.DynamicChannelResponse> {
    final /* synthetic */ BusinessCircleFragment fragment;

    final Boolean refresh;

    BusinessCircleFragment$11(BusinessCircleFragment fragment, Boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void completedResponse(IAPIRequest request, UserInfoApi.DynamicChannelResponse response) {
        if (response != null && !response.isStatusError()) {
            FindItem findItem = response.result;
            if (findItem.tab_list != null && findItem.tab_list.size() != 0) {
                // Tabs are built only when neither channelTadItems nor channelViews holds
                // anything. Later responses update unread markers instead, unless canRefresh is
                // set.
                if ((this.fragment.channelTadItems == null || this.fragment.channelTadItems.size() == 0) && (this.fragment.channelViews == null || this.fragment.channelViews.size() == 0)) {
                    this.fragment.channelTadItems = findItem.tab_list;
                    this.fragment.initMoreChannelPopup();
                    this.fragment.addChannelTabs();
                    this.fragment.refreshChannelState();
                } else if (!this.fragment.canRefresh) {
                    this.fragment.updateChannelUnreadRed(findItem.tab_list, this.refresh);
                    this.fragment.setUnreadCommentNumFloating(true, findItem.news.unread_num);
                }
                // Saving preferences and clearing isRequestingChannels happen on a new thread.
                // canRefresh is reset right away on the calling thread.
                new Thread(new BusinessCircleFragment$11$1(this, findItem)).start();
                this.fragment.canRefresh = false;
                return;
            }
            return;
        }
        // A null or error response clears the request flag here, since no background thread is
        // started for it.
        this.fragment.isRequestingChannels = false;
    }

    @Override
    public void failedResponse(int statusCode, String content, Header[] headers) {
        super.failedResponse(statusCode, content, headers);
        // A failed request also clears the flag, after the base class handles the failure.
        this.fragment.isRequestingChannels = false;
    }
}
