/*
 * Holds the display texts and layout type strings of an activity type and carries them through
 * Parcel, including as the nested activity_type of an achievement tier. The parcel constructor
 * reads the base class state and then five strings, in the same order writeToParcel writes them.
 * Every getter returns its string through a base class helper, while equals, hashCode and toString
 * use the raw fields.
 */
package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

public class ActivityTypeResponse extends AltazoDataObject implements Parcelable {
    private static final long serialVersionUID = -6188239920132182447L;

    /**
     * Android finds this public static field by its name to rebuild instances; createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Creator<ActivityTypeResponse> CREATOR = new Creator<ActivityTypeResponse>() {
        @Override
        public ActivityTypeResponse createFromParcel(Parcel in) {
            return new ActivityTypeResponse(in);
        }

        @Override
        public ActivityTypeResponse[] newArray(int size) {
            return new ActivityTypeResponse[size];
        }
    };

    public ActivityTypeResponse() {}

    /**
     * Copies the base state and all five strings. Strings are immutable, so after this copy the
     * fields of this class are independent of other.
     */
    public ActivityTypeResponse(ActivityTypeResponse other) {
        super(other);
        this.title = other.title;
        this.summary = other.summary;
        this.card_size = other.card_size;
        this.image_type = other.image_type;
        this.icon_type = other.icon_type;
    }

    protected String title;
    protected String summary;
    protected String card_size;
    protected String image_type;
    protected String icon_type;

    /**
     * Reads title, summary, card_size, image_type and icon_type after the base state. The order
     * must match writeToParcel exactly, or each later value lands in the wrong field.
     */
    protected ActivityTypeResponse(Parcel in) {
        super(in);
        title = in.readString();
        summary = in.readString();
        card_size = in.readString();
        image_type = in.readString();
        icon_type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ActivityTypeResponse{" +
                "title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", card_size='" + card_size + '\'' +
                ", image_type='" + image_type + '\'' +
                ", icon_type='" + icon_type + '\'' +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base state first keeps it in step with super(in) in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(card_size);
        dest.writeString(image_type);
        dest.writeString(icon_type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ActivityTypeResponse that = (ActivityTypeResponse) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (summary != null ? !summary.equals(that.summary) : that.summary != null) return false;
        if (card_size != null ? !card_size.equals(that.card_size) : that.card_size != null)
            return false;
        if (image_type != null ? !image_type.equals(that.image_type) : that.image_type != null)
            return false;
        return icon_type != null ? icon_type.equals(that.icon_type) : that.icon_type == null;

    }

    @Override
    public int hashCode() {
        // Folds the base hash and the five strings in the order equals compares them, multiplying
        // by 31 at each step and using 0 for null.
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        result = 31 * result + (card_size != null ? card_size.hashCode() : 0);
        result = 31 * result + (image_type != null ? image_type.hashCode() : 0);
        result = 31 * result + (icon_type != null ? icon_type.hashCode() : 0);
        return result;
    }

    public String getCard_size() {
        return internalGetString(card_size);
    }

    public void setCard_size(String card_size) {
        this.card_size = card_size;
    }

    public String getIcon_type() {
        return internalGetString(icon_type);
    }

    public void setIcon_type(String icon_type) {
        this.icon_type = icon_type;
    }

    public String getImage_type() {
        return internalGetString(image_type);
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public String getSummary() {
        return internalGetString(summary);
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return internalGetString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
