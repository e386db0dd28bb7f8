/*
 * Sends an account-creation request. Each argument is put under its own key in a parameter map.
 * The account API turns that map into a web call, and processCall combines the call with a
 * response factory to give the returned AccountLoginResponse. The map, the call and the factory
 * are built in that order inside one suspending function, and nothing is kept between calls.
 */
package com.altazo.common.api

import com.altazo.sdk.data.AppVersion
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.AudienceGender
import com.altazo.sdk.enums.CellPhoneCarrierMap
import com.altazo.sdk.enums.PlatformType
import com.altazo.sdk.responses.AccountLoginResponse

/**
 * Only name lacks a default, so callers must pass it, even as null. Every other argument may be
 * left out, and named arguments are the practical way to set any one parameter without listing all
 * those before it. Because the function is suspend, it can only be called from a coroutine or
 * another suspend function.
 */
suspend fun IAccountClient.createAccount(
    name: String?,
    prefixName: String? = null,
    firstName: String? = null,
    middleName: String? = null,
    lastName: String? = null,
    suffixName: String? = null,
    title: String? = null,
    username: String? = null,
    password: String? = null,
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
    appKey: String? = null,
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
): AccountLoginResponse {
    // The map's value type is non-null Any while every argument is nullable, so a null cannot be
    // stored as it is; add receives the builder and decides what each key and value pair becomes.
    // Each key appears exactly once, so no entry overwrites another. buildMap keeps insertion
    // order, so the map iterates from name to personalAudienceId.
    val params = buildMap<String, Any> {
        add(this, "name", name)
        add(this, "prefixName", prefixName)
        add(this, "firstName", firstName)
        add(this, "middleName", middleName)
        add(this, "lastName", lastName)
        add(this, "suffixName", suffixName)
        add(this, "title", title)
        add(this, "username", username)
        add(this, "password", password)
        add(this, "emailAddress", emailAddress)
        add(this, "assetId", assetId)
        add(this, "streetAddress", streetAddress)
        add(this, "zipcode", zipcode)
        // Enum, list and AppVersion arguments such as this one are added as the objects
        // themselves; nothing in this function converts them to strings.
        add(this, "gender", gender)
        add(this, "birthday", birthday)
        add(this, "homePhone", homePhone)
        add(this, "cellPhone", cellPhone)
        add(this, "cellPhoneCarrier", cellPhoneCarrier)
        add(this, "businessPhone", businessPhone)
        add(this, "role", role)
        add(this, "platforms", platforms)
        add(this, "tags", tags)
        add(this, "aboutUs", aboutUs)
        add(this, "gameExperience", gameExperience)
        add(this, "categoryIds", categoryIds)
        add(this, "hometown", hometown)
        add(this, "height", height)
        add(this, "heightIndex", heightIndex)
        add(this, "ethnicity", ethnicity)
        add(this, "bodyType", bodyType)
        add(this, "maritalStatus", maritalStatus)
        add(this, "children", children)
        add(this, "religion", religion)
        add(this, "education", education)
        add(this, "educationIndex", educationIndex)
        add(this, "smoke", smoke)
        add(this, "drink", drink)
        add(this, "companionship", companionship)
        add(this, "companionshipIndex", companionshipIndex)
        add(this, "preferredMinAge", preferredMinAge)
        add(this, "preferredMaxAge", preferredMaxAge)
        add(this, "preferredMinHeight", preferredMinHeight)
        add(this, "preferredMaxHeight", preferredMaxHeight)
        add(this, "preferredGender", preferredGender)
        add(this, "preferredEducation", preferredEducation)
        add(this, "preferredEducationIndex", preferredEducationIndex)
        add(this, "preferredBodyType", preferredBodyType)
        add(this, "preferredEthnicity", preferredEthnicity)
        add(this, "preferredLocation", preferredLocation)
        add(this, "preferredLocationRange", preferredLocationRange)
        add(this, "latitude", latitude)
        add(this, "longitude", longitude)
        add(this, "acceptedTerms", acceptedTerms)
        add(this, "inviteToken", inviteToken)
        add(this, "referralAccountId", referralAccountId)
        add(this, "sendValidation", sendValidation)
        add(this, "appKey", appKey)
        add(this, "appVersion", appVersion)
        add(this, "responseType", responseType)
        add(this, "audienceIdsToAdd", audienceIdsToAdd)
        add(this, "appBlob", appBlob)
        add(this, "appEnablePush", appEnablePush)
        add(this, "appEnableSMS", appEnableSMS)
        add(this, "appEnableEmail", appEnableEmail)
        add(this, "locationVisibility", locationVisibility)
        add(this, "homeLatitude", homeLatitude)
        add(this, "homeLongitude", homeLongitude)
        add(this, "appNickname", appNickname)
        add(this, "personalAudienceId", personalAudienceId)
    }

    // The finished read-only map is the only input to the account API's createAccount. The object
    // it returns is not inspected here but passed straight to processCall.
    val webCall = altazo.api().accountApi().createAccount(params)
    // The declared type () -> AccountLoginResponse makes the callable reference resolve to the
    // class's no-argument constructor, so processCall gets a factory for fresh response objects
    // rather than an instance.
    val transform: () -> AccountLoginResponse = ::AccountLoginResponse
    // Whatever processCall returns or throws is what the caller sees, since no handling is added
    // here.
    return processCall(webCall, transform)
}
