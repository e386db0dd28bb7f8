package com.altazo.playfield.session.states;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFMessenger;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkListener;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.playfield.session.PFSession;
import com.altazo.playfield.session.PFSessionListener;
import com.altazo.utils.CancelableCallable;

import java.text.MessageFormat;
import java.util.Map;

/**
 * The state of the Playfield system running on a client device.
 *
 */

public class ClientState extends NetworkState implements PFNetworkListener
{
	public ClientState()
	{
		this(TimedObjectHolder.decodeString(""));
	}
	
	public ClientState(String systemId)
	{
		super(systemId, ClientState.class);
		
		
	}

	/**
	 * Called when this state gets active.
	 * @return Whether this state is ready to be run. 
	 */
	@Override
	public boolean enter() 
	{
		logD(MessageFormat.format(CancelableCallable.decodeString(""), "", getSystemId()));
		
		Playfield field = getPlayfield();
		field.setRole(Playfield.Roles.Client);
		
		PFSession session = session();
		
		if(sessionCheck(session))
		{
			PFNetwork network = field.getNetwork();
			if(network != null)
			{
				/*
				 * If we are connected to any user other than the host, then disconnect from it.
				 * */
				for(String connectedUserID : network.getConnectedPeers())
				{
					if(!connectedUserID.equals(session.getHostID()))
					{
						network.disconnect(connectedUserID);
					}
					else
					{
						network.connect(connectedUserID);
					}
				}
				
				network.addListener(getTag(), this);
			}
			PFMessenger messenger = field.getMessenger();
			
			if(messenger != null)
			{
				messenger.registerMessage(TimedObjectHolder.decodeString(""), this);
				messenger.registerMessage(CancelableCallable.decodeString(""), this);
			}
			
			return true;
		}
		else
		{
			logE(TimedObjectHolder.decodeString(""));
			return false;
		}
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

	@Override
	public void update() 
	{
		
	}

	/**
	 * Gets called when the network changes a peer's network state. 
	 */
	@Override
	public void networkPeerChangedState(final PFNetwork network, final String peerID, PFPeer.PFPeerState newState) 
	{
		final PFSession session = session();
		
		if(sessionCheck(session))
		{	
			if(newState == PFPeer.PFPeerState.Disconnected)
			{
				if(peerID.equals(session.getHostID()))
				{
					/*
					 * The host left. Remove this host from the current session.
					 * */
					session.removePlayer(session.getHostID());
					Playfield field = getPlayfield();
					if(field != null)
					{
						HostTransitionState transition = new HostTransitionState(getInstanceKey());
						field.switchState(transition);
					}
				}
			}
		}
	}

	/**
	 * Sends the manifest of the current session to the requesting peer.
	 * @param portableData The data being transmitted between devices.
	 * @param incomingID The unique identifier of the peer who sent the message.
	 */
	public void pf__getManifest(PFPortableData portableData, String incomingID)
	{
		PFSession session = session();
		
		if(sessionCheck(session))
		{
			PFPortableData send = new PFPortableData();
			send.addItem(session.toMap());
			
			PFMessenger messenger = getMessenger();
			if(messenger != null)
			{
				messenger.sendReliableMessage(CancelableCallable.decodeString(""), send, incomingID);
			}
		}
	}
	
	/**
	 * Will set this current session to the given manifest if it is the same as the current session here. 
	 * @param portableData The data being transmitted between devices.
	 * @param incomingID The unique identifier of the peer who sent the message.
	 */
	@SuppressWarnings("unchecked")
	public void pf__sessionManifest(PFPortableData portableData, String incomingID)
	{
		PFSession session = session();
		
		if(sessionCheck(session))
		{
			Map<String, Object> sessionMap = (Map<String, Object>)portableData.nextItem();
			
			if(session.getId().equals(sessionMap.get("").toString()))
			{
				/*
				 * This is a session we care about. Set our current session data to this data.
				 * */
				Playfield playfield = getPlayfield();
				
				playfield.getSession().setFromMap(sessionMap);
				
				if(playfield.getSessionListeners() != null)
				{
					for(PFSessionListener listener : playfield.getSessionListeners().values())
					{
						if(listener != null)
						{
							listener.onPFSessionUpdated();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Used to get the current session that is stored in the running Playfield system. 
	 * @return The current session that is stored in the running Playfield system. 
	 */
	private PFSession session()
	{
		PFSession session = null;
		
		Playfield field = getPlayfield();
		
		if(field != null)
		{
			session = field.getSession();
		}
		
		return session;
	}
	
	/**
	 * Checks whether the given session exists.
	 * @param session The session to check.
	 * @return Whether or not we are ready to run the session.
	 */
	private boolean sessionCheck(PFSession session)
	{
		return session != null;
	}

	@Override
	public void networkPeerChangedAvailability(PFNetwork network, String peerID, boolean available)
	{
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
		return true;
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
	public boolean networkShouldAcceptTransportConnection(PFNetwork network,
			NetworkRoute networkRoute, Object peerInContext) 
	{
		return false;
	}

	@Override
	public NetworkState state() 
	{
		return this;
	}

	@Override
	public String toString()
	{
		return "";
	}
	
}
