/*
 * Checks the received-comments screen against canned replies from the app_comment_list endpoint.
 * open() launches the screen with a customer id and drains the looper. Each test then reads the
 * score, the filter buttons and the list, or the request bodies recorded by sent(). Filter clicks
 * and scrolling to the end both re-query the same endpoint with changed start, comment_level and
 * option_id values. A non-numeric id or a failed first page must leave no page or dialog open.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.view.FlowRadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserReceivedCommentListActivityTest extends PluginTest {
    private static final String LIST = "uc/credit/index/app_comment_list.json";

    private UserReceivedCommentListActivity open(String customerId) {
        UserReceivedCommentListActivity activity = Robolectric.buildActivity(UserReceivedCommentListActivity.class, UserReceivedCommentListActivity.getIntent2Me(customerId)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void showsTheScoreFiltersAndCommentsAndAFilterReloadsThePage() throws Exception {
        // general feeds the score and the level filters, and each entry of options adds one more
        // filter. With one option there are five buttons: index 1 shows the good count and index 4
        // shows the option with its count.
        answer(LIST, "{\"status\":0,\"general\":{\"total_count\":3,\"good_count\":2,\"medium_count\":1,\"bad_count\":0,\"show_score5\":\"4.5\",\"show_star5\":4},"
                + "\"options\":[{\"option_id\":7,\"option_name\":\"发货快\",\"count\":2}],"
                + "\"comments\":[{\"id\":1,\"type\":\"dingdan\",\"commenter_name\":\"李四\",\"content\":\"很好\"},{\"id\":2,\"type\":\"dingdan\",\"commenter_name\":\"王五\"}]}");
        UserReceivedCommentListActivity activity = open("7");
        assertTrue(sent(), sent().contains("\"customer_id\":7"));
        assertEquals("4.5", ((TextView) activity.findViewById(R.id.tv_user_comment_general_score)).getText().toString());
        FlowRadioGroup filters = activity.findViewById(R.id.frg_user_comment_options);
        assertEquals(5, filters.getChildCount());
        assertEquals("好评 (2)", ((TextView) filters.getChildAt(1)).getText().toString());
        assertEquals("发货快 (2)", ((TextView) filters.getChildAt(4)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_user_comment_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // A level filter sends start 0 with its comment_level and option_id 0; an option filter
        // sends its option_id with comment_level 0.
        filters.getChildAt(1).performClick();
        assertTrue(sent(), sent().contains("\"start\":0,\"pagesize\":10,\"customer_id\":7,\"comment_level\":1,\"option_id\":0"));
        filters.getChildAt(4).performClick();
        assertTrue(sent(), sent().contains("\"comment_level\":0,\"option_id\":7"));
    }

    @Test
    public void scrollingToTheEndLoadsFromTheNextOffsetUntilAnEmptyPage() throws Exception {
        StringBuilder comments = new StringBuilder();
        // Builds exactly ten comments, a full page for pagesize 10, so reaching the end asks for
        // the next page.
        for (int i = 1; i <= 10; i++) {
            comments.append(i == 1 ? "" : ",").append("{\"id\":").append(i).append(",\"type\":\"dingdan\",\"content\":\"好\"}");
        }
        answer(LIST, "{\"status\":0,\"general\":{\"total_count\":10,\"show_score5\":\"5\"},\"options\":[],\"comments\":[" + comments + "]}");
        UserReceivedCommentListActivity activity = open("7");
        RecyclerView list = activity.findViewById(R.id.rv_user_comment_list);
        // Swaps in an empty page before scrolling, so the request at start 10 adds nothing and the
        // item count stays at 10.
        answer(LIST, "{\"status\":0,\"general\":{\"total_count\":10,\"show_score5\":\"5\"},\"options\":[],\"comments\":[]}");
        list.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        // A tiny smooth scroll, then a large jump and stopScroll, moves the list through
        // scroll-state changes as well as offset changes before the looper is drained.
        list.smoothScrollBy(0, 1);
        list.scrollBy(0, 100000);
        list.stopScroll();
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("\"start\":10,\"pagesize\":10,\"customer_id\":7"));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aBadCustomerIdClosesThePage() {
        // A customer id that does not parse as a number closes the page with the parameter-error
        // toast.
        UserReceivedCommentListActivity activity = open("abc");
        assertTrue(activity.isFinishing());
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFirstPageClosesTheProgressDialog() throws Exception {
        // Even with status 1 on the first page, the request must have gone out with the id, and
        // the progress dialog must be dismissed.
        answer(LIST, "{\"status\":1}");
        open("7");
        assertTrue(sent(), sent().contains("\"customer_id\":7"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
