/*
 * Checks the list of questions waiting for an answer. On open the page sends qa_list.json with a
 * customer_id, start 0 and page size 20. It shows each question with nickname and view count,
 * image count and tag chips, plus a loading row while the answer's next field is set. Clicking a
 * question opens its target_url with show_input=true and disables that row's answer button. With
 * no active network the page shows a toast and sends no request.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusinessCircleQAListActivityTest extends PluginTest {
    private static final String QUESTIONS = "uc/ucenter/dynamic/qa_list.json";

    private BusinessCircleQAListActivity open() {
        BusinessCircleQAListActivity activity = Robolectric.buildActivity(BusinessCircleQAListActivity.class,
                UserAuthActivity.newIntent(BusinessCircleQAListActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Passing a null convertView makes the adapter build a fresh row each time, so a row fetched
     * after a click shows the adapter's current state.
     */
    private static View row(BusinessCircleQAListActivity activity, int position) {
        ListView list = activity.findViewById(R.id.lv_user_business_list);
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheQuestionsAndAnsweringOneGreysIt() throws Exception {
        // The first question has 12 views, 3 images and two tags. The second has only a nickname
        // and content, so its image count is hidden and its nickname has no view-count suffix.
        answer(QUESTIONS, "{\"status\":0,\"next\":1,\"result\":[{\"nick_name\":\"张三\",\"check_time\":12,\"content\":\"苹果怎么储存？\","
                + "\"img_count\":3,\"img\":[\"a.jpg\"],\"qa_tag\":[\"苹果\",\"储存\"],\"target_url\":\"qa_detail?id=1\"},{\"nick_name\":\"李四\",\"content\":\"哪里收梨\"}]}");
        BusinessCircleQAListActivity activity = open();
        assertTrue(sent(), sent().contains("qa_list.json {\"customer_id\":42,\"start\":0,\"page_size\":20}"));
        assertEquals("等你回答", activity.getTitleBar().getTitleView().getText().toString());
        // The two questions and, as the answer has more, the loading row.
        assertEquals(3, ((ListView) activity.findViewById(R.id.lv_user_business_list)).getAdapter().getCount());

        View first = row(activity, 0);
        assertEquals("张三 | 12次浏览", text(first, R.id.tv_nickname_check_times));
        assertEquals("3张", text(first, R.id.tv_image_count));
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.fl_qa_tag)).getChildCount());
        assertEquals("李四", text(row(activity, 1), R.id.tv_nickname_check_times));
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.tv_image_count).getVisibility());

        // The click is made on the row view itself. The row rebuilt afterwards is expected to have
        // its answer button disabled.
        first.performClick();
        assertEquals("qa_detail?id=1&show_input=true", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(row(activity, 0).findViewById(R.id.tv_answer).isEnabled());
    }

    @Test
    public void withoutANetworkItSaysSoAndAsksNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the device appear offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open();
        assertEquals("当前无网络链接请检查", ShadowToast.getTextOfLatestToast());
        // The log from sent() is the assertion message, so a failure prints what was requested.
        assertFalse(sent(), sent().contains("qa_list.json"));
    }
}
