/*
 * Exposes a Content as post-detail navigation parameters, reading postId from content.id on each
 * access.
 */
package com.altazo.skylab_views.ui.card

import com.altazo.app_common.datamodel.content.Content
import com.altazo.views.utility.navigation.IPostDetailParameters

class ContentPostDetailParameters(private val content : Content) : IPostDetailParameters {
    override val postId: Long
    get() = content.id
}
