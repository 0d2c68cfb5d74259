/*
 * Shows a live microphone sound level on a DecibelView, with running maximum, minimum and middle
 * values in text views. onStart asks for the record-audio permission, and on success startRecord
 * sets up a MediaRecorder that writes to a cache file, then starts a polling loop. In that loop,
 * updateMicStatus turns the peak amplitude into decibels, animates the gauge from the previous
 * reading and reposts itself every 500 ms. onStop calls stopRecord, which removes the pending poll
 * and releases the recorder, so polling pauses until the next onStart.
 */
package com.daltenix.eleven.ui.mime.tools;

import android.Manifest;
import android.animation.ValueAnimator;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daltenix.eleven.databinding.ActivityDecibel2Binding;
import com.daltenix.eleven.utils.VTBStringUtils;
import com.daltenix.eleven.widget.view.DecibelView;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.File;

public class Decibel2Activity extends BaseActivity<ActivityDecibel2Binding, BasePresenter> {

    private static int RECORD_AUDIO_PERMISSION_CODE = 1;

    DecibelView decibelView;
    MediaRecorder mMediaRecorder;
    private String filePath;
    private double db = 0;
    /**
     * Reference amplitude for the decibel formula; with 1, a peak of 1000 reads as 20 *
     * log10(1000) = 60 dB.
     */
    private int BASE = 1;
    Handler handler = new Handler();
    ValueAnimator valueAnimator;
    /**
     * The value the gauge showed before the current reading; the next animation starts here, so
     * the needle moves instead of jumping.
     */
    double lastDb = 0;
    /**
     * Running extremes in whole decibels; they are never reset, so they carry over a stop and
     * restart of the activity.
     */
    private int maxDb;
    private int minDb = 0;

    /**
     * 最大录制时间
     */
    public static final int MAX_LENGTH = 1000 * 60 * 10;

    /**
     * One shared instance, so stopRecord and onDestroy can remove exactly the poll that
     * updateMicStatus posted.
     */
    Runnable update = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    private void cancelAnimator(){
        if(valueAnimator != null && valueAnimator.isRunning()){
            valueAnimator.cancel();
        }
    }

    private void checkPermission()  {
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        if (!PermissionUtils.isGranted(permissions)) {
            ToastUtils.showShort("为了正常使用，请允许麦克风权限!");
            PermissionUtils.permission(permissions).request();
        } else {//已授权
            startRecord();
        }
    }

    /**
     * Returns the highest amplitude sampled since the previous call, so each 500 ms poll sees the
     * peak of its own interval; an IllegalArgumentException yields 0, which updateMicStatus skips.
     */
    private float getMaxAmplitude() {
        if (mMediaRecorder == null)
            return 5;
        try {
            return mMediaRecorder.getMaxAmplitude();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void startAnimator(){
        cancelAnimator();
        // Sweeps from the previous reading to the new one over 400 ms, which is shorter than the
        // 500 ms poll, so a sweep normally ends before the next one replaces it.
        valueAnimator = ValueAnimator.ofFloat((float) lastDb, (float) db);
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                decibelView.setDb(animatedValue);
                int i = (int) animatedValue;
                if (i > maxDb){
                    maxDb = i;
                    decibelView.setMaxDb(maxDb);
                    binding.tvDecibeMax.setText(String.valueOf(maxDb));
                }
                if (i <= minDb){
                    minDb = i;
                    decibelView.setMinDb(minDb);
                    binding.tvDecibeMin.setText(String.valueOf(minDb));
                }
                // Integer mean of the extremes, for example max 71 and min 40 give (71 + 40) / 2 =
                // 55.
                binding.tvDecibeMiddle.setText(String.valueOf((maxDb + minDb )/2));
            }
        });
        valueAnimator.start();
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        try {
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
            }
            // MediaRecorder needs this order: source, then output format, then encoder and file,
            // then prepare before start; calling them out of order throws into the catch below.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频输入源
            // 设置输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            // 设置音频编码器
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            //设置输出文件的路径
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.setMaxDuration(MAX_LENGTH);
            //准备录音
            mMediaRecorder.prepare();
            //开始录音
            mMediaRecorder.start();
            updateMicStatus();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("该功能需要麦克风权限");
        }
    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        // A pending poll is dropped too, so a start within 500 ms runs a single polling loop.
        handler.removeCallbacks(update);
        if (mMediaRecorder != null) {
            try {
                // stop() throws when no audio has been captured yet. The recorder is released and
                // dropped either way, so polling ends and the next start builds a new recorder.
                mMediaRecorder.stop();
                mMediaRecorder.reset();
                //释放资源
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (Exception e) {
                mMediaRecorder.release();
                mMediaRecorder = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新麦克状态
     */
    private void updateMicStatus() {
        if (mMediaRecorder == null) {
            return;
        }
        // Worked example: a peak of 1000 gives ratio 1000 and 60 dB, and the 16-bit peak 32767
        // gives about 90 dB. Peaks of 0 or 1 give a ratio of at most 1 and are skipped, which
        // keeps log10 away from zero and minus infinity.
        double ratio = (double) getMaxAmplitude() / BASE;
        if (ratio > 1) {
            db = 20 * Math.log10(ratio);
            // The first accepted reading seeds the minimum and becomes its own start value, so the
            // first animation does not climb up from 0.
            if (minDb == 0){
                minDb = (int) db;
                lastDb = db;
            }
            startAnimator();
            lastDb = db;
        }
        // Reposted even when a reading was skipped, so silence does not end the loop.
        handler.postDelayed(update, 500);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.ivTitleRight.setOnClickListener(this);
    }

    @Override
    public void initView() {
        decibelView = findViewById(R.id.decibel_view);
        filePath = PathUtils.getInternalAppCachePath() + File.separator + "test.mp3";
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_decibel2);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        cancelAnimator();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so coming back to the screen asks again and restarts recording only
        // if the listener reports success.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,
                true,
                true,
                "",
                "当前功能需要使用录音权限, 点击确定查看授权详细信息和服务的具体功能用途",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean success) {
                        if (success) {
                            startRecord();
                        }
                    }
                }, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRecord();
    }
}
