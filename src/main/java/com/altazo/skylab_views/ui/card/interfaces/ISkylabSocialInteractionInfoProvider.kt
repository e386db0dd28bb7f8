/*
 * Adds reposting to the social interaction provider contract for content that can be liked,
 * favorited, shared and commented on.
 */
package com.altazo.skylab_views.ui.card.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider

interface ISkylabSocialInteractionInfoProvider<T>: ISocialInteractionInfoProvider<T> where T: ILikeable, T: IFavoritable, T: IShareable, T: ICommentable {
    val repostCount: Long

    /**
     * completionBlock defaults to an empty suspend lambda, so callers may omit it; because it is
     * suspend, an implementation can call it only from a coroutine.
     */
    fun performRepost(context: Context,
                      content: T,
                      completionBlock: suspend () -> Unit = {})
}
