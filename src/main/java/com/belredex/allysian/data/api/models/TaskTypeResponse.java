/*
 * A task-type record with public mutable fields, made Parcelable so Android can pass it between
 * components. Three nested Parcelable value types hold link details, link data and completion
 * totals. An instance is filled by the default constructor plus direct field writes, by the
 * shallow copy constructor, or by cloneFromTask from a Category.Task. writeToParcel and the Parcel
 * constructor handle the same fields in the same fixed sequence, so they must be changed together.
 * equals and hashCode cover the full field set, so two instances with equal contents are
 * interchangeable in hashed collections.
 */
package com.belredex.allysian.data.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.belredex.allysian.data.entities.Category;
import com.altazo.responses.ActivityTypeResponse;
import com.altazo.responses.CategoryTypeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are public and mutable, and equals and hashCode read every one of them, so an instance
 * must not be changed while it is a key in a HashMap or an element of a HashSet, or it will no
 * longer be found there.
 */
public class TaskTypeResponse implements Parcelable{
    public int points;
    public String hashkey;
    public int order;
    public int audience;
    public int photo_verify;
    public int max_completions;
    public ActivityTypeResponse activity_type;
    public CategoryTypeResponse category_type;
    public String period;
    public String interval;
    public String title;
    public String svg_icon_path;
    public String image_path;
    public String png_icon_path;
    public String parent_title;
    public String image_name;
    public String image_name_small;
    public String image_name_med;
    public String image_name_large;
    public boolean show;
    public long id;
    /**
     * Boxed so it can be null; writeToParcel stores it with writeValue, which records a type tag,
     * so a null survives the round trip.
     */
    public Long activityAlbumTypeId;
    public boolean is_published;
    public boolean is_to_create_activity;
    public String svg_icon_name;
    public String png_icon_name;
    public String linkto_url;
    /**
     * Parceled as an entry count followed by key/value pairs; a null map is written as a count of
     * 0 and comes back as an empty HashMap, not null.
     */
    public Map<String, String> linkto_headers;
    public linktodata linkto_data;
    public linkto linkto;
    public String albumRankType;
    public List<String> badgeTags;
    public List<Long> assetIds;
    /**
     * Its points is a double, while the outer points field is an int.
     */
    public Completions completions;


    // Shallow copy: nested objects and collections are shared with the source.
    public TaskTypeResponse(TaskTypeResponse other) {
        this.activity_type = other.activity_type;
        this.albumRankType = other.albumRankType;
        this.assetIds = other.assetIds;
        this.audience = other.audience;
        this.badgeTags = other.badgeTags;
        this.category_type = other.category_type;
        this.completions = other.completions;
        this.hashkey = other.hashkey;
        this.id = other.id;
        this.image_name = other.image_name;
        this.image_name_large = other.image_name_large;
        this.image_name_med = other.image_name_med;
        this.image_name_small = other.image_name_small;
        this.image_path = other.image_path;
        this.interval = other.interval;
        this.is_published = other.is_published;
        this.is_to_create_activity = other.is_to_create_activity;
        this.linkto = other.linkto;
        this.linkto_data = other.linkto_data;
        this.linkto_url = other.linkto_url;
        this.linkto_headers = other.linkto_headers;
        this.max_completions = other.max_completions;
        this.order = other.order;
        this.parent_title = other.parent_title;
        this.period = other.period;
        this.photo_verify = other.photo_verify;
        this.png_icon_name = other.png_icon_name;
        this.png_icon_path = other.png_icon_path;
        this.points = other.points;
        this.show = other.show;
        this.svg_icon_name = other.svg_icon_name;
        this.svg_icon_path = other.svg_icon_path;
        this.title = other.title;
        this.activityAlbumTypeId = other.activityAlbumTypeId;
    }

