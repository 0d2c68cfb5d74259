/*
 * Covers three paths through the article screens: a list row shows an article and passes it to the
 * detail page when tapped, the detail page lays out content blocks in their given order or shows a
 * placeholder when there are none, and a missing article closes the detail page with a toast.
 * Articles are built in memory, and every activity controller is closed by try-with-resources.
 */
package com.prilania.tai_chi.ui.mime.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.tai_chi.entitys.ArticleContent;
import com.prilania.tai_chi.entitys.ArticleEntity;
import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {
    private static ArticleEntity article(String title, String... typeAndCt) {
        ArrayList<ArticleContent> content = new ArrayList<>();
        for (int i = 0; i < typeAndCt.length; i += 2) {
            ArticleContent c = new ArticleContent();
            c.setType(typeAndCt[i]);
            c.setCt(typeAndCt[i + 1]);
            content.add(c);
        }
        ArticleEntity a = new ArticleEntity();
        a.setTitle(title);
        a.setContent(content);
        return a;
    }

    private static ActivityController<ArticleDetailActivity> detail(ArticleEntity a) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class);
        // Passing null leaves out the extra, which is the missing-article case.
        if (a != null) i.putExtra("CURRENT_ARTICLE", a);
        return Robolectric.buildActivity(ArticleDetailActivity.class, i).setup();
    }

    private static String text(LinearLayout l, int i) {
        return ((TextView) l.getChildAt(i)).getText().toString();
    }

    @Test
    public void listShowsArticleAndTapOpensDetail() {
        ArrayList<ArticleEntity> all = new ArrayList<>();
        all.add(article("太极拳要领", "1", "file:///none/a.png", "0", "虚领顶劲", "0", "含胸拔背"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class).putExtra("ALL_ARTICLES", all);
        try (ActivityController<ArticleListActivity> c = Robolectric.buildActivity(ArticleListActivity.class, i).setup()) {
            RecyclerView rv = c.get().findViewById(R.id.recycler_article);
            // Measuring and laying out by hand, at 480x1600, makes the RecyclerView create its
            // rows so that getChildAt(0) exists.
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 1600);
            assertEquals("太极拳要领", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
            // The article starts with an image block, so the preview is expected to be the first
            // text block, not the first block.
            assertEquals("虚领顶劲", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
            // Only the suffix is checked, since the count before it is not fixed by this test.
            assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.tv_read)).getText().toString().endsWith("人阅读"));
            rv.getChildAt(0).performClick();
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
            // The tapped article travels to the detail page as a Serializable extra under
            // CURRENT_ARTICLE.
            assertEquals("太极拳要领", ((ArticleEntity) next.getSerializableExtra("CURRENT_ARTICLE")).getTitle());
        }
    }

    @Test
    public void detailShowsBlocksInOrderOrEmptyText() {
        try (ActivityController<ArticleDetailActivity> c = detail(
                article("太极拳要领", "0", "虚领顶劲", "1", "file:///none/a.png", "0", "含胸拔背"))) {
            ArticleDetailActivity a = c.get();
            assertEquals("太极拳要领", a.getTopicTitle().getText().toString());
            LinearLayout l = a.binding.llContentContainer;
            // Three blocks give three children in content order, with type "1" shown as an
            // ImageView between the two texts.
            assertEquals(3, l.getChildCount());
            assertEquals("虚领顶劲", text(l, 0));
            assertTrue(l.getChildAt(1) instanceof ImageView);
            assertEquals("含胸拔背", text(l, 2));
        }
        // An article with no pairs has an empty content list, which is expected to give a single
        // placeholder TextView.
        try (ActivityController<ArticleDetailActivity> c = detail(article("空"))) {
            LinearLayout l = c.get().binding.llContentContainer;
            assertEquals(1, l.getChildCount());
            assertEquals("暂无文章内容", text(l, 0));
        }
    }

    @Test
    public void missingArticleClosesWithToast() {
        try (ActivityController<ArticleDetailActivity> c = detail(null)) {
            // Without the extra, the activity is already finishing once setup returns, and the
            // latest toast holds the failure text.
            assertTrue(c.get().isFinishing());
            assertEquals("文章数据加载失败", ShadowToast.getTextOfLatestToast());
        }
    }
}
