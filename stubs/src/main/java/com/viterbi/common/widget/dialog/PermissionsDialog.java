package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the base library's first-launch consent dialog (not served by any registry): the app's name,
 * links to the user agreement and the privacy policy, and decline / agree. Not cancelable; the two buttons
 * close it before calling back.
 */
public class PermissionsDialog extends Dialog {
    public interface Callback {
        void onXieyi();

        void onYinsi();

        void onNo();

        void onYes();
    }

    private final Activity activity;
    private final Callback callback;

    public PermissionsDialog(Activity activity, Callback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String app = String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        int pad = dp(20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = text("用户协议与隐私政策", 18, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView msg = text("欢迎使用“" + app + "”！在使用前，请您仔细阅读并同意《用户协议》和《隐私政策》。"
                + "我们会按照其中的约定收集和使用必要的信息，以向您提供服务。", 15, 0xFF333333);
        msg.setPadding(0, dp(12), 0, dp(8));
        root.addView(msg);
        LinearLayout links = new LinearLayout(activity);
        links.addView(link("《用户协议》", () -> callback.onXieyi()));
        links.addView(link("《隐私政策》", () -> callback.onYinsi()));
        root.addView(links);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setPadding(0, dp(12), 0, 0);
        buttons.addView(button("不同意", 0xFFE0E0E0, Color.BLACK, () -> callback.onNo()),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button("同意", 0xFF2E7D32, Color.WHITE, () -> callback.onYes()),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private TextView link(String s, Runnable r) {
        TextView t = text(s, 15, 0xFF1565C0);
        t.setPadding(0, dp(6), dp(12), dp(6));
        t.setOnClickListener(v -> r.run());
        return t;
    }

    private Button button(String s, int bg, int fg, Runnable r) {
        Button b = new Button(activity);
        b.setText(s);
        b.setBackgroundColor(bg);
        b.setTextColor(fg);
        b.setOnClickListener(v -> {
            dismiss();
            r.run();
        });
        return b;
    }

    private TextView text(String s, int sp, int color) {
        TextView t = new TextView(activity);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        return t;
    }

    private int dp(int v) {
        return (int) (v * activity.getResources().getDisplayMetrics().density);
    }
}
