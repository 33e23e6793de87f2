/*
 * Robolectric tests for the RecyclerView channel list. page builds a reply whose next flag tells
 * whether more pages follow; its first row is styled card and the rest topic. The first test loads
 * a page, checks each row's view type, then loads more and refreshes, counting adapter items
 * including the footer. The other tests build the fragment from a type number alone and check that
 * the go-and-see bar under a recommend-follow row sends a request only after a follow event for
 * its channel.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListNewPublishView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleTopicView;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DynamicListNewFragmentTest extends PluginTest {
    private static final String PATH = "uc/ucenter/dynamic/app_circle_find.json";

    /**
     * Each row's id is its title's hashCode as a string, so a title always maps to the same id.
     */
    private static String page(int next, String... titles) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"dynamic_id\":\"").append(titles[i].hashCode()).append("\",\"customer_id\":\"8\",\"style\":\"")
                    .append(i == 0 ? "card" : "topic").append("\",\"title\":\"").append(titles[i]).append("\"}");
        }
        // next 1 means another page exists and 0 means the end; the item counts below depend on
        // it.
        return "{\"status\":0,\"next\":" + next + ",\"result\":[" + rows + "]}";
    }

    @Test
    public void channelListShowsRowsByStyleRefreshesAndLoadsMore() throws Exception {
        answer(PATH, page(1, "苹果上市", "今日话题"));
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        DynamicListNewFragment fragment = new DynamicListNewFragment();
        fragment.setArguments(DynamicSuperFragment.getBundle("find", PATH + "?tab=2"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("POST " + PATH + " {\"customer_id\":42,\"start\":0,\"page_size\":20,\"tab\":\"2\"}"));

        RecyclerView list = host.findViewById(R.id.lv_user_business_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Each row is a container whose first child is the styled view: card gives the publish
        // view and topic gives the topic view.
        assertTrue(((ViewGroup) list.getLayoutManager().findViewByPosition(0)).getChildAt(0) instanceof BusinessCircleListNewPublishView);
        assertTrue(((ViewGroup) list.getLayoutManager().findViewByPosition(1)).getChildAt(0) instanceof BusinessCircleTopicView);
        // next 1 adds the footer: 2 + 1 = 3.
        assertEquals("two rows and the footer of a list with more", 3, list.getAdapter().getItemCount());

        answer(PATH, page(0, "新一页", "再一条"));
        fragment.onLoadMore();
        ShadowLooper.idleMainLooper();
        // Load more sends start 1 where the first request sent 0.
        assertTrue(sent(), sent().contains("POST " + PATH + " {\"customer_id\":42,\"start\":1,\"page_size\":20,\"tab\":\"2\"}"));
        // Two more rows, and next 0 drops the footer: 2 + 2 = 4.
        assertEquals(4, list.getAdapter().getItemCount());

        answer(PATH, page(0, "刷新后"));
        fragment.onRefresh();
        ShadowLooper.idleMainLooper();
        // Refresh replaces the rows with the single new one, and next 0 leaves no footer.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aListMadeByTypeAloneAsksAndEndsItsLoad() throws Exception {
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        DynamicListNewFragment fragment = new DynamicListNewFragment();
        // getBundle(3) builds the arguments from a type number, with no channel url.
        fragment.setArguments(DynamicListNewFragment.getBundle(3));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("\"customer_id\":42,\"start\":0"));
        // loading must be false once the request is sent and the looper idles, though this test
        // registers no answer.
        assertEquals(false, fragment.loading);
    }

    @Test
    public void theGoAndSeeBarReloadsOnlyAfterAFollow() throws Exception {
        // A recommend_follow row with two users, both with relation 0; the bar below it is
        // expected to be visible.
        answer(PATH, "{\"status\":0,\"result\":[{\"dynamic_id\":\"5\",\"style\":\"recommend_follow\","
                + "\"recommend_follow_list\":[{\"client_customer_id\":8,\"relation\":0},{\"client_customer_id\":9,\"relation\":0}]}]}");
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        DynamicListNewFragment fragment = new DynamicListNewFragment();
        fragment.setArguments(DynamicSuperFragment.getBundle("find", PATH));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        android.view.View bar = host.findViewById(R.id.rl_recommend_follow_bottom);
        assertEquals(android.view.View.VISIBLE, bar.getVisibility());
        // The log's line count before the click is the baseline.
        int sentBefore = sent().split("\n").length;

        bar.performClick();
        ShadowLooper.idleMainLooper();
        // Without a follow, the click adds no line.
        assertEquals(sent(), sentBefore, sent().split("\n").length);

        // The add_recommend_user event carries the channel name find, which matches the fragment's
        // arguments.
        com.cyrotec.app.rxbus.RxEvents.getInstance().post("add_recommend_user", "find");
        ShadowLooper.idleMainLooper();
        bar.performClick();
        ShadowLooper.idleMainLooper();
        // After that event, the same click adds exactly one line.
        assertEquals(sent(), sentBefore + 1, sent().split("\n").length);
    }
}
