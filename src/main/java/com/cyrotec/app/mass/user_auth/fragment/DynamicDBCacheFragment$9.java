/*
 * Callback for the network list request made by fetchFromNetwork. It replaces the follow-info and
 * Q&A headers and passes the response to handleListResponse. It then updates the unread comment
 * count. For page 0 it also clears the red dots and, after a manual refresh, shows the refresh
 * hint.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.activity.UserDynamicChannelActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.rxbus.RxEvents;

class DynamicDBCacheFragment$9
    implements IAPICallback<UserInfoApi.UserBusinessCircleListResponse>
{

    final DynamicDBCacheFragment fragment;
    /**
     * These values are captured from the fetchFromNetwork call. tag is its position argument, the
     * fragment type.
     */
    final boolean append;
    final boolean keepTop;
    final int page;
    final String tag;

    DynamicDBCacheFragment$9(DynamicDBCacheFragment fragment, boolean append, boolean keepTop, int page, String tag)
    {
        this.fragment = fragment;
        this.append = append;
        this.keepTop = keepTop;
        this.page = page;
        this.tag = tag;
    }

    public void completedResponse(IAPIRequest request, DataResponse response)
    {
        if(!(request instanceof UserInfoApi.UserBusinessCircleListRequest) || response == null)
            return;
        UserInfoApi.UserBusinessCircleListResponse listResponse = (UserInfoApi.UserBusinessCircleListResponse)response.responseData;
        // A failed response clears manualRefresh and loading so that a later refresh can run, and
        // it stops the spinner.
        if(listResponse == null || listResponse.isStatusError())
        {
            fragment.manualRefresh = false;
            fragment.loading = false;
            fragment.refreshLayout.setRefreshing(false);
            return;
        }
        if(listResponse.follow_info != null && fragment.getContext() != null)
        {
            if(fragment.listView.getHeaderViewsCount() > 0 && fragment.followInfoHeader != null)
                fragment.listView.removeHeaderView(fragment.followInfoHeader);
            fragment.followInfoHeader = fragment.buildFollowInfoHeader(listResponse.follow_info);
            fragment.listView.addHeaderView(fragment.followInfoHeader);
        }
        // An attached Q&A header is removed first and rebuilt only when qa_info is present. A
        // response without qa_info therefore leaves qaInfoHeader null.
        if(fragment.listView.getHeaderViewsCount() > 0 && fragment.qaInfoHeader != null)
            fragment.listView.removeHeaderView(fragment.qaInfoHeader);
        if(listResponse.qa_info != null)
        {
            fragment.qaInfoHeader = fragment.buildQaInfoHeader(listResponse.qa_info);
            fragment.listView.addHeaderView(fragment.qaInfoHeader);
        } else
        {
            fragment.qaInfoHeader = null;
        }
        // fragment.page is not set from the request here. handleListResponse uses the page the
        // fragment already holds, which onRefresh and the follow paths reset to 0.
        fragment.handleListResponse(listResponse, append, keepTop);
        UserAuthPrefrences.getSharedInstance().setUnreadCommentMsgNum(listResponse.unread_comments_num);
        if(!append && fragment.getBaseActivity() instanceof UserDynamicChannelActivity && fragment.getBaseActivity() != null)
            ((UserDynamicChannelActivity)fragment.getBaseActivity()).setUnreadCommentNumFloating(true, listResponse.unread_comments_num);
        if(page == 0)
        {
            RxEvents.getInstance().post(DynamicDBCacheFragment.refreshChannelRedAction, tag);
            RxEvents.getInstance().post("com.cyrotec.app.mass.ymt_main_CANCEL_RED", tag);
        }
        // The hint appears only for a page 0 reply to a manual refresh. For example, a
        // refresh_count of 3 builds the count message containing 3, while 0 or less shows the
        // fixed text.
        if(page == 0 && fragment.manualRefresh)
        {
            if(listResponse.refresh_count > 0)
                fragment.refreshHintView.setText((new StringBuilder()).append("\u4E3A\u60A8\u627E\u5230").append(listResponse.refresh_count).append("\u6761\u65B0\u52A8\u6001").toString());
            else
                fragment.refreshHintView.setText("\u4F11\u606F\u4E00\u4E0B\uFF0C\u7A0D\u540E\u518D\u5237\u5427\u3002");
            fragment.showRefreshHint();
        }
        // manualRefresh is cleared after every reply that gets this far, so only the first page
        // after a manual refresh can show the hint.
        fragment.manualRefresh = false;
    }

    public void receivedResponse(IAPIRequest request, DataResponse response)
    {
    }
}
