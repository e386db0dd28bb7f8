package com.altazo.skylab_views.ui.note

import android.app.Application
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.ui.theme.templates.views.note.INoteManagementTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/*
 * The rows of NoteManagementUI, joined to the note management items of this folder.
 */

/** The note's editable image ([EditableImageItem]). */
@Composable
internal fun LazyItemScope.NoteManagementHeader(viewModel: INoteManagementViewModel) {
    with(EditableImageItem(viewModel)) { invoke() }
}

/** The title field ([NoteTitleField]). */
@Composable
internal fun LazyItemScope.NoteNameInput(
    viewModel: INoteManagementViewModel,
    viewTheme: INoteManagementTemplate,
    noteNameInput: FocusRequester,
    noteAbout: FocusRequester,
    focusManager: FocusManager,
) {
    NoteTitleField(viewModel, viewTheme, noteNameInput, noteAbout, focusManager).invoke(this)
}

/** The description field ([NoteDescriptionField]). */
@Composable
internal fun LazyItemScope.NoteAboutInput(
    viewModel: INoteManagementViewModel,
    viewTheme: INoteManagementTemplate,
    noteAbout: FocusRequester,
    handleInput: FocusRequester,
    focusManager: FocusManager,
) {
    NoteDescriptionField(viewModel, viewTheme, noteAbout, handleInput, focusManager).invoke(this)
}

/** The schedule options ([NoteScheduleOptions]). */
@Composable
internal fun LazyItemScope.NoteSectionTitle(viewModel: INoteManagementViewModel) {
    NoteScheduleOptions(viewModel).invoke(this)
}

/** The add-moderators button ([ModeratorsButtonItem]). */
@Composable
internal fun LazyItemScope.AdminSectionHeader(viewModel: INoteManagementViewModel, viewTheme: INoteManagementTemplate) {
    ModeratorsButtonItem(viewTheme, viewModel).invoke(this)
}

/** The divider between the moderators button and the moderators list. */
@Composable
internal fun LazyItemScope.AdminSectionSpacer(viewModel: INoteManagementViewModel, viewTheme: INoteManagementTemplate) {
    SectionsDivider(
        color = LocalThemeTemplate.current.utilDividerTemplate().color,
        thickness = LocalThemeTemplate.current.utilDividerTemplate().thickness,
    )
}

/** The moderators title ([ModeratorsTextItem]). */
@Composable
internal fun LazyItemScope.AdminListTitle(viewTheme: INoteManagementTemplate) {
    ModeratorsTextItem(viewTheme).invoke(this)
}

/** One moderator row ([UserItemContent]); a null click handler leaves the row unclickable. */
@Composable
internal fun LazyItemScope.AdminRow(
    admins: List<User>,
    index: Int,
    onProfileClick: ((Long) -> Unit)?,
    viewModel: INoteManagementViewModel,
) {
    UserItemContent(admins, onProfileClick ?: {}, viewModel).invoke(this, index)
}

/** The add-members button ([AddMembersItem]). */
@Composable
internal fun LazyItemScope.MemberListTitle(viewTheme: INoteManagementTemplate, viewModel: INoteManagementViewModel) {
    with(AddMembersItem(viewTheme, viewModel)) { invoke() }
}

/** The members title ([MembersTextItem]). */
@Composable
internal fun LazyItemScope.MemberListFooter(viewTheme: INoteManagementTemplate) {
    with(MembersTextItem(viewTheme)) { invoke() }
}

/** One member row ([NoteManagementUIUserItem]). */
@Composable
internal fun LazyItemScope.MemberRow(members: List<User>, index: Int, onProfileClick: ((Long) -> Unit)?) {
    NoteManagementUIUserItem(members) { user -> onProfileClick?.invoke(user.id) }.composable(this, index)
}

/** Start and end date rows ([NoteDateTimeRow], [EndDateRowItem]). */
@Composable
internal fun LazyItemScope.ScheduleSection(viewTheme: INoteManagementTemplate, viewModel: INoteManagementViewModel) {
    NoteDateTimeRow(viewModel, viewTheme).invoke(this)
    EndDateRowItem(viewModel, viewTheme).invoke(this)
}

/** The closing section with the delete action ([DeleteNoteItem]). */
@Composable
internal fun LazyItemScope.AttachmentSection(context: Context, viewModel: INoteManagementViewModel, viewTheme: INoteManagementTemplate) {
    with(DeleteNoteItem(viewModel, viewTheme, context)) { invoke() }
}

/** Empty image placeholder of [EditableContentImage]. */
@Composable
internal fun DefaultEditableContentImage() {
    NoteManagementAddImage(modifier = Modifier.fillMaxSize())
}

/** Preview body: the note screen in create mode over preview providers. */
@Composable
internal fun NoteManagementPreviewContent() {
    val savedStateHandle = SavedStateHandle()
    savedStateHandle["CONTENT_MANAGEMENT_MODE"] = "CREATE"
    NoteManagementUI(
        viewModel = NoteManagementViewModel(
            loggedInUserProvider = PreviewLoggedInUserProvider(),
            stringResourceProvider = PreviewStringResourceProvider(LocalContext.current),
            tagsProvider = DefaultIdentityTagsProvider(
                DefaultTagSearchProvider(),
                DefaultTagsCategoryValidator(),
                DefaultTagValidator(),
                DefaultLanguageSelectedProvider()
            ),
            savedStateHandle = savedStateHandle,
            application = Application()
        )
    )
}

/** The add-image prompt shown in the note's image box until an image is chosen. */
@Composable
internal fun NoteManagementAddImage(modifier: Modifier = Modifier) {
    val template = LocalThemeTemplate.current.editProfileTemplate()
    Box(
        modifier = modifier
            .border(1.dp, template.editProfileImageEmptyBorderColor, template.editProfileImageEmptyShape)
            .background(template.editProfileImageEmptyBgColor),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = template.editProfileImageEmptyIcon,
            contentDescription = "Overlay",
            modifier = Modifier,
            tint = template.editProfileImageEmptyIconColor
        )
    }
}
