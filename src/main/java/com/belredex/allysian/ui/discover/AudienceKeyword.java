/*
 * Holds one audience keyword (a name, an audience id and an owner account id) and converts it to
 * mention objects, AudienceResponse values and Parcels. Instances come from the two mention types,
 * from raw values, or in bulk through Builder, which appends one keyword per add call and hands
 * back its list from done. toMentionable picks the mention type from the name's first character
 * and builds it from toAudienceResponse. The Parcel constructor must read the fields in the same
 * order that writeToParcel writes them.
 */
package com.belredex.allysian.ui.discover;

import android.os.Parcel;
import android.os.Parcelable;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.ui.view.AtMentionMentionable;
import com.belredex.allysian.ui.view.HashTagMentionable;
import com.altazo.sdk.responses.AudienceResponse;

import java.util.ArrayList;

public class AudienceKeyword implements Parcelable {
    /**
     * The fields are boxed, so each can be null; hashCode, equals, toString and the Parcel code
     * all allow for that.
     */
    protected Long audienceId;
    protected String name;
    protected Long ownerAccountId;

    public AudienceKeyword() {
    }

    /**
     * Takes the name from getAtMention, along with the mention's audience and account ids.
     */
    public AudienceKeyword(AtMentionMentionable atMentionMentionable) {
        this.audienceId = atMentionMentionable.getAudienceId();
        this.name = atMentionMentionable.getAtMention();
        this.ownerAccountId = atMentionMentionable.getAccountId();
    }

    public AudienceKeyword(HashTagMentionable hashTagMentionable) {
        this.audienceId = hashTagMentionable.getAudienceId();
        this.name = hashTagMentionable.getHashTag();
        this.ownerAccountId = hashTagMentionable.getAccountId();
    }

    /**
     * With no owner given, ownerAccountId is set to -1 rather than left null, so equals treats
     * this keyword as different from one whose owner is null.
     */
    public AudienceKeyword(String name, long audienceId) {
        this.name = name;
        this.audienceId = audienceId;
        this.ownerAccountId = -1l;
    }

    public AudienceKeyword(String name, long audienceId, long ownerAccountId) {
        this.name = name;
        this.audienceId = audienceId;
        this.ownerAccountId =ownerAccountId;
    }

    //region Mentionable Data Object
    public static Builder buildList() {
        // Starts a Builder chain, e.g. buildList().add("#run", 5).add("@team", 7, 3).done() yields
        // two keywords, the first with owner -1.
        return Builder.buildList();
    }

    public static class Builder {
        /**
         * Keywords stay in add order; done returns this same list rather than a copy, so later add
         * calls also show up in a list already returned.
         */
        private ArrayList<AudienceKeyword> audienceKeywords = new ArrayList<>();

        public static Builder buildList() {
            return new Builder();
        }

        public Builder add(String name, long audienceId) {
            AudienceKeyword audienceKeyword = new AudienceKeyword(name, audienceId);
            this.audienceKeywords.add(audienceKeyword);
            return this;
        }

        public Builder add(String name, long audienceId, long ownerAccountId) {
            AudienceKeyword audienceKeyword = new AudienceKeyword(name, audienceId, ownerAccountId);
            this.audienceKeywords.add(audienceKeyword);
            return this;
        }

        public Builder add(AudienceResponse audienceResponse) {
            // Unboxes the response's id and owner id and goes through the three-argument
            // constructor, so the owner is kept rather than defaulted to -1.
            AudienceKeyword audienceKeyword = new AudienceKeyword(audienceResponse.getName(), audienceResponse.getId().longValue(), audienceResponse.getOwnerId().longValue());
            this.audienceKeywords.add(audienceKeyword);
            return this;
        }

        public ArrayList<AudienceKeyword> done() {
            return this.audienceKeywords;
        }
    }

    public Mentionable toMentionable() {
        // Chosen by prefix: "@x" gives an AtMentionMentionable, "#x" a HashTagMentionable, and any
        // other name returns null, which callers must handle.
        if(name.startsWith("@")) return new AtMentionMentionable(toAudienceResponse());
        else if(name.startsWith("#")) return new HashTagMentionable(toAudienceResponse());
        else return null;
    }

    public AudienceResponse toAudienceResponse() {
        // Builds a new response each call, carrying the three fields as they are held, nulls
        // included.
        AudienceResponse audienceResponse = new AudienceResponse();
        audienceResponse.setName(name);
        audienceResponse.setId(audienceId);
        audienceResponse.setOwnerId(ownerAccountId);

        return audienceResponse;
    }
    //endregion
    //region Parcelable overrides

    @Override
    public int describeContents() {
        return 0;
    }

    protected AudienceKeyword(Parcel in) {
        // Reads name, then audienceId, then ownerAccountId, the order writeToParcel writes them;
        // readValue restores a null Long as null.
        this.name = in.readString();
        this.audienceId = (Long) in.readValue(Long.class.getClassLoader());
        this.ownerAccountId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor, or the ids would land in
        // the wrong fields.
        dest.writeString(this.name);
        dest.writeValue(audienceId);
        dest.writeValue(ownerAccountId);
    }

    public static final Parcelable.Creator<AudienceKeyword> CREATOR = new Parcelable.Creator<AudienceKeyword>() {
        @Override
        public AudienceKeyword createFromParcel(Parcel source) {
            return new AudienceKeyword(source);
        }

        @Override
        public AudienceKeyword[] newArray(int size) {
            return new AudienceKeyword[size];
        }
    };
    //endregion

    //region Getter and Setter definitions and overrides
    public Long getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(Long audienceId) {
        this.audienceId = audienceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getOwnerAccountId() {
        return ownerAccountId;
    }

    public void setOwnerAccountId(Long ownerAccountId) {
        this.ownerAccountId = ownerAccountId;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, using 31 as the multiplier and 0
        // for a null, so equal keywords always share a hash.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (audienceId != null ? audienceId.hashCode() : 0);
        result = 31 * result + (ownerAccountId != null ? ownerAccountId.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals an AudienceKeyword, even when
        // all three fields match.
        if (o == null || getClass() != o.getClass()) return false;

        AudienceKeyword that = (AudienceKeyword) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (audienceId != null ? !audienceId.equals(that.audienceId) : that.audienceId != null)
            return false;
        return ownerAccountId != null ? ownerAccountId.equals(that.ownerAccountId) : that.ownerAccountId == null;
    }

    @Override
    public String toString() {
        return "AudienceKeyword{" + "name='" + name + '\'' + ", audienceId=" + audienceId + ", ownerAccountId=" + ownerAccountId + '}';
    }

    //endregion
}
