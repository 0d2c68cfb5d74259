package com.viterbi.common.baseUi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the base library's about screen (not served by any registry): the app's icon, name and
 * version, read from the package manager.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = Pages.page(this, "关于我们");
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(this);
        icon.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Pages.dp(this, 72), Pages.dp(this, 72));
        lp.topMargin = Pages.dp(this, 32);
        body.addView(icon, lp);
        TextView name = Pages.text(this, Pages.appName(this), 20, Color.BLACK);
        name.setPadding(0, Pages.dp(this, 12), 0, Pages.dp(this, 4));
        body.addView(name);
        body.addView(Pages.text(this, "版本 " + Pages.versionName(this), 14, 0xFF757575));
    }
}
