package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/** A category whose units are multiples of one base unit: factors[i] is unit i of the array in base units. */
public class FactorStrategy implements Strategy {
    private final List<String> units;
    private final double[] factors;

    FactorStrategy(Context context, int arrayId, double... factors) {
        this.units = Arrays.asList(context.getResources().getStringArray(arrayId));
        this.factors = factors;
    }

    @Override
    public double Convert(String from, String to, double value) {
        return value * factors[units.indexOf(from)] / factors[units.indexOf(to)];
    }
}
