/*
 * Shows a back-camera preview with a zoom slider. Each time the activity resumes it asks for the
 * camera permission. Once the permission is granted, startCamera waits for the CameraX provider on
 * the main thread, and bindPreview binds a preview to this activity and stores cameraControl. The
 * seek bar listener turns progress into linear zoom and does nothing until cameraControl is set.
 */
package com.daltenix.eleven.ui.mime.tools;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.daltenix.eleven.databinding.VbstActivityMagnifierBinding;
import com.daltenix.eleven.utils.VTBStringUtils;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.ExecutionException;

public class MagnifierActivity extends BaseActivity<VbstActivityMagnifierBinding, BasePresenter> {

    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private CameraControl mCameraControl;


    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress is divided by 100, so 50 gives 0.5 and 100 gives 1.0. The whole zoom
                // range is covered only if the bar's maximum is 100.
                if (cameraControl != null) {
                    //范围是0-1，0代表缩小到最小，1代表放大到最大
                    cameraControl.setLinearZoom(progress * 1.0f / 100);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_magnifier);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen repeats the permission check and, when
        // the permission is granted, rebinds the camera.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext,
                true,
                true,
                "", "当前功能需要使用相机权限, 点击确定查看授权详细信息和服务的具体功能用途",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isCheckAll) {
                        if (isCheckAll) {
                            startCamera();
                        }
                    }
                }, Manifest.permission.CAMERA);
    }


    private void startCamera(){
        // The listener runs on the main executor, which bindPreview needs because it sets the
        // preview surface and moves the seek bar.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);

            } catch (ExecutionException | InterruptedException | IllegalArgumentException e) {
                // No errors need to be handled for this Future.
            }
        }, ContextCompat.getMainExecutor(this));
    }
    /**
     * Null until the first bind finishes. The seek bar listener checks it before zooming.
     */
    CameraControl cameraControl;
    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();
        // Always asks for the back lens. If the binding below throws IllegalArgumentException, the
        // catch in startCamera's listener swallows it.
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        // Bound to this activity's lifecycle, so CameraX stops and restarts the camera along with
        // the activity. The preview of an earlier resume is unbound first.
        cameraProvider.unbindAll();
        Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
         cameraControl = camera.getCameraControl();

        //范围是0-1，0代表缩小到最小，1代表放大到最大
        cameraControl.setLinearZoom(0.5f);
        // Moves the bar to match the 0.5 zoom just set. If the bar was somewhere else, its
        // listener fires and sets the same 0.5 again.
        binding.seekBar.setProgress(50);


    }



}
