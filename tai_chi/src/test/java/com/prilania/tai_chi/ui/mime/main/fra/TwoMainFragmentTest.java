/*
 * Drives the pithy-formula tab from MainActivity. Its radio button moves the main ViewPager2 to
 * page 1, the change button replaces the six shown formulas, and tapping a row opens the detail
 * screen with that formula. The last step checks the reverse link: moving the pager to page 3
 * checks the matching radio button.
 */
package com.prilania.tai_chi.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prilania.tai_chi.TestViews;
import com.prilania.tai_chi.entitys.TaijiPithyFormula;
import com.prilania.tai_chi.ui.mime.main.MainActivity;
import com.prilania.tai_chi.ui.mime.pithyformula.PithyFormulaDetailActivity;
import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {
    @Test
    public void formulaTabShowsSixChangesThemAndOpensOne() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.rb_two).performClick();
        assertEquals(1, ((ViewPager2) a.findViewById(R.id.main_page)).getCurrentItem());
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so "f1" is
        // page 1's fragment once it has been created.
        assertTrue(TestViews.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("f1") != null));
        TwoMainFragment f = (TwoMainFragment) a.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView rv = f.binding.recyclerPithyFormula;
        assertTrue(TestViews.idleUntil(() -> rv.getChildCount() == 6));
        List<String> first = names(rv);
        f.binding.linearLayoutChange.performClick();
        // The wait ends only when the names differ from the first set and there are still six, so
        // a change that kept the same order would time out.
        assertTrue(TestViews.idleUntil(() -> !names(rv).equals(first) && names(rv).size() == 6));
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(PithyFormulaDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(names(rv).get(0), ((TaijiPithyFormula) open.getSerializableExtra("SELECTED_FORMULA")).getName());
        ((ViewPager2) a.findViewById(R.id.main_page)).setCurrentItem(3);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_my)).isChecked());
    }

    /**
     * Reads the name shown by each laid-out row, in screen order.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_formula_name)).getText().toString());
        }
        return out;
    }
}
