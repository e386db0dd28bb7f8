/*
 * Defines the common base that network transports extend, with connection handling, sending to one
 * peer or to all peers, periodic ticking, startup and shutdown left to subclasses. The base keeps
 * the packet size limit and three status flags (ready, initialized, enabled). Each flag changes
 * only through a protected update method that stores it and then informs the registered listener.
 * Static helpers convert between primitive and boxed byte forms and append big-endian encodings to
 * a growing ArrayList<Byte>. showByteValues logs a payload dump that keeps only the first and last
 * bytes of a long array.
 */
package com.altazo.playfield.networkcore.support;

import android.content.Context;

import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkRoute;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.PlayfieldCommon;
import com.altazo.playfield.networkcore.encryption.EncryptionSettings;
import com.altazo.sdk.helpers.JsonHelp;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class NetworkRoute extends PlayfieldCommon {

    protected PFNetworkRoute routeID;

    /**
     * showByteValues shortens any array longer than this count, and the second value is how many
     * trailing bytes it still shows; both are mutable statics shared by every route.
     */
    public static int LOG_BYTE_LIMIT = 50;
    public static int LOG_BYTE_RESERVED_COUNT_FOR_END = 10;

    /**
     * Set once in the constructor, and in this class only read back through getPacketMaxSize.
     */
    protected int mMaxPacketByteSize = 0;

    protected PFNetwork.PFNetworkMode mMode;

    protected String mAppId;
    protected String mDisplayName;
        /**
         * May be null, and each update method checks for that before calling it.
         */
        protected INetworkRouteListener mNetworkRouteListener;

    protected Boolean availableToDo;

    protected boolean available;



    public NetworkRoute(String label, Class<? extends NetworkRoute> classTag, int maxPacketSize) {
        super(label, classTag);
        mMaxPacketByteSize = maxPacketSize;
    }

    public INetworkRouteListener getNetworkRouteListener() {
        return mNetworkRouteListener;
    }

    protected EncryptionSettings getPlayfieldEncryptionSettings() {
        return getNetwork().getPlayfieldEncryptionSettings();
    }

    public PFNetworkRoute getRouteID() {
        return routeID;
    }

    public boolean isAvailable() {
        return available;
    }

    public abstract String displayNameForPeer(String sqlPlayfieldId);

    public abstract void connect(String sqlPlayfieldId);

    public abstract void disconnect(String sqlPlayfieldId);

    public abstract void disconnectAll();

    public abstract void tick();

    public abstract List<String> peersWithState(PFPeer.PFPeerState state);

    public boolean isEncrypted() {
        return getNetwork().isEncrypted();
    }

    /**
     * Get the maximum allowed length of the packet in bytes
     */
    public int getPacketMaxSize() {
        return mMaxPacketByteSize;
    }

    public abstract boolean send(final byte[] data, String peer, PFNetworkSendMode guarenteedOrdered );

    public abstract int sendToAll(byte[] data, PFNetworkSendMode guarenteedOrdered);

    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    private boolean initialized = false;

    /**
     * Has the route initialized
     */
    public boolean isInitialized() {
        return initialized;
    }

    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public abstract void shutdown();

    public abstract float getReconnectTimeout();

    /**
     * The flag is stored before the callback so that a listener calling isReady from routeReady
     * already sees the new state; the initialized and enabled updates follow the same order.
     */
    protected void sendReadyUpdate(boolean readyState) {
        ready = readyState;
        if (mNetworkRouteListener != null) {
            mNetworkRouteListener.routeReady(this, readyState);
        }
    }
    protected void sendInitializedUpdate(boolean initializedState) {
        initialized = initializedState;
        if (mNetworkRouteListener != null) {
            mNetworkRouteListener.routeInitialized(this, initializedState);
        }
    }
    protected void sendEnabledUpdate(boolean enabledState) {
        enabled = enabledState;
        if (mNetworkRouteListener != null) {
            mNetworkRouteListener.routeEnabled(this, enabledState);
        }
    }

    public abstract boolean startup(final Context context,
                               final String appId,
                               final String sqlPlayfieldId,
                               final float pingInterval,
                               final float pingResponseTimeout,
                               PFNetwork.PFNetworkMode mode,
                               INetworkRouteListener listener);

    /**
     * Converts an array of boxed bytes to primitive bytes
     */
    public static byte[] unboxBytes(Byte[] data) {
        // A null element throws NullPointerException while unboxing, and the same holds for
        // unwrapBytes.
        byte[] out = new byte[data.length];
        for ( int i = 0; i < data.length; i++ ) {
            out[i] = data[i];
        }
        return out;
    }

    public static Byte[] boxBytes(byte[] data) {
        Byte[] out = new Byte[data.length];
        for ( int i = 0; i < data.length; i++ ) {
            out[i] = data[i];
        }
        return out;
    }

    public static <T> List<T> wrapArray(T[] array, Class<T> clazz) {
        ArrayList<T> out = new ArrayList<T>(array.length);
        for (int i=0; i<array.length; i++) {
            out.add(array[i]);
        }
        return out;
    }

    public static byte[] unwrapBytes(List<Byte> data) {
        byte[] out = new byte[data.size()];
        for (int i=0; i<data.size(); i++) {
            out[i] = data.get(i);
        }
        return out;
    }

    public static <T> T[] unwrapList(List<T> list, Class<T> clazz) {
        @SuppressWarnings("unchecked")
        T[] out = (T[]) Array.newInstance(clazz, list.size());
        for (int i=0; i<list.size(); i++) {
            out[i] = list.get(i);
        }
        return out;
    }

    public static List<Byte> wrapBytes(byte[] array) {
        ArrayList<Byte> out = new ArrayList<Byte>();
        for (int i=0; i<array.length; i++) {
            out.add(array[i]);
        }
        return out;
    }

    public static void write(byte[] data, ArrayList<Byte> dst) {
        for (byte b : data) {
            dst.add(b);
        }
    }

    public static void write(Byte[] data, ArrayList<Byte> dst) {
        for (Byte b : data) {
            dst.add(b);
        }
    }

    public static void write(List<Byte> data, ArrayList<Byte> dst) {
        for (Byte b : data) {
            dst.add(b);
        }
    }

    public static void writeByte(byte b, ArrayList<Byte> dst) {
        dst.add(b);
    }

    public static void writeFloat(float f, ArrayList<Byte> dst) {
        // ByteBuffer defaults to big-endian, so the four IEEE 754 bytes go most significant first,
        // the same order writeInt uses.
        write(ByteBuffer.allocate(4).putFloat(f).array(), dst);
    }

    public static void writeInt(int n, ArrayList<Byte> dst) {
        // Appends the most significant byte first: 0x01020304 gives 01 02 03 04, and -1 gives FF
        // FF FF FF, which is the order DataReader.readInt reads back.
        dst.add((byte) ((n >> 24) & 0xFF));
        dst.add((byte) ((n >> 16) & 0xFF));
        dst.add((byte) ((n >> 8) & 0xFF));
        dst.add((byte) (n & 0xFF));
    }

    public static void writeShort(short n, ArrayList<Byte> dst) {
        // Writes two bytes, high first, so 0x1234 gives 12 34; DataReader.readShort and the prefix
        // read in DataReader.readData expect this layout.
        dst.add((byte) ((n >> 8) & 0xFF));
        dst.add((byte) (n & 0xFF));
    }

    public static void writeString(String s, ArrayList<Byte> dst){
        byte[] data= s.getBytes(Charset.forName(""));
        // A single length byte comes before the bytes, which is the layout DataReader.readString
        // reads with its unsigned one-byte prefix.
        writeByte((byte) data.length, dst);
        write(data, dst);
    }

    /**
     *  Logs the values of supplied bytes
     */
    public void showByteValues(Byte[] bytes) {
        // The dump runs only when the class log level is 3 or higher.
        int level = getClassLogLevel();
        if (level >= 3) {
            StringBuilder sb = new StringBuilder();

            boolean isOver = bytes.length > LOG_BYTE_LIMIT;

            for (int i = 0; i < bytes.length; i++) {

                // For an oversized array, once the loop reaches LOG_BYTE_LIMIT -
                // LOG_BYTE_RESERVED_COUNT_FOR_END it jumps to the reserved tail. With the defaults
                // and 80 bytes, indices 0 to 39 are shown, then the marker, then 70 to 79. With
                // the defaults, any array longer than 50 makes length - 10 exceed 40, so Math.max
                // does not move i backward.
                if (isOver &&
                        i == LOG_BYTE_LIMIT - LOG_BYTE_RESERVED_COUNT_FOR_END) {
                    i = Math.max(bytes.length - LOG_BYTE_RESERVED_COUNT_FOR_END, i);
                    // Drops the last character already appended before adding the marker.
                    sb.deleteCharAt(sb.length() - 1);
                    sb.append(MachTimer.decodeString(""));
                }

                sb.append(MessageFormat.format(JsonHelp.decodeString("") , bytes[i]));
            }
            logD(MessageFormat.format(MachTimer.decodeString(""), sb.toString()));
            // This second log line reports the full byte count, not just the bytes shown.
            logD(MessageFormat.format(JsonHelp.decodeString("") , bytes.length));
        }
    }

    /**
     *  Logs the values of supplied data
     */
    public void showByteValues(byte[] data) {
        int level = getClassLogLevel();
        // Builds the same shortened dump as the boxed overload, but runs only when the class log
        // level is 2 or lower.
        if (level <= 2) {
            StringBuilder sb = new StringBuilder();

            boolean isOver = data.length > LOG_BYTE_LIMIT;

            for (int i = 0; i < data.length; i++) {

                if (isOver &&
                        i == LOG_BYTE_LIMIT - LOG_BYTE_RESERVED_COUNT_FOR_END) {
                    i = Math.max(data.length - LOG_BYTE_RESERVED_COUNT_FOR_END, i);
                    sb.deleteCharAt(sb.length() - 1);
                    sb.append(MachTimer.decodeString(""));
                }
                sb.append(MessageFormat.format(JsonHelp.decodeString("") , data[i]));
            }
            logD(MessageFormat.format(MachTimer.decodeString(""), sb.toString()));
            logD(MessageFormat.format(JsonHelp.decodeString("") , data.length));
        }
    }

}
