/*
 * Wraps AccountClient calls for account, profile, audience, payment-method and moderation
 * requests, and adds the local side effects some of them need. Logout calls the server, then wipes
 * stored session settings, the signed-in status, the analytics account id and cached world, chat
 * and payment rows. Phone sign-in takes two steps: createPhoneTPC stores a credential id, and
 * loginPhoneTPC and resendPhoneMFACode then send it. Facebook sign-in runs the SDK login through a
 * shared callback manager into facebookLoginState. The class observes that state as its own
 * always-started LifecycleOwner and turns it into a BaseApiResult LiveData.
 */
package com.altazo.app_common.repository.user

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.AccountClient
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.common.api.BaseApiResult
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.datamodel.general.ConnectionStatus
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.common.compose.repository.user.TPCResult
import com.altazo.common.help.AccountHelp
import com.altazo.common.services.BatchAnalyticsManager
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.ErrorCode
import com.altazo.sdk.enums.PaymentMethodApiMap
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AccountReferralResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.ConnectionInfoResponse
import com.altazo.sdk.responses.ProfileResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own LifecycleOwner so it can observe LiveData without a screen; most members forward
 * straight to accountClient and return its result unchanged.
 */
class AccountRepository @Inject constructor(
    private val application: Application,
    internal val accountClient: AccountClient,
    val dbHelper: DatabaseHelper,
    private val loggedInUserProvider: ILoggedInUserProvider
) : LifecycleOwner, IRepository, IWorksOnAccount {

    companion object {
        val TAG: String = AccountRepository::class.java.simpleName
        /**
         * Kept in the companion so every repository instance registers Facebook callbacks on one
         * CallbackManager, and any caller can reach that same instance.
         */
        var callbackManager: CallbackManager = CallbackManager.Factory.create()
    }

    /**
     * Stays null until createPhoneTPC succeeds. loginPhoneTPC and resendPhoneMFACode then send it,
     * so they should run after that call. The Facebook flow never writes it.
     */
    private var thirdPartyCredentialId: Long? = null

    /**
     * Checked after a successful email login, account creation or phone login to decide whether
     * continueTPCLoginOrSignUpProcess runs. Only resetTPCLoginSignupState writes it here, which
     * logout also calls.
     */
    var tpcLoginOrSignUpInProgress = false
        private set

    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * LiveData only delivers to observers whose owner is at least STARTED. Nothing here moves the
     * registry past STARTED or to DESTROYED, so observers added in loginWithFacebook stay active
     * for the repository's lifetime.
     */
    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override suspend fun performUpdate(
        user: User,
        updateUsername: Boolean,
        markUserAsLoggedIn: Boolean,
        location: Location?
    ): TypedApiResult<User> =
        accountClient.performUpdate(user, updateUsername, markUserAsLoggedIn, location)

    override suspend fun performUpdateProfileImage(
        user: User,
        uri: String,
        markUserAsLoggedIn: Boolean,
        location: Location?
    ): User =
        accountClient.performUpdateProfileImage(user, uri, markUserAsLoggedIn, location)

    override suspend fun performUpdateProfileHandle(
        user: User,
        updatedHandle: String,
        markUserAsLoggedIn: Boolean,
        location: Location?
    ): User =
        accountClient.performUpdateProfileHandle(user, updatedHandle, markUserAsLoggedIn, location)

    override suspend fun performValidateHandleIsAvailable(user: User, handle: String): Boolean =
        accountClient.performValidateHandleIsAvailable(user, handle)

    /**
     * The server call comes first and its Boolean is returned at the end. None of the local
     * clearing below depends on that Boolean, so settings, status and cached rows are wiped
     * whether it is true or false.
     */
    override suspend fun performLogout(user: User, location: Location?): Boolean {
        val result = accountClient.performLogout(user, location)
        // Rebuilds the settings proto with session, referrer, FCM, chat-generation and story
        // fields cleared; fields not listed keep their values.
        AppCommonApplication.getInstance().updateSettingsDataStore {
            it.toBuilder().apply {
                clearOAuthSessionId()
                clearOAuthNetworkUID()
                clearOAuthToken()
                clearReferrerAccountId()
                clearReferrerOAuthId()
                clearUserIsSigningIn()
                clearUserProfileInterestsAssetUrl()
                clearHasViewedLandingView()
                clearFcmToken()
                clearSentFcmToken()
                clearChatShouldGenerateAudio()
                clearChatShouldGenerateVideo()
                clearChatShouldStreamVideo()
                clearChatShouldUseThirdParty()
                clearStoryCode()
                clearStoryFromCode()
                clearExternalCollaboratorHasViewedStoryPrimer()
            }.build()
        }

        AccountHelp.removeSignedInStatus(true)

        // Passing null detaches analytics events from the account that just logged out.
        BatchAnalyticsManager.get()
            .updateAccountId(null)

        resetTPCLoginSignupState()

        // Removes cached world and chat data, then payment methods from both appDatabase and
        // tempDatabase, so the next account starts with empty local tables.
        dbHelper.appDatabase.activeWorldsDao().clearRemoteWorldKeys()

        dbHelper.appDatabase.activeWorldsDao().clearWorlds()

        dbHelper.appDatabase.chatDao().clearRemoteChatKeys()

        dbHelper.appDatabase.chatDao().clearRemoteMessageKeys()

        dbHelper.appDatabase.chatDao().clearChatConnectionCrossRefs()

        dbHelper.appDatabase.chatDao().clearMessageAttachmentCrossRefs()

        dbHelper.appDatabase.chatDao().clearMessages()

        dbHelper.appDatabase.chatDao().clearChats()

        dbHelper.appDatabase.chatDao().clearAllAttachments()

        dbHelper.appDatabase.paymentMethodDao().clearAll()

        dbHelper.tempDatabase.paymentMethodDao().clearAll()

        return result
    }

    override suspend fun addOrRemoveAudienceIdsToLoggedInUser(
        toAdd: List<Long>,
        toRemove: List<Long>,
        finishListener: (User) -> Unit
    ): Boolean =
        accountClient.addOrRemoveAudienceIdsToLoggedInUser(toAdd, toRemove, finishListener)

    /**
     * Null lists become empty lists, so a caller can pass null for the side it does not change, as
     * addAudiencesToAccounts and removeAudiencesFromAccounts do.
     */
    suspend fun addOrRemoveAudienceIdsToAccount(
        accountId: Long,
        toAdd: List<Long>?,
        toRemove: List<Long>?
    ): ProfileResponse =
        accountClient.addOrRemoveAudienceIdsToAccount(accountId, toAdd.orEmpty(), toRemove.orEmpty())

    /**
     * Returns at once with an empty LiveData that gets exactly one value per attempt: false on
     * cancel or error, or the server outcome after success. Because observe and setValue are
     * LiveData main-thread calls, this must be called on the main thread.
     */
    suspend fun loginWithFacebook(
        context: Context?,
        coroutineScope: CoroutineScope
    ): MutableLiveData<BaseApiResult> {
        val loginResultLiveData = MutableLiveData<BaseApiResult>()
        val invokeFacebookLiveData = invokeFacebookLogin(context)
        // facebookLoginState is shared by every attempt, so dropping this owner's earlier
        // observers keeps a second call from firing two handlers for one result.
        invokeFacebookLiveData.removeObservers(this)
        // observe immediately delivers the current value. When invokeFacebookLogin has already set
        // Error (no Activity or Fragment host), the result LiveData receives false before this
        // method returns.
        invokeFacebookLiveData.observe(this) { state ->
            when (state) {
                is FacebookLoginState.Initial, is FacebookLoginState.Processing -> Unit// do nothing, just waiting... maybe show a loading indicator

                is FacebookLoginState.Canceled -> loginResultLiveData.setValue(
                    BaseApiResult(
                        false
                    )
                )
                // maybe show a message for failure?
                is FacebookLoginState.Error -> loginResultLiveData.setValue(
                    BaseApiResult(
                        false
                    )
                )// maybe show a message for failure?
                is FacebookLoginState.Success -> coroutineScope.launch {
                    // Runs in the caller's scope because both server calls suspend. The handler
                    // uses postValue, which is safe from whatever dispatcher that scope uses.
                    handleFacebookSuccess(state, loginResultLiveData)
                }
            }
        }
        return loginResultLiveData
    }

    // The Facebook token becomes a third-party credential on the server, then that credential logs
    // the user in, as the phone flow does with its own network id.
    private suspend fun handleFacebookSuccess(
        state: FacebookLoginState.Success,
        loginResultLiveData: MutableLiveData<BaseApiResult>
    ) {
        // The Facebook user id is sent as both the third-party id and name, and the access token
        // as the third-party token.
        val token = state.result.accessToken
        val response = accountClient.performCreateTPC(
            signinOnlyMode = false,
            thirdPartyId = token.userId,
            thirdPartyName = token.userId,
            thirdPartyToken = token.token,
            networkUID = "FACEBOOK"
        )
        // A failed credential creation ends the attempt, posting the server's message and error
        // code; performGetTPC is never called.
        if (!response.isValid) {
            loginResultLiveData.postValue(BaseApiResult(false, response.message, response.errorCode))
            return
        }
        // Exchanges the new credential id and the same access token for a login. Account id and
        // secret are null, and the trailing parameters use performGetTPC's defaults.
        val result = accountClient.performGetTPC(
            null,
            token.token,
            response.thirdPartyCredential.thirdPartyCredentialId,
            null,
            false,
            "FACEBOOK"
        )
        loginResultLiveData.postValue(BaseApiResult(result.success, result.errorMsg, result.errorCode))
    }

    private fun invokeFacebookLogin(context: Context?): MutableLiveData<FacebookLoginState> {
        // Clears any current Facebook session first, so each attempt starts a fresh login instead
        // of reusing an earlier token.
        LoginManager.getInstance().logOut()
        val mCallbackManager = Companion.callbackManager
        // Registers a fresh callback on the shared manager for each attempt; each branch writes
        // the outcome to facebookLoginState and then unregisters.
        LoginManager.getInstance().registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                facebookLoginState.value = FacebookLoginState.Success(result);
                finish();
            }

            override fun onCancel() {
                facebookLoginState.value = FacebookLoginState.Canceled;
                finish();
            }

            override fun onError(exception: FacebookException) {
                facebookLoginState.value = FacebookLoginState.Error(exception);
                finish();
            }

            fun finish() {
                // Unregistering after the first outcome means a callback only handles one result;
                // the next attempt registers its own.
                LoginManager.getInstance().unregisterCallback(Companion.callbackManager);
            }
        })
        // Setting Processing before login also replaces a Success or Error left from an earlier
        // attempt. Without it, the observer added next would replay that stale state.
        facebookLoginState.value = FacebookLoginState.Processing;
        // Only an Activity or Fragment host starts the SDK login. Any other value, null included,
        // sets Error immediately, and loginWithFacebook turns that into a false result.
        when (val host: Any? = context) {
            is Fragment -> {
                LoginManager.getInstance().logIn(host, listOf("email", "public_profile"))
            }
            is Activity -> {
                LoginManager.getInstance().logIn(host, listOf("email", "public_profile"))
            }
            else -> {
                facebookLoginState.value =
                    FacebookLoginState.Error(FacebookException("Needs to be called from an Activity or Fragment context"))
            }
        }

        return facebookLoginState
    }

    suspend fun verifyOAuthSession(): Boolean =
        accountClient.verifyOAuthSession()

    /**
     * Null session id or network id are sent as empty strings; the referral and asset ids pass
     * through unchanged, null included.
     */
    suspend fun checkOAuth(
        sessionId: String?,
        networkUID: String?,
        referralAccountId: Long? = null,
        assetId: Long? = null
    ): TPCResult? =
        accountClient.checkOAuth(sessionId.orEmpty(), networkUID.orEmpty(), referralAccountId, assetId)

    /**
     * On success, the new credential id is stored for the later login and MFA calls. Null name or
     * phone number become empty strings.
     */
    suspend fun createPhoneTPC(displayName: String?, phoneNumber: String?, isSigningIn: Boolean): Boolean {
        val response = accountClient.performCreateTPC(
            signinOnlyMode = isSigningIn,
            thirdPartyName = displayName ?: "",
            thirdPartyToken = phoneNumber ?: "",
            networkUID = "PHONE_V2"
        )
        if (response.isValid) {
            thirdPartyCredentialId = response.thirdPartyCredential.thirdPartyCredentialId
            return true
        }
        // When signing in fails with ErrorCode._1063, the same request is sent again with
        // signinOnlyMode false. Any other error returns false. For example, isSigningIn true with
        // code _1063 leads to a second call with false, and that call's outcome is returned.
        return if (response.errorCode == ErrorCode._1063.getCode()) createPhoneTPC(
            displayName,
            phoneNumber,
            false
        )
        else false
    }

    suspend fun loginPhoneTPC(
        accountId: Long?,
        phoneNumber: String?,
        thirdPartySecret: String?,
        assetId: Long? = null,
        makeSignedInOnSuccess: Boolean = true,
        takeFirstAssociatedAccount: Boolean = false
    ): TPCResult? {
        // Sends the credential id stored by createPhoneTPC, null if that never succeeded, with
        // network id "PHONE_V2".
        val response = accountClient.performGetTPC(
            accountId,
            phoneNumber,
            thirdPartyCredentialId,
            thirdPartySecret,
            false,
            "PHONE_V2",
            assetId,
            makeSignedInOnSuccess,
            takeFirstAssociatedAccount
        )
        var finalResult = response
        // Follow-up only happens when the server call succeeded and the provider reports a valid
        // logged-in user. It then copies the follow-up's success, message and code onto the same
        // response object.
        if (finalResult.success && loggedInUserProvider.getLoggedInUser().isValidUser()) {
            if (tpcLoginOrSignUpInProgress) {
                val result = continueTPCLoginOrSignUpProcess()
                finalResult.success = result.success
                finalResult.errorMsg = result.errorMsg
                finalResult.errorCode = result.errorCode
            }
        }
        return finalResult
    }

    suspend fun resendPhoneMFACode(fullUnformattedNumber: String?): BaseApiResult {
        // A null number becomes an empty string; the stored credential id ties the resend to the
        // pending phone sign-in.
        val apiResult = accountClient.performSendMFACode(fullUnformattedNumber.orEmpty(), thirdPartyCredentialId, "PHONE_V2")
        return BaseApiResult(apiResult)
    }

    suspend fun loginEmail(email: String?, password: String?): BaseApiResult {
        // Null email or password become empty strings. On success with the flag set, the follow-up
        // result replaces the login result entirely.
        var baseApiResult = accountClient.performLogin(email.orEmpty(), password.orEmpty())

        if (baseApiResult.success && tpcLoginOrSignUpInProgress) {
            baseApiResult = continueTPCLoginOrSignUpProcess()
        }
        return baseApiResult
    }

    /**
     * Returns a one-element list holding the create_guest_audience_id integer resource as a Long.
     * If reading the resource throws, it returns null instead of failing.
     */
    fun fetchCreateAccountAudienceIds(): List<Long>? {
        var audiencesToAdd: List<Long>? = null
        try {
            audiencesToAdd = listOf(
                application.resources.getInteger(R.integer.create_guest_audience_id).toLong()
            )
        } catch (_: Throwable) {
        }
        return audiencesToAdd
    }

    /**
     * Its parameter order differs from createAccountNoLogin: here accountType comes before
     * audiencesToAdd and referralAccountId is last. Positional callers must follow each signature.
     */
    suspend fun createAccount(
        email: String?,
        password: String?,
        assetId: Long?,
        userName: String? = null,
        accountType: AccountType? = null,
        audiencesToAdd: List<Long>? = null,
        referralAccountId: Long? = null
    ): BaseApiResult {
        var apiResult = accountClient.performCreateAccount(
            email.orEmpty(),
            password.orEmpty(),
            assetId,
            userName,
            referralAccountId,
            accountType,
            audiencesToAdd
        )
        if (apiResult.success && tpcLoginOrSignUpInProgress) {
            apiResult = continueTPCLoginOrSignUpProcess()
        }
        // The referrer id is saved only when the final result succeeded, which includes the
        // follow-up step when it ran.
        if (apiResult.success && referralAccountId != null) {
            AppCommonApplication.getInstance().updateSettingsDataStore {
                it.toBuilder().apply {
                    setReferrerAccountId(referralAccountId)
                }.build()
            }
        }
        return apiResult
    }

    /**
     * userName defaults to the email, evaluated at call time, so it is null when email is null.
     */
    suspend fun createAccountNoLogin(
        email: String?,
        password: String?,
        assetId: Long?,
        userName: String? = email,
        referralAccountId: Long? = null,
        accountType: AccountType? = null,
        audiencesToAdd: List<Long>? = null
    ): TypedApiResult<ProfileResponse> {
        val apiResult = accountClient.performCreateAccountNoLogin(
            email.orEmpty(),
            password.orEmpty(),
            assetId,
            userName,
            referralAccountId,
            accountType,
            audiencesToAdd
        )
        // The follow-up's result is discarded; the returned value is always the create call's own
        // result.
        if (apiResult.success && tpcLoginOrSignUpInProgress) {
            continueTPCLoginOrSignUpProcess()
        }
        if (apiResult.success && referralAccountId != null) {
            AppCommonApplication.getInstance().updateSettingsDataStore {
                it.toBuilder().apply {
                    setReferrerAccountId(referralAccountId)
                }.build()
            }
        }
        return apiResult
    }

    /**
     * Returns a successful result in every case. When the flag is false it only logs an error
     * first.
     */
    suspend fun continueTPCLoginOrSignUpProcess(): BaseApiResult {
        if (!tpcLoginOrSignUpInProgress) {
            LogCat.e(TAG, "not currently in tcp login/signup flow (" + tpcLoginOrSignUpInProgress + ")");
        }
        return BaseApiResult(true)
    }

    /**
     * updateAccountIfNotLoggedIn is accepted but not passed on. The two lists go to the client as
     * given, nulls included.
     */
    suspend fun syncAudiences(
        userId: Long,
        audiencesToAdd: List<Long>? = null,
        audiencesToRemove: List<Long>? = null,
        updateAccountIfNotLoggedIn: Boolean = false
    ): BaseApiResult =
        accountClient.syncAudiences(userId, audiencesToAdd, audiencesToRemove)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    suspend fun getProfileConnectionCounts(userId: Long): TypedApiResult<ConnectionInfoResponse> =
        accountClient.getConnectionCounts(userId)

    suspend fun getReferral(accountId: Long): TypedApiResult<AccountReferralResponse> =
        accountClient.getReferral(accountId)

    suspend fun getProfileConnection(
        userId: Long,
        connectionToUserId: Long
    ): TypedApiResult<ConnectionStatus> =
        accountClient.getConnection(userId, connectionToUserId)


    fun resetTPCLoginSignupState() {
        tpcLoginOrSignUpInProgress = false
    }

    /**
     * States written by invokeFacebookLogin and read by the observer in loginWithFacebook; Error
     * and Success carry the SDK's exception or login result.
     */
    sealed class FacebookLoginState {
        object Initial : FacebookLoginState()
        object Processing : FacebookLoginState()
        object Canceled : FacebookLoginState()
        data class Error(val error: FacebookException) : FacebookLoginState()
        data class Success(val result: LoginResult) : FacebookLoginState()
    }

    /**
     * Starts at Initial and is reused across attempts; the explicit cast widens the LiveData type
     * so other states can be assigned.
     */
    var facebookLoginState = MutableLiveData(FacebookLoginState.Initial as FacebookLoginState);

    /**
     * The account id default reads the logged-in user when called, not when the repository is
     * built; the asset id and URL are forwarded unchanged.
     */
    suspend fun upload3dAvatar(accountId: Long = loggedInUserProvider.getLoggedInUser().id, assetId: Long = -1L, avatarUrl: String): AssetResponse =
        accountClient.upload3dAvatar(accountId, assetId, avatarUrl)

    /**
     * Every filter defaults to null and is forwarded as is; a null list from the client becomes an
     * empty list.
     */
    suspend fun searchPaymentMethods(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        type: String? = null,
        keyword: String? = null,
        sortField: PaymentMethodApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): List<PaymentMethod> =
        accountClient.searchPaymentMethods(accountId, type, keyword, sortField, descending, start, limit).orEmpty()



    /**
     * Optional fields stay null when forwarded, unlike createPaymentMethod, which turns null text
     * into empty strings.
     */
    suspend fun updatePaymentMethod(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        paymentMethodId: Long,
        firstName: String? = null,
        lastName: String? = null,
        address: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        creditCardNumber: String?,
        creditCardExpYear: String?,
        creditCardExpMonth: String?,
        creditCardCCV: String?,
        defaultPaymentMethod: Boolean? = null,
        nickname: String? = null
    ): TypedApiResult<PaymentMethod> =
        accountClient.updatePaymentMethod(
            accountId,
            paymentMethodId,
            firstName,
            lastName,
            address,
            city,
            state,
            postalCode,
            creditCardNumber,
            creditCardExpYear,
            creditCardExpMonth,
            creditCardCCV,
            defaultPaymentMethod,
            nickname
        )

    /**
     * Every text field except nickname is sent as an empty string when null; defaultPaymentMethod
     * must be given explicitly.
     */
    suspend fun createPaymentMethod(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        firstName: String?,
        lastName: String?,
        address: String?,
        city: String?,
        state: String?,
        postalCode: String?,
        creditCardNumber: String?,
        creditCardExpYear: String?,
        creditCardExpMonth: String?,
        creditCardCCV: String?,
        defaultPaymentMethod: Boolean,
        nickname: String? = null
    ): TypedApiResult<PaymentMethod> =
        accountClient.createPaymentMethod(
            accountId,
            firstName.orEmpty(),
            lastName.orEmpty(),
            address.orEmpty(),
            city.orEmpty(),
            state.orEmpty(),
            postalCode.orEmpty(),
            creditCardNumber.orEmpty(),
            creditCardExpYear.orEmpty(),
            creditCardExpMonth.orEmpty(),
            creditCardCCV.orEmpty(),
            defaultPaymentMethod,
            nickname
        )

    /**
     * Reduces the server response to its isValid flag; the flag and moderation calls below do the
     * same.
     */
    suspend fun forgotPassword(email: String?): Boolean =
        accountClient.passwordResetRequest(email).isValid

    /**
     * The location default is read when called; the flagged account is identified only by user.id.
     */
    suspend fun flagUser(accountId: Long, user: User, location: Location? = AppCommonApplication.getLastLocation()): Boolean =
        accountClient.flagUser(accountId,user.id,location).isValid

    suspend fun unflagUser(accountId: Long, user: User, location: Location? = AppCommonApplication.getLastLocation()): Boolean =
        accountClient.unflagUser(accountId,user.id,location).isValid

    suspend fun isUserFlaggedByMe(
        accountId: Long,
        user: User,
        location: Location? = AppCommonApplication.getLastLocation()
    ): Boolean =
        accountClient.getAccountFlags(accountId,user.id,location).isValid

    suspend fun deleteAccount(accountId: Long): Boolean =
        accountClient.deleteAccount(accountId).isValid

    /**
     * An invalid profile response yields an empty User() rather than an exception. The logged-in
     * profile is updated only when asked and only from a valid response.
     */
    suspend fun getUser(
        accountId: Long,
        updateLoggedInUser: Boolean = false,
        connectionAccountEmail: String? = null,
        connectionAccountId: Long? = null,
        location: Location? = AppCommonApplication.getLastLocation()
    ): User = getProfile(
        accountId,
        connectionAccountEmail,
        connectionAccountId,
        location = location
    ).run {
        if (this.isValid) {
            if (updateLoggedInUser) AccountHelp.updateProfile(this, true)
            User.from(this)
        } else User()
    }

    suspend fun getProfile(
        accountId: Long,
        connectionAccountEmail: String? = null,
        connectionAccountId: Long? = null,
        responseFilters: List<ProfileFilters> = ProfileFilters.entries.filter {
            // The default requests every ProfileFilters entry except NULL and APPS_ACHIEVEMENTS.
            // With no location, latitude and longitude are sent as null.
            it != ProfileFilters.NULL && it != ProfileFilters.APPS_ACHIEVEMENTS
        },
        location: Location? = AppCommonApplication.getLastLocation()
    ): ProfileResponse =
        accountClient.getProfile(
            accountId = accountId,
            connectionAccountEmail = connectionAccountEmail,
            connectionAccountId = connectionAccountId,
            responseFilters = responseFilters,
            latitude = location?.latitude,
            longitude = location?.longitude
        )

    // Adds the audiences to each account on the IO dispatcher
    suspend fun addAudiencesToAccounts(accountIds: List<Long>, audienceIds: List<Long>): Boolean =
        withContext(Dispatchers.IO) {
            // map runs every request before all checks the results, so one failure does not stop
            // the rest. For example, with three accounts where the second fails, all three are
            // sent and false is returned. An empty account list returns true.
            accountIds.map { accountId ->
                addOrRemoveAudienceIdsToAccount(accountId, audienceIds, null).isValid
            }.all { it }
        }

    // Removes the audiences from each account on the IO dispatcher
    suspend fun removeAudiencesFromAccounts(accountIds: List<Long>, audienceIds: List<Long>): Boolean =
        withContext(Dispatchers.IO) {
            // Same evaluation as adding: each account is requested in turn on IO, and the result
            // is true only if every response is valid, or the list is empty.
            accountIds.map { accountId ->
                addOrRemoveAudienceIdsToAccount(accountId, null, audienceIds).isValid
            }.all { it }
        }
}
