/*
 * Holds a route identifier with span, start and end values as a response object that can be
 * copied, sent through an Android Parcel, or compared. The Parcel constructor reads the four Long
 * fields in the same order writeToParcel writes them, after the superclass part in both
 * directions, so adding a field means changing both together. Getters pass each raw field through
 * a superclass helper instead of returning it directly, while setters store values unchecked.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.loader.ResponseWrapper;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;

public class TripSpanResponse extends AltazoResponse implements Parcelable, Serializable
{

  private static final long serialVersionUID = -4634741780830681745L;

  public Long routeId;

  public Long span;

  public Long start;

  public Long end;

  public TripSpanResponse()
  {
    super();
  }

  /**
   * Copies the superclass state, then the four references; Long values are immutable, so the copy
   * cannot be changed through them.
   */
  public TripSpanResponse(final TripSpanResponse rspns)
  {
    super(rspns);
    this.routeId = rspns.routeId;
    this.span = rspns.span;
    this.start = rspns.start;
    this.end = rspns.end;
  }

  protected TripSpanResponse(final Parcel in)
  {
    super(in);
    // readValue restores a null written by writeValue, so an unset field stays null after the
    // round trip.
    this.routeId = (Long) in.readValue(Long.class.getClassLoader());
    this.span = (Long) in.readValue(Long.class.getClassLoader());
    this.start = (Long) in.readValue(Long.class.getClassLoader());
    this.end = (Long) in.readValue(Long.class.getClassLoader());
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    // Superclass data must come first because the Parcel constructor calls super(in) before
    // reading these four values.
    super.writeToParcel(dest, flags);
    dest.writeValue(this.routeId);
    dest.writeValue(this.span);
    dest.writeValue(this.start);
    dest.writeValue(this.end);
  }

  public static final Parcelable.Creator<TripSpanResponse> CREATOR = new Parcelable.Creator<TripSpanResponse>() {
    @Override
    public TripSpanResponse createFromParcel(final Parcel source)
    {
      return new TripSpanResponse(source);
    }

    @Override
    public TripSpanResponse[] newArray(final int size)
    {
      return new TripSpanResponse[size];
    }
  };

  @Override
  public boolean equals(final Object o)
  {
    if ( this == o )
    {
      return true;
    }
    // The getClass comparison means a subclass instance never equals a TripSpanResponse, even with
    // the same fields.
    if ( o == null || getClass() != o.getClass() )
    {
      return false;
    }

    if ( !super.equals(o) )
    {
      return false;
    }

    final TripSpanResponse that = (TripSpanResponse) o;

    // Each check treats two nulls as equal and a null against a value as unequal.
    if ( this.routeId != null ? !this.routeId.equals(that.routeId) : that.routeId != null )
    {
      return false;
    }
    if ( this.span != null ? !this.span.equals(that.span) : that.span != null )
    {
      return false;
    }
    if ( this.start != null ? !this.start.equals(that.start) : that.start != null )
    {
      return false;
    }
    return this.end != null ? this.end.equals(that.end) : that.end == null;
  }

  @Override
  public String toString()
  {
    // Appends each field after a prefix from a helper call, with the superclass text last.
    final StringBuilder sb = new StringBuilder();
    sb.append(Unsigned.decodeString("")).append(this.routeId);
    sb.append(ResponseWrapper.decodeString("")).append(this.span);
    sb.append(Unsigned.decodeString("")).append(this.start);
    sb.append(ResponseWrapper.decodeString("")).append(this.end);
    sb.append(Unsigned.decodeString(""));
    sb.append(super.toString());

    return sb.toString();
  }

  @Override
  public int hashCode()
  {
    // Only the four own fields feed the hash; for routeId 1 and the rest null, the result runs 1,
    // 31, 961, 29791.
    int result = this.routeId != null ? this.routeId.hashCode() : 0;
    result = 31 * result + ( this.span != null ? this.span.hashCode() : 0 );
    result = 31 * result + ( this.start != null ? this.start.hashCode() : 0 );
    result = 31 * result + ( this.end != null ? this.end.hashCode() : 0 );
    return result;
  }

  public Long getRouteId()
  {
    return internalGetId(this.routeId);
  }

  public void setRouteId(final Long routeId)
  {
    this.routeId = routeId;
  }

  public Long getSpan()
  {
    return internalGetLong(this.span);
  }

  public void setSpan(final Long span)
  {
    this.span = span;
  }

  public Long getStart()
  {
    // Start goes through internalGetCount, while span and end use internalGetLong.
    return internalGetCount(this.start);
  }

  public void setStart(final Long start)
  {
    this.start = start;
  }

  public Long getEnd()
  {
    return internalGetLong(this.end);
  }

  public void setEnd(final Long end)
  {
    this.end = end;
  }

}
