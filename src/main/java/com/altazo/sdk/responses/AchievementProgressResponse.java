/*
 * Holds a progress record for one achievement tier: achievement-level fields (title, type,
 * metadata, increment rule, rank type), tier-level fields (goal, description, icon, tier type) and
 * progress, streak and date counters. An instance is made empty for deserialization, seeded with
 * zero progress from an achievement and tier pair, copied field by field, or rebuilt from a
 * Parcel. The Parcel constructor must read fields in exactly the order writeToParcel writes them,
 * after the superclass has handled its own part. Getters pass each raw field through an inherited
 * internal helper, while equals, hashCode and parceling work on the raw fields plus superclass
 * state.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.enums.AchievementTierType;

import java.io.Serializable;

/**
 * Supports both Java serialization and Android parceling, so the field set must stay in step
 * across the Serializable form, writeToParcel, the Parcel constructor, the copy constructor,
 * equals and hashCode.
 */
public class AchievementProgressResponse extends AltazoResponse implements Serializable, Parcelable {
    /**
     * Fixed so that serialized forms stay readable while the class changes compatibly; changing it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -7312473572597629042L;

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so it
     * must remain public, static and named CREATOR.
     */
    public static final Creator<AchievementProgressResponse> CREATOR = new Creator<AchievementProgressResponse>() {

        @Override
        public AchievementProgressResponse createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads values in the same order
            // writeToParcel wrote them.
            return new AchievementProgressResponse(in);
        }

