/*
 * Tests the video channel screen, where a channel's list of videos feeds a vertical pager of video
 * pages. openHot() serves a one-entry menu and the shared two-video list from
 * VideoSearchResultListActivityTest. tapVideo() taps a grid item and returns the pager page that
 * the tap opens, and later() runs before taps so that the quick-tap guard lets them through. Tests
 * then act on the page and the comment dialog and read back the request bodies recorded by sent(),
 * the toasts and the view state. The cases cover praise, comments, refusals to follow or reply to
 * oneself, the sign-in check of the mine channel, play-finish reporting, swiping, reloading,
 * search tags and autoplay on wifi.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.MyFragmentStatePagerAdapter;
import com.cyrotec.app.mass.user_auth.fragment.TreasureViewPagerFragment;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.lib.view.JCVideoPlayerManager;
import com.cyrotec.app.sdk.media.video.fragment.jc.JcVideoFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoChannelActivityTest extends PluginTest {

    private VideoChannelActivity openHot() throws Exception {
        // Both replies are registered before the build so that the menu and the first page of hot
        // videos are answered during setup; the default_channel extra selects the hot list.
        answer("moments/dynamic/app_video_menu.json", "{\"data\":[{\"title\":\"hot\",\"dot\":1}]}");
        answer("moments/dynamic/dynamic_video_list.json", VideoSearchResultListActivityTest.VIDEOS);
        Intent intent = UserAuthActivity.newIntent(VideoChannelActivity.class).putExtra("default_channel", "hot");
        VideoChannelActivity activity = Robolectric.buildActivity(VideoChannelActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps the hot channel's video at position and returns the pager page it opens. */
    private TreasureViewPagerFragment tapVideo(VideoChannelActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.lv_user_business_list);
        // The shared list holds two videos, and the pager opened by a tap shows the video at the
        // same position, so the grid index and the pager index agree.
        assertEquals(2, grid.getAdapter().getItemCount());
        later();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        VerticalViewPager pager = activity.findViewById(R.id.video_view_pager);
        assertEquals(position, pager.getCurrentItem());
        // The page fragment returned for that position already has its view, which the tests
        // inspect.
        return (TreasureViewPagerFragment) ((MyFragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** Lets the quick-tap guards of the screen pass the next tap. */
    private static void later() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void aTipAboveTheVideosStillOpensTheTappedVideo() throws Exception {
        answer("moments/dynamic/app_video_menu.json", "{\"data\":[]}");
        // The tip entry is spliced in front of the shared videos by cutting VIDEOS after its first
        // '[', so the grid holds the tip at 0 and the videos at 1 and 2.
        answer("moments/dynamic/dynamic_video_list.json", "{\"result\":[{\"dynamic_id\":\"10\",\"style\":\"list_tip\",\"content\":\"为你推荐\"},"
                + VideoSearchResultListActivityTest.VIDEOS.substring(VideoSearchResultListActivityTest.VIDEOS.indexOf('[') + 1));
        VideoChannelActivity activity = Robolectric.buildActivity(VideoChannelActivity.class,
                UserAuthActivity.newIntent(VideoChannelActivity.class).putExtra("default_channel", "hot")).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.lv_user_business_list);
        later();
        // Position 2 is the second video. The pager must show 山里的桃, and currentPosition must point
        // at that same entry in treasureList, so the tip does not shift which video opens.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        VerticalViewPager pager = activity.findViewById(R.id.video_view_pager);
        TreasureViewPagerFragment page = (TreasureViewPagerFragment) ((MyFragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals("山里的桃", ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString().trim());
        assertEquals("山里的桃", activity.treasureList.get(activity.currentPosition).content);
    }

    @Test
    public void aTappedHotVideoPlaysInThePagerWhichLoadsTheNextPage() throws Exception {
        VideoChannelActivity activity = openHot();
        TreasureViewPagerFragment page = tapVideo(activity, 1);

        // The second shared video is 山里的桃 with 5 hearts.
        assertEquals("山里的桃", ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString().trim());
        assertEquals("5", ((TextView) page.getView().findViewById(R.id.tv_heart_num)).getText().toString());
        String sent = sent();
        assertTrue(sent.contains("moments/dynamic/app_video_menu.json"));
        // The pager asks for more videos. With two videos already loaded, the next request starts
        // at 2, uses page size 5 and carries dynamic_id 12.
        assertTrue(sent.contains("dynamic_video_list.json {\"source\":\"hot\",\"start\":2,\"page_size\":5,\"dynamic_id\":12}"));
    }

    @Test
    public void aVideoIsPraisedAndItsCommentPanelTakesANewCommentButNoBlankOne() throws Exception {
        answer("uc/ucenter/dynamic/app_add_praise.json", "{\"status\":0}");
        answer("uc/ucenter/comment/app_comment_list.json", "{\"result\":[{\"id\":5,\"from_customer_id\":7,\"from_customer_name\":\"老李\",\"content\":\"好桃\"}]}");
        answer("uc/ucenter/comment/app_add_comment.json", "{\"status\":0,\"comment_id\":9}");
        VideoChannelActivity activity = openHot();
        View page = tapVideo(activity, 1).getView();
        later();
        // A successful praise raises the heart count from 5 to 6 and sends type 0 with source_type
        // video for dynamic 12.
        page.findViewById(R.id.ll_heart).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("6", ((TextView) page.findViewById(R.id.tv_heart_num)).getText().toString());
        assertTrue(sent().contains("app_add_praise.json {\"customer_id\":42,\"dynamic_id\":12,\"type\":0,\"source_type\":\"video\"}"));

        later();
        // Opening comments loads the comment list and shows the ll_comments panel; the single
        // returned comment appears at adapter index 1.
        page.findViewById(R.id.ll_comment).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_comments).getVisibility());
        ListView comments = activity.findViewById(R.id.list_comment);
        assertEquals("好桃", ((TextView) comments.getAdapter().getView(1, null, comments).findViewById(R.id.tv_comment_content)).getText().toString());

        TextView input = activity.sendCommentDialog.findViewById(R.id.et_comment);
        // Whitespace-only text is not sent. After the guard interval a real comment is posted and
        // then sits at index 1 with the time 刚刚, and the header count reads 1.
        input.setText("  ");
        activity.sendCommentDialog.findViewById(R.id.tv_publish).performClick();
        assertFalse(sent().contains("app_add_comment"));
        later();
        input.setText("甜");
        activity.sendCommentDialog.findViewById(R.id.tv_publish).performClick();
        assertTrue(sent().contains("app_add_comment.json {\"dynamic_id\":12,\"content\":\"甜\",\"sender_id\":42,\"receiver_id\":42"));
        assertEquals("刚刚", ((TextView) comments.getAdapter().getView(1, null, comments).findViewById(R.id.tv_commen_time)).getText().toString());
        assertEquals("全部评论(1)", ((TextView) activity.findViewById(R.id.tv_commen_num)).getText().toString());
    }

    @Test
    public void oneCannotFollowOneselfNorReplyToOnesOwnComment() throws Exception {
        // The only comment comes from customer 42, the same id these tests' requests carry as the
        // user, so both the follow and the reply are refused with toasts.
        answer("uc/ucenter/comment/app_comment_list.json", "{\"result\":[{\"id\":5,\"from_customer_id\":42,\"content\":\"好桃\"}]}");
        VideoChannelActivity activity = openHot();
        View page = tapVideo(activity, 1).getView();
        later();
        page.findViewById(R.id.tv_follow).performClick();
        assertEquals("不能关注自己！", ShadowToast.getTextOfLatestToast());

        later();
        page.findViewById(R.id.ll_comment).performClick();
        ShadowLooper.idleMainLooper();
        later();
        ListView comments = activity.findViewById(R.id.list_comment);
        // performItemClick on index 1, where the comment row sits, goes through the list's item
        // click listener as a real tap would.
        comments.performItemClick(comments.getAdapter().getView(1, null, comments), 1, 1);
        assertEquals("不能给自己评论哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMineChannelSendsASignedOutUserToVerificationAndListsASignedInUsersVideosClearingItsRedDot() throws Exception {
        answer("moments/dynamic/app_video_my_list.json", VideoSearchResultListActivityTest.VIDEOS);
        // With ymt.uid set to 0 the user counts as signed out, so tapping mine starts the
        // sms_verification page.
        System.setProperty("ymt.uid", "0");
        VideoChannelActivity activity = openHot();
        later();
        activity.findViewById(R.id.ll_fragment_mine).performClick();
        assertEquals("ymtpage://com.cyrotec.app.mass/sms_verification?source=", shadowOf(activity).getNextStartedActivity().getDataString());

        System.setProperty("ymt.uid", "42");
        // A fresh activity is opened for the signed-in case. The menu is then re-fetched through
        // getVideoMenu with a 我的 entry whose dot is set, and the red dot shows until the mine list
        // is opened.
        activity = openHot();
        answer("moments/dynamic/app_video_menu.json", "{\"data\":[{\"title\":\"我的\",\"dot\":1}]}");
        activity.getVideoMenu();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_mine_red).getVisibility());
        later();
        activity.findViewById(R.id.ll_fragment_mine).performClick();
        ShadowLooper.idleMainLooper();
        // The mine list is requested with an empty dynamic_id, and opening it hides the red dot.
        assertTrue(sent().contains("app_video_my_list.json {\"dynamic_id\":\"\"}"));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_mine_red).getVisibility());
    }

    @Test
    public void leavingAVideoReportsItFinishedFromNinetyPercentPlayed() throws Exception {
        VideoChannelActivity activity = openHot();
        TreasureViewPagerFragment page = tapVideo(activity, 1);
        JCVideoPlayer player = ((JcVideoFragment) page.videoFragment).player;
        // Duration 200 with position 178 is 89 %, below the 90 % mark, so leaving reports finish
        // 2; position 180 is exactly 90 % and reports finish 1.
        player.duration = 200;
        player.position = 178;
        later();
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(sent().contains("video_play_callback.json {\"object_id\":12,\"finish\":2}"));
        assertFalse(sent().contains("\"finish\":1"));

        player.position = 180;
        later();
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(sent().contains("video_play_callback.json {\"object_id\":12,\"finish\":1}"));
    }

    @Test
    public void anUpwardSwipeTurnsThePagerToTheNextVideo() throws Exception {
        VideoChannelActivity activity = openHot();
        tapVideo(activity, 0);
        VerticalViewPager pager = activity.findViewById(R.id.video_view_pager);
        long time = SystemClock.uptimeMillis();
        float x = pager.getWidth() / 2f;
        // A synthetic drag from 80 % of the height up to 20 %. Ten moves 10 ms apart each rise by
        // 6 % of the height, and the finger lifts at 110 ms, which must be enough to turn one
        // page.
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, pager.getHeight() * 0.8f, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, pager.getHeight() * (0.8f - i * 0.06f), 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, pager.getHeight() * 0.2f, 0));
        // One second of looper time lets the page settle before the index is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theHotListShownAgainReloadsItsFirstPage() throws Exception {
        VideoChannelActivity activity = openHot();
        // split with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of first-page requests: one before the list is shown again, two after.
        assertEquals(1, sent().split("\"start\":0,\"page_size\":20", -1).length - 1);
        // Marking the hot fragment visible again must trigger a reload of its first page.
        activity.getSupportFragmentManager().findFragmentByTag("fragment_hot").setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        assertEquals(2, sent().split("\"start\":0,\"page_size\":20", -1).length - 1);
    }

    @Test
    public void aVideoOfASearchTagPlaysInThePagerOnThatTagsList() throws Exception {
        answer("moments/dynamic/app_video_search.json", "{\"data\":[{\"style\":\"tag_dynamic_list\",\"tag_name\":\"#桃\","
                + VideoSearchResultListActivityTest.VIDEOS.substring(1).replace("\"result\"", "\"list\"") + "]}");
        Intent intent = UserAuthActivity.newIntent(VideoChannelActivity.class).putExtra("default_channel", "search");
        VideoChannelActivity activity = Robolectric.buildActivity(VideoChannelActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(sent().contains("app_video_search.json {\"start\":0,\"page_size\":20}"));
        RecyclerView list = activity.findViewById(R.id.lv_search_list);
        ViewGroup thumbnails = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_hs);
        assertEquals(2, thumbnails.getChildCount());
        later();
        // Tapping the second thumbnail opens the pager at index 1, holding only that tag's two
        // videos.
        thumbnails.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        VerticalViewPager pager = activity.findViewById(R.id.video_view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void onWifiTheHotListPlaysItsFullyShownDownloadVideo() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected wifi network, the condition under which the hot
        // list is expected to autoplay.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        answer("moments/dynamic/app_video_menu.json", "{}");
        // The video titled 山里的梨 is turned into a download-style entry; after one second of looper
        // time the current player must hold a.mp4.
        answer("moments/dynamic/dynamic_video_list.json", VideoSearchResultListActivityTest.VIDEOS.replace("\"style\":\"video\",\"content\":\"山里的梨\"", "\"style\":\"download\",\"content\":\"山里的梨\""));
        Intent intent = UserAuthActivity.newIntent(VideoChannelActivity.class).putExtra("default_channel", "hot");
        Robolectric.buildActivity(VideoChannelActivity.class, intent).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("a.mp4", JCVideoPlayerManager.getCurrentJcvd().url);
    }
}
