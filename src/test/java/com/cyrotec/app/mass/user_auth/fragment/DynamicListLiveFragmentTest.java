/*
 * Robolectric tests for the live channel list, reached by opening the headline activity with a
 * channel list that holds one default channel named channel_live. openLiveChannel answers the
 * channel and room requests with the given room JSON and idles the looper so the RecyclerView
 * fills. row lays the list out to get one row's view, and tap clicks and then moves the clock on
 * 600 ms. The tests check room and video rows and what they launch, reserving an upcoming room,
 * hiding the channel popup and the unread badge on scroll, and the empty text.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.activity.HeadLineActivity;
import com.cyrotec.app.rxbus.RxEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DynamicListLiveFragmentTest extends PluginTest {
    /** The headline page, whose channel list holds only the live channel. */
    private HeadLineActivity openLiveChannel(String rooms) throws Exception {
        answer("moments/dynamic/dynamic_channel_v2.json", "{\"status\":0,\"result\":{\"tab_list\":["
                + "{\"name\":\"直播\",\"source_name\":\"channel_live\",\"url\":\"live/v2/api/live_list.json?area=north\",\"is_default\":1}]}}");
        answer("live/v2/api/live_list.json", "{\"status\":0,\"result\":[" + rooms + "]}");
        // The activity is built from the intent that newIntent gives for this class.
        HeadLineActivity activity = Robolectric.buildActivity(HeadLineActivity.class, UserAuthActivity.newIntent(HeadLineActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * RecyclerView creates row views only during layout, so the list is measured and laid out at
     * 480 by 1600 before the layout manager is asked for the view at that position.
     */
    private static View row(HeadLineActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.lv_user_business_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void tap(View view) {
        view.performClick();
        // Moving the main looper on 600 ms lets delayed work posted by the click run before the
        // next assertion.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void liveChannelShowsRoomsAndVideosThatOpenAndReserve() throws Exception {
        // Epoch seconds one day ahead (now plus 86400), so room 8 is still upcoming.
        long tomorrow = System.currentTimeMillis() / 1000 + 86400;
        answer("live/api/live_collect.json", "{\"status\":0}");
        HeadLineActivity activity = openLiveChannel("{\"style\":\"live\",\"id\":\"7\",\"title\":\"苹果产地直播\",\"status\":2,\"online_user\":12,\"customer_id\":\"5\",\"nick_name\":\"老王\",\"target_url\":\"ymtpage://com.cyrotec.app.mass/live_room?id=7\"},"
                + "{\"style\":\"live\",\"id\":\"8\",\"title\":\"明天开播\",\"status\":1,\"start_time\":" + tomorrow + "},"
                + "{\"style\":\"video_full\",\"dynamic_id\":11,\"customer_id\":\"5\",\"target_url\":\"ymtpage://com.cyrotec.app.mass/video_detail?id=11\"}");
        // The area=north query of the url becomes a body field after start, page_size and source.
        assertTrue(sent(), sent().contains("POST live/v2/api/live_list.json {\"start\":0,\"page_size\":20,\"source\":\"zhuayu_install=0\",\"area\":\"north\"}"));

        View live = row(activity, 0);
        assertEquals("苹果产地直播", ((TextView) live.findViewById(R.id.tv_room_title)).getText().toString());
        // online_user 12 fills the viewer count view.
        assertEquals("12人观看", ((TextView) live.findViewById(R.id.tv_view_num)).getText().toString());
        tap(live.findViewById(R.id.item_root));
        assertEquals("ymtpage://com.cyrotec.app.mass/live_room?id=7", shadowOf(activity).getNextStartedActivity().getDataString());
        tap(live.findViewById(R.id.view_user));
        // Tapping the user area starts an activity with the room's customer_id 5 as a string
        // extra.
        assertEquals("5", shadowOf(activity).getNextStartedActivity().getStringExtra("customer_id"));

        TextView reserve = row(activity, 1).findViewById(R.id.tv_wait_live);
        assertEquals("预约", reserve.getText().toString());
        tap(reserve);
        // The reserve request sends room id 8 as a number, though the JSON gave it as a string,
        // and the button text then changes.
        assertTrue(sent(), sent().contains("POST live/api/live_collect.json {\"id\":8}"));
        assertEquals("已预约", reserve.getText().toString());
        tap(row(activity, 1).findViewById(R.id.item_root));
        // An upcoming room has no target_url; tapping it opens the introduction page built from
        // its id 8.
        assertEquals("ymtpage://com.cyrotec.app.mass/weex?page_name=live_introduce&home_id=8", shadowOf(activity).getNextStartedActivity().getDataString());
        tap(row(activity, 2));
        // Tapping the whole video row opens its own target_url.
        assertEquals("ymtpage://com.cyrotec.app.mass/video_detail?id=11", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void scrollingDownClosesTheChannelPopupAndTheUnreadCount() throws Exception {
        StringBuilder rooms = new StringBuilder();
        // Eight live rooms give enough rows to scroll by 200 in a list 300 tall.
        for (int i = 1; i <= 8; i++) {
            rooms.append(i > 1 ? "," : "").append("{\"style\":\"live\",\"id\":\"").append(i).append("\",\"title\":\"直播").append(i).append("\",\"status\":2}");
        }
        HeadLineActivity activity = openLiveChannel(rooms.toString());
        // Posting 3 on the unread event fills the floating badge.
        RxEvents.getInstance().post("action_set_unread_num", 3);
        TextView unread = activity.findViewById(R.id.tv_floating_unread_comment_num);
        assertEquals("3条新消息", unread.getText().toString());
        activity.findViewById(R.id.iv_more_channel).performClick();
        // The popup is read back from the application shadow as the latest one shown.
        PopupWindow channels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(channels.isShowing());

        RecyclerView list = activity.findViewById(R.id.lv_user_business_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 300);
        // A downward scroll of 200 px closes the popup and makes the badge INVISIBLE, not GONE.
        list.scrollBy(0, 200);
        assertFalse(channels.isShowing());
        assertEquals(View.INVISIBLE, unread.getVisibility());
    }

    @Test
    public void emptyLiveChannelSaysSo() throws Exception {
        // An empty string leaves the result array empty.
        HeadLineActivity activity = openLiveChannel("");
        TextView empty = activity.findViewById(R.id.tv_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无直播", empty.getText().toString());
    }
}
