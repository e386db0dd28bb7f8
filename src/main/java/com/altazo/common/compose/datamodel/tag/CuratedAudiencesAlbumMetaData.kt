/*
 * Holds a curated album's audience filter tabs and hands out filtered views of them. The list
 * constructor sorts the tabs by order, and getFilterTabs then narrows them to active tabs, to tabs
 * whose album id is not -1, or to both. Each nested AudienceFilterTabs keeps six scalar fields,
 * along with the base class state, for equality, hashing, copying and parceling. It also holds an
 * attached album and child category albums that are kept only in memory. getCategoryAlbumIds reads
 * the attached album's JSON metadata as a map from category title to album id.
 */
package com.altazo.common.compose.datamodel.tag

import android.os.Parcel
import android.os.Parcelable
import android.util.Pair
import com.google.gson.internal.LinkedTreeMap
import com.altazo.common.compose.di.tag.interfaces.toTagsCategoryMetaData
import com.altazo.sdk.Altazo
import com.altazo.sdk.data.AltazoDataObject
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse

import java.util.concurrent.atomic.AtomicReference

class CuratedAudiencesAlbumMetaData : AltazoDataObject {
    /**
     * Null until set. The list constructor keeps the caller's list itself after sorting it, so
     * later changes to that list show up here.
     */
    private var filterTabs: MutableList<AudienceFilterTabs>? = null

    constructor()

    constructor(tabs: MutableList<AudienceFilterTabs>) : super() {
        // Sorts the caller's list in place, ascending by getOrder. The sort is stable, so tabs
        // with equal order keep their input order. Example: orders 3, 1, 2 become 1, 2, 3.
        java.util.Collections.sort(
            tabs,
            Comparator<AudienceFilterTabs> { o1, o2 -> Integer.compare(o1.getOrder(), o2.getOrder()) })
        this.filterTabs = tabs
    }

    constructor(copy: CuratedAudiencesAlbumMetaData) : super(copy) {
        // Takes the same list instance as the source, so edits made to that list through either
        // object affect both.
        this.filterTabs = copy.filterTabs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that = other as CuratedAudiencesAlbumMetaData
        // Once the base class agrees, two null tab lists are equal. Otherwise the lists are
        // compared element by element with AudienceFilterTabs.equals.
        return if (this.filterTabs != null) (this.filterTabs == that.filterTabs) else that.filterTabs == null
    }

