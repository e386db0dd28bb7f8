/*
 * Holds the fields shared by response objects on top of the base response state: an error code, a
 * list of name/value entries from the request, and a version. Instances travel as Parcels or in
 * Java serialized form. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them, each after the superclass's own fields. Getters pass each field
 * through inherited helpers instead of returning it directly, and equals and hashCode combine the
 * superclass result with all three fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AltazoResponse extends AbstractBaseResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -898639189608185719L;

    /**
     * Gson's Since annotation: when Gson is built with a version below 3.15, this field and
     * request are left out of the JSON.
     */
    @Since(3.15)
    protected String errorCode;
    @Since(3.15)
    protected List<NameStringValueResponse> request;
    protected Double version;

    public AltazoResponse() {
    }

    /**
     * Copy constructor; request is assigned by reference, so the copy and the source share one
     * list and changes to it show in both.
     */
    public AltazoResponse(final AltazoResponse source) {
        super(source);
        this.version = source.version;
        this.errorCode = source.errorCode;
        this.request = source.request;
    }

    /**
     * Reads the superclass fields first, then errorCode, request and version; this order mirrors
     * writeToParcel and must change together with it.
     */
    protected AltazoResponse(final Parcel in) {
        super(in);
        this.errorCode = in.readString();
        this.request = in.createTypedArrayList(NameStringValueResponse.CREATOR);
        // readValue returns the boxed Double or null, so a null version survives the round trip.
        this.version = ((Double) in.readValue(Double.class.getClassLoader()));
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.errorCode);
        dest.writeTypedList(this.request);
        dest.writeValue(this.version);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // AltazoResponse even when all shared fields match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final AltazoResponse that = (AltazoResponse) o;

        if (this.version != null) {
            if (!this.version.equals(that.version)) return false;
        } else if (that.version != null) return false;
        if (this.errorCode != null) {
            if (!this.errorCode.equals(that.errorCode)) return false;
        } else if (that.errorCode != null) return false;
        return !(this.request != null ? !this.request.equals(that.request) : that.request != null);
    }

    @Override
    public String toString() {
        return ResponseWrapper.decodeString("") + version + MachTimer.decodeString("") + errorCode + '\'' + ResponseWrapper.decodeString("") + request + '}';
    }

    @Override
    public int hashCode() {
        // Null fields add 0: with all three null and a superclass hash of h, the result is
        // 31*31*31*h, that is 29791*h, with int overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (this.version != null ? this.version.hashCode() : 0);
        result = 31 * result + (this.errorCode != null ? this.errorCode.hashCode() : 0);
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        return result;
    }

    public String getErrorCode() {
        // The field is wrapped in an AtomicReference and handed to the inherited helper, so the
        // returned value comes from that helper rather than straight from the field.
        return this.internalGetString(new AtomicReference<String>(this.errorCode));
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List<NameStringValueResponse> getRequest() {
        return this.internalGetList(new AtomicReference<List<NameStringValueResponse>>(this.request));
    }

    public void setRequest(List<NameStringValueResponse> request) {
        this.request = request;
    }

    public Double getVersion() {
        return this.internalGetDouble(new AtomicReference<Double>(this.version));
    }

    public void setVersion(Double version) {
        this.version = version;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<AltazoResponse> CREATOR = new Creator<AltazoResponse>() {
        @Override
        public AltazoResponse createFromParcel(final Parcel source) {
            return new AltazoResponse(source);
        }

        @Override
        public AltazoResponse[] newArray(final int size) {
            return new AltazoResponse[size];
        }
    };
}
