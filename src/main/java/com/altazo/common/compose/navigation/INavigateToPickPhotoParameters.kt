/*
 * Photo picker arguments; title and dismiss text can be reassigned.
 */
package com.altazo.common.compose.navigation

interface INavigateToPickPhotoParameters {
    var title : String?
    var dismissString: String?
    val resultKey : String?
    val urlsList : Array<String>
}
