package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to similar screens at (navigation) [route]
 * "LikesList", "FavoritesList", and "CustomListsList".
 * Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToProfileMyListsWithParams : INavigateToCustomListsList {
    /**
     * Both list targets take the owning userId through IProfileMyListsParameters.
     */
    @Suppress("PropertyName")
    val toLikesList: (IProfileMyListsParameters) -> Unit

    /**
     * Same parameter type as toLikesList, so one instance can serve both calls.
     */
    @Suppress("PropertyName")
    val toFavoritesList: (IProfileMyListsParameters) -> Unit
}
