/*
 * Stores a custom list as a Room row: the companion converters copy a CustomList field by field
 * into the constructor, and CustomListJoiner reads this row back together with its owner and
 * items.
 */
package com.altazo.app_common.datamodel.custom_list

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.altazo.sdk.enums.Visibility

@Entity
class CustomListEntity(
    val customListId: Long,
    val ownerId: Long,
    val title: String,
    val coverPhotoUrl: String,
    val coverAssetId: Long,
    val about: String,
    val listIds: List<Long>,
    val searchString: String,
    val visibility: Visibility,
    val listType: String,
    val listItemTypes: List<String>,
    val updatedDate: Long,
    val createdDate: Long
) {

    /**
     * Because it starts at 0, Room assigns this key on insert; it is separate from customListId,
     * which holds the list's own id and is the column the joiner and cross-reference match on.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0


    companion object {

        fun toCustomListEntity(customList: CustomList): CustomListEntity {
            return CustomListEntity(
                customList.id,
                customList.ownerId,
                customList.title,
                customList.coverPhotoUrl,
                customList.coverAssetId,
                customList.about,
                customList.listIds,
                customList.searchString,
                customList.visibility,
                customList.listType,
                customList.listItemTypes,
                customList.updatedDate,
                customList.createdDate
            )
        }

        fun toCustomListEntityList(customLists: List<CustomList>): List<CustomListEntity> {
            return customLists.map { toCustomListEntity(it) }
        }

    }


}
