/*
 * Supplies a fixed IStoryInterstitialViewModel with canned values: question 1 of 2, a sample
 * question, and the next button always enabled.
 */
@file:JvmName("StoryInterstitialViewModelKt")

package com.altazo.views.ui.stories.interstitials

import android.app.Application

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.stories.StoryQuestionItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetParamsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetParams
import com.altazo.views.utility.navigation.MasterNavigationSettings

val PlaceholderStoryInterstitialViewModel: IStoryInterstitialViewModel = object : IStoryInterstitialViewModel,
    IViewModelSetGetParams by DefaultSetGetParamsViewModel() {
    override val interstitialContent: Content? = null
    // This is never assigned here, so any read of it throws.
    override lateinit var navigationSettings: MasterNavigationSettings
    // The setter ignores writes, so the value stays true.
    override var nextButtonEnabled: Boolean
        get() = true
        set(value) {}
    override val questionNumber: Int = 1
    override val questionCount: Int = 2
    // Each read builds a new StoryQuestionItem.
    override val question: StoryQuestionItem
        get() = StoryQuestionItem(
            questionUuid = "1234",
            orderNumber = 1,
            question = "What is your couple superpower?",
            explainer = "",
            timeLimitInSeconds = 325
        )
    // Each read constructs a fresh Application instance rather than returning the running
    // application.
    override val application: Application
        get() = Application()
}
