/*
 * Holds the composable pieces of the group management UI. One piece renders GroupManagementUI with
 * a create-mode view model. The others draw an empty-image placeholder, moderators and members
 * section headers for a lazy list, and an empty slot. The placeholder and headers take every
 * color, shape, icon, text and visibility flag from LocalThemeTemplate, so the theme template in
 * the current composition decides how they look and whether the headers appear at all.
 */
package com.altazo.skylab_views.ui.groups

import android.app.Application
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
 * Composable lambdas used by the group management UI.
 */
object ComposableSingletons_GroupManagementUIKt {
    /**
     * Uses the same setup as the content preview: the mode key is set before the view model is
     * built inline. Like that preview, it builds a new view model on every composition because
     * nothing is remembered.
     */
    internal var lambda_1: @Composable () -> Unit = {
        val savedStateHandle = SavedStateHandle()
        // preview view model opened in create mode
        savedStateHandle["CONTENT_MANAGEMENT_MODE"] = "CREATE"

        GroupManagementUI(
            viewModel = GroupManagementViewModel(
                loggedInUserProvider = PreviewLoggedInUserProvider(),
                stringResourceProvider = PreviewStringResourceProvider(LocalContext.current),
                tagsProvider = DefaultIdentityTagsProvider(
                    DefaultTagSearchProvider(),
                    DefaultTagsCategoryValidator(),
                    DefaultTagValidator(),
                    DefaultLanguageSelectedProvider()
                ),
                null, null,
                savedStateHandle = savedStateHandle,
                application = Application()
            )
        )
    }

    /**
     * The AnimatedVisibilityScope receiver means this can only run as the content of an
     * animated-visibility block. It fills all the space it is given and uses the edit profile
     * template's empty-image border, shape and background color.
     */
    internal var lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    width = 1.dp,
                    color = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBorderColor,
                    shape = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape
                )
                .background(LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBgColor),
            contentAlignment = Alignment.Center
        ) {
            // The Box's contentAlignment centres the icon, which is tinted with the template's
            // empty-icon color. Accessibility services read its fixed content description
            // "Overlay".
            Icon(
                painter = LocalThemeTemplate.current
                    .editProfileTemplate().editProfileImageEmptyIcon,
                contentDescription = "Overlay",
                modifier = Modifier,
                tint = LocalThemeTemplate.current
                    .editProfileTemplate().editProfileImageEmptyIconColor
            )
        }
    }

    /**
     * Header item for the moderators part of a lazy list. When showModerators is false, the item
     * emits nothing and takes no height.
     */
    internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
        if(LocalThemeTemplate.current.groupManagementTemplate().showModerators) {
            // The 10dp top padding adds to the first spacer, which puts 20dp above the text. The
            // members header has only its 10dp spacer above the text.
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                verticalArrangement = Arrangement.Top,

                ) {
                // Together with the spacer after the text, this puts 10dp on each side of the
                // label inside the padded column.
                Spacer(modifier = Modifier.height(10.dp))
                // A null moderatorsText falls back to an empty string, so the Text is still laid
                // out with the template's color and style whenever the flag is on.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = LocalThemeTemplate.current.groupManagementTemplate().moderatorsText ?: "",
                    color = LocalThemeTemplate.current.groupManagementTemplate().moderatorsTextColor,
                    style = LocalThemeTemplate.current.groupManagementTemplate().moderatorsTextStyle,
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }

    /**
     * Matches the moderators header, but showMembers controls whether it appears, and it reads the
     * members text, color and style instead.
     */
    internal var lambda_4: @Composable LazyItemScope.() -> Unit = {
        if(LocalThemeTemplate.current.groupManagementTemplate().showMembers) {
            // Only start padding is set here, so the gap above the text is just the 10dp spacer.
            // That is half of the 20dp the moderators header gets.
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,

                ) {
                Spacer(modifier = Modifier.height(10.dp))
                // A null membersText is shown as an empty string, so the Text is not skipped.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = LocalThemeTemplate.current.groupManagementTemplate().membersText ?: "",
                    color = LocalThemeTemplate.current.groupManagementTemplate().membersTextColor,
                    style = LocalThemeTemplate.current.groupManagementTemplate().membersTextStyle,
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }

    /**
     * Its body is empty, so running it emits no UI.
     */
    internal var lambda_5: @Composable () -> Unit = {
    }
}
