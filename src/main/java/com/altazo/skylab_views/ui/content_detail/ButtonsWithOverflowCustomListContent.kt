/*
 * Renders the overflow menu for a custom list as a column of three buttons. The first two always
 * appear: one opens content selection to add the list elsewhere, and one opens list management in
 * create mode. The third depends on ownership: owners get an edit button that opens management in
 * edit mode, and others get a flag button. All navigation goes through the callbacks in
 * viewModel.navigationSettings. Their parameters are built inside the click lambdas, so they use
 * viewModel.content as it is when the button is pressed.
 */
package com.altazo.skylab_views.ui.content_detail

import com.altazo.app_common.datamodel.content.Content
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.help.AccountHelp
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

/**
 * Takes every label as an already resolved string, so this class reads no string resources itself.
 */
internal class ButtonsWithOverflowCustomListContent(
    private val context: Context,
    private val addToWatchlistText: String,
    private val createNewWatchlistText: String,
    private val viewModel: IContentDetailSocialInteractions,
    private val editCustomListText: String,
    private val flagText: String,
) {

    /**
     * Declared as an invoke operator so an instance is called like a composable function. Only the
     * ownership branch is decided at composition time; everything inside the onClick lambdas runs
     * on click.
     */
    @Composable
    operator fun invoke() =
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Builds content selection parameters from several sources: the signed-in account from
            // AccountHelp.accountId(), this list's listIds copied into a List, and the task type
            // as the enum value's toString(). The selection is limited to the custom-list content
            // type and the "MINE" filter.
            Utility.SimpleBasicOptionsButton(
                modifier = Modifier.padding(vertical = 20.dp),
                context = context,
                buttonText = addToWatchlistText,
                onClick = {
                    viewModel.navigationSettings.toContentSelection.invoke(
                        ContentSelectionParameters(
                            contentOwnerId = AccountHelp.accountId(),
                            contentIds = viewModel.content.customListMetadata.listIds.toList(),
                            selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                            selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                            selectionFilterTypes = listOf("MINE")
                        )
                    )
                }
            )
            // Create mode passes this list's item ids as listItemIds and sets no customListId.
            Utility.SimpleBasicOptionsButton(
                modifier = Modifier.padding(vertical = 20.dp),
                context = context,
                buttonText = createNewWatchlistText,
                onClick = {
                    viewModel.navigationSettings.toCustomListManagement.invoke(
                        DefaultNavigateToCustomListManagementParameters(
                            managementMode = ContentManagementMode.CREATE,
                            listItemIds = viewModel.content.customListMetadata.listIds.toList()
                        )
                    )
                }
            )
            // Either branch yields exactly three buttons in total, because owners get edit and
            // everyone else gets flag.
            if (viewModel.content.isContentOwner)
                // Edit mode identifies the list by content.albumId, passed as customListId, and
                // sends no item ids.
                Utility.SimpleBasicOptionsButton(
                    modifier = Modifier.padding(vertical = 20.dp),
                    context = context,
                    buttonText = editCustomListText,
                    onClick = {
                        viewModel.navigationSettings.toCustomListManagement.invoke(
                            DefaultNavigateToCustomListManagementParameters(
                                customListId = viewModel.content.albumId,
                                managementMode = ContentManagementMode.EDIT
                            )
                        )
                    }
                )
            else {
                // The cast is checked only against ISocialInteractionFlagProvider because of type
                // erasure. A viewModel that lacks that interface throws ClassCastException when
                // this button is clicked.
                Utility.SimpleBasicOptionsButton(modifier = Modifier.padding(vertical = 20.dp),
                    context = context,
                    buttonText = flagText,
                    onClick = {
                        (viewModel as ISocialInteractionFlagProvider<Content>).performFlagContent(context,
                            viewModel.content)
                    }
                )
            }
        }
}
