package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

/** Velocity; factors in metres per second. */
public class VelocityStrategy extends FactorStrategy {
    public VelocityStrategy(Context context) {
        // Converts speeds through metres per second; per-hour rates are divided by 3600, so
        // 1000/3600 ≈ 0.2778.
        super(context, R.array.velocity, 1, 1000 / 3600.0, 1609.344 / 3600, 1852 / 3600.0, 0.3048, 299792458);
    }
}
