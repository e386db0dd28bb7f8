/*
 * Supplies one stored composable lambda that shows GroupManagementContent. It is driven by an
 * InfluencerManagementViewModel assembled by hand from preview user and string providers, an
 * identity tag provider built from the default search, category, tag and language parts, four null
 * arguments, a bare Application, and a SavedStateHandle that carries the mode key.
 */
package com.altazo.views.ui.influencers

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * The view model is built inside the lambda body without remember, so every composition of
 * lambda_1 constructs a fresh instance. Because it reads LocalContext.current, the lambda can only
 * run inside a composition.
 */
object InfluencerManagementComposableSingletons {
    // Preview content backed by a view model in create mode
    internal val lambda_1: @Composable () -> Unit = {
        GroupManagementContent(
            viewModel = InfluencerManagementViewModel(
                PreviewLoggedInUserProvider(),
                PreviewStringResourceProvider(LocalContext.current),
                DefaultIdentityTagsProvider(
                    DefaultTagSearchProvider(),
                    DefaultTagsCategoryValidator(),
                    DefaultTagValidator(),
                    DefaultLanguageSelectedProvider(),
                ),
                null,
                null,
                null,
                null,
                Application(),
                SavedStateHandle().apply {
                    set("CONTENT_MANAGEMENT_MODE", "CREATE")
                }
            ),
        )
    }
}
