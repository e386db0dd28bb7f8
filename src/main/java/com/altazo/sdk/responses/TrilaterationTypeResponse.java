/*
 * Wraps a single String key on top of the state inherited from AltazoDataObject and carries it
 * through Android Parcels. The parent state is written before the key, and super(in) is read
 * before it. equals and hashCode add the key to the parent's result, with a null key counting as
 * equal to another null and hashing to 0.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoDataObject;

public class TrilaterationTypeResponse extends AltazoDataObject {

    private static final long serialVersionUID = 4586410920350083708L;

    protected String key;

    public TrilaterationTypeResponse(TrilaterationTypeResponse trilaterationTypeResponse){
        super(trilaterationTypeResponse);
        // Sharing the key reference is harmless because String is immutable.
        key = trilaterationTypeResponse.key;
    }
    public TrilaterationTypeResponse(){

    }
    protected TrilaterationTypeResponse(Parcel in) {
        super(in);
        // The key must be read after super(in) because writeToParcel writes it after the parent
        // state.
        key = in.readString();
    }

    public static final Parcelable.Creator<TrilaterationTypeResponse> CREATOR = new Parcelable.Creator<TrilaterationTypeResponse>() {
        @Override
        public TrilaterationTypeResponse createFromParcel(Parcel in) {
            return new TrilaterationTypeResponse(in);
        }

        @Override
        public TrilaterationTypeResponse[] newArray(int size) {
            return new TrilaterationTypeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(key);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null key contributes 0, following the same 31 * result pattern as the parent's hash.
        result = 31 * result + (key != null ? key.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TrilaterationTypeResponse that = (TrilaterationTypeResponse) o;

        // A null key equals only another null key; otherwise String.equals compares the
        // characters.
        return key != null ? key.equals(that.key) : that.key == null;
    }

    @Override
    public String toString() {
        // Appends the key followed by a literal single quote, then a decodeString result and the
        // parent's toString.
        return new StringBuilder()
                .insert(0, DataReader.decodeString(""))
                .append(key)
                .append('\'')
                .append(AltazoApiCall.decodeString(""))
                .append(super.toString())
                .toString();
    }

    /**
     * @return The key
     */
    public String getKey() {
        // Returns whatever internalGetString makes of the stored key, which may be null after
        // setKey(null).
        return internalGetString(key);
    }

    /**
     * @param key The key
     */
    public void setKey(String key) {
        this.key = key;
    }

}
