/*
 * Keeps the delivery order for one peer. checkOutPacket numbers outgoing reliable packets and
 * records the send time, while checkInPacket filters incoming packets and appends those ready for
 * delivery to the caller's list. Reliable packets are delivered strictly in sequence order, and
 * early arrivals wait in mQueuedPackets and mQueuedSeqNumbers until the gap before them fills.
 * Unreliable packets are delivered only when their timestamp is newer than that of every earlier
 * packet. Sequence numbers run from 1 to MAX_SEQUENCE_NUMBER and then wrap to 1.
 */
package com.altazo.playfield.networkcore.support.wifi;

import com.altazo.support.unsigned.UShort;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SocketConnection extends PFConnection
{
	/**
	 * The number after this one is MAX % MAX + 1 = 1; 0 appears only as the starting value, before
	 * anything has been sent or received.
	 */
	public static final int	MAX_SEQUENCE_NUMBER	= 0xFFFE;
	protected float			mLastPacketTimestamp;
	protected int			mLastSeqNumRecv;
	protected int			mLastSeqNumSent;

	/**
	 * Out-of-order reliable packets keyed by sequence number; mQueuedSeqNumbers holds the same
	 * keys in ascending order.
	 */
	protected Map<Integer, Packet>	mQueuedPackets;
	protected List<Integer>	mQueuedSeqNumbers;
	protected InetAddress	mAddress;
	protected int		mPort;

	public SocketConnection(final String appId, final String destinationId, final InetAddress address, final int port)
	{
		super(appId, destinationId);

		mAddress = address;
		mPort = port;
		mQueuedPackets = new HashMap<>();
		mQueuedSeqNumbers = new ArrayList<>();
		mLastSeqNumSent = 0;
		mLastSeqNumRecv = 0;
		mLastPacketTimestamp = 0.0f;
	}

	public void checkInPacket(final Packet packet, final float timestamp, final List<Packet> packetList)
	{
		mLastPacketRecv = timestamp;

		// Computed before the update, so it compares against every earlier packet, pings and
		// reliable ones included; an equal timestamp does not count as newer.
		final boolean newerPacket = packet.getTimestamp() > mLastPacketTimestamp;
		if (newerPacket)
		{
			mLastPacketTimestamp = packet.getTimestamp();
		}

		// Pings only refresh the receive time and the newest timestamp.
		if (packet.getType().equals(PacketType.kPacketPing))
		{
			return;
		}

		if (packet.isReliable())
		{
			// Accepts numbers above the last delivered one, or any number once the last was MAX so
			// that 1 can follow the wrap; older or repeated numbers are dropped.
			if (mLastSeqNumRecv < packet.getSequenceNumber().intValue() ||
					mLastSeqNumRecv == MAX_SEQUENCE_NUMBER)
			{
				if (mLastSeqNumRecv % MAX_SEQUENCE_NUMBER + 1 == packet.getSequenceNumber().intValue())
				{
					// When packets are already waiting, this one also goes through the queue so
					// the run after it is delivered too. Example: last 4, queued 6 and 7, arriving
					// 5 delivers 5, 6 and 7 and leaves last at 7.
					if (mQueuedPackets.size() > 0)
					{
						queuePacket(packet);
						checkPacketOrder(packetList);
					}
					else
					{
						mLastSeqNumRecv = packet.getSequenceNumber().intValue();
						packetList.add(packet);
					}
				}
				else
				{
					// A gap remains, so the packet waits until the missing numbers arrive.
					queuePacket(packet);
				}
			}
		}
		else
		{
			if (newerPacket)
			{
				packetList.add(packet);
			}
		}
	}

	private void queuePacket(final Packet packet)
	{
		final int seq = packet.getSequenceNumber().intValue();
		// A repeated number replaces the stored packet but is not listed a second time.
		if (mQueuedPackets.put(seq, packet) == null)
		{
			mQueuedSeqNumbers.add(seq);
			Collections.sort(mQueuedSeqNumbers);
		}
	}

	public void checkOutPacket(final Packet packet, final float timestamp)
	{
		if (packet.isReliable())
		{
			// Example: 0 gives 1, 41 gives 42, and 65534 wraps to 1.
			mLastSeqNumSent = mLastSeqNumSent % MAX_SEQUENCE_NUMBER + 1;
			packet.setSequenceNumber(UShort.valueOf(mLastSeqNumSent));
		}

		mLastPacketSent = timestamp;
	}

	/**
	 * Delivers queued packets that continue the sequence from mLastSeqNumRecv and stops at the
	 * first gap in ascending order. It then advances mLastSeqNumRecv to the last number it
	 * delivered.
	 */
	public void checkPacketOrder(final List<Packet> packetList)
	{
		final List<Integer> moved = new ArrayList<>();
		int last = mLastSeqNumRecv;
		final Iterator<Integer> i = mQueuedSeqNumbers.iterator();
		while (i.hasNext())
		{
			final int seq = i.next();
			if (seq == last % MAX_SEQUENCE_NUMBER + 1)
			{
				final Packet packet = mQueuedPackets.get(seq);
				packetList.add(packet);
				mQueuedPackets.remove(seq);
				moved.add(seq);
				last = seq;
			}
			else
			{
				break;
			}
		}
		// Removal happens after the loop because changing mQueuedSeqNumbers while its iterator is
		// live would throw ConcurrentModificationException.
		mQueuedSeqNumbers.removeAll(moved);
		moved.clear();
		mLastSeqNumRecv = last;
	}
}
