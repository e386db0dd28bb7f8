package com.altazo.app_common.datamodel.appconfig

/**
 * Represents an orderable multiverse provider response, implements [HardcodedOrderableItem].
 *
 * This class includes information about the provider's title, audience ID, filter ID, and url.
 *
 * @property order The order of the provider. Defaults to [Int.MAX_VALUE].
 * @property active Whether the provider is active. Defaults to `false`.
 * @property title The title of the provider. Defaults to an empty string.
 * @property audienceId The audience ID associated with the provider. Defaults to -1.
 * @property filterId The filter ID associated with the provider. Defaults to -1.
 * @property url The url of the provider. Defaults to an empty string.
 */
data class MultiverseProviderOrderedResponse(
    override val order: Int = Int.MAX_VALUE,
    override val active: Boolean = false,
    val title: String = "",
    val audienceId: Long = -1,
    val filterId: Long = -1,
    val url: String = ""
) : HardcodedOrderableItem
