/*
 * Represents one wifi datagram in both directions: the byte-array constructor parses a received
 * buffer into fields, and payload() writes the fields back in the same order. That order is tag,
 * app id, sender id, reliable flag, type ordinal, a sequence number only for reliable packets and
 * acks, a float timestamp, then a body that depends on the type. Data packets carry a counted list
 * of byte blocks, and info and connect packets carry one length-prefixed PFPortableData whose
 * first item is a map. A buffer that fails parsing still yields a packet, marked invalid, so
 * callers must check isValid() before trusting its fields.
 */
package com.altazo.playfield.networkcore.support.wifi;

import android.text.TextUtils;

import com.altazo.playfield.networkcore.PlayfieldCommon;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.support.unsigned.UByte;
import com.altazo.support.unsigned.UShort;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Packet extends PlayfieldCommon
{
	/**
	 * Written first by payload() and compared by verifyTag() when a datagram is parsed.
	 */
	static final byte[]	PACKET_TAG	= {};

	private InetAddress	mAddress;
	private String		mAppId;
	/**
	 * Each inner list holds one block's bytes; payload() writes them only for kPacketData packets.
	 */
	private List<List<Byte>>	mDataBlocks;

	private String		mDestinationID;
	private String		mDestinationSequenceKey;
	/**
	 * Map carried by info and connect packets; it stays null when the received body length was
	 * zero.
	 */
	private Map<String, Object>	mInfoData;
	/**
	 * Starts true and is cleared by the parsing constructor on a bad tag, a buffer shorter than
	 * the tag, or any exception.
	 */
	private boolean		mIsValid;
	private int			mPort;
	private boolean		mReliable;
	private String		mSenderId;
	private String		mSenderSequenceKey;

	/**
	 * Stays null unless it is set or parsed; the wire carries it only for reliable packets and
	 * acks.
	 */
	private UShort		mSequenceNumber;
	private InetSocketAddress	mSocketAddress;
	private float		mTimestamp;
	private PacketType	mType;

	private Packet(final String logTag)
	{
		super(logTag, Packet.class);

		mIsValid = true;
		mReliable = false;
		mTimestamp = 0.0f;
		mType = PacketType.kPacketPing;

		mDataBlocks = new ArrayList<>();
	}

	/**
	 * Outgoing packet for a destination; app id, sender id, reliability and body are not set here
	 * and must be set before payload() for them to reach the wire.
	 */
	Packet(final String logTag, final InetAddress address, final int port,
			final String destinationID, final PacketType type)
	{
		this(logTag);

		mType = type;
		mDestinationID = destinationID;
		mAddress = address;
		mPort = port;
	}

	/**
	 * Parses a received datagram by wrapping the whole dataBytes array from index zero; length and
	 * offset appear only in the failure log. On failure it returns early with isValid() false and
	 * leaves set any fields it had already read.
	 */
	Packet(final String logTag, final InetAddress address, final byte[] dataBytes,
			final int length, final int offset, final int port, final InetSocketAddress socketAddress)
	{
		this(logTag);

		// block count and last block size, logged when parsing fails
		//
		int i = -1;
		int j = -1;
		try
		{
			mSocketAddress = socketAddress;
			mPort = port;
			final ByteBuffer packetData = ByteBuffer.wrap(dataBytes);

			mAddress = address;
			UShort blockCount = UShort.valueOf(0);

			UByte keyLen = UByte.valueOf(0);
			UByte nameLen = UByte.valueOf(0);

			// check packet tag
			//
			if (dataBytes.length >= PACKET_TAG.length)
			{
				final byte[] packetTagBytes = new byte[PACKET_TAG.length];
				packetData.get(packetTagBytes);
				if (!verifyTag(packetTagBytes))
				{
					logD(MessageFormat.format(PFPortableData.decodeString(""), packetTagBytes[0], packetTagBytes[1],
							packetTagBytes[2], packetTagBytes[3],
							PACKET_TAG[0], PACKET_TAG[1],
							PACKET_TAG[2], PACKET_TAG[3]));
					mIsValid = false;
					return;
				}
			}
			else
			{
				logD(MessageFormat.format(MachTimer.decodeString(""), PACKET_TAG.length, dataBytes.length));
				mIsValid = false;
				return;
			}

			// app id
			//
			keyLen = UByte.valueOf(packetData.get());
			// Each id is a one-byte length followed by that many bytes, decoded with the platform
			// default charset.
			final byte[] key = new byte[keyLen.intValue()];
			packetData.get(key);
			mAppId = new String(key);

			// sender id
			//
			nameLen = UByte.valueOf(packetData.get());
			final byte[] name = new byte[nameLen.intValue()];
			packetData.get(name);
			mSenderId = new String(name);

			// is reliable
			//
			mReliable = packetData.get() == 1;

			// Type
			//
			mType = PacketType.values()[packetData.get()];

			// A type byte outside the enum has already thrown from the values() lookup into the
			// catch block. The sequence number is read only for reliable packets and acks,
			// matching payload(); other packets go straight to the timestamp.
			if (mReliable || mType.equals(PacketType.kPacketAck))
			{
				mSequenceNumber = UShort.valueOf(packetData.getShort());
			}
			mTimestamp = packetData.getFloat();

			switch (mType)
			{
				case kPacketData:
					// The body is a 16-bit block count, then for each block a 16-bit length and
					// that many bytes; a truncated buffer throws BufferUnderflowException and the
					// packet becomes invalid.
					blockCount = UShort.valueOf(packetData.getShort());
					i = blockCount.intValue();
					for (int block = 0; block < blockCount.intValue(); block++)
					{
						final UShort dataCount = UShort.valueOf(packetData.getShort());
						j = dataCount.intValue();
						final byte[] dataBytes2 = new byte[dataCount.intValue()];
						packetData.get(dataBytes2);
						mDataBlocks.add(NetworkRoute.wrapBytes(dataBytes2));
					}
					break;

				case kPacketConnect:
				case kPacketInfo:
					// A zero length means no map, so mInfoData stays null rather than becoming an
					// empty map.
					final UShort infoCount = UShort.valueOf(packetData.getShort());
					if (infoCount.intValue() > 0)
					{
						final byte[] infoBytes = new byte[infoCount.intValue()];
						packetData.get(infoBytes);
						final PFPortableData infoData = new PFPortableData(infoBytes);
						// The first decoded item must be a map; anything else throws
						// ClassCastException, which the handler below catches.
						mInfoData = (Map<String, Object>) infoData.getItem(0);
					}
					break;

				default:
					break;
			}
		}
		catch (final Exception e)
		{
			// Catches any exception from parsing so a malformed datagram does not escape the
			// constructor, and logs everything read so far.
			logE(MessageFormat.format(MachTimer.decodeString(""), length, offset,
					mSocketAddress, mPort, mAddress, mAppId, mSenderId, mReliable, mType,
					mSequenceNumber, mTimestamp, i, j), e);
			mIsValid = false;
			return;
		}
	}

	/**
	 * Compares only the first three bytes of inTag with PACKET_TAG, so inTag must hold at least
	 * three bytes.
	 */
	public static boolean verifyTag(final byte[] inTag)
	{
		if (PACKET_TAG[0] == inTag[0] &&
				PACKET_TAG[1] == inTag[1] &&
				PACKET_TAG[2] == inTag[2])
		{
			return true;
		}
		return false;
	}

	/**
	 * Appends one block to the data body; payload() writes blocks only when the type is
	 * kPacketData.
	 */
	public void addData(final byte[] data)
	{
		mDataBlocks.add(NetworkRoute.wrapBytes(data));
	}

	/**
	 * @return the address
	 */
	public InetAddress getAddress()
	{
		return mAddress;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(final InetAddress address)
	{
		mAddress = address;
	}

	/**
	 * @return the appId
	 */
	public String getAppId()
	{
		return mAppId;
	}

	/**
	 * @param appId the appId to set
	 */
	public void setAppId(final String appId)
	{
		mAppId = appId;
	}

	/**
	 * @return the dataBlocks
	 */
	public List<List<Byte>> getDataBlocks()
	{
		// Returns the live list, so changes a caller makes alter what payload() writes.
		return mDataBlocks;
	}

	/**
	 * @param dataBlocks the dataBlocks to set
	 */
	public void setDataBlocks(final List<List<Byte>> dataBlocks)
	{
		mDataBlocks = dataBlocks;
	}

	/**
	 * @return the destinationID
	 */
	public String getDestinationID()
	{
		return mDestinationID;
	}

	/**
	 * @param destinationID the destinationID to set
	 */
	public void setDestinationID(final String destinationID)
	{
		mDestinationID = destinationID;
	}

	/**
	 * Built once from the destination ID and the sequence number and then cached, so a later
	 * setSequenceNumber() or setDestinationID() leaves the key unchanged. A null ID or sequence
	 * number appears in the key as the text null.
	 */
	public String getDestinationSequenceKey()
	{
		if (TextUtils.isEmpty(mDestinationSequenceKey))
		{
			mDestinationSequenceKey = mDestinationID + "" + mSequenceNumber;
		}
		return mDestinationSequenceKey;
	}

	/**
	 * @return the InfoData
	 */
	public Map<String, Object> getInfoData()
	{
		return mInfoData;
	}

	/**
	 * @param infoData the infoData to set
	 */
	public void setInfoData(final Map<String, Object> infoData)
	{
		this.mInfoData = infoData;
	}

	/**
	 * @return the port
	 */
	public int getPort()
	{
		return mPort;
	}

	/**
	 * @return the senderId
	 */
	public String getSenderId()
	{
		return mSenderId;
	}

	/**
	 * @param senderId the senderId to set
	 */
	public void setSenderId(final String senderId)
	{
		mSenderId = senderId;
	}

	/**
	 * Cached the same way as getDestinationSequenceKey(), but built from the sender ID.
	 */
	public String getSenderSequenceKey()
	{
		if (TextUtils.isEmpty(mSenderSequenceKey))
		{
			mSenderSequenceKey = mSenderId + "" + mSequenceNumber;
		}
		return mSenderSequenceKey;
	}

	/**
	 * @return the sequenceNumber
	 */
	public UShort getSequenceNumber()
	{
		return mSequenceNumber;
	}

	/**
	 * @param sequenceNumber the sequenceNumber to set
	 */
	public void setSequenceNumber(final UShort sequenceNumber)
	{
		mSequenceNumber = sequenceNumber;
	}

	/**
	 * @return the senderSocketAddress
	 */
	public InetSocketAddress getSocketAddress()
	{
		return mSocketAddress;
	}

	/**
	 * @return the timestamp
	 */
	public float getTimestamp()
	{
		return mTimestamp;
	}

	/**
	 * @param timestamp the timestamp to set
	 */
	public void setTimestamp(final float timestamp)
	{
		mTimestamp = timestamp;
	}

	/**
	 * @return the type
	 */
	public PacketType getType()
	{
		return mType;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(final PacketType type)
	{
		mType = type;
	}

	/**
	 * @return the reliable
	 */
	public boolean isReliable()
	{
		return mReliable;
	}

	/**
	 * @param reliable the reliable to set
	 */
	public void setReliable(final boolean reliable)
	{
		mReliable = reliable;
	}

	/**
	 * @return the isValid
	 */
	public boolean isValid()
	{
		return mIsValid;
	}

	/**
	 * Writes the fields in exactly the order the parsing constructor reads them, so the two must
	 * always change together.
	 */
	public byte[] payload()
	{
		final List<Byte> bytes = new ArrayList<>();

		// packet tag
		NetworkRoute.write(PACKET_TAG, bytes);

		// appId
		NetworkRoute.writeString(mAppId, bytes);

		// senderId
		NetworkRoute.writeString(mSenderId, bytes);

		// reliable
		final byte reliable = (byte) (mReliable ? 1 : 0);
		NetworkRoute.writeByte(reliable, bytes);

		// type
		final byte type = (byte) mType.ordinal();
		NetworkRoute.writeByte(type, bytes);

		// sequence number
		if (mReliable || mType == PacketType.kPacketAck)
		{
			// A reliable packet must have its sequence number set before this call, because the
			// number is written whenever the packet is reliable.
			NetworkRoute.writeShort(mSequenceNumber.shortValue(), bytes);
		}

		// timestamp
		NetworkRoute.writeFloat(mTimestamp, bytes);

		switch (mType)
		{
			case kPacketData:
				// number of data blocks
				final UShort dataCount = UShort.valueOf(mDataBlocks.size());
				// The block count and each block length are written as 16-bit values, so they must
				// fit in 16 bits to be read back correctly.
				NetworkRoute.writeShort(dataCount.shortValue(), bytes);

				// each datablock
				for (final List<Byte> dataBlock : mDataBlocks)
				{
					// datablock length
					final UShort dataBlockCount = UShort.valueOf(dataBlock.size());
					NetworkRoute.writeShort(dataBlockCount.shortValue(), bytes);

					// datablock bytes
					NetworkRoute.write(dataBlock, bytes);
				}
				break;

			case kPacketInfo:
			case kPacketConnect:
				// A null map is written as a zero length, which the parser reads back as a null
				// mInfoData.
				if (mInfoData != null)
				{
					final PFPortableData infoData = new PFPortableData();
					infoData.addItem(mInfoData);
					final byte[] infoBytes = infoData.getBytes();

					// bytes length
					final UShort infoCount = UShort.valueOf(infoBytes.length);
					NetworkRoute.writeShort(infoCount.shortValue(), bytes);

					// info bytes
					NetworkRoute.write(infoBytes, bytes);
				}
				else
				{
					// empty
					NetworkRoute.writeShort((short) 0, bytes);
				}
				break;

			// Pings carry only the common header.
			case kPacketPing:
				break;

			default:
				break;
		}
		return NetworkRoute.unwrapBytes(bytes);
	}


	public void setIsValid(final boolean valid)
	{
		mIsValid = valid;
	}

	/**
	 * Adds the tag length and the default-charset byte lengths of the given ids to the fixed
	 * amounts 2, 16 and 32, plus 16 and the block size for each data block. It uses the arguments
	 * rather than this packet's own ids.
	 */
	int getTotalSize(final String appId, final String senderId)
	{
		int size = 0;
		size += PACKET_TAG.length;
		size += appId.getBytes().length;
		size += senderId.getBytes().length;
		size += 2;
		size += 16;
		size += 32;
		for (final List<Byte> block : mDataBlocks)
		{
			size += 16;
			size += block.size();
		}
		return size;
	}

	public void packetToAddress(final String appId, final String senderId, final PacketType type)
	{
	}

}
