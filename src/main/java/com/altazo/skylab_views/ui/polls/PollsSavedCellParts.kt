package com.altazo.skylab_views.ui.polls

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.altazo.common.compose.ui.theme.templates.views.polls.PollEditCellTemplate
import com.altazo.skylab_views.R

/*
 * The items of a saved poll cell (PollsSavedCellContent) and the footer of an editable one
 * (PollsEditableCellContent).
 */

/** The poll's image, when one was chosen. */
@Composable
internal fun PollsSavedCellHeader(viewModel: IPollsEditableCellViewModel) {
    if (viewModel.editableImageUrl.isNotBlank()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            AsyncImage(
                model = viewModel.editableImageUrl,
                contentDescription = viewModel.editablePollTitle,
                modifier = Modifier.size(150.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/** The poll's title over its description. */
@Composable
internal fun PollsSavedCellBody(viewTheme: PollEditCellTemplate, viewModel: IPollsEditableCellViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = viewTheme.titleFieldLabelText, style = viewTheme.titleHeaderStyleText)
        Text(text = viewModel.editablePollTitle, style = viewTheme.titleDescriptionStyleText)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = viewTheme.aboutFieldLabelText, style = viewTheme.aboutHeaderStyleText)
        Text(text = viewModel.editablePollDescription, style = viewTheme.aboutDescriptionStyleText)
    }
}

/** The divider under the saved poll, as the template sets it. */
@Composable
internal fun PollsSavedCellFooter(viewTheme: PollEditCellTemplate, viewModel: IPollsEditableCellViewModel) {
    SectionsDivider(
        visible = viewTheme.showDivider,
        startPadding = viewTheme.horizontalPaddingDivider,
        endPadding = viewTheme.verticalPaddingDivider,
        color = viewTheme.colorDivider,
        thickness = viewTheme.thicknessDivider,
    )
}

/** Edit and delete buttons of a saved poll. */
@Composable
internal fun PollsSavedCellActions(viewModel: IPollsEditableCellViewModel, context: Context) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlinedButton(onClick = { viewModel.deletePoll(context, viewModel.poll) }) {
            Text(text = stringResource(id = R.string.delete))
        }
        Button(onClick = { viewModel.editPoll(context) }) {
            Text(text = stringResource(id = R.string.edit))
        }
    }
}

/** Save button of an editable poll, shown while the save action is offered. */
@Composable
internal fun PollsEditableFooter(viewModel: IPollsEditableCellViewModel, context: Context) {
    if (viewModel.showSaveAction) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.End
        ) {
            Button(onClick = { viewModel.saveEdits(context) }) {
                Text(text = stringResource(id = R.string.save))
            }
        }
    }
}
