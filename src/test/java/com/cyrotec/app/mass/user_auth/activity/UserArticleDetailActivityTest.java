/*
 * Tests the article detail screen, which shows an article link in a web view together with the
 * author header, praise counts and a paged comment list. getIntent2Me takes the article id, an
 * optional URL-encoded link and an optional source type, and the screen decodes the link before
 * loading it. Praise, comments, follow and chat go out as JSON requests that are checked in
 * sent(). A signed-out user is sent to sign in instead. A new intent on the running screen swaps
 * in another article.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Collections;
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
                UserArticleDetailActivity.getIntent2Me("100", URLEncoder.encode(url, "UTF-8"), "plating")).setup().get();
        ShadowLooper.idleMainLooper();

        // The id string 100 goes out as a number, together with the source type passed as the
        // third argument.
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/app_dynamic_detail.json {\"dynamic_id\":100,\"source_type\":\"plating\"}"));
        assertTrue(sent(), sent().contains("uc/ucenter/comment/app_comment_list.json {\"dynamic_id\":100,\"start\":0,\"size\":20}"));
        // The web view gets the decoded link, with its query intact.
        assertEquals(url, shadowOf(activity.wv_article_detail).getLastLoadedUrl());
        assertEquals("老张", ((TextView) activity.headView.findViewById(R.id.tv_item_nickname)).getText().toString());
        // Location and identity are joined with one space.
        assertEquals("烟台 果商", ((TextView) activity.headView.findViewById(R.id.tv_item_indentity)).getText().toString());
        // support 3 is shown as the like count and total 1 as the comment count.
        assertEquals("3人认为有用", activity.like_num.getText().toString());
        assertEquals("1评论", activity.comment_num.getText().toString());
        ListView comments = activity.findViewById(R.id.list_dynamic_detail);
        // Header and footer rows are subtracted so that only comment rows are counted.
        assertEquals(1, comments.getAdapter().getCount() - comments.getHeaderViewsCount() - comments.getFooterViewsCount());

        activity.like.performClick();
        // Like sends type 0 with the author id 7 and raises the shown count from 3 to 4.
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/app_add_praise.json {\"customer_id\":7,\"dynamic_id\":100,\"type\":0}"));
        assertEquals("4人认为有用", activity.like_num.getText().toString());
        // Runs the looper for half a second on the test clock before the next tap.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        activity.unlike.performClick();
        // Unlike sends type 2 with praise_code 300.
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/app_add_praise.json {\"customer_id\":7,\"dynamic_id\":100,\"type\":2,\"praise_code\":300}"));
    }

    @Test
    public void aCommentPostedWhileMorePagesRemainIsToasted() throws Exception {
        answer("uc/ucenter/dynamic/app_dynamic_detail.json", "{\"status\":0,\"customer_id\":\"7\",\"nick_name\":\"老张\"}");
        // Twenty comments out of a total of 30 means more pages remain when the comment is posted.
        answer("uc/ucenter/comment/app_comment_list.json", "{\"status\":0,\"total\":30,\"result\":["
                + String.join(",", Collections.nCopies(20, "{\"id\":5,\"from_customer_id\":8,\"content\":\"写得好\"}")) + "]}");
        answer("uc/ucenter/comment/app_add_comment.json", "{\"status\":0,\"comment_id\":9}");
        UserArticleDetailActivity activity = Robolectric.buildActivity(UserArticleDetailActivity.class,
                UserArticleDetailActivity.getIntent2Me("100", URLEncoder.encode("https://m.example.com/article/100", "UTF-8"))).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.view_input_comment.findViewById(R.id.et_business_circle_comment)).setText("多少钱一斤");
        activity.view_input_comment.findViewById(R.id.tv_business_circle_comment_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("评论提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followAndChatServeASignedInUserAndSendOthersToSignIn() throws Exception {
        answer("uc/ucenter/dynamic/app_dynamic_detail.json", "{\"status\":0,\"customer_id\":\"7\",\"nick_name\":\"老张\"}");
        UserArticleDetailActivity activity = Robolectric.buildActivity(UserArticleDetailActivity.class,
                UserArticleDetailActivity.getIntent2Me("100")).setup().get();
        ShadowLooper.idleMainLooper();
        // Button 1 follows the author and button 2 opens a chat with them.
        activity.headView.findViewById(R.id.bt_three_button_1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已加关注", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.headView.findViewById(R.id.bt_three_button_2).performClick();
        // The chat link carries the author id 7 and the source name.
        assertEquals("ymtpage://com.cyrotec.app.mass/im?customer_id=7&source=SERVICE_SOURCE_USER_DYNAMIC", shadowOf(activity).getNextStartedActivity().getDataString());

        // From here the user is signed out, so each button opens the sign-in page instead.
        System.setProperty("ymt.uid", "0");
        for (int button : new int[]{R.id.bt_three_button_1, R.id.bt_three_button_2}) {
            // A second on the test clock between taps keeps each tap from being ignored as a
            // repeat.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            activity.headView.findViewById(button).performClick();
            assertEquals("ymtpage://com.cyrotec.app.mass/login?source=UserArticleDetailActivity", shadowOf(activity).getNextStartedActivity().getDataString());
            // Each tap starts exactly one activity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void anAuthorWithoutIdDoesNotCrashAndANewArticleReplacesTheOld() throws Exception {
        // An empty customer_id must still let the header show the nickname.
        answer("uc/ucenter/dynamic/app_dynamic_detail.json", "{\"status\":0,\"customer_id\":\"\",\"nick_name\":\"老张\"}");
        answer("uc/ucenter/comment/app_comment_list.json", "{\"status\":0,\"total\":0,\"result\":[]}");
        ActivityController<UserArticleDetailActivity> controller = Robolectric.buildActivity(UserArticleDetailActivity.class,
                UserArticleDetailActivity.getIntent2Me("100", URLEncoder.encode("https://m.example.com/article/100", "UTF-8"))).setup();
        ShadowLooper.idleMainLooper();
        UserArticleDetailActivity activity = controller.get();
        assertEquals("老张", ((TextView) activity.headView.findViewById(R.id.tv_item_nickname)).getText().toString());

        String url = "https://m.example.com/article/101";
        // The new intent reuses the same activity, which then loads article 101 and requests its
        // first comment page.
        controller.newIntent(UserArticleDetailActivity.getIntent2Me("101", URLEncoder.encode(url, "UTF-8")));
        ShadowLooper.idleMainLooper();
        assertEquals(url, shadowOf(activity.wv_article_detail).getLastLoadedUrl());
        assertTrue(sent(), sent().contains("uc/ucenter/comment/app_comment_list.json {\"dynamic_id\":101,\"start\":0,\"size\":20}"));
    }
}
