/*
 * Dialog that saves a non-empty password under KEY_PASSWORD, then asks its listener to show the
 * lock. Confirm with text saves it, empties the field, closes the dialog and calls showLockView.
 * Confirm with an empty field shows a toast and stays open, and any other click closes without
 * saving.
 */
package com.daltenix.eleven.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.daltenix.eleven.databinding.DialogPassSetBinding;
import com.daltenix.eleven.utils.SharedPreferencesFactory;
import com.taijinbv.ctvlbg.R;

/**
 * Sets the supervision password (KEY_PASSWORD) that ends a lock early, then starts the lock.
 */
public class PasswordSetDialog extends Dialog {

    /** Starts the lock once the password is set. */
    public interface PasswordSetDialogListener {
        void showLockView();
    }

    private final PasswordSetDialogListener listener;
    private final DialogPassSetBinding binding;

    public PasswordSetDialog(Context context, PasswordSetDialogListener listener) {
        super(context);
        this.listener = listener;
        // Inflated in the constructor, so the binding exists before onCreate sets it as content.
        binding = DialogPassSetBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        if (view.getId() != R.id.btn_confirm) {
            dismiss();
            return;
        }
        String password = binding.editPassword.getText().toString();
        if (password.isEmpty()) {
            ToastUtils.showShort("请输入监督密码");
            return;
        }
        SharedPreferencesFactory.saveString(getContext(), "KEY_PASSWORD", password);
        // Emptying the field keeps the typed password from reappearing if this dialog object is
        // shown again.
        binding.editPassword.setText("");
        dismiss();
        // The listener runs only after the password has been saved.
        listener.showLockView();
    }
}
