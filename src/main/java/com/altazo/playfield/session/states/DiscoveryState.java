package com.altazo.playfield.session.states;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFMessenger;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkListener;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.playfield.session.PFSession;
import com.altazo.playfield.session.PFSessionListener;
import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.comparators.CompatibilityComparator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Used to discover sessions hosted by other devices.
 *
 */

public class DiscoveryState extends NetworkState implements PFNetworkListener
{
	public DiscoveryState()
	{
		this(CompatibilityComparator.decodeString(""));
	}
	
	public DiscoveryState(String systemId)
	{
		super(systemId, DiscoveryState.class);
	}
	
	@Override
	public NetworkState state() 
	{
		return this;
	}

	/**
	 * Called when this state gets active.
	 * @return Whether this state is ready to be run. 
	 */
	@Override
	public boolean enter() 
	{
		logD(MessageFormat.format(CompatibilityComparator.decodeString(""), "", getSystemId()));

			
			Playfield playfield = getPlayfield();
			
			if(playfield != null)
			{
				/*
				 * Set the role to discovering.
				 * */
				playfield.setRole(Playfield.Roles.Discovering);
				
				
				PFNetwork network = getNetwork();
				
				if(network != null)
				{
					network.addListener(getTag(), this);
				}
				PFMessenger messenger = getMessenger();
				
				if(messenger != null)
				{
					messenger.registerMessage(BuildConfig.decodeString(""), this);
					messenger.registerMessage(CompatibilityComparator.decodeString(""), this);
					messenger.registerMessage(BuildConfig.decodeString(""), this);
				}
				
				if(network != null)
				{
					/*
					 * Send a handshake to any devices that are already connected.
					 * */
					for(PFPeer connectedPeer : network.getConnectedPFPeers())
					{
						sendHandshake(connectedPeer.getID());
					}
					
					/*
					 * Connect to any devices that are already available.
					 * */
					for(PFPeer connectingPeer : network.getAvailablePFPeers())
					{
						network.connect(connectingPeer.getID());
					}
				}
			}
			
		return true;
	}

	/**
	 * Called when this state is exited.
	 */
	@Override
	public void exit() 
	{
		PFMessenger messenger = getMessenger();
		if(messenger != null)
		{
			messenger.unregisterAllMessagesFor(this);
		}
		
		PFNetwork network = getNetwork();
		
		if(network != null)
		{
			network.removeListener(getTag());
		}
	}

	/**
	 * Gets called when the network changes a peer's network state. 
	 */
	@Override
	public void networkPeerChangedState(final PFNetwork network, final String peerID, PFPeer.PFPeerState newState) 
	{
		if(newState == PFPeer.PFPeerState.Connected)
		{
			sendHandshake(peerID);
		}
	}
	
