/*
 * Draws a full-width interests button as a lazy list item, shown or hidden with animation
 * according to the template's showInterests flag. Colors, text style and arrow icon come from the
 * interests widget template in LocalThemeTemplate, and the second text line shows the view model's
 * tagsCountStr. A click passes the view model's editable selected tag ids, with the DEFAULT
 * provider type, to its navigation settings. The caller supplies the LazyItemScope so the button
 * can use item animation.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.views.tournament.TournamentManagementTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.utility.navigation.defaults.ContentInterestParameters

// Lazy list item showing the interests button that opens the content interests screen.
internal class TournamentManagementInterestsItem(
    private val viewTheme: TournamentManagementTemplate,
    private val viewModel: ITournamentManagementViewModel,
) {
    /**
     * Must be called from inside a lazy list item block, because the scope passed in is what makes
     * animateItem available on the button's modifier.
     */
    @Composable
    operator fun invoke(
        thisItem: LazyItemScope,
    ) {
        // Read during composition, so the colors, style and icon change whenever the provided
        // theme template changes.
        val widgetTheme = LocalThemeTemplate.current.interestsWidgetTemplate()
        // When showInterests changes, the whole column animates in or out with
        // AnimatedVisibility's default transitions.
        AnimatedVisibility(visible = viewTheme.showInterests) {
            Column {
                Button(
                    onClick = {
                        with(viewModel) {
                            // editableSelectedTagIds is read when the click runs, not when the
                            // item is composed, so the selection current at that moment is sent.
                            navigationSettings.toContentInterests(
                                ContentInterestParameters(
                                    editableSelectedTagIds,
                                    IIdentityTagsProvider.ProviderType.DEFAULT,
                                ),
                            )
                        }
                    },
                    shape = RectangleShape,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = widgetTheme.interestsContainerColor,
                        contentColor = widgetTheme.interestsContentColor,
                    ),
                    modifier = with(thisItem) {
                        // Null fade specs turn off the item's own fade in and fade out, since
                        // AnimatedVisibility already animates them; placement animation keeps its
                        // default.
                        Modifier.fillMaxWidth().animateItem(fadeInSpec = null, fadeOutSpec = null)
                    },
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
                    ) {
                        // weight(1f) gives the text column all width left over after the icon, and
                        // the end padding keeps the text 25dp away from the arrow.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.weight(1f).padding(end = 25.dp),
                        ) {
                            // The label comes from a string resource and is uppercased in code, so
                            // the resource text keeps its normal case.
                            Text(
                                stringResource(R.string.edit_hub_interests).uppercase(),
                                modifier = Modifier,
                                style = widgetTheme.interestsTitleTextStyle,
                            )
                            Spacer(Modifier.height(10.dp))
                            Text(
                                viewModel.tagsCountStr,
                                modifier = Modifier,
                                style = widgetTheme.interestsTitleTextStyle,
                            )
                        }
                        // "arrow" is the icon's accessibility content description.
                        Icon(
                            widgetTheme.interestsArrowIcon,
                            "arrow",
                            Modifier
                                .align(Alignment.CenterVertically),
                        )
                    }
                }
            }
        }
    }
}
