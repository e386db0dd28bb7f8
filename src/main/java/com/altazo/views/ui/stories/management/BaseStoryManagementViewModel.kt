/*
 * Abstract base for story-management view models that forwards result/parameter handling and
 * loading-dialog calls to injected objects and runs coroutines in the ViewModel's own scope. It
 * also holds the invite codes, navigation settings and story content/metadata that subclasses
 * share.
 */
package com.altazo.views.ui.stories.management

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope

/**
 * Kotlin `by` delegation forwards every member of the two interfaces to setGetParams and
 * showLoadingDialog.
 */
abstract class BaseStoryManagementViewModel(
  setGetParams: IViewModelSetGetResultsAndParams,
  showLoadingDialog: IViewModelShowLoadingDialog,
  override val application: Application
) : ViewModel(),
  IStoryManagementViewModel,
  IUsesMasterNavigationSettings,
  IViewModelScope,
  IViewModelSetGetResultsAndParams by setGetParams,
  IViewModelShowLoadingDialog by showLoadingDialog {

  /**
   * A mutable list sits behind the interface's read-only List<String>, so only this class and
   * subclasses can append codes.
   */
  override val inviteCodes: MutableList<String> = arrayListOf()
  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException.
   */
  override lateinit var navigationSettings: MasterNavigationSettings
  /**
   * Returning viewModelScope means coroutines started on this scope are cancelled when the
   * ViewModel is cleared.
   */
  override val scope: CoroutineScope
    get() = viewModelScope
  /**
   * All three start as null; subclasses or callers assign them.
   */
  var initialStoryContent: Content? = null
  var initialStoryMetadata: StoryItemMetadata? = null
  var currentMetadata: StoryItemMetadata? = null

}
