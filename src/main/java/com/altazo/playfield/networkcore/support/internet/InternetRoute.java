package com.altazo.playfield.networkcore.support.internet;

import android.content.Context;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkRoute;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.INetworkRouteListener;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.api.ParamBuilder;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {@link NetworkRoute} that handles communication with peers through a relay server.
 */
public class InternetRoute extends NetworkRoute {
    
    // Message type; denotes the purpose of a message between local and server
    // Avail = available update, Disc = disconnect, Data = data retrieval, ChngAvail = changed availability
    private static final byte MT_AVAIL = 0;
    private static final byte MT_DISC = 1;
    private static final byte MT_DATA = 2;
    private static final byte MT_CHNGAVAIL = 3;
    
    // Payload type; denotes the kind of itemized data the user-level payload is sent over the network as
    // Connect = connection request, ConnectResponse= connection response, Disc = disconnect, Data = data retrieval
    private static final byte PT_CONNECT = 0;
    private static final byte PT_CONNECTRESPONSE = 1;
    private static final byte PT_DISC = 2;
    private static final byte PT_DATA = 3;
    
    // Routes
    private static HashMap<String,InternetRoute> instances;
    
    private static final String PEER_INFO_DISPLAY_NAME_KEY = "";
    
    // ------------------------------------------------------------------------
    // Members
    // ------------------------------------------------------------------------

    // Context
    private Context mContext;
    
    // Peer state
    private List<String> mAvailablePeers;
    private List<String> mConnectedPeers;
    private Map<String,String> mPeerInfo;
	private List<String> mPendingConnections;
	private LinkedList<PFEvent> mQueuedEvents;
    
	// Server connection information
	private String mServerHost;
	private int mServerPort;
	private RelayServerThread mServerThread;
	public float mConnectTimeout;
	public float mDisconnectTimeout;
	public float mReconnectTimeout = 10F;
	
    
	/**
	 * Constructor.
	 */
    public InternetRoute(String routeId){
    	super(routeId, InternetRoute.class, 65535);
    	mAvailablePeers = new CopyOnWriteArrayList<String>();
    	mConnectedPeers = new CopyOnWriteArrayList<String>();
    	mPeerInfo = new ConcurrentSkipListMap<String, String>();
    	mPendingConnections = new LinkedList<String>();
		mQueuedEvents = new LinkedList<PFEvent>();
		mServerHost = "";
		mServerPort = 9001;
		available = false;
    }
    
    /**
     * Get the InternetRoute singleton instance.
     * @return InternetRoute instance.
     */
    public static InternetRoute getInstance() {
    	String pfConstant = PFMessageOutputStream.flipXorChars("");
    	
    	return getInstance(pfConstant);
    }
    
    /**
     * Get an InternetRoute singleton instance.
     * @param routeId Identifier for the InternetRoute to fetch.
     * @return InternetRoute instance.
     */
    public static InternetRoute getInstance(String routeId) {
    	if (instances == null) {
    		instances = new HashMap<String,InternetRoute>();
    	}
    	
    	if (!instances.containsKey(routeId)) {
    		InternetRoute newItem = new InternetRoute(routeId);
    		instances.put(routeId, newItem);
    	}
    	
    	InternetRoute gotten = instances.get(routeId);
    	
    	if (gotten == null) {
    		gotten = new InternetRoute(routeId);
    		instances.put(routeId, gotten);
    	}
    	
    	return gotten;
    }
	
	/**
	 * Checks if a connection command is still pending for peerId after the connect
	 * timeout; if it is, we fail the connection.
	 */
	public void checkPendingConnection(String peerId) {
		logD(MessageFormat.format(PFMessageOutputStream.flipXorChars(""),peerId));
		if (mPendingConnections.contains(peerId)) {
			logD(MessageFormat.format(BuildConfig.decodeString(""),peerId));
			mPendingConnections.remove(peerId);
			String message = PFMessageOutputStream.flipXorChars("");
			if (mNetworkRouteListener != null) {
				mNetworkRouteListener.routeConnectionAttemptFailed(this,peerId,message);
			}
		}
	}
	
