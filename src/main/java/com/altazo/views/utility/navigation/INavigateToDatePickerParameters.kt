/*
 * Date picker parameters, with the same member set that the default time picker parameters class
 * overrides.
 */
package com.altazo.views.utility.navigation

interface INavigateToDatePickerParameters {
    val title: String
    val titleCentered: Boolean
    val confirmText: String
    val dismissText: String
    val resultKey: String
}
