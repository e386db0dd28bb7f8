package com.altazo.app_common.ui.tags

/**
 * Only title is required; subtitle and imageUrl fall back to empty strings when omitted.
 */
data class TagSpotterSuggestion(
    val title: String,
    val subtitle: String = "",
    val imageUrl: String = "",
)
