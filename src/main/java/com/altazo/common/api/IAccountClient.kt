/*
 * Gathers the account operations into one interface whose default bodies pass named, mostly
 * nullable parameters to same-package request functions and return their typed responses.
 * Arguments flow from the caller, through default values drawn from altazo, into a forwarding
 * call. That call is usually imported under an alias so it cannot bind back to the member of the
 * same name. The two search methods rescale a small radius before forwarding it. The two
 * profile-update methods share one private body, and they differ only in the returnProfile flag
 * they pass and the response type they cast to.
 */
package com.altazo.common.api

import com.altazo.sdk.data.AppVersion
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.AudienceGender
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.CellPhoneCarrierMap
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.GameExperienceLevel
import com.altazo.sdk.enums.PlatformType
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.enums.PurchaseType
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.responses.AccountLoginResponse
import com.altazo.sdk.responses.AccountReferralResponse
import com.altazo.sdk.responses.AssetListResponse
import com.altazo.sdk.responses.PaymentTypesResponse
import com.altazo.sdk.responses.ProfileInfoResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.ProfileSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.UserLocationSearchResponse
import com.altazo.sdk.responses.UserSettingsResponse
import com.altazo.common.api.createAccount as createAccountExtension
import com.altazo.common.api.deleteAccount as deleteAccountExtension
import com.altazo.common.api.getReferralList as getReferralListExtension
import com.altazo.common.api.loginShort as loginShortExtension
import com.altazo.common.api.login as loginExtension
import com.altazo.common.api.logout as logoutExtension
import com.altazo.common.api.passwordResetRequest as passwordResetRequestExtension
import com.altazo.common.api.searchConnectionsByRangeAndName as searchConnectionsByRangeAndNameExtension
import kotlinx.coroutines.withContext

/**
 * Every member has a default body that relies on IClient's api, accessToken, dispatcher and
 * altazo. Each network call runs inside withContext(dispatcher), so callers may invoke these from
 * any coroutine context. Defaults such as altazo.appKey and altazo.deviceId are evaluated on each
 * call, so a later change to altazo affects subsequent calls.
 */
interface IAccountClient : IClient {
    /** Create Account */
    suspend fun createAccount(
        name: String? = null,
        prefixName: String? = null,
        firstName: String? = null,
        middleName: String? = null,
        lastName: String? = null,
        suffixName: String? = null,
        title: String? = null,
        username: String?,
        password: String?,
        emailAddress: String? = null,
        assetId: Long? = null,
        streetAddress: String? = null,
        zipcode: String? = null,
        gender: AudienceGender? = null,
        birthday: Long? = null,
        homePhone: String? = null,
        cellPhone: String? = null,
        cellPhoneCarrier: CellPhoneCarrierMap? = null,
        businessPhone: String? = null,
        role: AccountType? = null,
        platforms: List<PlatformType>? = null,
        tags: List<String>? = null,
        aboutUs: String? = null,
        gameExperience: String? = null,
        categoryIds: List<Long>? = null,
        hometown: String? = null,
        height: String? = null,
        heightIndex: Int? = null,
        ethnicity: String? = null,
        bodyType: String? = null,
        maritalStatus: String? = null,
        children: String? = null,
        religion: String? = null,
        education: String? = null,
        educationIndex: Int? = null,
        smoke: String? = null,
        drink: String? = null,
        companionship: String? = null,
        companionshipIndex: Int? = null,
        preferredMinAge: Int? = null,
        preferredMaxAge: Int? = null,
        preferredMinHeight: Int? = null,
        preferredMaxHeight: Int? = null,
        preferredGender: AudienceGender? = null,
        preferredEducation: String? = null,
        preferredEducationIndex: Int? = null,
        preferredBodyType: String? = null,
        preferredEthnicity: String? = null,
        preferredLocation: String? = null,
        preferredLocationRange: Double? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        acceptedTerms: Boolean? = null,
        inviteToken: String? = null,
        referralAccountId: Long? = null,
        sendValidation: Boolean? = null,
        appKey: String? = altazo.appKey,
        appVersion: AppVersion? = null,
        responseType: String? = null,
        audienceIdsToAdd: List<Long>? = null,
        appBlob: String? = null,
        appEnablePush: Boolean? = null,
        appEnableSMS: Boolean? = null,
        appEnableEmail: Boolean? = null,
        locationVisibility: String? = null,
        homeLatitude: Double? = null,
        homeLongitude: Double? = null,
        appNickname: String? = null,
        personalAudienceId: Long? = null
    ): AccountLoginResponse = withContext(dispatcher) {
        // The import alias is what lets this line reach the top-level createAccount. Unaliased, a
        // call named createAccount inside the interface would bind to this member first, because
        // members of an implicit receiver outrank top-level functions, and the method would call
        // itself without end. Every parameter is forwarded by name, unchanged. username and
        // password have no defaults, so callers must name them even when passing null. appKey is
        // the only parameter here whose omitted value is non-null, and it comes from
        // altazo.appKey.
        createAccountExtension(
            name = name,
            prefixName = prefixName,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            suffixName = suffixName,
            title = title,
            username = username,
            password = password,
            emailAddress = emailAddress,
            assetId = assetId,
            streetAddress = streetAddress,
            zipcode = zipcode,
            gender = gender,
            birthday = birthday,
            homePhone = homePhone,
            cellPhone = cellPhone,
            cellPhoneCarrier = cellPhoneCarrier,
            businessPhone = businessPhone,
            role = role,
            platforms = platforms,
            tags = tags,
            aboutUs = aboutUs,
            gameExperience = gameExperience,
            categoryIds = categoryIds,
            hometown = hometown,
            height = height,
            heightIndex = heightIndex,
            ethnicity = ethnicity,
            bodyType = bodyType,
            maritalStatus = maritalStatus,
            children = children,
            religion = religion,
            education = education,
            educationIndex = educationIndex,
            smoke = smoke,
            drink = drink,
            companionship = companionship,
            companionshipIndex = companionshipIndex,
            preferredMinAge = preferredMinAge,
            preferredMaxAge = preferredMaxAge,
            preferredMinHeight = preferredMinHeight,
            preferredMaxHeight = preferredMaxHeight,
            preferredGender = preferredGender,
            preferredEducation = preferredEducation,
            preferredEducationIndex = preferredEducationIndex,
            preferredBodyType = preferredBodyType,
            preferredEthnicity = preferredEthnicity,
            preferredLocation = preferredLocation,
            preferredLocationRange = preferredLocationRange,
            latitude = latitude,
            longitude = longitude,
            acceptedTerms = acceptedTerms,
            inviteToken = inviteToken,
            referralAccountId = referralAccountId,
            sendValidation = sendValidation,
            appKey = appKey,
            appVersion = appVersion,
            responseType = responseType,
            audienceIdsToAdd = audienceIdsToAdd,
            appBlob = appBlob,
            appEnablePush = appEnablePush,
            appEnableSMS = appEnableSMS,
            appEnableEmail = appEnableEmail,
            locationVisibility = locationVisibility,
            homeLatitude = homeLatitude,
            homeLongitude = homeLongitude,
            appNickname = appNickname,
            personalAudienceId = personalAudienceId
        )
    }

