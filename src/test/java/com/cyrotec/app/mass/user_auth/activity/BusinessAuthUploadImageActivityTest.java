/*
 * Checks the business-auth image upload page for one field at a time. The page shows the sample
 * text for its field and opens a photo dialog whose first item starts the camera. A camera result
 * finishes the page with the file path and the field name in its result intent. Opening the page
 * again shows the re-upload label only for a field that already has an upload. A result with no
 * image data shows a failure toast and leaves the page open.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.util.TakePhotoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusinessAuthUploadImageActivityTest extends PluginTest {
    /**
     * setup() creates, starts and resumes the activity, and idling the main looper then runs any
     * work it posted, so assertions see the settled page.
     */
    private BusinessAuthUploadImageActivity open(String field) {
        BusinessAuthUploadImageActivity activity = Robolectric.buildActivity(BusinessAuthUploadImageActivity.class, BusinessAuthUploadImageActivity.getIntent2me(field)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String upload(Activity activity) {
        return ((Button) activity.findViewById(R.id.btn_click_to_upload)).getText().toString();
    }

    @Test
    public void aTakenPhotoIsReturnedForItsFieldAndShownNextTime() throws Exception {
        BusinessAuthUploadImageActivity activity = open("business_license");
        assertEquals(activity.getString(R.string.business_auth_tip_idcard_operation_license), ((TextView) activity.findViewById(R.id.tv_sample_image_desc)).getText().toString());
        assertEquals("点击上传图片", upload(activity));

        activity.findViewById(R.id.btn_click_to_upload).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The first dialog item is expected to start the camera, which the next assertion checks
        // through the request code.
        shadowOf(dialog).clickOnItem(0);
        assertEquals(TakePhotoDialog.REQUEST_CAMERA, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        String photo = file("license.jpg").getAbsolutePath();
        activity.onActivityResult(TakePhotoDialog.REQUEST_CAMERA, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new java.io.File(photo))));
        // This advances the main looper clock by 20 ms, so tasks posted with a delay up to that
        // long run; the page is expected to have finished only after that.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(photo, shadowOf(activity).getResultIntent().getStringExtra(BusinessAuthUploadImageActivity.UPLOADED_IMG_FILE_KEY));
        assertEquals("business_license", shadowOf(activity).getResultIntent().getStringExtra(BusinessAuthUploadImageActivity.UPLOADED_IMG_FIELD_KEY));

        // Each call builds a new activity, so the label here depends on uploads remembered per
        // field outside the instance: the same field gets the re-upload text, a different field
        // still gets the first-upload text.
        assertEquals("重新上传图片", upload(open("business_license")));
        assertEquals("点击上传图片", upload(open("authorization")));
    }

    @Test
    public void aFailedPhotoGivesItsMessageAndNoResult() {
        BusinessAuthUploadImageActivity activity = open("company_account");
        // An album result with an empty intent has no image URI; the page must toast the failure
        // and must not finish.
        activity.onActivityResult(TakePhotoDialog.REQUEST_ALBUM, Activity.RESULT_OK, new Intent());
        assertEquals("获取照片失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
