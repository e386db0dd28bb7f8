/*
 * Holds one page of audience search results with its paging figures: start, limit, count,
 * countTotal and hasMoreResults. Items travel through Parcel as a typed list rebuilt with
 * AudienceResponse.CREATOR. The Parcel constructor reads values in the order writeToParcel writes
 * them, after the superclass part. Getters pass fields to inherited internalGet helpers, and
 * equals, hashCode and toString build on the superclass results.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.AltazoTypeToken;

import java.util.ArrayList;
import java.util.List;

public class AudienceSearchResponse extends AltazoResponse {
  private static final long serialVersionUID = 3508918125707915381L;

  /**
   * Starts as an empty list for instances built with the default constructor; the Parcel
   * constructor and setItems replace it.
   */
  protected List<AudienceResponse> items = new ArrayList<>();

  @Since(3.03) protected Long countTotal;
  @Since(3.03) protected Long limit;
  @Since(3.03) protected Long start;

  protected Boolean hasMoreResults;
  /**
   * count is an Integer while the other paging figures are Long, so getCount and the other getters
   * use different internalGetCount overloads.
   */
  protected Integer count;

  public AudienceSearchResponse() {

  }

  /**
   * Order is count, countTotal, hasMoreResults, items, limit, start, the same order writeToParcel
   * uses; changing one side alone misreads every later field.
   */
  protected AudienceSearchResponse(Parcel in) {
    super(in);
    this.count = (Integer) in.readValue(Integer.class.getClassLoader());
    this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
    this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
    // A null items list written by writeTypedList comes back as null, not as the empty list set by
    // the field initializer.
    this.items = in.createTypedArrayList(AudienceResponse.CREATOR);
    this.limit = (Long) in.readValue(Long.class.getClassLoader());
    this.start = (Long) in.readValue(Long.class.getClassLoader());
  }

  public static final Parcelable.Creator<AudienceSearchResponse> CREATOR = new Parcelable.Creator<AudienceSearchResponse>() {
    @Override
    public AudienceSearchResponse createFromParcel(Parcel source) {
      return new AudienceSearchResponse(source);
    }

    @Override
    public AudienceSearchResponse[] newArray(int size) {
      return new AudienceSearchResponse[size];
    }
  };

  /**
   * Shallow copy: the items list is shared, so the copy and the source see the same
   * AudienceResponse objects.
   */
  public AudienceSearchResponse(AudienceSearchResponse other) {
    super(other);
    this.count = other.count;
    this.countTotal = other.countTotal;
    this.hasMoreResults = other.hasMoreResults;
    this.items = other.items;
    this.limit = other.limit;
    this.start = other.start;
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeValue(this.count);
    dest.writeValue(this.countTotal);
    dest.writeValue(this.hasMoreResults);
    dest.writeTypedList(this.items);
    dest.writeValue(this.limit);
    dest.writeValue(this.start);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass equality means a subclass instance never equals this type, which keeps equals
    // symmetric with hashCode.
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    AudienceSearchResponse that = (AudienceSearchResponse) o;

    if (this.count != null ? !this.count.equals(that.count) : that.count != null) return false;
    if (this.countTotal != null ? !this.countTotal.equals(that.countTotal) : that.countTotal != null) return false;
    if (this.hasMoreResults != null ? !this.hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
      return false;
    if (this.items != null ? !this.items.equals(that.items) : that.items != null) return false;
    if (this.limit != null ? !this.limit.equals(that.limit) : that.limit != null) return false;
    return this.start != null ? this.start.equals(that.start) : that.start == null;

  }

  @Override
  public String toString() {
    StringBuilder sbConstruction = new StringBuilder();
    // Labels come from two decoding helpers in turn, with the superclass string last.
    sbConstruction.append(CompatibilityComparator.decodeString("")).append(count)
      .append(AltazoTypeToken.decodeString("")).append(countTotal)
      .append(CompatibilityComparator.decodeString("")).append(hasMoreResults)
      .append(AltazoTypeToken.decodeString("")).append(items)
      .append(CompatibilityComparator.decodeString("")).append(limit)
      .append(AltazoTypeToken.decodeString("")).append(start)
      .append(CompatibilityComparator.decodeString("")).append(super.toString());
    return sbConstruction.toString();
  }

  @Override
  public int hashCode() {
    // Folds each field into the superclass hash with multiplier 31, using 0 for null, over the
    // same fields equals compares.
    int result = super.hashCode();
    result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
    result = 31 * result + (this.countTotal != null ? this.countTotal.hashCode() : 0);
    result = 31 * result + (this.hasMoreResults != null ? this.hasMoreResults.hashCode() : 0);
    result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
    result = 31 * result + (this.limit != null ? this.limit.hashCode() : 0);
    result = 31 * result + (this.start != null ? this.start.hashCode() : 0);
    return result;
  }

  public Integer getCount() {
    return internalGetCount(count);
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public Long getCountTotal() {
    return internalGetCount(countTotal);
  }

  public void setCountTotal(Long countTotal) {
    this.countTotal = countTotal;
  }

  public List<AudienceResponse> getItems() {
    // Unlike AudienceResponse, this passes the field directly rather than wrapped in an
    // AtomicReference.
    return internalGetList(items);
  }

  public void setItems(List<AudienceResponse> items) {
    this.items = items;
  }

  public Long getLimit() {
    return internalGetCount(limit);
  }

  public void setLimit(Long limit) {
    this.limit = limit;
  }

  public Long getStart() {
    return internalGetCount(start);
  }

  public void setStart(Long start) {
    this.start = start;
  }

  public Boolean hasMoreResults() {
    return internalGetBoolean(hasMoreResults);
  }

  public void setHasMoreResults(Boolean hasMoreResults) {
    this.hasMoreResults = hasMoreResults;
  }
}
