/*
 * Draws the screen for managing a broadcast chat, driven by a UIState that is collected from the
 * view model's state flow. ManageBroadcastChatView loads the details once, hands the state to
 * ManageBroadcastChatViewContent and reacts to the CHAT_DELETED dialog result. The content stacks
 * the broadcast name, a recipient row, a tag list and a bottom section that differs between CREATE
 * mode and the other modes. User input does not go back through the view model here: name edits
 * and tag toggles call updateBroadcastName and updateSelectedTagItem on the UIState itself. The
 * colour constants below are internal, so other files in the module can use them.
 */
package com.altazo.skylab_views.ui.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.helpers.StringHelper
import com.altazo.skylab_views.R
import com.altazo.views.ui.dialog.alert.AlertDialogAction
import com.altazo.views.ui.themed.ThemedInputTextField

/**
 * Fixed palette used across these composables: blue for the broadcast name and the recipient
 * count, lightGray for every container state of the name field.
 */
internal val blue =  Color(0xFF006BD6)
internal val red = Color(0xFFE60000)
internal val gray = Color(0xFFADACAB)
internal val lightGray = Color(0xFFEAEAEA)


//#region View
/**
 * The layout is divided in the following sections from top to bottom...
 * 1. Broadcast Name
 *
 */
@Composable
fun ManageBroadcastChatView(modifier: Modifier = Modifier, viewModel: IManageManageBroadcastChatViewModel) {


    val context = LocalContext.current

    // The by delegate reads the collected State, so every new emission of viewModel.state
    // recomposes this function and passes the new UIState down.
    val state by viewModel.state.collectAsState()

    // A Unit key makes loadDetails run once each time this composable enters the composition, not
    // on every recomposition; leaving the screen and coming back runs it again.
    LaunchedEffect(Unit) {
        viewModel.loadDetails()
    }

    ManageBroadcastChatViewContent(modifier = modifier, uiState = state)

    viewModel.DefaultLoadingDialogImpl(context)

    // Only a CONFIRM result for the CHAT_DELETED key navigates. It then pops twice, leaving both
    // this screen and the one below it. Any other action leaves the screen as it is.
    viewModel.GetResult<AlertDialogAction>(BaseManageBroadcastChatViewModel.CHAT_DELETED) {
        if (it == AlertDialogAction.CONFIRM) {
            viewModel.navController.navigateUp()
            viewModel.navController.navigateUp()
        }
    }

}


@Composable
private fun ManageBroadcastChatViewContent(modifier: Modifier = Modifier, uiState: UIState) {



    val context = LocalContext.current

    val lazyListState = rememberLazyListState()

    // Children go top to bottom: name, recipients/tags row, divider, weighted tag list, then the
    // bottom section. Because of the weight, the bottom section keeps its own height and the list
    // takes what is left.
    Column(
        modifier = modifier
    ) {

        ShowBroadcastName(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            uiState = uiState
        )
        Spacer(modifier = Modifier.height(15.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShowRecipients(
                modifier = Modifier,
                uiState = uiState
            )
            // The weighted spacer takes all free width in the row, so the recipients text stays at
            // the start and the tags operator sits at the end.
            Spacer(modifier = Modifier.weight(1f))
            // The operator only appears in CREATE mode, and ShowTagsOperator itself also hides it
            // for non-admins, so both conditions must hold.
            if (uiState.managementMode == ContentManagementMode.CREATE) {
                ShowTagsOperator(
                    modifier = Modifier,
                    uiState = uiState
                )
            }
        }
        Spacer(modifier = Modifier.height(15.dp))

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.dp
        )

        AnimatedVisibility(
            visible = uiState.userIsAdmin && uiState.managementMode == ContentManagementMode.CREATE,
            modifier = Modifier.weight(1f) // The tag list takes the space left above the bottom section
        ) {
            // A LazyColumn needs a bounded height. The weight on the enclosing AnimatedVisibility
            // gives it the Column's leftover height instead of unbounded constraints.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                state = lazyListState,
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                ShowTags(
                    modifier = Modifier,
                    uiState = uiState
                )
            }
        }

//top section ends-------------
        Crossfade(targetState =uiState.managementMode == ContentManagementMode.CREATE, label = "Bottom Section") { showTags ->
            if (showTags) {
                // In CREATE mode the bottom section is a fixed 160dp tall, which sets how much
                // height the weighted tag list above can use. The start button inside appears only
                // for admins.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp), // Adjust height as needed
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp
                    )
                    Spacer(modifier = Modifier.height(20.dp))

                    AnimatedVisibility(visible = uiState.userIsAdmin) {
                        StartBroadcastChatButton(uiState)
                    }

                }
            } else {
                // In every mode other than CREATE, the bottom shows the mute row and the
                // explode/leave row. Their Crossfades are keyed on isNotificationsMuted and
                // userIsAdmin, so a change to either flag fades the row.
                Column {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp
                        )
                        Spacer(modifier = Modifier.height(20.dp))

                        Crossfade(targetState = uiState.isNotificationsMuted, label = "Mute Notifications") {
                            Text("Mute Notifications")
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    Crossfade(targetState =  uiState.userIsAdmin, label = "Explode/Leave") {
                        Text("Explode/Leave")
                    }

                }
            }
        }

    }


}

