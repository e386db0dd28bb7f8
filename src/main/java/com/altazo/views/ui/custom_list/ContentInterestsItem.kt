/*
 * Renders, as a lazy list row, a full-width transparent button that opens the content-interests
 * screen. The screen is given the list's currently edited category ids and the custom-list tag
 * provider type. The row appears only after the view model has loaded once and while list items
 * are not being edited, and it animates in and out as those flags change. The button's label comes
 * from ContentInterestsButtonLabel, which reads the same view model.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.defaults.ContentInterestParameters

internal class ContentInterestsItem(private val viewModel: BaseCustomListManagementViewModel) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Both conditions must hold: for example, with hasBeenLoadedOnce true but
        // isEditingListItems also true, the row stays hidden.
        AnimatedVisibility(!viewModel.isEditingListItems && viewModel.hasBeenLoadedOnce) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Button(
                    onClick = {
                        val params = ContentInterestParameters(
                            viewModel.editableSelectedCategoryIds,
                            IIdentityTagsProvider.ProviderType.CUSTOM_LIST
                        )
                        viewModel.navigationSettings.toContentInterests(params)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = LocalThemeTemplate.current.genericsTemplate().text
                    ),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 5.dp)
                ) {
                    ContentInterestsButtonLabel(viewModel)
                }
            }
        }
    }
}
