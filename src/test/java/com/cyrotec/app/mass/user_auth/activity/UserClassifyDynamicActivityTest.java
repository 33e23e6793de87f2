/*
 * Drives UserClassifyDynamicActivity under Robolectric against canned server replies registered
 * through answer, then checks the request log from sent and the views the page builds. The first
 * test loads a two-post category page and checks the title, the tip and the list, then posts on
 * the RxBus to get a toast. The second makes the first page fail and shows that a later onRefresh
 * still fills the list. Each test idles the main looper after setup so that reply handling queued
 * during setup runs before the asserts.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.rxbus.RxEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserClassifyDynamicActivityTest extends PluginTest {
    @Test
    public void theCategoryListsItsPostsUnderItsTitle() throws Exception {
        // The reply is registered before buildActivity because setup already sends the first page
        // request.
        answer("uc/ucenter/dynamic/app_classify_list.json", "{\"status\":0,\"head_title\":\"#行情\",\"tip_desc\":\"只谈行情\",\"next\":0,"
                + "\"result\":[{\"style\":\"card\",\"dynamic_id\":\"100\",\"customer_id\":\"7\",\"nick_name\":\"老张\",\"content\":\"苹果涨了\"},"
                + "{\"style\":\"card\",\"dynamic_id\":\"101\",\"customer_id\":\"8\",\"nick_name\":\"小李\",\"content\":\"梨也涨了\"}]}");
        UserClassifyDynamicActivity activity = Robolectric.buildActivity(UserClassifyDynamicActivity.class,
                UserClassifyDynamicActivity.getIntent2Me("hq", "stag")).setup().get();
        ShadowLooper.idleMainLooper();

        // The first page asks from start 0 with page size 20 for the type given to getIntent2Me,
        // here "hq". Passing sent() as the message prints the whole request log when the check
        // fails.
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/app_classify_list.json {\"start\":0,\"page_size\":20,\"type\":\"hq\"}"));
        assertEquals("#行情", activity.getTitleBar().getTitleView().getText().toString());
        assertEquals("只谈行情", ((TextView) activity.findViewById(R.id.tv_tip_content)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tip).getVisibility());
        RecyclerView list = activity.findViewById(R.id.lv_user_business_list);
        // The two result entries in the reply give exactly two adapter items.
        assertEquals(2, list.getAdapter().getItemCount());

        // the explanation popup's "write on phone" button answers on the bus
        RxEvents.getInstance().post("write_on_phone", "");
        assertEquals("收到反馈，会努力开发到手机上哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFirstPageStillLetsTheListBeRefreshed() throws Exception {
        // The nonzero status makes the first load fail, yet the page is still built and its list
        // stays refreshable.
        answer("uc/ucenter/dynamic/app_classify_list.json", "{\"status\":1}");
        UserClassifyDynamicActivity activity = Robolectric.buildActivity(UserClassifyDynamicActivity.class,
                UserClassifyDynamicActivity.getIntent2Me("hq", "stag")).setup().get();
        ShadowLooper.idleMainLooper();

        // Swapping the canned reply before onRefresh makes the refresh receive a one-post page.
        answer("uc/ucenter/dynamic/app_classify_list.json", "{\"status\":0,\"next\":0,"
                + "\"result\":[{\"style\":\"card\",\"dynamic_id\":\"100\",\"customer_id\":\"7\",\"nick_name\":\"老张\",\"content\":\"苹果涨了\"}]}");
        activity.onRefresh();
        ShadowLooper.idleMainLooper();
        // One post in the refreshed reply gives one adapter item.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.lv_user_business_list)).getAdapter().getItemCount());
    }
}
