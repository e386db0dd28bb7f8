package com.altazo.playfield.session;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.session.states.NetworkState;

/**
 * Callback for user interface updates and Playfield object integration.
 *
 */

public interface PFSessionListener
{

	/**
	 * Called when a new session is created.
	 * @param openPFSession The session object of the session that was created.
	 */
	public void onPFSessionCreated(PFSession openPFSession);
	
	/**
	 * Called when a session is discovered or lost.
	 * @param openPFSession The session object of the session that was discovered or lost.
	 * @param lost True if the session was just lost, false if it was just discovered.
	 */
	public void onPFSessionDiscovered(PFSession openPFSession, boolean lost);
	
	/**
	 * Called upon successfully joining a Playfield session.
	 */
	public void onPFSessionBegan(Playfield newSession);
	
	/**
	 * Called when the state for the network changes.
	 * @param newNetworkState  The new state we are entering.
	 */
	public void onPFSessionStateUpdate(NetworkState newNetworkState);
	
	/**
	 * Called when a Playfield session could not be joined.
	 */
	public void onPFSessionJoinFail();
	
	
	/**
	 * This is called whenever the Playfield session is terminated.
	 */
	public void onPFSessionEnded();
	
	/**
	 * This is only called on a guest device. It lets the user know that the host has disconnected from the Playfield system, and that we are attempting to transfer hosting. If successful, then onPFSessionHostTransitionEnded() will be called. 
	 */
	public void onPFSessionHostTransitionBegan();
	
	/**
	 * Only called on host devices. It lets the newly created host know that there was a successful hosting device transition for the current session.
	 */
	public void onPFSessionHostTransitionEnded();
	
	/**
	 * Called if an exception occurs during the Playfield session. 
	 * @param description A description of the area that the exception occurred.
	 * @param exception The exception object that was thrown. 
	 */
	public void onPFSessionCaughtException(String description, Exception exception);
	
	/**
	 * Gets called when the session data is updated.
	 */
	public void onPFSessionUpdated();

}
