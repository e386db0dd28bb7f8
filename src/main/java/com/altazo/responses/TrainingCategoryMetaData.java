/*
 * Holds a set of category metadata fields: access and visibility rules, image variants, ranking
 * types, ordering, name and summary. It can be passed between Android components as a Parcelable.
 * Values come in through setters, the copy constructor or the Parcel constructor, and the getters
 * pass each raw field through a superclass helper, some with an explicit second argument.
 * writeToParcel and the Parcel constructor both handle the superclass portion first and then every
 * local field in one shared order, and CREATOR ties the reading side to the platform. equals,
 * hashCode and toString all work on the raw fields together with the superclass result.
 */
package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

import java.util.ArrayList;
import java.util.List;

/*
 * Specific class that models a generic Altazo TrainingCategoryMetaData object.
 */

public class TrainingCategoryMetaData extends AltazoDataObject implements Parcelable {

    /**
     * Version stamp for Java serialization; changing it makes data written under the old value
     * unreadable by this class.
     */
    private static final long serialVersionUID = 8618899604176724509L;

    // Local properties of the TrainingCategoryMetaData class
    protected String access_filter_operator;
    /**
     * Boxed types let every field hold null for "not set"; callers normally read them through the
     * getters, which hand the raw value to superclass helpers.
     */
    protected Boolean access_locked;
    protected Boolean active;
    protected List<Long> access_tag_ids;
    /**
     * Album ids are held as a single string; this class neither splits nor validates it.
     */
    protected String albumIds;
    protected String albumRankType;
    protected Long assetId;
    protected List<String> badgeTags;
    protected String company;
    protected String hashkey;
    protected Integer image_height;
    protected String image_name;
    protected String image_name_large;
    protected String image_name_med;
    protected String image_name_small;
    protected String image_offset;
    protected String image_vrad;
    protected Integer image_width;
    protected Boolean is_dark;
    protected Boolean is_mandatory;
    protected Boolean is_published;
    protected String leaderboardRankType;
    protected String lock_option;
    protected Integer order;
    protected Integer type;
    protected String visibility_filter_operator;
    protected Boolean visibility_show;
    protected List<Long> visibility_tag_ids;
    protected String name;
	protected String summary;

    /**
     * Leaves every local field null; setters or later code must fill them.
     */
    public TrainingCategoryMetaData() {
    	super();
    }

    /**
     * Shallow copy: the three lists are shared with model, so a change to one object's tag or
     * badge list shows in the other. Only fields declared here are copied; the implicit super()
     * call leaves inherited state at its no-arg defaults instead of taking it from model. A null
     * model throws NullPointerException at the first field access.
     */
    public TrainingCategoryMetaData(TrainingCategoryMetaData model) {
        this.access_filter_operator = model.access_filter_operator;
        this.access_locked = model.access_locked;
        this.active = model.active;
        this.access_tag_ids = model.access_tag_ids;
        this.albumIds = model.albumIds;
        this.albumRankType = model.albumRankType;
        this.assetId = model.assetId;
        this.badgeTags = model.badgeTags;
        this.company = model.company;
        this.hashkey = model.hashkey;
        this.image_height = model.image_height;
        this.image_name = model.image_name;
        this.image_name_large = model.image_name_large;
        this.image_name_med = model.image_name_med;
        this.image_name_small = model.image_name_small;
        this.image_offset = model.image_offset;
        this.image_vrad = model.image_vrad;
        this.image_width = model.image_width;
        this.is_dark = model.is_dark;
        this.is_mandatory = model.is_mandatory;
        this.is_published = model.is_published;
        this.leaderboardRankType = model.leaderboardRankType;
        this.lock_option = model.lock_option;
        this.order = model.order;
        this.type = model.type;
        this.visibility_filter_operator = model.visibility_filter_operator;
        this.visibility_show = model.visibility_show;
        this.visibility_tag_ids = model.visibility_tag_ids;
        this.name = model.name;
        this.summary = model.summary;
    }

