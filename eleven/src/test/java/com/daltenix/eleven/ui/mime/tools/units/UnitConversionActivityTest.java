/*
 * Checks that each of the six category tiles on the unit-conversion screen starts
 * Converter2Activity with that tile's position and title as extras.
 */
package com.daltenix.eleven.ui.mime.tools.units;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UnitConversionActivityTest {

    @Test
    public void eachTileOpensConverter2WithItsCategory() {
        UnitConversionActivity a = Robolectric.buildActivity(UnitConversionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        int[] ids = {R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04, R.id.iv_05, R.id.iv_06};
        // pos and names run parallel to ids, so iv_01 must send POS 2 and names[0], and iv_06 must
        // send POS 1 and names[5].
        int[] pos = {2, 6, 9, 12, 7, 1};
        String[] names = {"长度换算", "面积换算", "时间换算", "汇率换算", "体积换算", "重量换算"};
        for (int k = 0; k < ids.length; k++) {
            a.findViewById(ids[k]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass sees
            // only the start caused by its own click.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(Converter2Activity.class.getName(), next.getComponent().getClassName());
            assertEquals(pos[k], next.getIntExtra("POS", -1));
            assertEquals(names[k], next.getStringExtra("NAME"));
        }
    }
}
