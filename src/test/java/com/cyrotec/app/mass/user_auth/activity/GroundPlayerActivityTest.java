/*
 * Tests the video player page opened from a feed. The source extra picks the feed request, and
 * mainrec leads to main_feeds. Each answered feed item that has a video becomes one page fragment.
 * Comments are shown through an RxEvents post, and replies and praise go out as requests whose
 * bodies are checked in the request log. Moving to the second-to-last page asks for the next feed
 * batch. The barrage test waits for image-loader threads before reading the danmaku lines.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.rxbus.RxEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

@RunWith(RobolectricTestRunner.class)
public class GroundPlayerActivityTest extends PluginTest {
    private GroundPlayerActivity open() throws Exception {
        return open(0);
    }

    /**
     * Item 7, by customer 5, has a video and comment_num 3. Item 8 has none and gets no page, so
     * fragments has size 1. showBarrage sets item 7's show_barrage flag.
     */
    private GroundPlayerActivity open(int showBarrage) throws Exception {
        answer("biz-net/v1/main_feeds.json", "{\"status\":0,\"next\":1,\"result\":["
                + "{\"id\":7,\"customer_id\":5,\"show_barrage\":" + showBarrage + ",\"nick_name\":\"老王\",\"content\":\"红富士上市\",\"comment_num\":3,\"video\":[{\"v_url\":\"http://v/7.mp4\",\"pre_url\":\"http://v/7.jpg\"}]},"
                + "{\"id\":8,\"customer_id\":6,\"content\":\"没有视频\"}]}");
        // page_size and dynamic_id are strings in the intent, but the request check expects them
        // as numbers.
        Intent intent = UserAuthActivity.createIntent(GroundPlayerActivity.class)
                .putExtra("source", "mainrec").putExtra("dynamic_id", "7").putExtra("page_size", "10");
        GroundPlayerActivity activity = Robolectric.buildActivity(GroundPlayerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theSourceExtraPicksTheFeedWhoseVideosArePaged() throws Exception {
        GroundPlayerActivity activity = open();

        assertTrue(sent(), sent().contains("main_feeds"));
        assertTrue(sent(), sent().contains("\"page_size\":10,\"source\":\"mainrec\",\"dynamic_id\":7"));
        assertEquals(1, activity.fragments.size());
        View page = activity.fragments.get(0).getView();
        assertEquals("红富士上市", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("老王", ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        // The comment label shows the item's comment_num 3 until a reply raises it.
        assertEquals("全部评论(3)", ((TextView) activity.findViewById(R.id.tv_commen_num)).getText().toString());
    }

    @Test
    public void theCommentPanelRefusesRepliesToOneselfAndSendsAReply() throws Exception {
        // Comment 3 comes from id 42, the signed-in user, and comment 4 comes from customer 9.
        answer("biz-net/comment/app_comment_list.json", "{\"status\":0,\"result\":["
                + "{\"id\":3,\"from_customer_id\":42,\"from_customer_name\":\"我\",\"content\":\"好\"},"
                + "{\"id\":4,\"from_customer_id\":9,\"from_customer_name\":\"老李\",\"content\":\"多少钱\"}]}");
        answer("biz-net/comment/app_add_comment.json", "{\"status\":0}");
        GroundPlayerActivity activity = open();
        // Posting this action with the activity's name on RxEvents shows the comment panel.
        RxEvents.getInstance().post(GroundPlayerActivity.ACTION_SHOW_COMMENT_GROUND, "GroundPlayerActivity");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_comments).getVisibility());
        ListView comments = activity.findViewById(R.id.list_comment);
        // A null view is enough to reach the item click listener. Position 0 is one's own comment
        // and is refused.
        comments.performItemClick(null, 0, 0);
        assertEquals("不能给自己评论哦", ShadowToast.getTextOfLatestToast());
        comments.performItemClick(null, 1, 0);
        assertEquals("回复@老李", ((EditText) activity.findViewById(R.id.et_comment)).getHint().toString());

        ((EditText) activity.findViewById(R.id.et_comment)).setText(" 多少钱一斤 ");
        // The text is sent trimmed, with receiver 9 and comment 4 taken from the chosen reply and
        // with dynamic 7 and its owner 5. The count goes from 3 to 4.
        activity.findViewById(R.id.tv_publish).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("\"dynamic_id\":7,\"content\":\"多少钱一斤\",\"receiver_id\":9,\"dynamic_customer_id\":5,\"comment_id\":4"));
        assertEquals("全部评论(4)", ((TextView) activity.findViewById(R.id.tv_commen_num)).getText().toString());
    }

    @Test
    public void anItemWithoutAVideoIsSkippedAndAReloadReplacesTheComments() throws Exception {
        answer("biz-net/comment/app_comment_list.json", "{\"status\":0,\"result\":[{\"id\":4,\"from_customer_id\":9,\"content\":\"多少钱\"}]}");
        // Here the video-less item comes first, yet item 7 is still the shown page, and its
        // comments are asked for from start 0.
        answer("biz-net/v1/main_feeds.json", "{\"status\":0,\"result\":[{\"id\":8,\"customer_id\":6,\"content\":\"没有视频\"},"
                + "{\"id\":7,\"customer_id\":5,\"content\":\"红富士上市\",\"video\":[{\"v_url\":\"http://v/7.mp4\"}]}]}");
        GroundPlayerActivity activity = Robolectric.buildActivity(GroundPlayerActivity.class, UserAuthActivity.createIntent(GroundPlayerActivity.class)
                .putExtra("source", "mainrec").putExtra("dynamic_id", "7")).setup().get();
        ShadowLooper.idleMainLooper();
        RxEvents.getInstance().post(GroundPlayerActivity.ACTION_SHOW_COMMENT_GROUND, "GroundPlayerActivity");
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("\"dynamic_id\":7,\"start\":0"));

        // Passing false reloads rather than appends: after a second fetch of the same one-comment
        // answer, the list still has 1 entry.
        activity.getDynamicCommentList(false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.commentList.size());
    }

    @Test
    public void theSecondToLastPageAsksForTheFeedsNextBatch() throws Exception {
        // Three items with videos make three pages. Page 1 is second to last, and moving to it
        // asks for the next batch at start 10, one page_size of 10 past the first.
        answer("biz-net/v1/main_feeds.json", "{\"status\":0,\"result\":[{\"id\":7,\"video\":[{\"v_url\":\"http://v/7.mp4\"}]},"
                + "{\"id\":8,\"video\":[{\"v_url\":\"http://v/8.mp4\"}]},{\"id\":9,\"video\":[{\"v_url\":\"http://v/9.mp4\"}]}]}");
        GroundPlayerActivity activity = Robolectric.buildActivity(GroundPlayerActivity.class, UserAuthActivity.createIntent(GroundPlayerActivity.class)
                .putExtra("source", "mainrec").putExtra("page_size", "10")).setup().get();
        ShadowLooper.idleMainLooper();
        ((ViewPager) activity.findViewById(R.id.video_view_pager)).setCurrentItem(1);
        assertTrue(sent(), sent().contains("main_feeds {\"start\":10,\"page_size\":10"));
    }

    @Test
    public void aVideoIsPraisedOnceByAUserWithABoundPhone() throws Exception {
        answer("biz-net/v1/add_favor.json", "{\"status\":0}");
        // Praise needs a bound phone. The finally block clears it so later tests start without
        // one.
        System.setProperty("ymt.phone", "13800000000");
        try {
            View page = open().fragments.get(0).getView();
            page.findViewById(R.id.ll_heart).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(sent(), sent().contains("\"dynamic_id\":7,\"customer_id\":5"));
            // The heart count goes from 0 to 1 once the favor answer is handled.
            assertEquals("1", ((TextView) page.findViewById(R.id.tv_heart_num)).getText().toString());

            // 600 ms of looper time pass before the second tap, which is refused because the video
            // was already praised.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            page.findViewById(R.id.ll_heart).performClick();
            assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("ymt.phone");
        }
    }

    @Test
    public void theBarrageShowsItsTextsAndStartsTheDanmakuLines() throws Exception {
        // A real 8x8 PNG is written so the image loader can decode the barrage avatar from a local
        // path.
        File avatar = file("avatar.png");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // show_text and contact_text are joined with a comma into one label.
        answer("biz-net/v1/quotes_barrage.json", "{\"status\":0,\"show_text\":\"已售300斤\",\"contact_text\":\"5人联系过\","
                + "\"result\":[{\"text\":\"好货\",\"avatar_url\":\"" + avatar.getPath() + "\"}]}");
        Fragment fragment = open(1).fragments.get(0);
        View page = fragment.getView();
        // Advancing the looper 300 ms lets the posted barrage work run before the label and the
        // danmaku view are checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("已售300斤,5人联系过", ((TextView) page.findViewById(R.id.tv_c1_c2)).getText().toString());
        assertTrue(((DanmakuView) page.findViewById(R.id.sv_danmaku)).isPrepared());
        // The line is made once the image loader has read the avatar on its own threads.
        List<BaseDanmaku> lines = ReflectionHelpers.getField(fragment, "danmakuList");
        // Polls up to 200 times, 10 ms each (about 2 s), draining the main looper each time, until
        // the avatar is loaded and a line exists.
        for (int i = 0; i < 200 && lines.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The built line holds the barrage text twice with a space between.
        assertEquals("好货 好货", lines.get(0).text.toString().trim());
    }
}
