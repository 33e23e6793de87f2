/*
 * Exercises the seller's reply form. The submit button is enabled only for non-blank text, a
 * counter shows the length out of 200, and longer text is cut to 200 with a toast. submit taps the
 * button, confirms the alert dialog's positive button and idles so the reply is handled. A
 * registered reply makes the page finish with RESULT_OK; without one the page stays open and shows
 * the error toast.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SellerCommentReplyActivityTest extends PluginTest {
    private SellerCommentReplyActivity open() {
        // getIntent2Me(5L) sets the comment being answered, which is sent as comment_id 5. The 400
        // ms idle runs delayed setup work before the test types.
        SellerCommentReplyActivity activity = Robolectric.buildActivity(SellerCommentReplyActivity.class, SellerCommentReplyActivity.getIntent2Me(5L)).setup().get();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static void submit(SellerCommentReplyActivity activity) {
        activity.findViewById(R.id.btn_upload_seller_comment_reply).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aConfirmedReplyIsSentAndReturnsOk() throws Exception {
        answer("uc/credit/user_comment/app_reply_add.json", "{\"status\":0}");
        SellerCommentReplyActivity activity = open();
        EditText reply = activity.findViewById(R.id.edt_seller_reply);
        assertFalse(activity.findViewById(R.id.btn_upload_seller_comment_reply).isEnabled());
        reply.setText("谢谢惠顾");
        // "谢谢惠顾" has four characters, so the counter reads "4/200".
        assertEquals("4/200", ((TextView) activity.findViewById(R.id.tv_seller_comment_reply_length)).getText().toString());
        assertTrue(activity.findViewById(R.id.btn_upload_seller_comment_reply).isEnabled());

        submit(activity);
        assertTrue(sent(), sent().contains("{\"comment_id\":5,\"reply\":\"谢谢惠顾\"}"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLongReplyIsCutAndABlankOneCannotBeSent() {
        SellerCommentReplyActivity activity = open();
        EditText reply = activity.findViewById(R.id.edt_seller_reply);
        // Builds 250 copies of one character; the field keeps the first 200.
        reply.setText(new String(new char[250]).replace('\0', '好'));
        assertEquals(200, reply.getText().length());
        assertEquals("最多可输入200字哦", ShadowToast.getTextOfLatestToast());

        // Text made only of spaces counts as blank, so the button turns off again.
        reply.setText("   ");
        assertFalse(activity.findViewById(R.id.btn_upload_seller_comment_reply).isEnabled());
    }

    @Test
    public void aFailedAnswerKeepsThePageWithAMessage() {
        SellerCommentReplyActivity activity = open();
        ((EditText) activity.findViewById(R.id.edt_seller_reply)).setText("谢谢");
        submit(activity);
        // No reply is registered for app_reply_add, so the request fails and the page keeps the
        // typed reply on screen.
        assertEquals("服务暂不可用, 请稍后重试 !", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
