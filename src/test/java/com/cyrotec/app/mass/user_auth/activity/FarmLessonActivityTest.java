/*
 * Exercises the farm lesson page under Robolectric. Each test stores a canned play-address answer,
 * then opens the activity for course id 5, which stores the course answer and builds the page. The
 * test then checks the request log, the list rows, the lesson states and the URL held by the
 * current video player. The play answer must be stored before opening, because building the
 * activity already fetches the course and then the first lesson's address. The tests cover tapping
 * a lesson, auto-advance with wrap-around, progress reported on back, a refused play answer and a
 * picture with no size.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.lib.view.JCVideoPlayerManager;
import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FarmLessonActivityTest extends PluginTest {
    /**
     * The play-address path is answered in each test, so a test can choose a full, minimal or
     * refused play answer before opening.
     */
    private static final String PLAY_URL = "crm-util/api/vod/url.json";

    private FarmLessonActivity open() throws Exception {
        return open("{\"url\":\"d.png\",\"width\":100,\"height\":50}");
    }

    /**
     * The course answer has two lessons (ids 1 and 2, video ids v1 and v2) and a detail-image
     * array built from the given picture JSON. The list therefore holds a header, 2 lessons, the
     * introduction and one picture row, which is 5 rows.
     */
    private FarmLessonActivity open(String picture) throws Exception {
        answer("crm-learning/api/agriculture/course/info.json", "{\"status\":0,\"data\":{\"title\":\"果树修剪\",\"salePrice\":\"99\",\"originalPrice\":\"199\","
                + "\"customerId\":7,\"customerName\":\"李老师\",\"amount\":2,\"coverImg\":\"c.png\",\"introduction\":\"课程介绍\",\"courseDetailDomains\":["
                + "{\"id\":1,\"courseId\":5,\"title\":\"第一课\",\"courseUrl\":\"v1\"},{\"id\":2,\"courseId\":5,\"title\":\"第二课\",\"courseUrl\":\"v2\"}],"
                + "\"detailImg\":[" + picture + "]}}");
        FarmLessonActivity activity = Robolectric.buildActivity(FarmLessonActivity.class,
                UserAuthActivity.newIntent(FarmLessonActivity.class).putExtra("id", "5")).setup().get();
        // Draining the main looper lets the posted answer handling run, so the page is filled
        // before anything is asserted.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Pending main-thread work runs first, because the player gets its URL only after the play
     * answer is handled.
     */
    private static void played(String url) throws Exception {
        ShadowLooper.idleMainLooper();
        assertEquals(url, JCVideoPlayerManager.getCurrentJcvd().url);
    }

    @Test
    public void showsTheCourseAndPlaysTheFirstLessonThenTheTappedOne() throws Exception {
        answer(PLAY_URL, "{\"status\":0,\"data\":{\"playInfoList\":[{\"playURL\":\"http://v/1.mp4\",\"streamType\":\"video\"}]}}");
        FarmLessonActivity activity = open();
        played("http://v/1.mp4");
        // Opening must ask for course 5 and then for the first lesson's video id v1.
        assertTrue(sent(), sent().contains("{\"id\":5}") && sent().contains("{\"videoId\":\"v1\"}"));
        assertEquals("果树修剪", ((TextView) activity.headerView.findViewById(R.id.tv_title)).getText().toString());
        // The sale price 99 is shown with a yen sign in front.
        assertEquals("¥99", activity.secondPriceView.getText().toString());
        RecyclerView list = activity.lessonList;
        assertEquals("header, 2 lessons, the introduction, 1 picture", 5, list.getAdapter().getItemCount());
        assertEquals(FarmLessonActivity.STATE_PLAYING, activity.lessons.get(0).state);

        // Measuring and laying out in a 1080x4000 box makes the RecyclerView create view holders;
        // without a layout, findViewHolderForAdapterPosition finds none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Position 2 is the second lesson, because position 0 is the header. Tapping it should
        // report lesson 1 at 0 percent, since the player has no position yet, and fetch v2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("{\"courseId\":5,\"detailId\":1,\"percent\":0}") && sent().contains("{\"videoId\":\"v2\"}"));
        assertEquals(FarmLessonActivity.STATE_NORMAL, activity.lessons.get(0).state);
    }

    @Test
    public void aFinishedLessonPlaysTheNextAndTheLastWrapsToTheFirst() throws Exception {
        answer(PLAY_URL, "{\"status\":0,\"data\":{\"playInfoList\":[{\"playURL\":\"http://v/1.mp4\"}]}}");
        FarmLessonActivity activity = open();
        played("http://v/1.mp4");
        // Finishing the first lesson moves currentIndex to 1. Finishing the second lesson, the
        // last one, wraps currentIndex back to 0.
        JCVideoPlayerManager.getCurrentJcvd().onAutoCompletion();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.currentIndex);
        assertTrue(sent(), sent().contains("{\"videoId\":\"v2\"}"));
        JCVideoPlayerManager.getCurrentJcvd().onAutoCompletion();
        assertEquals(0, activity.currentIndex);
    }

    @Test
    public void backReportsThePartPlayed() throws Exception {
        answer(PLAY_URL, "{\"status\":0,\"data\":{\"playInfoList\":[{\"playURL\":\"http://v/1.mp4\"}]}}");
        FarmLessonActivity activity = open();
        played("http://v/1.mp4");
        JCVideoPlayer player = JCVideoPlayerManager.getCurrentJcvd();
        // 30000 of 120000 ms is 25 percent, the value the back press must report for detail 1
        // before the page finishes.
        player.position = 30000;
        player.duration = 120000;
        activity.onBackPressed();
        assertTrue(sent(), sent().contains("{\"courseId\":5,\"detailId\":1,\"percent\":25}"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBadPlayAnswerSaysTheVideoAddressIsWrong() throws Exception {
        // A non-zero status makes the page show the wrong-address toast instead of playing.
        answer(PLAY_URL, "{\"status\":1}");
        open();
        assertEquals("视频地址出错", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureWithoutASizeIsStillListed() throws Exception {
        answer(PLAY_URL, "{\"status\":0,\"data\":{\"playInfoList\":[{\"playURL\":\"http://v/1.mp4\"}]}}");
        // The picture has no width or height. Position 4 is its row, after the header, two lessons
        // and the introduction, and it must still get a view holder.
        RecyclerView list = open("{\"url\":\"d.png\"}").lessonList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertNotNull(list.findViewHolderForAdapterPosition(4));
    }
}
