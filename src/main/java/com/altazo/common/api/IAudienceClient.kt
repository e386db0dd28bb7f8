/*
 * Builds request bodies for the audience endpoints, hands each resulting call to processCall and
 * returns its typed response. Every method takes the same path. It switches to dispatcher and
 * fills a fresh insertion-ordered map with one entry per argument. It then asks
 * altazo.api().audienceApi() for the matching call and passes that call to processCall, along with
 * a lambda that constructs an empty response of the return type. No state is kept between calls;
 * the only shared inputs are altazo and dispatcher, inherited from IClient.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.AgeGroup
import com.altazo.sdk.enums.AudienceApiMap
import com.altazo.sdk.enums.AudienceGender
import com.altazo.sdk.enums.AudienceVisibility
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.responses.AudienceSearchResponse
import com.altazo.sdk.responses.WrappedAudienceResponse
import kotlinx.coroutines.withContext

/**
 * Each method sends a map of request fields, keyed by the server's field names, through
 * altazo.api().audienceApi(). The body runs on dispatcher, so callers may suspend from any
 * context.
 */
interface IAudienceClient : IClient {


    /**
     * Short creation form. Two parameter names differ from the keys sent: requireNameBeUnique goes
     * out as "uniqueName" and sendSuggestions as "sendSuggestion". Unlike the long overload,
     * uniqueness defaults to true here.
     */
    suspend fun createAudience(
        accountId: Long,
        name: String?,
        requireNameBeUnique: Boolean? = true,
        audienceType: String? = null,
        sendSuggestions: Boolean? = null,
        visibility: AudienceVisibility? = null
    ): WrappedAudienceResponse = withContext(dispatcher) {
        // The map holds String to Any, so a null argument cannot be stored in it as is; add
        // receives each nullable value and decides what reaches the body.
        val body = mutableMapOf<String, Any>()
        add(body, "accountId", accountId)
        add(body, "name", name)
        add(body, "uniqueName", requireNameBeUnique)
        add(body, "audienceType", audienceType)
        add(body, "sendSuggestion", sendSuggestions)
        add(body, "visibility", visibility)
        val call = altazo.api().audienceApi().createAudience(body)
        // processCall gets both the call and a factory for a fresh WrappedAudienceResponse, and
        // whatever it returns becomes this method's result.
        processCall(call) { WrappedAudienceResponse() }
    }

    /**
     * Full creation form with demographic, app, device, location, time-offset and association
     * fields. Every argument except accountId and name has a default, and uniqueName defaults to
     * null rather than true.
     */
    suspend fun createAudience(
        accountId: Long,
        name: String?,
        description: String? = null,
        searchTags: String? = null,
        gender: AudienceGender? = null,
        ageGroups: List<AgeGroup>? = null,
        categoryIds: List<Long>? = null,
        applicationIds: List<Long>? = null,
        gameExperienceLevel: String? = null,
        deviceIds: List<Long>? = null,
        deviceVersions: List<String>? = null,
        locations: List<String>? = null,
        radius: List<Double>? = null,
        startTimeOffset: Int? = null,
        endTimeOffset: Int? = null,
        sendSuggestion: Boolean? = null,
        associateDescription: String? = null,
        associateType: ClassNameApiMap? = null,
        associateId: Long? = null,
        groupingId: String? = null,
        metaData: String? = null,
        visibility: AudienceVisibility? = null,
        useOrder: Boolean? = null,
        cohortRegionsData: String? = null,
        appKey: String? = altazo.appKey,
        trilaterationTypes: String? = null,
        uniqueName: Boolean? = null
    ): WrappedAudienceResponse = withContext(dispatcher) {

        val body = mutableMapOf<String, Any>()
        add(body, "accountId", accountId)
        add(body, "name", name)
        add(body, "description", description)
        add(body, "searchTags", searchTags)
        add(body, "gender", gender)
        add(body, "ageGroups", ageGroups)
        add(body, "categoryIds", categoryIds)
        add(body, "applicationIds", applicationIds)
        add(body, "gameExperienceLevel", gameExperienceLevel)
        add(body, "deviceIds", deviceIds)
        add(body, "deviceVersions", deviceVersions)
        add(body, "locations", locations)
        add(body, "radius", radius)
        add(body, "startTimeOffset", startTimeOffset)
        add(body, "endTimeOffset", endTimeOffset)
        add(body, "sendSuggestion", sendSuggestion)
        add(body, "associateDescription", associateDescription)
        add(body, "associateType", associateType)
        add(body, "associateId", associateId)
        add(body, "groupingId", groupingId)
        add(body, "metaData", metaData)
        add(body, "visibility", visibility)
        add(body, "useOrder", useOrder)
        add(body, "cohortRegionsData", cohortRegionsData)
        // The default appKey is read from altazo.appKey on each call, so a later change to it
        // affects subsequent requests.
        add(body, "appKey", appKey)
        add(body, "trilaterationTypes", trilaterationTypes)
        add(body, "uniqueName", uniqueName)
        val call = altazo.api().audienceApi().createAudience(body)
        processCall(call) { WrappedAudienceResponse() }
    }

    /**
     * Fetches one audience by audienceId for accountId; the count flags and albumTypesForCount
     * default to null and are forwarded without change.
     */
    suspend fun getAudience(
        accountId: Long,
        audienceId: Long,
        returnAccountCount: Boolean? = null,
        returnAlbumCount: Boolean? = null,
        albumTypesForCount: AudienceGender? = null,
        appKey: String? = altazo.appKey
    ): WrappedAudienceResponse = withContext(dispatcher) {
        val body = mutableMapOf<String, Any>()
        add(body, "accountId", accountId)
        add(body, "audienceId", audienceId)
        add(body, "appKey", appKey)
        add(body, "returnAccountCount", returnAccountCount)
        add(body, "returnAlbumCount", returnAlbumCount)
        add(body, "albumTypesForCount", albumTypesForCount)
        // Key order in the body follows the add calls because mutableMapOf keeps insertion order,
        // so appKey precedes the count flags here.
        val call = altazo.api().audienceApi().getAudience(body)
        processCall(call) { WrappedAudienceResponse() }
    }

    suspend fun searchAudience(
        account: Long,
        keyword: String?,
        exactKeyword: Boolean,
        keywordFields: AudienceApiMap?,
        sortField: AudienceApiMap?,
        descending: Boolean,
        start: Int,
        audienceTypes: String?
    ): AudienceSearchResponse = withContext(dispatcher) {

        // Keyword fields and sort field fall back to fixed values when null; page size is fixed;
        // only active audiences are listed
        val body = mutableMapOf<String, Any>()
        add(body, "accountId", account)
        add(body, "exactKeyword", exactKeyword)
        add(body, "keyword", keyword)
        // With keywordFields null the search targets AudienceApiMap.NAME; a non-null value
        // replaces that default rather than adding to it.
        add(body, "keywordFields", keywordFields ?: AudienceApiMap.NAME)
        // Likewise a null sortField sends AudienceApiMap.OWNER_DISPLAY, while descending is always
        // sent as given.
        add(body, "sortField", sortField ?: AudienceApiMap.OWNER_DISPLAY)
        add(body, "descending", descending)
        add(body, "start", start)
        add(body, "limit", 20)
        add(body, "activeOnly", true)
        add(body, "audienceTypes", audienceTypes)
        // Search goes through getAudienceList, and its result is typed as AudienceSearchResponse
        // rather than WrappedAudienceResponse.
        val call = altazo.api().audienceApi().getAudienceList(body)
        processCall(call) { AudienceSearchResponse() }
    }

}
