/*
 * Robolectric test of the circle page, which fetches a channel list and turns it into tabs, each
 * holding a child list fragment tagged by its source_name. open hosts the fragment and idles the
 * main looper so that the reply to the channel request is applied. The test then checks the tab
 * count, the child fragment type chosen for each load_type, the first request each list sends and
 * the publish button. Last, it checks the unread comment badge, which a later channel reply fills
 * and a tap clears.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.BusinessCircleCommentMsgListActivity;
import com.cyrotec.app.mass.user_auth.activity.UserPublishDynamicActivity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BusinessCircleFragmentTest extends PluginTest {
    /**
     * Idling the main looper after commitNow runs posted work, including the handling of the reply
     * to the channel request the fragment sends on opening.
     */
    private static BusinessCircleFragment open() {
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        BusinessCircleFragment circle = new BusinessCircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, circle).commitNow();
        ShadowLooper.idleMainLooper();
        return circle;
    }

    @Test
    public void theFirstOpensChannelsBecomeTabsWhoseListsFollowTheirLoadType() throws Exception {
        // A format template in which %d is the unread comment count: 0 for the first reply and 3
        // for the later one.
        String channels = "{\"status\":0,\"result\":{\"news\":{\"unread_num\":%d},\"tab_list\":["
                + "{\"name\":\"推荐\",\"source_name\":\"recommend\",\"url\":\"uc/ucenter/dynamic/app_circle_rec.json?tab=1\",\"load_type\":2,\"is_default\":1},"
                + "{\"name\":\"本地\",\"source_name\":\"local\",\"url\":\"uc/ucenter/dynamic/app_circle_local.json\",\"load_type\":1}]}}";
        answer("moments/dynamic/dynamic_channel_v2.json", String.format(channels, 0));
        answer("uc/ucenter/dynamic/app_circle_rec.json", "{\"status\":0,\"result\":[]}");
        answer("uc/ucenter/dynamic/app_circle_local.json", "{\"status\":0,\"result\":[]}");
        BusinessCircleFragment circle = open();
        assertTrue(sent(), sent().contains("POST moments/dynamic/dynamic_channel_v2.json"));
        // Two entries in tab_list give two children in the tab group.
        assertEquals(2, ((ViewGroup) circle.getView().findViewById(R.id.rg_business_circle)).getChildCount());
        Fragment list = circle.getChildFragmentManager().findFragmentByTag("recommend");
        // The is_default channel with load_type 2 is expected to become a DynamicListNewFragment
        // under the tag recommend.
        assertTrue(String.valueOf(list), list instanceof DynamicListNewFragment);
        // The tab=1 query of the channel url is sent as a body field, and this list asks for 20
        // rows.
        assertTrue(sent(), sent().contains("POST uc/ucenter/dynamic/app_circle_rec.json {\"customer_id\":42,\"start\":0,\"page_size\":20,\"tab\":\"1\"}"));

        circle.goToChannel("local");
        ShadowLooper.idleMainLooper();
        // The load_type 1 channel gets the caching list fragment; its first request asks for 10
        // rows and has no tab field, since its url has no query.
        assertTrue(circle.getChildFragmentManager().findFragmentByTag("local") instanceof DynamicDBCacheFragment);
        assertTrue(sent(), sent().contains("POST uc/ucenter/dynamic/app_circle_local.json {\"customer_id\":42,\"start\":0,\"page_size\":10}"));

        circle.getView().findViewById(R.id.iv_publish_video).performClick();
        assertEquals(UserPublishDynamicActivity.class.getName(), shadowOf(circle.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // A later answer shows the unread comments; a tap opens them and clears the count.
        answer("moments/dynamic/dynamic_channel_v2.json", String.format(channels, 3));
        // Busy-waits on isRequestingChannels so that the next channel request starts only after
        // the earlier one is done, and picks up the answer with a count of 3.
        while (circle.isRequestingChannels) {
            Thread.sleep(10);
        }
        // After the looper idles, the reply's unread_num of 3 shows on the floating badge.
        circle.getDynamicChannel(false);
        TextView unread = circle.getView().findViewById(R.id.tv_floating_unread_comment_num);
        ShadowLooper.idleMainLooper();
        assertEquals("3条新消息", unread.getText().toString());
        unread.performClick();
        assertEquals(BusinessCircleCommentMsgListActivity.class.getName(), shadowOf(circle.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // The badge is cleared by delayed work, so the clock is moved on one second before its
        // visibility and unreadCommentNum are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, unread.getVisibility());
        assertEquals(0, circle.unreadCommentNum);
    }
}
