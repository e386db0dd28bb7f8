/*
 * Holds a tournament's settings and results on top of the inherited mission data, and carries them
 * across Android process boundaries through Parcel. The Parcel constructor and writeToParcel must
 * read and write the same fields in the same order, and each first hands off to MissionResponse so
 * the parent's fields come first in the stream. Each getter passes its raw field through an
 * inherited internalGet helper, while setters store values as given, nulls included. equals,
 * hashCode and toString all cover the same sixteen tournament fields and also fold in the parent's
 * result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MissionStatus;
import com.altazo.sdk.enums.RoundType;

import java.io.Serializable;

/**
 * A data object representing all of the elementary data of a Tournament.  This extends the
 * MissionResponse, so consequently it includes accessors to all of the inherited data as well.
 */
public class TournamentResponse extends MissionResponse implements Serializable, Parcelable
{
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -8769413526202416064L;

    /**
     * Fields use boxed types, so each can hold null; the parcel code keeps that null through
     * writeValue/readValue, and through a -1 marker for the two enum fields.
     */
    protected Long               activePackId;
    protected RoundType          currentRoundType;
    protected Boolean            enableMultipleEntries;
    protected Boolean            enableMultipleVotes;
    protected Integer            lastRound;
    protected MissionStatus      missionStatus;
    protected String             preliminaryGroupAdvancements;
    protected Integer            preliminaryGroups;
    protected Integer            roundCount;
    protected Integer            secondsForTieBreaker;
    protected Long               seedAlbumId;
    @Since(3.15)
    protected String             tournamentData;
    /**
     * A nested Parcelable written with writeParcelable, so GameObjectResponse must itself
     * implement Parcelable with its own CREATOR.
     */
    protected GameObjectResponse winnerGameObject;
    protected String             winnerTag;
    protected String tieTag;
    protected String overallRankType;
    
    public TournamentResponse()
    {
        super();
    }
    
    public TournamentResponse(TournamentResponse fullObjectCopy)
    {
        // The parent's fields are copied by MissionResponse's own copy constructor before the
        // tournament fields below.
        super(fullObjectCopy);
        
        this.activePackId = fullObjectCopy.activePackId;
        this.currentRoundType = fullObjectCopy.currentRoundType;
        this.enableMultipleEntries = fullObjectCopy.enableMultipleEntries;
        this.enableMultipleVotes = fullObjectCopy.enableMultipleVotes;
        this.lastRound = fullObjectCopy.lastRound;
        this.missionStatus = fullObjectCopy.missionStatus;
        this.preliminaryGroupAdvancements = fullObjectCopy.preliminaryGroupAdvancements;
        this.preliminaryGroups = fullObjectCopy.preliminaryGroups;
        this.roundCount = fullObjectCopy.roundCount;
        this.secondsForTieBreaker = fullObjectCopy.secondsForTieBreaker;
        this.seedAlbumId = fullObjectCopy.seedAlbumId;
        this.tournamentData = fullObjectCopy.tournamentData;
        // Only the reference is copied, so the copy and the source share one GameObjectResponse
        // and a change to that object shows through both; the strings, boxed numbers and enums are
        // immutable, so sharing them has no such effect.
        this.winnerGameObject = fullObjectCopy.winnerGameObject;
        this.winnerTag = fullObjectCopy.winnerTag;
        this.tieTag = fullObjectCopy.tieTag;
        this.overallRankType = fullObjectCopy.overallRankType;
    }
    
