package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.belredex.allysian.altazo.AltazoProxy;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Album metadata holding a list of audience filter tabs
 */
public class CuratedAudiencesAlbumMetaData extends AltazoDataObject implements Parcelable {

    /**
     * List of filter tabs
     */
    protected List<AudienceFilterTabs> filterTabs;

    /**
     * Creates a new instance of CuratedAudiencesAlbumMetaData
     */
    public CuratedAudiencesAlbumMetaData() {
    }

    /**
     * Creates a new instance of CuratedAudiencesAlbumMetaData
     *
     * @param filterTabs List of filter tabs
     */
    public CuratedAudiencesAlbumMetaData(List<AudienceFilterTabs> filterTabs) {
        // Sorts the caller's list in place, ascending by order. A tab with a null order throws
        // when it is unboxed here.
        Collections.sort(filterTabs, (o1, o2) -> Integer.compare(o1.order, o2.order));
        this.filterTabs = filterTabs;
    }

    /**
     * Creates a new instance of CuratedAudiencesAlbumMetaData
     *
     * @param source CuratedAudiencesAlbumMetaData to copy
     */
    public CuratedAudiencesAlbumMetaData(CuratedAudiencesAlbumMetaData source) {
        super(source);
        // Shares the source's list instance rather than copying it.
        this.filterTabs = source.filterTabs;
    }

    /**
     * Creates a new instance of CuratedAudiencesAlbumMetaData
     *
     * @param in Parcel to read from
     */
    protected CuratedAudiencesAlbumMetaData(Parcel in) {
        super(in);
        // Read as a typed list, matching writeTypedList; a null list written on the write side
        // comes back as null.
        this.filterTabs = in.createTypedArrayList(AudienceFilterTabs.CREATOR);
    }

    /**
     * Creates a new CREATOR for the CuratedAudiencesAlbumMetaData class
     */
    public static final Creator<CuratedAudiencesAlbumMetaData> CREATOR = new Creator<CuratedAudiencesAlbumMetaData>() {
        @Override
        public CuratedAudiencesAlbumMetaData createFromParcel(Parcel source) {
            return new CuratedAudiencesAlbumMetaData(source);
        }

        @Override
        public CuratedAudiencesAlbumMetaData[] newArray(int size) {
            return new CuratedAudiencesAlbumMetaData[size];
        }
    };

    /**
     * Compares this CuratedAudiencesAlbumMetaData with another CuratedAudiencesAlbumMetaData
     *
     * @param o CuratedAudiencesAlbumMetaData to compare with
     * @return true if the two CuratedAudiencesAlbumMetaData are equal, false otherwise
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CuratedAudiencesAlbumMetaData that = (CuratedAudiencesAlbumMetaData) o;

        return filterTabs != null ? filterTabs.equals(that.filterTabs) : that.filterTabs == null;

    }

    /**
     * Creates a string representation of the CuratedAudiencesAlbumMetaData object
     *
     * @return string representation of the CuratedAudiencesAlbumMetaData object
     */
    @Override
    public String toString() {
        return "CuratedAudiencesAlbumMetaData{" +
                "filterTabs=" + filterTabs +
                "} " + super.toString();
    }

