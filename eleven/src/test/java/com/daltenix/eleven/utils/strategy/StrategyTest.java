/*
 * Checks the thirteen unit strategies against their string-array resources: every ordered pair of
 * units must round-trip, and two temperature cases pin absolute results.
 */
package com.daltenix.eleven.utils.strategy;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StrategyTest {

    /** Every strategy knows every unit of its array, and each pair converts there and back. */
    @Test
    public void everyPairOfEveryCategoryRoundTrips() {
        Context c = RuntimeEnvironment.getApplication();
        Strategy[] s = {new TemperatureStrategy(c), new WeightStrategy(c), new LengthStrategy(c), new PowerStrategy(c),
                new EnergyStrategy(c), new VelocityStrategy(c), new AreaStrategy(c), new VolumeStrategy(c),
                new BitrateStrategy(c), new TimeStratery(c), new ForceStrategy(c), new DensityStrategy(c),
                new CurrencyStrategy(c)};
        // arrays runs parallel to s, so s[k] is tested only with the unit names of arrays[k].
        int[] arrays = {R.array.temp, R.array.weight, R.array.length, R.array.power, R.array.energy, R.array.velocity,
                R.array.area, R.array.volume, R.array.bitrate, R.array.time, R.array.force, R.array.density,
                R.array.currency};
        for (int k = 0; k < s.length; k++) {
            for (String from : c.getResources().getStringArray(arrays[k])) {
                for (String to : c.getResources().getStringArray(arrays[k])) {
                    // The pairs include from equal to to, and 1e-9 bounds the drift left after
                    // both conversions of 7.5.
                    assertEquals(from + "->" + to, 7.5, s[k].Convert(to, from, s[k].Convert(from, to, 7.5)), 1e-9);
                }
            }
        }
        // Convert takes the source unit first: 104 °F is 40 °C, and 40 × 0.8 gives 32 °Re.
        assertEquals(32, s[0].Convert("华氏度(℉)", "列氏度(°Re)", 104), 1e-9);
        // Kelvin to Rankine only scales by 1.8, so 100 K gives 180 °R.
        assertEquals(180, s[0].Convert("开尔文(K)", "兰氏度(°R)", 100), 1e-9);
    }
}
