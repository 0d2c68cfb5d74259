/*
 * Tab whose only job is to host a UnitConversionFragment inside fl_container through the child
 * fragment manager.
 */
package com.daltenix.eleven.ui.mime.main.fra;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.daltenix.eleven.databinding.FraMainTwoBinding;
import com.daltenix.eleven.ui.mime.tools.units.UnitConversionFragment;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    @Override
    public void initView() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace rather than add, so running initView again leaves one UnitConversionFragment in
        // the container instead of stacking copies.
        transaction.replace(R.id.fl_container, new UnitConversionFragment());
        // commitAllowingStateLoss does not throw if state is already saved, at the cost that this
        // transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {

    }
}
