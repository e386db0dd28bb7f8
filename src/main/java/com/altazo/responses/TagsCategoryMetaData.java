/*
 * Holds the settings of one tag category as boxed fields that mirror a JSON object, and carries
 * them between Android components as a Parcelable. Each field getter reads through an inherited
 * internalGet* helper instead of returning the raw field. The two comma-separated id strings are
 * turned into lists of longs through StringHelper. equals, hashCode, toString, the parcel writer,
 * the parcel constructor and the copy constructor each cover every field, so a new field has to be
 * added to all six, and the parcel constructor must read fields in the writer's order.
 */
package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.helpers.StringHelper;

import java.util.List;

/**
 * The parent AltazoDataObject takes part in every whole-object operation here: equals, hashCode,
 * toString, parcelling and copying each call the super version first.
 */
public class TagsCategoryMetaData extends AltazoDataObject implements Parcelable {


    /**
     * update with any new param !!!
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used instead of instanceof, so an instance of a subclass never equals a
        // plain TagsCategoryMetaData, which keeps equals symmetric across the hierarchy.
        if (o == null || getClass() != o.getClass()) return false;
        // Inherited state must match as well; only then are this class's own fields compared.
        if (!super.equals(o)) return false;

        TagsCategoryMetaData that = (TagsCategoryMetaData) o;

        // Each field check treats two nulls as equal and a null against a value as different, so
        // an unset field only matches another unset field.
        if (order != null ? !order.equals(that.order) : that.order != null) return false;
        if (hashKey != null ? !hashKey.equals(that.hashKey) : that.hashKey != null) return false;
        if (is_multiple != null ? !is_multiple.equals(that.is_multiple) : that.is_multiple != null)
            return false;
        if (is_required != null ? !is_required.equals(that.is_required) : that.is_required != null)
            return false;
        if (is_published != null ? !is_published.equals(that.is_published) : that.is_published != null)
            return false;
        if (shown_in_tab != null ? !shown_in_tab.equals(that.shown_in_tab) : that.shown_in_tab != null)
            return false;
        if (self_tagging != null ? !self_tagging.equals(that.self_tagging) : that.self_tagging != null)
            return false;
        if (show_on_profile != null ? !show_on_profile.equals(that.show_on_profile) : that.show_on_profile != null)
            return false;
        if (limit_by_language != null ? !limit_by_language.equals(that.limit_by_language) : that.limit_by_language != null)
            return false;
        if (show_on_onboarding != null ? !show_on_onboarding.equals(that.show_on_onboarding) : that.show_on_onboarding != null)
            return false;
        if (is_ecosystem_group != null ? !is_ecosystem_group.equals(that.is_ecosystem_group) : that.is_ecosystem_group != null)
            return false;
        if (is_sorted != null ? !is_sorted.equals(that.is_sorted) : that.is_sorted != null)
            return false;
        if (audience_ids != null ? !audience_ids.equals(that.audience_ids) : that.audience_ids != null)
            return false;
        // The last comparison is returned directly; true here means all fourteen fields matched,
        // after the parent already did.
        return achievement_ids != null ? achievement_ids.equals(that.achievement_ids) : that.achievement_ids == null;

    }

    /**
     * update with any new param !!!
     */
    @Override
    public String toString() {
        // The four String fields are printed inside single quotes, so an empty id list shows as ''
        // and stays visible; the parent's text is appended after the closing brace.
        return "TagsCategoryMetaData{" +
                "order=" + order +
                ", hashKey='" + hashKey + '\'' +
                ", is_multiple=" + is_multiple +
                ", is_required=" + is_required +
                ", is_published=" + is_published +
                ", shown_in_tab='" + shown_in_tab + '\'' +
                ", self_tagging=" + self_tagging +
                ", show_on_profile=" + show_on_profile +
                ", limit_by_language=" + limit_by_language +
                ", show_on_onboarding=" + show_on_onboarding +
                ", is_ecosystem_group=" + is_ecosystem_group +
                ", is_sorted=" + is_sorted +
                ", audience_ids='" + audience_ids + '\'' +
                ", achievement_ids='" + achievement_ids + '\'' +
                "} " + super.toString();
    }

