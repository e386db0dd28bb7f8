/*
 * Dagger module that answers requests for IOnboardFollowAndFriendUsers with the app-specific
 * implementation, which wraps the injected repositories; it is unscoped, so each injection gets a
 * new object.
 */
package com.altazo.app.di.onboarding

import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.skylab_views.ui.interfaces.viewmodel.IOnboardFollowAndFriendUsers
import dagger.Module
import dagger.Provides

@Module
class OnboardingModule {

    @Suppress("UNUSED")
    @Provides
    fun providesOnboardingFollowFriendsUsers(
        appCommonRepositories: AppCommonRepositories
    ): IOnboardFollowAndFriendUsers = AppSpecificOnboardingFollowFriendUsers(
        appCommonRepositories
    )
}