    /*
     * Parcelling part
     */
    protected TournamentResponse(Parcel in)
    {
        // Must come first, because writeToParcel writes the parent's fields before this class's;
        // the reads below continue from where the parent stopped.
        super(in);
        
        // readValue returns exactly what writeValue wrote, including null, so an absent id comes
        // back as null rather than 0.
        this.activePackId = (Long)in.readValue(Long.class.getClassLoader());
        int tmpCurrentRoundType = in.readInt();
        // -1 is the null marker written by writeToParcel; any other number is taken as an ordinal,
        // e.g. 2 becomes RoundType.values()[2]. A number outside the enum's range throws
        // ArrayIndexOutOfBoundsException, and reordering or inserting constants changes which
        // constant an already written number maps to.
        this.currentRoundType = tmpCurrentRoundType == -1 ? null : RoundType.values()[tmpCurrentRoundType];
        this.enableMultipleEntries = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.enableMultipleVotes = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.lastRound = (Integer)in.readValue(Integer.class.getClassLoader());
        int tmpMissionStatus = in.readInt();
        // Same -1-or-ordinal scheme as currentRoundType, with the same dependence on
        // MissionStatus's constant order.
        this.missionStatus = tmpMissionStatus == -1 ? null : MissionStatus.values()[tmpMissionStatus];
        this.preliminaryGroupAdvancements = in.readString();
        this.preliminaryGroups = (Integer)in.readValue(Integer.class.getClassLoader());
        this.roundCount = (Integer)in.readValue(Integer.class.getClassLoader());
        this.secondsForTieBreaker = (Integer)in.readValue(Integer.class.getClassLoader());
        this.seedAlbumId = (Long)in.readValue(Long.class.getClassLoader());
        this.tournamentData = in.readString();
        // Uses GameObjectResponse's class loader so its CREATOR can be found; yields null if null
        // was written.
        this.winnerGameObject = in.readParcelable(GameObjectResponse.class.getClassLoader());
        this.winnerTag = in.readString();
        this.tieTag = in.readString();
        this.overallRankType = in.readString();
    }

    @Override
    public int describeContents()
    {
        // Nothing in the parcel needs special content flags such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Parent first; the order below must match the Parcel constructor exactly, since a Parcel
        // carries no field names and one swapped pair shifts every later read.
        super.writeToParcel(dest, flags);
        
        dest.writeValue(activePackId);
        // writeInt cannot carry null, so enums go out as their ordinal with -1 standing for null.
        dest.writeInt(currentRoundType == null ? -1 : currentRoundType.ordinal());
        dest.writeValue(enableMultipleEntries);
        dest.writeValue(enableMultipleVotes);
        dest.writeValue(lastRound);
        dest.writeInt(missionStatus == null ? -1 : missionStatus.ordinal());
        dest.writeString(preliminaryGroupAdvancements);
        dest.writeValue(preliminaryGroups);
        dest.writeValue(roundCount);
        dest.writeValue(secondsForTieBreaker);
        dest.writeValue(seedAlbumId);
        dest.writeString(tournamentData);
        // The same flags are passed on so the nested object is written under the same write
        // context.
        dest.writeParcelable(winnerGameObject, flags);
        dest.writeString(winnerTag);
        dest.writeString(tieTag);
        dest.writeString(overallRankType);
    }
    
    /**
     * createFromParcel delegates to the protected Parcel constructor; newArray only allocates an
     * array of the given size holding nulls.
     */
    public static final Parcelable.Creator<TournamentResponse> CREATOR = new Parcelable.Creator<TournamentResponse>() {
        @Override
        public TournamentResponse createFromParcel(Parcel source)
        {
            return new TournamentResponse(source);
        }

        @Override
        public TournamentResponse[] newArray(int size)
        {
            return new TournamentResponse[size];
        }
    };
    
    /*************************************************
     * Custom accessors
     *************************************************/
    public Long getActivePackId()
    {
        // Reads go through the inherited internalGetId helper, while equals, hashCode, toString
        // and the parcel code all use the raw field directly.
        return internalGetId(activePackId);
    }
    public void setActivePackId(Long packId)
    {
        this.activePackId = packId;
    }
    
    public RoundType getCurrentRoundType()
    {
        // RoundType.NULL is handed to internalGetEnum as the fallback constant for this field.
        return internalGetEnum(currentRoundType, RoundType.NULL);
    }
    public void setCurrentRoundType(RoundType currentRoundType)
    {
        this.currentRoundType = currentRoundType;
    }
    
    public Boolean getEnableMultipleEntries()
    {
        return internalGetBoolean(enableMultipleEntries);
    }
    public void setEnableMultipleEntries(Boolean enableMultipleEntries)
    {
        this.enableMultipleEntries = enableMultipleEntries;
    }
    
    public Boolean getEnableMultipleVotes()
    {
        return internalGetBoolean(enableMultipleVotes);
    }
    public void setEnableMultipleVotes(Boolean enableMultipleVotes)
    {
        this.enableMultipleVotes = enableMultipleVotes;
    }
    
    public Integer getLastRound()
    {
        return internalGetInteger(lastRound);
    }
    public void setLastRound(Integer lastRound)
    {
        this.lastRound = lastRound;
    }
    
