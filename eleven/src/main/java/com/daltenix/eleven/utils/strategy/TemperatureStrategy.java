/*
 * Converts temperatures in two steps: the source value is first turned into degrees Celsius, then
 * Celsius is turned into the target unit. Each formula is chosen by the unit's position in
 * R.array.temp.
 */
package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

import java.util.Arrays;
import java.util.List;

/** Temperature by formula, through degrees Celsius; units in the order of R.array.temp: ℃, ℉, K, °R, °Re. */
public class TemperatureStrategy implements Strategy {
    private final List<String> units;

    public TemperatureStrategy(Context context) {
        units = Arrays.asList(context.getResources().getStringArray(R.array.temp));
    }

    @Override
    public double Convert(String from, String to, double value) {
        double c;
        // An unknown name gives index -1 and, like index 0, is treated as Celsius. For example,
        // 212 at index 1 gives (212 - 32) * 5 / 9 = 100.
        switch (units.indexOf(from)) {
            case 1: c = (value - 32) * 5 / 9; break;
            case 2: c = value - 273.15; break;
            case 3: c = (value - 491.67) * 5 / 9; break;
            case 4: c = value * 5 / 4; break;
            default: c = value;
        }
        switch (units.indexOf(to)) {
            case 1: return c * 9 / 5 + 32;
            case 2: return c + 273.15;
            // Moves Celsius to kelvin, then scales by 9/5, so 0 gives 273.15 * 1.8 = 491.67.
            case 3: return (c + 273.15) * 9 / 5;
            case 4: return c * 4 / 5;
            default: return c;
        }
    }
}
