/*
 * Shows a column of switches for choosing where a post is shared: wall, chat messages, group and
 * external. PostOptionsUI wraps ShowPostOptions in a Surface. ShowPostOptions copies the theme
 * template's visibility flags into the IPostOptions object on every composition, then draws a
 * PostOptionRow for each visible option. Each switch writes its new value straight back into that
 * same options object, which is the only state the rows share. The chat and external switches are
 * enabled only while wall or group is selected, and clearing both of those also clears them.
 */
package com.altazo.skylab_views.ui.post.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.post.interfaces.IPostOptions

@Composable
fun PostOptionsUI(
    modifier: Modifier = Modifier,
    viewModel: IPostOptions
) {
    Surface(
        modifier = modifier,
    ) {
        ShowPostOptions(options = viewModel)
    }
}


@Composable
private fun ShowPostOptions(
    options: IPostOptions
) {
    // The post template is read from the composition local on each recomposition, so the
    // visibility flags below always follow the current theme.
    val template = LocalThemeTemplate.current.createPostTemplate()

    // Copy which options are visible from the template
    options.showPostInWallOption = template.showShareInWallOption
    options.showPostInChatMessages = template.showShareInChatMessages
    options.showPostInGroupOption = template.showShareInGroupOption
    options.showExternalPostOption = template.showExternalShareOption

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // The wall and group switches are always enabled and act as the base choices that the chat
        // and external switches depend on.
        if (options.showPostInWallOption) {
            PostOptionRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                text = template.shareInWallOptionText,
                checked = options.postInWallOptionSelected,
                onCheckedChanged = {
                    options.postInWallOptionSelected = it
                    // Reset values for the rest
                    if (!it && !options.postInGroupOptionSelected) {
                        // For example, with wall on, group off and chat and external both on,
                        // turning wall off leaves no base option selected, so chat and external
                        // are both set to false. If group were still on, they would keep their
                        // values.
                        options.postInChatMessagesSelected = false
                        options.externalPostOptionSelected = false
                    }
                }
            )
        }

        if (options.showPostInChatMessages) {
            // The switch stays visible even when no base option is selected; it is only disabled,
            // and it keeps whatever checked value it already has.
            val enabled =
                options.postInWallOptionSelected || options.postInGroupOptionSelected
            PostOptionRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                text = template.shareInChatMessagesText,
                checked = options.postInChatMessagesSelected,
                enabled = enabled, // is enabled only if the post is selected either in the wall or in the group
                onCheckedChanged = {
                    options.postInChatMessagesSelected = it
                }
            )
        }

        if (options.showPostInGroupOption) {
            PostOptionRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                text = template.shareInGroupOptionText,
                checked = options.postInGroupOptionSelected,
                onCheckedChanged = {
                    options.postInGroupOptionSelected = it
                    // Reset values for the rest
                    if (!it && !options.postInWallOptionSelected) {
                        // This mirrors the wall callback, so the dependent options are cleared
                        // only when both wall and group end up off.
                        options.postInChatMessagesSelected = false
                        options.externalPostOptionSelected = false
                    }
                }
            )
        }

        if (options.showExternalPostOption) {
            // External sharing uses the same rule as chat messages: it can be changed only while
            // wall or group is selected.
            val enabled =
                options.postInWallOptionSelected || options.postInGroupOptionSelected
            PostOptionRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                text = template.shareExternalOptionText,
                checked = options.externalPostOptionSelected,
                enabled = enabled, // it enabled only if the post is selected either in the wall or in the group
                onCheckedChanged = {
                    options.externalPostOptionSelected = it
                }
            )
        }
    }
}

/**
 * The row holds no state of its own: it shows the label on the left and the switch on the right,
 * and it passes every toggle to the caller. The enabled flag defaults to true, which the wall and
 * group rows rely on.
 */
@Composable
private fun PostOptionRow(
    modifier: Modifier,
    text: String,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChanged: (Boolean) -> Unit
) {
    val template = LocalThemeTemplate.current.availabilityWidgetTemplate()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = template.availabilityTitleTextColor,
            style = template.availabilityDescriptionTextStyle
        )

        // The thumb and track colors come from the availability widget template rather than the
        // post template.
        val colors = SwitchDefaults.colors(
            checkedThumbColor = template.availabilityCheckedThumbColor,
            checkedTrackColor = template.availabilityCheckedTrackColor,
            uncheckedThumbColor = template.availabilityUncheckedThumbColor,
            uncheckedTrackColor = template.availabilityUncheckedTrackColor,
        )
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChanged,
            modifier = Modifier,
            enabled = enabled,
            colors = colors,
        )
    }

}
