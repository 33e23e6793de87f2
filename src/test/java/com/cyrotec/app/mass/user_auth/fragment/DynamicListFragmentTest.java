/*
 * Robolectric tests for the ListView-based channel list fragment. open attaches it with a channel
 * name and PATH plus ?tab=0, marks it visible and idles the looper so the canned reply fills the
 * list. rowText then lays the list out by hand so that rows exist as child views. The tests cover
 * the request body and row count, the empty message, the follow button and a follow reported
 * through a local broadcast, the order sent by the buy-hot button, posts that lack ids, and a
 * recommend-follow row whose collect request gets no answer.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DynamicListFragmentTest extends PluginTest {
    private static final String PATH = "uc/ucenter/dynamic/app_circle_friend.json";

    /**
     * The friend channel is the default; the follow tests pass hot instead.
     */
    private static YmtPluginActivity open() {
        return open("friend");
    }

    private static YmtPluginActivity open(String channel) {
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(DynamicSuperFragment.getBundle(channel, PATH + "?tab=0"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        return host;
    }

    @Test
    public void friendChannelListsThePostsOfItsChannelPath() throws Exception {
        answer(PATH, "{\"status\":0,\"result\":[{\"dynamic_id\":\"1\",\"customer_id\":\"8\",\"style\":\"card\",\"title\":\"苹果上市\"},"
                + "{\"dynamic_id\":\"2\",\"customer_id\":\"8\",\"style\":\"topic\",\"title\":\"今日话题\"}]}");
        YmtPluginActivity host = open();
        assertTrue(sent(), sent().contains("POST " + PATH + " {\"customer_id\":42,\"start\":0,\"page_size\":20,\"tab\":\"0\"}"));
        ListView list = host.findViewById(R.id.lv_user_business_list);
        // The adapter counts header and footer views, so they are subtracted to leave the two
        // posts.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void anEmptyFirstPageSaysThereAreNoPosts() throws Exception {
        answer(PATH, "{\"status\":0,\"result\":[]}");
        YmtPluginActivity host = open();
        // An empty first page puts the no-posts text in the empty view.
        assertEquals("暂无最新动态", ((TextView) host.findViewById(R.id.tv_empty_view)).getText().toString());
    }

    /** The row's view at index (after the list's headers), laid out again so that it shows the rows' state. */
    private static TextView rowText(YmtPluginActivity host, int index, int id) {
        ListView list = host.findViewById(R.id.lv_user_business_list);
        // Measuring and laying the list out at 480 by 8000 makes it create child views for the
        // rows, so getChildAt can index past the headers.
        list.measure(0, 0);
        list.layout(0, 0, 480, 8000);
        return list.getChildAt(list.getHeaderViewsCount() + index).findViewById(id);
    }

    @Test
    public void aRowFollowsItsAuthorAndShowsFollowsMadeElsewhere() throws Exception {
        // Sets the phone system property before the page opens, so the follow steps below run with
        // it set.
        System.setProperty("ymt.phone", "13800000000");
        answer(PATH, "{\"status\":0,\"result\":[{\"dynamic_id\":\"1\",\"customer_id\":\"8\",\"title\":\"苹果上市\"},"
                + "{\"dynamic_id\":\"2\",\"customer_id\":\"9\",\"title\":\"梨上市\"}]}");
        YmtPluginActivity host = open("hot");
        // There are two authors, 8 and 9; only the first row is clicked, so the second row can
        // change only through the broadcast below.
        assertEquals("关注", rowText(host, 0, R.id.iv_item_contact).getText().toString());
        rowText(host, 0, R.id.iv_item_contact).performClick();
        assertEquals("已关注", rowText(host, 0, R.id.iv_item_contact).getText().toString());

        // another page's follow (a local broadcast with the user's id) marks that user's rows
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("add_contact_sucess").putExtra("customer_id", "9"));
        // Idling delivers the broadcast, after which the row of customer 9 reads as followed.
        ShadowLooper.idleMainLooper();
        assertEquals("已关注", rowText(host, 1, R.id.iv_item_contact).getText().toString());
    }

    @Test
    public void aFriendsPostGoesHotByAnOrder() throws Exception {
        answer(PATH, "{\"status\":0,\"result\":[{\"dynamic_id\":\"1\",\"customer_id\":\"8\",\"title\":\"苹果上市\","
                + "\"buy_hot\":{\"btn_text\":\"上热门\",\"spu_id\":\"3\",\"sku_id\":\"4\",\"price\":\"10\",\"pay_type\":1}}]}");
        YmtPluginActivity host = open();
        // buy_hot supplies both the button text and the order fields.
        TextView buyHot = rowText(host, 0, R.id.tv_buy_hot);
        assertEquals("上热门", buyHot.getText().toString());
        buyHot.performClick();
        // The order body carries the buy_hot fields in the same order, with the post's dynamic_id
        // added last.
        assertTrue(sent(), sent().contains("market/order/create.json {\"spu_id\":\"3\",\"sku_id\":\"4\",\"price\":\"10\",\"pay_type\":1,\"dynamic_id\":\"1\"}"));
    }

    @Test
    public void buyHotOrFollowOnAPostWithoutItsIdsShowsNoProgressDialog() throws Exception {
        // This post has no dynamic_id, and its buy_hot has only a button text.
        answer(PATH, "{\"status\":0,\"result\":[{\"customer_id\":\"8\",\"title\":\"苹果上市\",\"buy_hot\":{\"btn_text\":\"上热门\"}}]}");
        rowText(open(), 0, R.id.tv_buy_hot).performClick();
        // A null latest dialog shows that the click opened no progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
        System.setProperty("ymt.phone", "13800000000");
        // This post lacks customer_id, and the follow click on its row must open no dialog either.
        answer(PATH, "{\"status\":0,\"result\":[{\"dynamic_id\":\"1\",\"title\":\"苹果上市\"}]}");
        rowText(open("hot"), 0, R.id.iv_item_contact).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void followingAllRecommendedUsersSurvivesAFailedCollectRequest() throws Exception {
        // The recommend row lists one user: customer 5 with relation 1.
        answer(PATH, "{\"status\":0,\"result\":[{\"dynamic_id\":\"1\",\"style\":\"recommend_follow\","
                + "\"recommend_follow_list\":[{\"client_customer_id\":5,\"relation\":1}]}]}");
        YmtPluginActivity host = open();
        host.findViewById(R.id.rl_recommend_follow_all).findViewById(R.id.tv_follow_all).performClick();
        // the collect request gets no answer
        ShadowLooper.idleMainLooper();
        // Passing means the page survived the follow-all click while the collect request stayed
        // unanswered, and that the request was sent.
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/insert_new_collect.json"));
    }
}
