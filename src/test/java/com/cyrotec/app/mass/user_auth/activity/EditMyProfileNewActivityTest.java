/*
 * Exercises the profile edit page. Before each test, the user manager holds a nickname, no
 * introduction and user type 3, and the identity config, user info and product config paths have
 * answers. On open the page fetches user info and shows the identity name for the user's type, the
 * main product from business_scope and the stored media. The tests cover a camera avatar upload
 * followed by a batch save that updates the user manager, a refused save, and identity selection
 * forwarded to a URL read from a system property. They also cover name and introduction checks and
 * a confirmation before leaving with unsaved edits.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditMyProfileNewActivityTest extends PluginTest {
    private static final String SAVE = "uc/ucenter/userinfo/appbatchset.json";

    /**
     * This runs before each test and resets the shared user manager, so a save in one test does
     * not change what the next test starts from.
     */
    @Before
    public void profile() throws Exception {
        UserInfoManager.getInstance().setNickName("张三");
        UserInfoManager.getInstance().setIntroduce(null);
        UserInfoManager.getInstance().setUserTypeId(3);
        // Type 3 gives the identity name checked on open, and type 5 is the one chosen in the
        // identity test.
        answer("identity/config.json", "{\"data\":[{\"sub_types\":[{\"type_id\":3,\"name\":\"批发商\"},{\"type_id\":5,\"name\":\"种植户\"}]}]}");
        // The product_id "7" of business_scope matches product 7 in the product config, which
        // gives the main-product text. The single video_img entry is shown as one child and is
        // sent back unchanged on save.
        answer("uc/ucenter/userinfo/appget_uinfos.json", "{\"status\":0,\"data\":{\"user_type\":3,"
                + "\"video_img\":[{\"file_type\":0,\"p_url\":\"a.jpg\"}],\"business_scope\":[{\"breed_id\":\"0\",\"product_id\":\"7\"}]}}");
        answer("product/config.json", "{\"data\":[{\"id\":7,\"name\":\"苹果\"}]}");
    }

    private EditMyProfileNewActivity open() {
        EditMyProfileNewActivity activity = Robolectric.buildActivity(EditMyProfileNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditMyProfileNewActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theIdentityIsShownAndTheEditedProfileWithTheNewAvatarIsSent() throws Exception {
        answer("upload/picture.json", "{\"status\":0,\"picture\":\"avatar-1.jpg\"}");
        answer(SAVE, "{\"status\":0,\"data\":{\"introduce\":\"种苹果\",\"portrait\":\"avatar-1.jpg\"}}");
        EditMyProfileNewActivity activity = open();
        assertTrue(sent().contains("appget_uinfos"));
        assertEquals("批发商", ((TextView) activity.findViewById(R.id.edt_profile_identify)).getText().toString());
        // The expected text keeps a trailing space after the product name.
        assertEquals("主营：苹果 ", ((TextView) activity.findViewById(R.id.tv_more_identify)).getText().toString());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.profile_upload_imag_video)).getChildCount());

        activity.findViewById(R.id.iv_my_edit_photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // 1111 is the request code the avatar camera is expected to use.
        assertEquals(1111, camera.requestCode);
        // receiveResult delivers the camera result to the activity for that intent. The page then
        // uploads the photo to the avatar bucket, and the returned picture name is later sent as
        // avatar_url.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("avatar.jpg"))));
        assertTrue(sent().contains("\"bucket\":\"avatar\""));

        type(activity, R.id.edt_profile_name, "李四");
        type(activity, R.id.edt_profile_introduce, "种苹果");
        activity.findViewById(R.id.tv_edit_finish).performClick();
        // The save request is cut out from the log so that text from earlier requests cannot
        // match.
        String save = sent().substring(sent().indexOf(SAVE));
        // These are exact substrings, so the field order in the sent JSON matters as well as the
        // values.
        assertTrue(save, save.contains("\"avatar_url\":\"avatar-1.jpg\",\"nickname\":\"李四\""));
        assertTrue(save, save.contains("\"introduce\":\"种苹果\",\"video_img\":[{\"file_type\":0,\"p_url\":\"a.jpg\""));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.purchase_intention_status_action_success), ShadowToast.getTextOfLatestToast());
        // A successful save writes the name, introduction and portrait back into the user manager.
        assertEquals("李四", UserInfoManager.getInstance().getNickName());
        assertEquals("种苹果", UserInfoManager.getInstance().getIntroduction());
        assertEquals("avatar-1.jpg", UserInfoManager.getInstance().getAvatarUrl());
    }

    @Test
    public void aRefusedSaveKeepsThePageAndSaysSo() throws Exception {
        // A status of 1 is a refused save; the page must show the failure toast and stay open.
        answer(SAVE, "{\"status\":1}");
        EditMyProfileNewActivity activity = open();
        type(activity, R.id.edt_profile_name, "李四");
        activity.findViewById(R.id.tv_edit_finish).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.edit_my_profile_upload_information_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theChosenIdentityFromTheUserInfoPageOpensTheIdentityPage() {
        // The identity page URL is taken from this system property, and it is cleared at the end
        // of the test.
        System.setProperty("ymt.identity_url", "ymtpage://com.cyrotec.app.mass/identity");
        EditMyProfileNewActivity activity = open();
        activity.findViewById(R.id.edt_profile_identify).performClick();
        ShadowActivity.IntentForResult write = shadowOf(activity).getNextStartedActivityForResult();
        // 33 is the request code for choosing an identity, and the chooser is told to finish
        // itself through isFinish.
        assertEquals(33, write.requestCode);
        assertTrue(write.intent.getBooleanExtra("isFinish", false));

        // The chosen type id comes back as the string "5". The page looks up its name in the
        // identity config and adds type_id and type_name to the URL. The name is percent-encoded,
        // so the string is decoded before comparing.
        shadowOf(activity).receiveResult(write.intent, Activity.RESULT_OK, new Intent().putExtra(UserAuthActivity.EXTRA_TYPE_ID, "5"));
        assertEquals("ymtpage://com.cyrotec.app.mass/identity?type_id=5&type_name=种植户",
                Uri.decode(shadowOf(activity).getNextStartedActivity().getDataString()));
        System.clearProperty("ymt.identity_url");
    }

    @Test
    public void aMissingOrBadNameOrALongIntroductionGetsItsMessageAndNothingIsSent() {
        EditMyProfileNewActivity activity = open();
        // A name of only a space counts as no name.
        type(activity, R.id.edt_profile_name, " ");
        activity.findViewById(R.id.tv_edit_finish).performClick();
        assertEquals(activity.getString(R.string.no_name_yet), ShadowToast.getTextOfLatestToast());
        // A one-character name gets the input hint message, while the two-character name below
        // passes.
        type(activity, R.id.edt_profile_name, "李");
        activity.findViewById(R.id.tv_edit_finish).performClick();
        assertEquals(activity.getString(R.string.edit_my_profile_input_hint), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_profile_name, "李四");
        // new char[201] is all '\0', and replace turns it into 201 copies of one character, one
        // over the 200-character limit.
        type(activity, R.id.edt_profile_introduce, new String(new char[201]).replace('\0', '种'));
        activity.findViewById(R.id.tv_edit_finish).performClick();
        assertEquals("自我介绍不能超过200个字数", ShadowToast.getTextOfLatestToast());
        // None of the three rejected attempts may reach the save request.
        assertFalse(sent().contains("appbatchset"));
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() {
        EditMyProfileNewActivity activity = open();
        // With nothing edited, back finishes the page at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = open();
        type(activity, R.id.edt_profile_name, "李四");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.edit_cancel), shadowOf(confirm).getTitle().toString());
        // In this dialog the negative button confirms leaving, and the finish happens after the
        // looper runs.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