    /** Delete Account */
    suspend fun deleteAccount(
        deviceId: String? = altazo.deviceId,
        accountId: Long
    ): AltazoResponse = withContext(dispatcher) {
        // accountId has no default and must always be supplied; deviceId falls back to
        // altazo.deviceId.
        deleteAccountExtension(deviceId = deviceId, accountId = accountId)
    }

    /** Edit Username (Stub) */
    suspend fun editUsername(): AltazoResponse = TODO("Not yet implemented")

    /** Profile Data (Get Own or Connection) */
    suspend fun getProfile(
        returnNulls: Boolean? = null,
        deviceId: String? = altazo.deviceId, // Unused
        accountId: Long,
        connectionAccountEmail: String? = null,
        connectionAccountId: Long? = null,
        responseFilters: List<ProfileFilters>? = null,
        appKey: String? = altazo.appKey,
        purchaseType: PurchaseType? = null,
        updateViewedDate: Boolean? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): ProfileResponse = withContext(dispatcher) {
        // getProfileCall is not among the aliased imports and does not share this method's name,
        // so it resolves without renaming. accountId is the only required argument.
        // connectionAccountEmail and connectionAccountId are both optional and passed through as
        // given, so the callee, not this method, decides whether they may be combined and which
        // wins if both are set. appKey falls back to altazo.appKey, and the other optional values
        // default to null and are forwarded as null.
        getProfileCall(
            returnNulls = returnNulls,
            accountId = accountId,
            connectionAccountEmail = connectionAccountEmail,
            connectionAccountId = connectionAccountId,
            responseFilters = responseFilters,
            appKey = appKey,
            purchaseType = purchaseType,
            updateViewedDate = updateViewedDate,
            latitude = latitude,
            longitude = longitude
        )
    }

    /** Get Profile Assets (Stub) */
    suspend fun getProfileAssets(): AssetListResponse = TODO("Not yet implemented")

    /** Get Account Referral/Invite List */
    suspend fun getReferralList(
        accountId: Long,
        deviceId: String? = altazo.deviceId,
        appKey: String? = altazo.appKey,
        retrieveType: String? = "GET_CHILDREN",
        childrenLevelLimit: Int = 100,
        childrenListLimit: Int = 100,
        childrenChildren: Boolean = true

    ): AccountReferralResponse = withContext(dispatcher) {
        // Unlike most parameters in this interface, childrenLevelLimit, childrenListLimit and
        // childrenChildren are non-nullable, so a value is always sent: 100, 100 and true when
        // omitted. retrieveType is nullable with a non-null default. Omitting it sends
        // "GET_CHILDREN", while passing null explicitly forwards null. accountId has no default,
        // and deviceId and appKey come from altazo when omitted. All seven values reach the
        // aliased function unchanged.
        getReferralListExtension(
            accountId = accountId,
            deviceId = deviceId,
            appKey = appKey,
            retrieveType = retrieveType,
            childrenLevelLimit = childrenLevelLimit,
            childrenListLimit = childrenListLimit,
            childrenChildren = childrenChildren
        )
    }

