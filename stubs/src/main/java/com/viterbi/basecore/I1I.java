package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/** Plain stand-in for the ad service (not rebuilt):  the entry points the screens call under these names; containers stay empty. */
public class I1I {
    private static final I1I INSTANCE = new I1I();

    public static I1I I丨L() {
        return INSTANCE;
    }

    public void Ll丨1(Activity activity, ViewGroup container) {
    }

    public void iIlLiL(Activity activity, IL1Iii_2 page) {
    }

    public void ILL(Activity activity) {
    }
}