    public MissionStatus getMissionStatus()
    {
        // MissionStatus.NULL is the fallback constant handed to internalGetEnum, matching the
        // scheme used for currentRoundType.
        return internalGetEnum(missionStatus, MissionStatus.NULL);
    }
    public void setMissionStatus(MissionStatus missionStatus)
    {
        this.missionStatus = missionStatus;
    }

    public String getOverallRankType()
    {
        return internalGetString(overallRankType);
    }

    public void setOverallRankType(String overallRankType)
    {
        this.overallRankType = overallRankType;
    }

    public String getPreliminaryGroupAdvancements()
    {
        return internalGetString(preliminaryGroupAdvancements);
    }
    public void setPreliminaryGroupAdvancements(String preliminaryGroupAdvancements)
    {
        this.preliminaryGroupAdvancements = preliminaryGroupAdvancements;
    }
    
    public Integer getPreliminaryGroups()
    {
        return internalGetInteger(preliminaryGroups);
    }
    public void setPreliminaryGroups(Integer preliminaryGroups)
    {
        this.preliminaryGroups = preliminaryGroups;
    }
    
    public Integer getRoundCount()
    {
        // roundCount goes through internalGetCount, not internalGetInteger as lastRound and
        // preliminaryGroups do.
        return internalGetCount(roundCount);
    }
    public void setRoundCount(Integer roundCount)
    {
        this.roundCount = roundCount;
    }
    
    public Integer getSecondsForTieBreaker()
    {
        // Read through internalGetTimeLength; the setter stores the given seconds with no
        // conversion.
        return internalGetTimeLength(secondsForTieBreaker);
    }
    public void setSecondsForTieBreaker(Integer secondsForTieBreaker)
    {
        this.secondsForTieBreaker = secondsForTieBreaker;
    }
    
    public Long getSeedAlbumId()
    {
        return internalGetId(seedAlbumId);
    }
    public void setSeedAlbumId(Long seedAlbumId)
    {
        this.seedAlbumId = seedAlbumId;
    }

    public String getTieTag() { return internalGetString(tieTag); }
    public void setTieTag(String tieTag) { this.tieTag = tieTag; }

    public String getTournamentData()
    {
        return internalGetString(tournamentData);
    }
    public void setTournamentData(String tournamentData)
    {
        this.tournamentData = tournamentData;
    }
    
    public GameObjectResponse getWinnerGameObject()
    {
        // The class argument types the inherited helper's result as GameObjectResponse.
        return internalGetCustomObj(winnerGameObject, GameObjectResponse.class);
    }
    public void setWinnerGameObject(GameObjectResponse winnerGameObject)
    {
        this.winnerGameObject = winnerGameObject;
    }
    
    public String getWinnerTag()
    {
        return internalGetString(winnerTag);
    }
    public void setWinnerTag(String winnerTag)
    {
        this.winnerTag = winnerTag;
    }

