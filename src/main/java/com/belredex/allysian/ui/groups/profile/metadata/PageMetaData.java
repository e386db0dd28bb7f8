/*
 * Holds a page's metadata as nullable fields, exposes them through getters and setters, and moves
 * them across Android Parcels. Most getters pass the raw field through an inherited internalGet*
 * helper. The contact fields, handle and handleId are returned exactly as stored, and getVerified
 * and the is*Enabled checks supply their own defaults. writeToParcel and the protected Parcel
 * constructor must handle the same fields in the same order after the superclass part, and CREATOR
 * is how Android rebuilds an instance from that stream. equals and hashCode cover the same set of
 * fields, which leaves out handle and handleId.
 */
package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.helpers.StringHelper;

import java.util.List;

/**
 * Every override here calls the AltazoDataObject version first (super.equals, super.hashCode,
 * super.writeToParcel, super(in)). The parent's state is therefore part of equality and sits at
 * the front of the parcel stream.
 */
public class PageMetaData extends AltazoDataObject implements Parcelable {

    public PageMetaData() {
        super();
    }

    /**
     * Sets only pageCode and settings; every other field stays null until its setter is called.
     */
    public PageMetaData(String pageCode, Settings settings) {
        this.pageCode = pageCode;
        this.settings = settings;
    }

    /**
     * Boxed types let each field hold null to mean "not set", and writeValue/readValue carry that
     * null through a parcel.
     */
    protected Long albumAudienceId;
    protected Long pageCategoryId;
    protected String pageCode;
    protected Long pageLeaderboardId;
    protected String pageRankType;
    protected String locationDescription;
    protected Settings settings;
    protected String subPages;
    protected Long spotlightUserAccountId;
    protected Long spotlightUserLastUpdated;
    protected Boolean chat_locked;
    protected Long pageBroadcastAlbumId;

    protected String email;
    protected String website;
    protected String address;
    protected String link;
    protected Boolean verified;

    protected String handle;
    protected Long handleId;

    public Long getAlbumAudienceId() {
        return internalGetId(this.albumAudienceId);
    }

    public void setAlbumAudienceId(Long albumAudienceId) {
        this.albumAudienceId = albumAudienceId;
    }

    public Long getPageCategoryId() {
        return internalGetId(this.pageCategoryId);
    }

    public void setPageCategoryId(Long pageCategoryId) {
        this.pageCategoryId = pageCategoryId;
    }

