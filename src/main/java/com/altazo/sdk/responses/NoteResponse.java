/*
 * Holds one note as returned by the service, with its text, like and dislike and flag counters,
 * position, owner, linked application and the item it is attached to. It moves the note between
 * forms in three ways. Gson fills the fields, skipping some when it is given a version, as the
 * @Since and @Until tags set out. The copy constructor duplicates an instance, and the Parcel
 * constructor and writeToParcel carry it across Android parcels, the parent's data first and then
 * every field in one fixed sequence that both parcel methods must share. Setters store raw values,
 * while getters pass each field through an inherited internalGet helper chosen by the kind of
 * value, and equals, hashCode and toString work on the raw fields plus the parent's result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.AltazoEndpoints;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Response object for fetching and displaying a single
 * basic Note in Altazo.
 * <p/>
 */
public class NoteResponse extends AltazoResponse implements Serializable, Parcelable {
    /**
     * Fixes the Java serialization identity; while this value is unchanged, serialized instances
     * stay readable, and changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = -1919343139919348782L;

    /**
     * Android looks this up to rebuild instances from a parcel, so it must stay public, static and
     * named CREATOR; it delegates to the Parcel constructor so the read order lives in one place.
     */
    public static final Parcelable.Creator<NoteResponse> CREATOR = new Parcelable.Creator<NoteResponse>() {
        @Override
        public NoteResponse createFromParcel(Parcel source) {
            return new NoteResponse(source);
        }

        @Override
        public NoteResponse[] newArray(int size) {
            // Slots of the new array start as null.
            return new NoteResponse[size];
        }
    };
    /**
     * When Gson is set to a version below 3.16, this field is skipped on both read and write and
     * stays null.
     */
    @Since(3.16)
    protected Boolean active;
    @Since(3.16)
    protected ApplicationMiniResponse application;
    protected String comment;
    @Since(3.04)
    protected Long createdDate;
    /**
     * createdDate appears from 3.04, and Until drops dateCreated at 3.16 and above, so a Gson
     * version of 3.10 handles both date fields, while 3.16 handles only createdDate.
     */
    @Deprecated
    @Until(3.16)
    protected Long dateCreated;
    protected Long dislikesCount;
    @Since(3.15)
    protected Long flagCount;
    @Since(3.16)
    protected Boolean flagsExceedThreshold;
    /**
     * Latitude, locationDescription and longitude all carry 2.00, so a Gson version below 2.00
     * drops all three together.
     */
    @Since(value = 2.00)
    protected Double latitude;
    protected Long likesCount;
    @Since(value = 2.00)
    protected String locationDescription;
    @Since(value = 2.00)
    protected Double longitude;
    @Since(3.15)
    protected String metaData;
    @Since(3.15)
    protected Long notableId;
    @Since(3.15)
    protected String notableType;
    protected Long noteId;
    @Since(3.16)
    protected String noteType;
    protected AccountShortResponse owner;
    protected String tags;
    @Since(3.04)
    protected Long updatedDate;

    /**
     * Leaves every field null; Gson uses a no-argument constructor when one exists, and callers
     * can fill fields through the setters.
     */
    public NoteResponse() {

    }
    /**
     * Copy constructor note
     *
     * @param noteResponse
     */
    public NoteResponse(NoteResponse noteResponse) {

        super(noteResponse);

        this.active = noteResponse.active;

        // The copy is shallow: boxed numbers and strings are immutable, but application and owner
        // end up shared by both objects, so changes made to either nested object through one copy
        // show in the other.
        this.application = noteResponse.application;

        this.comment = noteResponse.comment;

        this.createdDate = noteResponse.createdDate;

        // The deprecated date is copied too, so a copy keeps both date fields when both were
        // received.
        this.dateCreated = noteResponse.dateCreated;

        this.dislikesCount = noteResponse.dislikesCount;

        this.flagCount = noteResponse.flagCount;

        this.flagsExceedThreshold = noteResponse.flagsExceedThreshold;

        this.latitude = noteResponse.latitude;

        this.likesCount = noteResponse.likesCount;

        this.locationDescription = noteResponse.locationDescription;

        this.longitude = noteResponse.longitude;

        this.metaData = noteResponse.metaData;

        this.notableId = noteResponse.notableId;

        this.notableType = noteResponse.notableType;

        this.noteId = noteResponse.noteId;

        this.noteType = noteResponse.noteType;

        this.owner = noteResponse.owner;

        this.tags = noteResponse.tags;

        this.updatedDate = noteResponse.updatedDate;
    }

