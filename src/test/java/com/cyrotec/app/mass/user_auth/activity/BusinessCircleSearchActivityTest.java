/*
 * Covers the search page and its result page. A search trims the query, starts the result page
 * with a query extra and records the query in a history list. The result page asks app_search.json
 * for the query at start 0, page size 20, lists the rows and ends with a no-more footer when next
 * is 0. Cancelling the results clears the search box. The history keeps the ten latest distinct
 * queries, newest first, leaves out empty searches and narrows to what is typed. An empty result
 * offers a new search.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BusinessCircleSearchActivityTest extends PluginTest {
    private static final String SEARCH = "uc/ucenter/dynamic/app_search.json";

    private static BusinessCircleSearchActivity openSearch() {
        BusinessCircleSearchActivity activity = Robolectric.buildActivity(BusinessCircleSearchActivity.class,
                BusinessCircleSearchActivity.getIntent2Me()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The result page is built on its own from the intent the search page started, because
     * Robolectric records started activities and does not launch them.
     */
    private static BusinessCircleSearchResultActivity openResults(Intent intent) {
        BusinessCircleSearchResultActivity activity = Robolectric.buildActivity(BusinessCircleSearchResultActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * This returns the next intent the click started, or null if the click started none.
     */
    private static Intent searchFor(BusinessCircleSearchActivity activity, String query) {
        ((EditText) activity.findViewById(R.id.et_common_search_input)).setText(query);
        activity.findViewById(R.id.bt_search_button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void aSearchIsRememberedAndItsResultsAreListed() throws Exception {
        answer(SEARCH, "{\"status\":0,\"next\":0,\"result\":[{\"style\":\"search_single_pic\",\"title\":\"红富士苹果\",\"nick_name\":\"张三\",\"check_time\":5,"
                + "\"target_url\":\"dynamic_detail?id=7\"},{\"style\":\"search_multi_pic\",\"title\":\"苹果行情\",\"nick_name\":\"李四\"}]}");
        BusinessCircleSearchActivity search = openSearch();
        // Surrounding spaces are dropped, so the query extra and the request carry only the two
        // characters.
        Intent results = searchFor(search, " 苹果 ");
        assertEquals(BusinessCircleSearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("苹果", results.getStringExtra("query"));

        BusinessCircleSearchResultActivity activity = openResults(results);
        assertTrue(sent(), sent().contains("app_search.json {\"query\":\"苹果\",\"start\":0,\"page_size\":20}"));
        assertEquals("苹果", ((TextView) activity.findViewById(R.id.tv_common_search_input)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.lv_user_business_list);
        list.measure(0, 0);
        // The 3000-pixel height is tall enough to lay out both results and the footer at position
        // 2.
        list.layout(0, 0, 480, 3000);
        assertEquals("红富士苹果", row(list, 0, R.id.tv_search_title));
        assertEquals("张三 5浏览", row(list, 0, R.id.tv_browse));
        assertEquals("苹果行情", row(list, 1, R.id.tv_search_title));
        // With next 0 and two results, the no-more footer sits at position 2.
        assertEquals("没有更多了", row(list, 2, R.id.tv_no_more));
        // The clickable part of a result row is found by its tag "child".
        list.getLayoutManager().findViewByPosition(0).findViewWithTag("child").performClick();
        assertEquals("dynamic_detail?id=7", shadowOf(activity).getNextStartedActivity().getDataString());

        // Cancel on the results clears the search box; the query stays first in the history.
        activity.findViewById(R.id.bt_cancel_button).performClick();
        // The cancel result is handed to the search page by hand with request code 100, because
        // separately built activities do not pass results to each other.
        search.onActivityResult(100, shadowOf(activity).getResultCode(), null);
        assertEquals("", ((EditText) search.findViewById(R.id.et_common_search_input)).getText().toString());
        ListView history = search.findViewById(R.id.lv_search_history);
        assertEquals(1, history.getAdapter().getCount());
        // With the box empty, the clear icon is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.iv_common_search_clear).getVisibility());
    }

    @Test
    public void theHistoryKeepsTheTenLatestOnceEachAndTypingNarrowsIt() {
        BusinessCircleSearchActivity search = openSearch();
        // Eleven distinct queries are made, with suffixes 0 to 10. Only the ten latest, suffixes 1
        // to 10, are kept.
        for (int i = 0; i < 11; i++) {
            searchFor(search, "梨" + i);
        }
        // Repeating suffix 3 moves it to the front without adding a duplicate. The empty search is
        // not stored, so the count stays 10.
        searchFor(search, "梨3");
        searchFor(search, "");
        // A new instance still shows the list, so the history is kept outside the activity.
        search = openSearch();
        ListView history = search.findViewById(R.id.lv_search_history);
        assertEquals(10, history.getAdapter().getCount());
        assertEquals("梨3", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.tv_search_suggest_text)).getText().toString());

        ((EditText) search.findViewById(R.id.et_common_search_input)).setText("梨1");
        assertEquals(2, history.getAdapter().getCount());
        View first = history.getAdapter().getView(0, null, history);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_seach_suggest_icon).getVisibility());
        // Clicking item 1 must search for the suffix-1 entry, not the suffix-10 entry at position
        // 0.
        shadowOf(history).performItemClick(1);
        assertEquals("梨1", shadowOf(search).getNextStartedActivity().getStringExtra("query"));
    }

    @Test
    public void nothingFoundOffersAnotherSearch() throws Exception {
        answer(SEARCH, "{\"status\":0,\"next\":0,\"result\":[]}");
        // An empty query is still requested, with an empty string.
        BusinessCircleSearchResultActivity activity = openResults(BusinessCircleSearchResultActivity.getIntent2Me(""));
        assertTrue(sent(), sent().contains("app_search.json {\"query\":\"\",\"start\":0,\"page_size\":20}"));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_common_search_clear).getVisibility());
        TextView empty = activity.findViewById(R.id.tv_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lv_user_business_list).getVisibility());

        // The empty view opens the search page and finishes the result page.
        empty.performClick();
        assertEquals(BusinessCircleSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
