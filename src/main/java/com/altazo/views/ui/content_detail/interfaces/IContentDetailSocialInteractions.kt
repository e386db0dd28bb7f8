/*
 * Bundles the social action bar for content: info, join, flag and chat providers, watched count
 * and members, each button with its own visibility flag. The counts are nullable strings, so a
 * missing count can be told apart from zero. contentId matches the member of the same name in
 * IContentDetailGroupInfo, so one implementation can serve both.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.views.ui.card.interfaces.ISocialInteractionChatProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IContentDetailSocialInteractions :
    ISocialInteractionInfoProvider<Content>,
    ISocialInteractionJoinProvider<Content>,
    ISocialInteractionFlagProvider<Content>,
    ISocialInteractionChatProvider<Content>,
    IContentWatchedCount,
    IContentMembers {

    val showSocialInteractions: Boolean
    val isLiked: Boolean
    val showLikeButtonContent: Boolean
    val likeCount: String?
    val isFavorited: Boolean
    val showFavoriteButtonContent: Boolean
    /**
     * Nullable like the other counts, so callers must handle a missing value before display.
     */
    val sharedCount: String?
    val showShareButtonContent: Boolean
    val commentsCount: String?
    val showCommentButtonContent: Boolean
    val showWatchedButtonContent: Boolean
    val contentId: Long
    val navigationSettings: MasterNavigationSettings
}
