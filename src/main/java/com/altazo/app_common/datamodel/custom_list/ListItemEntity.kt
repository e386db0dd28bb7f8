package com.altazo.app_common.datamodel.custom_list

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ListItemEntity(
    val listItemId: Long
) {

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {

        /**
         * Stores listItem.id as listItemId; the Room id starts at 0 and is assigned on insert.
         */
        fun from(listItem: ListItem): ListItemEntity {
            return ListItemEntity(listItem.id)
        }

        fun from(listItems: List<ListItem>): List<ListItemEntity> {
            return listItems.map { from(it) }
        }

    }



}
