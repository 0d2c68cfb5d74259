package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

/** Force; factors in newtons. */
public class ForceStrategy extends FactorStrategy {
    public ForceStrategy(Context context) {
        // Converts forces through newtons; each factor is one unit of R.array.force, in order.
        super(context, R.array.force, 1, 1000, 1e-5, 9.80665, 4.4482216152605, 0.00980665);
    }
}
