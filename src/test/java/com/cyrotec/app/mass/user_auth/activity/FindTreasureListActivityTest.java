/*
 * Tests the treasure list page. The open helper builds the activity, drains the main looper so the
 * first list request is answered, and returns the controller so a test can also drive lifecycle
 * steps such as pause. The list answer is stored before each open. The tests check the first-page
 * request, the row count and broadcast line, paging by the next field, a refresh that replaces
 * rows, the history saved on pause, and where the avatar and action taps lead for signed-in and
 * signed-out users.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FindTreasureListActivityTest extends PluginTest {
    private static final String LIST = "xunbao/api/get_list.json";

    private ActivityController<FindTreasureListActivity> open() {
        ActivityController<FindTreasureListActivity> controller = Robolectric.buildActivity(FindTreasureListActivity.class, UserAuthActivity.newIntent(FindTreasureListActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void listsTheTreasuresWithTheBroadcastAndOpensMyTreasures() throws Exception {
        answer(LIST, "{\"status\":0,\"next\":1,\"result\":[{\"title\":\"老南瓜\"},{\"title\":\"野生菌\"}],\"info_list\":[{\"content\":\"张老板翻了野生菌\"}]}");
        FindTreasureListActivity activity = open().get();
        // The first request is a POST from start 0 with 20 rows for user 42.
        assertTrue(sent(), sent().contains("POST " + LIST + " {") && sent().contains("\"customer_id\":42,\"start\":0,\"page_size\":20"));
        RecyclerView list = activity.findViewById(R.id.rl_list);
        // Two results plus the footer row, which stays while next is 1, give 3 items.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals("张老板翻了野生菌", ((TextView) activity.findViewById(R.id.tv_treasure_content)).getText().toString());

        activity.findViewById(R.id.iv_avatar).performClick();
        assertEquals("my_treasure_list", shadowOf(activity).getNextStartedActivity().getDataString());
        // SystemClock.sleep advances Robolectric's clock by 600 ms before the second tap.
        SystemClock.sleep(600);
        activity.findViewById(R.id.tv_have_treasure).performClick();
        assertEquals("video_fetch", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void nextPagesAppendARefreshReplacesAndTheListIsKeptOnLeaving() throws Exception {
        answer(LIST, "{\"status\":0,\"next\":1,\"result\":[{\"title\":\"老南瓜\"}]}");
        ActivityController<FindTreasureListActivity> controller = open();
        FindTreasureListActivity activity = controller.get();
        // pageIndex is 1 after the first answer, so this load asks from start 1 and appends its
        // row, giving 2 rows plus the footer.
        activity.loadTreasures(activity.pageIndex, 20, true);
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("\"start\":1,"));
        answer(LIST, "{\"status\":0,\"next\":0,\"result\":[{\"title\":\"野生菌\"}]}");
        // This answer has next 0, so the third row is appended and the footer goes, leaving 3
        // items.
        activity.loadTreasures(activity.pageIndex, 20, true);
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rl_list);
        assertEquals("3 rows, no footer on the last page", 3, list.getAdapter().getItemCount());

        // A refresh loads from the start with the last stored answer, one row with next 0, and
        // replaces the three rows with that one.
        activity.onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        // Pausing saves the shown list to preferences. The saved history is read back by blocking
        // on the first value of its Rx stream.
        controller.pause();
        assertEquals("野生菌", UserAuthPrefrences.getSharedInstance().getTreasureListHistory().toBlocking().first().get(0).title);
    }

    @Test
    public void signedOutTheAvatarOpensTheSignIn() throws Exception {
        // With ymt.uid set to 0, the avatar tap starts sign-in for a result with request code 1215
        // instead of opening my treasures.
        System.setProperty("ymt.uid", "0");
        FindTreasureListActivity activity = open().get();
        activity.findViewById(R.id.iv_avatar).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1215, login.requestCode);
        assertTrue(login.intent.getDataString().contains("login"));
    }
}
