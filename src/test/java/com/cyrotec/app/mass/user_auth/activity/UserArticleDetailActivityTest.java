package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UserArticleDetailActivityTest extends PluginTest {
    @Test
    public void theArticleLoadsWithItsAuthorAndCommentsAndIsRated() throws Exception {
        answer("uc/ucenter/dynamic/app_dynamic_detail.json", "{\"status\":0,\"customer_id\":\"7\",\"nick_name\":\"老张\",\"identity\":\"果商\","
                + "\"location\":\"烟台\",\"support\":3,\"check_time\":10}");
        answer("uc/ucenter/comment/app_comment_list.json", "{\"status\":0,\"total\":1,\"result\":[{\"id\":5,\"from_customer_id\":8,"
                + "\"from_customer_name\":\"小李\",\"content\":\"写得好\"}]}");
        answer("uc/ucenter/dynamic/app_add_praise.json", "{\"status\":0}");
        String url = "https://m.example.com/article/100?from=app";
        UserArticleDetailActivity activity = Robolectric.buildActivity(UserArticleDetailActivity.class,
                UserArticleDetailActivity.getIntent2Me("100", URLEncoder.encode(url, "UTF-8"))).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/app_dynamic_detail.json {\"dynamic_id\":100,\"source_type\":\"dynamic\"}"));
        assertTrue(sent(), sent().contains("uc/ucenter/comment/app_comment_list.json {\"dynamic_id\":100,\"start\":0,\"size\":20}"));
        assertEquals(url, shadowOf(activity.wv_article_detail).getLastLoadedUrl());
        assertEquals("老张", ((TextView) activity.headView.findViewById(R.id.tv_item_nickname)).getText().toString());
        assertEquals("烟台 果商", ((TextView) activity.headView.findViewById(R.id.tv_item_indentity)).getText().toString());
        assertEquals("3人认为有用", activity.like_num.getText().toString());
        assertEquals("1评论", activity.comment_num.getText().toString());
        ListView comments = activity.findViewById(R.id.list_dynamic_detail);
        assertEquals(1, comments.getAdapter().getCount() - comments.getHeaderViewsCount() - comments.getFooterViewsCount());

        activity.like.performClick();
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/app_add_praise.json {\"customer_id\":7,\"dynamic_id\":100,\"type\":0}"));
        assertEquals("4人认为有用", activity.like_num.getText().toString());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        activity.unlike.performClick();
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/app_add_praise.json {\"customer_id\":7,\"dynamic_id\":100,\"type\":2,\"praise_code\":300}"));
    }
}
