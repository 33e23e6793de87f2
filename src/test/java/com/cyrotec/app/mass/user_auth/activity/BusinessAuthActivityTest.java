/*
 * Walks BusinessAuthActivity's paged verification: the appget_status.json answer chooses the
 * status area, the start or modify button adds pages to a RecyclerView, photo taps go out to an
 * upload screen whose result the test feeds back by hand, and the submit events either upload the
 * pictures and send appset_auth.json or only show a toast naming the missing photo. Every step is
 * followed by settle, so requests and page scrolls are done before the next check.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.rxbus.RxEvents;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusinessAuthActivityTest extends PluginTest {
    private static final String STATUS = "uc/identity/auth/appget_status.json";
    /**
     * Set by open, which each test calls first.
     */
    private BusinessAuthActivity activity;

    private void open(String status) throws Exception {
        answer(STATUS, status);
        activity = Robolectric.buildActivity(BusinessAuthActivity.class, BusinessAuthActivity.getIntent2me()).setup().get();
        settle();
    }

    /** Lets requests answer and the pages scroll into place. */
    private static void settle() {
        // Idling for a span of time also runs the tasks posted with a delay of up to two seconds,
        // which a plain idle would leave waiting.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The page count is the adapter's item count, which grows as the flow moves forward.
     */
    private int pages() {
        return ((RecyclerView) activity.findViewById(R.id.ry_business_auth_content)).getAdapter().getItemCount();
    }

    /** Taps a photo of the page in view and hands back the photo the upload page returns. */
    private void takePhoto(int photo, String field) throws Exception {
        activity.findViewById(photo).performClick();
        // The photo tap must start the upload screen for a result with REQUEST_CODE_UPLOAD and the
        // photo's field name.
        ShadowActivity.IntentForResult upload = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BusinessAuthActivity.REQUEST_CODE_UPLOAD, upload.requestCode);
        assertEquals(field, upload.intent.getStringExtra("field"));
        // The result carries back the file path and the same field, the way the upload screen
        // returns them.
        activity.onActivityResult(upload.requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("UPLOADED_IMG_FILE", file(field + ".jpg").getAbsolutePath()).putExtra("UPLOADED_IMG_FIELD", field));
        settle();
    }

    @Test
    public void aLegalPersonUploadsLicenseAndIdCardAndTheNewStatusShows() throws Exception {
        answer("upload/picture.json", "{\"status\":0,\"picture\":\"p.jpg\"}");
        answer("uc/identity/auth/appset_auth.json", "{\"status\":0,\"auth_status\":2,\"auth_msg\":\"三个工作日内审核完成\"}");
        open("{\"status\":0,\"auth_status\":1}");
        assertTrue(sent().contains(STATUS));
        // With auth_status 1, the area for a verification not yet sent is the one shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_business_auth_status_unup).getVisibility());

        activity.findViewById(R.id.bt_business_auth_start).performClick();
        settle();
        assertEquals(2, pages());
        takePhoto(R.id.iv_business_auth_step1_photo, "business_license");
        // Choosing the legal person adds a third page, for the ID card.
        activity.findViewById(R.id.fl_business_auth_step1_legal).performClick();
        settle();
        assertEquals(3, pages());
        takePhoto(R.id.iv_business_auth_step2a_idcard, "legal_person_idcard");

        // Back on a later page goes back a step: the activity stays open and step 1's next area
        // shows again.
        activity.onBackPressed();
        settle();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_business_auth_step1_next).getVisibility());
        RxEvents.getInstance().post("legal_persion_auth", "");
        settle();
        activity.findViewById(R.id.bt_business_auth_step2a_submit).performClick();
        settle();
        String sent = sent();
        // Splitting on the path gives one more part than the number of matches, so this counts 2
        // uploads, one for each photo.
        assertEquals(2, sent.split("upload/picture.json").length - 1);
        // The body checks start at the appset_auth request, so the upload lines before it cannot
        // satisfy them.
        String auth = sent.substring(sent.indexOf("uc/identity/auth/appset_auth.json"));
        // Both photo fields carry "p.jpg", because the one picture answer serves every upload.
        assertTrue(auth, auth.contains("\"type\":1") && auth.contains("\"business_license\":\"p.jpg\"") && auth.contains("\"legal_person_idcard\":\"p.jpg\""));
        // After the submit, only the status page is left, showing auth_status 2 and the auth_msg
        // as its hint.
        assertEquals(1, pages());
        assertEquals("审核中", text(R.id.tv_business_auth_status));
        assertEquals("三个工作日内审核完成", text(R.id.tv_business_auth_hint));
    }

    @Test
    public void aRejectedVerificationRestartsAtTheRefusedPhotosWithTheirReasons() throws Exception {
        // auth_status 4 shows the refusal with auth_reason, and refuse_reason gives a text for key
        // A and one for key D.
        open("{\"status\":0,\"auth_status\":4,\"auth_reason\":\"资料不清晰\",\"refuse_type\":3,\"refuse_reason\":{\"A\":\"营业执照模糊\",\"D\":\"身份证不清晰\"}}");
        assertEquals("未通过", text(R.id.tv_business_auth_status));
        assertTrue(text(R.id.tv_business_auth_warning).endsWith("资料不清晰"));
        assertEquals("去修改", text(R.id.bt_business_auth_modify));

        activity.findViewById(R.id.bt_business_auth_modify).performClick();
        settle();
        // Modify goes straight to the third page, where key D's reason shows under the ID card.
        assertEquals(3, pages());
        assertEquals("身份证不清晰", text(R.id.tv_business_auth_step2a_idcard_warning));
        activity.onBackPressed();
        settle();
        // One step back, key A's reason shows under the business license.
        assertEquals("营业执照模糊", text(R.id.tv_business_auth_step1_warning));
        activity.onBackPressed();
        settle();
        activity.onBackPressed();
        // The third back, from the first page, closes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSubmitWithoutItsPhotosGetsTheMessageAndSendsNothing() throws Exception {
        open("{\"status\":0,\"auth_status\":1}");
        // Each submit is checked before any upload: with no photos the non-legal submit asks for
        // the ID card, and with the contact's ID card given it asks for the authorization proof.
        RxEvents.getInstance().post("submit_auth_width_not_legal", "");
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(BusinessAuthActivity.REQUEST_CODE_UPLOAD, Activity.RESULT_OK, new Intent()
                .putExtra("UPLOADED_IMG_FILE", file("id.jpg").getAbsolutePath()).putExtra("UPLOADED_IMG_FIELD", "contact_person_idcard"));
        RxEvents.getInstance().post("submit_auth_width_not_legal", "");
        assertEquals("请上传授权证明", ShadowToast.getTextOfLatestToast());
        RxEvents.getInstance().post("submit_auth_width_legal", "");
        assertEquals("请上传身份证照片或对公账户许可", ShadowToast.getTextOfLatestToast());
        // None of the refused submits uploaded a picture.
        assertFalse(sent().contains("upload/picture.json"));
    }

    @Test
    public void anErrorStatusClosesThePage() throws Exception {
        open("{\"status\":1}");
        // A status of 1 in the status answer finishes the page at once.
        assertTrue(activity.isFinishing());
    }
}
