/*
 * Fills in and submits IdentityVerifyActivity's real-name form under Robolectric and checks the
 * field errors, the photo uploads, the verification request and the kept draft. openTheForm runs
 * before each test. The draft test calls it again to reopen the form after destroying the first
 * one, so its answer and setFastRealNameFlow calls run twice there. submit sets both fields,
 * clicks submit and idles the looper, so each assertion after it sees the result of that one
 * click.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.IdentityVerifyActivity;
import com.cyrotec.app.mass.user_auth.util.TakePhotoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserRealAuthFragmentTest extends PluginTest {
    /**
     * Kept so the draft test can take the first activity through pause, stop and destroy.
     */
    private ActivityController<IdentityVerifyActivity> controller;
    private IdentityVerifyActivity activity;

    @Before
    public void openTheForm() throws Exception {
        setFastRealNameFlow(false);
        answer("uc/ucenter/realname/appgetverify.json", "{\"status\":0,\"id_verify_status_code\":0}");
        controller = Robolectric.buildActivity(IdentityVerifyActivity.class, IdentityVerifyActivity.getIntent2Me()).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void submit(String name, String idNumber) {
        field(R.id.et_real_auth_name).setText(name);
        field(R.id.et_real_auth_idnumber).setText(idNumber);
        activity.findViewById(R.id.bt_real_auth_submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mistakesGetTheirMessagesAndNothingIsSent() {
        // Each submit fixes one more mistake so the next check in order is reached: an empty name,
        // a non-Chinese name, a short id number, and then valid fields with no front photo, which
        // gives a toast instead of a field error.
        submit("", "");
        assertEquals("请填写姓名", field(R.id.et_real_auth_name).getError().toString());
        submit("Tom", "");
        assertEquals("请输入中文姓名", field(R.id.et_real_auth_name).getError().toString());
        submit("张三", "1234");
        assertEquals("请输入正确的身份证号码", field(R.id.et_real_auth_idnumber).getError().toString());
        submit("张三", "11010519491231002X");
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        // None of the four rejected submits may send the verification.
        assertFalse(sent().contains("appsetverify"));
    }

    @Test
    public void goodInputUploadsThePhotosAndSubmitsTheVerification() throws Exception {
        answer("upload/picture.json", "{\"status\":0,\"picture\":\"pic-1.jpg\"}");
        answer("uc/ucenter/realname/appsetverify.json", "{\"status\":0}");
        // Three photo slots. Each click on a slot's image is followed by a camera result that
        // carries a file uri. Every upload gets the same picture name back, so pic-1.jpg is what
        // the verification must name.
        for (int i = 0; i < 3; i++) {
            LinearLayout items = activity.findViewById(R.id.ll_real_auth_item);
            items.getChildAt(i).findViewById(R.id.iv_auth_item_img).performClick();
            activity.onActivityResult(TakePhotoDialog.REQUEST_CAMERA, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("photo" + i + ".jpg"))));
            ShadowLooper.idleMainLooper();
        }
        submit("张三", "11010519491231002X");

        String sent = sent();
        // Splitting on the path gives occurrences plus one, so this expects exactly one upload per
        // slot.
        assertEquals(3, sent.split("upload/picture.json").length - 1);
        // Only the text from the verification request onward is checked, so the uploads before it
        // cannot satisfy the checks.
        String verify = sent.substring(sent.indexOf("uc/ucenter/realname/appsetverify.json"));
        assertTrue(verify, verify.contains("\"real_name\":\"张三\"") && verify.contains("\"id_card_in_hand_photo\":\"pic-1.jpg\""));
        // The body must carry the name but not the id number as it was typed.
        assertFalse(verify, verify.contains("11010519491231002X"));
        assertTrue(activity.isFinishing());
        // A successful submit finishes this activity and starts a new IdentityVerifyActivity.
        assertEquals(IdentityVerifyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDraftIsKeptForTheNextForm() throws Exception {
        field(R.id.et_real_auth_name).setText("李四");
        // The name was only typed, never submitted, yet it must reappear in the form that
        // openTheForm builds next.
        controller.pause().stop().destroy();
        openTheForm();
        assertEquals("李四", field(R.id.et_real_auth_name).getText().toString());
    }
}
