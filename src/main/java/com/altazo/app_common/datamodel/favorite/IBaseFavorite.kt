/*
 * Shared fields of the stored FavoriteEntity row and in-memory Favorite.
 */
package com.altazo.app_common.datamodel.favorite

interface IBaseFavorite {
    val externalId: Long
    val contentFavorite: String
    val favoriteType: String
    val title: String

}
