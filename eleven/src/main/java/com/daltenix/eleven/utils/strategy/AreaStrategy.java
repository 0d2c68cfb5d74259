/*
 * Converts areas through square metres; each factor is one unit of R.array.area in m², in the
 * array's order.
 */
package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

/** Area; factors in square metres (亩 = 10000/15 m²). */
public class AreaStrategy extends FactorStrategy {
    public AreaStrategy(Context context) {
        super(context, R.array.area, 1, 1e6, 1e4, 10000 / 15.0, 1e-4, 0.09290304, 0.00064516, 4046.8564224, 2589988.110336);
    }
}
