/*
 * Sends a friendship request to each account id in the app config's onboarding friends list. It
 * makes one repository call per id, in list order, and logs each result. approvalNeeded is passed
 * unchanged to every request.
 */
package com.altazo.skylab_views.ui.interfaces.viewmodel

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.helpers.LogCat

interface IOnboardingAutoFriendUsers {

    val appCommonRepositories: AppCommonRepositories

    suspend fun autoFriendUsers(appConfig: AppConfig, approvalNeeded: Boolean) {
        val ids = appConfig.onboardingUsersAddedAsFriends
        // A null or empty list skips the requests entirely.
        if(ids != null && ids.isNotEmpty()){
            this.autoFriendUsers(ids, approvalNeeded)
        }
    }

    suspend fun autoFriendUsers(ids: List<Long>, approvalNeeded: Boolean){

        for (id in ids) {
            val model = Connection()
            model.connectionAccountId = id

            // accountIdSafe() is read again for each id as the requesting account. A false result
            // is only logged and the loop goes on, so duplicate ids mean repeated requests.
            val result = appCommonRepositories.connectionRepository.performRequestFriendship(AccountHelp.accountIdSafe(), model, approvalNeeded)
            if (result) {
                LogCat.i("IOnboardingAutoFriendUsers", "User is now friends with user: $id ")
            } else {
                LogCat.i("IOnboardingAutoFriendUsers", "User was not able to friend user: $id ")
            }
        }

    }

}
