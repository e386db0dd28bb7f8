/*
 * Room query result that embeds one custom list row, loads its owner by matching ownerId to
 * UserEntity.id, and loads its items through CustomListListItemCrossRef.
 */
package com.altazo.app_common.datamodel.custom_list

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.altazo.app_common.datamodel.user.UserEntity

data class CustomListJoiner(

    @Embedded
    val customList: CustomListEntity,

    @Relation(
        parentColumn = "ownerId",
        entityColumn = "id"
    )
    val owner: UserEntity,

    @Relation(
        parentColumn = "customListId",
        entityColumn = "listItemId",
        associateBy = Junction(CustomListListItemCrossRef::class)
    )
    val listItems: List<ListItemEntity>
)
