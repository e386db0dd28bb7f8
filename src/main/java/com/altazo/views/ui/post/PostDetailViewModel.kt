/*
 * Declares the concrete post-detail view model that Hilt injects. It adds no behavior of its own
 * and passes each repository and provider to BasePostDetailViewModel as a named argument. The
 * application is the only constructor parameter kept as a property, and it overrides an inherited
 * one.
 */
package com.altazo.views.ui.post

import android.app.Application
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.altazo.common.compose.di.qualifiers.feed.ContentDetailAdsInfoQualifier

@HiltViewModel
class PostDetailViewModel @Inject constructor(
    stringResourceProvider: IStringResourceProvider,
    loggedInUserProvider: ILoggedInUserProvider,
    contentProvider: IContentProvider,
    activityRepository: ActivityRepository,
    commentRepository: CommentRepository,
    accountRepository: AccountRepository,
    adRepository: AdRepository,
    @ContentDetailAdsInfoQualifier adInfoProvider: IAdInfoProvider,
    override val application: Application,
) : BasePostDetailViewModel(
    activityRepository = activityRepository,
    commentRepository = commentRepository,
    accountRepository = accountRepository,
    adRepository = adRepository,
adInfoProvider = adInfoProvider,
    contentProvider = contentProvider,
    stringResourceProvider = stringResourceProvider,
    loggedInUserProvider = loggedInUserProvider,
)
