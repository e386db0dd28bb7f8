/*
 * Lays out a full-width, top-aligned column of overflow option buttons, one for each active button
 * item, in list order. Items without overflow text are skipped, and Join items are filtered by the
 * content's joinable state. Every click goes to handleButtonClick with the view model's content
 * rather than the sourceable content passed in.
 */
package com.altazo.skylab_views.ui.card

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.appconfig.ButtonItem
import com.altazo.app_common.datamodel.appconfig.ButtonType
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.skylab_views.ui.card.interfaces.ICardCellViewModel

@Composable
internal fun ContentCardCellOverflowButtons(
    activeButtonItems: List<ButtonItem>,
    sourceableContent: ISourceableContent,
    context: Context,
    viewModel: ICardCellViewModel<*>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {
        activeButtonItems.forEach { buttonItem ->
            buttonItem.overflowText?.let { buttonLabel ->
                // Join is only offered to non-owners who have not joined yet
                if (buttonItem.typeEnum != ButtonType.Join || (sourceableContent as? IJoinable).let {
                        it?.isJoinableOwner != true && it?.joinState != JoinState.Joined
                    }
                ) {
                    Utility.SimpleBasicOptionsButton(
                        Modifier.padding(vertical = 10.dp),
                        context,
                        buttonLabel
                    ) {
                        // The item's type enum selects the action; the label plays no part in it.
                        handleButtonClick(context, viewModel, viewModel.content, buttonItem.typeEnum)
                    }
                }
            }
        }
    }
}
