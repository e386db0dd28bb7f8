/*
 * Holds the metadata of one achievement tier as a mutable bean and moves it between Android
 * components through Parcel. The parcel constructor and writeToParcel handle the base class state
 * first and then this class's fields in one fixed order, so the two must always change together.
 * Most getters pass the raw field through a base class helper, while a few return the field as it
 * is. equals, hashCode and toString all work on the raw fields rather than the getters.
 * getAssetIdsList turns the comma-separated asset id string into numbers and skips tokens that do
 * not parse.
 */
package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.altazo.sdk.data.AltazoDataObject;

import java.util.ArrayList;
import java.util.List;

public class AchievementTierMetaData extends AltazoDataObject implements Parcelable {
    private static final long serialVersionUID = -367066472922715924L;

    /**
     * Android finds this public static field by its name when it rebuilds instances from a Parcel;
     * createFromParcel simply delegates to the protected Parcel constructor below.
     */
    public static final Creator<AchievementTierMetaData> CREATOR = new Creator<AchievementTierMetaData>() {
        @Override
        public AchievementTierMetaData createFromParcel(Parcel in) {
            return new AchievementTierMetaData(in);
        }

        @Override
        public AchievementTierMetaData[] newArray(int size) {
            // Only allocates an array of nulls of the requested size, which is all the Parcelable
            // contract asks of newArray.
            return new AchievementTierMetaData[size];
        }
    };

    /**
     * Leaves every field of this class null until setters fill them.
     */
    public AchievementTierMetaData() {}

    /**
     * Copies the base state and then each of this class's 22 fields by reference. The copy is
     * shallow, so badgeTags and the nested response objects are shared with other, and mutating
     * that list through one instance shows in the other.
     */
    public AchievementTierMetaData(AchievementTierMetaData other) {
        super(other);
        this.activity_type = other.activity_type;
        this.assetIds = other.assetIds;
        this.albumRankType = other.albumRankType;
        this.badgeTags = other.badgeTags;
        this.category_type = other.category_type;
        this.group_id = other.group_id;
        this.hashkey = other.hashkey;
        this.interval = other.interval;
        this.is_published = other.is_published;
        this.is_to_create_activity = other.is_to_create_activity;
        this.linkto = other.linkto;
        this.linkto_data = other.linkto_data;
        this.linkto_url = other.linkto_url;
        this.max_completions = other.max_completions;
        this.order = other.order;
        this.period = other.period;
        this.photo_verify = other.photo_verify;
        this.png_icon = other.png_icon;
        this.points = other.points;
        this.show_counter_bubble = other.show_counter_bubble;
        this.svg_icon = other.svg_icon;
        this.activity_album_type_id = other.activity_album_type_id;
    }

    /**
     * Reads the base class state through super(in) first, then this class's fields in exactly the
     * order writeToParcel writes them. Reordering only one side shifts every later read onto the
     * wrong value, or onto the wrong type.
     */
    protected AchievementTierMetaData(Parcel in) {
        super(in);
        // readValue restores null as well as a value, so a field that was null before parceling
        // stays null afterwards; each cast matches the boxed type that writeValue was given.
        activity_album_type_id = (Long) in.readValue(Long.class.getClassLoader());
        // The nested type's class loader is passed so that its CREATOR can be found when the
        // object is rebuilt.
        activity_type = in.readParcelable(ActivityTypeResponse.class.getClassLoader());
        albumRankType = in.readString();
        assetIds = in.readString();
        // Pairs with writeStringList in writeToParcel; a null list survives the round trip as
        // null.
        badgeTags = in.createStringArrayList();
        category_type = in.readParcelable(CategoryTypeResponse.class.getClassLoader());
        group_id = (Long) in.readValue(Long.class.getClassLoader());
        hashkey = in.readString();
        interval = in.readString();
        is_published = (Boolean) in.readValue(Boolean.class.getClassLoader());
        is_to_create_activity = (Boolean) in.readValue(Boolean.class.getClassLoader());
        linkto = in.readParcelable(LinkToResponse.class.getClassLoader());
        linkto_data = in.readParcelable(LinkToDataResponse.class.getClassLoader());
        linkto_url = in.readString();
        max_completions = (Integer) in.readValue(Integer.class.getClassLoader());
        order = (Integer) in.readValue(Integer.class.getClassLoader());
        period = in.readString();
        photo_verify = (Integer) in.readValue(Integer.class.getClassLoader());
        png_icon = (Long) in.readValue(Long.class.getClassLoader());
        points = (Double) in.readValue(Double.class.getClassLoader());
        show_counter_bubble = (Boolean) in.readValue(Boolean.class.getClassLoader());
        svg_icon = (Long) in.readValue(Long.class.getClassLoader());
    }

