/*
 * Builds the personal page. It has a personalization switch backed by BaseCoreManager and rows
 * that open feedback, about, privacy, terms, the personal-information lists and the permission
 * page. Each resume reports the mine page key to BaseCoreManager.
 */
package com.prilania.tai_chi.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;

import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.basecore.PageKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;
import com.prilania.tai_chi.common.App;
import com.prilania.tai_chi.databinding.FraMainMyBinding;
import com.prilania.tai_chi.ui.mime.infolist.PersonalInformationListActivity;
import com.prilania.tai_chi.ui.mime.infolist.PersonalInformationListShareActivity;

public class MyMainFragment  extends BaseFragment<FraMainMyBinding, BasePresenter>{

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        // 获取开关当前状态
        boolean personalizedEnabled = BaseCoreManager.getInstance().isPersonalizedEnabled(getActivity());
        // The stored state is applied before the listener is attached, so showing it does not
        // write it back.
        binding.stGxh.setChecked(personalizedEnabled);
        // 设置切换监听
        binding.stGxh.setOnCheckedChangeListener((buttonView, isChecked) -> BaseCoreManager.getInstance().setPersonalizedEnabled(getActivity(), isChecked));
        // The permission-settings row is hidden here, so its click branch below runs only when the
        // row is visible.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if(v.getId() == R.id.ll_mine_message){
            skipAct(FeedbackActivity.class);
        }else if(v.getId() == R.id.ll_mine_about_us){
            skipAct(AboutActivity.class);
        }else if(v.getId() == R.id.ll_mine_yinsi){
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            // The privacy variant sends the PRIVACY enum name plus the channel type and privacy
            // text held in App.
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
            intent.putExtra("replayCompanyName", "Example Company Ltd.");
            intent.putExtra("replayAppName", "太极");
            intent.putExtra("channelType", App.channelType);
            intent.putExtra("app_privacy", App.appPrivacy);
            startActivity(intent);
        }
        else if(v.getId() == R.id.ll_yinsi_setting){
            new JumpPermissionManagement(getActivity()).jumpPermissionPage();
        }else if (v.getId() == R.id.ll_personal_information_list){
            skipAct(PersonalInformationListActivity.class);
        }else if (v.getId() == R.id.ll_personal_information_list_share){
            skipAct(PersonalInformationListShareActivity.class);
        }else if (v.getId() == R.id.ll_mine_tiaokuan){
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            // The agreement variant sends the terms text from App instead of the channel type and
            // privacy text.
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
            intent.putExtra("replayCompanyName", "Example Company Ltd.");
            intent.putExtra("replayAppName", "太极");
            intent.putExtra("app_terms", App.appTerms);
            startActivity(intent);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports the mine page key on every resume, including a return from any screen opened
        // here.
        BaseCoreManager.getInstance().onPageResumed(getActivity(), PageKeys.MINE_PAGE);
    }
}
