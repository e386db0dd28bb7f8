package com.altazo.app_common.ui.tags

/**
 * Only title is required; subtitle and imageUrl fall back to empty strings when omitted.
 */
data class TagSpotterSuggestion(
    val title: String,
    val subtitle: String = "",
    val imageUrl: String = "",
) {
    /**
     * The names screens give the title (name, display name, header, suggestion) and the subtitle
     * (handle, description, subtitle, blurb); the first one given is used.
     */
    constructor(
        name: String? = null,
        displayName: String? = null,
        header: String? = null,
        suggestion: String? = null,
        handle: String? = null,
        description: String? = null,
        subTitle: String? = null,
        blurb: String? = null,
        imageUrl: String = "",
    ) : this(
        name ?: displayName ?: header ?: suggestion ?: "",
        handle ?: description ?: subTitle ?: blurb ?: "",
        imageUrl
    )
}
