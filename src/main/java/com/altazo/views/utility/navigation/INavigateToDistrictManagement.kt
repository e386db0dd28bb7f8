/*
 * Exposes a callback that opens district management from its parameters object.
 */
package com.altazo.views.utility.navigation

interface INavigateToDistrictManagement {
    val toDistrictManagement: (IDistrictManagementParameters) -> Unit
}
