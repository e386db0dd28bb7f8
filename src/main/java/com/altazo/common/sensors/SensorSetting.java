package com.altazo.common.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 * One sensor a SensorHandler or SensorFusions registers: its type, whether the wake-up variant is
 * wanted, its sampling period and report latency (microseconds), the device's sensor once found
 * (setSensor; isValid tells whether the device has it) and the latest values it reported.
 */
public class SensorSetting {

    public final int sensorType;
    public final boolean wakeUpSensor;
    public final int samplingPeriodUs;
    public final int maxReportLatencyUs;

    protected Sensor mSensor;

    /** The latest values of this sensor's events, and when they came (event time, ns). */
    protected float[] lastValues;
    protected long lastTimestamp;
    protected int lastAccuracy;

    public SensorSetting(int sensorType) {
        this(sensorType, false, SensorManager.SENSOR_DELAY_NORMAL, 0);
    }

    public SensorSetting(int sensorType, boolean wakeUpSensor, int samplingPeriodUs, int maxReportLatencyUs) {
        this.sensorType = sensorType;
        this.wakeUpSensor = wakeUpSensor;
        this.samplingPeriodUs = samplingPeriodUs;
        this.maxReportLatencyUs = maxReportLatencyUs;
    }

    public void setSensor(Sensor sensor) {
        this.mSensor = sensor;
    }

    public Sensor getSensor() {
        return mSensor;
    }

    /** Whether the device has this sensor. */
    public boolean isValid() {
        return mSensor != null;
    }

    /** Keeps the values of an event of this sensor's type; other sensors' events are ignored. */
    public void processEvent(SensorEvent event) {
        if (event == null || event.sensor == null || event.sensor.getType() != sensorType) {
            return;
        }
        lastValues = event.values == null ? null : event.values.clone();
        lastTimestamp = event.timestamp;
        lastAccuracy = event.accuracy;
    }

    public float[] getLastValues() {
        return lastValues;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public int getLastAccuracy() {
        return lastAccuracy;
    }
}