    public String getPageCode() {
        return internalGetString(this.pageCode);
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getLocationDescription() {
        return internalGetString(this.locationDescription);
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public Settings getSettings() {
        return internalGetCustomObj(this.settings, Settings.class);
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    /**
     * Derived on each call by parsing the subPages string with StringHelper. There is no separate
     * list field, so setSubPages is the only way to change the result, and the parse repeats on
     * every call.
     */
    public List<Long> getSubpageIds() {
        return StringHelper.extractCommaSeparatedLongs(getSubPages());
    }

    public String getSubPages() {
        return internalGetString(this.subPages);
    }

    public void setSubPages(String subPages) {
        this.subPages = subPages;
    }

    public Long getPageLeaderboardId() {
        return internalGetId(this.pageLeaderboardId);
    }

    public void setPageLeaderboardId(Long pageLeaderboardId) {
        this.pageLeaderboardId = pageLeaderboardId;
    }

    public String getPageRankType() {
        return internalGetString(this.pageRankType);
    }

    public void setPageRankType(String pageRankType) {
        this.pageRankType = pageRankType;
    }

    public Long getSpotlightUserAccountId() {
        return internalGetId(this.spotlightUserAccountId);
    }

    public void setSpotlightUserAccountId(Long spotlightUserAccountId) {
        this.spotlightUserAccountId = spotlightUserAccountId;
    }

    public Long getSpotlightUserLastUpdated() {
        return internalGetTimestamp(this.spotlightUserLastUpdated);
    }

    public void setSpotlightUserLastUpdated(Long spotlightUserLastUpdated) {
        this.spotlightUserLastUpdated = spotlightUserLastUpdated;
    }

    public Boolean getChat_locked() {
        return internalGetBoolean(this.chat_locked);
    }

    public void setChat_locked(Boolean chat_locked) {
        this.chat_locked = chat_locked;
    }

    public Long getPageBroadcastAlbumId() {
        return internalGetId(this.pageBroadcastAlbumId);
    }

    public void setPageBroadcastAlbumId(Long pageBroadcastAlbumId) {
        this.pageBroadcastAlbumId = pageBroadcastAlbumId;
    }

    /**
     * The only path to false is the chat section's own enabled value; a missing settings object or
     * chat section counts as enabled. getSettings() is called up to three times, each going
     * through internalGetCustomObj.
     */
    public boolean isChatEnabled() {
        return getSettings() == null || getSettings().getChat() == null ||  getSettings().getChat().getEnabled(); // default to true.
    }

    /**
     * Same rule as isChatEnabled, applied to the post section of settings.
     */
    public boolean isPostEnabled() {
        return getSettings() == null || getSettings().getPost() == null || getSettings().getPost().getEnabled(); // default to true.
    }

    /**
     * This getter and the contact getters below return the raw field without the internalGet*
     * helpers, so an unset field comes back as null.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns a primitive, so an unset field reads as false. equals and hashCode still see the
     * null, so an unset object and one set to false are not equal.
     */
    public boolean getVerified() {
        return (verified != null) ? verified : false; // default to FALSE
    }

    /**
     * Takes a primitive boolean, so once this is called the field can no longer be reset to null
     * through this setter.
     */
    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    /**
     * handle and handleId are parcelled but are left out of toString, equals and hashCode.
     */
    public Long getHandleId() {
        return handleId;
    }

    public void setHandleId(Long handleId) {
        this.handleId = handleId;
    }

    /**
     * Prints the raw fields rather than the getter results, then appends the parent's toString.
     */
    @Override
    public String toString() {
        return "PageMetaData{" +
                "albumAudienceId=" + albumAudienceId +
                ", pageCategoryId=" + pageCategoryId +
                ", pageCode='" + pageCode + '\'' +
                ", pageLeaderboardId=" + pageLeaderboardId +
                ", pageRankType='" + pageRankType + '\'' +
                ", locationDescription='" + locationDescription + '\'' +
                ", settings=" + settings +
                ", subPages='" + subPages + '\'' +
                ", spotlightUserAccountId=" + spotlightUserAccountId +
                ", spotlightUserLastUpdated=" + spotlightUserLastUpdated +
                ", chat_locked=" + chat_locked +
                ", pagesBroadcastAlbumId=" + pageBroadcastAlbumId +
                ", website=" + website +
                ", email=" + email +
                ", address=" + address +
                ", link=" + link +
                ", verified=" + verified +
                "} " + super.toString();
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a PageMetaData.
     * Each field comparison is null-safe, and two nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PageMetaData that = (PageMetaData) o;

        if (albumAudienceId != null ? !albumAudienceId.equals(that.albumAudienceId) : that.albumAudienceId != null)
            return false;
        if (pageCategoryId != null ? !pageCategoryId.equals(that.pageCategoryId) : that.pageCategoryId != null)
            return false;
        if (pageCode != null ? !pageCode.equals(that.pageCode) : that.pageCode != null)
            return false;
        if (pageLeaderboardId != null ? !pageLeaderboardId.equals(that.pageLeaderboardId) : that.pageLeaderboardId != null)
            return false;
        if (pageRankType != null ? !pageRankType.equals(that.pageRankType) : that.pageRankType != null)
            return false;
        if (locationDescription != null ? !locationDescription.equals(that.locationDescription) : that.locationDescription != null)
            return false;
        if (settings != null ? !settings.equals(that.settings) : that.settings != null)
            return false;
        if (subPages != null ? !subPages.equals(that.subPages) : that.subPages != null)
            return false;
        if (spotlightUserAccountId != null ? !spotlightUserAccountId.equals(that.spotlightUserAccountId) : that.spotlightUserAccountId != null)
            return false;
        if (spotlightUserLastUpdated != null ? !spotlightUserLastUpdated.equals(that.spotlightUserLastUpdated) : that.spotlightUserLastUpdated != null)
            return false;
        if (chat_locked != null ? !chat_locked.equals(that.chat_locked) : that.chat_locked != null)
            return false;
        if (pageBroadcastAlbumId != null ? !pageBroadcastAlbumId.equals(that.pageBroadcastAlbumId) : that.pageBroadcastAlbumId != null)
            return false;

        if (email != null ? !email.equals(that.email) : that.email != null)
            return false;
        if (website != null ? !website.equals(that.website) : that.website != null)
            return false;
        if (address != null ? !address.equals(that.address) : that.address != null)
            return false;
        if (link != null ? !link.equals(that.link) : that.link != null)
            return false;
        return verified != null ? verified.equals(that.verified) : that.verified == null;

    }

    /**
     * Folds the same fields that equals compares with the 31 multiplier, and a null field
     * contributes 0, so equal objects hash alike. For example, from a parent hash h,
     * albumAudienceId 5 gives 31*h + 5, because Long.hashCode(5) is 5.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (albumAudienceId != null ? albumAudienceId.hashCode() : 0);
        result = 31 * result + (pageCategoryId != null ? pageCategoryId.hashCode() : 0);
        result = 31 * result + (pageCode != null ? pageCode.hashCode() : 0);
        result = 31 * result + (pageLeaderboardId != null ? pageLeaderboardId.hashCode() : 0);
        result = 31 * result + (pageRankType != null ? pageRankType.hashCode() : 0);
        result = 31 * result + (locationDescription != null ? locationDescription.hashCode() : 0);
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        result = 31 * result + (subPages != null ? subPages.hashCode() : 0);
        result = 31 * result + (spotlightUserAccountId != null ? spotlightUserAccountId.hashCode() : 0);
        result = 31 * result + (spotlightUserLastUpdated != null ? spotlightUserLastUpdated.hashCode() : 0);
        result = 31 * result + (chat_locked != null ? chat_locked.hashCode() : 0);
        result = 31 * result + (pageBroadcastAlbumId != null ? pageBroadcastAlbumId.hashCode() : 0);
        result = 31 * result + (website != null ? website.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (verified != null ? verified.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Returns a bitmask of content flags; no file descriptors are written, so none are set.
        return 0;
    }

    /**
     * Writes the parent state first, then each field in a fixed order. writeValue is used for
     * boxed Long/Boolean because it records a type tag and can carry null. A new field must be
     * written here and read at the same position in PageMetaData(Parcel); otherwise every later
     * field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.albumAudienceId);
        dest.writeValue(this.pageCategoryId);
        dest.writeString(this.pageCode);
        dest.writeValue(this.pageLeaderboardId);
        dest.writeString(this.pageRankType);
        dest.writeString(this.locationDescription);
        // writeParcelable also records the object's class name, so readParcelable can rebuild it
        // through Settings' class loader.
        dest.writeParcelable(this.settings, flags);
        dest.writeString(this.subPages);
        dest.writeValue(this.spotlightUserAccountId);
        dest.writeValue(this.spotlightUserLastUpdated);
        dest.writeValue(this.chat_locked);
        dest.writeValue(this.pageBroadcastAlbumId);
        dest.writeString(this.email);
        dest.writeString(this.website);
        dest.writeString(this.address);
        dest.writeString(this.link);
        dest.writeValue(this.verified);
        dest.writeString(this.handle);
        dest.writeValue(this.handleId);
    }

    /**
     * Mirrors writeToParcel step by step. super(in) must run first to consume the parent's part,
     * and each readValue result is cast back to the boxed type that was written.
     */
    protected PageMetaData(Parcel in) {
        super(in);
        this.albumAudienceId = (Long) in.readValue(Long.class.getClassLoader());
        this.pageCategoryId = (Long) in.readValue(Long.class.getClassLoader());
        this.pageCode = in.readString();
        this.pageLeaderboardId = (Long) in.readValue(Long.class.getClassLoader());
        this.pageRankType = in.readString();
        this.locationDescription = in.readString();
        this.settings = in.readParcelable(Settings.class.getClassLoader());
        this.subPages = in.readString();
        this.spotlightUserAccountId = (Long) in.readValue(Long.class.getClassLoader());
        this.spotlightUserLastUpdated = (Long) in.readValue(Long.class.getClassLoader());
        this.chat_locked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.pageBroadcastAlbumId = (Long) in.readValue(Long.class.getClassLoader());
        this.email = in.readString();
        this.website = in.readString();
        this.address = in.readString();
        this.link = in.readString();
        this.verified = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.handle = in.readString();
        this.handleId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel, including
     * nested readParcelable calls. newArray sizes the arrays used for typed array reads.
     */
    public static final Creator<PageMetaData> CREATOR = new Creator<PageMetaData>() {

        @Override
        public PageMetaData createFromParcel(Parcel source) {
            return new PageMetaData(source);
        }

        @Override
        public PageMetaData[] newArray(int size) {
            return new PageMetaData[size];
        }
    };
}
