/*
 * Drives the MVP video feed activity under Robolectric against canned JSON replies, then checks
 * what it sent and how its pages react. Each test first clears the feed list that UserInfoUtil
 * keeps as a singleton and registers replies with answer. It then builds the activity from an
 * intent that carries dynamic_id and item_position as strings. The main looper is idled so queued
 * work runs before sent() or the views are read. The tests cover the first load and a praise, a
 * praise that fails and is tapped again, and how many feed requests go out while paging.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;
import com.cyrotec.app.plugin.common.util.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoMVPActivityTest extends PluginTest {
    @Test
    public void theFeedShowsItsVideosAndAPraiseReachesTheHostList() throws Exception {
        // The list lives in a singleton shared across tests and is read back at the end of this
        // test, so it is reset first.
        UserInfoUtil.getInstance().setMvpVideoList(null);
        answer("mvp/user_videos.json", "{\"status\":0,\"result\":[{\"dynamic_id\":\"7\",\"customer_id\":\"9\",\"nick_name\":\"老张\",\"content\":\"收麦子\",\"support\":4,"
                + "\"video\":[{\"v_url\":\"http://v/7.mp4\",\"pre_url\":\"http://v/7.jpg\"}]}]}");
        answer("uc/ucenter/dynamic/app_add_praise.json", "{\"status\":0}");
        Intent intent = new Intent().putExtra("dynamic_id", "7").putExtra("item_position", "0");
        VideoMVPActivity activity = Robolectric.buildActivity(VideoMVPActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The position extra reaches the feed request as a number under index; passing sent() as
        // the message prints the whole log if the check fails.
        assertTrue(sent(), sent().contains("\"index\":0"));
        // The first fragment's view is the page of the only video, and its title is taken from the
        // post's content.
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("收麦子", ((TextView) page.findViewById(R.id.tv_title)).getText().toString().trim());

        page.findViewById(R.id.ll_heart).performClick();
        ShadowLooper.idleMainLooper();
        // The ids arrive as strings in the feed but go out as numbers in the praise request, with
        // type 0 and source_type video.
        assertTrue(sent(), sent().contains("\"customer_id\":9,\"dynamic_id\":7,\"type\":0,\"source_type\":\"video\""));
        assertEquals("5", ((TextView) page.findViewById(R.id.tv_heart_num)).getText().toString());
        // The raised count, 4 plus 1, is also written back to the shared list that the host reads.
        assertEquals(5, UserInfoUtil.getInstance().getMvpVideoList().get(0).support);

        // Advancing the clock 600 ms runs any delayed work left by the praise before the next
        // click.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        page.findViewById(R.id.ll_comment).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_comments).getVisibility());

        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        page.findViewById(R.id.iv_video_cancel).performClick();
        // The cancel button finishes the activity with result code 1002.
        assertEquals(1002, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedPraiseCanBeTappedAgain() throws Exception {
        UserInfoUtil.getInstance().setMvpVideoList(null);
        answer("mvp/user_videos.json", "{\"status\":0,\"result\":[{\"dynamic_id\":\"7\",\"customer_id\":\"9\",\"content\":\"收麦子\",\"support\":4,"
                + "\"video\":[{\"v_url\":\"http://v/7.mp4\",\"pre_url\":\"http://v/7.jpg\"}]}]}");
        Intent intent = new Intent().putExtra("dynamic_id", "7").putExtra("item_position", "0");
        VideoMVPActivity activity = Robolectric.buildActivity(VideoMVPActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        // No reply is registered for the praise path, so this tap fails.
        page.findViewById(R.id.ll_heart).performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The failed praise leaves the count at 4.
        assertEquals("4", ((TextView) page.findViewById(R.id.tv_heart_num)).getText().toString());

        // Once a reply exists, the same heart accepts a second tap and the count reaches 5.
        answer("uc/ucenter/dynamic/app_add_praise.json", "{\"status\":0}");
        page.findViewById(R.id.ll_heart).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("5", ((TextView) page.findViewById(R.id.tv_heart_num)).getText().toString());
    }

    @Test
    public void aPrefetchIsSentOnceAndItsAnswerAfterLeavingIsDropped() throws Exception {
        UserInfoUtil.getInstance().setMvpVideoList(null);
        // Three videos, so moving to page 1 leaves a further page to fetch ahead.
        answer("mvp/user_videos.json", "{\"status\":0,\"result\":["
                + "{\"dynamic_id\":\"7\",\"video\":[{\"v_url\":\"http://v/7.mp4\",\"pre_url\":\"http://v/7.jpg\"}]},"
                + "{\"dynamic_id\":\"8\",\"video\":[{\"v_url\":\"http://v/8.mp4\",\"pre_url\":\"http://v/8.jpg\"}]},"
                + "{\"dynamic_id\":\"9\",\"video\":[{\"v_url\":\"http://v/9.mp4\",\"pre_url\":\"http://v/9.jpg\"}]}]}");
        ActivityController<VideoMVPActivity> controller = Robolectric.buildActivity(VideoMVPActivity.class,
                new Intent().putExtra("dynamic_id", "7").putExtra("item_position", "0")).setup();
        ShadowLooper.idleMainLooper();
        VerticalViewPager pager = controller.get().findViewById(R.id.video_view_pager);
        // Going to page 1, back to 0 and to page 1 again must not repeat the prefetch.
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        controller.pause().stop().destroy();
        // Two feed requests in all, the first load and one prefetch, counted as the pieces of
        // sent() between matches.
        assertEquals(sent(), 2, sent().split("mvp/user_videos").length - 1);
    }
}
