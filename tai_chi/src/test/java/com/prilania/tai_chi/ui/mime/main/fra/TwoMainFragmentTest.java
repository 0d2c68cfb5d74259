package com.prilania.tai_chi.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.tai_chi.TestViews;
import com.prilania.tai_chi.entitys.TaijiPithyFormula;
import com.prilania.tai_chi.ui.mime.pithyformula.PithyFormulaDetailActivity;
import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {
    @Test
    public void formulaTabShowsSixChangesThemAndOpensOne() throws Exception {
        {
            TwoMainFragment f = TestViews.host(TwoMainFragment.newInstance());
            RecyclerView rv = f.binding.recyclerPithyFormula;
            assertTrue(TestViews.idleUntil(() -> rv.getChildCount() == 6));
            List<String> first = names(rv);
            f.binding.linearLayoutChange.performClick();
            assertTrue(TestViews.idleUntil(() -> !names(rv).equals(first)));
            assertEquals(6, names(rv).size());
            rv.getChildAt(0).performClick();
            Intent open = shadowOf(f.requireActivity()).getNextStartedActivity();
            assertEquals(PithyFormulaDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(names(rv).get(0), ((TaijiPithyFormula) open.getSerializableExtra("SELECTED_FORMULA")).getName());
            assertNotEquals(0, ((TaijiPithyFormula) open.getSerializableExtra("SELECTED_FORMULA")).getSteps().size());
        }
    }

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_formula_name)).getText().toString());
        }
        return out;
    }
}
