/*
 * Builds TrailManagementViewModel instances for previews, using a preview user provider, preview
 * strings from the composition's context, default tag components and no repositories, in CREATE
 * mode. The lambda renders TrailManagementContent with its model, and the getter returns a model
 * built almost the same way. Neither wraps construction in remember, so every composition that
 * runs them builds a fresh model.
 */
package com.altazo.views.ui.trails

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
 * Passes two explicit nulls positionally after the identity tags provider, then names
 * savedStateHandle and application so their order does not depend on the positions.
 */
internal val trailManagementLambda1: @Composable () -> Unit =  {

    val savedStateHandle = SavedStateHandle()
    savedStateHandle.set("CONTENT_MANAGEMENT_MODE", "CREATE")

    val loggedInUserProvider = PreviewLoggedInUserProvider()
    val context = LocalContext.current
    val stringResourceProvider = PreviewStringResourceProvider(context)
    val tagSearchProvider = DefaultTagSearchProvider()
    val tagSelectionProvider = DefaultLanguageSelectedProvider()
    val tagsCategoryValidator = DefaultTagsCategoryValidator()
    val tagValidator = DefaultTagValidator()
    val identityTagsProvider = DefaultIdentityTagsProvider(tagSearchProvider, tagsCategoryValidator, tagValidator, tagSelectionProvider)
    val trailManagementViewModel = TrailManagementViewModel(
        loggedInUserProvider,
        stringResourceProvider,
        identityTagsProvider,
        null,
        null,
        savedStateHandle = savedStateHandle,
        application = Application(),
    )

    TrailManagementContent(trailManagementViewModel)

}

/**
 * The trail management view model of the previews, built like trailManagementLambda1's: preview
 * user and string providers, default tag providers, no repositories, in create mode.
 */
internal val iTrailManagementViewModel: ITrailManagementViewModel
    @Composable get() {
        // The mode entry is written before construction, so the handle already holds CREATE when
        // the constructor receives it.
        val savedStateHandle = SavedStateHandle()
        savedStateHandle.set("CONTENT_MANAGEMENT_MODE", "CREATE")
        val tagSearchProvider = DefaultTagSearchProvider()
        // The identity tags provider is built from a search provider, a category validator, a tag
        // validator and a language selection provider, in that order, matching
        // trailManagementLambda1.
        val identityTagsProvider = DefaultIdentityTagsProvider(
            tagSearchProvider,
            DefaultTagsCategoryValidator(),
            DefaultTagValidator(),
            DefaultLanguageSelectedProvider()
        )
        // Unlike trailManagementLambda1, this passes nothing between the identity tags provider
        // and savedStateHandle; the named arguments let those positions be skipped. Application()
        // is a bare instance that is not attached to the running app.
        return TrailManagementViewModel(
            PreviewLoggedInUserProvider(),
            PreviewStringResourceProvider(LocalContext.current),
            identityTagsProvider,
            savedStateHandle = savedStateHandle,
            application = Application(),
        )
    }
