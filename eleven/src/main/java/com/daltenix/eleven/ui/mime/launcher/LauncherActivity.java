/*
 * Launch screen that gates startup on privacy consent, then initialises CoreManager and shows its
 * splash before opening MainActivity. onCreate ends with permissionsCheck, which reads the stored
 * consent flag and either shows PermissionsDialog or calls presenter.proceed directly. The view
 * callback toMain runs CoreManager.init, and once that reports ready, start shows the splash into
 * binding.container. When the splash finishes it opens MainActivity and finishes this activity.
 */
package com.daltenix.eleven.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.daltenix.eleven.common.App;
import com.daltenix.eleven.databinding.ActivityLauncherBinding;
import com.daltenix.eleven.ui.mime.main.MainActivity;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    public void initView() {

    }

    /**
     * 权限检测
     */
    private void permissionsCheck() {
        // The flag is written only in onYes, so after one acceptance later launches skip the
        // dialog.
        boolean isArgee = SharedPreferencesUtil.getArgeePrivacy(this);
        if (!isArgee) {
            showPermissionsDialog();
        } else {
            presenter.proceed();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                //企业主体名称
                intent.putExtra("replayCompanyName", "示例软件工作室");
                //产品名称
                intent.putExtra("replayAppName", "太极");
                startActivity(intent);

            }

            @Override
            public void onYinsi() {
                // Unlike onXieyi, the privacy page also receives the channel type and app privacy
                // value from App.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                //企业主体名称
                intent.putExtra("replayCompanyName", "示例软件工作室");
                //产品名称
                intent.putExtra("replayAppName", "太极");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onNo() {
                // Declining exits the app and stores nothing, so the dialog appears again on the
                // next launch.
                App.getInstance().exit();
            }

            @Override
            public void onYes() {
                //SDK初始化
                App.getInstance().initThirdSdk();
                // Third-party SDKs are initialised before proceed runs, and the consent flag is
                // written after it.
                presenter.proceed();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }
        });
        // A dialog shown on a finishing activity has no valid window to attach to, so it is shown
        // only while this activity is still alive.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter is created before permissionsCheck, which may call presenter.proceed
        // straight away.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch on the mask, so the views beneath get no input
                // while CoreManager reports touches blocked.
                if (com.viterbi.basecore.CoreManager.getInstance().isTouchBlocked())
                    return true;
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * 开屏
     */
    private void start() {
        com.viterbi.basecore.CoreManager.getInstance().showSplash(this, binding.container, new com.viterbi.basecore.CoreManager.SplashCallback() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing here takes the launcher off the back stack, so Back from MainActivity
                // does not return to the splash.
                finish();
            }
        });
    }

    @Override
    public void toMain() {
        // start runs only from this initialised callback, so the splash never shows before
        // CoreManager initialisation finishes.
        com.viterbi.basecore.CoreManager.getInstance().init(this, App.channelType, new com.viterbi.basecore.CoreManager.InitCallback() {
            @Override
            public void onInitialized() {
                start();
            }
        });
    }


    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