    /**
     * Leaves every field at its Java default: zero for numbers, false for booleans and null for
     * all references, including the lists and the map.
     */
    public TaskTypeResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is alphabetical by field
     * name, with activityAlbumTypeId first. Parcel has no field names, so inserting, removing or
     * reordering a read without the matching write shifts every later value into the wrong field.
     */
    protected TaskTypeResponse(Parcel in) {
        this.activityAlbumTypeId = (Long) in.readValue(Long.class.getClassLoader());
        this.activity_type = in.readParcelable(ActivityTypeResponse.class.getClassLoader());
        this.albumRankType = in.readString();
        // The list is allocated before readList fills it, so assetIds is never null after
        // unparceling, even if the written list was null.
        this.assetIds = new ArrayList<Long>();
        in.readList(this.assetIds, Long.class.getClassLoader());
        this.audience = in.readInt();
        this.badgeTags = in.createStringArrayList();
        this.category_type = in.readParcelable(CategoryTypeResponse.class.getClassLoader());
        this.completions = in.readParcelable(Completions.class.getClassLoader());
        this.hashkey = in.readString();
        this.id = in.readLong();
        this.image_name = in.readString();
        this.image_name_large = in.readString();
        this.image_name_med = in.readString();
        this.image_name_small = in.readString();
        this.image_path = in.readString();
        this.interval = in.readString();
        this.is_published = in.readByte() != 0;
        this.is_to_create_activity = in.readByte() != 0;
        this.linkto = in.readParcelable(linkto.class.getClassLoader());
        this.linkto_data = in.readParcelable(linktodata.class.getClassLoader());
        // The count written by writeToParcel drives the loop. For example, a map {a=1, b=2} is
        // written as 2, "a", "1", "b", "2" and read back here as two put calls; a count of 0 gives
        // an empty map.
        int linkto_headersSize = in.readInt();
        // Sizing the HashMap by the count is only an initial capacity; it does not limit how many
        // entries the loop may add.
        this.linkto_headers = new HashMap<String, String>(linkto_headersSize);
        for (int i = 0; i < linkto_headersSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.linkto_headers.put(key, value);
        }
        this.linkto_url = in.readString();
        this.max_completions = in.readInt();
        this.order = in.readInt();
        this.parent_title = in.readString();
        this.period = in.readString();
        this.photo_verify = in.readInt();
        this.png_icon_name = in.readString();
        this.png_icon_path = in.readString();
        this.points = in.readInt();
        this.show = in.readByte() != 0;
        this.svg_icon_name = in.readString();
        this.svg_icon_path = in.readString();
        this.title = in.readString();
    }


    /**
     * Copies a Category.Task into this instance, field by field. A null argument returns at once
     * and leaves this object unchanged. Nested completions, linkto and linkto_data are rebuilt as
     * new objects of this class's nested types, while activity_type, category_type, assetIds and
     * badgeTags are shared by reference with the task. linkto_headers is not touched and keeps
     * whatever this instance already held.
     */
    public void cloneFromTask(Category.Task other){
        if(other == null)
            return;
        this.png_icon_name = other.png_icon_name;
        this.image_name_large = other.image_name_large;
        this.id = other.id;
        this.audience = other.audience;
        this.photo_verify = other.photo_verify;
        this.points = other.points;
        // When the task has no completions, this.completions is not cleared; the earlier value
        // stays. Reusing one instance for several tasks can therefore carry completions over from
        // a previous task.
        if(other.completions != null){
            this.completions = new Completions();
            this.completions.count = other.completions.count;
            this.completions.points = other.completions.points;
        }
        this.period = other.period;
        this.order = other.order;
        this.svg_icon_path = other.svg_icon_path;
        this.svg_icon_name = other.svg_icon_name;
        this.hashkey = other.hashkey;
        this.png_icon_path = other.png_icon_path;
        this.image_name_med = other.image_name_med;
        this.image_name = other.image_name;
        this.title = other.title;
        this.image_name_small = other.image_name_small;
        this.max_completions = other.max_completions;
        this.show = other.show;
        this.image_path = other.image_path;
        this.interval = other.interval;
        this.activity_type = other.activity_type;
        this.category_type = other.category_type;
        this.is_published = other.is_published;
        this.is_to_create_activity = other.is_to_create_activity;
        // Shared list references: adding to or removing from assetIds or badgeTags here also
        // changes the task's lists, and the reverse.
        this.assetIds = other.assetIds;
        this.badgeTags = other.badgeTags;
        this.albumRankType = other.albumRankType;
        this.parent_title = other.parent_title;
        // As with completions, a null linkto or linkto_data on the task leaves this object's
        // current value in place rather than setting it to null.
        if(other.linkto != null){
            this.linkto = new linkto();
            this.linkto.title = other.linkto.title;
            this.linkto.value = other.linkto.value;
        }
        if(other.linkto_data != null){
            this.linkto_data = new linktodata();
            this.linkto_data.help_text = other.linkto_data.help_text;
            this.linkto_data.title = other.linkto_data.title;
            this.linkto_data.value = other.linkto_data.value;
        }
        this.linkto_url = other.linkto_url;
        this.activityAlbumTypeId = other.activityAlbumTypeId;
    }



