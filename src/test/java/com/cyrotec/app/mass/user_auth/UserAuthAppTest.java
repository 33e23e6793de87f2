package com.cyrotec.app.mass.user_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyrotec.app.dynamicload.entity.PluginPackage;
import com.cyrotec.app.rxbus.RxEvents;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class UserAuthAppTest {
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    @Before
    public void startPlugin() {
        System.setProperty("ymt.api.dir", answers.getRoot().getPath());
        System.setProperty("ymt.uid", "42");
        new PluginActionRouter().initApplication(new PluginPackage(UserAuthApp.PACKAGE_NAME, RuntimeEnvironment.getApplication()));
    }

    private Boolean deleteVideo(String type, String answer) throws Exception {
        if (answer != null) {
            File file = new File(answers.getRoot(), "uc/ucenter/userinfo/del_introduce_video.json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), answer.getBytes(StandardCharsets.UTF_8));
        }
        TestSubscriber<Boolean> results = new TestSubscriber<>();
        RxEvents.getInstance().asObservable(Boolean.class, new String[]{"action_delete_publish_video_result"}).subscribe(results);
        Intent intent = new Intent().putExtra("type", type).putExtra("originalFileUrl", "video-1.mp4");
        RxEvents.getInstance().post("action_deletePublishVideo", intent);
        // Each earlier test's app may still be bound to the bus too: the first answer is this one's.
        results.awaitValueCount(1, 5, TimeUnit.SECONDS);
        return results.getOnNextEvents().isEmpty() ? null : results.getOnNextEvents().get(0);
    }

    @Test
    public void deletingTheUsersIntroduceVideoSendsTheRequestAndPostsTheResult() throws Exception {
        assertEquals(true, deleteVideo("user", "{\"status\":0}"));
        String sent = ShadowLog.getLogsForTag("StubServer").get(0).msg;
        assertTrue(sent, sent.contains("uc/ucenter/userinfo/del_introduce_video.json"));
        assertTrue(sent, sent.contains("\"related_id\":\"42\"") && sent.contains("\"v_url\":\"video-1.mp4\"") && sent.contains("\"data_type\":\"5\""));
    }

    @Test
    public void aRefusedOrFailedDeletePostsFalse() throws Exception {
        assertEquals(false, deleteVideo("user", "{\"status\":1}"));
        new File(answers.getRoot(), "uc/ucenter/userinfo/del_introduce_video.json").delete();
        assertEquals(false, deleteVideo("user", null));
    }

    @Test
    public void otherTypesAreIgnored() throws Exception {
        assertNull(deleteVideo("supply", "{\"status\":0}"));
    }
}
