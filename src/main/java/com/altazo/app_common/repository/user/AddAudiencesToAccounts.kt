/*
 * Adds the given audiences to each listed account, one update request per account, and refreshes
 * the cached profile when an updated account is the logged-in user.
 */
package com.altazo.app_common.repository.user

import com.altazo.app_common.network.AccountClient
import com.altazo.app_common.network.GroupClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.helpers.LogCat

internal suspend fun 
        AccountRepository.addAudiencesToAccounts(accountIds:List<Long>, audienceIds:List<Long>): Boolean {
    accountIds.forEach {accountId->
        val response = accountClient.updateAccount(
            accountId = accountId,
            responseFilters = AccountClient.profileFiltersForCaching(),
            audienceIdsToAdd = audienceIds
        )
        // A failed update is logged and the loop moves on to the next account.
        if (response.isValid)
        {
            // Only the logged-in user's cached profile is refreshed
            if (response.profileInfo.accountId == AccountHelp.accountId())
            {
                AccountHelp.updateProfile(response, true)
            }
        }
        else
        {
            LogCat.e(GroupClient.TAG, "Failed to add AudienceId to user: $accountId")
        }
    }
    // Returns true whatever the responses were.
    return true
}
