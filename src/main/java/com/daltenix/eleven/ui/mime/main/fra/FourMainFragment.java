/*
 * Tools tab whose image buttons open date calculation, calculator, temperature conversion and
 * mortgage screens. onClickCallback dispatches by view id and ignores any other id.
 */
package com.daltenix.eleven.ui.mime.main.fra;

import android.view.View;

import com.daltenix.eleven.databinding.FraMainFourBinding;
import com.daltenix.eleven.ui.mime.tools.CalculatorActivity;
import com.daltenix.eleven.ui.mime.tools.date.CalenderCalculateActivity;
import com.daltenix.eleven.ui.mime.tools.loan.HouseLoanActivity;
import com.daltenix.eleven.ui.mime.tools.units.ConverterActivity;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

public class FourMainFragment extends BaseFragment<FraMainFourBinding, BasePresenter> {

    @Override
    public void initView() {

    }

    public static FourMainFragment newInstance() {
        return new FourMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_four;
    }

    @Override
    public void bindEvent() {
        // Data binding routes every bound click to onClickCallback, which tells the views apart by
        // id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_date_calculation) {
            skipAct(CalenderCalculateActivity.class);

        } else if (id == R.id.iv_computer) {
            skipAct(CalculatorActivity.class);

        } else if (id == R.id.iv_temperature_conversio) {
            // Temperature conversion goes through ConverterActivity's own starter instead of
            // skipAct, passing 0 and the title 温度换算 so that screen receives its arguments.
            ConverterActivity.startActivity(mContext,0,"温度换算");

        } else if (id == R.id.iv_mortgage_calculation) {
            skipAct(HouseLoanActivity.class);

        }
    }
}
