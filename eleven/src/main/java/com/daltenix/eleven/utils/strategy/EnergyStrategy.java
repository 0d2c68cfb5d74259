package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

/** Energy; factors in joules. */
public class EnergyStrategy extends FactorStrategy {
    public EnergyStrategy(Context context) {
        // Converts energies through joules; each factor is one unit of R.array.energy, in array
        // order.
        super(context, R.array.energy, 1, 1000, 4.184, 4184, 3.6e6, 1.602176634e-19, 1055.05585262);
    }
}