        @Override
        public AchievementProgressResponse[] newArray(int size) {
            // Only allocates the array; its slots are all null until the caller fills them.
            return new AchievementProgressResponse[size];
        }

    };
    // fields
    @Since(3.15) protected Long accumulativeCount;
    protected Long achievementId;
    @Since(3.15) protected String achievementMetaData;
    protected Long achievementTierId;
    @Since(3.15) protected String achievementTitle;
    @Since(3.15) protected String achievementType;
    @Since(3.15) protected Long bestStreakCount;
    protected Boolean completed;
    @Since(3.15) protected Long currentStreakCount;
    protected Long dateUpdated;
    protected String description;
    @Since(3.15) protected Long endDate;
    protected Long goalCount;
    /**
     * Holds a nested parcelable object rather than a plain value, so parceling writes it with
     * writeParcelable and reads it with readParcelable.
     */
    protected AssetShortResponse icon;
    @Since(3.15) protected String incrementRule;
    protected Long progressCount;
    protected String rankType;
    @Since(3.15) protected Long startDate;
    @Since(3.15) protected String tierMetaData;
    /**
     * Stored as an enum but parceled as its ordinal, so the order of AchievementTierType constants
     * decides how parceled values decode.
     */
    @Since(3.15) protected AchievementTierType tierType;
    protected String title;
    protected Long currentWeeklyStreakCount;
    protected Long bestWeeklyStreakCount;
    protected Long currentMonthlyStreakCount;
    protected Long bestMonthlyStreakCount;


    /**
     * Leaves every field null; used by deserializers and by callers that fill the object through
     * setters.
     */
    public AchievementProgressResponse() {}

    /**
     * Seeds a not-yet-started progress record: ids, titles, metadata, goal, icon and tier type
     * come from the two arguments, while counters, streaks and dates stay null. The weekly and
     * monthly streak fields are not assigned here, so they keep their default null.
     */
    public AchievementProgressResponse(AchievementResponse achievementResponse, AchievementTierResponse achievementTierResponse) {
        accumulativeCount = null;
        achievementId = achievementResponse.getAchievementId();
        achievementMetaData = achievementResponse.getMetaData();
        achievementTierId = achievementTierResponse.getAchievementTierId();
        achievementTitle = achievementResponse.getTitle();
        achievementType = achievementResponse.getAchievementType();
        bestStreakCount = null;
        // Starts as not completed; the goal check below can flip this to true.
        completed = false;
        currentStreakCount = null;
        dateUpdated = null;
        description = achievementTierResponse.getDescription();
        endDate = null;
        goalCount = achievementTierResponse.getGoalCount();
        icon = achievementTierResponse.getIcon();
        incrementRule = achievementResponse.getIncrementRule();
        // Progress always starts at zero here, so the check below only passes when the goal itself
        // is zero or less. For goalCount 5: 0 >= 5 is false, so completed stays false and progress
        // stays 0. For goalCount 0: completed becomes true and progress is set to 0.
        progressCount = 0l;
        // goalCount is a Long auto-unboxed for the comparison, so a null goal count from the tier
        // throws NullPointerException here.
        if (progressCount >= goalCount) {
            completed = true;
            // Clamps progress to the goal, so a negative goal such as -2 leaves progressCount at
            // -2 rather than 0.
            progressCount = goalCount;
        }
        rankType = achievementResponse.getRankType();
        startDate = null;
        tierMetaData = achievementTierResponse.getMetaData();
        title = achievementTierResponse.getTitle();
        tierType = achievementTierResponse.getTierType();
    }

    /**
     * Copy Constructor
     *
     * @param that the AchievementProgressResponse object to copy
     */
    public AchievementProgressResponse(AchievementProgressResponse that) {
        // Copies superclass state first; the assignments below are shallow, so mutable members are
        // shared between the two instances.
        super(that);

        this.accumulativeCount = that.accumulativeCount;
        this.achievementId = that.achievementId;
        this.achievementMetaData = that.achievementMetaData;
        this.achievementTierId = that.achievementTierId;
        this.achievementTitle = that.achievementTitle;
        this.achievementType = that.achievementType;
        this.bestStreakCount = that.bestStreakCount;
        this.completed = that.completed;
        this.currentStreakCount = that.currentStreakCount;
        this.dateUpdated = that.dateUpdated;
        this.description = that.description;
        this.endDate = that.endDate;
        this.goalCount = that.goalCount;
        // Copies the reference only, so both instances point to the same icon object and changes
        // to it show through both.
        this.icon = that.icon;
        this.incrementRule = that.incrementRule;
        this.progressCount = that.progressCount;
        this.rankType = that.rankType;
        this.startDate = that.startDate;
        this.tierMetaData = that.tierMetaData;
        this.tierType = that.tierType;
        this.title = that.title;
        this.currentWeeklyStreakCount = that.currentWeeklyStreakCount;
        this.bestWeeklyStreakCount = that.bestWeeklyStreakCount;
        this.currentMonthlyStreakCount = that.currentMonthlyStreakCount;
        this.bestMonthlyStreakCount = that.bestMonthlyStreakCount;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; any reordering or missing read
     * shifts every later value onto the wrong field.
     */
    protected AchievementProgressResponse(Parcel in) {
        // Superclass data comes first in the parcel because writeToParcel calls
        // super.writeToParcel before writing this class's fields.
        super(in);

        // readValue restores the boxed Long including null, matching writeValue, which writes a
        // type tag so null survives the round trip.
        this.accumulativeCount = (Long) in.readValue(Long.class.getClassLoader());
        this.achievementId = (Long) in.readValue(Long.class.getClassLoader());
        this.achievementMetaData = in.readString();
        this.achievementTierId = (Long) in.readValue(Long.class.getClassLoader());
        this.achievementTitle = in.readString();
        this.achievementType = in.readString();
        this.bestStreakCount = (Long) in.readValue(Long.class.getClassLoader());
        this.completed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.currentStreakCount = (Long) in.readValue(Long.class.getClassLoader());
        this.dateUpdated = (Long) in.readValue(Long.class.getClassLoader());
        this.description = in.readString();
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.goalCount = (Long) in.readValue(Long.class.getClassLoader());
        this.icon = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.incrementRule = in.readString();
        this.progressCount = (Long) in.readValue(Long.class.getClassLoader());
        this.rankType = in.readString();
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.tierMetaData = in.readString();
        // The tier type arrives as an int: -1 means null, any other value is an index into
        // AchievementTierType.values(). For example, 2 maps to the third declared constant, and an
        // index outside the array throws ArrayIndexOutOfBoundsException.
        int tmpTierType = in.readInt();
        this.tierType = tmpTierType == -1 ? null : AchievementTierType.values()[tmpTierType];
        this.title = in.readString();
        // These four trailing reads must stay last to match the tail of writeToParcel.
        currentWeeklyStreakCount = (Long) in.readValue(Long.class.getClassLoader());
        bestWeeklyStreakCount = (Long) in.readValue(Long.class.getClassLoader());
        currentMonthlyStreakCount = (Long) in.readValue(Long.class.getClassLoader());
        bestMonthlyStreakCount = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes superclass data first, matching the super(in) call that begins the Parcel
        // constructor.
        super.writeToParcel(out, flags);

        out.writeValue(this.accumulativeCount);
        out.writeValue(this.achievementId);
        out.writeString(this.achievementMetaData);
        out.writeValue(this.achievementTierId);
        out.writeString(this.achievementTitle);
        out.writeString(this.achievementType);
        out.writeValue(this.bestStreakCount);
        out.writeValue(this.completed);
        out.writeValue(this.currentStreakCount);
        out.writeValue(this.dateUpdated);
        out.writeString(this.description);
        out.writeValue(this.endDate);
        out.writeValue(this.goalCount);
        // Passes the same flags down so the nested icon parcels under the caller's write
        // conditions.
        out.writeParcelable(this.icon, flags);
        out.writeString(this.incrementRule);
        out.writeValue(this.progressCount);
        out.writeString(this.rankType);
        out.writeValue(this.startDate);
        out.writeString(this.tierMetaData);
        // Encodes null as -1 and otherwise as the ordinal, the scheme the Parcel constructor
        // decodes with values()[index].
        out.writeInt(this.tierType == null ? -1 : this.tierType.ordinal());
        out.writeString(this.title);
        out.writeValue(this.currentWeeklyStreakCount);
        out.writeValue(this.bestWeeklyStreakCount);
        out.writeValue(this.currentMonthlyStreakCount);
        out.writeValue(this.bestMonthlyStreakCount);
    }

    @Override
    public String toString() {
        // Builds a single string by interleaving each field value with fragments from the
        // ParamBuilder.g and BuildConfig.g calls, quoting String fields with a trailing
        // apostrophe, and ends with the superclass's toString.
        return new StringBuilder()
                .insert(0, ParamBuilder.g(""))
                .append(accumulativeCount).append(BuildConfig.g("")).append(achievementId)
                .append(ParamBuilder.g(""))
                .append(achievementMetaData).append('\'').append(BuildConfig.g(""))
                .append(achievementTierId)
                .append(ParamBuilder.g(""))
                .append(achievementTitle).append('\'').append(BuildConfig.g(""))
                .append(achievementType).append('\'')
                .append(ParamBuilder.g(""))
                .append(bestStreakCount).append(BuildConfig.g("")).append(completed)
                .append(ParamBuilder.g(""))
                .append(currentStreakCount).append(BuildConfig.g("")).append(dateUpdated)
                .append(ParamBuilder.g("")).append(description)
                .append('\'').append(BuildConfig.g("")).append(endDate)
                .append(ParamBuilder.g("")).append(goalCount)
                .append(BuildConfig.g("")).append(icon)
                .append(ParamBuilder.g(""))
                .append(incrementRule).append('\'').append(BuildConfig.g("")).append(progressCount)
                .append(ParamBuilder.g("")).append(rankType).append('\'')
                .append(BuildConfig.g("")).append(startDate)
                .append(ParamBuilder.g("")).append(tierMetaData)
                .append('\'').append(BuildConfig.g("")).append(tierType)
                .append(ParamBuilder.g("")).append(title).append('\'')
                .append(BuildConfig.g("")).append(currentWeeklyStreakCount)
                .append(ParamBuilder.g(""))
                .append(bestWeeklyStreakCount).append(BuildConfig.g(""))
                .append(currentMonthlyStreakCount)
                .append(ParamBuilder.g(""))
                .append(bestMonthlyStreakCount).append(BuildConfig.g("")).append(super.toString()).toString();
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself without comparing fields.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance never equals an object of a
        // subclass, even one holding the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass state must match before any field of this class is compared.
        if (!super.equals(o)) return false;

        AchievementProgressResponse that = (AchievementProgressResponse) o;

        // Each check treats two nulls as equal and a null paired with a non-null value as unequal,
        // using the equals method of the field's type otherwise.
        if (accumulativeCount != null ? !accumulativeCount.equals(that.accumulativeCount) : that.accumulativeCount != null)
            return false;
        if (achievementId != null ? !achievementId.equals(that.achievementId) : that.achievementId != null)
            return false;
        if (achievementMetaData != null ? !achievementMetaData.equals(that.achievementMetaData) : that.achievementMetaData != null)
            return false;
        if (achievementTierId != null ? !achievementTierId.equals(that.achievementTierId) : that.achievementTierId != null)
            return false;
        if (achievementTitle != null ? !achievementTitle.equals(that.achievementTitle) : that.achievementTitle != null)
            return false;
        if (achievementType != null ? !achievementType.equals(that.achievementType) : that.achievementType != null)
            return false;
        if (bestStreakCount != null ? !bestStreakCount.equals(that.bestStreakCount) : that.bestStreakCount != null)
            return false;
        if (completed != null ? !completed.equals(that.completed) : that.completed != null) return false;
        if (currentStreakCount != null ? !currentStreakCount.equals(that.currentStreakCount) : that.currentStreakCount != null)
            return false;
        if (dateUpdated != null ? !dateUpdated.equals(that.dateUpdated) : that.dateUpdated != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
        if (goalCount != null ? !goalCount.equals(that.goalCount) : that.goalCount != null)
            return false;
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
        if (incrementRule != null ? !incrementRule.equals(that.incrementRule) : that.incrementRule != null)
            return false;
        if (progressCount != null ? !progressCount.equals(that.progressCount) : that.progressCount != null)
            return false;
        if (rankType != null ? !rankType.equals(that.rankType) : that.rankType != null)
            return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (tierMetaData != null ? !tierMetaData.equals(that.tierMetaData) : that.tierMetaData != null)
            return false;
        // Enum constants are singletons, so a reference comparison is enough and also covers the
        // case where either side is null.
        if (tierType != that.tierType) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (currentWeeklyStreakCount != null ? !currentWeeklyStreakCount.equals(that.currentWeeklyStreakCount) : that.currentWeeklyStreakCount != null)
            return false;
        if (bestWeeklyStreakCount != null ? !bestWeeklyStreakCount.equals(that.bestWeeklyStreakCount) : that.bestWeeklyStreakCount != null)
            return false;
        if (currentMonthlyStreakCount != null ? !currentMonthlyStreakCount.equals(that.currentMonthlyStreakCount) : that.currentMonthlyStreakCount != null)
            return false;
        // The last field decides the result directly instead of falling through to a final return
        // true.
        return bestMonthlyStreakCount != null ? bestMonthlyStreakCount.equals(that.bestMonthlyStreakCount) : that.bestMonthlyStreakCount == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in the same fields equals compares, so equal
        // objects always produce equal hashes.
        int result = super.hashCode();
        // Each step multiplies the running value by 31 and adds the field hash, with null counting
        // as 0; for example a running value of 1 followed by a null field gives 31, so field order
        // affects the result.
        result = 31 * result + (accumulativeCount != null ? accumulativeCount.hashCode() : 0);
        result = 31 * result + (achievementId != null ? achievementId.hashCode() : 0);
        result = 31 * result + (achievementMetaData != null ? achievementMetaData.hashCode() : 0);
        result = 31 * result + (achievementTierId != null ? achievementTierId.hashCode() : 0);
        result = 31 * result + (achievementTitle != null ? achievementTitle.hashCode() : 0);
        result = 31 * result + (achievementType != null ? achievementType.hashCode() : 0);
        result = 31 * result + (bestStreakCount != null ? bestStreakCount.hashCode() : 0);
        result = 31 * result + (completed != null ? completed.hashCode() : 0);
        result = 31 * result + (currentStreakCount != null ? currentStreakCount.hashCode() : 0);
        result = 31 * result + (dateUpdated != null ? dateUpdated.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (goalCount != null ? goalCount.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (incrementRule != null ? incrementRule.hashCode() : 0);
        result = 31 * result + (progressCount != null ? progressCount.hashCode() : 0);
        result = 31 * result + (rankType != null ? rankType.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (tierMetaData != null ? tierMetaData.hashCode() : 0);
        result = 31 * result + (tierType != null ? tierType.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (currentWeeklyStreakCount != null ? currentWeeklyStreakCount.hashCode() : 0);
        result = 31 * result + (bestWeeklyStreakCount != null ? bestWeeklyStreakCount.hashCode() : 0);
        result = 31 * result + (currentMonthlyStreakCount != null ? currentMonthlyStreakCount.hashCode() : 0);
        result = 31 * result + (bestMonthlyStreakCount != null ? bestMonthlyStreakCount.hashCode() : 0);
        return result;
    }

    // getters and setters
    public Long getAccumulativeCount() {
        // Returns the field through the inherited count helper, so the value returned may differ
        // from the raw field that equals, hashCode and parceling use.
        return internalGetCount(accumulativeCount);
    }

    public void setAccumulativeCount(Long accumulativeCount) {
        this.accumulativeCount = accumulativeCount;
    }

    public Long getAchievementId() {
        // Ids go through a separate inherited helper from counts, so id and count fields can be
        // handled differently on the way out.
        return internalGetId(achievementId);
    }

    public void setAchievementId(Long achievementId) {
        this.achievementId = achievementId;
    }

    public String getAchievementMetaData() {
        return internalGetString(achievementMetaData);
    }

    public void setAchievementMetaData(String achievementMetaData) {
        this.achievementMetaData = achievementMetaData;
    }

    public Long getAchievementTierId() {
        return internalGetId(achievementTierId);
    }

    public void setAchievementTierId(Long achievementTierId) {
        this.achievementTierId = achievementTierId;
    }

    public String getAchievementTitle() {
        return internalGetString(achievementTitle);
    }

    public void setAchievementTitle(String achievementTitle) {
        this.achievementTitle = achievementTitle;
    }

    public String getAchievementType() {
        return internalGetString(achievementType);
    }

    public void setAchievementType(String achievementType) {
        this.achievementType = achievementType;
    }

    public Long getBestMonthlyStreakCount() {
        return internalGetCount(bestMonthlyStreakCount);
    }

    public void setBestMonthlyStreakCount(Long bestMonthlyStreakCount) {
        this.bestMonthlyStreakCount = bestMonthlyStreakCount;
    }

    public Long getBestStreakCount() {
        return internalGetCount(bestStreakCount);
    }

    public void setBestStreakCount(Long bestStreakCount) {
        this.bestStreakCount = bestStreakCount;
    }

    public Long getBestWeeklyStreakCount() {
        return internalGetCount(bestWeeklyStreakCount);
    }

    public void setBestWeeklyStreakCount(Long bestWeeklyStreakCount) {
        this.bestWeeklyStreakCount = bestWeeklyStreakCount;
    }

    public Long getCurrentMonthlyStreakCount() {
        return internalGetCount(currentMonthlyStreakCount);
    }

    public void setCurrentMonthlyStreakCount(Long currentMonthlyStreakCount) {
        this.currentMonthlyStreakCount = currentMonthlyStreakCount;
    }

    public Long getCurrentStreakCount() {
        return internalGetCount(currentStreakCount);
    }

    public void setCurrentStreakCount(Long currentStreakCount) {
        this.currentStreakCount = currentStreakCount;
    }

    public Long getCurrentWeeklyStreakCount() {
        return internalGetCount(currentWeeklyStreakCount);
    }

    public void setCurrentWeeklyStreakCount(Long currentWeeklyStreakCount) {
        this.currentWeeklyStreakCount = currentWeeklyStreakCount;
    }

    public Long getDateUpdated() {
        // Date fields go through the inherited timestamp helper instead of being returned raw.
        return internalGetTimestamp(dateUpdated);
    }

    public void setDateUpdated(Long dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public String getDescription() {
        return internalGetString(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getEndDate() {
        return internalGetTimestamp(endDate);
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Long getGoalCount() {
        return internalGetCount(goalCount);
    }

    public void setGoalCount(Long goalCount) {
        this.goalCount = goalCount;
    }

    public AssetShortResponse getIcon() {
        // Passes the target class along with the field so the inherited helper can handle the
        // nested object by type.
        return internalGetCustomObj(icon, AssetShortResponse.class);
    }

    public void setIcon(AssetShortResponse icon) {
        this.icon = icon;
    }

    public String getIncrementRule() {
        return internalGetString(incrementRule);
    }

    public void setIncrementRule(String incrementRule) {
        this.incrementRule = incrementRule;
    }

    public Long getProgressCount() {
        return internalGetCount(progressCount);
    }

    public void setProgressCount(Long progressCount) {
        // Stores the value as given; completed is not recalculated, so progress and completion can
        // diverge unless the caller updates both.
        this.progressCount = progressCount;
    }

    public String getRankType() {
        return internalGetString(rankType);
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public Long getStartDate() {
        return internalGetTimestamp(startDate);
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public String getTierMetaData() {
        return internalGetString(tierMetaData);
    }

    public void setTierMetaData(String tierMetaData) {
        this.tierMetaData = tierMetaData;
    }

    public AchievementTierType getTierType() {
        // Passes AchievementTierType.NULL to the inherited enum helper together with the field.
        return internalGetEnum(tierType, AchievementTierType.NULL);
    }

    public void setTierType(AchievementTierType tierType) {
        this.tierType = tierType;
    }

    public String getTitle() {
        return internalGetString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean isCompleted() {
        // Returns the boxed value from the inherited boolean helper, so callers unboxing it should
        // allow for a null result.
        return internalGetBoolean(completed);
    }

    public void setCompleted(Boolean completed) {
        // Sets the flag as given, without checking it against progressCount or goalCount.
        this.completed = completed;
    }

}
