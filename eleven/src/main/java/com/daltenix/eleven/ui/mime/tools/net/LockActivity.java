/*
 * Hub screen for screen-time control: it opens LockTimeDialog, links to the mode, permission and
 * knowledge screens, and shows the stored lock count and total lock time. It registers itself as
 * the App's lock count listener in onStart and clears that in onStop, so the App reaches it only
 * while it is visible.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.daltenix.eleven.widget.dialog.LockTimeDialog;
import com.daltenix.eleven.widget.dialog.PasswordSetDialog;
import com.daltenix.eleven.common.App;
import com.daltenix.eleven.databinding.ActivityLockBinding;
import com.daltenix.eleven.utils.SharedPreferencesFactory;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

/**
 * 上网时间管控
 */
public class LockActivity extends BaseActivity<ActivityLockBinding, BasePresenter> implements LockTimeDialog.LockTimeDialogListener, PasswordSetDialog.PasswordSetDialogListener, LockCountListener {

    private LockTimeDialog dialogLockLongTime;
    private PasswordSetDialog dialogPasswordSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_lock);
    }


    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.net_time_monitoring));

        updateLockCount();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                onBackPressed();
                break;
            case R.id.layout_lock:
                // The dialog is created on the first tap and reused on later taps.
                if (ObjectUtils.isEmpty(dialogLockLongTime)) {
                    dialogLockLongTime = new LockTimeDialog(mContext, this);
                }
                dialogLockLongTime.show();
                break;
            case R.id.layout_model:
                skipAct(ModelActivity.class);
                break;
            case R.id.layout_jiandu:
                skipAct(PermissionActivity.class);
                break;
            case R.id.layout_help:
                skipAct(NetKnowActivity.class);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Undone in onStop, so the listener held by App is set only between these two callbacks.
        App.getInstance().setLockCountListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        App.getInstance().setLockCountListener(null);
    }


    /**
     * 开启了监督模式
     */
    public void openSupervision() {
        // The password dialog is created once and reused, like the lock time dialog.
        if (ObjectUtils.isEmpty(dialogPasswordSet)) {
            dialogPasswordSet = new PasswordSetDialog(mContext, this);
        }
        dialogPasswordSet.show();
    }

    @Override
    public void showLockView() {
        // Delegates straight to App, which owns the lock view.
        App.getInstance().showLockView();
    }

    @Override
    public void updateLockCount() {
        // Both keys default to 0 when never written. countTime is in milliseconds and is shown
        // with up to four units, e.g. 3,725,000 ms yields 1 hour, 2 minutes and 5 seconds; the
        // method runs in initView and again whenever it is called through LockCountListener.
        int lockCount = SharedPreferencesFactory.getInteger(mContext, "KEY_LOCK_COUNT", 0);
        long countTime = SharedPreferencesFactory.getLong(mContext, "KEY_LOCK_TIME_COUNT", 0L);
        binding.setLockCount(lockCount);
        binding.setTimeCount(ConvertUtils.millis2FitTimeSpan(countTime, 4));
    }
}
