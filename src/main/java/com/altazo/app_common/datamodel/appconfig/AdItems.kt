/*
 * Pairs the ad entries with one overall active flag; items may be null.
 */
package com.altazo.app_common.datamodel.appconfig

data class AdItems(
    val items: List<AdItem>?,
    val active: Boolean,
)
