/*
 * Holds one composable lambda that builds a group management view model in create mode from
 * preview providers and renders GroupManagementContent with it. The mode key is written into the
 * saved-state handle before the view model is constructed, so the handle already holds it when the
 * view model receives it.
 */
package com.altazo.skylab_views.ui.groups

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
 * Composable lambdas used by the group management content.
 */
object ComposableSingletons_GroupManagementKt {
    /**
     * Each composition builds a new SavedStateHandle and view model, because nothing here is
     * remembered. The tags provider is put together from the default tag search provider, category
     * validator, tag validator and language provider. All seven unnamed positional arguments are
     * passed as null.
     */
    internal var lambda_1: @Composable () -> Unit = {
        val savedStateHandle = SavedStateHandle()
        // preview view model opened in create mode
        savedStateHandle["CONTENT_MANAGEMENT_MODE"] = "CREATE"

        val viewModel = GroupManagementViewModel(
            loggedInUserProvider = PreviewLoggedInUserProvider(),
            stringResourceProvider = PreviewStringResourceProvider(LocalContext.current),
            tagsProvider = DefaultIdentityTagsProvider(
                DefaultTagSearchProvider(),
                DefaultTagsCategoryValidator(),
                DefaultTagValidator(),
                DefaultLanguageSelectedProvider()
            ),
            null, null, null, null, null, null, null,
            savedStateHandle = savedStateHandle,
            application = Application()
        )
        GroupManagementContent(
            viewModel = viewModel
        )
    }
}
