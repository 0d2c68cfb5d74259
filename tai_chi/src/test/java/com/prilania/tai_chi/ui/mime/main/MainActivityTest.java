package com.prilania.tai_chi.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.prilania.tai_chi.TestViews;
import com.prilania.tai_chi.ui.mime.main.fra.MyMainFragment;
import com.prilania.tai_chi.ui.mime.main.fra.OneMainFragment;
import com.prilania.tai_chi.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.tai_chi.ui.mime.main.fra.TwoMainFragment;
import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void tabsAndPagesMoveTogether() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            ViewPager2 pager = a.findViewById(R.id.main_page);
            Class<?>[] pages = {OneMainFragment.class, TwoMainFragment.class, ThreeMainFragment.class, MyMainFragment.class};
            int[] tabs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
            assertEquals(4, pager.getAdapter().getItemCount());
            for (int i = tabs.length - 1; i >= 0; i--) {
                a.findViewById(tabs[i]).performClick();
                assertEquals(i, pager.getCurrentItem());
                String tag = "f" + i;
                assertTrue(TestViews.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null));
                assertEquals(pages[i], a.getSupportFragmentManager().findFragmentByTag(tag).getClass());
            }
            pager.setCurrentItem(2);
            assertTrue(((RadioButton) a.findViewById(R.id.rb_three)).isChecked());
        }
    }
}