    /** Get Account Settings (Stub) */
    suspend fun getSettings(): UserSettingsResponse = TODO("Not yet implemented")

    /** Get Full Account Profile after Login */
    suspend fun login(
        deviceId: String? = altazo.deviceId,
        username: String?,
        password: String?,
        latitude: Double? = null,
        longitude: Double? = null,
        app: String? = null,
        appKey: String? = null,
        returnProfile: Boolean? = null,
        responseFilters: List<ProfileFilters>? = null
    ): ProfileResponse = withContext(dispatcher) {
        // Nullable inputs are normalized before the call. A null deviceId falls back to
        // altazo.deviceId; username, password and app become empty strings; appKey becomes
        // altazo.appKey; responseFilters becomes an empty list. Because appKey defaults to null
        // here rather than altazo.appKey, its fallback lives in this line instead of the
        // signature. An explicit null deviceId is also replaced, not just an omitted one. Example:
        // login(username = null, password = "pw") sends username "" and the current altazo.appKey.
        // latitude, longitude and returnProfile stay nullable and pass through as given.
        loginExtension(deviceId = deviceId ?: altazo.deviceId, username = username ?: "", password = password ?: "",
            latitude = latitude, longitude = longitude, app = app ?: "", appKey = appKey ?: altazo.appKey,
            returnProfile = returnProfile, responseFilters = responseFilters ?: emptyList())
    }

    /** Get Full Account Profile after Login (Delegate) (Stub) */
    suspend fun loginDelegate(): ProfileResponse = TODO("Not yet implemented")

    /** Login Secure (Stub) */
    suspend fun loginSecure(): ProfileResponse =
        TODO("Not yet implemented. Use returnProfile=true forcibly? See if possible to not first.")

    /** Login Short */
    suspend fun loginShort(): PaymentTypesResponse = withContext(dispatcher) {
        // No arguments are forwarded, so neither altazo's values nor any caller input reach the
        // aliased function from this method. The alias again keeps the call from binding to this
        // same-named member. The response is returned as the function produces it.
        loginShortExtension()
    }

    /** Login Via API Token (Stub) */
    suspend fun loginViaToken(): ProfileResponse = TODO("Not yet implemented")

    /** Logout */
    suspend fun logout(
        deviceId: String? = altazo.deviceId,
        deviceIdType: String? = null, // Unused
        accountId: Long,
        latitude: Double? = null,
        longitude: Double? = null
    ): AltazoResponse = withContext(dispatcher) {
        // deviceId, accountId, latitude and longitude are forwarded by name, and accountId is
        // required. An explicit null deviceId is passed on as null rather than replaced, unlike in
        // login. latitude and longitude default to null and are sent unchanged, so the callee
        // receives null coordinates unless the caller supplies them.
        logoutExtension(deviceId = deviceId, accountId = accountId, latitude = latitude, longitude = longitude)
    }

    /** Password Change (Stub) */
    suspend fun passwordChange(): AltazoResponse = TODO("Not yet implemented")

    /** Password Reset (Stub) */
    suspend fun passwordReset(): AltazoResponse = TODO("Not yet implemented")

    /** Request Password Reset */
    suspend fun passwordResetRequest(email: String?): AltazoResponse = withContext(dispatcher) {
        // email has no default and is not checked here. Null, an empty string or a malformed
        // address all reach the aliased function as given, so any validation and its failure mode
        // belong to the callee. Unlike most members, this call adds nothing from altazo.
        passwordResetRequestExtension(email = email)
    }

    /** Request Account Validation (Stub) */
    suspend fun requestValidateAccount(): AltazoResponse = TODO("Not yet implemented")

    /**
     * A companion object inside an interface gives it one shared holder, so MAX_RANGE is read as
     * IAccountClient.MAX_RANGE without any client instance.
     */
    companion object {
        // Declared as a plain val rather than const val, so it is a property read through the
        // companion's getter, not a compile-time constant inlined at each use. Its type is Double
        // (50000.0), so comparing it with a radius or range needs no conversion.
        val MAX_RANGE = 50000.0
    }