    protected NoteResponse(Parcel in) {
        // The parent's fields are read first because writeToParcel writes them first; every later
        // read must match writeToParcel in position and method, pairing readValue with writeValue,
        // readString with writeString and readParcelable with writeParcelable, or each following
        // field would be taken from the wrong bytes.
        super(in);

        // readValue suits boxed types because writeValue stores a type tag first, so a null
        // Boolean comes back as null instead of false.
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // Nested objects are rebuilt with their own class loader, and a null written by
        // writeParcelable reads back as null.
        this.application = (ApplicationMiniResponse) in.readParcelable(ApplicationMiniResponse.class.getClassLoader());

        this.comment = in.readString();

        this.createdDate = (Long) in.readValue(Long.class.getClassLoader());

        @SuppressWarnings("deprecation")
                Long deprecated = (Long) in.readValue(Long.class.getClassLoader());
        this.dateCreated = deprecated;

        this.dislikesCount = (Long) in.readValue(Long.class.getClassLoader());

        this.flagCount = (Long) in.readValue(Long.class.getClassLoader());

        this.flagsExceedThreshold = (Boolean) in.readValue(Boolean.class.getClassLoader());

        this.latitude = (Double) in.readValue(Double.class.getClassLoader());

        this.likesCount = (Long) in.readValue(Long.class.getClassLoader());

        this.locationDescription = in.readString();

        this.longitude = (Double) in.readValue(Double.class.getClassLoader());

        this.metaData = in.readString();

        this.notableId = (Long) in.readValue(Long.class.getClassLoader());

        this.notableType = in.readString();

        this.noteId = (Long) in.readValue(Long.class.getClassLoader());

        this.noteType = in.readString();

        this.owner = (AccountShortResponse) in.readParcelable(AccountShortResponse.class.getClassLoader());

        this.tags = in.readString();

        // This is the last value in the sequence; a new field must go in at the same position here
        // and in writeToParcel.
        this.updatedDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first, mirroring the Parcel constructor, and the flags pass
        // unchanged to the nested parcelables.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.active);

        // writeParcelable stores the class name ahead of the object so the reader can rebuild it,
        // and it writes a null marker when application is null.
        dest.writeParcelable(this.application, flags);

        dest.writeString(this.comment);

        dest.writeValue(this.createdDate);

        dest.writeValue(this.dateCreated);

        dest.writeValue(this.dislikesCount);

        dest.writeValue(this.flagCount);

        dest.writeValue(this.flagsExceedThreshold);

        dest.writeValue(this.latitude);

        dest.writeValue(this.likesCount);

        dest.writeString(this.locationDescription);

        dest.writeValue(this.longitude);

        dest.writeString(this.metaData);

        dest.writeValue(this.notableId);

        dest.writeString(this.notableType);

        dest.writeValue(this.noteId);

        dest.writeString(this.noteType);

        dest.writeParcelable(this.owner, flags);

        dest.writeString(this.tags);

        dest.writeValue(this.updatedDate);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matching the exact class means a subclass instance never equals a plain NoteResponse,
        // even with the same fields; the parent's equals must also agree.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NoteResponse that = (NoteResponse) o;

        // Each field is compared null-safely: two nulls match, and a null against a value does
        // not.
        if (active != null ? !active.equals(that.active) : that.active != null) return false;

        if (application != null ? !application.equals(that.application) : that.application != null)
            return false;

        if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;

        if (createdDate != null ? !createdDate.equals(that.createdDate) : that.createdDate != null)
            return false;

        if (dateCreated != null ? !dateCreated.equals(that.dateCreated) : that.dateCreated != null)
            return false;

        if (dislikesCount != null ? !dislikesCount.equals(that.dislikesCount) : that.dislikesCount != null)
            return false;

        if (flagCount != null ? !flagCount.equals(that.flagCount) : that.flagCount != null)
            return false;

        if (flagsExceedThreshold != null ? !flagsExceedThreshold.equals(that.flagsExceedThreshold) : that.flagsExceedThreshold != null)
            return false;

        // Double.equals compares bit patterns, so two NaN latitudes count as equal, while 0.0 and
        // -0.0 do not.
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;

        if (likesCount != null ? !likesCount.equals(that.likesCount) : that.likesCount != null)
            return false;

        if (locationDescription != null ? !locationDescription.equals(that.locationDescription) : that.locationDescription != null)
            return false;

        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;

        if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null)
            return false;

