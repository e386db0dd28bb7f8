package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.belredex.allysian.data.entities.ActivityItem;
import com.altazo.sdk.data.AltazoDataObject;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Class representing the metadata of a chat note
 */
public class ChatNoteMetaData extends AltazoDataObject implements Parcelable {

    /**
     * Serialization Id
     */
    private static final long serialVersionUID = -9158820473943695692L;

    /**
     * Video ID
     */
    protected String video_id;

    /**
     * Audience metadata Id to audience metadata mapping
     */
    protected Map<String, AudienceInfo> audience_dictionary;

    /**
     * Represents a link inside the chat note
     */
    protected ActivityItem.LinkTo linkto;

    /**
     * Creates a new instance of ChatNoteMetaData
     */
    public ChatNoteMetaData() {}

    /**
     * Creates a new instance of ChatNoteMetaData
     *
     * @param source ChatNoteMetaData to copy
     */
    public ChatNoteMetaData(ChatNoteMetaData source) {
        super(source);
        this.video_id = source.video_id;
        // The map and link are shared with the source rather than copied, so changing the map
        // through one object is visible through the other.
        this.audience_dictionary = source.audience_dictionary;
        this.linkto = source.linkto;
    }

    /**
     * Creates a new instance of ChatNoteMetaData
     *
     * @param in Parcel to read from
     */
    protected ChatNoteMetaData(Parcel in) {
        // Like the sibling classes, this constructor calls super(in), and writeToParcel calls
        // super.writeToParcel, so superclass state is carried through the parcel.
        super(in);
        this.video_id = in.readString();
        // The entry count is written before the entries; a count of 0 yields an empty map, never
        // null.
        int count = in.readInt();
        this.audience_dictionary = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            String key = in.readString();
            AudienceInfo value = in.readParcelable(AudienceInfo.class.getClassLoader());
            this.audience_dictionary.put(key, value);
        }
        // The link is wrapped with Parceler on write and unwrapped here, so the read must use the
        // same wrap/unwrap pairing.
        this.linkto = Parcels.unwrap(in.readParcelable(ActivityItem.LinkTo.class.getClassLoader()));
    }

    /**
     * Creates a new CREATOR for the ChatNoteMetaData class
     */
    public static final Creator<ChatNoteMetaData> CREATOR = new Creator<ChatNoteMetaData>() {
        @Override
        public ChatNoteMetaData createFromParcel(Parcel source) {
            return new ChatNoteMetaData(source);
        }

        @Override
        public ChatNoteMetaData[] newArray(int size) {
            return new ChatNoteMetaData[size];
        }
    };

    /**
     * Gets the audience metadata mapping
     *
     * @return audience metadata mapping
     */
    public Map<String, AudienceInfo> getAudience_dictionary() {
        // Lazily replaces a null map with an empty one, so callers can add to the returned map and
        // the change is kept.
        if (audience_dictionary == null) {
            audience_dictionary = new HashMap<>();
        }
        return audience_dictionary;
    }

    /**
     * Sets the audience metadata mapping
     *
     * @param audience_dictionary audience metadata mapping
     */
    public void setAudience_dictionary(Map<String, AudienceInfo> audience_dictionary) {
        this.audience_dictionary = audience_dictionary;
    }

    /**
     * Gets the link on the chat note
     *
     * @return link on the chat note
     */
    public synchronized ActivityItem.LinkTo getLinkto() {
        return this.linkto;
    }

    /**
     * Sets the link on the chat note
     *
     * @param linkto link on the chat note
     */
    public synchronized void setLinkto(ActivityItem.LinkTo linkto) {
        this.linkto = linkto;
    }

    /**
     * Gets the video id
     *
     * @return video id
     */
    public String getVideo_id() {
        return internalGetString(this.video_id);
    }

    /**
     * Sets the video id
     *
     * @param video_id video id
     */
    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    /**
     * Writes the ChatNoteMetaData to a Parcel
     *
     * @param dest Parcel to write to
     * @param flags Additional flags about how the object should be written
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.video_id);
        // A missing mapping is written as an empty one
        Map<String, AudienceInfo> dictionary = this.audience_dictionary != null ? this.audience_dictionary : new HashMap<>();
        // The size must come before the key/value pairs, because the reader allocates and loops by
        // this count.
        dest.writeInt(dictionary.size());
        for (Map.Entry<String, AudienceInfo> entry : dictionary.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        dest.writeParcelable(Parcels.wrap(this.linkto), flags);
    }

    @Override
    public String toString() {
        return "ChatNoteMetaData{" +
                "video_id='" + video_id + '\'' +
                ", audience_dictionary=" + audience_dictionary +
                ", linkto=" + linkto +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (video_id != null ? video_id.hashCode() : 0);
        result = 31 * result + (audience_dictionary != null ? audience_dictionary.hashCode() : 0);
        result = 31 * result + (linkto != null ? linkto.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ChatNoteMetaData that = (ChatNoteMetaData) o;

        if (video_id != null ? !video_id.equals(that.video_id) : that.video_id != null) return false;
        if (audience_dictionary != null ? !audience_dictionary.equals(that.audience_dictionary) : that.audience_dictionary != null)
            return false;
        return linkto != null ? linkto.equals(that.linkto) : that.linkto == null;

    }
}
