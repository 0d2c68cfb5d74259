package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

/** Density; factors in kilograms per cubic metre. */
public class DensityStrategy extends FactorStrategy {
    public DensityStrategy(Context context) {
        super(context, R.array.density, 1, 1000, 1000, 0.45359237 / 0.028316846592, 0.45359237 / 1.6387064e-5);
    }
}
