/*
 * Carries peer traffic over Wi-Fi by turning each public request (connect, send, sendToAll,
 * disconnect, tick) into a Message tagged in arg1 and queuing it for one worker thread, which owns
 * the WifiSocket and calls the matching socket method. The socket reports back through the
 * delegate callbacks, which merge peer info, track which peers are available and forward events to
 * the route listener, on the main thread when that option is set. setEnabled(true) takes a wake
 * lock and has a background handler create the queue and worker. setEnabled(false) queues a
 * disconnect-all, and its completion callback clears state and finishes shutdown. Routes are
 * cached per instance key.
 */
package com.altazo.playfield.networkcore.support.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkRoute;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.playfield.networkcore.support.INetworkRouteListener;
import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.shared.IBackgroundHandler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Acts as the socket's delegate, so the worker's socket calls back into this route. Those
 * callbacks may arrive off the main thread, which is why several of them check which thread they
 * are on.
 */
public class WifiRoute extends NetworkRoute implements WifiSocket.IWifiSocketDelegate {
    private static final String PEER_INFO_DISPLAY_NAME_KEY = "";
    /**
     * Command codes carried in Message.arg1. The worker's switch has no default case, so a new
     * code without a matching case there is dropped silently.
     */
    private static final int MSG_TICK = 0;
    private static final int MSG_BROADCAST_INFO_QUERY = 1;
    private static final int MSG_DISCONNECT_ALL = 2;
    private static final int MSG_SEND_TO_ALL = 3;
    private static final int MSG_SEND = 4;
    private static final int MSG_CONNECT = 5;
    private static final int MSG_DISCONNECT = 6;

    /**
     * Bounds used by setMTU: values from 68 to 1500 inclusive are kept, and anything else becomes
     * 512.
     */
    private static final int MTU_MINIMUM = 68;
    private static final int MTU_MAXIMUM = 1500;
    private static final int MTU_FALLBACK = 512;

    /**
     * Shared by every instance. It is set when the background handler is delivered in
     * setEnabled(true), and both socket runnables are posted to or removed from it.
     */
    private static Handler mBackgroundHandler = null;

    /**
     * Built from the instance key each time the route is enabled, so each instance's wake lock
     * gets its own tag.
     */
    private String WAKE_LOCK_TAG;
    private PowerManager.WakeLock mWakeLock;

    /**
     * Lazily created cache of routes, one per instance key.
     */
    private static HashMap<String, WifiRoute> instances = null;

    private Context mContext;

    /**
     * The queue and the worker are created together by mSocketRunnable. Public methods test both
     * for null to find out whether the worker exists yet.
     */
    private LinkedBlockingQueue<Message> mBlockingQueue;
    private WifiSocketThread mSocketThread;
    /**
     * Peers discovered through info replies, each held with its last update time and a TTL taken
     * from the disconnect timeout. tick scans this map while socket callbacks may write to it,
     * hence a concurrent map.
     */
    private final Map<String, TimedObjectHolder> mAvailablePeers = new ConcurrentSkipListMap<String, TimedObjectHolder>();
    /**
     * Merged info maps keyed by peer ID. displayNameForPeer reads the name from here.
     */
    private final Map<String, HashMap<String, Object>> mPeerInfo = new ConcurrentSkipListMap<String, HashMap<String, Object>>();

    public float mConnectTimeout;
    /**
     * Also used as the TTL for newly discovered peers in socketReceivedInfo, so it is in the same
     * units as the network timestamp.
     */
    public float mDisconnectTimeout;
    public float mReconnectTimeout = 10f;
    public float mACKTimeout = 120f;

    /**
     * Starts at the maximum. Only setMTU changes it, and it keeps the base class's packet size
     * limit in step.
     */
    private int mMTU = MTU_MAXIMUM;

    /**
     * Set by disconnectAll(true). It makes socketDisconnectFromAllComplete tear the route down,
     * and it makes shutdown skip calling setEnabled(false) a second time.
     */
    private boolean mDisableRouteAfterDisconnectAll = false;

    /**
     * Returns the cached route for the default key.
     */
    public static WifiRoute getInstance() {
        return getInstance(AltazoEndpoints.decodeString(""));
    }

