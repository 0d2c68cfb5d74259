package com.viterbi.basecore;

import android.content.Context;

/** Plain stand-in for the ad service (not rebuilt): keeps its personalised-ads switch in preferences. */
final class PersonalPrefs {
    private PersonalPrefs() {
    }

    static boolean get(Context context) {
        return context.getSharedPreferences("basecore", Context.MODE_PRIVATE).getBoolean("personalized", true);
    }

    static void set(Context context, boolean on) {
        context.getSharedPreferences("basecore", Context.MODE_PRIVATE).edit().putBoolean("personalized", on).apply();
    }
}
