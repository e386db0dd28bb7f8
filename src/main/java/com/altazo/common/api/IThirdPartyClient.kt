package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.enums.ThirdPartyAttemptFilter
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.ThirdPartyAttemptSearchResponse
import com.altazo.sdk.responses.ThirdPartyCredentialSearchResponse
import com.altazo.sdk.responses.ThirdPartyProfileResponse
import com.altazo.sdk.responses.WrappedThirdPartyAttemptResponse

import kotlinx.coroutines.withContext

/**
 * Interface for third party authentication & credentials and generic third party data all in
 * one place.
 */
interface IThirdPartyClient : IClient {

    /**
     * Create a credential
     * @param accountId {Long} the account to create the credential for
     * @param deviceId {String} the unique id of the hardware to associate to the account
     * @param sessionId {String} an optional session to associate the account to
     * @param thirdPartyId {String} the id given by the third party for the user
     * @param thirdPartyName {String} the name given by the third party for the user
     * @param thirdPartyToken {String} the auth token given by the third party for the user
     * @param location {Location} current gps location
     * @param metaData {String} optional metadata
     * @return ThirdPartyProfileResponse
     */
    suspend fun createCredential(
        accountId: Long? = null,
        deviceId: String? = null,
        sessionId: String? = null,
        thirdPartyId: String,
        thirdPartyName: String? = null,
        thirdPartyToken: String,
        networkUID: String,
        appKey: String? = altazo.appKey,
        emailAddress: String? = null,
        signinOnlyMode: Boolean? = null,
        responseFilters: List<ProfileFilters>? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        metaData: String? = null,
        thirdPartyRefreshToken: String? = null
    ): ThirdPartyProfileResponse =
        withContext(dispatcher) {
            // Arguments are passed by position, so this order must match createCredentialBody
            // exactly. thirdPartyId, thirdPartyName and thirdPartyToken are adjacent Strings, and
            // so are networkUID, appKey and emailAddress, so a swap would still compile. Location
            // and latitude/longitude are both forwarded as given, with no choice made between them
            // here.
            createCredentialBody(
                accountId,
                deviceId,
                sessionId,
                thirdPartyId,
                thirdPartyName,
                thirdPartyToken,
                networkUID,
                appKey,
                emailAddress,
                signinOnlyMode,
                responseFilters,
                location,
                latitude,
                longitude,
                metaData,
                thirdPartyRefreshToken
            )
        }

    /**
     * Update a credential
     * @param deviceId {String} the unique id of the hardware to associate to the account
     * @param networkUID {String} network identifier
     * @param thirdPartyId {String} third party id being used
     * @param thirdPartyName {String} optional name to associate to the profile
     * @param thirdPartyToken {String} optional token to associate to the profile
     * @param thirdPartyRefreshToken {String} optional token to associate to the profile
     * @return ProfileResponse
     */
    suspend fun updateCredential(
        deviceId: String? = null,
        networkUID: String,
        thirdPartyId: String,
        thirdPartyName: String? = null,
        thirdPartyToken: String? = null,
        appKey: String? = altazo.appKey,
        responseFilters: List<ProfileFilters>? = null,
        metaData: String? = null,
        thirdPartyRefreshToken: String? = null
    ): ProfileResponse = withContext(dispatcher) {
        // The body runs on dispatcher, and the caller suspends until it returns. Passing null for
        // appKey sends null, while leaving it out uses altazo.appKey as read at call time, not
        // when the client was built. thirdPartyToken and thirdPartyRefreshToken are adjacent
        // nullable Strings, so keep the order in step with updateCredentialBody.
        updateCredentialBody(
            deviceId,
            networkUID,
            thirdPartyId,
            thirdPartyName,
            thirdPartyToken,
            appKey,
            responseFilters,
            metaData,
            thirdPartyRefreshToken
        )
    }

    /**
     * Delete a Credential
     * @param accountId {Long} the account the credential belongs to
     * @param networkUID {String} network identifier
     * @param thirdPartyId {String} the id given by the third party for the user
     * @return AltazoResponse
     */
    suspend fun deleteCredential(
        accountId: Long,
        networkUID: String,
        thirdPartyId: String,
        appKey: String? = altazo.appKey
    ): AltazoResponse =
        withContext(dispatcher) {
            // accountId is required here, unlike in createCredential and getCredential, where it
            // may be left out.
            deleteCredentialBody(accountId, networkUID, thirdPartyId, appKey)
        }

    /**
     * Get credential information
     * @param accountId {Long} the account the credential belongs to
     * @param thirdPartyCredentialId {Long} the id of the third party credential
     * @param thirdPartyToken {String} the auth token given by the third party for the user
     * @param thirdPartySecret {String} the secret given by the third party for the user
     * @param createNewAccount {Boolean}
     * @return ThirdPartyProfileResponse
     */
    suspend fun getCredential(
        accountId: Long? = null,
        deviceId: String? = altazo.deviceId,
        sessionId: String? = null,
        thirdPartyCredentialId: Long? = null,
        thirdPartyToken: String? = null,
        thirdPartySecret: String? = null,
        createNewAccount: Boolean? = null,
        networkUID: String,
        appKey: String? = altazo.appKey,
        responseFilters: List<ProfileFilters>? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        referralAccountId: Long? = null
    ): ThirdPartyProfileResponse =
        withContext(dispatcher) {
            // deviceId defaults to altazo.deviceId only when the argument is left out. An explicit
            // null is forwarded as null. thirdPartyToken and thirdPartySecret are adjacent
            // nullable Strings, so a swap in either signature would compile without error.
            getCredentialBody(
                accountId,
                deviceId,
                sessionId,
                thirdPartyCredentialId,
                thirdPartyToken,
                thirdPartySecret,
                createNewAccount,
                networkUID,
                appKey,
                responseFilters,
                location,
                latitude,
                longitude,
                referralAccountId
            )
        }

