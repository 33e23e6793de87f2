/*
 * Checks the farmer video detail page built from a JSON post passed in the intent, its comment
 * panel, the clap counter and the sign-in guard on commenting. open hands over the post, its list
 * position and its dynamic id. The page fills its header from that post, while opening the comment
 * panel requests the comment list for dynamic id 7. Requests are checked through the request log,
 * and the result set on leaving carries the list position back to the caller.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewFarmerVideoActivityTest extends PluginTest {
    /**
     * Customer 9 owns the post, so replies go to receiver_id 9. comment_num 1 and clap_count 99
     * are the starting counts the tests move.
     */
    private static final String ENTITY = "{\"id\":7,\"customer_id\":9,\"nick_name\":\"老张家的地\",\"content\":\"收麦子\",\"comment_num\":1,\"clap_count\":99,"
            + "\"video\":[{\"v_url\":\"http://v/7.mp4\",\"pre_url\":\"http://v/7.jpg\"}]}";
    private static final String COMMENTS = "biz-net/comment/app_comment_list.json";

    private NewFarmerVideoActivity open() {
        Intent intent = new Intent().putExtra("entity", ENTITY).putExtra("item_position", "0").putExtra("dynamic_id", "7");
        NewFarmerVideoActivity activity = Robolectric.buildActivity(NewFarmerVideoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theVideoPageShowsThePostAndItsCommentPanelSendsAComment() throws Exception {
        answer(COMMENTS, "{\"status\":0,\"result\":[{\"id\":3,\"from_customer_id\":42,\"from_customer_name\":\"我\",\"content\":\"好\"}]}");
        answer("biz-net/comment/app_add_comment.json", "{\"status\":0}");
        NewFarmerVideoActivity activity = open();
        assertEquals("收麦子 ", text(activity.getWindow().getDecorView(), R.id.tv_title));
        // The nick name "老张家的地" has five characters and is shown as its first four followed by
        // "...".
        assertEquals("老张家的...", text(activity.getWindow().getDecorView(), R.id.tv_user_name));

        activity.findViewById(R.id.ll_comment).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("\"dynamic_id\":7"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_comments).getVisibility());
        ListView comments = activity.findViewById(R.id.list_comment);
        // The comment at position 1 is from customer 42, the same id these tests' requests carry
        // as customer_id. Tapping it to reply therefore gives the toast saying you cannot comment
        // on yourself.
        comments.performItemClick(null, 1, 0);
        assertEquals("不能给自己评论哦", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.et_comment)).setText(" 麦子几钱一斤 ");
        // The typed text has spaces at both ends, and the request asserted below carries it
        // trimmed. After sending, the header count goes from comment_num 1 to "全部评论(2)".
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.tv_publish).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("\"content\":\"麦子几钱一斤\",\"receiver_id\":9"));
        assertEquals("全部评论(2)", text(activity.getWindow().getDecorView(), R.id.tv_commen_num));

        activity.findViewById(R.id.ll_back).performClick();
        // Back sets result code 1002 with item_position 0, parsed from the "0" passed in open.
        assertEquals(1002, shadowOf(activity).getResultCode());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("item_position", -1));
    }

    @Test
    public void clapsGoOutTogetherAfterTheBurstAndStopAtAHundred() throws Exception {
        answer("biz-net/v1/moment_clap.json", "{\"status\":0,\"clap_total\":100}");
        NewFarmerVideoActivity activity = open();
        View heart = activity.findViewById(R.id.ll_heart);
        // Starting from 99 claps, the first tap reaches 100, and the second is refused with the
        // at-most-100 toast.
        heart.performClick();
        heart.performClick();
        assertEquals("最多鼓掌100次", ShadowToast.getTextOfLatestToast());
        // The taps are gathered and sent as one request once 400 ms pass, so that request holds
        // clap_count 1 for moment 7, and the counter then reads 1.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(sent(), sent().contains("\"moment_id\":7,\"clap_count\":1"));
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.tv_heart_num));
    }

    @Test
    public void signedOutWithABoundPhoneACommentIsNotSent() throws Exception {
        // With uid "0" and a phone set, the publish tap shows the not-logged-in toast and no
        // add-comment request is sent.
        System.setProperty("ymt.uid", "0");
        System.setProperty("ymt.phone", "13800000000");
        answer("biz-net/comment/app_add_comment.json", "{\"status\":0}");
        NewFarmerVideoActivity activity = open();
        ((TextView) activity.findViewById(R.id.et_comment)).setText("麦子几钱一斤");
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.tv_publish).performClick();
        assertEquals("您还未登陆，无法发表评论！", ShadowToast.getTextOfLatestToast());
        assertFalse(sent(), sent().contains("app_add_comment"));
    }
}