    protected ActivityTypeResponse activity_type;
    protected String assetIds;
    protected String albumRankType;
    protected List<String> badgeTags;
    protected CategoryTypeResponse category_type;
    protected Long group_id;
    protected String hashkey;
    protected String interval;
    protected Boolean is_published;
    protected Boolean is_to_create_activity;
    protected LinkToResponse linkto;
    protected LinkToDataResponse linkto_data;
    protected String linkto_url;
    protected Integer max_completions;
    protected Integer order;
    protected String period;
    protected Integer photo_verify;
    protected Long png_icon;
    protected Double points;
    protected Boolean show_counter_bubble;
    protected Long svg_icon;

    /**
     * Declared apart from the other fields, yet it comes first in the parcel order and in
     * toString, equals and hashCode.
     */
    protected Long activity_album_type_id;

    /**
     * Returns the raw field without the base class helper, as do the getters for albumRankType,
     * linkto, linkto_data, linkto_url and activity_album_type_id.
     */
    public ActivityTypeResponse getActivity_type() {
        return activity_type;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setActivity_type(ActivityTypeResponse activity_type) {
        this.activity_type = activity_type;
    }

    @SuppressWarnings("WeakerAccess")
    public String getAlbumRankType() {
        return albumRankType;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setAlbumRankType(String albumRankType) {
        this.albumRankType = albumRankType;
    }

    public String getAssetIds() {
        return internalGetString(assetIds);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setAssetIds(String assetIds) {
        this.assetIds = assetIds;
    }

    /**
     * Builds a new list on every call by splitting the asset id string on commas and parsing each
     * token as a long; a null or empty string gives an empty list. Long.parseLong does not trim,
     * so "5, 7" yields only [5]. A token such as "x" is logged at debug level and skipped, so
     * "5,x,7" yields [5, 7].
     */
    public List<Long> getAssetIdsList() {
        List<Long> ids = new ArrayList<>();

        if (!TextUtils.isEmpty(getAssetIds())) {
            // String.split drops trailing empty tokens, so "5,7," still gives two tokens. A
            // leading comma in ",5" gives an empty first token, which fails to parse and is
            // skipped.
            String idsFromServerArray[] = getAssetIds().split(",");
            for (String id : idsFromServerArray) {
                try {
                    ids.add(Long.parseLong(id));
                } catch (Exception e) {
                    Log.d("AchievementTierMetaData", "Unable to convert Asset ID to long. Value: " + (id != null ? id : "null"));
                }
            }
        }

        return ids;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public List<String> getBadgeTags() {
        return internalGetList(badgeTags);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setBadgeTags(List<String> badgeTags) {
        this.badgeTags = badgeTags;
    }

    public CategoryTypeResponse getCategory_type() {
        // Unlike the other helpers in this class, this one is also given the class object of the
        // nested type.
        return internalGetCustomObj(category_type, CategoryTypeResponse.class);
    }

    public void setCategory_type(CategoryTypeResponse category_type) {
        this.category_type = category_type;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public Long getGroup_id() {
        // Calls the Long helper with no extra argument, whereas getPng_icon and getSvg_icon pass
        // -1.
        return internalGetLong(group_id);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setGroup_id(Long group_id) {
        this.group_id = group_id;
    }

    public String getHashkey() {
        return internalGetString(hashkey);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setHashkey(String hashkey) {
        this.hashkey = hashkey;
    }

    public String getInterval() {
        return internalGetString(interval);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setInterval(String interval) {
        this.interval = interval;
    }

    public Boolean getIs_published() {
        return internalGetBoolean(is_published);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setIs_published(Boolean is_published) {
        this.is_published = is_published;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public Boolean getIs_to_create_activity() {
        return internalGetBoolean(is_to_create_activity);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setIs_to_create_activity(Boolean is_to_create_activity) {
        this.is_to_create_activity = is_to_create_activity;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public LinkToResponse getLinkto() {
        return linkto;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setLinkto(LinkToResponse linkto) {
        this.linkto = linkto;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public LinkToDataResponse getLinkto_data() {
        return linkto_data;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setLinkto_data(LinkToDataResponse linkto_data) {
        this.linkto_data = linkto_data;
    }

    public String getLinkto_url() {
        return linkto_url;
    }

    public void setLinkto_url(String linkto_url) {
        this.linkto_url = linkto_url;
    }

    public Integer getMax_completions() {
        return internalGetInteger(max_completions);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setMax_completions(Integer max_completions) {
        this.max_completions = max_completions;
    }

    public Integer getOrder() {
        return internalGetInteger(order);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getPeriod() {
        return internalGetString(period);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setPeriod(String period) {
        this.period = period;
    }

    public Integer getPhoto_verify() {
        return internalGetInteger(photo_verify);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setPhoto_verify(Integer photo_verify) {
        this.photo_verify = photo_verify;
    }

    public Long getPng_icon() {
        // Passes -1 to the base helper as a second argument, which getGroup_id does not do.
        return internalGetLong(png_icon, (long) -1);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setPng_icon(Long png_icon) {
        this.png_icon = png_icon;
    }

    public Double getPoints() {
        return internalGetDouble(points);
    }

    public void setPoints(Double points) {
        this.points = points;
    }

    public Boolean getShow_counter_bubble() {
        return internalGetBoolean(show_counter_bubble);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setShow_counter_bubble(Boolean show_counter_bubble) {
        this.show_counter_bubble = show_counter_bubble;
    }

    public Long getSvg_icon() {
        return internalGetLong(svg_icon, (long) -1);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setSvg_icon(Long svg_icon) {
        this.svg_icon = svg_icon;
    }

    @SuppressWarnings("unused, WeakerAccess")
    public synchronized Long getActivity_album_type_id() {
        return activity_album_type_id;
    }

    @SuppressWarnings({"unused, WeakerAccess"})
    public synchronized void setActivity_album_type_id(Long activity_album_type_id) {
        this.activity_album_type_id = activity_album_type_id;
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than the getter results, quotes the String fields, and ends
        // with the base class output.
        return "AchievementTierMetaData{" +
                "activity_album_type_id=" + activity_album_type_id +
                ", activity_type=" + activity_type +
                ", albumRankType='" + albumRankType + '\'' +
                ", assetIds='" + assetIds + '\'' +
                ", badgeTags=" + badgeTags +
                ", category_type=" + category_type +
                ", group_id=" + group_id +
                ", hashkey='" + hashkey + '\'' +
                ", interval='" + interval + '\'' +
                ", is_published=" + is_published +
                ", is_to_create_activity=" + is_to_create_activity +
                ", linkto=" + linkto +
                ", linkto_data=" + linkto_data +
                ", linkto_url='" + linkto_url + '\'' +
                ", max_completions=" + max_completions +
                ", order=" + order +
                ", period='" + period + '\'' +
                ", photo_verify=" + photo_verify +
                ", png_icon=" + png_icon +
                ", points=" + points +
                ", show_counter_bubble=" + show_counter_bubble +
                ", svg_icon=" + svg_icon +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AchievementTierMetaData that = (AchievementTierMetaData) o;

        if (activity_album_type_id != null ? !activity_album_type_id.equals(that.activity_album_type_id) : that.activity_album_type_id != null)
            return false;
        if (activity_type != null ? !activity_type.equals(that.activity_type) : that.activity_type != null)
            return false;
        if (albumRankType != null ? !albumRankType.equals(that.albumRankType) : that.albumRankType != null)
            return false;
        if (assetIds != null ? !assetIds.equals(that.assetIds) : that.assetIds != null)
            return false;
        if (badgeTags != null ? !badgeTags.equals(that.badgeTags) : that.badgeTags != null)
            return false;
        if (category_type != null ? !category_type.equals(that.category_type) : that.category_type != null)
            return false;
        if (group_id != null ? !group_id.equals(that.group_id) : that.group_id != null)
            return false;
        if (hashkey != null ? !hashkey.equals(that.hashkey) : that.hashkey != null) return false;
        if (interval != null ? !interval.equals(that.interval) : that.interval != null)
            return false;
        if (is_published != null ? !is_published.equals(that.is_published) : that.is_published != null)
            return false;
        if (is_to_create_activity != null ? !is_to_create_activity.equals(that.is_to_create_activity) : that.is_to_create_activity != null)
            return false;
        if (linkto != null ? !linkto.equals(that.linkto) : that.linkto != null)
            return false;
        if (linkto_data != null ? !linkto_data.equals(that.linkto_data) : that.linkto_data != null)
            return false;
        if (linkto_url != null ? !linkto_url.equals(that.linkto_url) : that.linkto_url != null)
            return false;
        if (max_completions != null ? !max_completions.equals(that.max_completions) : that.max_completions != null)
            return false;
        if (order != null ? !order.equals(that.order) : that.order != null) return false;
        if (period != null ? !period.equals(that.period) : that.period != null) return false;
        if (photo_verify != null ? !photo_verify.equals(that.photo_verify) : that.photo_verify != null)
            return false;
        if (png_icon != null ? !png_icon.equals(that.png_icon) : that.png_icon != null)
            return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal while NaN equals NaN;
        // Double.hashCode agrees with this.
        if (points != null ? !points.equals(that.points) : that.points != null)
            return false;
        if (show_counter_bubble != null ? !show_counter_bubble.equals(that.show_counter_bubble) : that.show_counter_bubble != null)
            return false;
        return svg_icon != null ? svg_icon.equals(that.svg_icon) : that.svg_icon == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes the base hash with every field, in the same order that equals compares them. It
        // multiplies by 31 at each step and uses 0 for null, so objects that are equal under
        // equals always hash alike.
        result = 31 * result + (activity_album_type_id != null ? activity_album_type_id.hashCode() : 0);
        result = 31 * result + (activity_type != null ? activity_type.hashCode() : 0);
        result = 31 * result + (albumRankType != null ? albumRankType.hashCode() : 0);
        result = 31 * result + (assetIds != null ? assetIds.hashCode() : 0);
        result = 31 * result + (badgeTags != null ? badgeTags.hashCode() : 0);
        result = 31 * result + (category_type != null ? category_type.hashCode() : 0);
        result = 31 * result + (group_id != null ? group_id.hashCode() : 0);
        result = 31 * result + (hashkey != null ? hashkey.hashCode() : 0);
        result = 31 * result + (interval != null ? interval.hashCode() : 0);
        result = 31 * result + (is_published != null ? is_published.hashCode() : 0);
        result = 31 * result + (is_to_create_activity != null ? is_to_create_activity.hashCode() : 0);
        result = 31 * result + (linkto != null ? linkto.hashCode() : 0);
        result = 31 * result + (linkto_data != null ? linkto_data.hashCode() : 0);
        result = 31 * result + (linkto_url != null ? linkto_url.hashCode() : 0);
        result = 31 * result + (max_completions != null ? max_completions.hashCode() : 0);
        result = 31 * result + (order != null ? order.hashCode() : 0);
        result = 31 * result + (period != null ? period.hashCode() : 0);
        result = 31 * result + (photo_verify != null ? photo_verify.hashCode() : 0);
        result = 31 * result + (png_icon != null ? png_icon.hashCode() : 0);
        result = 31 * result + (points != null ? points.hashCode() : 0);
        result = 31 * result + (show_counter_bubble != null ? show_counter_bubble.hashCode() : 0);
        result = 31 * result + (svg_icon != null ? svg_icon.hashCode() : 0);
        return result;
    }

    /**
     * Returns 0, as the contents hold no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class state goes first to match super(in) in the parcel constructor; each later
        // write must stay in step with the reads there.
        super.writeToParcel(dest, flags);
        // writeValue records the value's type along with the value and accepts null, which lets
        // the boxed fields come back null after readValue.
        dest.writeValue(activity_album_type_id);
        // writeParcelable accepts null and passes the flags on to the nested object's own
        // writeToParcel.
        dest.writeParcelable(activity_type, flags);
        dest.writeString(albumRankType);
        dest.writeString(assetIds);
        dest.writeStringList(badgeTags);
        dest.writeParcelable(category_type, flags);
        dest.writeValue(group_id);
        dest.writeString(hashkey);
        dest.writeString(interval);
        dest.writeValue(is_published);
        dest.writeValue(is_to_create_activity);
        dest.writeParcelable(linkto, flags);
        dest.writeParcelable(linkto_data, flags);
        dest.writeString(linkto_url);
        dest.writeValue(max_completions);
        dest.writeValue(order);
        dest.writeString(period);
        dest.writeValue(photo_verify);
        dest.writeValue(png_icon);
        dest.writeValue(points);
        dest.writeValue(show_counter_bubble);
        dest.writeValue(svg_icon);
    }
}
