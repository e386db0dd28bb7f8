/*
 * Carries the content id, analytics section and analytics type that the comments navigation
 * interface reads, as read-only values.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.utility.navigation.ICommentsParameters

class CommentsParameters(
    override val contentId: Long,
    override val section: Section,
    override val type: Type
) : ICommentsParameters
