/*
 * Groups clickable assets with an active flag; defaults give an empty, inactive set.
 */
package com.altazo.app_common.datamodel.appconfig

data class QuizLevelAssetsClickable(
    val items: List<@JvmSuppressWildcards AssetClickable> = emptyList(),
    val active: Boolean = false
)
