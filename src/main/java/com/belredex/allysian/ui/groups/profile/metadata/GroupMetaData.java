/*
 * Holds a group's profile metadata (ids, codes, descriptive text, a nested Settings object and
 * contact details) and carries it between Android components as a Parcelable. Getters for the
 * first block of fields pass through inherited internalGet* helpers, while the contact getters
 * return the raw fields. isChatEnabled and isPostEnabled read through getSettings so that missing
 * settings count as enabled. writeToParcel and the Parcel constructor must handle fields in the
 * same order, and equals and hashCode cover the same set of fields.
 */
package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.helpers.StringHelper;

import java.util.List;

public class GroupMetaData extends AltazoDataObject implements Parcelable {
    /**
     * Parcelable requires this static CREATOR for unmarshalling; it hands each Parcel to the
     * protected constructor, which reads fields in the order writeToParcel wrote them.
     */
    public static final Creator<GroupMetaData> CREATOR = new Creator<GroupMetaData>() {
        public GroupMetaData createFromParcel(Parcel source) {
            return new GroupMetaData(source);
        }

        public GroupMetaData[] newArray(int size) {
            return new GroupMetaData[size];
        }
    };
    /**
     * The boxed Long and Boolean types let a field be null, and writeValue/readValue in the parcel
     * code keep that null through a round trip.
     */
    protected Long albumAudienceId;
    protected Long groupCategoryId;
    protected String groupCode;
    protected Long groupLeaderboardId;
    protected String groupRankType;
    protected String locationDescription;
    protected Settings settings;
    /**
     * Raw string form of the subgroup list; getSubgroupIds hands it to StringHelper to obtain a
     * List of Long ids.
     */
    protected String subgroups;
    protected Long spotlightUserAccountId;
    protected Long spotlightUserLastUpdated;
    protected Boolean chat_locked;
    protected Long groupBroadcastAlbumId;

    public GroupMetaData() {
    }

    /**
     * Sets only groupCode and settings; every other field stays null until a setter or the Parcel
     * constructor fills it.
     */
    public GroupMetaData(String code, Settings chat) {
        super();
        groupCode = code;
        settings = chat;
    }

    public Long getAlbumAudienceId() {
        return internalGetId(albumAudienceId);
    }

    public void setAlbumAudienceId(Long albumAudienceId) {
        this.albumAudienceId = albumAudienceId;
    }

    public Long getGroupCategoryId() {
        return internalGetId(groupCategoryId);
    }

    public void setGroupCategoryId(Long groupCategoryId) {
        this.groupCategoryId = groupCategoryId;
    }

