/*
 * Main-thread handler for the list response requested by fetchFromCache. It commits the requested
 * page number and rebuilds the buy-hot and follow-info headers. It stores the publish action and
 * passes the list to handleListResponse. Last, it updates the unread comment count and posts the
 * two red-dot events with the position tag.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.activity.UserDynamicChannelActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.functions.Action1;

class DynamicDBCacheFragment$3
    implements Action1<UserInfoApi.UserBusinessCircleListResponse>
{

    /**
     * These values are captured from the fetchFromCache call. tag is its position argument, which
     * callers fill with the fragment type.
     */
    final int page;
    final boolean append;
    final boolean keepTop;
    final DynamicDBCacheFragment fragment;
    final String tag;

    DynamicDBCacheFragment$3(DynamicDBCacheFragment fragment, int page, boolean append, boolean keepTop, String tag)
    {
        this.fragment = fragment;
        this.page = page;
        this.append = append;
        this.keepTop = keepTop;
        this.tag = tag;
    }

    public void call(UserInfoApi.UserBusinessCircleListResponse obj)
    {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$3", "rx");
        handleResponse(obj);
    }

    public void handleResponse(UserInfoApi.UserBusinessCircleListResponse response)
    {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$3", "rx");
        // A null or failed response only clears loading and stops the spinner. The list and page
        // stay unchanged.
        if(response == null || response.isStatusError())
        {
            fragment.loading = false;
            fragment.refreshLayout.setRefreshing(false);
            return;
        }
        // The page is set to the request page before handleListResponse increments it, so a page 0
        // load leaves page at 1.
        fragment.page = page;
        if(!ListUtil.isEmpty(response.top_action))
        {
            // The banner is built only once. Later responses that also carry top actions keep the
            // existing header.
            if(fragment.topActionHeader == null && fragment.getContext() != null && response.top_action != null)
            {
                View view = DynamicDBCacheFragment.createBuyHotBanner(fragment, response.top_action);
                fragment.topActionHeader = view;
                fragment.listView.addHeaderView(fragment.topActionHeader);
            }
        } else if(fragment.topActionHeader != null && !append)
        {
            // An empty top_action list on a non-append load removes the banner, so a later
            // response can build a fresh one.
            fragment.listView.removeHeaderView(fragment.topActionHeader);
            fragment.topActionHeader = null;
        }
        fragment.publishAction = response.publish_action;
        if(fragment.getBaseActivity() instanceof UserDynamicChannelActivity && fragment.getBaseActivity() != null)
            ((UserDynamicChannelActivity)fragment.getBaseActivity()).initPublishButton(fragment.publishAction);
        if(response.follow_info != null && fragment.getContext() != null)
        {
            // The old follow header is removed before the new one is added, so the list does not
            // gain a second copy.
            if(fragment.listView.getHeaderViewsCount() > 0 && fragment.followInfoHeader != null)
                fragment.listView.removeHeaderView(fragment.followInfoHeader);
            fragment.followInfoHeader = fragment.buildFollowInfoHeader(response.follow_info);
            fragment.listView.addHeaderView(fragment.followInfoHeader);
        }
        fragment.handleListResponse(response, append, keepTop);
        UserAuthPrefrences.getSharedInstance().setUnreadCommentMsgNum(response.unread_comments_num);
        // Only non-append loads push the count to the channel activity's floating indicator.
        if(!append && fragment.getBaseActivity() instanceof UserDynamicChannelActivity && fragment.getBaseActivity() != null)
            ((UserDynamicChannelActivity)fragment.getBaseActivity()).setUnreadCommentNumFloating(true, response.unread_comments_num);
        RxEvents.getInstance().post(DynamicDBCacheFragment.refreshChannelRedAction, tag);
        RxEvents.getInstance().post("com.cyrotec.app.mass.ymt_main_CANCEL_RED", tag);
    }
}
