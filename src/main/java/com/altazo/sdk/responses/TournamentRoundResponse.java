package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.AltazoDataObject;

import java.util.List;

/**
 * Class representing a TournamentRound.
 * This object holds the round's mission, pack and level information, including access codes and mission timing.
 */
public class TournamentRoundResponse extends AltazoDataObject implements android.os.Parcelable {
	private static final long serialVersionUID = 2822586153138803360L;
	
    /**
     * Create instance.
     */
	public TournamentRoundResponse() {}
	
	/**
	 * Copy constructor.
	 */
	public TournamentRoundResponse(TournamentRoundResponse copy) {
        super(copy);
		this.missionId = copy.missionId;
		this.missionTitle = copy.missionTitle;
		this.joinCode = copy.joinCode;
		this.startDate = copy.startDate;
		this.endDate = copy.endDate;
		this.gameId = copy.gameId;
		this.packId = copy.packId;
		this.packTitle = copy.packTitle;
		this.level = copy.level;
		this.gameLevels = copy.gameLevels;
		this.acceptedCount = copy.acceptedCount;
		this.minimumToPlay = copy.minimumToPlay;
	}

	protected Long missionId;
	
	/**
	 * Gets the mission id.
	 * @see #missionId
	 */
	public Long getMissionId() {
		return internalGetId(missionId);
	}

	/**
	 * Sets the mission id.
	 * @see #missionId
	 */
	public void setMissionId(Long missionId) {
		this.missionId = missionId;
	}

	protected String missionTitle;
	
	/**
	 * Gets the mission title.
	 * @see #missionTitle
	 */
	public String getMissionTitle() {
		return internalGetString(missionTitle);
	}

	/**
	 * Sets the mission title.
	 * @see #missionTitle
	 */
	public void setMissionTitle(String missionTitle) {
		this.missionTitle = missionTitle;
	}

	@Since(3.15)
	protected String joinCode;
	
	/**
	 * Gets the access code used to join the game.
	 * @see #joinCode
	 */
	public String getJoinCode() {
		return internalGetString(joinCode);
	}

	/**
	 * Sets the access code used to join the game.
	 * @see #joinCode
	 */
	public void setJoinCode(String joinCode) {
		this.joinCode = joinCode;
	}

	@Since(3.15)
	protected Long startDate;
	
	/**
	 * Gets start date timestamp.
	 */
	public Long getStartDate() {
		return internalGetTimestamp(startDate);
	}

	/**
	 * Sets start date timestamp.
	 */
	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	@Since(3.15)
	protected Long endDate;
	
	/**
	 * Gets end date timestamp.
	 */
	public Long getEndDate() {
		return internalGetTimestamp(endDate);
	}

