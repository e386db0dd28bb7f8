/*
 * Renders a clickable delete text for the district's group as an item in a lazy list, but only
 * while the view model is in edit mode. The text, color and style all come from the current
 * theme's group management template. A click passes the captured Android context and the view
 * model's group back to the view model's deleteGroup.
 */
package com.altazo.views.ui.districts

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Zeigt im Bearbeitungsmodus einen Löschen-Text für den District an.
 */
internal class DistrictManagementDeleteItem(
    private val viewModel: IDistrictManagementViewModel,
    private val context: Context
) {
    /**
     * Because this is an operator extension on LazyItemScope, an instance is called like a
     * function inside a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // In any mode other than EDIT nothing is emitted, so the item takes up no space.
        if (viewModel.managmentMode == ContentManagementMode.EDIT) {
            Spacer(Modifier.height(15.dp))

            // The first padding sits outside the clickable area and the second sits inside it,
            // which enlarges the tap target by 10 dp on each side.
            Text(
                text = LocalThemeTemplate.current.groupManagementTemplate().deleteText.orEmpty(),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .clickable {
                        // The cast requires group to be an IGroup at click time, or it throws a
                        // ClassCastException.
                        viewModel.deleteGroup(context, viewModel.group as IGroup)
                    }
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                color = LocalThemeTemplate.current.groupManagementTemplate().deleteTextColor,
                style = LocalThemeTemplate.current.groupManagementTemplate().deleteTextStyle
            )
        }
    }
}
