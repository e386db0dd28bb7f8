package com.altazo.app_common.network

import com.altazo.common.help.AccountHelp
import com.altazo.sdk.helpers.LogCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GroupClient.addGroupAudienceToUsers(
    accountIds: List<Long>,
    audienceId: Long
) : Boolean = withContext(Dispatchers.IO) {
    // Accounts are updated one at a time; a failure is logged and does not stop the remaining
    // accounts.
    var allUpdated = true
    accountIds.forEach {accountId ->
        val result = updateAccount(
            audienceIdsToAdd = listOf(audienceId),
            accountId=accountId, responseFilters = AccountClient.profileFiltersForCaching()
        )
        if (result.isValid){
            // Cached profile is refreshed only when the updated account is the signed-in one.
            if (result.profileInfo.accountId == AccountHelp.accountId()){
                AccountHelp.updateProfile(result, true)
            }
        }else{
            LogCat.e(GroupClient.TAG,"Failed to add groupAudienceId to user: $accountId")
            allUpdated = false
        }
    }
    // False when any update failed.
    allUpdated
}
