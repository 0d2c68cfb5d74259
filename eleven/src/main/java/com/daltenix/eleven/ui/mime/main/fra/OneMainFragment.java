/*
 * Fragment that shows the fra_main_one layout and sends clicks from its binding to
 * onClickCallback. It also registers a launcher that starts activities and gets their results
 * back.
 */
package com.daltenix.eleven.ui.mime.main.fra;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.daltenix.eleven.databinding.FraMainOneBinding;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    @Override
    public void initView() {

    }

    /**
     * Registration must happen before the fragment is created; a field initializer runs at
     * construction, which meets that rule.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only RESULT_OK results are looked at; cancelled results are dropped.
            if (result.getResultCode() == Activity.RESULT_OK) {
                result.getData();

            }
        }
    });

    /**
     * Factory that takes no arguments, so the fragment carries no argument bundle; callers get a
     * fresh instance each time.
     */
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        // Data binding generates FraMainOneBinding from fra_main_one, so this id and the class's
        // binding type must change together.
        return R.layout.fra_main_one;
    }

    @Override
    public void bindEvent() {
        // The method reference hands each click reported through the binding's listener to
        // onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        v.getId();
    }
}
