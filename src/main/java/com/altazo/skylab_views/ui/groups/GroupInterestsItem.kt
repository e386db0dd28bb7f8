/*
 * Renders a full-width button that opens the content-interests screen, packaged as an item lambda
 * for a lazy list. The button shows an uppercase title and the current selected-tag count next to
 * an arrow icon. Its colors, text style and icon all come from the theme's interests widget
 * template. The button is composed only when the group management template enables interests, and
 * a click hands the view model's editable selected tag ids to its navigation settings.
 */
package com.altazo.skylab_views.ui.groups

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.defaults.ContentInterestParameters
import com.altazo.white_label.R

/**
 * Holds the view model, which supplies the navigation callback, tag ids and count text, and the
 * Context needed to build that count text.
 */
internal class GroupInterestsItem(
    private val viewModel: IGroupManagementViewModel,
    private val context: Context
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Supplies the button colors, the text style shared by both lines and the arrow icon
            // used below.
            val interestsWidgetTemplate = LocalThemeTemplate.current.interestsWidgetTemplate()
            // Without braces, this if governs only the Button, so when showInterests is false the
            // outer Column is emitted empty.
            if (LocalThemeTemplate.current.groupManagementTemplate().showInterests)
                // On click, the current editableSelectedTagIds are paired with the DEFAULT
                // identity tags provider type in a ContentInterestParameters and passed to the
                // toContentInterests navigation callback.
                Button(
                    onClick = {
                        viewModel.navigationSettings.toContentInterests.invoke(
                            ContentInterestParameters(
                                viewModel.editableSelectedTagIds,
                                IIdentityTagsProvider.ProviderType.DEFAULT
                            )
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = interestsWidgetTemplate.interestsContainerColor,
                        contentColor = interestsWidgetTemplate.interestsContentColor
                    ),
                    contentPadding = PaddingValues(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    )
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives this column all the width left over after the icon,
                        // which keeps the arrow at the row's end. The 25dp end padding keeps long
                        // text clear of the arrow.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 25.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The resource string is uppercased in code using Kotlin's
                            // locale-invariant rules.
                            Text(
                                text = stringResource(R.string.edit_hub_interests).uppercase(),
                                style = interestsWidgetTemplate.interestsTitleTextStyle
                            )

                            Spacer(modifier = Modifier.height(10.dp))

                            // The count text is produced by the view model from the Context and
                            // uses the same template style as the title.
                            Text(
                                text = viewModel.getSelectedCountAsString(context),
                                style = interestsWidgetTemplate.interestsTitleTextStyle
                            )
                        }

                        Icon(
                            painter = interestsWidgetTemplate.interestsArrowIcon,
                            contentDescription = "arrow",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                        )
                    }
                }
        }
    }
}
