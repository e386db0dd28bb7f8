/*
 * Defines the post-detail view model contract by combining interfaces for activity repository
 * access, navigation, one-time loading, refresh, scope, comment editing, content display, ads and
 * social interaction.
 */
package com.altazo.views.ui.post

import android.content.Context
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IUsesAdInfoProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.utility.IUsesActivityRepository
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.navigation.IProfileNavigable

interface IPostDetailViewModel :
    IUsesActivityRepository,
    IUsesMasterNavigationSettings,
    IViewModelHasBeenLoadedOnce,
    IContentProvider,
    IProfileNavigable,
    ISocialInteractionInfoProvider<Activity>,
    IViewModelRefreshable,
    IViewModelScope,
    ICommentEditable,
    IDisplayContent,
    IUsesAdInfoProvider
{

    // Overrides an inherited content property and narrows its type to Activity.
    override val content: Activity

    // The owner is nullable, so callers must handle the case where no owner is available.
    val owner: User?
    val myListRowContent: ContentDetailRowContent?
    fun refreshComments()
    fun isLoggedInUserThePostOwner(): Boolean

    // Both edit and delete take an Android Context from the caller along with the Activity to act
    // on.
    fun EditPost(context: Context, activity: Activity)

    fun DeletePost(context: Context, activity: Activity)

    // The post identifier is declared separately from content, so implementations decide how the
    // two stay consistent.
    val postId: Long
}
