package com.altazo.playfield.networkcore;

import android.util.Log;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.loader.ResponseWrapper;
import com.altazo.utils.AsyncRunner;
import com.altazo.utils.CancelableCallable;
import com.altazo.utils.ThreadPooler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.TreeMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The messenger facilitates sending and receiving messages between peers.
 */
public class PFMessenger extends PlayfieldCommon implements PFNetworkListener {

    /**
     * A table of unique instances disambiguated by tag
     */
    private static HashMap<String, PFMessenger> instances;

    /**
     * An instance delegate
     */
    private IDelegate mDelegate;

    /**
     * The max number of times the current stream packet can be requested again
     */
    private int mStreamMaxRetryCount = 10;

    /**
     * The time in millis to wait before resending a packet
     */
    private long mStreamResendTimeout = 750;

    /**
     * The max size of any stream segment packet
     */
    private int mStreamMaxPacketSize = 512;
    /**
     * The max time in millis to wait for stream activity before the stream is abandoned
     */
    private long mStreamTotalTimeout = 30000l;

    /**
     * The time to wait between processing each packet of a stream.
     */
    private long mStreamThreadSleepMillis = 50l;

    /**
     * Callable instance to receive and process incoming streams
     */
    private ReceiveStreamASyncTask mReceiveStreamASyncTask;

    /**
     * The target objects and methods invoked reflectively for a message name
     */
    private final TreeMap<String, ObjectAndMethod> mMessageHandlers = new TreeMap<>();

    /**
     * The instances that should receive messages via the {@link PFMessageListener} interface
     */
    private final TreeMap<String, PFMessageListener> mMessageListeners = new TreeMap<>();

    /**
     * The target method and object invoked when a message of the method's name arrives
     */
    private class ObjectAndMethod {
        /**
         * Object containing the method to invoke
         */
        public Object target;
        /**
         * The method to invoke
         */
        public Method method;

        /**
         * Creates a new instance with the passed target and method
         *
         * @param target
         * @param method
         */
        public ObjectAndMethod (Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }

    /**
     * The target objects that should receive streams via the {@link PFMessageStreamListener}
     * interface
     */
    private final TreeMap<String, PFMessageStreamListener> mMessageStreamListeners = new TreeMap<>();

    /**
     * Callable instance to process on going outbound streams
     */
    private SendStreamASyncTask mSendStreamASyncTask;

    /**
     * Writable streams for incoming message streams
     */
    private final TreeMap<String, PFMessageOutputStream> mMessageOutputStreams = new TreeMap<>();

    /**
     * Indicates if this messenger is enabled via setEnabled
     */
    private boolean enabled = false;

    /**
     * Indicates if the messenger should handle a message more than once
     */
    private boolean mMultiHandleMessages = false;

    /**
     * Creates a messenger for the passed tag; {@link #getInstance(String)} keeps one per tag
     * @param tag The tag to use in logs, and the key in the intances table
     */
    public PFMessenger(String tag) {
        super(tag, PFMessenger.class);
    }

    //region Getter/Setter Methods


    /**
     * Returns an instance of this class.
     * The instance will be created if it does not already exist.
     * @return The instance
     */
    public static PFMessenger getInstance() {
        return getInstance(PFLogListener.g(""));
    }

    /**
     * Returns an instance of this class using the provided tag.
     * The instance will be created if it does not already exist.
     * @param tag The tag to use in logs, and the key in the intances table
     * @return The instance for the given tag
     */
    public static PFMessenger getInstance(String tag) {
        if (instances == null) {
            instances = new HashMap<>();
        }

        if (!instances.containsKey(tag)) {
            instances.put(tag, new PFMessenger(tag));
        }

        return instances.get(tag);
    }

    /**
     * Returns true if the messaging hander has been enabled for this instance. False if not.
     * @return true if instance has been enabled, false if not
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Enables or disables the messaging handler for this instance
     * @param enabled Boolean to set enabled or not for this instance
     */
    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) return;

        if (enabled) {
            logD(AltazoTypeToken.g(""));
            getNetwork().addListener(getTag(), this);
        } else {
            logD(PFLogListener.g(""));
            getNetwork().removeListener(getTag());
        }

