package com.altazo.white_label.network

import com.altazo.app_common.network.AccountClient
import com.altazo.common.api.IAccountClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.helpers.LogCat

class GroupClient : IAccountClient {


    suspend fun addGroupAudienceToUsers(accountIds: List<Long>, audienceId: Long): Boolean {
        for (companionId in accountIds) {
            // Widened to nullable Long to match updateAccount's parameter type.
            val accountId: Long? = companionId ;
            val result = updateAccount(
                accountId = accountId,
                returnProfile = true,
                filtersType = AccountClient.profileFiltersForCaching(),
                groupAdd = listOf(audienceId)
            )
            if (result.isValid) {
                // Only the signed-in account's cached profile is refreshed; updates to other
                // accounts are not cached locally.
                if (result.profileInfo.accountId == AccountHelp.accountId()) {
                    AccountHelp.updateProfile(result, true)
                }
            } else {
                LogCat.e(TAG, "Failed to add groupAudienceId to user: $companionId")
            }
        }
        // Returns true even when some updates fail; failures are only logged per account, and the
        // loop continues.
        return true
    }
}
