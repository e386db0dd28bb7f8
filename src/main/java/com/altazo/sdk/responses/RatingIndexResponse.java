/*
 * Holds a rating summary for one rated item: its category, the item's kind as a ClassNameApiMap
 * constant plus its id, an average and a value as Floats, a rating count, the index's own id,
 * display text, a secondary type and the rated object itself. It can be copied, or flattened into
 * an Android Parcel and rebuilt through CREATOR, with the superclass handling its part first each
 * time. Getters pass fields through the superclass internalGet helpers, and setters store
 * arguments unchanged. equals and hashCode cover all ten fields on top of the superclass result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.utils.CancelableCallable;

import java.io.Serializable;

public class RatingIndexResponse extends AltazoSimpleResponse implements Serializable, Parcelable
{
	/**
	 * Fixes the Java serialization stream id, so changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 2411857659006500576L;
	
	/**
	 * The Android framework finds this by its public static name CREATOR and uses it to rebuild
	 * instances from a Parcel.
	 */
	public static final Parcelable.Creator<RatingIndexResponse> CREATOR = new Parcelable.Creator<RatingIndexResponse>() 
    {
        public RatingIndexResponse createFromParcel(Parcel in) 
        {
            return new RatingIndexResponse(in);
        }

        public RatingIndexResponse[] newArray(int size) 
        {
            return new RatingIndexResponse[size];
        }
    };
    
	protected RatingIndexResponse(Parcel in)
    {
        super(in);
        
        this.category = in.readParcelable(CategoryResponse.class.getClassLoader());
        // The enum travels as its ordinal, with -1 standing for null, so ClassNameApiMap must have
        // the same constant order when writing and reading. For example, a written 2 comes back as
        // values()[2], whichever constant is third at read time. An ordinal outside the array
        // throws ArrayIndexOutOfBoundsException.
        int tmpRatableType = in.readInt();
        this.ratableType = tmpRatableType == -1 ? null : ClassNameApiMap.values()[tmpRatableType];
        // The two Floats and three Longs come back through readValue, so nulls survive. These
        // reads must follow writeToParcel's order exactly.
        this.ratingAverage = (Float) in.readValue(java.lang.Float.class.getClassLoader());
        this.value = (Float) in.readValue(java.lang.Float.class.getClassLoader());
        this.ratableId = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.ratingCount = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.ratingIndexId = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.display = in.readString();
        this.secondaryType = in.readString();
    }

	/**
	 * Leaves every field null, ready for a reflective deserializer to fill.
	 */
	public RatingIndexResponse()
	{
	}
	
	public int describeContents()
	{
	    return 0;
	}
	
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        
        // These writes mirror the Parcel constructor: category, the ordinal int, the two Floats,
        // the three Longs, then display and secondaryType.
        dest.writeParcelable(this.category, 0);
        // A real constant always writes an ordinal of 0 or more, so -1 cannot be mistaken for one.
        dest.writeInt(this.ratableType == null ? -1 : this.ratableType.ordinal());
        dest.writeValue(this.ratingAverage);
        dest.writeValue(this.value);
        dest.writeValue(this.ratableId);
        dest.writeValue(this.ratingCount);
        dest.writeValue(this.ratingIndexId);
        dest.writeString(this.display);
        dest.writeString(this.secondaryType);
    }
    /* end Parcelable code */
	
	// Fields.
    protected CategoryResponse category;
    protected ClassNameApiMap ratableType;
    protected Float ratingAverage;
    protected Float value;
    protected Long ratableId;
    protected Long ratingCount;
    protected Long ratingIndexId;
    protected String secondaryType;
    protected String display;
    /**
     * Kept only in memory. writeToParcel does not write it, so an instance rebuilt from a Parcel
     * has it null, although the copy constructor, equals and hashCode all include it.
     */
    protected Object ratable;
    
    public RatingIndexResponse(RatingIndexResponse obj)
    {
        // Copies references only, so category and ratable are shared with obj, and changes made to
        // either object are seen through both copies.
        super(obj);
        
        this.category = obj.category;
        this.ratableType = obj.ratableType;
        this.ratingAverage = obj.ratingAverage;
        this.value = obj.value;
        this.ratableId = obj.ratableId;
        this.ratingCount = obj.ratingCount;
        this.ratingIndexId = obj.ratingIndexId;
        this.ratable = obj.ratable;
        this.display = obj.display;
        this.secondaryType = obj.secondaryType;
    }
    
    public CategoryResponse getCategory()
    {
        return(this.internalGetCustomObj(this.category, CategoryResponse.class));
    }

    public void setCategory(CategoryResponse obj)
    {
        this.category = obj;
    }
    
    public String getDisplay()
    {
        return(this.internalGetString(this.display));
    }

    public void setDisplay(String obj)
    {
        this.display = obj;
    }
    
    public Object getRatable()
    {
        // Unlike the other object getters, the expected type given is Object, so callers must cast
        // the result to the concrete rated type themselves.
        return(this.internalGetCustomObj(this.ratable, Object.class));
    }

    public void setRatable(Object obj)
    {
        this.ratable = obj;
    }
    
    public Long getRatableId()
    {
        return(this.internalGetId(this.ratableId));
    }

    public void setRatableId(Long obj)
    {
        this.ratableId = obj;
    }
    
    public ClassNameApiMap getRatableType()
    {
        // Hands the superclass helper ClassNameApiMap.NULL along with the field; what comes back
        // for a null field is decided there.
        return(this.internalGetEnum(this.ratableType, ClassNameApiMap.NULL));
    }

    public void setRatableType(ClassNameApiMap obj)
    {
        this.ratableType = obj;
    }
    
    public Float getRatingAverage()
    {
        // ratingAverage and value both go through the Float helper, while ratingCount uses the
        // count helper and the two ids use the id helper.
        return(this.internalGetFloat(this.ratingAverage));
    }

    public void setRatingAverage(Float obj)
    {
        this.ratingAverage = obj;
    }
    
    public Long getRatingCount()
    {
        return(this.internalGetCount(this.ratingCount));
    }

    public void setRatingCount(Long obj)
    {
        this.ratingCount = obj;
    }
    
    public Long getRatingIndexId()
    {
        return(this.internalGetId(this.ratingIndexId));
    }

    public void setRatingIndexId(Long obj)
    {
        this.ratingIndexId = obj;
    }
    
    public String getSecondaryType()
    {
        return(this.internalGetString(this.secondaryType));
    }

    public void setSecondaryType(String obj)
    {
        this.secondaryType = obj;
    }
    
    public Float getValue()
    {
        return(this.internalGetFloat(this.value));
    }

    public void setValue(Float obj)
    {
        this.value = obj;
    }

    @Override
    public String toString()
    {
        // Puts a decoded prefix at position 0, then appends each field after a decoded separator,
        // alternating between the two classes' decode methods. ratable is shown through its own
        // toString. A closing quote follows display and secondaryType, and the superclass text
        // comes last.
        return new StringBuilder().insert(0, DistanceComparator.decode(""))
            .append(this.category).append(CancelableCallable.decode(""))
            .append(this.ratableType).append(DistanceComparator.decode(""))
            .append(this.ratingAverage).append(CancelableCallable.decode(""))
            .append(this.value).append(DistanceComparator.decode(""))
            .append(this.ratableId).append(CancelableCallable.decode(""))
            .append(this.ratingCount).append(DistanceComparator.decode(""))
            .append(this.ratingIndexId).append(CancelableCallable.decode(""))
            .append(this.ratable).append(DistanceComparator.decode(""))
            .append(this.display).append('\'')
            .append(CancelableCallable.decode(""))
            .append(this.secondaryType).append('\'').append(DistanceComparator.decode(""))
            .append(super.toString()).toString();
    }

    @Override
    public int hashCode()
    {
        // Folds in the same ten fields that equals compares, multiplying by 31 at each step and
        // adding 0 for a null field, so equal objects produce equal hashes.
        int result = super.hashCode();
        result = 31 * result + (this.category != null ? this.category.hashCode() : 0);
        result = 31 * result + (this.ratingAverage != null ? this.ratingAverage.hashCode() : 0);
        result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
        result = 31 * result + (this.ratingCount != null ? this.ratingCount.hashCode() : 0);
        result = 31 * result + (this.ratingIndexId != null ? this.ratingIndexId.hashCode() : 0);
        result = 31 * result + (this.display != null ? this.display.hashCode() : 0);
        result = 31 * result + (this.ratableType != null ? this.ratableType.hashCode() : 0);
        result = 31 * result + (this.ratableId != null ? this.ratableId.hashCode() : 0);
        result = 31 * result + (this.ratable != null ? this.ratable.hashCode() : 0);
        result = 31 * result + (this.secondaryType != null ? this.secondaryType.hashCode() : 0);
        return (result);
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return (true);
        // instanceof is false for null, so no separate null check is needed, and unlike getClass
        // it also lets a subclass instance pass this test.
        if (!(obj instanceof RatingIndexResponse))
            return (false);
        if (!super.equals(obj))
            return (false);

        RatingIndexResponse that = (RatingIndexResponse) obj;
        
        if (this.category != null ? !this.category
                .equals(that.category)
                : that.category != null)
            return (false);
        if (this.ratingAverage != null ? !this.ratingAverage
                .equals(that.ratingAverage)
                : that.ratingAverage != null)
            return (false);
        if (this.value != null ? !this.value
                .equals(that.value)
                : that.value != null)
            return (false);
        if (this.ratingCount != null ? !this.ratingCount
                .equals(that.ratingCount)
                : that.ratingCount != null)
            return (false);
        if (this.ratingIndexId != null ? !this.ratingIndexId
                .equals(that.ratingIndexId)
                : that.ratingIndexId != null)
            return (false);
        if (this.display != null ? !this.display
                .equals(that.display)
                : that.display != null)
            return (false);
        // Enum constants are single instances, so == is an exact comparison and is also true when
        // both are null.
        if (this.ratableType != that.ratableType)
            return (false);
        if (this.ratableId != null ? !this.ratableId
                .equals(that.ratableId)
                : that.ratableId != null)
            return (false);
        // The rated object is compared with its own equals, so whether two indexes are equal
        // depends on how that object defines equality.
        if (this.ratable != null ? !this.ratable
                .equals(that.ratable)
                : that.ratable != null)
            return (false);
        if (this.secondaryType != null ? !this.secondaryType
                .equals(that.secondaryType)
                : that.secondaryType != null)
            return (false);

        return (true);
    }

    
    
}
