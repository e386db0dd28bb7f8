package com.altazo.views.ui.view_model.interfaces.states

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.responses.AssetResponse
import com.altazo.views.ui.view_model.interfaces.IUsesAppCommonRepositories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Interface that provides the functionality to upload a local file for view models.
 *
 * This interface combines the properties and methods from [IViewModelScope], [ICanUploadLocalFile],
 * and [IUsesAppCommonRepositories] to upload a file and handle the response using a coroutine.
 * It simplifies the process of uploading a local file from a URI and processing the response within
 * the context of a view model.
 */
interface IViewModelCanUploadLocalFile : IViewModelScope, ICanUploadLocalFile, IUsesAppCommonRepositories {

    /**
     * Uploads a local file from the given URI to a remote repository.
     *
     * This method launches a coroutine within the given scope to perform the file upload.
     * Once the upload is complete, the response is passed to the provided callback function.
     *
     * @param scope The coroutine scope to use for the operation.
     * @param accountId The ID of the account to associate the file with.
     * @param uri The URI of the local file to be uploaded.
     * @param next A callback function that will be invoked with the response once the upload is complete.
     * The response is of type `AssetResponse`, which contains information about the uploaded asset.
     */
    fun uploadLocalFile(scope: CoroutineScope, accountId: Long, uri: String, next: (AssetResponse) -> Unit) {
        // The upload runs in the caller's scope, so cancelling that scope cancels the upload and
        // next is then never called.
        scope.launch {
            // The call suspends until the repository returns, and the upload goes to the given
            // accountId, not one read from state.
            val response = appCommonRepositories.assetRepository.createMediaFromLocalFile(
                accountId = accountId,
                uri = uri
            )
            // next runs inside the launched coroutine, on that scope's dispatcher, and only after
            // the response arrives. If createMediaFromLocalFile throws, next is skipped and the
            // exception goes to the scope.
            next(response!!)
        }
    }
}