    @Override
    public String toString()
    {
        // Field values are joined with separator text from AltazoApiCall.decodeString and
        // StopWatch.decodeString, and a closing quote character follows each of the five String
        // fields. Null fields print as "null" through StringBuilder.append, and the parent's
        // toString is appended last.
        StringBuilder sb = new StringBuilder();
        sb.append(AltazoApiCall.decodeString("")).append(activePackId).append(StopWatch.decodeString(""))
          .append(currentRoundType).append(AltazoApiCall.decodeString("")).append(enableMultipleEntries)
          .append(StopWatch.decodeString("")).append(enableMultipleVotes).append(AltazoApiCall.decodeString(""))
          .append(lastRound).append(StopWatch.decodeString("")).append(missionStatus)
          .append(AltazoApiCall.decodeString("")).append(preliminaryGroupAdvancements).append('\'')
          .append(StopWatch.decodeString("")).append(preliminaryGroups).append(AltazoApiCall.decodeString(""))
          .append(roundCount).append(StopWatch.decodeString(""))
          .append(secondsForTieBreaker).append(AltazoApiCall.decodeString("")).append(seedAlbumId).append(StopWatch.decodeString(""))
          .append(tournamentData).append('\'').append(AltazoApiCall.decodeString("")).append(winnerGameObject)
          .append(StopWatch.decodeString("")).append(winnerTag).append('\'').append(AltazoApiCall.decodeString(""))
          .append(tieTag).append('\'').append(StopWatch.decodeString("")).append(overallRankType)
          .append('\'').append(AltazoApiCall.decodeString("")).append(super.toString());
        
        return sb.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        // Identity shortcut before any field is compared.
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a
        // TournamentResponse even with identical fields, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        // The parent's fields are compared before the cast and the tournament fields.
        if (!super.equals(o)) return false;

        TournamentResponse that = (TournamentResponse)o;

        // Each boxed field is compared null-aware: two nulls count as equal, and null against a
        // value as unequal.
        if (activePackId != null ? !activePackId.equals(that.activePackId) : that.activePackId != null)
            return false;
        // Enum constants are single instances, so reference comparison is enough, and null on both
        // sides also matches.
        if (currentRoundType != that.currentRoundType) return false;
        if (enableMultipleEntries != null ? !enableMultipleEntries.equals(that.enableMultipleEntries) : that.enableMultipleEntries != null)
            return false;
        if (enableMultipleVotes != null ? !enableMultipleVotes.equals(that.enableMultipleVotes) : that.enableMultipleVotes != null)
            return false;
        if (lastRound != null ? !lastRound.equals(that.lastRound) : that.lastRound != null) return false;
        if (missionStatus != that.missionStatus) return false;
        if (preliminaryGroupAdvancements != null ? !preliminaryGroupAdvancements.equals(that.preliminaryGroupAdvancements) : that.preliminaryGroupAdvancements != null)
            return false;
        if (preliminaryGroups != null ? !preliminaryGroups.equals(that.preliminaryGroups) : that.preliminaryGroups != null)
            return false;
        if (roundCount != null ? !roundCount.equals(that.roundCount) : that.roundCount != null) return false;
        if (secondsForTieBreaker != null ? !secondsForTieBreaker.equals(that.secondsForTieBreaker) : that.secondsForTieBreaker != null)
            return false;
        if (seedAlbumId != null ? !seedAlbumId.equals(that.seedAlbumId) : that.seedAlbumId != null)
            return false;
        if (tournamentData != null ? !tournamentData.equals(that.tournamentData) : that.tournamentData != null)
            return false;
        // Hands off to GameObjectResponse.equals, so this comparison is only as deep as that
        // method.
        if (winnerGameObject != null ? !winnerGameObject.equals(that.winnerGameObject) : that.winnerGameObject != null)
            return false;
        if (winnerTag != null ? !winnerTag.equals(that.winnerTag) : that.winnerTag != null) return false;
        if (tieTag != null ? !tieTag.equals(that.tieTag) : that.tieTag != null) return false;
        return overallRankType != null ? overallRankType.equals(that.overallRankType) : that.overallRankType == null;
    }

    @Override
    public int hashCode()
    {
        // Starts from the parent's hash and mixes in the same fields equals compares, so equal
        // objects get equal hashes. Each null adds 0; e.g. with all sixteen fields null the result
        // is super.hashCode() multiplied by 31 sixteen times, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (activePackId != null ? activePackId.hashCode() : 0);
        // Enum hashCode is identity-based, stable within one process but able to differ between
        // runs, so this hash must not be stored or sent elsewhere.
        result = 31 * result + (currentRoundType != null ? currentRoundType.hashCode() : 0);
        result = 31 * result + (enableMultipleEntries != null ? enableMultipleEntries.hashCode() : 0);
        result = 31 * result + (enableMultipleVotes != null ? enableMultipleVotes.hashCode() : 0);
        result = 31 * result + (lastRound != null ? lastRound.hashCode() : 0);
        result = 31 * result + (missionStatus != null ? missionStatus.hashCode() : 0);
        result = 31 * result + (preliminaryGroupAdvancements != null ? preliminaryGroupAdvancements.hashCode() : 0);
        result = 31 * result + (preliminaryGroups != null ? preliminaryGroups.hashCode() : 0);
        result = 31 * result + (roundCount != null ? roundCount.hashCode() : 0);
        result = 31 * result + (secondsForTieBreaker != null ? secondsForTieBreaker.hashCode() : 0);
        result = 31 * result + (seedAlbumId != null ? seedAlbumId.hashCode() : 0);
        result = 31 * result + (tournamentData != null ? tournamentData.hashCode() : 0);
        result = 31 * result + (winnerGameObject != null ? winnerGameObject.hashCode() : 0);
        result = 31 * result + (winnerTag != null ? winnerTag.hashCode() : 0);
        result = 31 * result + (tieTag != null ? tieTag.hashCode() : 0);
        result = 31 * result + (overallRankType != null ? overallRankType.hashCode() : 0);
        return result;
    }
}
