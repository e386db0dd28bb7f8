/*
 * Member-less placeholder view model that the composable preview passes in.
 */
@file:JvmName("StoryCollaboratorUpgradeViewModelKt")

package com.altazo.views.ui.stories.collaboratorupgrade

val PlaceholderStoryCollaboratorUpgradeViewModel: IStoryCollaboratorUpgradeViewModel =
    object : IStoryCollaboratorUpgradeViewModel {}
