/*
 * Robolectric tests for Converter2Activity. This screen lists a typed value in every unit of one
 * category, chosen by the POS extra. Each test types into the field and reads back every row
 * through the adapter. It then compares the rows with known conversions, or checks that an empty
 * field gives zeros.
 */
package com.daltenix.eleven.ui.mime.tools.units;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Converter2ActivityTest {

    /**
     * POS picks the unit category and NAME is the screen title.
     */
    private static Converter2Activity open(int pos) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Converter2Activity.class)
                .putExtra("POS", pos).putExtra("NAME", "换算");
        return Robolectric.buildActivity(Converter2Activity.class, i).setup().get();
    }

    /** Types text and reads every row of the list (unit name -> shown value), bound through the real adapter. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Map<String, Float> type(Converter2Activity a, String text) {
        a.binding.et.setText(text);
        ShadowLooper.idleMainLooper();
        RecyclerView.Adapter ad = a.binding.rv.getAdapter();
        Map<String, Float> rows = new LinkedHashMap<>();
        for (int i = 0; i < ad.getItemCount(); i++) {
            // Creates and binds one holder per position straight through the adapter, without
            // laying out the RecyclerView. All rows are read this way, not only those that would
            // fit on screen. View type 0 is used for every row.
            RecyclerView.ViewHolder h = ad.createViewHolder(a.binding.rv, 0);
            ad.bindViewHolder(h, i);
            rows.put(((TextView) h.itemView.findViewById(R.id.tv_unit)).getText().toString(),
                    Float.parseFloat(((TextView) h.itemView.findViewById(R.id.tv_value)).getText().toString()));
        }
        return rows;
    }

    /**
     * expected alternates unit name and value, so the row count must be half its length.
     */
    private static void assertRows(Map<String, Float> rows, Object... expected) {
        assertEquals(expected.length / 2, rows.size());
        for (int i = 0; i < expected.length; i += 2) {
            double e = ((Number) expected[i + 1]).doubleValue();
            // The tolerance is relative, 1e-5 of the expected value. An expected value of zero
            // would allow no error.
            assertEquals((String) expected[i], e, rows.get((String) expected[i]), Math.abs(e) * 1e-5);
        }
    }

    @Test
    public void hundredCelsiusReads212FahrenheitAnd373Kelvin() {
        Converter2Activity a = open(0);
        assertEquals("摄氏度(℃)", a.binding.tvUnit.getText().toString());
        Map<String, Float> rows = type(a, "100");
        // 100 × 9 / 5 + 32 = 212 and 100 + 273.15 = 373.15.
        assertEquals(212f, rows.get("华氏度(℉)"), 0);
        assertEquals(373.15f, rows.get("开尔文(K)"), 0);
    }

    @Test
    public void typedValueListsEveryUnitOfItsCategory() {
        // Length, 2 m: 2 / 0.0254 = 78.74016 in and 2 / 0.3048 = 6.561680 ft. There are 11 rows in
        // all.
        assertRows(type(open(2), "2"), "米(m)", 2, "千米(km)", 0.002, "分米(dm)", 20, "厘米(cm)", 200,
                "毫米(mm)", 2000, "微米(μm)", 2e6, "英里(mi)", 0.00124274, "码(yd)", 2.187227, "英尺(ft)", 6.561680,
                "英寸(in)", 78.74016, "海里(nmi)", 0.00107991);
        // Mass, 3 kg: one 斤 is 0.5 kg, so 6 斤 = 60 两. One carat is 0.2 g, so 15000 ct. There are 9
        // rows in all.
        assertRows(type(open(1), "3"), "千克(kg)", 3, "克(g)", 3000, "毫克(mg)", 3e6, "吨(t)", 0.003,
                "磅(lb)", 6.613868, "盎司(oz)", 105.8219, "克拉(ct)", 15000, "斤", 6, "两", 60);
    }

    @Test
    public void emptyFieldListsZeros() {
        Converter2Activity a = open(7);
        // A non-zero value is typed first, so clearing the field must replace the previous rows
        // rather than keep them.
        type(a, "5");
        Map<String, Float> rows = type(a, "");
        assertEquals(8, rows.size());
        for (float v : rows.values()) assertEquals(0f, v, 0);
    }
}
