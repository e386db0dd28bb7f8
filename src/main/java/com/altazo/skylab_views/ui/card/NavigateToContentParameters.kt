/*
 * Supplies the post-detail id: with invalid content it is the activity's selfAsContent id,
 * otherwise, or when that is null, the activity id.
 */
package com.altazo.skylab_views.ui.card

import com.altazo.app_common.datamodel.content.Content
import com.altazo.views.utility.navigation.IPostDetailParameters

class NavigateToContentParameters(content: Content, model: ActivityCardCellViewModel) : IPostDetailParameters {
    override val postId: Long = (if (!content.isValid()) model.activity.selfAsContent else null)?.id ?: model.activity.id
}
