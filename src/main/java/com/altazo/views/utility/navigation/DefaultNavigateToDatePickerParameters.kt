/*
 * Date picker navigation parameters with empty text defaults, an uncentered title and a fixed date
 * result key.
 */
package com.altazo.views.utility.navigation

class DefaultNavigateToDatePickerParameters(
    override val title: String = "",
    override val titleCentered: Boolean = false,
    override val confirmText: String = "",
    override val dismissText: String = "",
    override val resultKey: String = "RESULT_DATE_IN_MILLS"
) : INavigateToDatePickerParameters
