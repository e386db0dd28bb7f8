/*
 * Describes a size group by id, name and description, extending the field-less simple response.
 * Parceling writes id, description and name after the inherited state, and the Parcel constructor
 * reads them back in that order. The copy constructor, equals and hashCode cover the same three
 * fields, and getters go through the inherited string and id helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;

public class SizeGroupResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 8464053878318740026L;

    protected String description;
    protected Long id;
    protected String name;

    public SizeGroupResponse() {
    }

    /**
     * The order id, description, name must match writeToParcel; it differs from the order in which
     * the fields are declared.
     */
    protected SizeGroupResponse(final Parcel in) {
        super(in);
        // readValue keeps a null id as null instead of forcing a number.
        this.id = ((Long) in.readValue(Long.class.getClassLoader()));
        this.description = in.readString();
        this.name = in.readString();
    }

    public SizeGroupResponse(final SizeGroupResponse source) {
        super(source);
        this.id = source.id;
        this.description = source.description;
        this.name = source.name;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeString(this.description);
        dest.writeString(this.name);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Uses instanceof, unlike the getClass check in AltazoResponse, so a subclass of
        // SizeGroupResponse can compare equal to it when the three fields match.
        if (!(o instanceof SizeGroupResponse)) return false;
        if (!super.equals(o)) return false;

        final SizeGroupResponse that = (SizeGroupResponse) o;

        if (this.description != null) {
            if (!this.description.equals(that.description)) return false;
        } else if (that.description != null) return false;
        if (this.id != null) {
            if (!this.id.equals(that.id)) return false;
        } else if (that.id != null) return false;
        return !(this.name != null ? !this.name.equals(that.name) : that.name != null);
    }

    @Override
    public String toString() {
        return Unsigned.decodeString("") + id + AltazoBaseObject.decodeString("") + description + '\'' + Unsigned.decodeString("") + name + '\'' + AltazoBaseObject.decodeString("") + super.toString();
    }

    public String getDescription() {
        return this.internalGetString(this.description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getId() {
        return this.internalGetId(this.id);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.internalGetString(this.name);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        return result;
    }

    /**
     * A CREATOR declared on this class makes Android rebuild a SizeGroupResponse, not its parent
     * type, when unparceling.
     */
    public static final Creator<SizeGroupResponse> CREATOR = new Creator<SizeGroupResponse>() {
        @Override
        public SizeGroupResponse createFromParcel(final Parcel source) {
            return new SizeGroupResponse(source);
        }

        @Override
        public SizeGroupResponse[] newArray(final int size) {
            return new SizeGroupResponse[size];
        }
    };
}
