package com.belredex.allysian.ui.view;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.altazo.sdk.responses.AudienceResponse;
import com.linkedin.android.spyglass.mentions.Mentionable;

/**
 * A user mentioned with @ in a post or comment: the user's personal audience, shown as @name.
 */
public class AtMentionMentionable implements Mentionable {

    private AudienceResponse audience;

    public AtMentionMentionable(AudienceResponse audience) {
        this.audience = audience;
    }

    protected AtMentionMentionable(Parcel in) {
        audience = (AudienceResponse) in.readSerializable();
    }

    public static final Parcelable.Creator<AtMentionMentionable> CREATOR = new Parcelable.Creator<AtMentionMentionable>() {
        @Override
        public AtMentionMentionable createFromParcel(Parcel in) {
            return new AtMentionMentionable(in);
        }

        @Override
        public AtMentionMentionable[] newArray(int size) {
            return new AtMentionMentionable[size];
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

    public String getAtMention() {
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
                return "@" + getName();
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
