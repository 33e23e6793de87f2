/*
 * Drives the trade-level page under Robolectric against canned replies and checks what it renders
 * and where each tappable row leads. The answer calls register the tag config and the level reply
 * before open builds the activity, so the request fired during setup finds them. sent then exposes
 * the request log for the URL check. The second case registers no level reply and expects the page
 * to close with a toast.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
public class MyTradeLevelActivityTest extends PluginTest {
    /**
     * Builds the activity through setup, then idles the main looper so any reply posted back to
     * the main thread is applied before assertions read the views.
     */
    private MyTradeLevelActivity open() {
        MyTradeLevelActivity activity = Robolectric.buildActivity(MyTradeLevelActivity.class, UserAuthActivity.createIntent(MyTradeLevelActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void showsTheLevelItsItemsAndToDosAndEachActionOpensItsPage() throws Exception {
        // The tag config maps group 10, type 3 to an icon, matching trade_level 3 in the level
        // reply below.
        answer("tags/config.json", "{\"status\":0,\"data\":[{\"group_id\":10,\"type_id\":3,\"middle_icon\":\"level3.png\"}]}");
        answer("jy/v12/supply/my_trade_level.json", "{\"status\":0,\"trade_level\":3,\"read_me_url\":\"http://rules\","
                + "\"rate_info\":[{\"name\":\"成交率\",\"value\":\"90%\",\"target_url\":\"http://rate\"},{\"name\":\"好评率\",\"value\":\"\",\"target_url\":\"ymtpage://good\"}],"
                + "\"key_elements\":[{\"name\":\"实名\",\"value\":\"已认证\",\"target_url\":\"\"}],"
                + "\"next_rights_text\":\"下一级权益\",\"next_rights\":[\"置顶\",\"标识\"],\"todo_text\":\"升级任务\","
                + "\"todo_list\":[{\"progress\":0,\"todo_title\":\"发布供应\",\"action_text\":\"去发布\",\"action_url\":\"supply_publish\"},{\"progress\":100,\"todo_title\":\"实名认证\"}]}");
        MyTradeLevelActivity activity = open();
        assertTrue(sent(), sent().contains("jy/v12/supply/my_trade_level"));

        // Three rows are expected for the two rate_info entries and the one key_elements entry.
        // The row at index 2 opens the second rate's target, and because that rate's value is
        // empty its tv_content is hidden.
        LinearLayout rates = activity.findViewById(R.id.ll_rate_container);
        assertEquals(3, rates.getChildCount());
        assertEquals("成交率", ((TextView) rates.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, rates.getChildAt(2).findViewById(R.id.tv_content).getVisibility());
        assertEquals("下一级权益", ((TextView) activity.findViewById(R.id.tv_next_rights)).getText().toString());
        ListView todos = activity.findViewById(R.id.lv_todo_list);
        assertEquals(2, todos.getAdapter().getCount());

        // Each tap should start an activity whose data is the tapped entry's target_url or
        // action_url. The checks read them back in order from the shadow's started-activity queue.
        rates.getChildAt(0).performClick();
        assertEquals("http://rate", shadowOf(activity).getNextStartedActivity().getDataString());
        rates.getChildAt(2).performClick();
        assertEquals("ymtpage://good", shadowOf(activity).getNextStartedActivity().getDataString());
        // The row is taken from the adapter directly rather than from the ListView's children, so
        // the check does not depend on the list having been laid out.
        todos.getAdapter().getView(0, null, todos).findViewById(R.id.tv_action).performClick();
        assertEquals("supply_publish", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.tv_read_me).performClick();
        assertEquals("http://rules", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFailedAnswerClosesThePageWithAMessage() {
        // With no level reply registered the request fails, and the page is expected to finish and
        // toast that the service is unavailable.
        MyTradeLevelActivity activity = open();
        assertTrue(activity.isFinishing());
        assertEquals("服务暂不可用,请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
