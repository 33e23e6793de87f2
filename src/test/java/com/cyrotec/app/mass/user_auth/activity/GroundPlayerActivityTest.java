package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GroundPlayerActivityTest extends PluginTest {
    @Test
    public void theSourceExtraPicksTheFeedWhoseVideosArePaged() throws Exception {
        answer("biz-net/v1/main_feeds.json", "{\"status\":0,\"next\":1,\"result\":["
                + "{\"id\":7,\"customer_id\":5,\"nick_name\":\"老王\",\"content\":\"红富士上市\",\"comment_num\":3,\"video\":[{\"v_url\":\"http://v/7.mp4\",\"pre_url\":\"http://v/7.jpg\"}]},"
                + "{\"id\":8,\"customer_id\":6,\"content\":\"没有视频\"}]}");
        Intent intent = UserAuthActivity.createIntent(GroundPlayerActivity.class)
                .putExtra("source", "mainrec").putExtra("dynamic_id", "7").putExtra("page_size", "10");
        GroundPlayerActivity activity = Robolectric.buildActivity(GroundPlayerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(sent(), sent().contains("main_feeds"));
        assertTrue(sent(), sent().contains("\"page_size\":10,\"source\":\"mainrec\",\"dynamic_id\":7"));
        assertEquals(1, activity.fragments.size());
        View page = activity.fragments.get(0).getView();
        assertEquals("红富士上市", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("老王", ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("全部评论(3)", ((TextView) activity.findViewById(R.id.tv_commen_num)).getText().toString());
    }
}