    /** Search Accounts */
    suspend fun searchAccounts(
        accountId: Long,
        appKey: String? = altazo.appKey,
        keyword: String? = null,
        emailAddress: String? = null,
        phoneNumber: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        radius: Double? = null,
        roles: List<String>? = null,
        gender: AudienceGender? = null,
        gameExperience: String? = null,
        age: Int? = null,
        categoryIds: List<Long>? = null,
        returnNulls: Boolean? = null,
        responseFilters: List<ProfileFilters>? = null,
        purchaseType: PurchaseType? = null,
        sortField: String? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        activeOnly: Boolean? = null,
        flagCountMinimum: Long? = null,
        verifiedUserOnly: Boolean? = null,
        contentAdminOnly: Boolean? = null
        ): ProfileSearchResponse = withContext(dispatcher) {
        // small radii are scaled up, very small ones fall back to 10
        var searchRadius = radius
        // A null radius skips the rescaling and is forwarded as null. NaN also skips both
        // branches, because every comparison with NaN is false, so it is forwarded unchanged as
        // well.
        if (searchRadius != null) {
            // Values in the half-open interval (0.2, 1.0] are multiplied by 50: 0.5 becomes 25.0
            // and 1.0 becomes 50.0. Anything above 1.0, such as 1.5, falls through both branches
            // unchanged. The lower bound is exclusive, so 0.21 becomes 10.5 while 0.2 itself takes
            // the next branch.
            if (searchRadius <= 1.0 && searchRadius > .2) {
                searchRadius *= 50
            } else if (searchRadius <= .2) {
                // Every value at or below 0.2, including 0.0 and negatives, is replaced with 10.0,
                // so 0.1 and -3.0 both become 10.0. Combined with the branch above, results stay
                // at 10.0 up to 0.2 and rise from just over 10.0 (0.2000001 gives about 10.000005)
                // to 50.0 at 1.0. They then drop back to raw values just above 1.0, so 1.01 stays
                // 1.01.
                searchRadius = 10.0
            }
        }
        // Only radius is replaced, by searchRadius, and every other argument goes to
        // searchAccountsRequest by name exactly as received. appKey defaults to altazo.appKey.
        // This method takes no deviceId, unlike searchConnectionsByRangeAndName.
        // searchAccountsRequest's name differs from this member's, so no alias is needed to reach
        // it.
        searchAccountsRequest(
            accountId = accountId,
            appKey = appKey,
            keyword = keyword,
            emailAddress = emailAddress,
            phoneNumber = phoneNumber,
            latitude = latitude,
            longitude = longitude,
            radius = searchRadius,
            roles = roles,
            gender = gender,
            gameExperience = gameExperience,
            age = age,
            categoryIds = categoryIds,
            returnNulls = returnNulls,
            responseFilters = responseFilters,
            purchaseType = purchaseType,
            sortField = sortField,
            descending = descending,
            start = start,
            limit = limit,
            activeOnly = activeOnly,
            flagCountMinimum = flagCountMinimum,
            verifiedUserOnly = verifiedUserOnly,
            contentAdminOnly = contentAdminOnly
        )
    }

    /**
     * Applies the same small-value rescaling as searchAccounts, here to range instead of radius,
     * then forwards every parameter by name. accountId is required, and deviceId and appKey
     * default from altazo. tags is a single String here, while createAccount takes a List<String>,
     * so a tag list from one call cannot be passed to the other as is.
     */
    suspend fun searchConnectionsByRangeAndName(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        filter: List<ConnectionApiMap>? = null,
        keyword: String? = null,
        postalCode: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        appKey: String? = altazo.appKey,
        range: Double? = null,
        locationLastUpdated: Long? = null,
        gender: AudienceGender? = null,
        minAge: Int? = null,
        maxAge: Int? = null,
        companionshipIndex: Int? = null,
        start: Int? = null,
        limit: Int? = null,
        searchMode: SearchIndexMode? = null,
        sortField: String? = null,
        descending: Boolean? = null,
        roles: List<String>? = null,
        tags: String? = null,
        experience: GameExperienceLevel? = null,
        categoryIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        audienceOperator: AudienceOperator? = null,
        updateCurrentLocation: Boolean? = null,
        updatePreferredSettings: Boolean? = null,
        showExactLocations: Boolean? = null,
        showConnectionToSearcher: Boolean? = null,
        flagCountMinimum: Long? = null,
        verifiedUserOnly: Boolean? = null,
        contentAdminOnly: Boolean? = null
    ): UserLocationSearchResponse = withContext(dispatcher) {
        // small ranges are scaled up, very small ones fall back to 10
        var searchRadius = range
        // Null and NaN pass through untouched, values in (0.2, 1.0] are multiplied by 50, and
        // values at or below 0.2 become 10.0. This copy of the thresholds is independent of the
        // one in searchAccounts, so a change to either must be repeated in the other to keep both
        // searches consistent.
        if (searchRadius != null) {
            // Example: range = 0.4 is sent as 20.0 and range = 1.0 as 50.0. range = 2.0 fails this
            // test and the next, so it is sent as 2.0.
            if (searchRadius <= 1.0 && searchRadius > .2) {
                searchRadius = (searchRadius * 50)
            } else if (searchRadius <= .2) {
                // Example: range = 0.2, 0.05, 0.0 or -1.0 is sent as 10.0, so a caller cannot
                // request a range of zero or less through this method.
                searchRadius = 10.0
            }
        }
        // The aliased function receives searchRadius as range, and every other argument is
        // forwarded by name unchanged. The alias keeps this call from binding back to the member
        // of the same name.
        searchConnectionsByRangeAndNameExtension(
            deviceId = deviceId,
            accountId = accountId,
            filter = filter,
            keyword = keyword,
            postalCode = postalCode,
            latitude = latitude,
            longitude = longitude,
            appKey = appKey,
            range = searchRadius,
            locationLastUpdated = locationLastUpdated,
            gender = gender,
            minAge = minAge,
            maxAge = maxAge,
            companionshipIndex = companionshipIndex,
            start = start,
            limit = limit,
            searchMode = searchMode,
            sortField = sortField,
            descending = descending,
            roles = roles,
            tags = tags,
            experience = experience,
            categoryIds = categoryIds,
            audienceIds = audienceIds,
            audienceOperator = audienceOperator,
            updateCurrentLocation = updateCurrentLocation,
            updatePreferredSettings = updatePreferredSettings,
            showExactLocations = showExactLocations,
            showConnectionToSearcher = showConnectionToSearcher,
            flagCountMinimum = flagCountMinimum,
            verifiedUserOnly = verifiedUserOnly,
            contentAdminOnly = contentAdminOnly
        )
    }