    /**
     * Computes the hashCode for the CuratedAudiencesAlbumMetaData object
     *
     * @return hashCode for the CuratedAudiencesAlbumMetaData object
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (filterTabs != null ? filterTabs.hashCode() : 0);
        return result;
    }

    /**
     * Writes the CuratedAudiencesAlbumMetaData object to a Parcel
     *
     * @param dest Parcel to write to
     * @param flags additional flags for how the object should be written
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.filterTabs);
    }

    /**
     * Describes the contents of the object
     *
     * @return the contents of the object
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the filter tabs set
     *
     * @param onlyActive should return only active
     * @param validAlbumId should return only valid album ids
     *
     * @return the filterTabs
     */
    public List<AudienceFilterTabs> getFilterTabs(boolean onlyActive, boolean validAlbumId) {
        // With both filters off, the stored list is returned through internalGetList; otherwise a
        // new list is built. For example, tabs with (active, albumId) of (true, 5), (true, -1),
        // (false, 7) give [5] when both filters are on.
        if (!onlyActive && !validAlbumId) {
            return internalGetList(new AtomicReference<>(this.filterTabs));
        } else {
            List<AudienceFilterTabs> tabs = new ArrayList<>();
            if (onlyActive) {
                for (AudienceFilterTabs tab : internalGetList(new AtomicReference<>(this.filterTabs))) {
                    // getActive() is auto-unboxed, so a null result here would throw.
                    if (tab.getActive()) {

                        if (validAlbumId) {
                            // An album id of -1 marks a tab without a usable album and is filtered
                            // out.
                            if (!tab.getAlbumId().equals(-1L)) {
                                tabs.add(tab);
                            }
                        } else {
                            tabs.add(tab);
                        }
                    }
                }
            } else {
                for (AudienceFilterTabs tab : internalGetList(new AtomicReference<>(this.filterTabs))) {

                    if (!tab.getAlbumId().equals(-1L)) {
                        tabs.add(tab);
                    }
                }
            }
            return tabs;
        }
    }

    /**
     * Sets the filter tabs set
     *
     * @param filterTabs the filterTabs to set
     */
    public void setFilterTabs(List<AudienceFilterTabs> filterTabs) {
        this.filterTabs = filterTabs;
    }

    /**
     * Class representing the audience filter tabs
     */
    public static class AudienceFilterTabs extends AltazoDataObject implements Parcelable {
        /**
         * The album response associated with this filter section
         */
        protected AlbumFullResponse album;

        /**
         * The Category Album that is the sub album of this Album
         */
        protected List<AlbumFullResponse> categoryAlbums = new ArrayList<>();

        /**
         * Mapping of category album id to its audience ids
         */
        protected Map<Long, List<Long>> categoryAudienceIds = new HashMap<>();

        /**
         * These are the only fields covered by equals, hashCode and the parcel; album,
         * categoryAlbums and categoryAudienceIds are left out, so they are lost in parcelling and
         * ignored in comparisons.
         */
        protected Long albumId;
        protected String title;
        protected Boolean active;
        protected String active_icon_url;
        protected String inactive_icon_url;
        protected Integer order;

        public AudienceFilterTabs() {}

