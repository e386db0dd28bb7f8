/*
 * Renders one lazy-list item: a full-width, rectangular button coloured by the interests widget
 * template, shown only when the theme's group management template enables interests. Tapping it
 * passes the view model's editable selected tag ids, with the DEFAULT tag provider type, to the
 * navigation settings' toContentInterests route. The button's label is delegated to
 * InterestsButtonContent.
 */
package com.altazo.views.ui.influencers

import android.content.Context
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.defaults.ContentInterestParameters

class InterestsItemContent(
    private val viewModel: IInfluencerManagementViewModel,
    private val context : Context,
) {
    /**
     * Declared as a LazyItemScope extension, so it can only be called from inside a lazy list item
     * block.
     */
    @Composable
    fun LazyItemScope.Content() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        val template = LocalThemeTemplate.current.interestsWidgetTemplate()
        // The if has no braces and governs only the Button: when showInterests is false the Column
        // is composed empty, though the template on the line above is still read.
        if (LocalThemeTemplate.current.groupManagementTemplate().showInterests)
        Button(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = {
                viewModel.navigationSettings.toContentInterests(ContentInterestParameters(viewModel.editableSelectedTagIds, IIdentityTagsProvider.ProviderType.DEFAULT))
            },
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = template.interestsContainerColor,
                contentColor = template.interestsContentColor,
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
        ) {
            InterestsButtonContent(template, viewModel, context).Content()
        }
    }
}
}
