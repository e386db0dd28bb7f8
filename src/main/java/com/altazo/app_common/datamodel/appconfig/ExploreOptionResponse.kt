package com.altazo.app_common.datamodel.appconfig

/**
 * Represents a response containing explore options for the application.
 *
 * This data class encapsulates the active state, order, type, title, icons,
 * and deep link information for explore options.
 *
 * @property active Indicates whether the explore option is active
 * @property order The display order of the explore option
 * @property type The type of the explore option
 * @property title The title of the explore option
 * @property mobileIcon The mobile icon
 * @property webIcon The web icon
 * @property mobileImage The mobile image
 * @property webImage The web image
 * @property deepLink The deep link for navigation
 */
data class ExploreOptionResponse(
    override val active: Boolean,
    override val order: Int,
    val type: String,
    val title: String,
    val mobileIcon: String,
    val webIcon: String,
    val mobileImage: String,
    val webImage: String,
    val deepLink: String
) : HardcodedOrderableItem
