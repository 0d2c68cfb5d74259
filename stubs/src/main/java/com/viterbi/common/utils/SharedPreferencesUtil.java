package com.viterbi.common.utils;

import android.content.Context;

/** Stand-in for the base library's preferences helper (not served by any registry): the privacy-agreement flag. */
public class SharedPreferencesUtil {
    private static final String FILE = "vtb_common";

    public static boolean getArgeePrivacy(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean("argee_privacy", false);
    }

    public static void setArgeePrivacy(Context context, boolean agreed) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean("argee_privacy", agreed).apply();
    }
}
