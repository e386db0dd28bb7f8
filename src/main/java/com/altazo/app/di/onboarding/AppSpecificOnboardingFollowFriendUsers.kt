/*
 * Implements the onboarding follow-and-friend interface only by exposing the injected
 * repositories; all other behavior comes from the interface.
 */
package com.altazo.app.di.onboarding

import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.skylab_views.ui.interfaces.viewmodel.IOnboardFollowAndFriendUsers

class AppSpecificOnboardingFollowFriendUsers(
    override val appCommonRepositories: AppCommonRepositories
) : IOnboardFollowAndFriendUsers
