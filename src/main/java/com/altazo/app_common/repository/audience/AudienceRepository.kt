/*
 * Exposes audience lookup, search and creation as suspend calls that forward straight to the
 * injected AudienceClient, filling in defaults and turning nullable text into empty strings; no
 * state is kept between calls.
 */
package com.altazo.app_common.repository.audience

import android.app.Application
import com.altazo.app_common.network.AudienceClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.AudienceGender
import com.altazo.sdk.enums.AudienceVisibility
import com.altazo.sdk.responses.AudienceResponse
import javax.inject.Inject

class AudienceRepository @Inject constructor(
	private val application: Application,
	private val client: AudienceClient
) : IRepository {
	suspend fun fetchAudience(
		accountId: Long,
		audienceId: Long,
		returnAccountCount: Boolean? = null,
		returnAlbumCount: Boolean? = null,
		albumTypesForCount: AudienceGender? = null,
		appKey: String? = null
	): AudienceResponse? {
		return client.fetchAudience(accountId, audienceId, returnAccountCount = returnAccountCount, returnAlbumCount = returnAlbumCount, albumTypesForCount = albumTypesForCount, appKey = appKey)
	}

	/**
	 * The account default is read from AccountHelp on each call that omits it, and a null keyword
	 * or audienceTypes is sent as an empty string, so the client never receives null for either.
	 */
	suspend fun searchAudience(
		account: Long = AccountHelp.accountId(),
		exactKeyword: Boolean = false,
		keyword: String? = "",
		start: Int = 0,
		audienceTypes: String?,
	): List<AudienceResponse>? {
		return client.fetchAudienceList(account,
			keyword = keyword.orEmpty(),
			exactKeyword = exactKeyword,
			start = start,
			audienceTypes = audienceTypes.orEmpty()
		)
	}

	/**
	 * A null name is sent as an empty string; unless overridden, the name must be unique and the
	 * audience is public.
	 */
	suspend fun createAudience(
		accountId: Long, name: String?,
		audienceType: String?,
		requireNameBeUnique: Boolean? = true,
		visibility: AudienceVisibility? = AudienceVisibility.PUBLIC
	): AudienceResponse? {
		return client.performCreateAudience(accountId, name.orEmpty(), requireNameBeUnique,
			audienceType, true, visibility)
	}
}
