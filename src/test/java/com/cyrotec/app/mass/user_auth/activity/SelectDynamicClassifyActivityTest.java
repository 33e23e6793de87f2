/*
 * Checks the category picker. It lists the categories from the tag config, and a tapped category
 * opens the publish page for a result with its tag_type and the source it was given. When the
 * publish page returns RESULT_OK, the picker finishes and hands the dynamic_id to its own caller.
 * The tag config reply is shared with UserPublishDynamicActivityTest through its TAGS constant,
 * which yields one category here.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectDynamicClassifyActivityTest extends PluginTest {
    @Test
    public void theChosenCategoryIsPublishedAndItsPostReturned() throws Exception {
        answer("tags/config.json", UserPublishDynamicActivityTest.TAGS);
        Intent intent = SelectDynamicClassifyActivity.getIntent2Me("main_page");
        SelectDynamicClassifyActivity activity = Robolectric.buildActivity(SelectDynamicClassifyActivity.class, intent).setup().get();
        assertEquals("发布动态", activity.getTitleBar().getTitleView().getText().toString());
        RecyclerView grid = activity.findViewById(R.id.rv_dynamic_classify);
        // The RecyclerView creates item views only during layout. Measuring and laying it out in a
        // 480 by 800 box gives findViewByPosition a view for position 0.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        assertEquals(1, grid.getAdapter().getItemCount());
        TextView name = grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_classify_name);
        assertEquals("行情", name.getText().toString());

        grid.getLayoutManager().findViewByPosition(0).performClick();
        ShadowActivity.IntentForResult publish = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserPublishDynamicActivity.class.getName(), publish.intent.getComponent().getClassName());
        // Both the category's tag_type "hq" and the "main_page" source given to getIntent2Me are
        // forwarded.
        assertEquals("hq", publish.intent.getStringExtra("tag_type"));
        assertEquals("main_page", publish.intent.getStringExtra("source"));

        // The returned dynamic_id 555 is a long and must come back as the same long extra.
        shadowOf(activity).receiveResult(publish.intent, Activity.RESULT_OK, new Intent().putExtra("dynamic_id", 555L));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(555L, shadowOf(activity).getResultIntent().getLongExtra("dynamic_id", 0));
    }
}
