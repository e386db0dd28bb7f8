/*
 * Holds an application as its external id plus raw JSON text, and turns that JSON into typed data
 * only when it is first read. Reading application parses the JSON first. Reading whiteLabel then
 * parses that application's metaData string, so the two layers parse in that order, and each
 * result is cached. Parse errors give empty response objects instead of exceptions, so the display
 * members fall back to empty strings or the plain app icon.
 */
package com.altazo.skylab_views.ui.onboarding

import com.google.gson.Gson
import com.altazo.app_common.datamodel.application.ApplicationEntity
import com.altazo.app_common.datamodel.application.IBaseApplication
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.ApplicationShortResponse
import com.altazo.white_label.data_model.WhiteLabelSettingUserEnvResponse

class ApplicationObj(
    override val externalId: Long,
    override val originalApplication: String,
) : IBaseApplication, ISourceableContent {
    private var _application: ApplicationShortResponse? = null

    private var _whiteLabel: WhiteLabelSettingUserEnvResponse? = null

    override val id: Long
        get() = externalId

    val application: ApplicationShortResponse
        get() {
            // Parsing runs once per instance. If Gson returns null, for example on empty input,
            // nothing is cached and the next read parses again. Meanwhile the elvis fallback below
            // returns a fresh empty object.
            if (null == _application) {
                val temp = try {
                    Altazo.getInstance().gson.fromJson(originalApplication, ApplicationShortResponse::class.java)
                } catch (e: Throwable) {
                    // Malformed JSON is cached as an empty response, so a bad record is not parsed
                    // again on every read.
                    ApplicationShortResponse()
                }

                _application = temp
            }

            return _application ?: ApplicationShortResponse()
        }

    val whiteLabel: WhiteLabelSettingUserEnvResponse
        get() {
            if (null == _whiteLabel) {
                val temp = try {
                    // Reading application here makes sure the outer JSON is parsed before its
                    // metaData is read as white-label settings.
                    Altazo.getInstance().gson.fromJson(application.metaData, WhiteLabelSettingUserEnvResponse::class.java)
                } catch (e: Throwable) {
                    LogCat.e("ApplicationObj", "FAILURE to parse White Label json. ${e.message}")
                    WhiteLabelSettingUserEnvResponse()
                }

                _whiteLabel = temp
            }

            return _whiteLabel ?: WhiteLabelSettingUserEnvResponse()
        }

    companion object {
        fun from(application: ApplicationShortResponse): ApplicationObj {
            val gson = Altazo.getInstance().gson
            return ApplicationObj(application, gson)
        }

        fun from(application: ApplicationEntity): ApplicationObj {
            return ApplicationObj(application.externalId, application.originalApplication)
        }
    }

    override val title: String get() {
        return application.title ?: ""
    }

    override val description: String get() {
        return whiteLabel?.wl_items?.getBrandingItems()?.clientSlogan?.value ?: ""
    }

    override val primaryImageUrl: String get() {
        // The white-label mobile app icon path wins. If it is missing, the response's appIcon is
        // used, and if both are missing the URL is empty.
        return whiteLabel?.wl_items?.getBrandingItems()?.mobileAppIcon?.asset_path
            ?: application.appIcon
            ?: ""
    }

    /**
     * The response's applicationId becomes externalId, so id matches it. The response is
     * serialized back to JSON, and the getters above parse that text.
     */
    constructor(application: ApplicationShortResponse, gson: Gson): this(application.applicationId, gson.toJson(application))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ApplicationObj

        if (externalId != other.externalId) return false
        if (originalApplication != other.originalApplication) return false
        if (id != other.id) return false
        // Comparing these derived members makes both objects parse their JSON and white-label data
        // if they have not done so yet.
        if (application != other.application) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (primaryImageUrl != other.primaryImageUrl) return false

        return true
    }

    /**
     * Must use the same fields as equals; the application term always parses first, so the hash is
     * the same before and after first access.
     */
    override fun hashCode(): Int {
        var result = externalId.hashCode()
        result = 31 * result + originalApplication.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + application.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + primaryImageUrl.hashCode()
        return result
    }

}