    public String getGroupCode() {
        return internalGetString(groupCode);
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getLocationDescription() {
        return internalGetString(locationDescription);
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public Settings getSettings() {
        return internalGetCustomObj(settings, Settings.class);
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    /**
     * Reads through getSubgroups rather than the field, so the parser sees the same value that
     * getter would return.
     */
    public List<Long> getSubgroupIds() {
        return StringHelper.extractCommaSeparatedLongs(getSubgroups());
    }

    public String getSubgroups() {
        return internalGetString(subgroups);
    }

    public void setSubgroups(String subgroups) {
        this.subgroups = subgroups;
    }

    public Long getGroupLeaderboardId() {
        return internalGetId(groupLeaderboardId);
    }

    public void setGroupLeaderboardId(Long groupLeaderboardId) {
        this.groupLeaderboardId = groupLeaderboardId;
    }

    public String getGroupRankType() {
        return internalGetString(groupRankType);
    }

    public void setGroupRankType(String groupRankType) {
        this.groupRankType = groupRankType;
    }

    public Long getSpotlightUserAccountId() {
        return internalGetId(spotlightUserAccountId);
    }

    public void setSpotlightUserAccountId(Long spotlightUserAccountId) {
        this.spotlightUserAccountId = spotlightUserAccountId;
    }

    public Long getSpotlightUserLastUpdated() {
        return internalGetTimestamp(spotlightUserLastUpdated);
    }

    public void setSpotlightUserLastUpdated(Long spotlightUserLastUpdated) {
        this.spotlightUserLastUpdated = spotlightUserLastUpdated;
    }

    public Boolean getChat_locked() {
        return internalGetBoolean(chat_locked);
    }

    public void setChat_locked(Boolean chat_locked) {
        this.chat_locked = chat_locked;
    }

    public Long getGroupBroadcastAlbumId() {
        return internalGetId(groupBroadcastAlbumId);
    }

    public void setGroupBroadcastAlbumId(Long groupBroadcastAlbumId) {
        this.groupBroadcastAlbumId = groupBroadcastAlbumId;
    }

    /**
     * This method is to avoid unexpected exception when
     * Settings is null
     *
     * @return true if settings or settings.chat is null
     */
    public boolean isChatEnabled() {
        // Short-circuit order matters: a null settings returns true before getChat is reached, a
        // null chat also returns true, and only when both exist does the chat's own enabled flag
        // decide. For example, with no settings this yields true, and with chat disabled it yields
        // false.
        return (getSettings() == null || getSettings().getChat() == null) ||
               getSettings().getChat().getEnabled();
    }

    /**
     * This method is to avoid unexpected exception when
     * Settings is null
     *
     * @return true if settings or settings.post is null
     */
    public boolean isPostEnabled() {
        // Same short-circuit pattern as isChatEnabled, applied to the post settings: a missing
        // settings or post object yields true, otherwise the post flag decides.
        return (getSettings() == null || getSettings().getPost() == null) ||
               getSettings().getPost().getEnabled();
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the getter results, then appends the parent's text; handle
        // and verified are not included.
        return "GroupMetaData{" +
               "albumAudienceId=" + albumAudienceId +
               ", groupCategoryId=" + groupCategoryId +
               ", groupCode='" + groupCode + '\'' +
               ", groupLeaderboardId=" + groupLeaderboardId +
               ", groupRankType='" + groupRankType + '\'' +
               ", locationDescription='" + locationDescription + '\'' +
               ", settings=" + settings +
               ", subgroups='" + subgroups + '\'' +
               ", spotlightUserAccountId=" + spotlightUserAccountId +
               ", spotlightUserLastUpdated=" + spotlightUserLastUpdated +
               ", chat_locked=" + chat_locked +
               ", groupBroadcastAlbumId=" + groupBroadcastAlbumId +
               ", website=" + website +
               ", email=" + email +
               ", address=" + address +
               "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        // An identity match returns true at once without comparing any fields.
        if ((o == this)) {
            result = true;
        } else if ((o == null) || (getClass() != o.getClass())) {
            result = false;
        } else {
            // The inherited state must match before any field of this class is looked at.
            if (!super.equals(o)) {
                result = false;
            } else {

                GroupMetaData groupMetaData = (GroupMetaData) o;

                // Each field is compared null-safely: two nulls count as equal, and one null
                // against a value counts as unequal.
                if (albumAudienceId != null ?
                    !albumAudienceId.equals(groupMetaData.albumAudienceId) :
                    groupMetaData.albumAudienceId != null) {
                    result = false;
                } else {
                    if (groupCategoryId != null ?
                        !groupCategoryId.equals(groupMetaData.groupCategoryId) :
                        groupMetaData.groupCategoryId != null) {
                        result = false;
                    } else {
                        if (groupCode != null ?
                            !groupCode.equals(groupMetaData.groupCode) :
                            groupMetaData.groupCode != null) {
                            result = false;
                        } else {
                            if (groupLeaderboardId != null ?
                                !groupLeaderboardId.equals(groupMetaData.groupLeaderboardId) :
                                groupMetaData.groupLeaderboardId != null) {
                                result = false;
                            } else {
                                if (groupRankType != null ?
                                    !groupRankType.equals(groupMetaData.groupRankType) :
                                    groupMetaData.groupRankType != null) {
                                    result = false;
                                } else {
                                    if (locationDescription != null ?
                                        !locationDescription.equals(groupMetaData.locationDescription) :
                                        groupMetaData.locationDescription != null) {
                                        result = false;
                                    } else {
                                        if (settings != null ?
                                            !settings.equals(groupMetaData.settings) :
                                            groupMetaData.settings != null) {
                                            result = false;
                                        } else {
                                            if (subgroups != null ?
                                                !subgroups.equals(groupMetaData.subgroups) :
                                                groupMetaData.subgroups != null) {
                                                result = false;
                                            } else {
                                                if (spotlightUserAccountId != null ?
                                                    !spotlightUserAccountId.equals(groupMetaData.spotlightUserAccountId) :
                                                    groupMetaData.spotlightUserAccountId != null) {
                                                    result = false;
                                                } else {
                                                    if (spotlightUserLastUpdated != null ?
                                                        !spotlightUserLastUpdated.equals(groupMetaData.spotlightUserLastUpdated) :
                                                        groupMetaData.spotlightUserLastUpdated != null) {
                                                        result = false;
                                                    } else {
                                                        if (chat_locked != null ?
                                                            !chat_locked.equals(groupMetaData.chat_locked) :
                                                            groupMetaData.chat_locked != null) {
                                                            result = false;
                                                        } else {
                                                            // This test is the positive form, true when the two
                                                            // values match. A match moves on to the contact
                                                            // fields, and a mismatch drops to the else branch
                                                            // further down, which sets false.
                                                            if (groupBroadcastAlbumId != null ?
                                                                groupBroadcastAlbumId.equals(groupMetaData.groupBroadcastAlbumId) :
                                                                groupMetaData.groupBroadcastAlbumId == null) {
                                                                // Email, website and address are compared last.
                                                                // Handle and verified take no part, so two objects
                                                                // that differ only in those fields compare equal.
                                                                if (email != null ?
                                                                    !email.equals(
                                                                        groupMetaData.email) :
                                                                    groupMetaData.email != null) {
                                                                    result = false;
                                                                } else {
                                                                    if (website != null ?
                                                                        !website.equals(
                                                                            groupMetaData.website) :
                                                                        groupMetaData.website != null) {
                                                                        result = false;
                                                                    } else {
                                                                        if (address != null ?
                                                                            !address.equals(
                                                                                groupMetaData.address) :
                                                                            groupMetaData.address != null) {
                                                                            result = false;
                                                                        } else {
                                                                            result = true;
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                result = false;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Mixes the parent's hash with the same fields that equals compares, multiplying by 31 at
        // each step, with 0 for a null field. This keeps equal objects at equal hashes.
        int result = super.hashCode();
        result = 31 * result + (albumAudienceId != null ? albumAudienceId.hashCode() : 0);
        result = 31 * result + (groupCategoryId != null ? groupCategoryId.hashCode() : 0);
        result = 31 * result + (groupCode != null ? groupCode.hashCode() : 0);
        result = 31 * result + (groupLeaderboardId != null ? groupLeaderboardId.hashCode() : 0);
        result = 31 * result + (groupRankType != null ? groupRankType.hashCode() : 0);
        result = 31 * result + (locationDescription != null ? locationDescription.hashCode() : 0);
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        result = 31 * result + (subgroups != null ? subgroups.hashCode() : 0);
        result = 31 * result + (spotlightUserAccountId != null ? spotlightUserAccountId.hashCode() : 0);
        result = 31 * result + (spotlightUserLastUpdated != null ? spotlightUserLastUpdated.hashCode() : 0);
        result = 31 * result + (chat_locked != null ? chat_locked.hashCode() : 0);
        result = 31 * result + (groupBroadcastAlbumId != null ? groupBroadcastAlbumId.hashCode() : 0);
        result = 31 * result + (website!= null ? website.hashCode() : 0);
        result = 31 * result + (email!= null ? email.hashCode() : 0);
        result = 31 * result + (address!= null ? address.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first because the Parcel constructor calls super(in) before reading
        // any field here.
        super.writeToParcel(dest, flags);

        // writeValue tags each boxed value with its type, so a null Long comes back as null rather
        // than being forced to a primitive.
        dest.writeValue(albumAudienceId);
        dest.writeValue(groupCategoryId);
        dest.writeString(groupCode);
        dest.writeValue(groupLeaderboardId);
        dest.writeString(groupRankType);
        dest.writeString(locationDescription);
        // The nested settings object is written as its own Parcelable and read back with the
        // Settings class loader.
        dest.writeParcelable(settings, flags);
        dest.writeString(subgroups);
        dest.writeValue(spotlightUserAccountId);
        dest.writeValue(spotlightUserLastUpdated);
        dest.writeValue(chat_locked);
        dest.writeValue(groupBroadcastAlbumId);
        dest.writeString(email);
        dest.writeString(website);
        dest.writeString(address);
        // Handle and verified are parcelled even though equals and hashCode ignore them, so a
        // round trip keeps them intact.
        dest.writeString(handle);
        dest.writeValue(verified);
    }

    /**
     * Reads must follow writeToParcel exactly. If two reads of the same type were swapped, their
     * values would be exchanged silently. If the types differed, a cast such as (Long) would throw
     * ClassCastException.
     */
    protected GroupMetaData(Parcel in) {
        super(in);
        albumAudienceId = (Long) in.readValue(Long.class.getClassLoader());
        groupCategoryId = (Long) in.readValue(Long.class.getClassLoader());
        groupCode = in.readString();
        groupLeaderboardId = (Long) in.readValue(Long.class.getClassLoader());
        groupRankType = in.readString();
        locationDescription = in.readString();
        settings = in.readParcelable(Settings.class.getClassLoader());
        subgroups = in.readString();
        spotlightUserAccountId = (Long) in.readValue(Long.class.getClassLoader());
        spotlightUserLastUpdated = (Long) in.readValue(Long.class.getClassLoader());
        chat_locked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        groupBroadcastAlbumId = (Long) in.readValue(Long.class.getClassLoader());
        email = in.readString();
        website = in.readString();
        address = in.readString();
        handle = in.readString();
        verified = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    protected String handle;

    protected String email;
    protected String website;
    protected String address;
    protected Boolean verified;

    /**
     * Unlike the earlier getters, the contact getters return the stored field directly, with no
     * internalGet* helper.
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

    /**
     * A null verified field reads as false, so callers always get a primitive value.
     */
    public boolean getVerified() {
        return verified != null
               ? verified
               : false;
    }

    /**
     * The parameter is primitive, so once this setter runs, verified is never null.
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
}
