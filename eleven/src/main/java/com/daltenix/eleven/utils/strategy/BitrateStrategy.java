package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

/** Data rate; factors in bits per second (decimal prefixes). */
public class BitrateStrategy extends FactorStrategy {
    public BitrateStrategy(Context context) {
        super(context, R.array.bitrate, 1, 1e3, 1e6, 1e9, 8, 8e3, 8e6);
    }
}
