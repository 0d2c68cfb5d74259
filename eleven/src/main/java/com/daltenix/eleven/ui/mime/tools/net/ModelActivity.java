/*
 * Form for a timed lock task: name, lock minutes, rest time, loop count and optional spoken text.
 * While lock minutes are typed, the unlock time field is filled with now plus that many minutes.
 * The start button checks the four required fields, saves the spoken text under KEY_LANGUAGE when
 * given, and passes the three numbers to App.startTimeTask.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daltenix.eleven.common.App;
import com.daltenix.eleven.databinding.ActivityModelBinding;
import com.daltenix.eleven.utils.SharedPreferencesFactory;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

/**
 * 模式设置
 */
public class ModelActivity extends BaseActivity<ActivityModelBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_model);
    }


    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.net_time_yange));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);

        binding.editLockTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ObjectUtils.isNotEmpty(s)) {
                    // The minutes are multiplied as long so large values don't overflow int.
                    // Example: typing 30 at 14:00:00 sets the unlock field to 14:30:00 in
                    // TimeUtils' default format.
                    int min = Integer.parseInt(s.toString());
                    long endTime = System.currentTimeMillis() + min * 60L * 1000L;

                    // When the text is cleared nothing is written, so the last unlock time stays
                    // shown.
                    binding.editJiesuoTime.setText(TimeUtils.millis2String(endTime));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {//返回
            onBackPressed();
        } else if (view.getId() == R.id.btn_start) {
            startTimeTask();
        }
    }


    private void startTimeTask() {

        Editable editName = binding.editName.getText();
        Editable editLockTime = binding.editLockTime.getText();
        Editable editXiuxiTime = binding.editXiuxiTime.getText();
        Editable editCount = binding.editCount.getText();//循环次数
        Editable editLanguage = binding.editLanguage.getText();//语音文本内容


        // Each check returns at the first empty field, so only one toast appears per tap.
        if (ObjectUtils.isEmpty(editName)) {
            ToastUtils.showShort("请输入任务名称");
            return;
        }

        if (ObjectUtils.isEmpty(editLockTime)) {
            ToastUtils.showShort("请输入锁机时常");
            return;
        }

        if (ObjectUtils.isEmpty(editXiuxiTime)) {
            ToastUtils.showShort("请输入循环休息时间");
            return;
        }

        if (ObjectUtils.isEmpty(editCount)) {
            ToastUtils.showShort("请输入循环次数");
            return;
        }

        // lockTime is in minutes, the same unit the text watcher uses for the unlock time.
        int lockTime = Integer.parseInt(editLockTime.toString());
        int xiuxiTime = Integer.parseInt(editXiuxiTime.toString());
        int loopCount = Integer.parseInt(editCount.toString());

        // Saved only when not empty, so clearing the field keeps any text saved earlier.
        if (ObjectUtils.isNotEmpty(editLanguage))
            SharedPreferencesFactory.saveString(mContext, "KEY_LANGUAGE", editLanguage.toString());
        App.getInstance().startTimeTask(lockTime, xiuxiTime, loopCount);
    }


}
