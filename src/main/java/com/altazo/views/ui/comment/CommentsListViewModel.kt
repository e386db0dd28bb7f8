/*
 * Builds an injectable comments-list view model that adds no members of its own and only hands its
 * ten constructor dependencies to BaseCommentsListViewModel.
 */
package com.altazo.views.ui.comment

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import javax.inject.Inject

/**
 * The super call passes arguments by position in a different order from this constructor's: the
 * connection and audience repositories come right after the comment repository, ahead of the
 * activity repository. Any parameter added or moved here has to be placed to match the base
 * constructor's order.
 */
class CommentsListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    contentProvider: IContentProvider,
    commentRepository: CommentRepository,
    activityRepository: ActivityRepository,
    accountRepository: AccountRepository,
    adRepository: AdRepository,
    application: Application,
    connectionRepository: ConnectionRepository,
    audienceRepository: AudienceRepository,
    savedStateHandle: SavedStateHandle, ) :
    BaseCommentsListViewModel(loggedInUserProvider, contentProvider, commentRepository,
        connectionRepository, audienceRepository, activityRepository,
        accountRepository, adRepository, application, savedStateHandle
    )
