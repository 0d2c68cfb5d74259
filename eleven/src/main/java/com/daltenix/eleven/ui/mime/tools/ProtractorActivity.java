/*
 * Shows the angle reported by the protractor view as text with one decimal, refreshed on each
 * callback from that view. initView shows 0.0° before any drag, and the title's back icon closes
 * the screen.
 */
package com.daltenix.eleven.ui.mime.tools;

import android.os.Bundle;
import android.view.View;

import com.daltenix.eleven.databinding.VbstActivityProtractorBinding;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.Locale;

/** On-screen protractor: shows the angle of the dragged arm. */
public class ProtractorActivity extends BaseActivity<VbstActivityProtractorBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_protractor);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.tool_protractor));
        show(0);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.protractorView.setOnAngleListener(this::show);
    }

    private void show(float degrees) {
        // Locale.US keeps the decimal separator a dot whatever the device language; for example,
        // 47.26 prints as 47.3°.
        binding.tvAngle.setText(String.format(Locale.US, "%.1f°", degrees));
    }

    @Override
    public void onClickCallback(View view) {
        // Only the back icon is acted on; other clicks do nothing.
        if (view.getId() == R.id.iv_title_back) finish();
    }
}
