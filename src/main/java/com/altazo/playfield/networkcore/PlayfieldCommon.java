/*
 * Base class that binds an object to one instance key and gives it shortcuts to the singletons
 * stored under that key and to tag-prefixed logging. Accessors such as getNetwork and getWifiRoute
 * repeat the keyed lookup on every call instead of caching. Logging passes two filters: this
 * object's mClassLogLevel first, then the threshold of the PFLog for the same key. The _dev
 * variants also require the static developer flag, which every subclass and key shares.
 */
package com.altazo.playfield.networkcore;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.support.bluetooth.BluetoothRoute;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLeRoute;
import com.altazo.playfield.networkcore.support.internet.InternetRoute;
import com.altazo.playfield.networkcore.support.wifi.WifiRoute;
import com.altazo.sdk.comparators.DistanceComparator;

import java.text.MessageFormat;

public abstract class PlayfieldCommon {

    /**
     * Because it is static, enablePlayfieldDeveloperLogs on any object turns _dev logging on or
     * off for every PlayfieldCommon in the process.
     */
    public static boolean mPlayfieldDeveloperLogs = false; // Enable internal Playfield developer logs

    private static final String FORMAT_TAG = "";

    /**
     * Set by the constructors and prefixed to every logged message; it also takes part in equals
     * and hashCode.
     */
    protected String TAG;

    /**
     * Defaults to VERBOSE (2), so this filter passes everything and the PFLog threshold decides.
     * For example, logD passes 2 <= 3 here but is then dropped by a PFLog still at its default
     * ERROR (6).
     */
    protected int mClassLogLevel = PFLog.LEVEL_VERBOSE;

    protected String mInstanceKey;

    // <editor-fold desc="Constructors">

    /**
     * Constructor.
     *
     * @param instanceKey Key of the singleton instances this object works with
     * @param clazz       Caller class.  Its simple name and the instance key form the
     *                    log/message tag.
     * @see PFLog
     */
    public PlayfieldCommon(String instanceKey, Class<? extends PlayfieldCommon> clazz) {

        // Must be assigned before setTag, because setTag reads getInstanceKey() as the second
        // format argument.
        mInstanceKey = instanceKey;

        setTag(clazz);
    }

    /**
     * Constructor.
     *
     * @param instanceKey     Key of the singleton instances this object works with
     * @param classNameFormat Value formatted into the log/message tag.
     * @see PFLog
     */
    public PlayfieldCommon(String instanceKey, String classNameFormat) {

        super();

        mInstanceKey = instanceKey;

        // Only one format argument is given, so unlike the Class constructor, no instance key goes
        // into the tag.
        TAG = MessageFormat.format(FORMAT_TAG, classNameFormat);
    }
    // </editor-fold>

    public Playfield getPlayfield() {
        // Nothing is cached; each call repeats the static lookup for this object's key.
        return Playfield.getInstance(getInstanceKey());
    }

    public PFNetwork getNetwork() {
        return PFNetwork.getInstance(getInstanceKey());
    }

    public PFMessenger getMessenger() {
        return PFMessenger.getInstance(getInstanceKey());
    }

    public String getInstanceKey() {
        return mInstanceKey;
    }

    public int getClassLogLevel() {
        return mClassLogLevel;
    }

    public void setClassLogLevel(int classLogLevel) {
        mClassLogLevel = classLogLevel;
    }

    public PFLog PFLog() {
        return PFLog.getInstance(getInstanceKey());
    }

    protected String getTag() {
        return TAG;
    }

    protected void setTag(Class<? extends PlayfieldCommon> clazz) {
        // Argument 0 is the class's simple name and argument 1 the instance key, so mInstanceKey
        // must already be set when this runs.
        TAG = MessageFormat.format(FORMAT_TAG, clazz.getSimpleName(), getInstanceKey());
    }

    public InternetRoute getInternetRoute() {
        return InternetRoute.getInstance(getInstanceKey());
    }

    public BluetoothRoute getBluetoothRoute() {
        return BluetoothRoute.getInstance(getInstanceKey());
    }

    public BluetoothLeRoute getBluetoothLERoute() {
        return BluetoothLeRoute.getInstance(getInstanceKey());
    }

    public WifiRoute getWifiRoute() {
        return WifiRoute.getInstance(getInstanceKey());
    }

    /**
     * Both this and getPeerForId delegate to the PFNetwork found for this object's key.
     */
    public String getSystemId() {
        return getNetwork().getSystemId();
    }

    public PFPeer getPeerForId(String peerId) {
        return getNetwork().getPeerForId(peerId);
    }

