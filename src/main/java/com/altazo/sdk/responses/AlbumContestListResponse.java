package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.api.FieldDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * List of AlbumContests to be returned.
 */
public class AlbumContestListResponse extends AltazoResponse implements Serializable, Parcelable {
    /**
     * unique version for serializable
     */
    private static final long serialVersionUID = -6843044557166306195L;
    /**
     * Field hasMoreResults of type Boolean
     */
    protected Boolean hasMoreResults;
    /**
     * Field count of type Integer
     */
    protected Integer count;
    /**
     * Field items of type List&lt;AlbumContestResponse&gt;
     */
    protected List<AlbumContestResponse> items = new ArrayList<AlbumContestResponse>();
    /**
     * Field countTotal of type Long
     */
    @Since(3.04)
    protected Long countTotal;
    /**
     * the sdk requires a creator to unparcel the response.
     * <b>Special Notes:</b>
     * <ul>
     * <li>a creator must exist for all classes implementing Parcelable</li>
     * <li>the creation must be in exact same order as the writeToParcel</li>
     * </ul>
     */
    public static final Parcelable.Creator<AlbumContestListResponse> CREATOR = new Parcelable.Creator<AlbumContestListResponse>() {
        /**
         * Creates the object from a parcel.
         *
         * @param source the parcel that was passed.
         * @return the object that was being looked for.
         */

        public AlbumContestListResponse createFromParcel(Parcel source) {
            return new AlbumContestListResponse(source);
        }

        /**
         * custom new array to unparcel properly.
         *
         * @param size the size of the objects.
         * @return array of the objects of this type.
         */
        public AlbumContestListResponse[] newArray(int size) {

            return new AlbumContestListResponse[size];
        }
    };

    /**
     * Default no args constructor
     */
    public AlbumContestListResponse() {
    }

    /**
     * Constructor for unparceling object
     *
     * @param source the parcel that was passed.
     */
    protected AlbumContestListResponse(Parcel source) {
        super(source);
        this.hasMoreResults = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.count = (Integer) source.readValue(Integer.class.getClassLoader());
        this.items = source.createTypedArrayList(AlbumContestResponse.CREATOR);
        this.countTotal = (Long) source.readValue(Long.class.getClassLoader());
    }

    /**
     *  Copy constructor from another AlbumContestListResponse.
     * @param albumContestListResponse The source AlbumContestListResponse object from which to copy.
     */
    public AlbumContestListResponse(AlbumContestListResponse albumContestListResponse) {
        super(albumContestListResponse);

        this.hasMoreResults = albumContestListResponse.hasMoreResults;
        this.count = albumContestListResponse.count;
        this.items = albumContestListResponse.items;
        this.countTotal = albumContestListResponse.countTotal;
    }


    /**
     * Describes the contents of this object.
     *
     * @return 0, as no field holds a file descriptor
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * Writes the fields of this object to the parcel.
     *
     * @param dest  the parcel to be written to
     * @param flags any flags associated
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        /**
         * Field hasMoreResults of type Boolean
         */
        dest.writeValue(this.hasMoreResults);
        /**
         * Field count of type Integer
         */
        dest.writeValue(this.count);
        /**
         * Field items of type List<AlbumContestResponse>
         */
        dest.writeTypedList(this.items);
        /**
         * Field countTotal of type Long
         */
        dest.writeValue(this.countTotal);

    }


    /**
     * object equals function to allow 2 objects to be compared.
     *
     * @param obj the object trying to be compared.
     * @return true if they are equal, false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AlbumContestListResponse)) return false;
        if (!super.equals(obj)) return false;

        AlbumContestListResponse that = (AlbumContestListResponse) obj;

        if (this.count != null ? !this.count.equals(that.count) : that.count != null) return false;
        if (this.countTotal != null ? !this.countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (this.hasMoreResults != null ? !this.hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        return this.items != null ? this.items.equals(that.items) : that.items == null;

    }

    /**
     * Gets a string representation of the object.
     *
     * @return string representation of object.
     */
    @Override
    public String toString() {
        return BluetoothLESettings.decodeString("") +
                hasMoreResults +
                FieldDetails.decodeString("") +
               count +
                BluetoothLESettings.decodeString("") +
               items +
                FieldDetails.decodeString("") +
               countTotal +
                BluetoothLESettings.decodeString("") +
               super.toString();
    }

    /**
     * returns a hash code computed from the fields.
     *
     * @return hash code.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
        result = 31 * result + (this.countTotal != null ? this.countTotal.hashCode() : 0);
        result = 31 * result + (this.hasMoreResults != null ? this.hasMoreResults.hashCode() : 0);
        result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
        return result;
    }

    //getters and setters

    /**
     * Returns the count of AlbumContestResponse objects found.
     *
     * @return the field.
     */
    public Integer getCount() {

        return internalGetCountInt(new AtomicReference<Integer>(this.count));
    }

    /**
     * Sets the count for the AlbumContestListResponse List.
     *
     * @param count value passed in of the count field.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Returns the total count of AlbumContestResponse objects found.
     *
     * @return the field.
     */
    public Long getCountTotal() {

        return internalGetCountLong(new AtomicReference<Long>(this.countTotal));
    }

    /**
     * Sets the count total for the AlbumContestListResponse List.
     *
     * @param countTotal value passed in of the countTotal field.
     */
    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    /**
     * Returns a List of AlbumContestResponse that was parsed.
     *
     * @return the field.
     */
    public List<AlbumContestResponse> getItems() {

        return internalGetList(new AtomicReference<List<AlbumContestResponse>>(this.items));
    }

    /**
     * Sets the list of AlbumContestResponse for the AlbumContestListResponse List.
     *
     * @param items items list of AlbumContestResponse objects
     */
    public void setItems(List<AlbumContestResponse> items) {
        this.items = items;
    }

    /**
     * Returns whether more results are available.
     *
     * @return the hasMoreResults field.
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(new AtomicReference<Boolean>(this.hasMoreResults));
    }

    /**
     * Sets the hasMoreResults field.
     *
     * @param hasMoreResults flag to see if more objects are available
     */
    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
