/*
 * Applies the feed-menu API response to HeadLineActivity's tab badges, unread counters, promotion
 * URL and download icon. completedResponse casts the generic response and passes it to
 * handleFeedMenuResponse, which does nothing when the status is an error. Unread counts go into
 * the activity's headLineUnread and focusUnread fields; switchTab reads them later when it shows a
 * tab again. When download info carries both an md5 and a URL, the callback also jumps to an
 * action that checks the zhuayu package.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoMenuEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.util.StatServiceUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

class HeadLineActivity$2 extends APICallback {
    final HeadLineActivity activity;


    HeadLineActivity$2(HeadLineActivity activity) {
        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        handleFeedMenuResponse(request, (UserInfoApi.GetFeedMenuResponse) response);
    }

    public void handleFeedMenuResponse(IAPIRequest request, UserInfoApi.GetFeedMenuResponse response) {
        if (!response.isStatusError()) {
            // Badges, redDotBuy and buyManageUrl are updated only when the menu list is non-empty.
            // A missing or empty menu leaves all of them as they were.
            if (response.data != null && !ListUtil.isEmpty(response.data.menu)) {
                ArrayList menuList = new ArrayList();
                menuList.addAll(response.data.menu);
                Iterator iterator = menuList.iterator();
                while (iterator.hasNext()) {
                    VideoMenuEntity menuEntity = (VideoMenuEntity) iterator.next();
                    // Titles are matched by exact string equality, so an entry whose title differs
                    // in any character from these four literals changes no badge. If a title
                    // appears twice, the entries are applied in list order and the last one wins.
                    if ("头条".equals(menuEntity.title)) {
                        if (menuEntity.num > 0) {
                            // The headline badge is only shown or hidden. Its count is kept in
                            // headLineUnread and handed to HeadLineFragment.onRedDotChanged when
                            // that tab is shown again.
                            activity.redDotFeed.setVisibility(View.VISIBLE);
                            activity.headLineUnread = menuEntity.num;
                        } else {
                            activity.redDotFeed.setVisibility(View.GONE);
                            activity.headLineUnread = 0;
                        }
                    }
                    if ("关注".equals(menuEntity.title)) {
                        if (menuEntity.num > 0) {
                            activity.redDotFocus.setVisibility(View.VISIBLE);
                            // Counts above 99 are capped in the text only: 150 is shown as 99+,
                            // while focusUnread still stores 150.
                            activity.redDotFocus.setText(menuEntity.num > 99 ? "99+" : String.valueOf(menuEntity.num));
                            activity.focusUnread = menuEntity.num;
                        } else {
                            activity.redDotFocus.setVisibility(View.GONE);
                            activity.focusUnread = 0;
                        }
                    }
                    if ("火牛视频".equals(menuEntity.title)) {
                        if (menuEntity.num > 0) {
                            activity.redDotVideo.setVisibility(View.VISIBLE);
                            // Unlike the focus badge, the video count is shown uncapped, so 150 is
                            // shown as 150.
                            activity.redDotVideo.setText(String.valueOf(menuEntity.num));
                        } else {
                            activity.redDotVideo.setVisibility(View.GONE);
                        }
                    }
                    if ("我的".equals(menuEntity.title)) {
                        if (menuEntity.num > 0) {
                            activity.redDotMine.setVisibility(View.VISIBLE);
                        } else {
                            activity.redDotMine.setVisibility(View.GONE);
                        }
                    }
                }
                if (response.data.buy_new > 0) {
                    activity.redDotBuy.setVisibility(View.VISIBLE);
                } else {
                    activity.redDotBuy.setVisibility(View.GONE);
                }
                // An empty buy_manage_url keeps the previous value. The promotion click therefore
                // falls back to its built-in page only until some URL has arrived.
                if (!TextUtils.isEmpty(response.data.buy_manage_url)) {
                    activity.buyManageUrl = response.data.buy_manage_url;
                }
            }

            if (response.data != null && response.data.download_info != null) {
                StatServiceUtil.trackEvent("zhuayu_download", "function",
                        "into_download");
                // The download URL is URL-encoded as a single query value, while md5 is appended
                // as it is.
                if (!TextUtils.isEmpty(response.data.download_info.md5) && !TextUtils.isEmpty(response.data.download_info.download_url)) {
                    PluginWorkHelper.jump("ymtaction://check_zhuayu_apk?download_url=" + URLEncoder.encode(response.data.download_info.download_url) + "&md5=" + response.data.download_info.md5 + "&source=head_line");
                }
            }
            if (response.data != null && response.data.download_icon != null && !TextUtils.isEmpty(response.data.download_icon.icon) && !TextUtils.isEmpty(response.data.download_icon.target_url)) {
                activity.downloadIcon.setVisibility(View.VISIBLE);
                ImageLoadManager.loadImage(activity, response.data.download_icon.icon, activity.downloadIcon);
                activity.downloadIcon.setOnClickListener(new HeadLineActivity$2$1(this, response));
            } else {
                activity.downloadIcon.setVisibility(View.GONE);
            }
        }
    }
}
