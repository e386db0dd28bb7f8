/*
 * Wraps an application kept as its JSON string and parses it back into an ApplicationShortResponse
 * only when application is first read, then caches that result. Title, description and icon URL
 * are all read through that parsed copy, so externalId and the JSON string are the only stored
 * state. Building from a response serializes it with the SDK's shared Gson, and building from an
 * entity just copies the two stored values.
 */
package com.altazo.app_common.datamodel.application

import com.google.gson.Gson
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.ApplicationShortResponse

class ApplicationObj(override val externalId: Long, override val originalApplication: String) :
    IBaseApplication, ISourceableContent {

    companion object {
        fun from(application: ApplicationShortResponse): ApplicationObj {
            val gson = Altazo.getInstance().gson
            return ApplicationObj(
                application = application,
                gson = gson
            )
        }

        fun from(application: ApplicationEntity): ApplicationObj = ApplicationObj(
            application.externalId,
            application.originalApplication
        )
    }

    override val id: Long
        get() = externalId

    /**
     * Serializes the whole response into originalApplication. The parsed cache starts empty, so
     * the first read of application parses this string back.
     */
    constructor(application: ApplicationShortResponse, gson: Gson) : this(
        externalId = application.applicationId,
        originalApplication = gson.toJson(application)
    )

    private var _application: ApplicationShortResponse? = null

    val application: ApplicationShortResponse
        get() {
            // A parse failure caches an empty response, so later reads keep returning empty fields
            // and never retry. A null result is not cached and is parsed again on the next read.
            if (_application == null) {
                try {
                    _application = Altazo.getInstance().gson.fromJson(originalApplication, ApplicationShortResponse::class.java)
                } catch (e: Throwable) {
                    _application = ApplicationShortResponse()
                }
            }
            return _application?:ApplicationShortResponse()
        }

    override val title: String
        get() = application.title ?: ""

    override val description: String
        get() = application.activityDescription

    override val primaryImageUrl: String
        get() = application.appIcon ?: ""

    /**
     * Comparing application fills the caches of both objects first, so the later _application
     * check compares parsed values and never an empty cache against a filled one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ApplicationObj

        if (externalId != other.externalId) return false
        if (originalApplication != other.originalApplication) return false
        if (id != other.id) return false
        if (application != other.application) return false
        if (_application != other._application) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (primaryImageUrl != other.primaryImageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = externalId.hashCode()
        result = 31 * result + originalApplication.hashCode()
        result = 31 * result + id.hashCode()
        // application fills the cache before _application is read, so filling it does not change
        // the hash.
        result = 31 * result + application.hashCode()
        result = 31 * result + (_application?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + primaryImageUrl.hashCode()
        return result
    }
}