    override fun toString(): String {
        return "CuratedAudiencesAlbumMetaData{filterTabs=" + this.filterTabs + "} " + super.toString()
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Combines the base hash with the list hash using the multiplier 31, with a null list
        // adding 0, so objects that equals matches hash alike.
        return 31 * result + (if (this.filterTabs != null) this.filterTabs.hashCode() else 0)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The tabs come after the base class data and are written with writeTypedList, which
        // records a null list apart from an empty one. Each tab writes itself through its own
        // writeToParcel.
        dest.writeTypedList(this.filterTabs)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With both flags false, the whole list comes back through internalGetList. Otherwise a new
     * list is built in stored order: qualifyActiveOnly keeps tabs whose getActive is true, and
     * qualifyForDisplay keeps tabs whose getAlbumId is not -1. Example with A (active, id 5), B
     * (active, id -1) and C (inactive, id 7): (true, true) gives [A], (true, false) gives [A, B],
     * and (false, true) gives [A, C].
     */
    fun getFilterTabs(
        qualifyActiveOnly: Boolean,
        qualifyForDisplay: Boolean
    ): MutableList<AudienceFilterTabs> {
        if (!qualifyActiveOnly && !qualifyForDisplay) {
            return AltazoDataObject.internalGetList<AudienceFilterTabs>(AtomicReference(this.filterTabs))
        }

        // A new list, so callers can change the filtered result without touching the stored tabs.
        val result: MutableList<AudienceFilterTabs> = java.util.ArrayList<AudienceFilterTabs>()

        if (qualifyActiveOnly) {
            for (tab in AltazoDataObject.internalGetList<AudienceFilterTabs>(
                AtomicReference(this.filterTabs)
            )) {
                if (tab.getActive()) {
                    if (qualifyForDisplay) {
                        if (tab.getAlbumId() != -1L) {
                            result.add(tab)
                        }
                    } else {
                        result.add(tab)
                    }
                }
            }
        } else {
            // Only qualifyForDisplay is set on this branch, so the active flag is ignored and only
            // the album id test applies.
            for (tab in AltazoDataObject.internalGetList<AudienceFilterTabs>(
                AtomicReference(this.filterTabs)
            )) {
                if (tab.getAlbumId() != -1L) {
                    result.add(tab)
                }
            }
        }
        return result
    }

    fun setFilterTabs(tabs: MutableList<AudienceFilterTabs>?) {
        this.filterTabs = tabs
    }

    /**
     * A single filter tab holding album id, title, active flag, two icon urls and an order value.
     * It also holds an album and child category albums attached at runtime. Only the six scalar
     * fields are parceled, copied and compared; album, categoryAlbums and categoryAudienceIds are
     * not.
     */
    class AudienceFilterTabs : AltazoDataObject, Parcelable {
        private var albumId: Long? = null

        private var title: String? = null

        private var active: Boolean? = null

        private var active_icon_url: String? = null

        private var inactive_icon_url: String? = null

        private var order: Int? = null

        private var album: AlbumFullResponse? = null
        /**
         * Grows only through addCategoryAlbum, and getCategoryAlbums hands back this same list.
         */
        private val categoryAlbums: MutableList<AlbumFullResponse> =
            java.util.ArrayList<AlbumFullResponse>()
        /**
         * Keyed by child album id and filled alongside categoryAlbums whenever that album's
         * metadata converts to TagsCategoryMetaData.
         */
        private var categoryAudienceIds: MutableMap<Long, List<Long>> =
            java.util.HashMap<Long, List<Long>>()

        protected fun getCategoryAudienceIds(): MutableMap<Long, List<Long>> {
            return this.categoryAudienceIds
        }

        protected fun setCategoryAudienceIds(categoryAudienceIds: MutableMap<Long, List<Long>>) {
            this.categoryAudienceIds = categoryAudienceIds
        }

        /**
         * Always appends the album, repeats included. Its audience ids are mapped only when
         * toTagsCategoryMetaData returns non-null. Two albums with the same id both stay in the
         * list, while the map keeps the later album's ids.
         */
        fun addCategoryAlbum(childAlbum: AlbumFullResponse) {
            categoryAlbums.add(childAlbum)
            val meta: TagsCategoryMetaData? =
                childAlbum.getMetaData().toTagsCategoryMetaData(childAlbum.getAlbumId())
            if (meta != null) {
                categoryAudienceIds.put(childAlbum.getAlbumId(), meta.audienceIdsLongs)
            }
        }

        fun getCategoryAlbums(): MutableList<AlbumFullResponse> {
            return categoryAlbums
        }

        constructor()

        /**
         * Reads the fields in the exact order writeToParcel writes them after the base data:
         * albumId, title, active, the two icon urls, order. Changing one side without the other
         * shifts every later read. Boxed fields read through readValue keep their nulls.
         */
        protected constructor(`in`: Parcel) : super(`in`) {
            albumId = `in`.readValue(java.lang.Long::class.java.classLoader) as Long?
            title = `in`.readString()
            active = `in`.readValue(java.lang.Boolean::class.java.classLoader) as Boolean?
            active_icon_url = `in`.readString()
            inactive_icon_url = `in`.readString()
            order = `in`.readValue(java.lang.Integer::class.java.classLoader) as Int?
        }

        /**
         * Copies only the six scalar fields. The new tab starts with no album, an empty
         * categoryAlbums list and an empty audience map.
         */
        constructor(copy: AudienceFilterTabs) : super(copy) {
            this.albumId = copy.albumId
            this.title = copy.title
            this.active = copy.active
            this.active_icon_url = copy.active_icon_url
            this.inactive_icon_url = copy.inactive_icon_url
            this.order = copy.order
        }

        fun getAlbum(): AlbumFullResponse? {
            // Passes the stored album through internalGetCustomObj instead of returning the field
            // directly.
            return AltazoDataObject.internalGetCustomObj<AlbumFullResponse>(
                this.album,
                AlbumFullResponse::class.java
            )
        }

        fun setAlbum(album: AlbumFullResponse?) {
            this.album = album
        }

        /**
         * Takes the text between the last slash and the last dot of the active icon url, so
         * "icons/star_on.png" gives "star_on". If substring throws, as with no dot (end is -1) or
         * a last dot before the last slash, the whole url is returned. With no url it falls back
         * to the title plus "_active", such as "Music_active", and returns null when the title is
         * empty too.
         */
        fun getActiveIconTitle(): String? {
            if (!android.text.TextUtils.isEmpty(this.active_icon_url)) {
                try {
                    val start: Int = this.active_icon_url!!.lastIndexOf("/") + 1
                    val end: Int = this.active_icon_url!!.lastIndexOf(".")
                    return this.active_icon_url!!.substring(start, end)
                } catch (e: Throwable) {
                    return this.active_icon_url
                }
            }

            if (!android.text.TextUtils.isEmpty(this.title)) {
                return this.title + "_active"
            }

            return null
        }

        /**
         * Same steps as getActiveIconTitle, applied to the inactive url, with "_inactive" as the
         * title suffix.
         */
        fun getInactiveIconTitle(): String? {
            if (!android.text.TextUtils.isEmpty(this.inactive_icon_url)) {
                try {
                    val start: Int = this.inactive_icon_url!!.lastIndexOf("/") + 1
                    val end: Int = this.inactive_icon_url!!.lastIndexOf(".")
                    return this.inactive_icon_url!!.substring(start, end)
                } catch (e: Throwable) {
                    return this.inactive_icon_url
                }
            }

            if (!android.text.TextUtils.isEmpty(this.title)) {
                return this.title + "_inactive"
            }

            return null
        }

        /**
         * Returns (category title, category album id) pairs in the metadata map's key order. The
         * list is empty when no album is attached.
         */
        fun getCategoryAlbumIds(): MutableList<Pair<String, Long>> {
            val categories: MutableList<Pair<String, Long>> =
                java.util.ArrayList<Pair<String, Long>>()

            if (this.album != null) {
                val meta: String? = this.album!!.getMetaData()

                com.google.gson.JsonParser.parseString(meta).getAsJsonObject()
                // With Any as the target, Gson turns a JSON object into a LinkedTreeMap and JSON
                // numbers into Double. The cast requires the top level to be an object.
                val metaAsMap: LinkedTreeMap<String, Any> =
                    Altazo.getInstance().getGson().fromJson(
                        meta,
                        Any::class.java
                    ) as LinkedTreeMap<String, Any>
                for (key in metaAsMap.keys) {
                    val `val`: Any? = metaAsMap.get(key)
                    var categoryAlbumId: Long = -1L
                    // String values go through parseLong, whose NumberFormatException on
                    // non-numeric text ends the whole call. Doubles are truncated to Long, and any
                    // other value type keeps -1. Example: {"Rock":"12","Jazz":34} yields (Rock,
                    // 12) and (Jazz, 34).
                    if (`val` is String) {
                        categoryAlbumId = java.lang.Long.parseLong(`val`)
                    } else if (`val` is Double) {
                        categoryAlbumId = `val`.toLong()
                    }
                    LogCat.d(
                        javaClass.simpleName,
                        "CategoryTitle: {0}, categoryAlbumId: {1}",
                        key,
                        categoryAlbumId
                    )
                    // Drops entries with an empty key or with a value still at -1, including a
                    // literal -1 in the metadata.
                    if (!android.text.TextUtils.isEmpty(key) && categoryAlbumId != -1L) {
                        categories.add(Pair<String, Long>(key, categoryAlbumId))
                    }
                }
            }

            return categories
        }

        /**
         * Requires exactly the same class and equal base state, then compares the six scalar
         * fields, where null matches only null. The album and category collections play no part.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            if (!super.equals(other)) {
                return false
            }

            val that = other as AudienceFilterTabs

            if (if (albumId != null) albumId != that.albumId else that.albumId != null) {
                return false
            }
            if (if (title != null) title != that.title else that.title != null) {
                return false
            }
            if (if (active != null) active != that.active else that.active != null) {
                return false
            }
            if (if (active_icon_url != null) (active_icon_url != that.active_icon_url) else that.active_icon_url != null) {
                return false
            }
            if (if (inactive_icon_url != null) (inactive_icon_url != that.inactive_icon_url) else that.inactive_icon_url != null) {
                return false
            }
            return if (order != null) order!!.equals(that.order) else that.order == null
        }

        override fun toString(): String {
            return "AudienceFilterTabs{" +
                    "albumId=" + this.albumId +
                    ", title='" + this.title + '\'' +
                    ", active=" + this.active +
                    ", active_icon_url='" + this.active_icon_url + '\'' +
                    ", inactive_icon_url='" + this.inactive_icon_url + '\'' +
                    ", order=" + this.order +
                    "} " + super.toString()
        }

        /**
         * Hashes the same six fields that equals compares, each null adding 0, so equal tabs hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (if (this.albumId != null) this.albumId.hashCode() else 0)
            result = 31 * result + (if (this.title != null) this.title.hashCode() else 0)
            result = 31 * result + (if (this.active != null) this.active.hashCode() else 0)
            result = 31 * result + (if (this.active_icon_url != null) this.active_icon_url.hashCode() else 0)
            result = 31 * result + (if (this.inactive_icon_url != null) this.inactive_icon_url.hashCode() else 0)
            result = 31 * result + (if (this.order != null) this.order.hashCode() else 0)
            return result
        }

        /**
         * Must stay in the same order the Parcel constructor reads. writeValue keeps nulls in the
         * boxed fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeValue(albumId)
            dest.writeString(this.title)
            dest.writeValue(active)
            dest.writeString(this.active_icon_url)
            dest.writeString(this.inactive_icon_url)
            dest.writeValue(this.order)
        }

        override fun describeContents(): Int {
            return 0
        }

        fun getActive(): Boolean {
            // The getters below expose non-null types by sending the nullable fields through
            // AltazoDataObject helpers.
            return AltazoDataObject.internalGetBoolean(this.active)
        }

        fun setActive(active: Boolean?) {
            this.active = active
        }

        fun getActive_icon_url(): String {
            return AltazoDataObject.internalGetString(this.active_icon_url)
        }

        fun setActive_icon_url(active_icon_url: String?) {
            this.active_icon_url = active_icon_url
        }

        fun getAlbumId(): Long {
            // getFilterTabs treats a value of -1 from here as a tab with no album to display.
            return AltazoDataObject.internalGetId(this.albumId)
        }

        fun setAlbumId(albumId: Long?) {
            this.albumId = albumId
        }

        fun getInactive_icon_url(): String {
            return AltazoDataObject.internalGetString(this.inactive_icon_url)
        }

        fun setInactive_icon_url(inactive_icon_url: String?) {
            this.inactive_icon_url = inactive_icon_url
        }

        fun getOrder(): Int {
            return AltazoDataObject.internalGetCount(this.order)
        }

        fun setOrder(order: Int?) {
            this.order = order
        }

        fun getTitle(): String {
            return AltazoDataObject.internalGetString(this.title)
        }

        fun setTitle(title: String?) {
            this.title = title
        }

        companion object
    }

    companion object
}