    /**
     * update with any new param !!!
     */
    @Override
    public int hashCode() {
        // Starts from the parent's hash and folds in the same fourteen fields that equals
        // compares, so equal objects get equal hashes; a null field adds 0. Example: with parent
        // hash h and only order = 2 set, the result is (31*h + 2) multiplied by 31 thirteen more
        // times, wrapping silently on int overflow.
        int result = super.hashCode();
        result = 31 * result + (order != null ? order.hashCode() : 0);
        result = 31 * result + (hashKey != null ? hashKey.hashCode() : 0);
        result = 31 * result + (is_multiple != null ? is_multiple.hashCode() : 0);
        result = 31 * result + (is_required != null ? is_required.hashCode() : 0);
        result = 31 * result + (is_published != null ? is_published.hashCode() : 0);
        result = 31 * result + (shown_in_tab != null ? shown_in_tab.hashCode() : 0);
        result = 31 * result + (self_tagging != null ? self_tagging.hashCode() : 0);
        result = 31 * result + (show_on_profile != null ? show_on_profile.hashCode() : 0);
        result = 31 * result + (limit_by_language != null ? limit_by_language.hashCode() : 0);
        result = 31 * result + (show_on_onboarding != null ? show_on_onboarding.hashCode() : 0);
        result = 31 * result + (is_ecosystem_group != null ? is_ecosystem_group.hashCode() : 0);
        result = 31 * result + (is_sorted != null ? is_sorted.hashCode() : 0);
        result = 31 * result + (audience_ids != null ? audience_ids.hashCode() : 0);
        result = 31 * result + (achievement_ids != null ? achievement_ids.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its fields first, matching the super(in) call that reads them first in
        // the parcel constructor.
        super.writeToParcel(dest, flags);
        // writeValue is used for the boxed Integer and Boolean fields because it writes a type
        // marker and so carries null through; the parcel constructor must read the same fields in
        // this exact order, or every later field is read from the wrong position.
        dest.writeValue(this.order);
        dest.writeString(this.hashKey);
        dest.writeValue(this.is_multiple);
        dest.writeValue(this.is_required);
        dest.writeValue(this.is_published);
        dest.writeString(this.shown_in_tab);
        dest.writeValue(this.self_tagging);
        dest.writeValue(this.show_on_profile);
        dest.writeValue(this.limit_by_language);
        dest.writeValue(this.show_on_onboarding);
        dest.writeValue(this.is_ecosystem_group);
        dest.writeValue(this.is_sorted);
        dest.writeString(this.audience_ids);
        dest.writeString(this.achievement_ids);
    }

    protected TagsCategoryMetaData(Parcel in) {
        super(in);
        // Each cast relies on readValue returning the same boxed type that was written here, or
        // null when null was written.
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hashKey = in.readString();
        this.is_multiple = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.is_required = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.is_published = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.shown_in_tab = in.readString();
        this.self_tagging = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.show_on_profile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limit_by_language = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.show_on_onboarding = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.is_ecosystem_group = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.is_sorted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.audience_ids = in.readString();
        this.achievement_ids = in.readString();
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are written, so no content flag is set.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances when
     * unparcelling, including inside typed lists and arrays.
     */
    public static final Parcelable.Creator<TagsCategoryMetaData> CREATOR = new Parcelable.Creator<TagsCategoryMetaData>() {
        @Override
        public TagsCategoryMetaData createFromParcel(Parcel source) {
            return new TagsCategoryMetaData(source);
        }

        @Override
        public TagsCategoryMetaData[] newArray(int size) {
            // Only allocates a null-filled array of the requested size; the platform fills its
            // slots.
            return new TagsCategoryMetaData[size];
        }
    };

    /**
     * Leaves every field of this class null; setters fill them in afterwards.
     */
    public TagsCategoryMetaData() {
    }

    /**
     * Copies field references one by one after the parent copies its own state; all fourteen field
     * types are immutable, so the copy does not change when the source is later modified through
     * setters.
     */
    public TagsCategoryMetaData(TagsCategoryMetaData that) {
        super(that);

        this.order = that.order;
        this.hashKey = that.hashKey;
        this.is_multiple = that.is_multiple;
        this.is_required = that.is_required;
        this.is_published = that.is_published;
        this.shown_in_tab = that.shown_in_tab;
        this.self_tagging = that.self_tagging;
        this.show_on_profile = that.show_on_profile;
        this.limit_by_language = that.limit_by_language;
        this.show_on_onboarding = that.show_on_onboarding;
        this.is_ecosystem_group = that.is_ecosystem_group;
        this.is_sorted = that.is_sorted;
        this.audience_ids = that.audience_ids;
        this.achievement_ids = that.achievement_ids;
    }

    /**
     * Java serialization checks this id when reading an instance back; changing it makes data
     * written with the old id fail to load.
     */
    private static final long serialVersionUID = 540304773046700472L;

    //{"order":2,
    // "hashKey":"activity_level",
    // "is_multiple":true,"is_required":false,
    // "is_published":true,
    // "shown_in_tab":"interests",
    // "self_tagging":true,
    // "show_on_profile":true,
    // "limit_by_language":false,
    // "show_on_onboarding":false,
    // "is_ecosystem_group":false,
    // "is_sorted":false,
    // "audience_ids":"3,4,5",
    // "achievement_ids":""}
    protected Integer order;
    protected String hashKey;
    /**
     * Flags are boxed so a missing value stays null, distinct from false; equals and hashCode
     * treat null and false as different values.
     */
    protected Boolean is_multiple;
    protected Boolean is_required;
    protected Boolean is_published;
    protected String shown_in_tab;
    protected Boolean self_tagging;
    protected Boolean show_on_profile;
    protected Boolean limit_by_language;
    protected Boolean show_on_onboarding;
    protected Boolean is_ecosystem_group;
    protected Boolean is_sorted;
    /**
     * Comma-separated ids such as "3,4,5" in the sample above; equals compares the raw text, so
     * "3,4" and "3, 4" are not equal even if they parse to the same ids.
     */
    protected String audience_ids;
    protected String achievement_ids;


    public String getAchievement_ids() {
        // Reads through the inherited internalGetString helper rather than returning the field, as
        // each field getter here does with its matching internalGet* helper.
        return this.internalGetString(achievement_ids);
    }

    public void setAchievement_ids(String achievement_ids) {
        this.achievement_ids = achievement_ids;
    }

    public String getAudience_ids() {
        return this.internalGetString(audience_ids);
    }

    public void setAudience_ids(String audience_ids) {
        this.audience_ids = audience_ids;
    }

    public String getHashKey() {
        return this.internalGetString(hashKey);
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public Boolean getIs_ecosystem_group() {
        return this.internalGetBoolean(is_ecosystem_group);
    }

    public void setIs_ecosystem_group(Boolean is_ecosystem_group) {
        this.is_ecosystem_group = is_ecosystem_group;
    }

    public Boolean getIs_multiple() {
        return this.internalGetBoolean(is_multiple);
    }

    public void setIs_multiple(Boolean is_multiple) {
        this.is_multiple = is_multiple;
    }

    public Boolean getIs_published() {
        return this.internalGetBoolean(is_published);
    }

    public void setIs_published(Boolean is_published) {
        this.is_published = is_published;
    }

    public Boolean getIs_required() {
        return this.internalGetBoolean(is_required);
    }

    public void setIs_required(Boolean is_required) {
        this.is_required = is_required;
    }

    public Boolean getIs_sorted() {
        return this.internalGetBoolean(is_sorted);
    }

    public void setIs_sorted(Boolean is_sorted) {
        this.is_sorted = is_sorted;
    }

    public Boolean getLimit_by_language() {
        return this.internalGetBoolean(limit_by_language);
    }

    public void setLimit_by_language(Boolean limit_by_language) {
        this.limit_by_language = limit_by_language;
    }

    public Integer getOrder() {
        // order goes through internalGetCount, the same helper TournamentMetaData uses for its
        // currentOrder.
        return this.internalGetCount(order);
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Boolean getSelf_tagging() {
        return this.internalGetBoolean(self_tagging);
    }

    public void setSelf_tagging(Boolean self_tagging) {
        this.self_tagging = self_tagging;
    }

    public Boolean getShow_on_onboarding() {
        return this.internalGetBoolean(show_on_onboarding);
    }

    public void setShow_on_onboarding(Boolean show_on_onboarding) {
        this.show_on_onboarding = show_on_onboarding;
    }

    public Boolean getShow_on_profile() {
        return this.internalGetBoolean(show_on_profile);
    }

    public void setShow_on_profile(Boolean show_on_profile) {
        this.show_on_profile = show_on_profile;
    }

    public String getShown_in_tab() {
        return this.internalGetString(shown_in_tab);
    }

    public void setShown_in_tab(String shown_in_tab) {
        this.shown_in_tab = shown_in_tab;
    }

    public List<Long> getAudienceIdsLongs() {
        // Parses the result of getAudience_ids, not the raw field, so the parser sees whatever the
        // getter's helper returns.
        return StringHelper.extractCommaSeparatedLongs(this.getAudience_ids());
    }

    public List<Long> getAchievementIdsLongs() {
        // Same path as getAudienceIdsLongs, applied to the achievement ids text.
        return StringHelper.extractCommaSeparatedLongs(this.getAchievement_ids());
    }

}
