/*
 * Builds a settings section with a switch and eight tappable action slots. The switch turns the
 * actions list on or off, and each slot row shows a numbered label next to the title of the action
 * assigned to that slot. Tapping a slot first writes its number to currentActionSelected and then
 * calls pickSelectableAction. Colours, text styles and the arrow icon come from the theme template
 * that LocalThemeTemplate provides. The two previews only open an empty AppCommonTheme3 and draw
 * no widget.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.groups.interfaces.IGroupActions
import com.altazo.skylab_views.ui.groups.interfaces.IGroupSelectableAction
import com.altazo.views.R

/**
 * This is a widget that list the selected actions and use the availability resources
 */

@Composable
fun GroupSelectedActionsList(
    modifier: Modifier = Modifier,
    groupActions: IGroupActions,
    groupSelectableAction: IGroupSelectableAction
) {

    // The outer Column does not use the caller's modifier and keeps a fixed 16dp of vertical
    // padding. The caller's modifier goes to the switch row and to the inner column instead.
    Column(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The switch reads actionsListEnabled on each composition and writes the new Boolean
        // straight back on toggle, so the switch keeps no state of its own.
        ActionSwitchOption(modifier = modifier,
            titleText = stringResource(id = R.string.actions),
            subtitleText = stringResource(id = R.string.set_actions),
            checked = groupSelectableAction.actionsListEnabled,
            onCheckedChanged = {
                groupSelectableAction.actionsListEnabled = it
            })
        // fillMaxWidth comes before the caller's modifier, so the caller's modifiers are applied
        // on top of full width. The 4dp spacedBy sets the gap between slot buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // The label formats actions_number with the slot index. The title falls back to an
            // empty string when actionSettings or that slot's action is null. For example, if
            // action1 is null, the row still shows the label for 1 and the arrow, with a blank
            // title between them.
            ActionSelectedButton(
                textAction = stringResource(id = R.string.actions_number, 1),
                textActionSelected = groupActions.actionSettings?.action1?.title ?: ""
            ) {
                // The slot number is assigned before pickSelectableAction is called, so it is
                // already in place when that call runs. Each number must match the actionN
                // property read just above: 1 goes with action1, and so on through 8.
                groupSelectableAction.currentActionSelected = 1
                groupSelectableAction.pickSelectableAction()
            }
            ActionSelectedButton(
                textAction = stringResource(id = R.string.actions_number, 2),
                textActionSelected = groupActions.actionSettings?.action2?.title ?: ""
            ) {
                groupSelectableAction.currentActionSelected = 2
                groupSelectableAction.pickSelectableAction()
            }
            ActionSelectedButton(
                textAction = stringResource(id = R.string.actions_number, 3),
                textActionSelected = groupActions.actionSettings?.action3?.title ?: ""
            ) {
                groupSelectableAction.currentActionSelected = 3
                groupSelectableAction.pickSelectableAction()
            }
            ActionSelectedButton(
                textAction = stringResource(id = R.string.actions_number, 4),
                textActionSelected = groupActions.actionSettings?.action4?.title ?: ""
            ) {
                groupSelectableAction.currentActionSelected = 4
                groupSelectableAction.pickSelectableAction()
            }
            ActionSelectedButton(
                textAction = stringResource(id = R.string.actions_number, 5),
                textActionSelected = groupActions.actionSettings?.action5?.title ?: ""
            ) {
                groupSelectableAction.currentActionSelected = 5
                groupSelectableAction.pickSelectableAction()
            }
            ActionSelectedButton(
                textAction = stringResource(id = R.string.actions_number, 6),
                textActionSelected = groupActions.actionSettings?.action6?.title ?: ""
            ) {
                groupSelectableAction.currentActionSelected = 6
                groupSelectableAction.pickSelectableAction()
            }
            ActionSelectedButton(
                textAction = stringResource(id = R.string.actions_number, 7),
                textActionSelected = groupActions.actionSettings?.action7?.title ?: ""
            ) {
                groupSelectableAction.currentActionSelected = 7
                groupSelectableAction.pickSelectableAction()
            }
            // Slot 8 is the last one. Slots are written out one by one rather than looped, so
            // adding a slot needs a new actionN property and another block like this one.
            ActionSelectedButton(
                textAction = stringResource(id = R.string.actions_number, 8),
                textActionSelected = groupActions.actionSettings?.action8?.title ?: ""
            ) {
                groupSelectableAction.currentActionSelected = 8
                groupSelectableAction.pickSelectableAction()
            }
        }
    }

}

