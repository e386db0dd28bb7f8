/*
 * Wraps a count and a list of activity responses as a response that can be copied, parcelled and
 * compared. The list is parcelled as a typed list through the element CREATOR, after the
 * superclass data and the count. Equality covers the superclass state, the count, and the list
 * element by element.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.helpers.FieldMapper;

import java.util.ArrayList;
import java.util.List;

public class UserActivityListResponse extends AltazoResponse
{

  private static final long serialVersionUID = -7107804156055110154L;

  protected Integer count;

  /**
   * Starts as an empty list, but both constructors overwrite it and setItems accepts null, so
   * equals and hashCode still check it for null.
   */
  protected List<UserActivityResponse> items = new ArrayList<UserActivityResponse>();


  protected UserActivityListResponse(Parcel in)
  {
    super(in);
    this.count = (Integer) in.readValue(Integer.class.getClassLoader());
    this.items = in.createTypedArrayList(UserActivityResponse.CREATOR);
  }

  /**
   * The copy shares the same list object with the source, so adding or removing items through one
   * response changes the other.
   */
  public UserActivityListResponse(UserActivityListResponse rspns)
  {
    super(rspns);
    this.count = rspns.count;
    this.items = rspns.items;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);
    dest.writeValue(this.count);
    // writeTypedList writes each element through its own writeToParcel; on read,
    // createTypedArrayList rebuilds the elements with UserActivityResponse.CREATOR.
    dest.writeTypedList(this.items);
  }

  public static final Parcelable.Creator<UserActivityListResponse> CREATOR = new Parcelable.Creator<UserActivityListResponse>() {
    @Override
    public UserActivityListResponse createFromParcel(Parcel source)
    {
      return new UserActivityListResponse(source);
    }

    @Override
    public UserActivityListResponse[] newArray(int size)
    {
      return new UserActivityListResponse[size];
    }
  };

  @Override
  public boolean equals(Object o)
  {
    if ( this == o )
    {
      return true;
    }
    if ( o == null || getClass() != o.getClass() )
    {
      return false;
    }

    if ( !super.equals(o) )
    {
      return false;
    }

    final UserActivityListResponse that = (UserActivityListResponse) o;

    if ( this.count != null ? !this.count.equals(that.count) : that.count != null )
    {
      return false;
    }
    // List.equals compares size and elements in order, so the same items in a different order are
    // unequal.
    return this.items != null ? this.items.equals(that.items) : that.items == null;
  }

  @Override
  public String toString()
  {
    final StringBuilder sb = new StringBuilder();
    sb.append(PFLog.flipXorChars("")).append(this.count);
    sb.append(FieldMapper.decodeString("")).append(this.items);
    sb.append(PFLog.flipXorChars("")).append(super.toString());
    return sb.toString();
  }

  @Override
  public int hashCode()
  {
    int result = super.hashCode();
    result = 31 * result + ( this.count != null ? this.count.hashCode() : 0 );
    result = 31 * result + ( this.items != null ? this.items.hashCode() : 0 );
    return result;
  }

  //Getters and setters.
  public Integer getCount()
  {
    return internalGetCount(this.count);
  }

  public void setCount(final Integer count)
  {
    this.count = count;
  }

  public List<UserActivityResponse> getItems()
  {
    return internalGetList(this.items);
  }

  public void setItems(final List<UserActivityResponse> items)
  {
    this.items = items;
  }

}
