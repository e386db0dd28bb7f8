/*
 * Provides a fixed implementation of the story primer interface that shows a set video URL and
 * title with no content. It loads nothing and takes no repositories, so it can be built without
 * injection.
 */
@file:JvmName("StoryPrimerInterstitialViewModelKt")

package com.altazo.views.ui.stories.interstitials

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetParamsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetParams
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Only parameter handling is delegated; no loading-dialog behaviour is included here.
 */
val PlaceholderStoryPrimerInterstitialViewModel: IStoryPrimerInterstitialViewModel = object : IStoryPrimerInterstitialViewModel,
    IViewModelSetGetParams by DefaultSetGetParamsViewModel() {
    override val interstitialContent: Content? = null
    // Reading this before it is assigned throws UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings
    override val videoUrl: String?
        get() = "foo"
    override val title: String?
        get() = "Love Story"
    // Every read creates a new main-thread scope, so coroutines launched from separate reads share
    // no cancellation.
    override val scope: CoroutineScope
        get() = CoroutineScope(Dispatchers.Main)
}
