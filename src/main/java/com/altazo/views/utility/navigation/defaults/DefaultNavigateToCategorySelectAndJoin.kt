/*
 * Adapts a NavController to the category select-and-join navigation contract by turning a
 * parameter object into a Screen.CategorySelectAndJoin route and navigating to it.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ICategorySelectAndJoinParameters
import com.altazo.views.utility.navigation.INavigateToCategorySelectAndJoin

class DefaultNavigateToCategorySelectAndJoin(val navController: NavController) : INavigateToCategorySelectAndJoin {
    /**
     * Only categoryId and selectedCategoryIds from the parameters reach the route.
     */
    override val toCategorySelectAndJoin: (ICategorySelectAndJoinParameters) -> Unit = {
        navController.navigateTo(Screen.CategorySelectAndJoin.createRoute(it.categoryId, it.selectedCategoryIds))
    }
}
