package com.daltenix.eleven.utils.strategy;

import android.content.Context;

import com.taijinbv.ctvlbg.R;

/** Currency, by the rate table R.array.currency_rate: the yuan value of one unit of each currency. */
public class CurrencyStrategy extends FactorStrategy {
    public CurrencyStrategy(Context context) {
        super(context, R.array.currency, rates(context));
    }

    private static double[] rates(Context context) {
        String[] s = context.getResources().getStringArray(R.array.currency_rate);
        double[] r = new double[s.length];
        for (int i = 0; i < s.length; i++) r[i] = Double.parseDouble(s[i]);
        return r;
    }
}
