/*
 * Checks how the formula detail screen renders its steps. The detail helper parses a JSON formula
 * with Gson, puts it in the intent as the SELECTED_FORMULA extra and builds the screen. With
 * steps, each step becomes one TextView in order; with no steps key, a single placeholder line is
 * shown.
 */
package com.prilania.tai_chi.ui.mime.pithyformula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prilania.tai_chi.entitys.TaijiPithyFormula;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PithyFormulaDetailActivityTest {
    /**
     * The returned controller is already set up, and callers close it with try-with-resources.
     */
    private static ActivityController<PithyFormulaDetailActivity> detail(String json) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PithyFormulaDetailActivity.class)
                .putExtra("SELECTED_FORMULA", new Gson().fromJson(json, TaijiPithyFormula.class));
        return Robolectric.buildActivity(PithyFormulaDetailActivity.class, i).setup();
    }

    @Test
    public void showsStepsOrNoStepsText() {
        try (ActivityController<PithyFormulaDetailActivity> c = detail("{\"name\":\"起势\",\"steps\":[\"两脚开立\",\"两臂前举\"]}")) {
            PithyFormulaDetailActivity a = c.get();
            assertEquals("起势", a.getTopicTitle().getText().toString());
            LinearLayout l = a.binding.llStepsContainer;
            assertEquals(2, l.getChildCount());
            assertEquals("两脚开立", ((TextView) l.getChildAt(0)).getText().toString());
            assertEquals("两臂前举", ((TextView) l.getChildAt(1)).getText().toString());
            // Only the second step's typeface is checked, and it must differ from the default.
            assertNotEquals(Typeface.DEFAULT, ((TextView) l.getChildAt(1)).getTypeface());
        }
        // This JSON has no steps key at all, which is the case that falls back to the placeholder
        // line.
        try (ActivityController<PithyFormulaDetailActivity> c = detail("{\"name\":\"收势\"}")) {
            LinearLayout l = c.get().binding.llStepsContainer;
            assertEquals(1, l.getChildCount());
            assertEquals("暂无步骤信息", ((TextView) l.getChildAt(0)).getText().toString());
        }
    }
}
