/*
 * Describes the state a story interstitial view model exposes: the current question, its position
 * in the story, optional content and a next-button flag. Navigation settings, parameter passing
 * and camera-permission handling come from the inherited interfaces.
 */
package com.altazo.views.ui.stories.interstitials

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.stories.StoryQuestionItem
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetParams
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModeHandleCameraPermissions

interface IStoryInterstitialViewModel :
    IUsesMasterNavigationSettings, IViewModelSetGetParams,
    IViewModeHandleCameraPermissions {
    val questionCount: Int // number of questions in story
    val questionNumber: Int // ordinal of current question
    val question: StoryQuestionItem? // current question
    val interstitialContent: Content?

    var nextButtonEnabled: Boolean

}
