/*
 * Compass screen that turns a needle image by the device's azimuth and labels one of eight
 * direction sectors with the angle in whole degrees. On each resume it asks for location
 * permission. If GPS is off it opens the system location settings; otherwise, with fine location
 * granted, start shows the coordinates and registers the accelerometer and magnetic-field
 * listeners. onSensorChanged keeps the latest reading of each sensor and computes the orientation
 * once both exist. onPause unregisters the listeners, so each resume and pause pair leaves none
 * registered.
 */
package com.daltenix.eleven.ui.mime.tools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.daltenix.eleven.databinding.VbstActivityCompassBinding;
import com.daltenix.eleven.utils.GPSUtils;
import com.daltenix.eleven.utils.VTBStringUtils;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;

import java.util.List;

public class CompassActivity extends BaseActivity<VbstActivityCompassBinding, BasePresenter> implements SensorEventListener {
    private LocationManager locationManager;
    private SensorManager mSensorMgr;
    /**
     * Each holds the event.values array of the latest reading; calculateOrientation needs both to
     * be set.
     */
    private float[] mMagnValues;//磁场数值
    private float[] mAcceValues;//加速度数值
    /**
     * Elements 0 and 1 are shown as longitude and latitude and element 3 as text, and only when
     * element 2 is non-null.
     */
    private String[] position;//地址/经纬度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_compass);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Both managers must exist before onPause, which calls mSensorMgr unconditionally.
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // 传感器管理器
        mSensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);

    }

    private void start() {
        position = GPSUtils.getInstance(mContext).getLocation();
        if (position[2] != null) {
            binding.tvDz.setText("经度" + position[0] + "      纬度" + position[1]);
            binding.tvJwd.setText(position[3]);
        }
        // 个位统计加速度传感器，十位统计磁场传感器
        int code = 0;
        List<Sensor> sensors = mSensorMgr.getSensorList(Sensor.TYPE_ALL);
        for (Sensor sensor : sensors) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                code++;
            } else if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                code += 10;
            }
        }
        // With one accelerometer and one magnetometer the code is 11: 11 / 10 = 1 and 11 % 10 = 1,
        // so both listeners are registered; with only an accelerometer the code is 1, 1 / 10 = 0,
        // and the unsupported message is shown.
        if (code / 10 > 0 && code % 10 > 0) {
            // The magnetometer uses the faster GAME rate and the accelerometer the NORMAL rate;
            // each update recalculates the angle.
            mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);//为加速度传感器注册监听器
            mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);//为地磁场传感器注册监听器
        } else {
            binding.tvFx.setTextSize(12);
            binding.tvFx.setText("当前设备不支持指南针，请检查是否存在加速度和磁场传感器");
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorMgr.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; after the user returns from the location settings, onResume runs
        // again and checks GPS once more.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true, "", "当前功能需要使用位置权限, 点击确定查看授权详细信息和服务的具体功能用途", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean granted) {
                if (granted) {
                    if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    } else {
                        // Fine location is required here, so a grant of coarse location alone
                        // never starts the compass.
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            start();
                        }

                    }
                }
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);


    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event replaces only its own sensor's array.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)//加速度传感器
            mAcceValues = event.values;
        else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)//地磁场传感器
            mMagnValues = event.values;

        if (mAcceValues != null && mMagnValues != null) {
            calculateOrientation();//方向改变
        }
    }

    /**
     * The SensorEventListener interface requires this method; accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    private void calculateOrientation() {       //计算方向
        float[] values = new float[3];
        float[] R = new float[9];
        // The local array R hides the resource class inside this method; the inclination matrix
        // argument is null because only the rotation matrix is needed.
        SensorManager.getRotationMatrix(R, null, mAcceValues, mMagnValues);
        SensorManager.getOrientation(R, values);
        //获取的数值转换角度
        values[0] = (float) Math.toDegrees(values[0]);
        Log.i("aaaaaaaaaaa", values[0] + "");
        // Positive angles rotate the needle clockwise by the azimuth.
        binding.ivZnz.setRotation(values[0] - 0);
        // Branches are tested in order, so shared edges go to the first match: 100 gives 正东, not
        // 东南, and -170 gives 西南. The int cast truncates toward zero, so -45.7 is shown as 西北-45.
        if (values[0] >= -10 && values[0] < 10) {
            binding.tvFx.setText("正北" + (int) values[0]);
        } else if (values[0] >= 10 && values[0] < 80) {
            binding.tvFx.setText("东北" + (int) values[0]);
        } else if (values[0] >= 80 && values[0] <= 100) {
            binding.tvFx.setText("正东" + (int) values[0]);
        } else if (values[0] >= 100 && values[0] < 170) {
            binding.tvFx.setText("东南" + (int) values[0]);
        } else if ((values[0] >= 170 && values[0] <= 180) || (values[0] >= -180 && values[0] < -170)) {
            binding.tvFx.setText("正南" + (int) values[0]);
        } else if (values[0] >= -170 && values[0] < -100) {
            binding.tvFx.setText("西南" + (int) values[0]);
        } else if (values[0] >= -100 && values[0] < -80) {
            binding.tvFx.setText("正西" + (int) values[0]);
        } else if (values[0] >= -80 && values[0] < -10) {
            binding.tvFx.setText("西北" + (int) values[0]);
        }


    }
}
