/*
 * Tests the treasure video capture guide. The open helper sets the publish ad position to 7
 * through a system property, stores the given ad list as the answer for ad/7.json and builds the
 * activity. With two ads, the pager and the dot row each get two entries. The record button opens
 * the media picker for this source with 15 to 30 second limits and finishes the page. Only an ad
 * that has a url opens a page, and an empty ad list hides the pager.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindTreasureVideoFetchActivityTest extends PluginTest {
    private FindTreasureVideoFetchActivity open(String ads) throws Exception {
        // The ad request path takes its number from this property, so the answer must use the same
        // 7.
        System.setProperty("ymt.ad_pos.xunbao_publish", "7");
        answer("ad/7.json", ads);
        return Robolectric.buildActivity(FindTreasureVideoFetchActivity.class, UserAuthActivity.newIntent(FindTreasureVideoFetchActivity.class)).setup().get();
    }

    @Test
    public void showsTheGuideAdsAndRecordOpensThePickerAndCloses() throws Exception {
        FindTreasureVideoFetchActivity activity = open("[{\"img_url\":\"a.png\",\"url\":\"ad_page\"},{\"img_url\":\"b.png\"}]");
        ViewPager pager = activity.findViewById(R.id.vp_nav_topic);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ll_dots)).getChildCount());

        activity.findViewById(R.id.tv_record_video).performClick();
        String pick = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(pick, pick.contains("media_pick?source=xunbao") && pick.contains("min_record_time=15&max_record_time=30"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyAnAdWithAUrlOpensAndNoAdsHideThePager() throws Exception {
        FindTreasureVideoFetchActivity activity = open("[{\"img_url\":\"a.png\",\"url\":\"ad_page\"},{\"img_url\":\"b.png\"}]");
        ViewPager pager = activity.findViewById(R.id.vp_nav_topic);
        // The ad without a url starts nothing, while the ad with url ad_page opens it as the
        // intent data.
        pager.getChildAt(1).findViewById(R.id.image_ad).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        pager.getChildAt(0).findViewById(R.id.image_ad).performClick();
        assertEquals("ad_page", shadowOf(activity).getNextStartedActivity().getDataString());

        // Opening again with an empty array checks the hidden pager on a fresh activity.
        activity = open("[]");
        assertEquals(View.GONE, activity.findViewById(R.id.vp_nav_topic).getVisibility());
    }
}
