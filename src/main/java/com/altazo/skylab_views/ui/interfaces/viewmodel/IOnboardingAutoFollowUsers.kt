/*
 * Requests a follow for each account id in the app config's onboarding followers list. It makes
 * one repository call per id, in list order, and logs each outcome.
 */
package com.altazo.skylab_views.ui.interfaces.viewmodel

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.sdk.helpers.LogCat

interface IOnboardingAutoFollowUsers {

    val appCommonRepositories: AppCommonRepositories

    suspend fun autoFollowUsers(appConfig: AppConfig) {
        val ids = appConfig.onboardingUsersAddedAsFollowers
        // A null or empty list does nothing, so the list overload never runs.
        if(ids != null && ids.isNotEmpty()){
            this.autoFollowUsers(ids)
        }
    }

    suspend fun autoFollowUsers(ids: List<Long>){

        for (id in ids) {
            val model = Connection()
            model.connectionAccountId = id

            // A false result is only logged and the loop moves to the next id. Duplicate ids cause
            // repeated calls, and nothing is returned to the caller.
            val result = appCommonRepositories.connectionRepository.performFollowOn(model)
            if (result) {
                LogCat.i("IOnboardingAutoFollowUsers", "User is now following user: $id ")
            } else {
                LogCat.i("IOnboardingAutoFollowUsers", "User was not able to follow user: $id ")
            }
        }

    }

}
