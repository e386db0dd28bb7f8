/*
 * Sends an account update that can carry every profile, privacy, preference, notification and
 * audience field, choosing between two account API endpoints. The add extension collects all
 * parameters into one map, each under a key equal to its parameter name. processCall then runs the
 * chosen endpoint call with a factory that matches that endpoint. The returnProfile flag both
 * travels in the map and picks the endpoint, so both paths send the same set of keys.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.AudienceGender
import com.altazo.sdk.enums.CellPhoneCarrierMap
import com.altazo.sdk.enums.PlatformType
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.AltazoResponse

/**
 * accountId and returnProfile are the only non-nullable inputs; the rest are optional, and null
 * handling is left to add. Both branches return through the shared AltazoResponse type, so a
 * caller gets that wider type whichever endpoint runs.
 */
internal suspend fun IAccountClient.updateAccountRequest(
    deviceId: String?,
    accountId: Long,
    role: AccountType?,
    assetId: Long?,
    name: String?,
    prefixName: String?,
    firstName: String?,
    middleName: String?,
    lastName: String?,
    suffixName: String?,
    title: String?,
    gender: AudienceGender?,
    birthday: Long?,
    homePhone: String?,
    cellPhone: String?,
    cellPhoneCarrier: CellPhoneCarrierMap?,
    businessPhone: String?,
    emailAddress: String?,
    streetAddress: String?,
    streetAddress2: String?,
    city: String?,
    state: String?,
    zipcode: String?,
    country: String?,
    makeProfileInfoPublic: Boolean?,
    makeGameInfoPublic: Boolean?,
    makeFriendsInfoPublic: Boolean?,
    hometown: String?,
    height: String?,
    heightIndex: Int?,
    ethnicity: String?,
    bodyType: String?,
    maritalStatus: String?,
    children: String?,
    religion: String?,
    education: String?,
    educationIndex: Int?,
    smoke: String?,
    drink: String?,
    companionship: String?,
    companionshipIndex: Int?,
    preferredMinAge: Int?,
    preferredMaxAge: Int?,
    preferredMinHeight: Int?,
    preferredMaxHeight: Int?,
    preferredGender: AudienceGender?,
    preferredEducation: String?,
    preferredEducationIndex: Int?,
    preferredBodyType: String?,
    preferredEthnicity: String?,
    preferredLocation: String?,
    preferredLocationRange: Double?,
    platforms: List<PlatformType>?,
    tags: List<String>?,
    aboutUs: String?,
    businessName: String?,
    matchToken: String?,
    gameExperience: String?,
    categoryIds: List<Long>?,
    responseFilters: List<ProfileFilters>?,
    showAsZipcode: Boolean?,
    showExactLocation: Boolean?,
    showOthersExactLocation: Boolean?,
    acceptedTerms: Boolean?,
    locationVisibility: String?,
    appBlob: String?,
    appEnablePush: Boolean?,
    appEnableSMS: Boolean?,
    appEnableEmail: Boolean?,
    appKey: String?,
    latitude: Double?,
    longitude: Double?,
    homeLatitude: Double?,
    homeLongitude: Double?,
    verifiedUser: Boolean?,
    contentAdmin: Boolean?,
    returnProfile: Boolean,
    audienceIdsToAdd: List<Long>?,
    audienceIdsToRemove: List<Long>?,
    referralAccountId: Long?,
    appNickname: String?,
    personalAudienceId: Long?,
    nonGuestUsername: String?
): AltazoResponse {
    // mutableMapOf keeps insertion order, so entries sit in the order of the add calls below. The
    // keys are literal strings, so renaming a parameter does not change the key sent unless the
    // string is edited too.
    val args = mutableMapOf<String, Any?>()

    args.add("deviceId", deviceId)
    args.add("accountId", accountId)
    args.add("role", role)
    args.add("assetId", assetId)
    args.add("name", name)
    args.add("prefixName", prefixName)
    args.add("firstName", firstName)
    args.add("middleName", middleName)
    args.add("lastName", lastName)
    args.add("suffixName", suffixName)
    args.add("title", title)
    args.add("gender", gender)
    args.add("birthday", birthday)
    args.add("homePhone", homePhone)
    args.add("cellPhone", cellPhone)
    args.add("cellPhoneCarrier", cellPhoneCarrier)
    args.add("businessPhone", businessPhone)
    args.add("emailAddress", emailAddress)
    args.add("streetAddress", streetAddress)
    args.add("streetAddress2", streetAddress2)
    args.add("city", city)
    args.add("state", state)
    args.add("zipcode", zipcode)
    args.add("country", country)
    args.add("makeProfileInfoPublic", makeProfileInfoPublic)
    args.add("makeGameInfoPublic", makeGameInfoPublic)
    args.add("makeFriendsInfoPublic", makeFriendsInfoPublic)
    args.add("hometown", hometown)
    args.add("height", height)
    args.add("heightIndex", heightIndex)
    args.add("ethnicity", ethnicity)
    args.add("bodyType", bodyType)
    args.add("maritalStatus", maritalStatus)
    args.add("children", children)
    args.add("religion", religion)
    args.add("education", education)
    args.add("educationIndex", educationIndex)
    args.add("smoke", smoke)
    args.add("drink", drink)
    args.add("companionship", companionship)
    args.add("companionshipIndex", companionshipIndex)
    args.add("preferredMinAge", preferredMinAge)
    args.add("preferredMaxAge", preferredMaxAge)
    args.add("preferredMinHeight", preferredMinHeight)
    args.add("preferredMaxHeight", preferredMaxHeight)
    args.add("preferredGender", preferredGender)
    args.add("preferredEducation", preferredEducation)
    args.add("preferredEducationIndex", preferredEducationIndex)
    args.add("preferredBodyType", preferredBodyType)
    args.add("preferredEthnicity", preferredEthnicity)
    args.add("preferredLocation", preferredLocation)
    args.add("preferredLocationRange", preferredLocationRange)
    // The list parameters here have non-nullable elements, unlike the element-nullable lists the
    // search request accepts, and each list is passed to add as a whole.
    args.add("platforms", platforms)
    args.add("tags", tags)
    args.add("aboutUs", aboutUs)
    args.add("businessName", businessName)
    args.add("matchToken", matchToken)
    args.add("gameExperience", gameExperience)
    args.add("categoryIds", categoryIds)
    args.add("responseFilters", responseFilters)
    args.add("showAsZipcode", showAsZipcode)
    args.add("showExactLocation", showExactLocation)
    args.add("showOthersExactLocation", showOthersExactLocation)
    args.add("acceptedTerms", acceptedTerms)
    args.add("locationVisibility", locationVisibility)
    args.add("appBlob", appBlob)
    args.add("appEnablePush", appEnablePush)
    args.add("appEnableSMS", appEnableSMS)
    args.add("appEnableEmail", appEnableEmail)
    args.add("appKey", appKey)
    args.add("latitude", latitude)
    args.add("longitude", longitude)
    args.add("homeLatitude", homeLatitude)
    args.add("homeLongitude", homeLongitude)
    args.add("verifiedUser", verifiedUser)
    args.add("contentAdmin", contentAdmin)
    // Because returnProfile is non-nullable, this entry is always true or false, and the same
    // value decides below which endpoint receives the map.
    args.add("returnProfile", returnProfile)
    // audienceIdsToAdd and audienceIdsToRemove are sent as separate entries; nothing in this
    // function stops one id from appearing in both lists.
    args.add("audienceIdsToAdd", audienceIdsToAdd)
    args.add("audienceIdsToRemove", audienceIdsToRemove)
    args.add("referralAccountId", referralAccountId)
    args.add("appNickname", appNickname)
    args.add("personalAudienceId", personalAudienceId)
    args.add("nonGuestUsername", nonGuestUsername)

    // The full update endpoint is used only when the caller wants the profile back
    return if (returnProfile) {
        // Passes a factory instance for the full update response, unlike the constructor reference
        // the search request uses, so building this response is left to
        // UpdateAccountResponseFactory.
        processCall(altazo.api().accountApi().updateAccount(args), UpdateAccountResponseFactory())
    } else {
        // With returnProfile false, the same map, still holding returnProfile = false, goes to the
        // short endpoint, and UpdateAccountShortResponseFactory builds the result.
        processCall(altazo.api().accountApi().updateAccountShort(args), UpdateAccountShortResponseFactory())
    }
}
