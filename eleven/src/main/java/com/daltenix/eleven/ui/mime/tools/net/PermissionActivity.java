/*
 * Screen with two rows that each request one permission: usage stats access and drawing over other
 * apps. Each row builds the request with k0.x(this).h(permission).k(callback), giving an anonymous
 * i whose onGranted shows a long toast only when all is true and whose onDenied passes the list
 * and the never flag to h.a.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import a.e.a.h;
import a.e.a.i;
import a.e.a.k0;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.daltenix.eleven.databinding.ActivityPermissionBinding;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.List;

/**
 * 权限授权
 */
public class PermissionActivity extends BaseActivity<ActivityPermissionBinding, BasePresenter> {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_permission);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.net_time_permission));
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
            case R.id.constraintLayout2://开启使用情况管理
                //授权获取手机使用情况权限
                k0.x(this).h(Manifest.permission.PACKAGE_USAGE_STATS).k(new i() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The toast appears only when all is true; a partial grant shows nothing.
                        if (all)
                            ToastUtils.showLong(getString(R.string.net_time_permission_open));
                    }

                    @Override
                    public void onDenied(List permissions, boolean never) {
                        // Inside the anonymous class, this is the i callback, not the activity.
                        h.a(this, permissions, never);
                    }
                });
                break;
            case R.id.constraintLayout3://开启悬浮窗权限管控
                //授权悬浮窗权限
                k0.x(this).h(Manifest.permission.SYSTEM_ALERT_WINDOW).k(new i() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all)
                            ToastUtils.showLong(getString(R.string.net_time_permission_open));
                    }

                    @Override
                    public void onDenied(List permissions, boolean never) {
                        h.a(this, permissions, never);
                    }
                });

                break;

        }
    }


}
