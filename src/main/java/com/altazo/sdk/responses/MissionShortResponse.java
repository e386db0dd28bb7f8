/*
 * Holds a condensed view of a mission (key, owner, schedule, costs, counters, location and display
 * assets) in boxed fields that may each be null, and moves it between forms. Gson includes or
 * skips the @Since-tagged fields by version, Java serialization relies on the version UID, and
 * Android Parcel transport writes and reads every field in one fixed order. The copy constructor,
 * equals, hashCode, toString and both Parcel methods each cover all 31 local fields and also
 * involve the superclass, so a new field has to be added to each of them. Most getters route the
 * raw field through inherited helpers, while the latitude, longitude and radius getters replace a
 * null with Double.MIN_VALUE in place.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.PackAndUpGameDataType;
import com.altazo.sdk.enums.OfferVisibility;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "BooleanMethodIsAlwaysInverted"})
public class MissionShortResponse extends PackAndUpGameDataType implements Serializable, Parcelable
{
    // Fixes the Java serialization identity of this class; changing it makes streams written under
    // the old value fail to deserialize with an InvalidClassException.
    private static final long serialVersionUID = 631109454573317915L;

    // Starts at 0L instead of null, so a freshly constructed instance reports key 0 rather than
    // null until a value is assigned; ticketsEarned on the next line follows the same rule.
    protected Long                  missionId       = 0L;   //Primary key
    protected Long                  ticketsEarned   = 0L;

    // Gson's @Since marks the version from which a field takes part in JSON; when the Gson
    // instance is built with a lower version the field is skipped in both directions, while
    // untagged fields such as owner, costToPlay, missionId and ticketsEarned are included at every
    // version.
    @Since(3.02)
    protected Boolean                       active;
    @Since(1.5)
    protected String                        authorOverride;             //Mission author
    @Since(1.5)
    protected Long                          endDate;
    @Since(1.5)
    protected AssetShortResponse            icon;                       //The icons associated with this mission
    @Since(1.5)
    protected AssetShortResponse            image;                      //The images associated with this mission
    @Since(3.13)
    protected Integer                       inviteCount;
    @Since(3.15)
    protected String                        joinCode;
    @Since(3.13)
    protected Integer                       minimumToPlay;              //Mission entry cost
    @Since(3.02)
    protected String                        missionType;                //Mission Type
    protected AccountShortResponse          owner;                      //Mission owner
    @Since(3.13)
    protected Boolean                       refunded;
    @Since(1.5)
    protected String                        sequenceType;               //Mission sequence
    @Since(1.5)
    protected Long                          startDate;                  //Start Date
    @Since(1.5)
    protected String                        title;                      //Display Title
    @Since(1.5)
    protected Long                          updatedDate;                //Updated date
    @Since(3.15)
    protected OfferVisibility               visibility;
    @Since(3.13)
    protected Boolean                       enableBuyBack;
    @Since(3.13)
    protected Integer                       availableLimit;
    @Since(3.02)
    protected Double                        balance;
    @Since(3.15)
    protected Boolean                       featured;
    @Since(3.15)
    protected Double                        latitude;
    @Since(3.15)
    protected Double                        longitude;
    @Since(3.13)
    protected Boolean                       rewarded;
    @Since(3.15)
    protected Double                        radius;
    @Since(3.13)
    protected Integer                       acceptedCount;
    @Since(3.15)
    protected String                    costToPlayType;
    protected Integer                       costToPlay;                 //Mission entry cost
    @Since(3.13)
    protected Long                          childCount;
    @Since(1.5)
    protected String                        description;                //Display Description


    // Shallow copy: boxed numbers, strings and the enum constant are immutable, so sharing them
    // cannot leak changes, but icon, image and owner end up as the same objects in both instances,
    // and a change made to one of those objects is visible through both copies. A null source
    // throws NullPointerException at the latest when its first field is read.
    public MissionShortResponse(MissionShortResponse source)
    {
        super(source);

        this.acceptedCount  = source.acceptedCount;
        this.active         = source.active;
        this.authorOverride = source.authorOverride;
        this.availableLimit = source.availableLimit;
        this.balance        = source.balance;
        this.childCount     = source.childCount;
        this.costToPlay     = source.costToPlay;
        this.costToPlayType = source.costToPlayType;
        this.description    = source.description;
        this.enableBuyBack  = source.enableBuyBack;
        this.endDate        = source.endDate;
        this.icon           = source.icon;
        this.image          = source.image;
        this.inviteCount    = source.inviteCount;
        this.joinCode       = source.joinCode;
        this.minimumToPlay  = source.minimumToPlay;
        this.missionId      = source.missionId;
        this.missionType    = source.missionType;
        this.owner          = source.owner;
        this.refunded       = source.refunded;
        this.rewarded       = source.rewarded;
        this.sequenceType   = source.sequenceType;
        this.startDate      = source.startDate;
        this.ticketsEarned  = source.ticketsEarned;
        this.title          = source.title;
        this.updatedDate    = source.updatedDate;
        this.visibility     = source.visibility;
        this.featured       = source.featured;
        this.latitude       = source.latitude;
        this.longitude      = source.longitude;
        this.radius         = source.radius;
    }


    // Two responses are equal only when they have exactly the same runtime class, the superclass
    // state matches, and each of the 31 local fields matches, with two nulls counting as equal.
    // Because getClass is compared rather than instanceof, a subclass instance never equals a
    // plain MissionShortResponse, which keeps the relation symmetric.
    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }

        if(o == null || getClass() != o.getClass())
        {
            return false;
        }

        // Superclass state is checked before any local field; the class test above guarantees the
        // cast that follows cannot fail.
        if(!super.equals(o))
        {
            return false;
        }

        MissionShortResponse that = (MissionShortResponse) o;

        // Each block uses the same null-safe pattern: if this side is non-null compare with
        // equals, otherwise require the other side to be null too. For example, acceptedCount 5
        // against null fails, while null against null moves on to the next field.
        if((acceptedCount != null)
           ? !acceptedCount.equals(that.acceptedCount)
           : (that.acceptedCount != null))
        {
            return false;
        }

        if((active != null)
           ? !active.equals(that.active)
           : (that.active != null))
        {
            return false;
        }

        if((authorOverride != null)
           ? !authorOverride.equals(that.authorOverride)
           : (that.authorOverride != null))
        {
            return false;
        }

        if((availableLimit != null)
           ? !availableLimit.equals(that.availableLimit)
           : (that.availableLimit != null))
        {
            return false;
        }

        // Double.equals compares bit patterns, so two NaN balances count as equal while 0.0 and
        // -0.0 do not.
        if((balance != null)
           ? !balance.equals(that.balance)
           : (that.balance != null))
        {
            return false;
        }

        if((childCount != null)
           ? !childCount.equals(that.childCount)
           : (that.childCount != null))
        {
            return false;
        }

        if((costToPlay != null)
           ? !costToPlay.equals(that.costToPlay)
           : (that.costToPlay != null))
        {
            return false;
        }

        if((costToPlayType != null)
           ? !costToPlayType.equals(that.costToPlayType)
           : (that.costToPlayType != null))
        {
            return false;
        }

        if((description != null)
           ? !description.equals(that.description)
           : (that.description != null))
        {
            return false;
        }

        if((enableBuyBack != null)
           ? !enableBuyBack.equals(that.enableBuyBack)
           : (that.enableBuyBack != null))
        {
            return false;
        }

        if((endDate != null)
           ? !endDate.equals(that.endDate)
           : (that.endDate != null))
        {
            return false;
        }

        if((icon != null)
           ? !icon.equals(that.icon)
           : (that.icon != null))
        {
            return false;
        }

        if((image != null)
           ? !image.equals(that.image)
           : (that.image != null))
        {
            return false;
        }

        if((inviteCount != null)
           ? !inviteCount.equals(that.inviteCount)
           : (that.inviteCount != null))
        {
            return false;
        }

        if((joinCode != null)
           ? !joinCode.equals(that.joinCode)
           : (that.joinCode != null))
        {
            return false;
        }

        if((minimumToPlay != null)
           ? !minimumToPlay.equals(that.minimumToPlay)
           : (that.minimumToPlay != null))
        {
            return false;
        }

        if((missionId != null)
           ? !missionId.equals(that.missionId)
           : (that.missionId != null))
        {
            return false;
        }

        if((missionType != null)
           ? !missionType.equals(that.missionType)
           : (that.missionType != null))
        {
            return false;
        }

        if((owner != null)
           ? !owner.equals(that.owner)
           : (that.owner != null))
        {
            return false;
        }

        if((refunded != null)
           ? !refunded.equals(that.refunded)
           : (that.refunded != null))
        {
            return false;
        }

        if((rewarded != null)
           ? !rewarded.equals(that.rewarded)
           : (that.rewarded != null))
        {
            return false;
        }

        if((sequenceType != null)
           ? !sequenceType.equals(that.sequenceType)
           : (that.sequenceType != null))
        {
            return false;
        }

        if((startDate != null)
           ? !startDate.equals(that.startDate)
           : (that.startDate != null))
        {
            return false;
        }

        if((ticketsEarned != null)
           ? !ticketsEarned.equals(that.ticketsEarned)
           : (that.ticketsEarned != null))
        {
            return false;
        }

        if((title != null)
           ? !title.equals(that.title)
           : (that.title != null))
        {
            return false;
        }

        if((updatedDate != null)
           ? !updatedDate.equals(that.updatedDate)
           : (that.updatedDate != null))
        {
            return false;
        }

        // Enum constants are singletons, so a reference comparison is enough and handles null on
        // either side without a dereference.
        if(visibility != that.visibility)
        {
            return false;
        }

        if((featured != null)
           ? !featured.equals(that.featured)
           : (that.featured != null))
        {
            return false;
        }

        // getLatitude, getLongitude and getRadius store Double.MIN_VALUE into a null field, so
        // calling one of them on only one of two otherwise equal instances makes them compare
        // unequal here and hash differently.
        if((latitude != null)
           ? !latitude.equals(that.latitude)
           : (that.latitude != null))
        {
            return false;
        }

        if((longitude != null)
           ? !longitude.equals(that.longitude)
           : (that.longitude != null))
        {
            return false;
        }

        // The last field is returned directly rather than tested, so true comes out only after
        // every earlier check has passed.
        return (radius != null)
               ? radius.equals(that.radius)
               : (that.radius == null);
    }


    // Folds in the superclass hash and then every field that equals compares, in the same order,
    // using the multiply-by-31-and-add step; a null field adds 0, and int overflow simply wraps.
    // Worked example: with super hash 1, acceptedCount 5 and active null, result goes from 1 to
    // 31*1+5 = 36 and then to 31*36+0 = 1116. The fields used here must stay in step with equals
    // so that equal objects hash alike.
    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = (31 * result) + ((acceptedCount != null) ? acceptedCount.hashCode() : 0);
        result = (31 * result) + ((active != null) ? active.hashCode() : 0);
        result = (31 * result) + ((authorOverride != null) ? authorOverride.hashCode() : 0);
        result = (31 * result) + ((availableLimit != null) ? availableLimit.hashCode() : 0);
        result = (31 * result) + ((balance != null) ? balance.hashCode() : 0);
        result = (31 * result) + ((childCount != null) ? childCount.hashCode() : 0);
        result = (31 * result) + ((costToPlay != null) ? costToPlay.hashCode() : 0);
        result = (31 * result) + ((costToPlayType != null) ? costToPlayType.hashCode() : 0);
        result = (31 * result) + ((description != null) ? description.hashCode() : 0);
        result = (31 * result) + ((enableBuyBack != null) ? enableBuyBack.hashCode() : 0);
        result = (31 * result) + ((endDate != null) ? endDate.hashCode() : 0);
        result = (31 * result) + ((icon != null) ? icon.hashCode() : 0);
        result = (31 * result) + ((image != null) ? image.hashCode() : 0);
        result = (31 * result) + ((inviteCount != null) ? inviteCount.hashCode() : 0);
        result = (31 * result) + ((joinCode != null) ? joinCode.hashCode() : 0);
        result = (31 * result) + ((minimumToPlay != null) ? minimumToPlay.hashCode() : 0);
        result = (31 * result) + ((missionId != null) ? missionId.hashCode() : 0);
        result = (31 * result) + ((missionType != null) ? missionType.hashCode() : 0);
        result = (31 * result) + ((owner != null) ? owner.hashCode() : 0);
        result = (31 * result) + ((refunded != null) ? refunded.hashCode() : 0);
        result = (31 * result) + ((rewarded != null) ? rewarded.hashCode() : 0);
        result = (31 * result) + ((sequenceType != null) ? sequenceType.hashCode() : 0);
        result = (31 * result) + ((startDate != null) ? startDate.hashCode() : 0);
        result = (31 * result) + ((ticketsEarned != null) ? ticketsEarned.hashCode() : 0);
        result = (31 * result) + ((title != null) ? title.hashCode() : 0);
        result = (31 * result) + ((updatedDate != null) ? updatedDate.hashCode() : 0);
        // Enum.hashCode is the identity hash, so this contribution, and the total, can differ
        // between JVM runs; only in-process hashing should depend on it.
        result = (31 * result) + ((visibility != null) ? visibility.hashCode() : 0);
        result = (31 * result) + ((featured != null) ? featured.hashCode() : 0);
        result = (31 * result) + ((latitude != null) ? latitude.hashCode() : 0);
        result = (31 * result) + ((longitude != null) ? longitude.hashCode() : 0);
        result = (31 * result) + ((radius != null) ? radius.hashCode() : 0);
        return result;
    }


    // Builds a one-line dump by alternating each field's value with separator text returned by the
    // two helper calls, adds a quote character after each of the seven String fields, and ends
    // with the superclass's own toString. Nested icon, image and owner print through their own
    // toString, and null fields print as the word null.
    @Override
    public String toString()
    {
        return CompatibilityComparator.decode("") + acceptedCount + StringHelper.xorDecode("") + active +
               CompatibilityComparator.decode("") + authorOverride + '\'' + StringHelper.xorDecode("") +
               availableLimit + CompatibilityComparator.decode("") + balance + StringHelper.xorDecode("") +
               childCount + CompatibilityComparator.decode("") + costToPlay + StringHelper.xorDecode("") +
               costToPlayType + '\'' + CompatibilityComparator.decode("") + description + '\'' +
               StringHelper.xorDecode("") + enableBuyBack + CompatibilityComparator.decode("") + endDate +
               StringHelper.xorDecode("") + icon + CompatibilityComparator.decode("") + image +
               StringHelper.xorDecode("") + inviteCount + CompatibilityComparator.decode("") + joinCode + '\'' +
               StringHelper.xorDecode("") + minimumToPlay + CompatibilityComparator.decode("") + missionId +
               StringHelper.xorDecode("") + missionType + '\'' + CompatibilityComparator.decode("") + owner +
               StringHelper.xorDecode("") + refunded + CompatibilityComparator.decode("") + rewarded +
               StringHelper.xorDecode("") + sequenceType + '\'' + CompatibilityComparator.decode("") + startDate +
               StringHelper.xorDecode("") + ticketsEarned + CompatibilityComparator.decode("") + title + '\'' +
               StringHelper.xorDecode("") + updatedDate + CompatibilityComparator.decode("") + visibility +
               StringHelper.xorDecode("") + featured + CompatibilityComparator.decode("") + latitude +
               StringHelper.xorDecode("") + longitude + CompatibilityComparator.decode("") + radius +
               StringHelper.xorDecode("") + super.toString();
    }

    // Leaves every field null except missionId and ticketsEarned, which keep their 0L
    // initializers; setters or a deserializer fill in the rest.
    public MissionShortResponse()
    {
        super();
    }

    /**
     * Fetch the accepted count
     *
     * @return
     *      An Integer count of the number accepted for a mission.
     */
    public Integer getAcceptedCount()
    {
        // Routes the raw field through the inherited count helper, as availableLimit, childCount,
        // inviteCount and ticketsEarned also do; what a null turns into is decided by that helper.
        return internalGetCount(acceptedCount);
    }


    /**
     * Fetch the mission override author information
     *
     * @return
     *      Author information for this mission when set by the creator
     */
    public String getAuthorOverride()
    {
        // String fields (authorOverride, costToPlayType, description, joinCode, missionType,
        // sequenceType, title) all pass through the same inherited string helper.
        return internalGetString(authorOverride);
    }


    /**
     * Fetch the number of Qty available for this mission
     *
     * @return
     *      An Integer count
     */
    public Integer getAvailableLimit()
    {
        return internalGetCount(availableLimit);
    }


    /**
     * Fetch the balance
     *
     * @return
     *      A Double value for the balance
     */
    public Double getBalance()
    {
        // Goes through the inherited double helper; latitude, longitude and radius do not use it
        // and apply their own default instead.
        return internalGetDouble(balance);
    }


    /**
     * Fetch the child object count for this mission.  This will reflect the number of objects
     * associated with this mission.
     *
     * @return
     *      A Long representing the number of objects associated with the mission.
     */
    public Long getChildCount()
    {
        // childCount is a Long while acceptedCount is an Integer, so this call reaches the Long
        // form of the count helper.
        return internalGetCount(childCount);
    }


    /**
     * Fetch the cost to play this mission
     *
     * @return
     *      A Integer value representing the cost to play the mission
     */
    public Integer getCostToPlay()
    {
        // Uses the integer helper rather than the count helper used for acceptedCount, the same as
        // minimumToPlay, so the two kinds of number may handle null differently.
        return internalGetInteger(costToPlay);
    }


    /**
     * Fetch the type of the cost to play this mission
     *
     * @return
     *      The cost type identifier
     */
    public String getCostToPlayType()
    {
        return internalGetString(costToPlayType);
    }


    /**
     * Fetch the description associated with the mission
     *
     * @return
     *      A String object containing the description
     */
    public String getDescription()
    {
        return internalGetString(description);
    }


    /**
     * Fetch the mission end date.
     *
     * @return
     *      A Long timestamp identifying the supposed end date of the mission
     */
    public Long getEndDate()
    {
        // endDate, startDate and updatedDate share the inherited timestamp helper.
        return internalGetTimestamp(endDate);
    }


    /**
     * Fetch the icon associated with this mission
     *
     * @return
     *      An AssetShortResponse object if one has been associated with this mission
     */
    public AssetShortResponse getIcon()
    {
        // The class token tells the inherited helper which type it is handling; image and owner
        // use the same helper with their own types.
        return internalGetCustomObj(icon, AssetShortResponse.class);
    }


    /**
     * Fetch the image associated with this mission
     *
     * @return
     *      An AssetShortResponse object if one has been associated with this mission
     */
    public AssetShortResponse getImage()
    {
        return internalGetCustomObj(image, AssetShortResponse.class);
    }


    /**
     * Fetch the invite count associated with this mission
     *
     * @return
     *      An Integer value identifying the number of invites
     */
    public Integer getInviteCount()
    {
        return internalGetCount(inviteCount);
    }


    /**
     * Fetch the joinCode for this mission.
     *
     * @return
     *      A String object containing the join code for the mission
     */
    public String getJoinCode()
    {
        return internalGetString(joinCode);
    }


    /**
     * Fetch the latitude for this mission.
     *
     * @return
     *      A Double object containing the coordinates of the mission if available.
     */
    public synchronized Double getLatitude()
    {
        // Replaces a missing value with Double.MIN_VALUE, the smallest positive double (about
        // 4.9e-324), not the most negative one, and keeps it in the field. After the first call
        // this getter never returns null, and equals, hashCode and writeToParcel see that value
        // too. Synchronized so that the check and the write form one step for callers that also
        // use the synchronized setter.
        if(latitude == null)
        {
            latitude = Double.MIN_VALUE;
        }
        return latitude;
    }


    /**
     * Fetch the longitude for this mission.
     *
     * @return
     *      A Double object containing the coordinates of the mission if available.
     */
    public synchronized Double getLongitude()
    {
        // Same lazy Double.MIN_VALUE default as getLatitude, stored back into longitude.
        if(longitude == null)
        {
            longitude = Double.MIN_VALUE;
        }
        return longitude;
    }


    /**
     * Fetch the minimum required to play this mission.
     *
     * @return
     *      A Integer object identifying the minimum to play the mission.
     */
    public Integer getMinimumToPlay()
    {
        // Integer helper, as for costToPlay.
        return internalGetInteger(minimumToPlay);
    }


    /**
     * Fetch the mission primary key identifier
     *
     * @return
     *      A Long object containing the primary key
     */
    public Long getMissionId()
    {
        // The primary key goes through the inherited id helper, applied to a field that starts at
        // 0L.
        return internalGetId(missionId);
    }


    /**
     * Fetch the mission type
     *
     * @return
     *      A String reference identifying the type of mission
     */
    public String getMissionType()
    {
        return internalGetString(missionType);
    }


    /**
     * Fetch the mission owner short object
     *
     * @return
     *      An AccountShortResponse identifying the mission owner
     */
    public AccountShortResponse getOwner()
    {
        // Returns the owner through the custom-object helper, typed as AccountShortResponse.
        return internalGetCustomObj(owner, AccountShortResponse.class);
    }


    /**
     * Fetch the radius value for this mission.
     *
     * @return
     *      A Double object containing the radius of the mission if available.
     */
    public synchronized Double getRadius()
    {
        // Same lazy Double.MIN_VALUE default as getLatitude, stored back into radius.
        if(radius == null)
        {
            radius = Double.MIN_VALUE;
        }
        return radius;
    }


    /**
     * Fetch the sequence used for this mission
     *
     * @return
     *      A String containing the sequence type
     */
    public String getSequenceType()
    {
        return internalGetString(sequenceType);
    }


    /**
     * Fetch the start date for this mission
     *
     * @return
     *      A long timestamp identifying the mission starting date
     */
    public Long getStartDate()
    {
        return internalGetTimestamp(startDate);
    }


    /**
     * Fetch the total number of tickets earned
     *
     * @return
     *      A Long count of the number of tickets earned for this mission
     */
    public Long getTicketsEarned()
    {
        // ticketsEarned starts at 0L, so this reaches the count helper with 0 unless the field was
        // set, possibly to null.
        return internalGetCount(ticketsEarned);
    }


    /**
     * Fetch the title for this mission
     *
     * @return
     *      A String object containing the title
     */
    public String getTitle()
    {
        return internalGetString(title);
    }


    /**
     * Fetch the mission last update time
     *
     * @return
     *      An long timestamp identifying the last update time
     */
    public Long getUpdatedDate()
    {
        return internalGetTimestamp(updatedDate);
    }


    /**
     * Fetch the mission visibility indicator
     *
     * @return
     *      A {@code OfferVisibility} enum describing the visibility of this mission.
     */
    public OfferVisibility getVisibility()
    {
        // Hands the inherited enum helper both the field and OfferVisibility.NULL.
        return internalGetEnum(visibility, OfferVisibility.NULL);
    }


    /**
     * Fetch the mission status, whether it's active or not
     *
     * @return
     *      A boolean value identifying active or not
     */
    public Boolean isActive()
    {
        // Returns the boxed Boolean from the inherited helper; callers that unbox it depend on how
        // that helper treats a null flag.
        return internalGetBoolean(active);
    }


    /**
     * Fetch the enableBuyBack value, indicating whether or not BuyBack functionality is activated for
     * this mission.
     *
     * @return
     *      A {@code Boolean} object with a value indicating whether or not Buy Back functionality is
     *      enabled
     */
    public Boolean isEnableBuyBack()
    {
        // Same inherited Boolean helper as isActive.
        return internalGetBoolean(enableBuyBack);
    }


    /**
     * Fetch the featured status of this mission
     *
     * @return
     *      A Boolean value identifying the feature status
     */
    public Boolean isFeatured()
    {
        return internalGetBoolean(featured);
    }


    public Boolean isRefunded()
    {
        // Same inherited Boolean helper as the other is-getters.
        return internalGetBoolean(refunded);
    }


    public Boolean isRewarded()
    {
        // Same inherited Boolean helper as the other is-getters.
        return internalGetBoolean(rewarded);
    }


    public void setAcceptedCount(Integer acceptedCount)
    {
        // Stores the value as given, null included, with no range check, so a negative count is
        // kept.
        this.acceptedCount = acceptedCount;
    }


    public void setActive(Boolean active)
    {
        this.active = active;
    }


    public void setAuthorOverride(String authorOverride)
    {
        this.authorOverride = authorOverride;
    }


    public void setAvailableLimit(Integer availableLimit)
    {
        this.availableLimit = availableLimit;
    }


    public void setBalance(Double balance)
    {
        this.balance = balance;
    }


    public void setChildCount(Long childCount)
    {
        this.childCount = childCount;
    }


    public void setCostToPlay(Integer costToPlay)
    {
        this.costToPlay = costToPlay;
    }


    public void setCostToPlayType(String costToPlayType)
    {
        this.costToPlayType = costToPlayType;
    }


    public void setDescription(String description)
    {
        this.description = description;
    }


    public void setEnableBuyBack(Boolean enableBuyBack)
    {
        this.enableBuyBack = enableBuyBack;
    }


    public void setEndDate(Long endDate)
    {
        this.endDate = endDate;
    }


    public void setFeatured(Boolean featured)
    {
        this.featured = featured;
    }


    public void setIcon(AssetShortResponse icon)
    {
        this.icon = icon;
    }


    public void setImage(AssetShortResponse image)
    {
        this.image = image;
    }


    public void setInviteCount(Integer inviteCount)
    {
        this.inviteCount = inviteCount;
    }


    public void setJoinCode(String joinCode)
    {
        this.joinCode = joinCode;
    }


    // Locks the same monitor as getLatitude, so a write here cannot interleave with that getter's
    // null check and default.
    public synchronized void setLatitude(Double latitude)
    {
        this.latitude = latitude;
    }


    public synchronized void setLongitude(Double longitude)
    {
        // Locks the same monitor as getLongitude.
        this.longitude = longitude;
    }


    public void setMinimumToPlay(Integer minimumToPlay)
    {
        this.minimumToPlay = minimumToPlay;
    }


    public void setMissionId(Long missionId)
    {
        // Accepts null, which replaces the 0L default and is then carried through equals, hashCode
        // and the Parcel as null.
        this.missionId = missionId;
    }


    public void setMissionType(String missionType)
    {
        this.missionType = missionType;
    }


    public void setOwner(AccountShortResponse owner)
    {
        this.owner = owner;
    }


    public void setRefunded(Boolean refunded)
    {
        this.refunded = refunded;
    }


    public synchronized void setRadius(Double radius)
    {
        // Locks the same monitor as getRadius.
        this.radius = radius;
    }


    public void setRewarded(Boolean rewarded)
    {
        this.rewarded = rewarded;
    }


    public void setSequenceType(String sequenceType)
    {
        this.sequenceType = sequenceType;
    }


    public void setStartDate(Long startDate)
    {
        this.startDate = startDate;
    }


    public void setTicketsEarned(Long ticketsEarned)
    {
        this.ticketsEarned = ticketsEarned;
    }


    public void setTitle(String title)
    {
        this.title = title;
    }


    public void setUpdatedDate(Long updatedDate)
    {
        this.updatedDate = updatedDate;
    }


    public void setVisibility(OfferVisibility visibility)
    {
        // Null is allowed and is written to a Parcel as -1.
        this.visibility = visibility;
    }


    @Override
    public int describeContents()
    {
        // No file descriptors are written into the Parcel, so no CONTENTS_FILE_DESCRIPTOR bit is
        // reported.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Superclass state goes first, then each field in a fixed order that the Parcel
        // constructor reads back one for one; inserting, removing or reordering a write without
        // the matching read shifts every later value. writeValue tags each boxed number or flag
        // with its type so null survives, writeString accepts null, and writeParcelable writes the
        // nested object's class name before its data.
        super.writeToParcel(dest, flags);
        dest.writeValue(acceptedCount);
        dest.writeValue(active);
        dest.writeString(authorOverride);
        dest.writeValue(availableLimit);
        dest.writeValue(balance);
        dest.writeValue(childCount);
        dest.writeValue(costToPlay);
        dest.writeString(costToPlayType);
        dest.writeString(description);
        dest.writeValue(enableBuyBack);
        dest.writeValue(endDate);
        dest.writeParcelable(icon, flags);
        dest.writeParcelable(image, flags);
        dest.writeValue(inviteCount);
        dest.writeString(joinCode);
        dest.writeValue(minimumToPlay);
        dest.writeValue(missionId);
        dest.writeString(missionType);
        dest.writeParcelable(owner, flags);
        dest.writeValue(refunded);
        dest.writeValue(rewarded);
        dest.writeString(sequenceType);
        dest.writeValue(startDate);
        dest.writeValue(ticketsEarned);
        dest.writeString(title);
        dest.writeValue(updatedDate);
        // null becomes -1 and any constant becomes its ordinal, so the third declared constant is
        // written as 2; the reader indexes values() with it, so both ends must share the same
        // constant order.
        dest.writeInt(visibility == null ? -1 : visibility.ordinal());
        dest.writeValue(featured);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(radius);
    }


    protected MissionShortResponse(Parcel in)
    {
        // Reads back exactly what writeToParcel wrote, in the same order, starting with the
        // superclass, and is reached through CREATOR. Each readValue cast must match the boxed
        // type written for that slot, or a ClassCastException is thrown.
        super(in);
        this.acceptedCount  = (Integer) in.readValue(Integer.class.getClassLoader());
        this.active         = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.authorOverride = in.readString();
        this.availableLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.balance        = (Double) in.readValue(Double.class.getClassLoader());
        this.childCount     = (Long) in.readValue(Long.class.getClassLoader());
        this.costToPlay     = (Integer) in.readValue(Integer.class.getClassLoader());
        this.costToPlayType = in.readString();
        this.description    = in.readString();
        this.enableBuyBack  = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.endDate        = (Long) in.readValue(Long.class.getClassLoader());
        // readParcelable resolves the class name written with the object through this class loader
        // and yields null where null was written.
        this.icon           = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.image          = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.inviteCount    = (Integer) in.readValue(Integer.class.getClassLoader());
        this.joinCode       = in.readString();
        this.minimumToPlay  = (Integer) in.readValue(Integer.class.getClassLoader());
        this.missionId      = (Long) in.readValue(Long.class.getClassLoader());
        this.missionType    = in.readString();
        this.owner          = in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.refunded       = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.rewarded       = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sequenceType   = in.readString();
        this.startDate      = (Long) in.readValue(Long.class.getClassLoader());
        this.ticketsEarned  = (Long) in.readValue(Long.class.getClassLoader());
        this.title          = in.readString();
        this.updatedDate    = (Long) in.readValue(Long.class.getClassLoader());
        int tmpVisibility = in.readInt();
        // -1 restores null; any other value indexes values(), which throws
        // ArrayIndexOutOfBoundsException when it falls outside the constants.
        this.visibility     = tmpVisibility == -1 ? null : OfferVisibility.values()[tmpVisibility];
        this.featured       = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.latitude       = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude      = (Double) in.readValue(Double.class.getClassLoader());
        this.radius         = (Double) in.readValue(Double.class.getClassLoader());
    }


    // Android finds this public static field by the exact name CREATOR when it rebuilds instances
    // from a Parcel, for example through readParcelable or an Intent extra, so it must keep that
    // name.
    public static final Parcelable.Creator<MissionShortResponse> CREATOR = new Parcelable.Creator<MissionShortResponse>() {
        @Override
        public MissionShortResponse createFromParcel(Parcel source)
        {
            return new MissionShortResponse(source);
        }


        @Override
        public MissionShortResponse[] newArray(int size)
        {
            // Returns an array of nulls of the requested size, which the framework then fills when
            // it reads arrays of this type.
            return new MissionShortResponse[size];
        }
    };
}
