package com.altazo.app_common.datamodel.interfaces

import com.altazo.sdk.enums.FavoritableType

/**
 * An interface to identify a favoritable entity,
 * something that can be favorited
 */
interface IFavoritable {
    /**
     * Together with favoritableType, identifies the entity to the favorite service.
     */
    val favoritableId: Long
    val favoritableType: FavoritableType
    val favoriteId: Long
    val isFavorite: Boolean
    val favoriteCount: Long

    /**
     * Returns true on success; implementations decide how isFavorite and favoriteCount change,
     * since both are read-only here.
     */
    suspend fun performFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean

    suspend fun performUnFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean
}
