/*
 * Holds prebuilt composable lambdas for the note management screens, each created once when its
 * object is first loaded and then reused. Two lambdas build a note management view model in create
 * mode from preview and default providers, then render NoteManagementContent or NoteManagementUI
 * with it. A third draws a theme-styled placeholder: a bordered, filled box with a centred icon. A
 * fourth has an empty body. The lambdas share no state, and each build makes its own providers,
 * handle and view model.
 */
package com.altazo.skylab_views.ui.note

import android.app.Application
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * The suppression covers the cast at the end of each initializer, which turns the wrapped lambda
 * into a plain Function type.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletons_NoteManagementKt {
    /**
     * composableLambdaInstance wraps the body with a fixed integer key and false as its tracking
     * flag, and keeps the result in this field. Because the object is a singleton, every
     * composition that uses this field gets the same lambda instance.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1380397061, false) @Composable {
        val savedStateHandle = SavedStateHandle()
        // The mode is stored in the handle before the view model is built, so the handle already
        // holds CREATE when the view model receives it.
        savedStateHandle["CONTENT_MANAGEMENT_MODE"] = "CREATE"
        val loggedInUserProvider: PreviewLoggedInUserProvider = PreviewLoggedInUserProvider()
        val context = LocalContext.current
        val stringResourceProvider: PreviewStringResourceProvider = PreviewStringResourceProvider(context)
        val tagSearchProvider: DefaultTagSearchProvider = DefaultTagSearchProvider()
        val languageSelectedProvider: DefaultLanguageSelectedProvider = DefaultLanguageSelectedProvider()
        val tagsCategoryValidator: DefaultTagsCategoryValidator = DefaultTagsCategoryValidator()
        val tagValidator: DefaultTagValidator = DefaultTagValidator()
        // The arguments are positional: search provider, category validator, tag validator,
        // language provider. Any reorder must match the constructor of
        // DefaultIdentityTagsProvider.
        val identityTagsProvider = DefaultIdentityTagsProvider(
            tagSearchProvider,
            tagsCategoryValidator,
            tagValidator,
            languageSelectedProvider
        )
        val application = Application()
        NoteManagementContent(
            viewModel = NoteManagementViewModel(
                loggedInUserProvider = loggedInUserProvider,
                stringResourceProvider = stringResourceProvider,
                tagsProvider = identityTagsProvider,
                savedStateHandle = savedStateHandle,
                application = application
            )
        )
    } as Function2<Composer, Int, Unit>
}

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletons_NoteManagementUIKt {
    /**
     * The wiring here copies the one in ComposableSingletons_NoteManagementKt, but this lambda
     * renders NoteManagementUI. A change to how the view model is built must be made in both
     * places.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1667372125, false) @Composable {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle["CONTENT_MANAGEMENT_MODE"] = "CREATE"
        val loggedInUserProvider = PreviewLoggedInUserProvider()
        val context = LocalContext.current
        val stringResourceProvider = PreviewStringResourceProvider(context)
        val tagSearchProvider = DefaultTagSearchProvider()
        val languageSelectedProvider = DefaultLanguageSelectedProvider()
        val tagsCategoryValidator = DefaultTagsCategoryValidator()
        val tagValidator = DefaultTagValidator()
        val identityTagsProvider = DefaultIdentityTagsProvider(
            tagSearchProvider,
            tagsCategoryValidator,
            tagValidator,
            languageSelectedProvider
        )
        val application = Application()
        NoteManagementUI(
            viewModel = NoteManagementViewModel(
                loggedInUserProvider = loggedInUserProvider,
                stringResourceProvider = stringResourceProvider,
                tagsProvider = identityTagsProvider,
                savedStateHandle = savedStateHandle,
                application = application
            )
        )
    } as Function2<Composer, Int, Unit>
    /**
     * The AnimatedVisibilityScope argument is ignored. Every colour, shape and icon comes from the
     * edit-profile template of the current LocalThemeTemplate, so the placeholder always follows
     * the active theme.
     */
    internal val lambda_2: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        2014955722,
        false
    ) @Composable { _: AnimatedVisibilityScope ->
        val modifier = Modifier.fillMaxSize()
            .border(1.dp, LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBorderColor, LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape)
            .background(LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBgColor)
        val alignment = Alignment.Center
        
        // The box fills its parent, and Alignment.Center keeps the icon in the middle whatever
        // size that parent is.
        Box(modifier = modifier, contentAlignment = alignment) {
            val icon = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIcon
            val tint = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIconColor
            // The plain Modifier leaves the icon at its painter's own size. The fixed "Overlay"
            // text is what accessibility services announce.
            Icon(
                painter = icon,
                contentDescription = "Overlay",
                modifier = Modifier,
                tint = tint
            )
        }
    } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
    /**
     * This lambda emits nothing, so using it fills a content slot with no UI.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(1261342358, false) @Composable {
    } as Function2<Composer, Int, Unit>
}
