/*
 * Exposes a callback that takes category selection parameters to open that flow.
 */
package com.altazo.views.utility.navigation

interface INavigateToCategorySelectAndJoin {
    val toCategorySelectAndJoin: (ICategorySelectAndJoinParameters) -> Unit
}
