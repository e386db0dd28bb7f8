/*
 * Describes a single game object, with its id, type, owner, image, name-value items, scores,
 * tickets, album and counters, layered on GameDataType. Instances travel between Android
 * components through writeToParcel and the Parcel constructor. These handle superclass data and
 * then the eleven own fields in one matching order, which differs from the declaration order.
 * Gson's @Since marks leave newer fields out when Gson is set to an older version. Getters wrap
 * the raw fields in superclass helpers, while equals and hashCode read the fields directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.data.GameDataType;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class GameObjectResponse extends GameDataType implements Serializable, Parcelable {

	@SuppressWarnings("unused")
	private static final long serialVersionUID = -7200759076450488779L;
	
	/** The unique identifier for the object. */
	protected Long gameObjectId;

	/** The game type. */
	protected String gameType;

	/** Image associated with this game object. */
	@Since(3.15)
	protected AssetShortResponse image;

	/** The account that owns this object. */
	@Since(3.15)
	protected AccountShortResponse owner;

	/** Name-value pairs. */
	protected List< NameStringValueResponse > items = new ArrayList< NameStringValueResponse >();

	/**
	 * The scores associated with this object.
	 */
	@Since(1.3)
	protected ScoreListResponse scores;

	/**
	 * All the tickets allocated to this gameObject.
	 */
	@Since(1.3)
	protected TicketListResponse tickets;

	/**
	 * The number of tickets earned.
	 */
	protected Long ticketsEarned;
	
	/**
	 * Whether tickets may be allocated to this object.
	 */
	@Since(1.8)
	protected Boolean allocateTickets;


	/**
	 * Gson handles album only when its configured version is at least 3.15; with no version set,
	 * Gson includes it.
	 */
	@Since(3.15)  protected AlbumResponse album;

	/**
	 * Count of scores for this player's object.
	 */
	@Since(3.15) protected Long playerScoreCount;


	/**
	 * allocateTickets and playerScoreCount are not assigned here and keep Java's default of null;
	 * every other field except items is set to null explicitly.
	 */
	public GameObjectResponse()
	{
		gameObjectId = null;
		gameType = null;
		image = null;
		owner = null;
		items = new ArrayList< NameStringValueResponse >();
		scores = null;
		tickets = null;
		ticketsEarned = null;
		album = null;
	}

	protected GameObjectResponse(Parcel in)
	{
		// Superclass data is read first, then the own fields in exactly the sequence writeToParcel
		// writes them, starting with allocateTickets. Moving one read shifts and miscasts every
		// value after it.
		super(in);
		allocateTickets = (Boolean) in.readValue(Boolean.class.getClassLoader());
		gameObjectId = (Long) in.readValue(Long.class.getClassLoader());
		gameType = in.readString();
		// readParcelable uses the declared type's class loader to find the concrete class named in
		// the parcel; a null written by writeParcelable comes back as null.
		image = in.readParcelable(AssetShortResponse.class.getClassLoader());
		items = in.createTypedArrayList(NameStringValueResponse.CREATOR);
		owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
		scores = in.readParcelable(ScoreListResponse.class.getClassLoader());
		tickets = in.readParcelable(TicketListResponse.class.getClassLoader());
		ticketsEarned = (Long) in.readValue(Long.class.getClassLoader());
		album = in.readParcelable(AlbumResponse.class.getClassLoader());
		playerScoreCount = (Long) in.readValue(Long.class.getClassLoader());
	}

	public GameObjectResponse(GameObjectResponse that)
	{
		// Every field is copied by reference, so the item list and the nested response objects are
		// shared with the source instance.
		super(that);
		this.allocateTickets = that.allocateTickets;
		this.gameObjectId = that.gameObjectId;
		this.gameType = that.gameType;
		this.image = that.image;
		this.items = that.items;
		this.owner = that.owner;
		this.scores = that.scores;
		this.tickets = that.tickets;
		this.ticketsEarned = that.ticketsEarned;
		this.album = that.album;
		this.playerScoreCount = that.playerScoreCount;
	}
	
	/**
	 * Returns allocateTickets through internalGetBoolean; setAllocateTickets below stores its
	 * argument unchanged.
	 */
	public Boolean canAllocateTickets() {
		return internalGetBoolean(allocateTickets);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// The Parcel constructor reads against this order: superclass data, allocateTickets, id,
		// type, image, items, owner, scores, tickets, ticketsEarned, album, playerScoreCount.
		dest.writeValue(allocateTickets);
		dest.writeValue(gameObjectId);
		dest.writeString(gameType);
		// Nested responses go through writeParcelable, which records their class name so
		// readParcelable can recreate the right type.
		dest.writeParcelable(image, flags);
		dest.writeTypedList(items);
		dest.writeParcelable(owner, flags);
		dest.writeParcelable(scores, flags);
		dest.writeParcelable(tickets, flags);
		dest.writeValue(ticketsEarned);
		dest.writeParcelable(album, flags);
		dest.writeValue(playerScoreCount);
	}
	

    @Override
    public String toString() {
        // Concatenates each field value between strings from the two decode helpers, adds a quote
        // after gameType, and ends with the superclass text.
        return AltazoTaskObjects.decodeString("") +
                allocateTickets +
                DistanceComparator.decodeXorString("") +
                gameObjectId +
                AltazoTaskObjects.decodeString("") +
                gameType + '\'' +
                DistanceComparator.decodeXorString("") +
                image +
                AltazoTaskObjects.decodeString("") +
                items +
                DistanceComparator.decodeXorString("") +
                owner +
                AltazoTaskObjects.decodeString("") +
                scores +
                DistanceComparator.decodeXorString("") +
                tickets +
                AltazoTaskObjects.decodeString("") +
                ticketsEarned +
                DistanceComparator.decodeXorString("") +
                album +
                AltazoTaskObjects.decodeString("") +
                playerScoreCount +
                DistanceComparator.decodeXorString("") +
                super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, only objects of exactly this class can be equal, unlike
        // the list responses, which accept subclasses through instanceof.
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass state is compared before any of the eleven own fields, and the first
        // difference found returns false.
        if (!super.equals(o)) return false;

        GameObjectResponse that = (GameObjectResponse) o;

        if (allocateTickets != null ? !allocateTickets.equals(that.allocateTickets) : that.allocateTickets != null)
            return false;
        if (gameObjectId != null ? !gameObjectId.equals(that.gameObjectId) : that.gameObjectId != null)
            return false;
        if (gameType != null ? !gameType.equals(that.gameType) : that.gameType != null)
            return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
        if (scores != null ? !scores.equals(that.scores) : that.scores != null) return false;
        if (tickets != null ? !tickets.equals(that.tickets) : that.tickets != null) return false;
        if (ticketsEarned != null ? !ticketsEarned.equals(that.ticketsEarned) : that.ticketsEarned != null)
            return false;
        if (album != null ? !album.equals(that.album) : that.album != null) return false;
        // The last field returns its comparison directly, and two null playerScoreCount values
        // count as equal.
        return playerScoreCount != null ? playerScoreCount.equals(that.playerScoreCount) : that.playerScoreCount == null;
    }

    @Override
    public int hashCode() {
        // This combines the same fields in the same order as equals, so equal objects share a
        // hash. Each step is 31 times the previous result plus the field's hash, or 0 for null.
        // For example, super hash 2 and allocateTickets TRUE (hash 1231) give 31*2+1231=1293
        // before gameObjectId is added.
        int result = super.hashCode();
        result = 31 * result + (allocateTickets != null ? allocateTickets.hashCode() : 0);
        result = 31 * result + (gameObjectId != null ? gameObjectId.hashCode() : 0);
        result = 31 * result + (gameType != null ? gameType.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (scores != null ? scores.hashCode() : 0);
        result = 31 * result + (tickets != null ? tickets.hashCode() : 0);
        result = 31 * result + (ticketsEarned != null ? ticketsEarned.hashCode() : 0);
        result = 31 * result + (album != null ? album.hashCode() : 0);
        result = 31 * result + (playerScoreCount != null ? playerScoreCount.hashCode() : 0);
        return result;
    }

    public AlbumResponse getAlbum() {
		// Passes the raw field with its class token to internalGetCustomObj; the other
		// nested-object getters below follow the same pattern.
		return internalGetCustomObj(album, AlbumResponse.class);
	}

	public void setAlbum(AlbumResponse album) {
		this.album = album;
	}

	public Long getGameObjectId() {
		// The id, type, count and list getters each go through their own superclass helper, and
		// the setters store values without checks.
		return internalGetId(gameObjectId);
	}

	public void setGameObjectId(Long gameObjectId) {
		this.gameObjectId = gameObjectId;
	}

	public String getGameType() {
		return internalGetString(gameType);
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	public AssetShortResponse getImage() {
		return internalGetCustomObj(image, AssetShortResponse.class);
	}

	public void setImage(AssetShortResponse image) {
		this.image = image;
	}

	public List<NameStringValueResponse> getItems() {
		return internalGetList(items);
	}

	public void setItems(List<NameStringValueResponse> items) {
		this.items = items;
	}

	public AccountShortResponse getOwner() {
		return internalGetCustomObj(owner, AccountShortResponse.class);
	}

	public void setOwner(AccountShortResponse owner) {
		this.owner = owner;
	}


	public Long getPlayerScoreCount() {
		return internalGetCount(playerScoreCount);
	}

	public void setPlayerScoreCount(Long playerScoreCount) {
		this.playerScoreCount = playerScoreCount;
	}

	public ScoreListResponse getScores() {
		return internalGetCustomObj(scores, ScoreListResponse.class);
	}

	public void setScores(ScoreListResponse scores) {
		this.scores = scores;
	}

	public TicketListResponse getTickets() {
		return internalGetCustomObj(tickets, TicketListResponse.class);
	}

	public void setTickets(TicketListResponse tickets) {
		this.tickets = tickets;
	}

	public Long getTicketsEarned() {
		return internalGetCount(ticketsEarned);
	}
	
	public void setAllocateTickets(Boolean value) {
		allocateTickets = value;
	}

	public void setTicketsEarned(Long ticketsEarned) {
		this.ticketsEarned = ticketsEarned;
	}

	/**
	 * Android calls this to rebuild instances and arrays from a Parcel. createFromParcel just
	 * forwards to the Parcel constructor, so any field change must be made in both that
	 * constructor and writeToParcel.
	 */
	public static final Creator<GameObjectResponse> CREATOR = new Creator<GameObjectResponse>() {

		@Override
		public GameObjectResponse createFromParcel(Parcel source) {
			return new GameObjectResponse(source);
		}

		@Override
		public GameObjectResponse[] newArray(int size) {
			return new GameObjectResponse[size];
		}

	};

}
