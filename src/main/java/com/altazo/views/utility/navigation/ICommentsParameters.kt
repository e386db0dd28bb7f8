/*
 * Identifies the content whose comments are shown, tagged with analytics Section and Type values.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type

interface ICommentsParameters {
    val contentId: Long
    val section: Section
    val type: Type
}
