/*
 * Holds activity-wall settings in boxed fields that can each be null, and passes them between
 * components as a Parcelable. Getters hand each field, wrapped in a new AtomicReference, to
 * helpers inherited from AltazoDataObject instead of returning it raw; the two autoplay shortcuts
 * also pass true to that helper. The Parcel constructor and writeToParcel must handle the four
 * fields in the same order. equals and hashCode combine the superclass result with all four
 * fields.
 */
package com.belredex.allysian.data.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

import java.util.concurrent.atomic.AtomicReference;

public class ActivityWallSettings extends AltazoDataObject implements Parcelable {

    /**
     * Boxed Long and Boolean let each setting be null, which primitives could not hold and which
     * writeValue and readValue carry through a parcel.
     */
    protected Long achievements_activity_wall_post_id;

    protected Boolean activity_feed_text_post_enabled;

    protected Boolean enable_user_videos_autoplay_in_activity_feeds;

    protected Boolean enable_youtube_autoplay_in_activity_feeds;

    public ActivityWallSettings() {
        super();
    }

    /**
     * Copies the superclass state and all four fields; sharing the references is enough because
     * Long and Boolean are immutable.
     */
    public ActivityWallSettings(ActivityWallSettings source) {
        super(source);
        this.achievements_activity_wall_post_id = source.achievements_activity_wall_post_id;
        this.activity_feed_text_post_enabled = source.activity_feed_text_post_enabled;
        this.enable_youtube_autoplay_in_activity_feeds = source.enable_youtube_autoplay_in_activity_feeds;
        this.enable_user_videos_autoplay_in_activity_feeds = source.enable_user_videos_autoplay_in_activity_feeds;
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; swapping two lines would
     * put one flag's value into another. The superclass is built here by its no-argument
     * constructor.
     */
    protected ActivityWallSettings(Parcel in) {
        this.achievements_activity_wall_post_id = (Long) in.readValue(Long.class.getClassLoader());
        this.activity_feed_text_post_enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.enable_user_videos_autoplay_in_activity_feeds = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.enable_youtube_autoplay_in_activity_feeds = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Boolean enableUserVideoAutoplay() {
        // Reads the same field as getEnable_user_videos_autoplay_in_activity_feeds but also passes
        // true to internalGetBoolean; the fresh AtomicReference means nothing the helper stores in
        // it reaches the field.
        return internalGetBoolean(new AtomicReference<>(enable_user_videos_autoplay_in_activity_feeds), true);
    }

    public Boolean enableYouTubeAutoplay() {
        // Same pattern as enableUserVideoAutoplay, applied to the YouTube flag.
        return internalGetBoolean(new AtomicReference<>(enable_youtube_autoplay_in_activity_feeds), true);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact same class, so a subclass instance never equals an
        // ActivityWallSettings, even with equal fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        // Superclass state must match before the four local fields are compared.
        if (!super.equals(obj)) {
            return false;
        }

        ActivityWallSettings that = (ActivityWallSettings) obj;

        // Null-safe comparison: two nulls match, a null and a non-null do not.
        if (achievements_activity_wall_post_id != null ? !achievements_activity_wall_post_id.equals(that.achievements_activity_wall_post_id) : that.achievements_activity_wall_post_id != null) {
            return false;
        }

        if (activity_feed_text_post_enabled != null ? !activity_feed_text_post_enabled.equals(that.activity_feed_text_post_enabled) : that.activity_feed_text_post_enabled != null) {
            return false;
        }
        if (enable_user_videos_autoplay_in_activity_feeds != null ? !enable_user_videos_autoplay_in_activity_feeds.equals(that.enable_user_videos_autoplay_in_activity_feeds) : that.enable_user_videos_autoplay_in_activity_feeds != null) {
            return false;
        }
        return enable_youtube_autoplay_in_activity_feeds != null ? enable_youtube_autoplay_in_activity_feeds.equals(that.enable_youtube_autoplay_in_activity_feeds) : that.enable_youtube_autoplay_in_activity_feeds == null;

    }

    /**
     * Returns 0, as no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Lists the four fields, then appends the superclass's own text.
        return "ActivityWallSettings{" +
                "achievements_activity_wall_post_id=" + achievements_activity_wall_post_id +
                ", activity_feed_text_post_enabled=" + activity_feed_text_post_enabled +
                ", enable_user_videos_autoplay_in_activity_feeds=" + enable_user_videos_autoplay_in_activity_feeds +
                ", enable_youtube_autoplay_in_activity_feeds=" + enable_youtube_autoplay_in_activity_feeds +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type marker with each value, so a null setting comes back as null
        // rather than false or zero.
        dest.writeValue(this.achievements_activity_wall_post_id);
        dest.writeValue(this.activity_feed_text_post_enabled);
        dest.writeValue(this.enable_user_videos_autoplay_in_activity_feeds);
        dest.writeValue(this.enable_youtube_autoplay_in_activity_feeds);
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash to stay consistent with equals; with all four fields
        // null, the result is the superclass hash times 31 to the fourth power, 923521.
        int result = super.hashCode();
        result = 31 * result + (achievements_activity_wall_post_id != null ? achievements_activity_wall_post_id.hashCode() : 0);
        result = 31 * result + (activity_feed_text_post_enabled != null ? activity_feed_text_post_enabled.hashCode() : 0);
        result = 31 * result + (enable_user_videos_autoplay_in_activity_feeds != null ? enable_user_videos_autoplay_in_activity_feeds.hashCode() : 0);
        result = 31 * result + (enable_youtube_autoplay_in_activity_feeds != null ? enable_youtube_autoplay_in_activity_feeds.hashCode() : 0);
        return result;
    }

    public Long getAchievements_activity_wall_post_id() {
        // Unlike the Boolean getters, this goes through internalGetId.
        return internalGetId(new AtomicReference<>(achievements_activity_wall_post_id));
    }

    public void setAchievements_activity_wall_post_id(Long achievements_activity_wall_post_id) {
        this.achievements_activity_wall_post_id = achievements_activity_wall_post_id;
    }

    public Boolean getActivity_feed_text_post_enabled() {
        return internalGetBoolean(new AtomicReference<>(activity_feed_text_post_enabled));
    }

    public void setActivity_feed_text_post_enabled(Boolean activity_feed_text_post_enabled) {
        this.activity_feed_text_post_enabled = activity_feed_text_post_enabled;
    }

    public Boolean getEnable_user_videos_autoplay_in_activity_feeds() {
        return internalGetBoolean(new AtomicReference<>(enable_user_videos_autoplay_in_activity_feeds));
    }

    public void setEnable_user_videos_autoplay_in_activity_feeds(Boolean enable_user_videos_autoplay_in_activity_feeds) {
        this.enable_user_videos_autoplay_in_activity_feeds = enable_user_videos_autoplay_in_activity_feeds;
    }

    public Boolean getEnable_youtube_autoplay_in_activity_feeds() {
        return internalGetBoolean(new AtomicReference<>(enable_youtube_autoplay_in_activity_feeds));
    }

    public void setEnable_youtube_autoplay_in_activity_feeds(Boolean enable_youtube_autoplay_in_activity_feeds) {
        this.enable_youtube_autoplay_in_activity_feeds = enable_youtube_autoplay_in_activity_feeds;
    }

    /**
     * Writes the same field as setEnable_user_videos_autoplay_in_activity_feeds; either setter may
     * be used.
     */
    public void setEnableUserVideosAutoplay(Boolean enabled) {
        this.enable_user_videos_autoplay_in_activity_feeds = enabled;
    }

    /**
     * Writes the same field as setEnable_youtube_autoplay_in_activity_feeds.
     */
    public void setEnableYouTubeAutoplay(Boolean enabled) {
        this.enable_youtube_autoplay_in_activity_feeds = enabled;
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild instances;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ActivityWallSettings> CREATOR = new Creator<ActivityWallSettings>() {
        @Override
        public ActivityWallSettings createFromParcel(Parcel source) {
            return new ActivityWallSettings(source);
        }

        @Override
        public ActivityWallSettings[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ActivityWallSettings[size];
        }
    };
}
