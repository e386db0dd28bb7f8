/*
 * Shows a clickable delete label in a lazy list item only while the view model is in edit mode,
 * and on click asks the view model to delete its group using the held Context.
 */
package com.altazo.views.ui.groups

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

class DeleteGroupItem(private val viewModel: IGroupManagementViewModel, private val context: Context) {
    @Composable
    fun LazyItemScope.Content() {
        // In any other management mode nothing is emitted, so the item takes no space in the list.
        if(viewModel.managmentMode == ContentManagementMode.EDIT) {
            Spacer(modifier = Modifier.height(15.dp))
            // A null delete text becomes an empty string. The padding before clickable adds outer
            // spacing, while the padding after it enlarges the touch target around the text.
            Text(text = LocalThemeTemplate.current.groupManagementTemplate().deleteText.orEmpty(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                    .clickable(onClick = {
                        viewModel.deleteGroup(
                            context, viewModel.group as IGroup
                        )
                    })
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                color = LocalThemeTemplate.current.groupManagementTemplate().deleteTextColor,
                style = LocalThemeTemplate.current.groupManagementTemplate().deleteTextStyle)
        }
    }
}