    /**
     * Creates the cache on first use. The null check after get covers a key that maps to null. For
     * example, two calls with the same key return the same object.
     */
    public static WifiRoute getInstance(String instanceKey) {

        if (instances == null) {
            instances = new HashMap<String, WifiRoute>();
        }
        if (!instances.containsKey(instanceKey)) {
            instances.put(instanceKey, new WifiRoute(instanceKey));
        }
        WifiRoute temp = instances.get(instanceKey);
        if (temp == null) {
            temp = new WifiRoute(instanceKey);
            instances.put(instanceKey, temp);
        }
        return temp;
    }

    public WifiRoute(String instanceKey) {
        // Passes the maximum MTU to the base class as the initial packet size limit.
        super(instanceKey, WifiRoute.class, MTU_MAXIMUM);
    }

    /**
     * Timestamp of the last info query broadcast. setEnabled(true) resets it to 0, so the first
     * eligible tick broadcasts at once. For example, with now=5 and last=0, 5-0>1 queues a query
     * and sets last=5. A tick at 5.5 gives 0.5, which is not above 1, so it is skipped.
     */
    private float mLastFreshTime = 0;
    private float mSearchRefreshInterval = 1f;

    /**
     * When true, listener callbacks raised off the main thread are posted to the main handler.
     * Otherwise they run on the calling thread.
     */
    private boolean performCallbacksOnMainThread = false;

    @Override
    public void connect(String peerID) {
        logD(AltazoBaseObject.decodeString("") + peerID);
        if (mSocketThread == null || mBlockingQueue == null) {
            return;
        }

        Message message = new Message();
        message.arg1 = MSG_CONNECT;

        Bundle bundle = new Bundle();
        // The worker reads the peer ID back in its MSG_CONNECT case, so the bundle key used here
        // and the key read there must stay in step.
        bundle.putString(AltazoEndpoints.decodeString(""), peerID);

        message.setData(bundle);

        mBlockingQueue.add(message);

    }

    @Override
    public void disconnect(String peerID) {
        logD(AltazoEndpoints.decodeString("") + peerID);
        if (mSocketThread == null || mBlockingQueue == null) {
            return;
        }
        Message message = new Message();
        message.arg1 = MSG_DISCONNECT;

        Bundle bundle = new Bundle();
        bundle.putString(AltazoBaseObject.decodeString(""), peerID);
        message.setData(bundle);

        mBlockingQueue.add(message);
    }

    @Override
    public void disconnectAll() {
        disconnectAll(false);
    }

    @Override
    public String displayNameForPeer(String peerID) {
        HashMap<String, Object> info = mPeerInfo.get(peerID);
        Object obj = info != null ? info.get(PEER_INFO_DISPLAY_NAME_KEY) : null;
        return (String) obj;
    }

    @Override
    public PFNetworkRoute getRouteID() {
        return PFNetworkRoute.WiFi;
    }

    @Override
    public List<String> peersWithState(PFPeer.PFPeerState peerState) {
        if (mSocketThread != null && peerState == PFPeer.PFPeerState.Connected) {
            WifiSocket socket = mSocketThread.getSocket();
            if (socket != null) {
                return socket.getConnectedPeers();
            }
        }

        return new ArrayList<String>();
    }

    @Override
    public boolean send(byte[] data, String peerID, PFNetworkSendMode mode) {
        if (mSocketThread == null) {
            return false;
        }

        logV(MessageFormat.format(AltazoEndpoints.decodeString(""),
                data.length, peerID, mode.toString()));

        Message message = new Message();
        message.arg1 = MSG_SEND;

        Bundle bundle = new Bundle();

        String key = "";
        bundle.putByteArray(key, data);
        bundle.putString(AltazoBaseObject.decodeString(""), peerID);
        // The mode is stored as its ordinal, and the worker rebuilds it with
        // PFNetworkSendMode.values().
        bundle.putInt(AltazoEndpoints.decodeString(""), mode.ordinal());
        message.setData(bundle);

        mBlockingQueue.add(message);
        return true;
    }

