package com.cyrotec.app.mass.user_auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserPublishDynamicActivity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BusinessCircleFragmentTest extends PluginTest {
    private static BusinessCircleFragment open() {
        YmtPluginActivity host = Robolectric.buildActivity(YmtPluginActivity.class).setup().get();
        BusinessCircleFragment circle = new BusinessCircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, circle).commitNow();
        ShadowLooper.idleMainLooper();
        return circle;
    }

    @Test
    public void savedChannelsBecomeTabsWhoseListsFollowTheirLoadType() throws Exception {
        answer("moments/dynamic/dynamic_channel_v2.json", "{\"status\":0,\"result\":{\"tab_list\":["
                + "{\"name\":\"推荐\",\"source_name\":\"recommend\",\"url\":\"uc/ucenter/dynamic/app_circle_rec.json?tab=1\",\"load_type\":2,\"is_default\":1},"
                + "{\"name\":\"本地\",\"source_name\":\"local\",\"url\":\"uc/ucenter/dynamic/app_circle_local.json\",\"load_type\":1}]}}");
        answer("uc/ucenter/dynamic/app_circle_rec.json", "{\"status\":0,\"result\":[]}");
        answer("uc/ucenter/dynamic/app_circle_local.json", "{\"status\":0,\"result\":[]}");
        open();
        assertTrue(sent(), sent().contains("POST moments/dynamic/dynamic_channel_v2.json"));

        BusinessCircleFragment circle = open();
        Fragment list = circle.getChildFragmentManager().findFragmentByTag("recommend");
        assertTrue(String.valueOf(list), list instanceof DynamicListNewFragment);
        assertTrue(sent(), sent().contains("POST uc/ucenter/dynamic/app_circle_rec.json {\"customer_id\":42,\"start\":0,\"page_size\":20,\"tab\":\"1\"}"));

        circle.goToChannel("local");
        ShadowLooper.idleMainLooper();
        assertTrue(circle.getChildFragmentManager().findFragmentByTag("local") instanceof DynamicDBCacheFragment);
        assertTrue(sent(), sent().contains("POST uc/ucenter/dynamic/app_circle_local.json {\"customer_id\":42,\"start\":0,\"page_size\":10}"));

        circle.getView().findViewById(R.id.iv_publish_video).performClick();
        assertEquals(UserPublishDynamicActivity.class.getName(), shadowOf(circle.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