@Composable
fun ShowBroadcastName(modifier: Modifier, uiState: UIState) {

    // createRefs returns a holder that is destructured into a single FocusRequester. Because it is
    // remembered, the same requester is handed to the text field on every recomposition.
    val (focusRequester) = remember { FocusRequester.createRefs() }

    Column(
        modifier = modifier
    ) {

        Text(
            text = stringResource(id = R.string.broadcast_name_label),
            style = MaterialTheme.typography.labelLarge
        )

        Spacer(modifier = Modifier.height(5.dp))

    // The editable field shows only when the name is editable and the user is an admin. Otherwise
    // the read-only row shows, and switching between the two fades across.
    Crossfade(
        targetState = uiState.isBroadcastNameEditable && uiState.userIsAdmin,
        label = "Broadcast Name",
        modifier = Modifier.fillMaxWidth()
    ) {


        if (it) {

            val broadcastName = uiState.broadcastName

            // The field's text comes from uiState.broadcastName, and each change is passed to
            // uiState.updateBroadcastName. Text and label colours come from the theme template,
            // with lower alpha for disabled, label and placeholder. Every container state uses
            // lightGray, and the indicator colours are transparent so no underline is drawn.
            ThemedInputTextField(
                modifier = Modifier.fillMaxWidth(),
                currentInput = broadcastName,
                onValueChanged = { newValue ->
                    uiState.updateBroadcastName(newValue)
                },
                enabled = true,
                labelString = stringResource(id = R.string.broadcast_name_label),
                placeholder = stringResource(id = R.string.broadcast_name_label_placeholder),
                focusRequester = focusRequester,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = LocalThemeTemplate.current.genericsTemplate().text,
                    unfocusedTextColor = LocalThemeTemplate.current.genericsTemplate().text,
                    disabledTextColor = LocalThemeTemplate.current.genericsTemplate().text.copy(alpha = 0.3f),
                    errorTextColor = LocalThemeTemplate.current.genericsTemplate().errorRed,
                    focusedContainerColor = lightGray,
                    unfocusedContainerColor = lightGray,
                    disabledContainerColor = lightGray,
                    errorContainerColor = lightGray,
                    unfocusedLabelColor = LocalThemeTemplate.current.genericsTemplate().text.copy(alpha = 0.6f),
                    focusedLabelColor = LocalThemeTemplate.current.genericsTemplate().text.copy(alpha = 0.6f),
                    unfocusedPlaceholderColor = LocalThemeTemplate.current.genericsTemplate().text.copy(alpha = 0.6f),
                    focusedPlaceholderColor = LocalThemeTemplate.current.genericsTemplate().text.copy(alpha = 0.6f),
                    cursorColor = LocalThemeTemplate.current.genericsTemplate().text,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    errorLabelColor = MaterialTheme.colorScheme.onError,
                    errorCursorColor = MaterialTheme.colorScheme.onError,
                    errorIndicatorColor = Color.Transparent
                )
            )

        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) together with one line and an ellipsis keeps a long name from pushing
                // the trailing item out of the row; the name is cut off instead.
                Text(
                    text = uiState.broadcastName,
                    modifier = Modifier.weight(1f),
                    color = blue,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                )

                AnimatedVisibility(visible = uiState.userIsAdmin && false) {
                    Text("Edit")
                }

            }

        }
    }

    }
}




/**
 * Shows the recipients label followed by uiState.recipientCount, which is formatted by
 * StringHelper.formatNumber and drawn in blue.
 */
@Composable
fun ShowRecipients(modifier: Modifier,uiState: UIState) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.recipients)
        )
        Spacer(modifier = Modifier.width(5.dp))

        Text(
            text = StringHelper.formatNumber(uiState.recipientCount, null, true, 0),
            color = blue
        )
    }
}

/**
 * Hidden for non-admins, and its caller only composes it in CREATE mode.
 */
@Composable
fun ShowTagsOperator(modifier: Modifier,uiState: UIState) {
    AnimatedVisibility(visible = uiState.userIsAdmin) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(id = R.string.tags_toggle_label)
            )

            Spacer(modifier = Modifier.width(5.dp))

            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                Text("Tags")
            }
        }
    }
}


/**
 * This is an extension on LazyListScope, so it adds items to the enclosing LazyColumn directly.
 * Each group emits one header item and then one item per tag. For example, groups with 3 and 4
 * tags give 2 + 7 = 9 list items. No keys are given, so items are tracked by position.
 */
private fun LazyListScope.ShowTags(
    modifier: Modifier, uiState: UIState) {
    uiState.tags.forEach { tagGroup ->
        item {
            Text(
                text = tagGroup.title,
                modifier = Modifier
                    .padding(vertical = 15.dp),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
            )
        }
        // Items are built lazily by index, so a tag row is only composed when it scrolls into
        // view.
        items(count = tagGroup.tagItems.size) { index ->

            val tagItem = tagGroup.tagItems[index]

            ShowTagItem(
                modifier = Modifier,
                tagItem = tagItem,
                uiState = uiState
            )
        }

    }
}

@Composable
fun ShowTagItem(modifier: Modifier, tagItem: TagItem,uiState: UIState) {

    // Selection uses contains on uiState.selectedItems, so it depends on TagItem's equality; the
    // checked look follows the state and is not stored locally.
    val checked = uiState.selectedItems.contains(tagItem)
    // Checked tags draw their title in the theme's inverseText colour, and unchecked ones use the
    // normal text colour.
    val contentColor = if (checked) LocalThemeTemplate.current.genericsTemplate().inverseText
    else LocalThemeTemplate.current.genericsTemplate().text
    // Turning off the minimum interactive size lets the toggleable Surface size itself to the
    // title instead of being padded to the Material touch-target minimum.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {

        // This Surface overload is toggleable. A tap calls onCheckedChange with the opposite of
        // checked, which goes to uiState.updateSelectedTagItem; the row looks checked only once
        // selectedItems contains the tag.
        Surface(
            checked = checked,
            onCheckedChange = {
                uiState.updateSelectedTagItem(tagItem, it)
            },
            modifier = modifier
        ) {
            Text(tagItem.title, color = contentColor)
        }
    }



}
//#endregion View
