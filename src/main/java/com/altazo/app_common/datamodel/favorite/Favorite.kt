/*
 * Represents a saved favourite as an item that Compose can observe, and rebuilds concrete content
 * objects from stored FavoriteEntity rows. Favoriting, unfavoriting and sharing are delegated to
 * an IWorks… handler. The local isFavorite, favoriteCount and shareCount only change when that
 * handler reports success. The favorite property parses contentFavorite with the SDK's Gson and
 * caches the result in _favorite. The companion's toContent reads the stored favoriteType string
 * to choose a response class and wrapper, and falls back to a bare Favorite when it cannot.
 */
package com.altazo.app_common.datamodel.favorite

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.google.gson.Gson
import com.altazo.app_common.datamodel.category.Category
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.data.ListingRetailerLocation
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.CategoryResponse
import com.altazo.sdk.responses.FavoriteResponse
import com.altazo.sdk.responses.OfferResponse

class Favorite(override val externalId: Long = -1) : IBaseFavorite, ISourceableContent, IFavoritable, IShareable {
    override var shareCount: Long = 0
    override val title: String = ""
    override val contentFavorite: String = ""
    /**
     * These two are Compose state, so any composable that reads them recomposes after
     * performFavorite or performUnFavorite changes them.
     */
    override var isFavorite by mutableStateOf(false)
    override var favoriteCount by mutableLongStateOf(0)

    override val favoriteType: String
        get() = favorite.favoriteId?.toString() ?: FavoritableType.NULL.toString()

    override val favoriteId: Long
        get() = favorite.favoriteId

    /**
     * Parses on first access and keeps the result in _favorite. If parsing throws, an empty
     * FavoriteResponse is cached and parsing is not retried. A null parse result is not cached, so
     * a new empty response is returned on each access.
     */
    protected val favorite: FavoriteResponse
        get() {
            if (_favorite == null)
                _favorite = try {
                    Altazo.getInstance().gson.fromJson(contentFavorite, FavoriteResponse::class.java)
                } catch (_: Throwable) {
                    FavoriteResponse()
                }
            return _favorite ?: FavoriteResponse()
        }

    private var _favorite: FavoriteResponse? = null

    constructor(favorite: FavoriteResponse, gson: Gson) : this(favorite.favoriteId)

    override val id: Long
        get() = externalId

    /**
     * The local state moves only after the handler returns true. For example, a count of 4 becomes
     * 5 on success and stays 4 on failure.
     */
    override suspend fun performFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean {
        val ret = worksOnFavoritable.performFavoriteOn(this)
        if (ret) {
            isFavorite = true
            favoriteCount++
        }
        return ret
    }

    /**
     * This mirrors performFavorite. A false result leaves isFavorite and favoriteCount untouched.
     */
    override suspend fun performUnFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean {
        val ret = worksOnFavoritable.performUnFavoriteOn(this)
        if (ret) {
            isFavorite = false
            favoriteCount--
        }
        return ret
    }

    override val favoritableId: Long
        get() = favoriteId

    /**
     * This reports OFFER whatever favoriteType holds.
     */
    override val favoritableType: FavoritableType
        get() = FavoritableType.OFFER

    /**
     * A null or empty URL leaves shareCount unchanged and is returned as "". Any non-empty URL
     * adds exactly one share.
     */
    override suspend fun performShare(worksOnShareable: IWorksOnShareable): String {
        val url = worksOnShareable.performShareOn(this)
        if (!url.isNullOrEmpty())
            shareCount += 1
        return url ?: ""
    }

    override val shareId: Long
        get() = id

    override val shareType: String
        get() = favoriteType

    override val shareSlug: String
        get() = ""

    /**
     * This explicitly selects ISourceableContent's default isValid.
     */
    override val isValid: Boolean get() {
        return super<ISourceableContent>.isValid
    }


    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        /**
         * Only externalId is carried over. Title, content and type keep the class defaults.
         */
        fun from(favorite: FavoriteEntity): Favorite {
            return Favorite(favorite.externalId)
        }

        /**
         * The stored type string chooses the result. For example, "CATEGORY" parses
         * contentFavorite as a CategoryResponse and wraps it in a Category, while "OFFER" and
         * "OFFER_LOCATION" both yield an Offer. Any Exception from parsing or construction is
         * swallowed.
         */
        fun toContent(favorite: FavoriteEntity, gson: Gson): ISourceableContent {
            val res = FavoritableType.valueOfOrNull(favorite.favoriteType)
            if (res != null)
                try {
                    when (res) {
                        FavoritableType.ALBUM -> return Content(
                            gson,
                            gson.fromJson(
                                favorite.contentFavorite,
                                AlbumResponse::class.java
                            )
                        )

                        FavoritableType.CATEGORY -> return Category(
                            gson.fromJson(
                                favorite.contentFavorite,
                                CategoryResponse::class.java
                            ), gson
                        )

                        FavoritableType.OFFER, FavoritableType.OFFER_LOCATION -> return Offer(
                            gson.fromJson(
                                favorite.contentFavorite,
                                OfferResponse::class.java
                            ), gson
                        )

                        FavoritableType.RETAILER_LOCATION -> return RetailerLocation(
                            gson.fromJson(
                                favorite.contentFavorite,
                                ListingRetailerLocation::class.java
                            ), gson
                        )

                        // NULL builds nothing and falls through to the fallback below.
                        FavoritableType.NULL -> {}
                    }
                } catch (_: Exception) {
                }
            // This is reached for an unrecognised type string, for NULL, or after a swallowed
            // exception.
            return Favorite.from(favorite)
        }
    }
}