        if (notableId != null ? !notableId.equals(that.notableId) : that.notableId != null)
            return false;

        if (notableType != null ? !notableType.equals(that.notableType) : that.notableType != null)
            return false;

        if (noteId != null ? !noteId.equals(that.noteId) : that.noteId != null) return false;

        if (noteType != null ? !noteType.equals(that.noteType) : that.noteType != null)
            return false;

        // Nested objects are compared with their own equals, so the comparison goes only as deep
        // as theirs.
        if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;

        if (tags != null ? !tags.equals(that.tags) : that.tags != null) return false;

        // The comparison of the last field is returned directly as the result.
        return updatedDate != null ? updatedDate.equals(that.updatedDate) : that.updatedDate == null;

    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash and folds in the same fields that equals checks,
        // multiplying by 31 at each step and using 0 for null; for example, a parent hash of 2 and
        // active = true (hash 1231) gives 31*2+1231 = 1293 after the first step.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (application != null ? application.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
        result = 31 * result + (dateCreated != null ? dateCreated.hashCode() : 0);
        result = 31 * result + (dislikesCount != null ? dislikesCount.hashCode() : 0);
        result = 31 * result + (flagCount != null ? flagCount.hashCode() : 0);
        result = 31 * result + (flagsExceedThreshold != null ? flagsExceedThreshold.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (likesCount != null ? likesCount.hashCode() : 0);
        result = 31 * result + (locationDescription != null ? locationDescription.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        result = 31 * result + (notableId != null ? notableId.hashCode() : 0);
        result = 31 * result + (notableType != null ? notableType.hashCode() : 0);
        result = 31 * result + (noteId != null ? noteId.hashCode() : 0);
        result = 31 * result + (noteType != null ? noteType.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (updatedDate != null ? updatedDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from the fields in declaration order, each preceded by a separator
        // returned from a decodeString call, with a quote character closing several string values,
        // and ends with the parent's text; insert at 0 on the empty builder behaves like an
        // append.
        final StringBuilder sb = new StringBuilder();
        sb.insert(0, CompatibilityComparator.decodeString(""));
        sb.append(active);
        sb.append(AltazoEndpoints.decodeString(""));
        sb.append(application);
        sb.append(CompatibilityComparator.decodeString(""));
        sb.append(comment).append('\'');
        sb.append(AltazoEndpoints.decodeString(""));
        sb.append(createdDate);
        sb.append(CompatibilityComparator.decodeString(""));
        sb.append(dateCreated);
        sb.append(AltazoEndpoints.decodeString(""));
        sb.append(dislikesCount);
        sb.append(CompatibilityComparator.decodeString(""));
        sb.append(flagCount);
        sb.append(AltazoEndpoints.decodeString(""));
        sb.append(flagsExceedThreshold);
        sb.append(CompatibilityComparator.decodeString(""));
        sb.append(latitude);
        sb.append(AltazoEndpoints.decodeString(""));
        sb.append(likesCount);
        sb.append(CompatibilityComparator.decodeString(""));
        sb.append(locationDescription);
        sb.append('\'');
        sb.append(AltazoEndpoints.decodeString(""));
        sb.append(longitude);
        sb.append(CompatibilityComparator.decodeString(""));
        sb.append(metaData).append('\'');
        sb.append(AltazoEndpoints.decodeString(""));
        sb.append(notableId);
        sb.append(CompatibilityComparator.decodeString(""));
        sb.append(notableType);
        sb.append('\'');
        sb.append(AltazoEndpoints.decodeString(""));
        sb.append(noteId);
        sb.append(CompatibilityComparator.decodeString(""));
        sb.append(noteType);
        sb.append('\'');
        sb.append(AltazoEndpoints.decodeString(""));
        sb.append(owner);
        sb.append(CompatibilityComparator.decodeString(""));
        sb.append(tags).append('\'');
        sb.append(AltazoEndpoints.decodeString(""));
        sb.append(updatedDate);
        sb.append(CompatibilityComparator.decodeString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    public ApplicationMiniResponse getApplication() {
        // The raw field is wrapped in a fresh AtomicReference and passed to the inherited helper
        // together with the expected type; anything the helper stores into that reference is never
        // written back to application.
        return internalGetCustomObj(new AtomicReference<>(application), ApplicationMiniResponse.class);
    }

    public void setApplication(ApplicationMiniResponse application) {
        this.application = application;
    }

    public String getComment() {
        return internalGetString(new AtomicReference<>(comment));
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getCreatedDate() {
        // Timestamp fields go through the timestamp helper, and the helper a getter calls decides
        // how its value is returned, so a new getter should use the helper for its field's kind.
        return internalGetTimestamp(new AtomicReference<>(createdDate));
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    @Deprecated
    public Long getDateCreated() {
        // Runs through the same timestamp helper as createdDate, so both date getters treat their
        // values alike.
        return internalGetTimestamp(new AtomicReference<>(dateCreated));
    }

    @Deprecated
    public void setDateCreated(Long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Long getDislikesCount() {
        // Likes, dislikes and flags all go through the count helper.
        return internalGetCountLong(new AtomicReference<>(dislikesCount));
    }

    public void setDislikesCount(Long dislikesCount) {
        this.dislikesCount = dislikesCount;
    }

    public Long getFlagCount() {
        return internalGetCountLong(new AtomicReference<>(flagCount));
    }

    public void setFlagCount(Long flagCount) {
        this.flagCount = flagCount;
    }

    public Double getLatitude() {
        // Both coordinates go through the double helper.
        return internalGetDouble(new AtomicReference<>(latitude));
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Long getLikesCount() {
        return internalGetCountLong(new AtomicReference<>(likesCount));
    }

    public void setLikesCount(Long likesCount) {
        this.likesCount = likesCount;
    }

    public String getLocationDescription() {
        return internalGetString(new AtomicReference<>(locationDescription));
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public Double getLongitude() {
        return internalGetDouble(new AtomicReference<>(longitude));
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getMetaData() {
        return internalGetString(new AtomicReference<>(metaData));
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public Long getNotableId() {
        // notableId and noteId share the id helper, while notableType goes through the string
        // helper.
        return internalGetId(new AtomicReference<>(notableId));
    }

    public void setNotableId(Long notableId) {
        this.notableId = notableId;
    }

    public String getNotableType() {
        return internalGetString(new AtomicReference<>(notableType));
    }

    public void setNotableType(String notableType) {
        this.notableType = notableType;
    }

    public Long getNoteId() {
        return internalGetId(new AtomicReference<>(noteId));
    }

    public void setNoteId(Long noteId) {
        this.noteId = noteId;
    }

    public String getNoteType() {
        return internalGetString(new AtomicReference<>(noteType));
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public AccountShortResponse getOwner() {
        // Like application, the owner goes through the custom-object helper along with its
        // expected class.
        return internalGetCustomObj(new AtomicReference<>(owner), AccountShortResponse.class);
    }

    public void setOwner(AccountShortResponse owner) {
        this.owner = owner;
    }

    public String getTags() {
        return internalGetString(new AtomicReference<>(tags));
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Long getUpdatedDate() {
        return internalGetTimestamp(new AtomicReference<>(updatedDate));
    }

    public void setUpdatedDate(Long updatedDate) {
        this.updatedDate = updatedDate;
    }



    /**
     * These two flags use the boolean helper under has and is names instead of get names.
     */
    public Boolean hasFlagsExceedThreshold() {
        return internalGetBoolean(new AtomicReference<>(flagsExceedThreshold));
    }

    public Boolean isActive() {
        return internalGetBoolean(new AtomicReference<>(active));
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setFlagsExceedThreshold(Boolean flagsExceedThreshold) {
        this.flagsExceedThreshold = flagsExceedThreshold;
    }
}
