/*
 * Stores one favourite as a Room row holding the external id, the item's JSON body, a type tag and
 * a title. Its own primary key is generated separately. The companion from overloads serialise
 * each SDK response with Gson and tag it with the type string that Favorite.toContent later maps
 * back to a content class. Every overload leaves key null.
 */
package com.altazo.app_common.datamodel.favorite

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.altazo.sdk.data.ListingRetailerLocation
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.CategoryResponse
import com.altazo.sdk.responses.OfferResponse

@Entity(
    tableName = "FavoriteEntity",
)

data class FavoriteEntity(
    override val externalId: Long,
    override val contentFavorite: String,
    override val favoriteType: String,
    override val title: String,
    var key: String?
    ) : IBaseFavorite {
    /**
     * Zero lets Room assign the key on insert. Because id is declared in the body, the data
     * class's equals, hashCode and copy ignore it.
     */
    @PrimaryKey(
        autoGenerate = true
    )
    var id: Long = 0


    companion object {
        fun from(favorite: Favorite ): FavoriteEntity {
            return FavoriteEntity(
                favorite.externalId,
                favorite.contentFavorite,
                favorite.favoriteType,
                favorite.title,
                null
            )
        }
        /**
         * The literal tag must match a FavoritableType name, or toContent cannot rebuild the item.
         */
        fun from(album: AlbumResponse, gson: Gson): FavoriteEntity {
            return FavoriteEntity(
                album.albumId,
                gson.toJson(album),
                "ALBUM",
                album.title,
                null
            )
        }
        fun from(category: CategoryResponse, gson: Gson): FavoriteEntity {
            return FavoriteEntity(
                category.categoryId,
                gson.toJson(category),
                "CATEGORY",
                category.name,
                null
            )
        }

        /**
         * The caller supplies the tag because offers may be stored as OFFER or OFFER_LOCATION, and
         * toContent turns both back into an Offer.
         */
        fun from(offer: OfferResponse, gson: Gson, favoriteType: String ): FavoriteEntity {
            return FavoriteEntity(
                offer.offerId,
                gson.toJson(offer),
                favoriteType,
                offer.offerName,
                null
            )
        }

        fun from(retailer: ListingRetailerLocation, gson: Gson): FavoriteEntity {
            return FavoriteEntity(
                retailer.id,
                gson.toJson(retailer),
                "RETAILER_LOCATION",
                retailer.name,
                null
            )
        }

    }
}
