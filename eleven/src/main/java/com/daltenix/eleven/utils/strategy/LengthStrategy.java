package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

/** Length; factors in metres. */
public class LengthStrategy extends FactorStrategy {
    public LengthStrategy(Context context) {
        // Converts lengths through metres; for example, 2 of the unit with factor 1609.344 gives
        // 3218.688 m.
        super(context, R.array.length, 1, 1000, 0.1, 0.01, 0.001, 1e-6, 1609.344, 0.9144, 0.3048, 0.0254, 1852);
    }
}
