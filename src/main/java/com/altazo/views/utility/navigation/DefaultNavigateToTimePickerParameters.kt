/*
 * Supplies time picker dialog parameters with defaults: empty texts, an uncentered title, and a
 * fixed result key.
 */
package com.altazo.views.utility.navigation

class DefaultNavigateToTimePickerParameters(
    override val title: String = "",
    override val titleCentered: Boolean = false,
    override val confirmText: String = "",
    override val dismissText: String = "",
    override val resultKey: String = "RESULT_TIME_IN_MILLS"
) : INavigateToTimePickerParameters
