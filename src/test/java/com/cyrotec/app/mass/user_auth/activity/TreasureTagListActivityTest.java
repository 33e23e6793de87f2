/*
 * Covers the tag's treasure list. The tag arrives as an extra, is shown as the title with a
 * leading #, and is sent with a page size of 20. When the reply's next is non-zero, paging
 * continues from the dynamic_id of the last treasure shown. The publish button opens the media
 * picker.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TreasureTagListActivityTest extends PluginTest {
    private static final String LIST = "moments/dynamic/app_tag_dynamic_list.json";

    private TreasureTagListActivity open(String tag) {
        Intent intent = UserAuthActivity.newIntent(TreasureTagListActivity.class).putExtra("tag", tag);
        TreasureTagListActivity activity = Robolectric.buildActivity(TreasureTagListActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void listsTheTagsTreasuresAndPublishOpensThePicker() throws Exception {
        // next is 0 here; the paging test uses next 1.
        answer(LIST, "{\"status\":0,\"next\":0,\"result\":[{\"title\":\"老南瓜\"},{\"title\":\"野生菌\"}]}");
        TreasureTagListActivity activity = open("山货");
        assertFalse(activity.isFinishing());
        assertTrue(sent(), sent().contains("\"page_size\":20,\"tag_name\":\"山货\""));
        assertEquals("#山货", activity.getTitleBar().getTitleView().getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rl_list)).getAdapter().getItemCount());

        activity.findViewById(R.id.iv_publish_dynamic).performClick();
        String pick = shadowOf(activity).getNextStartedActivity().getDataString();
        // The picker link carries the publish target and recording times from 10 to 30.
        assertTrue(pick, pick.contains("target_url=publish_treasure") && pick.contains("min_record_time=10&max_record_time=30"));
    }

    @Test
    public void theNextPageStartsAfterTheLastTreasureShown() throws Exception {
        answer(LIST, "{\"status\":0,\"next\":1,\"result\":[{\"dynamic_id\":\"31\",\"title\":\"老南瓜\"},{\"dynamic_id\":\"30\",\"title\":\"野生菌\"}]}");
        RecyclerView list = open("山货").findViewById(R.id.rl_list);
        // scrollBy reaches the end, and the short smooth scroll followed by stopScroll takes the
        // list through a scroll state change back to idle.
        list.scrollBy(0, 100000);
        list.smoothScrollBy(0, 1);
        list.stopScroll();
        // The last treasure shown has dynamic_id 30, so the next page starts after it, with the id
        // sent as a string.
        assertTrue(sent(), sent().contains("{\"dynamic_id\":\"30\",\"page_size\":20,\"tag_name\":\"山货\"}"));
    }

    @Test
    public void noTagClosesThePage() {
        // Without a tag the page finishes during setup.
        assertTrue(open(null).isFinishing());
    }
}
