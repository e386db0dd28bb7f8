/*
 * Combines Content social interaction flags and list navigation with a text post header's
 * visibility flag, its owning User and a delete action that needs a Context.
 */
package com.altazo.views.ui.content_detail.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.user.User
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable

interface IContentHeaderTextPost:
    ISocialInteractionFlagProvider<Content>,
    IListContentNavigable
{
    val showContentDetailTextPostHeader: Boolean
    val contentOwner: User
    fun performDeleteTextPost(context: Context, content: Content)
}
