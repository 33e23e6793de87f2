/*
 * Exercises the identity verification page, which fetches its status from STATUS as it starts and
 * chooses what to show from the returned codes. open registers the answer before building the
 * activity and then idles so the answer is applied. In these tests, id_verify_status_code 2 shows
 * the failure reason and a retry button, and 0 shows the form fragment when the fast flow is off.
 * Code 1 with trade code 0 leads on to advanced verification. An error status, or no answer at
 * all, closes the page with a toast.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.fragment.UserRealAuthFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdentityVerifyActivityTest extends PluginTest {
    private static final String STATUS = "uc/ucenter/realname/appgetverify.json";

    private IdentityVerifyActivity open(String status) throws Exception {
        answer(STATUS, status);
        IdentityVerifyActivity activity = Robolectric.buildActivity(IdentityVerifyActivity.class, IdentityVerifyActivity.getIntent2Me()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(IdentityVerifyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aFailedVerificationShowsItsReasonAndGoEditOpensTheFastFlow() throws Exception {
        IdentityVerifyActivity activity = open("{\"status\":0,\"real_name\":\"张*\",\"id_card_number\":\"3301***1234\",\"id_verify_status_code\":2,\"id_verify_status_info\":\"照片不清晰\"}");
        assertTrue(sent().contains(STATUS));
        assertEquals("实名认证审核失败", text(activity, R.id.tv_status));
        assertEquals("张*", text(activity, R.id.tv_real_name));
        assertEquals("照片不清晰", text(activity, R.id.tv_verifying_text));
        // The ymt.tel property supplies the number for the call button, which opens it as a tel:
        // URI.
        System.setProperty("ymt.tel", "400-1");
        activity.findViewById(R.id.tv_call_ymt).performClick();
        assertEquals("tel:400-1", shadowOf(activity).getNextStartedActivity().getDataString());

        // The retry button opens the fast real-name flow for result with request code 1215.
        activity.findViewById(R.id.btn_2_verify).performClick();
        ShadowActivity.IntentForResult fast = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1215, fast.requestCode);
        assertTrue(fast.intent.getDataString().contains("fast_real_name_auth"));
    }

    @Test
    public void nothingSentShowsTheFormWhenTheFastFlowIsOff() throws Exception {
        // The flow switch has to be set before open, because the page chooses between the form and
        // the fast flow when the status answer arrives.
        setFastRealNameFlow(false);
        IdentityVerifyActivity activity = open("{\"status\":0,\"id_verify_status_code\":0}");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_identity_verify_fragment) instanceof UserRealAuthFragment);
    }

    @Test
    public void aPassedUserIsGuidedToAdvancedVerificationForResult() throws Exception {
        IdentityVerifyActivity activity = open("{\"status\":0,\"id_verify_status_code\":1,\"trade_verify_status_code\":0,\"trade_verify_err_msg\":\"去完成高级认证\"}");
        assertEquals("去完成高级认证", text(activity, R.id.tv_verifying_text));

        // For a user who has passed the basic check, the button starts AdvanceVerifyActivity for
        // result with request code 11.
        activity.findViewById(R.id.btn_2_verify).performClick();
        ShadowActivity.IntentForResult advance = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11, advance.requestCode);
        assertEquals(AdvanceVerifyActivity.class.getName(), advance.intent.getComponent().getClassName());
    }

    @Test
    public void aStatusErrorOrNoAnswerClosesThePageWithAMessage() throws Exception {
        // Status 1 counts as an error: the page finishes and shows get_verify_status_error.
        IdentityVerifyActivity activity = open("{\"status\":1}");
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.get_verify_status_error), ShadowToast.getTextOfLatestToast());

        // With the registered answers deleted the request gets no answer, and the page closes with
        // a different, service-unavailable message.
        answers.delete();
        activity = Robolectric.buildActivity(IdentityVerifyActivity.class, IdentityVerifyActivity.getIntent2Me()).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals("服务暂不可用，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
