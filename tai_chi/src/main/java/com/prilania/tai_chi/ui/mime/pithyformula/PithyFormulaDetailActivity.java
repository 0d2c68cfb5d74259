/*
 * Shows one tai chi formula that was passed in the launching Intent. initView reads it from the
 * SELECTED_FORMULA extra, puts its name in the toolbar, and adds one TextView per step to a
 * container. With no steps it adds a single placeholder line instead. If the extra is absent, the
 * activity shows a toast and finishes before it sets up the toolbar.
 */
package com.prilania.tai_chi.ui.mime.pithyformula;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.I1I;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.tai_chi.databinding.ActivityPithyFormulaDetailBinding;
import com.prilania.tai_chi.entitys.TaijiPithyFormula;

import java.util.List;

public class PithyFormulaDetailActivity extends WrapperBaseActivity<ActivityPithyFormulaDetailBinding, BasePresenter> {

    private TaijiPithyFormula mFormula;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_pithy_formula_detail);
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 20dp at density 2.625
     * gives 52.5, plus 0.5 is 53.
     */
    private int dp2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void renderSteps(List<String> steps) {
        // A null list and an empty list get the same placeholder, which has default layout params
        // and no top margin.
        if (steps == null || steps.isEmpty()) {
            TextView noData = new TextView(mContext);
            noData.setText("暂无步骤信息");
            noData.setTextSize(16);
            noData.setTextColor(ContextCompat.getColor(mContext, R.color.kj));
            binding.llStepsContainer.addView(noData);
            return;
        }


        // Steps are added in list order, and each one sits 20dp below the previous view.
        for (int i = 0; i < steps.size(); i++) {
            TextView tvStep = new TextView(mContext);
            String stepText = steps.get(i);
            tvStep.setText(stepText);
            // The font is loaded from assets again for each step.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/source_han_sanscn_regular.otf");
            // 给当前的 TextView 应用这个字体
            tvStep.setTypeface(typeface);
            tvStep.setTextSize(18);
            tvStep.setTextColor(ContextCompat.getColor(mContext, R.color.kj));
            // Adds 8 extra pixels to each line and then scales line height by 1.2.
            tvStep.setLineSpacing(8f, 1.2f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.topMargin = dp2px(20);
            tvStep.setLayoutParams(params);

            binding.llStepsContainer.addView(tvStep);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Gives null when the extra is absent, which the check below handles.
            mFormula = (TaijiPithyFormula) intent.getSerializableExtra("SELECTED_FORMULA");
        }
        // finish() does not end this method, so the return keeps the null formula away from the
        // toolbar and rendering code.
        if (mFormula == null) {
            Toast.makeText(mContext, "数据加载失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        initToolBar(mFormula.getName());
        getImageViewLeft().setImageResource(R.mipmap.iv_back);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.tm)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorBaseBlack));

        // Rendering adds views to the container and does not clear it first.
        renderSteps(mFormula.getSteps());

        I1I.I丨L().ILL(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {

        }
    }
}
