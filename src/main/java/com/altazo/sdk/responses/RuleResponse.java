/*
 * Holds a single rule: ids for the rule and its type, plus the text fields for titles,
 * descriptions, the value and its value type. It extends AltazoSimpleResponse, writes parent state
 * first, then ruleId, ruleTypeId and six strings in a fixed order that the Parcel constructor
 * reads back. RuleListResponse rebuilds its items with this class's CREATOR, so changing this
 * layout changes how a parceled list is read. equals, hashCode and toString cover all eight fields
 * as well as the parent's.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.utils.ThreadPooler;

import java.io.Serializable;

public class RuleResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Fixed for Java serialization; changing it makes streams written before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = 3545923964259839632L;

    protected String description;
    protected Long ruleId;
    protected String ruleTypeDescription;
    protected Long ruleTypeId;
    protected String ruleTypeTitle;
    protected String ruleValue;
    protected String ruleValueType;
    protected String title;

    public RuleResponse() {
    }

    protected RuleResponse(Parcel in) {
        super(in);
        // The read order differs from the declaration order: both ids first, then description,
        // ruleTypeDescription, ruleTypeTitle, ruleValue, ruleValueType and title. It has to match
        // writeToParcel exactly, not the field list.
        ruleId = (Long) in.readValue(Long.class.getClassLoader());
        ruleTypeId = (Long) in.readValue(Long.class.getClassLoader());
        description = in.readString();
        ruleTypeDescription = in.readString();
        ruleTypeTitle = in.readString();
        ruleValue = in.readString();
        ruleValueType = in.readString();
        title = in.readString();
    }

    /**
     * A field-by-field copy; every field is a String or a Long, which cannot be changed after
     * creation, so the copy shares no mutable state at this level.
     */
    public RuleResponse(RuleResponse copy) {
        super(copy);
        this.ruleId = copy.ruleId;
        this.ruleTypeId = copy.ruleTypeId;
        this.description = copy.description;
        this.ruleTypeDescription = copy.ruleTypeDescription;
        this.ruleTypeTitle = copy.ruleTypeTitle;
        this.ruleValue = copy.ruleValue;
        this.ruleValueType = copy.ruleValueType;
        this.title = copy.title;
    }

    /**
     * Also used directly by RuleListResponse's createTypedArrayList to rebuild each list element.
     */
    public static final Creator<RuleResponse> CREATOR = new Creator<RuleResponse>() {
        @Override
        public RuleResponse createFromParcel(Parcel in) {
            return new RuleResponse(in);
        }

        @Override
        public RuleResponse[] newArray(int size) {
            return new RuleResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent first, matching super(in) in the Parcel constructor; the ids go through
        // writeValue so a null id survives, while the strings go through writeString.
        super.writeToParcel(dest, flags);
        dest.writeValue(ruleId);
        dest.writeValue(ruleTypeId);
        dest.writeString(description);
        dest.writeString(ruleTypeDescription);
        dest.writeString(ruleTypeTitle);
        dest.writeString(ruleValue);
        dest.writeString(ruleValueType);
        dest.writeString(title);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclass instances through this test, unlike the getClass check in
        // RouteShortResponse.
        if (!(o instanceof RuleResponse)) return false;
        if (!super.equals(o)) return false;

        RuleResponse response = (RuleResponse) o;

        // Fields are compared in declaration order and the first mismatch returns false; two nulls
        // count as equal.
        if (description != null ? !description.equals(response.description) : response.description != null) return false;
        if (ruleId != null ? !ruleId.equals(response.ruleId) : response.ruleId != null)
            return false;
        if (ruleTypeDescription != null ? !ruleTypeDescription.equals(response.ruleTypeDescription) : response.ruleTypeDescription != null)
            return false;
        if (ruleTypeId != null ? !ruleTypeId.equals(response.ruleTypeId) : response.ruleTypeId != null)
            return false;
        if (ruleTypeTitle != null ? !ruleTypeTitle.equals(response.ruleTypeTitle) : response.ruleTypeTitle != null)
            return false;
        if (ruleValue != null ? !ruleValue.equals(response.ruleValue) : response.ruleValue != null)
            return false;
        if (ruleValueType != null ? !ruleValueType.equals(response.ruleValueType) : response.ruleValueType != null)
            return false;
        // The last field decides the result directly instead of falling through to a final true.
        return title != null ? title.equals(response.title) : response.title == null;
    }

    @Override
    public String toString() {
        // Prints the ids first, then each string field followed by a closing quote character, each
        // after a label from a decode call, and ends with the parent's text.
        return ThreadPooler.decode("") + ruleId +
                AltazoEndpoints.decode("") + ruleTypeId +
                ThreadPooler.decode("") + description + '\'' +
                AltazoEndpoints.decode("") + ruleTypeDescription + '\'' +
                ThreadPooler.decode("") + ruleTypeTitle + '\'' +
                AltazoEndpoints.decode("") + ruleValue + '\'' +
                ThreadPooler.decode("") + ruleValueType + '\'' +
                AltazoEndpoints.decode("") + title + '\'' +
                ThreadPooler.decode("") + super.toString();
    }

    public String getDescription() {
        // All six string getters go through internalGetString instead of returning the raw field.
        return this.internalGetString(this.description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getRuleId() {
        // Both id getters, this one and getRuleTypeId, use internalGetId rather than a plain Long
        // helper.
        return this.internalGetId(this.ruleId);
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleTypeDescription() {
        return this.internalGetString(this.ruleTypeDescription);
    }

    public void setRuleTypeDescription(String ruleTypeDescription) {
        this.ruleTypeDescription = ruleTypeDescription;
    }

    public Long getRuleTypeId() {
        return this.internalGetId(this.ruleTypeId);
    }

    public void setRuleTypeId(Long ruleTypeId) {
        this.ruleTypeId = ruleTypeId;
    }

    public String getRuleTypeTitle() {
        return this.internalGetString(this.ruleTypeTitle);
    }

    public void setRuleTypeTitle(String ruleTypeTitle) {
        this.ruleTypeTitle = ruleTypeTitle;
    }

    public String getRuleValue() {
        // ruleValue is kept as a String whatever its kind, with ruleValueType stored beside it as
        // another String; neither getter converts it.
        return this.internalGetString(this.ruleValue);
    }

    public void setRuleValue(String ruleValue) {
        this.ruleValue = ruleValue;
    }

    public String getRuleValueType() {
        return this.internalGetString(this.ruleValueType);
    }

    public void setRuleValueType(String ruleValueType) {
        this.ruleValueType = ruleValueType;
    }

    public String getTitle() {
        return this.internalGetString(this.title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash, then folds in the fields in declaration order, counting
        // null as 0. For example, with a parent hash of 0 and description "a" (hash 97) the result
        // is 97, and a null ruleId then makes it 31 * 97 = 3007.
        int result = super.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (ruleId != null ? ruleId.hashCode() : 0);
        result = 31 * result + (ruleTypeDescription != null ? ruleTypeDescription.hashCode() : 0);
        result = 31 * result + (ruleTypeId != null ? ruleTypeId.hashCode() : 0);
        result = 31 * result + (ruleTypeTitle != null ? ruleTypeTitle.hashCode() : 0);
        result = 31 * result + (ruleValue != null ? ruleValue.hashCode() : 0);
        result = 31 * result + (ruleValueType != null ? ruleValueType.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }
}
