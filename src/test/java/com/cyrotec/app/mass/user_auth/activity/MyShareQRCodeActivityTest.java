/*
 * Tests the share QR code page, which requests SHARE when it opens and draws the returned
 * targetUrl as a QR code. The page also shows the account phone and points taken from system
 * properties, and records in UserShareManager that the share page was opened. open builds the page
 * and idles so the answer is applied. A share answer with no link closes the page, and a
 * signed-out user is sent to log in for result, with the page closing unless verification comes
 * back.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.manager.UserShareManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyShareQRCodeActivityTest extends PluginTest {
    private static final String SHARE = "uc/ucenter/index/appshare.json";

    private MyShareQRCodeActivity open() {
        MyShareQRCodeActivity activity = Robolectric.buildActivity(MyShareQRCodeActivity.class,
                MyShareQRCodeActivity.getIntent2Me(RuntimeEnvironment.getApplication())).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theShareLinkIsShownAsAQrCodeWithThePointsAndCanBeSharedOrOpenTheCard() throws Exception {
        System.setProperty("ymt.phone", "13800000000");
        System.setProperty("ymt.reward_points", "30");
        answer(SHARE, "{\"status\":0,\"share\":{\"targetUrl\":\"https://example.com/invite?uid=42\"}}");
        MyShareQRCodeActivity activity = open();
        // The share request body carries share_type 3 and share_target 0.
        assertTrue(sent(), sent().contains("\"share_type\":3,\"share_target\":0"));
        assertTrue(UserShareManager.getInstance().hasOpenedMyShare());
        assertEquals("我的账号：13800000000", text(activity, R.id.tv_phone_account));
        assertEquals("已累计获得30积分", text(activity, R.id.tv_qrcode_score));

        // The bitmap is read back and decoded with the ZXing QRCodeReader, which proves the image
        // encodes the link exactly rather than just being set.
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("https://example.com/invite?uid=42", new QRCodeReader().decode(read).getText());

        activity.findViewById(R.id.btn_share_qrcode_tofriends).performClick();
        // The share button's popup writes a log line under the tag "SocialSharePop", and its
        // message contains the same share type 3.
        assertTrue(ShadowLog.getLogsForTag("SocialSharePop").get(0).msg.contains("type 3"));
        activity.findViewById(R.id.tv_to_my_name_card).performClick();
        assertEquals("42", shadowOf(activity).getNextStartedActivity().getStringExtra("customer_id"));
        System.clearProperty("ymt.reward_points");
    }

    @Test
    public void noShareLinkClosesThePage() throws Exception {
        // A share object without a targetUrl leaves nothing to encode, and the page finishes.
        answer(SHARE, "{\"status\":0,\"share\":{}}");
        assertTrue(open().isFinishing());
    }

    @Test
    public void aSignedOutUserIsSentToSignInAndThePageClosesUnlessVerified() throws Exception {
        // ymt.uid "0" makes the user signed out, so a login page is started for result while the
        // page stays open.
        System.setProperty("ymt.uid", "0");
        answer(SHARE, "{\"status\":0,\"share\":{\"targetUrl\":\"https://example.com/invite\"}}");
        MyShareQRCodeActivity activity = open();
        assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.getDataString().contains("login"));
        assertFalse(activity.isFinishing());
        // A result with request code 1215 and key_has_verified true keeps the page open, while a
        // cancelled result with null data closes it.
        activity.onActivityResult(1215, Activity.RESULT_OK, new android.content.Intent().putExtra("key_has_verified", true));
        assertFalse(activity.isFinishing());
        activity.onActivityResult(0, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
