package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.sdk.helpers.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  SDK layer block of information, returned when requesting a list of AgeGroups.
 */
public class AgeGroupListResponse extends AltazoResponse {
    /**
     * unique version for serializable
     */
    private static final long serialVersionUID = -715723446938725625L;

    /**
     * The List of items returned as part of this List response.
     */
    protected List<AgeGroupResponse> items = new ArrayList<>();
    /**
     * the total count for the items returned as part of this List response.
     */
    protected Integer count;
    /**
     * the sdk requires a creator to unparcel the response.
     * <b>Special Notes:</b>
     * <ul>
     * <li>a creator must exist for all classes implementing Parcelable</li>
     * <li>the creation must be in exact same order as the writeToParcel</li>
     * </ul>
     */
    public static final Parcelable.Creator<AgeGroupListResponse> CREATOR = new Parcelable.Creator<AgeGroupListResponse>() {

        public AgeGroupListResponse createFromParcel(Parcel source) {

            return new AgeGroupListResponse(source);
        }

        public AgeGroupListResponse[] newArray(int size) {

            return new AgeGroupListResponse[size];
        }
    };

    /**
     * Constructor for unparceling object
     *
     * @param source the parcel that was passed.
     */
    protected AgeGroupListResponse(Parcel source) {
        super(source);
        count = (Integer) source.readValue(Integer.class.getClassLoader());
        items = source.createTypedArrayList(AgeGroupResponse.CREATOR);
    }

    /**
     *  Copy constructor.
     * @param response The source response object from which to copy.
     */
    public AgeGroupListResponse(AgeGroupListResponse response) {
        super(response);

        count = response.count;
        items = response.items;
    }

    /**
     * describe contents.
     * @return 0, as no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     *  Writes the fields of this object to the parcel.
     *
     * @param dest the parcel that is going to be written
     * @param flags any flags associated
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        /**
         * Field count of type Integer
         */
        dest.writeValue(count);
        dest.writeTypedList(items);

    }


    /**
     *
     * object equals function to allow 2 objects to be compared.
     *
     * @param obj the object trying to be compared.
     * @return true if they are equal, false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        if (!super.equals(obj)) return false;

        AgeGroupListResponse that = (AgeGroupListResponse) obj;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        return items != null ? items.equals(that.items) : that.items == null;

    }

    /**
     *
     * Gets a string representation of the object.
     * @return  string representation of object.
     */
    @Override
    public String toString() {
        return JsonHelp.decodeString("") +
               count +
                 StringHelper.decodeString("") +
               items +
                JsonHelp.decodeString("") +
               super.toString();
    }

    /**
     *
     * returns a hash code computed from the fields.
     *
     * @return hash code.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    // getters/setters

    /**
     * Returns the count for the AgeGroupResponse List.
     *
     * @return the count field.
     */
    public Integer getCount() {

        return internalGetCount(count);
    }

    /**
     * Sets the count for the AgeGroupResponse List.
     *
     * @param count value passed in of the count field.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Returns the List of AgeGroupResponses.
     *
     * @return the List of items found in this response.
     */
    public List<AgeGroupResponse> getItems() {

        return internalGetList(items);
    }
    /**
     * Sets the List of AgeGroupResponses.
     *
     * @param items items the List of items being set for this response.
     */
    public void setItems(List<AgeGroupResponse> items) {
        this.items = items;
    }
}
