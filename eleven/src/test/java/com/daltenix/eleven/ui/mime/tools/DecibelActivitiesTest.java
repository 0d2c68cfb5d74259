/*
 * Checks Decibel2Activity and Decibel3Activity against the Microphone shadow, which replaces
 * MediaRecorder for every test here and is reused by MainActivityTest. Its settings and counters
 * are public static fields that carry over from step to step, so each helper sets amplitude and
 * zeroes a counter just before the step it measures. check drives readings into the min, middle
 * and max labels. restart pauses and stops with a throwing stop(), then restarts and counts polls.
 */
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
    /**
     * The microphone: the peak amplitude the recorder reports, how often it is read and how many
     * recorders were released; with stopFails, stop() throws as a device's does when no audio was
     * captured yet.
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * The peak value that every getMaxAmplitude call returns; tests set it before the reads
         * they check.
         */
        public static int amplitude;
        public static int reads;
        public static int releases;
        public static boolean stopFails;

        @Implementation
        protected int getMaxAmplitude() {
            // Counted on every call, whatever the recorder's state.
            reads++;
            return amplitude;
        }

        @Implementation
        protected void stop() {
            if (stopFails) throw new IllegalStateException("no audio captured");
            // Delegating keeps the base shadow's own state handling.
            super.stop();
        }

        @Implementation
        protected void release() {
            releases++;
            super.release();
        }
    }

    @Test
    public void amplitudeReadsDecibelsWithMaxMinMiddle() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Both screens use the same tv_decibe_* label ids, so one helper checks each of them.
        check(Decibel2Activity.class);
        check(Decibel3Activity.class);
    }

    @Test
    public void stopReleasesTheMicrophoneWhenStopFailsAndAQuickRestartPollsOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        restart(Decibel2Activity.class);
        restart(Decibel3Activity.class);
    }

    private void restart(Class<? extends Activity> screen) {
        Microphone.amplitude = 1000;
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup()) {
            // 300 ms lets the recorder start and poll before it is stopped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Microphone.stopFails = true;
            Microphone.releases = 0;
            c.pause().stop();
            // The failing stop() must not skip the release, so exactly one is expected.
            assertEquals(1, Microphone.releases);
            Microphone.stopFails = false;
            // restart then resume is the order Android follows for a stopped activity.
            c.restart().resume();
            Microphone.reads = 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
            // Counting starts only after resume, and 1250 ms must then yield exactly two reads.
            assertEquals(2, Microphone.reads);
        }
    }

    private void check(Class<? extends Activity> screen) {
        Microphone.amplitude = 1000;
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup()) {
            // Within 450 ms at least one read of 1000 lands, and 20·log10(1000) = 60 fills all
            // three labels.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
            assertStats(c.get(), "60", "60", "60");
            Microphone.amplitude = 100;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // After a read of 100, 20·log10(100) = 40 becomes the minimum, 60 stays the maximum,
            // and the middle shows 50, halfway between them.
            assertStats(c.get(), "40", "50", "60");
        }
    }

    private static void assertStats(Activity a, String min, String middle, String max) {
        assertEquals(min, ((TextView) a.findViewById(R.id.tv_decibe_min)).getText().toString());
        assertEquals(middle, ((TextView) a.findViewById(R.id.tv_decibe_middle)).getText().toString());
        assertEquals(max, ((TextView) a.findViewById(R.id.tv_decibe_max)).getText().toString());
    }
}
