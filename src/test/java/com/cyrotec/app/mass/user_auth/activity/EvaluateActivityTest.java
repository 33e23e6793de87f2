/*
 * Drives the evaluation page. The page is opened with a customer, type, related id, name, title,
 * optional show type and a call start time 120 seconds ago, and a config of one question with two
 * options. Tapping stars sets a label and shows the options as tags. Confirm sends app_comment_add
 * with the score, comment, chosen option ids, anonymous flag and call interval. Picked media is
 * uploaded before sending, and a pending picture or a missing star holds the send back. A null
 * customer closes the page, and a failed video upload leaves confirm enabled.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.plugin.common.view.FiveStarsView;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.plugin.common.view.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest extends PluginTest {
    private EvaluateActivity open(String customerId) throws Exception {
        return open(customerId, null);
    }

    private EvaluateActivity open(String customerId, String showType) throws Exception {
        // The config is answered inside open, so it is in place before the page reads it during
        // setup.
        answer("evaluation/config.json", "{\"status\":0,\"questions\":[{\"type\":\"dingdan\",\"score\":5,\"question_id\":11,\"options\":[1,2]}],"
                + "\"options\":[{\"id\":1,\"name\":\"发货快\"},{\"id\":2,\"name\":\"质量好\"}]}");
        Intent intent = UserAuthActivity.createIntent(EvaluateActivity.class).putExtra("customer_id", customerId).putExtra("type", "dingdan")
                .putExtra("related_id", "9").putExtra("name", "张三").putExtra("dialogTitle", "评价卖家").putExtra("show_type", showType)
                .putExtra("dialStartTimeLong", String.valueOf(System.currentTimeMillis() / 1000 - 120));
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void tapStar(EvaluateActivity activity, int star) {
        FiveStarsView stars = activity.findViewById(R.id.fsv);
        // x is the centre of the chosen fifth of the view width: star 5 gives width * 4.5 / 5.
        float x = stars.getWidth() * (star - 0.5f) / 5;
        // A down and an up at the same point make a tap, here at y = 5 with meta state 0.
        stars.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void aStarShowsItsLabelAndOptionsAndTheEvaluationIsSent() throws Exception {
        answer("uc/credit/user_comment/app_comment_add.json", "{\"status\":0}");
        EvaluateActivity activity = open("7");
        assertEquals("评价卖家", ((TitleBar) activity.findViewById(R.id.tb)).getTitleView().getText().toString());
        assertFalse(activity.findViewById(R.id.btn_confirm).isEnabled());

        // Five stars are expected to score 100 and three stars 60, so the score is 20 per star.
        tapStar(activity, 5);
        assertEquals("很好", ((TextView) activity.findViewById(R.id.tv_comment)).getText().toString());
        FlowLayout tags = activity.findViewById(R.id.fl_tags);
        assertEquals(2, tags.getChildCount());
        assertEquals("质量好", ((TextView) tags.getChildAt(1)).getText().toString());
        // Tapping the second tag selects option 2, which is sent as option_id [2] under question
        // 11.
        tags.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.et_other_comment)).setText("很满意");

        activity.findViewById(R.id.btn_confirm).performClick();
        // The customer and related ids were passed as strings but are expected as numbers in the
        // body.
        assertTrue(sent(), sent().contains("{\"customer_id\":7,\"type\":\"dingdan\",\"related_id\":9,\"score\":100,\"comment\":\"很满意\","));
        assertTrue(sent(), sent().contains("\"option\":{\"question_id\":11,\"option_id\":[2]},\"anonymous\":true}"));
        assertTrue(sent(), sent().matches("(?s).*\"interval\":12\\d,.*"));
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhoneEvaluationsOptionsAreWrappedAndTicked() throws Exception {
        answer("uc/credit/user_comment/app_comment_add.json", "{\"status\":0}");
        // With this show type each option comes wrapped, and the tickable view is the rb child
        // inside each tag.
        EvaluateActivity activity = open("7", "4021");
        tapStar(activity, 5);
        FlowLayout tags = activity.findViewById(R.id.fl_tags);
        assertEquals(2, tags.getChildCount());
        TextView option = tags.getChildAt(0).findViewById(R.id.rb);
        assertEquals("发货快", option.getText().toString());
        option.performClick();
        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(sent(), sent().contains("\"option_id\":[1]"));
    }

    @Test
    public void picturesStillUploadingOrNoStarHoldTheEvaluationBack() throws Exception {
        answer("upload/picture.json", "{\"status\":0,\"picture\":\"app/1.jpg\"}");
        EvaluateActivity activity = open("7");
        // Request code 2222 delivers picked media, and a jpg starts a picture upload. Until the
        // looper runs, that upload is pending, so confirm shows the uploading toast.
        activity.onActivityResult(2222, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("1.jpg"))));
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("图片上传中，请稍后提交评价", ShadowToast.getTextOfLatestToast());

        // Once idling has finished the upload, the next thing holding the send back is the missing
        // star.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请打分后评价", ShadowToast.getTextOfLatestToast());
        assertFalse(sent(), sent().contains("app_comment_add"));
    }

    @Test
    public void aPickedVideoIsUploadedFirstAndSentWithTheEvaluation() throws Exception {
        answer("upload/video.json", "{\"status\":0,\"url\":\"v1.mp4\",\"pre_url\":\"v1.jpg\"}");
        answer("uc/credit/user_comment/app_comment_add.json", "{\"status\":0}");
        EvaluateActivity activity = open("7");
        tapStar(activity, 3);
        // With an mp4 picked, confirm uploads the video first and then sends. The test polls the
        // log up to 100 times at 20 ms for the send to appear.
        activity.onActivityResult(2222, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("1.mp4"))));
        activity.findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 100 && !sent().contains("app_comment_add"); i++) {
            Thread.sleep(20);
        }
        assertTrue(sent(), sent().contains("upload/video.json"));
        assertTrue(sent(), sent().contains("\"score\":60,"));
        // The upload's pre_url and url are sent as one video entry with url_type 0.
        assertTrue(sent(), sent().contains("\"video\":[{\"pre_url\":\"v1.jpg\",\"v_url\":\"v1.mp4\",\"url_type\":0}]"));
    }

    @Test
    public void noCustomerClosesThePage() throws Exception {
        EvaluateActivity activity = open(null);
        assertTrue(activity.isFinishing());
        assertEquals("评价数据异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRetriedEvaluationSendsItsVideoOnceAndAFailedUploadCanBeRetried() throws Exception {
        answer("upload/video.json", "{\"status\":0,\"url\":\"v1.mp4\",\"pre_url\":\"v1.jpg\"}");
        // Status 2007 makes the send fail, so confirm can be pressed a second time.
        answer("uc/credit/user_comment/app_comment_add.json", "{\"status\":2007}");
        EvaluateActivity activity = open("7");
        tapStar(activity, 3);
        activity.onActivityResult(2222, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("1.mp4"))));
        for (int sends = 1; sends <= 2; sends++) {
            activity.findViewById(R.id.btn_confirm).performClick();
            // Splitting the log on the path gives sends + 1 pieces once that many sends have gone
            // out, so the loop waits for each send.
            for (int i = 0; i < 100 && sent().split("app_comment_add").length <= sends; i++) {
                Thread.sleep(20);
            }
        }
        String[] evaluations = sent().split("app_comment_add");
        assertEquals(sent(), 3, evaluations.length);
        // The part after the second send names v1.mp4 once, so the retried send lists the video a
        // single time.
        assertEquals(sent(), 2, evaluations[2].split("v1.mp4").length);

        // With the video upload now answered with status 1, another confirm must show the upload
        // failure toast. The looper is idled on each pass so the toast can reach the main thread,
        // and confirm must stay enabled for a retry.
        answer("upload/video.json", "{\"status\":1}");
        activity.findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 100 && !"上传视频失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.findViewById(R.id.btn_confirm).isEnabled());
    }
}
