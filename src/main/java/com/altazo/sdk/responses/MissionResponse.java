/*
 * Holds the full description of a mission as the SDK receives it, extending the short mission form
 * with games, rewards, invites, tickets, locations, applications, devices and reporting settings.
 * Gson fills the fields from JSON, and the @Since tags let a versioned Gson instance skip fields
 * newer than its configured version. Instances cross Android process or component boundaries as
 * Parcelables, so writeToParcel and the Parcel constructor must stay in the same field order, each
 * after the superclass part. Most getters pass the raw field through inherited internalGet
 * helpers, while three list getters create and keep an empty list under the object's lock.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.enums.MissionInviteStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * MissionResponse is an extension of MissionShortResponse containing all the basic information about a mission.
 */
public class MissionResponse extends MissionShortResponse implements Serializable, Parcelable
{
	/**
	 * Fixed stream identifier for Java serialization; changing it makes previously serialized
	 * instances unreadable by this class.
	 */
	private static final long serialVersionUID = 3496804556149124611L;

	@Since (1.5)protected GameListResponse games;

	/**
	 * Deprecated together with inviteStatus and missionInviteId; the missionInvite object below
	 * carries the invite as a single value.
	 */
	@Since (3.03)@Deprecated protected AccountShortResponse invitee;//player invited to the mission
	@Since (1.5)@Deprecated protected MissionInviteStatus inviteStatus;
	@Since (3.02)protected List<AudienceResponse> audiences;
	@Since (3.03)protected String formatType;
	@Since (1.6)protected List<RewardResponse> rewards;
	@Since (3.03)@Deprecated protected Long missionInviteId;
	@Since (3.03)protected MissionInviteResponse missionInvite;

    @Since (1.2)protected UserPermissionsListResponse userPermissionsList;

	@Since (3.13)protected List<CreativeResponse> creatives;
	protected ScoreListResponse scores;
	protected List<NameStringValueResponse> results;

	// mission fields
	@Since (3.13)protected Integer secondsBetweenLevels;
	@Since (3.13)protected Integer secondsBetweenPacks;

	@Since (3.13)protected Boolean fixedReward;
	@Since (3.15)protected String splitReward;

	@Since (3.15)protected String metaData;
	@Since (3.15)protected Boolean advancedReporting;

	@Since (3.15)protected Long points = null;

	@Since (3.15)protected Long ticketCount = null;
	@Since (3.15)protected String ticketType;
	@Since (3.15)protected Boolean allocateTickets;

	@Since (3.15)protected String subType;

	@Since (3.15)protected List<MissionLocationResponse> locations;
	@Since (3.15)protected List<ApplicationMiniResponse> applications;

	@Since (3.15)protected List<AudienceDeviceResponse> devices;


	/**
	 * No-argument constructor, which Gson uses to create an instance before filling fields from
	 * JSON.
	 */
	public MissionResponse()
	{
		super();
	}

	/**
	 * Shallow copy: the superclass copies its own state, then every field here is assigned by
	 * reference, so lists and nested response objects are shared with the source and changes to
	 * one copy's lists show in the other.
	 */
	public MissionResponse(MissionResponse mfr)
	{
		super(mfr);

		this.advancedReporting = mfr.advancedReporting;
		this.allocateTickets = mfr.allocateTickets;
		this.audiences = mfr.audiences;
		this.creatives = mfr.creatives;
		this.fixedReward = mfr.fixedReward;
		this.formatType = mfr.formatType;
		this.games = mfr.games;
		this.inviteStatus = mfr.inviteStatus;
		this.invitee = mfr.invitee;
		this.metaData = mfr.metaData;
		this.missionInvite = mfr.missionInvite;
		this.missionInviteId = mfr.missionInviteId;
		this.points = mfr.points;
		this.results = mfr.results;
		this.rewards = mfr.rewards;
		this.scores = mfr.scores;
		this.secondsBetweenLevels = mfr.secondsBetweenLevels;
		this.secondsBetweenPacks = mfr.secondsBetweenPacks;
		this.splitReward = mfr.splitReward;
		this.subType = mfr.subType;
		this.ticketCount = mfr.ticketCount;
		this.ticketType = mfr.ticketType;
		this.userPermissionsList = mfr.userPermissionsList;
		this.locations = mfr.locations;
		this.applications = mfr.applications;
		this.devices = mfr.devices;
	}

