/*
 * Renders the interests row of a trail management list. When the template enables it, the row is a
 * full-width rectangular button coloured from the theme's interests widget template, and
 * TrailInterestsButtonContent draws its label. Pressing the button passes the view model's
 * editable selected tag ids, with the default identity tag provider type, to the navigation
 * settings to open content interest selection.
 */
package com.altazo.views.ui.trails

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.defaults.ContentInterestParameters

//INTERESTS
@Composable
internal fun LazyItemScope.TrailInterestsItem(
    template: TrailManagementTemplate,
    model: ITrailManagementViewModel,
    context: Context
) {
    Column(
        modifier = Modifier
    ) {
        // The interests template is read from the composition local before the visibility check,
        // so the lookup runs even when the button is hidden.
        val interestsTemplate = LocalThemeTemplate.current.interestsWidgetTemplate()
        // When showInterests is false, the Column is still emitted but stays empty.
        if (template.showInterests){
            // The tag ids are read inside the click lambda, so the navigation gets the selection
            // current at click time, not at composition.
            Button(
                onClick = {
                    // Navigate to interest selection screen
                    model.navigationSettings.toContentInterests(
                        ContentInterestParameters(
                            model.editableSelectedTagIds,
                            IIdentityTagsProvider.ProviderType.DEFAULT
                        )
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = interestsTemplate.interestsContainerColor,
                    contentColor = interestsTemplate.interestsContentColor
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
                content = {
                    TrailInterestsButtonContent(interestsTemplate, model, context)
                }
            )
        }
    }
}
