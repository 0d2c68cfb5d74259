package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

/** Volume; factors in cubic metres. */
public class VolumeStrategy extends FactorStrategy {
    public VolumeStrategy(Context context) {
        // Converts volumes through cubic metres; the third and fourth factors are equal, so those
        // units convert one to one.
        super(context, R.array.volume, 1, 0.001, 1e-6, 1e-6, 0.003785411784, 0.00454609, 0.028316846592, 1.6387064e-5);
    }
}
