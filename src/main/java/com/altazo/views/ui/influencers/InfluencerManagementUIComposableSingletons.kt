/*
 * Holds four stored composable lambdas used as ready-made slot content. The first is a themed
 * preview of InfluencerManagementUI over a hand-built view model. The second is an empty-image
 * placeholder for an animated-visibility slot. The last two are lazy-list headers for the
 * moderators and members sections. Except for the preview, each reads its colors, shapes, icon,
 * texts and visibility flags from LocalThemeTemplate while composing, so what it draws follows
 * whichever template is current at that point. Each header draws nothing when its template flag is
 * false.
 */
package com.altazo.views.ui.influencers

import android.app.Application
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * The lambdas are object properties, so each is created once and the same instance is reused
 * wherever it is passed as slot content.
 */
object InfluencerManagementUIComposableSingletons {
    // Themed preview content backed by a view model in create mode
    internal val lambda_2: @Composable BoxScope.() -> Unit = {
        AppCommonTheme3 {
            // InfluencerManagementUI is composed inside AppCommonTheme3, so it sees whatever that
            // wrapper provides. Its view model is built the same way as in the other singleton
            // object, and the mode key is stored in the handle by apply before the handle reaches
            // the constructor.
            InfluencerManagementUI(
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

    /**
     * Fills all the space the animated container gives it and centres the empty-image icon. Border
     * comes before background in the chain, so the background is drawn as the border's content and
     * the 1 dp outline stays on top of the fill.
     */
    internal val lambda_3: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(
                        1.dp,
                        color = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBorderColor,
                        shape = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape,
                    )
                    .background(LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBgColor),
                contentAlignment = Alignment.Center,
            ) {
                // The empty modifier leaves the icon at its intrinsic size. Painter and tint both
                // come from the edit-profile template, and the fixed contentDescription is the
                // label that accessibility services read.
                Icon(
                    painter = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIcon,
                    contentDescription = "Overlay",
                    modifier = Modifier,
                    tint = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIconColor,
                )
            }
        }


    /**
     * The showModerators flag is checked on every composition. When it is false the item emits
     * nothing, so the entry takes no height in the list.
     */
    internal val lambda_4: @Composable LazyItemScope.() -> Unit =
        {
            if ((LocalThemeTemplate.current.groupManagementTemplate()).showModerators) {
                // With 10 dp of top padding plus the first spacer, the header text starts 20 dp
                // below the item's top edge. It is inset 16 dp from the start.
                Column(
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // If the template text is null, orEmpty gives an empty string, so the row
                    // still lays out with its spacers. The template getter is called again for
                    // each property.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = (LocalThemeTemplate.current.groupManagementTemplate()).moderatorsText.orEmpty(),
                        color = (LocalThemeTemplate.current.groupManagementTemplate()).moderatorsTextColor,
                        style = (LocalThemeTemplate.current.groupManagementTemplate()).moderatorsTextStyle
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }

    /**
     * Follows the same pattern, gated by showMembers, but the column has no top padding. The
     * members text therefore starts 10 dp below the item top, against 20 dp for moderators.
     */
    internal val lambda_5: @Composable LazyItemScope.() -> Unit =
        {
            if ((LocalThemeTemplate.current.groupManagementTemplate()).showMembers) {
                Column(
                    modifier = Modifier.padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(10.dp))

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = (LocalThemeTemplate.current.groupManagementTemplate()).membersText.orEmpty(),
                        color = (LocalThemeTemplate.current.groupManagementTemplate()).membersTextColor,
                        style = (LocalThemeTemplate.current.groupManagementTemplate()).membersTextStyle
                    )
                    // The closing spacer makes the members header its text height plus 20 dp,
                    // while the moderators header comes to text height plus 30 dp.
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }

}
