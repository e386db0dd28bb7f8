/*
 * Carries one page of rules, holding the rule objects, a count and a hasMoreResults flag. It
 * extends GameDataListType, whose parceled state is written and read before these three fields,
 * and writeToParcel and the Parcel constructor must keep the order hasMoreResults, count, items.
 * The list is rebuilt through RuleResponse.CREATOR, so each element uses RuleResponse's own parcel
 * layout.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.GameDataListType;
import com.altazo.sdk.data.AltazoKeys;
import com.altazo.sdk.helpers.FieldMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RuleListResponse extends GameDataListType implements Serializable, Parcelable {

    private static final long serialVersionUID = -8054197773566369607L;

    protected Integer count;
    /**
     * Starts as an empty list, so a new instance holds a non-null list until setItems or parceling
     * replaces it.
     */
    protected List<RuleResponse> items = new ArrayList<>();
    protected Boolean hasMoreResults;

    public RuleListResponse() {

    }

    protected RuleListResponse(Parcel in) {
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList reads the size written by writeTypedList and rebuilds each element
        // with the given CREATOR.
        items = in.createTypedArrayList(RuleResponse.CREATOR);
    }

    public RuleListResponse(RuleListResponse copy) {
        super(copy);
        this.hasMoreResults = copy.hasMoreResults;
        this.count = copy.count;
        // The list itself is shared, not copied: adding to or removing from items in one object
        // changes the other.
        this.items = copy.items;
    }

    public static final Creator<RuleListResponse> CREATOR = new Creator<RuleListResponse>() {

        @Override
        public RuleListResponse createFromParcel(Parcel in) {
            return new RuleListResponse(in);
        }

        @Override
        public RuleListResponse[] newArray(int size) {
            return new RuleListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(hasMoreResults);
        dest.writeValue(count);
        dest.writeTypedList(items);
    }

    public Integer getCount() {
        return this.internalGetCount(this.count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<RuleResponse> getItems() {
        // The list goes through the inherited internalGetList helper instead of being returned
        // directly.
        return this.internalGetList(this.items);
    }

    public void setItems(List<RuleResponse> items) {
        this.items = items;
    }

    public Boolean hasMoreResults() {
        return this.internalGetBoolean(this.hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can pass this check as long as the remaining
        // comparisons match.
        if (!(o instanceof RuleListResponse)) return false;
        if (!super.equals(o)) return false;

        RuleListResponse response = (RuleListResponse) o;

        if (count != null ? !count.equals(response.count) : response.count != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(response.hasMoreResults) : response.hasMoreResults != null) return false;
        if (items != null ? !items.equals(response.items) : response.items != null)
            return false;

        return true;
    }

    @Override
    public String toString() {
        return AltazoKeys.decode("") + hasMoreResults +
                FieldMapper.decode("") + count +
                AltazoKeys.decode("") + items +
                FieldMapper.decode("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the parent's value so the parent state counts toward it as it does
        // in equals, then folds in count, hasMoreResults and items with the 31 multiplier.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }
}
