/*
 * Drives the headline activity under Robolectric with canned JSON answers for its menu, channel
 * list and recommend feed, then checks the requests it makes and what it shows. answerPage
 * registers the three answers, open builds the activity with a main_default_channel extra and
 * drains the main looper, and tap clicks a view and advances the looper. Each test reads the
 * request log from sent() and inspects views, tagged fragments and started intents. Answers have
 * to be registered before open, because the requests go out while the activity is being set up.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.ymt_main.fragment.DynamicListNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HeadLineActivityTest extends PluginTest {
    /**
     * The menu counts 2, 150, 3 and 0 feed the four red dots. Only the first channel is marked
     * is_default, and its url carries the query tab=rec. The feed returns a single item plus a
     * publish_action whose auth_url carries from=head_line.
     */
    private void answerPage() throws Exception {
        answer("moments/dynamic/toutiao_menu.json", "{\"status\":0,\"data\":{\"menu\":[{\"title\":\"头条\",\"num\":2},"
                + "{\"title\":\"关注\",\"num\":150},{\"title\":\"火牛视频\",\"num\":3},{\"title\":\"我的\",\"num\":0}],"
                + "\"buy_new\":1,\"buy_manage_url\":\"ymtpage://com.cyrotec.app.mass/buy_manage\"}}");
        answer("moments/dynamic/dynamic_channel_v2.json", "{\"status\":0,\"result\":{\"tab_list\":["
                + "{\"name\":\"推荐\",\"source_name\":\"recommend\",\"url\":\"moments/dynamic/feed_recommend.json?tab=rec\",\"is_default\":1},"
                + "{\"name\":\"直播\",\"source_name\":\"channel_live\",\"url\":\"live/v2/api/live_list.json\"}]}}");
        answer("moments/dynamic/feed_recommend.json", "{\"status\":0,\"next\":0,\"result\":[{\"style\":\"video_full\",\"dynamic_id\":11,\"customer_id\":\"5\",\"title\":\"苹果园\"}],"
                + "\"publish_action\":{\"action_url\":\"ymtpage://com.cyrotec.app.mass/publish_live\",\"auth_url\":\"live/api/live_auth.json?from=head_line\"}}");
    }

    /**
     * setup() runs the activity through create, start and resume; the idle that follows runs the
     * posted tasks, so answered requests have reached the views before any assertion reads them.
     */
    private static HeadLineActivity open(String mainDefaultChannel) {
        Intent intent = UserAuthActivity.newIntent(HeadLineActivity.class).putExtra("main_default_channel", mainDefaultChannel);
        HeadLineActivity activity = Robolectric.buildActivity(HeadLineActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * A plain idle only runs tasks that are already due, so the clock is moved 600 ms forward to
     * also run work that click handlers post with a delay.
     */
    private static void tap(HeadLineActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void headlinesShowTheMenuDotsTheChannelsAndTheDefaultChannelsList() throws Exception {
        answerPage();
        HeadLineActivity activity = open(null);
        // The default tab's query tab=rec is expected as a "tab" field of the POST body, next to
        // start 0 and page_size 20.
        assertTrue(sent(), sent().contains("POST moments/dynamic/feed_recommend.json {\"start\":0,\"page_size\":20,\"source\":\"zhuayu_install=0\",\"tab\":\"rec\"}"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_red_dot_feed).getVisibility());
        // The focus count of 150 is above 99, so it shows as "99+". The video count of 3 shows as
        // it is, and the mine count of 0 hides that dot.
        assertEquals("99+", ((TextView) activity.findViewById(R.id.tv_red_dot_foucs)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_red_dot_video)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_red_dot_mine).getVisibility());
        assertTrue(activity.findViewById(R.id.rb_head_line).isSelected());
        // The single feed item in the answer becomes one adapter row.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.lv_user_business_list)).getAdapter().getItemCount());

        LinearLayout channels = activity.findViewById(R.id.rg_business_circle);
        // The channel answer lists two tabs, so there are two children; clicking the second one
        // requests its url.
        assertEquals(2, channels.getChildCount());
        channels.getChildAt(1).performClick();
        assertTrue(sent(), sent().contains("POST live/v2/api/live_list.json"));

        // The following tab is the main plug-in's list of the focus channel.
        tap(activity, R.id.rb_my_foucs);
        // The focus tab is looked up by the tag "fragment_focus", and its arguments carry the list
        // type and the address it loads.
        Fragment focus = activity.getSupportFragmentManager().findFragmentByTag("fragment_focus");
        assertTrue(focus instanceof DynamicListNewFragment);
        assertEquals("focus", focus.getArguments().getString("fragment_type"));
        assertEquals("moments/dynamic/app_circle_v2.json", focus.getArguments().getString("url"));
        assertTrue(activity.findViewById(R.id.rb_my_foucs).isSelected());
        assertFalse(activity.findViewById(R.id.rb_head_line).isSelected());

        // The search bar opens the search activity, and the promotion area opens the
        // buy_manage_url taken from the menu answer.
        tap(activity, R.id.ll_top_search);
        assertEquals(BusinessCircleSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, R.id.fl_promotion);
        assertEquals("ymtpage://com.cyrotec.app.mass/buy_manage", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void publishAsksTheAuthAddressFirstAndAPublishedPostOpensMine() throws Exception {
        answerPage();
        answer("live/api/live_auth.json", "{\"status\":0}");
        HeadLineActivity activity = open("head_line");
        // Publishing first posts to the auth_url from publish_action, with its query
        // from=head_line turned into a body field. Once that answer has status 0, the action_url
        // is opened.
        tap(activity, R.id.rb_publish);
        assertTrue(sent(), sent().contains("POST live/api/live_auth.json"));
        assertTrue(sent(), sent().contains("\"from\":\"head_line\""));
        assertEquals("ymtpage://com.cyrotec.app.mass/publish_live", shadowOf(activity).getNextStartedActivity().getDataString());

        // A publish-success broadcast sent through LocalBroadcastManager with source publish_video
        // switches the page to the mine tab. That tab shows its title and a fragment that loads
        // the user's own list.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(HeadLineActivity.ACTION_PUBLISH_SUCCESS).putExtra("source", "publish_video"));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.rb_mine).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mine_fragment_title).getVisibility());
        assertEquals("moments/dynamic/app_my_list_v2.json", activity.getSupportFragmentManager().findFragmentByTag("fragment_mine").getArguments().getString("url"));
    }

    @Test
    public void signedOutMineTabAsksForVerificationAndStays() throws Exception {
        // With ymt.uid set to "0" the user counts as signed out. Tapping the mine tab then opens
        // SMS verification with an empty source, and the headline tab stays selected.
        System.setProperty("ymt.uid", "0");
        answerPage();
        HeadLineActivity activity = open(null);
        tap(activity, R.id.rb_mine);
        assertEquals("ymtpage://com.cyrotec.app.mass/sms_verification?source=", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.findViewById(R.id.rb_head_line).isSelected());
        assertFalse(activity.findViewById(R.id.rb_mine).isSelected());
    }

    @Test
    public void defaultChannelExtraPicksTheChannelShown() throws Exception {
        answerPage();
        // The default_channel extra "channel_live" selects the live tab instead of the is_default
        // one. The looper is not idled here, so the live request is expected to be logged during
        // setup itself, and the recommend feed is never requested.
        Intent intent = UserAuthActivity.newIntent(HeadLineActivity.class).putExtra("default_channel", "channel_live");
        Robolectric.buildActivity(HeadLineActivity.class, intent).setup();
        assertTrue(sent(), sent().contains("POST live/v2/api/live_list.json"));
        assertFalse(sent(), sent().contains("feed_recommend"));
    }

    @Test
    public void voiceSearchNeedsWords() throws Exception {
        answerPage();
        HeadLineActivity activity = open(null);
        // Tapping the input area starts voice search, whose results come back through
        // callbackResult. A result made only of spaces counts as empty: a toast appears and
        // nothing is started.
        tap(activity, R.id.ll_edit_input);
        Map<String, Object> params = new HashMap<>();
        params.put("voice_function", "onEndOfSpeech");
        params.put("result", "  ");
        activity.callbackResult("", params);
        assertEquals("请您说清楚您想搜索的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // A real keyword opens the search result page with the keyword appended to the address as
        // it is, without encoding.
        params.put("result", "苹果");
        activity.callbackResult("", params);
        assertEquals("ymtpage://com.cyrotec.app.mass/weex?page_name=business_circle_search_result&keyword=苹果", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
