/*
 * Holds the fields that describe shared content and turns them into a link string through
 * getComment. writeToParcel and the Parcel constructor handle the fields in the same order,
 * storing the media type as its ordinal or -1 for null, so the two must change together. equals
 * and hashCode cover all ten fields with null-safe checks.
 */
package com.belredex.allysian.ui.chat_v2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.enums.MediaType;

public class ShareChatModel implements Parcelable {


    //share screen content
    public String attachedMediaUrl = null; //video url if getAttachedMediaType equals "VIDEO"
    /**
     * Main id; it appears in every link that getComment builds by formatting.
     */
    public String contentId = null;
    public String contentId2 = null; //Only for Channels,Post(Challenge,Tournaments)
    public String contentId3 = null; // Only for training modules
    public String contentType = null;
    /**
     * Boxed so that null survives parceling through writeValue and readValue.
     */
    public Long coverAssetId = null;
    public MediaType  coverAttachedMediaType=null;  //check video (activity)
    public String locationDescription = null;
    public String video_id = null;// This is for youtube link
    public  String inviteUrl=null;




    /**
     * Reads fields in exactly the order writeToParcel writes them. A stored -1 restores a null
     * media type, and any other int indexes MediaType.values(), so reordering that enum changes
     * what earlier parcels decode to.
     */
    protected ShareChatModel(Parcel in) {
        attachedMediaUrl = in.readString();
        contentId = in.readString();
        contentId2 = in.readString();
        contentId3 = in.readString();
        contentType = in.readString();
        coverAssetId = (Long) in.readValue(Long.class.getClassLoader());
        int tmpCoverAttachedMediaType = in.readInt();
        coverAttachedMediaType = tmpCoverAttachedMediaType == -1 ? null : MediaType.values()[tmpCoverAttachedMediaType];
        locationDescription = in.readString();
        video_id = in.readString();
        inviteUrl = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild instances and arrays from a parcel.
     */
    public static final Creator<ShareChatModel> CREATOR = new Creator<ShareChatModel>() {
        @Override
        public ShareChatModel createFromParcel(Parcel in) {
            return new ShareChatModel(in);
        }

        @Override
        public ShareChatModel[] newArray(int size) {
            return new ShareChatModel[size];
        }
    };



    public String getComment() {

        String autoInvitePostLink = null;

        if(contentType.equals("media")){
            autoInvitePostLink=inviteUrl;

        }
        else if (contentType.equals("activity")) {
            // A VIDEO cover takes precedence over a YouTube id; with neither, the link carries
            // only the content id.
            if(coverAttachedMediaType==MediaType.VIDEO)
                autoInvitePostLink = String.format("activity://%s?type=video&videoUrl=%s", contentId, attachedMediaUrl);
            else if(!TextUtils.isEmpty(video_id)) {
                // video_id is expanded into a full YouTube watch URL, which is inserted as it is
                // into the videoUrl parameter.
                String videoUrl=String.format("https://www.youtube.com/watch?v=%s", video_id);
                autoInvitePostLink = String.format("activity://%s?type=video&videoUrl=%s", contentId, videoUrl);

            }
            else
                autoInvitePostLink = String.format("activity://%s", contentId);
        }
        else if (contentType.equals("GROUP")) {
            autoInvitePostLink = String.format("/groups/%s", contentId);
        } else if (contentType.equals("PAGE")) {
            autoInvitePostLink = String.format("/pages/%s", contentId);
        } else if (contentType.equals("channel_post")) {
            autoInvitePostLink = String.format("/channels/%s/post/%s", contentId2, contentId);
        } else if (contentType.equals("tournaments_post")) {
            autoInvitePostLink = String.format("/tournaments/%s/post/%s", contentId2, contentId);

        } else if (contentType.equals("training_post")) {
            // Ids nest from outer to inner: contentId3 is the level, contentId2 the tier and
            // contentId the module. For example, "1", "2", "3" give "/levels/1/tiers/2/modules/3".
            autoInvitePostLink = String.format("/levels/%s/tiers/%s/modules/%s", contentId3, contentId2, contentId);
        } else if (contentType.equals("tournament")) {
            autoInvitePostLink =inviteUrl;
        } else if (contentType.equals("challenge_post")) {
            autoInvitePostLink = String.format("/challenge/%s/post/%s", contentId2, contentId);


        }
        return autoInvitePostLink;
    }














    /**
     * Leaves every field null, for callers that set the public fields directly.
     */
    public ShareChatModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShareChatModel that = (ShareChatModel) o;

        if (attachedMediaUrl != null ? !attachedMediaUrl.equals(that.attachedMediaUrl) : that.attachedMediaUrl != null)
            return false;
        if (contentId != null ? !contentId.equals(that.contentId) : that.contentId != null)
            return false;
        if (contentId2 != null ? !contentId2.equals(that.contentId2) : that.contentId2 != null)
            return false;
        if (contentId3 != null ? !contentId3.equals(that.contentId3) : that.contentId3 != null)
            return false;
        if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null)
            return false;
        if (coverAssetId != null ? !coverAssetId.equals(that.coverAssetId) : that.coverAssetId != null)
            return false;
        // Enum values compare by reference, which also handles null on either side.
        if (coverAttachedMediaType != that.coverAttachedMediaType) return false;
        if (locationDescription != null ? !locationDescription.equals(that.locationDescription) : that.locationDescription != null)
            return false;
        if (video_id != null ? !video_id.equals(that.video_id) : that.video_id != null)
            return false;
        return inviteUrl != null ? inviteUrl.equals(that.inviteUrl) : that.inviteUrl == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, multiplying by 31 at each step and using 0 for null,
        // so equal objects hash alike.
        int result = attachedMediaUrl != null ? attachedMediaUrl.hashCode() : 0;
        result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
        result = 31 * result + (contentId2 != null ? contentId2.hashCode() : 0);
        result = 31 * result + (contentId3 != null ? contentId3.hashCode() : 0);
        result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
        result = 31 * result + (coverAssetId != null ? coverAssetId.hashCode() : 0);
        result = 31 * result + (coverAttachedMediaType != null ? coverAttachedMediaType.hashCode() : 0);
        result = 31 * result + (locationDescription != null ? locationDescription.hashCode() : 0);
        result = 31 * result + (video_id != null ? video_id.hashCode() : 0);
        result = 31 * result + (inviteUrl != null ? inviteUrl.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attachedMediaUrl);
        dest.writeString(this.contentId);
        dest.writeString(this.contentId2);
        dest.writeString(this.contentId3);
        dest.writeString(this.contentType);
        // writeValue keeps a null Long apart from any number, matching readValue in the
        // constructor.
        dest.writeValue(this.coverAssetId);
        // -1 marks a null media type; any other value is the enum ordinal.
        dest.writeInt(this.coverAttachedMediaType == null ? -1 : this.coverAttachedMediaType.ordinal());
        dest.writeString(this.locationDescription);
        dest.writeString(this.video_id);
        dest.writeString(this.inviteUrl);
    }
}
