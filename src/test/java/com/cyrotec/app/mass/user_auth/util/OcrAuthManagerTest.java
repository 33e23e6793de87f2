/*
 * Checks the OCR verification flow: the video card on AdvanceVerifyActivity, OcrAuthManager's
 * handling of getAdvanceVerifyConfig events, and OcrAuthNotifyActivity's reaction to result and
 * network-status events. Most steps post named RxEvents, then read the request log, the values the
 * manager stored, or the statuses collected by networkStatus. The expected status sequences are 0
 * then 1 for an order placed with data, 0 then 2 for an order reply without data, and 2 alone once
 * answers.delete() has run. A notice finishes with a toast on STATUS_SERVICE_ERROR.
 */
package com.cyrotec.app.mass.user_auth.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.AdvanceVerifyActivity;
import com.cyrotec.app.mass.user_auth.activity.IdVerifyVideoActivity;
import com.cyrotec.app.mass.user_auth.activity.OcrAuthNotifyActivity;
import com.cyrotec.app.rxbus.RxEvents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OcrAuthManagerTest extends PluginTest {
    private static final String CONFIG = "uc/ucenter/verify/advance_verify_config.json";
    private static final String ORDER = "ymtpay_riskcontrol/ocr/placeorder.json";

    /**
     * It subscribes before anything is posted, so every Integer published on showOcrNetworkStatus
     * lands in the returned list; the caller must call it ahead of the post under test.
     */
    private List<Integer> networkStatus() {
        List<Integer> seen = new ArrayList<>();
        RxEvents.getInstance().asObservable(Integer.class, new String[]{"showOcrNetworkStatus"}).subscribe(seen::add);
        return seen;
    }

    @Test
    public void withOcrOffTheVideoCardOpensTheVerificationVideoForResult() throws Exception {
        answer("uc/ucenter/realname/appgetverify.json", "{\"status\":0,\"id_verify_status_code\":1,\"trade_verify_status_code\":0}");
        answer(CONFIG, "{\"status\":0,\"data\":{\"is_ocr_enabled\":false}}");
        AdvanceVerifyActivity activity = Robolectric.buildActivity(AdvanceVerifyActivity.class, AdvanceVerifyActivity.getIntent2Me()).setup().get();
        ShadowLooper.idleMainLooper();
        RxEvents.getInstance().post("onIsSetPswResult", 1);
        // Taking what was started so far empties the queue, so the read after the click returns
        // only what the click started.
        shadowOf(activity).getNextStartedActivity();

        activity.findViewById(R.id.cardview_video).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult video = shadowOf(activity).getNextStartedActivityForResult();
        // The video page is expected under request code 11, with ADVANCE_VERIFY_FROM as from_page.
        assertEquals(11, video.requestCode);
        assertEquals(IdVerifyVideoActivity.class.getName(), video.intent.getComponent().getClassName());
        assertEquals(IdVerifyVideoActivity.ADVANCE_VERIFY_FROM, video.intent.getStringExtra("from_page"));
    }

    @Test
    public void withOcrOnTheOrderIsPlacedAndItsNetworkStatusPosted() throws Exception {
        answer(CONFIG, "{\"status\":0,\"data\":{\"is_ocr_enabled\":true}}");
        answer(ORDER, "{\"status\":0,\"data\":{\"pay_no\":\"P-1\",\"ext\":{}}}");
        List<Integer> seen = networkStatus();
        // The text splits at the slash into source and sub-source, as the getters below show.
        // AdvanceVerifyActivity, posted later, has no slash.
        RxEvents.getInstance().post("getAdvanceVerifyConfig", "PswResetByVideo/new-password");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(0, 1), seen);
        // The order is logged as placeorder?client_time=, without the .json of the answered path.
        assertTrue(sent().contains("ymtpay_riskcontrol/ocr/placeorder?client_time="));
        assertEquals("PswResetByVideo", OcrAuthManager.getInstance().getSource());
        assertEquals("new-password", OcrAuthManager.getInstance().getSubSource());
        assertEquals("P-1", OcrAuthManager.getInstance().getPayNo());

        seen.clear();
        // After answers.delete(), the same kind of post expects status 2 alone and no 0.
        answers.delete();
        RxEvents.getInstance().post("getAdvanceVerifyConfig", "AdvanceVerifyActivity");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(2), seen);
    }

    @Test
    public void thePasswordResetIsSentOnSuccessAndTheNoticeReturnsTheResult() throws Exception {
        answer(CONFIG, "{\"status\":0,\"data\":{\"is_ocr_enabled\":true}}");
        answer(ORDER, "{\"status\":0,\"data\":{\"pay_no\":\"P-2\",\"ext\":{}}}");
        answer("ymtpay_account/reset_password_ocr.json", "{\"status\":0}");
        RxEvents.getInstance().post("getAdvanceVerifyConfig", "PswResetByVideo/new-password");
        ShadowLooper.idleMainLooper();
        OcrAuthNotifyActivity notice = Robolectric.buildActivity(OcrAuthNotifyActivity.class, OcrAuthNotifyActivity.getIntent2Me()).setup().get();

        // A true result must send the password reset at once, with no looper idle before the
        // check, and give the button a label that finishes the notice with RESULT_OK.
        RxEvents.getInstance().post("showOcrAuthResult", true);
        assertTrue(sent().contains("ymtpay_account/reset_password_ocr?client_time="));
        Button check = notice.findViewById(R.id.btn_check_ocr_result);
        assertEquals("完成", check.getText().toString());
        check.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());
        assertTrue(notice.isFinishing());
    }

    @Test
    public void aFailedOrUnavailableCheckIsShownOnTheNotice() {
        OcrAuthNotifyActivity notice = Robolectric.buildActivity(OcrAuthNotifyActivity.class, OcrAuthNotifyActivity.getIntent2Me()).setup().get();
        // A false result makes the same button return RESULT_FAILED instead.
        RxEvents.getInstance().post("showOcrAuthResult", false);
        notice.findViewById(R.id.btn_check_ocr_result).performClick();
        assertEquals(OcrAuthNotifyActivity.RESULT_FAILED, shadowOf(notice).getResultCode());

        notice = Robolectric.buildActivity(OcrAuthNotifyActivity.class, OcrAuthNotifyActivity.getIntent2Me()).setup().get();
        // STATUS_SERVICE_ERROR finishes a fresh notice at once and shows the service toast.
        RxEvents.getInstance().post("showOcrNetworkStatus", OcrAuthNotifyActivity.STATUS_SERVICE_ERROR);
        assertTrue(notice.isFinishing());
        assertEquals("服务暂不可用，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderWithoutDataEndsTheLoading() throws Exception {
        answer(CONFIG, "{\"status\":0,\"data\":{\"is_ocr_enabled\":true}}");
        // A status 0 reply without data still ends on 2, so the loading is closed.
        answer(ORDER, "{\"status\":0}");
        List<Integer> seen = networkStatus();
        RxEvents.getInstance().post("getAdvanceVerifyConfig", "PswResetByVideo/new-password");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(0, 2), seen);
    }

    @Test
    public void theShownResultIsNotCoveredByTheProgressDialog() {
        // Showing a result must dismiss the progress dialog, and a later pause and resume must not
        // show it again.
        ActivityController<OcrAuthNotifyActivity> notice = Robolectric.buildActivity(OcrAuthNotifyActivity.class, OcrAuthNotifyActivity.getIntent2Me()).setup();
        RxEvents.getInstance().post("showOcrAuthResult", false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        notice.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
