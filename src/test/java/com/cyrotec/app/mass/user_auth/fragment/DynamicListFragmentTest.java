package com.cyrotec.app.mass.user_auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DynamicListFragmentTest extends PluginTest {
    private static final String PATH = "uc/ucenter/dynamic/app_circle_friend.json";

    private static YmtPluginActivity open() {
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(DynamicSuperFragment.getBundle("friend", PATH + "?tab=0"));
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
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void anEmptyFirstPageSaysThereAreNoPosts() throws Exception {
        answer(PATH, "{\"status\":0,\"result\":[]}");
        YmtPluginActivity host = open();
        assertEquals("暂无最新动态", ((TextView) host.findViewById(R.id.tv_empty_view)).getText().toString());
    }
}
