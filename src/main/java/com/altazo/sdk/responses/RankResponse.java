/*
 * Holds one ranking entry returned by the service: the rank and its type, score, count, time and
 * streak values, start, end and update timestamps, the owning account, the leaderboard it belongs
 * to, and the application id and name. It can be copied field by field, flattened into an Android
 * Parcel and rebuilt through CREATOR, or handled by Java serialization; in each case the inherited
 * part goes through AltazoSimpleResponse first. Getters route every field through the superclass
 * internalGet helpers rather than returning it raw, while setters store the argument unchanged.
 * equals and hashCode cover the same fourteen fields on top of the superclass result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;

public class RankResponse extends AltazoSimpleResponse implements Serializable, Parcelable
{
	/**
	 * Fixes the Java serialization stream id, so changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = -3970548575508209498L;
	
	@Override
	public int describeContents()
	{
	    // No file descriptors are written into the Parcel, so no content flags are reported.
	    return 0;
	}
	
	@Override
    public void writeToParcel(Parcel dest, int flags)
    {   
        // The superclass writes its data first, and the Parcel constructor calls super(in) first,
        // so both sides handle the inherited data before the fields below.
        super.writeToParcel(dest, flags);
        
        // These fourteen writes must stay in exactly the order the Parcel constructor reads them,
        // because a Parcel stores no field names. Swapping two writeValue calls silently hands one
        // Long to the other field. Adding a field on only one side shifts every later read.
        dest.writeParcelable(this.associatedLeaderboard, flags);
        // writeValue stores a type tag with each boxed Long, so a null field travels as a null tag
        // and readValue returns null rather than 0.
        dest.writeValue(this.countValue);
        dest.writeValue(this.endDate);
        dest.writeParcelable(this.owner, flags);
        dest.writeString(this.rank);
        dest.writeString(this.rankType);
        dest.writeValue(this.scoreValue);
        dest.writeValue(this.startDate);
        dest.writeValue(this.streakBestCount);
        dest.writeValue(this.streakCount);
        dest.writeValue(this.timeValue);
        dest.writeValue(this.updated);
        dest.writeValue(this.applicationId);
        dest.writeString(this.appName);
    }
	
	/**
	 * The Android framework finds this by its public static name CREATOR and uses it to rebuild
	 * instances from a Parcel.
	 */
	public static final Parcelable.Creator<RankResponse> CREATOR = new Parcelable.Creator<RankResponse>() {

        @Override
        public RankResponse createFromParcel(Parcel source)
        {
            return new RankResponse(source);
        }

        @Override
        public RankResponse[] newArray(int size)
        {
            // Only allocates the array; every slot starts as null.
            return new RankResponse[size];
        }
    };
    
    protected RankResponse(Parcel in)
    {
        super(in);
        
        // Each nested response is read with its own class's loader so the Parcel can create the
        // concrete type. The Long casts below hold because the matching writes stored only Long
        // values or null.
        this.associatedLeaderboard = in.readParcelable(LeaderboardResponse.class.getClassLoader());
        this.countValue = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.endDate = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.rank = in.readString();
        this.rankType = in.readString();
        this.scoreValue = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.startDate = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.streakBestCount = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.streakCount = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.timeValue = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.updated = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.applicationId = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.appName = in.readString();
    }
    
    /* end Parcelable code */

	@Since(3.16d)
	protected Long applicationId;
	/**
	 * When Gson is built with setVersion, a field tagged Since is skipped if the configured
	 * version is lower than its tag. appName and applicationId need 3.16. Untagged fields such as
	 * updated are not affected by the version setting.
	 */
	@Since(3.16d)
	protected String appName;
	
	protected Long updated;
	/**
	 * startDate and endDate are tagged 3.15, and timeValue and countValue below are tagged 3.13.
	 */
	@Since(3.15d)
	protected Long startDate;
	@Since(3.15d)
	protected Long endDate;
	@Since(3.13d)
	protected Long timeValue;
	@Since(3.13d)
	protected Long countValue;
	
	protected Long streakCount;
	protected Long streakBestCount;
	protected Long scoreValue;
	protected String rankType;
	protected String rank;
	/**
	 * owner and associatedLeaderboard are nested Parcelable responses, written with
	 * writeParcelable and read back with their own class loaders.
	 */
	protected AccountShortResponse owner;
	protected LeaderboardResponse associatedLeaderboard;

    /**
     * Leaves every field null, ready for a reflective deserializer such as Gson to fill.
     */
    public RankResponse()
    {
    }
    
    public RankResponse(RankResponse obj)
    {
        // Copies references only, so the new instance shares the same owner and
        // associatedLeaderboard objects with obj. Changes made to either nested object are seen
        // through both. A null obj fails with a NullPointerException no later than the first field
        // read.
        super(obj);

        this.associatedLeaderboard = obj.associatedLeaderboard;
        this.countValue = obj.countValue;
        this.endDate = obj.endDate;
        this.owner = obj.owner;
        this.rank = obj.rank;
        this.rankType = obj.rankType;
        this.scoreValue = obj.scoreValue;
        this.startDate = obj.startDate;
        this.streakBestCount = obj.streakBestCount;
        this.streakCount = obj.streakCount;
        this.timeValue = obj.timeValue;
        this.updated = obj.updated;        
        
        this.applicationId = obj.applicationId;
        this.appName = obj.appName;
    }
    
    public String getAppName()
    {
        // Returns whatever the superclass string helper makes of the field; how a null field is
        // handled is decided there. setAppName stores its argument unchanged.
        return(this.internalGetString(this.appName));
    }

    public void setAppName(String obj)
    {
        this.appName = obj;
    }
    
    public Long getApplicationId()
    {
        return(this.internalGetId(this.applicationId));
    }

    public void setApplicationId(Long obj)
    {
        this.applicationId = obj;
    }
    
    public LeaderboardResponse getAssociatedLeaderboard()
    {
        // Passes the expected class along with the field to the superclass helper, which decides
        // what is returned for a null leaderboard.
        return(this.internalGetCustomObj(this.associatedLeaderboard, LeaderboardResponse.class));
    }

    public void setAssociatedLeaderboard(LeaderboardResponse obj)
    {
        this.associatedLeaderboard = obj;
    }
    
    public Long getCountValue()
    {
        // countValue, scoreValue, streakCount and streakBestCount go through the count helper,
        // while endDate, startDate, timeValue and updated go through the timestamp helper. A new
        // numeric field should use the helper that matches its kind.
        return(this.internalGetCount(this.countValue));
    }

    public void setCountValue(Long obj)
    {
        this.countValue = obj;
    }
    
    public Long getEndDate()
    {
        return(this.internalGetTimestamp(this.endDate));
    }

    public void setEndDate(Long obj)
    {
        this.endDate = obj;
    }
    
    public AccountShortResponse getOwner()
    {
        return(this.internalGetCustomObj(this.owner, AccountShortResponse.class));
    }

    public void setOwner(AccountShortResponse obj)
    {
        this.owner = obj;
    }
    
    public String getRank()
    {
        return(this.internalGetString(this.rank));
    }

    public void setRank(String obj)
    {
        this.rank = obj;
    }
    
    public String getRankType()
    {
        return(this.internalGetString(this.rankType));
    }

    public void setRankType(String obj)
    {
        this.rankType = obj;
    }
    
    public Long getScoreValue()
    {
        return(this.internalGetCount(this.scoreValue));
    }

    public void setScoreValue(Long obj)
    {
        this.scoreValue = obj;
    }
    
    public Long getStartDate()
    {
        return(this.internalGetTimestamp(this.startDate));
    }

    public void setStartDate(Long obj)
    {
        this.startDate = obj;
    }
    
    public Long getStreakBestCount()
    {
        return(this.internalGetCount(this.streakBestCount));
    }

    public void setStreakBestCount(Long obj)
    {
        this.streakBestCount = obj;
    }
    
    public Long getStreakCount()
    {
        return(this.internalGetCount(this.streakCount));
    }

    public void setStreakCount(Long obj)
    {
        this.streakCount = obj;
    }
    
    public Long getTimeValue()
    {
        return(this.internalGetTimestamp(this.timeValue));
    }

    public void setTimeValue(Long obj)
    {
        this.timeValue = obj;
    }
    
    public Long getUpdated()
    {
        return(this.internalGetTimestamp(this.updated));
    }

    public void setUpdated(Long obj)
    {
        this.updated = obj;
    }

	
    @Override
    public String toString()
    {
        // Puts a decoded prefix at position 0, then appends each field after a decoded separator,
        // alternating between the two helper classes' decode methods. A closing quote follows
        // rank, rankType and appName, and the superclass text comes last. A null field appears as
        // the text null.
        return new StringBuilder().insert(0, StringHelper.decode(""))
            .append(this.associatedLeaderboard).append(ParamBuilder.decode(""))
            .append(this.countValue).append(StringHelper.decode(""))
            .append(this.endDate).append(ParamBuilder.decode(""))
            .append(this.owner).append(StringHelper.decode(""))
            .append(this.rank).append('\'').append(ParamBuilder.decode(""))
            .append(this.rankType).append('\'').append(StringHelper.decode(""))
            .append(this.scoreValue).append(ParamBuilder.decode(""))
            .append(this.startDate).append(StringHelper.decode(""))
            .append(this.streakBestCount).append(ParamBuilder.decode(""))
            .append(this.streakCount).append(StringHelper.decode(""))
            .append(this.timeValue).append(ParamBuilder.decode(""))
            .append(this.updated).append(StringHelper.decode(""))
            .append(this.applicationId).append(ParamBuilder.decode(""))
            .append(this.appName).append('\'').append(StringHelper.decode(""))
            .append(super.toString()).toString();
    }
    
    @Override
    public int hashCode()
    {
        // Starts from the superclass hash and folds in each field, multiplying by 31 at every
        // step, so a null field adds 0 but still shifts the value. For example, with a superclass
        // hash of 1 and only rank set to "a" (hash 97), the four leading nulls give 31^4 = 923521,
        // and rank makes it 31*923521+97 = 28629248. Later steps wrap on int overflow, as Java
        // defines.
        int result = super.hashCode();
        result = 31 * result + (this.associatedLeaderboard != null ? this.associatedLeaderboard.hashCode() : 0);
        result = 31 * result + (this.countValue != null ? this.countValue.hashCode() : 0);
        result = 31 * result + (this.endDate != null ? this.endDate.hashCode() : 0);
        result = 31 * result + (this.owner != null ? this.owner.hashCode() : 0);
        result = 31 * result + (this.rank != null ? this.rank.hashCode() : 0);
        result = 31 * result + (this.rankType != null ? this.rankType.hashCode() : 0);
        result = 31 * result + (this.scoreValue != null ? this.scoreValue.hashCode() : 0);
        result = 31 * result + (this.startDate != null ? this.startDate.hashCode() : 0);
        result = 31 * result + (this.streakBestCount != null ? this.streakBestCount.hashCode() : 0);
        result = 31 * result + (this.streakCount != null ? this.streakCount.hashCode() : 0);
        result = 31 * result + (this.timeValue != null ? this.timeValue.hashCode() : 0);
        result = 31 * result + (this.updated != null ? this.updated.hashCode() : 0);
        result = 31 * result + (this.applicationId != null ? this.applicationId.hashCode() : 0);
        result = 31 * result + (this.appName != null ? this.appName.hashCode() : 0);
        return (result);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return (true);
        // The getClass comparison means an instance of a subclass never equals a plain
        // RankResponse, which keeps equals symmetric between them.
        if (obj == null || this.getClass() != obj.getClass())
            return (false);
        // Inherited fields are checked first, so two entries that differ only in superclass data
        // are unequal.
        if (!super.equals(obj))
            return (false);

        RankResponse that = (RankResponse) obj;

        // Each check treats two nulls as equal and a null against a value as unequal. The fields
        // checked are the ones hashCode folds in, so equal objects get equal hash codes.
        if (this.associatedLeaderboard != null ? !this.associatedLeaderboard
                .equals(that.associatedLeaderboard)
                : that.associatedLeaderboard != null)
            return (false);
        if (this.countValue != null ? !this.countValue
                .equals(that.countValue)
                : that.countValue != null)
            return (false);
        if (this.endDate != null ? !this.endDate
                .equals(that.endDate)
                : that.endDate != null)
            return (false);
        if (this.owner != null ? !this.owner
                .equals(that.owner)
                : that.owner != null)
            return (false);
        if (this.rank != null ? !this.rank
                .equals(that.rank)
                : that.rank != null)
            return (false);
        if (this.rankType != null ? !this.rankType
                .equals(that.rankType)
                : that.rankType != null)
            return (false);
        if (this.scoreValue != null ? !this.scoreValue
                .equals(that.scoreValue)
                : that.scoreValue != null)
            return (false);
        if (this.startDate != null ? !this.startDate
                .equals(that.startDate)
                : that.startDate != null)
            return (false);
        if (this.streakBestCount != null ? !this.streakBestCount
                .equals(that.streakBestCount)
                : that.streakBestCount != null)
            return (false);
        if (this.streakCount != null ? !this.streakCount
                .equals(that.streakCount)
                : that.streakCount != null)
            return (false);
        if (this.timeValue != null ? !this.timeValue
                .equals(that.timeValue)
                : that.timeValue != null)
            return (false);
        if (this.updated != null ? !this.updated
                .equals(that.updated)
                : that.updated != null)
            return (false);
        if (this.applicationId != null ? !this.applicationId
                .equals(that.applicationId)
                : that.applicationId != null)
            return (false);
        if (this.appName != null ? !this.appName
                .equals(that.appName)
                : that.appName != null)
            return (false);

        return (true);
    }
}
