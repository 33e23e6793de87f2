/*
 * Covers the new-agriculture page's three tabs, its draft-failure popup and the phone check in
 * front of video capture. open registers the farmer video list before building the activity, so
 * the recommend fragment renders the first post from it. The other tabs show fragments whose views
 * are plain TextViews holding their names. The draft and phone cases steer the activity through
 * System properties, which last for the whole JVM, so the @After method clears them to keep one
 * test's setting out of the next.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.fragment.NewFarmerGroupFragment;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewAgricultureActivityTest extends PluginTest {
    /**
     * Two posts: id 7 with one video and comment_num 2, and id 8 with an empty video array.
     */
    static final String LIST = "biz-net/v1/new_farmer_video_list.json";
    static final String VIDEOS = "{\"status\":0,\"result\":[{\"id\":7,\"customer_id\":9,\"nick_name\":\"老张\",\"content\":\"收麦子\",\"comment_num\":2,"
            + "\"video\":[{\"v_url\":\"http://v/7.mp4\",\"pre_url\":\"http://v/7.jpg\"}]},"
            + "{\"id\":8,\"customer_id\":10,\"content\":\"没有视频\",\"video\":[]}]}";

    private NewAgricultureActivity open() throws Exception {
        answer(LIST, VIDEOS);
        // open always passes is_resume "1", while the draft test builds the activity with no
        // intent extras.
        NewAgricultureActivity activity = Robolectric.buildActivity(NewAgricultureActivity.class, new Intent().putExtra("is_resume", "1")).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @After
    public void clearSettings() {
        System.clearProperty("ymt.draft");
        System.clearProperty("ymt.phone");
    }

    @Test
    public void theRecommendTabPlaysTheFarmerVideosAndTheOtherTabsOpenTheirPages() throws Exception {
        NewAgricultureActivity activity = open();
        // The first list page starts at offset 0.
        assertTrue(sent(), sent().contains("\"offset\":0"));
        Fragment recommend = activity.getSupportFragmentManager().findFragmentByTag("NewAgricultureVideoFragment");
        assertTrue(recommend instanceof NewFarmerGroupFragment);
        // The title is the post content followed by one space, so "收麦子" shows as "收麦子 ".
        assertEquals("收麦子 ", ((TextView) recommend.getView().findViewById(R.id.tv_title)).getText().toString());

        // Switching to the top list hides the recommend fragment instead of removing it. It also
        // moves the visible indicator line from the recommend tab to the top-list tab.
        activity.findViewById(R.id.ly_top_list).performClick();
        ShadowLooper.idleMainLooper();
        Fragment topList = activity.getSupportFragmentManager().findFragmentByTag("TopListFragment");
        assertEquals("new_agriculture_video_top_list", ((TextView) topList.getView()).getText().toString());
        assertTrue(recommend.isHidden());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_line_top_list).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.view_line_recommend).getVisibility());

        // Advancing 600 ms lets delayed work from the first switch run before the next tab is
        // tapped.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.ly_nearby).performClick();
        ShadowLooper.idleMainLooper();
        Fragment nearby = activity.getSupportFragmentManager().findFragmentByTag("NearbyFragment");
        assertEquals("new_agriculture_video_nearby", ((TextView) nearby.getView()).getText().toString());
        assertTrue(topList.isHidden());
    }

    @Test
    public void aFailedPostInTheDraftBoxLeadsToTheDraftsAndABoundPhoneRecords() throws Exception {
        // With ymt.draft set, the page shows a popup. Its first child holds the message that
        // posting failed and the video was saved to drafts, and its second child opens the
        // video_draft page.
        System.setProperty("ymt.draft", "/sdcard/draft.mp4");
        answer(LIST, VIDEOS);
        NewAgricultureActivity activity = Robolectric.buildActivity(NewAgricultureActivity.class).setup().get();
        // Delayed work scheduled up to 600 ms ahead runs here before the latest dialog is looked
        // up.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        ViewGroup popup = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("发布失败，已存入草稿箱", ((TextView) popup.getChildAt(0)).getText().toString());
        popup.getChildAt(1).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("video_draft"));

        // The property is set after the activity is built yet still changes the next tap's
        // outcome, so the take-photo handler reads it at click time.
        System.setProperty("ymt.phone", "13800000000");
        activity.findViewById(R.id.btn_take_photo).performClick();
        String pick = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(pick, pick.contains("media_pick") && pick.contains("publish_moments_v2"));
    }

    @Test
    public void takingAVideoWithoutABoundPhoneAsksForSmsVerification() throws Exception {
        // Without ymt.phone, the take-photo tap opens sms_verification and leaves the page open;
        // fy_arrow then finishes it.
        NewAgricultureActivity activity = open();
        activity.findViewById(R.id.btn_take_photo).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("sms_verification"));
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.fy_arrow).performClick();
        assertTrue(activity.isFinishing());
    }
}
