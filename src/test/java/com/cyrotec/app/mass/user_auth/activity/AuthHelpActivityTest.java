package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.cyrotec.app.dynamicload.entity.PluginPackage;
import com.cyrotec.app.mass.user_auth.PluginActionRouter;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthHelpActivityTest {
    @Before
    public void startPlugin() {
        new PluginActionRouter().initApplication(new PluginPackage(UserAuthApp.PACKAGE_NAME, RuntimeEnvironment.getApplication()));
    }

    @Test
    public void showsTheTypesSampleImagesAtIndexAndCloses() {
        AuthHelpActivity activity = Robolectric.buildActivity(AuthHelpActivity.class, AuthHelpActivity.getIntnet2me(2, 1)).setup().get();
        ListView list = activity.findViewById(R.id.lv_auth_helper_list);
        assertEquals(AuthHelpActivity.authorizedPersonImages.length, list.getAdapter().getCount());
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