	/**
	 * Receive a handshake from another Playfield participant. Hosts and quick play devices get a reply; clients are disconnected.
	 * @param portableData The data being received.
	 * @param peerID The unique identifier of the peer who transmitted the data.
	 */
	public void pf__handshake(PFPortableData portableData, String peerID)
	{
		int roleIndex = portableData.nextInt();
		Playfield.Roles[] roles = Playfield.Roles.values();
		
		if(roleIndex < 0 || roleIndex >= roles.length)
		{
			return;
		}
		
		Playfield.Roles role = roles[roleIndex];
		
		switch(role)
		{
			case QuickPlay:
				//fall through
			case Host:
			{
				PFMessenger messenger = getMessenger();
				
				if(messenger != null)
				{
					messenger.sendReliableMessage(BuildConfig.decodeString(""), null, peerID);
				}
			}
				break;
			case Client:
			{
				/*
				 * Another guest device just connected to us. Since we are not a host or quickplay, disconnect. 
				 * */
				PFNetwork network = getNetwork();
				
				if(network != null)
				{
					network.disconnect(peerID);
				}
			}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Adds the received session to the discovered sessions and notifies the session listeners.
	 * @param portableData The data being received.
	 * @param peerID The unique identifier of the peer who transmitted the data.
	 */
	@SuppressWarnings("unchecked")
	public void pf__sessionManifest(PFPortableData portableData, String peerID)
	{
		Map<String, Object> sessionItem;

		PFNetwork network = getNetwork();
		
		if(network != null)

		{
			network.disconnect(peerID);
		}

		sessionItem = (Map<String, Object>)portableData.nextItem();
		
		PFSession openSession = new PFSession(getInstanceKey(), sessionItem);
		Playfield playfield = getPlayfield();
		
		if(playfield != null)
		{
			playfield.getDiscoveredSessions().put(openSession.getId(), openSession);
			
			if(playfield.getSessionListeners() != null)
			{
				for(PFSessionListener listener : playfield.getSessionListeners().values())
				{
					if(listener != null)
					{
						listener.onPFSessionDiscovered(openSession, false);
					}
				}
			}
		}

	}
	
	/**
	 * Handled the same way as a session manifest.
	 * @param portableData The data being received.
	 * @param peerID The unique identifier of the peer who transmitted the data.
	 */
	public void pf__startedHosting(PFPortableData portableData, String peerID)
	{
		pf__sessionManifest(portableData, peerID);
	}
	
	/**
	 * Used to send a handshake to newly connected devices. This will contain the current role of this device
	 * @param peerID The device we are connecting with on the Playfield network.
	 */
	private void sendHandshake(String peerID)
	{
		PFPortableData handshakeData = new PFPortableData();
		
		handshakeData.addItem(getPlayfield().getRole().ordinal());
		handshakeData.addItem(1);
		
		PFMessenger messenger = getMessenger();
		if(messenger != null)
		{
			messenger.sendReliableMessage(CompatibilityComparator.decodeString(""), handshakeData, peerID);
		}
	}

	@Override
	public void networkPeerChangedAvailability(PFNetwork network, String peerID, boolean available)
	{
		if(available)
		{
			PFNetwork net = getNetwork();
			if(net != null)
			{
				net.connect(peerID);
			}
		}
		else
		{
			Playfield playfield = getPlayfield();
			if(playfield != null)
			{
				Map<String, PFSession> discoveredSessions = playfield.getDiscoveredSessions();
				if(discoveredSessions != null)
				{
					List<String> discoveredSessionsToRemove = new ArrayList<String>();

					for(Map.Entry<String, PFSession> discoveredSession : discoveredSessions.entrySet())
					{
						PFSession session = discoveredSession.getValue();
						if(session.getHostID().equals(peerID))
						{
							discoveredSessionsToRemove.add(session.getId());
							break;
						}
					}
					if(discoveredSessionsToRemove.size() > 0)
					{
						PFSession session = discoveredSessions.remove(discoveredSessionsToRemove.get(0));
						if(playfield.getSessionListeners() != null)
						{
							for(PFSessionListener listener : playfield.getSessionListeners().values())
							{
								if(listener != null)
								{
									listener.onPFSessionDiscovered(session, true);
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void networkStreamStarted(boolean outgoing, String peerID, PFPeer peer, PFNetworkSendMode sendMode, int streamID)
	{
	}

	@Override
	public void networkStreamPacketUpdate(boolean outgoing, String peerID, PFPeer peer, PFNetworkSendMode sendMode, int streamID, boolean isPreEvent, boolean success)
	{
	}

	@Override
	public void networkStreamStopped(boolean outgoing, String peerID, PFPeer peer, PFNetworkSendMode sendMode, int streamID, int packetCount, Boolean success)
	{
	}

	@Override
	public void networkConnectionAttemptFailed(String peerID, final String errorMessage)
	{

	}

	@Override
	public void networkReconnectFailed(String peerID)
	{

	}

	@Override
	public void networkReceivedData(PFNetwork network, byte[] data, String peerID)
	{

	}

	@Override
	public boolean networkShouldAcceptConnection(PFNetwork network, String peerID)
	{

		return false;
	}

	@Override
	public void networkWillShutdown(PFNetwork network)
	{

	}

	@Override
	public void networkShutdown(PFNetwork network)
	{

	}

	@Override
	public void networkRouteEnabled(NetworkRoute networkRoute, boolean enabled)
	{

	}

	@Override
	public void networkRouteInitialized(NetworkRoute networkRoute, boolean initialized)
	{

	}

	@Override
	public void networkRouteReady(NetworkRoute networkRoute, boolean error)
	{

	}

	@Override
	public void networkRouteError(NetworkRoute networkRoute, int errorType, final String error)
	{

	}

	@Override
	public boolean networkShouldAcceptTransportConnection(PFNetwork network, NetworkRoute networkRoute, Object peerInContext)
	{

		return false;
	}
	
	@Override
	public void update() 
	{
		
	}

	@Override
	public String toString()
	{

		return "";
	}
}
