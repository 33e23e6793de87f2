/*
 * Drives the trade-level screen under Robolectric against canned JSON replies, and checks both the
 * requests it sends and the rows it builds. Each test registers its replies with answer before
 * open, because the level and comment requests go out while the activity is set up; sent() is then
 * searched for the request bodies. Viewing another customer loads a level header followed by a
 * paged comment list that can be filtered by category. Viewing id 42 shows the viewer's own level
 * with a to-do list and no comments. row forces a layout so that any adapter position can be read
 * back as a view.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall default screen keeps every row of the short lists laid out; the scrolling tests
 * override it with a small screen so that the list actually has somewhere to scroll.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TradeLevelActivityTest extends PluginTest {
    private static final String LEVEL = "supply_mgr/v13/supply/trade_level.json";
    private static final String COMMENTS = "uc/credit/user_comment/app_user_comment_list.json";

    private TradeLevelActivity open(String customerId) {
        // The id goes in as a string extra; the activity parses it into a number, as
        // trade_customer_id 7 in the request shows, and it closes on a value that does not parse.
        Intent intent = UserAuthActivity.createIntent(TradeLevelActivity.class).putExtra("customer_id", customerId);
        TradeLevelActivity activity = Robolectric.buildActivity(TradeLevelActivity.class, intent).setup().get();
        // Runs the posted work so the replies are applied before any view is read.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View row(TradeLevelActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Measuring and laying out the list at a fixed 800 by 4800 px binds the rows, so
        // findViewHolderForAdapterPosition returns a holder rather than null for positions that
        // would be off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A single level reply is shared by every test that reaches the network; it carries the key
     * element, the right button, the rule link and the to-do item that the assertions click.
     */
    private void answerLevel() throws Exception {
        answer(LEVEL, "{\"status\":0,\"trade_level\":3,\"score\":120,\"desc\":\"良好\",\"right_button\":{\"text\":\"规则\",\"target_url\":\"ymtpage://rules?a=1\"},"
                + "\"key_elements\":[{\"name\":\"成交\",\"value\":\"12单\",\"target_url\":\"ymtpage://deals\"}],"
                + "\"rule_info\":{\"text\":\"升级规则\",\"target_url\":\"ymtpage://level_rules\"},\"todo_text\":\"升级任务\","
                + "\"todo_list\":[{\"todo_title\":\"实名认证\",\"action_text\":\"去认证\",\"action_url\":\"ymtpage://real_name\"}]}");
    }

    @Test
    public void anotherUsersLevelShowsTheirCommentsAndACategoryReloadsThem() throws Exception {
        answerLevel();
        answer(COMMENTS, "{\"status\":0,\"total_count\":3,\"good_count\":2,\"medium_count\":1,\"media_count\":1,"
                + "\"options\":[{\"option_id\":7,\"option_name\":\"发货快\",\"count\":2}],"
                + "\"comments\":[{\"id\":1,\"commenter_name\":\"李四\",\"type_name\":\"订单评价\"},{\"id\":2,\"commenter_name\":\"王五\"}]}");
        TradeLevelActivity activity = open("7");
        assertTrue(sent(), sent().contains("{\"trade_customer_id\":7}"));
        // Category 0 with start 0 and size 10 is the first page of all comments, sent with the
        // same numeric customer id.
        assertTrue(sent(), sent().contains("{\"category\":0,\"start\":0,\"size\":10,\"customer_id\":7}"));
        assertEquals("诚信等级", activity.getTitleBar().getTitleView().getText().toString());
        // Six rows: the level header at 0, the options at 1, the category bar at 2, the two
        // comments at 3 and 4, and one further row.
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals("3级", text(row(activity, 0), R.id.tv_level));
        assertEquals("120分", text(row(activity, 0), R.id.tv_score));
        // Each option shows its name followed by its count in parentheses, so 发货快 with count 2
        // becomes 发货快(2).
        assertEquals("发货快(2)", ((TextView) ((android.view.ViewGroup) row(activity, 1).findViewById(R.id.frg_user_comment_options)).getChildAt(0)).getText().toString());
        assertEquals("2", text(row(activity, 2), R.id.tv_good_count));
        assertEquals("李四", text(row(activity, 3), R.id.tv_trader_info));

        ((View) row(activity, 0).findViewById(R.id.tv_key).getParent()).performClick();
        // The key element row opens its target_url exactly as given, while the right button below
        // gets type=1 appended to its existing query.
        assertEquals("ymtpage://deals", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.getRightBtn().performClick();
        assertEquals("ymtpage://rules?a=1&type=1", shadowOf(activity).getNextStartedActivity().getDataString());

        // Tapping the good filter reloads from start 0 with category 1; in a later test the bad
        // filter sends category 3.
        row(activity, 2).findViewById(R.id.ll_good).performClick();
        assertTrue(sent(), sent().contains("{\"category\":1,\"start\":0,\"size\":10,\"customer_id\":7}"));
    }

    @Test
    public void theUsersOwnLevelShowsTheToDosAndTheirLinks() throws Exception {
        answerLevel();
        // Id 42 is treated as the viewer's own, which is why the title differs and no comment list
        // is requested.
        TradeLevelActivity activity = open("42");
        assertEquals("我的诚信等级", activity.getTitleBar().getTitleView().getText().toString());
        assertFalse(sent(), sent().contains(COMMENTS));
        View todo = row(activity, 1);
        assertEquals("升级任务", text(todo, R.id.tv_todo_text));
        ListView todos = todo.findViewById(R.id.lv_todo_list);
        // The nested ListView is not laid out, so the first to-do row is built directly from its
        // adapter.
        View first = todos.getAdapter().getView(0, null, todos);
        assertEquals("实名认证", text(first, R.id.tv_title));
        first.performClick();
        assertEquals("ymtpage://real_name", shadowOf(activity).getNextStartedActivity().getDataString());
        // This right button belongs to the to-do row and opens rule_info's link, not the title
        // bar's rules link.
        todo.findViewById(R.id.tv_right_btn).performClick();
        assertEquals("ymtpage://level_rules", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aFullPageOfCommentsLoadsTheNextOneWhenScrolledToTheEnd() throws Exception {
        answerLevel();
        StringBuilder comments = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            comments.append(i == 1 ? "" : ",").append("{\"id\":").append(i).append(",\"content\":\"好\"}");
        }
        // total_count 12 with exactly ten comments leaves more to load, so reaching the end asks
        // for start 10.
        answer(COMMENTS, "{\"status\":0,\"total_count\":12,\"options\":[],\"comments\":[" + comments + "]}");
        TradeLevelActivity activity = open("7");
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Ten comments give 13 rows; the second page of ten, served from the same reply, raises
        // the count to 23.
        assertEquals(13, list.getAdapter().getItemCount());

        // Scrolling far past the end on the small screen brings the last row into view, and that
        // triggers loading the next page.
        list.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        assertTrue(sent(), sent().contains("{\"category\":0,\"start\":10,\"size\":10,\"customer_id\":7}"));
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theCategoryBarHoversAtTheTopOnceScrolledUpAndItsCopyReloads() throws Exception {
        answerLevel();
        answer(COMMENTS, "{\"status\":0,\"total_count\":2,\"bad_count\":1,\"options\":[],\"comments\":[{\"id\":1},{\"id\":2}]}");
        TradeLevelActivity activity = open("7");
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The hover holder is the second child of the list's parent; it stays empty until the
        // category bar scrolls above the top.
        ViewGroup hover = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(1);
        assertEquals(0, hover.getChildCount());

        // Scroll in steps until row 2, the category bar, is bound, then scroll by its top so it
        // sits flush with the top edge; the extra pixel moves it just past the edge, which is when
        // the hover copy appears.
        while (list.findViewHolderForAdapterPosition(2) == null) {
            list.scrollBy(0, 100);
        }
        list.scrollBy(0, list.findViewHolderForAdapterPosition(2).itemView.getTop());
        list.scrollBy(0, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, hover.getVisibility());
        assertEquals(1, hover.getChildCount());
        View bar = hover.getChildAt(0);
        // The copy shows the same counts as the original bar: total_count 2 appears as 2.
        assertEquals("2", text(bar, R.id.tv_all_count));
        assertEquals(View.VISIBLE, bar.findViewWithTag("title_bar").getVisibility());
        // Clicks on the copy reload the list just as clicks on the original bar do.
        bar.findViewById(R.id.ll_bad).performClick();
        assertTrue(sent(), sent().contains("{\"category\":3,\"start\":0,\"size\":10,\"customer_id\":7}"));
    }

    @Test
    public void aBadCustomerIdClosesThePage() {
        // x is not a number, so the page finishes at once with a parameter-error toast.
        TradeLevelActivity activity = open("x");
        assertTrue(activity.isFinishing());
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }
}
