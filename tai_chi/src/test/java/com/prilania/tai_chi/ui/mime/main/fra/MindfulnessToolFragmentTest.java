/*
 * Walks the four mindfulness tools. Each card in the fragment starts its own countdown screen,
 * which is built from that intent and driven by advancing the main looper's clock. For each screen
 * the test checks the minute tip, the ring's time text and its sweep partway through, then the
 * ringing state at the end, and finally that the close button finishes the screen and stops the
 * ringtone.
 */
package com.prilania.tai_chi.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.prilania.tai_chi.ui.mime.countdown.AttentionCountdownActivity;
import com.prilania.tai_chi.ui.mime.countdown.DailyCountdownActivity;
import com.prilania.tai_chi.ui.mime.countdown.HeartCountdownActivity;
import com.prilania.tai_chi.ui.mime.countdown.MeditationCountdownActivity;
import com.prilania.tai_chi.widget.view.CircularCountdownView;
import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MindfulnessToolFragmentTest {
    @Test
    public void eachToolCountsDownItsMinutesRingsAndCloses() throws Exception {
        // an hour-long clip: Robolectric's player never reaches the end, where its looping would spin
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // Every MediaPlayer created during the test is collected, and the i-th one is expected to
        // be the i-th screen's ringtone player.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MindfulnessToolFragment f = FragmentHost.show(MindfulnessToolFragment.newInstance());
        // The three arrays are read by the same index: the card id, the screen it must open, and
        // that screen's length in minutes.
        int[] ids = {R.id.container1, R.id.container2, R.id.container3, R.id.container4};
        Class<?>[] screens = {MeditationCountdownActivity.class, AttentionCountdownActivity.class,
                DailyCountdownActivity.class, HeartCountdownActivity.class};
        int[] minutes = {3, 5, 10, 20};
        for (int i = 0; i < ids.length; i++) {
            f.requireView().findViewById(ids[i]).performClick();
            Intent intent = shadowOf(f.requireActivity()).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The started class comes back only as a name, so it is loaded and cast in order to
            // build the matching activity.
            @SuppressWarnings("unchecked")
            Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            try (ActivityController<Activity> c = Robolectric.buildActivity(screen, intent).setup()) {
                Activity a = c.get();
                TextView tip = a.findViewById(R.id.tv_ring_tip);
                CircularCountdownView ring = a.findViewById(R.id.circular_countdown);
                int n = minutes[i];
                assertEquals(String.format("%02d:00", n), ring.getTimeText());
                // ticks come each second after the first one, which setup ran
                ShadowLooper.idleMainLooper(59500, TimeUnit.MILLISECONDS);
                assertEquals((n - 1) + "分钟后响铃", tip.getText().toString());
                assertEquals(String.format("%02d:01", n - 1), ring.getTimeText());
                // Two more seconds run ticks 60 and 61. For n = 3 that leaves 119 s: 01:59, a
                // 1-minute tip, and a sweep of 360 × 119 / 180 = 238 degrees, checked within one
                // degree.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                assertEquals((n - 2) + "分钟后响铃", tip.getText().toString());
                assertEquals(String.format("%02d:59", n - 2), ring.getTimeText());
                assertEquals(360f * (n * 60 - 61) / (n * 60), ring.getSweepAngle(), 1f);

                // A further n minutes runs well past zero, so the ring must have stopped at 00:00
                // with no sweep left while the ringtone plays on loop.
                ShadowLooper.idleMainLooper(n, TimeUnit.MINUTES);
                assertEquals("已响铃", tip.getText().toString());
                assertEquals("00:00", ring.getTimeText());
                assertEquals(0f, ring.getSweepAngle(), 0f);
                MediaPlayer player = players.get(i);
                assertEquals(R.raw.ringtone, shadowOf(player).getSourceResId());
                assertTrue(player.isPlaying());
                assertTrue(player.isLooping());

                a.findViewById(R.id.iv_over).performClick();
                assertTrue(a.isFinishing());
                assertFalse(player.isPlaying());
            }
        }
    }
}
