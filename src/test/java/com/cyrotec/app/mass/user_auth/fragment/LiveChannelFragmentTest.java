/*
 * Drives LiveChannelActivity under Robolectric with canned channel replies and checks the request
 * it sends, the rows it builds, what its room row and publish button open, and its empty state.
 * Each test idles the main looper after setup so posted work has run before anything is asserted.
 * The first test ends by posting the pay callback event and counting the channel requests again.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.LiveChannelActivity;
import com.cyrotec.app.mass.user_auth.view.LiveItemView;
import com.cyrotec.app.rxbus.RxEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LiveChannelFragmentTest extends PluginTest {
    /**
     * One area_title row and one live row, plus a publish_action; row 0 must show the title text,
     * row 1 must be a LiveItemView, and the publish button must open action_url.
     */
    private static final String LIVES = "{\"status\":0,\"result\":["
            + "{\"style\":\"area_title\",\"area_title\":\"正在直播\"},"
            + "{\"style\":\"live\",\"id\":\"7\",\"title\":\"苹果产地直播\",\"status\":2,\"target_url\":\"ymtpage://com.cyrotec.app.mass/live_room?id=7\"}],"
            + "\"publish_action\":{\"action_url\":\"ymtpage://com.cyrotec.app.mass/publish_live\"}}";

    /**
     * Until a measure and layout pass runs, the RecyclerView has no child views, and
     * findViewByPosition returns null for a position that has none.
     */
    private static View row(LiveChannelActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.lv_user_business_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void channelShowsItsLiveRoomsAndOpensThem() throws Exception {
        answer("live/v2/api/live_hot.json", LIVES);
        LiveChannelActivity activity = Robolectric.buildActivity(LiveChannelActivity.class,
                LiveChannelActivity.getIntent2Me("live_hot", "live/v2/api/live_hot.json?tab=hot")).setup().get();
        ShadowLooper.idleMainLooper();
        // The first page is expected as start 0 and page_size 20, with tab=hot taken from the
        // url's query and put into the JSON body; on failure the message prints the whole log.
        assertTrue(sent(), sent().contains("POST live/v2/api/live_hot.json {\"start\":0,\"page_size\":20,\"tab\":\"hot\"}"));
        assertEquals("live_hot", activity.getCurrentChannelName());

        assertEquals("正在直播", ((android.widget.TextView) row(activity, 0).findViewById(R.id.tv_title)).getText().toString());
        LiveItemView room = (LiveItemView) row(activity, 1);
        assertEquals("苹果产地直播", room.titleView.getText().toString());
        room.itemRootView.performClick();
        // Advancing 500 ms runs any delayed work the click posted before the started activity is
        // read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("ymtpage://com.cyrotec.app.mass/live_room?id=7", shadowOf(activity).getNextStartedActivity().getDataString());

        View publish = activity.findViewById(R.id.iv_publish_dynamic);
        assertEquals(View.VISIBLE, publish.getVisibility());
        publish.performClick();
        // The publish button starts its page for a result, so it is read with
        // getNextStartedActivityForResult.
        assertEquals("ymtpage://com.cyrotec.app.mass/publish_live", shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());

        // a paid order (the pay stand-in answers unpaid; the test posts paid) reloads the channel
        RxEvents.getInstance().post("start_do_pay_with_tcoin_callback", Boolean.TRUE);
        // Splitting on the first-page prefix gives one more piece than there are matches, so 2
        // means the first load plus one reload; with no idle in between, the reload must go out
        // during post itself.
        assertEquals(2, sent().split("POST live/v2/api/live_hot.json \\{\"start\":0").length - 1);
    }

    @Test
    public void emptyChannelSaysSo() throws Exception {
        answer("live/v2/api/live_hot.json", "{\"status\":0,\"result\":[]}");
        LiveChannelActivity activity = Robolectric.buildActivity(LiveChannelActivity.class,
                LiveChannelActivity.getIntent2Me("live_hot", "live/v2/api/live_hot.json")).setup().get();
        ShadowLooper.idleMainLooper();
        android.widget.TextView empty = activity.findViewById(R.id.tv_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无直播", empty.getText().toString());
        // With an empty result and no publish_action, the publish button stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_publish_dynamic).getVisibility());
    }
}
