/*
 * Shows a static page whose content comes entirely from its layout; the activity itself only sets
 * the toolbar title.
 */
package com.prilania.tai_chi.ui.mime.infolist;

import android.os.Bundle;
import android.view.View;

import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.tai_chi.databinding.ActivityUserPersonalInformationListShareBinding;

public class PersonalInformationListShareActivity extends WrapperBaseActivity<ActivityUserPersonalInformationListShareBinding, BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_list_share);
    }

    @Override
    public void initView() {
        initToolBar("与第三方共享信息清单");
    }

    /**
     * Left empty: the activity adds no listeners or click handling of its own.
     */
    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

}
