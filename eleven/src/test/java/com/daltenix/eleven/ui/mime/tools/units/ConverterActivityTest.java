/*
 * Robolectric test for the keypad of ConverterActivity. Keys are clicked by id and the source and
 * target texts are read. The test checks three things. A decimal point is refused when nothing is
 * entered or when one is already present. Backspace on an empty entry leaves "0". Picking another
 * target unit converts the current value.
 */
package com.daltenix.eleven.ui.mime.tools.units;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConverterActivityTest {

    @Test
    public void keypadRefusesLeadingOrSecondPointAndEmptyBackspace() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConverterActivity.class)
                .putExtra("POS", 2).putExtra("NAME", "长度换算");
        ConverterActivity a = Robolectric.buildActivity(ConverterActivity.class, i).setup().get();
        assertEquals("长度换算", a.binding.toolbar1.tvTitle.getText().toString());
        // A point with no digits is refused and backspace on nothing does nothing, so the entry
        // stays "0".
        press(a, R.id.txt_point, R.id.txt_fork);
        assertEquals("0", a.binding.txtOrigin.getText().toString());
        // The second point is ignored, so the digits 1, 2 and 5 give 1.25.
        press(a, R.id.txt_1, R.id.txt_point, R.id.txt_2, R.id.txt_point, R.id.txt_5);
        assertEquals("1.25", a.binding.txtOrigin.getText().toString());
        // Both sides start on the same unit, so the target repeats the source.
        assertEquals("1.25", a.binding.txtTarget.getText().toString());
        a.binding.sp2.getListView().performItemClick(null, 0, 0);
        // The first entry of the second unit list converts 1.25 to 0.00125, a factor of 1 / 1000.
        assertEquals("0.00125", a.binding.txtTarget.getText().toString());
        // Four presses remove the four characters of "1.25". The fifth press, on an empty entry,
        // leaves "0".
        press(a, R.id.txt_fork, R.id.txt_fork, R.id.txt_fork, R.id.txt_fork, R.id.txt_fork);
        assertEquals("0", a.binding.txtOrigin.getText().toString());
        assertEquals("0", a.binding.txtTarget.getText().toString());
    }

    private static void press(ConverterActivity a, int... ids) {
        for (int id : ids) a.findViewById(id).performClick();
    }
}
