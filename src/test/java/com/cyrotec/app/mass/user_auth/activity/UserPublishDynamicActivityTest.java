/*
 * Drives the dynamic-publishing screen under Robolectric against canned server replies. Each test
 * registers JSON with answer(), launches the activity through open() and types through type(). It
 * then clicks views and checks the request bodies recorded by sent(), the toasts, the success
 * broadcast and whether the activity is finishing. The cases are picking a suggested tag and
 * publishing with it, the text checks that run before sending, and a refused post. Text-driven
 * requests only show up after the 500 ms idle that type() performs.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UserPublishDynamicActivityTest extends PluginTest {
    /**
     * Tag config reply with two tags. Only the one with show_type 1 (id 1, type hq) ends up in the
     * tag panel, which is why the first test expects exactly one child there.
     */
    static final String TAGS = "{\"data\":[{\"group_id\":7,\"id\":1,\"name_short\":\"hq\",\"name_full\":\"行情\",\"show_type\":1,\"type\":\"hq\",\"desc\":\"说说行情\"},"
            + "{\"group_id\":7,\"id\":2,\"name_short\":\"old\",\"name_full\":\"旧话题\",\"show_type\":0}]}";

    private UserPublishDynamicActivity open(Intent intent) {
        System.setProperty("ymt.phone", "13800000000");
        // setup() runs the create-start-resume lifecycle. The idle after it drains the main looper
        // so that replies to startup requests, such as the tag config, are applied before the test
        // reads views.
        UserPublishDynamicActivity activity = Robolectric.buildActivity(UserPublishDynamicActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void type(UserPublishDynamicActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_dynamic_content)).setText(text);
        // Advances the looper clock by 500 ms so that tasks delayed after the text change run; the
        // first test relies on this for the get_tag request carrying the typed text.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aPickedTagGoesOutWithThePostAndItsSuccessIsAnnounced() throws Exception {
        answer("tags/config.json", TAGS);
        answer("uc/ucenter/dynamic/get_tag.json", "{\"status\":0,\"data\":{\"type\":\"\",\"type_name\":\"\",\"tag_list\":[\"苹果\",\"价格\"]}}");
        answer("uc/ucenter/dynamic/appapi_add.json", "{\"status\":0,\"id\":555,\"dialog_type\":1}");
        final List<Intent> broadcasts = new ArrayList<>();
        // Registered before launching so that the broadcast sent on a successful publish is
        // captured; the test expects exactly one, carrying the reply id 555 as a long dynamic_id
        // extra.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(UserPublishDynamicActivity.PUBLISH_SUCCESS_ACTION));

        UserPublishDynamicActivity activity = open(UserPublishDynamicActivity.getIntent2Me(9));
        type(activity, "今天苹果价格上涨了");
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/get_tag {\"str\":\"今天苹果价格上涨了\"}"));
        // Each word in the get_tag reply's tag_list is shown with a leading # and a trailing
        // space, so [苹果, 价格] becomes "#苹果 #价格 ".
        assertEquals("#苹果 #价格 ", ((TextView) activity.findViewById(R.id.tv_tag_suggest)).getText().toString());

        activity.findViewById(R.id.tv_tag_suggest).performClick();
        View panel = activity.findViewById(R.id.dt_tag);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ViewGroup tags = panel.findViewById(R.id.fl_dynamic_tag);
        assertEquals(1, tags.getChildCount());
        // Picking the only shown tag sets the tag label to #行情 and makes type "hq" go out in the
        // post, while the suggested words still travel in the tags array.
        tags.getChildAt(0).performClick();
        assertEquals("#行情", activity.tagTextView.getText().toString());

        activity.findViewById(R.id.tv_publish_dynamic).performClick();
        assertTrue(sent(), sent().contains("uc/ucenter/dynamic/appapi_add.json {\"customer_id\":42,\"content\":\"今天苹果价格上涨了\",\"type\":\"hq\","
                + "\"video_img\":[],\"tags\":[\"苹果\",\"价格\"],\"circle_id\":0,\"reset_lat\":0,\"reset_lng\":0,\"forward_type\":0,\"comment\":0}"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, broadcasts.size());
        assertEquals(555L, broadcasts.get(0).getLongExtra("dynamic_id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTextIsCheckedAndTheGivenCategoryIsPublished() throws Exception {
        answer("tags/config.json", TAGS);
        answer("uc/ucenter/dynamic/get_tag.json", "{\"status\":0,\"data\":{\"type\":\"\",\"type_name\":\"\"}}");
        answer("uc/ucenter/dynamic/appapi_add.json", "{\"status\":0,\"id\":556}");
        // Opening with a tag type plus "category" preselects that tag, so the label reads #行情 and
        // is visible without any click.
        UserPublishDynamicActivity activity = open(UserPublishDynamicActivity.getIntent2Me("hq", "category"));
        assertEquals("#行情", activity.tagTextView.getText().toString());
        assertEquals(View.VISIBLE, activity.tagTextView.getVisibility());
        View publish = activity.findViewById(R.id.tv_publish_dynamic);

        // The three clicks walk the checks in order. Empty text gives the fill-in toast, and "苹果"
        // at 2 characters is below the 5-character minimum; neither sends appapi_add. The
        // 7-character "红富士苹果上市" passes.
        publish.performClick();
        assertEquals("请填写要发布的动态或选择上传图片或视频", ShadowToast.getTextOfLatestToast());
        type(activity, "苹果");
        publish.performClick();
        assertEquals("动态文字字数不能少于5个字", ShadowToast.getTextOfLatestToast());
        assertFalse(sent().contains("appapi_add"));

        type(activity, "红富士苹果上市");
        publish.performClick();
        assertTrue(sent(), sent().contains("\"content\":\"红富士苹果上市\",\"type\":\"hq\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedPostClosesTheProgressDialogAndSaysSo() throws Exception {
        // Status 1 is a refusal: the progress dialog must be dismissed, the failure toast shown,
        // and the screen left open.
        answer("uc/ucenter/dynamic/appapi_add.json", "{\"status\":1}");
        UserPublishDynamicActivity activity = open(UserPublishDynamicActivity.getIntent2Me(9));
        type(activity, "红富士苹果上市");
        activity.findViewById(R.id.tv_publish_dynamic).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发布失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