    /**
     * Rebuilds an instance from a Parcel; reads must happen in exactly the order writeToParcel
     * writes, after the superclass reads its part, or every later field is read from the wrong
     * position.
     */
    protected MissionResponse(Parcel in) {
	    super(in);
	    // readValue carries its own type marker, so a null Boolean, Long or Integer written by
	    // writeValue comes back as null rather than a default.
	    advancedReporting = (Boolean) in.readValue(Boolean.class.getClassLoader());
	    allocateTickets = (Boolean) in.readValue(Boolean.class.getClassLoader());
	    // A null list written by writeTypedList is read back as null here, not as an empty list.
	    audiences = in.createTypedArrayList(AudienceResponse.CREATOR);
	    creatives = in.createTypedArrayList(CreativeResponse.CREATOR);
	    fixedReward = (Boolean) in.readValue(Boolean.class.getClassLoader());
	    formatType = in.readString();
	    games = in.readParcelable(GameListResponse.class.getClassLoader());
	    // The invite status is sent as its enum ordinal, with -1 standing for null; the lookup
	    // depends on MissionInviteStatus declaring its constants in the same order on the writing
	    // and reading side, and an ordinal past the end of values() throws.
	    int tmpInviteStatus = in.readInt();
	    inviteStatus = tmpInviteStatus == -1 ? null : MissionInviteStatus.values()[tmpInviteStatus];
	    invitee = in.readParcelable(AccountShortResponse.class.getClassLoader());
	    metaData = in.readString();
	    missionInvite = in.readParcelable(MissionInviteResponse.class.getClassLoader());
	    missionInviteId = (Long) in.readValue(Long.class.getClassLoader());
	    points = (Long) in.readValue(Long.class.getClassLoader());
	    results = in.createTypedArrayList(NameStringValueResponse.CREATOR);
	    rewards = in.createTypedArrayList(RewardResponse.CREATOR);
	    scores = in.readParcelable(ScoreListResponse.class.getClassLoader());
	    secondsBetweenLevels = (Integer) in.readValue(Integer.class.getClassLoader());
	    secondsBetweenPacks = (Integer) in.readValue(Integer.class.getClassLoader());
	    splitReward = in.readString();
	    subType = in.readString();
	    ticketCount = (Long) in.readValue(Long.class.getClassLoader());
	    ticketType = in.readString();
	    userPermissionsList = in.readParcelable(UserPermissionsListResponse.class.getClassLoader());
	    locations = in.createTypedArrayList(MissionLocationResponse.CREATOR);
	    applications = in.createTypedArrayList(ApplicationMiniResponse.CREATOR);
	    devices = in.createTypedArrayList(AudienceDeviceResponse.CREATOR);
    }

	/**
	 * Nullable Boolean fields are returned through the inherited internalGetBoolean helper rather
	 * than directly.
	 */
	public Boolean getAllocateTickets() {
		return this.internalGetBoolean(allocateTickets);
	}

	public void setAllocateTickets(Boolean allocateTickets) {
		this.allocateTickets = allocateTickets;
	}

	/**
	 * Lazily creates an empty list and stores it, so items a caller adds to the returned list stay
	 * on this object; synchronized so two threads cannot each create and store a separate list.
	 */
	public synchronized List<ApplicationMiniResponse> getApplications() {
		if (this.applications == null)
			this.applications = new ArrayList<>();

		return this.applications;
	}

	/**
	 * Synchronized on the same lock as getApplications, so a replacement list is never interleaved
	 * with the lazy creation; passing null lets the next get create a fresh empty list.
	 */
	public synchronized void setApplications(List<ApplicationMiniResponse> applications) {
		this.applications = applications;
	}

	/**
	 * Unlike applications, devices and locations, this list goes through the inherited
	 * internalGetList helper and does not store a new list in the field.
	 */
	public List<AudienceResponse> getAudiences() {
		return this.internalGetList(audiences);
	}

