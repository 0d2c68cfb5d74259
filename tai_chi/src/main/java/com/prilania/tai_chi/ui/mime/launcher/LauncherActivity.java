/*
 * Runs app startup behind a privacy-consent check whose answer is stored as a shared-preferences
 * flag. Without the flag, a dialog offers the agreement and privacy pages and exits the app on
 * refusal. On acceptance it initializes third-party SDKs, calls presenter.initApp and saves the
 * flag. toMain, the LauncherView callback, initializes the ad manager and then shows a splash ad
 * before opening MainActivity. A mask view swallows touches while an ad is showing.
 */
package com.prilania.tai_chi.ui.mime.launcher;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.prilania.tai_chi.common.App;
import com.prilania.tai_chi.databinding.ActivityLauncherBinding;
import com.prilania.tai_chi.ui.mime.main.MainActivity;
import com.prilania.tai_chi.utils.VTBStringUtils;

/**
 * Launcher
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);

        // The presenter must exist before permissionsCheck, since both of its branches can reach
        // presenter.initApp.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so nothing under the mask can be tapped
                // during an ad; false lets the touch through.
                if(AdManager.getInstance().isAdShowing()){
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        Drawable drawable=VTBStringUtils.getImageByName(mContext, "aa_bg_launch");
        // A missing drawable comes back null, and the layout's own background stays.
        if(drawable!=null){
            binding.conBg.setBackground(drawable);
        }
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void toMain() {
        AdManager.getInstance().init(this, App.channelType, new AdManager.InitCallback() {
            @Override
            public void onInitComplete() {
                 // start runs only after init completes, so the splash ad is requested from an
                 // initialized manager.
                 start();
            }
        });

    }

    private void start(){
        AdManager.getInstance().showSplashAd(this, binding.container, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher, so pressing back from MainActivity does not
                // return to it.
                finish();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void permissionsCheck() {
        // On first launch the flag is unset and the dialog appears; after acceptance, later
        // launches go straight to initApp.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            presenter.initApp();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Corp");
                intent.putExtra("replayAppName", "太极");
                intent.putExtra("app_terms", App.appTerms);
                startActivity(intent);
            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Unlike the agreement page, the privacy page also receives the channel type.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Corp");
                intent.putExtra("replayAppName", "太极");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onNo() {
                // Refusing consent exits the whole app instead of continuing.
                VTBApplication.getInstance().exit();
            }

            @Override
            public void onYes() {
                // Third-party SDKs start only after acceptance and before initApp; saving the flag
                // makes later launches skip the dialog.
                VTBApplication.getInstance().initThirdSdk();
                presenter.initApp();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }
        });
        // Skips the dialog when the activity is already finishing, because a dialog can't be
        // attached to a finishing activity's window.
        if (!mContext.isFinishing()) {
            permissionsDialog.show();
        }
    }
}
