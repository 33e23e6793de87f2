/*
 * Checks where the two behavior choices lead and how a result is passed back. With ymt.phone set,
 * the buy choice starts the user-info page for a result and stays open until RESULT_OK comes back,
 * then finishes with RESULT_OK itself. Without a phone, the supply choice opens the main page by
 * its deep link and finishes at once.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectBehaviorActivityTest extends PluginTest {
    private SelectBehaviorActivity open() {
        // No looper idle follows setup, since neither case waits on a reply.
        return Robolectric.buildActivity(SelectBehaviorActivity.class, SelectBehaviorActivity.getIntent2me()).setup().get();
    }

    @Test
    public void aUserWithAPhoneGoesOnToTheUserInfoPageAndItsOkIsPassedUp() {
        System.setProperty("ymt.phone", "13800000000");
        SelectBehaviorActivity activity = open();
        activity.findViewById(R.id.fl_select_behavior_buy).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WriteUserInfoActivity.class.getName(), next.intent.getComponent().getClassName());
        // Reading with a default of true makes a missing isFinish extra fail this check, so it
        // must be present and false.
        assertFalse(next.intent.getBooleanExtra("isFinish", true));
        assertFalse(activity.isFinishing());

        // Feeding RESULT_OK back through the shadow delivers it to the activity, which passes the
        // same code up and finishes.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aUserWithoutAPhoneGoesToTheMainPage() {
        SelectBehaviorActivity activity = open();
        activity.findViewById(R.id.fl_select_behavior_supply).performClick();
        assertEquals("ymtpage://com.cyrotec.app.mass/main", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }
}