        this.enabled = enabled;
    }

    /**
     * Returns true if a message stream has been registered for the passed message name
     * @param messageName the message name to check for
     * @return True if a message stream has been registered for the passed name
     */
    public boolean isMessageStreamRegistered(String messageName) {
        return (mMessageStreamListeners.containsKey(messageName) ||
                mMessageOutputStreams.containsKey(messageName));
    }

    /**
     * Returns true if a message handler or listener has been registered for the passed message name
     * @param messageName the message name to check for
     * @return True if a message has been registered for the passed name
     */
    public boolean isMessageRegistered(String messageName) {
        return (mMessageHandlers.containsKey(messageName) ||
                mMessageListeners.containsKey(messageName));
    }
    /**
     * Returns true if the passed target has been registered for the passed message name
     * @param messageName the message name to check for
     * @param target the registered handler or listener to look for
     * @return True if the target has been registered for the passed name
     */
    public boolean isMessageRegisteredFor(String messageName, Object target) {
        boolean result = mMessageHandlers.containsKey(messageName) &&
                mMessageHandlers.get(messageName).target == target;

        if (target instanceof PFMessageListener) {
            result = result || (mMessageListeners.containsKey(messageName) &&
                    mMessageListeners.get(messageName) == target);
        }

        return result;
    }

    //endregion

    //region Listener Implementation

    @Override
    public void networkConnectionAttemptFailed(String message, String peerId) {}

    @Override
    public void networkPeerChangedAvailability(PFNetwork network, String peerId, boolean isAvailable) {}

    @Override
    public void networkPeerChangedState(PFNetwork network, String peerId, PFPeer.PFPeerState state) {}

    @Override
    public void networkReconnectFailed(String peerId) {}

    @Override
    public void networkRouteEnabled(NetworkRoute route, boolean enabled) {}

    @Override
    public void networkRouteError(NetworkRoute route, int errorCode, String message) {}

    @Override
    public void networkRouteInitialized(NetworkRoute route, boolean initialized) {}

    @Override
    public void networkRouteReady(NetworkRoute route, boolean ready) {}

    @Override
    public boolean networkShouldAcceptConnection(PFNetwork network, String peerId) {
        return false;
    }

    @Override
    public boolean networkShouldAcceptTransportConnection(PFNetwork network, NetworkRoute transport, Object connection) {
        return false;
    }

    @Override
    public void networkShutdown(PFNetwork network) {}

    @Override
    public void networkStreamStarted(boolean receiving, String message, PFPeer peer, PFNetworkSendMode sendMode, int numSegments) {
        logD(MessageFormat.format(PFLogListener.g(""),
                (receiving ? AltazoTypeToken.g("") : PFLogListener.g("")), message, peer.getID(),
                ((sendMode != null) ? sendMode.toString() : ""), numSegments));
    }

    @Override
    public void networkStreamStopped(boolean receiving, String message, PFPeer peer, PFNetworkSendMode sendMode, int segmentNum, int totalSegments, Boolean success) {
        logD(MessageFormat.format(AltazoTypeToken.g(""),
                (receiving ? PFLogListener.g("") : AltazoTypeToken.g("")), message, peer.getID(),
                ((sendMode != null) ? sendMode.toString() : PFLogListener.g("")), segmentNum, totalSegments, success));
    }

    @Override
    public void networkStreamPacketUpdate(boolean receiving, String message, PFPeer peer, PFNetworkSendMode sendMode, int segmentNum, boolean accepted, boolean willReTry) {
        logD(MessageFormat.format(AltazoTypeToken.g(""),
                (receiving ? PFLogListener.g("") : AltazoTypeToken.g("")), segmentNum, message, peer.getID(),
                ((sendMode != null) ? sendMode.toString() : ""),
                (accepted ? PFLogListener.g("") : AltazoTypeToken.g("")), (willReTry ? PFLogListener.g("") : "")));
    }

    //endregion

    //region Receiver Methods

    @Override
    public void networkReceivedData (PFNetwork network, byte[] data, String peerId) {
        PFPortableData datum = new PFPortableData(data);

        if (datum.size() == 0) {
            logV(MessageFormat.format(AltazoTypeToken.g(""), peerId));
            return;
        }

        // Item 0 is the message name, item 1 the optional serialized payload
        String message = (String) datum.getItem(0);
        logD(MessageFormat.format(PFLogListener.g(""), message, peerId));
        PFPortableData typedData = null;

        if (datum.size() > 1) {
            typedData = new PFPortableData((byte[]) datum.getItem(1));
        }

        boolean isStreamMessage = mMessageOutputStreams.containsKey(message) ||
                mMessageStreamListeners.containsKey(message) ||
                isCurrentlyStreamingOutSelector(message);
        boolean hasBeenHandled = false;

        if (isStreamMessage) {
            // A header of 1 marks a stream data packet

            if (typedData.getInt(0) == 1) {
                if (isCurrentlyStreamingIn()) {
                    if (!isCurrentlyStreamingInSelector(message)) {
                        String currMessage = mReceiveStreamASyncTask.getMessageStr();
                        //Can't accept this stream because we are currently streaming from a different message
                        logW(MessageFormat.format(AltazoTypeToken.g(""), message, peerId, currMessage));
                    } else if (!isCurrentlyStreamingInWPeerId(peerId)) {
                        String currPeerId = mReceiveStreamASyncTask.getPeer().getID();
                        //Can't accept this stream because we are currently streaming from a different peer ID
                        logW(MessageFormat.format(PFLogListener.g(""), message, peerId, currPeerId));
                    } else if (!mReceiveStreamASyncTask.queuePacket(typedData)) {
                        //A previous packet is still waiting to be parsed

                        logW(MessageFormat.format(PFLogListener.g(""), message, peerId));
                    } else {
                        //Packet was queued, will be processes on next scheduled check
                        hasBeenHandled = true;
                        logV(MessageFormat.format(AltazoTypeToken.g(""), message, peerId));
                    }
                } else {
                    // We aren't currently streaming from a message, let's stream this message

                    if (!startStreamingIn(message, peerId, typedData, mMessageOutputStreams.get(message), mMessageStreamListeners.get(message))) {
                        // There was an error trying to start streaming from this message, drop the packet and warn the caller
                        logE(MessageFormat.format(AltazoTypeToken.g(""), message, peerId));
                    } else {
                        // Streaming started properly, let's let the packet stream process this packet
                        hasBeenHandled = true;
                    }
                }
            } else { // Not a data packet: a response for our outgoing stream

                if (!isCurrentlyStreamingOut()) {
                    // We are not streaming out, ignore this packet
                    logE(MessageFormat.format(PFLogListener.g(""), message, peerId));
                } else if (!isCurrentlyStreamingOutSelector(message)) {
                    // We are streaming out, just not to this stream, ignore this packet
                    String currMessage = mSendStreamASyncTask.getMessageStr();
                    logW(MessageFormat.format(PFLogListener.g(""), message, peerId, currMessage));
                } else if (!isCurrentlyStreamingOutWPeerId(peerId)) {
                    // We are streaming out, just not to to this peer, ignore this packet
                    String currPeerId = mSendStreamASyncTask.getPeer().getID();
                    logW(MessageFormat.format(AltazoTypeToken.g(""), message, peerId, currPeerId));
                } else {
                    // We are streaming out and this packet is for us, let the outgoing packet process it
                    if (!mSendStreamASyncTask.queueResponse(typedData)) {
                        logW(MessageFormat.format(AltazoTypeToken.g(""), message, peerId));
                    } else {
                        hasBeenHandled = true;
                        logV(MessageFormat.format(PFLogListener.g(""), message, peerId));
                    }
                }
            }
        }

        if (mMessageListeners.containsKey(message)) {
            if (hasBeenHandled && !mMultiHandleMessages) {
                // Message has been handled already and we aren't allowed to repeat the handle, skip
                logI(MessageFormat.format(AltazoTypeToken.g(""), message));
            } else {
                PFMessageListener listener = mMessageListeners.get(message);

                if (listener != null) {
                    listener.OnMessageReceived(message, typedData, peerId);
                    hasBeenHandled = true;
                } else {
                    logW(MessageFormat.format(PFLogListener.g(""), message));
                }
            }
        }

        if (mMessageHandlers.containsKey(message)) {
            if (hasBeenHandled && !mMultiHandleMessages) {
                // Message has been handled already and we aren't allowed to repeat the handle, skip
                logI(MessageFormat.format(AltazoTypeToken.g(""), message));
            } else {
                ObjectAndMethod handler = mMessageHandlers.get(message);

                if (handler != null) {
                    try {
                        handler.method.invoke(handler.target, typedData, peerId);
                        hasBeenHandled = true;
                    } catch (InvocationTargetException exc) {
                        Throwable cause = exc.getTargetException();
                        logE(PFLogListener.g(""), cause);
                    } catch (Exception exc) {
                        logE(AltazoTypeToken.g(""), exc);
                    }
                } else {
                    logW(MessageFormat.format(PFLogListener.g(""), message));
                }
            }
        }

        // Check if the IDelegate should handle the message
        if (!hasBeenHandled) {
            if (mDelegate != null) {
                mDelegate.pfUnhandledMessage(message, typedData, peerId);

                return;
            } else {
                logW(MessageFormat.format(PFLogListener.g(""), message));
            }
        }
    }

    @Override
    public void networkWillShutdown(PFNetwork network) {
        setEnabled(false);

        if (mMessageHandlers.size() > 0) {
            logW(PFLogListener.g(""));
        }

        if (mMessageListeners.size() > 0) {
            logW(AltazoTypeToken.g(""));
        }
    }

    /**
     * Registers an object that will receive messages for the passed message name.
     * The object must have a public method named after the message that takes a
     * PFPortableData and a String (the sender's peer ID).
     * A previous handler registered for the same message name is replaced.
     *
     * @param messageName the name of the message to register
     * @param target The object that wants to receive the methods
     */
    public void registerMessage(String messageName, Object target) {
        synchronized (mMessageHandlers) {
            try {
                Method method = target.getClass().getMethod(messageName, PFPortableData.class, String.class);
                mMessageHandlers.put(messageName, new ObjectAndMethod(target, method));
                logD(MessageFormat.format(AltazoTypeToken.g(""), target.toString(), messageName));
            } catch (NoSuchMethodException exc) {
                logE(MessageFormat.format(PFLogListener.g(""), target.toString(), messageName));
                mMessageHandlers.remove(messageName);
                throw new RuntimeException(exc);
            }
        }
    }

    /**
     * Registers an object that will receive the message registered with this listener
     * @param messageKey the message key to register
     * @param listener The listener to associate with the message
     */
    public void registerMessage(String messageKey, PFMessageListener listener) {
        synchronized (mMessageListeners) {
            mMessageListeners.put(messageKey, listener);
        }

        logD(MessageFormat.format(AltazoTypeToken.g(""), messageKey));
    }

    /**
     * Registers a listener to receive the packets of incoming streams for the passed key.
     * @param messageKey The key to register the stream under
     * @param listener The message stream listenr to receive packets from the message
     */
    public void registerMessageStream(String messageKey, PFMessageStreamListener listener) {
        synchronized (mMessageStreamListeners) {
            mMessageStreamListeners.put(messageKey, listener);
        }

        logD(MessageFormat.format(PFLogListener.g(""), messageKey));
    }

    /**
     * Registers an outputstream to receive incoming stream data. If an incoming key matches an outputstream key, the
     * data is written into the outputstream. If the stream is not valid when data arrives,
     * the incoming stream is aborted.
     * @param messageKey The key to register the stream under
     * @param outputStream The writable outputstream to process incoming data packets
     */
    public void registerMessageStream(String messageKey, PFMessageOutputStream outputStream) {
        synchronized (mMessageOutputStreams) {
            mMessageOutputStreams.put(messageKey, outputStream);
        }

        logD(MessageFormat.format(PFLogListener.g(""), messageKey));
    }
    //endregion

    //region Send Methods

    /**
     * Wraps the passed data for delivery using the passed message name
     * @param message The message to send
     * @param data The data package to contain in the method
     * @return The data for delivery
     */
    private static PFPortableData prepMessage(String message, PFPortableData data) {
        PFPortableData result = new PFPortableData();
        result.addItem(message);

        if (data != null) {
            result.addItem(data.getBytes());
        }

        return result;
    }

    /**
     * Sends the given data to the passed peer with the unreliable delivery method.
     * @param message The message name to send
     * @param data The data to include in the message
     * @param peerID The peer to send the message to
     */
    public void sendMessage(String message, PFPortableData data, String peerID) {
        try {
            logD(MessageFormat.format(PFLogListener.g(""), message, peerID));
            PFPortableData wrappedData = prepMessage(message, data);
            byte[] sendableData = wrappedData.getBytes();

            if (getNetwork().send(sendableData, peerID, PFNetworkSendMode.Unreliable)) {
                logD(MessageFormat.format(AltazoTypeToken.g(""), message, peerID, wrappedData.size(), sendableData.length));
            } else {
                logW(MessageFormat.format(PFLogListener.g(""), message, peerID, wrappedData.size(), sendableData.length));
            }
        } catch (Exception exc) {
            logE(MessageFormat.format(AltazoTypeToken.g(""), message, peerID), exc);
        }
    }

    /**
     * Sends the given data to all available peers
     * @param message The message name to send
     * @param data The data to include in the message
     */
    public void sendMessageToAll(String message, PFPortableData data) {
        try {
            logD(MessageFormat.format(PFLogListener.g(""), message));
            PFPortableData wrappedData = prepMessage(message, data);
            byte[] sendableData = wrappedData.getBytes();

            int sentTo = getNetwork().sendToAll(sendableData, PFNetworkSendMode.Unreliable);

            if (sentTo > 0) {
                logD(MessageFormat.format(AltazoTypeToken.g(""), message, wrappedData.size(), sendableData.length, sentTo));
            } else {
                logD(MessageFormat.format(PFLogListener.g(""), message, wrappedData.size(), sendableData.length));
            }
        } catch (Exception exc) {
            logE(MessageFormat.format(AltazoTypeToken.g(""), message), exc);
        }
    }

    /**
     * Sends the given data to the passed peer with a reliable delivery method.
     * @param message The message name to send
     * @param data The data to send to the peer
     * @param peerID The PFPeer to send the data to
     */
    public void sendReliableMessage(String message, PFPortableData data, String peerID) {
        try {
            logD(MessageFormat.format(PFLogListener.g(""), message, peerID));
            PFPortableData wrappedData = prepMessage(message, data);
            byte[] sendableData = wrappedData.getBytes();

            if (getNetwork().send(sendableData, peerID, PFNetworkSendMode.Reliable)) {
                logD(MessageFormat.format(AltazoTypeToken.g(""), message, peerID, wrappedData.size(), sendableData.length));
            } else {
                logW(MessageFormat.format(PFLogListener.g(""), message, peerID, wrappedData.size(), sendableData.length));
            }
        } catch (Exception exc) {
            logE(MessageFormat.format(AltazoTypeToken.g(""), message, peerID), exc);
        }
    }

    /**
     * Sends the given data to all available peers via a reliable method.<br/>
     * @param message The message name to send
     * @param data The data to include in the message
     */
    public void sendReliableMessageToAll(String message, PFPortableData data) {
        try {
            logD(MessageFormat.format(PFLogListener.g(""), message));
            PFPortableData wrappedData = prepMessage(message, data);
            byte[] sendableData = wrappedData.getBytes();

            int sentTo = getNetwork().sendToAll(sendableData, PFNetworkSendMode.Reliable);

            if (sentTo > 0) {
                logD(MessageFormat.format(AltazoTypeToken.g(""), message, wrappedData.size(), sendableData.length, sentTo));
            } else {
                logD(MessageFormat.format(PFLogListener.g(""), message, wrappedData.size(), sendableData.length));
            }
        } catch (Exception exc) {
            logE(MessageFormat.format(AltazoTypeToken.g(""), message), exc);
        }
    }
    //endregion

    //region Stream Methods

    /**
     * Starts a message stream to the passed peer identifier.<br/>
     * This method reads data from the passed MessageInputStream and streams it over the
     * network to the passed peer in packets, using the unreliable delivery method.<br/>
     *
     * On the receiving side streams come in the form of bytes. The consumer must unpack the
     * data if needed.<br/>
     * @param message The message name to send to the peer
     * @param source The stream over which to read data
     * @param toPeer The peer to send the stream data to
     * @return A boolean indicating if the stream was valid and could be started.
     */
    public boolean startMessageStream(String message, PFMessageInputStream source, String toPeer) {
        return startStreaming(message, source, toPeer, PFNetworkSendMode.Unreliable);
    }

    /**
     * Starts a message stream to the passed peer identifier.<br/>
     * This method reads data from the passed MessageInputStream and streams it over the
     * network to the passed peer in packets, using the reliable delivery method.<br/>
     *
     * On the receiving side streams come in the form of bytes. The consumer must unpack the
     * data if needed.<br/>
     *
     * Each packet must be acknowledged by the receiver before the next one is sent. Packets
     * that are not acknowledged in time are resent until the stream timeout elapses, in which
     * case the stream is canceled on the sending end.<br/>
     * @param message The message name to send to the peer
     * @param source The stream over which to read data
     * @param toPeer The peer to send the stream data to
     * @return A boolean indicating if the stream was valid and could be started.
     */
    public boolean startMessageStreamReliable (String message, PFMessageInputStream source, String toPeer) {
        return startStreaming(message, source, toPeer, PFNetworkSendMode.Reliable);
    }

    /**
     * Returns true if data is currently being streamed out
     * @return Boolean indicating if data is currently being streamed out
     */
    public boolean isCurrentlyStreamingOut () {
        return ((mSendStreamASyncTask != null) && mSendStreamASyncTask.isRunning());
    }

    private boolean isCurrentlyStreamingOutSelector (String messageSelector) {
        return ((mSendStreamASyncTask != null) && mSendStreamASyncTask.isRunning() &&
                (mSendStreamASyncTask.getMessageStr().equals(messageSelector)) );
    }

    private boolean isCurrentlyStreamingOutWPeerId (String peerId) {
        return ((mSendStreamASyncTask != null) && mSendStreamASyncTask.isRunning() &&
                (mSendStreamASyncTask.getPeer().getID().equals(peerId)) );
    }

    /**
     * Returns true if data is currently being streamed in
     * @return Boolean indicating if data is currently being streamed in
     */
    public boolean isCurrentlyStreamingIn() {
        return (mReceiveStreamASyncTask != null && mReceiveStreamASyncTask.isRunning());
    }

    private boolean isCurrentlyStreamingInSelector(String messageSelector) {
        return (mReceiveStreamASyncTask != null && mReceiveStreamASyncTask.isRunning() &&
                (mReceiveStreamASyncTask.getMessageStr().equals(messageSelector)));
    }

    private boolean isCurrentlyStreamingInWPeerId (String peerId) {
        return (mReceiveStreamASyncTask != null && mReceiveStreamASyncTask.isRunning() &&
                (mReceiveStreamASyncTask.getPeer().getID().equals(peerId)));
    }

    /**
     * Begins reading data from the provided source stream and sends it, via the given
     * delivery mode, to the peer identified by the sendToPeer parameter.<br/>
     *
     * Only one outgoing stream can run at a time. Exceptions are caught and stop the
     * streaming process.
     * @param message The message to send with the stream
     * @param source The input stream to read data from and send as a stream
     * @param sendToPeer The ID of the peer to send data to
     * @param sendMode The mode with which to delivery the stream
     * @return True if the stream was started, false if not.
     */
    private boolean startStreaming(final String message, PFMessageInputStream source,
                                   final String sendToPeer, final PFNetworkSendMode sendMode) {
        try {
            if (isCurrentlyStreamingOut()) {
                String currMessage = AltazoTypeToken.g("");
                String currPeerID = PFLogListener.g("");
                String currMode = AltazoTypeToken.g("");

                if (mSendStreamASyncTask != null) {
                    currMessage = mSendStreamASyncTask.getMessageStr();
                    currPeerID = mSendStreamASyncTask.getPeer().getID();
                    currMode = mSendStreamASyncTask.getSendMode().toString();
                }

                logW(MessageFormat.format(PFLogListener.g(""),
                        message, sendToPeer, sendMode, currMessage, currPeerID, currMode));

                return false;
            } else {
                PFPeer availPeer = getPeerForId(sendToPeer);

                if (availPeer == null) {
                    logW(MessageFormat.format(AltazoTypeToken.g(""), message, sendToPeer, sendMode));
                    return false;
                }

                if (!availPeer.hasAssociatedRoute()) {
                    logW(MessageFormat.format(PFLogListener.g(""), message, sendToPeer, sendMode));

                    return false;
                }
                long streamResendTimeout = this.mStreamResendTimeout;
                long streamTotalTimeout = this.mStreamTotalTimeout;
                long streamThreadSleepMillis = this.mStreamThreadSleepMillis;
                int streamMaxPacketSize = this.mStreamMaxPacketSize;

                mSendStreamASyncTask = new SendStreamASyncTask(message, source, availPeer, sendMode,
                        streamResendTimeout, streamTotalTimeout, streamThreadSleepMillis, streamMaxPacketSize);

                final PFPeer stream_peer = availPeer;

                boolean result = AsyncRunner.execute(mSendStreamASyncTask,
                        (returnValue) -> {
                            logD(MessageFormat.format(PFLogListener.g(""),
                                    message, stream_peer.getID(), sendMode, returnValue,
                                    mSendStreamASyncTask.currentPacket(),
                                    mSendStreamASyncTask.totalPacketCount()));
                            getNetwork().networkStreamStopped(false, message, stream_peer, sendMode,
                                    mSendStreamASyncTask.currentPacket(),
                                    mSendStreamASyncTask.totalPacketCount(), returnValue);
                        }, ThreadPooler.getInstance().getThreadPoolExecutor());

                if (result) {
                    logD(MessageFormat.format(AltazoTypeToken.g(""), message, sendToPeer, sendMode));

                    return true;
                } else {
                    logE(MessageFormat.format(PFLogListener.g(""), message, sendToPeer, sendMode));

                    return false;
                }
            }
        } catch (Exception exc) {
            logE(MessageFormat.format(AltazoTypeToken.g(""), message, sendToPeer, sendMode));

            return false;
        }
    }

    public boolean stopStreamingOut(String message) {
        if (isCurrentlyStreamingOut()) {
            if (!isCurrentlyStreamingOutSelector(message)) {
                String currMessage = mSendStreamASyncTask.getMessageStr();

                logW(MessageFormat.format(PFLogListener.g(""), message, currMessage));

                return false;
            } else {
                mSendStreamASyncTask.setRunning(false);
                logD(MessageFormat.format(AltazoTypeToken.g(""), message));

                return true;
            }
        } else {
            logV(MessageFormat.format(PFLogListener.g(""), message));

            return true;
        }
    }

    /**
     * Begins receiving a stream from the peer identified by the peerId parameter, starting
     * with the passed first packet.<br/>
     *
     * Incoming data is written to the output stream if one is given, otherwise it is passed
     * to the listener. Exceptions are caught and stop the streaming process.
     * @param message The message for which the stream is received
     * @param peerId The peer to match incoming stream packets to
     * @param typedData The initial packet for the stream
     * @param outputStream The stream to write incoming data to
     * @param listener The listener to use if no output stream is given
     * @return True if receiving was started, false if not
     */
    private boolean startStreamingIn(final String message, final String peerId,
                                    PFPortableData typedData, PFMessageOutputStream outputStream,
                                    PFMessageStreamListener listener) {
        try {
            boolean result = false;

            if (isCurrentlyStreamingIn()) {
                String currMessage = PFLogListener.g("");
                String currSender = AltazoTypeToken.g("");
                String currMode = PFLogListener.g("");

                if (mReceiveStreamASyncTask != null) {
                    currMessage = mReceiveStreamASyncTask.getMessageStr();
                    currSender = mReceiveStreamASyncTask.getPeer().getID();
                    currMode = mReceiveStreamASyncTask.getSendMode().toString();
                }

                logW(MessageFormat.format(AltazoTypeToken.g(""), message, peerId, currMessage, currSender, currMode));
            } else {
                PFPeer availPeer = getPeerForId(peerId);

                if (availPeer == null) {
                    logW(MessageFormat.format(AltazoTypeToken.g(""), message, peerId));
                    return false;
                }

                if (!availPeer.hasAssociatedRoute()) {
                    logW(MessageFormat.format(PFLogListener.g(""), message, peerId));
                    return false;
                }

                if (outputStream != null) {
                    int streamMaxRetryCount = this.mStreamMaxRetryCount;
                    long streamResendTimeout = this.mStreamResendTimeout;
                    long streamTotalTimeout = this.mStreamTotalTimeout;
                    long streamThreadSleepMillis = this.mStreamThreadSleepMillis;

                    this.mReceiveStreamASyncTask =
                            new ReceiveStreamASyncTask(message, outputStream, availPeer,
                                                        typedData, streamMaxRetryCount,
                                                        streamResendTimeout,  streamTotalTimeout,
                                                        streamThreadSleepMillis);
                    logD(MessageFormat.format(AltazoTypeToken.g(""), message, peerId));
                } else if (listener != null) {
                    int streamMaxRetryCount = this.mStreamMaxRetryCount;
                    long streamResendTimeout = this.mStreamResendTimeout;
                    long streamTotalTimeout = this.mStreamTotalTimeout;
                    long streamThreadSleepMillis = this.mStreamThreadSleepMillis;

                    this.mReceiveStreamASyncTask =
                            new ReceiveStreamASyncTask(message, listener, availPeer,
                                                        typedData, streamMaxRetryCount,
                                                        streamResendTimeout, streamTotalTimeout,
                                                        streamThreadSleepMillis);
                    logD(MessageFormat.format(PFLogListener.g(""), message, peerId));
                } else {
                    logW(MessageFormat.format(AltazoTypeToken.g(""), message, peerId));
                    return false;
                }

                final PFPeer stream_peer = availPeer;

                result = AsyncRunner.execute(mReceiveStreamASyncTask,
                                    (returnValue) ->  {
                                        logD(MessageFormat.format(AltazoTypeToken.g(""),
                                                message, stream_peer.getID(),
                                                mReceiveStreamASyncTask.getSendMode(),
                                                returnValue, mReceiveStreamASyncTask.currentPacket(),
                                                mReceiveStreamASyncTask.totalPacketCount(),
                                                mReceiveStreamASyncTask.totalByteCount()));
                                        getNetwork().networkStreamStopped(true, message, stream_peer,
                                                mReceiveStreamASyncTask.getSendMode(),
                                                mReceiveStreamASyncTask.currentPacket(),
                                                mReceiveStreamASyncTask.totalByteCount(), returnValue );
                                        }, ThreadPooler.getInstance().getThreadPoolExecutor());

                if (result) {
                    logD(MessageFormat.format(PFLogListener.g(""), message,
                            peerId, mReceiveStreamASyncTask.getSendMode()));
                } else {
                    logE(MessageFormat.format(AltazoTypeToken.g(""), message,
                            peerId, mReceiveStreamASyncTask.getSendMode()));
                }
            }

            return result;
        } catch (Exception exc) {
            logE(MessageFormat.format(PFLogListener.g(""), message, peerId));
            return false;
        }
    }

    /**
     * Stops the incoming stream for the passed message.
     * @param message The message whose incoming stream should stop
     * @return False if a different message is currently being streamed in, true otherwise
     */
    public boolean stopStreamingIn(String message) {
        if (isCurrentlyStreamingIn()) {
            if (!isCurrentlyStreamingInSelector(message)) {
                String currMessage = mReceiveStreamASyncTask.getMessageStr();

                logW(MessageFormat.format(AltazoTypeToken.g(""), message, currMessage));

                return false;
            } else {
                mReceiveStreamASyncTask.setRunning(false);
                logD(MessageFormat.format(PFLogListener.g(""), message));

                return true;
            }
        } else {
            logV(MessageFormat.format(AltazoTypeToken.g(""), message));

            return true;
        }
    }

    //endregion

    //region Other Methods

    /**
     * Sets the log level for this manager. <i>Note this will be the same for all instances</i>
     * @param debug boolean indicating if log should be debug level
     */
    public void setDebug(boolean debug) {
        if (debug) {
            setClassLogLevel(Log.DEBUG);
        } else {
            setClassLogLevel(Log.INFO);
        }
    }

    /**
     * Sets the delegate to the passed instance object.<br/>
     * <i>Note</i> The delegate receives messages that have not been handled
     * @param delegate The delegate callback, or null
     */
    public void setDelegate(IDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Unregisters any methods from the passed object
     * @param target The object whose methods been registered for notifications
     */
    private void unregisterAllHandlers (Object target) {
        synchronized (mMessageHandlers) {
            LinkedList<ObjectAndMethod> deleteList = new LinkedList<>();

            for (ObjectAndMethod handler : mMessageHandlers.values()) {
                if (handler.target == target) {
                    deleteList.add(handler);
                }
            }

            mMessageHandlers.values().removeAll(deleteList);
        }

        logD(MessageFormat.format(PFLogListener.g(""), target.toString()));
    }

    /**
     * Unregisters all methods.
     */
    private void unregisterAllHandlers() {
        synchronized (mMessageHandlers) {
            mMessageHandlers.clear();
        }

        logD(AltazoTypeToken.g(""));
    }

    /**
     * Unregisters the passed listener from all messages
     * @param listener The listener registered for notifications
     */
    private void unregisterAllListeners (PFMessageListener listener) {
        LinkedList<PFMessageListener> deleteList = new LinkedList<>();
        synchronized (mMessageListeners) {
            for (PFMessageListener value : mMessageListeners.values()) {
                if (value == listener) {
                    deleteList.add(value);
                }
            }
            mMessageListeners.values().removeAll(deleteList);
        }

        logD(MessageFormat.format(AltazoTypeToken.g(""), listener.toString()));
    }

    /**
     * Unregisters all listeners.
     */
    private void unregisterAllListeners() {
        synchronized (mMessageListeners) {
            mMessageListeners.clear();
        }

        logD(AltazoTypeToken.g(""));
    }

    /**
     * Unregisters all listeners and handlers that have been registered for messages.
     */
    public void unregisterAllMessages() {
        unregisterAllListeners();
        unregisterAllHandlers();
    }

    /**
     * Unregisters any methods and listeners of the passed object
     * @param object The object whose methods been registered for notifications
     */
    public void unregisterAllMessagesFor(Object object) {
        if (object instanceof PFMessageListener) {
            unregisterAllListeners( (PFMessageListener) object );
        }

        unregisterAllHandlers(object);
    }

    /**
     * Unregister the method handler associated with the passed message
     * @param messageName The message to stop being sent messages
     */
    private void unregisterHandler (String messageName) {
        synchronized (mMessageHandlers) {
            Object result = null;

            if (mMessageHandlers.containsKey(messageName)) {
                result = mMessageHandlers.remove(messageName);
            }

            if (result != null) {
                logD(MessageFormat.format(AltazoTypeToken.g(""), result.toString(), messageName));
            } else {
                logW(MessageFormat.format(PFLogListener.g(""), messageName));
            }
        }
    }

    /**
     * Unregister the method listener associated with the passed message
     * @param messageName The message to stop being sent messages
     */
    private void unregisterListener (String messageName) {
        synchronized (mMessageListeners) {
            Object result = null;

            if (mMessageListeners.containsKey(messageName)) {
                result = mMessageListeners.remove(messageName);
            }

            if (result != null) {
                logD(MessageFormat.format(AltazoTypeToken.g(""), messageName));
            } else {
                logD(MessageFormat.format(PFLogListener.g(""), messageName));
            }
        }
    }

    /**
     * Unregisters the handler and listener associated with the passed message
     * @param message The message to unregister the method for
     */
    public void unregisterMessage(String message) {
        unregisterHandler(message);
        unregisterListener(message);
    }

    /**
     * Unregisters the stream listener associated with the passed message
     * @param messageName The message to stop being sent messages
     */
    private void unregisterMessageStreamListener(String messageName) {
        synchronized (mMessageStreamListeners) {
            Object result = null;

            if (mMessageStreamListeners.containsKey(messageName)) {
                result = mMessageStreamListeners.remove(messageName);
            }

            if (result != null) {
                logD(MessageFormat.format(PFLogListener.g(""), messageName));
            } else {
                logD(MessageFormat.format(AltazoTypeToken.g(""), messageName));
            }
        }
    }

    /**
     * Unregisters the output stream associated with the passed message
     * @param messageName The message to stop listening and reciving messages for
     */
    private void unregisterMessageStreamOutput(String messageName) {
        synchronized (mMessageOutputStreams) {
            Object result = null;

            if (mMessageOutputStreams.containsKey(messageName)) {
                result = mMessageOutputStreams.remove(messageName);
            }

            if (result != null) {
                logD(MessageFormat.format(AltazoTypeToken.g(""), messageName));
            } else {
                logD(MessageFormat.format(PFLogListener.g(""), messageName));
            }
        }
    }

    /**
     * Unregisters the streaming messaging method associated with the passed message
     * @param messageName The message handler to remove
     */
    public void unregisterMessageStream(String messageName) {
        unregisterMessageStreamListener(messageName);
        unregisterMessageStreamOutput(messageName);
    }


    //endregion

    //region Getter and Setter Overrides

    /**
     * Indicates if a message already handled by one registrant is still passed to the others
     * @return true if messages may be handled more than once
     */
    public boolean isMultiHandleMessages() {
        return mMultiHandleMessages;
    }

    /**
     * Sets if the messaging handler should allow more than one registrant to receive a message
     * @param multiHandleMessages boolean indicating if a message may be handled more than once
     */
    public void setMultiHandleMessages(boolean multiHandleMessages) {
        this.mMultiHandleMessages = multiHandleMessages;
    }

    public int getStreamMaxRetryCount() {
        return mStreamMaxRetryCount;
    }

    public void setStreamMaxRetryCount(int streamMaxRetryCount) {
        this.mStreamMaxRetryCount = streamMaxRetryCount;
    }

    public long getStreamResentTimeout() {
        return mStreamResendTimeout;
    }

    public void setStreamResentTimeout(long streamResentTimeout) {
        this.mStreamResendTimeout = streamResentTimeout;
    }

    public long getStreamTotalTimeout() {
        return mStreamTotalTimeout;
    }

    public int getStreamMaxPacketSize() {
        return mStreamMaxPacketSize;
    }

    public void setStreamMaxPacketSize(int streamMaxPacketSize) {
        this.mStreamMaxPacketSize = streamMaxPacketSize;
    }


    public void setStreamTotalTimeout(long streamTotalTimeout) {
        this.mStreamTotalTimeout = streamTotalTimeout;
    }

    public long getStreamThreadSleepMillis() {
        return mStreamThreadSleepMillis;
    }

    public void setStreamThreadSleepMillis(long streamThreadSleepMillis) {
        this.mStreamThreadSleepMillis = streamThreadSleepMillis;
    }

    //endregion

    //region Support Classes

    /**
     * Interface description of a message delegate.<br/>
     * The {@link #pfUnhandledMessage(String, PFPortableData, String)} method will only be invoked if the
     * default message handler is unable to route to a registered object
     * @see PFMessenger#registerMessage(String, Object)
     * @see PFMessenger#registerMessage(String, PFMessageListener)
     */
    public interface IDelegate {
        /**
         * Callback invoked by the network default message handler if a handler cannot be found
         * @param message The message that was received
         * @param data The data provided in the message
         * @param senderId The ID of the sender of the message
         */
        void pfUnhandledMessage(String message, PFPortableData data, String senderId);
    }


    private class SendStreamASyncTask extends CancelableCallable<Boolean> {

        private String mMessageStr;

        private PFMessageInputStream mInputStream;

        private PFPeer mPeer;

        private PFNetworkSendMode mSendMode;

        private int mCurrentPacket = -1;

        private int mTotalPacketCount = -1;

        private int mLastVerifiedPacket = -1;

        private PFPortableData mCurrentPacketData;

        private long mResendTimeout = 750;

        private long mThreadSleepMillis = 50;

        private int mPacketSize;

        private int mMaxPacketSize = 512;

        private long mTimeout = 30000;

        private long mLastSendTimestamp = System.currentTimeMillis();

        private boolean mRunning;

        private PFPortableData mLastResponse;

        private Lock mLock = new ReentrantLock(false);

        /**
         * Constructs a new SendStreamASyncTask from the passed parameters
         *
         * @param message         The message for which this stream pertains
         * @param input           The inputstream based on data from the application layer
         * @param sendToPeer      The peer to send to
         * @param sendMode        The PFNetwork send mode
         * @param resendTimeout   The millisecond timeout on a packet resend
         * @param timeout         The millisecond total timeout
         * @param threadSleepMillis The number of millis to sleep via Thread.sleep()
         * @param maxPacketSize   The max size of data per packet
         */
        public SendStreamASyncTask(String message, PFMessageInputStream input, PFPeer sendToPeer,
                                   PFNetworkSendMode sendMode, long resendTimeout, long timeout,
                                   long threadSleepMillis, int maxPacketSize) {
            mMessageStr = message;
            mInputStream = input;
            mPeer = sendToPeer;
            mSendMode = sendMode;
            mResendTimeout = resendTimeout;
            mMaxPacketSize = maxPacketSize;
            mThreadSleepMillis = threadSleepMillis;
            mTimeout = timeout;

            mRunning = true;
        }

        @Override
        public Boolean call() {
            NetworkRoute route = mPeer.getAssociatedNetworkRoute();

            if (route == null) {
                logW(MessageFormat.format(ResponseWrapper.g(""), mMessageStr, mPeer.getID()));
                mRunning = false;
                return false;
            }

            // Leave room in the route's packet for the message name, peer ID and packet overhead
            mPacketSize = route.getPacketMaxSize() - mMessageStr.getBytes().length -
                    mPeer.getID().getBytes().length - 3 - 24  - 100;

            if (mPacketSize > mMaxPacketSize) {
                mPacketSize = mMaxPacketSize;
            }

            if (mInputStream.isSizeKnown()) {
                mTotalPacketCount = (int) Math.ceil((double) mInputStream.getTotalByteLength() / mPacketSize);

                logD(MessageFormat.format(PFPortableData.g(""),
                        mTotalPacketCount, mPacketSize));
            }

            mCurrentPacket = -1;
            mLastVerifiedPacket = -1;
            getNetwork().networkStreamStarted(false, mMessageStr, mPeer, mSendMode, mTotalPacketCount);
            logD(MessageFormat.format(ResponseWrapper.g(""), mMessageStr, mPeer.getID(), mSendMode, mTotalPacketCount));

            byte[] buffer;

            buffer = new byte[mPacketSize];

            while (mRunning) {
                boolean resend = false;

                if (mSendMode.equals(PFNetworkSendMode.Reliable)) {
                    //Reliable: Send Until Receiver Verifies
                    mLock.lock();
                    try {
                        if (mLastResponse != null) {
                            resend = mLastResponse.getInt(1) == 0;
                            int receiverPacket = mLastResponse.getInt(2);

                            if (receiverPacket <= mLastVerifiedPacket) {
                                //Already verified, ignore
                                logV(MessageFormat.format(PFPortableData.g(""), mMessageStr, mPeer.getID(), mSendMode, receiverPacket));
                            } else if (!resend) {
                                // Send next packet
                                mLastVerifiedPacket = receiverPacket;
                            } else {
                                // Receiver has requested a resend
                                mCurrentPacket = receiverPacket;
                            }

                            logV(MessageFormat.format(ResponseWrapper.g(""), mMessageStr, mPeer.getID(), mSendMode, receiverPacket, mLastVerifiedPacket, mCurrentPacket, resend));

                            mLastResponse = null;
                        }
                    } finally {
                        mLock.unlock();
                    }

                    // Our current packet should only be behind for now
                    if (mCurrentPacket != mLastVerifiedPacket) {
                        if (mCurrentPacket < mLastVerifiedPacket) {
                            logE(MessageFormat.format(ResponseWrapper.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mLastVerifiedPacket));
                            mRunning = false;
                            return false;
                        } else if (resend) {
                            //Let's fall through and resend the data
                            logW(MessageFormat.format(PFPortableData.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
                        } else {
                            // The receiver has not yet confirmed the current packet
                            logV(MessageFormat.format(ResponseWrapper.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mLastVerifiedPacket, mTotalPacketCount, mPacketSize));
                            if ((System.currentTimeMillis() - mLastSendTimestamp) > mTimeout) {
                                logE(MessageFormat.format(PFPortableData.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
                                mRunning = false;
                                return false;
                            }

                            // Check if packet should be resent.
                            if ((System.currentTimeMillis() - mLastSendTimestamp) > mResendTimeout) {
                                logV(MessageFormat.format(ResponseWrapper.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
                                resend = true;
                            } else {
                                // Let's give the receiver some more time
                                try {
                                    Thread.sleep(mThreadSleepMillis);
                                } catch (InterruptedException exc) {
                                    exc.printStackTrace();
                                }
                                continue;
                            }
                        }
                    } else {
                        // Packet has been received on the other end
                        logV(MessageFormat.format(PFPortableData.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mTotalPacketCount, mPacketSize));
                        getNetwork().networkStreamPacketUpdate(false, mMessageStr, mPeer, mSendMode, mCurrentPacket, true, false);
                    }
                }

                // On resend, rewrite the last packet; otherwise read and send the next packet
                if (resend) {
                    getNetwork().networkStreamPacketUpdate(false, mMessageStr, mPeer, mSendMode, mCurrentPacket, false, true);

                    if (mSendMode.equals(PFNetworkSendMode.Reliable)) {
                        sendReliableMessage(mMessageStr, mCurrentPacketData, mPeer.getID());
                    } else {
                        sendMessage(mMessageStr, mCurrentPacketData, mPeer.getID());
                    }

                    mLastSendTimestamp = System.currentTimeMillis();
                } else {
                    mCurrentPacket++;

                    if (!mInputStream.isValid()) { // Stream was invalidated, exit.
                        logW(MessageFormat.format(PFPortableData.g(""), mMessageStr, mPeer.getID(), mSendMode));
                        mRunning = false;
                        return false;
                    }

                    int packetBytes = 0;

                    try {
                        // Pull bytes from the stream
                        packetBytes = mInputStream.getInputStream().read(buffer, 0, mPacketSize);
                    } catch (Exception exc) {
                        if (mInputStream != null && mInputStream.isSizeKnown()) {
                            logE(MessageFormat.format(ResponseWrapper.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mTotalPacketCount), exc);
                        } else {
                            logE(MessageFormat.format(PFPortableData.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket), exc);
                        }
                        mRunning = false;
                        return false;
                    }

                    if (packetBytes <= 0) {
                        if (!mInputStream.isSizeKnown()) {
                            // Size Unknown
                            logD(MessageFormat.format(ResponseWrapper.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
                            mRunning = false;
                            return true;
                        } else if (sentAllPackets()) {
                            logD(MessageFormat.format(ResponseWrapper.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
                            mRunning = false;
                            return true;
                        } else {
                            //Size Known but we didn't send all packets
                            logW(MessageFormat.format(PFPortableData.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mTotalPacketCount));
                            mRunning = false;
                            return false;
                        }
                    }

                    // We have data to send
                    mCurrentPacketData = new PFPortableData();
                    mCurrentPacketData.addItem(1); // "I'm a packet"
                    mCurrentPacketData.addItem(mCurrentPacket);

                    if (mCurrentPacket == 0) { // The first packet will have the send mode and total packet count with it
                        mCurrentPacketData.addItem(mSendMode.ordinal());
                        mCurrentPacketData.addItem(mInputStream.isSizeKnown() ? mInputStream.getTotalByteLength() : -1L);
                        mCurrentPacketData.addItem(mTotalPacketCount);
                    }

                    // Packet size

                    mCurrentPacketData.addItem(packetBytes);

                    try {
                        mCurrentPacketData.addItem(Arrays.copyOfRange(buffer, 0, packetBytes));
                    } catch (Exception exc) {
                        if (mInputStream != null && mInputStream.isSizeKnown()) {
                            logE(MessageFormat.format(PFPortableData.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mTotalPacketCount), exc);
                        } else {
                            logE(MessageFormat.format(ResponseWrapper.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket), exc);
                        }
                    }

                    if (mInputStream.isSizeKnown()) {
                        logD(MessageFormat.format(PFPortableData.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mTotalPacketCount));
                    } else {
                        logD(MessageFormat.format(ResponseWrapper.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
                    }

                    if (mSendMode.equals(PFNetworkSendMode.Reliable)) {
                        sendReliableMessage(mMessageStr, mCurrentPacketData, mPeer.getID());
                    } else {
                        sendMessage(mMessageStr, mCurrentPacketData, mPeer.getID());
                    }

                    mLastSendTimestamp = System.currentTimeMillis();
                }

                try {
                    Thread.sleep(mThreadSleepMillis);
                } catch (InterruptedException exc) {
                    exc.printStackTrace();
                }
            }

            mRunning = false;

            return true;
        }

        public int currentPacket() {
            return mCurrentPacket;
        }

        public boolean isRunning() {
            return mRunning;
        }

        public String getMessageStr() {
            return mMessageStr;
        }

        public PFPeer getPeer() {
            return mPeer;
        }

        public PFNetworkSendMode getSendMode() {
            return mSendMode;
        }

        /**
         * Queues the passed receiver response to be processed on the next cycle
         * @param data The data to queue up
         * @return True if the data was accepted, false if not
         */
        public boolean queueResponse(PFPortableData data) {
            mLock.lock();
            try {
                mLastResponse = data;
            } finally {
                mLock.unlock();
            }

            return true;
        }

        public void setRunning(boolean running) {
            mRunning = running;
        }

        /**
         * Returns true if the streamer has operated on all packets of the provided stream
         * @return boolean indicating if all packets have been sent
         */
        private boolean sentAllPackets() {
            if (mInputStream.isSizeKnown())
                return mCurrentPacket >= mTotalPacketCount;
            else
                return true;
        }

        public int totalPacketCount() {
            return mTotalPacketCount;
        }
    }

    private class ReceiveStreamASyncTask extends CancelableCallable<Boolean> {

        private String mMessageStr;

        private PFMessageOutputStream mOutputStream;

        private PFMessageStreamListener mStreamListener;

        private PFPeer mPeer;

        private int mCurrentPacket = 0;

        private PFPortableData mCurrentInput;

        private PFPortableData mCurrentReply = null;

        private PFPortableData mLastReply;

        private long mTimeout;

        private long mResendTimeout;

        private long mThreadSleepMillis;

        private long mLastPacketReceivedTime = -1;

        private long mLastSendTimestamp = System.currentTimeMillis();

        private int mTotalByteCount = -1;

        private int mCurrentPacketByteCount;

        private int mTotalPacketCount = -1;

        private PFNetworkSendMode mSendMode = null;

        private int mRetryCountForPacket = -1;
        private int mMaxRetryCount;

        private boolean mRunning;

        private Lock mLock = new ReentrantLock(false);

        private static final String REPLY_SELECTOR_MODIFIER = "";

        /**
         * Creates a new task that writes the incoming streamed packets of the passed
         * message to an output stream.
         *
         * @param message The message for which data is being streamed for
         * @param output The output to transmit to
         * @param currentPeer The current peer sending the stream
         */
        public ReceiveStreamASyncTask(String message, PFMessageOutputStream output, PFPeer currentPeer, PFPortableData firstPacket, int maxRetryCount, long resendTimeout, long totalTimeout, long threadSleepMillis) {
            mMessageStr = message;
            mOutputStream = output;
            mPeer = currentPeer;
            mCurrentInput = firstPacket;
            mLastPacketReceivedTime = (firstPacket != null) ? System.currentTimeMillis() : -1;
            mTimeout = totalTimeout;
            mResendTimeout = resendTimeout;
            mMaxRetryCount = maxRetryCount;
            mThreadSleepMillis = threadSleepMillis;

            mRunning = true;
        }

        /**
         * Creates a new task that passes the incoming streamed packets of the passed
         * message to a stream listener.
         *
         * @param message The message for which data is being streamed for
         * @param output The listener to pass packets to
         * @param currentPeer The current peer sending the stream
         */
        public ReceiveStreamASyncTask(String message, PFMessageStreamListener output, PFPeer currentPeer, PFPortableData firstPacket, int maxRetryCount, long resendTimeout, long totalTimeout, long threadSleepMillis) {
            mMessageStr = message;
            mStreamListener = output;
            mPeer = currentPeer;
            mCurrentInput = firstPacket;
            mLastPacketReceivedTime = (firstPacket != null) ? System.currentTimeMillis() : -1;
            mTimeout = totalTimeout;
            mResendTimeout = resendTimeout;
            mMaxRetryCount = maxRetryCount;
            mThreadSleepMillis = threadSleepMillis;

            mRunning = true;
        }

        /**
         * Parses the passed packet and builds the reply for the sender
         * @param data The received packet
         * @return The reply to send, or null if nothing should be sent
         */
        private PFPortableData parsePacket(PFPortableData data) {

            boolean reply = (mSendMode == null || mSendMode.equals(PFNetworkSendMode.Reliable));

            //Receiving data in form: <1><PacketNum>[<SendMode><TotalBytes><TotalPackets>]<ReceivedBytesInPacket><Data>

            if (data == null) {
                logE(MessageFormat.format(BluetoothLESettings.g(""), mMessageStr, mPeer.getID(), mSendMode));
                return null;
            }

            int dataDescriptor = data.getInt(0);

            if (dataDescriptor != 1) {
                logW(MessageFormat.format(DistanceComparator.g(""), mMessageStr, mPeer.getID(), mSendMode));
                return null;
            }

            int paramDescriptor = 1;

            // Get the provided packet
            int packetNum = data.getInt(paramDescriptor++);

            if (packetNum == 0) {
                mSendMode = PFNetworkSendMode.values()[data.getInt(paramDescriptor++)];
                reply = mSendMode.equals(PFNetworkSendMode.Reliable);
                mTotalByteCount = data.getInt(paramDescriptor++);
                mTotalPacketCount = data.getInt(paramDescriptor++);
                mCurrentPacket = 0;
                mRetryCountForPacket = 0;

                logD(MessageFormat.format(BluetoothLESettings.g(""), mMessageStr, mPeer.getID(), mSendMode, mTotalPacketCount, mTotalByteCount));
            }

            mCurrentPacketByteCount = data.getInt(paramDescriptor++);
            byte[] bytes = null;

            try {
                bytes = data.getByteArray(paramDescriptor++);
            } catch (Exception ex) {
                logE(MessageFormat.format(DistanceComparator.g(""), mMessageStr, mPeer.getID(), mSendMode), ex);
            }

            if (bytes == null) {
                // No payload, ask for the current packet again
                logW(MessageFormat.format(BluetoothLESettings.g(""), mMessageStr, mPeer.getID(), mSendMode));
            } else if (packetNum != mCurrentPacket) { // Packet is invalid, don't ack it unless we have already processed this packet before.
                if (packetNum < mCurrentPacket) {
                    // Maybe the ack didn't reach the sender, acknowledge the old packet again.
                    if (System.currentTimeMillis() - mLastSendTimestamp > mResendTimeout) {
                        logD(MessageFormat.format(DistanceComparator.g(""), mMessageStr, mPeer.getID(), mSendMode));
                        PFPortableData resendAck = new PFPortableData();
                        resendAck.addItem(0); //"I am not a file transfer"
                        resendAck.addItem(1); //"Packet was received"
                        resendAck.addItem(packetNum);

                        return resendAck;
                    } else {
                        logD(MessageFormat.format(BluetoothLESettings.g(""), mMessageStr, mPeer.getID(), mSendMode));
                        return null;
                    }
                } else {
                    // A packet ahead of the current one, ask for the current packet again.
                    logE(MessageFormat.format(DistanceComparator.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, packetNum));
                }
            } else if (mCurrentPacketByteCount != bytes.length) {
                // We got it but it doesn't appear valid to us, request a retransmit for this packet.
                logE(MessageFormat.format(BluetoothLESettings.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacketByteCount, bytes.length));
            } else { // It's the correct packet, lets store it and acknowledge it.
                logD(MessageFormat.format(DistanceComparator.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mCurrentPacketByteCount, mTotalByteCount));
                if (!passBytes(bytes, 0, mCurrentPacketByteCount)) {
                    logE(MessageFormat.format(DistanceComparator.g(""), mMessageStr, mPeer.getID(), mSendMode));
                    return null;
                } else {
                    logV(MessageFormat.format(BluetoothLESettings.g(""), mMessageStr, mPeer.getID(), mSendMode));
                    reply = false;
                }
            }

            if (reply) {
                if (mRetryCountForPacket >= mMaxRetryCount) {
                    logE(MessageFormat.format(BluetoothLESettings.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mRetryCountForPacket));
                    mRetryCountForPacket = 0;
                    return null;
                } else {
                    mRetryCountForPacket++;
                    getNetwork().networkStreamPacketUpdate(true, mMessageStr, mPeer, mSendMode, mCurrentPacket, false, true);
                    logW(MessageFormat.format(DistanceComparator.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mRetryCountForPacket));
                }
            } else {
                logV(MessageFormat.format(BluetoothLESettings.g(""), mMessageStr, mCurrentPacket, mPeer.getID(), mCurrentPacket, mCurrentPacket + 1));
                getNetwork().networkStreamPacketUpdate(true, mMessageStr, mPeer, mSendMode, mCurrentPacket, true, false);
                mRetryCountForPacket = 0;
            }

            // Create the reply: a resend request or an acknowledgement for the current packet
            PFPortableData packetReply = new PFPortableData();
            packetReply.addItem(0); //"I am not a file transfer"
            packetReply.addItem((reply ? 0 : 1));
            packetReply.addItem(mCurrentPacket);

            if (!reply) {
                mCurrentPacket++;
            }

            return packetReply;
        }

        /**
         * Passes the passed buffer to the output stream if there is one, otherwise to the
         * stream listener.
         *
         * @param buffer The bytes to pass on
         * @param offset the offset of the first byte to pass
         * @param length the number of bytes to pass to the stream
         * @return true if the bytes were passed on, false if not
         */
        private boolean passBytes(byte[] buffer, int offset, int length) {
            if (mOutputStream != null) {
                if (!mOutputStream.isValid()) {
                    // Stream was invalidated, exit.
                    logE(MessageFormat.format(BluetoothLESettings.g(""), mMessageStr, mPeer.getID(), mSendMode));
                    return false;
                }

                try {
                    // Write directly to the stream
                    mOutputStream.getOutputStream().write(buffer, offset, length);
                    return true;
                } catch (Exception exc) {
                    logE(MessageFormat.format(DistanceComparator.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mCurrentPacketByteCount), exc);
                    return false;
                }
            } else if (mStreamListener != null) {
                mStreamListener.OnMessageStreamReceived(mMessageStr, mCurrentPacket, mTotalByteCount, buffer, mPeer.getID());
                return true;
            } else {
                logE(MessageFormat.format(DistanceComparator.g(""), mMessageStr, mPeer.getID(), mSendMode));
                return false;
            }
        }

        /**
         * Returns true if the total byte count was given by the sender.
         * @return true if the size of the stream is known
         */
        private boolean isSizeKnown() {
            return mTotalByteCount != -1;
        }

        @Override
        public Boolean call() {
            getNetwork().networkStreamStarted(true, mMessageStr, mPeer, mSendMode, mTotalByteCount);

            while (mRunning) {
                PFPortableData reply = null;

                mLock.lock();
                try {
                    if (mCurrentInput == null) {
                        if ((System.currentTimeMillis() - mLastPacketReceivedTime) > mTimeout) {
                            logE(MessageFormat.format(DistanceComparator.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
                            mRunning = false;
                            return false;
                        } else {
                            logD(MessageFormat.format(BluetoothLESettings.g(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
                        }

                        if (System.currentTimeMillis() - mLastSendTimestamp > mResendTimeout) {
                            logD(MessageFormat.format(DistanceComparator.g(""), mMessageStr, mPeer.getID(), mSendMode));
                            // Let's send it again
                            reply = mLastReply;
                        }
                    } else {
                        reply = parsePacket(mCurrentInput);
                        mCurrentInput = null;
                    }
                } finally {
                    mLock.unlock();
                }

                if (reply != null) {
                    if (mSendMode.equals(PFNetworkSendMode.Reliable)) {
                        sendReliableMessage(mMessageStr, reply, mPeer.getID());
                    } else {
                        sendMessage(mMessageStr, reply, mPeer.getID());
                    }

                    mLastSendTimestamp = System.currentTimeMillis();
                    mLastReply = reply;

                    if (isSizeKnown() && mCurrentPacket == mTotalPacketCount) {
                        logI(MessageFormat.format(BluetoothLESettings.g(""), mMessageStr, mPeer.getID(), mSendMode));
                        mRunning = false;
                        return true;
                    }
                }

                try {
                    Thread.sleep(mThreadSleepMillis);
                } catch (InterruptedException exc) {
                    exc.printStackTrace();
                }
            }

            mRunning = false;
            return true;
        }

        //Getter Methods
        public String getMessageStr() {
            return mMessageStr;
        }

        public PFPeer getPeer() {
            return mPeer;
        }

        public PFNetworkSendMode getSendMode() {
            return mSendMode;
        }

        public boolean isUsingStreamListener() {
            return (mStreamListener != null && mOutputStream == null);
        }

        public boolean isUsingOutputStream() {
            return (mOutputStream != null && mStreamListener == null);
        }

        public boolean isValid() {
            return isUsingOutputStream() || isUsingStreamListener();
        }

        public boolean isRunning() {
            return mRunning;
        }

        public void setRunning(boolean running) {
            mRunning = running;
        }

        public boolean queuePacket(PFPortableData data) {
            mLock.lock();

            try {
                if (mCurrentInput != null) {
                    // The previous packet has not been parsed yet
                    logE(MessageFormat.format(DistanceComparator.g(""), mMessageStr, mPeer.getID(), mSendMode));
                    return false;
                } else {
                    logV(MessageFormat.format(BluetoothLESettings.g(""), mMessageStr, mPeer.getID(), mSendMode));
                    mCurrentInput = data;
                    mLastPacketReceivedTime = System.currentTimeMillis();
                }
            } finally {
                mLock.unlock();
            }

            return true;
        }

        public int currentPacket() {
            return mCurrentPacket;
        }

        public int totalByteCount() {
            return mTotalByteCount;
        }

        public int totalPacketCount() {
            return mTotalPacketCount;
        }
    }

    //endregion
}
