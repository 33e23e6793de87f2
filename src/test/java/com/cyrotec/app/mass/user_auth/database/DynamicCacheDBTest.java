/*
 * Tests the dynamic cache database, which stores feed posts per channel and user.
 * insertEntitiesFiltered drops some styles before saving, the query methods read pages newest
 * first, and deleteOldestEntries trims by saving order. post builds a minimal entity whose title
 * names its id, so a cached copy can be traced back to it. ids collects the ids of a result into a
 * sorted set.
 */
package com.cyrotec.app.mass.user_auth.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DynamicCacheDBTest extends PluginTest {
    private static UserBusinessCircleEntity post(String id, String style, String type) {
        UserBusinessCircleEntity entity = new UserBusinessCircleEntity();
        entity.dynamic_id = id;
        entity.style = style;
        entity.type = type;
        entity.title = "post " + id;
        return entity;
    }

    private static Set<String> ids(List<UserBusinessCircleEntity> posts) {
        Set<String> ids = new TreeSet<>();
        for (UserBusinessCircleEntity post : posts) {
            ids.add(post.dynamic_id);
        }
        return ids;
    }

    @Test
    public void cacheKeepsShownStylesPerChannelAndUser() {
        DynamicCacheDB cache = new DynamicCacheDB(RuntimeEnvironment.getApplication());
        UserBusinessCircleEntity ad = post("5", "big_pic", "ad");
        ad.ad_id = 77;
        // With left_pic as the filter argument, only the card and the ad are kept; the left_pic
        // post and the post without a style are dropped.
        assertTrue(cache.insertEntitiesFiltered(Arrays.asList(post("1", "card", null), post("2", "left_pic", null), post("3", null, null), ad), "friend", "left_pic", "42"));
        // Post 9 goes to channel hot and must not appear in the friend channel's rows or count.
        cache.insertEntitiesFiltered(Collections.singletonList(post("9", "card", null)), "hot", "left_pic", "42");

        List<UserBusinessCircleEntity> cached = cache.queryByChannelAndUser("friend", "42", 0, 20);
        // The ad is stored under its ad_id 77, not its dynamic_id 5, and its title shows it is the
        // same post.
        assertEquals(new TreeSet<>(Arrays.asList("1", "77")), ids(cached));
        for (UserBusinessCircleEntity post : cached) {
            assertEquals("post " + ("77".equals(post.dynamic_id) ? "5" : "1"), post.title);
        }
        assertEquals(2, cache.countByChannelAndUser("friend", "42"));
        // Another user's id finds nothing in the same channel.
        assertTrue(cache.queryByChannelAndUser("friend", "7", 0, 20).isEmpty());
    }

    @Test
    public void olderPagesAndTrimmingFollowTheSavingOrder() throws Exception {
        DynamicCacheDB cache = new DynamicCacheDB(RuntimeEnvironment.getApplication());
        for (String id : new String[]{"1", "2", "3"}) {
            cache.insertEntitiesFiltered(Collections.singletonList(post(id, "card", null)), "friend", "left_pic", "42");
            // Spacing the inserts apart gives each one a distinct saving time.
            Thread.sleep(5);
        }
        List<UserBusinessCircleEntity> newestFirst = cache.queryByChannelAndUser("friend", "42", 0, 20);
        assertEquals("3", newestFirst.get(0).dynamic_id);
        // Paging back from the newest row's db_id returns the older posts, newest first.
        List<UserBusinessCircleEntity> older = cache.queryPageBeforeId(String.valueOf(newestFirst.get(0).db_id), "friend", "42", 0, 10);
        assertEquals(Arrays.asList("2", "1"), Arrays.asList(older.get(0).dynamic_id, older.get(1).dynamic_id));

        // Trimming one entry removes the oldest, post 1, and leaves 2.
        cache.deleteOldestEntries(1, "friend", "42");
        assertEquals(2, cache.countByChannelAndUser("friend", "42"));
        assertFalse(ids(cache.queryByChannelAndUser("friend", "42", 0, 20)).contains("1"));
    }
}
