package com.altazo.common.sensors;

import android.hardware.SensorEventListener2;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import com.altazo.sdk.helpers.LogCat;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helper class created to manage a list of {@link SensorSetting}
 * objects. These objects represent virtual sensors that combine
 * one or multiple sensors to create a new estimated data value.
 */
public abstract class SensorFusions implements SensorEventListener2 {

    /**
     * Convert a {@link android.hardware.SensorEvent#timestamp} to milliseconds since unix epoch.
     *
     * @param timestamp {@link android.hardware.SensorEvent#timestamp}
     * @return milliseconds since unix epoch
     */
    public static long convertTimestampToMillisSinceEpoch(long timestamp) {
        // This adds the wall-clock time at boot (now minus elapsedRealtime) to the event time in
        // nanoseconds divided down to ms. For example, a timestamp of 5,000,000,000 ns adds 5000
        // ms to the boot time. This is only correct if event timestamps share the elapsedRealtime
        // base.
        return (System.currentTimeMillis() - SystemClock.elapsedRealtime()) +
                (timestamp / 1000000L);
    }

    /**
     * List of sensors that will be used to create this virtual sensor
     */
    protected List<SensorSetting> sensorList;

    /**
     * A lock object that subclasses can use to guard state shared between sensor callbacks.
     */
    protected final Object synchronizationToken = new Object();

    /**
     * Not final, so subclasses can replace the log tag.
     */
    protected String TAG = "SensorFusions";

    /**
     * Constructor object with a list of {@link SensorSetting}s
     *
     * @param sensors a valid pointer to a list of {@link SensorSetting}s
     */
    public SensorFusions(SensorSetting... sensors) {
        // Copies the varargs into a mutable list. Passing no sensors gives an empty list, so start
        // registers nothing.
        sensorList = new ArrayList<>();
        Collections.addAll(sensorList, sensors);
    }

    /**
     * Callbacks arrive on sensorHandler's thread, not the thread that calls start.
     */
    public void start(SensorManager sensorManager, Handler sensorHandler) {
        // register all the sensors
        for (SensorSetting setting : sensorList) {
            // The wake-up overload exists only from API 21. On earlier versions, wakeUpSensor is
            // ignored and the default sensor is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                setting.setSensor(sensorManager.getDefaultSensor(setting.sensorType, setting.wakeUpSensor));
            else
                setting.setSensor(sensorManager.getDefaultSensor(setting.sensorType));

            // A sensor the device lacks is only logged and skipped, so the fusion runs with
            // whatever sensors do exist.
            if (!setting.isValid()) {
                LogCat.w(
                        TAG,
                        MessageFormat.format(
                                "Error creating sensor of type: {0}",
                                setting.sensorType
                        )
                );
                continue;
            }
            else {
                LogCat.d(
                        TAG,
                        MessageFormat.format(
                                "Successfully created sensor of type: {0}",
                                setting.sensorType
                        )
                );
            }

            // A failed registration is only logged. The loop goes on, and start reports no failure
            // to its caller.
            if (sensorManager.registerListener(this,
                    setting.mSensor,
                    setting.samplingPeriodUs,
                    setting.maxReportLatencyUs,
                    sensorHandler)) {
                LogCat.d(
                        TAG,
                        MessageFormat.format(
                                "Successfully registered sensor listener for type: {0}, sampling period Us: {1}, max report latency Us: {2}",
                                setting.sensorType,
                                setting.samplingPeriodUs,
                                setting.maxReportLatencyUs
                        )
                );
            } else {
                LogCat.w(
                        TAG,
                        MessageFormat.format(
                                "Error registering sensor listener for type: {0}, sampling period Us: {1}, max report latency Us: {2}",
                                setting.sensorType,
                                setting.samplingPeriodUs,
                                setting.maxReportLatencyUs
                        )
                );
            }
        }
    }

    /**
     * Unregisters each setting's own sensor, so listeners added elsewhere for this object are not
     * touched.
     */
    public void stop(SensorManager sensorManager) {
        // unregister all the sensors
        for (SensorSetting setting : sensorList) {
            sensorManager.unregisterListener(this, setting.mSensor);
        }
    }

}