    /**
     * Search credentials for an account
     * @param accountId {Long} for which to retrieve third party credentials
     * @return ThirdPartyCredentialSearchResponse
     */
    suspend fun searchCredentials(
        accountId: Long,
        keyword: String? = null,
        networkUID: String? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): ThirdPartyCredentialSearchResponse =
        withContext(dispatcher) {
            // Paging values that are left out are forwarded as null rather than given a local
            // default.
            searchCredentialsBody(
                accountId,
                keyword,
                networkUID,
                descending,
                start,
                limit
            )
        }

    /**
     * Send an MFA (multifactor authentication) interactive challenge
     * @param networkUID {String} to which the third party credentials should be associated
     * @return ThirdPartyProfileResponse
     */
    suspend fun sendMFAChallenge(
        thirdPartyToken: String? = null,
        thirdPartyCredentialId: Long? = null,
        networkUID: String,
        appKey: String? = altazo.appKey,
        deviceId: String? = altazo.deviceId
    ): ThirdPartyProfileResponse =
        withContext(dispatcher) {
            // Both thirdPartyToken and thirdPartyCredentialId may be null. Nothing here requires
            // either one, so any such rule is left to sendMFAChallengeBody.
            sendMFAChallengeBody(thirdPartyToken, thirdPartyCredentialId, networkUID, appKey, deviceId)
        }

    /**
     * Create a third party attempt
     * @param accountId {Long} the account to create the attempt for
     * @param networkUID {String} the associated networkUID
     * @param thirdPartyToken {String} the auth token given by the third party for the user
     * @param blacklisted {Boolean} whether the account has been blacklisted
     * @return WrappedThirdPartyAttemptResponse
     */
    suspend fun createAttempt(
        accountId: Long,
        appKey: String? = altazo.appKey,
        networkUID: String,
        thirdPartyToken: String,
        blacklisted: Boolean
    ): WrappedThirdPartyAttemptResponse =
        withContext(dispatcher) {
            // appKey comes before networkUID in this signature, unlike in the credential methods.
            // Both are Strings, so keep the order in step with createAttemptBody.
            createAttemptBody(accountId, appKey, networkUID, thirdPartyToken, blacklisted)
        }

    /**
     * Delete a Third Party Attempt
     * @param accountId {Long} the account the attempt belongs to
     * @param thirdPartyAttemptId {Long} the id of the attempt to delete
     * @return AltazoResponse
     */
    suspend fun deleteAttempt(
        accountId: Long,
        thirdPartyAttemptId: Long
    ): AltazoResponse =
        withContext(dispatcher) { deleteAttemptBody(accountId, thirdPartyAttemptId) }

    /**
     * Update an third party attempt
     * @param accountId {Long} the account the attempt belongs to
     * @param thirdPartyAttemptId {Long} the attempt id to update
     * @param thirdPartyToken {String} the auth token given by the third party for the user
     * @param blacklisted {Boolean} whether the account has been blacklisted
     * @return WrappedThirdPartyAttemptResponse
     */
    suspend fun updateAttempt(
        accountId: Long,
        thirdPartyAttemptId: Long,
        thirdPartyToken: String,
        blacklisted: Boolean
    ): WrappedThirdPartyAttemptResponse =
        withContext(dispatcher) {
            // accountId and thirdPartyAttemptId are both Long, so a swapped order in
            // updateAttemptBody would compile and target the wrong record.
            updateAttemptBody(accountId, thirdPartyAttemptId, thirdPartyToken, blacklisted)
        }

    /**
     * Get a third party attempt
     * @param accountId {Long} to which the credential to be retrieved is associated
     * @param thirdPartyAttemptId {Long} Id of the third party attempt to retrieve
     * @return WrappedThirdPartyAttemptResponse
     */
    suspend fun getAttempt(accountId: Long, thirdPartyAttemptId: Long): WrappedThirdPartyAttemptResponse =
        withContext(dispatcher) { getAttemptBody(accountId, thirdPartyAttemptId) }

    /**
     * Perform a search for third party attempts using filters and pagination
     * @param accountId {Long} to which the credential to be retrieved is associated
     * @param networkUID {String} network identifier
     * @param filter {ThirdPartyAttemptFilter} for search results
     * @param limit {Int} maximum number of items to return
     * @param start {Int} index of first item to return
     * @return ThirdPartyAttemptSearchResponse
     */
    suspend fun searchAttempts(
        accountId: Long,
        appKey: String? = altazo.appKey,
        networkUID: String?,
        filter: ThirdPartyAttemptFilter?,
        start: Int? = null,
        limit: Int? = null
    ): ThirdPartyAttemptSearchResponse =
        withContext(dispatcher) {
            // networkUID and filter are nullable but have no default, so every caller must name
            // them, even when passing null.
            searchAttemptsBody(accountId, appKey, networkUID, filter, start, limit)
        }
}