    @Override
    public int sendToAll(byte[] data, PFNetworkSendMode mode) {
        if (mSocketThread == null || mBlockingQueue == null) {
            return 0;
        }

        Message message = new Message();
        message.arg1 = MSG_SEND_TO_ALL;

        Bundle bundle = new Bundle();

        String key = "";
        bundle.putByteArray(key, data);
        bundle.putInt(AltazoEndpoints.decodeString(""), mode.ordinal());
        message.setData(bundle);

        mBlockingQueue.add(message);

        // this is not exact since the message has not yet been sent
        List<String> peers = null;
        if (mSocketThread.getSocket() != null) {
            peers = mSocketThread.getSocket().getConnectedPeers();
        }
        int sent = 0;
        return peers != null ? peers.size() : sent;
    }

    @Override
    public void shutdown() {
        if (isEnabled() && !mDisableRouteAfterDisconnectAll) {
            setEnabled(false);
            // if not sent out, shutdown will be called again after disconnectAll
        } else if (!isEnabled()) {
            if (isReady()) {
                sendReadyUpdate(false);
            }
            sendInitializedUpdate(false);
            this.mNetworkRouteListener = null;
        }
    }

    @Override
    public boolean startup(Context context, String appID, String displayName,
                           float connectTimeout, float disconnectTimeout, PFNetwork.PFNetworkMode mode,
                           INetworkRouteListener networkRouteListener) {

        if (!isInitialized()) {
            logD(AltazoBaseObject.decodeString(""));

            this.mAppId = appID;
            this.mDisplayName = displayName;
            this.mMode = mode;
            this.mConnectTimeout = connectTimeout;
            this.mDisconnectTimeout = disconnectTimeout;
            this.mNetworkRouteListener = networkRouteListener;
            this.mContext = context;
        }
        sendInitializedUpdate(true);
        return isInitialized();
    }