	@Override
	public void connect(String peerId) {
		if (mPendingConnections.contains(peerId)) {
			logW(MessageFormat.format(BuildConfig.decodeString(""),peerId));
			return;
		}
		
		// Add the peer to the pending connection queue
		mPendingConnections.add(peerId);
		
		// Start a timer to clear this pending connection if nothing happens within the timeout
		Playfield.mainHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				checkPendingConnection(peerId);
			}
		}, (long)(mConnectTimeout*1000));
		
		logD(MessageFormat.format(PFMessageOutputStream.flipXorChars(""),peerId));
		
		// Send a connect command with no metadata
		PFPortableData payload = new PFPortableData();
		payload.addItem(PT_CONNECT);
		sendRelayMessage(MT_DATA, peerId, payload.getBytes());
	}
	
	@Override
	public void disconnect(String peerId) {
		if (mConnectedPeers.contains(peerId)) {
			logD(MessageFormat.format(BuildConfig.decodeString(""),peerId));
			PFPortableData payload = new PFPortableData();
			payload.addItem(PT_DISC);
			sendRelayMessage(MT_DATA, peerId, payload.getBytes());
			
			mConnectedPeers.remove(peerId);
			
			if (mNetworkRouteListener != null) {
				mNetworkRouteListener.routePeerChangedState(this,peerId,PFPeer.PFPeerState.Disconnected);
			}
		}
	}
	
	/**
	 * Disconnect from all connected peers.
	 */
	@Override
	public void disconnectAll() {
		logD(BuildConfig.decodeString(""));
		if (mServerThread != null && mServerThread.isConnected()) {
			// Send disconnect messages to all connected peers
			PFPortableData payload = new PFPortableData();
			payload.addItem(PT_DISC);
			sendRelayMessage(MT_DATA, mConnectedPeers, payload.getBytes());
		}
		
		if (mNetworkRouteListener != null) {
			for (String peerId : mConnectedPeers) {
				mNetworkRouteListener.routePeerChangedState(this,peerId,PFPeer.PFPeerState.Disconnected);
			}
		}
		
		mConnectedPeers.clear();
	}
    
	/**
	 * Get the display name of a peer as last reported by the relay server.
	 */
	@Override
	public String displayNameForPeer(String peerId) {
		String toReturn = mPeerInfo.get(peerId);
		return toReturn;
	}
	
	@Override
	public PFNetworkRoute getRouteID() {
		return PFNetworkRoute.Internet;
	}
	
    /**
     * Gets the peers available for this route for a given state.
     * @return List of peers matching input state.
     */
    @Override
    public List<String> peersWithState(PFPeer.PFPeerState state) {
    	switch (state) {
    	case Connected:
    		return mConnectedPeers;
		case ConnectPending:
			return mPendingConnections;
		default:
			logW(BuildConfig.decodeString(""));
			return null;
    	}
    }
    
    @Override
    public boolean send(byte[] payload, String dest, PFNetworkSendMode sendMode) {
		// Check to see if the item is available for sending
		if (!(mConnectedPeers.contains(dest))) {
			logW(MessageFormat.format(PFMessageOutputStream.flipXorChars(""),dest));
			return false;
		}
		
		if (mServerThread == null || !mServerThread.isConnected()) {
			return false;
		}
		
		// Create a data packet
		PFPortableData dataItem = new PFPortableData();
		dataItem.addItem(PT_DATA);
		dataItem.addItem(payload);
		sendRelayMessage(MT_DATA, dest, dataItem.getBytes());
    	
		return true;
    }
    
    /**
     * Send data, encoded in payload, to all connected peers in the route; mode dictates how the data is sent.
     */
    @Override
    public int sendToAll(byte[] payload, PFNetworkSendMode sendMode) {
    	// If we have peers connected, send to them
    	if (mConnectedPeers.size() > 0) {
			logI(MessageFormat.format(PFMessageOutputStream.flipXorChars(""),mConnectedPeers));
			
			// Create a data packet
			PFPortableData dataItem = new PFPortableData();
			dataItem.addItem(PT_DATA);
			dataItem.addItem(payload);
			sendRelayMessage(MT_DATA, mConnectedPeers, dataItem.getBytes());
			
			// Return the number of devices sent to
			return mConnectedPeers.size();
    	}
    	// If we don't have connected devices, return 0
    	else {
    		return 0;
    	}
    }
    
    @Override
    public boolean startup(Context ctx, String appId, String displayName, float connectTimeout, float disconnectTimeout, PFNetwork.PFNetworkMode networkMode, INetworkRouteListener networkRouteListener){
    	if (!isInitialized()) {
    		logD(BuildConfig.decodeString(""));
			mAppId = appId;
			mDisplayName = displayName;
			mMode = networkMode;
			mConnectTimeout = connectTimeout;
			mDisconnectTimeout = disconnectTimeout;
	    	
	    	mPeerInfo = new ConcurrentSkipListMap<String, String>();
	    	mAvailablePeers = new CopyOnWriteArrayList<String>();
	    	mConnectedPeers = new CopyOnWriteArrayList<String>();
	    	mPendingConnections = new ArrayList<String>();
	    	mNetworkRouteListener = networkRouteListener;
	    	mContext = ctx;
    	}

		sendInitializedUpdate(true);
    	
    	return isInitialized();
    }
    
    @Override
    public  void tick() {
    	processEvents();
    }
    
	private void connectToServer() {
		// Cancel any in-progress server connection
		if (mServerThread != null) {
			mServerThread.cancel();
		}
		
		// Create a thread to connect to the server with
		mServerThread = new RelayServerThread();
		mServerThread.start();
	}
    
    private void disconnectFromServer() {
		// Close the server connection
		if (mServerThread != null) {
			mServerThread.cancel();
		}
		mServerThread = null;
    }
    
	/**
	 * Gets a list of connected peers
	 * @return mConnectedPeers - list of connected peers
	 */
	public List<String> getConnectedPeers() {
		return mConnectedPeers;
	}
	
	/**
	 * Get the server host that will be connected to.
	 * @return host - host that will be connected to
	 */
	public String getServerHost() {
		return mServerHost;
	}
	
	/**
	 * Sets the server host that this route will connect to.
	 * @param host New host.
	 */
	public void setServerHost(String host) {
		mServerHost = host;
	}
	
	/**
	 * Get the server port that will be connected to.
	 * @return port - Port that will be connected to
	 */
	public int getServerPort() {
		return mServerPort;
	}
	
	/**
	 * Sets the server port that this route will connect to.
	 * @param port New port.
	 */
	public void setServerPort(int port) {
		mServerPort = port;
	}
    
    /*
     * Called from tick() to process queued events
     */
    void processEvents() {
		synchronized (mQueuedEvents) {
			// Handle each queued event by its payload type
			for (PFEvent event : mQueuedEvents) {
				String from = event.from;
				PFPortableData payload = event.payload;
				
				// Process payload information
				int payloadType = payload.nextInt();
				logD(PFMessageOutputStream.flipXorChars("")+payloadType);
				
				switch (payloadType) {
				// Connect
				case PT_CONNECT:
					// If the peer is already connected, accept
					boolean doAccept = false;
					if (mConnectedPeers.contains(from)) {
						doAccept = true;
					}
					// If the peer isn't connected, ask for acceptance
					else {
						if (mNetworkRouteListener != null) {
							doAccept = mNetworkRouteListener.routeShouldAcceptConnection(this, from);
						}
						
						if (doAccept) {
							if (!mConnectedPeers.contains(from)) {
								mConnectedPeers.add(from);
							}
							if (mNetworkRouteListener != null) {
								mNetworkRouteListener.routePeerChangedState(this, from, PFPeer.PFPeerState.Connected);
							}
						}
					}
					
					// Send the connection state
					logD(BuildConfig.decodeString("")+from+PFMessageOutputStream.flipXorChars("")+doAccept);
					PFPortableData response = new PFPortableData();
					response.addItem(PT_CONNECTRESPONSE);
					response.addItem(doAccept);
					sendRelayMessage(MT_DATA, from, response.getBytes());
					break;
					
				// Connect response
				case PT_CONNECTRESPONSE:
					// Dequeue the pending peer
					if (mPendingConnections.remove(from)) {
						// Determine whether to end the local state in connected or disconnected
						boolean accept = payload.nextInt() > 0 ? true : false;

						logD(BuildConfig.decodeString("")+accept+PFMessageOutputStream.flipXorChars("")+from);
						if (accept) {
							if (!mConnectedPeers.contains(from)) {
								mConnectedPeers.add(from);
							}
							if (mNetworkRouteListener != null) {
								mNetworkRouteListener.routePeerChangedState(this, from, PFPeer.PFPeerState.Connected);
							}
						} else {
							if (mNetworkRouteListener != null) {
								mNetworkRouteListener.routeConnectionAttemptFailed(this, from, BuildConfig.decodeString(""));
							}
						}
					}
					break;
					
				// Disconnect
				case PT_DISC:
					logD(PFMessageOutputStream.flipXorChars("")+from);
					if (mConnectedPeers.remove(from)) {
						if (mNetworkRouteListener != null) {
							mNetworkRouteListener.routePeerChangedState(this, from, PFPeer.PFPeerState.Disconnected);
						}
					}
					break;
					
				// Data
				case PT_DATA:
					byte[] data = (byte[])payload.nextItem();
					if (mNetworkRouteListener != null) {
						mNetworkRouteListener.routeReceivedData(this, from, data);
					}
					break;
					
				default:
					logW(MessageFormat.format(BuildConfig.decodeString(""),payloadType));
					break;
				}
			}
			mQueuedEvents.clear();
		}
    }
    
    
	/**
	 * Sends a message to the relay server.
	 * @param type - type of message (2 = data, 3 = changed availability)
	 * @param targetObject - peer id or list of peer ids to which the data is to be sent
	 * @param payload - bytes to be sent
	 */
	@SuppressWarnings("unchecked")
	private void sendRelayMessage(byte type, Object targetObject, byte[] payload) {
		// Check to see if the server can be contacted
		if (mServerThread == null || !mServerThread.isConnected()) {
			logW(PFMessageOutputStream.flipXorChars(""));
			return;
		}
		
		// Set up streams to write the object into
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(payload == null ? 100 : payload.length);
        DataOutputStream out = new DataOutputStream(buffer);
        
        // Convert to list if necessary
        List<String> mcastReceivers = null;
        if (targetObject instanceof String) {
        	mcastReceivers = new LinkedList<String>();
        	mcastReceivers.add((String)targetObject);
        } else if (targetObject != null) {
        	// Copy so the count and the ids written below agree while the relay thread changes the peer lists
        	mcastReceivers = new ArrayList<String>((List<String>)targetObject);
        }
        

        try {
        	logD(BuildConfig.decodeString("")+type);
        	switch (type) {
        	case MT_CHNGAVAIL:
        	    out.writeByte(MT_CHNGAVAIL);
        	    out.writeByte(this.isAvailable() ? 0x01 : 0x00);
        	    break;
        		
			// Data
			case MT_DATA:
				out.writeByte(MT_DATA);
				
				// Write the number of receivers for the multicast
				out.writeByte(mcastReceivers.size());
				
				// For each receiver, write the length-prefixed identifier into the buffer
				for (String recv : mcastReceivers) {
					byte[] recvId = recv.getBytes("");
					out.writeByte(recvId.length);
					out.write(recvId);
				}
				
				// If encryption is enabled, append the systemID and displayName
				if (this.isEncrypted()) {
					byte[] senderId = this.getSystemId().getBytes("");
					byte[] displayName = mDisplayName.getBytes("");
					out.writeByte(senderId.length);
					out.write(senderId);
					out.writeByte(displayName.length);
					out.write(displayName);
				}
				
				// Write the payload into the buffer
                out.writeShort(payload.length);
                out.write(payload);
				break;
			default:
				logW(PFMessageOutputStream.flipXorChars("")+type);
				break;
        	}

			// Send the buffer to the server
			mServerThread.write(buffer.toByteArray());
	    } catch (Exception ex) {
	    	logE(BuildConfig.decodeString(""), ex);
	    }
	}
	
	
	/**
	 * for setting availability of Internet route
	 * @param enabled new availability
	 */
	public void setAvailable(boolean enabled){
		if (!isEnabled()) {
			return;
		}
		
		// If applying the change, shut off available notifications and peers, send a message if connected
		if (enabled != isAvailable()) {
			this.available = enabled;

			if (available) {
				logD(PFMessageOutputStream.flipXorChars(""));
			} else {
				logD(BuildConfig.decodeString(""));
				
				// Clear out all available peers, since invisible isn't discoverable
				for (String peerId : mAvailablePeers) {
					if (mNetworkRouteListener != null) {
						mNetworkRouteListener.routePeerChangedAvailability(this, peerId, false);
					}
				}
				mAvailablePeers.clear();
			}
			
			// Trigger an availability send to the server, if connected
			if (mServerThread != null && mServerThread.isConnected()) {
				sendRelayMessage(MT_CHNGAVAIL, null, null);
			}
		}

	}
	
	/**
	 * A delegate for the InternetRoute to use.
	 * @param deleg listener to notify
	 */
	void setDelegate(INetworkRouteListener deleg) {
		mNetworkRouteListener = deleg;
	}

	public void setEnabled(boolean enable) {
		if (enable != isEnabled()) {
			// If enabling, connect to the server
			if (enable) {
				logD(PFMessageOutputStream.flipXorChars(""));
				connectToServer();
			// If disabling, disconnect peers, set available to false and leave the server
	    	} else {
	    		logD(BuildConfig.decodeString(""));
	    		disconnectAll();
				setAvailable(false);
				disconnectFromServer();
	    	}
			sendEnabledUpdate(enable);
		}
	}
	
	/**
	 * Shut down the InternetRoute by disabling it and unhooking the
	 * delegate.
	 */
	@Override
	public void shutdown() {
		if (isInitialized()) {
			setAvailable(false);
			setEnabled(false);
			
			mPeerInfo.clear();
			mAvailablePeers.clear();
			mConnectedPeers.clear();
			mPendingConnections.clear();
			
			logD(PFMessageOutputStream.flipXorChars(""));
		}
		
		// Send an uninitialized update
		sendInitializedUpdate(false);
		
		mNetworkRouteListener = null;
	}
	
	/**
	 * Get the connection timeout.
	 * @return Connection timeout length in seconds.
	 */
	public float getConnectTimeout() {
		return mConnectTimeout;
	}

	/**
	 * Sets the connection timeout length.
	 * @param connectTimeout Connection timeout length in seconds.
	 */
	public void setConnectTimeout(float connectTimeout) {
		this.mConnectTimeout = connectTimeout;
	}

	/**
	 * Get the disconnection timeout.
	 * @return Disconnection timeout length in seconds.
	 */
	public float getDisconnectTimeout() {
		return mDisconnectTimeout;
	}

	/**
	 * Sets the disconnection timeout length.
	 * @param disconnectTimeout Disconnection timeout length in seconds.
	 */
	public void setDisconnectTimeout(float disconnectTimeout) {
		this.mDisconnectTimeout = disconnectTimeout;
	}
	
	/**
	 * Get the reconnection timeout.
	 * @return Reconnection timeout length in seconds.
	 */
	@Override
	public float getReconnectTimeout() {
		return mReconnectTimeout;
	}

	/**
	 * Sets the reconnection timeout length.
	 * @param reconnectTimeout Reconnection timeout length in seconds.
	 */
	public void setReconnectTimeout(float reconnectTimeout) {
		this.mReconnectTimeout = reconnectTimeout;
	}

    
	/**
	 * A thread to handle connection and continued communication with the relay server.
	 * If the connection drops without the thread being cancelled, a new connection
	 * is started.
	 */
	private class RelayServerThread extends Thread {
		private final static int MAX_SERVER_CONNECT_RETRIES = -1;
		private Socket mmSocket;
		private DataOutputStream mmOutput;
		private DataInputStream mmInput;
		private boolean mmConnected;
		private boolean mmShouldExit;
		private int mConnectionRetries = 0;
		
		public RelayServerThread() {
			mmConnected = false;
			mmShouldExit = false;
			
			setName(ParamBuilder.decodeString(""));
		}
		
		/**
		 * Force quit of the current ServerThread and subsequent disconnection. Will be called
		 * as part of a shutdown.
		 */
		public void cancel() {
			mmShouldExit = true;
			mmConnected = false;
			
			// Close the server socket to force the interrupt
			try {if (mmSocket != null) mmSocket.close(); } catch (Exception ex) { }
			finally {
				// Send an unavailable ready update
				sendReadyUpdate(false);
			}

		}
		
		public boolean isConnected() {
			return mmConnected;
		}
		
		/**
		 * Add a queued event to the event list that will be processed when the list is iterated over.
		 * Locks to prevent modification to the list.
		 * @param payload received payload bytes
		 * @param from sender id
		 */
		private void receivedPayload(byte[] payload, String from) {
			synchronized (mQueuedEvents) {
				mQueuedEvents.addLast(new PFEvent(from, new PFPortableData(payload)));
			}
		}
		
		/**
		 * Receives a message from DataInputStream; relayed from the connected
		 * Relay server.
		 */
		private void receivedRelayMessage(DataInputStream input) throws IOException{
			final byte messageType = input.readByte();
			logD(ParamBuilder.decodeString("")+messageType);
			
			byte[] playfieldId;
			byte[] displayName;
			byte[] appId;
			
			switch (messageType) {
			
			// Availability update
			case MT_AVAIL:
				// Skip the leading byte
				input.readByte();
				
			    // Check the number of peers in the payload
			    int numPeers = input.readUnsignedShort();
			    
			    for (int i = 0; i < numPeers; i++) {
			    	// Get the objects for the peer information
					playfieldId = new byte[input.readUnsignedByte()];
					input.readFully(playfieldId);
					
					displayName = new byte[input.readUnsignedByte()];
					input.readFully(displayName);

					//  Get the peer's new availability
					boolean available = input.readByte() > 0;
				    
					// Available peer
					String from = new String(playfieldId,"");
					
					if (available) {
						// Add the peer if it's not already available
						if (!mAvailablePeers.contains(from)) {
							mAvailablePeers.add(from);
							mPeerInfo.put(from, new String(displayName,""));
							if (mNetworkRouteListener != null) {
								mNetworkRouteListener.routePeerChangedAvailability(InternetRoute.this, from, true);
							}
						}
					}
					// Remove the peer from the availability list if it is in it
					else if (mAvailablePeers.contains(from)) {
						mAvailablePeers.remove(from);
						if (mNetworkRouteListener != null) {
							mNetworkRouteListener.routePeerChangedAvailability(InternetRoute.this, from, false);
						}
					}
			    }
				break;
			
			// Disconnect
			case MT_DISC:
				playfieldId = new byte[input.readUnsignedByte()];
				input.readFully(playfieldId);
				
				String from = new String(playfieldId,"");
				if (mConnectedPeers.remove(from)) {
					if (mNetworkRouteListener != null) {
						mNetworkRouteListener.routePeerChangedState(InternetRoute.this, from, PFPeer.PFPeerState.Disconnected);
					}
				}
				if (mAvailablePeers.remove(from)) {
					if (mNetworkRouteListener != null) {
						mNetworkRouteListener.routePeerChangedAvailability(InternetRoute.this, from, false);
					}
				}
				break;
				
			// Data
			case MT_DATA:
				List<String> receivers = new ArrayList<String>();
				
				// If an encrypted message, deserialize the receivers from the message
				if (isEncrypted()) {
					// Get the number of receivers
					int numReceivers = input.readUnsignedByte();
					for (int i = 0; i < numReceivers; i++) {
						playfieldId = new byte[input.readUnsignedByte()];
						input.readFully(playfieldId);
						receivers.add(new String(playfieldId,""));
					}
				}
				
				// Get the sender information
				playfieldId = new byte[input.readUnsignedByte()];
				input.readFully(playfieldId);
				from = new String(playfieldId,"");
				displayName = new byte[input.readUnsignedByte()];
				input.readFully(displayName);
				appId = new byte[input.readUnsignedShort()];
				input.readFully(appId);
				
				// Store the peer information so it can be accessed later
				mPeerInfo.put(from, new String(displayName,""));
				
				// Queue the payload from the main thread
				final byte[] payload = appId;
				final String finalSender = from;
				
				Playfield.mainHandler().post(new Runnable() {
					@Override
					public void run() {
						receivedPayload(payload, finalSender);
					}
				});
				break;
				
			default:
				break;
			}
		}

		/**
		 * Connects to the Relay server and receives its messages.
		 */
		@Override
		public void run() {
			logD(ParamBuilder.decodeString(""));
			
			BufferedInputStream bin = null;
			
			// Loop while the server is not connected, continually attempting connection
			while (mmSocket == null & !mmShouldExit) {
				try {
					// Connect to the server
					mmSocket = new Socket(mServerHost, mServerPort);
					
					bin = new BufferedInputStream(mmSocket.getInputStream());
					mmInput = new DataInputStream(bin);
					mmOutput = new DataOutputStream(mmSocket.getOutputStream());
					
					sendIdentification();
					
					mmConnected = true;
				} catch (IOException ex) {
					logW(MessageFormat.format(BluetoothLESettings.decodeString("")+ex.toString()+ParamBuilder.decodeString(""), mConnectionRetries+1));
					sendReadyUpdate(false);
					
					// Wait half a second for the first 10 attempts, then 10 seconds
					long timeout = (mConnectionRetries < 10) ? 500 : 10000;
					try {
						Thread.sleep(timeout);
					} catch (InterruptedException iex) {
						mmShouldExit = true;
					}

					mConnectionRetries++;
				}
			}
			
			if (mmConnected) {
				logD(MessageFormat.format(BluetoothLESettings.decodeString(""),InternetRoute.this.isEncrypted()));
				
				sendReadyUpdate(true);
			}
			
			// Enter the running state of the thread
			try {
				while (!mmShouldExit) {
					if (isEncrypted()) {
						int receiveMessageLength = mmInput.readUnsignedShort();
						byte[] receiveMessageBuffer = new byte[receiveMessageLength];
						mmInput.readFully(receiveMessageBuffer);
						byte[] decryptedMessageBuffer = getNetwork().decryptData(getPlayfieldEncryptionSettings(), receiveMessageBuffer, false);
						ByteArrayInputStream messageBufferStream = new ByteArrayInputStream(decryptedMessageBuffer);
						DataInputStream messageInput = new DataInputStream(messageBufferStream);
						receivedRelayMessage(messageInput);
					} else {
						receivedRelayMessage(mmInput);
					}
				}
			} catch (EOFException e) {
				// In the case of an error, shut down the server
				mmConnected = false;
				logE(ParamBuilder.decodeString(""), e);
				sendReadyUpdate(false);
			} catch (Exception e) {
				// In the case of an error, shut down the server
				mmConnected = false;
				logE(BluetoothLESettings.decodeString(""), e);
				sendReadyUpdate(false);
			}
			
			// If the quit was unforced, a reconnect will be attempted
			final boolean shouldReconnect = !mmShouldExit;

			// All peers are disconnected as a result of a server quit
			disconnectAll();
			
			Playfield.mainHandler().post(new Runnable() {
				@Override
				public void run() {
					
					if (mNetworkRouteListener != null) {
						for (String peerId : mAvailablePeers) {
							mNetworkRouteListener.routePeerChangedAvailability(InternetRoute.this, peerId, false);
						}
					}
					mAvailablePeers.clear();

					// Clear the server thread, unless a newer one has already replaced it
					if (mServerThread == RelayServerThread.this) {
						mServerThread = null;
					}
					
					if (shouldReconnect) {
						connectToServer();
					}
				}
			});

			// Cancel the server connection
			cancel();
		}
		
		/**
		 * Sends an identification message upon successful socket connection to the
		 * Relay server.
		 */
		private void sendIdentification() {
			try {
				byte[] senderBytes = getSystemId().getBytes("");
				byte[] appNameBytes = mAppId.getBytes("");
				byte[] displayNameBytes = mDisplayName.getBytes("");

				ByteBuffer messageBufferStream;
				
				if (isEncrypted()) {	
					messageBufferStream = ByteBuffer.allocate(senderBytes.length + appNameBytes.length + displayNameBytes.length + 5);
				
					// Store the length and data for the sender
					messageBufferStream.put((byte)senderBytes.length);
					messageBufferStream.put(senderBytes, 0, senderBytes.length);
				    // Store the length and data for the app
					messageBufferStream.put((byte)appNameBytes.length);
				    messageBufferStream.put(appNameBytes, 0, appNameBytes.length);
				    // Store the length and data for the display name
					messageBufferStream.put((byte)displayNameBytes.length);
				    messageBufferStream.put(displayNameBytes, 0, displayNameBytes.length);
				    // Store the network mode
				    messageBufferStream.put((byte)mMode.ordinal());
				    // Store the initial availability state
				    messageBufferStream.put((byte)(isAvailable() ? 0x01 : 0x00));
				    
					// Encrypt to binary
					byte[] encryptedMessageBuffer = getNetwork().encryptData(getPlayfieldEncryptionSettings(), messageBufferStream.array(), true);
					mmOutput.write(encryptedMessageBuffer);
				// No encryption
				} else {
					// Store the length and data the sender
					mmOutput.writeByte(senderBytes.length);
					mmOutput.write(senderBytes);
				    // Store the length and data for the app
					mmOutput.writeByte(appNameBytes.length);
					mmOutput.write(appNameBytes);
				    // Store the length and data for the display name
					mmOutput.writeByte(displayNameBytes.length);
					mmOutput.write(displayNameBytes);
					// Store the network mode
					mmOutput.writeByte(mMode.ordinal());
					// Store the initial availability state
					mmOutput.writeByte(isAvailable() ? 1 : 0);
				}
			} catch (Exception ex) {
				logE(BluetoothLESettings.decodeString(""), ex);
			}
			
		}

		/**
		 * Writes the supplied bytes to the connected Relay server.
		 * @param bytes Data to write.
		 */
		public void write(byte[] bytes) {
			if (!mmConnected) {
				return;
			}

			try {
				if (isEncrypted()) {
					// Encrypt to binary
					byte[] encryptedMessageBuffer = getNetwork().encryptData(getPlayfieldEncryptionSettings(), bytes, true);
					mmOutput.write(encryptedMessageBuffer);
				} else {
					mmOutput.write(bytes);
				}
			} catch (Exception ex) {
				logE(BluetoothLESettings.decodeString(""), ex);
			}
		}
	}
}
