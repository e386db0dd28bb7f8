/*
 * Renders, inside a lazy list item, a full-width button that shows an interests title and the
 * current selection count, and that opens the content-interests screen when tapped. The button
 * appears only when the theme's group management template enables interests. Its colors, text
 * style and arrow icon all come from the theme's interests widget template, read from
 * LocalThemeTemplate during composition.
 */
package com.altazo.views.ui.districts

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
import com.altazo.views.R
import com.altazo.views.utility.navigation.defaults.ContentInterestParameters

@Composable
fun LazyItemScope.DistrictManagementItem(model: IDistrictManagementViewModel, context: Context) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){



        // This template is read before the visibility check, so it is fetched even when the button
        // is hidden, and the one instance is reused for colors, text style and icon.
        val interestTmp = LocalThemeTemplate.current.interestsWidgetTemplate()
        // When this flag is false nothing is emitted and the Column stays empty.
        if( LocalThemeTemplate.current.groupManagementTemplate().showInterests) {
            // The click lambda reads editableSelectedTagIds when it runs, so the ids passed on are
            // whatever the model holds at tap time, paired with the DEFAULT provider type.
            Button(
                onClick = {
                    model.navigationSettings.toContentInterests(
                        ContentInterestParameters(
                            model.editableSelectedTagIds,
                            IIdentityTagsProvider.ProviderType.DEFAULT
                        )
                    )
                },
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = interestTmp.interestsContainerColor,
                    contentColor = interestTmp.interestsContentColor
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight(1f) lets the text column take all width the arrow icon leaves,
                    // and the 25dp end padding keeps the text clear of that icon.
                    Column (
                        modifier = Modifier.weight(1f).padding(end = 25.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment =Alignment.Start

                    ){

                        Text(
                            text = stringResource(R.string.edit_hub_interests).uppercase(),
                            modifier = Modifier,
                            style = interestTmp.interestsTitleTextStyle
                        )
                        Spacer(Modifier.height(10.dp))
                        // The count label is rebuilt from the model through the context whenever
                        // this composable recomposes.
                        Text(
                            text = model.getSelectedCountAsString(context),
                            modifier = Modifier,
                            style = interestTmp.interestsTitleTextStyle
                        )
                    }
                    Icon(
                        painter = interestTmp.interestsArrowIcon,
                        contentDescription = "arrow",
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
        }

    }

}
