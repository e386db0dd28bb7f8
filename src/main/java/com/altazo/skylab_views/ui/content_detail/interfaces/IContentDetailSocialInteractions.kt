package com.altazo.skylab_views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.skylab_views.ui.groups.interfaces.IGroupActions
import com.altazo.views.ui.card.interfaces.ISocialInteractionChatProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.ui.content_detail.interfaces.IContentMembers
import com.altazo.views.ui.content_detail.interfaces.IContentWatchedCount
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Joins the info, join, flag, chat, watched count, members and group action contracts, so one
 * implementation backs every social button on the content detail screen.
 */
interface IContentDetailSocialInteractions : ISocialInteractionInfoProvider<Content>,
    ISocialInteractionJoinProvider<Content>, ISocialInteractionFlagProvider<Content>,
    ISocialInteractionChatProvider<Content>, IContentWatchedCount, IContentMembers, IGroupActions {

    /**
     * Must provide the content id of the content currently being shown in
     * the social interactions to communicate with the view model
     */
    val contentId: Long

    /**
     * Navigation provider. Needs to provide navigation settings to navigate to other
     * screens
     */
    val navigationSettings: MasterNavigationSettings

    // Counts Variables
    // ============================================================================================

    /**
     * The Number of likes this content currently has. Needs to be provided
     * by the current viewmodel that is being shown. Will show in the like button
     */
    val likeCount: String

    /**
     * Number of comment this content currently has. Needs to be provided
     * by the current viewmodel that is being shown. Will show in the comment button
     */
    val commentsCount: String

    /**
     * Number of shares this content currently has. Needs to be provided
     * by the current viewmodel that is being shown. Will show in the share button
     */
    val sharedCount: String


    // Favorite Button
    // ============================================================================================

    /**
     * The current state of the content shown on if the content
     * is being favored or not at the moment. This should be provided
     * by the viewmodel
     */
    val isFavorited: Boolean

    // Like Button
    // ============================================================================================

    /**
     * The current state of the content shown on if the content
     * is being liked or not at the moment. This should be provided
     * by the viewmodel
     */
    val isLiked: Boolean

    /**
     * Used to determine if the social interactions for the like, share, comment, and favorite
     * buttons get shown or not. These will typically be hidden when the content is not active or
     * not external store ID is set in the content obj. If an external store ID is in the content
     * then it indicates data sync was complete meaning the content is active
     *
     */
    val showSocialInteractions: Boolean

    // Helper Functions
    // ============================================================================================

    /**
     * Checks if a content is a regular group or circle based on the
     * group/circle content types. Will return true or false based on
     * if it matches any of these types
     *
     * @return true if a group or circle content type false ifs not
     * @see com.altazo.common.compose.datamodel.analytics.Type
     */
    override fun isContentTypeAGroupBasedType(type: Type): Boolean {
        // Overridden only to pin the group check to the inherited default; it returns exactly what
        // the parent interface computes for the given type.
        return super.isContentTypeAGroupBasedType(type)
    }

    /**
     * Each show flag below controls a single button, separate from showSocialInteractions which
     * covers like, share, comment and favorite together.
     */
    val showLikeButtonContent: Boolean

    /**
     * Watched is the one button here with no count or state property of its own on this interface.
     */
    val showWatchedButtonContent: Boolean

    val showCommentButtonContent: Boolean

    val showFavoriteButtonContent: Boolean

    val showShareButtonContent: Boolean

}
