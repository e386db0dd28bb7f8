/*
 * Combines members, posting, join and chat interactions and navigation settings into the group
 * block of a content detail screen. It adds the content id along with an optional teleport URL and
 * analytics type.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.datamodel.interfaces.IContentPostable
import com.altazo.views.ui.card.interfaces.ISocialInteractionChatProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

interface IContentDetailGroupInfo :
    IContentMembers,
    IContentPostable,
    ISocialInteractionJoinProvider<Content>,
    ISocialInteractionChatProvider<Content>,
    IUsesMasterNavigationSettings {

    val contentId: Long
    /**
     * Null means no teleport link is available for this content.
     */
    val teleportUrl: String?
    val contentTypeType: Type?
}
