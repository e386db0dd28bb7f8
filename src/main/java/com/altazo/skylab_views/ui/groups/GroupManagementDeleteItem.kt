/*
 * Renders a tappable delete label for a group, but only while the view model is in edit mode. A
 * tap passes the context given at construction and the view model's group to deleteGroup. Text,
 * colour and style come from the current theme's group management template, and a null deleteText
 * shows as empty.
 */
package com.altazo.skylab_views.ui.groups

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

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.theme.templates.views.group.GroupManagementTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.white_label.data_model.interfaces.IGroup

internal class GroupManagementDeleteItem(private val viewModel: IGroupManagementViewModel, private val context: Context) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Outside edit mode nothing is emitted, not even the spacer.
        if (viewModel.managmentMode == ContentManagementMode.EDIT) {
            Spacer(modifier = Modifier.height(15.dp))
            val template: GroupManagementTemplate = LocalThemeTemplate.current.groupManagementTemplate()
            // The first padding lies outside the click area and the second inside it, so taps
            // register up to 10 dp around the text; the cast throws unless group is an IGroup.
            Text(
                text = template.deleteText ?: "",
                color = template.deleteTextColor,
                style = template.deleteTextStyle,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .clickable { viewModel.deleteGroup(context, viewModel.group as IGroup) }
                    .padding(horizontal = 10.dp, vertical = 10.dp)
            )
        }
    }
}