	public void setAudiences(List<AudienceResponse> audiences) {
		this.audiences = audiences;
	}

	public List<CreativeResponse> getCreatives() {
		return this.internalGetList(creatives);
	}

	public void setCreatives(List<CreativeResponse> creatives) {
		this.creatives = creatives;
	}


	public synchronized List<AudienceDeviceResponse> getDevices() {
		if (this.devices == null)
			this.devices = new ArrayList<>();

		return this.devices;
	}

	public synchronized void setDevices(List<AudienceDeviceResponse> devices) {
		this.devices = devices;
	}

	public String getFormatType() {
		return this.internalGetString(formatType);
	}

	public void setFormatType(String formatType) {
		this.formatType = formatType;
	}

	/**
	 * Nested response objects go through internalGetCustomObj with their class, so the inherited
	 * helper decides what is returned when the field is unset.
	 */
	public GameListResponse getGames() {
		return this.internalGetCustomObj(games, GameListResponse.class);
	}

	public void setGames(GameListResponse gameList) {
		this.games = gameList;
	}

	/**
	 * Passes MissionInviteStatus.NULL as the second argument to the inherited enum helper.
	 */
	@Deprecated
	public MissionInviteStatus getInviteStatus() {
		return this.internalGetEnum(inviteStatus , MissionInviteStatus.NULL);
	} // Mission Invite status of the User/Account playing the mission

	@Deprecated
	public void setInviteStatus(MissionInviteStatus status) {
		this.inviteStatus = status;
	}

	@Deprecated
	public AccountShortResponse getInvitee() {
		return this.internalGetCustomObj(invitee, AccountShortResponse.class);
	} // Account which received the invite - player

	@Deprecated
	public void setInvitee(AccountShortResponse invitee) {
		this.invitee = invitee;
	}

	/**
	 * Delegates to the game at gameIndex, which resolves filter against its own level and round
	 * data; returns null when there are not enough games, and the Gson and cast exceptions come
	 * from that delegated lookup.
	 */
	public JsonElement getJsonElementFromGameData(String filter, int gameIndex, int levelIndex, int roundIndex) throws JsonIOException, JsonSyntaxException, ClassCastException {
		List<GameResponse> games = this.getGames().getItems();
		JsonElement jsonObject = null;
		// Bounds check on the game list: with three games, gameIndex 2 gives 3 >= 3 and is looked
		// up, while gameIndex 3 gives 3 >= 4 and the method returns null.
		if (games.size() >= gameIndex+1) {
			jsonObject = games.get(gameIndex).getJsonElementFromGameData(filter, levelIndex, roundIndex);
		}

		return jsonObject;
	}

	/**
	 * Same lazy, synchronized creation as getApplications, so callers may add locations to the
	 * returned list directly.
	 */
	public synchronized List<MissionLocationResponse> getLocations() {
		if (this.locations == null)
			this.locations = new ArrayList<>();

		return this.locations;
	}

	public synchronized void setLocations(List<MissionLocationResponse> locations) {
		this.locations = locations;}

	public String getMetaData() {
		return this.internalGetString(metaData);
	}

	public void setMetaData(String metaData) {
		this.metaData = metaData;
	}

	public MissionInviteResponse getMissionInvite() {
		return this.internalGetCustomObj(missionInvite, MissionInviteResponse.class);
	}

	public void setMissionInvite(MissionInviteResponse missionInvite) {
		this.missionInvite = missionInvite;
	}

	/**
	 * Kept alongside missionInvite; reads the raw id through the inherited internalGetId helper.
	 */
	@Deprecated
	public Long getMissionInviteId() {
		return this.internalGetId(missionInviteId);
	}

	@Deprecated
	public void setMissionInviteId(Long value) {
		missionInviteId = value;
	}

	/**
	 * points uses internalGetLong while ticketCount below uses internalGetCount, so the two Long
	 * fields may differ in what the inherited helpers return.
	 */
	public Long getPoints() {
		return this.internalGetLong(points);
	}

	public void setPoints(Long points) {
		this.points = points;}

	public List<NameStringValueResponse> getResults() {
		return this.internalGetList(results);
	}

