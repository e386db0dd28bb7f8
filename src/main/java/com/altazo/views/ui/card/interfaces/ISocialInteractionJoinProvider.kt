package com.altazo.views.ui.card.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState

/**
 * Join and leave actions for joinable content. Joining takes a Content but leaving takes T. By
 * default, Group, Influencer, Team, District and Page count as group-based types; implementers may
 * override this.
 */
interface ISocialInteractionJoinProvider<T> where T : IJoinable {

    /**
     * Item interacting with
     */
    val content: T

    /**
     * Determines if the given content type represents a group
     */
    fun isContentTypeAGroupBasedType(type: Type): Boolean =
        type.isTypeOf(
            Type.Group,
            Type.Influencer,
            Type.Team,
            Type.District,
            Type.Page,
        )

    /**
     * Gets the current join state of the content
     */
    val joinState: JoinState

    /**
     * Show button for joining or leaving groups
     */
    val showJoinButtonContent: Boolean

    /**
     * Perform join to group action
     */
    fun performJoinGroup(context: Context, content: Content, completionBlock: suspend ()->Unit = {})

    /**
     * Perform leave group action
     */
    fun performLeaveGroup(context: Context, content: T, completionBlock: suspend ()->Unit = {})

}
