/*
 * Holds one word entry (word, definition, author override, icon and image assets, score list,
 * active flag and four timestamps) as a response object that Gson fills by field name and Android
 * can pass in a Parcel. writeToParcel writes the superclass state first and then these fields in a
 * fixed order, and the Parcel constructor reads them back in that same order; CREATOR connects
 * that constructor to the Parcelable machinery. Every getter passes its field through an inherited
 * internalGet helper, while setters store values as given. equals and hashCode cover the same
 * twelve fields plus the superclass state, so equal instances hash alike.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.api.ParamBuilder;

import java.io.Serializable;

public class WordzWordResponse extends AltazoSimpleResponse implements
        Serializable, Parcelable {

    /**
     * Fixed so Java serialization keeps accepting data written by other builds of this class;
     * changing it makes older serialized instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -5732662700058120537L;

    @Since(1.5)
    protected String authorOverride;

    /**
     * Mapped only when the Gson version is 3.13 or higher, the same threshold as active.
     */
    @Since(3.13)
    protected Long createdDate;

    protected String definition;

    @Since(1.5)
    protected Long endDate;

    @Since(1.5)
    protected AssetShortResponse icon;

    protected Long id;

    @Since(1.5)
    protected AssetShortResponse image;

    @Since(3.13)
    protected Boolean active;

    protected ScoreListResponse scores;

    @Since(1.5)
    protected Long startDate;

    @Since(1.5)
    protected Long updatedDate;

    protected String word;

    public WordzWordResponse() {
        super();
    }

    @SuppressWarnings("WeakerAccess")
    protected WordzWordResponse(Parcel in) {
        super(in);
        // A null written by writeParcelable comes back as null here, so unset assets survive the
        // round trip.
        icon = in.readParcelable(AssetShortResponse.class.getClassLoader());
        image = in.readParcelable(AssetShortResponse.class.getClassLoader());
        // readValue restores null when writeValue stored null, which keeps the boxed fields unset
        // rather than forcing defaults.
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        createdDate = (Long) in.readValue(Long.class.getClassLoader());
        endDate = (Long) in.readValue(Long.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        startDate = (Long) in.readValue(Long.class.getClassLoader());
        updatedDate = (Long) in.readValue(Long.class.getClassLoader());
        scores = in.readParcelable(ScoreListResponse.class.getClassLoader());
        authorOverride = in.readString();
        definition = in.readString();
        word = in.readString();
    }

    /**
     * Copies by assigning references, so the copy shares the same icon, image and scores objects
     * with src and a change made to one of those objects through either instance shows in both.
     */
    public WordzWordResponse(WordzWordResponse src) {
        super(src);
        icon = src.icon;
        image = src.image;
        active = src.active;
        createdDate = src.createdDate;
        endDate = src.endDate;
        id = src.id;
        startDate = src.startDate;
        updatedDate = src.updatedDate;
        scores = src.scores;
        authorOverride = src.authorOverride;
        definition = src.definition;
        word = src.word;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The caller's flags go only to the superclass; nested parcelables below are written with
        // 0.
        super.writeToParcel(dest, i);
        dest.writeParcelable(icon, 0);
        dest.writeParcelable(image, 0);
        // writeValue tags each boxed value with its type, so both null and non-null values
        // round-trip through readValue.
        dest.writeValue(active);
        dest.writeValue(createdDate);
        dest.writeValue(endDate);
        dest.writeValue(id);
        dest.writeValue(startDate);
        dest.writeValue(updatedDate);
        dest.writeParcelable(scores, 0);
        dest.writeString(authorOverride);
        dest.writeString(definition);
        dest.writeString(word);
    }

    /**
     * Android finds this public static field by name when rebuilding instances, so it must stay
     * named CREATOR and typed for this class.
     */
    public static final Parcelable.Creator<WordzWordResponse> CREATOR = new Parcelable.Creator<WordzWordResponse>() {
        public WordzWordResponse createFromParcel(Parcel in) {
            return new WordzWordResponse(in);
        }

        // Returns an array of nulls for the framework to fill.
        public WordzWordResponse[] newArray(int size) {
            return (new WordzWordResponse[size]);
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WordzWordResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WordzWordResponse other = (WordzWordResponse) o;
        if (icon != null ? !icon.equals(other.icon) : other.icon != null) {
            return false;
        }
        if (image != null ? !image.equals(other.image) : other.image != null) {
            return false;
        }
        if (active != null ? !active.equals(other.active)
                : other.active != null) {
            return false;
        }
        if (createdDate != null ? !createdDate.equals(other.createdDate)
                : other.createdDate != null) {
            return false;
        }
        if (endDate != null ? !endDate.equals(other.endDate)
                : other.endDate != null) {
            return false;
        }
        if (id != null ? !id.equals(other.id) : other.id != null) {
            return false;
        }
        if (startDate != null ? !startDate.equals(other.startDate)
                : other.startDate != null) {
            return false;
        }
        if (updatedDate != null ? !updatedDate.equals(other.updatedDate)
                : other.updatedDate != null) {
            return false;
        }
        if (scores != null ? !scores.equals(other.scores)
                : other.scores != null) {
            return false;
        }
        if (authorOverride != null ? !authorOverride.equals(other.authorOverride)
                : other.authorOverride != null) {
            return false;
        }
        if (definition != null ? !definition.equals(other.definition)
                : other.definition != null) {
            return false;
        }
        return word != null ? word.equals(other.word) : other.word == null;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("");
        sb.append(BuildConfig.decodeString(""));
        sb.append(icon);
        sb.append(ParamBuilder.decodeString(""));
        sb.append(image);
        sb.append(BuildConfig.decodeString(""));
        sb.append(active);
        sb.append(ParamBuilder.decodeString(""));
        sb.append(createdDate);
        sb.append(BuildConfig.decodeString(""));
        sb.append(endDate);
        sb.append(ParamBuilder.decodeString(""));
        sb.append(id);
        sb.append(BuildConfig.decodeString(""));
        sb.append(startDate);
        sb.append(ParamBuilder.decodeString(""));
        sb.append(updatedDate);
        sb.append(BuildConfig.decodeString(""));
        sb.append(scores);
        sb.append(ParamBuilder.decodeString(""));
        sb.append(authorOverride).append('\'');
        sb.append(BuildConfig.decodeString(""));
        sb.append(definition).append('\'');
        sb.append(ParamBuilder.decodeString(""));
        sb.append(word).append('\'');
        sb.append(BuildConfig.decodeString(""));
        sb.append(super.toString());
        return (sb.toString());
    }

    /**
     * Returns the field through the inherited internalGetString rather than directly; the other
     * getters do the same with their matching internalGet helper.
     */
    public String getAuthorOverride() {
        return internalGetString(authorOverride);
    }

    public void setAuthorOverride(String authorOverride) {
        this.authorOverride = authorOverride;
    }

    public Long getCreatedDate() {
        return (internalGetTimestamp(createdDate));
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public String getDefinition() {
        return internalGetString(definition);
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public Long getEndDate() {
        return internalGetTimestamp(endDate);
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public AssetShortResponse getIcon() {
        return (internalGetCustomObj(icon, AssetShortResponse.class));
    }

    public void setIcon(AssetShortResponse icon) {
        this.icon = icon;
    }

    public Long getId() {
        return internalGetId(id);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public AssetShortResponse getImage() {
        return (internalGetCustomObj(image, AssetShortResponse.class));
    }

    public void setImage(AssetShortResponse image) {
        this.image = image;
    }

    public ScoreListResponse getScores() {
        return (internalGetCustomObj(scores, ScoreListResponse.class));
    }

    public void setScores(ScoreListResponse scores) {
        this.scores = scores;
    }

    public Long getStartDate() {
        return (internalGetTimestamp(startDate));
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getUpdatedDate() {
        return (internalGetTimestamp(updatedDate));
    }

    public void setUpdatedDate(Long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getWord() {
        return internalGetString(word);
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (updatedDate != null ? updatedDate.hashCode() : 0);
        result = 31 * result + (scores != null ? scores.hashCode() : 0);
        result = 31 * result + (authorOverride != null ? authorOverride.hashCode() : 0);
        result = 31 * result + (definition != null ? definition.hashCode() : 0);
        result = 31 * result + (word != null ? word.hashCode() : 0);
        return result;
    }

    /**
     * Returns a boxed Boolean from internalGetBoolean and uses the is prefix, unlike the other
     * getters.
     */
    public Boolean isActive() {
        return internalGetBoolean(active);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
