/*
 * Shows the microphone sound level as a whole-decibel number and a hint text chosen from six
 * bands, with no animation. On resume, the meter is shown and recording starts if the record-audio
 * permission is held; otherwise a request button is shown, and its click runs the permission
 * prompt. startRecord prepares a MediaRecorder into a cache file and starts updateMicStatus.
 * updateMicStatus converts each peak amplitude to decibels, refreshes the hint and the number, and
 * reposts itself every 500 ms. onPause calls stopRecord, which removes the pending poll and
 * releases the recorder.
 */
package com.daltenix.eleven.ui.mime.tools;

import android.Manifest;
import android.animation.ValueAnimator;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daltenix.eleven.databinding.FragmentDecibelBinding;
import com.daltenix.eleven.utils.VTBStringUtils;
import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.a_2;
import com.viterbi.basecore.c;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.File;

public class DecibelFragment extends BaseFragment<FragmentDecibelBinding, BasePresenter> {

    private static int RECORD_AUDIO_PERMISSION_CODE = 1;

    MediaRecorder mMediaRecorder;
    private String filePath;
    private double db = 0;
    private int BASE = 1;
    Handler handler = new Handler();
    ValueAnimator valueAnimator;
    double lastDb = 0;
    private int maxDb;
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

    /**
     * Only reports whether the permission is held and never asks; onResume shows the request
     * button when this is false.
     */
    private boolean checkPermission()  {
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        return PermissionUtils.isGranted(permissions);
    }

    /**
     * Peak amplitude since the previous call; an IllegalArgumentException yields 0, which
     * updateMicStatus skips.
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

    /**
     * Copies the text of one of six labels into the hint, testing from the highest band down.
     * Example: 65 dB fails > 100 and > 80 but passes > 60, so it takes tvTxt04; exactly 80 is not
     * above 80 and also takes tvTxt04; 20 or less takes tvTxt01.
     */
    private void updateHint(){
        if (db > 100){
             binding.tvHint.setText(binding.tvTxt06.getText());
        } else if (db > 80){
             binding.tvHint.setText(binding.tvTxt05.getText());
        }  else if (db > 60){
             binding.tvHint.setText(binding.tvTxt04.getText());
        } else if (db > 40){
             binding.tvHint.setText(binding.tvTxt03.getText());
        } else if (db > 20){
             binding.tvHint.setText(binding.tvTxt02.getText());
        } else {
             binding.tvHint.setText(binding.tvTxt01.getText());
        }
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        try {
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
            }
            // MediaRecorder requires this sequence: source, format, encoder, file, prepare, then
            // start; a call out of order throws into the catch.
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
        // A pending poll is dropped too, so a resume within 500 ms runs a single polling loop.
        handler.removeCallbacks(update);
        // When permission was refused, no recorder exists and only the callback removal applies.
        if (mMediaRecorder != null) {
            try {
                // stop() throws when nothing was captured. The recorder is released and cleared in
                // both paths, ending polling and forcing a new recorder on the next start.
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
        // Example: a peak of 1000 gives 20 * log10(1000) = 60 dB, shown as 60, and because 60 is
        // not above 60 the hint comes from tvTxt03. Peaks of 0 or 1 fail ratio > 1 and leave the
        // display unchanged.
        double ratio = (double) getMaxAmplitude() / BASE;
        if (ratio > 1) {
            db = 20 * Math.log10(ratio);
            if (minDb == 0){
                minDb = (int) db;
            }
            updateHint();
            lastDb = db;
            // The cast truncates toward zero, so 59.9 dB shows as 59.
            binding.tvDecibelValue.setText(String.valueOf((int) lastDb));
        }
        // The loop keeps running through silent intervals until stopRecord removes it or the
        // recorder is cleared.
        handler.postDelayed(update, 500);
    }

    @Override
    public void bindEvent() {
        // The fragment becomes the binding's click listener; onClickCallback acts only on the
        // request button.
        binding.setOnClickListener(this);

    }

    @Override
    public void initView() {
        filePath = PathUtils.getInternalAppCachePath() + File.separator + "test.mp3";
        c.d().m(getActivity(),binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_request) {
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
                                // Swaps the request button for the meter before recording, as
                                // onResume does when the permission is already held.
                                binding.tvRequest.setVisibility(View.INVISIBLE);
                                binding.llDecibel.setVisibility(View.VISIBLE);
                                startRecord();
                            }
                        }
                    }, Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    public void onDestroy() {
        // Removes every pending callback and message on this handler before the fragment goes
        // away.
        handler.removeCallbacksAndMessages(null);
        cancelAnimator();
        super.onDestroy();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_decibel;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the microphone whenever the fragment leaves the foreground.
        stopRecord();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the fragment restarts recording when the
        // permission is held.
        if(checkPermission()) {
            binding.tvRequest.setVisibility(View.INVISIBLE);
            binding.llDecibel.setVisibility(View.VISIBLE);
            startRecord();
        }else{
            binding.tvRequest.setVisibility(View.VISIBLE);
            binding.llDecibel.setVisibility(View.INVISIBLE);
        }
        c.d().s(getActivity(),a_2.b);
    }

}
