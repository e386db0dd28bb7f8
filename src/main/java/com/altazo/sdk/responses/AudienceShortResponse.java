/*
 * Holds one audience record (name, description, location, radius, flags and counts) and moves it
 * between Gson JSON, Android Parcels and value comparisons. Gson or the setters fill the fields.
 * writeToParcel flattens them after the superclass has written its own part, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. Getters never hand
 * back a field directly; each passes it through an inherited internalGet helper. equals and
 * hashCode cover all twelve fields plus the superclass state, so equal objects always share a
 * hash.
 */
package com.altazo.sdk.responses;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.exceptions.AltazoException;

public class AudienceShortResponse extends com.altazo.sdk.data.AltazoDataObject implements android.os.Parcelable {
    private static final long serialVersionUID = -1172735621293617631L;
    @com.google.gson.annotations.Since(3.04)
    protected Boolean active;
    @com.google.gson.annotations.Since(3.16)
    protected String audienceType;
    @com.google.gson.annotations.Since(3.03)
    protected String description;
    protected Long id;
    protected Double latitude;
    protected Double longitude;
    protected String name;
    protected Double radius;
    @com.google.gson.annotations.Since(3.15)
    protected String searchTags;
    @com.google.gson.annotations.Since(3.03)
    protected Boolean sendSuggestion;
    @com.google.gson.annotations.Since(3.16)
    protected Long accountCount;
    @com.google.gson.annotations.Since(3.16)
    protected java.util.Map<String, Long> albumTypesCounts = new java.util.HashMap<>();

    public AudienceShortResponse() {
        super();
    }

    /**
     * Copies every field after the superclass copy constructor. The scalar fields are immutable
     * wrappers or strings, but albumTypesCounts is assigned by reference, so the copy and the
     * original share one map and a put through either is seen by both.
     */
    public AudienceShortResponse(final AudienceShortResponse original) {
        super(original);
        this.active = original.active;
        this.audienceType = original.audienceType;
        this.description = original.description;
        this.id = original.id;
        this.latitude = original.latitude;
        this.longitude = original.longitude;
        this.name = original.name;
        this.radius = original.radius;
        this.searchTags = original.searchTags;
        this.sendSuggestion = original.sendSuggestion;
        this.accountCount = original.accountCount;
        this.albumTypesCounts = original.albumTypesCounts;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final android.os.Parcel dest, final int flags) {
        // The superclass writes first, and the Parcel constructor calls super(in) first, so both
        // sides consume the base data before this class's fields.
        super.writeToParcel(dest, flags);
        // writeValue tags each boxed value with its type, so a null Boolean, Long or Double
        // survives the round trip. writeString does the same for null strings.
        dest.writeValue(active);
        dest.writeString(audienceType);
        dest.writeString(description);
        dest.writeValue(id);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(name);
        dest.writeValue(radius);
        dest.writeString(searchTags);
        dest.writeValue(sendSuggestion);
        dest.writeValue(accountCount);
        // The map is flattened as a count followed by key/value pairs. For {"photo"=2} the parcel
        // gets 1, then "photo", then 2. The reader relies on the count to know how many pairs
        // follow.
        dest.writeInt(this.albumTypesCounts.size());
        for (final java.util.Map.Entry<String, Long> mapEntry : this.albumTypesCounts.entrySet()) {
            dest.writeString(mapEntry.getKey());
            dest.writeValue(mapEntry.getValue());
        }
    }

