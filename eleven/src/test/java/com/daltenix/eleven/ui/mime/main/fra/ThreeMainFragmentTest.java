/*
 * Checks the eight entries of the tools page, tab index 1. Each of the four tv_ ids starts its own
 * tool screen with no extras, and each of the four cv_ cards starts Converter2Activity with a POS
 * number and a NAME title.
 */
package com.daltenix.eleven.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daltenix.eleven.ui.mime.main.MainActivity;
import com.daltenix.eleven.ui.mime.main.MainActivityTest;
import com.daltenix.eleven.ui.mime.tools.ArRulerActivity;
import com.daltenix.eleven.ui.mime.tools.ProofreadActivity;
import com.daltenix.eleven.ui.mime.tools.ProtractorActivity;
import com.daltenix.eleven.ui.mime.tools.RulerActivity;
import com.daltenix.eleven.ui.mime.tools.units.Converter2Activity;
import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {
    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity a = MainActivityTest.start();
        ThreeMainFragment tools = (ThreeMainFragment) MainActivityTest.page(a, 1);
        int[] ids = {R.id.tv_03, R.id.tv_04, R.id.tv_05, R.id.tv_06, R.id.cv_01, R.id.cv_02, R.id.cv_03, R.id.cv_04};
        Class<?>[] screens = {ArRulerActivity.class, ProtractorActivity.class, RulerActivity.class, ProofreadActivity.class};
        // pos and names line up with the cv_ ids and are read at i - 4; e.g. i = 5, cv_02, expects
        // POS 6 and names[1].
        int[] pos = {2, 6, 7, 1};
        String[] names = {"长度换算", "面积换算", "体积换算", "重量换算"};
        for (int i = 0; i < ids.length; i++) {
            tools.getView().findViewById(ids[i]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals((i < 4 ? screens[i] : Converter2Activity.class).getName(), next.getComponent().getClassName());
            // The default of -1 comes back only when POS is missing, so the tool entries must send
            // none.
            assertEquals(i < 4 ? -1 : pos[i - 4], next.getIntExtra("POS", -1));
            assertEquals(i < 4 ? null : names[i - 4], next.getStringExtra("NAME"));
        }
    }
}
