package com.altazo.views.ui.view_model.interfaces.states

import com.altazo.sdk.responses.AssetResponse

/**
 * Interface that defines the ability to upload a local file.
 *
 * This interface provides a method to upload a file from a local URI to a remote repository.
 * It uses a callback mechanism to handle the response once the upload is complete.
 */
interface ICanUploadLocalFile {

    /**
     * Uploads a local file from the given URI to a remote repository.
     *
     * @param uri The URI of the local file to be uploaded.
     * @param next A callback function that will be invoked with the response once the upload is complete.
     * The response is of type `AssetResponse`, which contains information about the uploaded asset.
     */
    fun uploadLocalFile(uri: String, next: (AssetResponse) -> Unit)
}
