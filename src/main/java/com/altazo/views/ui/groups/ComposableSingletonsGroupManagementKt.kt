/*
 * Renders GroupManagementContent for preview by building a GroupManagementViewModel by hand. A
 * SavedStateHandle is set with CONTENT_MANAGEMENT_MODE to "CREATE" and passed as the last
 * argument. The other arguments are preview user and string providers, a
 * DefaultIdentityTagsProvider built from default tag search, language, category and tag
 * validators, four nulls, and a new Application instance.
 */
package com.altazo.views.ui.groups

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

object ComposableSingletonsGroupManagementKt {

    // Preview content backed by a view model in create mode
    @JvmField
    var `lambda-1`: @Composable () -> Unit = {
        val savedState = SavedStateHandle()
        savedState["CONTENT_MANAGEMENT_MODE"] = "CREATE"

        GroupManagementContent(
            GroupManagementViewModel(
                PreviewLoggedInUserProvider(),
                PreviewStringResourceProvider(LocalContext.current),
                DefaultIdentityTagsProvider(
                    tagSearchProvider = DefaultTagSearchProvider(),
                    languageSelectedProvider = DefaultLanguageSelectedProvider(),
                    tagsCategoryValidator = DefaultTagsCategoryValidator(),
                    tagValidator = DefaultTagValidator()
                ),
                null,
                null,
                null,
                null,
                Application(),
                savedState
            )
        )
    }
}