    public void enablePlayfieldDeveloperLogs(boolean enable) {
        mPlayfieldDeveloperLogs = enable;
    }

    public void logD(String message) {
        // The class check runs before the PFLog() lookup, so a filtered call skips the lookup, and
        // PFLog() may still drop the message under its own threshold.
        if (mClassLogLevel <= PFLog.LEVEL_DEBUG) {
            PFLog().d(TAG + message);
        }
    }

    public void logE(String message) {
        if (mClassLogLevel <= PFLog.LEVEL_ERROR) {
            PFLog().e(TAG + message);
        }
    }

    public void logE(String message, Throwable t) {
        if (mClassLogLevel <= PFLog.LEVEL_ERROR) {
            PFLog().e(TAG + message, t);
        }
    }

    public void logI(String message) {
        if (mClassLogLevel <= PFLog.LEVEL_INFO) {
            PFLog().i(TAG + message);
        }
    }

    public void logV(String message) {
        if (mClassLogLevel <= PFLog.LEVEL_VERBOSE) {
            PFLog().v(TAG + message);
        }
    }

    public void logW(String message) {
        if (mClassLogLevel <= PFLog.LEVEL_WARN) {
            PFLog().w(TAG + message);
        }
    }

    public void logW(String message, Throwable t) {
        if (mClassLogLevel <= PFLog.LEVEL_WARN) {
            PFLog().w(TAG + message, t);
        }
    }

    public void logWTF(String message) {
        if (mClassLogLevel <= PFLog.LEVEL_WHAT_TERRIBLE_FAILURE) {
            PFLog().wtf(TAG + message);
        }
    }

    public void logD_dev(String message) {
        // Needs both the static developer flag and the class level; with the flag off, nothing is
        // logged whatever the levels are.
        if (mPlayfieldDeveloperLogs && mClassLogLevel <= PFLog.LEVEL_DEBUG) {
            PFLog().d(TAG + message);
        }
    }

    public void logE_dev(String message) {
        if (mPlayfieldDeveloperLogs && mClassLogLevel <= PFLog.LEVEL_ERROR) {
            PFLog().e(TAG + message);
        }
    }

    public void logE_dev(String message, Throwable t) {
        if (mPlayfieldDeveloperLogs && mClassLogLevel <= PFLog.LEVEL_ERROR) {
            PFLog().e(TAG + message, t);
        }
    }

    public void logI_dev(String message) {
        if (mPlayfieldDeveloperLogs && mClassLogLevel <= PFLog.LEVEL_INFO) {
            PFLog().i(TAG + message);
        }
    }

    public void logV_dev(String message) {
        if (mPlayfieldDeveloperLogs && mClassLogLevel <= PFLog.LEVEL_VERBOSE) {
            PFLog().v(TAG + message);
        }
    }

    public void logW_dev(String message) {
        if (mPlayfieldDeveloperLogs && mClassLogLevel <= PFLog.LEVEL_WARN) {
            PFLog().w(TAG + message);
        }
    }

    public void logW_dev(String message, Throwable t) {
        if (mPlayfieldDeveloperLogs && mClassLogLevel <= PFLog.LEVEL_WARN) {
            PFLog().w(TAG + message, t);
        }
    }

    public void logWTF_dev(String message) {
        if (mPlayfieldDeveloperLogs && mClassLogLevel <= PFLog.LEVEL_WHAT_TERRIBLE_FAILURE) {
            PFLog().wtf(TAG + message);
        }
    }

    @Override
    public String toString() {
        // Renders TAG, the instance key in single quotes and the class level, separated by strings
        // returned from the g methods.
        final StringBuilder sb = new StringBuilder(BluetoothLESettings.g(""));
        sb.append(TAG);
        sb.append('\'');
        sb.append(DistanceComparator.g(""));
        sb.append(mInstanceKey);
        sb.append('\'');
        sb.append(BluetoothLESettings.g(""));
        sb.append(mClassLogLevel);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlayfieldCommon that = (PlayfieldCommon) o;

        if (mClassLogLevel != that.mClassLogLevel) return false;
        if (TAG != null ? !TAG.equals(that.TAG) : that.TAG != null) return false;
        return mInstanceKey != null ? mInstanceKey.equals(that.mInstanceKey)
                : that.mInstanceKey == null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, using the usual 31 multiplier, so
        // equal objects hash alike.
        int result = TAG != null ? TAG.hashCode() : 0;
        result = 31 * result + (mInstanceKey != null ? mInstanceKey.hashCode() : 0);
        result = 31 * result + mClassLogLevel;
        return result;
    }
}
