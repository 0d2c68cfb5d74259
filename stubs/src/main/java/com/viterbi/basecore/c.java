package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/** Plain stand-in for the ad service (not rebuilt):  the entry points the screens call under these names; containers stay empty. */
public class c {
    private static final c INSTANCE = new c();

    public static c d() {
        return INSTANCE;
    }

    public void m(Activity activity, ViewGroup container) {
    }

    public void l(Activity activity, ViewGroup container) {
    }

    public void s(Activity activity, a_2 slot) {
    }
}