    /** Secure Sign Up (Stub) */
    suspend fun secureSignup(): ProfileInfoResponse = TODO("Not yet implemented")

    /**
     * Shared body for updateAccount and updateAccountShort. It is private, so only those two
     * wrappers reach it. The declared return is AltazoResponse, and each wrapper casts it with as.
     * That requires accountUpdateProfile to return a ProfileResponse and accountUpdateInfo a
     * ProfileInfoResponse, otherwise the cast throws ClassCastException. deviceId is accepted but
     * neither branch sends it.
     */
    private suspend fun _updateAccount(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        role: AccountType? = null,
        assetId: Long? = null,
        name: String? = null,
        prefixName: String? = null,
        firstName: String? = null,
        middleName: String? = null,
        lastName: String? = null,
        suffixName: String? = null,
        title: String? = null,
        gender: AudienceGender? = null,
        birthday: Long? = null,
        homePhone: String? = null,
        cellPhone: String? = null,
        cellPhoneCarrier: CellPhoneCarrierMap? = null,
        businessPhone: String? = null,
        emailAddress: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        zipcode: String? = null,
        country: String? = null,
        makeProfileInfoPublic: Boolean? = null,
        makeGameInfoPublic: Boolean? = null,
        makeFriendsInfoPublic: Boolean? = null,
        hometown: String? = null,
        height: String? = null,
        heightIndex: Int? = null,
        ethnicity: String? = null,
        bodyType: String? = null,
        maritalStatus: String? = null,
        children: String? = null,
        religion: String? = null,
        education: String? = null,
        educationIndex: Int? = null,
        smoke: String? = null,
        drink: String? = null,
        companionship: String? = null,
        companionshipIndex: Int? = null,
        preferredMinAge: Int? = null,
        preferredMaxAge: Int? = null,
        preferredMinHeight: Int? = null,
        preferredMaxHeight: Int? = null,
        preferredGender: AudienceGender? = null,
        preferredEducation: String? = null,
        preferredEducationIndex: Int? = null,
        preferredBodyType: String? = null,
        preferredEthnicity: String? = null,
        preferredLocation: String? = null,
        preferredLocationRange: Double? = null,
        platforms: List<PlatformType>? = null,
        tags: List<String>? = null,
        aboutUs: String? = null,
        businessName: String? = null,
        matchToken: String? = null,
        gameExperience: String? = null,
        categoryIds: List<Long>? = null,
        responseFilters: List<ProfileFilters>? = null,
        showAsZipcode: Boolean? = null,
        showExactLocation: Boolean? = null,
        showOthersExactLocation: Boolean? = null,
        acceptedTerms: Boolean? = null,
        locationVisibility: String? = null,
        appBlob: String? = null,
        appEnablePush: Boolean? = null,
        appEnableSMS: Boolean? = null,
        appEnableEmail: Boolean? = null,
        appKey: String? = altazo.appKey,
        latitude: Double? = null,
        longitude: Double? = null,
        homeLatitude: Double? = null,
        homeLongitude: Double? = null,
        verifiedUser: Boolean? = null,
        contentAdmin: Boolean? = null,
        returnProfile: Boolean = true,
        audienceIdsToAdd: List<Long>? = null,
        audienceIdsToRemove: List<Long>? = null,
        referralAccountId: Long? = null,
        appNickname: String? = null,
        personalAudienceId: Long? = null,
        nonGuestUsername: String? = null
    ): AltazoResponse = withContext(dispatcher) {
        // returnProfile is a non-null Boolean, so the when has exactly two outcomes. The true
        // branch is reached from updateAccount, and the else branch from updateAccountShort, which
        // passes false. Both branches call updateAccountRequest with the same named arguments,
        // including returnProfile itself, so the flag reaches the request function. The response
        // subtype the wrappers cast to therefore depends on what updateAccountRequest returns for
        // that flag.
        when (returnProfile) {
            // The when is the last expression of the withContext block, so whatever
            // updateAccountRequest returns becomes the AltazoResponse of _updateAccount. An
            // exception thrown by the request propagates out through withContext to the wrapper
            // unchanged.
            true -> updateAccountRequest(
                deviceId = deviceId,
                accountId = accountId,
                role = role,
                assetId = assetId,
                name = name,
                prefixName = prefixName,
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                suffixName = suffixName,
                title = title,
                gender = gender,
                birthday = birthday,
                homePhone = homePhone,
                cellPhone = cellPhone,
                cellPhoneCarrier = cellPhoneCarrier,
                businessPhone = businessPhone,
                emailAddress = emailAddress,
                streetAddress = streetAddress,
                streetAddress2 = streetAddress2,
                city = city,
                state = state,
                zipcode = zipcode,
                country = country,
                makeProfileInfoPublic = makeProfileInfoPublic,
                makeGameInfoPublic = makeGameInfoPublic,
                makeFriendsInfoPublic = makeFriendsInfoPublic,
                hometown = hometown,
                height = height,
                heightIndex = heightIndex,
                ethnicity = ethnicity,
                bodyType = bodyType,
                maritalStatus = maritalStatus,
                children = children,
                religion = religion,
                education = education,
                educationIndex = educationIndex,
                smoke = smoke,
                drink = drink,
                companionship = companionship,
                companionshipIndex = companionshipIndex,
                preferredMinAge = preferredMinAge,
                preferredMaxAge = preferredMaxAge,
                preferredMinHeight = preferredMinHeight,
                preferredMaxHeight = preferredMaxHeight,
                preferredGender = preferredGender,
                preferredEducation = preferredEducation,
                preferredEducationIndex = preferredEducationIndex,
                preferredBodyType = preferredBodyType,
                preferredEthnicity = preferredEthnicity,
                preferredLocation = preferredLocation,
                preferredLocationRange = preferredLocationRange,
                platforms = platforms,
                tags = tags,
                aboutUs = aboutUs,
                businessName = businessName,
                matchToken = matchToken,
                gameExperience = gameExperience,
                categoryIds = categoryIds,
                responseFilters = responseFilters,
                showAsZipcode = showAsZipcode,
                showExactLocation = showExactLocation,
                showOthersExactLocation = showOthersExactLocation,
                acceptedTerms = acceptedTerms,
                locationVisibility = locationVisibility,
                appBlob = appBlob,
                appEnablePush = appEnablePush,
                appEnableSMS = appEnableSMS,
                appEnableEmail = appEnableEmail,
                appKey = appKey,
                latitude = latitude,
                longitude = longitude,
                homeLatitude = homeLatitude,
                homeLongitude = homeLongitude,
                verifiedUser = verifiedUser,
                contentAdmin = contentAdmin,
                returnProfile = returnProfile,
                audienceIdsToAdd = audienceIdsToAdd,
                audienceIdsToRemove = audienceIdsToRemove,
                referralAccountId = referralAccountId,
                appNickname = appNickname,
                personalAudienceId = personalAudienceId,
                nonGuestUsername = nonGuestUsername
            )
            else -> updateAccountRequest(
                deviceId = deviceId,
                accountId = accountId,
                role = role,
                assetId = assetId,
                name = name,
                prefixName = prefixName,
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                suffixName = suffixName,
                title = title,
                gender = gender,
                birthday = birthday,
                homePhone = homePhone,
                cellPhone = cellPhone,
                cellPhoneCarrier = cellPhoneCarrier,
                businessPhone = businessPhone,
                emailAddress = emailAddress,
                streetAddress = streetAddress,
                streetAddress2 = streetAddress2,
                city = city,
                state = state,
                zipcode = zipcode,
                country = country,
                makeProfileInfoPublic = makeProfileInfoPublic,
                makeGameInfoPublic = makeGameInfoPublic,
                makeFriendsInfoPublic = makeFriendsInfoPublic,
                hometown = hometown,
                height = height,
                heightIndex = heightIndex,
                ethnicity = ethnicity,
                bodyType = bodyType,
                maritalStatus = maritalStatus,
                children = children,
                religion = religion,
                education = education,
                educationIndex = educationIndex,
                smoke = smoke,
                drink = drink,
                companionship = companionship,
                companionshipIndex = companionshipIndex,
                preferredMinAge = preferredMinAge,
                preferredMaxAge = preferredMaxAge,
                preferredMinHeight = preferredMinHeight,
                preferredMaxHeight = preferredMaxHeight,
                preferredGender = preferredGender,
                preferredEducation = preferredEducation,
                preferredEducationIndex = preferredEducationIndex,
                preferredBodyType = preferredBodyType,
                preferredEthnicity = preferredEthnicity,
                preferredLocation = preferredLocation,
                preferredLocationRange = preferredLocationRange,
                platforms = platforms,
                tags = tags,
                aboutUs = aboutUs,
                businessName = businessName,
                matchToken = matchToken,
                gameExperience = gameExperience,
                categoryIds = categoryIds,
                responseFilters = responseFilters,
                showAsZipcode = showAsZipcode,
                showExactLocation = showExactLocation,
                showOthersExactLocation = showOthersExactLocation,
                acceptedTerms = acceptedTerms,
                locationVisibility = locationVisibility,
                appBlob = appBlob,
                appEnablePush = appEnablePush,
                appEnableSMS = appEnableSMS,
                appEnableEmail = appEnableEmail,
                appKey = appKey,
                latitude = latitude,
                longitude = longitude,
                homeLatitude = homeLatitude,
                homeLongitude = homeLongitude,
                verifiedUser = verifiedUser,
                contentAdmin = contentAdmin,
                returnProfile = returnProfile,
                audienceIdsToAdd = audienceIdsToAdd,
                audienceIdsToRemove = audienceIdsToRemove,
                referralAccountId = referralAccountId,
                appNickname = appNickname,
                personalAudienceId = personalAudienceId,
                nonGuestUsername = nonGuestUsername
            )
        }
    }

