/*
 * Combines the app bar, content refresh, content rating and rating update contracts into one view
 * model type. It adds mutable content state, the content id and backing type, and whether the user
 * changed the rating.
 */
package com.altazo.views.ui.rating

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.common.IAppBarProvider
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.content_detail.interfaces.IContentRefreshable

interface IRatingViewModel : IAppBarProvider, IContentRefreshable, IContentRateable,
    IRateUpdateable {
    var contentId : Long
    var contentBackingType: String
    var ratingUpdatedByUser : Boolean
    var content: Content
}
