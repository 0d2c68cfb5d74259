/*
 * Tool page: bindEvent hands onClickCallback to the layout's click variable, so each clickable
 * view in fra_main_three reaches one if-chain keyed by view id, and unlisted ids do nothing. The
 * tv_ cards open a tool activity with no extras. The cv_ cards open Converter2Activity with a
 * converter type number and a title from strings. initView gives CoreManager the container, and
 * onResume reports the THREE_MAIN key.
 */
package com.daltenix.eleven.ui.mime.main.fra;

import android.view.View;

import com.daltenix.eleven.databinding.FraMainThreeBinding;
import com.daltenix.eleven.ui.mime.tools.ArRulerActivity;
import com.daltenix.eleven.ui.mime.tools.ProofreadActivity;
import com.daltenix.eleven.ui.mime.tools.ProtractorActivity;
import com.daltenix.eleven.ui.mime.tools.RulerActivity;
import com.daltenix.eleven.ui.mime.tools.units.Converter2Activity;
import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

/**
 * Measuring tools and quick converters; in MainActivity this is page 1.
 */
public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    @Override
    public void initView() {
        // CoreManager gets this page's container each time initView runs.
        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    /**
     * Takes no arguments and puts nothing in the fragment's bundle.
     */
    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        // Read by the base fragment to inflate the binding that initView and bindEvent use.
        return R.layout.fra_main_three;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // The id is read once and compared in order; the first match wins.
        int id = v.getId();
        if (id == R.id.tv_03) {
            skipAct(ArRulerActivity.class);

        } else if (id == R.id.tv_04) {
            skipAct(ProtractorActivity.class);

        } else if (id == R.id.tv_05) {
            skipAct(RulerActivity.class);

        } else if (id == R.id.tv_06) {
            skipAct(ProofreadActivity.class);

        } else if (id == R.id.cv_01) {
            // Each converter type number goes with its own title string; change them together.
            Converter2Activity.Companion.startActivity(mContext,2,getString(R.string.vbst_title_16));

        } else if (id == R.id.cv_02) {
            // Same pattern as cv_01, with the type number and title of its own converter.
            Converter2Activity.Companion.startActivity(mContext,6,getString(R.string.vbst_title_20));

        } else if (id == R.id.cv_03) {
            Converter2Activity.Companion.startActivity(mContext,7,getString(R.string.vbst_title_23));

        } else if (id == R.id.cv_04) {
            // The type number and title are passed straight to the Companion starter; nothing else
            // travels with them.
            Converter2Activity.Companion.startActivity(mContext,1,getString(R.string.vbst_title_22));

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume with the THREE_MAIN key.
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.THREE_MAIN);
    }
}