        /**
         * Creates a new instance of AudienceFilterTabs from a Parcel
         * @param in Parcel to read from
         */
        protected AudienceFilterTabs(Parcel in) {
            super(in);
            this.albumId = (Long) in.readValue(Long.class.getClassLoader());
            this.title = in.readString();
            this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.active_icon_url = in.readString();
            this.inactive_icon_url = in.readString();
            this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Creates a new instance of AudienceFilterTabs
         * @param source AudienceFilterTabs to copy
         */
        public AudienceFilterTabs(AudienceFilterTabs source) {
            // As with the parcel, this copy leaves album and the category collections at their
            // defaults: null and empty.
            super(source);
            this.albumId = source.albumId;
            this.title = source.title;
            this.active = source.active;
            this.active_icon_url = source.active_icon_url;
            this.inactive_icon_url = source.inactive_icon_url;
            this.order = source.order;
        }

        /**
         * Adds a category album to the album
         * @param categoryAlbum the category album to add
         */
        public void addCategoryAlbum(AlbumFullResponse categoryAlbum) {
            this.categoryAlbums.add(categoryAlbum);

            // The audience ids are recorded only when the metadata converts; the album is added to
            // categoryAlbums either way.
            TagsCategoryMetaData metaData = AltazoProxy.toTagsCategoryMetaData(categoryAlbum.getMetaData(), categoryAlbum.getAlbumId());
            if (metaData != null) {
                this.categoryAudienceIds.put(categoryAlbum.getAlbumId(), metaData.getAudienceIdsLongs());
            }
        }

        /**
         * Gets the category album
         * @return category album
         */
        public List<AlbumFullResponse> getCategoryAlbums() {
            return this.categoryAlbums;
        }

        /**
         * Gets the provider album
         *
         * @return the provider album
         */
        public AlbumFullResponse getAlbum() {
            return internalGetCustomObj(this.album, AlbumFullResponse.class);
        }

        /**
         * Sets the provider album
         *
         * @param album the provider album
         */
        public void setAlbum(AlbumFullResponse album) {
            this.album = album;
        }

        /**
         * Gets the list of Category Album Ids the Provider Album contains if any
         * Note that the Provider Album metadata only contains category album ids if such exists
         *
         * @return pairs of category title and category album id
         */
        public List<Pair<String, Long>> getCategoryAlbumIds() {
            List<Pair<String, Long>> categoryAlbumIds = new ArrayList<>();
            if (this.album != null) {
                String metaData = this.album.getMetaData();
                // The parse result is discarded, so this line only rejects malformed or non-object
                // metadata by throwing before the cast below.
                JsonParser.parseString(metaData).getAsJsonObject();

                LinkedTreeMap<String, Object> categoryObjectMap = (LinkedTreeMap<String, Object>) Altazo.getInstance().getGson().fromJson(metaData, Object.class);
                for (Map.Entry<String, Object> entry : categoryObjectMap.entrySet()) {
                    String categoryTitle = entry.getKey();
                    long categoryAlbumId = -1L;
                    // Ids may arrive as JSON strings or numbers; Gson maps untyped numbers to
                    // Double. A non-numeric string makes parseLong throw.
                    if (entry.getValue() instanceof String) {
                        categoryAlbumId = Long.parseLong((String)entry.getValue());
                    } else if (entry.getValue() instanceof Double) {
                        categoryAlbumId = ((Double)entry.getValue()).longValue();
                    }

                    LogCat.d(this.getClass().getSimpleName(), "CategoryTitle: {0}, categoryAlbumId: {1}", categoryTitle, categoryAlbumId);
                    // Entries with an empty title or an id still at -1, such as one with a boolean
                    // value, are skipped.
                    if (!TextUtils.isEmpty(categoryTitle) && categoryAlbumId != -1L) {
                        categoryAlbumIds.add(new Pair<>(categoryTitle, categoryAlbumId));
                    }
                }
            }
            return categoryAlbumIds;
        }

        /**
         * Creates a new CREATOR for the AudienceFilterTabs class
         */
        public static final Creator<AudienceFilterTabs> CREATOR = new Creator<AudienceFilterTabs>() {
            @Override
            public AudienceFilterTabs createFromParcel(Parcel source) {
                return new AudienceFilterTabs(source);
            }

            @Override
            public AudienceFilterTabs[] newArray(int size) {
                return new AudienceFilterTabs[size];
            }
        };

        /**
         * Gets a title from an active image
         * If there is no active icon url, the title with an "_active" suffix is used
         *
         * @return the name of the icon, or null if there is neither an icon url nor a title
         */
        public String getActiveIconTitle() {
            String title = null;
            if (!TextUtils.isEmpty(this.active_icon_url)) {
                try {
                    // Takes the file name without its extension, e.g. ".../icons/home.png" gives
                    // "home". If there is no dot, or the last dot comes before the last slash,
                    // substring throws and the whole URL is used instead.
                    title = this.active_icon_url.substring(this.active_icon_url.lastIndexOf("/") + 1, this.active_icon_url.lastIndexOf("."));
                } catch (Throwable t) {
                    title = this.active_icon_url;
                }
            } else if (!TextUtils.isEmpty(this.title)) {
                title = this.title + "_active";
            }
            return title;
        }

        /**
         * Gets a title from an inactive image
         * If there is no inactive icon url, the title with an "_inactive" suffix is used
         *
         * @return the name of the icon, or null if there is neither an icon url nor a title
         */
        public String getInactiveIconTitle() {
            String title = null;
            if (!TextUtils.isEmpty(this.inactive_icon_url)) {
                try {
                    // Same extraction as the active icon, e.g. ".../home_off.png" gives
                    // "home_off", with the full URL as the fallback.
                    title = this.inactive_icon_url.substring(this.inactive_icon_url.lastIndexOf("/") + 1, this.inactive_icon_url.lastIndexOf("."));
                } catch (Throwable t) {
                    title = this.inactive_icon_url;
                }
            } else if (!TextUtils.isEmpty(this.title)) {
                title = this.title + "_inactive";
            }
            return title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            AudienceFilterTabs that = (AudienceFilterTabs) o;

            if (albumId != null ? !albumId.equals(that.albumId) : that.albumId != null)
                return false;
            if (title != null ? !title.equals(that.title) : that.title != null) return false;
            if (active != null ? !active.equals(that.active) : that.active != null) return false;
            if (active_icon_url != null ? !active_icon_url.equals(that.active_icon_url) : that.active_icon_url != null)
                return false;
            if (inactive_icon_url != null ? !inactive_icon_url.equals(that.inactive_icon_url) : that.inactive_icon_url != null)
                return false;
            return order != null ? order.equals(that.order) : that.order == null;

        }

        @Override
        public String toString() {
            return "AudienceFilterTabs{" +
                    "albumId=" + albumId +
                    ", title='" + title + '\'' +
                    ", active=" + active +
                    ", active_icon_url='" + active_icon_url + '\'' +
                    ", inactive_icon_url='" + inactive_icon_url + '\'' +
                    ", order=" + order +
                    "} " + super.toString();
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (albumId != null ? albumId.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (active != null ? active.hashCode() : 0);
            result = 31 * result + (active_icon_url != null ? active_icon_url.hashCode() : 0);
            result = 31 * result + (inactive_icon_url != null ? inactive_icon_url.hashCode() : 0);
            result = 31 * result + (order != null ? order.hashCode() : 0);
            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is super, albumId, title, active, active_icon_url,
            // inactive_icon_url, order, and it must match the Parcel constructor.
            super.writeToParcel(dest, flags);
            dest.writeValue(this.albumId);
            dest.writeString(this.title);
            dest.writeValue(this.active);
            dest.writeString(this.active_icon_url);
            dest.writeString(this.inactive_icon_url);
            dest.writeValue(this.order);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Gets the active
         *
         * @return the active
         */
        public Boolean getActive() {
            return internalGetBoolean(this.active);
        }

        /**
         * Sets the active
         *
         * @param active the active to set
         */
        public void setActive(Boolean active) {
            this.active = active;
        }

        /**
         * Gets the active_icon_url
         *
         * @return the active_icon_url
         */
        public String getActive_icon_url() {
            return internalGetString(this.active_icon_url);
        }

        /**
         * Sets the active_icon_url
         *
         * @param active_icon_url the active_icon_url to set
         */
        public void setActive_icon_url(String active_icon_url) {
            this.active_icon_url = active_icon_url;
        }

        /**
         * Gets the albumId
         *
         * @return the albumId
         */
        public Long getAlbumId() {
            return internalGetId(this.albumId);
        }

        /**
         * Sets the albumId
         *
         * @param albumId the albumId to set
         */
        public void setAlbumId(Long albumId) {
            this.albumId = albumId;
        }

        /**
         * Gets the inactive_icon_url
         *
         * @return the inactive_icon_url
         */
        public String getInactive_icon_url() {
            return internalGetString(this.inactive_icon_url);
        }

        /**
         * Sets the inactive_icon_url
         *
         * @param inactive_icon_url the inactive_icon_url to set
         */
        public void setInactive_icon_url(String inactive_icon_url) {
            this.inactive_icon_url = inactive_icon_url;
        }

        /**
         * Gets the order
         *
         * @return the order
         */
        public Integer getOrder() {
            return internalGetCount(this.order);
        }

        /**
         * Sets the order
         *
         * @param order the order to set
         */
        public void setOrder(Integer order) {
            this.order = order;
        }

        /**
         * Gets the title
         *
         * @return the title
         */
        public String getTitle() {
            return internalGetString(this.title);
        }

        /**
         * Sets the title
         *
         * @param title the title to set
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
