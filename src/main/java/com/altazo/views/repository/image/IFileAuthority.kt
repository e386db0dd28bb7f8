package com.altazo.views.repository.image

/**
 * Supplies the FileProvider authority used to build a content uri for files saved outside
 * MediaStore.
 */
interface IFileAuthority {
    val authority: String
}
