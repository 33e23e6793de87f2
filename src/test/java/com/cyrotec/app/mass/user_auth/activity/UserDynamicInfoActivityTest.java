/*
 * Tests UserDynamicInfoActivity, the per-user post list, in three cases: another user's page, the
 * user's own page, and the select mode used to buy a hot spot. Pages are requested with page size
 * 20 and a start that counts pages, 0 then 1. Leaving out the customer_id extra opens the own
 * page, whose requests carry 42. On the own page the list gains a leading row dated today with a
 * camera icon, and a delete_user_dynamic broadcast removes posts by id. In select mode, a tapped
 * row or a pay callback on the RxBus finishes the activity with RESULT_OK.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserDynamicListEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.view.TitleBar;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserDynamicInfoActivityTest extends PluginTest {
    private static final String POSTS = "uc/ucenter/dynamic/app_dynamic_v2.json";

    /**
     * Builds, starts and resumes the activity, then idles the main looper so that replies to
     * requests sent during setup are handled before the caller asserts.
     */
    private UserDynamicInfoActivity open(Intent intent) {
        UserDynamicInfoActivity activity = Robolectric.buildActivity(UserDynamicInfoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Asks the adapter for a fresh view with no recycled view, so row checks don't depend on what
     * the ListView happens to have laid out.
     */
    private static View row(UserDynamicInfoActivity activity, int position) {
        ListView list = activity.findViewById(R.id.lv_user_dynamic_list);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void anotherUsersPostsShowWithTheirNameAndCanBeFollowed() throws Exception {
        answer(POSTS, "{\"status\":0,\"username\":\"老王\",\"result\":["
                + "{\"dynamic_id\":\"100\",\"date\":\"03-15\",\"style\":\"normal\",\"type\":\"hq\",\"content\":\"苹果熟了\",\"check_time\":5,\"comment_num\":2,\"support\":3},"
                + "{\"dynamic_id\":\"101\",\"date\":\"03-15\",\"style\":\"card\",\"title\":\"果园开园\"}]}");
        // The tag config gives hq the name 行情 and a color, so the first row's content is prefixed
        // with "#行情 ".
        answer("tags/config.json", "{\"data\":[{\"type\":\"hq\",\"name_full\":\"行情\",\"color\":\"#ff0000\"}]}");
        // The page asks for its first posts by itself: its list is empty, so its loading row shows.
        UserDynamicInfoActivity activity = open(UserAuthActivity.createIntent(UserDynamicInfoActivity.class).putExtra("customer_id", "7"));
        // The second page is asked for once the list is scrolled to its end.
        answer(POSTS, "{\"status\":0,\"result\":[]}");
        // Scrolling 1000 pixels reaches the end of the two-row list and triggers the second page
        // request, which gets the empty reply just registered.
        ListView list = activity.findViewById(R.id.lv_user_dynamic_list);
        list.scrollListBy(1000);

        assertTrue(sent(), sent().contains(POSTS + " {\"customer_id\":7,\"start\":0,\"page_size\":20}"));
        // start advances by one page, from 0 to 1, rather than by the number of posts already
        // held.
        assertTrue(sent(), sent().contains(POSTS + " {\"customer_id\":7,\"start\":1,\"page_size\":20}"));
        TitleBar titleBar = activity.findViewById(R.id.header_title);
        assertEquals("老王的动态", titleBar.getTitleView().getText().toString());
        View first = row(activity, 0);
        // The date "03-15" is split into day "15" and the month name "三月".
        assertEquals("15", ((TextView) first.findViewById(R.id.item_dynamic_day)).getText().toString());
        assertEquals("三月", ((TextView) first.findViewById(R.id.item_dynamic_month)).getText().toString());
        assertEquals("#行情 苹果熟了", ((TextView) first.findViewById(R.id.item_tv_content)).getText().toString());
        assertEquals("5浏览", ((TextView) first.findViewById(R.id.item_tv_check_time)).getText().toString());
        assertEquals("果园开园", ((TextView) row(activity, 1).findViewById(R.id.item_tv_publish_content)).getText().toString());
        // The second row, a card post with the same date, has its day view INVISIBLE, so the view
        // keeps its space in the layout.
        assertEquals(View.INVISIBLE, row(activity, 1).findViewById(R.id.item_dynamic_day).getVisibility());

        TextView follow = titleBar.getActionButton();
        assertEquals("加关注", follow.getText().toString());
        System.setProperty("ymt.phone", "13800000000");
        // With ymt.phone set, the follow succeeds with the toast "关注成功", and the action button
        // then reads "备注".
        follow.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("备注", follow.getText().toString());
    }

    @Test
    public void ownEmptyListOffersPublishingAndItsMenuOpensTheMessages() throws Exception {
        answer(POSTS, "{\"status\":0,\"username\":\"我\",\"result\":[]}");
        // With no customer_id extra this is the own page, and its requests carry customer_id 42.
        UserDynamicInfoActivity activity = open(UserAuthActivity.createIntent(UserDynamicInfoActivity.class));
        activity.onRefresh();

        assertTrue(sent(), sent().contains(POSTS + " {\"customer_id\":42,\"start\":0,\"page_size\":20}"));
        TextView empty = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The empty view holds a prompt line and the publish action. Tapping it starts the publish
        // page for a result with PUBLISH_REQUEST_CODE.
        assertEquals("快快发布您的第一条动态吧\n发布动态", empty.getText().toString());
        empty.performClick();
        ShadowActivity.IntentForResult publish = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("ymtpage://com.cyrotec.app.mass/publish_moments?source=publish_dynamic", publish.intent.getDataString());
        assertEquals(UserDynamicInfoActivity.PUBLISH_REQUEST_CODE, publish.requestCode);
        // Clears the started-activity queue so that the menu check below reads only what the menu
        // starts.
        shadowOf(activity).clearNextStartedActivities();

        // The title bar's menu icon opens BusinessCircleCommentMsgListActivity once the looper
        // runs.
        activity.findViewById(R.id.header_title).findViewById(R.id.iv_title_bar_menu).performClick();
        ShadowLooper.idleMainLooper();
        Intent messages = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessCircleCommentMsgListActivity.class.getName(), messages.getComponent().getClassName());
    }

    @Test
    public void ownListStartsWithTodayAndADeletedLastPostLeavesItEmpty() throws Exception {
        answer(POSTS, "{\"status\":0,\"result\":[{\"dynamic_id\":\"100\",\"date\":\"03-15\",\"style\":\"normal\",\"content\":\"苹果熟了\"}]}");
        UserDynamicInfoActivity activity = open(UserAuthActivity.createIntent(UserDynamicInfoActivity.class));
        activity.onRefresh();
        // The empty reply is in place before the looper runs, so any further page requested
        // meanwhile gets no posts.
        answer(POSTS, "{\"status\":0,\"result\":[]}");
        ShadowLooper.idleMainLooper();

        ListView list = activity.findViewById(R.id.lv_user_dynamic_list);
        // The one post from the server plus the leading row that the own page adds give a count of
        // 2.
        assertEquals(2, list.getAdapter().getCount());
        // Item 0 is the added row, dated with DateUtil.getCurrentDate() and showing the camera
        // icon.
        assertEquals(DateUtil.getCurrentDate(), ((UserDynamicListEntity) list.getAdapter().getItem(0)).getDate());
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.item_iv_camera).getVisibility());

        // Broadcasting the only post's id removes it. The count drops to 0, so the today row goes
        // as well, and empty_view shows.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("delete_user_dynamic").putExtra("dynamic_id", "100"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void anUntaggedPostShownInTheTodayRowsRecycledViewKeepsItsTextAndLayout() throws Exception {
        answer(POSTS, "{\"status\":0,\"result\":[{\"dynamic_id\":\"100\",\"date\":\"03-15\",\"style\":\"normal\",\"content\":\"苹果熟了\"}]}");
        UserDynamicInfoActivity activity = open(UserAuthActivity.createIntent(UserDynamicInfoActivity.class));
        activity.onRefresh();
        answer(POSTS, "{\"status\":0,\"result\":[]}");
        ShadowLooper.idleMainLooper();

        ListView list = activity.findViewById(R.id.lv_user_dynamic_list);
        // Row 0's view is passed back as convertView for position 1, so the post is bound into the
        // recycled today row. Its text must become the post's content, and item_fill_view must be
        // VISIBLE.
        View post = list.getAdapter().getView(1, row(activity, 0), list);
        assertEquals("苹果熟了", ((TextView) post.findViewById(R.id.item_tv_content)).getText().toString());
        assertEquals(View.VISIBLE, post.findViewById(R.id.item_fill_view).getVisibility());
    }

    @Test
    public void selectModeReturnsTheTappedPostAndAPaidHotSpotClosesThePage() throws Exception {
        answer(POSTS, "{\"status\":0,\"tip_desc\":\"选一条动态上热门\",\"result\":[{\"dynamic_id\":\"100\",\"date\":\"03-15\",\"style\":\"normal\",\"content\":\"苹果熟了\"}]}");
        QuickBuyEntity sku = new QuickBuyEntity();
        // The price is in hundredths: "1250" shows as 12.5 on the buy button.
        sku.price = "1250";
        // mode "1" opens select mode, and sku supplies the price shown on the buy button.
        Intent intent = UserAuthActivity.createIntent(UserDynamicInfoActivity.class).putExtra("customer_id", "7").putExtra("mode", "1").putExtra("sku", sku);
        UserDynamicInfoActivity activity = open(intent);
        activity.onRefresh();
        answer(POSTS, "{\"status\":0,\"result\":[]}");
        ShadowLooper.idleMainLooper();

        assertEquals("12.5田币上热门", ((TextView) activity.findViewById(R.id.tv_buy_hot)).getText().toString());
        // tip_desc from the reply fills the htv header.
        assertEquals("选一条动态上热门", ((TextView) activity.findViewById(R.id.htv)).getText().toString());
        // Tapping a row finishes with RESULT_OK and returns the tapped post's entity under
        // EXTRA_DYNAMIC_INFO.
        row(activity, 0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        UserDynamicListEntity chosen = (UserDynamicListEntity) shadowOf(activity).getResultIntent().getSerializableExtra(UserDynamicInfoActivity.EXTRA_DYNAMIC_INFO);
        assertEquals("100", chosen.dynamic_id);

        // A second page opened with the same intent finishes with RESULT_OK when the tcoin pay
        // callback, carrying an order id, arrives on the RxBus.
        UserDynamicInfoActivity paying = open(intent);
        RxEvents.getInstance().post("start_do_pay_with_tcoin_callback", "order-1");
        assertTrue(paying.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paying).getResultCode());
    }
}
