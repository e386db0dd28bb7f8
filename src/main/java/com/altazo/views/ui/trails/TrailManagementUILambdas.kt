/*
 * Preview entry points for the trail management UI. The first lambda builds a
 * TrailManagementViewModel in CREATE mode from preview and default providers, with both nullable
 * positional dependencies set to null. It then passes the model to TrailManagementUI. The second
 * lambda is empty.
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
 * Builds the same model as trailManagementLambda1 but renders TrailManagementUI instead of
 * TrailManagementContent. Because construction is not remembered, each recomposition creates a new
 * model.
 */
internal val trailManagementUILambda1: @Composable () -> Unit =  {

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

    TrailManagementUI(trailManagementViewModel)

}
/**
 * The body is empty, so invoking it emits no UI.
 */
internal val trailManagementUILambda2: @Composable () -> Unit = {


}
