/*
 * Holds a partner location's display data: title, subtitle, website, logo, tier, program, program
 * range, active flag and start and end times. All of it sits on top of AltazoSimpleResponse state.
 * It supports Java serialization and Android Parcel transport, with the Parcel constructor reading
 * in exactly the order writeToParcel writes. Getters pass every stored field through an inherited
 * internalGet helper matched to its type: Boolean, timestamp, Float, String, or a custom object
 * with its class. The copy constructor is shallow, so nested response objects are shared between
 * copies.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.api.AltazoBaseObject;

import java.io.Serializable;

public class PartnerLocationResponse extends AltazoSimpleResponse implements Parcelable, Serializable
{
    /**
     * Android rebuilds instances through this public static CREATOR; createFromParcel forwards to
     * the protected Parcel constructor, and newArray just sizes an array of nulls.
     */
    public static final Creator<PartnerLocationResponse> CREATOR = new Creator<PartnerLocationResponse>()
    {
        @Override
        public PartnerLocationResponse createFromParcel(Parcel source)
        {
            return new PartnerLocationResponse(source);
        }

        @Override
        public PartnerLocationResponse[] newArray(int size)
        {
            return new PartnerLocationResponse[size];
        }
    };
    /**
     * Ties Java serialization compatibility to this value; changing the serialized fields without
     * it can make old streams fail to load.
     */
    private static final long serialVersionUID = -8653884920138634628L;
    protected Boolean active;
    protected Long endDate;
    /**
     * A nested Parcelable object, so it is written with writeParcelable and read back with
     * readParcelable rather than writeValue.
     */
    protected AssetShortResponse logo;
    protected PartnerLocationTierResponse partnerLocationTierResponse;
    protected ProgramResponse program;
    /**
     * Kept as a boxed Float so that an absent value stays null instead of collapsing to 0.
     */
    protected Float programRange;
    protected Long startDate;
    protected String subTitle;
    protected String title;
    protected String website;

    /**
     * The implicit super() runs, and every field starts as null.
     */
    public PartnerLocationResponse()
    {
    }

    public PartnerLocationResponse(PartnerLocationResponse instance)
    {
        // Every field is copied by reference, so logo, tier and program objects are shared with
        // the source instance.
        super(instance);
        this.active = instance.active;
        this.endDate = instance.endDate;
        this.logo = instance.logo;
        this.partnerLocationTierResponse = instance.partnerLocationTierResponse;
        this.program = instance.program;
        this.programRange = instance.programRange;
        this.startDate = instance.startDate;
        this.subTitle = instance.subTitle;
        this.title = instance.title;
        this.website = instance.website;
    }

    protected PartnerLocationResponse(Parcel in)
    {
        // The superclass reads its data first, because writeToParcel also writes the superclass
        // data first.
        super(in);
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        // Each nested object is read with its own class's loader; readParcelable returns null if
        // null was written.
        this.logo = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.partnerLocationTierResponse = in.readParcelable(PartnerLocationTierResponse.class.getClassLoader());
        this.program = in.readParcelable(ProgramResponse.class.getClassLoader());
        this.programRange = (Float) in.readValue(Float.class.getClassLoader());
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        // The three strings come last and in the order subTitle, title, website, matching the
        // final writeString calls.
        subTitle = in.readString();
        title = in.readString();
        website = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
        parcel.writeValue(this.active);
        parcel.writeValue(this.endDate);
        // The flags argument i is passed on so that nested objects receive the same write flags as
        // this one.
        parcel.writeParcelable(this.logo, i);
        parcel.writeParcelable(this.partnerLocationTierResponse, i);
        parcel.writeParcelable(this.program, i);
        parcel.writeValue(this.programRange);
        parcel.writeValue(this.startDate);
        parcel.writeString(subTitle);
        parcel.writeString(title);
        parcel.writeString(website);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Compares the exact runtime class, so unlike instanceof a subclass instance never equals
        // a base instance.
        if (o == null || getClass() != o.getClass())
            return false;
        // Inherited state must also match before any local field is compared.
        if (!super.equals(o))
            return false;

        PartnerLocationResponse that = (PartnerLocationResponse) o;

        if (active != null ? !active.equals(that.active) : that.active != null)
            return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null)
            return false;
        if (logo != null ? !logo.equals(that.logo) : that.logo != null)
            return false;
        if (partnerLocationTierResponse != null ? !partnerLocationTierResponse.equals(that.partnerLocationTierResponse) : that.partnerLocationTierResponse != null)
            return false;
        if (program != null ? !program.equals(that.program) : that.program != null)
            return false;
        // Float.equals compares bit patterns, so two NaN values are equal here, while 0.0f and
        // -0.0f are not.
        if (programRange != null ? !programRange.equals(that.programRange) : that.programRange != null)
            return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null)
            return false;
        return website != null ? website.equals(that.website) : that.website == null;

    }

    @Override
    public String toString()
    {
        // Lists the fields in declaration order and then the superclass text, separated by decode
        // results; a single quote is appended after each of subTitle, title and website.
        return (new StringBuilder()).insert(0, AltazoBaseObject.decode("")).append(this.active).append(WrappedAddress.decode("")).append(this.endDate).append(AltazoBaseObject.decode("")).append(this.logo).append(WrappedAddress.decode("")).append(this.partnerLocationTierResponse).append(AltazoBaseObject.decode("")).append(this.program).append(WrappedAddress.decode("")).append(this.programRange).append(AltazoBaseObject.decode("")).append(this.startDate).append(WrappedAddress.decode("")).append(subTitle).append('\'').append(AltazoBaseObject.decode("")).append(title).append('\'').append(WrappedAddress.decode("")).append(website).append('\'').append(AltazoBaseObject.decode("")).append(super.toString()).toString();
    }

    public Boolean isActive()
    {
        // The stored Boolean goes through internalGetBoolean, so the caller may not see the raw
        // null.
        return internalGetBoolean(this.active);
    }

    public void setActive(Boolean active)
    {
        this.active = active;
    }

    public Long getEndDate()
    {
        // Both dates are stored as Long and read through internalGetTimestamp, which controls how
        // the raw value is presented.
        return internalGetTimestamp(this.endDate);
    }

    public void setEndDate(Long endDate)
    {
        this.endDate = endDate;
    }

    public AssetShortResponse getLogo()
    {
        // Passing the class token lets the inherited internalGetCustomObj work with the requested
        // type for a null or stored logo.
        return internalGetCustomObj(this.logo, AssetShortResponse.class);
    }

    public void setLogo(AssetShortResponse logo)
    {
        this.logo = logo;
    }

    public PartnerLocationTierResponse getPartnerLocationTierResponse()
    {
        // Uses the same helper as getLogo, with the tier's own class token.
        return internalGetCustomObj(this.partnerLocationTierResponse, PartnerLocationTierResponse.class);
    }

    public void setPartnerLocationTierResponse(PartnerLocationTierResponse partnerLocationTierResponse)
    {
        this.partnerLocationTierResponse = partnerLocationTierResponse;
    }

    public ProgramResponse getProgram()
    {
        return internalGetCustomObj(this.program, ProgramResponse.class);
    }

    public void setProgram(ProgramResponse program)
    {
        this.program = program;
    }

    public Float getProgramRange()
    {
        // Float values get their own helper, internalGetFloat, and not the count helper used for
        // Integer and Long.
        return internalGetFloat(this.programRange);
    }

    public void setProgramRange(Float programRange)
    {
        this.programRange = programRange;
    }

    public Long getStartDate()
    {
        return internalGetTimestamp(this.startDate);
    }

    public void setStartDate(Long startDate)
    {
        this.startDate = startDate;
    }


    public String getSubTitle()
    {
        // Strings are returned through internalGetString, so null handling for subTitle, title and
        // website is decided there.
        return internalGetString(subTitle);
    }

    public void setSubTitle(String subTitle)
    {
        this.subTitle = subTitle;
    }

    public String getTitle()
    {
        return internalGetString(title);
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getWebsite()
    {
        return internalGetString(website);
    }

    public void setWebsite(String website)
    {
        this.website = website;
    }

    @Override
    public int hashCode()
    {
        // Starts from active alone and leaves out the superclass hash; objects that differ only in
        // inherited state share a hash, but equals still separates them through super.equals.
        int result = active != null ? active.hashCode() : 0;
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + (partnerLocationTierResponse != null ? partnerLocationTierResponse.hashCode() : 0);
        result = 31 * result + (program != null ? program.hashCode() : 0);
        result = 31 * result + (programRange != null ? programRange.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        // The fields are folded in the same order as in equals, and each null field adds 0 after
        // the multiplication by 31.
        result = 31 * result + (website != null ? website.hashCode() : 0);
        return result;
    }
}
