/*
 * Wraps the account, credential, audience, asset, flag and payment requests that AccountClient
 * inherits from the IAccountClient family of interfaces in app-level calls that return
 * TypedApiResult, BaseApiResult, TPCResult or plain values. Most calls that affect the signed-in
 * user ask for the profileFiltersForCaching set and then write the response into the cached
 * profile through AccountHelp.updateProfile, so later readers of AccountHelp.profile see the new
 * state. OAuth sign-in goes through checkOAuth, which stores the session id, network UID, token
 * and verify time in the settings DataStore. verifyOAuthSession later reads those values back to
 * decide whether a new check is needed. Several wrappers compare the target account with
 * AccountHelp.accountId so that only the signed-in user's cache is rewritten.
 */
package com.altazo.app_common.network

import android.app.Application
import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.common.api.BaseApiResult
import com.altazo.common.api.IAccountClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.IAudienceClient
import com.altazo.common.api.IBillingInfoClient
import com.altazo.common.api.IFacebookClient
import com.altazo.common.api.IFlagClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IThirdPartyClient
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.datamodel.general.ConnectionStatus
import com.altazo.common.compose.repository.user.TPCResult
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.AppHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.AudienceApiMap
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.ErrorCode
import com.altazo.sdk.enums.PaymentMethodApiMap
import com.altazo.sdk.enums.PaymentMethodProvider
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AccountReferralResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.sdk.responses.ConnectionInfoResponse
import com.altazo.sdk.responses.FlagResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.ProfileSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.ThirdPartyProfileResponse

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Injected client whose methods call request functions that are invoked unqualified and reach the
 * server through the altazo SDK instance; it keeps no mutable state of its own, and shared state
 * lives in AccountHelp and the settings DataStore.
 */
