/*
 * Supplies INavigateToProfileMyListsWithParams with three callbacks for the likes, favorites and
 * custom lists. Each takes IProfileMyListsParameters, and as written none of them calls
 * navController; each simply returns Unit.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.utility.navigation.INavigateToProfileMyListsWithParams
import com.altazo.views.utility.navigation.IProfileMyListsParameters

class DefaultProfileMyListsNavigationSetting(val navController: NavController): INavigateToProfileMyListsWithParams {
    override val toLikesList: (param: IProfileMyListsParameters) -> Unit = {

    }
    override val toFavoritesList: (param: IProfileMyListsParameters) -> Unit = {

    }
    override val toCustomListsList: (param: IProfileMyListsParameters) -> Unit = {

    }
}
