/*
 * Shows a live CameraX preview, saves a still photo to the app's external media folder, and hands
 * the saved file's path to MagnifierBitmapActivity; a photo chosen from the album goes to the same
 * screen. onResume drives the camera: while no provider is set it asks for camera permission and
 * then runs startCamera, which binds asynchronously. Once a provider is set, onResume rebinds
 * through startPreview and onPause unbinds through pausePreview. The provider, the Preview, the
 * ImageCapture and the isFront lens flag are fields shared by the start, switch and capture paths.
 */
package com.daltenix.eleven.ui.mime.tools;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.huantansheng.easyphotos.c.b_2;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kwad.sdk.R;
import com.daltenix.eleven.databinding.VbstActivityCameraPreviewBinding;
import com.daltenix.eleven.utils.GlideEngine;
import com.daltenix.eleven.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CameraPreviewActivity extends BaseActivity<VbstActivityCameraPreviewBinding, BasePresenter> {
    /**
     * Created in startCamera before the provider is ready, so it stays null until the camera
     * permission is first granted; takePhoto does nothing while it is null.
     */
    private ImageCapture imageCapture;
    private File outputDirectory;
    /**
     * Null until the async binding in startCamera succeeds, and set back to null if binding
     * throws; onResume uses this to choose between asking for permission and rebinding.
     */
    private ProcessCameraProvider processCameraProvider;
    private boolean is_open = true;
    /**
     * Rebound by startPreview and switchCamera, so the same Preview stays attached to the
     * previewView surface set in startCamera.
     */
    Preview preview;
    /**
     * Starts false, meaning the back lens; only switchCamera flips it.
     */
    private boolean isFront;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(com.taijinbv.ctvlbg.R.layout.vbst_activity_camera_preview);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Resolved once here; every photo is written into this folder, which may be null.
        outputDirectory = getOutputDirectory();
    }

    //获取应用沙盒
    private File getOutputDirectory() {
        File mediaDir = new File(getExternalMediaDirs()[0],
                getString(R.string.app_name));
        // Returns null when the folder is absent and mkdir fails.
        return (mediaDir.exists() || mediaDir.mkdir()) ? mediaDir : null;
    }

    //暂停预览
    private void pausePreview() {
        if (processCameraProvider!=null){
            try{
                // Unbinding detaches both preview and imageCapture and frees the camera; a failure
                // is printed and otherwise ignored.
                processCameraProvider.unbindAll();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    //启动相册
    private void start(){
        com.huantansheng.easyphotos.b_2.a(mContext, false, true, GlideEngine.getInstance())
                .e(1)
                .f(VTBStringUtils.getCurrentPkgName(mContext) + ".fileProvider")
                .j(new b_2() {
                    @Override
                    public void a() {
                    }

                    @Override
                    public void b(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                        // Only the first photo returned is used; a null or empty result opens
                        // nothing.
                        if (resultPhotos!=null && resultPhotos.size()>0){
                            MagnifierBitmapActivity.Companion.start(mContext,resultPhotos.get(0).path);
                        }
                    }
                });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == com.taijinbv.ctvlbg.R.id.iv_back) {
            finish();
        } else if (view.getId() == com.taijinbv.ctvlbg.R.id.iv_pz) {
            takePhoto();
        } else if (view.getId() == com.taijinbv.ctvlbg.R.id.iv_photo_album) {
            // The album needs read and write storage permission; start runs only on a grant, and a
            // denial leaves the screen unchanged.
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true, "", "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean granted) {
                    if (granted) {
                        start();
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (view.getId() == com.taijinbv.ctvlbg.R.id.iv_switch) {
            // A tap before the provider exists is ignored, because switchCamera calls the provider
            // directly.
            if (processCameraProvider != null) {
                switchCamera();
            }
        }
    }

    //启动相机
    private void startCamera() {
        //声明 ImageCapture 用例
        imageCapture = new ImageCapture.Builder().build();
        //获取 ProcessCameraProvider 的实例
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor after the future completes, so the fields and the
        // previewView are touched on the UI thread.
        cameraProviderFuture.addListener(() -> {
            try {
                processCameraProvider = cameraProviderFuture.get();
                // 预览界面
                preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                // The first bind always uses the back lens; isFront also starts false, so both
                // agree until the user switches.
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                // 在重新绑定用例之前，取消之前绑定的所有用例
                processCameraProvider.unbindAll();
                processCameraProvider.bindToLifecycle(mContext, cameraSelector, preview, imageCapture);
            } catch (Exception e) {
                Log.e("---------", "用例绑定失败！" + e);
                // Clearing the provider makes the next onResume repeat the permission request and
                // startCamera instead of calling startPreview.
                processCameraProvider = null;
            }
        }, ContextCompat.getMainExecutor(this));
    }

    //开启预览
    private void startPreview() {
        //默认后置摄像头
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(isFront ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK).build();
        // Called from onResume once the provider exists. It rebinds the use cases that onPause
        // unbound, on the lens isFront selects.
        processCameraProvider.bindToLifecycle(this, cameraSelector, preview,imageCapture);
    }

    //切换前后摄像头
    private void switchCamera() {
        // Flipped first so that the selector built below uses the new lens; pausePreview then
        // unbinds the old camera before the same preview and imageCapture are bound to the other
        // lens.
        isFront = !isFront;
        pausePreview();
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(isFront ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK).build();
        processCameraProvider.bindToLifecycle(this, cameraSelector, preview,imageCapture);
    }

    //拍照
    private void takePhoto() {
        // Null until startCamera has run, so a tap before the camera permission is granted does
        // nothing.
        if (imageCapture!=null){
            // 创建用于保存图像的时间戳文件
            File photoFile = new File(outputDirectory, new SimpleDateFormat(
                    "yyyy-MM-dd-HH-mm-ss-SSS", Locale.SIMPLIFIED_CHINESE).format(System.currentTimeMillis()) + ".jpg");
            // 创建包含文件的 OutputFileOptions 对象(选项)
            ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
            // 创建可启动的 ImageCapture 的侦听器
            imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this),
                    new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onError(@NonNull ImageCaptureException error) {
                            // A failed capture is only logged; no screen is opened.
                            Log.e("----------", "Photo capture failed: " + error.getMessage());
                        }
                        @Override
                        public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
                            MagnifierBitmapActivity.Companion.start(mContext,photoFile.getAbsolutePath());
                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unbinding on pause releases the camera; when the provider is set, onResume binds it
        // again through startPreview.
        pausePreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开启相机，开启预览
        if (processCameraProvider == null){
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true, "", "当前功能需要使用相机权限, 点击确定查看授权详细信息和服务的具体功能用途", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean granted) {
                    if (granted) {
                        startCamera();
                    }
                }
            }, Manifest.permission.CAMERA);
        }else {
            startPreview();
        }
    }

}
