package com.altazo.app_common.datamodel.appconfig

/**
 * Response model for an active + items hardcoded config entry,
 * e.g. streaming providers.
 */
data class StreamingProvidersResponse(
    override val active: Boolean = false,
    val items: List<StreamingProviderOrderedResponse> = emptyList()
) : HardcodedActiveItem {
}
