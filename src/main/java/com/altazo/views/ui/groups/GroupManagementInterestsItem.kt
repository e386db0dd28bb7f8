/*
 * Renders a list row for editing a group's interests, shown only when the theme's group management
 * template sets showInterests. Colors, text style and arrow icon come from the interests widget
 * template of the current theme, read through LocalThemeTemplate during composition. The row is
 * one full-width button with a title, the selected count and an arrow. A click navigates to the
 * content interests screen with the view model's editable selected tag ids and the DEFAULT tag
 * provider type.
 */
package com.altazo.views.ui.groups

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
import com.altazo.common.compose.ui.theme.templates.shared.interests.InterestsWidgetTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.utility.navigation.defaults.ContentInterestParameters

/**
 * Keeps the view model for both the click action and the count text, and keeps the Context only so
 * the view model can format that count.
 */
internal class GroupManagementInterestsItem(
    private val viewModel: IGroupManagementViewModel,
    private val context: Context
) {

    @Composable
    fun LazyItemScope.Content(){
        Column (
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ){

            // The template is read on every composition, before the visibility check, so it is
            // read even when the button is hidden.
            val template: InterestsWidgetTemplate = LocalThemeTemplate.current.interestsWidgetTemplate()

            // When showInterests is false, only the empty outer Column is emitted.
            if(LocalThemeTemplate.current.groupManagementTemplate().showInterests){
                Button(
                    onClick = {
                        viewModel.navigationSettings.toContentInterests.invoke(
                            ContentInterestParameters(
                                viewModel.editableSelectedTagIds,
                                IIdentityTagsProvider.ProviderType.DEFAULT
                            )
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = template.interestsContainerColor,
                        contentColor = template.interestsContentColor
                    ),
                    contentPadding =  PaddingValues(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    )
                ) {
                    Row (
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 25.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = R.string.edit_hub_interests).uppercase(),
                                modifier = Modifier
                                    ,
                                style = template.interestsTitleTextStyle
                            )

                            Spacer(modifier = Modifier.height(10.dp))

                            Text(
                                text = viewModel.getSelectedCountAsString(context),
                                modifier = Modifier
                                ,
                                style = template.interestsTitleTextStyle
                            )

                        }
                        // The icon's content description is a fixed literal and is not taken from
                        // string resources.
                        Icon(
                            painter = template.interestsArrowIcon,
                            contentDescription = "arrow",
                            modifier = Modifier.align(alignment = Alignment.CenterVertically)
                        )
                    }
                }
            }

        }
    }

}
