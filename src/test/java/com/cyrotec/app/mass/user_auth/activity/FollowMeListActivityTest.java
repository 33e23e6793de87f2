/*
 * Tests the list of users who follow the current user. The page helper builds list answers with
 * ids from 100, and open starts the activity from its own intent factory and drains the looper.
 * scrollToEnd pushes the ListView to its last row and fires the idle scroll callback, which
 * triggers loading more. The tests check the title count and a row tap, paging only while the
 * total is larger than what is loaded, and refresh after a refused or missing answer. They also
 * check following back with the self check, and that no request goes out without a network.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FollowMeListActivityTest extends PluginTest {
    private static final String LIST = "uc/collect/appinfo/follow_me_list.json";

    /**
     * Builds rows with ids 100 + i and names ending in the index, and leaves out the comma before
     * the first row. For example, page(20, 3, 23) gives ids 120 to 122 with total 23.
     */
    private static String page(int from, int rows, int total) {
        StringBuilder result = new StringBuilder();
        for (int i = from; i < from + rows; i++) {
            result.append(i == from ? "" : ",").append("{\"client_customer_id\":").append(100 + i).append(",\"client_name\":\"用户").append(i).append("\"}");
        }
        return "{\"status\":0,\"total\":" + total + ",\"result\":[" + result + "]}";
    }

    private FollowMeListActivity open() {
        FollowMeListActivity activity = Robolectric.buildActivity(FollowMeListActivity.class, FollowMeListActivity.getIntent2Me()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The list is scrolled to its end (its load-more row shown), and the scroll stops. */
    private static void scrollToEnd(ListView list) {
        // Scrolls one list height at a time until the last visible position is the final item.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight());
        }
        // ListView has no public getter for its scroll listener, so the field is read by
        // reflection and told that the scroll went idle.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theFollowersAndTheirCountAreShownAndARowOpensTheUserCard() throws Exception {
        answer(LIST, page(0, 2, 2));
        FollowMeListActivity activity = open();
        assertTrue(sent(), sent().contains("\"pagesize\":20,\"start\":0"));
        assertEquals("关注我的人(2)", activity.getTitleBar().getTitleView().getText().toString());
        ListView list = activity.findViewById(R.id.lv_follow_list);
        assertEquals(2, list.getAdapter().getCount());

        // Row 1 is the second follower, id 101, and the user-card intent carries that id as
        // customer_id.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("101", shadowOf(activity).getNextStartedActivity().getStringExtra("customer_id"));
    }

    @Test
    public void aFullPageLoadsTheNextOnScrollAndRefreshStartsOver() throws Exception {
        answer(LIST, page(0, 20, 23));
        FollowMeListActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_follow_list);
        answer(LIST, page(20, 3, 23));
        // 20 of 23 rows loaded is a full page, so reaching the end asks from start 1 and appends
        // the last 3 rows.
        scrollToEnd(list);
        assertTrue(sent(), sent().contains("\"pagesize\":20,\"start\":1"));
        assertEquals(23, list.getAdapter().getCount());

        // With 23 of 23 rows loaded, a second scroll to the end must not ask for start 2.
        scrollToEnd(list);
        assertFalse(sent(), sent().contains("\"start\":2"));

        answer(LIST, page(0, 5, 5));
        activity.onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("关注我的人(5)", activity.getTitleBar().getTitleView().getText().toString());
    }

    @Test
    public void aRefusedOrFailedAnswerStopsTheSpinnerAndALaterRefreshLoads() throws Exception {
        answer(LIST, "{\"status\":1}");
        FollowMeListActivity activity = open();
        // Deleting the stored answer file makes the next request fail, so the failed case follows
        // the refused one; the spinner must stop in both.
        new File(answers.getRoot(), LIST).delete();
        activity.refreshLayout.setRefreshing(true);
        activity.onRefresh();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.refreshLayout.isRefreshing());

        answer(LIST, page(0, 2, 2));
        activity.onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.listView.getAdapter().getCount());
    }

    @Test
    public void followingBackMarksTheRowButNotForOneself() throws Exception {
        System.setProperty("ymt.phone", "13800000000");
        // Row 1 has the signed-in id 42, so following it is refused. Row 0, id 101, is followed
        // and its label changes.
        answer(LIST, "{\"status\":0,\"total\":2,\"result\":[{\"client_customer_id\":101,\"relation\":1},{\"client_customer_id\":42,\"relation\":1}]}");
        ListView list = open().findViewById(R.id.lv_follow_list);
        list.getChildAt(1).findViewById(R.id.tv_item_contact).performClick();
        assertEquals("不能关注自己！", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(R.id.tv_item_contact).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已加关注", ShadowToast.getTextOfLatestToast());
        // Asking the adapter for a fresh view of row 0 reads the label from the updated data
        // rather than from the tapped view.
        assertEquals("已关注", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_contact)).getText().toString());
    }

    @Test
    public void withoutANetworkNothingIsAskedAndTheMessageShows() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the page shows the no-network toast and sends no list
        // request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        answer(LIST, page(0, 2, 2));
        open();
        assertEquals("当前无网络链接请检查", ShadowToast.getTextOfLatestToast());
        assertFalse(sent().contains(LIST));
    }
}
