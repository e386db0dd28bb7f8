/*
 * Android Studio preview of ManageBroadcastChatView, fed by a fixed in-memory view model. The
 * preview sets the theme resources, then wraps the view in the theme and a full-screen image
 * background. It passes a placeholder whose state flow holds one hard-coded UIState. No action on
 * the placeholder changes that state, so the preview shows a static admin edit screen.
 */
package com.altazo.compose.ui.previews.chat

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.skylab_views.ui.chat.IManageManageBroadcastChatViewModel
import com.altazo.skylab_views.ui.chat.ManageBroadcastChatView
import com.altazo.skylab_views.ui.chat.TagGroup
import com.altazo.skylab_views.ui.chat.TagItem
import com.altazo.skylab_views.ui.chat.UIState
import com.altazo.views.ui.main.MainFullScreenImageBackground
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Preview
@Composable
private fun ManageChatPreview() {
    val context = LocalContext.current
    // This call comes before AppCommonTheme3 is composed, so the resources lambda is already
    // registered when the theme runs.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3{
        MainFullScreenImageBackground {
            ManageBroadcastChatView(modifier = Modifier.fillMaxSize(), Placeholder)
        }
    }
}

/**
 * Anonymous object that implements the chat view model interface. The set/get-results part is
 * delegated to a DefaultSetGetResultsViewModel instance instead of being written out.
 */
private val Placeholder: IManageManageBroadcastChatViewModel =
    object : IManageManageBroadcastChatViewModel, IViewModelSetGetResults by DefaultSetGetResultsViewModel() {

        override val userIsAdmin: Boolean
            get() = true

        override val managementMode: ContentManagementMode
            get() = ContentManagementMode.EDIT

        // userIsAdmin and managementMode are getters with no backing fields, so reading them here
        // during construction already returns true and EDIT. The last two arguments are passed by
        // position.
        private val _state = MutableStateFlow(
            UIState(
                viewModel = this,
                managementMode = managementMode,
                broadcastName = "Super Broadcast",
                tagsOperator = AudienceOperator.AND,
                recipientCount = 3412L,
                tags = listOf(
                    TagGroup(
                        title = "All Users",
                        tagItems = listOf(TagItem("All Users", -1, 15000))
                    ),
                    TagGroup(
                        title = "Gender",
                        tagItems = listOf(
                            TagItem("Female", -1, 1500),
                            TagItem("Male", -1, 1500),
                        )
                    )
                ),
                selectedItems =
                listOf(
                    TagItem("Female", -1, 1500),
                ),
                userIsAdmin,
                true,
            )
        )

        // Exposed as a read-only StateFlow. Nothing ever assigns to _state, so collectors always
        // see the initial UIState.
        override val state: StateFlow<UIState>
            get() = _state

        override val chatId: Long
            get() = -1

        // This action and the ones after it are empty, so taps in the preview do nothing.
        override fun startBroadcastChat() {
        }

        override fun explodeBroadcastChat() {
        }

        override fun leaveBroadcastChat() {
        }

        override fun muteUnmuteNotifications(state: Boolean) {
        }

        override fun loadDetails() {
        }

        override fun updateTagsOperator(tagsOperator: AudienceOperator) {
        }

        override fun updateBroadcastNameEditable(state: Boolean) {
        }

        override fun updateBroadcastName(newName: String) {
        }

        override fun updateSelectedTagItem(tagItem: TagItem, state: Boolean) {
        }

        // The setters discard any value, so the loading dialog always reads as hidden, with empty
        // text.
        override var showLoadingDialog: Boolean
            get() = false
            set(value) {}
        override var loadingDialogText: String
            get() = ""
            set(value) {}

    }
