/*
 * Carries an image, an identifier, an order index and four text fields as a response that can be
 * copied, parcelled across Android components and compared. writeToParcel and the Parcel
 * constructor walk the fields in one fixed order after the superclass part, so both must change
 * together. equals and hashCode cover the superclass state plus all seven fields, and each getter
 * routes its field through a superclass helper chosen by the field's type.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.helpers.FieldMapper;

import java.io.Serializable;

public class TutorialResponse extends AltazoResponse implements Serializable, Parcelable
{

  private static final long serialVersionUID = 7085796860589833463L;

  /**
   * This nested response is written with writeParcelable, so its class must be Parcelable for the
   * round trip to work.
   */
  protected AssetShortResponse image;

  protected Long id;

  protected Long orderIndex;

  protected String alignment;

  protected String description;

  protected String name;

  protected String objectType;

  public TutorialResponse()
  {
    super();
  }

  protected TutorialResponse(final Parcel in)
  {
    super(in);
    // Reads in the exact order writeToParcel writes: image, id, orderIndex, then the four strings;
    // a mismatch would shift every later value.
    this.image = in.readParcelable(AssetShortResponse.class.getClassLoader());
    this.id = (Long) in.readValue(Long.class.getClassLoader());
    this.orderIndex = (Long) in.readValue(Long.class.getClassLoader());
    this.alignment = in.readString();
    this.description = in.readString();
    this.name = in.readString();
    this.objectType = in.readString();
  }

  /**
   * This is a shallow copy: the image object is shared with the source, so changes made to it
   * through either response show in both.
   */
  public TutorialResponse(final TutorialResponse rspns)
  {
    super(rspns);
    this.image = rspns.image;
    this.id = rspns.id;
    this.orderIndex = rspns.orderIndex;
    this.alignment = rspns.alignment;
    this.description = rspns.description;
    this.name = rspns.name;
    this.objectType = rspns.objectType;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    super.writeToParcel(dest, flags);
    // writeParcelable records the class name before the data, and a null image is written so that
    // readParcelable returns null on the other side.
    dest.writeParcelable(this.image, 0);
    dest.writeValue(this.id);
    dest.writeValue(this.orderIndex);
    dest.writeString(this.alignment);
    dest.writeString(this.description);
    dest.writeString(this.name);
    dest.writeString(this.objectType);
  }

  public static final Parcelable.Creator<TutorialResponse> CREATOR = new Parcelable.Creator<TutorialResponse>() {
    @Override
    public TutorialResponse createFromParcel(final Parcel source)
    {
      return new TutorialResponse(source);
    }

    @Override
    public TutorialResponse[] newArray(final int size)
    {
      return new TutorialResponse[size];
    }
  };

  @Override
  public boolean equals(final Object o)
  {
    if ( this == o )
    {
      return true;
    }
    // The instanceof test also lets a subclass instance through to the superclass and field
    // checks, unlike a getClass test.
    if ( !( o instanceof TutorialResponse ) )
    {
      return false;
    }

    if ( !super.equals(o) )
    {
      return false;
    }

    final TutorialResponse that = (TutorialResponse) o;

    if ( this.alignment != null ? !this.alignment.equals(that.alignment) : that.alignment != null )
    {
      return false;
    }
    if ( this.description != null ? !this.description.equals(that.description) : that.description != null )
    {
      return false;
    }
    if ( this.id != null ? !this.id.equals(that.id) : that.id != null )
    {
      return false;
    }
    // The image comparison relies on AssetShortResponse.equals.
    if ( this.image != null ? !this.image.equals(that.image) : that.image != null )
    {
      return false;
    }
    if ( this.name != null ? !this.name.equals(that.name) : that.name != null )
    {
      return false;
    }
    if ( this.objectType != null ? !this.objectType.equals(that.objectType) : that.objectType != null )
    {
      return false;
    }
    return this.orderIndex != null ? this.orderIndex.equals(that.orderIndex) : that.orderIndex == null;
  }

  @Override
  public String toString()
  {
    // Each field follows a prefix from alternating helper calls; the four strings are closed with
    // a single quote, and the superclass text comes last.
    final StringBuilder sb = new StringBuilder();
    sb.append(FieldMapper.decodeString("")).append(this.image);
    sb.append(PFMessageOutputStream.flipXorChars("")).append(this.id);
    sb.append(FieldMapper.decodeString("")).append(this.orderIndex);
    sb.append(PFMessageOutputStream.flipXorChars("")).append(this.alignment).append('\'');
    sb.append(FieldMapper.decodeString("")).append(this.description).append('\'');
    sb.append(PFMessageOutputStream.flipXorChars("")).append(this.name).append('\'');
    sb.append(FieldMapper.decodeString("")).append(this.objectType).append('\'');
    sb.append(PFMessageOutputStream.flipXorChars("")).append(super.toString());
    return sb.toString();
  }

  @Override
  public int hashCode()
  {
    // Starts from the superclass hash so that state checked by super.equals also spreads the
    // result, then folds each field in with multiplier 31, in the same order that equals checks
    // them.
    int result = super.hashCode();
    result = 31 * result + ( this.alignment != null ? this.alignment.hashCode() : 0 );
    result = 31 * result + ( this.description != null ? this.description.hashCode() : 0 );
    result = 31 * result + ( this.id != null ? this.id.hashCode() : 0 );
    result = 31 * result + ( this.image != null ? this.image.hashCode() : 0 );
    result = 31 * result + ( this.name != null ? this.name.hashCode() : 0 );
    result = 31 * result + ( this.objectType != null ? this.objectType.hashCode() : 0 );
    result = 31 * result + ( this.orderIndex != null ? this.orderIndex.hashCode() : 0 );
    return result;
  }

  //Getters and setters
  public String getAlignment()
  {
    return internalGetString(this.alignment);
  }

  /**
   * Setters store values unchanged; no null or range check is made here.
   */
  public void setAlignment(final String alignment)
  {
    this.alignment = alignment;
  }

  public String getDescription()
  {
    return internalGetString(this.description);
  }

  public void setDescription(final String description)
  {
    this.description = description;
  }

  public Long getId()
  {
    return internalGetId(this.id);
  }

  public void setId(final Long id)
  {
    this.id = id;
  }

  public AssetShortResponse getImage()
  {
    // The image getter also passes the target class to the helper, unlike the string and number
    // getters.
    return internalGetCustomObj(this.image, AssetShortResponse.class);
  }

  public void setImage(final AssetShortResponse image)
  {
    this.image = image;
  }

  public String getName()
  {
    return internalGetString(this.name);
  }

  public void setName(final String name)
  {
    this.name = name;
  }

  public String getObjectType()
  {
    return internalGetString(this.objectType);
  }

  public void setObjectType(final String objectType)
  {
    this.objectType = objectType;
  }

  public Long getOrderIndex()
  {
    return internalGetLong(this.orderIndex);
  }

  public void setOrderIndex(final Long orderIndex)
  {
    this.orderIndex = orderIndex;
  }

}
