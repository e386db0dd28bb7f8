/*
 * Merges both onboarding helpers; one appCommonRepositories property satisfies both parents.
 */
package com.altazo.skylab_views.ui.interfaces.viewmodel

interface IOnboardFollowAndFriendUsers : IOnboardingAutoFollowUsers, IOnboardingAutoFriendUsers
