package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLog;
import com.altazo.utils.ThreadPooler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfferListResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 6751370490290405727L;

    protected Boolean hasMoreResults;
    protected Integer count;
    protected Integer limit;
    protected Integer start;

    @Since(1.2)
    protected Long countTotal;

    protected List<OfferResponse> items = new ArrayList<>();

    public OfferListResponse() {
        // default
    }

    protected OfferListResponse(Parcel in) {
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        limit = (Integer) in.readValue(Integer.class.getClassLoader());
        start = (Integer) in.readValue(Integer.class.getClassLoader());
        items = in.createTypedArrayList(OfferResponse.CREATOR);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<OfferListResponse> CREATOR = new Creator<OfferListResponse>() {
        @Override
        public OfferListResponse createFromParcel(Parcel in) {
            return new OfferListResponse(in);
        }

        @Override
        public OfferListResponse[] newArray(int size) {
            return new OfferListResponse[size];
        }
    };

    public OfferListResponse(OfferListResponse source) {
        super(source);
        this.hasMoreResults = source.hasMoreResults;
        this.count = source.count;
        this.limit = source.limit;
        this.start = source.start;
        this.items = source.items;
        this.countTotal = source.countTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(hasMoreResults);
        dest.writeValue(count);
        dest.writeValue(limit);
        dest.writeValue(start);
        dest.writeTypedList(items);
        dest.writeValue(countTotal);
    }

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;

        if (this == obj) {
            ret = true;
        } else if (!(obj instanceof OfferListResponse)) {
            ret = false;
        } else if (!super.equals(obj)) {
            ret = false;
        } else {
            OfferListResponse other = (OfferListResponse) obj;

            if (this.count != null ? !this.count.equals(other.count) : other.count != null) {
                return false;
            } else if (this.countTotal != null ? !this.countTotal.equals(other.countTotal)
                                              : other.countTotal != null) {
                return false;
            } else if (this.hasMoreResults != null ? !this.hasMoreResults
                                                         .equals(other.hasMoreResults)
                                                   : other.hasMoreResults != null) {
                return false;
            } else if (this.items != null ? !this.items.equals(other.items) : other.items != null) {
                return false;
            } else if (this.limit != null ? !this.limit.equals(other.limit) : other.limit != null) {
                return false;
            } else if (this.start != null ? !this.start.equals(other.start) : other.start != null) {
                return false;
            }
            ret = true;
        }

        return ret;
    }

    @Override
    public String toString() {
        return ThreadPooler.decodeString("") + hasMoreResults + PFLog.decodeString("") +
               count + ThreadPooler.decodeString("") + limit + PFLog.decodeString("") + start +
               ThreadPooler.decodeString("") + items + PFLog.decodeString("") +
               countTotal + ThreadPooler.decodeString("") + super.toString();
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = (31 * hash) + (count != null ? count.hashCode() : 0);
        hash = (31 * hash) + (countTotal != null ? countTotal.hashCode() : 0);
        hash = (31 * hash) + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        hash = (31 * hash) + (items != null ? items.hashCode() : 0);
        hash = (31 * hash) + (limit != null ? limit.hashCode() : 0);
        hash = (31 * hash) + (start != null ? start.hashCode() : 0);
        return hash;
    }

    /**
     * Gets the possible number of results.
     *
     * @return the possible number of results
     */
    public Integer getCount() {
        return internalGetCount(count);
    }

    /**
     * Sets the possible number of results.
     *
     * @param count possible number of results.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Gets the total number of results.
     *
     * @return the total number of results
     */
    public Long getCountTotal() {
        return internalGetCount(countTotal);
    }

    /**
     * Sets the total number of results.
     *
     * @param countTotal total number of results.
     */
    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    /**
     * Gets the list of offers.
     *
     * @return the list of offers
     */
    public List<OfferResponse> getItems() {
        return internalGetList(items);
    }

    /**
     * Sets the list of offers.
     *
     * @param items list of items.
     */
    public void setItems(List<OfferResponse> items) {
        this.items = items;
    }

    /**
     * Gets the limit count.
     *
     * @return the limit count
     */
    public Integer getLimit() {
        return internalGetCount(limit);
    }

    /**
     * Sets the limit.
     *
     * @param limit limit parameter.
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    /**
     * Finds an offer in the list with the given {@code offerId}.
     *
     * @param offerId offer id to search for
     * @return the offer response object or {@code null} if not found
     */
    public OfferResponse getOfferById(long offerId) {
        OfferResponse ret = null;
        if (this.items != null) {
            for (OfferResponse of : this.items) {
                if (of.getOfferId() == offerId) {
                    ret = of;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Gets the starting position.
     *
     * @return the starting position
     */
    public Integer getStart() {
        return internalGetCount(start);
    }

    /**
     * Sets the starting position.
     *
     * @param start starting position.
     */
    public void setStart(Integer start) {
        this.start = start;
    }

    /**
     * Does this list have more results.
     *
     * @return {@code true} if there are more results, {@code false if not}
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    /**
     * Sets if this list has more results or not.
     *
     * @param hasMoreResults {@code true} if there are more results, {@code false if not}.
     */
    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
