/*
 * A menu page whose four containers each open a different countdown screen. Clicks come through
 * the binding's listener variable.
 */
package com.prilania.tai_chi.ui.mime.main.fra;

import android.view.View;

import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.tai_chi.databinding.FraMindfulnessToolBinding;
import com.prilania.tai_chi.ui.mime.countdown.AttentionCountdownActivity;
import com.prilania.tai_chi.ui.mime.countdown.DailyCountdownActivity;
import com.prilania.tai_chi.ui.mime.countdown.HeartCountdownActivity;
import com.prilania.tai_chi.ui.mime.countdown.MeditationCountdownActivity;

public class MindfulnessToolFragment extends BaseFragment<FraMindfulnessToolBinding, BasePresenter> {

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_mindfulness_tool;
    }

    @Override
    public void initView() {

    }

    public static MindfulnessToolFragment newInstance() {
        return new MindfulnessToolFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Each container id maps to one countdown activity. Any other id is ignored.
        int id = v.getId();
        if (id == R.id.container1) {
            skipAct(MeditationCountdownActivity.class);
        } else if (id == R.id.container2) {
            skipAct(AttentionCountdownActivity.class);
        } else if (id == R.id.container3) {
            skipAct(DailyCountdownActivity.class);
        } else if( id == R.id.container4){
            skipAct(HeartCountdownActivity.class);
        }
    }
}