	public void setResults(List<NameStringValueResponse> results) {
		this.results = results;
	}

	public List<RewardResponse> getRewards() {
		return this.internalGetList(rewards);
	}

	public void setRewards(List<RewardResponse> rewards) {
		this.rewards = rewards;
	}

	public ScoreListResponse getScores() {
		return this.internalGetCustomObj(scores, ScoreListResponse.class);
	}

	public void setScores(ScoreListResponse scores) {
		this.scores = scores;
	}

	public Integer getSecondsBetweenLevels() {
		return this.internalGetInteger(secondsBetweenLevels);
	}

	public void setSecondsBetweenLevels(Integer secondsBetweenLevels) {
		this.secondsBetweenLevels = secondsBetweenLevels;}

	public Integer getSecondsBetweenPacks() {
		return this.internalGetInteger(secondsBetweenPacks);
	}

	public void setSecondsBetweenPacks(Integer secondsBetweenPacks) {
		this.secondsBetweenPacks = secondsBetweenPacks;}

	public String getSplitReward() {
		return this.internalGetString(splitReward);
	}

	public void setSplitReward(String splitReward) {
		this.splitReward = splitReward;}

	public String getSubType() {
		return this.internalGetString(subType);
	}

	public void setSubType(String subType) {
		this.subType = subType;}

	public Long getTicketCount() {
		return this.internalGetCount(ticketCount);
	}

	public void setTicketCount(Long ticketCount) {
		this.ticketCount = ticketCount;}

	public String getTicketType() {
		return this.internalGetString(ticketType);
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;}

	public UserPermissionsListResponse getUserPermissionsList() {
        return this.internalGetCustomObj(userPermissionsList, UserPermissionsListResponse.class);
    }

    public void setUserPermissionsList(UserPermissionsListResponse value) {
        this.userPermissionsList = value;
    }

	/**
	 * Returns a nullable Boolean through the inherited helper, so callers should not unbox it
	 * without checking.
	 */
	public Boolean isAdvancedReporting() {
		return this.internalGetBoolean(advancedReporting);
	}

	public Boolean isFixedReward() {
		return this.internalGetBoolean(fixedReward);
	}

	public void setAdvancedReporting(Boolean value) {
		advancedReporting = value;
	}

	public void setFixedReward(Boolean fixedReward) {
		this.fixedReward = fixedReward;
	}

	/**
	 * Builds the text by concatenating every field of this class in a fixed order, joined with
	 * separator text from the decode calls, then appends the superclass text; string fields such
	 * as formatType and metaData are followed by a quote character.
	 */
	@Override
	public String toString()
	{
		return AltazoBaseObject.decode("") + this.advancedReporting + BluetoothLESettings.decode("") +
				this.allocateTickets + AltazoBaseObject.decode("") + this.audiences + BluetoothLESettings.decode("") +
				this.creatives + AltazoBaseObject.decode("") + this.fixedReward + BluetoothLESettings.decode("") +
				this.formatType + '\'' + AltazoBaseObject.decode("") + this.games + BluetoothLESettings.decode("") +
				this.inviteStatus + AltazoBaseObject.decode("") + this.invitee + BluetoothLESettings.decode("") +
				this.metaData + '\'' + AltazoBaseObject.decode("") + this.missionInvite + BluetoothLESettings.decode("") +
				this.missionInviteId + AltazoBaseObject.decode("") + this.points + BluetoothLESettings.decode("") +
				this.results + AltazoBaseObject.decode("") + this.rewards + BluetoothLESettings.decode("") +
				this.scores + AltazoBaseObject.decode("") + this.secondsBetweenLevels + BluetoothLESettings.decode("") +
				this.secondsBetweenPacks + AltazoBaseObject.decode("") + this.splitReward + '\'' + BluetoothLESettings.decode("") +
				this.subType + '\'' + AltazoBaseObject.decode("") + this.ticketCount + BluetoothLESettings.decode("") +
				this.ticketType + '\'' + AltazoBaseObject.decode("") + this.userPermissionsList + BluetoothLESettings.decode("") +
				this.locations + AltazoBaseObject.decode("") + this.applications + BluetoothLESettings.decode("") +
				this.devices + AltazoBaseObject.decode("") + super.toString();
	}

