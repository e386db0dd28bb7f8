/*
 * Empty marker type shared by the real and placeholder view models.
 */
package com.altazo.views.ui.stories.collaboratorupgrade

interface IStoryCollaboratorUpgradeViewModel {

}
