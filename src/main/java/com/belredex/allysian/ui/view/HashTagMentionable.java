package com.belredex.allysian.ui.view;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.altazo.sdk.responses.AudienceResponse;
import com.linkedin.android.spyglass.mentions.Mentionable;

/**
 * A #hashtag in a post or comment: the hashtag audience (once found or created on the server), shown as #tag.
 */
public class HashTagMentionable implements Mentionable {

    private AudienceResponse audience;

    public HashTagMentionable(AudienceResponse audience) {
        this.audience = audience;
    }

    protected HashTagMentionable(Parcel in) {
        audience = (AudienceResponse) in.readSerializable();
    }

    public static final Parcelable.Creator<HashTagMentionable> CREATOR = new Parcelable.Creator<HashTagMentionable>() {
        @Override
        public HashTagMentionable createFromParcel(Parcel in) {
            return new HashTagMentionable(in);
        }

        @Override
        public HashTagMentionable[] newArray(int size) {
            return new HashTagMentionable[size];
        }
    };

    public void setAudience(AudienceResponse audience) {
        this.audience = audience;
    }

    public boolean hasAudienceApplied() {
        return audience != null && audience.getId() != null;
    }

    public String getName() {
        return audience != null && audience.getName() != null ? audience.getName() : "";
    }

    public String getHashTag() {
        return getName();
    }

    public Long getAudienceId() {
        return audience != null ? audience.getId() : null;
    }

    public Long getAccountId() {
        return audience != null ? audience.getOwnerId() : null;
    }

    public String getAudienceType() {
        return audience != null ? audience.getAudienceType() : null;
    }

    public String getAudienceMetaData() {
        return audience != null ? audience.getMetaData() : null;
    }

    @NonNull
    @Override
    public String getTextForDisplayMode(@NonNull MentionDisplayMode mode) {
        switch (mode) {
            case FULL:
            case PARTIAL:
                return "#" + getName();
            default:
                return "";
        }
    }

    @NonNull
    @Override
    public MentionDeleteStyle getDeleteStyle() {
        return MentionDeleteStyle.FULL_DELETE;
    }

    @Override
    public int getSuggestibleId() {
        Long id = getAudienceId();
        return id != null ? id.intValue() : getName().hashCode();
    }

    @Override
    public String getSuggestiblePrimaryText() {
        return getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(audience);
    }
}
