/*
 * Callback through which a receive loop hands each datagram's bytes, length, offset, port and
 * sender addresses to a listener.
 */
package com.altazo.playfield.networkcore.support.wifi;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public interface RunLoopThreadListener
{
	void socketDataCallback(DatagramSocket socket, InetAddress address, byte[] packetData, int length, int offset, int port,
			InetSocketAddress senderAddress);
}
