/*
 * Describes the state and operations a poll cell needs to choose, crop, cache and attach an image,
 * on top of the poll's editable title and description and a view-model coroutine scope.
 * Implementers keep the current image id and URL, the selected and cropping attachments and a
 * URI-to-cache-path map. The crop, attachment and updateContentImage operations act on that shared
 * state.
 */
package com.altazo.skylab_views.ui.tournaments.interfaces

import android.content.Context
import android.net.Uri
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IPoll
import com.altazo.app_common.repository.tournament.TournamentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.datamodel.ContentType
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope

interface IPollsEditableCellImage: IPollsEditableCellFields,
    IViewModelScope {

    var editableImageId: Long
    var editableImageUrl: String

    val content: Content

    val imageSelectionRequested: Boolean
    val uriToCacheFilePath: Map<Uri, String>

    var selectedAttachment: AttachmentWrapper?
    var cropAttachment: AttachmentWrapper?

    val tournamentRepository: TournamentRepository?
    val accountRepository: AccountRepository?

    fun startCropAttachment()
    /**
     * The URI parameter is nullable, so implementations receive null as well as a cropped image
     * URI.
     */
    fun finishCropAttachment(uri: Uri?)

    fun addSelectedAttachment(
        context: Context,
        contentUri: Uri,
        contentType: ContentType
    )

    /**
     * Suspends, so it has to be called from a coroutine, such as one launched in the inherited
     * scope.
     */
    suspend fun updateContentImage(
        context: Context,
        poll: IPoll,
        selectedAttachment: AttachmentWrapper
    )

    /**
     * Records a cache file path for a URI, which is read back through uriToCacheFilePath.
     */
    fun setUriToCacheFileMap(uri: Uri, cacheFilePath: String)
}
