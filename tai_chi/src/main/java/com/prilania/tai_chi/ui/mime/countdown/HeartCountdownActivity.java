/*
 * Runs a fixed 20-minute meditation countdown. initView gives the circular view its total, writes
 * the first "minutes until ring" text, prepares a looping ringtone and starts a CountDownTimer
 * that ticks each second. Each tick sends the remaining milliseconds to the view and refreshes the
 * text. At the end the view is set to zero and the ringtone starts. Both the iv_over button and
 * onDestroy cancel the timer and stop the ringtone.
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
import com.prilania.tai_chi.databinding.ActivityHeartCountdownBinding;
import com.prilania.tai_chi.widget.view.CircularCountdownView;

public class HeartCountdownActivity extends WrapperBaseActivity<ActivityHeartCountdownBinding, BasePresenter> {
    private CountDownTimer countDownTimer; // 倒计时对象
    private MediaPlayer mediaPlayer; // 铃声播放器
    private CircularCountdownView circularCountdownView;
    /**
     * 20 × 60 × 1000 = 1200000 ms, used as the timer's length and as the view's total.
     */
    private long totalTime = 20 * 60 * 1000; // 20分钟倒计时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_heart_countdown);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("心轮冥想");
        getImageViewLeft().setImageResource(R.mipmap.iv_pre);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include_bg)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white));

        // 初始化自定义圆形倒计时View
        circularCountdownView = binding.circularCountdown;
        circularCountdownView.setTotalTime(totalTime);

        // 初始化铃声提示
        updateRingTipText(totalTime);

        // 初始化铃声资源
        initMediaPlayer();

        // 启动倒计时
        startCountdown();
    }

    /**
     * 初始化铃声播放器
     */
    private void initMediaPlayer() {
        try {
            // 加载res/raw目录下的铃声文件
            mediaPlayer = MediaPlayer.create(this, R.raw.ringtone);

            // 配置播放器
            if (mediaPlayer != null) {
                // Looping keeps the ringtone repeating after onFinish starts it, until stop is
                // called from the iv_over click or onDestroy.
                mediaPlayer.setLooping(true); // 循环播放
                mediaPlayer.setOnCompletionListener(mp -> {
                    // 铃声播放完成后释放资源
                    if (mp.isPlaying()) {
                        mp.stop();
                    }
                    mp.release();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // MediaPlayer.create returns null when it cannot load the resource. In that case, or
            // after an exception here, mediaPlayer stays null, so the countdown still runs and
            // onFinish skips the ringtone.
            Toast.makeText(this, "铃声初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动倒计时
     */
    private void startCountdown() {
        // Ticks every 1000 ms; onTick receives the remaining milliseconds, counting down from
        // about 1200000.
        countDownTimer = new CountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新自定义View
                circularCountdownView.updateTime(millisUntilFinished);
                // 更新铃声提示文字
                updateRingTipText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // 倒计时结束
                circularCountdownView.updateTime(0);
                // The view is set to zero explicitly because the last tick can still report up to
                // about a second left.
                binding.tvRingTip.setText("已响铃");

                // 播放铃声
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    Toast.makeText(HeartCountdownActivity.this, "冥想时间结束！", Toast.LENGTH_SHORT).show();
                }
            }
        }.start();
    }

    /**
     * 更新铃声提示文字
     */
    private void updateRingTipText(long millisUntilFinished) {
        // Integer division rounds down: 1199999 ms gives 19, so the twentieth minute mostly reads
        // 19. Below 60000 ms the result 0 is raised to 1, so the last minute reads 1.
        long minutes = millisUntilFinished / 60000;
        if (minutes <= 0) {
            minutes = 1; // 至少显示1分钟
        }
        binding.tvRingTip.setText(String.format("%d分钟后响铃", minutes));
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_over) {
            if (countDownTimer != null) {
                // Cancelling first stops onFinish from starting the ringtone while the screen
                // closes.
                countDownTimer.cancel();
            }
            // 停止铃声
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            binding.tvRingTip.setText("已取消响铃");
            finish(); // 关闭页面
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放倒计时资源
        if (countDownTimer != null) {
            // Covers any exit other than the iv_over click, so no tick or finish callback runs
            // after destruction.
            countDownTimer.cancel();
        }
        // 释放铃声资源
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Clearing the field after release makes every later null check skip the released
            // player.
            mediaPlayer = null;
        }
    }
}