    /**
     * Writes fields in the alphabetical order the Parcel constructor reads them. Booleans go out
     * as a single byte of 1 or 0, and the constructor turns any nonzero byte back into true. The
     * flags value is passed on to each nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.activityAlbumTypeId);
        dest.writeParcelable(this.activity_type, flags);
        dest.writeString(this.albumRankType);
        // writeList tags each element with its type, which is why the reader needs a class loader
        // for Long.
        dest.writeList(this.assetIds);
        dest.writeInt(this.audience);
        // writeStringList pairs with createStringArrayList in the constructor; readList could not
        // be used for this field, because the two calls use different formats.
        dest.writeStringList(this.badgeTags);
        dest.writeParcelable(this.category_type, flags);
        dest.writeParcelable(this.completions, flags);
        dest.writeString(this.hashkey);
        dest.writeLong(this.id);
        dest.writeString(this.image_name);
        dest.writeString(this.image_name_large);
        dest.writeString(this.image_name_med);
        dest.writeString(this.image_name_small);
        dest.writeString(this.image_path);
        dest.writeString(this.interval);
        dest.writeByte(this.is_published ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_to_create_activity ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.linkto, flags);
        dest.writeParcelable(this.linkto_data, flags);
        // The null branch writes 0 so the reader always finds a count here; skipping the write
        // would make the reader take linkto_url's data as the count.
        if (this.linkto_headers != null) {
            dest.writeInt(this.linkto_headers.size());
            for (Map.Entry<String, String> entry : this.linkto_headers.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
        dest.writeString(this.linkto_url);
        dest.writeInt(this.max_completions);
        dest.writeInt(this.order);
        dest.writeString(this.parent_title);
        dest.writeString(this.period);
        dest.writeInt(this.photo_verify);
        dest.writeString(this.png_icon_name);
        dest.writeString(this.png_icon_path);
        dest.writeInt(this.points);
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        dest.writeString(this.svg_icon_name);
        dest.writeString(this.svg_icon_path);
        dest.writeString(this.title);
    }

    /**
     * Returns 0, so the object declares no special contents such as file descriptors; the nested
     * types do the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable mechanism looks up this static field to rebuild instances;
     * createFromParcel delegates to the protected Parcel constructor, and newArray supplies typed
     * arrays for parceled arrays of this class.
     */
    public static final Creator<TaskTypeResponse> CREATOR = new Creator<TaskTypeResponse>() {
        @Override
        public TaskTypeResponse createFromParcel(Parcel source) {
            return new TaskTypeResponse(source);
        }

        @Override
        public TaskTypeResponse[] newArray(int size) {
            return new TaskTypeResponse[size];
        }
    };

    /**
     * Small value holder parceled as help_text, title, value in that order; equals and hashCode
     * compare all three fields.
     */
    public static class linktodata implements Parcelable{

