/*
 * Holds the short form of a billable entity, made up of its id, name and responsible profile,
 * layered on AltazoSimpleResponse. Each override calls the superclass first and then handles these
 * three fields, and the fuller entity response extends this class the same way. The getters route
 * the fields through inherited internalGet helpers rather than returning them as stored.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoKeys;

import java.io.Serializable;

@SuppressWarnings({"serial","WeakerAccess"})
public class  BillableEntityShortResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -2122561641697462952L;

    protected Long billableEntityId;
    protected String name;
    protected ProfileShortResponse responsible;

    public BillableEntityShortResponse() {

    }

    // Copies references only, so the copy and obj share one ProfileShortResponse instance.
    public BillableEntityShortResponse(BillableEntityShortResponse obj) {
        super(obj);

        this.billableEntityId = obj.billableEntityId;
        this.responsible = obj.responsible;;
        this.name = obj.name;
    }

    // The read order, id then responsible then name, must mirror writeToParcel. The id goes
    // through readValue, so a null Long survives the round trip.
    protected BillableEntityShortResponse(Parcel in) {
        super(in);
        billableEntityId = (Long) in.readValue(Long.class.getClassLoader());
        responsible = in.readParcelable(ProfileShortResponse.class.getClassLoader());
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the boxed Long with its type, so a null id can be written and read back
        // as null.
        dest.writeValue(billableEntityId);
        dest.writeParcelable(responsible, 0);
        dest.writeString(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BillableEntityShortResponse)) return false;
        if (!super.equals(o))
            return false;

        BillableEntityShortResponse that = (BillableEntityShortResponse) o;

        // Each field is compared null-safely, and two nulls count as a match.
        if (billableEntityId != null ? !billableEntityId.equals(that.billableEntityId) : that.billableEntityId != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return responsible != null ? responsible.equals(that.responsible) : that.responsible == null;

    }

    @SuppressWarnings({"hashing","ObjectToString"})
    @Override
    public String toString() {
        // Builds the text from decoded separator pieces around each field. The name is followed by
        // a closing single quote, and the superclass text comes last.
        return AltazoKeys.decode("") +
                billableEntityId + AltazoKeys.decode("") +
                responsible + AltazoKeys.decode("") +
                name + '\'' +
                AltazoKeys.decode("") + super.toString();
    }

    public Long getBillableEntityId() {
        // Passes the stored id through the inherited internalGetId, so the returned value may
        // differ from the one set.
        return internalGetId(this.billableEntityId);
    }

    public void setBillableEntityId(Long billableEntityId) {
        this.billableEntityId = billableEntityId;
    }

    public String getName() {
        return internalGetString(this.name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProfileShortResponse getResponsible() {
        return internalGetCustomObj(this.responsible, ProfileShortResponse.class);
    }

    public void setResponsible(ProfileShortResponse responsible) {
        this.responsible = responsible;
    }

    @SuppressWarnings("hashing")
    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so objects that compare equal also hash alike. A
        // null field adds 0 before the next multiply by 31.
        int result = super.hashCode();
        result = 31 * result + (billableEntityId != null ? billableEntityId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (responsible != null ? responsible.hashCode() : 0);
        return result;
    }

    public static final Creator<BillableEntityShortResponse> CREATOR = new Creator<BillableEntityShortResponse>() {
        @Override
        public BillableEntityShortResponse createFromParcel(Parcel in) {
            return new BillableEntityShortResponse(in);
        }

        @Override
        public BillableEntityShortResponse[] newArray(int size) {
            return new BillableEntityShortResponse[size];
        }
    };
}