    /** Update Information */
    suspend fun updateAccount(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        role: AccountType? = null,
        assetId: Long? = null,
        name: String? = null,
        prefixName: String? = null,
        firstName: String? = null,
        middleName: String? = null,
        lastName: String? = null,
        suffixName: String? = null,
        title: String? = null,
        gender: AudienceGender? = null,
        birthday: Long? = null,
        homePhone: String? = null,
        cellPhone: String? = null,
        cellPhoneCarrier: CellPhoneCarrierMap? = null,
        businessPhone: String? = null,
        emailAddress: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        zipcode: String? = null,
        country: String? = null,
        makeProfileInfoPublic: Boolean? = null,
        makeGameInfoPublic: Boolean? = null,
        makeFriendsInfoPublic: Boolean? = null,
        hometown: String? = null,
        height: String? = null,
        heightIndex: Int? = null,
        ethnicity: String? = null,
        bodyType: String? = null,
        maritalStatus: String? = null,
        children: String? = null,
        religion: String? = null,
        education: String? = null,
        educationIndex: Int? = null,
        smoke: String? = null,
        drink: String? = null,
        companionship: String? = null,
        companionshipIndex: Int? = null,
        preferredMinAge: Int? = null,
        preferredMaxAge: Int? = null,
        preferredMinHeight: Int? = null,
        preferredMaxHeight: Int? = null,
        preferredGender: AudienceGender? = null,
        preferredEducation: String? = null,
        preferredEducationIndex: Int? = null,
        preferredBodyType: String? = null,
        preferredEthnicity: String? = null,
        preferredLocation: String? = null,
        preferredLocationRange: Double? = null,
        platforms: List<PlatformType>? = null,
        tags: List<String>? = null,
        aboutUs: String? = null,
        businessName: String? = null,
        matchToken: String? = null,
        gameExperience: String? = null,
        categoryIds: List<Long>? = null,
        responseFilters: List<ProfileFilters>? = null,
        showAsZipcode: Boolean? = null,
        showExactLocation: Boolean? = null,
        showOthersExactLocation: Boolean? = null,
        acceptedTerms: Boolean? = null,
        locationVisibility: String? = null,
        appBlob: String? = null,
        appEnablePush: Boolean? = null,
        appEnableSMS: Boolean? = null,
        appEnableEmail: Boolean? = null,
        appKey: String? = altazo.appKey,
        latitude: Double? = null,
        longitude: Double? = null,
        homeLatitude: Double? = null,
        homeLongitude: Double? = null,
        verifiedUser: Boolean? = null,
        contentAdmin: Boolean? = null,
        audienceIdsToAdd: List<Long>? = null,
        audienceIdsToRemove: List<Long>? = null,
        referralAccountId: Long? = null,
        appNickname: String? = null,
        personalAudienceId: Long? = null,
        nonGuestUsername: String? = null

    ): ProfileResponse = _updateAccount(deviceId, accountId, role, assetId, name, prefixName, firstName, middleName,
        lastName, suffixName, title, gender, birthday, homePhone, cellPhone, cellPhoneCarrier, businessPhone, emailAddress, streetAddress, streetAddress2,
        city, state, zipcode, country, makeProfileInfoPublic, makeGameInfoPublic, makeFriendsInfoPublic, hometown, height, heightIndex, ethnicity, bodyType, maritalStatus, children, religion,
        education, educationIndex, smoke, drink, companionship, companionshipIndex, preferredMinAge, preferredMaxAge, preferredMinHeight, preferredMaxHeight,
        preferredGender, preferredEducation, preferredEducationIndex, preferredBodyType, preferredEthnicity, preferredLocation, preferredLocationRange, platforms, tags, aboutUs, businessName, matchToken,gameExperience, categoryIds,
        responseFilters, showAsZipcode, showExactLocation, showOthersExactLocation, acceptedTerms, locationVisibility, appBlob,
        appEnablePush, appEnableSMS, appEnableEmail, appKey, latitude, longitude, homeLatitude, homeLongitude, verifiedUser, contentAdmin, true, audienceIdsToAdd, audienceIdsToRemove, referralAccountId, appNickname,
        personalAudienceId, nonGuestUsername) as ProfileResponse

