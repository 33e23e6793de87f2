/*
 * Hosts VideoChannelPlayFragment in a YmtPluginActivity and checks how a get_detail_list reply
 * becomes pages of its VerticalViewPager. Each test commits the fragment with commitNow, sets the
 * user-visible hint to true and idles the looper, because the assertions expect the batch request
 * and its binding to follow that hint. Pages are TreasureViewPagerFragments taken from
 * MyFragmentStatePagerAdapter.getItem and read through their views. The replies show the rule the
 * tests rely on: only entries with a video become pages, so a reply of two entries with one video
 * gives a count of 1.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.MyFragmentStatePagerAdapter;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.entity.TreasureTagItemEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoChannelPlayFragmentTest extends PluginTest {
    @Test
    public void theTreasureDetailsBecomePagesThatShowTheirEntries() throws Exception {
        // Entry 21 has a video, content and support 3, and entry 22 has no video. So the single
        // page must show 21's content as its title and 3 as its heart count.
        answer("xunbao/api/get_detail_list.json", "{\"data\":[{\"dynamic_id\":\"21\",\"customer_id\":\"7\",\"content\":\"老宅的木门\",\"support\":3,"
                + "\"video\":[{\"v_url\":\"c.mp4\",\"pre_url\":\"c.jpg\"}]},{\"dynamic_id\":\"22\",\"content\":\"没有视频\"}]}");
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        VideoChannelPlayFragment fragment = new VideoChannelPlayFragment();
        Bundle arguments = new Bundle();
        // The dynamic_id argument names the entry to open with; the third test leaves it out.
        arguments.putString("dynamic_id", "21");
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();

        VerticalViewPager pager = host.findViewById(R.id.video_view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        TreasureViewPagerFragment page = (TreasureViewPagerFragment) ((MyFragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals("老宅的木门", ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString().trim());
        assertEquals("3", ((TextView) page.getView().findViewById(R.id.tv_heart_num)).getText().toString());
    }

    @Test
    public void aPageBoundAgainWithTagsShowsThem() throws Exception {
        answer("xunbao/api/get_detail_list.json", "{\"data\":[{\"dynamic_id\":\"21\",\"content\":\"老宅的木门\",\"video\":[{\"v_url\":\"c.mp4\",\"pre_url\":\"c.jpg\"}]}]}");
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        VideoChannelPlayFragment fragment = new VideoChannelPlayFragment();
        Bundle arguments = new Bundle();
        arguments.putString("dynamic_id", "21");
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        VerticalViewPager pager = host.findViewById(R.id.video_view_pager);
        TreasureViewPagerFragment page = (TreasureViewPagerFragment) ((MyFragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        // An entry without a tag_list leaves the tag frame gone.
        assertEquals(View.GONE, page.getView().findViewById(R.id.fl_treasure_tag).getVisibility());

        TreasureListEntity tagged = new TreasureListEntity();
        TreasureTagItemEntity tag = new TreasureTagItemEntity();
        tag.tag = "山货";
        tagged.tag_list = List.of(tag);
        // Binding again on a page already shown is enough to show the tag frame; tagged sets only
        // tag_list and leaves every other field at its default.
        page.bindEntity(tagged);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.fl_treasure_tag).getVisibility());
    }

    @Test
    public void anEntryWithoutAVideoDoesNotShiftTheShownCounts() throws Exception {
        // The entry without a video comes first with 5 comments, so the header must read 2 from
        // the entry that became the page and not 5 from index 0 of the raw data.
        answer("xunbao/api/get_detail_list.json", "{\"data\":[{\"dynamic_id\":\"22\",\"content\":\"没有视频\",\"comment_num\":5},"
                + "{\"dynamic_id\":\"21\",\"customer_id\":\"7\",\"content\":\"老宅的木门\",\"comment_num\":2,\"video\":[{\"v_url\":\"c.mp4\",\"pre_url\":\"c.jpg\"}]}]}");
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        VideoChannelPlayFragment fragment = new VideoChannelPlayFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();

        assertEquals("全部评论(2)", ((TextView) fragment.getView().findViewById(R.id.tv_commen_num)).getText().toString());
    }

    @Test
    public void theNextBatchIsAskedOnceWhileItsAnswerIsOnTheWay() throws Exception {
        // No reply is given yet, so this first batch fails, as the message says, and the latest
        // dialog must already be closed again.
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        VideoChannelPlayFragment fragment = new VideoChannelPlayFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        assertFalse("the batch failed", ShadowDialog.getLatestDialog().isShowing());

        answer("xunbao/api/get_detail_list.json", "{\"data\":[{\"dynamic_id\":\"21\",\"video\":[{\"v_url\":\"c.mp4\",\"pre_url\":\"c.jpg\"}]}]}");
        // Two hints before the looper runs: while the first request is still pending the second
        // must not send another, so the pager ends with one page; on failure the request log is
        // printed.
        fragment.setUserVisibleHint(true);
        fragment.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        VerticalViewPager pager = host.findViewById(R.id.video_view_pager);
        assertEquals(sent(), 1, pager.getAdapter().getCount());
    }
}