	/**
	 * Sets end date timestamp.
	 */
	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}

	protected Long gameId;

	/**
	 * Gets the game id.
	 * @see #gameId
	 */
	public Long getGameId() {
		return internalGetId(gameId);
	}

	/**
	 * Sets the game id.
	 * @see #gameId
	 */
	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

    protected Long packId;

    /**
     * Get mission pack id.
     * @see #packId
     */
    public Long getPackId() {
    	return internalGetId(packId);
    }

    /**
     * Set mission pack id.
     * @see #packId
     */
    public void setPackId(Long packId) {
    	this.packId = packId;
    }
    
    protected String packTitle;
    
    /**
     * Get mission pack title.
     * @see #packTitle
     */
    public String getPackTitle() {
    	return internalGetString(packTitle);
    }

    /**
     * Set mission pack title.
     * @see #packTitle
     */
    public void setPackTitle(String packTitle) {
    	this.packTitle = packTitle;
    }
    
	/**
     * Game level of the round.
     */
    protected GameLevelResponse level;
    
    /**
     * Get Game Level.
     * @see #level
     */
    public GameLevelResponse getLevel() {
    	return internalGetCustomObj(level, GameLevelResponse.class);
    }

    /**
     * Set Game Level.
     * @see #level
     */
    public void setLevel(GameLevelResponse level) {
    	this.level = level;
    }
    
    /**
     * A list of one or more game levels.
     */
    @Since(3.15)
    protected List<GameLevelResponse> gameLevels;

    /**
     * Get list of game levels.
     * @see #gameLevels
     */
    public List<GameLevelResponse> getGameLevels() {
    	return internalGetList(gameLevels);
    }

    /**
     * Set list of game levels.
     * @see #gameLevels
     */
    public void setGameLevels(List<GameLevelResponse> gameLevels) {
    	this.gameLevels = gameLevels;
    }
    
    /**
     * Accepted count
     */
    protected Integer acceptedCount;

    /**
     * Gets accepted count.
     * @see #acceptedCount
     */
    public Integer getAcceptedCount() {
    	return internalGetInteger(acceptedCount);
    }

    /**
     * Sets accepted count.
     * @see #acceptedCount
     */
    public void setAcceptedCount(Integer acceptedCount) {
    	this.acceptedCount = acceptedCount;
    }

    /**
     * Minimum players required to play
     */
    protected Integer minimumToPlay;
    
    /**
     * Gets minimum number of players required to start.
     * @see #minimumToPlay
     */
    public Integer getMinimumToPlay() {
    	return internalGetCount(this.minimumToPlay);
    }
    
    /**
     * Sets minimum number of players required to start.
     * @see #minimumToPlay
     */
    public void setMinimumToPlay(Integer minToPlay) {
    	this.minimumToPlay = minToPlay;
    }
    
    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		TournamentRoundResponse that = (TournamentRoundResponse) o;

		if (missionId != null ? !missionId.equals(that.missionId) : that.missionId != null) return false;
		if (missionTitle != null ? !missionTitle.equals(that.missionTitle) : that.missionTitle != null) return false;
		if (joinCode != null ? !joinCode.equals(that.joinCode) : that.joinCode != null) return false;
		if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) return false;
		if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
		if (gameId != null ? !gameId.equals(that.gameId) : that.gameId != null) return false;
		if (packId != null ? !packId.equals(that.packId) : that.packId != null) return false;
		if (packTitle != null ? !packTitle.equals(that.packTitle) : that.packTitle != null) return false;
		if (level != null ? !level.equals(that.level) : that.level != null) return false;
		if (gameLevels != null ? !gameLevels.equals(that.gameLevels) : that.gameLevels != null) return false;
		if (acceptedCount != null ? !acceptedCount.equals(that.acceptedCount) : that.acceptedCount != null) return false;
		return minimumToPlay != null ? minimumToPlay.equals(that.minimumToPlay) : that.minimumToPlay == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (missionId != null ? missionId.hashCode() : 0);
		result = 31 * result + (missionTitle != null ? missionTitle.hashCode() : 0);
		result = 31 * result + (joinCode != null ? joinCode.hashCode() : 0);
		result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
		result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
		result = 31 * result + (gameId != null ? gameId.hashCode() : 0);
		result = 31 * result + (packId != null ? packId.hashCode() : 0);
		result = 31 * result + (packTitle != null ? packTitle.hashCode() : 0);
		result = 31 * result + (level != null ? level.hashCode() : 0);
		result = 31 * result + (gameLevels != null ? gameLevels.hashCode() : 0);
		result = 31 * result + (acceptedCount != null ? acceptedCount.hashCode() : 0);
		result = 31 * result + (minimumToPlay != null ? minimumToPlay.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return ApiManager.decodeString("") + missionId + CompatibilityComparator.decodeString("") + missionTitle + '\'' +
				ApiManager.decodeString("") + joinCode + '\'' +
				CompatibilityComparator.decodeString("") + startDate +
				ApiManager.decodeString("") + endDate +
				CompatibilityComparator.decodeString("") + gameId +
				ApiManager.decodeString("") + packId +
				CompatibilityComparator.decodeString("") + packTitle + '\'' +
				ApiManager.decodeString("") + level +
				CompatibilityComparator.decodeString("") + gameLevels +
				ApiManager.decodeString("") + acceptedCount +
				CompatibilityComparator.decodeString("") + minimumToPlay +
				ApiManager.decodeString("") + super.toString();
	}

    public static final Parcelable.Creator<TournamentRoundResponse> CREATOR = new Parcelable.Creator<TournamentRoundResponse>() {
        public TournamentRoundResponse createFromParcel(Parcel in) {return new TournamentRoundResponse(in);}
        public TournamentRoundResponse[] newArray(int size) {return new TournamentRoundResponse[size];}
    };

    @Override
    public int describeContents() { return 0; }
    
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		
		out.writeValue(this.missionId);
		out.writeString(this.missionTitle);
		out.writeString(this.joinCode);
		out.writeValue(this.startDate);
		out.writeValue(this.endDate);
		out.writeValue(this.gameId);
		out.writeValue(this.packId);
		out.writeString(this.packTitle);
		out.writeParcelable(this.level, flags);
		out.writeTypedList(this.gameLevels);
		out.writeValue(this.acceptedCount);
		out.writeValue(this.minimumToPlay);
	}
	
    protected TournamentRoundResponse(Parcel in) {
    	super(in);

		this.missionId = (Long)in.readValue(Long.class.getClassLoader());
		this.missionTitle = in.readString();
		this.joinCode = in.readString();
		this.startDate = (Long)in.readValue(Long.class.getClassLoader());
		this.endDate = (Long)in.readValue(Long.class.getClassLoader());
		this.gameId = (Long)in.readValue(Long.class.getClassLoader());
		this.packId = (Long)in.readValue(Long.class.getClassLoader());
		this.packTitle = in.readString();
		this.level = in.readParcelable(GameLevelResponse.class.getClassLoader());
		this.gameLevels = in.createTypedArrayList(GameLevelResponse.CREATOR);
		this.acceptedCount = (Integer)in.readValue(Integer.class.getClassLoader());
		this.minimumToPlay = (Integer)in.readValue(Integer.class.getClassLoader());
    }	
}