        public String help_text;
        public String title;
        public long value;
        public linktodata() {
        }

        protected linktodata(Parcel in) {
            this.help_text = in.readString();
            this.title = in.readString();
            this.value = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.help_text);
            dest.writeString(this.title);
            dest.writeLong(this.value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<linktodata> CREATOR = new Creator<linktodata>() {
            @Override
            public linktodata createFromParcel(Parcel source) {
                return new linktodata(source);
            }

            @Override
            public linktodata[] newArray(int size) {
                return new linktodata[size];
            }
        };

        @Override
        public int hashCode() {
            int result = help_text != null ? help_text.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            // Folds the 64-bit value into 32 bits by XORing its high half into its low half. For
            // example, value 0x1_0000_0002 shifted right by 32 is 1; XOR gives 0x1_0000_0003, and
            // the int cast keeps 3.
            result = 31 * result + (int) (value ^ (value >>> 32));
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            linktodata that = (linktodata) o;

            if (value != that.value) return false;
            // Null-safe comparison: two null help_text values count as equal, and a null against a
            // non-null value counts as different.
            if (help_text != null ? !help_text.equals(that.help_text) : that.help_text != null)
                return false;
            // Returns true only when both titles are null or both are equal non-null strings.
            return !(title != null ? !title.equals(that.title) : that.title != null);

        }
    }

    /**
     * Pair of strings parceled as title then value; equality is null-safe on both fields.
     */
    public static class linkto implements Parcelable{

        public String title;
        public String value;
        public linkto() {
        }

        protected linkto(Parcel in) {
            this.title = in.readString();
            this.value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<linkto> CREATOR = new Creator<linkto>() {
            @Override
            public linkto createFromParcel(Parcel source) {
                return new linkto(source);
            }

            @Override
            public linkto[] newArray(int size) {
                return new linkto[size];
            }
        };

        @Override
        public int hashCode() {
            // Combines the two string hashes with multiplier 31; a null field contributes 0, so a
            // linkto with both fields null hashes to 0.
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            linkto linkto = (linkto) o;

            if (title != null ? !title.equals(linkto.title) : linkto.title != null) return false;
            return !(value != null ? !value.equals(linkto.value) : linkto.value != null);

        }
    }


    /**
     * Completion totals: an int count and a double points value, parceled in that order.
     */
    public static class Completions implements Parcelable{
        public int count;
        public double points;

        public Completions() {
        }

        protected Completions(Parcel in) {
            this.count = in.readInt();
            this.points = in.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeDouble(this.points);
        }

        public static final Creator<Completions> CREATOR = new Creator<Completions>() {
            @Override
            public Completions createFromParcel(Parcel source) {
                return new Completions(source);
            }

            @Override
            public Completions[] newArray(int size) {
                return new Completions[size];
            }
        };

        @Override
        public int hashCode() {
            int result = count;
            long temp;
            // doubleToLongBits takes the raw bits, so 0.0 and -0.0 hash differently and every NaN
            // hashes alike; this matches Double.compare in equals.
            temp = Double.doubleToLongBits(points);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Completions that = (Completions) o;

            if (count != that.count) return false;
            // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
            // keeping equals consistent with hashCode.
            return Double.compare(that.points, points) == 0;

        }
    }

