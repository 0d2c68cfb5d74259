package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

/** Time; factors in seconds (a year is 365 days). */
public class TimeStratery extends FactorStrategy {
    public TimeStratery(Context context) {
        super(context, R.array.time, 1, 0.001, 1e-6, 60, 3600, 86400, 604800, 31536000);
    }
}
