/*
 * Drives AdvanceVerifyActivity from its appgetverify.json answer and from bus events, checking the
 * status numbers its three cards take, which screens card taps start, and the order of upload then
 * submit for a recorded video. open writes the answer before building the activity, so the first
 * request finds it.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.view.AdvanceVerifyCardView;
import com.cyrotec.app.rxbus.RxEvents;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdvanceVerifyActivityTest extends PluginTest {
    private AdvanceVerifyActivity open(String status) throws Exception {
        answer("uc/ucenter/realname/appgetverify.json", status);
        // The screen is set up and the main looper idled, so the verify answer is applied before
        // any assertion.
        AdvanceVerifyActivity activity = Robolectric.buildActivity(AdvanceVerifyActivity.class, AdvanceVerifyActivity.getIntent2Me()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Card states are compared as raw numbers read from AdvanceVerifyCardView.getCardStatus.
     */
    private static int status(Activity activity, int card) {
        return ((AdvanceVerifyCardView) activity.findViewById(card)).getCardStatus();
    }

    @Test
    public void cardsFollowTheBusAndARecordedVideoIsUploadedAndSubmitted() throws Exception {
        AdvanceVerifyActivity activity = open("{\"status\":0,\"id_verify_status_code\":1,\"trade_verify_status_code\":0}");
        // With id_verify_status_code 1, opening the page starts a screen whose data ends in
        // pay/getReceivingBankCount.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("pay/getReceivingBankCount"));
        List<Object> asked = new ArrayList<>();
        // Collects "isSetPassWord" posts; the bank count result posted next must cause exactly
        // one.
        RxEvents.getInstance().asObservable(Object.class, new String[]{"isSetPassWord"}).subscribe(asked::add);
        RxEvents.getInstance().post("onGetReceivingBankCountResult", 1);
        assertEquals(1, asked.size());
        RxEvents.getInstance().post("onIsSetPswResult", 1);
        assertEquals(1, status(activity, R.id.cardview_bankcard));
        assertEquals(1, status(activity, R.id.cardview_psw));
        assertEquals(0, status(activity, R.id.cardview_video));

        // file() writes a one-byte file in the cache directory so the video path exists; the
        // preview path is only a string.
        Intent recorded = new Intent().putExtra("videoFilePath", file("video.mp4").getPath()).putExtra("videoPreviewFilePath", "cover.jpg");
        activity.onActivityResult(AdvanceVerifyActivity.REQUEST_VIDEO_RECORD, Activity.RESULT_OK, recorded);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tips).getVisibility());
        // Both answers are written before the tap, because the commit click sends the upload and
        // then the submit.
        answer("upload/video.json", "{\"status\":0,\"url\":\"v-1.mp4\",\"pre_url\":\"v-1.jpg\"}");
        answer("uc/ucenter/verify/add_video_realname.json", "{\"status\":0,\"verify_id\":7}");
        activity.findViewById(R.id.btn_commit).performClick();
        String sent = sent();
        // The submit body carries the url and pre_url from the upload answer, which shows that the
        // upload finished before the submit was sent.
        assertTrue(sent, sent.contains("upload/video.json") && sent.contains("\"video\":\"v-1.mp4\",\"video_preview\":\"v-1.jpg\""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutRealNameOnlyTheBankCardOpensAndLockedCardsIgnoreTaps() throws Exception {
        AdvanceVerifyActivity activity = open("{\"status\":0,\"id_verify_status_code\":0,\"trade_verify_status_code\":0}");
        assertEquals(0, status(activity, R.id.cardview_bankcard));
        assertEquals(2, status(activity, R.id.cardview_psw));
        activity.findViewById(R.id.cardview_psw).performClick();
        // Tapping the password card with status 2 starts no screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.cardview_bankcard).performClick();
        // The bank card with status 0 starts adding a card for a result, with REQUEST_BANK_ADD.
        assertEquals(AdvanceVerifyActivity.REQUEST_BANK_ADD, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void theOcrStatusLocksAndUnlocksTheVideoCard() throws Exception {
        AdvanceVerifyActivity activity = open("{\"status\":0,\"id_verify_status_code\":1,\"trade_verify_status_code\":1}");
        assertEquals(1, status(activity, R.id.cardview_video));
        // The video card goes from 1 to 2 on showOcrNetworkStatus 0, then to 0 on
        // showOcrNetworkStatus 2.
        RxEvents.getInstance().post("showOcrNetworkStatus", 0);
        assertEquals(2, status(activity, R.id.cardview_video));
        RxEvents.getInstance().post("showOcrNetworkStatus", 2);
        assertEquals(0, status(activity, R.id.cardview_video));
    }

    @Test
    public void aStatusErrorClosesTheProgressDialog() throws Exception {
        open("{\"status\":1}");
        // The latest dialog is the one shown while loading; with status 1 in the answer it must
        // end up closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
