/*
 * Checks the third tab's two pages. Each tab has a custom TextView label whose colour follows
 * selection. Selecting the second tab moves the ViewPager and leaves both page fragments in the
 * child fragment manager.
 */
package com.prilania.tai_chi.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {
    @Test
    public void twoTabsShowTheirPagesAndColourTheSelectedOne() {
        ThreeMainFragment f = FragmentHost.show(ThreeMainFragment.newInstance());
        TabLayout tabs = f.binding.tabLayout;
        assertEquals(2, tabs.getTabCount());
        TextView goal = (TextView) tabs.getTabAt(0).getCustomView();
        TextView tool = (TextView) tabs.getTabAt(1).getCustomView();
        assertEquals("每日目标", goal.getText().toString());
        assertEquals("静心工具", tool.getText().toString());
        // The two colour resources are resolved once and compared with each label's current
        // colour, before and after selection.
        int on = f.getResources().getColor(R.color.tab_color, null);
        int off = f.getResources().getColor(R.color.tab_uncolor, null);
        assertEquals(on, goal.getCurrentTextColor());
        assertEquals(off, tool.getCurrentTextColor());

        tabs.getTabAt(1).select();
        // The view is laid out again so the pager settles on the new page and creates the second
        // fragment before the fragments are counted.
        FragmentHost.layout(f.requireView());
        assertEquals(1, f.binding.viewpager.getCurrentItem());
        assertEquals(off, goal.getCurrentTextColor());
        assertEquals(on, tool.getCurrentTextColor());
        assertEquals(2, f.getChildFragmentManager().getFragments().size());
        assertTrue(f.getChildFragmentManager().getFragments().get(0) instanceof DailyGoalFragment);
        assertTrue(f.getChildFragmentManager().getFragments().get(1) instanceof MindfulnessToolFragment);
    }
}
