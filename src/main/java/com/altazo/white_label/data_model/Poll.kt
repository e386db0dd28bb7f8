/*
 * Poll data with -1 and empty-string defaults; the companion builds one from a possibly null
 * Content or by copying another IPoll.
 */
package com.altazo.white_label.data_model

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IPoll
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper

data class Poll(
    override var pollId: Long = -1,
    override var pollTitle: String = "",
    override var pollDescription: String = "",
    override var pollImageId: Long = -1,
    override var pollImageUrl: String = "",
    override var contentType: String = "",
    override var tournamentJoinCode: String = "",
    override var attachment: AttachmentWrapper? = null,
) : IPoll, IBaseModel {
    companion object {

        /**
         * Fills only the first five fields, positionally, from the tournament data; a null content
         * gives every default, and the content type stays empty.
         */
        fun toPoll(content: Content?): Poll {
            return Poll(
                content?.id ?: -1,
                content?.tournamentTitle ?: "",
                content?.tournamentDescription ?: "",
                content?.tournamentImageId ?: -1,
                content?.tournamentImageUrl ?: ""
            )
        }

        /**
         * Copies the five base fields and tags the result as a poll; join code and attachment
         * revert to their defaults.
         */
        fun clone(other: IPoll): IPoll {
            return Poll(
                other.pollId,
                other.pollTitle,
                other.pollDescription,
                other.pollImageId,
                other.pollImageUrl,
                Constants.LIST_CONTENT_TYPE_POLL,
            )
        }
    }
}
