/*
 * Collects readings from the device's motion and environment sensors for a fixed window after
 * start() and serializes them to a JSON string. start() registers this object as listener for up
 * to seven sensor types. onSensorChanged appends at most one reading per type per second into
 * per-type arrays, using the shared lastSampleTimes map to throttle. buildResult() unregisters the
 * listeners and merges the arrays, first-sample timestamps and a per-sensor availability map into
 * one object. The intended order of calls is constructor, optional setDurationSeconds, start, then
 * buildResult once collection should end.
 */
package com.didi.security.diface.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.peltelin.driver.util.SystemServiceHelper;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own SensorEventListener, so every registered sensor delivers its events into the
 * same callback and the same set of arrays.
 */
public class SensorDataCollector implements SensorEventListener {

    /**
     * One formatter is shared by every instance; it uses the default locale captured when the
     * class loads.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private final SensorManager sensorManager;
    /**
     * Each flag holds the boolean returned by registerListener in start(), and buildResult reports
     * it as 1 or 0 under sensor_availability.
     */
    private boolean accelerometerRegistered = false;
    private boolean gyroscopeRegistered = false;
    private boolean lightRegistered = false;
    private boolean proximityRegistered = false;
    private boolean gravityRegistered = false;
    private boolean linearAccelRegistered = false;
    private boolean rotationRegistered = false;
    /**
     * A null handle means start() never obtained that sensor, and stop() skips it; magnetometer,
     * pressure, humidity, temperature and heart-rate handles are never assigned in start().
     */
    private Sensor accelerometerSensor = null;
    private Sensor gyroscopeSensor = null;
    private Sensor lightSensor = null;
    private Sensor magnetometerSensor = null;
    private Sensor pressureSensor = null;
    private Sensor proximitySensor = null;
    private Sensor gravitySensor = null;
    private Sensor linearAccelSensor = null;
    private Sensor rotationSensor = null;
    private Sensor humiditySensor = null;
    private Sensor temperatureSensor = null;
    private Sensor heartRateSensor = null;
    /**
     * Lives as long as the collector, so a second buildResult call overwrites the same keys on the
     * same object.
     */
    private final JSONObject resultJson;
    /**
     * Each array receives one JSONObject per accepted event; start() does not clear these, so a
     * restart appends to the earlier readings.
     */
    private final JSONArray accelerometerValues;
    private final JSONArray gyroscopeValues;
    private final JSONArray lightValues;
    private final JSONArray magnetometerValues;
    private final JSONArray pressureValues;
    private final JSONArray proximityValues;
    private final JSONArray gravityValues;
    private final JSONArray linearAccelValues;
    private final JSONArray rotationValues;
    private final JSONArray heartRateValues;
    private final JSONArray temperatureValues;
    private final JSONArray humidityValues;
    /**
     * Maps a Sensor type constant to the wall-clock millis of its last recorded reading; absence
     * of a key marks the next event of that type as the first.
     */
    private final HashMap<Integer, Long> lastSampleTimes = new HashMap<>();
    /**
     * Maps a Sensor type constant to the formatted time of its first recorded reading, emitted as
     * <name>_timestamp.
     */
    private final HashMap<Integer, String> sampleTimestamps = new HashMap<>();
    /**
     * Wall-clock millis set by start(); onSensorChanged measures the collection window from it.
     */
    private long startTime = 0;
    /**
     * Length of the collection window in seconds, 60 unless changed before events arrive.
     */
    private int durationSeconds = 60;
    /**
     * Guards start() against registering the listeners twice; cleared again by stop().
     */
    private boolean started = false;


    /**
     * Only resolves the SensorManager and allocates empty containers; no listener is registered
     * until start().
     */
    public SensorDataCollector(Context context) {
        sensorManager = (SensorManager) SystemServiceHelper.getSystemService(context, Context.SENSOR_SERVICE);
        resultJson = new JSONObject();
        accelerometerValues = new JSONArray();
        gyroscopeValues = new JSONArray();
        lightValues = new JSONArray();
        magnetometerValues = new JSONArray();
        pressureValues = new JSONArray();
        proximityValues = new JSONArray();
        gravityValues = new JSONArray();
        linearAccelValues = new JSONArray();
        rotationValues = new JSONArray();
        heartRateValues = new JSONArray();
        temperatureValues = new JSONArray();
        humidityValues = new JSONArray();
    }

    /**
     * 设置传感器采集时长（秒）
     * 
     * @param seconds 采集秒数
     */
    public void setDurationSeconds(int seconds) {
        // No range check is applied: 0 accepts only events in the same millisecond as startTime,
        // and a negative value rejects every event.
        this.durationSeconds = seconds;
    }

