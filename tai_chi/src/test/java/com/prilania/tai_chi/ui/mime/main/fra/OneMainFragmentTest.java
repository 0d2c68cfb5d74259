/*
 * Tests the home tab against a stub HTTP server used as the proxy, so the fragment's requests are
 * answered from files on disk. One test serves the sample data and checks that each list shows its
 * first five items while its More link passes the whole list on. The other serves empty arrays and
 * checks that both lists stay empty and More only toasts.
 */
package com.prilania.tai_chi.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prilania.tai_chi.TestViews;
import com.prilania.tai_chi.databinding.FraMain01Binding;
import com.prilania.tai_chi.ui.mime.article.ArticleListActivity;
import com.prilania.tai_chi.ui.mime.video.VideoListActivity;
import com.taijinbv.ctvlbg.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stub.resource.ResourceServer;

@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {
    /**
     * The two names are used as file names, with .json added, for the video and article answers
     * the stub server returns.
     */
    private static final String VIDEOS = "UUZOPHTJ1160298183432351744", ARTICLES = "TLWPHUTF1160298158614654976";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void homeShowsFirstFiveAndMoreOpensTheWholeList() throws Exception {
        try (ResourceServer s = new ResourceServer(new File("../stubs/sample-data")).useAsHttpProxy()) {
            OneMainFragment f = TestViews.host(OneMainFragment.newInstance());
            FraMain01Binding b = (FraMain01Binding) f.binding;
            // Loading is asynchronous, so idleUntil keeps running the looper until both adapters
            // hold five items.
            assertTrue(TestViews.idleUntil(() -> b.recyclerVideo.getAdapter().getItemCount() == 5
                    && b.recyclerArticle.getAdapter().getItemCount() == 5));
            // Item counts and laid-out rows arrive separately, so the first row is waited for
            // before its title is read.
            assertTrue(TestViews.idleUntil(() -> b.recyclerVideo.getChildCount() > 0));
            assertEquals("起势与收势", ((TextView) b.recyclerVideo.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
            b.tvMore1.performClick();
            Intent videos = shadowOf(f.requireActivity()).getNextStartedActivity();
            assertEquals(VideoListActivity.class.getName(), videos.getComponent().getClassName());
            // The sample data has seven videos and six articles, more than the five shown on the
            // home screen, so these extras show the whole list is passed on.
            assertEquals(7, ((List<?>) videos.getSerializableExtra("ALL_VIDEOS")).size());
            b.tvMore2.performClick();
            Intent articles = shadowOf(f.requireActivity()).getNextStartedActivity();
            assertEquals(ArticleListActivity.class.getName(), articles.getComponent().getClassName());
            assertEquals(6, ((List<?>) articles.getSerializableExtra("ALL_ARTICLES")).size());
        }
    }

    @Test
    public void emptyAnswerLeavesListsEmptyAndMoreToasts() throws Exception {
        // TemporaryFolder gives each test a fresh directory, so the stub serves only these two
        // empty arrays.
        Files.writeString(tmp.newFile(VIDEOS + ".json").toPath(), "[]");
        Files.writeString(tmp.newFile(ARTICLES + ".json").toPath(), "[]");
        try (ResourceServer s = new ResourceServer(tmp.getRoot()).useAsHttpProxy()) {
            OneMainFragment f = TestViews.host(OneMainFragment.newInstance());
            FraMain01Binding b = (FraMain01Binding) f.binding;
            // With nothing to count, the test waits for a log line under each tag, which shows
            // both answers were handled, before checking the empty lists.
            assertTrue(TestViews.idleUntil(() -> !ShadowLog.getLogsForTag("VideoData").isEmpty()
                    && !ShadowLog.getLogsForTag("ArticleData").isEmpty()));
            assertEquals(0, b.recyclerVideo.getAdapter().getItemCount());
            assertEquals(0, b.recyclerArticle.getAdapter().getItemCount());
            b.tvMore1.performClick();
            assertEquals("暂无视频数据", ShadowToast.getTextOfLatestToast());
            b.tvMore2.performClick();
            assertEquals("暂无文章数据", ShadowToast.getTextOfLatestToast());
            // Null here means neither More click started an activity.
            assertNull(shadowOf(f.requireActivity()).getNextStartedActivity());
        }
    }
}
