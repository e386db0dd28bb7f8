/*
 * Renders a poll management screen as a two-column grid of editable poll cells followed by one add
 * cell, all driven by an IPollsManagementViewModel. The view model supplies the poll list, the
 * index of the poll being edited and a list scroll state. Cell callbacks write back into it to
 * remove a poll, replace one, or pick one for editing. Only one cell at a time is shown in
 * edition. A preview builds a view model by delegation over five default polls.
 */
package com.altazo.skylab_views.ui.polls

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.white_label.data_model.IBaseModel
import com.altazo.white_label.data_model.Poll

@Preview(showBackground = true)
@Composable
fun PreviewPollsManagementUI() {
    val context = LocalContext.current
    // Theme resources must be set before AppCommonTheme3 composes, so the lambda reads them from
    // the preview context.
    IThemeTemplate.setResources { context.resources }

    val cells = MutableList(5) { Poll() }

    AppCommonTheme3 {
        PollsManagementUI(
            object : IPollsManagementViewModel by OneViewModel() {
                // Each read builds a new state list from cells, so the grid sees the current
                // contents of cells.
                override var pollsList: MutableList<Poll>
                get() = cells.toMutableStateList()
                set(value) {}

                fun addPoll() {
                    cells.add(Poll())
                }

                override fun isLazyListStateInitialized(): Boolean = false

                // Always reporting 0 makes the first preview cell appear in edition.
                override var positionPollInEdition: Int
                    get() = 0
                    set(value) {

                    }

                override fun removePoll(poll: Poll) {
                    cells.remove(poll)
                }

                fun isEditing(position: Int): Boolean = false

                fun finishEditing(poll: Poll) {
                }

                fun isInEditMode(): Boolean = false

                fun editPoll(poll: Poll) {

                }

            }
        )
    }
}

@Composable
fun PollsManagementUI(viewModel: IPollsManagementViewModel) {
    val theme = LocalThemeTemplate.current
    val pollsManagementTemplate = theme.pollsManagementTemplate()

    // The list state is created only when the view model reports none, so a state it already holds
    // is kept rather than replaced.
    if (!viewModel.isLazyListStateInitialized())
        viewModel.lazyListState = rememberLazyListState()

    // Calcular el tamaño de las celdas según la pantalla
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
    // Each cell takes the screen height divided by 1.8; on a 720dp-tall screen that is 400dp, with
    // 4dp of padding on every side inside it.
    val cellHeightModifier =
        Modifier
            .height(screenHeightDp / 1.8f)
            .padding(horizontal = 4.dp, vertical = 4.dp)


    val cellsColor = pollsManagementTemplate.surfaceColor
    val cellsShape = pollsManagementTemplate.cardsShape
    val addCellBorder = pollsManagementTemplate.addCardBorder
    val context = LocalContext.current

    Surface(
        color = pollsManagementTemplate.backgroundColor,
        contentColor = pollsManagementTemplate.contentColor,
        modifier = Modifier.fillMaxSize()
    ) {
        // With two fixed columns, cells fill row by row; with five polls the fifth poll and the
        // add cell share the third row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 4.dp),
            state = rememberLazyGridState(),
        ) {
            // Cells are addressed by list index, so after a removal the polls after it shift down
            // one position.
            items(viewModel.pollsList.size) { n ->
                PollsEditableCell(
                    key = n.toString(),
                    modifier = cellHeightModifier,
                    color = cellsColor,
                    shape = cellsShape,
                    poll = viewModel.pollsList[n],
                    onPollDeleted = { poll: Poll -> viewModel.removePoll(poll) },
                    onPollCreated = { poll: Poll ->
                        viewModel.positionPollInEdition = Int.MIN_VALUE
                        viewModel.pollsList[n] = poll
                    },
                    onPollRequireEdit = { poll: Poll ->
                        viewModel.positionPollInEdition =
                            viewModel.pollsList.indexOf(poll)
                    },
                    inEdition = viewModel.positionPollInEdition == n
                )
            }

            // The add cell receives the whole view model as cellsManage.
            item {
                PollsAddCell(
                    modifier = cellHeightModifier,
                    shape = cellsShape,
                    color = cellsColor,
                    border = addCellBorder,
                    cellsManage = viewModel
                )
            }


        }


    }

}
