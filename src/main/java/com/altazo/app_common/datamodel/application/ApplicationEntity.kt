/*
 * Stores an application as a Room row in application_model and converts it to and from
 * ApplicationObj. The way back keeps only externalId and originalApplication, because
 * ApplicationObj reads title, description and image from that stored string.
 */
package com.altazo.app_common.datamodel.application

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "application_model")
data class ApplicationEntity(
    override val externalId: Long,
    override val title: String,
    override val description: String,
    override val primaryImageUrl: String,
    override val originalApplication: String,
    var key: String?
) : IBaseApplication {

    /**
     * Left at 0 so that Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Long = 0L

    companion object {
        fun from(item: ApplicationObj) = ApplicationEntity(
            externalId = item.externalId,
            title = item.title,
            description = item.description,
            primaryImageUrl = item.primaryImageUrl,
            originalApplication = item.originalApplication,
            key = null
        )

        fun toApplication(application : ApplicationEntity) = ApplicationObj(
            application.externalId,
            application.originalApplication
        )
    }
}
