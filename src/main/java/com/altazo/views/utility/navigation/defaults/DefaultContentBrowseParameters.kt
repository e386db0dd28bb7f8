/*
 * Holds browse parameters with defaults for every field except contentType.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IContentBrowseParameters

/**
 * backEnabled is the only var, so holders can change it after construction.
 */
class DefaultContentBrowseParameters(
    override val userId: Long = -1L,
    override val contentType: String,
    override var backEnabled: Boolean = true,
    override val seeAllKey: String? = null,
    override val contentKey: String? = null,
) : IContentBrowseParameters
