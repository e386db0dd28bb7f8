/*
 * Shows a retake-request screen where the user types a note and sends it through the view model.
 * StoryRequestRetakeView wraps the content with optional behaviours, each enabled only when the
 * view model also implements the matching interface: a loading dialog, and a handler for a
 * "notification_sent" result that calls notificationSent in the view model's scope. The typed note
 * lives in local Compose state and is passed to sendNotification only when the button is clicked.
 */
package com.altazo.views.ui.stories.storyrequestretake

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.getCommonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText

import kotlinx.coroutines.launch

@Composable
@Preview
private fun Preview(){
    val context = LocalContext.current
    // The resource lambda reads from the preview's context and is set before AppCommonTheme3 is
    // composed.
    IThemeTemplate.setResources { context.resources }

    AppCommonTheme3 { }
}

/**
 * Entry point that draws the content and then attaches the optional loading dialog and result
 * handler; a view model that implements none of those extra interfaces gets only the content.
 */
@Composable
fun StoryRequestRetakeView(
    modifier: Modifier,
    viewModel: IStoryRequestRetakeViewModel,
) {
    StoryRequestRetakeViewContent(modifier = modifier, viewModel = viewModel)

    (viewModel as? IViewModelShowLoadingDialog)?.DefaultLoadingDialogImpl(LocalContext.current)

    (viewModel as? IViewModelSetGetResults)?.GetResult<Any?>("notification_sent"){
       (viewModel as? IViewModelScope)?.scope?.launch {
           // Runs only when the view model implements IViewModelScope and its scope is non-null;
           // otherwise the call is skipped.
           viewModel.notificationSent()
       }
    }
}

/**
 * The only link to the view model is the click, because the typed text is kept here rather than in
 * the view model.
 */
@Composable
fun StoryRequestRetakeViewContent(modifier: Modifier, viewModel: IStoryRequestRetakeViewModel) {

        Column(modifier = modifier) {

            // The inner column fills the outer one's bounds and adds 20 dp of padding on every
            // side.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = "Request a retake. Enter a brief not to the collaborator to redo their content.",
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalThemeTemplate.current.genericsTemplate().text,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )

                // Plain remember keeps the text across recompositions only; it resets when this
                // content leaves composition or the activity is recreated.
                var input by remember { mutableStateOf("") }

                OutlinedTextField(
                    value = input,
                    onValueChange = {
                        input = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    shape = MaterialTheme.shapes.medium,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = LocalThemeTemplate.current.genericsTemplate().text,
                        unfocusedTextColor = LocalThemeTemplate.current.genericsTemplate().text,
                        focusedBorderColor = getCommonBlue(),
                        unfocusedBorderColor = getCommonBlue(),
                        cursorColor = getCommonBlue()
                    )
                )

                // weight(1f) gives the button row whatever height remains in the padded column
                // after the prompt and the 200 dp field.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(vertical = 30.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The click passes the current input, which may be empty; no length or blank
                    // check happens here.
                    GenericPillButtonWithText(
                        text = "Send Notification",
                        containerColor = Color.Transparent,
                        shape = MaterialTheme.shapes.small,
                        colors = LocalThemeTemplate.current.genericsTemplate().primaryButtonColors(),
                        onClick = { viewModel.sendNotification(input)}
                    )
                }

            }
        }



}
