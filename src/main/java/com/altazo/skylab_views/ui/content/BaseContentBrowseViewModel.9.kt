package com.altazo.skylab_views.ui.content

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSection
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ConnectionStatus
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBasicOptionsDialog
import com.altazo.views.R
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchAndSortFilterViewModel
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.ISuppliesFilterConfigs
import com.altazo.views.utility.navigation.defaults.CommentsParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters
import kotlinx.coroutines.launch

abstract class BaseContentBrowseViewModel(
    open val accountRepository: AccountRepository? = null,
    private val loggedInUserProvider: ILoggedInUserProvider? = null
) : ViewModel(), IDisplayContent, ILazyListState, IDisplayVerticalListOfContentLists,
    ISearchAndSortFilterViewModel, IViewModelRefreshable, IViewModelShowBasicOptionsDialog, IViewModelShowAlertDialog, IViewModelScope, IViewModelSection,
    IViewModelUniversalExplore, IViewModelResumable, IViewModelGuestAccountable, ICustomContentCheck, ISuppliesAdditionalAssets, ISuppliesFilterConfigs, IActivityEditable,
    IFilterViewModel, IViewModelSortsFilterable
{

    //region Content rows
    fun favoriteUnfavoriteRowBaseContent(rowContent: ContentDetailRowContent, context: Context, completionBlock: suspend () -> Unit) {
        // The cast throws if favoritable is null or not a Content. It happens before launching, so
        // the failure surfaces on the calling thread.
        val content = rowContent.favoritable as Content
        scope.launch {
            this@BaseContentBrowseViewModel.favoriteUnfavoriteRowBaseContentBlock(content, context, rowContent, completionBlock)
        }
    }

    fun shareRowBaseContent(rowContent: ContentDetailRowContent, context: Context, completionBlock: suspend () -> Unit = {}) {
        // Same cast rule as favoriting: shareable must be a Content or this throws before any
        // coroutine starts.
        val content = rowContent.shareable as Content
        scope.launch {
            this@BaseContentBrowseViewModel.shareRowBaseContentBlock(content, context, completionBlock)
        }
    }

    fun commentOnRowBaseContent(rowContent: ContentDetailRowContent, completionBlock: suspend () -> Unit = {}) {
        // let without a safe call always runs the block, so a null commentable fails at the cast
        // below.
        rowContent.commentable.let {
            val content = it as Content
            // Navigation happens synchronously, before completionBlock runs in the launched
            // coroutine.
            navigationSettings.toComments(CommentsParameters(content.id, this.section, this.type))

            scope.launch {
                completionBlock()
            }
        }
    }

    fun overflowOnRowBaseContent(rowContent: ContentDetailRowContent, completionBlock: suspend () -> Unit = {}) {
        // Only CustomList rows get an options dialog. Other types and a null baseRowContent fall
        // through to the completion call.
        rowContent.baseRowContent?.let {
            when(it.type) {
                Type.CustomList -> {

                    // application must be non-null here, or the dialog's strings cannot be
                    // resolved and this throws.
                    showBasicOptionsDialog(cancelButtonText = application!!.getString(R.string.cancel), optionsContent = {

                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxWidth()) {
                            Utility.SimpleBasicOptionsButton(Modifier, context = this@BaseContentBrowseViewModel.application!!, optionText = this@BaseContentBrowseViewModel.application!!.getString(
                                R.string.edit
                            )) {
                                // Inside this lambda, it is the baseRowContent captured above, so
                                // its id and contentOwner id identify the list being edited. The
                                // editor always opens in owner mode.
                                this@BaseContentBrowseViewModel.navigationSettings.toCustomListManagement(DefaultNavigateToCustomListManagementParameters(it.id, ContentManagementMode.EDIT, it.contentOwner.id, isOwner = true))
                                // Closes the options dialog after navigation so it does not stay
                                // over the next screen.
                                hideBasicOptionsDialog()
                            }
                        }
                    })
                }
                else -> {}
            }
        }
        // completionBlock runs for every row type, including when no dialog was shown, and does
        // not wait for the dialog to be dismissed.
        scope.launch {
            completionBlock()
        }
    }
    //endregion

    //region Rules
    fun isOwnerProfile(): Boolean {
        // Owner only when profileViewingId equals the logged-in user's id. With no provider or no
        // logged-in user the right side becomes -1, so the result is false unless profileViewingId
        // is also -1.
        return this.profileViewingId == (this.loggedInUserProvider?.loggedInUser?.id ?: -1L)
    }

    // Suspends on the repository call. It returns true for the owner's own profile, and otherwise
    // true only when a successful connection lookup reports following or friendship.
    suspend fun amIFollowerOrFriendOfUser(): Boolean {
        if(!isOwnerProfile()) {
            // The profile being viewed is passed as loggedInUserId and ownerId as otherUserId. A
            // null accountRepository yields a null connection and so false.
            val connection = accountRepository?.getProfileConnection(loggedInUserId = profileViewingId, otherUserId = ownerId)
            if(connection?.success == true) {
                // A null response falls back to a default ConnectionStatus, so the result then
                // depends on that object's default flags.
                val response = connection.response as ConnectionStatus? ?: ConnectionStatus()
                return response.isAboutUserFollowing || response.isAboutUserAFriend
            }
        }else {
            return true
        }

        // Access requires a successful connection lookup
        return false
    }
    //endregion
}
