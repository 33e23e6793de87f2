/*
 * Tests the video search result activity. A query from the intent goes to the search endpoint, the
 * results fill a grid, and tapping a cell opens a full-screen pager over the grid at the same
 * position. VIDEOS is a two-video search reply that VideoTagListActivityTest also reuses as the
 * body of its tag list. Both tests build the activity through UserAuthActivity.newIntent with the
 * query 桃 and idle the main looper before reading sent() or the views.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchResultListActivityTest extends PluginTest {
    /**
     * Two video posts, 11 by customer 7 and 12 by customer 42; only the second carries a support
     * count.
     */
    static final String VIDEOS = "{\"result\":["
            + "{\"dynamic_id\":\"11\",\"customer_id\":\"7\",\"style\":\"video\",\"content\":\"山里的梨\",\"video\":[{\"v_url\":\"a.mp4\",\"pre_url\":\"a.jpg\"}]},"
            + "{\"dynamic_id\":\"12\",\"customer_id\":\"42\",\"style\":\"video\",\"content\":\"山里的桃\",\"support\":5,\"video\":[{\"v_url\":\"b.mp4\",\"pre_url\":\"b.jpg\"}]}]}";

    @Test
    public void theResultsOfTheQueryOpenInThePagerAndCancelReturnsToTheSearch() throws Exception {
        answer("moments/dynamic/app_search_v2.json", VIDEOS);
        VideoSearchResultListActivity activity = Robolectric.buildActivity(VideoSearchResultListActivity.class,
                UserAuthActivity.newIntent(VideoSearchResultListActivity.class).putExtra("query", "桃")).setup().get();
        ShadowLooper.idleMainLooper();
        // The first page starts at 0 with a page size of 20.
        assertTrue(sent().contains("app_search_v2.json {\"query\":\"桃\",\"start\":0,\"page_size\":20}"));
        activity.findViewById(R.id.iv_video).performClick();
        // The camera icon starts the media_pick page.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("ymtpage://com.cyrotec.app.mass/media_pick?"));
        RecyclerView grid = activity.findViewById(R.id.lv_user_business_list);
        // Idling one second lets the grid lay out, so position 1 has a holder to click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_treasure).getVisibility());
        // Grid position 1 opens the pager at the same position.
        assertEquals(1, ((VerticalViewPager) activity.findViewById(R.id.video_view_pager)).getCurrentItem());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.iv_video_back).performClick();
        // Back only hides the pager overlay, and the activity stays open.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_treasure).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.bt_cancel_button).performClick();
        // Cancel finishes with code 2222 and a result extra of 0.
        assertEquals(2222, shadowOf(activity).getResultCode());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("result", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAnswerWithoutResultsStillLetsARefreshSearchAgain() throws Exception {
        // A reply with a status but no result list.
        answer("moments/dynamic/app_search_v2.json", "{\"status\":0}");
        VideoSearchResultListActivity activity = Robolectric.buildActivity(VideoSearchResultListActivity.class,
                UserAuthActivity.newIntent(VideoSearchResultListActivity.class).putExtra("query", "桃")).setup().get();
        ShadowLooper.idleMainLooper();
        answer("moments/dynamic/app_search_v2.json", VIDEOS);
        // A refresh asks again, and the new reply fills both rows.
        activity.onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.lv_user_business_list)).getAdapter().getItemCount());
    }
}
