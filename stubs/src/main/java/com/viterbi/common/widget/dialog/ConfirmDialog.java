package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the base library's confirm dialog (not served by any registry): a title, a message and the
 * buttons "取消" / "确定", which close it and call the listener's cancel() / confirm().
 */
public class ConfirmDialog extends AlertDialog {
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    public ConfirmDialog(Context context, String title, String msg, OnDialogClickListener listener) {
        super(context);
        setTitle(title);
        setMessage(msg);
        setButton(BUTTON_NEGATIVE, "取消", (d, w) -> listener.cancel());
        setButton(BUTTON_POSITIVE, "确定", (d, w) -> listener.confirm());
    }
}
