package com.altazo.app_common.datamodel.appconfig

/**
 * Represents a provider in the multiverse section.
 *
 * This class contains details such as the name/title, audience ID, filter ID, and url.
 *
 * @property title The name for the provider response.
 * @property audienceId The audience ID associated with the provider.
 * @property filterId The filter ID associated with the provider.
 * @property url The url associated with the provider.
 */
data class MultiverseProviderResponse(
    val title: String = "",
    val audienceId: Long = -1,
    val filterId: Long = -1,
    val url: String = ""
) {

    /**
     * Checks if this provider's [title], [audienceId], and [filterId] are valid.
     *
     * A provider is considered valid if:
     * - [title] is not empty
     * - [audienceId] is not equal to -1
     * - [filterId] is not equal to -1
     *
     * @return `true` if this provider is valid based on the defined criteria, `false` otherwise.
     */
    fun isValid(): Boolean {
        // The -1 and empty-title checks match the constructor defaults, so a provider built with
        // any of those fields left at its default is invalid. The url is not checked here, so an
        // empty url can still pass.
        return this.title != "" && this.audienceId != -1L && this.filterId != -1L
    }

    /**
     * Checks if this provider's details ([title], [audienceId], [filterId], and [url]) are equal.
     *
     * Two providers are considered equal if:
     * - Their [title]s are equal
     * - Their [audienceId]s are equal
     * - Their [filterId]s are equal
     * - Their [url]s are equal
     *
     * @param orderedResponse The [MultiverseProviderOrderedResponse] to compare this provider against.
     * @return `true` if this provider's details match the details defined in the given
     * [orderedResponse], `false` otherwise.
     */
    fun equalsOrdered(orderedResponse: MultiverseProviderOrderedResponse): Boolean {
        // Order and active flag are ignored, so a provider still matches its ordered entry after
        // reordering or deactivation. Unlike isValid, the url is compared here, so two entries
        // that differ only by url do not match.
        return this.title == orderedResponse.title && this.audienceId == orderedResponse.audienceId
                && this.filterId == orderedResponse.filterId
                && this.url == orderedResponse.url
    }
}