    /**
     * Standard 31-multiplier chain over the same fields equals compares, so equal objects always
     * produce equal hashes. Each step is result = 31 * result + fieldHash, with null references
     * contributing 0 and booleans 1 or 0; int overflow wraps silently, which is harmless for
     * hashing.
     */
    @Override
    public int hashCode() {
        int result = activityAlbumTypeId != null ? activityAlbumTypeId.hashCode() : 0;
        result = 31 * result + (activity_type != null ? activity_type.hashCode() : 0);
        result = 31 * result + (albumRankType != null ? albumRankType.hashCode() : 0);
        result = 31 * result + (assetIds != null ? assetIds.hashCode() : 0);
        result = 31 * result + audience;
        result = 31 * result + (badgeTags != null ? badgeTags.hashCode() : 0);
        result = 31 * result + (category_type != null ? category_type.hashCode() : 0);
        result = 31 * result + (completions != null ? completions.hashCode() : 0);
        result = 31 * result + (hashkey != null ? hashkey.hashCode() : 0);
        // Same high/low XOR fold as in linktodata: an id of 5 gives 5, while an id of
        // 0x2_0000_0000 gives 2.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (image_name != null ? image_name.hashCode() : 0);
        result = 31 * result + (image_name_large != null ? image_name_large.hashCode() : 0);
        result = 31 * result + (image_name_med != null ? image_name_med.hashCode() : 0);
        result = 31 * result + (image_name_small != null ? image_name_small.hashCode() : 0);
        result = 31 * result + (image_path != null ? image_path.hashCode() : 0);
        result = 31 * result + (interval != null ? interval.hashCode() : 0);
        result = 31 * result + (is_published ? 1 : 0);
        result = 31 * result + (is_to_create_activity ? 1 : 0);
        result = 31 * result + (linkto != null ? linkto.hashCode() : 0);
        result = 31 * result + (linkto_data != null ? linkto_data.hashCode() : 0);
        // Map.hashCode sums entry hashes, so the result does not depend on iteration order; two
        // maps with the same entries hash alike.
        result = 31 * result + (linkto_headers != null ? linkto_headers.hashCode() : 0);
        result = 31 * result + (linkto_url != null ? linkto_url.hashCode() : 0);
        result = 31 * result + max_completions;
        result = 31 * result + order;
        result = 31 * result + (parent_title != null ? parent_title.hashCode() : 0);
        result = 31 * result + (period != null ? period.hashCode() : 0);
        result = 31 * result + photo_verify;
        result = 31 * result + (png_icon_name != null ? png_icon_name.hashCode() : 0);
        result = 31 * result + (png_icon_path != null ? png_icon_path.hashCode() : 0);
        result = 31 * result + points;
        result = 31 * result + (show ? 1 : 0);
        result = 31 * result + (svg_icon_name != null ? svg_icon_name.hashCode() : 0);
        result = 31 * result + (svg_icon_path != null ? svg_icon_path.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    /**
     * Primitive fields are checked first, since they are cheap to compare and fail fast; the
     * reference fields then use null-safe comparisons. activity_type, category_type and the nested
     * types are compared through their own equals methods. The getClass check means a subclass
     * instance is never equal to a TaskTypeResponse.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TaskTypeResponse that = (TaskTypeResponse) o;

        if (audience != that.audience) return false;
        if (id != that.id) return false;
        if (is_published != that.is_published) return false;
        if (is_to_create_activity != that.is_to_create_activity) return false;
        if (max_completions != that.max_completions) return false;
        if (order != that.order) return false;
        if (photo_verify != that.photo_verify) return false;
        if (points != that.points) return false;
        if (show != that.show) return false;
        if (activityAlbumTypeId != null ? !activityAlbumTypeId.equals(that.activityAlbumTypeId) : that.activityAlbumTypeId != null)
            return false;
        if (activity_type != null ? !activity_type.equals(that.activity_type) : that.activity_type != null)
            return false;
        if (albumRankType != null ? !albumRankType.equals(that.albumRankType) : that.albumRankType != null)
            return false;
        // List.equals compares elements in order, so the same ids in a different order make the
        // objects unequal.
        if (assetIds != null ? !assetIds.equals(that.assetIds) : that.assetIds != null)
            return false;
        if (badgeTags != null ? !badgeTags.equals(that.badgeTags) : that.badgeTags != null)
            return false;
        if (category_type != null ? !category_type.equals(that.category_type) : that.category_type != null)
            return false;
        if (completions != null ? !completions.equals(that.completions) : that.completions != null)
            return false;
        if (hashkey != null ? !hashkey.equals(that.hashkey) : that.hashkey != null)
            return false;
        if (image_name != null ? !image_name.equals(that.image_name) : that.image_name != null)
            return false;
        if (image_name_large != null ? !image_name_large.equals(that.image_name_large) : that.image_name_large != null)
            return false;
        if (image_name_med != null ? !image_name_med.equals(that.image_name_med) : that.image_name_med != null)
            return false;
        if (image_name_small != null ? !image_name_small.equals(that.image_name_small) : that.image_name_small != null)
            return false;
        if (image_path != null ? !image_path.equals(that.image_path) : that.image_path != null)
            return false;
        if (interval != null ? !interval.equals(that.interval) : that.interval != null)
            return false;
        if (linkto != null ? !linkto.equals(that.linkto) : that.linkto != null)
            return false;
        if (linkto_data != null ? !linkto_data.equals(that.linkto_data) : that.linkto_data != null)
            return false;
        // A null map and an empty map are treated as different here, so an object whose null
        // headers went through a Parcel round trip no longer equals the original.
        if (linkto_headers != null ? !linkto_headers.equals(that.linkto_headers) : that.linkto_headers != null)
            return false;
        if (linkto_url != null ? !linkto_url.equals(that.linkto_url) : that.linkto_url != null)
            return false;
        if (parent_title != null ? !parent_title.equals(that.parent_title) : that.parent_title != null)
            return false;
        if (period != null ? !period.equals(that.period) : that.period != null)
            return false;
        if (png_icon_name != null ? !png_icon_name.equals(that.png_icon_name) : that.png_icon_name != null)
            return false;
        if (png_icon_path != null ? !png_icon_path.equals(that.png_icon_path) : that.png_icon_path != null)
            return false;
        if (svg_icon_name != null ? !svg_icon_name.equals(that.svg_icon_name) : that.svg_icon_name != null)
            return false;
        if (svg_icon_path != null ? !svg_icon_path.equals(that.svg_icon_path) : that.svg_icon_path != null)
            return false;
        return !(title != null ? !title.equals(that.title) : that.title != null);

    }

    /**
     * String fields are wrapped in single quotes, so a null string prints as 'null', while
     * numbers, booleans, lists, maps and nested objects print unquoted through their own toString;
     * the nested classes do not override toString, so they print as class name and hash.
     */
    @Override
    public String toString() {
        return "TaskTypeResponse{" +
                "activityAlbumTypeId=" + activityAlbumTypeId +
                ", activity_type=" + activity_type +
                ", albumRankType='" + albumRankType + '\'' +
                ", assetIds=" + assetIds +
                ", audience=" + audience +
                ", badgeTags=" + badgeTags +
                ", category_type=" + category_type +
                ", completions=" + completions +
                ", hashkey='" + hashkey + '\'' +
                ", id=" + id +
                ", image_name='" + image_name + '\'' +
                ", image_name_large='" + image_name_large + '\'' +
                ", image_name_med='" + image_name_med + '\'' +
                ", image_name_small='" + image_name_small + '\'' +
                ", image_path='" + image_path + '\'' +
                ", interval='" + interval + '\'' +
                ", is_published=" + is_published +
                ", is_to_create_activity=" + is_to_create_activity +
                ", linkto=" + linkto +
                ", linkto_data=" + linkto_data +
                ", linkto_headers=" + linkto_headers +
                ", linkto_url='" + linkto_url + '\'' +
                ", max_completions=" + max_completions +
                ", order=" + order +
                ", parent_title='" + parent_title + '\'' +
                ", period='" + period + '\'' +
                ", photo_verify=" + photo_verify +
                ", png_icon_name='" + png_icon_name + '\'' +
                ", png_icon_path='" + png_icon_path + '\'' +
                ", points=" + points +
                ", show=" + show +
                ", svg_icon_name='" + svg_icon_name + '\'' +
                ", svg_icon_path='" + svg_icon_path + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

}
