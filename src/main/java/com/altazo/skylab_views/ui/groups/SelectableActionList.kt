/*
 * Renders a scrollable list for picking a dashboard action: a fixed first row meaning no action,
 * then one row per entry in the view model's selectableActionsList, each followed by a divider in
 * the text colour. ActionSelectableItem draws every row, showing the action's title or the
 * no_action string for null. A tap passes that row's buttons value, possibly null, back to the
 * list, which forwards it to viewModel.onActionSelected.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.white_label.data_model.ActionsDashboardButtons

@Composable
fun SelectableActionListUI(
    modifier: Modifier = Modifier,
    viewModel: IGroupManagementViewModel,
    textActionColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    textActionStyle: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    // The caller's modifier is chained after the 12 dp horizontal padding, so that inset stays
    // outside whatever size or padding the caller adds.
    LazyColumn(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp).then(modifier)
    ) {
        // Entry without an action
        item {
            ActionSelectableItem(
                buttons = null,
                textActionColor = textActionColor,
                textActionStyle = textActionStyle,
                onClick = { viewModel.onActionSelected(it) }
            )
            // Each divider starts from a fresh Modifier, so the caller's list modifier is not
            // applied to the divider lines.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 0.dp),
                color = textActionColor
            )
        }
        // Rows are addressed by index into selectableActionsList, so an empty list leaves only the
        // no-action row and its divider.
        items(viewModel.selectableActionsList.size) { index ->
            val buttons = viewModel.selectableActionsList[index]
            ActionSelectableItem(
                buttons = buttons,
                textActionColor = textActionColor,
                textActionStyle = textActionStyle,
                onClick = { viewModel.onActionSelected(it) }
            )
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 0.dp),
                color = textActionColor
            )
        }
    }
}

@Composable
fun ActionSelectableItem(
    modifier: Modifier = Modifier,
    buttons: ActionsDashboardButtons?,
    textActionColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    textActionStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    onClick: (buttons:ActionsDashboardButtons?) -> Unit = {},

) {
    // This is null when buttons is null, and the Text below then falls back to the no_action
    // string.
    val title = buttons?.title

    // Padding comes after clickable, so the 16 dp inset lies inside the touch area of the
    // full-width row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick.invoke(buttons) }
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With maxLines set to 1 and Visible overflow, a long title stays on one line without an
        // ellipsis.
        Text(
            text = title ?: stringResource(R.string.no_action),
            color = textActionColor,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = textActionStyle
        )


    }
}
