package com.altazo.app_common.network

import android.app.Application
import com.altazo.common.api.IAudienceClient
import com.altazo.common.api.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AudienceApiMap
import com.altazo.sdk.enums.AudienceGender
import com.altazo.sdk.enums.AudienceVisibility
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.sdk.responses.AudienceSearchResponse
import com.altazo.sdk.responses.WrappedAudienceResponse
import javax.inject.Inject

/**
 * A implementation of [IAudienceClient] that exposes functionality
 * of the Altazo REST apis related to the audience, such as
 * managing and working with audiences. It simplifies usage and handles any necessary wrapping
 * of calls.
 *
 */
class AudienceClient @Inject constructor(
    override val altazo: Altazo,
    val application: Application,
    val userClient: UserClient
) : IAltazoClient, IAudienceClient {

    /**
     * Retrieves the detailed information for a specific Audience
     *
     * @param accountId           The primary key (ID) of the Account associated with the Audience
     * @param audienceId          The primary key (ID) of the Audience you would like to lookup
     * @param returnAccountCount  A boolean value to determine if the number of accounts should be returned with the audiences
     * @param returnAlbumCount    A boolean value to determine if the number of albums should be returned with the audiences
     * @param albumTypesForCount  If albumCount is true, the albums of this type will be included in total count.
     * @param appKey              The Application Key of the Application making the request.
     * @return The detailed information of the Audience, or null if the response is not valid
     */
    suspend fun fetchAudience(
        accountId: Long,
        audienceId: Long,
        returnAccountCount: Boolean?,
        returnAlbumCount: Boolean?,
        albumTypesForCount: AudienceGender?,
        appKey: String?
    ): AudienceResponse? {
        // getAudience comes from IAudienceClient and returns the wrapper; this method only unwraps
        // it, and all arguments are passed straight through in the same order.
        val wrapped = getAudience(
            accountId,
            audienceId,
            returnAccountCount,
            returnAlbumCount,
            albumTypesForCount,
            appKey
        )
        // An invalid response is turned into null, so callers cannot tell a failed request from a
        // missing audience; any error detail on the wrapper is dropped here.
        return if (wrapped.isValid) {
            // item is returned as-is and is typed nullable, so a valid response can still yield
            // null.
            wrapped.item
        } else {
            null
        }
    }

    /**
     * Retrieves a list of Audiences associated with the Account defined in the call which match
     * the criteria specified in the parameters.
     *
     * @param account           The primary key (ID) of the Account these Audiences are associated with
     * @param keyword           The keyword used to filter the results depending on the Audience fields
     * that are included in the keywordFields parameter
     * @param exactKeyword      A boolean value specifying whether or not the keyword is used to exactly
     * match the values of the fields included in keywordFields
     * @param keywordFields     The Audience fields on which the keyword is searched against
     * (Default: NAME)
     * @param sortField         The Audience field which the results are sorted by
     * (Default: OWNER_DISPLAY)
     * @param descending        A boolean value indicating whether or not the results are sorted in
     * descending order by the sortField parameter
     * @param start             For paging this indicates the 0-based record index to start retrieving
     * the list from
     * @param audienceTypes     A string used to select Audiences by their types/group types.
     * @return The audiences which match the search criteria, or null if the response is not valid
     */
    suspend fun fetchAudienceList(
        account: Long,
        keyword: String = "",
        exactKeyword: Boolean = false,
        keywordFields: AudienceApiMap = AudienceApiMap.NAME,
        sortField: AudienceApiMap = AudienceApiMap.OWNER_DISPLAY,
        descending: Boolean = false,
        start: Int = 0,
        audienceTypes: String
    ): List<AudienceResponse>? {
        // The defaults give a non-exact search on NAME with an empty keyword, sorted ascending by
        // OWNER_DISPLAY from record 0. audienceTypes has no default, so every caller must supply
        // it.
        val wrapped = searchAudience(
            account,
            keyword,
            exactKeyword,
            keywordFields,
            sortField,
            descending,
            start,
            audienceTypes
        )
        // A null result means the response was invalid, while a valid response with no matches
        // gives whatever the wrapper holds in items, so null and an empty list mean different
        // things to callers.
        return if (wrapped.isValid) {
            wrapped.items
        } else {
            null
        }
    }

    /**
     * Creates a new Audience
     *
     * @param accountId           The primary key (ID) of the Account the Audience is to be associated with
     * @param name                The name of the Audience being created.
     * @param requireNameBeUnique If true, this call will fail if there exists another Audience with the same name.
     * Defaults to true.
     * @param audienceType        Additional information about the audience.
     * @param sendSuggestions     Tells if the newly created Audience sends suggestion audience requests as part of user requests.
     * @param visibility          Defines whether the audience is discoverable by other users and what kind of social content is made available to them.
     * @return The Audience that was created, or null if the response is not valid
     */
    suspend fun performCreateAudience(
        accountId: Long,
        name: String,
        requireNameBeUnique: Boolean? = true,
        audienceType: String? = null,
        sendSuggestions: Boolean? = null,
        visibility: AudienceVisibility? = null
    ): AudienceResponse? {
        // requireNameBeUnique defaults to true, so a second create with the same name is expected
        // to come back invalid and end up as null here unless the caller passes false.
        val wrapped = createAudience(
            accountId,
            name,
            requireNameBeUnique,
            audienceType,
            sendSuggestions,
            visibility
        )
        // The created audience is only returned when the wrapper is valid; on failure the caller
        // gets null and no record of why creation was refused.
        return if (wrapped.isValid) {
            wrapped.item
        } else {
            null
        }
    }
}
