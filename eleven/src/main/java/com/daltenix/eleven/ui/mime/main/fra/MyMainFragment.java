/*
 * Personal-centre tab showing the cache size and a personalisation switch, with rows that open
 * feedback, about, agreement and privacy screens or clear the cache. initView fills the cache
 * label and the switch from CacheUtils and CoreManager, and onClickCallback dispatches row clicks
 * by view id. onResume reports the MY_MAIN page key to CoreManager.
 */
package com.daltenix.eleven.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.daltenix.eleven.common.App;
import com.daltenix.eleven.databinding.FraMainMyBinding;
import com.daltenix.eleven.utils.CacheUtils;
import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

/**
 * 功能：个人中心
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    @Override
    public void initView() {
        // If reading the cache size throws, the error is only printed and the label keeps its
        // layout text.
        try {
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The switch is set before its listener is attached, so loading the stored value does not
        // call setPersonalized back.
        binding.stGxh.setChecked(CoreManager.getInstance().isPersonalized(getActivity()));
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes the new state straight to CoreManager, with no confirmation.
                CoreManager.getInstance().setPersonalized(getActivity(), isChecked);

            }
        });
    }

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {

        if (v.getId() == R.id.ll_mine_message) {
            skipAct(FeedbackActivity.class);

        } else if (v.getId() == R.id.ll_mine_about_us) {
            skipAct(AboutActivity.class);

        } else if (v.getId() == R.id.ll_mine_clear) {

            // The cache is cleared only on confirm, and cancel does nothing.
            DialogUtil.showConfirmRreceiptDialog(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    CacheUtils.clearAllCache(mContext);
                    ToastUtils.showShort("已清除缓存");
                    // The label is reset to a fixed 0KB rather than recomputed from CacheUtils.
                    binding.tvCache.setText("0KB");
                }

                @Override
                public void cancel() {

                }
            });
        } else if (v.getId() == R.id.ll_mine_tiaokuan) {

            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
            //企业主体名称
            intent.putExtra("replayCompanyName", "示例软件工作室");
            //产品名称
            intent.putExtra("replayAppName", "太极");
            startActivity(intent);

        } else if (v.getId() == R.id.ll_mine_yinsi) {

            // The privacy page gets the same extras as the agreement page, plus channelType and
            // app_privacy from App, matching the launcher's consent dialog.
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
            //企业主体名称
            intent.putExtra("replayCompanyName", "示例软件工作室");
            //产品名称
            intent.putExtra("replayAppName", "太极");
            intent.putExtra("channelType", App.channelType);
            intent.putExtra("app_privacy", App.appPrivacy);
            startActivity(intent);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume of this fragment, not just the first.
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.MY_MAIN);
    }
}