class AccountClient @Inject constructor(
    override val altazo: Altazo,
    val application: Application,
    val userClient: UserClient,
) : IAccountClient,
    IAssetClient,
    IThirdPartyClient,
    IFacebookClient,
    IAudienceClient,
    IBillingInfoClient,
    IFlagClient,
    IAltazoClient {

    companion object {
        /**
         * 21600000 ms is 6 hours, the minimum gap between two OAuth session checks in
         * needsToVerifyOAuth.
         */
        const val OAUTH_SESSION_CHECK_TIME_IN_MS = 21600000L

        val TAG: String = AccountClient::class.java.simpleName

        /**
         * Returns every ProfileFilters value except NULL, APPS_ACHIEVEMENTS and
         * CONNECTIONS_EVERYONE; requests whose responses are written to the cached profile ask for
         * this set so the cache is filled the same way each time.
         */
        fun profileFiltersForCaching(): List<ProfileFilters> {
            return ProfileFilters.values().filter { it != ProfileFilters.NULL
                    && it != ProfileFilters.APPS_ACHIEVEMENTS
                    && it != ProfileFilters.CONNECTIONS_EVERYONE
            }
        }
    }

    /**
     * Facebook login that asks for the caching filter set; it only returns the response and writes
     * nothing to AccountHelp here.
     */
    suspend fun loginWithFacebook(token: String): ProfileResponse {
        return loginWithFacebook(
            token = token,
            responseFilters = profileFiltersForCaching()
        )
    }

    /**
     * Sends the user's editable fields to updateAccount and returns the server's version of the
     * user on success, or the unchanged input user on failure, with the response's message and
     * error code attached either way.
     */
    suspend fun performUpdate(
        user: User,
        updateUsername: Boolean,
        markUserAsLoggedIn: Boolean,
        location: Location?
    ): TypedApiResult<User> {
        // A photoId of -1 sends no asset id, so the photo stays as it is; the contact email is
        // only sent when updateUsername is true, and appBlobObject is serialized to JSON with the
        // SDK's Gson instance.
        val response = updateAccount(
            accountId = user.id,
            assetId = if (user.photoId == -1L) null else user.photoId,
            firstName = user.firstName,
            lastName = user.lastName,
            cellPhone = user.contactPhoneNumber,
            aboutUs = user.bio,
            responseFilters = profileFiltersForCaching(),
            appBlob = altazo.gson.toJson(user.appBlobObject),
            emailAddress = if (updateUsername) user.contactEmail else null,
            latitude = location?.latitude,
            longitude = location?.longitude
        )

        val user = if (response.isValid) {
            // Only refresh the cached profile when it belongs to the logged in user
            AccountHelp.accountId()?.let { accountId ->
                if (user.id == accountId) {
                    AccountHelp.updateProfile(response, markUserAsLoggedIn)
                }
            }
            User.from(response)
        } else user
        return TypedApiResult(user, response.isValid, response.message, response.errorCode)
    }

    suspend fun syncAudiences(
        userId: Long,
        audiencesToAdd: List<Long>? = null,
        audiencesToRemove: List<Long>? = null
    ): BaseApiResult {
        // Null lists are passed straight through, so calling with both left at their defaults
        // sends an update that changes no audiences.
        val response = updateAccount(
            accountId = userId,
            responseFilters = profileFiltersForCaching(),
            audienceIdsToAdd = audiencesToAdd,
            audienceIdsToRemove = audiencesToRemove
        )

        return if (response.isValid) {
            // Only refresh the cached profile when it belongs to the logged in user
            AccountHelp.accountId()?.let { accountId ->
                if (userId == accountId) {
                    // Passes true so the refreshed cached profile stays marked as logged in.
                    AccountHelp.updateProfile(response, true)
                }
            }
            BaseApiResult(true)
        } else BaseApiResult(false, response.message)
    }

    suspend fun getConnectionCounts(userId: Long): TypedApiResult<ConnectionInfoResponse> {
        // Requests only the CONNECTIONS filter, so the returned profile carries friend info and
        // little else.
        val response = getProfile(
            accountId = userId,
            responseFilters = arrayListOf(ProfileFilters.CONNECTIONS)
        )

        return if (response.isValid) {
            TypedApiResult(
                response.friendInfo,
                true
            )
        } else TypedApiResult(
            ConnectionInfoResponse(),
            false,
            response.message
        )
    }

    suspend fun getReferral(accountId: Long): TypedApiResult<AccountReferralResponse> {
        val response = getReferralList(
            accountId = accountId
        )

        return if (response.isValid) {
            TypedApiResult<AccountReferralResponse>(
                response,
                true,
            )
        } else TypedApiResult(
            AccountReferralResponse(),
            false,
            response.message
        )
    }

    suspend fun getConnection(userId: Long, connectionToUserId: Long): TypedApiResult<ConnectionStatus> {
        // Fetches userId's profile with connectionAccountId set so the follow and friend flags in
        // the response describe the relationship to connectionToUserId.
        val response = getProfile(
            accountId = userId,
            responseFilters = arrayListOf(ProfileFilters.CONNECTIONS),
            connectionAccountId = connectionToUserId
        )

        return if (response.isValid) {
            // The response's isFollower fills isAboutUserFollowing and isFollowing fills
            // isRequestorAFollowerOfAboutUser; the friend-request flags map the same way, with
            // isFriendRequested going to the requester and isFriendRequestPending going to the
            // other user.
            val connectionStatus = ConnectionStatus(
                externalId = -1L,
                requestingUserId = userId,
                aboutUserId = connectionToUserId,
                isAboutUserFollowing = response.isFollower,
                isRequestorAFollowerOfAboutUser = response.isFollowing,
                isAboutUserAFriend = response.isFriend,
                isRequestorRequestingFriendship = response.isFriendRequested,
                isAboutUserRequestingFriendship = response.isFriendRequestPending
            )
            TypedApiResult(
                connectionStatus,
                true
            )
        } else {
            TypedApiResult(
                ConnectionStatus(),
                false,
                response.message
            )
        }
    }

    suspend fun performSendMFACode(
        thirdPartyToken: String,
        thirdPartyCredentialId: Long?,
        networkUID: String
    ): Boolean {
        // Only the validity of the MFA request is reported, so its message and error code are
        // dropped.
        return sendMFAChallenge(thirdPartyToken, thirdPartyCredentialId, networkUID).isValid
    }

    suspend fun performUpdateProfileImage(
        user: User,
        uri: String,
        markUserAsLoggedIn: Boolean = true,
        location: Location?
    ): User = withContext(Dispatchers.IO) {
        // The body runs on Dispatchers.IO, and the user it returns becomes this call's result.
        return@withContext this@AccountClient.performUpdateProfileImageBody(
            uri,
            user,
            location,
            markUserAsLoggedIn
        )
    }

    suspend fun performUpdateProfileHandle(
        user: User,
        updatedHandle: String,
        markUserAsLoggedIn: Boolean,
        location: Location?
    ): User = withContext(Dispatchers.IO) {
        return@withContext this@AccountClient.performUpdateProfileHandleBody(
            user,
            updatedHandle,
            markUserAsLoggedIn,
            location
        )
    }

    suspend fun updateProfileWithPersonalAudienceId(
        user: User,
        audienceResponse: AudienceResponse,
        markUserAsLoggedIn: Boolean,
        location: Location? = null
    ): User = withContext(Dispatchers.IO) {
        this@AccountClient.updateProfileFromAudienceBody(
            audienceResponse,
            user,
            location,
            markUserAsLoggedIn
        )
    }

    /**
     * Checks whether a handle is free by searching for active user-mention audiences whose name
     * exactly matches it; one result is enough to decide.
     */
    @Throws
    suspend fun performValidateHandleIsAvailable(user: User, handle: String): Boolean = withContext(Dispatchers.IO) {
        val params = LinkedHashMap<String, Any>()
        add(params, "accountId", user.id)
        add(params, "appKey", altazo.getAppKey())
        add(params, "keywordFields", listOf(AudienceApiMap.NAME))
        add(params, "exactKeyword", true)
        add(params, "keyword", handle)
        add(params, "sortField", AudienceApiMap.NAME)
        add(params, "descending", false)
        add(params, "start", 0)
        add(params, "limit", 1)
        add(params, "activeOnly", true)
        add(params, "audienceTypes", listOf(Constants.AUDIENCE_TYPE_USER_MENTION))

        // The request is built here and run synchronously below, which blocks the IO thread set up
        // by withContext rather than the caller's.
        val audienceListCall = altazo.api().audienceApi().getAudienceList(params)
        // A failed request counts as "not available"
        val audienceResponse = try {
            audienceListCall.executeSynchronously()
        } catch (e: Throwable) {
            null
        }

        // Available only when the search succeeded and found zero matches; for example, a valid
        // response with count 1 returns false, and so does a request that threw.
        return@withContext if (audienceResponse?.isValid == true && audienceResponse.count == 0) {
            true
        } else false
    }

    /**
     * When no thirdPartyId is given, each call generates a new random UUID for it; userId is sent
     * as the credential's accountId.
     */
    suspend fun performCreateTPC(
        userId: Long? = null,
        signinOnlyMode: Boolean,
        thirdPartyId: String = UUID.randomUUID().toString(),
        thirdPartyName: String,
        thirdPartyToken: String,
        networkUID: String,
        emailAddress: String? = null,
        responseFilters: List<ProfileFilters>? = null,
        location: Location? = null
    ): ThirdPartyProfileResponse {
        return createCredential(
            signinOnlyMode = signinOnlyMode,
            thirdPartyId = thirdPartyId,
            thirdPartyName = thirdPartyName,
            thirdPartyToken = thirdPartyToken,
            networkUID = networkUID,
            emailAddress = emailAddress,
            accountId = userId,
            responseFilters = responseFilters,
            location = location
        )
    }

    @Throws
    suspend fun verifyOAuthSession(): Boolean {
        if (!needsToVerifyOAuth()) return true

        val settingsDataStore = SettingsProtocImpl.getSettingsDataStore(application)
        val existingSettings = settingsDataStore.data.first()

        val response = checkOAuth(
            existingSettings.oAuthSessionId,
            existingSettings.oAuthNetworkUID,
            maxNumberOfTries = 1
        )

        return response.success
    }

    /**
     * Reads the stored session and the last verify time; a blank session id means nothing to
     * check.
     */
    private suspend fun needsToVerifyOAuth(): Boolean {
        val settingsDataStore = SettingsProtocImpl.getSettingsDataStore(application)
        val existingSettings = settingsDataStore.data.first()

        val oauthSessionId = existingSettings.oAuthSessionId
        val lastOAuthVerificationTimestamp = existingSettings.lastOAuthSessionVerifyTimestamp
        val currentTimestamp = System.currentTimeMillis()

        return when {
            oauthSessionId.isBlank() -> false //never been logged in
            // With the last verify at T, a call at T + 21600000 still returns false, and only a
            // call at T + 21600001 or later returns true.
            currentTimestamp > lastOAuthVerificationTimestamp + OAUTH_SESSION_CHECK_TIME_IN_MS -> true // It's time
            else -> false
        }
    }

    /**
     * Polls getCredential until it returns a valid response or the tries run out, then saves the
     * OAuth session to settings and caches the profile; it returns success only when a valid
     * credential with a positive account id was found.
     */
    suspend fun checkOAuth(
        sessionId: String,
        networkUID: String,
        referralAccountId: Long? = null,
        assetId: Long? = null,
        maxNumberOfTries: Int = 30
    ): TPCResult {
        // try until this works X times
        val tries = maxNumberOfTries.coerceAtLeast(1)
        // Counts the requests made so far; a maxNumberOfTries of 0 or below is raised to 1, so at
        // least one request is always made.
        var incr = 0

        var tpcResponse = ThirdPartyProfileResponse()
        var tpcResponseWasValid = false

        while (!tpcResponseWasValid && incr < tries) {
            tpcResponse = getCredential(
                sessionId = sessionId,
                networkUID = networkUID,
                referralAccountId = referralAccountId
            )

            tpcResponseWasValid = tpcResponse.isValid
            incr++

            // If bad response, try again in a second
            if (tpcResponseWasValid.not()) {
                // Runs after every invalid response, so with the default 30 tries the polling
                // lasts about 30 seconds before giving up.
                delay(1000)
            }
        }

        // A valid credential that is not linked to any account (accountId 0 or less) counts as a
        // failure, and no settings are written.
        if (!tpcResponseWasValid || tpcResponse.profileInfo.accountId <= 0) {
            return TPCResult(false, tpcResponse.message)
        }

        // Save the session id, network UID, token and verify time to the settings store
        AppCommonApplication.instance.updateSettingsDataStore {
            it.toBuilder()
                .setOAuthSessionId(sessionId)
                .setOAuthNetworkUID(networkUID)
                .setOAuthToken(tpcResponse.thirdPartyCredential.thirdPartyToken)
                .apply {
                    // The referrer is only written when one was passed, so a referrer stored
                    // earlier is left in place otherwise.
                    referralAccountId?.let{
                        setReferrerAccountId(it)
                    }
                }
                .setLastOAuthSessionVerifyTimestamp(System.currentTimeMillis())
                .build()
        }

        // If the profile already has an avatar, or no asset was given, the credential's profile is
        // cached directly; otherwise the asset is attached first through updateAccount.
        if (tpcResponse.profileInfo.profileAvatar.assetId > 0 || assetId == null) {
            AccountHelp.updateProfile(tpcResponse, true)
        } else {
            val accountResponse = updateAccount(
                accountId = tpcResponse.profileInfo.accountId,
                assetId = assetId,
                responseFilters = profileFiltersForCaching(),
            )

            if (accountResponse.isValid) {
                AccountHelp.updateProfile(accountResponse, true)
            } else {
                // If attaching the asset fails, the credential's profile is cached anyway, and the
                // call still reports success.
                AccountHelp.updateProfile(tpcResponse, true)
            }
        }

        return TPCResult(true)
    }

    /**
     * Looks up a third-party credential and signs in with the account it resolves to, choosing
     * from associated accounts when the credential itself has no account, and attaching assetId as
     * the profile photo when the account has none.
     */
    suspend fun performGetTPC(
        accountId: Long?,
        thirdPartyToken: String?,
        thirdPartyCredentialId: Long?,
        thirdPartySecret: String?,
        createNewAccount: Boolean = false,
        networkUID: String?,
        assetId: Long? = null,
        makeSignedInOnSuccess: Boolean = true,
        takeFirstAssociatedAccount: Boolean = false
    ): TPCResult {
        // A null networkUID is sent as an empty string.
        val tpcResponse = getCredential(
            accountId = accountId,
            thirdPartyCredentialId = thirdPartyCredentialId,
            thirdPartyToken = thirdPartyToken,
            thirdPartySecret = thirdPartySecret,
            createNewAccount = createNewAccount,
            networkUID = networkUID ?: "",
            responseFilters = profileFiltersForCaching()
        )

        // Starts as a failure, and each branch below replaces it.
        var result = TPCResult(false)

        if (!tpcResponse.isValid) {
            result = TPCResult(false, tpcResponse.message)
        } else if (tpcResponse.profileInfo.accountId <= 0) { //No account found associated to credential
            // With exactly one associated account (or when asked to take the first one), sign in with it
            if ((tpcResponse.associatedAccounts.size == 1 || takeFirstAssociatedAccount == true)
                && tpcResponse.associatedAccounts.isNotEmpty()
            ) {
                // The photo is only carried over when the chosen account has no profile image, so
                // an existing image is never replaced.
                val photoId = if (tpcResponse.associatedAccounts[0].profileImage == null) assetId else null

                // The recursive call asks for that account by id and passes
                // takeFirstAssociatedAccount as false, so picking the first of several accounts
                // only happens at this level.
                result = performGetTPC(
                    accountId = tpcResponse.associatedAccounts[0].accountId,
                    thirdPartyToken = thirdPartyToken,
                    thirdPartyCredentialId = thirdPartyCredentialId,
                    thirdPartySecret = thirdPartySecret,
                    createNewAccount = createNewAccount,
                    networkUID = networkUID,
                    assetId = photoId,
                    makeSignedInOnSuccess = makeSignedInOnSuccess,
                    takeFirstAssociatedAccount = false
                )
            } else {
                // With zero associated accounts, or with several and no request to take the first
                // one, the list is returned so the caller can let the user choose.
                result = TPCResult(false, tpcResponse.message, tpcResponse.associatedAccounts)
            }
        } else {
            // Signed in and a profile image already exists (or none was given) -> no upload needed
            if (tpcResponse.profileInfo.profileAvatar.assetId > 0 || assetId == null) {
                // makeSignedInOnSuccess decides whether the cached profile is marked as logged in.
                AccountHelp.updateProfile(tpcResponse, makeSignedInOnSuccess)
                result = TPCResult(true, accountId = tpcResponse.profileInfo.accountId)
            } else {
                // Signed in but there's no profile image -> attach the passed in one; a failure here still counts as signed in
                val accountResponse = updateAccount(
                    accountId = tpcResponse.profileInfo.accountId,
                    assetId = assetId,
                    responseFilters = profileFiltersForCaching(),
                )

                if (accountResponse.isValid) {
                    AccountHelp.updateProfile(accountResponse, makeSignedInOnSuccess)
                } else {
                    AccountHelp.updateProfile(tpcResponse, makeSignedInOnSuccess)
                }
                result = TPCResult(true, accountId = tpcResponse.profileInfo.accountId)
            }
        }

        return result
    }

    @Throws
    suspend fun performLogin(email: String, password: String): BaseApiResult {
        val profileResponse = login(
            username = email,
            password = password,
            responseFilters = profileFiltersForCaching()
        )

        if (profileResponse.isValid) {
            AccountHelp.updateProfile(profileResponse, true)
        }

        return BaseApiResult(profileResponse.isValid, profileResponse.message, profileResponse.errorCode)
    }

    @Throws
    suspend fun performCreateAccount(
        email: String,
        password: String,
        assetId: Long?,
        userName: String? = email,
        referralAccountId: Long? = null,
        accountType: AccountType? = null,
        audiencesToAdd: List<Long>? = null
    ): BaseApiResult {
        // A null userName is sent as "Guest"; when userName is left at its default it equals the
        // email, and the email is also sent as cellPhone.
        val createAccountResponse = createAccount(
            username = userName ?: "Guest",
            emailAddress = email,
            password = password,
            cellPhone = email,
            assetId = assetId,
            referralAccountId = referralAccountId,
            audienceIdsToAdd = audiencesToAdd,
            role = accountType
        )

        return if (createAccountResponse.isValid) {
            // Creation success is reported only if the follow-up login also succeeds. A created
            // account whose login fails yields false with the login's message.
            performLogin(email, password)
        } else {
            // The ErrorCode._1006 error is reported with the localized message that an account
            // with that email already exists, instead of the server's message.
            if (createAccountResponse.errorCode == ErrorCode._1006.code) {
                BaseApiResult(
                    false,
                    AppHelp.string(R.string.an_account_with_that_email_already_exists)
                )
            } else {
                BaseApiResult(
                    false,
                    createAccountResponse.message
                )
            }
        }
    }

    @Throws
    suspend fun performCreateAccountNoLogin(
        email: String,
        password: String,
        assetId: Long?,
        userName: String? = email,
        referralAccountId: Long? = null,
        accountType: AccountType? = null,
        audiencesToAdd: List<Long>? = null
    ): TypedApiResult<ProfileResponse> {
        val createAccountResponse = createAccount(
            username = userName ?: "Guest",
            emailAddress = email,
            password = password,
            cellPhone = email,
            assetId = assetId,
            referralAccountId = referralAccountId,
            audienceIdsToAdd = audiencesToAdd,
            role = accountType
        )

        if (!createAccountResponse.isValid) {
            // Unlike the general failure branch, this result carries no error code, only the
            // localized message.
            return if (createAccountResponse.errorCode == ErrorCode._1006.code) {
                TypedApiResult(
                    null,
                    false,
                    AppHelp.string(R.string.an_account_with_that_email_already_exists)
                )
            } else {
                TypedApiResult(
                    null,
                    false,
                    createAccountResponse.message,
                    createAccountResponse.errorCode
                )
            }
        } else {
            val profileResponse = login(
                username = email,
                password = password,
                responseFilters = profileFiltersForCaching()
            )

            if (profileResponse.isValid) {
                // false caches the profile without marking the user as logged in.
                AccountHelp.updateProfile(profileResponse, false)
            }

            // success, message and error code come from the creation response, so a failed login
            // still returns success true, with the login's invalid profile response as the
            // payload.
            return TypedApiResult(
                profileResponse,
                createAccountResponse.isValid,
                createAccountResponse.message,
                createAccountResponse.errorCode
            )
        }
    }

    /**
     * Sends the optional location with the logout and reports only whether the response was valid.
     */
    suspend fun performLogout(user: User, location: Location?): Boolean =
        logout(
            accountId = user.id,
            latitude = location?.latitude,
            longitude = location?.longitude
        ).isValid

    /**
     * Changes the signed-in user's audiences, sending only the changes that are still needed, and
     * calls finishListener with the refreshed cached user on success.
     */
    suspend fun addOrRemoveAudienceIdsToLoggedInUser(
        toAdd: List<Long>,
        toRemove: List<Long>,
        finishListener: (User) -> Unit
    ): Boolean {
        if (AccountHelp.isSignedOut()) {
            LogCat.e(
                TAG,
                "Failed to addOrRemoveAudienceIdsToLoggedInUser: not logged in"
            )
            return false
        }

        // Builds the current user from the cached profile, so the filters below rely on that cache
        // being current.
        val currentUser = User.from(AccountHelp.profile())

        // Keeps only audiences the user does not already have; for example, toAdd [1, 2] with the
        // user in 2 sends only [1].
        val toAddFiltered = toAdd.filter { audienceId ->
            currentUser.hasAudience(audienceId).not()
        }

        val toRemoveFiltered = toRemove.filter { audienceId ->
            currentUser.hasAudience(audienceId)
        }

        // Returns false without a request when every change is already in place, so false can mean
        // either no change was needed or the call failed.
        if (toRemoveFiltered.isEmpty() && toAddFiltered.isEmpty()) {
            LogCat.i(
                TAG,
                "No audienceIds left that to add or remove. Not updating account"
            )
            return false
        } else {
            val result = syncAudiences(
                userId = currentUser.id,
                audiencesToAdd = toAddFiltered,
                audiencesToRemove = toRemoveFiltered
            )

            if (result.success) {
                // syncAudiences has already rewritten the cached profile, since currentUser.id is
                // the signed-in account, so the listener gets the updated user.
                finishListener(User.from(AccountHelp.profile()))
            }

            return result.success
        }
    }

    /**
     * Sends the audience changes without filtering and returns the raw response; the cached
     * profile is only rewritten when the response is for the signed-in account.
     */
    suspend fun addOrRemoveAudienceIdsToAccount(
        accountId: Long,
        toAdd: List<Long>,
        toRemove: List<Long>
    ): ProfileResponse {
        val updateAccountResponse = updateAccount(
            accountId = accountId,
            responseFilters = profileFiltersForCaching(),
            audienceIdsToAdd = toAdd,
            audienceIdsToRemove = toRemove
        )

        if (updateAccountResponse.isValid && AccountHelp.accountId() == updateAccountResponse.profileInfo.accountId) {
            AccountHelp.updateProfile(
                updateAccountResponse,
                AccountHelp.accountId() == updateAccountResponse.profileInfo.accountId
            )
        }

        return updateAccountResponse
    }

    suspend fun upload3dAvatar(
        accountId: Long,
        assetId: Long,
        avatarUrl: String
    ): AssetResponse {
        // An assetId of -1 creates a new asset; any other id updates that asset's media URL. Both
        // use the glTF binary content type.
        return if (assetId != -1L) {
            updateAsset(
                accountId = accountId,
                assetId = assetId,
                mediaContentType = "model/gltf-binary",
                mediaUrl = avatarUrl,
            )
        } else {
            createAsset(
                accountId = accountId,
                mediaContentType = "model/gltf-binary",
                mediaUrl = avatarUrl,
            )
        }
    }

    /**
     * Searches the account's payment methods with the AUTHORIZE_NET provider and maps each item to
     * a PaymentMethod.
     */
    suspend fun searchPaymentMethods(
        accountId: Long,
        type: String? = null,
        keyword: String? = null,
        sortField: PaymentMethodApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): List<PaymentMethod>? {
        val response = searchPaymentMethod(
            accountId = accountId,
            provider = PaymentMethodProvider.AUTHORIZE_NET,
            type = type,
            keyword = keyword,
            sortField = sortField,
            descending = descending,
            start = start,
            limit = limit
        )

        // Map the fields of the response to paymentMethod
        return if (response.isValid) {
            // A failed search returns null, while a successful search with no items returns an
            // empty list, so callers can tell the two apart.
            response.items.map { PaymentMethod(it) }
        } else null
    }

    /**
     * Overloads the inherited updatePaymentMethod; the inner call resolves to that overload
     * through its expirationDate, ccv and paymentMethodNickname parameters, so this method does
     * not call itself.
     */
    suspend fun updatePaymentMethod(
        accountId: Long,
        paymentMethodId: Long,
        firstName: String? = null,
        lastName: String? = null,
        address: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        creditCardNumber: String? = null,
        creditCardExpYear: String? = null,
        creditCardExpMonth: String? = null,
        creditCardCCV: String? = null,
        defaultPaymentMethod: Boolean? = null,
        nickname: String? = null
    ): TypedApiResult<PaymentMethod> {
        val response = updatePaymentMethod(
            accountId = accountId,
            paymentMethodId = paymentMethodId,
            firstName = firstName,
            lastName = lastName,
            address = address,
            city = city,
            state = state,
            postalCode = postalCode,
            creditCardNumber = creditCardNumber,
            expirationDate = if (creditCardExpYear != null && creditCardExpMonth != null) {
                "$creditCardExpYear-$creditCardExpMonth"
            } else null,
            ccv = creditCardCCV,
            defaultPaymentMethod = defaultPaymentMethod,
            paymentMethodNickname = nickname
        )

        // On failure the payload is an empty PaymentMethod rather than null, with the response
        // message as the error.
        return TypedApiResult<PaymentMethod>(
            response = if (response.isValid) PaymentMethod(response) else PaymentMethod(),
            success = response.isValid,
            errorMsg = response.message
        )
    }

    suspend fun createPaymentMethod(
        accountId: Long,
        firstName: String,
        lastName: String,
        address: String,
        city: String,
        state: String,
        postalCode: String,
        creditCardNumber: String,
        creditCardExpYear: String,
        creditCardExpMonth: String,
        creditCardCCV: String,
        defaultPaymentMethod: Boolean,
        nickname: String? = null
    ): TypedApiResult<PaymentMethod> {
        // Payment methods are created with the AUTHORIZE_NET provider
        val response = addPaymentMethod(
            accountId = accountId,
            paymentMethodNickname = nickname,
            firstName = firstName,
            lastName = lastName,
            address = address,
            city = city,
            state = state,
            postalCode = postalCode,
            creditCardNumber = creditCardNumber,
            expirationDate = "$creditCardExpYear-$creditCardExpMonth",
            ccv = creditCardCCV,
            defaultPaymentMethod = defaultPaymentMethod,
            provider = PaymentMethodProvider.AUTHORIZE_NET
        )

        return TypedApiResult<PaymentMethod>(
            response = if (response.isValid) PaymentMethod(response) else PaymentMethod(),
            success = response.isValid,
            errorMsg = response.message
        )
    }

    suspend fun getAccounts(
        accountId: Long,
        keyword: String?,
        emailAddress: String?,
        phoneNumber: String?,
        responseFilters: List<ProfileFilters>?,
        start: Int?,
        limit: Int?,
    ): TypedApiResult<ProfileSearchResponse> {
        // Passes the search through unchanged and copies the response's validity, message and
        // error code into the result.
        val profileSearchResponse = searchAccounts(
            accountId = accountId,
            responseFilters = responseFilters,
            keyword = keyword,
            emailAddress = emailAddress,
            phoneNumber = phoneNumber,
            start = start,
            limit = limit
        )

        return TypedApiResult<ProfileSearchResponse>(
            profileSearchResponse,
            profileSearchResponse.isValid,
            profileSearchResponse.message,
            profileSearchResponse.errorCode
        )
    }

    /**
     * Flags the account flagableId on behalf of accountId; the flag type is always ACCOUNT.
     */
    suspend fun flagUser(
        accountId: Long,
        flagableId: Long,
        location: Location?
    ): AltazoResponse = createFlag(
        accountId = accountId,
        flagableId = flagableId, // user id
        flagableType = ClassNameApiMap.ACCOUNT,
        location = location,
    )

    /**
     * Removes accountId's flag on flagableId, with the same ACCOUNT type that flagUser uses.
     */
    suspend fun unflagUser(
        accountId: Long,
        flagableId: Long,
        location: Location?
    ): AltazoResponse = deleteFlag(
        accountId = accountId,
        flagableId = flagableId, // user id
        flagableType = ClassNameApiMap.ACCOUNT,
        location = location,
    )

    /**
     * Reads the flag state between accountId and theirAccountId with the ACCOUNT type, so it
     * matches flags made by flagUser.
     */
    suspend fun getAccountFlags(
        accountId: Long,
        theirAccountId: Long,
        location: Location?
    ): FlagResponse = getFlag(
        accountId = accountId, // this should be logged in account
        flagableId = theirAccountId,
        flagableType = ClassNameApiMap.ACCOUNT,
        location = location,
    )

    /**
     * Overload resolution sends this call to the two-argument deleteAccount, which also takes the
     * SDK's device id, so this method does not call itself.
     */
    suspend fun deleteAccount(accountId: Long): AltazoResponse {
        return deleteAccount(
            deviceId = altazo.deviceId,
            accountId = accountId
        )
    }
}
