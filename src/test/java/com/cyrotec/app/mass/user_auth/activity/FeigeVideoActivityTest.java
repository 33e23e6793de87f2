/*
 * Drives the goods-source video pager. The open helper stores canned answers for the video list,
 * the recommended agent and the play report, then starts the activity for source id 3. The list
 * has three items, and the third has no video URL. The agent id passed in decides whether the
 * agent is another user or the signed-in id 42. The tests check the list and play requests, paging
 * ahead while swiping, the result returned on back, skipping a video-less item and the rules for
 * calling the agent.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeigeVideoActivityTest extends PluginTest {
    private FeigeVideoActivity open(String agentId) throws Exception {
        answer("feige/video_list.json", "{\"status\":0,\"data\":{\"list\":["
                + "{\"pt_id\":\"p1\",\"title\":\"红富士\",\"video_url\":\"http://v/1.mp4\",\"preview_url\":\"http://v/1.jpg\",\"created_at\":\"0\"},"
                + "{\"pt_id\":\"p2\",\"title\":\"嘎啦\",\"video_url\":\"http://v/2.mp4\"},{\"pt_id\":\"p3\",\"title\":\"没有视频\"}]}}");
        // agentId becomes the recommended user's customer_id. "42" matches the signed-in id that
        // other requests carry, so it makes the agent oneself.
        answer("feige/rec_agent.json", "{\"status\":0,\"data\":{\"agent_count\":2,\"recommend_user\":{\"customer_id\":\"" + agentId + "\",\"user_name\":\"王经纪\"}}}");
        answer("feige/play_video.json", "{\"status\":0}");
        FeigeVideoActivity activity = Robolectric.buildActivity(FeigeVideoActivity.class, new Intent().putExtra("ps_id", "3")).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @After
    public void clearPhone() {
        // The ymt.phone property stands for a bound phone; clearing it keeps one test's phone from
        // leaking into the next.
        System.clearProperty("ymt.phone");
    }

    @Test
    public void theGoodsSourceVideosPageWithTheAgentAndBackReturnsThePlace() throws Exception {
        FeigeVideoActivity activity = open("55");
        // The first list request is page_num 1 with ps_id as a number. The play report carries
        // ps_id as the string extra together with the first item's pt_id.
        assertTrue(sent(), sent().contains("\"page_num\":1,\"ps_id\":3"));
        assertTrue(sent(), sent().contains("\"ps_id\":\"3\",\"pt_id\":\"p1\""));
        View page = activity.fragments.get(0).getView();
        assertEquals("红富士", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("王经纪", ((TextView) page.findViewById(R.id.agency_name)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.more_agency).getVisibility());

        ((ViewPager) activity.findViewById(R.id.video_view_pager)).setCurrentItem(1);
        // Moving to item 1 reports a play of p2 and asks for page 2 ahead.
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("\"pt_id\":\"p2\""));
        assertTrue(sent(), sent().contains("\"page_num\":2,\"ps_id\":3"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The result gives back index 1 and page_num 3, one past the page 2 already requested.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("current_index", -1));
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("page_num", -1));
    }

    @Test
    public void theNextPageIsAskedOnceWhileItsAnswerIsOnTheWay() throws Exception {
        ViewPager pager = open("55").findViewById(R.id.video_view_pager);
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        String sent = sent();
        // indexOf equals lastIndexOf only when page 2 was asked once. Swiping back and forth with
        // no looper idle, so the answer is still pending, must not send the request again.
        assertEquals(sent, sent.indexOf("\"page_num\":2"), sent.lastIndexOf("\"page_num\":2"));
    }

    @Test
    public void aPageWithoutAVideoIsSkippedWhenReportingThePlay() throws Exception {
        answer("feige/video_list.json", "{\"status\":0,\"data\":{\"list\":[{\"pt_id\":\"p3\",\"title\":\"没有视频\"},"
                + "{\"pt_id\":\"p1\",\"video_url\":\"http://v/1.mp4\"},{\"pt_id\":\"p2\",\"video_url\":\"http://v/2.mp4\"}]}}");
        answer("feige/play_video.json", "{\"status\":0}");
        // The video-less p3 is dropped from the pages, leaving p1 and p2, so current_index 1 lands
        // on p2.
        Robolectric.buildActivity(FeigeVideoActivity.class, new Intent().putExtra("ps_id", "3").putExtra("current_index", "1")).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("\"pt_id\":\"p2\""));
    }

    @Test
    public void callingTheAgentNeedsABoundPhoneAndIsNotForOneself() throws Exception {
        FeigeVideoActivity activity = open("42");
        View call = activity.fragments.get(0).getView().findViewById(R.id.call);
        call.performClick();
        // With no bound phone, tapping call opens the SMS verification page instead.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("sms_verification"));

        System.setProperty("ymt.phone", "13800000000");
        // 600 ms of looper time pass between the two taps. With a phone now bound and the agent's
        // id equal to one's own, the second tap is refused with a toast.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        call.performClick();
        assertEquals("不能给自己打电话", ShadowToast.getTextOfLatestToast());
    }
}