    /**
     * Rebuilds an instance from data written by writeToParcel and is reached through CREATOR.
     * super(in) must run first because the superclass portion was written first. Each later read
     * must match the write at the same position in both type and order, or every following field
     * is read from the wrong bytes.
     */
    protected TrainingCategoryMetaData(Parcel in) {
        super(in);
        this.access_filter_operator = in.readString();
        // readValue returns the boxed value, or null if null was written with writeValue; the cast
        // throws ClassCastException if this read is out of step with writeToParcel.
        this.access_locked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // A fresh list is needed because readList appends into the list it is given; a null list
        // written by writeList comes back as this empty list, not as null.
        this.access_tag_ids = new ArrayList<>();
        in.readList(this.access_tag_ids, Long.class.getClassLoader());
        this.albumIds = in.readString();
        this.albumRankType = in.readString();
        this.assetId = (Long) in.readValue(Long.class.getClassLoader());
        // Paired with writeStringList. Unlike the two tag-id lists, this call returns null when a
        // null list was written.
        this.badgeTags = in.createStringArrayList();
        this.company = in.readString();
        this.hashkey = in.readString();
        this.image_height = (Integer) in.readValue(Integer.class.getClassLoader());
        this.image_name = in.readString();
        this.image_name_large = in.readString();
        this.image_name_med = in.readString();
        this.image_name_small = in.readString();
        this.image_offset = in.readString();
        this.image_vrad = in.readString();
        this.image_width = (Integer) in.readValue(Integer.class.getClassLoader());
        this.is_dark = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.is_mandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.is_published = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.leaderboardRankType = in.readString();
        this.lock_option = in.readString();
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.visibility_filter_operator = in.readString();
        this.visibility_show = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.visibility_tag_ids = new ArrayList<>();
        in.readList(this.visibility_tag_ids, Long.class.getClassLoader());
        this.name = in.readString();
        this.summary = in.readString();
    }

    /**
     * Every getter returns the field through a superclass helper instead of returning it directly,
     * so what a caller sees for a null field depends on that helper.
     */
    public String getAccess_filter_operator() {
        return internalGetString(access_filter_operator);
    }

    public void setAccess_filter_operator(String access_filter_operator) {
        this.access_filter_operator = access_filter_operator;
    }

    public Boolean getAccess_locked() {
        return internalGetBoolean(access_locked);
    }

    public void setAccess_locked(Boolean access_locked) {
        this.access_locked = access_locked;
    }

