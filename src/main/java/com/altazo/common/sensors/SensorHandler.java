/*
 * Routes device sensor events through one process-wide instance. Initialize picks either plain
 * sensor settings or sensor fusions, opens a dedicated handler thread and fetches the
 * SensorManager; start and stop then register or unregister sensors on that thread. In settings
 * mode this object is the registered listener, so each event goes to every setting and then to a
 * snapshot of the named listeners. In fusion mode each fusion registers itself and receives its
 * events directly. Adding, removing and snapshotting listeners share one lock on the listener map,
 * and uninitialize unregisters, quits the thread and clears the listeners.
 */
package com.altazo.common.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener2;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.altazo.common.help.AppHelp;
import com.altazo.sdk.helpers.LogCat;

import java.text.MessageFormat;
import java.util.HashMap;

public class SensorHandler implements SensorEventListener2 {
    private static final String TAG = "SensorHandler";

    private static SensorHandler instance = null;

    public static final float EPSILON = 1e-9f;

    /**
     * Euclidean length of a three-axis vector; for example (3, 4, 0) gives 5.0. The squares are
     * summed in float before the square root is taken as a double.
     */
    protected static double getMagnitude(
            float x,
            float y,
            float z) {
        return Math.sqrt((x*x) + (y*y) + (z*z));
    }

    /**
     * Access to singleton instance of {@link SensorHandler} globally
     *
     * @return {@link SensorHandler} singleton instance
     */
    public synchronized static SensorHandler getInstance() {
        // Created lazily on the first call; the method is synchronized, so concurrent first calls
        // still share one instance.
        if (instance == null)
            instance = new SensorHandler();
        return instance;
    }

    private Context mContext;
    private Handler mSensorHandler;
    private HandlerThread mSensorThread;
    private SensorManager mSensorManager;
    /**
     * Only one of these drives start and stop: when mSensors is non-null the settings branch wins,
     * even if fusions were set by an earlier initialize.
     */
    private SensorFusions[] mSensorFusions;
    private SensorSetting[] mSensors;

    /**
     * Keyed by name, so adding under an existing name replaces that listener; every access locks
     * this map.
     */
    private final HashMap<String, SensorEventListener2> mListeners = new HashMap<>();


    /**
     * Method to initialize the singleton instance
     *
     * @param context valid context
     */
    public void initialize(
            Context context,
            int threadPriority,
            SensorFusions... sensorFusions) {
        // mSensors is cleared here, so start and stop take the fusion branch.
        mContext = context;

        mSensorFusions = sensorFusions;
        mSensors = null;

        // Events are delivered on this dedicated thread. A later initialize keeps the running
        // thread (sensors started on it still deliver there); after uninitialize a new one starts.
        if (mSensorThread == null || !mInitialized) {
            mSensorThread = new HandlerThread(
                    "SensorHandler Thread",
                    threadPriority
            );
            mSensorThread.start();
            mSensorHandler = new Handler(mSensorThread.getLooper());
        }

        // Context.getSystemService may return null, and start and stop use mSensorManager without
        // a check, so they need an initialize that obtained it.
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);

