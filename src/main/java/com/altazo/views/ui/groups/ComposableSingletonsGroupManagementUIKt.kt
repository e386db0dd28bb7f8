/*
 * Holds five composable lambdas for the group management screen. The first builds a create-mode
 * GroupManagementViewModel the same way the content preview does and renders GroupManagementUI
 * with it. The second draws an empty-image placeholder. The third and fourth emit the moderators
 * and members header items, each only when its flag is set. The fifth emits nothing. Every style
 * value, text and visibility flag is read from LocalThemeTemplate.current during composition, so
 * whichever theme template is provided above the call site decides what these lambdas draw.
 */
package com.altazo.views.ui.groups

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

object ComposableSingletonsGroupManagementUIKt {

    // Preview content backed by a view model in create mode
    @JvmField
    var `lambda-1`: @Composable () -> Unit = {
        val savedState = SavedStateHandle()
        savedState["CONTENT_MANAGEMENT_MODE"] = "CREATE"

        GroupManagementUI(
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

    /**
     * The AnimatedVisibilityScope receiver is never used in the body; it only lets this
     * placeholder be passed where animated content is expected. The Box fills all available space.
     * It takes its border, shape, background and icon from editProfileTemplate(), so this screen
     * reuses the edit-profile empty-image look.
     */
    @JvmField
    var `lambda-2`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .border(
                        width = 1.dp,
                        color =
                            LocalThemeTemplate
                                .current
                                .editProfileTemplate()
                                .editProfileImageEmptyBorderColor,
                        shape =
                            LocalThemeTemplate
                                .current
                                .editProfileTemplate()
                                .editProfileImageEmptyShape
                    ).background(
                        LocalThemeTemplate
                            .current
                            .editProfileTemplate()
                            .editProfileImageEmptyBgColor
                    ),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            // contentAlignment centres the icon in the box. Its "Overlay" description is what
            // accessibility services announce, and the template's empty-icon colour tints it.
            Icon(
                painter =
                    LocalThemeTemplate
                        .current
                        .editProfileTemplate()
                        .editProfileImageEmptyIcon,
                contentDescription = "Overlay",
                modifier = Modifier,
                tint =
                    LocalThemeTemplate
                        .current
                        .editProfileTemplate()
                        .editProfileImageEmptyIconColor
            )
        }
    }

    /**
     * This lambda is a lazy-list item. When showModerators is false it emits nothing, so the item
     * adds no content to the list.
     */
    @JvmField
    var `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        if (LocalThemeTemplate.current.groupManagementTemplate().showModerators) {
            // The 10dp top padding adds to the 10dp spacer below it, so the moderators label sits
            // 20dp below the item's top, while the members label sits only 10dp below.
            Column(
                modifier =
                    Modifier.padding(
                        start = 16.dp,
                        top = 10.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                // This 10dp spacer and the one after the text space the label vertically inside
                // the padded column.
                Spacer(modifier = Modifier.height(10.dp))

                // orEmpty() turns a null moderatorsText into an empty string, so Text always gets
                // a non-null value.
                Text(
                    text = LocalThemeTemplate.current.groupManagementTemplate().moderatorsText.orEmpty(),
                    color = LocalThemeTemplate.current.groupManagementTemplate().moderatorsTextColor,
                    style = LocalThemeTemplate.current.groupManagementTemplate().moderatorsTextStyle,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }

    /**
     * Mirrors the moderators item but uses showMembers and the members text, colour and style from
     * the same group management template.
     */
    @JvmField
    var `lambda-4`: @Composable LazyItemScope.() -> Unit = {
        if (LocalThemeTemplate.current.groupManagementTemplate().showMembers) {
            // Only start padding is set here, with no top padding, unlike the moderators column.
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(10.dp))

                // A null membersText is shown as an empty string.
                Text(
                    text = LocalThemeTemplate.current.groupManagementTemplate().membersText.orEmpty(),
                    color = LocalThemeTemplate.current.groupManagementTemplate().membersTextColor,
                    style = LocalThemeTemplate.current.groupManagementTemplate().membersTextStyle,
                    modifier = Modifier.fillMaxWidth()
                )

                // The trailing spacer gives 10dp of space below the members label before the next
                // list item.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }

    /**
     * Invoking this lambda emits no UI, so it fills a composable slot that must be given but
     * should show nothing.
     */
    @JvmField
    var `lambda-5`: @Composable () -> Unit = {}
}
