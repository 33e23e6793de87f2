/*
 * Exercises the treasure detail screen. The screen loads the treasure and its first page of
 * comments, plays the treasure's video, posts comments and praise, and builds comment rows through
 * its adapter. open registers the detail and comment replies and passes the id and media URLs as
 * extras, so every test starts from the same loaded screen. Before a second tap, the tests sleep
 * 600 ms on Robolectric's clock. Failed requests are shown to leave the action available to try
 * again.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.lib.view.JCVideoPlayerManager;
import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.TreasureDetailCommentAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TreasureDetailActivityTest extends PluginTest {
    private TreasureDetailActivity open() throws Exception {
        answer("uc/ucenter/dynamic/app_dynamic_detail.json", "{\"status\":0,\"title\":\"老南瓜\",\"content\":\"十斤重\",\"info_user_count\":3,"
                + "\"support\":5,\"comment_num\":1,\"share_num\":2,\"customer_id\":\"7\",\"tag_list\":[{\"tag\":\"山货\"}],\"info_list\":[{\"content\":\"张老板来过\"}]}");
        answer("uc/ucenter/comment/app_comment_list.json", "{\"status\":0,\"result\":[{\"content\":\"好瓜\",\"from_customer_name\":\"李四\",\"from_customer_id\":9}]}");
        Intent intent = UserAuthActivity.newIntent(TreasureDetailActivity.class).putExtra("dynamic_id", "88")
                .putExtra("v_url", URLEncoder.encode("http://v/1.mp4", "UTF-8")).putExtra("p_url", URLEncoder.encode("http://v/1.png", "UTF-8"));
        TreasureDetailActivity activity = Robolectric.buildActivity(TreasureDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(TreasureDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTreasureItsCommentsAndPlaysItsVideo() throws Exception {
        TreasureDetailActivity activity = open();
        // The string id 88 goes out as the number 88, both for the detail and for the first 20
        // comments in descending order.
        assertTrue(sent(), sent().contains("{\"dynamic_id\":88,") && sent().contains("\"dynamic_id\":88,\"start\":0,\"size\":20,\"order\":\"desc\""));
        // Title and content are joined with one space; with no content, the later reload shows 野生菌
        // followed by a space.
        assertEquals("老南瓜 十斤重", text(activity, R.id.tv_title));
        // info_user_count 3 fills the praise line.
        assertEquals("3个老板垂涎这个宝贝", text(activity, R.id.tv_praise));
        assertTrue(text(activity, R.id.tv_user_praise).startsWith("张老板来过"));
        assertEquals("全部评论(1)", text(activity, R.id.tv_commen_num));
        // The list holds one row beyond the comments, so a single comment gives a count of 2.
        assertEquals(1, ((ListView) activity.findViewById(R.id.list_comment)).getAdapter().getCount() - 1);
        assertEquals("http://v/1.mp4", JCVideoPlayerManager.getCurrentJcvd().url);
    }

    @Test
    public void aSentCommentIsListedFirstAsJustNowAndABlankOneIsNotSent() throws Exception {
        answer("uc/ucenter/comment/app_add_comment.json", "{\"status\":0,\"comment_id\":3}");
        TreasureDetailActivity activity = open();
        EditText input = activity.findViewById(R.id.et_comment);
        // A comment made only of blanks is dropped before any request is made.
        input.setText("  ");
        activity.findViewById(R.id.tv_publish).performClick();
        assertFalse(sent(), sent().contains("app_add_comment"));

        input.setText("好宝贝");
        // Advances the test clock so the second tap on publish is not ignored as a repeat.
        SystemClock.sleep(600);
        activity.findViewById(R.id.tv_publish).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("\"content\":\"好宝贝\""));
        // The new comment is placed at the head of the list with the time 刚刚, and the count goes
        // from 1 to 2.
        assertEquals("刚刚", activity.comments.get(0).msg_time);
        assertEquals("全部评论(2)", text(activity, R.id.tv_commen_num));
    }

    @Test
    public void signedOutACommentAsksToSignIn() throws Exception {
        // With uid 0 the user counts as signed out, so publishing only shows the sign-in toast.
        System.setProperty("ymt.uid", "0");
        TreasureDetailActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_comment)).setText("好宝贝");
        activity.findViewById(R.id.tv_publish).performClick();
        assertEquals("您还未登陆，无法发表评论！", ShadowToast.getTextOfLatestToast());
        assertFalse(sent(), sent().contains("app_add_comment"));
    }

    @Test
    public void theAvatarOpensMyTreasuresAndTheCameraRecordsOne() throws Exception {
        TreasureDetailActivity activity = open();
        activity.findViewById(R.id.iv_avatar).performClick();
        // The avatar opens the my_treasure_list page, which arrives as the intent's data string.
        assertEquals("my_treasure_list", shadowOf(activity).getNextStartedActivity().getDataString());
        SystemClock.sleep(600);
        activity.findViewById(R.id.iv_video).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("ymtpage://com.cyrotec.app.mass/media_pick?"));
    }

    @Test
    public void theHeartPraisesOnce() throws Exception {
        answer("uc/ucenter/dynamic/app_add_praise.json", "{\"status\":0}");
        TreasureDetailActivity activity = open();
        activity.findViewById(R.id.ll_heart).performClick();
        ShadowLooper.idleMainLooper();
        // support 5 becomes 6 after one praise; the second tap leaves it at 6.
        assertEquals("6", text(activity, R.id.tv_heart_num));
        SystemClock.sleep(600);
        activity.findViewById(R.id.ll_heart).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("6", text(activity, R.id.tv_heart_num));
    }

    @Test
    public void aFailedPraiseOrDetailLoadCanBeSentAgain() throws Exception {
        TreasureDetailActivity activity = open();
        activity.findViewById(R.id.ll_heart).performClick();
        ShadowLooper.idleMainLooper();
        // With no praise reply the request fails and the count stays at 5; once a reply is
        // registered, the same tap succeeds.
        assertEquals("5", text(activity, R.id.tv_heart_num));
        answer("uc/ucenter/dynamic/app_add_praise.json", "{\"status\":0}");
        SystemClock.sleep(600);
        activity.findViewById(R.id.ll_heart).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("6", text(activity, R.id.tv_heart_num));

        // Deleting the answer file makes the next detail fetch fail; the fetch after it, with a
        // new reply, must still update the title.
        new File(answers.getRoot(), "uc/ucenter/dynamic/app_dynamic_detail.json").delete();
        activity.fetchDetail();
        ShadowLooper.idleMainLooper();
        answer("uc/ucenter/dynamic/app_dynamic_detail.json", "{\"status\":0,\"title\":\"野生菌\"}");
        activity.fetchDetail();
        ShadowLooper.idleMainLooper();
        assertEquals("野生菌 ", text(activity, R.id.tv_title));
    }

    @Test
    public void aReusedCommentRowShowsNoTimeOrCardOfTheCommentBefore() throws Exception {
        TreasureDetailActivity activity = open();
        BusinessCircleCommentEntity signed = new BusinessCircleCommentEntity();
        signed.from_customer_id = 9;
        signed.msg_time = "昨天";
        TreasureDetailCommentAdapter adapter = new TreasureDetailCommentAdapter(activity,
                new ArrayList<>(Arrays.asList(signed, new BusinessCircleCommentEntity())), "88");
        FrameLayout parent = new FrameLayout(activity);
        // Row 0 is built first and its view is reused for row 1, so row 1 must clear the time and
        // the avatar link that row 0 set.
        View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_commen_time)).getText().toString());
        // Discards activities started while opening, so only a launch caused by the avatar click
        // would be seen.
        shadowOf(activity).clearNextStartedActivities();
        SystemClock.sleep(600);
        row.findViewById(R.id.item_avatar_click).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
