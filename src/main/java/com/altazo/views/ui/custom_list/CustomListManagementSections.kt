package com.altazo.views.ui.custom_list

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import com.altazo.app_common.datamodel.custom_list.ListItem

/**
 * The rows of the custom list management screen (CustomListManagementList) and its app bar
 * actions. The fixed rows come first (title, description, interests, optional delete), then one
 * draggable row per editable list item. They draw through the item classes of this package.
 */

@Composable
internal fun RowScope.AppBarRightActions(
    viewModel: BaseCustomListManagementViewModel,
    focusManager: FocusManager,
    context: Context
) {
    AssignAppBarRowContent(viewModel, focusManager, context).invoke(this)
}

@Composable
internal fun LazyItemScope.ListHeader(
    viewModel: BaseCustomListManagementViewModel,
    customListTitleInput: FocusRequester,
    customListDescriptionInput: FocusRequester,
    focusManager: FocusManager
) {
    CustomListManagementListItem(viewModel, customListTitleInput, customListDescriptionInput, focusManager).invoke(this)
}

@Composable
internal fun LazyItemScope.ListDescription(
    viewModel: BaseCustomListManagementViewModel,
    customListDescriptionInput: FocusRequester,
    focusManager: FocusManager
) {
    with(CustomListDescriptionItem(viewModel, customListDescriptionInput, focusManager)) { invoke() }
}

@Composable
internal fun LazyItemScope.ListFooter(viewModel: BaseCustomListManagementViewModel) {
    with(ContentInterestsItem(viewModel)) { invoke() }
}

@Composable
internal fun LazyItemScope.DeleteListButton(viewModel: BaseCustomListManagementViewModel, context: Context) {
    with(DeleteListItem(viewModel, context)) { invoke() }
}

/**
 * The draggable row of listItem; headerNumber is the number of fixed rows above the list items,
 * so the row's drag offset matches its place in the lazy column.
 */
@Composable
internal fun LazyItemScope.EditableListItem(
    viewModel: BaseCustomListManagementViewModel,
    headerNumber: Int,
    listItem: ListItem
) {
    val offset = viewModel.editableListItems.indexOf(listItem)
    with(DraggableListItem(viewModel, headerNumber)) { invoke(offset) }
}

/** Label of the content-interests button: the selected category count and a chevron. */
@Composable
internal fun RowScope.ContentInterestsButtonLabel(viewModel: BaseCustomListManagementViewModel) {
    with(CustomListCategoryRowContent(viewModel)) { invoke() }
}
