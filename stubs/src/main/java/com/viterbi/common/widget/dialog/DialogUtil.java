package com.viterbi.common.widget.dialog;

import android.content.Context;

/** Stand-in for the base library's dialog helper (not served by any registry). */
public class DialogUtil {
    /** Shows a {@link ConfirmDialog} with the given title and message. */
    public static void showConfirmRreceiptDialog(Context context, String title, String msg,
                                                 ConfirmDialog.OnDialogClickListener listener) {
        new ConfirmDialog(context, title, msg, listener).show();
    }
}
