package com.altazo.playfield.networkcore.support.bluetoothle;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import com.altazo.playfield.networkcore.PlayfieldCommon;
import com.altazo.playfield.networkcore.support.DataReader;

import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PFBTLEDevice
        extends PlayfieldCommon
        implements IPFBTLEDevice {

    public static final int DEFAULT_MTU = 23;

    //region Special Parameters

    private String displayName;
    //endregion

    //region Member Variables
    /**
     * The device address for this discovered peripheral
     */
    private String mAddress;

    /**
     * Any service data advertised with this peripheral
     */
    private byte[] mAdvertisingInfo;

    private String mCustomId;

    /**
     * Expecting to find 4 required characteristics:
     * <p>
     * - First is peer ID
     * <p>
     * - Second the characteristic used for reading data.
     * <p>
     * - Third for data write
     * <p>
     * - Fourth for read-ready indication
     */
    private Map<String, Boolean> mDiscoveredCharacteristics
            = new HashMap<>();

    /**
     * The discovered Bluetooth device
     */
    private BluetoothDevice mDevice;

    /**
     * The peripheral type (central or peripheral)
     */
    private BluetoothLeRoute.BLEType mType;

    /**
     * When this device was last updated
     */
    private long mLastUpdate;

    /**
     * The discovered peripheral name
     */
    private String mName;

    /**
     * When this device was first observed by the system
     */
    private long mObservedTimeMillis;

    /**
     * The playfield peer ID of this device
     */
    private String mPeerID;

    /**
     * This packets RSSI value for the node being discovered
     */
    private int mRSSI;

    private ScanResult mScanResult;

    /**
     * The socket used to talk to this device
     */
    private PFBTLESocket mSocket;

    /**
     * The devices current state
     */
    private BTLEState mState;
    //endregion

    public PFBTLEDevice(String instanceKey,
                        BluetoothDevice device,
                        String name,
                        String address,
                        int rssi,
                        byte[] advertisingInfo,
                        BTLEState state,
                        BluetoothLeRoute.BLEType type,
                        ScanResult scanResult) {
        super(instanceKey, PFBTLEDevice.class);

        mDevice = device;
        mName = name;
        mAddress = address;
        mRSSI = rssi;
        mAdvertisingInfo = advertisingInfo;
        mScanResult = scanResult;

        mState = state;
        mType = type;

        resetDiscoveredCharacteristics();
        updateCustomId();
        updateTimestamp();

        mObservedTimeMillis = this.mLastUpdate;

        //Start every device at the default MTU
        this.setMTU(DEFAULT_MTU);
    }

    /**
     * Converts the byte vector to a string by concatenating the decimal value of each byte.
     *
     * @param bytes byte vector to convert to a string
     * @return Ultimate value of the conversion as a string
     */
    public static String bytesToString(byte[] bytes) {
        String result = "";
        for (byte b : bytes) {
            result += Byte.valueOf(b).toString();
        }

        return result;
    }

    /**
     * Builds a custom id for duplicate checking before we are identified. This is a concatenation
     * of the device address plus the device name.
     *
     * @param device Device to build a custom ID for
     * @return the custom ID
     */
    public static String generateCustomId(BluetoothDevice device) {
        return new StringBuilder().append(device.getAddress())
                .append((device.getName() != null) ? device.getName() : DataReader.decodeString(""))
                .toString();
    }

    /**
     * Checks all 4 defined characteristics to make sure they are all discovered on the device
     *
     * @return True if we discovered all four otherwise false
     */
    public boolean allCharacteristicsDiscovered() {
        boolean peerID = (mDiscoveredCharacteristics.containsKey(getSettings().getPeerIdCharacteristicId())
                ? mDiscoveredCharacteristics.get(getSettings().getPeerIdCharacteristicId()) : false);
        boolean readData = (mDiscoveredCharacteristics.containsKey(getSettings().getReadDataCharacteristicId())
                ? mDiscoveredCharacteristics.get(getSettings().getReadDataCharacteristicId()) : false);
        boolean writeData = (mDiscoveredCharacteristics.containsKey(getSettings().getWriteDataCharacteristicId())
                ? mDiscoveredCharacteristics.get(getSettings().getWriteDataCharacteristicId()) : false);
        boolean readReady = (mDiscoveredCharacteristics.containsKey(getSettings().getReadReadyCharacteristicId())
                ? mDiscoveredCharacteristics.get(getSettings().getReadReadyCharacteristicId()) : false);

        String message = BluetoothLESettings.decodeString("");

        logV_dev(MessageFormat.format(message, peerID, readData, writeData, readReady));

        return peerID && readData && writeData && readReady;
    }

    /**
     * Internal method to set a specific UUID characteristic to discovered.
     *
     * @param characteristicUUID [String representation of] Specific characteristic to track for having been discovered.
     */
    public void characteristicDiscovered(String characteristicUUID) {
        mDiscoveredCharacteristics.put(characteristicUUID, true);
    }

    /**
     * Builds a new socket for this device, shutting down any existing one
     */
    public void createSocketWithCharacteristic(String characteristicUUID, boolean isIncoming) {
        if (mSocket != null) mSocket.shutdown();

        String message = BluetoothLESettings.decodeString("");
        logD_dev(message);

        mSocket = new PFBTLESocket(getInstanceKey(), characteristicUUID);
        mSocket.startup(this, isIncoming);
    }

    @Override
    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public byte[] getAdvertisingInfo() {
        return mAdvertisingInfo;
    }

    public void setAdvertisingInfo(byte[] advertisingInfo) {
        mAdvertisingInfo = advertisingInfo;
    }

    public String getAdvertisingInfoAsString() {
        if (mAdvertisingInfo != null) {
            return new String(mAdvertisingInfo, Charset.forName(""));
        } else {
            return "";
        }
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public String getDisplayName() {
        // If a display name has been set then use that otherwise show what we got in the bluetooth settings
        if (TextUtils.isEmpty(this.displayName)) {
            return this.mDevice.getName();
        } else {
            return this.displayName;
        }
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * We keep track of the last time this device has been updated, e.g. on a state switch or a
     * scan update.
     *
     * @return millisecond value for the last time this device updated
     */
    public long getLastUpdate() {
        return mLastUpdate;
    }

    public String getName() {
        return mName;
    }

    public void setName(String value) {
        mName = value;
    }

    public long getObservedTimeMillis() {
        return mObservedTimeMillis;
    }

    @Override
    public String getPeerID() {
        return mPeerID;
    }

    public void setPeerID(String peerID) {
        mPeerID = peerID;
    }

    public int getRSSI() {
        return mRSSI;
    }

    public void setRSSI(int rssi) {
        mRSSI = rssi;
    }

    public ScanResult getScanResult() {
        return mScanResult;
    }

    public void setScanResult(ScanResult mScanResult) {
        this.mScanResult = mScanResult;
    }

    private BluetoothLESettings getSettings() {
        return getBluetoothLERoute().getSettings();
    }

    /**
     * Accessor to gain access to the socket instance
     */
    @Override
    public PFBTLESocket getSocket() {
        return mSocket;
    }

    public void setSocket(PFBTLESocket socket) {
        mSocket = socket;
    }

    public BTLEState getState() {
        return mState;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append(DataReader.decodeString(""))
                .append(this.displayName)
                .append('\'')
                .append(BluetoothLESettings.decodeString(""))
                .append(this.mAddress)
                .append('\'')
                .append(DataReader.decodeString(""))
                .append(Arrays.toString(this.mAdvertisingInfo))
                .append(BluetoothLESettings.decodeString(""))
                .append(this.mCustomId)
                .append('\'')
                .append(DataReader.decodeString(""))
                .append(this.mDevice)
                .append(BluetoothLESettings.decodeString(""))
                .append(this.mDiscoveredCharacteristics)
                .append(DataReader.decodeString(""))
                .append(this.mType)
                .append(BluetoothLESettings.decodeString(""))
                .append(this.mLastUpdate)
                .append(DataReader.decodeString(""))
                .append(this.mName)
                .append('\'')
                .append(BluetoothLESettings.decodeString(""))
                .append(this.mObservedTimeMillis)
                .append(DataReader.decodeString(""))
                .append(this.mPeerID)
                .append('\'')
                .append(BluetoothLESettings.decodeString(""))
                .append(this.mRSSI)
                .append(DataReader.decodeString(""))
                .append(this.mScanResult)
                .append(BluetoothLESettings.decodeString(""))
                .append(this.mSocket == null ? DataReader.decodeString("") : BluetoothLESettings.decodeString(""))
                .append(DataReader.decodeString(""))
                .append(this.mState)
                .append(BluetoothLESettings.decodeString(""))
                .append(super.toString())
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        PFBTLEDevice that = (PFBTLEDevice) o;

        if (mLastUpdate != that.mLastUpdate) {
            return false;
        }
        if (mObservedTimeMillis != that.mObservedTimeMillis) {
            return false;
        }
        if (mRSSI != that.mRSSI) {
            return false;
        }
        if (displayName != null
                ? !displayName.equals(that.displayName)
                : that.displayName != null) {
            return false;
        }
        if (mAddress != null
                ? !mAddress.equals(that.mAddress)
                : that.mAddress != null) {
            return false;
        }
        if (!Arrays.equals(mAdvertisingInfo, that.mAdvertisingInfo)) {
            return false;
        }
        if (mCustomId != null
                ? !mCustomId.equals(that.mCustomId)
                : that.mCustomId != null) {
            return false;
        }
        if (mDevice != null
                ? !mDevice.equals(that.mDevice)
                : that.mDevice != null) {
            return false;
        }
        if (mDiscoveredCharacteristics != null
                ? !mDiscoveredCharacteristics.equals(that.mDiscoveredCharacteristics)
                : that.mDiscoveredCharacteristics != null) {
            return false;
        }
        if (mType != that.mType) {
            return false;
        }
        if (mName != null
                ? !mName.equals(that.mName)
                : that.mName != null) {
            return false;
        }
        if (mPeerID != null
                ? !mPeerID.equals(that.mPeerID)
                : that.mPeerID != null) {
            return false;
        }
        if (mScanResult != null
                ? !mScanResult.equals(that.mScanResult)
                : that.mScanResult != null) {
            return false;
        }
        if (mSocket != null
                ? !mSocket.equals(that.mSocket)
                : that.mSocket != null) {
            return false;
        }
        return mState == that.mState;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (mAddress != null ? mAddress.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(mAdvertisingInfo);
        result = 31 * result + (mCustomId != null ? mCustomId.hashCode() : 0);
        result = 31 * result + (mDevice != null ? mDevice.hashCode() : 0);
        result = 31 * result + (mDiscoveredCharacteristics != null ? mDiscoveredCharacteristics.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (int) (mLastUpdate ^ (mLastUpdate >>> 32));
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (int) (mObservedTimeMillis ^ (mObservedTimeMillis >>> 32));
        result = 31 * result + (mPeerID != null ? mPeerID.hashCode() : 0);
        result = 31 * result + mRSSI;
        result = 31 * result + (mScanResult != null ? mScanResult.hashCode() : 0);
        result = 31 * result + (mSocket != null ? mSocket.hashCode() : 0);
        result = 31 * result + (mState != null ? mState.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isCentral() {
        return mType.isCentral();
    }

    /**
     * Simple check to see if this peripheral has been identified (its peer ID has been set).
     *
     * @return True if a peer ID is set otherwise false
     */
    public boolean isIdentified() {
        return (!TextUtils.isEmpty(mPeerID));
    }

    @Override
    public boolean isPeripheral() {
        return mType.isPeripheral();
    }

    /**
     * Internal method to clear discovered characteristics
     */
    public void resetDiscoveredCharacteristics() {
        mDiscoveredCharacteristics.clear();
    }

    public void shutdownSocket() {
        if (mSocket != null) {
            String message = BluetoothLESettings.decodeString("");
            logD_dev(message);
            mSocket.shutdown();
        }
    }

    /**
     * Moves the device to a new state, logging the transition
     */
    public void switchState(BTLEState state) {
        if (!mState.equals(state)) {
            if (!mState.equals(BTLEState.SCANNED_IGNORED)) {
                String message = DataReader.decodeString("");
                logD_dev(MessageFormat.format(message, getAddress(), mState, state));
            }
            mState = state;
        }

        //Always refresh the timestamp
        updateTimestamp();
    }

    /**
     * Updates an existing peripheral with the most recent scan data
     */
    public void update(BluetoothDevice discoveredPeripheral,
                       BluetoothLeRoute.BLEType type,
                       String advertisedLocalName,
                       int rssi,
                       byte[] serviceData,
                       ScanResult scanResult) {
        mDevice = discoveredPeripheral;
        mName = advertisedLocalName;
        mRSSI = rssi;
        mAdvertisingInfo = serviceData;
        mScanResult = scanResult;

        updateTimestamp();
    }

    /**
     * Here we actually generate a custom ID.
     */
    public void updateCustomId() {
        mCustomId = generateCustomId(mDevice);
    }

    /**
     * Update the timestamp data
     */
    @Override
    public void updateTimestamp() {
        mLastUpdate = Calendar
                .getInstance(Locale.getDefault())
                .getTimeInMillis();
    }

    @Override
    public int getMTU() {
        return mMTU;
    }

    public void setMTU(int mtu) {
        // The usable payload is the MTU minus 3 bytes.
        mMTU = mtu - 3;
    }
}
