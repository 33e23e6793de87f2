/*
 * Checks that UserDynamicChannelActivity builds one tab per entry of the channel reply, opens the
 * entry marked is_default, and loads that entry's list into a DynamicListFragment. Data moves from
 * the channel request to the tab strip, then to a fragment tagged with the tab's source_name, then
 * to that fragment's POST to the tab url, with the url's query folded into the body.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.fragment.DynamicListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserDynamicChannelActivityTest extends PluginTest {
    /**
     * The default tab's url without its query. Its canned reply is keyed on this bare path even
     * though the tab url carries ?tab=0.
     */
    private static final String FRIEND = "uc/ucenter/dynamic/app_circle_friend.json";

    @Test
    public void theDefaultChannelShowsItsListFromTheServer() throws Exception {
        answer("moments/dynamic/dynamic_channel_v2.json", "{\"status\":0,\"result\":{\"tab_list\":["
                + "{\"name\":\"本地\",\"source_name\":\"local\",\"url\":\"uc/ucenter/dynamic/app_circle_local.json\",\"load_type\":1},"
                + "{\"name\":\"好友\",\"source_name\":\"friend\",\"url\":\"" + FRIEND + "?tab=0\",\"load_type\":0,\"is_default\":1}]}}");
        answer(FRIEND, "{\"status\":0,\"result\":[{\"dynamic_id\":\"1\",\"customer_id\":\"8\",\"style\":\"card\",\"title\":\"苹果上市\"},"
                + "{\"dynamic_id\":\"2\",\"customer_id\":\"8\",\"style\":\"topic\",\"title\":\"今日话题\"}]}");
        UserDynamicChannelActivity activity = Robolectric.buildActivity(UserDynamicChannelActivity.class,
                UserAuthActivity.createIntent(UserDynamicChannelActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        // Two tab_list entries give two children in the tab strip.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.rg_business_circle)).getChildCount());
        // The second tab becomes current, not the first, because only it has is_default set to 1.
        assertEquals("friend", activity.getCurrentChannelName());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("friend") instanceof DynamicListFragment);
        // The query parameter tab=0 arrives as the string field "tab" in the body, next to
        // customer_id 42, start 0 and page size 20.
        assertTrue(sent(), sent().contains("POST " + FRIEND + " {\"customer_id\":42,\"start\":0,\"page_size\":20,\"tab\":\"0\"}"));
        ListView list = activity.findViewById(R.id.lv_user_business_list);
        // The adapter count includes header and footer rows, so they are subtracted to leave the
        // two posts.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
