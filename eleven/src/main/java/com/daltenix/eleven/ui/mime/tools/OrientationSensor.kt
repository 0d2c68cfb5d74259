/*
 * Turns accelerometer and magnetometer readings into azimuth, pitch and roll in degrees, written
 * into the caller's array. The constructor keeps that array by reference, so the caller reads
 * results straight from it. start registers one listener with both sensors and stop removes it.
 * Each sensor event replaces the stored gravity or field vector and recomputes the orientation
 * from the latest pair.
 */
package com.daltenix.eleven.ui.mime.tools

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * values needs at least three elements, since getOrientation fills indices 0 to 2.
 */
class OrientationSensor(context: Context, values: FloatArray) {
    private val orientation: FloatArray
    private val sensorManager: SensorManager
    private val accelerometer: Sensor?
    private val magnetometer: Sensor?
    private var geomagnetic: FloatArray
    private var gravity: FloatArray
    private val rotationMatrix: FloatArray
    private val listener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null) {
                if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                    gravity = event.values
                }
                if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                    geomagnetic = event.values
                }
            }
            // Runs after every event, so a reading from one sensor is combined with the last known
            // reading of the other.
            computeOrientation()
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }
    }


    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        geomagnetic = FloatArray(3)
        gravity = FloatArray(3)
        rotationMatrix = FloatArray(9)
        this.orientation = values
    }

    private fun computeOrientation() {
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)
        SensorManager.getOrientation(rotationMatrix, orientation)
        // getOrientation yields radians, converted in place, e.g. pi/2 becomes 90.
        orientation[0] = Math.toDegrees(orientation[0].toDouble()).toFloat()
        orientation[1] = Math.toDegrees(orientation[1].toDouble()).toFloat()
        orientation[2] = Math.toDegrees(orientation[2].toDouble()).toFloat()
    }

    fun start() {
        sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager.registerListener(listener, magnetometer, SensorManager.SENSOR_DELAY_NORMAL)

    }

    /**
     * Passing only the listener unregisters it from every sensor it was registered with.
     */
    fun stop() {
        sensorManager.unregisterListener(listener)
        sensorManager.unregisterListener(listener)

    }
}
