package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

/** Power; factors in watts. */
public class PowerStrategy extends FactorStrategy {
    public PowerStrategy(Context context) {
        // Converts power through watts; each factor is one unit of R.array.power, in array order.
        super(context, R.array.power, 1, 1000, 1e6, 735.49875, 745.69987158227022, 1.163);
    }
}
