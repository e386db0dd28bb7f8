package com.altazo.app_common.datamodel.group

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.altazo.app_common.datamodel.appconfig.IAccessLocked
import com.altazo.app_common.datamodel.appconfig.IVisibilityLocked
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse

/**
 * Represents the MetaData of a Group
 * @param groupAudienceId The groups AudienceId.
 * @param albumAudienceId Deprecated, use groupAudienceId
 * @param groupMultiverse The Multiverse of the group
 * @param teleportUrl The teleport url of the group
 * @param groupBroadcastAlbumId The broadcast Album ID for this Group
 * @param accessLocked True if the user cannot get into the group
 * @param accessFilterOperator The operator used with accessTagIds
 * @param accessTagIds The list of tag ids that have to be collectively compared with accessFilterOperator to get in
 * @param visibilityShow True if the group can be seen in the groups list
 * @param visibilityFilterOperator The operator used with visibilityTagIds
 * @param visibilityTagIds List of tag ids compared with visibilityFilterOperator
 *  to see if the group is allowed to be shown in the group list
 */
data class GroupMetaData(
    val groupAudienceId: Long? = null,

    @Deprecated(
        message = "v1 audienceId, don't use in v4 o higher",
        level = DeprecationLevel.WARNING
    )
    val albumAudienceId: Long? = null,

    val groupMultiverse: MultiverseProviderResponse = MultiverseProviderResponse(),

    val teleportUrl: String? = null,

    val groupBroadcastAlbumId: Long = -1,

    @SerializedName(value = "accessLocked", alternate = ["access_locked"])
    override val accessLocked: Boolean = false,

    @SerializedName(value = "accessFilterOperator", alternate = ["access_filter_operator"])
    override val accessFilterOperator: String? = null,

    @SerializedName(value = "accessTagIds", alternate = ["access_tag_ids"])
    override val accessTagIds: List<Long>? = null,

    @SerializedName(value = "visibilityShow", alternate = ["visibility_show"])
    override val visibilityShow: Boolean = false,

    @SerializedName(value = "visibilityFilterOperator", alternate = ["visibility_filter_operator"])
    override val visibilityFilterOperator: String? = null,

    @SerializedName(value = "visibilityTagIds", alternate = ["visibility_tag_ids"])
    override val visibilityTagIds: List<Long>? = null,
): IAccessLocked, IVisibilityLocked {

    // Parses jsonString by default; falls back to an empty GroupMetaData when parsing fails
    constructor(
        gson: Gson,
        jsonString: String,
        parsed: GroupMetaData? = try {
            // A null result from Gson, for example on blank input, is handled by the fallbacks
            // below: ids become -1, the multiverse becomes empty and the flags become false.
            gson.fromJson(jsonString, GroupMetaData::class.java)
        } catch (e: Throwable) {
            // Any parse failure, including malformed JSON, yields a blank instance instead of
            // throwing. Its null audience ids are then mapped to -1, so getSafeAudienceId returns
            // -1 rather than null.
            GroupMetaData()
        }
    ) : this(
        groupAudienceId = parsed?.groupAudienceId ?: -1,
        albumAudienceId = parsed?.albumAudienceId ?: -1,
        groupMultiverse = parsed?.groupMultiverse ?: MultiverseProviderResponse(),
        teleportUrl = parsed?.teleportUrl,
        groupBroadcastAlbumId = parsed?.groupBroadcastAlbumId ?: -1,

        accessLocked = parsed?.accessLocked ?: false,
        accessFilterOperator = parsed?.accessFilterOperator,
        accessTagIds = parsed?.accessTagIds,
        visibilityShow = parsed?.visibilityShow ?: false,
        visibilityFilterOperator = parsed?.visibilityFilterOperator,
        visibilityTagIds = parsed?.visibilityTagIds,
    )

    /**
     * Returns groupAudienceId when it is set and not -1, otherwise albumAudienceId.
     */
    fun getSafeAudienceId() : Long? = groupAudienceId?.takeIf { it != -1L }
        ?: albumAudienceId

}
