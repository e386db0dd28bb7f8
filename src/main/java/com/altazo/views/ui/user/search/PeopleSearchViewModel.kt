/*
 * Makes the people search view model injectable: its constructor passes all four arguments
 * unchanged to BasePeopleSearchViewModel and adds nothing else, with userRepository and
 * application defaulting to null.
 */
package com.altazo.views.ui.user.search

import android.app.Application
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.user.UserRepository
import javax.inject.Inject

class PeopleSearchViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    userRepository: UserRepository? = null,
    dbHelper: DatabaseHelper,
    application: Application? = null
) : BasePeopleSearchViewModel(loggedInUserProvider, userRepository, dbHelper, application)
