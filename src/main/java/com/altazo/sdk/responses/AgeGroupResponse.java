package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.Serializable;

/**
 *
 *  SDK layer block of information, returned after requesting 1 AgeGroupResponse object.
 */
public class AgeGroupResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
    /**
     * unique version for serializable
     */
    private static final long serialVersionUID = 7200724426406342937L;
    /**
     * Field key of type String
     */
    protected String key;
    /**
     * Field toString of type String
     */
    protected String toString;
    /**
     * the sdk requires a creator to unparcel the response.
     * <b>Special Notes:</b>
     * <ul>
     * <li>a creator must exist for all classes implementing Parcelable</li>
     * <li>the creation must be in exact same order as the writeToParcel</li>
     * </ul>
     */
    public static final Parcelable.Creator<AgeGroupResponse> CREATOR = new Parcelable.Creator<AgeGroupResponse>() {
        /**
         * Creates the object from a parcel.
         *
         * @param source the parcel that was passed.
         * @return the object that was being looked for.
         */

        public AgeGroupResponse createFromParcel(Parcel source) {
            return new AgeGroupResponse(source);
        }

        /**
         * custom new array to unparcel properly.
         *
         * @param size the size of the objects.
         * @return array of the objects of this type.
         */
        public AgeGroupResponse[] newArray(int size) {

            return new AgeGroupResponse[size];
        }
    };

    /**
     * Default no args constructor
     */
    public AgeGroupResponse() {
    }

    /**
     *  Copy constructor from another AgeGroupResponse.
     * @param ageGroupResponse The source AgeGroupResponse object from which to copy.
     */
    public AgeGroupResponse(AgeGroupResponse ageGroupResponse) {
        super(ageGroupResponse);

        this.key = ageGroupResponse.key;
        this.toString = ageGroupResponse.toString;
    }

    /**
     * Constructor for unparceling object
     *
     * @param source the parcel that was passed.
     */
    protected AgeGroupResponse(Parcel source) {
        super(source);
        this.key = source.readString();
        this.toString = source.readString();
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
         * Field key of type String
         */
        dest.writeString(this.key);
        /**
         * Field toString of type String
         */
        dest.writeString(this.toString);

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
        if (!(obj instanceof AgeGroupResponse)) return false;
        if (!super.equals(obj)) return false;

        AgeGroupResponse that = (AgeGroupResponse) obj;

        if (this.key != null ? !this.key.equals(that.key) : that.key != null) return false;
        return this.toString != null ? this.toString.equals(that.toString) : that.toString == null;

    }

    /**
     * Gets a string representation of the object.
     *
     * @return string representation of object.
     */
    @Override
    public String toString() {
        return ResponseWrapper.decodeString("") +
                key + '\'' +
                TimedObjectHolder.decodeString("") +
               toString + '\'' +
                ResponseWrapper.decodeString("") +
               super.toString();
    }

    /**
     * Returns the Key field for AgeGroupResponse.
     *
     * @return the field.
     */
    public String getKey() {

        return internalGetString(this.key);
    }

    /**
     * Sets the Key field for AgeGroupResponse.
     *
     * @param key value passed in of the key field.
     */
    public void setKey(String key) {

        this.key = key;
    }

    /**
     * Returns the ToString for AgeGroupResponse.
     *
     * @return the Field
     */
    public String getToString() {
        return internalGetString(this.toString);
    }
    /**
     * Sets the ToString field for AgeGroupResponse.
     *
     * @param toString value passed in of the toString field.
     */
    public void setToString(String toString) {

        this.toString = toString;
    }

    /**
     * returns a hash code computed from the fields.
     *
     * @return hash code.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.key != null ? this.key.hashCode() : 0);
        result = 31 * result + (this.toString != null ? this.toString.hashCode() : 0);
        return result;
    }
}
