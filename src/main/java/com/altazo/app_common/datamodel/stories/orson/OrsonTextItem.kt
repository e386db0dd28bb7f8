/*
 * One personalized text entry with a primary text and an optional secondary text.
 */
package com.altazo.app_common.datamodel.stories.orson

data class OrsonTextItem(
    val id: String,
    val primaryText: String,
    val secondaryText: String? = null
)
