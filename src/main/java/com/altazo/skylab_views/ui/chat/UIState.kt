package com.altazo.skylab_views.ui.chat

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.sdk.enums.AudienceOperator

/**
 * UI State class that represents the current state of the Broadcast chat management screen.
 *
 * This class encapsulates all the data needed to render the broadcast chat management screen
 * and provides callback methods that delegate to the associated view model.
 *
 * @property viewModel Reference to the view model that manages the broadcast chat.
 * @property managementMode The mode in which the broadcast chat is being managed.
 * @property broadcastName The name of the broadcast chat.
 * @property tagsOperator The operator used to combine multiple tags for audience targeting.
 * @property recipientCount The number of recipients who will receive the broadcast.
 * @property tags The list of tag groups available for audience selection.
 * @property selectedItems The list of currently selected tag items for audience targeting.
 * @property userIsAdmin Whether the current user has admin privileges for this broadcast.
 * @property isBroadcastNameEditable Whether the broadcast name can be edited (default: false).
 * @property isNotificationsMuted Whether notifications for this broadcast are muted (default: false).
 */
data class UIState(
  internal val viewModel: IManageManageBroadcastChatViewModel,
  val managementMode: ContentManagementMode,
  val broadcastName: String,
  val tagsOperator: AudienceOperator,
  val recipientCount: Long,
  val tags: List<TagGroup>,
  val selectedItems: List<TagItem>,
  val userIsAdmin: Boolean,
  val isBroadcastNameEditable: Boolean = false,
  val isNotificationsMuted: Boolean = false
): IManageBroadcastChatUIState {
  /**
   * Updates the broadcast name
   */
  override fun updateBroadcastName(newName: String) {
    // Only forwards to the view model; this state object keeps no copy, so broadcastName changes
    // once the view model emits a new UIState.
    viewModel.updateBroadcastName(newName)
  }

  /**
   * Updates the operator used for combining multiple selected tags
   */
  override fun updateTagsOperator(tagsOperator: AudienceOperator) {
    // The operator decides how several selected tags combine into one audience; recipientCount
    // follows from the view model, not from here.
    viewModel.updateTagsOperator(tagsOperator)
  }

  /**
   * Updates whether a tag item is selected for audience targeting
   */
  override fun updateSelectedTagItem(tagItem: TagItem, state: Boolean) {
    // The flag says whether to add or remove the item, so one callback covers both toggle
    // directions.
    viewModel.updateSelectedTagItem(tagItem, state)
  }

  /**
   * Updates whether the broadcast name can be edited
   */
  override fun updateBroadcastNameEditable(state: Boolean) {
    // Toggles editing of the name field; isBroadcastNameEditable is read from the next emitted
    // state.
    viewModel.updateBroadcastNameEditable(state)
  }

  /**
   * Starts the broadcast chat
   */
  override fun startBroadcastChat() {
    viewModel.startBroadcastChat()
  }

  /**
   * Explodes the broadcast chat
   */
  override fun explodeBroadcastChat() {
    // Delegates without any admin check here; callers gate this on userIsAdmin.
    viewModel.explodeBroadcastChat()
  }

  /**
   * Leaves the broadcast chat
   */
  override fun leaveBroadcastChat() {
    viewModel.leaveBroadcastChat()
  }

  /**
   * Updates whether notifications for this broadcast are muted
   */
  override fun muteUnmuteNotifications(state: Boolean) {
    // The flag is the wanted muted state, not a toggle, so repeated calls with the same value are
    // harmless here.
    viewModel.muteUnmuteNotifications(state)
  }
}
