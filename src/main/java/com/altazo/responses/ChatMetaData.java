package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.enums.AudienceOperator;

import java.util.concurrent.atomic.AtomicReference;

public class ChatMetaData extends AltazoDataObject implements Parcelable {

    /**
     * The audience operator
     */
    protected AudienceOperator audienceOperator;

    /**
     * Create an instance of ChatMetaData class
     */
    public ChatMetaData() {
    }

    /**
     * Creates an instance of ChatMetaData with the contents of the given ChatMetaData object
     *
     * @param source The ChatMetaData object to copy
     */
    public ChatMetaData(ChatMetaData source) {
        // The audience operator is an enum constant, so sharing the reference between source and
        // copy is enough.
        super(source);
        this.audienceOperator = source.audienceOperator;
    }

    /**
     * Creates an instance of ChatMetaData from a parcel
     * @param in The parcel to read from
     */
    protected ChatMetaData(Parcel in) {
        super(in);
        // The enum is stored by ordinal, with -1 meaning null. Reordering or inserting
        // AudienceOperator constants changes which constant an old parcel maps to, and an ordinal
        // past the end throws.
        int tmpAudienceOperator = in.readInt();
        this.audienceOperator = tmpAudienceOperator == -1 ? null : AudienceOperator.values()[tmpAudienceOperator];
    }

    /**
     * Creates a new CREATOR for the ChatMetaData class
     */
    public static final Creator<ChatMetaData> CREATOR = new Creator<ChatMetaData>() {
        @Override
        public ChatMetaData createFromParcel(Parcel source) {
            return new ChatMetaData(source);
        }

        @Override
        public ChatMetaData[] newArray(int size) {
            return new ChatMetaData[size];
        }
    };

    /**
     * Gets the audience operator
     *
     * @return the audience operator, with OR as the default
     */
    public AudienceOperator getAudienceOperator() {
        // When the field is null the getter reports OR, while equals, hashCode and parcelling
        // still see null.
        return internalGetEnum(new AtomicReference<>(this.audienceOperator), AudienceOperator.OR);
    }

    /**
     * Sets the audience operator
     *
     * @param audienceOperator {@link AudienceOperator}
     */
    public void setAudienceOperator(AudienceOperator audienceOperator) {
        this.audienceOperator = audienceOperator;
    }

    /**
     * Computes the hash code for the class ChatMetaData
     *
     * @return the hash code for the ChatMetaData
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (audienceOperator != null ? audienceOperator.hashCode() : 0);
        return result;
    }

    /**
     * Creates a string representation of the ChatMetaData
     *
     * @return string representation
     */
    @Override
    public String toString() {
        return "ChatMetaData{" +
                "audienceOperator=" + audienceOperator +
                "} " + super.toString();
    }

    /**
     * Describes the content of the ChatMetaData
     *
     * @return 0, as no file descriptors are contained
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ChatMetaData to a parcel
     *
     * @param dest Parcel to write to
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay in step with the constructor: -1 for null, otherwise the ordinal.
        dest.writeInt(this.audienceOperator == null ? -1 : this.audienceOperator.ordinal());
    }

    /**
     * Compares two ChatMetaData objects for equality
     *
     * @param o the object to compare to
     * @return true if the objects are equal, false otherwise
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ChatMetaData that = (ChatMetaData) o;

        // Enum constants are singletons, so reference comparison is correct and handles null on
        // both sides.
        return audienceOperator == that.audienceOperator;
    }
}
