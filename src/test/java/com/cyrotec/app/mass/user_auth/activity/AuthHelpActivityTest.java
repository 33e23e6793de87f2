/*
 * Checks AuthHelpActivity as built from getIntnet2me(type, index): type 2 lists the
 * authorizedPersonImages drawables and closes on its close button, and type 5 makes setup throw.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthHelpActivityTest extends PluginTest {
    @Test
    public void showsTheTypesSampleImagesAtIndexAndCloses() {
        AuthHelpActivity activity = Robolectric.buildActivity(AuthHelpActivity.class, AuthHelpActivity.getIntnet2me(2, 1)).setup().get();
        ListView list = activity.findViewById(R.id.lv_auth_helper_list);
        assertEquals(AuthHelpActivity.authorizedPersonImages.length, list.getAdapter().getCount());
        // The adapter's items are drawable ids, and position 1 holds the authorized-person ID card
        // sample.
        assertEquals(R.drawable.business_auth_sample_id_card_authorized_person, list.getAdapter().getItem(1));

        activity.findViewById(R.id.tv_auth_helper_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownTypeStopsThePage() {
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(AuthHelpActivity.class, AuthHelpActivity.getIntnet2me(5, 0)).setup());
        assertEquals("auth type is not case", e.getMessage());
    }
}
