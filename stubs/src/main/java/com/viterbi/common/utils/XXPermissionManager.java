package com.viterbi.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the base library's permission helper (not served by any registry). Permissions granted
 * already answer true at once; otherwise a confirm popup shows the message and the prompts of the
 * permissions asked, and its confirm button makes the runtime request, whose outcome goes to the listener.
 */
public class XXPermissionManager {
    private static int requests;

    public interface PermissionListener {
        void requestResult(boolean granted);
    }

    /** For a Fragment: asks through its Activity. */
    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean showPopup, boolean cancelable,
            String title, String message, boolean showPrompts, Map<String, String> prompts,
            PermissionListener listener, String... permissions) {
        requestPersmissionsOnConfirmPopupPrompt(fragment.requireActivity(), showPopup, cancelable, title, message,
                showPrompts, prompts, listener, permissions);
    }

    /** For an Activity (the context given is one). */
    public static void requestPersmissionsOnConfirmPopupPrompt(Context context, boolean showPopup, boolean cancelable,
            String title, String message, boolean showPrompts, Map<String, String> prompts,
            PermissionListener listener, String... permissions) {
        ComponentActivity activity = (ComponentActivity) context;
        if (granted(activity, permissions)) {
            listener.requestResult(true);
            return;
        }
        if (!showPopup) {
            request(activity, listener, permissions);
            return;
        }
        StringBuilder text = new StringBuilder(message);
        if (showPrompts && prompts != null) {
            Set<String> lines = new LinkedHashSet<>();
            for (String p : permissions) if (prompts.containsKey(p)) lines.add(prompts.get(p));
            for (String line : lines) text.append("\n\n").append(line);
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(cancelable)
                .setOnCancelListener(d -> listener.requestResult(false))
                .setNegativeButton("取消", (d, w) -> listener.requestResult(false))
                .setPositiveButton("确定", (d, w) -> request(activity, listener, permissions))
                .show();
    }

    private static boolean granted(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static void request(ComponentActivity activity, PermissionListener listener, String[] permissions) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissionManager" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    listener.requestResult(granted(activity, permissions));
                });
        launcher[0].launch(permissions);
    }
}
