/*
 * Robolectric test for ModelActivity, which runs timed rounds of lock and rest. A LockActivity is
 * set up and then stopped first. Later it is restarted so it reloads the counts the task added.
 * The test checks that an empty task name is refused. With the permission granted, it checks that
 * a lock with spoken text starts, then follows two rounds on the fake clock. Lock is 1 minute,
 * rest is 2 minutes, and there are 2 rounds.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import static com.daltenix.eleven.ui.mime.tools.net.TestViews.lockView;
import static com.daltenix.eleven.ui.mime.tools.net.TestViews.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ModelActivityTest {
    @Test
    public void emptyNameRefusedCompleteTaskLocksRestsAndRepeats() {
        // LockActivity stays stopped while the task runs. It is restarted at the end to show the
        // counts.
        try (ActivityController<LockActivity> lock = Robolectric.buildActivity(LockActivity.class).setup().pause().stop();
             ActivityController<ModelActivity> c = Robolectric.buildActivity(ModelActivity.class).setup()) {
            ModelActivity a = c.get();
            a.binding.editLockTime.setText("1");
            a.binding.editXiuxiTime.setText("2");
            a.binding.editCount.setText("2");
            a.binding.editLanguage.setText("开始休息");
            a.findViewById(R.id.btn_start).performClick();
            assertEquals("请输入任务名称", TestViews.toast());

            // The permission is granted only after the empty-name click, so that click is refused
            // because of the name.
            ShadowSettings.setCanDrawOverlays(true);
            a.binding.editName.setText("阅读");
            a.findViewById(R.id.btn_start).performClick();
            ShadowLooper.idleMainLooper();
            assertNotNull(lockView());
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // Speech starts only after the engine reports SUCCESS to its init listener.
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            assertEquals("开始休息", shadowOf(tts).getLastSpokenText());

            // Timeline: after 61 s the first lock ends and rest begins. Two minutes later the
            // second lock is shown. After 61 s more it ends.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            assertNull(lockView());
            ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
            assertNotNull(lockView());
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            lock.restart().resume();
            // Two one-minute locks give a count of 2 and a total of 2 minutes.
            assertEquals("2", text(lock.get().binding.getRoot(), R.id.tv_lock_count));
            assertEquals("2分钟", text(lock.get().binding.getRoot(), R.id.tv_time_count));
        }
    }
}
