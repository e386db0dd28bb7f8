package com.altazo.app_common.network

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.common.api.IApplicationClient
import com.altazo.common.api.IApplicationConfigClient
import com.altazo.common.api.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ApplicationApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.ApplicationResponse
import com.altazo.sdk.responses.ApplicationShortResponse
import javax.inject.Inject

/***
 * A wrapper for the Altazo delegate, used for config and app APIs.
 */
class ApplicationClient @Inject constructor(override val altazo: Altazo) : IAltazoClient,
    IApplicationClient,
    IApplicationConfigClient {

    /***
     * Grab the application object bound to the given app key.
     * @param publicKey app key string, defaults to the current app's key.
     * @return the single application tied to the app key.
     */
    suspend fun getApplication(publicKey: String = altazo.appKey): ApplicationResponse =
        (this as IApplicationClient).getApplication(publicKey)

    /***
     * Grab this application object, if available and return it's id.
     * @return App id or -1 on an invalid request
     */
    suspend fun getApplicationId(): Long {
        // Returns -1 instead of throwing when the response is invalid, so callers must check for
        // it before using the id.
        val resp = getApplication()
        return if (resp.isValid) resp.applicationId else -1
    }

    /**
     * Grab the account id of the owner of this app.
     * @return Owner Account Id or -1 on an invalid request.
     */
    suspend fun getAppOwnerAccountId(): Long {
        val resp = getApplication()
        // The billable chain is read only after isValid passes; an invalid response gives -1, the
        // same as getApplicationId.
        return if (resp.isValid) resp.billable.responsible.accountId else -1
    }

    /***
     * Get the current Application Config Response
     * @param configVersion version of the app config as a string.
     * @param filterId A filter is expressed by getting a specific configuration appended with a filter Id.
     */
    suspend fun getAppConfigResponse(
        configVersion: String?,
        filterId: Long?
    ): AppConfig {
        // Version and filter may both be null and are passed through unchanged.
        val resp = (this as IApplicationConfigClient).getApplicationConfigByVersion(
            configVersion = configVersion,
            filterId = filterId
        )
        return if (resp.isValid) {
            // Any Throwable from deserializing the config JSON is logged and swallowed, so a
            // malformed config never fails the caller.
            try {
                gson.fromJson(resp.item.configJson, AppConfig::class.java)
            } catch (e: Throwable) {
                LogCat.e("App Config", "Couldn't deserialize App Config", e)
                AppConfig() // Fall back to a default instance
            }
        } else {
            // Both failure paths return a fresh default AppConfig, so callers can't tell a failed
            // request from an empty config.
            AppConfig() // Fall back to a default instance when the request is not valid
        }
    }

    /***
     * Returns a list of applications depending on the account id given.
     * @param accountId the account id to search by, used when discovering the user's owned apps / apps assigned to the authenticated user.
     * @param keyword keyword to search application names to include in the response
     * @param sortField Field ID used to order entries on an API call.
     * @param descending Order by descending first.
     * @param start If you have many rows, you may want to skip a few and get later rows.
     * @param limit The number of rows to include in the response.
     * @return list of matching application results
     */
    suspend fun getApplications(
        accountId: Long,
        keyword: String?,
        sortField: ApplicationApiMap?,
        descending: Boolean?,
        start: Int = 0,
        limit: Int = 20
    ): List<ApplicationShortResponse> {
        val resp =
            getApplicationList(accountId, keyword, sortField, descending, start, limit)
        // A null items field and an invalid response both become an empty list, so the result is
        // never null.
        return if (resp.isValid) {
            resp.items ?: emptyList()
        } else {
            emptyList()
        }
    }
}