	/**
	 * Two missions are equal only if they are of the exact same runtime class, the superclass
	 * state matches, and every field here matches, with two nulls counting as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// getClass rather than instanceof, so a subclass instance is never equal to a plain
		// MissionResponse, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) return false;
		// Superclass fields are compared first, so a mismatch there returns false before any field
		// here is examined.
		if (!super.equals(o)) return false;

		MissionResponse that = (MissionResponse) o;

		if (this.advancedReporting != null ? !this.advancedReporting.equals(that.advancedReporting)
				: that.advancedReporting != null) return false;
		if (this.allocateTickets != null ? !this.allocateTickets.equals(that.allocateTickets)
				: that.allocateTickets != null) return false;
		if (audiences != null ? !audiences.equals(that.audiences) : that.audiences != null) return false;
		if (creatives != null ? !creatives.equals(that.creatives) : that.creatives != null) return false;
		if (this.fixedReward != null ? !this.fixedReward.equals(that.fixedReward)
				: that.fixedReward != null) return false;
		if (formatType != null ? !formatType.equals(that.formatType) : that.formatType != null) return false;
		if (games != null ? !games.equals(that.games) : that.games != null) return false;
		// Enum constants are singletons, so comparing by reference is enough and also handles null
		// on either side.
		if (inviteStatus != that.inviteStatus) return false;
		if (invitee != null ? !invitee.equals(that.invitee) : that.invitee != null) return false;
		if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null) return false;
		if (missionInvite != null ? !missionInvite.equals(that.missionInvite) : that.missionInvite != null)
			return false;
		if (this.missionInviteId != null ? !this.missionInviteId.equals(that.missionInviteId)
				: that.missionInviteId != null) return false;
		if (this.points != null ? !this.points.equals(that.points) : that.points != null) return false;
		if (results != null ? !results.equals(that.results) : that.results != null) return false;
		if (rewards != null ? !rewards.equals(that.rewards) : that.rewards != null) return false;
		if (scores != null ? !scores.equals(that.scores) : that.scores != null) return false;
		if (this.secondsBetweenLevels != null
				? !this.secondsBetweenLevels.equals(that.secondsBetweenLevels)
				: that.secondsBetweenLevels != null) return false;
		if (this.secondsBetweenPacks != null
				? !this.secondsBetweenPacks.equals(that.secondsBetweenPacks)
				: that.secondsBetweenPacks != null) return false;
		if (splitReward != null ? !splitReward.equals(that.splitReward) : that.splitReward != null) return false;
		if (subType != null ? !subType.equals(that.subType) : that.subType != null) return false;
		if (this.ticketCount != null ? !this.ticketCount.equals(that.ticketCount)
				: that.ticketCount != null) return false;
		if (ticketType != null ? !ticketType.equals(that.ticketType) : that.ticketType != null) return false;
		if (userPermissionsList != null ? !userPermissionsList.equals(that.userPermissionsList)
				: that.userPermissionsList != null) return false;
		if (locations != null ? !locations.equals(that.locations) : that.locations != null) return false;
		if (applications != null ? !applications.equals(that.applications) : that.applications != null)
			return false;
		// Last field comparison returns its result directly instead of testing and returning true.
		return devices != null ? devices.equals(that.devices) : that.devices == null;

	}

	/**
	 * Combines the same fields that equals compares, so equal objects always produce equal hashes;
	 * each step multiplies the running value by 31 and adds the next field's hash, using 0 for
	 * null.
	 */
	@Override
	public int hashCode() {
		// Starts from the superclass hash; for example, a super hash of 1 with a null
		// advancedReporting gives 31 * 1 + 0 = 31 before the next field is mixed in.
		int result = super.hashCode();
		result = 31 * result + (this.advancedReporting != null ? this.advancedReporting.hashCode() : 0);
		result = 31 * result + (this.allocateTickets != null ? this.allocateTickets.hashCode() : 0);
		result = 31 * result + (audiences != null ? audiences.hashCode() : 0);
		result = 31 * result + (creatives != null ? creatives.hashCode() : 0);
		result = 31 * result + (this.fixedReward != null ? this.fixedReward.hashCode() : 0);
		result = 31 * result + (formatType != null ? formatType.hashCode() : 0);
		result = 31 * result + (games != null ? games.hashCode() : 0);
		result = 31 * result + (inviteStatus != null ? inviteStatus.hashCode() : 0);
		result = 31 * result + (invitee != null ? invitee.hashCode() : 0);
		result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
		result = 31 * result + (missionInvite != null ? missionInvite.hashCode() : 0);
		result = 31 * result + (this.missionInviteId != null ? this.missionInviteId.hashCode() : 0);
		result = 31 * result + (this.points != null ? this.points.hashCode() : 0);
		result = 31 * result + (results != null ? results.hashCode() : 0);
		result = 31 * result + (rewards != null ? rewards.hashCode() : 0);
		result = 31 * result + (scores != null ? scores.hashCode() : 0);
		result = 31 * result
				+ (this.secondsBetweenLevels != null ? this.secondsBetweenLevels.hashCode() : 0);
		result = 31 * result
				+ (this.secondsBetweenPacks != null ? this.secondsBetweenPacks.hashCode() : 0);
		result = 31 * result + (splitReward != null ? splitReward.hashCode() : 0);
		result = 31 * result + (subType != null ? subType.hashCode() : 0);
		result = 31 * result + (this.ticketCount != null ? this.ticketCount.hashCode() : 0);
		result = 31 * result + (ticketType != null ? ticketType.hashCode() : 0);
		result = 31 * result + (userPermissionsList != null ? userPermissionsList.hashCode() : 0);
		result = 31 * result + (locations != null ? locations.hashCode() : 0);
		result = 31 * result + (applications != null ? applications.hashCode() : 0);
		result = 31 * result + (devices != null ? devices.hashCode() : 0);
		return result;
	}

