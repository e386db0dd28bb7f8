/*
 * Opens the photo picker bottom sheet, passing the request's title, dismiss text and result key.
 * Each URL is URL-encoded and the list is then serialised with Gson, so the whole list travels as
 * one route argument.
 */
package com.altazo.common.compose.navigation

import androidx.navigation.NavController
import com.google.gson.Gson
import java.net.URLEncoder

class DefaultNavigateToPickPhoto constructor(
    val navController: NavController,
    val gson: Gson,
) : INavigateToPickPhoto  {

    override val toPickPhoto: (INavigateToPickPhotoParameters) -> Unit = {
        val encodedTitle = it.title
        val stringUrlsList = urlsListToString(it.urlsList)

        navController.navigateTo(
            Sheet.PhotoPickerBottomSheet.createRoute(
                encodedTitle,
                it.dismissString,
                stringUrlsList,
                it.resultKey
            )
        )
    }

    private fun urlsListToString(urlsList: Array<String>): String {
        val array = urlsList.map {
            URLEncoder.encode(it, "UTF-8")
        }
        return gson.toJson(array)
    }
}
