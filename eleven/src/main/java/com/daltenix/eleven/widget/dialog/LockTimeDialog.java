/*
 * Dialog that reads a lock length in minutes, saves it under KEY_LOCK_TIME and hands off to its
 * listener. On confirm with a positive number, it saves the value and closes. It then calls
 * openSupervision when the supervision box is ticked; otherwise it stores an empty KEY_PASSWORD
 * and calls showLockView. Any other click only closes the dialog.
 */
package com.daltenix.eleven.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.daltenix.eleven.databinding.DialogLockLongtimeBinding;
import com.daltenix.eleven.utils.SharedPreferencesFactory;
import com.taijinbv.ctvlbg.R;

/**
 * Asks how many minutes to lock (saved as KEY_LOCK_TIME) and whether to supervise the lock with a password.
 */
public class LockTimeDialog extends Dialog {

    /** What the dialog starts: the lock, or first the supervision password. */
    public interface LockTimeDialogListener {
        void showLockView();

        void openSupervision();
    }

    private final LockTimeDialogListener listener;
    private final DialogLockLongtimeBinding binding;

    public LockTimeDialog(Context context, LockTimeDialogListener listener) {
        super(context);
        this.listener = listener;
        // The binding is inflated in the constructor, so it already exists when onCreate sets it
        // as the content view.
        binding = DialogLockLongtimeBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // One handler serves all the layout's clickable views, and onClick tells them apart by id.
        binding.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        // Every view other than the confirm button just closes the dialog.
        if (view.getId() != R.id.btn_confirm) {
            dismiss();
            return;
        }
        String minutes = binding.editMinutes.getText().toString();
        // Empty, zero or negative input shows a toast and keeps the dialog open, with nothing
        // saved.
        if (minutes.isEmpty() || Integer.parseInt(minutes) <= 0) {
            ToastUtils.showShort("请输入锁机时长");
            return;
        }
        SharedPreferencesFactory.saveInteger(getContext(), "KEY_LOCK_TIME", Integer.parseInt(minutes));
        dismiss();
        // The checkbox decides which listener method runs after the dialog is dismissed.
        if (binding.cbSupervision.isChecked()) {
            listener.openSupervision();
        } else {
            // Overwrites any password saved by an earlier supervised lock before this lock starts.
            SharedPreferencesFactory.saveString(getContext(), "KEY_PASSWORD", "");
            listener.showLockView();
        }
    }
}
