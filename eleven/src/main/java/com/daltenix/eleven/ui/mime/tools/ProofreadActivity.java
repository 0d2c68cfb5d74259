/*
 * A level screen: a back-camera preview under a rotated view vr1, with a text showing an angle
 * from the sensors. onResume registers this activity for the orientation sensor. When there is
 * none, it registers the gyroscope or accelerometer and starts OrientationSensor, which shares the
 * mValues array. onSensorChanged turns each event into the shown angle and rotation. onPause and
 * onStop both unregister and stop the calculator. The camera provider future is created in
 * initView, and its listener, added in bindEvent, binds the preview to this activity.
 */
package com.daltenix.eleven.ui.mime.tools;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.daltenix.eleven.databinding.ActivityProofreadBinding;
import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ProofreadActivity extends BaseActivity<ActivityProofreadBinding, BasePresenter> implements SensorEventListener {

    private SensorManager mSensorMgr;
    /**
     * Three-element array shared with OrientationSensor. Only index 2 is read in this class.
     */
    private float[] mValues = new float[3];
    private OrientationSensor orientationCalculator;

    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // cameraProviderFuture is assigned in initView, so this needs initView to have run before
        // bindEvent. Otherwise addListener is called on null.
        cameraProviderFuture.addListener(() -> {
            try {
                // get() returns at once here, because the listener runs only after the future has
                // completed.
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);

            } catch (ExecutionException | InterruptedException | IllegalArgumentException e) {
                // No errors need to be handled for this Future.
            }
        },  ContextCompat.getMainExecutor(this));

    }

    @Override
    public void initView() {

        binding.includeTitle.setTitleStr("水平仪");
        binding.includeTitle.ivTitleBack.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        binding.includeTitle.tvTitle.setTextColor(Color.WHITE);

        mSensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The future must exist before bindEvent attaches its listener.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        List<Sensor> lSensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        //判断设备是否支持磁力感应
        int foundSensors = 0;
        // Notes an accelerometer (bit 1) and a magnetic field sensor (bit 2) and stops once both
        // are found. The check only shows a toast, and the screen still opens.
        for (Sensor sensor : lSensors) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                foundSensors |= 1;
            } else if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                foundSensors |= 2;
            }

            if (foundSensors == 3) break;
        }
        if (foundSensors != 3) {
            ToastUtils.showShort("当前设备不支持此功能(缺少必要的传感器");
        }
        // Given the shared mValues array. The fallback branch in onSensorChanged reads mValues[2]
        // from it.
        orientationCalculator = new OrientationSensor(mContext, mValues);

        // Hands this activity and binding.container to CoreManager.
        CoreManager.getInstance().attach(this, binding.container);

    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_proofread);
    }

    /**
     * 传感器返回Roll（x轴）、Pitch（y轴）和Yaw（方向）的变化
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        float[] onchangevales = event.values;
        int onchangeType = event.sensor.getType();
        // Only orientation, gyroscope and (without a gyroscope) accelerometer events are handled.
        // For TYPE_ORIENTATION, values[2] is roll in degrees. Gyroscope values are rates in rad/s,
        // so the other branch reads mValues[2] instead.
        switch (onchangeType) {
            case Sensor.TYPE_ORIENTATION:
            case Sensor.TYPE_GYROSCOPE:
            case Sensor.TYPE_ACCELEROMETER: {
                float z = 0;
                if (onchangeType != Sensor.TYPE_ORIENTATION) {
                    z = mValues[2];
                } else {
                    z = onchangevales[2];
                }
                // The angle is shown as the raw float, so 12.5 becomes "12.5". The same value
                // rotates vr1, in degrees.
                binding.tvJd.setText(z + "");
                binding.vr1.setRotation(z);
                break;
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    @Override
    protected void onPause() {
        //进入后台，就不计算水平仪了
        mSensorMgr.unregisterListener(this);
        orientationCalculator.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looked up once for the null check below. The registration on the next line fetches the
        // same sensor again.
        Sensor orientationSensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);

        //如果没有定向传感器，改用陀螺仪并自行计算方向
        if (orientationSensor == null) {
            // Fallback when there is no orientation sensor: gyroscope events, or accelerometer
            // events on a device without a gyroscope, only trigger updates, and the angle comes
            // from mValues.
            Sensor gyroscope = mSensorMgr.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            mSensorMgr.registerListener(this, gyroscope != null ? gyroscope : mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_GAME);
            // Started only in the fallback case, but onPause and onStop always call stop.
            orientationCalculator.start();

        }

    }


    /**
     * Runs once, from the future's listener added in bindEvent. The binding follows this
     * activity's lifecycle, and no unbindAll comes before it.
     */
    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder()
                .build();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        cameraProvider.bindToLifecycle(this,
                cameraSelector,
                preview);

    }

    @Override
    protected void onStop() {
        // Repeats the onPause teardown, so the sensors stay unregistered after onStop as well.
        mSensorMgr.unregisterListener(this);
        orientationCalculator.stop();
        super.onStop();
    }
}