    @Override
    public void tick() {
        if (!isInitialized()) {
            return;
        }
        if (mSocketThread == null || mBlockingQueue == null) {
            return;
        }

        final float now = this.getNetwork().timestamp();

        {
            Message message = new Message();
            message.arg1 = MSG_TICK;
            mBlockingQueue.add(message);
        }

        // Servers do not search. Clients and other modes broadcast an info query at most once per
        // refresh interval while available.
        if (mMode != PFNetwork.PFNetworkMode.Server) {
            if (available && now - mLastFreshTime > mSearchRefreshInterval) {
                Message message = new Message();
                message.arg1 = MSG_BROADCAST_INFO_QUERY;
                mBlockingQueue.add(message);
                mLastFreshTime = now;
            }
        }

        // check for dead peers (discovered over wi-fi)
        final List<String> peerIdsToRemove = new ArrayList<String>();
        // A peer expires when the time since its last info reply exceeds its TTL. For example,
        // with TTL 5, last update 10 and now 15.5, 5.5 > 5, so the peer is removed.
        for (String peerID : mAvailablePeers.keySet()) {
            TimedObjectHolder pur = mAvailablePeers.get(peerID);
            float delta = now - pur.getLastUpdate();

            if (delta > pur.getTtl()) {
                logD(MessageFormat.format(AltazoEndpoints.decodeString(""), peerID));
                peerIdsToRemove.add(peerID);
            }
        }
        // Expired peers are removed after the scan, and only those peers are reported as
        // unavailable below.
        for (String peerID : peerIdsToRemove) {
            mAvailablePeers.remove(peerID);
        }

        // Repeats the callback pattern used below: off the main thread with the option set,
        // notifications are posted to the main handler, otherwise they run here.
        boolean isMainThread = (Looper.getMainLooper().getThread() == Thread
                .currentThread()) ? true : false;
        if (!isMainThread && performCallbacksOnMainThread) {
            // The list is captured by the posted runnable, so it is cleared only after the
            // listener has been notified.
            Playfield.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (mNetworkRouteListener != null) {
                        for (String peerId : peerIdsToRemove) {
                            mNetworkRouteListener.routePeerChangedAvailability(WifiRoute.this, peerId,
                                    false);
                        }
                    }
                    peerIdsToRemove.clear();
                }
            });
        } else {
            if (mNetworkRouteListener != null) {
                for (String peerId : peerIdsToRemove) {
                    mNetworkRouteListener.routePeerChangedAvailability(WifiRoute.this, peerId, false);
                }
            }
            peerIdsToRemove.clear();
        }
    }

    /**
     * Posted on the background handler. It replaces the queue and the worker with new ones, so
     * messages left in an old queue are not carried over. An older worker, if it is still running,
     * keeps reading its own queue.
     */
    private Runnable mSocketRunnable = new Runnable() {
        @Override
        public void run() {
            logD(DataReader.decodeString(""));

            mSocketThread = null;
            mBlockingQueue = null;
            mBlockingQueue = new LinkedBlockingQueue<Message>();

            mSocketThread = new WifiSocketThread(mBlockingQueue);
            mSocketThread.start();
            logD(CompatibilityComparator.decodeString(""));
        }
    };

    /**
     * Posted 2000 ms after a disable to cancel a socket creation that is still pending.
     * setEnabled(true) removes it, so a quick re-enable is not undone.
     */
    private Runnable mSocketRemoveRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBackgroundHandler != null) {
                mBackgroundHandler.removeCallbacks(mSocketRunnable);
            }
        }
    };

    private void disconnectAll(boolean disable) {
        logD(AltazoBaseObject.decodeString(""));
        if (mSocketThread == null || mBlockingQueue == null) {
            return;
        }

        // The flag is set before the message is queued, so it is already in place when the socket
        // reports completion.
        mDisableRouteAfterDisconnectAll = disable;

        Message message = new Message();
        message.arg1 = MSG_DISCONNECT_ALL;
        mBlockingQueue.add(message);
    }

    // =========================================================================

    private class WifiSocketThread extends Thread {
        /**
         * Fixed at construction to the queue created alongside this thread.
         */
        BlockingQueue<Message> queue;
        /**
         * Created lazily inside run and released there. Other threads only read it through
         * getSocket.
         */
        private WifiSocket mSocket;

        public WifiSocketThread(LinkedBlockingQueue<Message> blockingQueue) {
            super();

            queue = blockingQueue;
        }

        public WifiSocket getSocket() {
            return mSocket;
        }

        @Override
        public void run() {
            super.run();
            // Keeps going until the route is disabled and the socket has nothing left to send.
            while (true) {

                // Keep running after the route is disabled until all pending
                // packets have been sent.
                if (!isEnabled() && !socketHasPacketsToSend()) {
                    if (mSocket != null) {
                        // Releases the socket before the thread exits, so a later enable starts
                        // from a fresh socket.
                        mSocket.release();
                        mSocket = null;
                    }
                    return;
                }

                if (mSocket == null) {
                    // Created on the first pass. It is seeded with the display name under the same
                    // key that displayNameForPeer reads from other peers' info.
                    mSocket = new WifiSocket(getInstanceKey(), mAppId,
                            WifiRoute.this);
                    mSocket.getInfoData().put(PEER_INFO_DISPLAY_NAME_KEY, mDisplayName);
                }

                Message msg = null;
                try {
                    // Blocks until a message arrives, so the enabled check above runs only between
                    // messages. An interrupt is printed, leaves msg null and loops back to that
                    // check.
                    msg = queue.take();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (msg == null) {
                    continue;
                }
                // Android returns an empty bundle for messages with no data, such as ticks, so
                // this is never null.
                Bundle bundle = msg.getData();
                switch (msg.arg1) {
                    case MSG_TICK:
                        mSocket.tick();
                        break;
                    case MSG_BROADCAST_INFO_QUERY:
                        mSocket.broadcastInfoQuery();
                        break;
                    case MSG_DISCONNECT_ALL:
                        mSocket.disconnectAll();
                        break;
                    case MSG_SEND_TO_ALL:
                        mSocket.sendToAll(bundle.getByteArray(""),
                                PFNetworkSendMode.values()[bundle
                                        .getInt(AltazoException.decodeString(""))]);
                        break;
                    case MSG_SEND:
                        mSocket.send(bundle.getByteArray(""),
                                bundle.getString(AltazoException.decodeString("")),
                                PFNetworkSendMode.values()[bundle
                                        .getInt(MachTimer.decodeString(""))]);
                        break;
                    case MSG_CONNECT:
                        mSocket.connect(bundle.getString(MachTimer
                                .decodeString("")));
                        break;
                    case MSG_DISCONNECT:
                        mSocket.disconnect(bundle.getString(AltazoException
                                .decodeString("")));
                        break;
                }
            }
        }

        /**
         * True only while the socket's inner socket reports queued outgoing packets. This keeps a
         * disabled route's thread alive until they drain.
         */
        public boolean socketHasPacketsToSend() {
            return mSocket != null && mSocket.getSocket() != null
                    && mSocket.getSocket().packetSendCount > 0;
        }

    }

    // =========================================================================

    @Override
    public boolean isConnectedToWiFi() {
        // Returns true if any network of the type named by the decoded string is connected. The
        // loop does not stop at the first match. Without a context or a connectivity service it
        // returns false.
        if (mContext == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(AltazoEndpoints.decodeString(""));
        if (cm == null) {
            logW(AltazoBaseObject.decodeString(""));
            return false;
        }

        boolean connectedToWiFi = false;

        // From Lollipop on, networks are listed with getAllNetworks. Older systems use
        // getAllNetworkInfo, and the matching rule is the same for both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Network[] networks = cm.getAllNetworks();
            int length = networks.length;

            for (int i = 0; i < length; i++) {
                Network network = networks[i];

                NetworkInfo nw = cm.getNetworkInfo(network);
                if (nw != null
                        && nw.getTypeName().equalsIgnoreCase(
                        AltazoEndpoints.decodeString(""))
                        && nw.isConnected()) {
                    connectedToWiFi = true;
                }
            }
        } else {
            final NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            int length = networkInfos.length;
            for (int i = 0; i < length; i++) {
                NetworkInfo info = networkInfos[i];
                if (info != null
                        && info.getTypeName().equalsIgnoreCase(
                        AltazoBaseObject.decodeString(""))
                        && info.isConnected()) {
                    connectedToWiFi = true;
                }
            }
        }
        return connectedToWiFi;
    }

    public float getConnectTimeout() {
        return mConnectTimeout;
    }

    public void setConnectTimeout(float connectTimeout) {
        this.mConnectTimeout = connectTimeout;
    }

    public float getDisconnectTimeout() {
        return mDisconnectTimeout;
    }

    public void setDisconnectTimeout(float disconnectTimeout) {
        this.mDisconnectTimeout = disconnectTimeout;
    }

    @Override
    public float getReconnectTimeout() {
        return mReconnectTimeout;
    }

    public void setReconnectTimeout(float reconnectTimeout) {
        this.mReconnectTimeout = reconnectTimeout;
    }

    public float getACKTimeout() {
        return mACKTimeout;
    }

    public void setACKTimeout(float ackTimeout) {
        this.mACKTimeout = ackTimeout;
    }

    /**
     * Forwards a failed connection attempt to the listener, posting to the main thread when that
     * option is set and the call is on another thread.
     */
    @Override
    public void socketConnectionAttemptFailed(WifiSocket wifiSocket,
                                              final String peerID, final String error) {

        boolean isMainThread = (Looper.getMainLooper().getThread() == Thread
                .currentThread()) ? true : false;

        if (!isMainThread && performCallbacksOnMainThread) {
            Playfield.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (mNetworkRouteListener != null) {
                        mNetworkRouteListener.routeConnectionAttemptFailed(
                                WifiRoute.this, peerID, error);
                    }
                }
            });
        } else if (mNetworkRouteListener != null) {
            mNetworkRouteListener.routeConnectionAttemptFailed(this, peerID,
                    error);
        }
    }

    @Override
    public void socketDisconnectFromAllComplete(WifiSocket socket) {
        if (mDisableRouteAfterDisconnectAll) {
            setAvailable(false);
            mPeerInfo.clear();
            mAvailablePeers.clear();
            // With the worker reference gone, public calls return early until the route is enabled
            // again.
            mSocketThread = null;
            mAppId = null;
            mDisplayName = null;

            logD(AltazoBaseObject.decodeString(""));
            // The enabled update goes out before shutdown, and the flag is reset only afterwards.
            // This makes shutdown take its teardown branch instead of disabling again.
            sendEnabledUpdate(false);
            shutdown();
            mDisableRouteAfterDisconnectAll = false;
        }
    }

    @Override
    public void socketDisconnectFromPeerComplete(WifiSocket socket, String peerID) {

    }

    @Override
    public void socketInitialized(boolean ready) {
        sendReadyUpdate(ready);
    }

    @Override
    public void socketPeerChangedState(WifiSocket socket, final String peerID, final PFPeer.PFPeerState peerState) {
        logD(AltazoBaseObject.decodeString("") + peerID
                + AltazoEndpoints.decodeString("") + peerState.toString());

        if (mNetworkRouteListener != null) {
            mNetworkRouteListener.routePeerChangedState(WifiRoute.this, peerID,
                    peerState);
        }
    }

    @Override
    public void socketReceivedData(WifiSocket socket, final byte[] data, final String peerID) {
        boolean isMainThread = (Looper.getMainLooper().getThread() == Thread
                .currentThread()) ? true : false;
        if (!isMainThread && performCallbacksOnMainThread) {
            Playfield.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (mNetworkRouteListener != null) {
                        mNetworkRouteListener.routeReceivedData(
                                WifiRoute.this, peerID, data);
                    }
                }
            });
        } else {
            if (mNetworkRouteListener != null) {
                mNetworkRouteListener.routeReceivedData(this, peerID, data);
            }
        }
    }

    @Override
    public void socketReceivedInfo(WifiSocket socket, Map<String, Object> info, final String peerID) {
        if (getNetwork().matchesIdentifier(peerID)) {
            return;
        }

        // add any and all to our peer info map
        if (mPeerInfo.containsKey(peerID)) {
            HashMap<String, Object> peerInfo = mPeerInfo.get(peerID);
            // Later replies overwrite earlier values for the same keys and keep keys they do not
            // repeat.
            peerInfo.putAll(info);
        } else {
            // Copies the socket's map, so later changes to that map do not touch the stored info.
            HashMap<String, Object> peerInfo = new HashMap<String, Object>(info);
            mPeerInfo.put(peerID, peerInfo);
        }

        if (mMode == PFNetwork.PFNetworkMode.Server) {
            return;
        }

        if (!available) {
            return;
        }

        final float now = getNetwork().timestamp();
        if (mAvailablePeers.containsKey(peerID)) {
            TimedObjectHolder holder = mAvailablePeers.get(peerID);
            // A known peer only has its timer refreshed, so the listener hears about availability
            // once per discovery.
            holder.setLastUpdate(now);
        } else {
            // The TTL is the disconnect timeout at discovery time. Changing that timeout later
            // does not affect peers already held.
            mAvailablePeers.put(peerID, new TimedObjectHolder(getPeerForId(peerID), getDisconnectTimeout(), now));
            logD(MessageFormat.format(AltazoBaseObject.decodeString(""), peerID));

            boolean isMainThread = (Looper.getMainLooper().getThread() == Thread
                    .currentThread()) ? true : false;
            if (!isMainThread && performCallbacksOnMainThread) {
                // Schedule a runnable to run on the main thread
                Playfield.mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mNetworkRouteListener != null) {
                            mNetworkRouteListener.routePeerChangedAvailability(WifiRoute.this, peerID, true);
                        }
                    }
                });
            } else {
                if (mNetworkRouteListener != null) {
                    mNetworkRouteListener.routePeerChangedAvailability(WifiRoute.this, peerID, true);
                }
            }
        }
    }

    @Override
    public boolean socketShouldAcceptConnection(WifiSocket socket, final String peerID) {
        if (mNetworkRouteListener != null) {
            return mNetworkRouteListener.routeShouldAcceptConnection(
                    WifiRoute.this, peerID);
        }
        return false;
    }

    @Override
    public boolean socketShouldReturnInfoQuery(WifiSocket socket, String peerID) {
        // if available and not in client mode, we'll return yes always.
        // Otherwise, we'll return yes if already connected.
        if ((available && mMode != PFNetwork.PFNetworkMode.Client)
                || socket.getConnectedPeers().contains(peerID)) {
            return true;
        } else
            return false;
    }

    /**
     * Ignored while the route is disabled or when nothing changes. Going unavailable reports every
     * tracked peer as unavailable and clears them. Going available only logs, and peers reappear
     * through later info replies.
     */
    public void setAvailable(boolean available) {
        if (!isEnabled()) {
            return;
        }

        if (available == this.available) {
            return;
        }

        this.available = available;
        if (available) {
            logD(AltazoBaseObject.decodeString(""));
        } else {
            logD(AltazoEndpoints.decodeString(""));

            if (mNetworkRouteListener != null) {
                for (String peerID : mAvailablePeers.keySet()) {
                    mNetworkRouteListener.routePeerChangedAvailability(WifiRoute.this, peerID, false);
                }
            }
            mAvailablePeers.clear();
        }
    }

    /**
     * Does nothing unless the value changes. Enabling sets up the wake lock and the worker, and
     * disabling releases the lock and starts the disconnect-all teardown.
     */
    public void setEnabled(boolean enabled) {
        boolean isEnabled = isEnabled();
        if (isEnabled != enabled) {
            if (enabled) {

                logD(AltazoBaseObject.decodeString(""));
                mLastFreshTime = 0;

                if (mContext != null) {
                    WAKE_LOCK_TAG = AltazoEndpoints.decodeString("") + getInstanceKey();
                    PowerManager pm = (PowerManager) mContext.getSystemService(AltazoBaseObject.decodeString(""));

                    if (pm != null) {
                        // FULL_WAKE_LOCK keeps the CPU and the screen on, ACQUIRE_CAUSES_WAKEUP
                        // turns the screen on when the lock is taken, and ON_AFTER_RELEASE leaves
                        // it lit briefly after release. The lock has no timeout and is held until
                        // the route is disabled.
                        mWakeLock = pm.newWakeLock(
                                PowerManager.FULL_WAKE_LOCK
                                        | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                        | PowerManager.ON_AFTER_RELEASE, WAKE_LOCK_TAG);
                        if (mWakeLock != null) {
                            mWakeLock.acquire();
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                            boolean active = pm.isInteractive();
                            logI(AltazoEndpoints.decodeString("")
                                    + (active ? AltazoBaseObject.decodeString("")
                                    : AltazoEndpoints.decodeString("")));
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            boolean psm = pm.isPowerSaveMode();
                            logI(AltazoBaseObject.decodeString("")
                                    + (psm ? AltazoEndpoints.decodeString("")
                                    : AltazoBaseObject.decodeString("")));
                        }
                    }
                } else {
                    logW(AltazoEndpoints.decodeString(""));
                }

                // The handler arrives asynchronously. Removing any pending remove and create
                // runnables first means repeated enables leave a single socket creation queued.
                Playfield.backgroundHandler(new IBackgroundHandler() {
                    @Override
                    public void onBackgroundHandlerDelivery(Handler handler) {
                        mBackgroundHandler = handler;
                        mBackgroundHandler.removeCallbacks(mSocketRemoveRunnable);
                        mBackgroundHandler.removeCallbacks(mSocketRunnable);
                        mBackgroundHandler.post(mSocketRunnable);
                    }
                });
                // Sent before the worker exists, so public calls made in between return early or
                // are not queued.
                sendEnabledUpdate(enabled);
            } else {
                logD(AltazoBaseObject.decodeString(""));
                if (mWakeLock != null && mWakeLock.isHeld()) {
                    mWakeLock.release();
                }

                // Queues the teardown. If no worker exists, nothing is queued and the completion
                // callback that clears state does not run.
                disconnectAll(true);

                if (mBackgroundHandler != null) {
                    mBackgroundHandler.removeCallbacks(mSocketRemoveRunnable);
                    // Cancels a socket creation that has not yet run, 2000 ms from now.
                    mBackgroundHandler.postDelayed(mSocketRemoveRunnable, 2000);
                }
            }
        }
    }

    public int getMTU() {
        return mMTU;
    }

    /**
     * Values outside the valid range fall back to MTU_FALLBACK.
     */
    public void setMTU(int mtu) {
        // For example, 40 and 1501 both become 512, while 1400 is kept.
        if ((mtu < MTU_MINIMUM) || (mtu > MTU_MAXIMUM)) {
            mtu = MTU_FALLBACK;
        }
        this.mMTU = mtu;
        // Keeps the base class's packet size limit equal to the MTU.
        mMaxPacketByteSize = this.mMTU;
    }

    public boolean isPerformCallbacksOnMainThread() {
        return performCallbacksOnMainThread;
    }

    public void setPerformCallbacksOnMainThread(boolean performCallbacksOnMainThread) {
        // Affects only callbacks raised off the main thread. Those already on it run directly
        // either way.
        this.performCallbacksOnMainThread = performCallbacksOnMainThread;
    }
}
