/*
 * Declares the callbacks through which a network reports to one observer: stream start, stop and
 * packet progress, peer state and availability, received data, shutdown, and per-route
 * initialization, enablement, readiness and errors. It also declares two callbacks that ask the
 * observer whether to accept a connection.
 */
package com.altazo.playfield.networkcore;

import com.altazo.playfield.networkcore.support.NetworkRoute;

public interface PFNetworkListener {

    void networkStreamStarted(final boolean outgoing, final String streamId, final PFPeer peer, final PFNetworkSendMode netSendMode, final int streamType);

    /**
     * wasErrorCode is a boxed Boolean here, unlike the primitive in networkStreamPacketUpdate, so
     * an implementation must allow for null before unboxing it.
     */
    void networkStreamStopped(final boolean outgoing, final String streamId, final PFPeer peer, final PFNetworkSendMode netSendMode, final int streamType, final int packetCount, final Boolean wasErrorCode);

    void networkStreamPacketUpdate(final boolean outgoing, final String streamId, final PFPeer peer, final PFNetworkSendMode netSendMode, final int streamType, final boolean wasErrorCode, final boolean isEOF);

    void networkPeerChangedState(final PFNetwork network, final String peerID, final PFPeer.PFPeerState state);

    void networkPeerChangedAvailability(final PFNetwork network, final String peerID, final boolean connected);

    /**
     * Unlike the other methods, the two accept callbacks return a boolean, so the implementer
     * supplies a decision instead of only receiving an event.
     */
    boolean networkShouldAcceptTransportConnection(final PFNetwork network, final NetworkRoute route, final Object transportConnection);

    boolean networkShouldAcceptConnection(final PFNetwork network, final String peerID);

    void networkReconnectFailed(final String peerId);

    void networkConnectionAttemptFailed(final String peerId, final String errorMessage);

    void networkReceivedData(final PFNetwork manager, final byte[] data, final String peerId);

    void networkWillShutdown(final PFNetwork network);

    void networkShutdown(final PFNetwork network);

    void networkRouteInitialized(final NetworkRoute route, final boolean initialized);

    void networkRouteEnabled(final NetworkRoute route, final boolean enabled);

    void networkRouteReady(final NetworkRoute route, final boolean ready);

    void networkRouteError(final NetworkRoute route, final int errorCode, final String errorMessage);

}
