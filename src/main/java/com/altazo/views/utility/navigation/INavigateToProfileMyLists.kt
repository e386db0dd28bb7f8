package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to similar screens at (navigation) [route]
 * "LikesList", "FavoritesList", and "CustomListsList".
 * Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToProfileMyLists : INavigateToLikesList,
    INavigateToFavoritesList,
    INavigateToCustomListsList
