package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.view.ParallaxedView.PullToRefreshListViewPinnedHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCommentListActivityTest extends PluginTest {
    private static final String ROW = "{\"comment_detail\":{\"title\":\"苹果\",\"content\":\"还行\",\"type\":\"chat\",\"show_star5\":2,\"created_time\":\"2026-01-02\"},"
            + "\"purchase_info\":{\"purchase_product\":\"红富士\"},\"bid_info\":{\"bid_price\":\"3\"},\"seller_info\":{\"seller_name\":\"李四\"}}";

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
        return ((PullToRefreshListViewPinnedHeader) activity.findViewById(R.id.lv_my_comment_list)).getRefreshableView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theSellerSeesTheSumsAndCommentsAndSortsAndPagesThem() throws Exception {
        answer("uc/credit/index/app_comment_seller.json", "{\"status\":0,\"cnt_commented\":2,\"average_score\":4.5,\"show_star5\":4,\"comments\":[" + ROW + "," + ROW + "]}");
        MyCommentListActivity activity = open("1");
        assertTrue(sent(), sent().contains("{\"start\":0,\"order_by\":1,\"pagesize\":10}"));
        ListView list = list(activity);
        assertEquals("共收到2条评价，平均4.5分", text(list, R.id.tv_credit_detail_seller));
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("聊天评价", text(row, R.id.tv_comment_type));
        assertEquals("申诉", text(row, R.id.tv_argue));

        list.findViewById(R.id.ll_order_by_score).performClick();
        assertTrue(sent(), sent().contains("{\"start\":0,\"order_by\":3,\"pagesize\":10}"));
        ((PullToRefreshListViewPinnedHeader) activity.findViewById(R.id.lv_my_comment_list)).setRefreshing();
        assertTrue(sent(), sent().contains("{\"start\":2,\"order_by\":3,\"pagesize\":10}"));

        activity.getRightBtn().performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra(MyCommentListActivity.EXTRA_COMMENT_TYPE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBuyerSeesWhatToEvaluateAndSwitchesToTheDoneTab() throws Exception {
        answer("uc/credit/index/app_comment_buyer.json", "{\"status\":0,\"cnt_seller_commented\":3,\"comments\":[" + ROW.replace("}}", "},\"uncomment_info\":{\"type\":\"dingdan_to_seller\",\"related_id\":55}}") + "]}");
        MyCommentListActivity activity = open("2");
        assertTrue(sent(), sent().contains("{\"start\":0,\"pagesize\":10,\"order_by\":1,\"status\":2}"));
        ListView list = list(activity);
        assertEquals("卖家对我的评价3条", text(list, R.id.tv_credit_detail_buyer));
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("订单号：55", text(row, R.id.tv_last_call_time_or_order_id));

        list.findViewById(R.id.ll_filter_evaluate_done).performClick();
        assertTrue(sent(), sent().contains("{\"start\":0,\"pagesize\":10,\"order_by\":1,\"status\":1}"));
    }

    @Test
    public void aBadCommentTypeOrNoVerifiedPhoneClosesThePage() {
        MyCommentListActivity activity = open("x");
        assertTrue(activity.isFinishing());
        assertEquals("comment_type参数错误", ShadowToast.getTextOfLatestToast());

        unbindPhone();
        int asked = sent().split("app_comment_seller").length;
        activity = open("1");
        assertTrue(activity.isFinishing());
        assertEquals(sent(), asked, sent().split("app_comment_seller").length);
    }
}
