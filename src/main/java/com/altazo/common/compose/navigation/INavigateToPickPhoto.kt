/*
 * Contract for the action that opens the photo picker.
 */
package com.altazo.common.compose.navigation

interface INavigateToPickPhoto {
    val toPickPhoto: (INavigateToPickPhotoParameters) -> Unit
}
