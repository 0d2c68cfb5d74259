/*
 * Runs a fixed three-minute countdown that drives a circular ring view and a text tip, then plays
 * a looping ringtone when time runs out. initView sets the ring's total, shows the first tip,
 * prepares the player and starts the timer, in that order. Each one-second tick feeds both the
 * ring and the tip. The mediaPlayer and countDownTimer fields are shared by the timer callbacks,
 * the close button and onDestroy; the close button and onDestroy both cancel the timer and stop
 * the sound, and onDestroy also releases the player.
 */
package com.prilania.tai_chi.ui.mime.countdown;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.tai_chi.databinding.ActivityMeditationCountdownBinding;
import com.prilania.tai_chi.widget.view.CircularCountdownView;

/**
 * 功能：静心冥想页面（倒计时）
 * 功能描述：
 * 1. 自定义顶部导航栏
 * 2. 中央圆环倒计时（初始3分钟，自动递减）
 * 3. 倒计时结束自动播放铃声，支持点击后取消铃声并关闭页面
 */
public class MeditationCountdownActivity extends WrapperBaseActivity<ActivityMeditationCountdownBinding, BasePresenter> {

    private CircularCountdownView circularCountdownView;
    private CountDownTimer countDownTimer;
    private MediaPlayer mediaPlayer;
    // 总倒计时：3 分钟
    private long totalTime = 3 * 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_meditation_countdown);
    }

    @Override
    public void initView() {
        // 自定义顶部导航栏
        initToolBar("静心冥想");
        getImageViewLeft().setImageResource(R.mipmap.iv_pre);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include_bg)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.white));

        circularCountdownView = binding.circularCountdown;
        // 设置总时间（用于进度条计算）
        circularCountdownView.setTotalTime(totalTime);
        // 初始显示时间
        updateRingTipText(totalTime);

        // 初始化铃声
        initMediaPlayer();
        // 启动倒计时
        startCountdown();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * 初始化铃声媒体播放器
     */
    private void initMediaPlayer() {
        try {
            mediaPlayer = MediaPlayer.create(this, R.raw.ringtone);
            // MediaPlayer.create returns null when the resource can't be prepared; every later use
            // checks for null, so the countdown still runs, just without sound.
            if (mediaPlayer != null) {
                // Looping keeps the ringtone sounding until the close button or onDestroy stops
                // it.
                mediaPlayer.setLooping(true);
                // 播放完成时自动停止
                mediaPlayer.setOnCompletionListener(mp -> {
                    if (mp.isPlaying()) {
                        mp.stop();
                    }
                    mp.release();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "铃声初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动倒计时定时器
     */
    private void startCountdown() {
        // Ticks every 1000 ms over totalTime; onTick receives the milliseconds still remaining.
        countDownTimer = new CountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新自定义圆环控件显示
                circularCountdownView.updateTime(millisUntilFinished);
                // 更新提示文本
                updateRingTipText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // 倒计时结束
                circularCountdownView.updateTime(0);
                // Replaces the minute tip, which would otherwise still read 1 minute at the end.
                binding.tvRingTip.setText("已响铃");
                // 自动播放铃声（如没播放）
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    // The toast appears only when playback is started here.
                    mediaPlayer.start();
                    Toast.makeText(MeditationCountdownActivity.this, "冥想时间结束！", Toast.LENGTH_SHORT).show();
                }
            }
        }.start();
    }

    /**
     * 更新提示文字（如 "3分钟后响铃"）
     */
    private void updateRingTipText(long millisUntilFinished) {
        // Integer division floors to whole minutes: 180000 ms gives 3, and 179000 ms already gives
        // 2.
        long minutes = millisUntilFinished / 60000;
        // Under one minute, e.g. 59000 ms, the division gives 0, which is raised to 1 so the tip
        // never shows 0 minutes.
        if (minutes <= 0) {
            minutes = 1;
        }
        binding.tvRingTip.setText(String.format("%d分钟后响铃", minutes));
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_over) {
            // 取消铃声并关闭页面
            if (countDownTimer != null) {
                // Cancelling first keeps onFinish from starting the ringtone after the user has
                // closed the page.
                countDownTimer.cancel();
            }
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            binding.tvRingTip.setText("已取消响铃");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放资源
        if (countDownTimer != null) {
            // Cancelling here stops ticks and onFinish from touching the views or the player after
            // the activity is gone.
            countDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Clearing the field makes the null checks in onFinish and onClickCallback skip the
            // released player.
            mediaPlayer = null;
        }
    }
}
