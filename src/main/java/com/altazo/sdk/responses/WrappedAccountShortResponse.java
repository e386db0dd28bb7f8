/*
 * Wraps one AccountShortResponse together with a type string and declares Serializable and
 * Parcelable itself. writeToParcel writes the superclass state and then item and type, and the
 * Parcel constructor reads them back in that order; CREATOR exposes that constructor to Android.
 * equals and hashCode use the same two fields plus the superclass state.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;

public class WrappedAccountShortResponse extends AltazoResponse implements
        Serializable, Parcelable {

    private static final long serialVersionUID = -689851731885491497L;

    /**
     * Must keep the name CREATOR for Android to find it; createFromParcel delegates to the Parcel
     * constructor so the read order matches writeToParcel.
     */
    public static final Parcelable.Creator<WrappedAccountShortResponse> CREATOR = new Parcelable.Creator<WrappedAccountShortResponse>() {
        public WrappedAccountShortResponse createFromParcel(Parcel in) {
            return new WrappedAccountShortResponse(in);
        }

        public WrappedAccountShortResponse[] newArray(int size) {
            return (new WrappedAccountShortResponse[size]);
        }

    };

    protected AccountShortResponse item;

    protected String type;

    public WrappedAccountShortResponse() {
        super();
    }

    @SuppressWarnings("WeakerAccess")
    protected WrappedAccountShortResponse(Parcel in) {
        // Superclass state is read first because writeToParcel writes it first; item and type
        // follow in that order.
        super(in);
        item = in.readParcelable(AccountShortResponse.class.getClassLoader());
        type = in.readString();
    }

    /**
     * Assigns the item reference, so the copy and src share one AccountShortResponse object.
     */
    public WrappedAccountShortResponse(WrappedAccountShortResponse src) {
        super(src);
        item = src.item;
        type = src.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        // Nested item is written with flags 0 regardless of the flags passed in; null is allowed
        // and reads back as null.
        dest.writeParcelable(item, 0);
        dest.writeString(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WrappedAccountShortResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WrappedAccountShortResponse other = (WrappedAccountShortResponse) o;
        if (item != null ? !item.equals(other.item) : other.item != null) {
            return false;
        }
        return type != null ? type.equals(other.type) : other.type == null;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("");
        sb.append(StringHelper.xorDecode(""));
        sb.append(item);
        sb.append(AltazoApiCall.decodeString(""));
        sb.append(type).append('\'');
        sb.append(StringHelper.xorDecode(""));
        sb.append(super.toString());
        return (sb.toString());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    /**
     * Returns item through the inherited internalGetCustomObj, passing the expected class; setItem
     * stores its argument as given.
     */
    public AccountShortResponse getItem() {
        return (
                internalGetCustomObj(item, AccountShortResponse.class));
    }

    public void setItem(AccountShortResponse item) {
        this.item = item;
    }

    public String getType() {
        return internalGetString(type);
    }

    public void setType(String type) {
        this.type = type;
    }

}
