/*
 * Checks the vertical video pager, which requests the first five treasures, makes a page for each
 * one with a video, and reports a play when back is pressed. It also checks that a failed list or
 * detail request leaves the progress dialog hidden. A comments request that failed can be sent
 * again when the comment panel is asked for a second time.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;
import com.cyrotec.app.rxbus.RxEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TreasureDetailViewPagerActivityTest extends PluginTest {
    @Test
    public void pagesTheTreasureVideosAndBackReportsThePlay() throws Exception {
        // Three treasures, of which only 5 and 6 have a video entry; 9 has none and gets no page.
        answer("xunbao/api/get_detail_list.json", "{\"status\":0,\"data\":["
                + "{\"dynamic_id\":\"5\",\"customer_id\":\"7\",\"title\":\"老南瓜\",\"video\":[{\"v_url\":\"http://v/5.mp4\",\"pre_url\":\"http://v/5.png\"}]},"
                + "{\"dynamic_id\":\"6\",\"customer_id\":\"8\",\"title\":\"野生菌\",\"video\":[{\"v_url\":\"http://v/6.mp4\"}]},"
                + "{\"dynamic_id\":\"9\",\"title\":\"没有视频\"}]}");
        TreasureDetailViewPagerActivity activity = Robolectric.buildActivity(TreasureDetailViewPagerActivity.class,
                UserAuthActivity.newIntent(TreasureDetailViewPagerActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        // The first list request asks for five items from start 0.
        assertTrue(sent(), sent().contains("POST xunbao/api/get_detail_list.json {\"start\":0,\"size\":5}"));
        assertEquals("a page for each treasure with a video", 2, ((VerticalViewPager) activity.findViewById(R.id.video_view_pager)).getAdapter().getCount());

        // Back reports the play of the video shown, then closes.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(sent(), sent().contains("POST xunbao/api/video_play_callback.json"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedRequestTakesDownTheProgressDialog() throws Exception {
        // No reply is registered for the list here, so the request fails.
        Robolectric.buildActivity(TreasureDetailViewPagerActivity.class, UserAuthActivity.newIntent(TreasureDetailViewPagerActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        assertFalse("the list failed", ShadowDialog.getLatestDialog().isShowing());
        answer("xunbao/api/get_detail_list.json", "{\"status\":0,\"data\":[{\"dynamic_id\":\"5\",\"video\":[{\"v_url\":\"http://v/5.mp4\"}]}]}");
        ActivityController<TreasureDetailViewPagerActivity> screen = Robolectric.buildActivity(TreasureDetailViewPagerActivity.class,
                UserAuthActivity.newIntent(TreasureDetailViewPagerActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        // Pausing and resuming refreshes the shown treasure's detail, and that refresh fails
        // because no reply is registered for it.
        screen.pause().resume();
        assertTrue(sent(), sent().contains("POST uc/ucenter/dynamic/app_dynamic_detail.json"));
        assertFalse("the detail refresh failed", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCommentsLoadAgainAfterAFailedLoad() throws Exception {
        answer("xunbao/api/get_detail_list.json", "{\"status\":0,\"data\":[{\"dynamic_id\":\"5\",\"video\":[{\"v_url\":\"http://v/5.mp4\"}]}]}");
        Robolectric.buildActivity(TreasureDetailViewPagerActivity.class, UserAuthActivity.newIntent(TreasureDetailViewPagerActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        // No reply exists for the comment list, so this first load fails.
        RxEvents.getInstance().post(TreasureDetailViewPagerActivity.ACTION_SHOW_COMMENT, "");
        ShadowLooper.idleMainLooper();
        // Waits a second on the test clock before asking again.
        SystemClock.sleep(1000);
        RxEvents.getInstance().post(TreasureDetailViewPagerActivity.ACTION_SHOW_COMMENT, "");
        // Splitting on the path gives one more piece than the number of requests, so 3 pieces
        // means the comment list was requested twice.
        assertEquals(sent(), 3, sent().split("POST uc/ucenter/comment/app_comment_list.json").length);
    }
}
