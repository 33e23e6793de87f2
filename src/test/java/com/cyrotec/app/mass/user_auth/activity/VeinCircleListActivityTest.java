/*
 * Exercises the circle picker screen with canned circle lists. open() launches it with source and
 * vein_id extras, and row() lays out the list so that a row view can be fetched by position. The
 * source extra chooses between the user's own circles and the full list. In the own-circles list,
 * tapping a circle returns it as the activity result; in the full list, joining a circle starts
 * publishing in it and closes the picker. Join refusals and failed join requests must both dismiss
 * the progress dialog.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.view.VeinCircleItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VeinCircleListActivityTest extends PluginTest {
    /**
     * Two circles with their counts given as strings; the second carries is_join 1 and the first
     * does not, and the join tests use row 0.
     */
    private static final String CIRCLES = "{\"status\":0,\"result\":[{\"id\":3,\"name\":\"苹果圈\",\"attention_num\":\"120\",\"moments_num\":\"45\"},"
            + "{\"id\":4,\"name\":\"柑橘圈\",\"attention_num\":\"8\",\"moments_num\":\"2\",\"is_join\":1}]}";

    private VeinCircleListActivity open(String source, String veinId) {
        Intent intent = new Intent().setClassName(UserAuthApp.PACKAGE_NAME, VeinCircleListActivity.class.getName())
                .putExtra("source", source).putExtra("vein_id", veinId);
        VeinCircleListActivity activity = Robolectric.buildActivity(VeinCircleListActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static VeinCircleItemView row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rl_list);
        // Without a measure and layout pass the layout manager holds no child views, and
        // findViewByPosition would return null; the 480x800 bounds must fit both rows for row 1 to
        // be found.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return (VeinCircleItemView) list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void myCirclesReturnTheTappedCircle() throws Exception {
        answer("renmai/v2/my_circle_lists.json", CIRCLES);
        // Source "my_vein" selects the my_circle_lists endpoint with a first page of 20 and the
        // 我的圈子 title.
        VeinCircleListActivity activity = open("my_vein", "3");
        assertTrue(sent(), sent().contains("renmai/v2/my_circle_lists {\"page_size\":20,\"start\":0}"));
        assertEquals("我的圈子", activity.getTitleBar().getTitleView().getText().toString());
        VeinCircleItemView second = row(activity, 1);
        assertEquals("柑橘圈", second.nameView.getText().toString());
        // The attention count is followed by 田友 and a trailing space; the moments count is
        // followed by 动态 with no space.
        assertEquals("8田友 ", second.attentionNumView.getText().toString());
        assertEquals("2动态", second.momentsNumView.getText().toString());

        second.performClick();
        // The result is set and the activity finished only after a delay, hence the 500 ms idle
        // before the checks.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("4", result.getStringExtra("vein_id"));
        assertEquals("柑橘圈", result.getStringExtra("vein_name"));
    }

    @Test
    public void joiningACircleOpensPublishingInIt() throws Exception {
        answer("renmai/v2/circle_lists.json", CIRCLES);
        answer("renmai/v2/join_circle.json", "{\"status\":0}");
        // A null source and vein id select the full circle_lists endpoint and the 选择圈子 title.
        VeinCircleListActivity activity = open(null, null);
        assertEquals("选择圈子", activity.getTitleBar().getTitleView().getText().toString());
        VeinCircleItemView first = row(activity, 0);
        first.joinButton.performClick();
        assertTrue(sent(), sent().contains("renmai/v2/join_circle {\"renmaiquan_id\":3}"));
        assertEquals("已加入", first.joinButton.getText().toString());

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // After a successful join and 500 ms, the picker starts a publish_dynamic link with the
        // circle id, the URI-encoded name and source all_vein_list, and then finishes.
        assertEquals("publish_dynamic?vein_id=3&vein_name=" + Uri.encode("苹果圈") + "&source=all_vein_list", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedOrFailedJoinClosesTheProgressDialog() throws Exception {
        answer("renmai/v2/circle_lists.json", CIRCLES);
        answer("renmai/v2/join_circle.json", "{\"status\":1}");
        VeinCircleItemView first = row(open(null, null), 0);
        first.joinButton.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Deleting the canned reply file makes the next join request fail instead of being
        // answered, which covers the error path as well as the status 1 refusal.
        new File(answers.getRoot(), "renmai/v2/join_circle.json").delete();
        first.joinButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
