/*
 * Tests the tag video list activity. It requests the tag's first page and takes its title from the
 * reply's tag info. A tapped grid cell opens in the pager at the same position, and a tapped tab
 * requests the list again with that tab's type.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoTagListActivityTest extends PluginTest {
    @Test
    public void theTagsVideosOpenInThePagerAndATipReloadsTheListForIt() throws Exception {
        // The reply nests item_count, list_tab, tag_info and list under data. substring(1) drops
        // the opening brace of VIDEOS, so its result array, renamed list, joins data; its closing
        // brace then closes data, and the added brace closes the reply.
        answer("moments/dynamic/app_tag_dynamic_list.json", "{\"data\":{\"item_count\":\"2个视频\",\"list_tab\":[{\"type\":\"new\",\"title\":\"最新\",\"is_active\":1},{\"type\":\"hot\",\"title\":\"最热\"}],"
                + "\"tag_info\":{\"tag_name\":\"#桃\",\"desc\":\"山里的桃\"},"
                + VideoSearchResultListActivityTest.VIDEOS.substring(1).replace("\"result\"", "\"list\"") + "}");
        VideoTagListActivity activity = Robolectric.buildActivity(VideoTagListActivity.class,
                UserAuthActivity.newIntent(VideoTagListActivity.class).putExtra("tag", "桃").putExtra("title", "桃")).setup().get();
        ShadowLooper.idleMainLooper();
        // The first page asks from dynamic_id 0 with an empty type, and the tag goes out without a
        // leading #.
        assertTrue(sent().contains("app_tag_dynamic_list.json {\"dynamic_id\":\"0\",\"tag_name\":\"桃\",\"type\":\"\",\"page_size\":20}"));
        // The title comes from tag_info as #桃, not from the intent's title extra.
        assertEquals("#桃", activity.getTitleBar().getTitleView().getText().toString());
        RecyclerView grid = activity.findViewById(R.id.lv_user_business_list);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_treasure).getVisibility());
        assertEquals(1, ((VerticalViewPager) activity.findViewById(R.id.video_view_pager)).getCurrentItem());

        // Tabs sit in the list's header view in list_tab order, so child 1 is the hot tab.
        ViewGroup tabs = activity.listHeaderView.findViewById(R.id.ll_tab);
        assertEquals("最热", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_channel)).getText().toString());
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping that tab sends its type with the new request.
        assertTrue(sent().contains("\"type\":\"hot\""));
    }
}