	/**
	 * Returns 0 because no field writes a file descriptor into the parcel.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes the superclass part first, then each field in the exact order the Parcel constructor
	 * reads them; adding a field means adding it at the same position in both methods.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		// writeValue records a type marker, which lets null Boolean, Long and Integer fields
		// survive the round trip.
		dest.writeValue(this.advancedReporting);
		dest.writeValue(this.allocateTickets);
		// Typed lists rely on each element type providing its own CREATOR for the matching
		// createTypedArrayList call.
		dest.writeTypedList(this.audiences);
		dest.writeTypedList(this.creatives);
		dest.writeValue(this.fixedReward);
		dest.writeString(this.formatType);
		dest.writeParcelable(this.games, flags);
		// Writes -1 for a null status and the ordinal otherwise, matching the decoding in the
		// Parcel constructor.
		dest.writeInt(this.inviteStatus == null ? -1 : this.inviteStatus.ordinal());
		dest.writeParcelable(this.invitee, flags);
		dest.writeString(this.metaData);
		dest.writeParcelable(this.missionInvite, flags);
		dest.writeValue(this.missionInviteId);
		dest.writeValue(this.points);
		dest.writeTypedList(this.results);
		dest.writeTypedList(this.rewards);
		dest.writeParcelable(this.scores, flags);
		dest.writeValue(this.secondsBetweenLevels);
		dest.writeValue(this.secondsBetweenPacks);
		dest.writeString(this.splitReward);
		dest.writeString(this.subType);
		dest.writeValue(this.ticketCount);
		dest.writeString(this.ticketType);
		dest.writeParcelable(this.userPermissionsList, flags);
		dest.writeTypedList(this.locations);
		dest.writeTypedList(this.applications);
		dest.writeTypedList(this.devices);
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild instances; createFromParcel
	 * uses the Parcel constructor and newArray makes an empty typed array of the requested size.
	 */
	public static final Creator<MissionResponse> CREATOR = new Creator<MissionResponse>() {
		@Override
		public MissionResponse createFromParcel(Parcel source) {
			return new MissionResponse(source);
		}

		@Override
		public MissionResponse[] newArray(int size) {
			return new MissionResponse[size];
		}
	};
}
