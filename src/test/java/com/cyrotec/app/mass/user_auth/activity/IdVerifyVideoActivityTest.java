/*
 * Checks the video identity-check activity. Its title and tip depend on the "from" code passed to
 * getIntent2Me, and it plays a sample .mp4. The capture button starts a recorder for result with
 * request code 109, and the recording is handed back as the activity's own result only when the
 * file exists.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IdVerifyVideoActivityTest extends PluginTest {
    @Test
    public void recordsTheVideoAndReturnsTheFile() throws Exception {
        // FIND_PSW_FROM gives the reset-payment-password title and the reset_psw_tip text.
        IdVerifyVideoActivity activity = Robolectric.buildActivity(IdVerifyVideoActivity.class, IdVerifyVideoActivity.getIntent2Me(IdVerifyVideoActivity.FIND_PSW_FROM)).setup().get();
        assertEquals("重设支付密码", activity.getTitleBar().getTitleView().getText().toString());
        assertEquals(activity.getString(R.string.reset_psw_tip), ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        assertTrue(shadowOf((VideoView) activity.findViewById(R.id.sfv)).getVideoURIString().endsWith(".mp4"));

        activity.findViewById(R.id.iv_capture).performClick();
        ShadowActivity.IntentForResult recorder = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(109, recorder.requestCode);
        // file() from the test base provides a real path, so the existence check passes. The
        // recorder's Intent itself becomes the result, and the activity finishes.
        Intent recorded = new Intent().putExtra("videoFilePath", file("video.mp4").getPath());
        shadowOf(activity).receiveResult(recorder.intent, Activity.RESULT_OK, recorded);
        assertTrue(activity.isFinishing());
        assertEquals(recorded, shadowOf(activity).getResultIntent());
    }

    @Test
    public void aMissingRecordingIsNotReturned() {
        IdVerifyVideoActivity activity = Robolectric.buildActivity(IdVerifyVideoActivity.class, IdVerifyVideoActivity.getIntent2Me(IdVerifyVideoActivity.ADVANCE_VERIFY_FROM)).setup().get();
        assertEquals("拍摄本人视频", activity.getTitleBar().getTitleView().getText().toString());
        // Request code 109 is fed straight in with a path to a file that does not exist, so the
        // activity ignores the result and stays open.
        activity.onActivityResult(109, Activity.RESULT_OK, new Intent().putExtra("videoFilePath", "/no/such/video.mp4"));
        assertFalse(activity.isFinishing());
    }
}
