/*
 * Holds the composable lambdas for the district management screens. Two of them build a
 * DistrictManagementViewModel in create mode from preview and default providers, then render
 * either DistrictManagementContent or DistrictManagementUI. Another wraps the UI preview in
 * AppCommonTheme3. The rest draw an empty image placeholder and the moderators and members list
 * headers. All colors, shapes, texts and switches in the last three are read from
 * LocalThemeTemplate.current while composing, so changing the template changes them without
 * touching this code.
 */
package com.altazo.views.ui.districts

import android.app.Application
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.di.tag.interfaces.ILanguageSelectedProvider
import com.altazo.common.compose.di.tag.interfaces.ITagSearchProvider
import com.altazo.common.compose.di.tag.interfaces.ITagValidator
import com.altazo.common.compose.di.tag.interfaces.ITagsCategoryValidator
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * Create-mode preview of the content alone. The mode is set only through the "CREATE" entry put in
 * the SavedStateHandle before the view model is built. DefaultIdentityTagsProvider is assembled
 * from the tag search provider, the two validators and the language provider, in that argument
 * order.
 */
@Suppress("ClassName")
object ComposableSingletonsDistrictManagementKt {
    // Preview of the district management content in create mode
    internal val lambda_1: @Composable () -> Unit = {
        val handle = SavedStateHandle()
        handle["CONTENT_MANAGEMENT_MODE"] = "CREATE"
        val loggedInUserProvider: ILoggedInUserProvider = PreviewLoggedInUserProvider()
        val context = LocalContext.current
        val stringResourceProvider: IStringResourceProvider = PreviewStringResourceProvider(context)
        val tagSearchProvider: ITagSearchProvider = DefaultTagSearchProvider()
        val languageSelectedProvider: ILanguageSelectedProvider = DefaultLanguageSelectedProvider()
        val tagsCategoryValidator: ITagsCategoryValidator = DefaultTagsCategoryValidator()
        val tagValidator: ITagValidator = DefaultTagValidator()
        val identityTagsProvider: IIdentityTagsProvider = DefaultIdentityTagsProvider(
            tagSearchProvider, tagsCategoryValidator, tagValidator, languageSelectedProvider
        )
        val application = Application()
        DistrictManagementContent(
            DistrictManagementViewModel(
                loggedInUserProvider, stringResourceProvider, identityTagsProvider,
                null, null, null, null, application, handle
            )
        )
    }
}

/**
 * Repeats the same view model setup as the content preview, but renders the full
 * DistrictManagementUI, and adds the themed wrapper, placeholder and headers used with it.
 */
@Suppress("ClassName")
object ComposableSingletonsDistrictManagementUIKt {
    // Preview of the district management screen in create mode
    internal val lambda_1: @Composable () -> Unit = {
        val handle = SavedStateHandle()
        handle["CONTENT_MANAGEMENT_MODE"] = "CREATE"
        val loggedInUserProvider: ILoggedInUserProvider = PreviewLoggedInUserProvider()
        val context = LocalContext.current
        val stringResourceProvider: IStringResourceProvider = PreviewStringResourceProvider(context)
        val tagSearchProvider: ITagSearchProvider = DefaultTagSearchProvider()
        val languageSelectedProvider: ILanguageSelectedProvider = DefaultLanguageSelectedProvider()
        val tagsCategoryValidator: ITagsCategoryValidator = DefaultTagsCategoryValidator()
        val tagValidator: ITagValidator = DefaultTagValidator()
        val identityTagsProvider: IIdentityTagsProvider = DefaultIdentityTagsProvider(
            tagSearchProvider, tagsCategoryValidator, tagValidator, languageSelectedProvider
        )
        val application = Application()
        DistrictManagementUI(
            DistrictManagementViewModel(
                loggedInUserProvider, stringResourceProvider, identityTagsProvider,
                null, null, null, null, application, handle
            )
        )
    }

    // Themed preview content placed inside the full screen background
    internal val lambda_2: @Composable BoxScope.() -> Unit = {
        AppCommonTheme3 {
            // lambda_1 is only invoked here when this lambda composes, not when the object is
            // initialized, so the declaration order of the two fields does not matter. The
            // BoxScope receiver goes unused, so the preview ignores the box's alignment.
            lambda_1()
        }
    }

    // Empty image placeholder with the overlay icon
    internal val lambda_3: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    width = 1.dp,
                    color = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBorderColor,
                    shape = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape
                )
                .background(
                    color = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBgColor,
                ),
            contentAlignment = Alignment.Center
        ) {
            // The Box's Alignment.Center places the icon in the middle of the bordered area.
            // Because border comes before background in the modifier chain, the border is drawn
            // over the filled background rather than under it.
            Icon(
                painter = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIcon,
                contentDescription = "Overlay",
                modifier = Modifier,
                tint = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIconColor
            )
        }
    }

    // Moderators section header
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = moderators@{
        // When the template's showModerators flag is false, the header emits nothing, so the lazy
        // item takes no height.
        if (!LocalThemeTemplate.current.groupManagementTemplate().showModerators){
            // This labeled return exits only this item lambda, not the enclosing list.
            return@moderators
        }
        // The top padding of 10dp plus the first spacer gives 20dp above the moderators text,
        // while the members header gets only 10dp.
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.padding(start = 16.dp, top = 10.dp),
            Arrangement.Top, Alignment.Start,
        ) {
            // This is the first of the two 10dp spacers framing the header text.
            Spacer(modifier = Modifier.height(10.dp))
            // orEmpty turns a null moderatorsText into "", so the header still shows both spacers
            // and an empty text line rather than collapsing.
            androidx.compose.material3.Text(
                modifier = Modifier.fillMaxWidth(),
                text = LocalThemeTemplate.current.groupManagementTemplate().moderatorsText.orEmpty(),
                color = LocalThemeTemplate.current.groupManagementTemplate().moderatorsTextColor,
                style = LocalThemeTemplate.current.groupManagementTemplate().moderatorsTextStyle
            )
            // Adds 10dp below the text, so the header is 16dp from the start edge, 20dp from its
            // top and 10dp from its bottom.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    // Members section header
    internal val lambda_5: @Composable LazyItemScope.() -> Unit = members@{
        // Works like the moderators switch: if showMembers is false, this item renders nothing.
        if (!LocalThemeTemplate.current.groupManagementTemplate().showMembers){
            // This labeled return leaves only this lambda.
            return@members
        }

        // Unlike the moderators header, this column has no top padding, so the text sits 10dp
        // below the previous item.
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.padding(start = 16.dp),
            Arrangement.Top, Alignment.Start,
        ) {
            // Sets the 10dp gap above the members text.
            Spacer(modifier = Modifier.height(10.dp))
            // A null membersText shows as empty, and the header keeps its spacing.
            androidx.compose.material3.Text(
                modifier = Modifier.fillMaxWidth(),
                text = LocalThemeTemplate.current.groupManagementTemplate().membersText.orEmpty(),
                color = LocalThemeTemplate.current.groupManagementTemplate().membersTextColor,
                style = LocalThemeTemplate.current.groupManagementTemplate().membersTextStyle
            )
            // The closing 10dp gap makes the members header 20dp taller than its text line.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
