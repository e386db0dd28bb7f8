/*
 * Describes an audience by its id, owning account id, type string and metadata string, layered on
 * the superclass state, and carries it as a Parcelable. Each getter wraps its field in an
 * AtomicReference and hands it to an inherited helper, internalGetId or internalGetString, whose
 * result is what the getter returns. Writing to and reading from a parcel both start with the
 * superclass part and then go field by field in the same order, and equals and hashCode cover the
 * same four fields plus the superclass result.
 */
package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Audience record that adds ids, a type and metadata to the AltazoDataObject state.
 */
public class AudienceInfo extends AltazoDataObject implements Parcelable {


    protected Long audienceId;

    protected Long accountId;

    protected String audienceType;

    protected String audienceMetaData;

    public AudienceInfo() {
    }

    /**
     * Does not call a AltazoDataObject constructor with data, so inherited fields keep their
     * defaults.
     */
    public AudienceInfo(final Long audienceId,
                        final Long accountId,
                        final String audienceType,
                        final String audienceMetaData) {
        this.accountId = accountId;
        this.audienceId = audienceId;
        this.audienceType = audienceType;
        this.audienceMetaData = audienceMetaData;
    }

    /**
     * Copies the four references after the superclass copy; Long and String are immutable, so
     * these fields share no changeable state with the source.
     */
    public AudienceInfo(final AudienceInfo in) {
        super(in);
        this.audienceId = in.audienceId;
        this.accountId = in.accountId;
        this.audienceType = in.audienceType;
        this.audienceMetaData = in.audienceMetaData;
    }

    /**
     * Must mirror writeToParcel: superclass part first, then audienceId, accountId, type and
     * metadata; readValue returns null for a Long that was written as null.
     */
    protected AudienceInfo(Parcel in) {
        super(in);
        this.audienceId = (Long) in.readValue(Long.class.getClassLoader());
        this.accountId = (Long) in.readValue(Long.class.getClassLoader());
        this.audienceType = in.readString();
        this.audienceMetaData = in.readString();
    }

    /**
     * The returned value comes from internalGetId applied to the field, not straight from the
     * field, so it need not equal what setAccountId stored.
     */
    public Long getAccountId() {
        AtomicReference<Long> value = new AtomicReference<>(this.accountId);
        return internalGetId(value);
    }

    public void setAccountId(final Long accountId) {
        this.accountId = accountId;
    }

    public Long getAudienceId() {
        AtomicReference<Long> value = new AtomicReference<>(this.audienceId);
        return internalGetId(value);
    }

    public void setAudienceId(final Long audienceId) {
        this.audienceId = audienceId;
    }

    public String getAudienceType() {
        AtomicReference<String> value = new AtomicReference<>(this.audienceType);
        return internalGetString(value);
    }

    public void setAudienceType(final String audienceType) {
        this.audienceType = audienceType;
    }

    public String getAudienceMetaData() {
        AtomicReference<String> value = new AtomicReference<>(this.audienceMetaData);
        return internalGetString(value);
    }

    public void setAudienceMetaData(final String audienceMeta) {
        this.audienceMetaData = audienceMeta;
    }

    /**
     * The getClass comparison means an instance of a subclass never equals an AudienceInfo, even
     * with matching fields; super.equals must agree as well before the four fields are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AudienceInfo that = (AudienceInfo) o;

        if (this.accountId != null ? !this.accountId.equals(that.accountId) : that.accountId != null) return false;
        if (this.audienceId != null ? !this.audienceId.equals(that.audienceId) : that.audienceId != null)
            return false;
        if (this.audienceType != null ? !this.audienceType.equals(that.audienceType) : that.audienceType != null)
            return false;
        return !(this.audienceMetaData != null ? !this.audienceMetaData.equals(that.audienceMetaData) : that.audienceMetaData != null);

    }

    /**
     * Uses the 31-multiplier pattern over the superclass hash and the same four fields that equals
     * compares, with 0 for null, so equal objects give equal hashes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.accountId != null ? this.accountId.hashCode() : 0);
        result = 31 * result + (this.audienceId != null ? this.audienceId.hashCode() : 0);
        result = 31 * result + (this.audienceType != null ? this.audienceType.hashCode() : 0);
        result = 31 * result + (this.audienceMetaData != null ? this.audienceMetaData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AudienceInfo{" +
                "accountId=" + accountId +
                ", audienceId=" + audienceId +
                ", audienceType=" + audienceType +
                ", audienceMetaData=" + audienceMetaData +
                '}' + " " + super.toString();
    }

    /**
     * Returns no special contents flags, since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These writes form the contract with the Parcel constructor; a new field has to go in at the
     * same position in both, after the superclass part.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.audienceId);
        dest.writeValue(this.accountId);
        dest.writeString(this.audienceType);
        dest.writeString(this.audienceMetaData);
    }

    public static final Parcelable.Creator<AudienceInfo> CREATOR = new Parcelable.Creator<AudienceInfo>() {
        public AudienceInfo createFromParcel(Parcel source) {
            return new AudienceInfo(source);
        }

        public AudienceInfo[] newArray(int size) {
            return new AudienceInfo[size];
        }
    };
}
