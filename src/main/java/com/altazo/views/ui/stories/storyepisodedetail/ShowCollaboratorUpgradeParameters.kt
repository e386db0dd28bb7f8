package com.altazo.views.ui.stories.storyepisodedetail

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * ShowCollaboratorUpgradeParameters Class
 *
 * For composing navigation parameters for the episode collaborator upgrade screen
 *
 * @constructor Create empty Show collaborator upgrade parameters
 */
class ShowCollaboratorUpgradeParameters : IDestinationParameters {
	/**
	 * Takes no parameters, so every instance produces the same route.
	 */
	override val route: String
		get() = Screen.StoryCollaboratorUpgrade.createRoute()
}