    public List<Long> getAccess_tag_ids() {
        return internalGetList(access_tag_ids);
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through the getter, equals and hashCode.
     */
    public void setAccess_tag_ids(List<Long> access_tag_ids) {
        this.access_tag_ids = access_tag_ids;
    }

    /**
     * Passes true as the second argument, as getIs_published and getVisibility_show do, while
     * getAccess_locked, getIs_dark and getIs_mandatory pass none.
     */
    public Boolean getActive() {
        return internalGetBoolean(active, true);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

	public String getAlbumIds() {
		return internalGetString(albumIds);
	}

	public void setAlbumIds(String albumIds) {
		this.albumIds = albumIds;
	}

	public String getAlbumRankType() {
		return internalGetString(albumRankType);
	}

	public void setAlbumRankType(String albumRankType) {
		this.albumRankType = albumRankType;
	}

	/**
	 * Uses internalGetId, the only getter here that does; other boxed fields go through the
	 * string, boolean, integer or list helpers.
	 */
	public Long getAssetId() {
		return internalGetId(assetId);
	}

	public void setAssetId(Long assetId) {
		this.assetId = assetId;
	}

	public List<String> getBadgeTags() {
		return internalGetList(badgeTags);
	}

	public void setBadgeTags(List<String> badgeTags) {
		this.badgeTags = badgeTags;
	}

	public String getCompany() {
		return internalGetString(company);
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getHashkey() {
		return internalGetString(hashkey);
	}

	public void setHashkey(String hashkey) {
		this.hashkey = hashkey;
	}

	/**
	 * Passes 0 as the second argument, as every Integer getter in this class does.
	 */
	public Integer getImage_height() {
		return internalGetInteger(image_height, 0);
	}

	public void setImage_height(Integer image_height) {
		this.image_height = image_height;
	}

	public String getImage_name() {
		return internalGetString(image_name);
	}

	public void setImage_name(String image_name) {
		this.image_name = image_name;
	}

    public String getImage_name_large() {
        return internalGetString(image_name_large);
    }

    public void setImage_name_large(String image_name_large) {
        this.image_name_large = image_name_large;
    }

	public String getImage_name_med() {
		return internalGetString(image_name_med);
	}

	public void setImage_name_med(String image_name_med) {
		this.image_name_med = image_name_med;
	}

	public String getImage_name_small() {
		return internalGetString(image_name_small);
	}

	public void setImage_name_small(String image_name_small) {
		this.image_name_small = image_name_small;
	}

	public String getImage_offset() {
		return internalGetString(image_offset);
	}

	public void setImage_offset(String image_offset) {
		this.image_offset = image_offset;
	}

	public String getImage_vrad() {
		return internalGetString(image_vrad);
	}

	public void setImage_vrad(String image_vrad) {
		this.image_vrad = image_vrad;
	}

	public Integer getImage_width() {
		return internalGetInteger(image_width, 0);
	}

	public void setImage_width(Integer image_width) {
		this.image_width = image_width;
	}

	public Boolean getIs_dark() {
		return internalGetBoolean(is_dark);
	}

	public void setIs_dark(Boolean is_dark) {
		this.is_dark = is_dark;
	}

	public Boolean getIs_mandatory() {
		return internalGetBoolean(is_mandatory);
	}

	public void setIs_mandatory(Boolean is_mandatory) {
		this.is_mandatory = is_mandatory;
	}

	public Boolean getIs_published() {
		return internalGetBoolean(is_published, true);
	}

	public void setIs_published(Boolean is_published) {
		this.is_published = is_published;
	}

	public String getLeaderboardRankType() {
		return internalGetString(leaderboardRankType);
	}

	public void setLeaderboardRankType(String leaderboardRankType) {
		this.leaderboardRankType = leaderboardRankType;
	}

	public String getLock_option() {
		return internalGetString(lock_option);
	}

	public void setLock_option(String lock_option) {
		this.lock_option = lock_option;
	}

	public String getName() {
		return internalGetString(name);
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getOrder() {
		return internalGetInteger(order, 0);
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public String getSummary() {
		return internalGetString(summary);
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public Integer getType() {
		return internalGetInteger(type, 0);
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getVisibility_filter_operator() {
		return internalGetString(visibility_filter_operator);
	}

	public void setVisibility_filter_operator(String visibility_filter_operator) {
		this.visibility_filter_operator = visibility_filter_operator;
	}

	public Boolean getVisibility_show() {
		return internalGetBoolean(visibility_show, true);
	}

	public void setVisibility_show(Boolean visibility_show) {
		this.visibility_show = visibility_show;
	}

    public List<Long> getVisibility_tag_ids() {
        return internalGetList(visibility_tag_ids);
    }

    public void setVisibility_tag_ids(List<Long> visibility_tag_ids) {
        this.visibility_tag_ids = visibility_tag_ids;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the superclass portion first, then this class's fields in the fixed order the
        // Parcel constructor reads back one for one. A new field must be added at the same
        // position in both methods.
        super.writeToParcel(dest, flags);
        // Strings go through writeString, which accepts null. Boxed Boolean, Integer and Long
        // fields go through writeValue, which records a type tag so that null survives the round
        // trip.
        dest.writeString(this.access_filter_operator);
        dest.writeValue(this.access_locked);
        dest.writeValue(this.active);
        // Must stay paired with readList in the constructor; a null list here comes back as an
        // empty list.
        dest.writeList(this.access_tag_ids);
        dest.writeString(this.albumIds);
        dest.writeString(this.albumRankType);
        dest.writeValue(this.assetId);
        // Paired with createStringArrayList. Swapping either side for the generic list calls would
        // shift every later field.
        dest.writeStringList(this.badgeTags);
        dest.writeString(this.company);
        dest.writeString(this.hashkey);
        dest.writeValue(this.image_height);
        dest.writeString(this.image_name);
        dest.writeString(this.image_name_large);
        dest.writeString(this.image_name_med);
        dest.writeString(this.image_name_small);
        dest.writeString(this.image_offset);
        dest.writeString(this.image_vrad);
        dest.writeValue(this.image_width);
        dest.writeValue(this.is_dark);
        dest.writeValue(this.is_mandatory);
        dest.writeValue(this.is_published);
        dest.writeString(this.leaderboardRankType);
        dest.writeString(this.lock_option);
        dest.writeValue(this.order);
        dest.writeValue(this.type);
        dest.writeString(this.visibility_filter_operator);
        dest.writeValue(this.visibility_show);
        dest.writeList(this.visibility_tag_ids);
        dest.writeString(this.name);
        dest.writeString(this.summary);
    }

    @Override
    public int describeContents() {
        // None of the fields holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * The platform looks up this public static field by name to unparcel instances;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<TrainingCategoryMetaData> CREATOR = new Creator<TrainingCategoryMetaData>() {
        @Override
        public TrainingCategoryMetaData createFromParcel(Parcel source) {
            return new TrainingCategoryMetaData(source);
        }

        @Override
        public TrainingCategoryMetaData[] newArray(int size) {
            // Only allocates a typed array of nulls; the caller fills the elements.
            return new TrainingCategoryMetaData[size];
        }
    };

	@Override
	public String toString() {
		// Prints raw field values, not getter results, so unset fields appear as null. The
		// superclass text is appended after the closing brace.
		return "TrainingCategoryMetaData{" +
				"access_filter_operator='" + access_filter_operator + '\'' +
				", access_locked=" + access_locked +
				", active=" + active +
				", access_tag_ids=" + access_tag_ids +
				", albumIds='" + albumIds + '\'' +
				", albumRankType='" + albumRankType + '\'' +
				", assetId=" + assetId +
				", badgeTags=" + badgeTags +
				", company='" + company + '\'' +
				", hashkey='" + hashkey + '\'' +
				", image_height=" + image_height +
				", image_name='" + image_name + '\'' +
                ", image_name_large='" + image_name_large + '\'' +
				", image_name_med='" + image_name_med + '\'' +
				", image_name_small='" + image_name_small + '\'' +
				", image_offset='" + image_offset + '\'' +
				", image_vrad='" + image_vrad + '\'' +
				", image_width=" + image_width +
				", is_dark=" + is_dark +
				", is_mandatory=" + is_mandatory +
				", is_published=" + is_published +
				", leaderboardRankType='" + leaderboardRankType + '\'' +
				", lock_option='" + lock_option + '\'' +
				", order=" + order +
				", type=" + type +
				", visibility_filter_operator='" + visibility_filter_operator + '\'' +
				", visibility_show=" + visibility_show +
                ", visibility_tag_ids=" + visibility_tag_ids +
				", name='" + name + '\'' +
				", summary='" + summary + '\'' +
				"} " + super.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass instead of using instanceof means an instance never equals a subclass
		// instance, even when every field matches.
		if (o == null || getClass() != o.getClass()) return false;
		// Superclass state must match as well; hashCode starts from super.hashCode for the same
		// reason.
		if (!super.equals(o)) return false;

		TrainingCategoryMetaData that = (TrainingCategoryMetaData) o;

		// Each field is compared null-safely on its raw value: two nulls are equal, and a null
		// against any value is not.
		if (access_filter_operator != null ? !access_filter_operator.equals(that.access_filter_operator) : that.access_filter_operator != null)
			return false;
		if (access_locked != null ? !access_locked.equals(that.access_locked) : that.access_locked != null)
			return false;
		if (active != null ? !active.equals(that.active) : that.active != null) return false;
		// Lists compare element by element in order, so the same ids in a different order make the
		// objects unequal.
		if (access_tag_ids != null ? !access_tag_ids.equals(that.access_tag_ids) : that.access_tag_ids != null)
			return false;
		if (albumIds != null ? !albumIds.equals(that.albumIds) : that.albumIds != null)
			return false;
		if (albumRankType != null ? !albumRankType.equals(that.albumRankType) : that.albumRankType != null)
			return false;
		if (assetId != null ? !assetId.equals(that.assetId) : that.assetId != null)
			return false;
		if (badgeTags != null ? !badgeTags.equals(that.badgeTags) : that.badgeTags != null)
			return false;
		if (company != null ? !company.equals(that.company) : that.company != null)
			return false;
		if (hashkey != null ? !hashkey.equals(that.hashkey) : that.hashkey != null)
			return false;
		if (image_height != null ? !image_height.equals(that.image_height) : that.image_height != null)
			return false;
		if (image_name != null ? !image_name.equals(that.image_name) : that.image_name != null)
			return false;
        if (image_name_large != null ? !image_name_large.equals(that.image_name_large) : that.image_name_large != null)
            return false;
		if (image_name_med != null ? !image_name_med.equals(that.image_name_med) : that.image_name_med != null)
			return false;
		if (image_name_small != null ? !image_name_small.equals(that.image_name_small) : that.image_name_small != null)
			return false;
		if (image_offset != null ? !image_offset.equals(that.image_offset) : that.image_offset != null)
			return false;
		if (image_vrad != null ? !image_vrad.equals(that.image_vrad) : that.image_vrad != null)
			return false;
		if (image_width != null ? !image_width.equals(that.image_width) : that.image_width != null)
			return false;
		if (is_dark != null ? !is_dark.equals(that.is_dark) : that.is_dark != null)
			return false;
		if (is_mandatory != null ? !is_mandatory.equals(that.is_mandatory) : that.is_mandatory != null)
			return false;
		if (is_published != null ? !is_published.equals(that.is_published) : that.is_published != null)
			return false;
		if (leaderboardRankType != null ? !leaderboardRankType.equals(that.leaderboardRankType) : that.leaderboardRankType != null)
			return false;
		if (lock_option != null ? !lock_option.equals(that.lock_option) : that.lock_option != null)
			return false;
		if (order != null ? !order.equals(that.order) : that.order != null)
			return false;
		if (type != null ? !type.equals(that.type) : that.type != null)
			return false;
		if (visibility_filter_operator != null ? !visibility_filter_operator.equals(that.visibility_filter_operator) : that.visibility_filter_operator != null)
			return false;
		if (visibility_show != null ? !visibility_show.equals(that.visibility_show) : that.visibility_show != null)
			return false;
        if (visibility_tag_ids != null ? !visibility_tag_ids.equals(that.visibility_tag_ids) : that.visibility_tag_ids != null)
            return false;
		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		// The last field returns its comparison directly instead of falling through to return
		// true.
		return summary != null ? summary.equals(that.summary) : that.summary == null;
	}

    /**
     * Built from the same fields as equals and in the same order, starting from the superclass
     * hash, so equal objects hash alike. Null fields contribute 0. Mutating any field changes
     * the result, which breaks lookups in hash-based collections holding this object.
     */
    @Override
    public int hashCode() {
        // int overflow wraps silently, which is harmless for hashing. For example, a super hash of
        // 1 and a null access_filter_operator give 31 * 1 + 0 = 31. An access_locked of
        // Boolean.TRUE (hash 1231) then gives 31 * 31 + 1231 = 2192.
        int result = super.hashCode();
        result = 31 * result + (access_filter_operator != null ? access_filter_operator.hashCode() : 0);
        result = 31 * result + (access_locked != null ? access_locked.hashCode() : 0);
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (access_tag_ids != null ? access_tag_ids.hashCode() : 0);
        result = 31 * result + (albumIds != null ? albumIds.hashCode() : 0);
        result = 31 * result + (albumRankType != null ? albumRankType.hashCode() : 0);
        result = 31 * result + (assetId != null ? assetId.hashCode() : 0);
        result = 31 * result + (badgeTags != null ? badgeTags.hashCode() : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + (hashkey != null ? hashkey.hashCode() : 0);
        result = 31 * result + (image_height != null ? image_height.hashCode() : 0);
        result = 31 * result + (image_name != null ? image_name.hashCode() : 0);
        result = 31 * result + (image_name_large != null ? image_name_large.hashCode() : 0);
        result = 31 * result + (image_name_med != null ? image_name_med.hashCode() : 0);
        result = 31 * result + (image_name_small != null ? image_name_small.hashCode() : 0);
        result = 31 * result + (image_offset != null ? image_offset.hashCode() : 0);
        result = 31 * result + (image_vrad != null ? image_vrad.hashCode() : 0);
        result = 31 * result + (image_width != null ? image_width.hashCode() : 0);
        result = 31 * result + (is_dark != null ? is_dark.hashCode() : 0);
        result = 31 * result + (is_mandatory != null ? is_mandatory.hashCode() : 0);
        result = 31 * result + (is_published != null ? is_published.hashCode() : 0);
        result = 31 * result + (leaderboardRankType != null ? leaderboardRankType.hashCode() : 0);
        result = 31 * result + (lock_option != null ? lock_option.hashCode() : 0);
        result = 31 * result + (order != null ? order.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (visibility_filter_operator != null ? visibility_filter_operator.hashCode() : 0);
        result = 31 * result + (visibility_show != null ? visibility_show.hashCode() : 0);
        result = 31 * result + (visibility_tag_ids != null ? visibility_tag_ids.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        return result;
    }


}
