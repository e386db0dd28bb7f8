/*
 * Wraps one AccountResponse together with a type string, and supports parcelling, copying,
 * equality and hashing over those two fields plus the superclass state. writeToParcel writes item
 * then type after the superclass, and the Parcel constructor reads them in that order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.helpers.StringHelper;

public class WrappedAccountResponse extends AltazoResponse {

    private static final long serialVersionUID = 8172704367269041570L;

    /**
     * Android finds this field by name; createFromParcel goes through the Parcel constructor so
     * reads line up with writeToParcel.
     */
    public static final Parcelable.Creator<WrappedAccountResponse> CREATOR = new Parcelable.Creator<WrappedAccountResponse>() {
        public WrappedAccountResponse createFromParcel(Parcel in) {
            return new WrappedAccountResponse(in);
        }

        public WrappedAccountResponse[] newArray(int size) {
            return (new WrappedAccountResponse[size]);
        }

    };

    protected AccountResponse item;

    protected String type;

    public WrappedAccountResponse() {
        super();
    }

    /**
     * Assigns src's item reference, so the copy and src share the same AccountResponse object.
     */
    public WrappedAccountResponse(WrappedAccountResponse src) {
        super(src);
        item = src.item;
        type = src.type;
    }

    @SuppressWarnings("WeakerAccess")
    protected WrappedAccountResponse(Parcel in) {
        super(in);
        // A null item written with writeParcelable is read back as null.
        item = in.readParcelable(AccountResponse.class.getClassLoader());
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        dest.writeParcelable(item, 0);
        dest.writeString(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WrappedAccountResponse other = (WrappedAccountResponse) o;
        if (item != null ? !item.equals(other.item) : other.item != null) {
            return false;
        }
        return type != null ? type.equals(other.type) : other.type == null;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("");
        sb.append(MachTimer.decodeString(""));
        sb.append(item);
        sb.append(StringHelper.xorDecode(""));
        sb.append(type).append('\'');
        sb.append(MachTimer.decodeString(""));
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
     * Returns item through the inherited internalGetCustomObj, passing the expected class.
     */
    public AccountResponse getItem() {
        return (
                internalGetCustomObj(item, AccountResponse.class));
    }

    public void setItem(AccountResponse item) {
        this.item = item;
    }

    public String getType() {
        return internalGetString(type);
    }

    public void setType(String type) {
        this.type = type;
    }

}
