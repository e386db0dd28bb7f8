/*
 * Gathers into one contract everything a content detail tab reads: repository access, feed and
 * list navigation, header collapsing, comment and activity editing, content display and tab setup.
 * It also carries the string provider, ad sources, content identifiers, filters, logged-in user id
 * and audience ids.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.utility.IUsesFeedRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IFeedNavigable
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable

interface IContentDetailTabProvider:
    ISourceRepositories,
    IListContentNavigable,
    IFeedNavigable,
    IUsesFeedRepositories,
    IUsesCommentRepository,
    ICollapsableHeader,
    IDisplayContent,
    ICommentEditable,
    IActivityEditable,
    IContentDetailTabs
{
    val stringResourceProvider: IStringResourceProvider
    val hardcodedCategoryAds: HardcodedCategoryAdResponse
    val adInfoProvider: IAdInfoProvider
    val contentId: Long
    val contentType: String
    // Nullable, so callers must handle a missing Content object, even though contentId and
    // contentType are non-null types.
    val content: Content?
    val contentFilters: List<String>
    val loggedInUserId: Long
    // Declared apart from audienceIds; the two lists have separate names and no declared link.
    val audienceIdForContent: List<Long>
    val audienceIds: List<Long>
}
