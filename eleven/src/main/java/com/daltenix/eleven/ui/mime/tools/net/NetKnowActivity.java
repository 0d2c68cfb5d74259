/*
 * Static screen about avoiding internet addiction: it sets the title and reacts only to the back
 * button.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import android.os.Bundle;
import android.view.View;

import com.daltenix.eleven.databinding.ActivityNetKnowBinding;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

/**
 * 上网防沉迷知识
 */
public class NetKnowActivity extends BaseActivity<ActivityNetKnowBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_net_know);
    }


    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.net_time_know));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Any other clicked view is ignored.
        if (view.getId() == R.id.iv_title_back) {//返回
            onBackPressed();
        }
    }


}
