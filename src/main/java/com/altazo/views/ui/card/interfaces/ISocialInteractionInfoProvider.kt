/*
 * Declares the contract for like, favorite, share and comment actions on one content item, whose
 * type must support all four capabilities; the provider also inherits the ability to hide stat
 * counts.
 */
package com.altazo.views.ui.card.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.views.ui.view_model.interfaces.ICanHideStatCounts

/**
 * Each action takes a Context, the item acted on and a suspend completion block; that block
 * defaults to an empty lambda, so callers may omit it.
 */
interface ISocialInteractionInfoProvider<T> : ICanHideStatCounts where T : ILikeable, T: IFavoritable, T: IShareable, T : ICommentable {

    /**
     * Item interacting with
     */
    val content: T

    /**
     * Perform a favorite action
     */
    fun performFavorite(context: Context, content: T, completionBlock: suspend ()->Unit = {})

    /**
     * Perform a like action
     */
    fun performLikeUnlike(context: Context, content: T, completionBlock: suspend ()->Unit = {})

    /**
     * Perform a share action
     */
    fun performShare(context: Context, content: T, completionBlock: suspend ()->Unit = {})

    /**
     * Perform a comment action
     */
    fun performComment(context: Context, content: T, completionBlock: suspend ()->Unit = {})
}
