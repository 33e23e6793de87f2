/*
 * Exercises UserDynamicDetailActivity, the single-post page, against canned replies. The tests
 * cover loading the post and its comments, the comment length limit, sending a comment, praising,
 * and deleting the post through its popup and confirm dialog. They also cover tag display and the
 * follow and chat buttons, both with a user id set and with ymt.uid set to 0. Each test registers
 * every reply it needs before building the activity, because setup sends the detail request.
 * Deletion is observed through a LocalBroadcastManager receiver for delete_user_dynamic, the
 * broadcast that UserDynamicInfoActivity reacts to by dropping the post.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UserDynamicDetailActivityTest extends PluginTest {
    @Test
    public void thePostShowsItsCommentsTakesOneAndIsDeletedByItsAuthor() throws Exception {
        // The poster's customer_id 42 is the same id the comment request later sends as sender_id.
        answer("uc/ucenter/dynamic/app_dynamic_detail.json", "{\"status\":0,\"customer_id\":\"42\",\"dynamic_id\":\"100\",\"nick_name\":\"老张\","
                + "\"content\":\"新到红富士\",\"check_time\":10,\"support\":2}");
        answer("uc/ucenter/comment/app_comment_list.json", "{\"status\":0,\"total\":1,\"result\":[{\"id\":5,\"from_customer_id\":8,"
                + "\"from_customer_name\":\"小李\",\"content\":\"好货\"}]}");
        answer("uc/ucenter/comment/app_add_comment.json", "{\"status\":0,\"comment_id\":9}");
        answer("uc/ucenter/dynamic/api_update_app.json", "{\"status\":0}");
        answer("uc/ucenter/dynamic/app_add_praise.json", "{\"status\":0}");
        // Collects each delete_user_dynamic broadcast so the test can count them and read the
        // dynamic_id extra.
        final List<Intent> deleted = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                deleted.add(intent);
            }
        }, new IntentFilter("delete_user_dynamic"));

        UserDynamicDetailActivity activity = Robolectric.buildActivity(UserDynamicDetailActivity.class,
                UserDynamicDetailActivity.getIntent2Me("100")).setup().get();
        ShadowLooper.idleMainLooper();
        // The string id "100" from getIntent2Me is sent as the number 100, together with
        // source_type "dynamic".
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/app_dynamic_detail.json {\"dynamic_id\":100,\"source_type\":\"dynamic\"}"));
        assertEquals("老张", ((TextView) activity.findViewById(R.id.tv_item_nickname)).getText().toString());
        // check_time 10 renders as "10次浏览". support 2 renders as "2赞". The comment list's total of
        // 1 renders as "1评论".
        assertEquals("10次浏览", ((TextView) activity.findViewById(R.id.tv_check_num)).getText().toString());
        assertEquals("2赞", activity.praiseNumView.getText().toString());
        assertEquals("1评论", activity.commentNumView.getText().toString());

        EditText input = activity.commentInputView.findViewById(R.id.et_business_circle_comment);
        // Seventy-five characters exceed the limit. Once the looper runs, the input is cut back to
        // 70 and a toast names the limit.
        input.setText("好".repeat(75));
        ShadowLooper.idleMainLooper();
        assertEquals("评论文字字数不能超过70字", ShadowToast.getTextOfLatestToast());
        assertEquals(70, input.getText().length());
        input.setText("多少钱一斤");
        // Send posts the text for dynamic 100 with sender_id 42.
        activity.commentInputView.findViewById(R.id.tv_business_circle_comment_send).performClick();
        assertTrue(sent(), sent().contains("uc/ucenter/comment/app_add_comment.json {\"dynamic_id\":100,\"content\":\"多少钱一斤\",\"sender_id\":42"));

        View praise = activity.commentInputView.findViewById(R.id.iv_input_praise);
        assertEquals(View.VISIBLE, praise.getVisibility());
        // The praise request goes out, and the count rises from 2 to 3 without the looper being
        // idled first.
        praise.performClick();
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/app_add_praise.json {\"dynamic_id\":100}"));
        assertEquals("3赞", activity.praiseNumView.getText().toString());

        // The looper's clock moves one second before the delete click, the same gap these tests
        // put between consecutive button clicks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View delete = activity.findViewById(R.id.iv_dynamic_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The delete icon opens deletePopup, and its delete entry raises a confirm AlertDialog.
        activity.deletePopup.getContentView().findViewById(R.id.tv_pop_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // No button order is assumed: whichever of the positive and negative buttons reads "确定" is
        // clicked.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if ("确定".contentEquals(confirm.getButton(which).getText())) {
                confirm.getButton(which).performClick();
            }
        }
        // Confirming sends status 0 for post 100 to api_update_app, and exactly one broadcast
        // carries the id "100".
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/api_update_app.json {\"dynamic_id\":100,\"status\":0}"));
        assertEquals(1, deleted.size());
        assertEquals("100", deleted.get(0).getStringExtra("dynamic_id"));
    }

    @Test
    public void aTagWithoutAColorStillShows() throws Exception {
        // The post's type hq is looked up in the tags config, whose entry has name_full but no
        // color.
        answer("uc/ucenter/dynamic/app_dynamic_detail.json", "{\"status\":0,\"customer_id\":\"7\",\"dynamic_id\":\"100\",\"type\":\"hq\"}");
        answer("tags/config.json", "{\"data\":[{\"type\":\"hq\",\"name_full\":\"行情\"}]}");
        UserDynamicDetailActivity activity = Robolectric.buildActivity(UserDynamicDetailActivity.class,
                UserDynamicDetailActivity.getIntent2Me("100")).setup().get();
        ShadowLooper.idleMainLooper();
        // The tag text is name_full prefixed with "#", and it shows even without a color.
        assertEquals("#行情", ((TextView) activity.findViewById(R.id.tv_dynamic_tag)).getText().toString());
    }

    @Test
    public void aCommentPostedWhileMorePagesRemainIsToasted() throws Exception {
        answer("uc/ucenter/dynamic/app_dynamic_detail.json", "{\"status\":0,\"customer_id\":\"42\",\"dynamic_id\":\"100\"}");
        // Twenty comments returned against a total of 30 leave more pages still to load.
        answer("uc/ucenter/comment/app_comment_list.json", "{\"status\":0,\"total\":30,\"result\":["
                + String.join(",", Collections.nCopies(20, "{\"id\":5,\"from_customer_id\":8,\"content\":\"好货\"}")) + "]}");
        answer("uc/ucenter/comment/app_add_comment.json", "{\"status\":0,\"comment_id\":9}");
        UserDynamicDetailActivity activity = Robolectric.buildActivity(UserDynamicDetailActivity.class,
                UserDynamicDetailActivity.getIntent2Me("100")).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.commentInputView.findViewById(R.id.et_business_circle_comment)).setText("多少钱一斤");
        activity.commentInputView.findViewById(R.id.tv_business_circle_comment_send).performClick();
        ShadowLooper.idleMainLooper();
        // With pages remaining, a successful send ends in the "评论提交成功" toast.
        assertEquals("评论提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followAndChatServeASignedInUserAndSendOthersToSignIn() throws Exception {
        // The poster here is customer 7, the id the chat link carries.
        answer("uc/ucenter/dynamic/app_dynamic_detail.json", "{\"status\":0,\"customer_id\":\"7\",\"dynamic_id\":\"100\",\"nick_name\":\"老张\"}");
        UserDynamicDetailActivity activity = Robolectric.buildActivity(UserDynamicDetailActivity.class,
                UserDynamicDetailActivity.getIntent2Me("100")).setup().get();
        ShadowLooper.idleMainLooper();
        // The first button sends a follow and, once the looper runs, toasts "已加关注". The second
        // opens the chat page URI with customer_id 7 and the user-dynamic source.
        activity.findViewById(R.id.bt_three_button_1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已加关注", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.bt_three_button_2).performClick();
        assertEquals("ymtpage://com.cyrotec.app.mass/im?customer_id=7&source=SERVICE_SOURCE_USER_DYNAMIC", shadowOf(activity).getNextStartedActivity().getDataString());

        // A uid of 0 makes both buttons open the login page, with this activity's simple name as
        // source, instead of following or chatting.
        System.setProperty("ymt.uid", "0");
        for (int button : new int[]{R.id.bt_three_button_1, R.id.bt_three_button_2}) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            activity.findViewById(button).performClick();
            assertEquals("ymtpage://com.cyrotec.app.mass/login?source=UserDynamicDetailActivity", shadowOf(activity).getNextStartedActivity().getDataString());
            // getNextStartedActivity takes from a queue, so null here shows that each click
            // started exactly one activity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
