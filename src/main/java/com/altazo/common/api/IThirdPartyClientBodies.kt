package com.altazo.common.api

import android.location.Location
import com.altazo.common.api.createAttempt as createAttemptExtension
import com.altazo.common.api.createCredential as createCredentialExtension
import com.altazo.common.api.deleteAttempt as deleteAttemptExtension
import com.altazo.common.api.updateAttempt as updateAttemptExtension
import com.altazo.common.api.updateCredential as updateCredentialExtension
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.enums.ThirdPartyAttemptFilter
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.ThirdPartyAttemptSearchResponse
import com.altazo.sdk.responses.ThirdPartyCredentialSearchResponse
import com.altazo.sdk.responses.ThirdPartyProfileResponse
import com.altazo.sdk.responses.WrappedThirdPartyAttemptResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// The body functions behind the members of IThirdPartyClient: each passes the member's arguments on, in the
// same order, to the call that builds and sends the request.

internal suspend fun IThirdPartyClient.createCredentialBody(accountId: Long?, deviceId: String?, sessionId: String?, thirdPartyId: String, thirdPartyName: String?, thirdPartyToken: String, networkUID: String, appKey: String?, emailAddress: String?, signinOnlyMode: Boolean?, responseFilters: List<ProfileFilters>?, location: Location?, latitude: Double?, longitude: Double?, metaData: String?, thirdPartyRefreshToken: String?): ThirdPartyProfileResponse =
    createCredentialExtension(accountId = accountId, deviceId = deviceId, sessionId = sessionId, thirdPartyId = thirdPartyId, thirdPartyName = thirdPartyName, thirdPartyToken = thirdPartyToken, networkUID = networkUID, appKey = appKey, emailAddress = emailAddress, signinOnlyMode = signinOnlyMode, responseFilters = responseFilters, location = location, latitude = latitude, longitude = longitude, metaData = metaData, thirdPartyRefreshToken = thirdPartyRefreshToken)

internal suspend fun IThirdPartyClient.updateCredentialBody(deviceId: String?, networkUID: String, thirdPartyId: String, thirdPartyName: String?, thirdPartyToken: String?, appKey: String?, responseFilters: List<ProfileFilters>?, metaData: String?, thirdPartyRefreshToken: String?): ProfileResponse =
    updateCredentialExtension(deviceId = deviceId, networkUID = networkUID, thirdPartyId = thirdPartyId, thirdPartyName = thirdPartyName, thirdPartyToken = thirdPartyToken, appKey = appKey, responseFilters = responseFilters, metaData = metaData, thirdPartyRefreshToken = thirdPartyRefreshToken)

internal suspend fun IThirdPartyClient.createAttemptBody(accountId: Long, appKey: String?, networkUID: String, thirdPartyToken: String, blacklisted: Boolean): WrappedThirdPartyAttemptResponse =
    createAttemptExtension(accountId = accountId, appKey = appKey, networkUID = networkUID, thirdPartyToken = thirdPartyToken, blacklisted = blacklisted)

internal suspend fun IThirdPartyClient.deleteAttemptBody(accountId: Long, thirdPartyAttemptId: Long): AltazoResponse =
    deleteAttemptExtension(accountId = accountId, thirdPartyAttemptId = thirdPartyAttemptId)

internal suspend fun IThirdPartyClient.updateAttemptBody(accountId: Long, thirdPartyAttemptId: Long, thirdPartyToken: String, blacklisted: Boolean): WrappedThirdPartyAttemptResponse =
    updateAttemptExtension(accountId = accountId, thirdPartyAttemptId = thirdPartyAttemptId, thirdPartyToken = thirdPartyToken, blacklisted = blacklisted)

internal suspend fun IThirdPartyClient.deleteCredentialBody(accountId: Long, networkUID: String, thirdPartyId: String, appKey: String?): AltazoResponse =
    deleteThirdPartyCredential(accountId = accountId, networkUID = networkUID, thirdPartyId = thirdPartyId, appKey = appKey)

internal suspend fun IThirdPartyClient.getCredentialBody(accountId: Long?, deviceId: String?, sessionId: String?, thirdPartyCredentialId: Long?, thirdPartyToken: String?, thirdPartySecret: String?, createNewAccount: Boolean?, networkUID: String, appKey: String?, responseFilters: List<ProfileFilters>?, location: Location?, latitude: Double?, longitude: Double?, referralAccountId: Long?): ThirdPartyProfileResponse =
    GetCredentialCall(client = this, accountId = accountId, deviceId = deviceId, sessionId = sessionId, thirdPartyCredentialId = thirdPartyCredentialId, thirdPartyToken = thirdPartyToken, thirdPartySecret = thirdPartySecret, createNewAccount = createNewAccount, networkUID = networkUID, appKey = appKey, responseFilters = responseFilters, location = location, latitude = latitude, longitude = longitude, referralAccountId = referralAccountId)()

internal suspend fun IThirdPartyClient.searchCredentialsBody(accountId: Long, keyword: String?, networkUID: String?, descending: Boolean?, start: Int?, limit: Int?): ThirdPartyCredentialSearchResponse =
    SearchCredentialsCall(client = this, accountId = accountId, keyword = keyword, networkUID = networkUID, descending = descending, start = start, limit = limit)()

internal suspend fun IThirdPartyClient.sendMFAChallengeBody(thirdPartyToken: String?, thirdPartyCredentialId: Long?, networkUID: String, appKey: String?, deviceId: String?): ThirdPartyProfileResponse =
    SendMfaChallengeCall(client = this, thirdPartyToken = thirdPartyToken, thirdPartyCredentialId = thirdPartyCredentialId, networkUID = networkUID, appKey = appKey, deviceId = deviceId)()

internal suspend fun IThirdPartyClient.getAttemptBody(accountId: Long, thirdPartyAttemptId: Long): WrappedThirdPartyAttemptResponse =
    GetAttemptCall(client = this, accountId = accountId, thirdPartyAttemptId = thirdPartyAttemptId)()

internal suspend fun IThirdPartyClient.searchAttemptsBody(accountId: Long, appKey: String?, networkUID: String?, filter: ThirdPartyAttemptFilter?, start: Int?, limit: Int?): ThirdPartyAttemptSearchResponse =
    SearchAttemptsCall(client = this, accountId = accountId, appKey = appKey, networkUID = networkUID, filter = filter, start = start, limit = limit)()
