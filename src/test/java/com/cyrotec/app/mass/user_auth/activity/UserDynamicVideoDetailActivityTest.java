/*
 * Tests UserDynamicVideoDetailActivity, where the post's header and its comments share one
 * ListView under a sticky layout. The first test runs a whole session: loading, header fields and
 * a 16:9 player height, and a comment tap opening a user's posts. It then shows the comment box by
 * dragging up, praises, deletes a comment and deletes the post. The second test checks that a full
 * page of 20 comments lets getDynamicList request the next page from start 20. Here start counts
 * comments, unlike the page index that UserDynamicInfoActivity sends.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.util.DisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UserDynamicVideoDetailActivityTest extends PluginTest {
    @Test
    public void theVideoPostShowsItsHeaderAndCommentsAndACommentOpensItsUsersPosts() throws Exception {
        // The post belongs to customer 42, the same owner the later comment and post deletes run
        // as.
        answer("uc/ucenter/dynamic/app_dynamic_detail.json", "{\"status\":0,\"customer_id\":\"42\",\"dynamic_id\":\"100\",\"nick_name\":\"老张\","
                + "\"content\":\"新到红富士\",\"check_time\":10,\"support\":2,\"video\":[{\"v_url\":\"http://localhost/v.mp4\",\"pre_url\":\"\"}]}");
        answer("uc/ucenter/comment/app_comment_list.json", "{\"status\":0,\"total\":1,\"result\":[{\"id\":5,\"from_customer_id\":8,\"to_customer_id\":7,"
                + "\"from_customer_name\":\"小李\",\"content\":\"好货\"}]}");

        UserDynamicVideoDetailActivity activity = Robolectric.buildActivity(UserDynamicVideoDetailActivity.class,
                UserDynamicVideoDetailActivity.getIntent2Me("100")).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/app_dynamic_detail.json {\"dynamic_id\":100,\"source_type\":\"dynamic\"}"));
        assertEquals("老张", ((TextView) activity.listView.findViewById(R.id.tv_item_nickname)).getText().toString());
        assertEquals("10次浏览", ((TextView) activity.listView.findViewById(R.id.tv_check_num)).getText().toString());
        // The player height is the screen width times 9 / 16 in integer division. A 480-pixel
        // width gives 270.
        assertEquals(DisplayUtil.getScreenWidth() * 9 / 16, activity.findViewById(R.id.videoplayer).getLayoutParams().height);
        assertEquals("新到红富士", activity.contentView.getText().toString());
        // commentNumView shows only the total, "1", where the plain detail page writes "1评论".
        assertEquals("1", activity.commentNumView.getText().toString());
        // The comment box starts GONE and shows only after dragging up.
        assertEquals(View.GONE, activity.commentInputView.getVisibility());
        assertEquals(1, activity.comments.size());
        assertEquals("好货", activity.comments.get(0).content);

        // Position 1 is the first comment, after the header at position 0. The opened page gets
        // customer_id "7", the comment's to_customer_id, not its from_customer_id 8.
        activity.listView.performItemClick(activity.listView.getAdapter().getView(1, null, activity.listView), 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDynamicInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("customer_id"));

        // a second drag up shows the comment box, whose praise marks the header's praise
        answer("uc/ucenter/dynamic/app_add_praise.json", "{\"status\":0}");
        activity.stickyLayout.getUpOrDown().onUp();
        activity.stickyLayout.getUpOrDown().onUp();
        assertEquals(View.VISIBLE, activity.commentInputView.getVisibility());
        // The praise sent from the box raises the header's count from 2 to 3.
        activity.commentInputView.findViewById(R.id.iv_input_praise).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("3", ((TextView) activity.listView.findViewById(R.id.tv_praise_num)).getText().toString());

        // the poster deletes the comment: it leaves the list and the count
        answer("uc/ucenter/comment/app_del_comment.json", "{\"status\":0}");
        ListView list = activity.listView;
        // Measuring and laying out at 480 by 4000 creates the row views, so that getChildAt(1),
        // the comment row, exists to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.getChildAt(1).findViewById(R.id.iv_comment_delete).performClick();
        // The looper runs 600 ms of posted work before the latest popup window is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("uc/ucenter/comment/app_del_comment.json"));
        assertEquals(0, activity.comments.size());
        // With no comments left, the count label falls back to "评论" with no number.
        assertEquals("评论", activity.commentNumView.getText().toString());

        // the poster deletes the post: the page shows it deleted and tells the lists its id
        answer("uc/ucenter/dynamic/api_update_app.json", "{\"status\":0}");
        final List<Intent> deleted = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                deleted.add(intent);
            }
        }, new IntentFilter("delete_user_dynamic"));
        // One second passes before the delete icon is clicked, the same gap these tests put
        // between clicks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.listView.findViewById(R.id.iv_dynamic_delete).performClick();
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // As on the plain detail page, the button reading "确定" is found rather than a fixed button
        // position being assumed.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if ("确定".contentEquals(confirm.getButton(which).getText())) {
                confirm.getButton(which).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/api_update_app.json {\"dynamic_id\":100,\"status\":0}"));
        // The page stays open and shows deleteDynamicView in place of the post.
        assertEquals(View.VISIBLE, activity.deleteDynamicView.getVisibility());
        assertEquals(1, deleted.size());
        assertEquals("100", deleted.get(0).getStringExtra("dynamic_id"));
    }

    @Test
    public void aFullPageOfCommentsIsFollowedByTheNextPage() throws Exception {
        // Builds a reply of 20 comments with ids 1 to 20 against a total of 30, which fills
        // exactly one page.
        StringBuilder page = new StringBuilder("{\"status\":0,\"total\":30,\"result\":[");
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"from_customer_name\":\"小李\",\"content\":\"好货\"}");
        }
        answer("uc/ucenter/comment/app_comment_list.json", page.append("]}").toString());
        UserDynamicVideoDetailActivity activity = Robolectric.buildActivity(UserDynamicVideoDetailActivity.class,
                UserDynamicVideoDetailActivity.getIntent2Me("100")).setup().get();
        ShadowLooper.idleMainLooper();

        // Called with true, getDynamicList requests the next page from start 20, the number of
        // comments already held, with size 20.
        activity.getDynamicList(true);
        assertTrue(sent(), sent().contains("uc/ucenter/comment/app_comment_list.json {\"dynamic_id\":100,\"start\":20,\"size\":20}"));
    }
}
