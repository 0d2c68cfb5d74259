/*
 * Magnifier screen built on a CameraX preview, with zoom, a torch, a front/back switch and a
 * window brightness slider. The camera permission is requested through the tv_request button, or
 * checked on resume. Once it is granted, startCamera obtains the provider, bindPreview stores it
 * with a single Preview, and startPreview binds the selected lens and stores cameraControl.
 * onPause unbinds everything, clears the torch flag and restores the saved brightness. onResume
 * starts the camera for the first time, or rebinds through startPreview when cameraControl already
 * exists.
 */
package com.daltenix.eleven.ui.mime.tools;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.daltenix.eleven.databinding.VbstFragmentMagnifierBinding;
import com.daltenix.eleven.utils.VTBStringUtils;
import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.CoreSlot;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.ExecutionException;

public class MagnifierFragment extends BaseFragment<VbstFragmentMagnifierBinding, BasePresenter> {

    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * preview and cameraProvider are set together in bindPreview and reused by every later bind,
     * so startPreview and switchCamera need bindPreview to have run first.
     */
    Preview preview;
    ProcessCameraProvider cameraProvider;
    CameraControl cameraControl;
    /**
     * The torch state this class requested. It is reset to false wherever the camera is unbound,
     * in switchCamera and in onPause.
     */
    private boolean isOpenFlashlight;
    /**
     * false selects the back lens. Only switchCamera flips it, and both binding paths read it.
     */
    private boolean isFront;
    /**
     * Window brightness saved in initView and written back in onPause.
     */
    private float screenBrightness;

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_request) {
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
                                // The request button is hidden only after the permission is
                                // granted. On refusal it stays visible for another try.
                                binding.tvRequest.setVisibility(View.GONE);
                                startCamera();
                            }
                        }
                    }, Manifest.permission.CAMERA);

        } else if (view.getId() == R.id.tv_flashlight) {
            // The torch and switch buttons do nothing until a camera has been bound.
            if (cameraControl != null) {
                // The flag is flipped first, so the torch command and the icon both follow the new
                // value.
                isOpenFlashlight = !isOpenFlashlight;
                cameraControl.enableTorch(isOpenFlashlight);
                setFlashlight();
            }
        } else if (view.getId() == R.id.tv_switch_camera) {
            if (cameraControl != null) {
                switchCamera();
            }
        }
    }

    /**
     * Shows ic_fdj_sdt_1 above the text while the torch flag is on and ic_fdj_sdt_2 while it is
     * off.
     */
    private void setFlashlight() {
        Drawable drawable;
        if (isOpenFlashlight) {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_fdj_sdt_1);
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_fdj_sdt_2);

        }
        binding.tvFlashlight.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        binding.seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                WindowManager.LayoutParams lp=requireActivity().getWindow().getAttributes();
                // Progress maps to a window brightness of progress / 100, so 30 gives 0.3. This
                // changes only this window's attributes, not the system setting.
                lp.screenBrightness= progress * 0.01f;
                requireActivity().getWindow().setAttributes(lp);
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
        // Read before the slider can change it, so it holds the window's own value for onPause to
        // put back.
        screenBrightness=requireActivity().getWindow().getAttributes().screenBrightness;
    }

    private void startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);

            } catch (ExecutionException | InterruptedException | IllegalArgumentException e) {
                // No errors need to be handled for this Future.
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        this.cameraProvider = cameraProvider;
        preview = new Preview.Builder().build();
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        // ll01 becomes visible only after the first bind, so its controls appear once the camera
        // is running.
        startPreview();
        binding.ll01.setVisibility(View.VISIBLE);
    }

    private void startPreview() {
        // Binds to this fragment as the lifecycle owner without unbinding first. The rebind from
        // onResume relies on onPause having already unbound everything.
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(isFront ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK)
                .build();
        // 绑定预览
        Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
        cameraControl = camera.getCameraControl();

        //范围是0-1，0代表缩小到最小，1代表放大到最大
        cameraControl.setLinearZoom(0.5f);
        binding.seekBar.setProgress(50);
    }


    private void switchCamera() {
        isFront = !isFront;
        // Unbinding the old camera ends its torch, so the flag and the icon are reset before the
        // other lens is bound.
        isOpenFlashlight = false;
        setFlashlight();
        // Everything is unbound before the other lens is bound. The same Preview keeps feeding
        // previewView.
        pausePreview();

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(isFront ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK)
                .build();
        // 绑定预览
        Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
        cameraControl = camera.getCameraControl();

        //范围是0-1，0代表缩小到最小，1代表放大到最大
        cameraControl.setLinearZoom(0.5f);
        // Each lens starts at half zoom, and the bar is moved to match.
        binding.seekBar.setProgress(50);
    }

    private void pausePreview() {
        // Null while no provider has arrived, for example when onPause runs before the permission
        // was granted. In that case there is nothing to unbind.
        if (cameraProvider != null) {
            try {
                cameraProvider.unbindAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private boolean hasPersmissions() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while paused, which turns the torch off, so its flag and icon are
        // reset too. onResume rebinds through startPreview once cameraControl exists.
        pausePreview();
        isOpenFlashlight = false;
        setFlashlight();

        WindowManager.LayoutParams lp= requireActivity().getWindow().getAttributes();
        lp.screenBrightness=screenBrightness;
        requireActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // cameraControl acts as a "camera already started" flag. Null means no bind has happened
        // yet, so the permission is checked and the camera started. Otherwise startPreview rebinds
        // what onPause released.
        if (cameraControl == null) {
            if (hasPersmissions()) {
                binding.tvRequest.setVisibility(View.GONE);
                this.startCamera();
            } else {
                binding.tvRequest.setVisibility(View.VISIBLE);
            }

        } else {
            startPreview();
        }
        // Asks CoreManager to show its DEFAULT slot on every resume.
        CoreManager.getInstance().show(getActivity(), CoreSlot.DEFAULT);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vbst_fragment_magnifier;
    }

}