    /**
     * 检查是否应该采样此传感器（控制采样频率）
     */
    boolean shouldSample(int sensorType) {
        // Throttles each sensor type independently, using only lastSampleTimes and the current
        // clock.
        try {
            // 限制每个传感器类型的采样频率为1000ms（1次/秒）
            if (lastSampleTimes.containsKey(sensorType)) {
                Long lastSampleTime = lastSampleTimes.get(sensorType);
                // Math.abs tolerates a clock set backwards; e.g. last sample at 10000 ms rejects
                // an event at 10900 (900 ≤ 1000) and also one at exactly 11000, but accepts 11001.
                if (lastSampleTime != null && Math.abs(System.currentTimeMillis() - lastSampleTime) <= 1000) {
                    return false;
                }
            }
            return true;
        } catch (Throwable t) {
            // Any failure counts as "do not sample", so the event is dropped rather than recorded.
            return false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            // 检查是否在采集时间内
            if (Math.abs(System.currentTimeMillis() - startTime) > durationSeconds * 1000L) {
                return; // 超过时间不再记录
            }

            int sensorType = event.sensor.getType();
            // Must be read before the reading is recorded, because lastSampleTimes gains the key
            // at the end of this method.
            boolean isFirstSample = !lastSampleTimes.containsKey(sensorType);

            // 采样控制
            if (!shouldSample(sensorType)) {
                return;
            }

            // 根据传感器类型记录数据
            JSONObject sensorData = new JSONObject();
            // The same value feeds both the first-sample timestamp and the throttle entry updated
            // at the end of the try block.
            long sampleTime = System.currentTimeMillis();

            // 如果是第一条数据，记录时间戳
            if (isFirstSample) {
                // Only written for the first accepted event; if an exception occurs after this,
                // the throttle entry is not updated, so the next event counts as first again and
                // overwrites this timestamp.
                sampleTimestamps.put(sensorType, DATE_FORMAT.format(sampleTime));
            }

            // Reading values[0..2] assumes three-axis events; a shorter array throws, the
            // exception is swallowed and the event is lost. A type with no case still reaches the
            // final update, refreshing its last sample time while the empty object is discarded.
            switch (sensorType) {
                case Sensor.TYPE_ACCELEROMETER:
                    // Android's JSONObject.put rejects NaN or infinite doubles with a
                    // JSONException, which drops the whole event.
                    sensorData.put("x", event.values[0]);
                    sensorData.put("y", event.values[1]);
                    sensorData.put("z", event.values[2]);
                    accelerometerValues.put(sensorData);
                    break;

                case Sensor.TYPE_GYROSCOPE:
                    sensorData.put("x", event.values[0]);
                    sensorData.put("y", event.values[1]);
                    sensorData.put("z", event.values[2]);
                    gyroscopeValues.put(sensorData);
                    break;

                case Sensor.TYPE_LIGHT:
                    sensorData.put("level", event.values[0]);
                    lightValues.put(sensorData);
                    break;

                case Sensor.TYPE_MAGNETIC_FIELD:
                    sensorData.put("x", event.values[0]);
                    sensorData.put("y", event.values[1]);
                    sensorData.put("z", event.values[2]);
                    magnetometerValues.put(sensorData);
                    break;

                case Sensor.TYPE_PRESSURE:
                    sensorData.put("pressure", event.values[0]);
                    pressureValues.put(sensorData);
                    break;

                case Sensor.TYPE_PROXIMITY:
                    sensorData.put("proximity", event.values[0]);
                    proximityValues.put(sensorData);
                    break;

                case Sensor.TYPE_GRAVITY:
                    sensorData.put("x", event.values[0]);
                    sensorData.put("y", event.values[1]);
                    sensorData.put("z", event.values[2]);
                    gravityValues.put(sensorData);
                    break;

                case Sensor.TYPE_LINEAR_ACCELERATION:
                    sensorData.put("x", event.values[0]);
                    sensorData.put("y", event.values[1]);
                    sensorData.put("z", event.values[2]);
                    linearAccelValues.put(sensorData);
                    break;

                case Sensor.TYPE_HEART_RATE:
                    sensorData.put("heart_rate", event.values[0]);
                    heartRateValues.put(sensorData);
                    break;

                case Sensor.TYPE_ROTATION_VECTOR:
                    sensorData.put("x", event.values[0]);
                    sensorData.put("y", event.values[1]);
                    sensorData.put("z", event.values[2]);
                    rotationValues.put(sensorData);
                    break;

                case Sensor.TYPE_AMBIENT_TEMPERATURE:
                    sensorData.put("temperature", event.values[0]);
                    temperatureValues.put(sensorData);
                    break;

                case Sensor.TYPE_RELATIVE_HUMIDITY:
                    sensorData.put("humidity", event.values[0]);
                    humidityValues.put(sensorData);
                    break;
            }

            // 更新最后采样时间
            lastSampleTimes.put(sensorType, sampleTime);

        } catch (Exception e) {
        }
    }

