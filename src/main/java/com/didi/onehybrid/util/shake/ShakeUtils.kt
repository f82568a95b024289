/*
 * Detects shakes from accelerometer readings and reports them to one listener. The constructor
 * gets the sensor manager through the application context. onStart registers this object for
 * accelerometer updates, and onStop unregisters it, so callers should pair the two.
 * onSensorChanged counts readings where any axis exceeds the threshold and calls onShake on every
 * fourth such reading.
 */
package com.didi.onehybrid.util.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.peltelin.driver.util.SystemServiceHelper

class ShakeUtils(context: Context?) : SensorEventListener {
    private var mOnShakeListener: OnShakeListener? = null
    /**
     * Per-axis limit in m/s². A reading of (3, 21, 5) counts because 21 exceeds 20.
     */
    private val SENSOR_VALUE = 20
    private var mSensorManager: SensorManager? = null
    /**
     * Counts strong readings since the last callback. It only resets after onShake fires, so
     * widely spaced spikes still add up.
     */
    private var times = 0

    fun setOnShakeListener(onShakeListener: OnShakeListener?) {
        mOnShakeListener = onShakeListener
    }

    /**
     * 开始传感器
     */
    fun onStart() {
        // 获得传感器管理器
        if (mSensorManager != null) {
            // 获得加速度传感器
            val sensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

            // 注册监听
            mSensorManager!!.registerListener(
                this, sensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * 停止传感器
     */
    fun onStop() {
        if (mSensorManager != null) {
            mSensorManager!!.unregisterListener(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensor = event.sensor
        val sensorType = sensor.type
        //获取各轴的数值
        val values = event.values
        //监听加速度传感器
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            if (Math.abs(values[0]) > SENSOR_VALUE || Math.abs(values[1]) > SENSOR_VALUE || Math.abs(
                    values[2]
                ) > SENSOR_VALUE
            ) {

                times++
                println("sensor value  ==  " + values[0] + " " + values[1] + " " + values[2])

                // With no listener set, the count keeps rising, so a newly set listener fires on
                // the next strong reading.
                if (mOnShakeListener != null && times >= 4) {
                    times = 0
                    mOnShakeListener!!.onShake()
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 当传感器精度改变时回调该方法，Do nothing.
    }


    interface OnShakeListener {
        fun onShake()
    }

    /**
     * 构造方法
     */
    init {
        // With a null context, no manager is fetched and onStart and onStop do nothing.
        if (context != null) {
            //获得传感器管理器
            mSensorManager = SystemServiceHelper.getSystemService(
                context.applicationContext,
                Context.SENSOR_SERVICE
            ) as SensorManager
        }
    }
}
