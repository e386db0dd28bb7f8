/*
 * Response type with no fields of its own. Parceling, serialization and copying all go straight to
 * the data-object superclass, and it also implements the response interface so it can be used
 * wherever that interface is expected.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.interfaces.IResponseInterface;

import java.io.Serializable;

public class AltazoSimpleResponse extends AltazoDataObject implements Serializable, Parcelable, IResponseInterface {

    private static final long serialVersionUID = 6449573229694847977L;

    public AltazoSimpleResponse() {
    }

    public AltazoSimpleResponse(final AltazoSimpleResponse source) {
        super(source);
    }

    protected AltazoSimpleResponse(final Parcel in) {
        super(in);
    }

    /**
     * Builds the clone through the copy constructor instead of Object.clone, so this override
     * never throws CloneNotSupportedException.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return new AltazoSimpleResponse(this);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only the superclass writes anything, so the Parcel constructor reads back only superclass
     * state.
     */
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof AltazoSimpleResponse)) return false;

        return true;
    }

    @Override
    public String toString() {
        return CompatibilityComparator.decodeString("") + super.toString();
    }

    public static final Creator<AltazoSimpleResponse> CREATOR = new Creator<AltazoSimpleResponse>() {
        @Override
        public AltazoSimpleResponse createFromParcel(final Parcel source) {
            return new AltazoSimpleResponse(source);
        }

        @Override
        public AltazoSimpleResponse[] newArray(final int size) {
            return new AltazoSimpleResponse[size];
        }
    };
}
