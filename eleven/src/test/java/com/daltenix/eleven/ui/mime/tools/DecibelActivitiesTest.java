package com.daltenix.eleven.ui.mime.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Looper;
import android.widget.TextView;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecibelActivitiesTest.Microphone.class)
public class DecibelActivitiesTest {
    /** The microphone: the peak amplitude the recorder reports. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        public static int amplitude;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }
    }

    @Test
    public void amplitudeReadsDecibelsWithMaxMinMiddle() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        check(Decibel2Activity.class);
        check(Decibel3Activity.class);
    }

    private void check(Class<? extends Activity> screen) {
        Microphone.amplitude = 1000;
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
            assertStats(c.get(), "60", "60", "60");
            Microphone.amplitude = 100;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertStats(c.get(), "40", "50", "60");
        }
    }

    private static void assertStats(Activity a, String min, String middle, String max) {
        assertEquals(min, ((TextView) a.findViewById(R.id.tv_decibe_min)).getText().toString());
        assertEquals(middle, ((TextView) a.findViewById(R.id.tv_decibe_middle)).getText().toString());
        assertEquals(max, ((TextView) a.findViewById(R.id.tv_decibe_max)).getText().toString());
    }
}
