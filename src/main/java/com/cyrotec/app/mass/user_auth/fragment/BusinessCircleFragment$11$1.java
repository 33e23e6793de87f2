/*
 * Runnable that applies a fetched FindItem. When news is present it saves the hot and find dynamic
 * flags and heads plus the unread count to UserAuthPrefrences. It always saves the tab list. It
 * then posts a refresh event for the channel red dots and finally clears the fragment's
 * isRequestingChannels flag.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.plugin.common.entity.FindItem;
import com.cyrotec.app.rxbus.RxEvents;

class BusinessCircleFragment$11$1 implements Runnable {
    final /* synthetic */ BusinessCircleFragment$11 callback;

    final FindItem findItem;

    BusinessCircleFragment$11$1(BusinessCircleFragment$11 callback11, FindItem findItem) {
        this.callback = callback11;
        this.findItem = findItem;
    }

    @Override
    public void run() {
        // A null news block skips only the three news saves; the tab list, the refresh event and
        // the flag reset still happen.
        if (this.findItem.news != null) {
            UserAuthPrefrences.getSharedInstance().saveHotDynamic(this.findItem.news.hot_new, this.findItem.news.hot_head);
            UserAuthPrefrences.getSharedInstance().saveFindDynamic(this.findItem.news.has_new, this.findItem.news.user_head);
            UserAuthPrefrences.getSharedInstance().saveUnReadNews(this.findItem.news.unread_num);
        }
        UserAuthPrefrences.getSharedInstance().setBusinessCircleTad(this.findItem.tab_list);
        RxEvents.getInstance().post("com.cyrotec.app.mass.ymt_main_REFRESH_CHANNEL_RED", "");
        // Cleared last, so the flag stays set until the tab list is saved and the refresh event is
        // posted.
        this.callback.fragment.isRequestingChannels = false;
    }
}
