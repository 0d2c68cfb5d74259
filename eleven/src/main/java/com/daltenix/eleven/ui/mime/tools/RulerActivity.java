/*
 * Shows the ruler view's mark position in centimetres and inches, updated on each mark callback.
 * initView shows zero before any drag, and the title's back icon closes the screen.
 */
package com.daltenix.eleven.ui.mime.tools;

import android.os.Bundle;
import android.view.View;

import com.daltenix.eleven.databinding.VbstActivityRulerBinding;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.Locale;

/** On-screen ruler: the dragged mark's distance from the top edge, in centimetres and inches. */
public class RulerActivity extends BaseActivity<VbstActivityRulerBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_ruler);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.tool_ruler));
        show(0);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.rulerView.setOnMarkListener(this::show);
    }

    private void show(float inches) {
        // The callback value is treated as inches and multiplied by 2.54 for centimetres, so 1.5
        // prints as "3.81 cm  /  1.50 in"; Locale.US keeps dot decimals.
        binding.tvLength.setText(String.format(Locale.US, "%.2f cm  /  %.2f in", inches * 2.54f, inches));
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) finish();
    }
}
