package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

/** Weight; factors in kilograms (斤 = 0.5 kg, 两 = 50 g). */
public class WeightStrategy extends FactorStrategy {
    public WeightStrategy(Context context) {
        super(context, R.array.weight, 1, 0.001, 1e-6, 1000, 0.45359237, 0.028349523125, 0.0002, 0.5, 0.05);
    }
}
