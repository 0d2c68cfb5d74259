/*
 * Measures the microphone's sound level and shows it on a DecibelMeterView, with the running
 * maximum, minimum and middle values as text. onStart requests the record-audio permission, and on
 * success startRecord prepares a MediaRecorder and calls updateMicStatus. updateMicStatus converts
 * each peak amplitude to decibels, animates the meter from the previous reading and reschedules
 * itself on the handler every 500 ms. onStop calls stopRecord to remove the pending poll and
 * release the recorder.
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
import com.daltenix.eleven.databinding.ActivityDecibel3Binding;
import com.daltenix.eleven.utils.VTBStringUtils;
import com.daltenix.eleven.widget.view.DecibelMeterView;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.File;

public class Decibel3Activity extends BaseActivity<ActivityDecibel3Binding, BasePresenter> {

    private static int RECORD_AUDIO_PERMISSION_CODE = 1;

    DecibelMeterView decibelView;
    MediaRecorder mMediaRecorder;
    private String filePath;
    private double db = 0;
    private int BASE = 1;
    /**
     * Created without a looper argument during construction of the activity, so posts run on the
     * main thread, where view updates are allowed.
     */
    Handler handler = new Handler();
    ValueAnimator valueAnimator;
    double lastDb = 0;
    private int maxDb;
    /**
     * Seeded by the first accepted reading in updateMicStatus and never reset afterwards.
     */
    private int minDb = 0;

    /**
     * 最大录制时间
     */
    public static final int MAX_LENGTH = 1000 * 60 * 10;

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
        // The sweep lasts 400 ms, within the 500 ms poll. cancelAnimator first stops any sweep
        // still running, so only one listener updates the meter at a time.
        valueAnimator = ValueAnimator.ofFloat((float) lastDb, (float) db);
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // Both meter calls get the same value truncated to whole decibels; the first is
                // paired with the unit "dB".
                decibelView.setValue((int) animatedValue,"dB");
                int i = (int) animatedValue;
                decibelView.setDb(i);
                if (i > maxDb){
                    maxDb = i;
                    binding.tvDecibeMax.setText(String.valueOf(maxDb));
                }
                // With <=, a value equal to the minimum still rewrites the label. The meter itself
                // is not given the extremes; only the text views show them.
                if (i <= minDb){
                    minDb = i;
                    binding.tvDecibeMin.setText(String.valueOf(minDb));
                }
                // Integer mean, for example max 84 and min 31 give (84 + 31) / 2 = 57.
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
            // An existing recorder is reused; stopRecord nulls the field, so every start after a
            // stop builds a new one.
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
            }
            // The calls follow MediaRecorder's required order: source, output format, encoder,
            // file, prepare, start; a call out of order throws and is caught below.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频输入源
            // 设置输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            // 设置音频编码器
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            //设置输出文件的路径
            mMediaRecorder.setOutputFile(filePath);
            // Limits a session to 1000 * 60 * 10 = 600000 ms, ten minutes.
            mMediaRecorder.setMaxDuration(MAX_LENGTH);
            //准备录音
            mMediaRecorder.prepare();
            //开始录音
            mMediaRecorder.start();
            updateMicStatus();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during setup ends here with this message, and no poll is scheduled
            // because updateMicStatus was not reached.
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
                // stop() throws if nothing was recorded yet. The recorder is released and cleared
                // in both paths, so the loop ends and the next start creates a fresh recorder.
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
        // Example: a peak of 100 gives 20 * log10(100) = 40 dB and a peak of 10000 gives 80 dB.
        // Peaks of 0 or 1 fail ratio > 1 and leave the meter unchanged.
        double ratio = (double) getMaxAmplitude() / BASE;
        if (ratio > 1) {
            db = 20 * Math.log10(ratio);
            if (minDb == 0){
                minDb = (int) db;
                lastDb = db;
            }
            startAnimator();
            // Saved after the animator has taken it as its start value, so the next sweep begins
            // from this reading.
            lastDb = db;
        }
        // Polling continues through skipped readings and ends only when the recorder is cleared or
        // the callback is removed.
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
        // Fixed cache path, so each session records into the same file.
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
        setDataBindingLayout(R.layout.activity_decibel3);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message on this handler, including a poll left
        // over from the last session.
        handler.removeCallbacksAndMessages(null);
        cancelAnimator();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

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
