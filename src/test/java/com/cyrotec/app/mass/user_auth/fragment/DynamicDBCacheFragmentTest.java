/*
 * Robolectric tests for the list fragment that merges fresh posts from the server with posts
 * cached by earlier instances. open attaches the fragment with a channel name and a url whose
 * query carries tab=3, marks it visible and idles the main looper for the reply. It then waits up
 * to five seconds on an empty task from the default executor. The tests cover the order of rows
 * after a restart, the hint text after a pull to refresh, and loading when the visible flag is set
 * before the view exists.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.manager.YMTExecutors;
import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DynamicDBCacheFragmentTest extends PluginTest {
    /**
     * The path without a query; open appends ?tab=3, which the request body is expected to carry
     * as a tab field.
     */
    private static final String PATH = "uc/ucenter/dynamic/app_circle_local.json";

    private DynamicDBCacheFragment open() throws Exception {
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        DynamicDBCacheFragment fragment = new DynamicDBCacheFragment();
        // getBundle takes the channel name first and the url second.
        fragment.setArguments(DynamicSuperFragment.getBundle("local", PATH + "?tab=3"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marked visible after commitNow, once the view exists; the first request is checked only
        // after both steps.
        fragment.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        // Submitting an empty task and waiting on it, for at most 5 seconds, gives work queued
        // earlier on the default executor, such as the cache write, a chance to run before the
        // next open.
        YMTExecutors.getDefaultExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);
        return fragment;
    }

    @Test
    public void aRestartShowsTheNewPostsThenTheCachedOnesBelowTheLastSeenMarker() throws Exception {
        answer(PATH, "{\"status\":0,\"result\":[{\"dynamic_id\":\"1\",\"customer_id\":\"8\",\"style\":\"card\",\"title\":\"苹果上市\"},"
                + "{\"dynamic_id\":\"2\",\"customer_id\":\"8\",\"style\":\"topic\",\"title\":\"今日话题\"}]}");
        DynamicDBCacheFragment first = open();
        assertTrue(sent(), sent().contains("POST " + PATH + " {\"customer_id\":42,\"start\":0,\"page_size\":10,\"tab\":\"3\"}"));
        // the new posts first; the cache is written in the background, so what lies below them depends on timing
        assertEquals("1", first.dataList.get(0).dynamic_id);
        assertEquals("2", first.dataList.get(1).dynamic_id);

        answer(PATH, "{\"status\":0,\"result\":[{\"dynamic_id\":\"3\",\"customer_id\":\"9\",\"style\":\"left_pic\",\"title\":\"新的\"}]}");
        DynamicDBCacheFragment second = open();
        // The second open gives the new post, a marker row and the two cached posts: 1 + 1 + 2 =
        // 4.
        assertEquals(4, second.dataList.size());
        assertEquals("3", second.dataList.get(0).dynamic_id);
        // The marker row, with id -1 and style refresh, separates the fresh posts from the cached
        // ones.
        assertEquals("-1", second.dataList.get(1).dynamic_id);
        assertEquals("refresh", second.dataList.get(1).style);
        // Joins the two cached ids and accepts either order, 12 or 21, because the cache order is
        // not fixed here; the joined ids also serve as the failure message.
        assertTrue(second.dataList.get(2).dynamic_id + second.dataList.get(3).dynamic_id, "12 21".contains(second.dataList.get(2).dynamic_id + second.dataList.get(3).dynamic_id));
    }

    @Test
    public void aPullToRefreshTellsHowManyNewPostsItFound() throws Exception {
        answer(PATH, "{\"status\":0,\"result\":[{\"dynamic_id\":\"6\",\"style\":\"left_pic\"}]}");
        DynamicDBCacheFragment fragment = open();
        android.widget.TextView hint = fragment.refreshHintView;

        // refresh_count in the reply, not the number of rows, sets the hint: 3 here, though only
        // one post comes back.
        answer(PATH, "{\"status\":0,\"refresh_count\":3,\"result\":[{\"dynamic_id\":\"7\",\"style\":\"left_pic\"}]}");
        fragment.onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals("为您找到3条新动态", hint.getText().toString());

        answer(PATH, "{\"status\":0,\"refresh_count\":0,\"result\":[]}");
        fragment.onRefresh();
        ShadowLooper.idleMainLooper();
        // A count of 0 with no rows switches the hint to its other text.
        assertEquals("休息一下，稍后再刷吧。", hint.getText().toString());
    }

    @Test
    public void aListMarkedShownBeforeItsViewExistsStillLoadsWhenShown() throws Exception {
        answer(PATH, "{\"status\":0,\"result\":[{\"dynamic_id\":\"6\",\"style\":\"left_pic\"}]}");
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        DynamicDBCacheFragment fragment = new DynamicDBCacheFragment();
        fragment.setArguments(DynamicSuperFragment.getBundle("local", PATH + "?tab=3"));
        // a pager marks its page shown before the page's view is made
        fragment.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The earlier call came before commitNow, when no view existed; a request must still be
        // sent once the fragment is attached and marked again.
        fragment.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        // Checks only that some request for the path was sent, not its body.
        assertTrue(sent(), sent().contains("POST " + PATH));
    }
}
