package com.viterbi.common.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the base library's Activity with a toolbar (not served by any registry): the bound layout sits
 * under a bar built in code, shown once {@link #initToolBar} is called, with a back image (a tap finishes the
 * screen), a centred title and a right title.
 */
public abstract class WrapperBaseActivity<VDB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VDB, P> {
    private FrameLayout toolBar;
    private ImageView imageViewLeft;
    private TextView topicTitle;
    private TextView rightTitle;

    @Override
    public void setDataBindingLayout(int layoutRes) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        toolBar = new FrameLayout(this);
        int bar = dp(48);
        imageViewLeft = new ImageView(this);
        imageViewLeft.setScaleType(ImageView.ScaleType.CENTER);
        imageViewLeft.setContentDescription("返回");
        imageViewLeft.setOnClickListener(v -> finish());
        toolBar.addView(imageViewLeft, new FrameLayout.LayoutParams(bar, bar, Gravity.START | Gravity.CENTER_VERTICAL));
        topicTitle = new TextView(this);
        topicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        topicTitle.setTextColor(Color.BLACK);
        toolBar.addView(topicTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightTitle = new TextView(this);
        rightTitle.setVisibility(View.GONE);
        rightTitle.setPadding(dp(12), 0, dp(12), 0);
        toolBar.addView(rightTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        toolBar.setVisibility(View.GONE);
        page.addView(toolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bar));
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutRes, page, false);
        binding.setLifecycleOwner(this);
        page.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
        initView();
        bindEvent();
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public void initToolBar(String title) {
        toolBar.setVisibility(View.VISIBLE);
        topicTitle.setText(title);
    }

    public ImageView getImageViewLeft() {
        return imageViewLeft;
    }

    public TextView getTopicTitle() {
        return topicTitle;
    }

    public void setToolBarBg(Drawable drawable) {
        toolBar.setBackground(drawable);
    }

    public void showRightTitle() {
        rightTitle.setVisibility(View.VISIBLE);
    }

    public void showToast(String msg) {
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