    /**
     * Rebuilds an object from a Parcel. Each read must mirror the order and the kind of write in
     * writeToParcel (readValue for writeValue, readString for writeString), or every later field
     * is read from the wrong position.
     */
    protected AudienceShortResponse(final android.os.Parcel in) {
        super(in);
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        audienceType = in.readString();
        description = in.readString();
        id = (Long) in.readValue(Long.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        name = in.readString();
        radius = (Double) in.readValue(Double.class.getClassLoader());
        searchTags = in.readString();
        sendSuggestion = (Boolean) in.readValue(Boolean.class.getClassLoader());
        accountCount = (Long) in.readValue(Long.class.getClassLoader());
        int imapSize = in.readInt();
        // Pre-sizes the map with the count read from the parcel. A count of 0 gives an empty map
        // rather than null.
        this.albumTypesCounts = new java.util.HashMap<String, Long>(imapSize);
        // The post-decrement makes the loop run exactly imapSize times. With 2 it runs for 2 and 1
        // and stops when the test sees 0.
        while (imapSize-- > 0) {
            final String mapKey = in.readString();
            final Long mapVal = (Long) in.readValue(Long.class.getClassLoader());
            this.albumTypesCounts.put(mapKey, mapVal);
        }
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the class. newArray is used
     * when a typed array of these objects is read.
     */
    public static final Creator<AudienceShortResponse> CREATOR = new Creator<AudienceShortResponse>() {
        @Override
        public AudienceShortResponse createFromParcel(final android.os.Parcel in) {
            return new AudienceShortResponse(in);
        }

        @Override
        public AudienceShortResponse[] newArray(final int size) {
            return new AudienceShortResponse[size];
        }
    };

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with the usual 31 multiplier,
        // counting null as 0. The fields go in the same set that equals compares.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (audienceType != null ? audienceType.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (radius != null ? radius.hashCode() : 0);
        result = 31 * result + (searchTags != null ? searchTags.hashCode() : 0);
        result = 31 * result + (sendSuggestion != null ? sendSuggestion.hashCode() : 0);
        result = 31 * result + (accountCount != null ? accountCount.hashCode() : 0);
        result = 31 * result + (albumTypesCounts != null ? albumTypesCounts.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a plain
        // AudienceShortResponse, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final AudienceShortResponse that = (AudienceShortResponse) o;
        if (active != null ? !active.equals(that.active) : that.active != null) {
            return false;
        }
        if (audienceType != null ? !audienceType.equals(that.audienceType) : that.audienceType != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) {
            return false;
        }
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (radius != null ? !radius.equals(that.radius) : that.radius != null) {
            return false;
        }
        if (searchTags != null ? !searchTags.equals(that.searchTags) : that.searchTags != null) {
            return false;
        }
        if (sendSuggestion != null ? !sendSuggestion.equals(that.sendSuggestion) : that.sendSuggestion != null) {
            return false;
        }
        if (accountCount != null ? !accountCount.equals(that.accountCount) : that.accountCount != null) {
            return false;
        }
        // Map equality compares entries, not map identity, so two objects with separate but equal
        // count maps are equal.
        return albumTypesCounts != null ? albumTypesCounts.equals(that.albumTypesCounts) : that.albumTypesCounts == null;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Labels come from two decodeString helpers in alternation, each followed by one field
        // value. Text fields are closed with a quote character, and the superclass's toString is
        // appended last.
        sb.append(AltazoException.decodeString("")).append(active);
        sb.append(MachTimer.decodeString("")).append(audienceType).append('\'');
        sb.append(AltazoException.decodeString("")).append(description).append('\'');
        sb.append(MachTimer.decodeString("")).append(id);
        sb.append(AltazoException.decodeString("")).append(latitude);
        sb.append(MachTimer.decodeString("")).append(longitude);
        sb.append(AltazoException.decodeString("")).append(name).append('\'');
        sb.append(MachTimer.decodeString("")).append(radius);
        sb.append(AltazoException.decodeString("")).append(searchTags).append('\'');
        sb.append(MachTimer.decodeString("")).append(sendSuggestion);
        sb.append(AltazoException.decodeString("")).append(accountCount);
        sb.append(MachTimer.decodeString("")).append(albumTypesCounts);
        sb.append(AltazoException.decodeString("")).append(super.toString());
        return sb.toString();
    }

    public Long getAccountCount() {
        // The field is wrapped in a fresh AtomicReference on every call, and the field itself is
        // never reassigned here. Whatever the helper does with the wrapper, this getter returns
        // only the helper's result.
        return internalGetCountLong(new java.util.concurrent.atomic.AtomicReference<Long>(accountCount));
    }

    public void setAccountCount(final Long value) {
        accountCount = value;
    }

    public Boolean getActive() {
        return internalGetBoolean(new java.util.concurrent.atomic.AtomicReference<Boolean>(active));
    }

    public void setActive(final Boolean value) {
        active = value;
    }

    public java.util.Map<String, Long> getAlbumTypesCounts() {
        // Returns whatever internalGetMap produces from a wrapper around the current map. That
        // result may be the same map instance the object holds.
        return internalGetMap(new java.util.concurrent.atomic.AtomicReference<java.util.Map<String, Long>>(albumTypesCounts));
    }

    public void setAlbumTypesCounts(final java.util.Map<String, Long> value) {
        albumTypesCounts = value;
    }

    public String getAudienceType() {
        return internalGetString(new java.util.concurrent.atomic.AtomicReference<String>(audienceType));
    }

    public void setAudienceType(final String value) {
        audienceType = value;
    }

    public String getDescription() {
        return internalGetString(new java.util.concurrent.atomic.AtomicReference<String>(description));
    }

    public void setDescription(final String value) {
        description = value;
    }

    public Long getId() {
        return internalGetId(new java.util.concurrent.atomic.AtomicReference<Long>(id));
    }

    public void setId(final Long value) {
        id = value;
    }

    public Double getLatitude() {
        return internalGetDouble(new java.util.concurrent.atomic.AtomicReference<Double>(latitude));
    }

    public void setLatitude(final Double value) {
        latitude = value;
    }

    public Double getLongitude() {
        return internalGetDouble(new java.util.concurrent.atomic.AtomicReference<Double>(longitude));
    }

    public void setLongitude(final Double value) {
        longitude = value;
    }

    public String getName() {
        return internalGetString(new java.util.concurrent.atomic.AtomicReference<String>(name));
    }

    public void setName(final String value) {
        name = value;
    }

    public Double getRadius() {
        // Unlike getLatitude and getLongitude, this passes 0d as an extra argument to
        // internalGetDouble.
        return internalGetDouble(new java.util.concurrent.atomic.AtomicReference<Double>(radius), 0d);
    }

    public void setRadius(final Double value) {
        radius = value;
    }

    public String getSearchTags() {
        return internalGetString(new java.util.concurrent.atomic.AtomicReference<String>(searchTags));
    }

    public void setSearchTags(final String value) {
        searchTags = value;
    }

    public Boolean getSendSuggestion() {
        return internalGetBoolean(new java.util.concurrent.atomic.AtomicReference<Boolean>(sendSuggestion));
    }

    public void setSendSuggestion(final Boolean value) {
        sendSuggestion = value;
    }
}
