/*
 * Drives the business-circle comment-message list. Opened with the unread flag, the page asks for
 * the first page of unread messages (start 0, page size 20) and lists them. Only the last row
 * shows a link that loads the history messages into the same list. Clicking a row opens its
 * target_url. Local broadcasts that delete a post or a comment remove the matching rows, and a
 * list left empty shows a text view as its first child.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BusinessCircleCommentMsgListActivityTest extends PluginTest {
    /**
     * Both tests use this path, because opening without unread messages goes straight to history:
     * the second test gets its three rows from here.
     */
    private static final String HISTORY = "uc/ucenter/dynamic/app_history_msg.json";

    private BusinessCircleCommentMsgListActivity open(boolean hasUnread) {
        BusinessCircleCommentMsgListActivity activity = Robolectric.buildActivity(BusinessCircleCommentMsgListActivity.class,
                BusinessCircleCommentMsgListActivity.getIntent2me(hasUnread)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * A RecyclerView creates no child rows until it is measured and laid out. measure(0, 0) passes
     * UNSPECIFIED specs, and the 480x1600 layout gives findViewByPosition real rows to return.
     */
    private static RecyclerView list(BusinessCircleCommentMsgListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_business_circle_comment_msg);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * findViewByPosition returns null for a row that is not laid out, so callers run list() first.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void unreadMessagesComeFirstAndTheLastOneOpensTheHistory() throws Exception {
        // The first unread message carries a target URL and post text, and the second has only a
        // sender and content. With two rows, the history link is expected only at position 1.
        answer("uc/ucenter/dynamic/app_unread_msg.json", "{\"status\":0,\"total\":2,\"result\":["
                + "{\"msg_id\":1,\"sender_name\":\"王五\",\"msg_content\":\"好货\",\"msg_time\":\"刚刚\",\"dynamic_id\":9,\"target_url\":\"dynamic_detail?id=9\",\"dynamic_content\":\"新到苹果\"},"
                + "{\"msg_id\":2,\"sender_name\":\"赵六\",\"msg_content\":\"多少钱\"}]}");
        answer(HISTORY, "{\"status\":0,\"total\":1,\"result\":[{\"msg_id\":3,\"sender_name\":\"孙七\",\"msg_content\":\"已发货\"}]}");
        BusinessCircleCommentMsgListActivity activity = open(true);
        assertTrue(sent(), sent().contains("app_unread_msg.json {\"start\":0,\"page_size\":20}"));
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("王五", text(list, 0, R.id.tv_business_circle_commenter_name));
        assertEquals("新到苹果", text(list, 0, R.id.tv_business_circle_dynamic_content));
        // The history link is hidden on any row except the last.
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_view_history_msg).getVisibility());

        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_business_circle_comment_msg).performClick();
        assertEquals("dynamic_detail?id=9", shadowOf(activity).getNextStartedActivity().getDataString());

        // Clicking the link sends the history request and replaces the list contents, so the count
        // goes from 2 unread rows to the 1 history row.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_view_history_msg).performClick();
        assertTrue(sent(), sent().contains("app_history_msg.json {\"start\":0,\"page_size\":20}"));
        // The data changed, so the list is laid out again before its new row is read.
        list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("已发货", text(list, 0, R.id.tv_business_circle_comment_content));
    }

    @Test
    public void aDeletedPostOrCommentTakesItsMessagesAway() throws Exception {
        // Messages 1 and 2 belong to post 9, and message 3 belongs to post 5.
        answer(HISTORY, "{\"status\":0,\"total\":3,\"result\":[{\"msg_id\":1,\"dynamic_id\":9},{\"msg_id\":2,\"dynamic_id\":9},{\"msg_id\":3,\"dynamic_id\":5}]}");
        BusinessCircleCommentMsgListActivity activity = open(false);
        RecyclerView list = list(activity);
        assertEquals(3, list.getAdapter().getItemCount());

        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // The post id is sent as the string "9", and both messages of post 9 must go, leaving 1.
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // counting.
        broadcasts.sendBroadcast(new Intent("delete_user_dynamic").putExtra("dynamic_id", "9"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        // The comment id is sent as the long 3, and it is expected to remove the one remaining
        // message, whose msg_id is 3.
        broadcasts.sendBroadcast(new Intent("delete_user_dynamic_comment").putExtra("comment_id", 3L));
        ShadowLooper.idleMainLooper();
        // With no rows left, the list's first child is a TextView holding the empty-state text.
        assertEquals("暂无消息", ((TextView) list(activity).getChildAt(0)).getText().toString());
    }
}
