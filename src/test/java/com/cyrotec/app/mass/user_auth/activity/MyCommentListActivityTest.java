/*
 * Tests the comment list page in seller mode (type "1") and buyer mode (type "2"), covering its
 * header sums, row labels, links, appeal and evaluation dialogs, sorting, paging and tab filters.
 * open builds the page for a type and idles; list unwraps the pull-to-refresh widget; opened reads
 * the data of the next started activity; text reads a TextView under any view. bindPhone and
 * unbindPhone set and clear ymt.phone around each test, since the page closes without a phone
 * number. ROW is one comment record that is reused in several answers.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.view.ParallaxedView.PullToRefreshListViewPinnedHeader;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCommentListActivityTest extends PluginTest {
    /**
     * In ROW, id 5 is the comment_id sent when appealing, type "chat" is shown as the chat label,
     * and seller_customer_id 8 is used for the shop link.
     */
    private static final String ROW = "{\"comment_detail\":{\"id\":5,\"title\":\"苹果\",\"content\":\"还行\",\"type\":\"chat\",\"show_star5\":2,\"created_time\":\"2026-01-02\"},"
            + "\"purchase_info\":{\"purchase_product\":\"红富士\"},\"bid_info\":{\"bid_price\":\"3\"},\"seller_info\":{\"seller_name\":\"李四\",\"seller_customer_id\":8}}";

    @Before
    public void bindPhone() {
        System.setProperty("ymt.phone", "13800000000");
    }

    @After
    public void unbindPhone() {
        System.clearProperty("ymt.phone");
    }

    private MyCommentListActivity open(String type) {
        MyCommentListActivity activity = Robolectric.buildActivity(MyCommentListActivity.class, MyCommentListActivity.getIntent2Me(RuntimeEnvironment.getApplication(), type)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static ListView list(MyCommentListActivity activity) {
        // The adapter of the inner ListView counts header and footer views too, so data rows start
        // at getHeaderViewsCount().
        return ((PullToRefreshListViewPinnedHeader) activity.findViewById(R.id.lv_my_comment_list)).getRefreshableView();
    }

    private static String opened(MyCommentListActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theSellerSeesTheSumsAndCommentsAndSortsAndPagesThem() throws Exception {
        answer("uc/credit/index/app_comment_seller.json", "{\"status\":0,\"cnt_commented\":2,\"average_score\":4.5,\"show_star5\":4,\"comments\":[" + ROW + "," + ROW + "]}");
        MyCommentListActivity activity = open("1");
        // The first seller request starts at 0, sorts with order_by 1 and asks for 10 rows.
        assertTrue(sent(), sent().contains("{\"start\":0,\"order_by\":1,\"pagesize\":10}"));
        ListView list = list(activity);
        // The header line is built from cnt_commented 2 and average_score 4.5.
        assertEquals("共收到2条评价，平均4.5分", text(list, R.id.tv_credit_detail_seller));
        // The two ROW entries remain once header and footer views are subtracted from the adapter
        // count.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("聊天评价", text(row, R.id.tv_comment_type));
        assertEquals("申诉", text(row, R.id.tv_argue));

        list.findViewById(R.id.tv_credit_seller_tips).performClick();
        assertEquals("http://info.example/jczx/63_1.html?no_head=1", opened(activity));
        answer("uc/credit/user_comment/app_comment_apeal.json", "{\"status\":0}");
        // The appeal posts comment_id 5 and shows a confirmation alert. After confirming, the row
        // is rebound into the same view and its label has changed to appealed.
        row.findViewById(R.id.tv_argue).performClick();
        assertTrue(sent(), sent().contains("{\"comment_id\":5}"));
        AlertDialog appealed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("申诉已提交，我们会尽快核实处理", shadowOf(appealed).getMessage().toString());
        appealed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("已申诉", text(list.getAdapter().getView(list.getHeaderViewsCount(), row, list), R.id.tv_argue));

        // Sorting by score sends order_by 3 and starts again from 0.
        list.findViewById(R.id.ll_order_by_score).performClick();
        assertTrue(sent(), sent().contains("{\"start\":0,\"order_by\":3,\"pagesize\":10}"));
        ((PullToRefreshListViewPinnedHeader) activity.findViewById(R.id.lv_my_comment_list)).setRefreshing();
        assertTrue(sent(), sent().contains("{\"start\":2,\"order_by\":3,\"pagesize\":10}"));

        // The right button opens this page again with type "2" and finishes the current one.
        activity.getRightBtn().performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra(MyCommentListActivity.EXTRA_COMMENT_TYPE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBuyerSeesWhatToEvaluateAndSwitchesToTheDoneTab() throws Exception {
        // ROW contains "}}" only at its end, so the replace closes seller_info there and appends
        // an uncomment_info block (related_id 55 plus the dialog's payload) before the row closes.
        answer("uc/credit/index/app_comment_buyer.json", "{\"status\":0,\"cnt_seller_commented\":3,\"comments\":[" + ROW.replace("}}", "},\"uncomment_info\":{\"type\":\"dingdan_to_seller\",\"related_id\":55,"
                + "\"payload\":{\"arg_title\":\"评价卖家\",\"arg_type\":\"dingdan_to_seller\",\"arg_customer_id\":8,\"arg_related_id\":55,\"arg_name\":\"李四\"}}}") + "]}");
        MyCommentListActivity activity = open("2");
        // Buyer requests put their fields in a different order and add status; 2 is the
        // to-evaluate tab and 1 the done tab.
        assertTrue(sent(), sent().contains("{\"start\":0,\"pagesize\":10,\"order_by\":1,\"status\":2}"));
        ListView list = list(activity);
        assertEquals("卖家对我的评价3条", text(list, R.id.tv_credit_detail_buyer));
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The uncomment related_id 55 is shown as the order number and is the order_id used in the
        // order-detail link.
        assertEquals("订单号：55", text(row, R.id.tv_last_call_time_or_order_id));
        row.findViewById(R.id.rl_comment_basic_info_section).performClick();
        assertEquals("ymtpage://com.cyrotec.app.mass/trading_order_detail?order_id=55", opened(activity));

        // "去评价" shows the evaluation dialog for the trade; once it is sent and closes, the list reloads
        answer("uc/credit/user_comment/app_comment_add.json", "{\"status\":0}");
        row.findViewById(R.id.btn_added_evaluate).performClick();
        Dialog evaluate = ShadowDialog.getLatestDialog();
        assertEquals("李四", ((TextView) evaluate.findViewById(R.id.tv_name_to_be_evaluated)).getText().toString());
        // The top rating is posted as score 100, together with the payload's customer 8, type and
        // related_id 55.
        evaluate.findViewById(R.id.rb_evaluation_rating_5).performClick();
        evaluate.findViewById(R.id.btn_confirm_to_evaluate).performClick();
        assertTrue(sent(), sent().contains("{\"customer_id\":8,\"type\":\"dingdan_to_seller\",\"related_id\":55,\"score\":100,"));
        // Splitting the log on the buyer path gives one more part for each extra occurrence, so
        // the later comparison shows exactly one reload after the dialog closes, within two
        // simulated seconds.
        int asked = sent().split("app_comment_buyer").length;
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(evaluate.isShowing());
        assertEquals(asked + 1, sent().split("app_comment_buyer").length);

        // The done tab reuses the same answer, yet its rows hide the evaluate button and link to
        // the seller's shop, so the tab decides this and not the data.
        list.findViewById(R.id.ll_filter_evaluate_done).performClick();
        assertTrue(sent(), sent().contains("{\"start\":0,\"pagesize\":10,\"order_by\":1,\"status\":1}"));
        row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(View.GONE, row.findViewById(R.id.btn_added_evaluate).getVisibility());
        assertEquals("聊天评价", text(row, R.id.tv_comment_type));
        row.findViewById(R.id.rl_comment_basic_info_section).performClick();
        assertEquals("ymtpage://com.cyrotec.app.mass/shop?customer_id=8", opened(activity));

        // With an empty list, the buyer's empty view shows a jump that opens "supply_hall".
        answer("uc/credit/index/app_comment_buyer.json", "{\"status\":0,\"comments\":[]}");
        list.findViewById(R.id.ll_filter_evaluate_todo).performClick();
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.tv_buyer_no_comment_jump).performClick();
        assertEquals("supply_hall", opened(activity));
    }

    @Test
    public void aBadCommentTypeOrNoVerifiedPhoneClosesThePage() {
        // An unknown type finishes the page with a parameter error toast.
        MyCommentListActivity activity = open("x");
        assertTrue(activity.isFinishing());
        assertEquals("comment_type参数错误", ShadowToast.getTextOfLatestToast());

        // Without a phone the page closes before asking for seller comments, so the count of that
        // path in the log is unchanged.
        unbindPhone();
        int asked = sent().split("app_comment_seller").length;
        activity = open("1");
        assertTrue(activity.isFinishing());
        assertEquals(sent(), asked, sent().split("app_comment_seller").length);
    }

    @Test
    public void aPageOpenedWithoutATypeShowsTheSellersComments() throws Exception {
        // Opening without a type falls back to the seller list.
        answer("uc/credit/index/app_comment_seller.json", "{\"status\":0,\"cnt_commented\":1,\"average_score\":4,\"show_star5\":4,\"comments\":[" + ROW + "]}");
        ListView list = list(open(null));
        assertEquals("聊天评价", text(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), R.id.tv_comment_type));
    }
}