    /**
     * Accuracy changes are ignored and leave no trace in the result.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Starts a new window at the current time; a call while already started returns without
     * resetting startTime.
     */
    public void start() {
        if (started) {
            return;
        }

        // Only the throttle map is reset, so the first event of each type after a restart gets a
        // fresh timestamp while earlier readings remain in the arrays.
        lastSampleTimes.clear();
        started = true;
        startTime = System.currentTimeMillis();

        // 注册各种传感器监听器
        // 加速度传感器
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // The third argument is a sampling period in microseconds, 1000000 being one second,
            // matching the one-second throttle; the platform may still deliver events faster,
            // which shouldSample filters.
            accelerometerRegistered = sensorManager.registerListener(this, accelerometerSensor, 1000000);
        }

        // 陀螺仪
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) {
            gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            gyroscopeRegistered = sensorManager.registerListener(this, gyroscopeSensor, 1000000);
        }

        // 环境光传感器
        if (sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) != null) {
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            lightRegistered = sensorManager.registerListener(this, lightSensor, 1000000);
        }

        // 接近传感器
        if (sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            proximityRegistered = sensorManager.registerListener(this, proximitySensor, 1000000);
        }

        // 重力传感器
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null) {
            gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            gravityRegistered = sensorManager.registerListener(this, gravitySensor, 1000000);
        }

        // 线性加速度传感器
        if (sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) != null) {
            linearAccelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
            linearAccelRegistered = sensorManager.registerListener(this, linearAccelSensor, 1000000);
        }

        // 旋转向量传感器
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null) {
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            rotationRegistered = sensorManager.registerListener(this, rotationSensor, 1000000);
        }

    }

    /**
     * Unregisters each sensor whose handle is non-null and leaves every collected array and
     * timestamp in place.
     */
    public void stop() {
        if (accelerometerSensor != null)
            sensorManager.unregisterListener(this, accelerometerSensor);
        if (gyroscopeSensor != null)
            sensorManager.unregisterListener(this, gyroscopeSensor);
        if (lightSensor != null)
            sensorManager.unregisterListener(this, lightSensor);
        if (magnetometerSensor != null)
            sensorManager.unregisterListener(this, magnetometerSensor);
        if (pressureSensor != null)
            sensorManager.unregisterListener(this, pressureSensor);
        if (proximitySensor != null)
            sensorManager.unregisterListener(this, proximitySensor);
        if (gravitySensor != null)
            sensorManager.unregisterListener(this, gravitySensor);
        if (linearAccelSensor != null)
            sensorManager.unregisterListener(this, linearAccelSensor);
        if (rotationSensor != null)
            sensorManager.unregisterListener(this, rotationSensor);
        if (humiditySensor != null)
            sensorManager.unregisterListener(this, humiditySensor);
        if (temperatureSensor != null)
            sensorManager.unregisterListener(this, temperatureSensor);
        if (heartRateSensor != null)
            sensorManager.unregisterListener(this, heartRateSensor);

        // Clearing the flag allows a later start(), which then appends to the existing data.
        started = false;
    }

    /**
     * Returns the accumulated data as a JSON string, or null if building it throws.
     */
    public String buildResult() {
        // Stopping first means no callback adds readings while the arrays are being attached to
        // the result.
        stop();

        try {
            // 传感器可用性总是记录，不管是否采集到数据
            JSONObject availability = new JSONObject();
            // Availability is written for the seven types start() registers, whether or not any
            // reading arrived; a type that registered but produced nothing yields 1 here and no
            // data key.
            availability.put("accelerometer", accelerometerRegistered ? 1 : 0);
            // Data and its timestamp key appear only for non-empty arrays, so consumers must treat
            // a missing key as no readings.
            if (accelerometerValues.length() > 0) {
                if (sampleTimestamps.containsKey(Sensor.TYPE_ACCELEROMETER)) {
                    String timestamp = sampleTimestamps.get(Sensor.TYPE_ACCELEROMETER);
                    resultJson.put("accelerometer_timestamp", timestamp);
                }
                resultJson.put("accelerometer", accelerometerValues);
            }

            availability.put("gyroscope", gyroscopeRegistered ? 1 : 0);
            if (gyroscopeValues.length() > 0) {
                if (sampleTimestamps.containsKey(Sensor.TYPE_GYROSCOPE)) {
                    String timestamp = sampleTimestamps.get(Sensor.TYPE_GYROSCOPE);
                    resultJson.put("gyroscope_timestamp", timestamp);
                }
                resultJson.put("gyroscope", gyroscopeValues);
            }

            availability.put("light", lightRegistered ? 1 : 0);
            if (lightValues.length() > 0) {
                if (sampleTimestamps.containsKey(Sensor.TYPE_LIGHT)) {
                    String timestamp = sampleTimestamps.get(Sensor.TYPE_LIGHT);
                    resultJson.put("light_timestamp", timestamp);
                }
                resultJson.put("light", lightValues);
            }

            // Magnetometer, pressure, heart rate, temperature and humidity get no availability
            // entry and appear only if readings of those types reached the arrays.
            if (magnetometerValues.length() > 0) {
                if (sampleTimestamps.containsKey(Sensor.TYPE_MAGNETIC_FIELD)) {
                    String timestamp = sampleTimestamps.get(Sensor.TYPE_MAGNETIC_FIELD);
                    resultJson.put("magnetometer_timestamp", timestamp);
                }
                resultJson.put("magnetometer", magnetometerValues);
            }

            if (pressureValues.length() > 0) {
                if (sampleTimestamps.containsKey(Sensor.TYPE_PRESSURE)) {
                    String timestamp = sampleTimestamps.get(Sensor.TYPE_PRESSURE);
                    resultJson.put("pressure_timestamp", timestamp);
                }
                resultJson.put("pressure", pressureValues);
            }

            availability.put("proximity", proximityRegistered ? 1 : 0);
            if (proximityValues.length() > 0) {
                if (sampleTimestamps.containsKey(Sensor.TYPE_PROXIMITY)) {
                    String timestamp = sampleTimestamps.get(Sensor.TYPE_PROXIMITY);
                    resultJson.put("proximity_timestamp", timestamp);
                }
                resultJson.put("proximity", proximityValues);
            }

            availability.put("gravity", gravityRegistered ? 1 : 0);
            if (gravityValues.length() > 0) {
                if (sampleTimestamps.containsKey(Sensor.TYPE_GRAVITY)) {
                    String timestamp = sampleTimestamps.get(Sensor.TYPE_GRAVITY);
                    resultJson.put("gravity_timestamp", timestamp);
                }
                resultJson.put("gravity", gravityValues);
            }

            availability.put("linear_acceleration", linearAccelRegistered ? 1 : 0);
            if (linearAccelValues.length() > 0) {
                if (sampleTimestamps.containsKey(Sensor.TYPE_LINEAR_ACCELERATION)) {
                    String timestamp = sampleTimestamps.get(Sensor.TYPE_LINEAR_ACCELERATION);
                    resultJson.put("linear_acceleration_timestamp", timestamp);
                }
                resultJson.put("linear_acceleration", linearAccelValues);
            }

            availability.put("rotation_vector", rotationRegistered ? 1 : 0);
            if (rotationValues.length() > 0) {
                if (sampleTimestamps.containsKey(Sensor.TYPE_ROTATION_VECTOR)) {
                    String timestamp = sampleTimestamps.get(Sensor.TYPE_ROTATION_VECTOR);
                    resultJson.put("rotation_vector_timestamp", timestamp);
                }
                resultJson.put("rotation_vector", rotationValues);
            }

            if (heartRateValues.length() > 0) {
                if (sampleTimestamps.containsKey(Sensor.TYPE_HEART_RATE)) {
                    String timestamp = sampleTimestamps.get(Sensor.TYPE_HEART_RATE);
                    resultJson.put("heart_rate_timestamp", timestamp);
                }
                resultJson.put("heart_rate", heartRateValues);
            }

            if (temperatureValues.length() > 0) {
                if (sampleTimestamps.containsKey(Sensor.TYPE_AMBIENT_TEMPERATURE)) {
                    String timestamp = sampleTimestamps.get(Sensor.TYPE_AMBIENT_TEMPERATURE);
                    resultJson.put("temperature_timestamp", timestamp);
                }
                resultJson.put("temperature", temperatureValues);
            }

            if (humidityValues.length() > 0) {
                if (sampleTimestamps.containsKey(Sensor.TYPE_RELATIVE_HUMIDITY)) {
                    String timestamp = sampleTimestamps.get(Sensor.TYPE_RELATIVE_HUMIDITY);
                    resultJson.put("humidity_timestamp", timestamp);
                }
                resultJson.put("humidity", humidityValues);
            }
            
            // 将传感器可用性信息合并到结果JSON中
            resultJson.put("sensor_availability", availability);

            // The result holds the arrays themselves, so its contents change if more readings are
            // appended before serialization.
            return resultJson.toString();
        } catch (Throwable t) {
            // Any exception during assembly yields null rather than a partial JSON string, so
            // callers must handle a null return.
            return null;
        }
    }
}
