/*
 * Models one partner location tier: an available limit, a discount percentage, a logo asset and a
 * name, added on top of the state that AltazoSimpleResponse keeps. The object crosses Android
 * component boundaries as a Parcelable. The superclass writes and reads its own part first, and
 * the four fields follow in a fixed order that both directions must share. It can also be stored
 * through Java Serializable. Equality, hashing and parceling all work on the raw fields, while the
 * public getters pass each field through an inherited internalGet helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.playfield.networkcore.support.MachTimer;

import java.io.Serializable;

public class PartnerLocationTierResponse
extends AltazoSimpleResponse
implements Parcelable, Serializable
{
    /** This is the UID used in order to determine serialization compatibility. */
    private static final long serialVersionUID = -2157283271484798319L;

    /**
     * All four fields are nullable wrappers, and null is a valid state for each: parceling,
     * equals, hashCode and toString each handle a missing value explicitly.
     */
    protected Long availableLimit;
    protected Long discountPercentage;
    protected AssetShortResponse logo;
    protected String name;

    public PartnerLocationTierResponse()
    {
        super();
    }

    /**
     * Shallow copy: super(response) copies the inherited state, then the references are assigned.
     * The copy therefore shares the same AssetShortResponse logo with the source, and a change
     * made to that logo shows up in both objects.
     */
    public PartnerLocationTierResponse(PartnerLocationTierResponse response)
    {
        super(response);

        availableLimit = response.availableLimit;
        discountPercentage = response.discountPercentage;
        logo = response.logo;
        name = response.name;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because none of the written values carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags)
    {
        // The superclass goes first because the Parcel constructor calls super(in) before reading.
        // The writes below must keep exactly the order of the reads there, or values land in the
        // wrong fields or the read fails.
        super.writeToParcel(dest, parcelableFlags);

        // writeValue records a type tag, so a null Long reads back as null instead of 0.
        dest.writeValue(Long.class.cast(availableLimit));
        dest.writeValue(Long.class.cast(discountPercentage));
        dest.writeParcelable(AssetShortResponse.class.cast(logo), parcelableFlags);
        dest.writeString(String.class.cast(name));
    }

    /**
     * Mirrors writeToParcel step for step. The class loaders let readValue and readParcelable
     * rebuild the Long and AssetShortResponse values, and a null written for any field is read
     * back as null.
     */
    protected PartnerLocationTierResponse(Parcel in)
    {
        super(in);

        availableLimit = Long.class.cast(in.readValue(Long.class.getClassLoader()));
        discountPercentage = Long.class.cast(in.readValue(Long.class.getClassLoader()));
        logo = AssetShortResponse.class.cast(in.readParcelable(AssetShortResponse.class.getClassLoader()));
        name = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild instances from a Parcel.
     * newArray only allocates an array whose slots are null.
     */
    public static final Creator<PartnerLocationTierResponse> CREATOR = new Creator<PartnerLocationTierResponse>() {
        @Override
        public PartnerLocationTierResponse createFromParcel(Parcel in)
        {
            return new PartnerLocationTierResponse(in);
        }

        @Override
        public PartnerLocationTierResponse[] newArray(int size)
        {
            return new PartnerLocationTierResponse[size];
        }
    };

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing getClass() instead of using instanceof means a subclass instance is never
        // equal to this class, even with identical fields, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }

        PartnerLocationTierResponse that = (PartnerLocationTierResponse)o;

        // Each check treats two nulls as equal and a null against a non-null as different, then
        // falls through to the next field.
        if (availableLimit != null ? !availableLimit.equals(that.availableLimit) : that.availableLimit != null)
        {
            return false;
        }
        if (discountPercentage != null ? !discountPercentage.equals(that.discountPercentage) : that.discountPercentage != null)
        {
            return false;
        }
        if (logo != null ? !logo.equals(that.logo) : that.logo != null)
        {
            return false;
        }
        return !(name != null ? !name.equals(that.name) : that.name != null);

    }

    @Override
    public int hashCode()
    {
        int result;
        // Folds the fields in order with multiplier 31 and uses 0 for null. For example,
        // availableLimit 2, discountPercentage 10 and the rest null gives 2, then 31*2+10=72, then
        // 2232, then 69192.
        result = (availableLimit != null) ? availableLimit.hashCode() : 0;
        result = 31 * result + ((discountPercentage != null) ? discountPercentage.hashCode() : 0);
        result = 31 * result + ((logo != null) ? logo.hashCode() : 0);
        result = 31 * result + ((name != null) ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Interleaves the field values with separator text obtained from decode calls. A closing
        // quote follows name, and the superclass string comes last; the builder starts at capacity
        // 0 and grows as needed.
        StringBuilder sb = new StringBuilder(0);
        sb.append(MachTimer.decode(""));
        sb.append(availableLimit);
        sb.append(PFMessageInputStream.decode(""));
        sb.append(discountPercentage);
        sb.append(MachTimer.decode(""));
        sb.append(logo);
        sb.append(PFMessageInputStream.decode(""));
        sb.append(name);
        sb.append('\'');
        sb.append(MachTimer.decode(""));
        sb.append(super.toString());
        return sb.toString();
    }

    public Long getAvailableLimit()
    {
        // Uses internalGetCount, whereas getDiscountPercentage uses internalGetLong. Equals,
        // hashCode and the parcel read the raw field, so they do not pass through these helpers.
        return internalGetCount(availableLimit);
    }

    public void setAvailableLimit(Long arg)
    {
        // Stores the argument as given, null included, with no validation; the other setters
        // behave the same way.
        availableLimit = arg;
    }

    public Long getDiscountPercentage()
    {
        return internalGetLong(discountPercentage);
    }

    public void setDiscountPercentage(Long arg)
    {
        discountPercentage = arg;
    }

    public AssetShortResponse getLogo()
    {
        return internalGetCustomObj(logo, AssetShortResponse.class);
    }

    public void setLogo(AssetShortResponse arg)
    {
        logo = arg;
    }

    public String getName()
    {
        return internalGetString(name);
    }

    public void setName(String arg)
    {
        name = arg;
    }
}
