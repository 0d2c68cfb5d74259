/*
 * Drives the camera flash through FlashUtils as a steady light or a blinking SOS mode, and shows
 * the battery charge beside it. The click handler writes the volatile flags is_open and flickering
 * on the UI thread. A background loop started in initView reads those flags to toggle the flash.
 * onPause clears both flags and closes the light, and onDestroy clears isStart to end the loop. A
 * battery broadcast receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.daltenix.eleven.ui.mime.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;

import com.daltenix.eleven.databinding.VbstActivityFlashlightBinding;
import com.daltenix.eleven.utils.FlashUtils;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.text.MessageFormat;

public class FlashlightActivity extends BaseActivity<VbstActivityFlashlightBinding, BasePresenter> {
    private FlashUtils utils;
    /**
     * Whether the light should be on. It is volatile because the blink thread reads it while the
     * UI thread writes it.
     */
    private volatile Boolean is_open = false;
    /**
     * Set by the SOS click and cleared by the flashlight click and by onPause. The blink loop runs
     * a pass only while this and is_open are both true.
     */
    private volatile boolean flickering = false;
    /**
     * Starts true so the loop in initView runs from the start. onDestroy is the only writer.
     */
    private volatile boolean isStart = true;

    @Override
    public void bindEvent() {
       binding.setOnClickListener(this::onClickCallback);
        binding.ivBack.setOnClickListener(this);
        binding.ivFlashlight.setOnClickListener(this);

    }

    @Override
    public void initView() {
        utils = new FlashUtils(mContext);
        // Blink loop. It runs until onDestroy clears isStart. Each pass with the light open and
        // flickering on keeps it lit 300 ms and dark 300 ms, so one blink takes 600 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isStart) {
                    if (is_open && flickering) {
                        utils.open();
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        utils.close();
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_flashlight) {
            // A plain tap always leaves SOS mode first. It then toggles the steady light: on goes
            // to off, and off goes to on.
            flickering = false;
            if (is_open) {
                utils.close();
                is_open = false;
            } else {
                utils.open();
                is_open = true;
            }
            // Chooses the close image while the light is on and the open image while it is off.
            binding.ivFlashlight.setImageResource(is_open ? R.mipmap.vbst_icon_flashlight_close : R.mipmap.vbst_icon_flashlight_open);
        } else if (view.getId() == R.id.iv_sos) {
            // SOS sets flickering and turns the light on if it was off, so the blink loop takes
            // over from its next pass.
            flickering = true;
            if (!is_open) {
                utils.open();
                is_open = true;
            }
            binding.ivFlashlight.setImageResource(is_open ? R.mipmap.vbst_icon_flashlight_close : R.mipmap.vbst_icon_flashlight_open);
            binding.ivFlashlightLight.setVisibility(is_open ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_flashlight);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Registering for this broadcast also delivers the current sticky battery state right
        // away, so the text is filled without waiting for a change.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the blink loop end after its current pass. The thread is not joined.
        isStart = false;
        unregisterReceiver(receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        flickering = false;
        is_open = false;
        // Clearing is_open and flickering means a pass in progress will not start another blink.
        utils.close();
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // A missing extra defaults to 0, and a scale of 0 leaves percent at -1, shown as
                // "-1%". Examples: level 45 with scale 100 gives 45, and level 3 with scale 4
                // gives 300 / 4 = 75. Integer division truncates.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                int percent = -1;
                if (level >= 0 && scale > 0) {
                    percent = level * 100 / scale;
                }

                binding.tvPowerQuantity.setText(MessageFormat.format("{0}%", percent));
                binding.progress.updateProgress(mContext, percent);
            }
        }
    };


}
