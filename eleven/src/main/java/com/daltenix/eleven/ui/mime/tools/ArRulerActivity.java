/*
 * Pairs a CameraX preview, bound to this activity's lifecycle, with accelerometer readings that
 * update the pitch and the distance label. The preview starts at once if the camera permission is
 * granted, or after the grant result. The sensor is live only between onResume and onPause. Each
 * reading recomputes the pitch and calls show, which reads the height field again every time.
 */
package com.daltenix.eleven.ui.mime.tools;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daltenix.eleven.databinding.VbstActivityArRulerBinding;
import com.google.common.util.concurrent.ListenableFuture;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import java.util.Locale;

/**
 * AR ruler: the phone is held at the entered height with the preview's cross on the object's foot; the distance
 * is height × tan(pitch), the pitch (the phone's forward tilt from lying flat, camera looking straight down) read
 * from the accelerometer.
 */
public class ArRulerActivity extends BaseActivity<VbstActivityArRulerBinding, BasePresenter> implements SensorEventListener {
    private SensorManager sensorManager;
    private double pitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_ar_ruler);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.tool_ar_ruler));
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Without the grant, the preview starts only from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        // Writes the label before any sensor event, with pitch 0 and so a distance of 0.00.
        show();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) finish();
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so it can touch the preview view.
        future.addListener(() -> {
            try {
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                ProcessCameraProvider provider = future.get();
                // Clears any earlier binding, so a second startCamera call rebinds from scratch.
                provider.unbindAll();
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview);
            } catch (Exception e) {
                // Any failure here, including a failed bind, only shows a toast and leaves the
                // preview empty.
                ToastUtils.showShort("相机不可用");
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. A refusal leaves the preview blank while the distance
        // still updates.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) startCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Devices without an accelerometer never get readings, so pitch stays 0.
        if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] g = event.values;
        // Pitch is asin of the y component over the gravity length. Flat, g=(0,0,9.81) gives 0°.
        // Upright, g=(0,9.81,0) gives 90°. With g≈(0,6.94,6.94) the result is asin(0.707) = 45°.
        pitch = Math.toDegrees(Math.asin(g[1] / Math.sqrt(g[0] * g[0] + g[1] * g[1] + g[2] * g[2])));
        show();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void show() {
        double height;
        try {
            // Read on every update, so editing the height changes the next reading.
            height = Double.parseDouble(binding.includeHeight.etHeight.getText().toString());
        } catch (NumberFormatException e) {
            // An empty or non-numeric height counts as 0, so the distance shows 0.00.
            height = 0;
        }
        // At height 1.5 and pitch 45° the label shows 1.50 m; at 60°, 1.5 × 1.732 gives 2.60 m.
        // Locale.US keeps the decimal point a dot.
        binding.tvDistance.setText(String.format(Locale.US, "俯仰角 %.1f°   距离 %.2f 米",
                pitch, height * Math.tan(Math.toRadians(pitch))));
    }
}
