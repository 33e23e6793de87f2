/*
 * Exercises the treasure list page, whose two pager fragments each load a list from their own
 * endpoint, under Robolectric with canned replies. The first list loads during open. Tapping the
 * radio button switches the pager to the second fragment, which then requests the buy list. The
 * empty view's visibility follows the adapter's item count and is rechecked after onRefresh
 * replaces an empty reply with a one-item reply.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.fragment.TreasureListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyTreasureListActivityTest extends PluginTest {
    /**
     * Idling after setup lets the first list reply reach the adapter before the test counts items.
     */
    private MyTreasureListActivity open() {
        MyTreasureListActivity activity = Robolectric.buildActivity(MyTreasureListActivity.class, UserAuthActivity.newIntent(MyTreasureListActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void showsMyPublishedTreasuresThenTheRevealedOnes() throws Exception {
        answer("xunbao/api/app_my_list.json", "{\"status\":0,\"next\":0,\"result\":[{\"title\":\"老南瓜\"}]}");
        answer("xunbao/api/app_buy_list.json", "{\"status\":0,\"next\":0,\"result\":[]}");
        MyTreasureListActivity activity = open();
        // The first page request carries start 0 and page_size 20 along with customer_id 42.
        assertTrue(sent(), sent().contains("POST xunbao/api/app_my_list.json {\"customer_id\":42,\"start\":0,\"page_size\":20}"));
        View published = activity.fragments.get(0).getView();
        assertEquals(1, ((RecyclerView) published.findViewById(R.id.rl_list)).getAdapter().getItemCount());

        // rb_my_publish moves the pager to index 1, the fragment fed by the buy list, and that
        // fragment's request is only asserted after this switch.
        activity.findViewById(R.id.rb_my_publish).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_treasure)).getCurrentItem());
        TextView empty = activity.fragments.get(1).getView().findViewById(R.id.list_empty);
        assertTrue(sent(), sent().contains("POST xunbao/api/app_buy_list.json"));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有您要找的宝贝", empty.getText().toString());
    }

    @Test
    public void publishOpensTheVideoPicker() {
        // No list replies are registered, so only the intent started by the publish button is
        // checked.
        MyTreasureListActivity activity = open();
        activity.findViewById(R.id.iv_publish_dynamic).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("media_pick?source=xunbao&target_url=publish_treasure"));
    }

    @Test
    public void aRefreshThatFillsAnEmptyListHidesTheEmptyView() throws Exception {
        answer("xunbao/api/app_my_list.json", "{\"status\":0,\"next\":0,\"result\":[]}");
        TreasureListFragment published = (TreasureListFragment) open().fragments.get(0);
        View empty = published.getView().findViewById(R.id.list_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Registering the path again swaps the reply the next request gets. onRefresh therefore
        // fetches one item, and the empty view must go from VISIBLE to GONE.
        answer("xunbao/api/app_my_list.json", "{\"status\":0,\"next\":0,\"result\":[{\"title\":\"老南瓜\"}]}");
        published.onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((RecyclerView) published.getView().findViewById(R.id.rl_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
    }
}