    /**
     * Mirrors updateAccount parameter for parameter, and neither wrapper exposes returnProfile, so
     * choosing the wrapper chooses the flag. Both pass every argument to _updateAccount
     * positionally. The literal false here (true in updateAccount) sits between contentAdmin and
     * audienceIdsToAdd because that is returnProfile's slot. Any parameter added, removed or
     * reordered in _updateAccount must be repeated in both argument lists, or values shift into
     * the wrong slots, possibly still compiling where neighbours share a type such as String?. No
     * extra withContext is needed here, because _updateAccount already switches to dispatcher.
     */
    suspend fun updateAccountShort(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        role: AccountType? = null,
        assetId: Long? = null,
        name: String? = null,
        prefixName: String? = null,
        firstName: String? = null,
        middleName: String? = null,
        lastName: String? = null,
        suffixName: String? = null,
        title: String? = null,
        gender: AudienceGender? = null,
        birthday: Long? = null,
        homePhone: String? = null,
        cellPhone: String? = null,
        cellPhoneCarrier: CellPhoneCarrierMap? = null,
        businessPhone: String? = null,
        emailAddress: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        zipcode: String? = null,
        country: String? = null,
        makeProfileInfoPublic: Boolean? = null,
        makeGameInfoPublic: Boolean? = null,
        makeFriendsInfoPublic: Boolean? = null,
        hometown: String? = null,
        height: String? = null,
        heightIndex: Int? = null,
        ethnicity: String? = null,
        bodyType: String? = null,
        maritalStatus: String? = null,
        children: String? = null,
        religion: String? = null,
        education: String? = null,
        educationIndex: Int? = null,
        smoke: String? = null,
        drink: String? = null,
        companionship: String? = null,
        companionshipIndex: Int? = null,
        preferredMinAge: Int? = null,
        preferredMaxAge: Int? = null,
        preferredMinHeight: Int? = null,
        preferredMaxHeight: Int? = null,
        preferredGender: AudienceGender? = null,
        preferredEducation: String? = null,
        preferredEducationIndex: Int? = null,
        preferredBodyType: String? = null,
        preferredEthnicity: String? = null,
        preferredLocation: String? = null,
        preferredLocationRange: Double? = null,
        platforms: List<PlatformType>? = null,
        tags: List<String>? = null,
        aboutUs: String? = null,
        businessName: String? = null,
        matchToken: String? = null,
        gameExperience: String? = null,
        categoryIds: List<Long>? = null,
        responseFilters: List<ProfileFilters>? = null,
        showAsZipcode: Boolean? = null,
        showExactLocation: Boolean? = null,
        showOthersExactLocation: Boolean? = null,
        acceptedTerms: Boolean? = null,
        locationVisibility: String? = null,
        appBlob: String? = null,
        appEnablePush: Boolean? = null,
        appEnableSMS: Boolean? = null,
        appEnableEmail: Boolean? = null,
        appKey: String? = altazo.appKey,
        latitude: Double? = null,
        longitude: Double? = null,
        homeLatitude: Double? = null,
        homeLongitude: Double? = null,
        verifiedUser: Boolean? = null,
        contentAdmin: Boolean? = null,
        audienceIdsToAdd: List<Long>? = null,
        audienceIdsToRemove: List<Long>? = null,
        referralAccountId: Long? = null,
        appNickname: String? = null,
        personalAudienceId: Long? = null,
        nonGuestUsername: String? = null

    ): ProfileInfoResponse = _updateAccount(deviceId, accountId, role, assetId, name, prefixName, firstName, middleName,
        lastName, suffixName, title, gender, birthday, homePhone, cellPhone, cellPhoneCarrier, businessPhone, emailAddress, streetAddress, streetAddress2,
        city, state, zipcode, country, makeProfileInfoPublic, makeGameInfoPublic, makeFriendsInfoPublic, hometown, height, heightIndex, ethnicity, bodyType, maritalStatus, children, religion,
        education, educationIndex, smoke, drink, companionship, companionshipIndex, preferredMinAge, preferredMaxAge, preferredMinHeight, preferredMaxHeight,
        preferredGender, preferredEducation, preferredEducationIndex, preferredBodyType, preferredEthnicity, preferredLocation, preferredLocationRange, platforms, tags, aboutUs, businessName, matchToken,gameExperience, categoryIds,
        responseFilters, showAsZipcode, showExactLocation, showOthersExactLocation, acceptedTerms, locationVisibility, appBlob,
        appEnablePush, appEnableSMS, appEnableEmail, appKey, latitude, longitude, homeLatitude, homeLongitude, verifiedUser, contentAdmin, false, audienceIdsToAdd, audienceIdsToRemove, referralAccountId, appNickname,
        personalAudienceId, nonGuestUsername) as ProfileInfoResponse

    /** Update Location (Stub) */
    suspend fun updateLocation(): AltazoResponse = TODO("Not yet implemented")

    /** Update Matchmaking Token (Stub) */
    suspend fun updateMatchMakingToken(): AltazoResponse = TODO("Not yet implemented")

    /** Update Account Settings (Stub) */
    suspend fun updateSettings(): AltazoResponse = TODO("Not yet implemented")

    /** Update Account Active Status (Stub) */
    suspend fun updateActiveStatus(): AltazoResponse = TODO("Not yet implemented")

    /** Validate Account Signup (Stub) */
    suspend fun validateAccountSignup(): AccountLoginResponse = TODO("Not yet implemented")

    /** Validate Password Reset (Stub) */
    suspend fun validatePasswordReset(): AccountLoginResponse = TODO("Not yet implemented")

    /** Validate Subscription (Stub) */
    suspend fun validateSubscription(): ProfileResponse = TODO("Not yet implemented")

    /** Block Connection (Stub) */
    suspend fun blockConnection(): AltazoResponse = TODO("Not yet implemented")
}