        // Active only when a SensorManager was found; while false, the next initialize starts
        // another handler thread.
        mInitialized = !(mSensorManager == null );
    }

    public void initialize(
            Context context,
            int threadPriority,
            SensorSetting... sensors) {
        mContext = context;

        // Unlike the fusion overload, this leaves mSensorFusions set, but start, stop and
        // uninitialize check mSensors first, so the settings take precedence.
        mSensors = sensors;

        if (mSensorThread == null || !mInitialized) {
            mSensorThread = new HandlerThread(
                    "SensorHandler Thread",
                    threadPriority
            );
            mSensorThread.start();
            mSensorHandler = new Handler(mSensorThread.getLooper());
        }

        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);

        mInitialized = !(mSensorManager == null );
    }

    /**
     * Listeners receive events only in settings mode, where this object is the one registered with
     * the SensorManager.
     */
    public void addListener(String name, SensorEventListener2 listener) {
        synchronized (mListeners) {
            mListeners.put(name, listener);
        }
    }

    public void removeListener(String name) {
        synchronized (mListeners) {
            mListeners.remove(name);
        }
    }

    /**
     * Copies the values under the lock so callbacks run without holding it, letting a listener add
     * or remove listeners during dispatch without a ConcurrentModificationException.
     */
    private SensorEventListener2[] listenerSnapshot() {
        synchronized (mListeners) {
            return mListeners.values().toArray(new SensorEventListener2[0]);
        }
    }

    public void start() {
        if (mSensors != null) {
            // register all the sensors
            for (SensorSetting setting : mSensors) {
                // The wake-up lookup overload exists only from API 21; older devices fall back to
                // the default sensor of the type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    setting.setSensor(mSensorManager.getDefaultSensor(setting.sensorType, setting.wakeUpSensor));
                else
                    setting.setSensor(mSensorManager.getDefaultSensor(setting.sensorType));

                // A setting with no matching device sensor is logged and skipped, so the remaining
                // settings still register.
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

                // Registers this handler, not the setting, so events arrive in onSensorChanged on
                // the dedicated sensor thread; a false return is only logged.
                if (mSensorManager.registerListener(this,
                        setting.mSensor,
                        setting.samplingPeriodUs,
                        setting.maxReportLatencyUs,
                        mSensorHandler)) {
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
        } else if (mSensorFusions != null) {
            // Each fusion registers itself as the listener on the same sensor thread, so its
            // events bypass this handler's settings and named listeners.
            for (SensorFusions fusion : mSensorFusions) {
                fusion.start(mSensorManager, mSensorHandler);
            }
        }
    }

    public void stop() {
        if (mSensors != null) {
            // un-register all the sensors
            for (SensorSetting setting : mSensors) {
                // Mirrors start by removing this handler from each setting's sensor, while the
                // thread and listeners stay in place for a later start.
                mSensorManager.unregisterListener(this, setting.mSensor);
            }
        } else if (mSensorFusions != null) {
            for (SensorFusions fusion : mSensorFusions) {
                fusion.stop(mSensorManager);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Every setting sees every event first, before the named listeners are notified. An
        // initialize with fusions clears the settings while sensors started before may still
        // report.
        if (mSensors != null) {
            for (SensorSetting setting : mSensors) {
                setting.processEvent(event);
            }
        }

        for (SensorEventListener2 listener : listenerSnapshot()) {
            // Null values are skipped because HashMap accepts a null listener in addListener.
            if (listener != null)
                listener.onSensorChanged(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes skip the settings and go only to the named listeners.
        for (SensorEventListener2 listener : listenerSnapshot()) {
            if (listener != null)
                listener.onAccuracyChanged(sensor, accuracy);
        }
    }

    @Override
    public void onFlushCompleted(Sensor sensor) {
        for (SensorEventListener2 listener : listenerSnapshot()) {
            if (listener != null)
                listener.onFlushCompleted(sensor);
        }
    }

    /**
     * False until an initialize obtains a SensorManager; uninitialize resets it.
     */
    private boolean mInitialized;

    /**
     * Shutdown sensor listening service
     */
    public void uninitialize() {
        if ((mSensorManager != null) && (mSensors != null) && (mSensorManager != null)) {
            for (SensorSetting sensorSetting : mSensors) {
                mSensorManager.unregisterListener(this, sensorSetting.mSensor);
            }
        }
        else if ((mSensorManager != null) && (mSensorFusions != null) && (mSensorManager != null)) {
            for (SensorFusions fusions : mSensorFusions) {
                fusions.stop(mSensorManager);
            }
        }

        if (mSensorThread != null) {
            // quitSafely lets messages already due finish before the looper ends; mSensorHandler
            // keeps the old looper until the next initialize replaces it.
            mSensorThread.quitSafely();
        }

        synchronized (mListeners) {
            // Named listeners do not survive uninitialize and must be added again afterwards.
            mListeners.clear();
        }

        // Makes isActive return false and makes the next initialize start a new handler thread.
        mInitialized = false;
    }

    /**
     * Check if the fusion is supported based on the sensors that are available on the device
     *
     * @param sensorFusions the fusion who's sensors are being checked
     * @return whether  the fusion is supported
     */
    public boolean isSupported(SensorFusions sensorFusions) {
        // Uses AppHelp.get() rather than mContext, so this check does not depend on initialize
        // having run.
        SensorManager sensorManager = (SensorManager) AppHelp.get()
                .getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager == null)
            return false;

        // Starts false, so a fusion with an empty sensor list is reported as unsupported.
        boolean supportedFlag = false;
        Sensor sensor;

        for (SensorSetting sensorSetting : sensorFusions.sensorList) {
            // Looks up the non-wake-up default sensor even when the setting asks for a wake-up
            // one.
            sensor = sensorManager.getDefaultSensor(sensorSetting.sensorType);
            // The first missing sensor ends the loop with false; with an accelerometer present and
            // a gyroscope absent, the flag is true after the first setting and false after the
            // second.
            if (sensor == null) {
                supportedFlag = false;
                break;
            }
            supportedFlag = true;
        }

        return supportedFlag;
    }

    public boolean isActive() {
        // True between an initialize that found a SensorManager and the next uninitialize.
        return mInitialized;
    }
}
