/*
 * Contract for suspending placeholder expansion, exposing the user provider and application that
 * implementations read values from.
 */
package com.altazo.white_label.persistence

import android.app.Application

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider

interface IUrlPlaceholderParser {

  val loggedInUserProvider: ILoggedInUserProvider

  val application: Application

  suspend fun processPlaceholderString(input: String?): String?
}