/**
 * Draws a full-width text button with the slot label at the start, the selected title in the
 * middle and an arrow at the end. contentColor is set to the selected text colour. The Icon sets
 * no tint, so it is drawn in that same colour through the button's content colour. Both default
 * text colours come from the generics template's text colour.
 */
@Composable
fun ActionSelectedButton(
    modifier: Modifier = Modifier,
    textAction: String,
    textActionSelected: String,
    textActionColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    textActionSelectedColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    textActionSize: TextUnit = MaterialTheme.typography.bodyMedium.fontSize,
    textActionSelectedSize: TextUnit = MaterialTheme.typography.bodyMedium.fontSize,
    iconHeight: Dp = 20.dp,
    onClick: () -> Unit = {},
) {
    // The interests template is read here only for the arrow painter.
    val interestTheming = LocalThemeTemplate.current.interestsWidgetTemplate()
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(
            contentColor = textActionSelectedColor
        )
    ) {
        // SpaceBetween pushes the label to the start and the icon to the end, leaving the title
        // between them. The Row's Top alignment is overridden for each child by
        // align(CenterVertically).
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With maxLines 1 and Ellipsis, a long label is cut off with an ellipsis instead of
            // wrapping. TextAlign.Center only centres the text within its own measured width.
            Text(
                text = textAction,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                color = textActionColor,
                fontSize = textActionSize,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = textActionSelected,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                color = textActionSelectedColor,
                fontSize = textActionSelectedSize,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // iconHeight is passed to size, so it sets both the width and the height of the arrow.
            Icon(
                painter = interestTheming.interestsArrowIcon,
                contentDescription = "arrow",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(iconHeight)
            )
        }
    }

}

/**
 * Lays out a title and subtitle beside a switch that is reported through onCheckedChanged. The
 * text and switch colours come from the availability template.
 */
@Composable
private fun ActionSwitchOption(
    modifier: Modifier,
    titleText: String,
    subtitleText: String,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    // This 16dp end padding sits outside the caller's modifier, which is applied to the inner Row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // with() brings the availability template's colour and style properties into scope, so
            // the code below can use them by bare name.
            with(LocalThemeTemplate.current.availabilityWidgetTemplate()) {
                // weight(1f) gives the text column all the row width the switch does not use. The
                // 12dp end padding keeps the text away from the switch.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(end = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = titleText,
                        color = availabilityTitleTextColor,
                        style = availabilityTitleTextStyle
                    )
                    // The 9dp top padding separates the subtitle from the title. Both texts use
                    // their template styles without line limits, so long text wraps.
                    Text(
                        text = subtitleText,
                        modifier = Modifier.padding(top = 9.dp),
                        color = availabilityDescriptionTextColor,
                        style = availabilityDescriptionTextStyle
                    )
                }

                // size(31.dp) forces the switch into a 31dp square box. Checked and unchecked
                // thumb and track colours all come from the availability template.
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChanged,
                    modifier = Modifier.size(31.dp),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = availabilityCheckedThumbColor,
                        checkedTrackColor = availabilityCheckedTrackColor,
                        uncheckedThumbColor = availabilityUncheckedThumbColor,
                        uncheckedTrackColor = availabilityUncheckedTrackColor
                    ),
                )
            }
        }
    }
}

/**
 * This preview wraps an empty theme, so it renders only the background.
 */
@Preview(name = "com.altazo.skylab.groups_widget.widgets", showBackground = true)
@Composable
private fun ActionDashBoardButtonPreview() {

    AppCommonTheme3 {

    }
}

@Preview(
    name = "com.altazo.skylab.groups_widget.widgets_big", showBackground = true,

    )
@Composable
private fun GroupSelectedActionsListPreview() {

    val context = LocalContext.current
    // The resource supplier is registered before AppCommonTheme3 is entered. The lambda returns
    // the resources of the preview's current context.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {

    }
}
