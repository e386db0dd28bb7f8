/*
 * Pairs a description and tabs with an active flag; defaults yield an empty, inactive config.
 */
package com.altazo.app_common.datamodel.appconfig

data class ScheduleViewConfig(
    val description: String = "",
    val active: Boolean = false,
    val tabs: AppConfigTabs = AppConfigTabs()
)
