package com.altazo.app_common.datamodel.appconfig

/**
 * Represents a collection of multiverse providers, implements [HardcodedActiveItem].
 *
 * This class includes information about the providers and whether the collection is active.
 *
 * @param active Whether the collection is active. Defaults to `false`
 * @param items A list of [MultiverseProviderOrderedResponse] representing individual providers.
 * Defaults to an empty list.
 */
data class MultiverseProvidersResponse(
    override val active: Boolean = false,
    val items: List<MultiverseProviderOrderedResponse> = listOf()
) : HardcodedActiveItem
