/*
 * Holds a compact retailer-location record on top of AltazoSimpleResponse: an active flag, contact
 * info, favorite state and counts, coordinates, name, id and tags. The record can be copied,
 * Java-serialized or flattened into an Android Parcel. Every path handles the superclass part
 * first and then the ten local fields in one fixed sequence, and the Parcel constructor must read
 * exactly what writeToParcel writes. equals and hashCode both chain to the superclass and then
 * cover the same ten fields, so equal objects get equal hashes. Getters route each field through
 * an internalGet helper inherited from the base class, while setters store the value as given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.data.AltazoEndpoints;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public class RetailerLocationShortResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
    /**
     * Fixed stream id for Java serialization; changing it makes streams written with the old value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6032995414523248152L;
    protected Boolean active;
    protected ContactInfoResponse contact;
    @Since(3.04)
    protected Boolean favorite;
    @Since(3.04)
    protected Long favoriteCount;
    @Since(3.04)
    protected Long favoriteId;
    protected Double latitude;
    protected Double longitude;
    protected String name;
    protected Long retailerLocationId;
    /**
     * Same Gson versioning rule as the favorite fields, but with threshold 3.15, so tags can be
     * excluded while the favorite fields are still included.
     */
    @Since(3.15)
    protected String tags;

    public RetailerLocationShortResponse() {
    }

    /**
     * Shallow copy: contact is the same object as in source, so changes made through one copy's
     * contact are visible through the other.
     */
    public RetailerLocationShortResponse(RetailerLocationShortResponse source) {
        super(source);
        this.active = source.active;
        this.contact = source.contact;
        this.favorite = source.favorite;
        this.favoriteCount = source.favoriteCount;
        this.favoriteId = source.favoriteId;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
        this.name = source.name;
        this.retailerLocationId = source.retailerLocationId;
        this.tags = source.tags;
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them, after super(in) consumes the
     * parent's part; readValue pairs with writeValue's type tag so null boxed values come back as
     * null.
     */
    protected RetailerLocationShortResponse(Parcel in) {
        super(in);
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readParcelable returns null when writeParcelable was given null, so a missing contact
        // survives the round trip.
        this.contact = (ContactInfoResponse) in.readParcelable(ContactInfoResponse.class.getClassLoader());
        this.favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.favoriteCount = (Long) in.readValue(Long.class.getClassLoader());
        this.favoriteId = (Long) in.readValue(Long.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.name = in.readString();
        this.retailerLocationId = (Long) in.readValue(Long.class.getClassLoader());
        this.tags = in.readString();
    }

    /**
     * Android finds this static CREATOR field by reflection to rebuild instances; newArray backs
     * typed-array reads.
     */
    public static final Creator<RetailerLocationShortResponse> CREATOR = new Creator<RetailerLocationShortResponse>() {
        @Override
        public RetailerLocationShortResponse createFromParcel(Parcel in) {
            return new RetailerLocationShortResponse(in);
        }

        @Override
        public RetailerLocationShortResponse[] newArray(int size) {
            return new RetailerLocationShortResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first because the Parcel constructor calls super(in) before reading
        // local fields.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.active);
        // The caller's flags are passed on to the nested contact's own writeToParcel.
        dest.writeParcelable(this.contact, flags);
        dest.writeValue(this.favorite);
        dest.writeValue(this.favoriteCount);
        dest.writeValue(this.favoriteId);
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeString(this.name);
        dest.writeValue(this.retailerLocationId);
        dest.writeString(this.tags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a plain instance, even with
        // identical fields; super.equals checks the inherited fields.
        if (o == null || getClass() != o.getClass() || !super.equals(o)) {
            return false;
        }
        RetailerLocationShortResponse that = (RetailerLocationShortResponse) o;
        // Each block is null-safe: two nulls count as equal, while null against a value does not.
        if (this.active != null) {
            if (!this.active.equals(that.active)) {
                return false;
            }
        } else if (that.active != null) {
            return false;
        }
        if (this.contact != null) {
            if (!this.contact.equals(that.contact)) {
                return false;
            }
        } else if (that.contact != null) {
            return false;
        }
        if (this.favorite != null) {
            if (!this.favorite.equals(that.favorite)) {
                return false;
            }
        } else if (that.favorite != null) {
            return false;
        }
        if (this.favoriteCount != null) {
            if (!this.favoriteCount.equals(that.favoriteCount)) {
                return false;
            }
        } else if (that.favoriteCount != null) {
            return false;
        }
        if (this.favoriteId != null) {
            if (!this.favoriteId.equals(that.favoriteId)) {
                return false;
            }
        } else if (that.favoriteId != null) {
            return false;
        }
        // Double.equals compares bit patterns, so NaN equals NaN but 0.0 and -0.0 are unequal,
        // unlike ==.
        if (this.latitude != null) {
            if (!this.latitude.equals(that.latitude)) {
                return false;
            }
        } else if (that.latitude != null) {
            return false;
        }
        if (this.longitude != null) {
            if (!this.longitude.equals(that.longitude)) {
                return false;
            }
        } else if (that.longitude != null) {
            return false;
        }
        if (this.name != null) {
            if (!this.name.equals(that.name)) {
                return false;
            }
        } else if (that.name != null) {
            return false;
        }
        if (this.retailerLocationId != null) {
            if (!this.retailerLocationId.equals(that.retailerLocationId)) {
                return false;
            }
        } else if (that.retailerLocationId != null) {
            return false;
        }
        // The last field decides the result directly once all earlier fields matched.
        if (this.tags == null) {
            return that.tags == null;
        } else {
            return this.tags.equals(that.tags);
        }
    }

    @Override
    public String toString() {
        // Interleaves field values with separator strings returned by the decode helpers, appends
        // a quote after name and tags, and ends with the parent's text. insert(0, ...) on an empty
        // builder acts as the first append.
        return new StringBuilder().insert(0, AltazoEndpoints.decode(""))
                .append(this.active).append(BuildConfig.decode("")).append(this.contact)
                .append(AltazoEndpoints.decode("")).append(this.favorite)
                .append(BuildConfig.decode("")).append(this.favoriteCount)
                .append(AltazoEndpoints.decode("")).append(this.favoriteId).append(BuildConfig.decode(""))
                .append(this.latitude).append(AltazoEndpoints.decode("")).append(this.longitude)
                .append(BuildConfig.decode("")).append(this.name).append('\'')
                .append(AltazoEndpoints.decode("")).append(this.retailerLocationId)
                .append(BuildConfig.decode("")).append(this.tags).append('\'').append(AltazoEndpoints.decode(""))
                .append(super.toString()).toString();
    }

    public ContactInfoResponse getContact() {
        // Wraps the field in a fresh AtomicReference and hands it, with the target class, to
        // internalGetCustomObj; the caller gets whatever that helper returns, not necessarily the
        // raw field.
        return internalGetCustomObj(new AtomicReference<>(this.contact), ContactInfoResponse.class);
    }

    public void setContact(ContactInfoResponse contact) {
        this.contact = contact;
    }

    public Long getFavoriteCount() {
        // Counts go through internalGetCountLong, while ids below go through internalGetId, so the
        // base class can treat the two kinds differently.
        return internalGetCountLong(new AtomicReference<>(this.favoriteCount));
    }

    public void setFavoriteCount(Long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public Long getFavoriteId() {
        return internalGetId(new AtomicReference<Long>(this.favoriteId));
    }

    public void setFavoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
    }

    public Double getLatitude() {
        return internalGetDouble(new AtomicReference<Double>(this.latitude));
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return internalGetDouble(new AtomicReference<Double>(this.longitude));
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return internalGetString(new AtomicReference<>(this.name));
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getRetailerLocationId() {
        return internalGetId(new AtomicReference<Long>(this.retailerLocationId));
    }

    public void setRetailerLocationId(Long retailerLocationId) {
        this.retailerLocationId = retailerLocationId;
    }

    public String getTags() {
        return internalGetString(new AtomicReference<>(this.tags));
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier polynomial in the same field order as equals, with null
        // counting as 0. With every local field null the result is super.hashCode() times 31 to
        // the 10th, wrapping on int overflow.
        int longitudeHash;
        int idHash = 0;
        int result = super.hashCode();
        int head = ((((((((((((result * 31) + (this.active != null ? this.active.hashCode() : 0)) * 31) + (this.contact != null ? this.contact.hashCode() : 0)) * 31) + (this.favorite != null ? this.favorite.hashCode() : 0)) * 31) + (this.favoriteCount != null ? this.favoriteCount.hashCode() : 0)) * 31) + (this.favoriteId != null ? this.favoriteId.hashCode() : 0)) * 31) + (this.latitude != null ? this.latitude.hashCode() : 0)) * 31;
        if (this.longitude != null) {
            longitudeHash = this.longitude.hashCode();
        } else {
            longitudeHash = 0;
        }
        int middle = (((head + longitudeHash) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31;
        if (this.retailerLocationId != null) {
            idHash = this.retailerLocationId.hashCode();
        }
        return ((middle + idHash) * 31) + (this.tags != null ? this.tags.hashCode() : 0);
    }

    /**
     * Uses the is- prefix but returns a boxed Boolean from internalGetBoolean rather than a
     * primitive.
     */
    public Boolean isActive() {
        return internalGetBoolean(new AtomicReference<>(this.active));
    }

    public Boolean isFavorite() {
        return internalGetBoolean(new AtomicReference<>(this.favorite));
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }
}
