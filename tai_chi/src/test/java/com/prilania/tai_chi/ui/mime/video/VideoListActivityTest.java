/*
 * Checks the video list and player screens. The list is built from a JSON array passed as the
 * ALL_VIDEOS extra, and tapping a row starts VideoPlayActivity with that video. The player screen
 * shows the name, hands the URL to its BaseVideoView and plays. An empty list or a video without a
 * URL closes its screen straight away.
 */
package com.prilania.tai_chi.ui.mime.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.tai_chi.entitys.VideoEntity;
import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;

import xyz.doikki.videoplayer.player.BaseVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    private static final String JSON = "[{\"name\":\"起势.mp4\",\"url\":\"http://127.0.0.1:9/a.mp4\"},"
            + "{\"name\":\"云手.mp4\",\"url\":\"http://127.0.0.1:9/b.mp4\"}]";

    /**
     * Gson needs the TypeToken to keep the element type, so the list comes out as VideoEntity
     * items that can go into the intent as a serializable extra.
     */
    private static Intent listIntent(String json) {
        ArrayList<VideoEntity> videos = new Gson().fromJson(json, new TypeToken<ArrayList<VideoEntity>>() {}.getType());
        return new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("ALL_VIDEOS", videos);
    }

    @Test
    public void tapOpensPlayerWithThatVideo() throws Exception {
        Intent play;
        try (ActivityController<VideoListActivity> c = Robolectric.buildActivity(VideoListActivity.class, listIntent(JSON)).setup()) {
            RecyclerView rv = c.get().findViewById(R.id.recycler_video);
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 1600);
            assertEquals(2, rv.getChildCount());
            rv.getChildAt(1).performClick();
            play = shadowOf(c.get()).getNextStartedActivity();
        }
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // Robolectric's player needs media info registered for a source before it can prepare it,
        // so this URL is given a one-second clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:9/b.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        try (ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class, play).setup()) {
            VideoPlayActivity a = c.get();
            // The file extension is dropped from the name shown.
            assertEquals("云手", a.binding.videoName.getText().toString());
            // The URL is held in a private field of BaseVideoView, so it is read by reflection.
            Field url = BaseVideoView.class.getDeclaredField("mUrl");
            url.setAccessible(true);
            assertEquals("http://127.0.0.1:9/b.mp4", url.get(a.binding.player));
            ShadowLooper.idleMainLooper();
            assertEquals(BaseVideoView.STATE_PLAYING, a.binding.player.getCurrentPlayState());
            // Pausing and resuming runs the screen's lifecycle hooks while the player is live,
            // before back finishes it.
            c.pause().resume();
            a.binding.ivBack.performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void emptyListOrMissingUrlCloses() {
        try (ActivityController<VideoListActivity> c = Robolectric.buildActivity(VideoListActivity.class, listIntent("[]")).setup()) {
            assertTrue(c.get().isFinishing());
        }
        Intent play = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("CURRENT_VIDEO", new Gson().fromJson("{\"name\":\"a.mp4\"}", VideoEntity.class));
        try (ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class, play).setup()) {
            assertTrue(c.get().isFinishing());
            assertEquals("视频地址无效", ShadowToast.getTextOfLatestToast());
        }
    }
}
