/*
 * Declares the contract for the create-post screen's view model. It joins a set of screen-level
 * view model interfaces with posting, reposting, tagging and camera-permission behaviour. It then
 * adds state and actions for camera, GIF and file attachments.
 */
package com.altazo.skylab_views.ui.post

import android.net.Uri
import com.altazo.app_common.ui.tags.ITaggable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle
import com.altazo.skylab_views.ui.post.interfaces.IPostOptions
import com.altazo.skylab_views.ui.post.interfaces.IRepostActivity
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModeHandleCameraPermissions
import java.io.File

interface ICreatePostViewModel : IViewModelSetGetResults,
    IViewModelScope, IViewModelShowLoadingDialog, IUsesMasterNavigationSettings,
    IViewModelShowTitle, IViewModelShowBackButton, IRepostActivity, ITaggable, IPostOptions, IViewModeHandleCameraPermissions {

    var tempFile : File?
    var tempFileUri : Uri?
    var showGifSelection : Boolean
    var attachmentLimit :  Int

    fun onClickCamera()
    fun onClickGif()
    /**
     * Records a cache file path for each Uri; a later call with the same Uri supplies a new path
     * for it.
     */
    fun setUriToCacheFileMap(uri: Uri, cacheFilePath: String)
    /**
     * Stores a desired file name per Uri, kept separately from the cache path mapping above.
     */
    fun setUriToDesiredFileName(uri: Uri, desiredFileName: String)

    /**
     * These keys are plain vals, not const, so Java code reads them through the Companion object's
     * getters.
     */
    companion object {
        val CAMERA_SELECT_RESULT_KEY = "CAMERA_SELECTION_RESULT"
        val ALERT_DIALOG_ATTACHMENT_LIMIT_RESULT_KEY = "ATTACHMENT_LIMIT_PROMPT_RESULT"
    }
}
